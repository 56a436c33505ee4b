/*
 * Turns the activity_profile layout into a typed binding of thirteen child views plus the root.
 * inflate builds the tree, adds it to a parent only on request and passes the root to bind, which
 * searches each id in a fixed order from btn_delete to til_name. Only when all are found does bind
 * call the private constructor, so every field of a returned binding is non-null. The first
 * missing id ends the search with a NullPointerException naming it.
 */
package ua.com.sydetix.speakukrainianandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import ua.com.sydetix.speakukrainianandroid.R;
import ua.com.sydetix.speakukrainianandroid.view.CustomInputDefaultExtended;
import ua.com.sydetix.speakukrainianandroid.view.CustomInputSpinner;

/**
 * Holds the views of the activity_profile layout. The name and email fields are
 * CustomInputDefaultExtended views and the country field is a CustomInputSpinner; subscriptions is
 * an AppCompatTextView because its background and text color are swapped from code.
 */
public final class ActivityProfileBinding implements ViewBinding {
    /**
     * Exposed only through getRoot; it is the view handed to bind, cast once to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Like every public view field here, final and set once in the constructor, and never null
     * because bind checks each lookup before building the binding.
     */
    @NonNull
    public final MaterialButton btnDelete;

    @NonNull
    public final MaterialButton btnLogOut;

    @NonNull
    public final MaterialButton btnPass;

    @NonNull
    public final MaterialButton btnShare;

    @NonNull
    public final ImageView icBack;

    @NonNull
    public final ImageView icCamera;

    /**
     * Declared as ShapeableImageView, so the view with id image_view must be that class or a
     * subclass for bind to succeed.
     */
    @NonNull
    public final ShapeableImageView imageView;

    @NonNull
    public final CircularProgressIndicator progress;

    @NonNull
    public final MaterialTextView subCancel;

    @NonNull
    public final AppCompatTextView subscriptions;

    /**
     * Typed as CustomInputSpinner while the email and name fields are CustomInputDefaultExtended,
     * so each id needs its matching view class in the layout.
     */
    @NonNull
    public final CustomInputSpinner tilCountry;

    @NonNull
    public final CustomInputDefaultExtended tilEmail;

    @NonNull
    public final CustomInputDefaultExtended tilName;

    /**
     * Private, so instances come only from bind; parameters follow the same order as the lookups,
     * which run alphabetically by id.
     */
    private ActivityProfileBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnDelete, @NonNull MaterialButton btnLogOut,
            @NonNull MaterialButton btnPass, @NonNull MaterialButton btnShare,
            @NonNull ImageView icBack, @NonNull ImageView icCamera,
            @NonNull ShapeableImageView imageView, @NonNull CircularProgressIndicator progress,
            @NonNull MaterialTextView subCancel, @NonNull AppCompatTextView subscriptions,
            @NonNull CustomInputSpinner tilCountry, @NonNull CustomInputDefaultExtended tilEmail,
            @NonNull CustomInputDefaultExtended tilName) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.btnLogOut = btnLogOut;
        this.btnPass = btnPass;
        this.btnShare = btnShare;
        this.icBack = icBack;
        this.icCamera = icCamera;
        this.imageView = imageView;
        this.progress = progress;
        this.subCancel = subCancel;
        this.subscriptions = subscriptions;
        this.tilCountry = tilCountry;
        this.tilEmail = tilEmail;
        this.tilName = tilName;
    }

    /**
     * Hands back the root as ConstraintLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the inflater builds no layout params for the root and the layout_
     * attributes on the root in XML are ignored.
     */
    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached so layout params come from the parent; the view is attached only when
        // requested.
        View root = inflater.inflate(R.layout.activity_profile, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws a NullPointerException here.
            parent.addView(root);
        }
        // With attachToParent true, bind runs after addView, so a missing view throws while the
        // root is already a child of parent.
        return bind(root);
    }

    /**
     * Also works on a root inflated by other code, as long as all thirteen ids are found under it
     * and the root is a ConstraintLayout.
     */
    @NonNull
    public static ActivityProfileBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Lookups stop at the first missing view, and its id is kept in id for the error message.
        missingId: {
            id = R.id.btn_delete;
            MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.btn_log_out;
            MaterialButton btnLogOut = ViewBindings.findChildViewById(rootView, id);
            if (btnLogOut == null) {
                break missingId;
            }

            id = R.id.btn_pass;
            MaterialButton btnPass = ViewBindings.findChildViewById(rootView, id);
            if (btnPass == null) {
                break missingId;
            }

            id = R.id.btn_share;
            MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }

            id = R.id.ic_back;
            ImageView icBack = ViewBindings.findChildViewById(rootView, id);
            if (icBack == null) {
                break missingId;
            }

            id = R.id.ic_camera;
            ImageView icCamera = ViewBindings.findChildViewById(rootView, id);
            if (icCamera == null) {
                break missingId;
            }

            id = R.id.image_view;
            // The generic result is cast to ShapeableImageView on assignment, so a plain ImageView
            // with this id throws ClassCastException rather than yielding null.
            ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.progress;
            CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.sub_cancel;
            MaterialTextView subCancel = ViewBindings.findChildViewById(rootView, id);
            if (subCancel == null) {
                break missingId;
            }

            id = R.id.subscriptions;
            AppCompatTextView subscriptions = ViewBindings.findChildViewById(rootView, id);
            if (subscriptions == null) {
                break missingId;
            }

            id = R.id.til_country;
            CustomInputSpinner tilCountry = ViewBindings.findChildViewById(rootView, id);
            if (tilCountry == null) {
                break missingId;
            }

            id = R.id.til_email;
            CustomInputDefaultExtended tilEmail = ViewBindings.findChildViewById(rootView, id);
            if (tilEmail == null) {
                break missingId;
            }

            id = R.id.til_name;
            CustomInputDefaultExtended tilName = ViewBindings.findChildViewById(rootView, id);
            if (tilName == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a ConstraintLayout.
            return new ActivityProfileBinding((ConstraintLayout) rootView, btnDelete, btnLogOut,
                    btnPass, btnShare, icBack, icCamera, imageView, progress, subCancel,
                    subscriptions, tilCountry, tilEmail, tilName);
        }
        // Example: with progress missing after the seven earlier lookups passed, the name resolves
        // from R.id.progress in the form package:id/progress.
        String missingId = rootView.getResources().getResourceName(id);
        // Only that first failure is named; later views are not searched, so a layout lacking both
        // sub_cancel and til_name reports sub_cancel alone.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
