/*
 * Gives typed access to the dialog_double layout: a Guideline, two MaterialButton views and title
 * and description text views under a ConstraintLayout root. Instances come only from bind, either
 * directly or through inflate, which inflates the layout first. bind checks each child id in turn
 * and builds the binding only once all five are found. If one is missing it throws
 * NullPointerException naming that id, so every field of a returned binding is non-null.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ua.com.sydetix.speakukrainianandroid.R;

public final class DialogDoubleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline guideline8;

    @NonNull
    public final MaterialButton materialButton;

    @NonNull
    public final MaterialButton materialButton2;

    @NonNull
    public final MaterialTextView tvDesc;

    @NonNull
    public final MaterialTextView tvTitle;

    private DialogDoubleBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline8,
            @NonNull MaterialButton materialButton, @NonNull MaterialButton materialButton2,
            @NonNull MaterialTextView tvDesc, @NonNull MaterialTextView tvTitle) {
        this.rootView = rootView;
        this.guideline8 = guideline8;
        this.materialButton = materialButton;
        this.materialButton2 = materialButton2;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDoubleBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the caller gets a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDoubleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater gets the parent for layout params but is never told to attach; the addView
        // below does that, and it throws a NullPointerException when attachToParent is true and
        // parent is null.
        View root = inflater.inflate(R.layout.dialog_double, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDoubleBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A break leaves this block at the first missing view; id then still holds that view's id,
        // which the code after the block turns into a name.
        missingId: {
            id = R.id.guideline8;
            Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
            if (guideline8 == null) {
                break missingId;
            }

            // The two buttons share a type and are told apart only by their ids, so each field is
            // bound to the view whose id it looks up.
            id = R.id.materialButton;
            MaterialButton materialButton = ViewBindings.findChildViewById(rootView, id);
            if (materialButton == null) {
                break missingId;
            }

            id = R.id.materialButton2;
            MaterialButton materialButton2 = ViewBindings.findChildViewById(rootView, id);
            if (materialButton2 == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            MaterialTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_title;
            MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The arguments must follow the constructor's parameter order; the buttons and the
            // text views are same-typed pairs, so swapping either pair would still compile. A root
            // that is not a ConstraintLayout fails here with ClassCastException.
            return new DialogDoubleBinding((ConstraintLayout) rootView, guideline8, materialButton, materialButton2,
                    tvDesc, tvTitle);
        }
        // Only a break reaches this point. For example, with materialButton2 absent, id is
        // R.id.materialButton2 and the message carries its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
