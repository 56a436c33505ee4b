/*
 * Binds the dialog_single layout: one MaterialButton and title and description text views under a
 * ConstraintLayout root. inflate creates the view tree and passes it to bind, which finds the
 * three children in order. It returns a binding only when all three are present, otherwise it
 * throws NullPointerException naming the first id it could not find.
 */
package ua.com.sydetix.speakukrainianandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ua.com.sydetix.speakukrainianandroid.R;

public final class DialogSingleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton materialButton;

    @NonNull
    public final MaterialTextView tvDesc;

    @NonNull
    public final MaterialTextView tvTitle;

    private DialogSingleBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton materialButton, @NonNull MaterialTextView tvDesc,
            @NonNull MaterialTextView tvTitle) {
        this.rootView = rootView;
        this.materialButton = materialButton;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSingleBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root; the caller must add getRoot() to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is always done by the addView below rather than by the inflater; a null parent
        // with attachToParent true throws a NullPointerException there.
        View root = inflater.inflate(R.layout.dialog_single, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSingleBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Each failed lookup breaks out of this block, leaving id set to the view that was not
        // found.
        missingId: {
            id = R.id.materialButton;
            MaterialButton materialButton = ViewBindings.findChildViewById(rootView, id);
            if (materialButton == null) {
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

            // The two text views are both MaterialTextView, so their argument order must match the
            // constructor's parameters. The cast throws ClassCastException if the root is not a
            // ConstraintLayout.
            return new DialogSingleBinding((ConstraintLayout) rootView, materialButton, tvDesc, tvTitle);
        }
        // Reached only after a break. For example, if tv_desc is missing, tv_title is never looked
        // up and the message names tv_desc.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
