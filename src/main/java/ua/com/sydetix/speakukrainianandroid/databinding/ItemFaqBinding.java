/*
 * Binds one item_faq view tree to typed fields. inflate creates the tree from the layout and hands
 * its root to bind. bind finds the three children by id in the order the fields are declared. It
 * returns a binding only when all three are present; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package ua.com.sydetix.speakukrainianandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ua.com.sydetix.speakukrainianandroid.R;

/**
 * Holds the views of the item_faq layout: the question, the answer that expands and collapses, and
 * the arrow image.
 */
public final class ItemFaqBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final MaterialTextView ivTitle;

    @NonNull
    public final MaterialTextView tvDesc;

    /**
     * Private, so only bind builds instances, after all three lookups have returned views.
     */
    private ItemFaqBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
            @NonNull MaterialTextView ivTitle, @NonNull MaterialTextView tvDesc) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.ivTitle = ivTitle;
        this.tvDesc = tvDesc;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFaqBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the item root takes no layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attach false, inflate returns the item's own root, and a given parent is used only
        // for layout parameters.
        View root = inflater.inflate(R.layout.item_faq, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attaching; a null one throws a NullPointerException
            // here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFaqBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // The generic lookup returns whichever view has this id. Assigning it to a
            // MaterialTextView casts it, so a view of another class throws a ClassCastException
            // here instead of breaking out.
            id = R.id.iv_title;
            MaterialTextView ivTitle = ViewBindings.findChildViewById(rootView, id);
            if (ivTitle == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            MaterialTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            // The cast expects a ConstraintLayout root and throws a ClassCastException for any
            // other type.
            return new ItemFaqBinding((ConstraintLayout) rootView, imageView, ivTitle, tvDesc);
        }
        // A break leaves id at the lookup that failed, and its resource name goes into the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
