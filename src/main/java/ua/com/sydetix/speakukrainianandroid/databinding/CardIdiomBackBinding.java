/*
 * Wraps the card_idiom_back layout so callers reach its root ConstraintLayout, one Guideline and
 * two text views through typed final fields. Both inflate overloads end in bind, and bind is the
 * only caller of the private constructor, so every instance comes from a full lookup of its three
 * children. A returned binding therefore never has a null field; a layout lacking any listed id
 * makes bind throw instead.
 */
package ua.com.sydetix.speakukrainianandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ua.com.sydetix.speakukrainianandroid.R;

public final class CardIdiomBackBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline guideline6;

    @NonNull
    public final MaterialTextView materialTextView7;

    @NonNull
    public final MaterialTextView materialTextView8;

    private CardIdiomBackBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline6,
            @NonNull MaterialTextView materialTextView7, @NonNull MaterialTextView materialTextView8) {
        this.rootView = rootView;
        this.guideline6 = guideline6;
        this.materialTextView7 = materialTextView7;
        this.materialTextView8 = materialTextView8;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardIdiomBackBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater has nothing to build layout params from, so the root's
        // layout_ attributes are not applied until some container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardIdiomBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only for layout params, since attaching is left to the addView
        // below; with attachToParent true and a null parent, that call throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.card_idiom_back, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardIdiomBackBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A null lookup breaks out of this block with id still set to that view's id, so only a
        // complete pass reaches the return.
        missingId: {
            id = R.id.guideline6;
            Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
            if (guideline6 == null) {
                break missingId;
            }

            id = R.id.materialTextView7;
            MaterialTextView materialTextView7 = ViewBindings.findChildViewById(rootView, id);
            if (materialTextView7 == null) {
                break missingId;
            }

            id = R.id.materialTextView8;
            MaterialTextView materialTextView8 = ViewBindings.findChildViewById(rootView, id);
            if (materialTextView8 == null) {
                break missingId;
            }

            return new CardIdiomBackBinding((ConstraintLayout) rootView, guideline6, materialTextView7,
                    materialTextView8);
        }
        // Reached only through a break, so the message names the first missing view in lookup
        // order: a layout lacking both text views reports materialTextView7.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
