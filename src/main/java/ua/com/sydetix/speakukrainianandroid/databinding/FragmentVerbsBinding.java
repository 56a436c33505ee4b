/*
 * Turns the fragment_verbs view tree into one object with a typed, non-null field for each
 * required view. inflate inflates the layout and passes the root to bind, which looks up eleven
 * ids in a fixed order. At the first id that cannot be found, bind throws a NullPointerException
 * that names it; otherwise it passes every view to the private constructor. No included layout is
 * bound here, so every field is a plain view reference.
 */
package ua.com.sydetix.speakukrainianandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import ua.com.sydetix.speakukrainianandroid.R;

/**
 * Holds the views of the fragment_verbs layout. wordsContainer is the LinearLayoutCompat that
 * receives one WordsLayout row per tag.
 */
public final class FragmentVerbsBinding implements ViewBinding {
    /**
     * Private and returned by getRoot as a ConstraintLayout, a type that the cast in bind
     * enforces.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnSign;

    @NonNull
    public final MaterialButton btnSound;

    @NonNull
    public final MaterialCardView cardConfig;

    @NonNull
    public final ImageView icBack;

    @NonNull
    public final CircularProgressIndicator loading;

    @NonNull
    public final MaterialTextView tvConfig;

    @NonNull
    public final MaterialTextView tvDescEn;

    @NonNull
    public final MaterialTextView tvDescUk;

    @NonNull
    public final MaterialTextView tvEn;

    @NonNull
    public final MaterialTextView tvUk;

    /**
     * Only the container is bound; rows added to it at run time get no fields here and are reached
     * through the container itself.
     */
    @NonNull
    public final LinearLayoutCompat wordsContainer;

    /**
     * Private, so each instance is built by bind after all eleven lookups have returned non-null
     * views.
     */
    private FragmentVerbsBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnSign, @NonNull MaterialButton btnSound,
            @NonNull MaterialCardView cardConfig, @NonNull ImageView icBack,
            @NonNull CircularProgressIndicator loading, @NonNull MaterialTextView tvConfig,
            @NonNull MaterialTextView tvDescEn, @NonNull MaterialTextView tvDescUk,
            @NonNull MaterialTextView tvEn, @NonNull MaterialTextView tvUk,
            @NonNull LinearLayoutCompat wordsContainer) {
        this.rootView = rootView;
        this.btnSign = btnSign;
        this.btnSound = btnSound;
        this.cardConfig = cardConfig;
        this.icBack = icBack;
        this.loading = loading;
        this.tvConfig = tvConfig;
        this.tvDescEn = tvDescEn;
        this.tvDescUk = tvDescUk;
        this.tvEn = tvEn;
        this.tvUk = tvUk;
        this.wordsContainer = wordsContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The same as inflate(inflater, null, false): the result is unattached, and its root layout
     * attributes are not applied against any parent.
     */
    @NonNull
    public static FragmentVerbsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With a parent and attachToParent false, the parent is used only to build the root's layout
     * params, so the caller can still add the view later.
     */
    @NonNull
    public static FragmentVerbsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached so layout params come from the parent; the view is attached only when
        // requested.
        View root = inflater.inflate(R.layout.fragment_verbs, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws a NullPointerException here.
            parent.addView(root);
        }
        // bind runs on the root even when it is unattached; the lookups need only the subtree, not
        // a window.
        return bind(root);
    }

    /**
     * Accepts any view whose descendants carry these ids; a view of another class under one of
     * them throws ClassCastException at its assignment, before the null check runs.
     */
    @NonNull
    public static FragmentVerbsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Lookups stop at the first missing view, and its id is kept in id for the error message.
        missingId: {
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

            id = R.id.card_config;
            MaterialCardView cardConfig = ViewBindings.findChildViewById(rootView, id);
            if (cardConfig == null) {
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

            id = R.id.tv_config;
            MaterialTextView tvConfig = ViewBindings.findChildViewById(rootView, id);
            if (tvConfig == null) {
                break missingId;
            }

            id = R.id.tv_desc_en;
            MaterialTextView tvDescEn = ViewBindings.findChildViewById(rootView, id);
            if (tvDescEn == null) {
                break missingId;
            }

            // Example: in a layout that lacks tv_desc_uk, the first seven lookups succeed and id
            // is set to R.id.tv_desc_uk. The break then skips the rest, and the exception names
            // tv_desc_uk.
            id = R.id.tv_desc_uk;
            MaterialTextView tvDescUk = ViewBindings.findChildViewById(rootView, id);
            if (tvDescUk == null) {
                break missingId;
            }

            id = R.id.tv_en;
            MaterialTextView tvEn = ViewBindings.findChildViewById(rootView, id);
            if (tvEn == null) {
                break missingId;
            }

            id = R.id.tv_uk;
            MaterialTextView tvUk = ViewBindings.findChildViewById(rootView, id);
            if (tvUk == null) {
                break missingId;
            }

            // This is the last lookup; once it succeeds, every value the constructor needs is
            // known to be non-null.
            id = R.id.words_container;
            LinearLayoutCompat wordsContainer = ViewBindings.findChildViewById(rootView, id);
            if (wordsContainer == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a ConstraintLayout.
            return new FragmentVerbsBinding((ConstraintLayout) rootView, btnSign, btnSound,
                    cardConfig, icBack, loading, tvConfig, tvDescEn, tvDescUk, tvEn, tvUk,
                    wordsContainer);
        }
        // Reached only through a break, so id always holds the id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
