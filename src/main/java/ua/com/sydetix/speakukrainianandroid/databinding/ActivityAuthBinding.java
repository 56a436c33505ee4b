/*
 * Turns the activity_auth layout into a typed binding: inflate builds the view tree, adds it to a
 * parent only on request, and passes the root to bind. bind searches for nine child views by id in
 * a fixed order and calls the private constructor only when every one is found, so a returned
 * binding never holds a null view. The first id that is not found stops the search and is reported
 * by resource name in a NullPointerException.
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
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import ua.com.sydetix.speakukrainianandroid.R;
import ua.com.sydetix.speakukrainianandroid.view.CustomInputDefault;

/**
 * Holds the views of the activity_auth layout. The email and password fields are
 * CustomInputDefault views, and the sign-in button shares its place with the loading indicator.
 */
public final class ActivityAuthBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * All nine public view fields are final and set once in the constructor; bind returns only
     * after every lookup succeeds, so none is null.
     */
    @NonNull
    public final MaterialButton btnFacebook;

    @NonNull
    public final MaterialButton btnGoogle;

    @NonNull
    public final MaterialButton btnSign;

    @NonNull
    public final CircularProgressIndicator loading;

    @NonNull
    public final CustomInputDefault tilEmail;

    @NonNull
    public final CustomInputDefault tilPass;

    @NonNull
    public final MaterialTextView tvForgotPass;

    @NonNull
    public final MaterialTextView tvOther;

    @NonNull
    public final MaterialTextView tvSignUp;

    /**
     * Private so that bind is the only way to create a binding, which keeps that non-null
     * guarantee.
     */
    private ActivityAuthBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnFacebook, @NonNull MaterialButton btnGoogle,
            @NonNull MaterialButton btnSign, @NonNull CircularProgressIndicator loading,
            @NonNull CustomInputDefault tilEmail, @NonNull CustomInputDefault tilPass,
            @NonNull MaterialTextView tvForgotPass, @NonNull MaterialTextView tvOther,
            @NonNull MaterialTextView tvSignUp) {
        this.rootView = rootView;
        this.btnFacebook = btnFacebook;
        this.btnGoogle = btnGoogle;
        this.btnSign = btnSign;
        this.loading = loading;
        this.tilEmail = tilEmail;
        this.tilPass = tilPass;
        this.tvForgotPass = tvForgotPass;
        this.tvOther = tvOther;
        this.tvSignUp = tvSignUp;
    }

    /**
     * Returns the view passed to bind, already cast to ConstraintLayout there, so callers need no
     * cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching; with a null parent the inflater creates no layout
     * params for the root, so its layout_ attributes from XML are ignored.
     */
    @NonNull
    public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached so layout params come from the parent; the view is attached only when
        // requested.
        View root = inflater.inflate(R.layout.activity_auth, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws a NullPointerException here.
            parent.addView(root);
        }
        // Binding runs after addView, so if a required view is missing the exception is thrown
        // with the root already added to parent.
        return bind(root);
    }

    @NonNull
    public static ActivityAuthBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Lookups stop at the first missing view, and its id is kept in id for the error message.
        missingId: {
            id = R.id.btn_facebook;
            // Returns null when no view with this id is found; a view with this id but another
            // class fails here with a ClassCastException, because the generic result is cast on
            // assignment.
            MaterialButton btnFacebook = ViewBindings.findChildViewById(rootView, id);
            if (btnFacebook == null) {
                break missingId;
            }

            id = R.id.btn_google;
            MaterialButton btnGoogle = ViewBindings.findChildViewById(rootView, id);
            if (btnGoogle == null) {
                break missingId;
            }

            id = R.id.btn_sign;
            MaterialButton btnSign = ViewBindings.findChildViewById(rootView, id);
            if (btnSign == null) {
                break missingId;
            }

            id = R.id.loading;
            CircularProgressIndicator loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.til_email;
            CustomInputDefault tilEmail = ViewBindings.findChildViewById(rootView, id);
            if (tilEmail == null) {
                break missingId;
            }

            id = R.id.til_pass;
            CustomInputDefault tilPass = ViewBindings.findChildViewById(rootView, id);
            if (tilPass == null) {
                break missingId;
            }

            id = R.id.tv_forgot_pass;
            MaterialTextView tvForgotPass = ViewBindings.findChildViewById(rootView, id);
            if (tvForgotPass == null) {
                break missingId;
            }

            id = R.id.tv_other;
            MaterialTextView tvOther = ViewBindings.findChildViewById(rootView, id);
            if (tvOther == null) {
                break missingId;
            }

            id = R.id.tv_sign_up;
            MaterialTextView tvSignUp = ViewBindings.findChildViewById(rootView, id);
            if (tvSignUp == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a ConstraintLayout.
            return new ActivityAuthBinding((ConstraintLayout) rootView, btnFacebook, btnGoogle,
                    btnSign, loading, tilEmail, tilPass, tvForgotPass, tvOther, tvSignUp);
        }
        // Example: with til_email missing, btn_facebook through loading were found first, and the
        // name resolves in the form package:id/til_email.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing id is reported: if btn_google and tv_other are both absent, the
        // message names btn_google because later lookups never run.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
