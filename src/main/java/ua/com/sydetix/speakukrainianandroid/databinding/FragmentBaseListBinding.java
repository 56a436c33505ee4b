/*
 * Gives typed access to the four child views of fragment_base_list. A binding comes either from
 * inflate, which builds the tree and forwards its root to bind, or from bind alone on a root that
 * already exists. bind checks the children by id in the order the fields are declared. It creates
 * the instance only when each child is found, and otherwise throws a NullPointerException naming
 * the first missing id.
 */
package ua.com.sydetix.speakukrainianandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ua.com.sydetix.speakukrainianandroid.R;

/**
 * Holds the views of the fragment_base_list layout shared by the list screens. The Group toggles
 * the placeholder image and text together, in place of the RecyclerView.
 */
public final class FragmentBaseListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The Group carries its own id and is looked up like the other views, so a layout without it
     * makes bind fail.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final ImageView placeholder;

    @NonNull
    public final MaterialTextView placeholderText;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Private, so instances come only from bind, after every lookup has returned a view.
     */
    private FragmentBaseListBinding(@NonNull ConstraintLayout rootView, @NonNull Group group,
            @NonNull ImageView placeholder, @NonNull MaterialTextView placeholderText,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.group = group;
        this.placeholder = placeholder;
        this.placeholderText = placeholderText;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBaseListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is neither attached nor given layout parameters
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBaseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attach is false here, so inflate returns this layout's root; a non-null parent is used
        // only for layout parameters.
        View root = inflater.inflate(R.layout.fragment_base_list, parent, false);
        if (attachToParent) {
            // Attaching is manual and requires a non-null parent; a true flag with a null parent
            // throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBaseListBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            // The group is checked first, so if it and the RecyclerView were both missing, the
            // message would name group alone.
            id = R.id.group;
            Group group = ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }

            id = R.id.placeholder;
            ImageView placeholder = ViewBindings.findChildViewById(rootView, id);
            if (placeholder == null) {
                break missingId;
            }

            id = R.id.placeholderText;
            MaterialTextView placeholderText = ViewBindings.findChildViewById(rootView, id);
            if (placeholderText == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout and throws a ClassCastException
            // for any other type.
            return new FragmentBaseListBinding((ConstraintLayout) rootView, group, placeholder,
                    placeholderText, recyclerView);
        }
        // id is left at the failing lookup when the break jumps here, so its name is the one
        // reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
