/*
 * Wraps the view tree of R.layout.activity_signup and exposes its twelve required child views as
 * final fields, among them a CustomInputSpinner and four CustomInputDefault inputs. Either inflate
 * overload inflates the layout and passes the root to bind, and bind can also be called on a tree
 * inflated elsewhere. bind resolves every id under that root and returns an instance only when all
 * twelve are present. Otherwise it throws NullPointerException naming the first missing id.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import ua.com.sydetix.speakukrainianandroid.R;
import ua.com.sydetix.speakukrainianandroid.view.CustomInputDefault;
import ua.com.sydetix.speakukrainianandroid.view.CustomInputSpinner;

public final class ActivitySignupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSign;

  @NonNull
  public final ImageView icBack;

  /**
   * Read from R.id.image_view, not R.id.imageView as on the restore layout, so the two ids must
   * not be confused when either layout is edited.
   */
  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final MaterialTextView ivDesc;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final CircularProgressIndicator loading;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final CustomInputSpinner tilCountry;

  @NonNull
  public final CustomInputDefault tilEmail;

  @NonNull
  public final CustomInputDefault tilName;

  @NonNull
  public final CustomInputDefault tilPass;

  @NonNull
  public final CustomInputDefault tilPass2;

  /**
   * tilEmail, tilName, tilPass and tilPass2 all have type CustomInputDefault, so the compiler
   * cannot catch two of them being swapped in the call from bind. The argument order must match
   * this parameter list.
   */
  private ActivitySignupBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnSign,
      @NonNull ImageView icBack, @NonNull ShapeableImageView imageView,
      @NonNull MaterialTextView ivDesc, @NonNull ImageView ivPhoto,
      @NonNull CircularProgressIndicator loading, @NonNull ImageView logo,
      @NonNull CustomInputSpinner tilCountry, @NonNull CustomInputDefault tilEmail,
      @NonNull CustomInputDefault tilName, @NonNull CustomInputDefault tilPass,
      @NonNull CustomInputDefault tilPass2) {
    this.rootView = rootView;
    this.btnSign = btnSign;
    this.icBack = icBack;
    this.imageView = imageView;
    this.ivDesc = ivDesc;
    this.ivPhoto = ivPhoto;
    this.loading = loading;
    this.logo = logo;
    this.tilCountry = tilCountry;
    this.tilEmail = tilEmail;
    this.tilName = tilName;
    this.tilPass = tilPass;
    this.tilPass2 = tilPass2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no container supplies LayoutParams for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true, so the returned view is the
    // layout's root, which bind needs, rather than the parent. A non-null parent still provides
    // LayoutParams.
    View root = inflater.inflate(R.layout.activity_signup, parent, false);
    // When attachToParent is true, a null parent fails on addView, so callers asking to attach
    // must pass a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignupBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_sign;
      // Each typed lookup also casts. A view found at btn_sign that is not a MaterialButton throws
      // ClassCastException instead of reaching the missing-view path.
      MaterialButton btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.image_view;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_desc;
      MaterialTextView ivDesc = ViewBindings.findChildViewById(rootView, id);
      if (ivDesc == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      // loading, logo and til_email are id names also used by other layouts. Each lookup searches
      // only the tree under the given rootView, so the shared names do not interfere.
      id = R.id.loading;
      CircularProgressIndicator loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.til_country;
      CustomInputSpinner tilCountry = ViewBindings.findChildViewById(rootView, id);
      if (tilCountry == null) {
        break missingId;
      }

      id = R.id.til_email;
      CustomInputDefault tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.til_name;
      CustomInputDefault tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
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

      return new ActivitySignupBinding((ConstraintLayout) rootView, btnSign, icBack, imageView,
          ivDesc, ivPhoto, loading, logo, tilCountry, tilEmail, tilName, tilPass, tilPass2);
    }
    // Example: if til_country is the only absent view, the seven lookups before it succeed. id
    // then keeps R.id.til_country, and the message ends with id/til_country.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
