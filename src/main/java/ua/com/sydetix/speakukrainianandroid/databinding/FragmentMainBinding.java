/*
 * Binds the fragment_main layout to typed fields for its two child views. inflate builds the tree
 * and passes its root to bind. bind finds both children by id and passes them with the root to the
 * private constructor. If either is absent, bind throws a NullPointerException naming the first
 * one missing.
 */
package ua.com.sydetix.speakukrainianandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ua.com.sydetix.speakukrainianandroid.R;

/**
 * Holds the views of the fragment_main layout: the list of sections and the profile photo that
 * opens the profile screen.
 */
public final class FragmentMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView ivProfile;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Only bind creates instances, and only after both lookups return views.
     */
    private FragmentMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView ivProfile, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.ivProfile = ivProfile;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root gets no layout parameters from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attach is false, so inflate returns this layout's own root; the parent, when given, only
        // shapes its layout parameters.
        View root = inflater.inflate(R.layout.fragment_main, parent, false);
        if (attachToParent) {
            // A true flag needs a non-null parent; otherwise this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMainBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.iv_profile;
            ShapeableImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
            if (ivProfile == null) {
                break missingId;
            }

            // Reached only when iv_profile was found. If both ids were missing, the error would
            // name iv_profile, since the first break skips this lookup.
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
            return new FragmentMainBinding((ConstraintLayout) rootView, ivProfile, recyclerView);
        }
        // The id left by the failed lookup is turned into its resource name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
