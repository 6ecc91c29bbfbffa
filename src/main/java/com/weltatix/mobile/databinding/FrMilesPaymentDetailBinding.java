/*
 * Gives typed access to the views of the miles payment detail layout. Going by the field types, it
 * holds a flight RecyclerView, two RadioButtons, a CVPromoLayout, a nested binding and several
 * text views. A subclass finds the views and passes them to the constructor, which stores each in
 * a final field. The inflate methods create the tree from R.layout.fr_miles_payment_detail, and
 * bind wraps an existing tree. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.booking.view.CVPromoLayout;
import com.weltatix.mobile.widget.TTextView;

/**
 * Abstract because this class only stores views; a ViewDataBinding subclass supplies the rebinding
 * logic.
 */
public abstract class FrMilesPaymentDetailBinding extends ViewDataBinding {
  /**
   * Fields whose names start with frDashboard or frFlightSearch are set by the constructor just
   * like the rest, and belong to this layout's binding.
   */
  @NonNull
  public final ImageView frDashboardImPassenger;

  @NonNull
  public final RelativeLayout frFlightSearchLlMiles;

  @NonNull
  public final TTextView frFlightSearchTvCardType;

  @NonNull
  public final TTextView frFlightSearchTvTotalMiles;

  @NonNull
  public final LinearLayout frMilesPaymentDetailLlMoneyHolder;

  @NonNull
  public final LinearLayout frMilesPaymentDetailLlMoneyPrice;

  /**
   * Typed as CVPromoLayout, so that view's own methods can be called without a cast.
   */
  @NonNull
  public final CVPromoLayout frMilesPaymentDetailLlPromoCode;

  /**
   * Holds a LayoutBottomPriceAndContinueBinding object rather than a view, so the views under it
   * are reached through that object instead of through this class.
   */
  @NonNull
  public final LayoutBottomPriceAndContinueBinding frMilesPaymentDetailLlTaxLayout;

  /**
   * Two separate RadioButton fields. This class sets no checked state on them, so which one is
   * checked is left to the layout or to callers.
   */
  @NonNull
  public final RadioButton frMilesPaymentDetailRbMiles;

  @NonNull
  public final RadioButton frMilesPaymentDetailRbMoney;

  @NonNull
  public final RelativeLayout frMilesPaymentDetailRlMiles;

  @NonNull
  public final RelativeLayout frMilesPaymentDetailRlMilesHolder;

  /**
   * Held only as a RecyclerView; this class sets no adapter on it.
   */
  @NonNull
  public final RecyclerView frMilesPaymentDetailRvFlights;

  @NonNull
  public final TTextView frMilesPaymentDetailTvMiles;

  @NonNull
  public final TTextView frMilesPaymentDetailTvMilesWarning;

  @NonNull
  public final TTextView frMilesPaymentDetailTvMoneyAndMiles;

  @NonNull
  public final TTextView frMilesPaymentDetailTvMoneyWarning;

  @NonNull
  public final TTextView frMilesPaymentDetailTvPassengerCount;

  @NonNull
  public final TTextView frMilesPaymentDetailTvPassengerTitle;

  @NonNull
  public final TTextView frMilesPaymentDetailTvPayMile;

  @NonNull
  public final TTextView frMilesPaymentDetailTvPayMoney;

  @NonNull
  public final TTextView frMilesPaymentDetailTvTotalPrice;

  /**
   * Parameter order follows the field order. Several parameters share a type: eleven are
   * TTextView, three RelativeLayout, two LinearLayout and two RadioButton. A swapped argument of
   * the same type therefore compiles but binds the wrong view.
   */
  public FrMilesPaymentDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView frDashboardImPassenger, RelativeLayout frFlightSearchLlMiles,
      TTextView frFlightSearchTvCardType, TTextView frFlightSearchTvTotalMiles,
      LinearLayout frMilesPaymentDetailLlMoneyHolder, LinearLayout frMilesPaymentDetailLlMoneyPrice,
      CVPromoLayout frMilesPaymentDetailLlPromoCode,
      LayoutBottomPriceAndContinueBinding frMilesPaymentDetailLlTaxLayout,
      RadioButton frMilesPaymentDetailRbMiles, RadioButton frMilesPaymentDetailRbMoney,
      RelativeLayout frMilesPaymentDetailRlMiles, RelativeLayout frMilesPaymentDetailRlMilesHolder,
      RecyclerView frMilesPaymentDetailRvFlights, TTextView frMilesPaymentDetailTvMiles,
      TTextView frMilesPaymentDetailTvMilesWarning, TTextView frMilesPaymentDetailTvMoneyAndMiles,
      TTextView frMilesPaymentDetailTvMoneyWarning, TTextView frMilesPaymentDetailTvPassengerCount,
      TTextView frMilesPaymentDetailTvPassengerTitle, TTextView frMilesPaymentDetailTvPayMile,
      TTextView frMilesPaymentDetailTvPayMoney, TTextView frMilesPaymentDetailTvTotalPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frDashboardImPassenger = frDashboardImPassenger;
    this.frFlightSearchLlMiles = frFlightSearchLlMiles;
    this.frFlightSearchTvCardType = frFlightSearchTvCardType;
    this.frFlightSearchTvTotalMiles = frFlightSearchTvTotalMiles;
    this.frMilesPaymentDetailLlMoneyHolder = frMilesPaymentDetailLlMoneyHolder;
    this.frMilesPaymentDetailLlMoneyPrice = frMilesPaymentDetailLlMoneyPrice;
    this.frMilesPaymentDetailLlPromoCode = frMilesPaymentDetailLlPromoCode;
    this.frMilesPaymentDetailLlTaxLayout = frMilesPaymentDetailLlTaxLayout;
    this.frMilesPaymentDetailRbMiles = frMilesPaymentDetailRbMiles;
    this.frMilesPaymentDetailRbMoney = frMilesPaymentDetailRbMoney;
    this.frMilesPaymentDetailRlMiles = frMilesPaymentDetailRlMiles;
    this.frMilesPaymentDetailRlMilesHolder = frMilesPaymentDetailRlMilesHolder;
    this.frMilesPaymentDetailRvFlights = frMilesPaymentDetailRvFlights;
    this.frMilesPaymentDetailTvMiles = frMilesPaymentDetailTvMiles;
    this.frMilesPaymentDetailTvMilesWarning = frMilesPaymentDetailTvMilesWarning;
    this.frMilesPaymentDetailTvMoneyAndMiles = frMilesPaymentDetailTvMoneyAndMiles;
    this.frMilesPaymentDetailTvMoneyWarning = frMilesPaymentDetailTvMoneyWarning;
    this.frMilesPaymentDetailTvPassengerCount = frMilesPaymentDetailTvPassengerCount;
    this.frMilesPaymentDetailTvPassengerTitle = frMilesPaymentDetailTvPassengerTitle;
    this.frMilesPaymentDetailTvPayMile = frMilesPaymentDetailTvPayMile;
    this.frMilesPaymentDetailTvPayMoney = frMilesPaymentDetailTvPayMoney;
    this.frMilesPaymentDetailTvTotalPrice = frMilesPaymentDetailTvTotalPrice;
  }

  /**
   * Inflates with the default component. attachToRoot decides whether the new tree is added to
   * root or only takes its layout parameters.
   */
  @NonNull
  public static FrMilesPaymentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both inflate paths pass R.layout.fr_miles_payment_detail to inflateInternal, here and in the
   * two-argument variant.
   */
  @NonNull
  @Deprecated
  public static FrMilesPaymentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrMilesPaymentDetailBinding>inflateInternal(inflater, R.layout.fr_miles_payment_detail, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the root gets no container layout parameters until it is added to one.
   */
  @NonNull
  public static FrMilesPaymentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the four-argument inflate with a null parent and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static FrMilesPaymentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FrMilesPaymentDetailBinding>inflateInternal(inflater, R.layout.fr_miles_payment_detail, null, false, component);
  }

  /**
   * Wraps an already inflated view using the default component instead of creating a new tree.
   */
  public static FrMilesPaymentDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to ViewDataBinding.bind with this layout's id and casts the result to this type.
   */
  @Deprecated
  public static FrMilesPaymentDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FrMilesPaymentDetailBinding)bind(component, view, R.layout.fr_miles_payment_detail);
  }
}
