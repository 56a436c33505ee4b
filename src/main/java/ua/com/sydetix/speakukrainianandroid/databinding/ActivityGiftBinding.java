/*
 * Binds the activity_gift layout to typed fields for its four views. Callers either inflate the
 * layout, which forwards the new root to bind, or call bind on a root they already hold. bind
 * finds the children by id in the order the fields are declared. It builds the binding only when
 * all four are present; otherwise it throws a NullPointerException naming the first one that is
 * absent.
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
 * Holds the views of the activity_gift layout, where a gift code is typed into a
 * CustomInputDefault and sent with the send button.
 */
public final class ActivityGiftBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final MaterialButton btnSend;

    @NonNull
    public final CircularProgressIndicator loading;

    @NonNull
    public final CustomInputDefault tilPass;

    /**
     * Only bind calls this, and only once every lookup has succeeded, so the final fields hold
     * non-null views.
     */
    private ActivityGiftBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
            @NonNull MaterialButton btnSend, @NonNull CircularProgressIndicator loading,
            @NonNull CustomInputDefault tilPass) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnSend = btnSend;
        this.loading = loading;
        this.tilPass = tilPass;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGiftBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflated root takes no layout parameters from a container and
        // stays detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used here only to build layout parameters. With attach set to false,
        // inflate returns the layout's own root, which is what bind expects.
        View root = inflater.inflate(R.layout.activity_gift, parent, false);
        if (attachToParent) {
            // A non-null parent is required when attachToParent is true; a null parent throws a
            // NullPointerException at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGiftBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            // A failed lookup breaks out of the block, skips every later lookup and the
            // constructor, and leaves id at that step. For example, with btn_send absent, id stays
            // R.id.btn_send and that name goes into the message.
            id = R.id.btn_back;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_send;
            MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
            if (btnSend == null) {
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

            // A root that is not a ConstraintLayout throws a ClassCastException here, after all
            // four lookups have passed.
            return new ActivityGiftBinding((ConstraintLayout) rootView, btnBack, btnSend, loading,
                    tilPass);
        }
        // getResourceName expands the id left by the failing lookup into its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
