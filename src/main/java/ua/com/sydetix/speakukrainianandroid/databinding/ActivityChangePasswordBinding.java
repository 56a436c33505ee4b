/*
 * Turns the activity_change_password layout into one object with typed references to its views.
 * inflate builds the view tree and passes its root to bind. bind looks up the six required
 * children by id, one after another, and passes them with the root to the private constructor. If
 * any id is missing, bind ends with a NullPointerException that names it. A caller therefore gets
 * a binding with every view found, or an exception. The fields are final and are set once, so they
 * keep the views found at bind time.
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
import com.google.android.material.progressindicator.CircularProgressIndicator;

import ua.com.sydetix.speakukrainianandroid.R;
import ua.com.sydetix.speakukrainianandroid.view.CustomInputDefault;

/**
 * Holds the views of the activity_change_password layout: the current, new and confirmation
 * password fields, all CustomInputDefault views, and the button with its loading indicator.
 */
public final class ActivityChangePasswordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnSign;

    @NonNull
    public final ImageView icBack;

    @NonNull
    public final CircularProgressIndicator loading;

    @NonNull
    public final CustomInputDefault tilPass;

    @NonNull
    public final CustomInputDefault tilPass2;

    @NonNull
    public final CustomInputDefault tilPass3;

    /**
     * Private, so bind is the only way to get an instance; bind calls it only after every lookup
     * has returned a view, which keeps all six fields non-null.
     */
    private ActivityChangePasswordBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnSign, @NonNull ImageView icBack,
            @NonNull CircularProgressIndicator loading, @NonNull CustomInputDefault tilPass,
            @NonNull CustomInputDefault tilPass2, @NonNull CustomInputDefault tilPass3) {
        this.rootView = rootView;
        this.btnSign = btnSign;
        this.icBack = icBack;
        this.loading = loading;
        this.tilPass = tilPass;
        this.tilPass2 = tilPass2;
        this.tilPass3 = tilPass3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container and is
        // not attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false still lets a non-null parent supply layout parameters for the root. It
        // also makes inflate return the layout's own root rather than the parent, and bind needs
        // that root.
        View root = inflater.inflate(R.layout.activity_change_password, parent, false);
        // Attaching is done by hand after inflation. A true flag with a null parent fails here
        // with a NullPointerException, so callers who ask to attach must pass a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            // The lookup order decides which id is reported. If btn_sign and ic_back were both
            // absent, only btn_sign would be named, because the first break skips every later
            // lookup.
            id = R.id.btn_sign;
            MaterialButton btnSign = ViewBindings.findChildViewById(rootView, id);
            if (btnSign == null) {
                break missingId;
            }

            id = R.id.ic_back;
            ImageView icBack = ViewBindings.findChildViewById(rootView, id);
            if (icBack == null) {
                break missingId;
            }

            id = R.id.loading;
            CircularProgressIndicator loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.til_pass;
            CustomInputDefault tilPass = ViewBindings.findChildViewById(rootView, id);
            if (tilPass == null) {
                break missingId;
            }

            id = R.id.til_pass2;
            CustomInputDefault tilPass2 = ViewBindings.findChildViewById(rootView, id);
            if (tilPass2 == null) {
                break missingId;
            }

            id = R.id.til_pass3;
            CustomInputDefault tilPass3 = ViewBindings.findChildViewById(rootView, id);
            if (tilPass3 == null) {
                break missingId;
            }

            // The cast assumes the root is a ConstraintLayout. Any other root type throws a
            // ClassCastException here, even though every child was found.
            return new ActivityChangePasswordBinding((ConstraintLayout) rootView, btnSign, icBack,
                    loading, tilPass, tilPass2, tilPass3);
        }
        // This line is reached only through a break, so id still holds the id that was not found.
        // getResourceName turns it into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
