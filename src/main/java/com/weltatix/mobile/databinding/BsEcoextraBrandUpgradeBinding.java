/*
 * Declares typed view fields for the bs_ecoextra_brand_upgrade layout on top of the data binding
 * runtime, plus static entry points that inflate or bind that layout. Every inflate and bind
 * overload ends in ViewDataBinding's internal inflate or bind with this layout id. The overloads
 * without a component argument substitute DataBindingUtil's default component. The class is
 * abstract: a subclass finds the views and passes them to the constructor, which lets the base
 * class record the component, root and local field count before storing the views in final fields.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

/**
 * Has no root field of its own; ViewDataBinding keeps the root and returns it from getRoot.
 */
public abstract class BsEcoextraBrandUpgradeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bEcoExtraClDesc;

  /**
   * Typed as GridView, so callers can give it an adapter without casting.
   */
  @NonNull
  public final GridView bsEcoExtraBrandGvBrandDetail;

  @NonNull
  public final TButton bsEcoExtraBtnNegative;

  @NonNull
  public final TButton bsEcoExtraBtnPositive;

  @NonNull
  public final TTextView bsEcoExtraGridTitle1;

  @NonNull
  public final TTextView bsEcoExtraGridTitle2;

  @NonNull
  public final TTextView bsEcoExtraGridTitle3;

  @NonNull
  public final LinearLayout bsEcoExtraLlTitle;

  @NonNull
  public final TTextView bsEcoExtraTvTitle;

  @NonNull
  public final TTextView bsEcoExtraTvTitle1;

  @NonNull
  public final TTextView bsEcoExtraTvTitle2;

  @NonNull
  public final ConstraintLayout bsUnsubscribeDetailClTitle;

  @NonNull
  public final View bsUnsubscribeDetailDivider1;

  @NonNull
  public final View bsUnsubscribeDetailDivider2;

  @NonNull
  public final AppCompatImageView bsUnsubscribeDetailIvClose;

  /**
   * The layout's root also appears here as an ordinary field, filled by the subclass from its root
   * slot.
   */
  @NonNull
  public final RelativeLayout bsUnsubscribeDetailRoot;

  @NonNull
  public final LinearLayout dgRulesLlButtons;

  public BsEcoextraBrandUpgradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bEcoExtraClDesc, GridView bsEcoExtraBrandGvBrandDetail,
      TButton bsEcoExtraBtnNegative, TButton bsEcoExtraBtnPositive,
      TTextView bsEcoExtraGridTitle1, TTextView bsEcoExtraGridTitle2,
      TTextView bsEcoExtraGridTitle3, LinearLayout bsEcoExtraLlTitle,
      TTextView bsEcoExtraTvTitle, TTextView bsEcoExtraTvTitle1, TTextView bsEcoExtraTvTitle2,
      ConstraintLayout bsUnsubscribeDetailClTitle, View bsUnsubscribeDetailDivider1,
      View bsUnsubscribeDetailDivider2, AppCompatImageView bsUnsubscribeDetailIvClose,
      RelativeLayout bsUnsubscribeDetailRoot, LinearLayout dgRulesLlButtons) {
    // The base constructor must run before the fields are set; _localFieldCount sizes its tracking
    // of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.bEcoExtraClDesc = bEcoExtraClDesc;
    this.bsEcoExtraBrandGvBrandDetail = bsEcoExtraBrandGvBrandDetail;
    this.bsEcoExtraBtnNegative = bsEcoExtraBtnNegative;
    this.bsEcoExtraBtnPositive = bsEcoExtraBtnPositive;
    this.bsEcoExtraGridTitle1 = bsEcoExtraGridTitle1;
    this.bsEcoExtraGridTitle2 = bsEcoExtraGridTitle2;
    this.bsEcoExtraGridTitle3 = bsEcoExtraGridTitle3;
    this.bsEcoExtraLlTitle = bsEcoExtraLlTitle;
    this.bsEcoExtraTvTitle = bsEcoExtraTvTitle;
    this.bsEcoExtraTvTitle1 = bsEcoExtraTvTitle1;
    this.bsEcoExtraTvTitle2 = bsEcoExtraTvTitle2;
    this.bsUnsubscribeDetailClTitle = bsUnsubscribeDetailClTitle;
    this.bsUnsubscribeDetailDivider1 = bsUnsubscribeDetailDivider1;
    this.bsUnsubscribeDetailDivider2 = bsUnsubscribeDetailDivider2;
    this.bsUnsubscribeDetailIvClose = bsUnsubscribeDetailIvClose;
    this.bsUnsubscribeDetailRoot = bsUnsubscribeDetailRoot;
    this.dgRulesLlButtons = dgRulesLlButtons;
  }

  @NonNull
  public static BsEcoextraBrandUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Unlike a plain view binding, attachToRoot is passed through unchanged, so attaching is left
    // to the runtime's inflate rather than done by hand.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BsEcoextraBrandUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the runtime which layout to inflate and which binding to build for it;
    // the result is typed as this class through the explicit type argument.
    return ViewDataBinding.<BsEcoextraBrandUpgradeBinding>inflateInternal(inflater, R.layout.bs_ecoextra_brand_upgrade, root, attachToRoot, component);
  }

  @NonNull
  public static BsEcoextraBrandUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and unattached, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BsEcoextraBrandUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BsEcoextraBrandUpgradeBinding>inflateInternal(inflater, R.layout.bs_ecoextra_brand_upgrade, null, false, component);
  }

  public static BsEcoextraBrandUpgradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BsEcoextraBrandUpgradeBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is given the component, the view and this layout id, and its result is cast to
    // this type.
    return (BsEcoextraBrandUpgradeBinding)bind(component, view, R.layout.bs_ecoextra_brand_upgrade);
  }
}
