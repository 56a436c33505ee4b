/*
 * Binds one item_main row to typed fields for its four child views. A row binding comes either
 * from inflate, which builds the tree and forwards its root to bind, or from bind on a root that
 * already exists. bind resolves the children by id in the order the fields are declared. Only when
 * every child is present does it hand them and the root to the private constructor. Otherwise it
 * throws a NullPointerException naming the first id it could not find.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ua.com.sydetix.speakukrainianandroid.R;

/**
 * Holds the views of the item_main layout, one row of the main list with its image, title,
 * description and button.
 */
public final class ItemMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final ImageView image;

    @NonNull
    public final MaterialTextView tvDescription;

    @NonNull
    public final MaterialTextView tvTitle;

    /**
     * Only bind calls this, and only after every lookup has returned a view, so all four fields
     * are non-null.
     */
    private ItemMainBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button,
            @NonNull ImageView image, @NonNull MaterialTextView tvDescription,
            @NonNull MaterialTextView tvTitle) {
        this.rootView = rootView;
        this.button = button;
        this.image = image;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the row has no layout parameters from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attach is false, so inflate returns the row's own root; a non-null parent is used only
        // to build its layout parameters.
        View root = inflater.inflate(R.layout.item_main, parent, false);
        if (attachToParent) {
            // A true flag needs a non-null parent, or this call throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMainBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            // The button is looked up first, so it is the one reported if it and any later view
            // are both missing.
            id = R.id.button;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // Each text view is assigned to a MaterialTextView variable, which casts the found
            // view; a view of another class with this id throws a ClassCastException here instead
            // of breaking out.
            id = R.id.tv_description;
            MaterialTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_title;
            MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
            return new ItemMainBinding((ConstraintLayout) rootView, button, image, tvDescription,
                    tvTitle);
        }
        // id still holds the lookup that broke out, and getResourceName gives its full name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
