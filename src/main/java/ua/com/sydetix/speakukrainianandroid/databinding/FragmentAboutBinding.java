/*
 * Wraps the fragment_about layout, which has two text blocks, a button and an image under a
 * ConstraintLayout root, in typed final fields. inflate builds the layout and passes it to bind,
 * and bind can also wrap a view that is already inflated. bind checks each of the four child ids
 * in turn and constructs the binding only if every one resolves. A missing id makes it throw
 * NullPointerException naming that id, so no field of a returned binding is null.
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
import com.google.android.material.textview.MaterialTextView;

import ua.com.sydetix.speakukrainianandroid.R;

public final class FragmentAboutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialTextView block0;

    @NonNull
    public final MaterialTextView block1;

    @NonNull
    public final MaterialButton btnSign;

    @NonNull
    public final ImageView imageView2;

    private FragmentAboutBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView block0,
            @NonNull MaterialTextView block1, @NonNull MaterialButton btnSign,
            @NonNull ImageView imageView2) {
        this.rootView = rootView;
        this.block0 = block0;
        this.block1 = block1;
        this.btnSign = btnSign;
        this.imageView2 = imageView2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the root is returned detached and without
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here; the addView below performs any attach and
        // throws a NullPointerException if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.fragment_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAboutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Lookups run in the constructor's parameter order; a null result breaks out with id still
        // set to the missing view.
        missingId: {
            id = R.id.block0;
            MaterialTextView block0 = ViewBindings.findChildViewById(rootView, id);
            if (block0 == null) {
                break missingId;
            }

            id = R.id.block1;
            MaterialTextView block1 = ViewBindings.findChildViewById(rootView, id);
            if (block1 == null) {
                break missingId;
            }

            id = R.id.btn_sign;
            MaterialButton btnSign = ViewBindings.findChildViewById(rootView, id);
            if (btnSign == null) {
                break missingId;
            }

            id = R.id.imageView2;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            // block0 and block1 share a type, so swapping them would compile and bind each field
            // to the other view. A root that is not a ConstraintLayout throws ClassCastException
            // here.
            return new FragmentAboutBinding((ConstraintLayout) rootView, block0, block1, btnSign, imageView2);
        }
        // Only a break gets here. For example, with btn_sign absent, lookup stops after block1 and
        // the message names btn_sign, even if imageView2 is missing too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
