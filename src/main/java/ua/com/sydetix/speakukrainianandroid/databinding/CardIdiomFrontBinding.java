/*
 * Binds the card_idiom_front layout, which has a Guideline, an ImageView and four MaterialTextView
 * children, to typed final fields on one object. inflate builds the view tree and passes its root
 * to bind; bind can also wrap a view inflated elsewhere. bind looks up the six children one at a
 * time, stops at the first id it cannot find, and builds the binding only when all six are
 * present. Callers then reach the layout through getRoot and the public fields without any further
 * lookups.
 */
package ua.com.sydetix.speakukrainianandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ua.com.sydetix.speakukrainianandroid.R;

public final class CardIdiomFrontBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView icVerb;

    @NonNull
    public final MaterialTextView materialTextView2;

    @NonNull
    public final MaterialTextView tvDesc;

    @NonNull
    public final MaterialTextView tvLiterally;

    @NonNull
    public final MaterialTextView tvVerb;

    private CardIdiomFrontBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
            @NonNull ImageView icVerb, @NonNull MaterialTextView materialTextView2,
            @NonNull MaterialTextView tvDesc, @NonNull MaterialTextView tvLiterally,
            @NonNull MaterialTextView tvVerb) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.icVerb = icVerb;
        this.materialTextView2 = materialTextView2;
        this.tvDesc = tvDesc;
        this.tvLiterally = tvLiterally;
        this.tvVerb = tvVerb;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardIdiomFrontBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is left detached and is inflated without a parent, so the caller must add
        // getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardIdiomFrontBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is never handed to the inflater; when requested it happens in the addView
        // below, after inflation and before bind, so the views are already in the parent when they
        // are looked up.
        View root = inflater.inflate(R.layout.card_idiom_front, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardIdiomFrontBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Lookups run in the order the constructor takes its arguments; each one that returns null
        // breaks out with id still pointing at the missing view.
        missingId: {
            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.ic_verb;
            ImageView icVerb = ViewBindings.findChildViewById(rootView, id);
            if (icVerb == null) {
                break missingId;
            }

            id = R.id.materialTextView2;
            MaterialTextView materialTextView2 = ViewBindings.findChildViewById(rootView, id);
            if (materialTextView2 == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            MaterialTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_literally;
            MaterialTextView tvLiterally = ViewBindings.findChildViewById(rootView, id);
            if (tvLiterally == null) {
                break missingId;
            }

            id = R.id.tv_verb;
            MaterialTextView tvVerb = ViewBindings.findChildViewById(rootView, id);
            if (tvVerb == null) {
                break missingId;
            }

            // The four MaterialTextView arguments share one type, so a swap in this list would
            // still compile; the order must match the constructor's parameters. A root that is not
            // a ConstraintLayout throws ClassCastException here.
            return new CardIdiomFrontBinding((ConstraintLayout) rootView, guideline, icVerb, materialTextView2,
                    tvDesc, tvLiterally, tvVerb);
        }
        // For example, if tv_desc is absent, lookup stops after materialTextView2, id holds
        // R.id.tv_desc, and its resource name goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
