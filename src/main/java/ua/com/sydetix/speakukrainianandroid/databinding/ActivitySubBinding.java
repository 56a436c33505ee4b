/*
 * Wraps the view tree of R.layout.activity_sub and exposes thirty required child views as final
 * fields. They are five MaterialButtons, two MaterialCardViews, two AppCompatCheckBoxes, a
 * NestedScrollView, a Guideline, two ImageViews, a progress indicator and sixteen
 * MaterialTextViews. Both inflate overloads end in bind, which looks up all thirty ids under the
 * root in a fixed order. It constructs the instance only when every lookup succeeds, and otherwise
 * throws NullPointerException naming the first id not found.
 */
package ua.com.sydetix.speakukrainianandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import ua.com.sydetix.speakukrainianandroid.R;

public final class ActivitySubBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. bind casts it to ConstraintLayout, so the
   * NestedScrollView in container is a separate view found beneath it, never the root itself.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnGift;

  @NonNull
  public final MaterialButton btnPrivacy;

  @NonNull
  public final MaterialButton btnSign;

  @NonNull
  public final MaterialButton btnTerms;

  @NonNull
  public final MaterialButton btnValue;

  @NonNull
  public final MaterialCardView cardMonth;

  @NonNull
  public final MaterialCardView cardYear;

  @NonNull
  public final AppCompatCheckBox chMonth;

  @NonNull
  public final AppCompatCheckBox chYear;

  @NonNull
  public final NestedScrollView container;

  /**
   * guideline9 is a ConstraintLayout Guideline, a positioning helper with an id. bind requires it
   * like a drawn view, so a layout lacking it fails to bind.
   */
  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView icGift;

  @NonNull
  public final MaterialTextView materialTextView10;

  @NonNull
  public final MaterialTextView materialTextView11;

  @NonNull
  public final MaterialTextView materialTextView15;

  /**
   * materialTextView151 is a separate view from materialTextView15. The two names differ only in
   * the trailing 1, so edits by id need care.
   */
  @NonNull
  public final MaterialTextView materialTextView151;

  @NonNull
  public final MaterialTextView materialTextView6;

  @NonNull
  public final MaterialTextView monthDesc;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final MaterialTextView restorePurchases;

  @NonNull
  public final MaterialTextView totalPrice;

  @NonNull
  public final MaterialTextView tvEconomy;

  @NonNull
  public final MaterialTextView tvMonth;

  @NonNull
  public final MaterialTextView tvMonthPrice;

  @NonNull
  public final MaterialTextView tvMonthText;

  @NonNull
  public final MaterialTextView tvYear;

  @NonNull
  public final MaterialTextView tvYearPrice;

  @NonNull
  public final MaterialTextView tvYearText;

  @NonNull
  public final MaterialTextView yearDesc;

  /**
   * Thirty-one parameters are taken by position, sixteen of them MaterialTextView. The call in
   * bind must list them in this order, since swapping two of the same type compiles and silently
   * binds a field to the wrong view.
   */
  private ActivitySubBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnGift,
      @NonNull MaterialButton btnPrivacy, @NonNull MaterialButton btnSign,
      @NonNull MaterialButton btnTerms, @NonNull MaterialButton btnValue,
      @NonNull MaterialCardView cardMonth, @NonNull MaterialCardView cardYear,
      @NonNull AppCompatCheckBox chMonth, @NonNull AppCompatCheckBox chYear,
      @NonNull NestedScrollView container, @NonNull Guideline guideline9,
      @NonNull ImageView icBack, @NonNull ImageView icGift,
      @NonNull MaterialTextView materialTextView10, @NonNull MaterialTextView materialTextView11,
      @NonNull MaterialTextView materialTextView15, @NonNull MaterialTextView materialTextView151,
      @NonNull MaterialTextView materialTextView6, @NonNull MaterialTextView monthDesc,
      @NonNull CircularProgressIndicator progress, @NonNull MaterialTextView restorePurchases,
      @NonNull MaterialTextView totalPrice, @NonNull MaterialTextView tvEconomy,
      @NonNull MaterialTextView tvMonth, @NonNull MaterialTextView tvMonthPrice,
      @NonNull MaterialTextView tvMonthText, @NonNull MaterialTextView tvYear,
      @NonNull MaterialTextView tvYearPrice, @NonNull MaterialTextView tvYearText,
      @NonNull MaterialTextView yearDesc) {
    this.rootView = rootView;
    this.btnGift = btnGift;
    this.btnPrivacy = btnPrivacy;
    this.btnSign = btnSign;
    this.btnTerms = btnTerms;
    this.btnValue = btnValue;
    this.cardMonth = cardMonth;
    this.cardYear = cardYear;
    this.chMonth = chMonth;
    this.chYear = chYear;
    this.container = container;
    this.guideline9 = guideline9;
    this.icBack = icBack;
    this.icGift = icGift;
    this.materialTextView10 = materialTextView10;
    this.materialTextView11 = materialTextView11;
    this.materialTextView15 = materialTextView15;
    this.materialTextView151 = materialTextView151;
    this.materialTextView6 = materialTextView6;
    this.monthDesc = monthDesc;
    this.progress = progress;
    this.restorePurchases = restorePurchases;
    this.totalPrice = totalPrice;
    this.tvEconomy = tvEconomy;
    this.tvMonth = tvMonth;
    this.tvMonthPrice = tvMonthPrice;
    this.tvMonthText = tvMonthText;
    this.tvYear = tvYear;
    this.tvYearPrice = tvYearPrice;
    this.tvYearText = tvYearText;
    this.yearDesc = yearDesc;
  }

  /**
   * Returns the ConstraintLayout given to bind. This is the layout's own root even when inflate
   * attached it to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no LayoutParams from a container and stays detached until
    // the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout's root for bind. If it
    // attached here, LayoutInflater would return the parent instead, and bind would search and
    // wrap the parent.
    View root = inflater.inflate(R.layout.activity_sub, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null. It runs before
      // bind, so a bind that throws leaves the inflated tree already attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // The thirty lookups follow the field names in string order. So materialTextView151 is
      // checked after materialTextView15 and before materialTextView6, and if several views are
      // missing the earliest in this order is named.
      id = R.id.btn_gift;
      // Each assignment casts the found view to its declared type. A view at btn_gift that is not
      // a MaterialButton throws ClassCastException rather than taking the missing-view path.
      MaterialButton btnGift = ViewBindings.findChildViewById(rootView, id);
      if (btnGift == null) {
        break missingId;
      }

      id = R.id.btn_privacy;
      MaterialButton btnPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacy == null) {
        break missingId;
      }

      id = R.id.btn_sign;
      MaterialButton btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.btn_terms;
      MaterialButton btnTerms = ViewBindings.findChildViewById(rootView, id);
      if (btnTerms == null) {
        break missingId;
      }

      id = R.id.btn_value;
      MaterialButton btnValue = ViewBindings.findChildViewById(rootView, id);
      if (btnValue == null) {
        break missingId;
      }

      id = R.id.card_month;
      MaterialCardView cardMonth = ViewBindings.findChildViewById(rootView, id);
      if (cardMonth == null) {
        break missingId;
      }

      id = R.id.card_year;
      MaterialCardView cardYear = ViewBindings.findChildViewById(rootView, id);
      if (cardYear == null) {
        break missingId;
      }

      id = R.id.ch_month;
      // Typed as AppCompatCheckBox, so the view at ch_month must be that class or a subclass of
      // it.
      AppCompatCheckBox chMonth = ViewBindings.findChildViewById(rootView, id);
      if (chMonth == null) {
        break missingId;
      }

      id = R.id.ch_year;
      AppCompatCheckBox chYear = ViewBindings.findChildViewById(rootView, id);
      if (chYear == null) {
        break missingId;
      }

      id = R.id.container;
      NestedScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.guideline9;
      Guideline guideline9 = ViewBindings.findChildViewById(rootView, id);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.ic_gift;
      ImageView icGift = ViewBindings.findChildViewById(rootView, id);
      if (icGift == null) {
        break missingId;
      }

      id = R.id.materialTextView10;
      MaterialTextView materialTextView10 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView10 == null) {
        break missingId;
      }

      id = R.id.materialTextView11;
      MaterialTextView materialTextView11 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView11 == null) {
        break missingId;
      }

      id = R.id.materialTextView15;
      MaterialTextView materialTextView15 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView15 == null) {
        break missingId;
      }

      id = R.id.materialTextView151;
      MaterialTextView materialTextView151 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView151 == null) {
        break missingId;
      }

      id = R.id.materialTextView6;
      MaterialTextView materialTextView6 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView6 == null) {
        break missingId;
      }

      id = R.id.month_desc;
      MaterialTextView monthDesc = ViewBindings.findChildViewById(rootView, id);
      if (monthDesc == null) {
        break missingId;
      }

      id = R.id.progress;
      // progress is also an id name on the splash layout. The lookup searches only this root's
      // tree, so the two do not interfere.
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.restore_purchases;
      MaterialTextView restorePurchases = ViewBindings.findChildViewById(rootView, id);
      if (restorePurchases == null) {
        break missingId;
      }

      id = R.id.total_price;
      MaterialTextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.tv_economy;
      MaterialTextView tvEconomy = ViewBindings.findChildViewById(rootView, id);
      if (tvEconomy == null) {
        break missingId;
      }

      id = R.id.tv_month;
      MaterialTextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_month_price;
      MaterialTextView tvMonthPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthPrice == null) {
        break missingId;
      }

      id = R.id.tv_month_text;
      MaterialTextView tvMonthText = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthText == null) {
        break missingId;
      }

      id = R.id.tv_year;
      MaterialTextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.tv_year_price;
      MaterialTextView tvYearPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvYearPrice == null) {
        break missingId;
      }

      id = R.id.tv_year_text;
      MaterialTextView tvYearText = ViewBindings.findChildViewById(rootView, id);
      if (tvYearText == null) {
        break missingId;
      }

      id = R.id.year_desc;
      MaterialTextView yearDesc = ViewBindings.findChildViewById(rootView, id);
      if (yearDesc == null) {
        // This is the last lookup. Passing it means all thirty views exist with their declared
        // types, and only the root cast remains before construction.
        break missingId;
      }

      // The root cast needs a ConstraintLayout. A root of any other type throws ClassCastException
      // here, after all thirty lookups have already succeeded.
      return new ActivitySubBinding((ConstraintLayout) rootView, btnGift, btnPrivacy, btnSign,
          btnTerms, btnValue, cardMonth, cardYear, chMonth, chYear, container, guideline9, icBack,
          icGift, materialTextView10, materialTextView11, materialTextView15, materialTextView151,
          materialTextView6, monthDesc, progress, restorePurchases, totalPrice, tvEconomy, tvMonth,
          tvMonthPrice, tvMonthText, tvYear, tvYearPrice, tvYearText, yearDesc);
    }
    // Example: if year_desc is the only missing view, twenty-nine lookups succeed and id still
    // holds R.id.year_desc, so the message ends in id/year_desc.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so inflate and bind declare nothing. The exception
    // propagates straight to whoever called inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
