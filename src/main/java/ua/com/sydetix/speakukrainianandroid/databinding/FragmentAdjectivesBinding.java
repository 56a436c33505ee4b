/*
 * Binds the fragment_adjectives layout to typed final fields: buttons, a card, images, a progress
 * indicator, a scroll view, two LinearLayoutCompat containers, nine text views and two plain
 * views. Callers obtain an instance through inflate, which builds the view tree and passes its
 * root to bind, or by calling bind on a view that is already inflated. bind resolves all twenty
 * child ids one by one, in the same order as the constructor's parameters, before anything is
 * built. The first id it cannot find ends the lookups, and bind throws NullPointerException naming
 * that id. A returned binding therefore has every field set, and callers reach the layout only
 * through getRoot and these fields.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import ua.com.sydetix.speakukrainianandroid.R;

public final class FragmentAdjectivesBinding implements ViewBinding {
    /**
     * The top-level view given to bind, kept private and exposed only through getRoot.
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
    public final ImageView imageView;

    @NonNull
    public final MaterialTextView ivDesc;

    @NonNull
    public final MaterialTextView ivDesc0;

    /**
     * One of two LinearLayoutCompat fields; the two are bound by separate ids, ll_verbs here and
     * words_container below.
     */
    @NonNull
    public final LinearLayoutCompat llVerbs;

    /**
     * Looked up by the loading id and typed as CircularProgressIndicator, so the layout must
     * declare that class or a subclass for the cast to hold.
     */
    @NonNull
    public final CircularProgressIndicator loading;

    @NonNull
    public final MaterialTextView materialTextView3;

    @NonNull
    public final MaterialTextView materialTextView30;

    /**
     * Looked up by the rv_verbs id and typed as NestedScrollView; the layout's view with that id
     * must be a NestedScrollView or subclass.
     */
    @NonNull
    public final NestedScrollView rvVerbs;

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
     * Typed as plain View, so any widget class with the id view satisfies the lookup; the same
     * holds for view0.
     */
    @NonNull
    public final View view;

    @NonNull
    public final View view0;

    @NonNull
    public final LinearLayoutCompat wordsContainer;

    /**
     * Private, so bind is the only caller, and it passes only views it has already checked for
     * null; every field is assigned exactly once here.
     */
    private FragmentAdjectivesBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnSign, @NonNull MaterialButton btnSound,
            @NonNull MaterialCardView cardConfig, @NonNull ImageView icBack,
            @NonNull ImageView imageView, @NonNull MaterialTextView ivDesc,
            @NonNull MaterialTextView ivDesc0, @NonNull LinearLayoutCompat llVerbs,
            @NonNull CircularProgressIndicator loading, @NonNull MaterialTextView materialTextView3,
            @NonNull MaterialTextView materialTextView30, @NonNull NestedScrollView rvVerbs,
            @NonNull MaterialTextView tvConfig, @NonNull MaterialTextView tvDescEn,
            @NonNull MaterialTextView tvDescUk, @NonNull MaterialTextView tvEn,
            @NonNull MaterialTextView tvUk, @NonNull View view, @NonNull View view0,
            @NonNull LinearLayoutCompat wordsContainer) {
        this.rootView = rootView;
        this.btnSign = btnSign;
        this.btnSound = btnSound;
        this.cardConfig = cardConfig;
        this.icBack = icBack;
        this.imageView = imageView;
        this.ivDesc = ivDesc;
        this.ivDesc0 = ivDesc0;
        this.llVerbs = llVerbs;
        this.loading = loading;
        this.materialTextView3 = materialTextView3;
        this.materialTextView30 = materialTextView30;
        this.rvVerbs = rvVerbs;
        this.tvConfig = tvConfig;
        this.tvDescEn = tvDescEn;
        this.tvDescUk = tvDescUk;
        this.tvEn = tvEn;
        this.tvUk = tvUk;
        this.view = view;
        this.view0 = view0;
        this.wordsContainer = wordsContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAdjectivesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach; the caller receives a detached root and must add
        // getRoot() to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAdjectivesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build fitting layout params; attaching is
        // left to the addView below.
        View root = inflater.inflate(R.layout.fragment_adjectives, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent, this call throws a NullPointerException
            // before bind runs.
            parent.addView(root);
        }
        // bind runs after any attach, so a missing child still leaves the root inside the parent
        // when the exception is thrown.
        return bind(root);
    }

    @NonNull
    public static FragmentAdjectivesBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Each lookup that returns null breaks out of this block, leaving id set to that view's
        // id; only a full pass of all twenty reaches the return.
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

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // Despite the iv prefix, iv_desc and iv_desc0 resolve to MaterialTextView, and their
            // views in the layout must be of that type.
            id = R.id.iv_desc;
            MaterialTextView ivDesc = ViewBindings.findChildViewById(rootView, id);
            if (ivDesc == null) {
                break missingId;
            }

            id = R.id.iv_desc0;
            MaterialTextView ivDesc0 = ViewBindings.findChildViewById(rootView, id);
            if (ivDesc0 == null) {
                break missingId;
            }

            id = R.id.ll_verbs;
            LinearLayoutCompat llVerbs = ViewBindings.findChildViewById(rootView, id);
            if (llVerbs == null) {
                break missingId;
            }

            id = R.id.loading;
            CircularProgressIndicator loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.materialTextView3;
            MaterialTextView materialTextView3 = ViewBindings.findChildViewById(rootView, id);
            if (materialTextView3 == null) {
                break missingId;
            }

            id = R.id.materialTextView30;
            MaterialTextView materialTextView30 = ViewBindings.findChildViewById(rootView, id);
            if (materialTextView30 == null) {
                break missingId;
            }

            id = R.id.rv_verbs;
            NestedScrollView rvVerbs = ViewBindings.findChildViewById(rootView, id);
            if (rvVerbs == null) {
                break missingId;
            }

            id = R.id.tv_config;
            MaterialTextView tvConfig = ViewBindings.findChildViewById(rootView, id);
            if (tvConfig == null) {
                break missingId;
            }

            // tv_desc_en, tv_desc_uk, tv_en and tv_uk are four lookups of the same type; each
            // field is bound only by its own id.
            id = R.id.tv_desc_en;
            MaterialTextView tvDescEn = ViewBindings.findChildViewById(rootView, id);
            if (tvDescEn == null) {
                break missingId;
            }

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

            // The generic findChildViewById returns a plain View here, so this lookup checks only
            // that the id exists, not the widget class.
            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            id = R.id.view0;
            View view0 = ViewBindings.findChildViewById(rootView, id);
            if (view0 == null) {
                break missingId;
            }

            id = R.id.words_container;
            LinearLayoutCompat wordsContainer = ViewBindings.findChildViewById(rootView, id);
            if (wordsContainer == null) {
                break missingId;
            }

            // The twenty arguments must follow the constructor's parameter order exactly. Most
            // neighbours share a type, such as tvDescEn and tvDescUk or view and view0, so a swap
            // would compile and silently bind fields to the wrong views. A root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new FragmentAdjectivesBinding((ConstraintLayout) rootView, btnSign, btnSound, cardConfig, icBack,
                    imageView, ivDesc, ivDesc0, llVerbs, loading, materialTextView3, materialTextView30, rvVerbs,
                    tvConfig, tvDescEn, tvDescUk, tvEn, tvUk, view, view0, wordsContainer);
        }
        // Reached only through a break, so the message names the first missing id in lookup order.
        // For example, if both loading and tv_uk are absent, the lookups stop at loading, the
        // ninth, and the message names loading; tv_uk is never reached.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
