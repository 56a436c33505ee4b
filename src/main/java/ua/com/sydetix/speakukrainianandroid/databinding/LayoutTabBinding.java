/*
 * Wraps the views of layout_tab in typed fields so that callers need no lookups of their own.
 * inflate builds the view tree, attaches it to the parent only when asked, and then passes it to
 * bind. bind finds each required child by id and builds the holder, or throws an exception naming
 * the missing id. getRoot returns the root that bind cast to ConstraintLayout.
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

import com.google.android.material.textview.MaterialTextView;

import ua.com.sydetix.speakukrainianandroid.R;

/**
 * Holds the views of the layout_tab layout: the two tab labels, the sliding selection indicator
 * and the background view behind them. It is included by fragment_default_container.
 */
public final class LayoutTabBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View fragmentContainer;

    @NonNull
    public final MaterialTextView item2;

    @NonNull
    public final MaterialTextView item3;

    @NonNull
    public final View select;

    private LayoutTabBinding(@NonNull ConstraintLayout rootView, @NonNull View fragmentContainer,
            @NonNull MaterialTextView item2, @NonNull MaterialTextView item3,
            @NonNull View select) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.item2 = item2;
        this.item3 = item3;
        this.select = select;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTabBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root rather than the parent,
        // which bind needs; the parent still supplies layout params.
        View root = inflater.inflate(R.layout.layout_tab, parent, false);
        // A true attachToParent requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTabBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // The lookups run in this order, so only the first missing view is reported; for example,
        // a missing item3 leaves id at R.id.item3 when the break jumps to the throw.
        missingId: {
            id = R.id.fragment_container;
            View fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.item2;
            MaterialTextView item2 = ViewBindings.findChildViewById(rootView, id);
            if (item2 == null) {
                break missingId;
            }

            id = R.id.item3;
            MaterialTextView item3 = ViewBindings.findChildViewById(rootView, id);
            if (item3 == null) {
                break missingId;
            }

            id = R.id.select;
            View select = ViewBindings.findChildViewById(rootView, id);
            if (select == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout, and fails for any
            // other view.
            return new LayoutTabBinding((ConstraintLayout) rootView, fragmentContainer, item2,
                    item3, select);
        }
        // getResourceName returns the full "package:type/entry" name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
