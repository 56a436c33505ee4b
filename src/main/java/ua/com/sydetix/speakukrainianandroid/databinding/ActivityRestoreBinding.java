/*
 * Wraps the view tree of R.layout.activity_restore in an object that exposes its seven required
 * child views as final fields. Both inflate overloads end in bind, and bind is also the entry
 * point for a tree inflated elsewhere. bind resolves each id under the given root and either
 * returns a fully populated instance or throws NullPointerException naming the first id it could
 * not find. The constructor is private, so bind is the only way to get an instance, and every
 * public field is non-null.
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
import com.google.android.material.textview.MaterialTextView;

import ua.com.sydetix.speakukrainianandroid.R;
import ua.com.sydetix.speakukrainianandroid.view.CustomInputDefault;

public final class ActivityRestoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final MaterialButton btnSend;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CircularProgressIndicator loading;

  @NonNull
  public final MaterialTextView materialTextView4;

  @NonNull
  public final MaterialTextView materialTextView5;

  @NonNull
  public final CustomInputDefault tilEmail;

  /**
   * Arguments are stored by position, and materialTextView4 and materialTextView5 share a type.
   * Swapping them in the call from bind would still compile but would bind each field to the other
   * view.
   */
  private ActivityRestoreBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull MaterialButton btnSend, @NonNull ImageView imageView,
      @NonNull CircularProgressIndicator loading, @NonNull MaterialTextView materialTextView4,
      @NonNull MaterialTextView materialTextView5, @NonNull CustomInputDefault tilEmail) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSend = btnSend;
    this.imageView = imageView;
    this.loading = loading;
    this.materialTextView4 = materialTextView4;
    this.materialTextView5 = materialTextView5;
    this.tilEmail = tilEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRestoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, when given, only supplies LayoutParams for
    // the root. Attaching is done below so that bind gets the layout's own root instead of the
    // parent, which LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.activity_restore, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRestoreBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the field names. If both btn_send and til_email are
      // missing, only btn_send is reported.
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

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.loading;
      CircularProgressIndicator loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.materialTextView4;
      MaterialTextView materialTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView4 == null) {
        break missingId;
      }

      id = R.id.materialTextView5;
      MaterialTextView materialTextView5 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView5 == null) {
        break missingId;
      }

      id = R.id.til_email;
      CustomInputDefault tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      return new ActivityRestoreBinding((ConstraintLayout) rootView, btnBack, btnSend, imageView,
          loading, materialTextView4, materialTextView5, tilEmail);
    }
    // Example: with only loading absent, the lookups for btn_back, btn_send and imageView pass. id
    // still holds R.id.loading, and getResourceName yields a name ending in id/loading for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
