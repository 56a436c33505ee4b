/*
 * Turns a fragment_ideom view tree into one object that hands out its views as typed, non-null
 * fields. Both inflate overloads end in bind, which looks up each required id in a fixed order,
 * binds the two included card faces through their own binding classes, and only then calls the
 * private constructor. The first id that cannot be found stops the lookups and becomes a
 * NullPointerException naming that id, so a returned instance always has every field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import ua.com.sydetix.speakukrainianandroid.R;

/**
 * Holds the views of the fragment_ideom layout. The two faces of the flip card are includes of
 * card_idiom_front and card_idiom_back, bound with their own bindings, and the Group holds the
 * first-visit helper overlay.
 */
public final class FragmentIdeomBinding implements ViewBinding {
    /**
     * Kept private; callers reach the root only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnOk;

    @NonNull
    public final MaterialButton btnSign;

    @NonNull
    public final MaterialButton btnSound;

    @NonNull
    public final MaterialCardView cardView;

    /**
     * A binding of the included back face, not a view; its root is the view found under
     * card_view_back.
     */
    @NonNull
    public final CardIdiomBackBinding cardViewBack;

    @NonNull
    public final CardIdiomFrontBinding cardViewFront;

    /**
     * Group is a ConstraintLayout helper that acts on the views it references; binding it here
     * only checks that it is present.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final ImageView icBack;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final ImageView imageView4;

    @NonNull
    public final CircularProgressIndicator loading;

    /**
     * Private, so instances come only from bind, which has already checked every argument against
     * null.
     */
    private FragmentIdeomBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnOk,
            @NonNull MaterialButton btnSign, @NonNull MaterialButton btnSound,
            @NonNull MaterialCardView cardView, @NonNull CardIdiomBackBinding cardViewBack,
            @NonNull CardIdiomFrontBinding cardViewFront, @NonNull Group group,
            @NonNull ImageView icBack, @NonNull ImageView imageView3, @NonNull ImageView imageView4,
            @NonNull CircularProgressIndicator loading) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.btnSign = btnSign;
        this.btnSound = btnSound;
        this.cardView = cardView;
        this.cardViewBack = cardViewBack;
        this.cardViewFront = cardViewFront;
        this.group = group;
        this.icBack = icBack;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.loading = loading;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root element's layout attributes have no parent to resolve
     * against and the view comes back unattached.
     */
    @NonNull
    public static FragmentIdeomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIdeomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached so layout params come from the parent; the view is attached only when
        // requested.
        View root = inflater.inflate(R.layout.fragment_ideom, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose subtree holds these ids, including one inflated elsewhere; each
     * findChildViewById result is cast to the declared type, so a view of another class under one
     * of these ids throws ClassCastException.
     */
    @NonNull
    public static FragmentIdeomBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Lookups stop at the first missing view, and its id is kept in id for the error message.
        missingId: {
            // Example: if btn_ok is found but btn_sign is not, id already holds R.id.btn_sign when
            // the break runs, and the message ends in the resource name of btn_sign.
            id = R.id.btn_ok;
            MaterialButton btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.btn_sign;
            MaterialButton btnSign = ViewBindings.findChildViewById(rootView, id);
            if (btnSign == null) {
                break missingId;
            }

            id = R.id.btn_sound;
            MaterialButton btnSound = ViewBindings.findChildViewById(rootView, id);
            if (btnSound == null) {
                break missingId;
            }

            id = R.id.cardView;
            MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.card_view_back;
            // Looked up as a plain View because the class of the include's root comes from
            // card_idiom_back, not from this layout.
            View cardViewBack = ViewBindings.findChildViewById(rootView, id);
            if (cardViewBack == null) {
                break missingId;
            }
            // Bound before card_view_front is looked up, so a failure inside
            // CardIdiomBackBinding.bind surfaces before the front face is checked.
            CardIdiomBackBinding binding_cardViewBack = CardIdiomBackBinding.bind(cardViewBack);

            id = R.id.card_view_front;
            View cardViewFront = ViewBindings.findChildViewById(rootView, id);
            if (cardViewFront == null) {
                break missingId;
            }
            CardIdiomFrontBinding binding_cardViewFront = CardIdiomFrontBinding.bind(cardViewFront);

            id = R.id.group;
            Group group = ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }

            id = R.id.ic_back;
            ImageView icBack = ViewBindings.findChildViewById(rootView, id);
            if (icBack == null) {
                break missingId;
            }

            id = R.id.imageView3;
            ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.imageView4;
            ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
            if (imageView4 == null) {
                break missingId;
            }

            id = R.id.loading;
            CircularProgressIndicator loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a ConstraintLayout.
            return new FragmentIdeomBinding((ConstraintLayout) rootView, btnOk, btnSign, btnSound,
                    cardView, binding_cardViewBack, binding_cardViewFront, group, icBack,
                    imageView3, imageView4, loading);
        }
        // getResourceName turns the int id into a readable name of the form package:id/entry, and
        // it runs only on the failure path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
