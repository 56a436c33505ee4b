/*
 * Binds the fragment_default_container layout, one of whose children is an included layout. bind
 * looks up the children by id in the order the fields are declared and stops at the first id it
 * cannot find. For the included child it gets a plain View and wraps it in a nested binding before
 * moving on. All six fields are set together in the private constructor, so a binding exists only
 * when every lookup has succeeded. A missing id ends bind with a NullPointerException that names
 * it.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.textfield.TextInputLayout;

import ua.com.sydetix.speakukrainianandroid.R;

/**
 * Holds the views of the fragment_default_container layout. The tab bar is an include of
 * layout_tab, so tabLayout is a LayoutTabBinding bound on the included root.
 */
public final class FragmentDefaultContainerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView icBack;

    @NonNull
    public final ImageView icSearch;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LayoutTabBinding tabLayout;

    @NonNull
    public final TextInputLayout textInputLayout;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Only bind calls this, with every lookup already checked for null.
     */
    private FragmentDefaultContainerBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView icBack, @NonNull ImageView icSearch, @NonNull ImageView imageView,
            @NonNull LayoutTabBinding tabLayout, @NonNull TextInputLayout textInputLayout,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.icBack = icBack;
        this.icSearch = icSearch;
        this.imageView = imageView;
        this.tabLayout = tabLayout;
        this.textInputLayout = textInputLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDefaultContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the returned root has no container
        // layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDefaultContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attach false, inflate returns this layout's root, which bind needs; a non-null
        // parent only supplies layout parameters.
        View root = inflater.inflate(R.layout.fragment_default_container, parent, false);
        if (attachToParent) {
            // Attaching requires a non-null parent; a true flag with a null parent throws a
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDefaultContainerBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.ic_back;
            ImageView icBack = ViewBindings.findChildViewById(rootView, id);
            if (icBack == null) {
                break missingId;
            }

            id = R.id.ic_search;
            ImageView icSearch = ViewBindings.findChildViewById(rootView, id);
            if (icSearch == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // The include is fetched as a plain View under its tab_layout id; if the include is
            // absent, the block breaks out like any other missing view.
            id = R.id.tab_layout;
            View tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            // This runs before textInputLayout and viewPager are looked up. The nested binding is
            // therefore built even when a later lookup fails, in which case it is simply dropped
            // along with the rest.
            LayoutTabBinding binding_tabLayout = LayoutTabBinding.bind(tabLayout);

            id = R.id.textInputLayout;
            TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayout == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Requires a ConstraintLayout root; any other root type throws a ClassCastException
            // here.
            return new FragmentDefaultContainerBinding((ConstraintLayout) rootView, icBack,
                    icSearch, imageView, binding_tabLayout, textInputLayout, viewPager);
        }
        // After a break, id names the view that was not found, and getResourceName turns it into a
        // readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
