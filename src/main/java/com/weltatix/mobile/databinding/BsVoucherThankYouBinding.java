/*
 * Exposes the views of the bs_voucher_thank_you layout as public final fields: a toolbar title
 * row, a banner with title and description texts, a block with short and full name texts,
 * remaining and remaining-count texts, a flight header with an arrow and a RecyclerView of
 * flights, and an info row with a close button. The static inflate and bind methods pass the
 * layout id to the ViewDataBinding base, which creates the concrete binding whose constructor
 * fills every field. Overloads without a component argument supply DataBindingUtil's default
 * component and forward to the deprecated ones that accept it.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

public abstract class BsVoucherThankYouBinding extends ViewDataBinding {
  @NonNull
  public final TButton frVoucherThankYouBtnClose;

  /**
   * This is one of three ConstraintLayout sections numbered 1 to 3. Each is a separate view, so
   * its visibility can be changed as a unit.
   */
  @NonNull
  public final ConstraintLayout frVoucherThankYouClRoot1;

  @NonNull
  public final ConstraintLayout frVoucherThankYouClRoot2;

  @NonNull
  public final ConstraintLayout frVoucherThankYouClRoot3;

  @NonNull
  public final ConstraintLayout frVoucherThankYouClThankYou;

  /**
   * Declared as plain View, so only base View methods are available on it without a cast.
   * frVoucherUpgradeDivider is declared the same way.
   */
  @NonNull
  public final View frVoucherThankYouDivider;

  @NonNull
  public final AppCompatImageView frVoucherThankYouIvArrow;

  @NonNull
  public final AppCompatImageView frVoucherThankYouIvInfo;

  @NonNull
  public final LinearLayout frVoucherThankYouLlBanner;

  @NonNull
  public final LinearLayout frVoucherThankYouLlFlightInfo;

  @NonNull
  public final LinearLayout frVoucherThankYouLlPerson;

  @NonNull
  public final LinearLayout frVoucherThankYouLlRightInfo;

  @NonNull
  public final RelativeLayout frVoucherThankYouRlTitle;

  @NonNull
  public final RelativeLayout frVoucherThankYouRlTopInfo;

  /**
   * This binding sets no adapter on the flight list, so the code that owns the binding must supply
   * one before any rows appear.
   */
  @NonNull
  public final RecyclerView frVoucherThankYouRvFlights;

  @NonNull
  public final TTextView frVoucherThankYouTvCompletedDesc;

  @NonNull
  public final TTextView frVoucherThankYouTvCompletedTitle;

  @NonNull
  public final TTextView frVoucherThankYouTvFullName;

  @NonNull
  public final TTextView frVoucherThankYouTvInfo;

  @NonNull
  public final TTextView frVoucherThankYouTvShortName;

  @NonNull
  public final TTextView frVoucherThankYouTvToolbarTitle;

  @NonNull
  public final TTextView frVoucherThankYouTvUpgradedFlightTitle;

  @NonNull
  public final View frVoucherUpgradeDivider;

  @NonNull
  public final TTextView frVoucherUpgradeTvRemaining;

  @NonNull
  public final TTextView frVoucherUpgradeTvRemainingCount;

  /**
   * Parameters arrive in alphabetical order of field name, with frVoucherThankYou names before
   * frVoucherUpgrade names, and the concrete subclass must cast its slots in exactly this order.
   * Swapping two same-typed arguments, such as two TTextViews, would still compile but would wire
   * the wrong view to a field.
   */
  public BsVoucherThankYouBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TButton frVoucherThankYouBtnClose, ConstraintLayout frVoucherThankYouClRoot1,
      ConstraintLayout frVoucherThankYouClRoot2, ConstraintLayout frVoucherThankYouClRoot3,
      ConstraintLayout frVoucherThankYouClThankYou, View frVoucherThankYouDivider,
      AppCompatImageView frVoucherThankYouIvArrow, AppCompatImageView frVoucherThankYouIvInfo,
      LinearLayout frVoucherThankYouLlBanner, LinearLayout frVoucherThankYouLlFlightInfo,
      LinearLayout frVoucherThankYouLlPerson, LinearLayout frVoucherThankYouLlRightInfo,
      RelativeLayout frVoucherThankYouRlTitle, RelativeLayout frVoucherThankYouRlTopInfo,
      RecyclerView frVoucherThankYouRvFlights, TTextView frVoucherThankYouTvCompletedDesc,
      TTextView frVoucherThankYouTvCompletedTitle, TTextView frVoucherThankYouTvFullName,
      TTextView frVoucherThankYouTvInfo, TTextView frVoucherThankYouTvShortName,
      TTextView frVoucherThankYouTvToolbarTitle, TTextView frVoucherThankYouTvUpgradedFlightTitle,
      View frVoucherUpgradeDivider, TTextView frVoucherUpgradeTvRemaining,
      TTextView frVoucherUpgradeTvRemainingCount) {
    // The local field count is handed to the base class before any field is assigned, so the base
    // is set up for observable tracking first.
    super(_bindingComponent, _root, _localFieldCount);
    this.frVoucherThankYouBtnClose = frVoucherThankYouBtnClose;
    this.frVoucherThankYouClRoot1 = frVoucherThankYouClRoot1;
    this.frVoucherThankYouClRoot2 = frVoucherThankYouClRoot2;
    this.frVoucherThankYouClRoot3 = frVoucherThankYouClRoot3;
    this.frVoucherThankYouClThankYou = frVoucherThankYouClThankYou;
    this.frVoucherThankYouDivider = frVoucherThankYouDivider;
    this.frVoucherThankYouIvArrow = frVoucherThankYouIvArrow;
    this.frVoucherThankYouIvInfo = frVoucherThankYouIvInfo;
    this.frVoucherThankYouLlBanner = frVoucherThankYouLlBanner;
    this.frVoucherThankYouLlFlightInfo = frVoucherThankYouLlFlightInfo;
    this.frVoucherThankYouLlPerson = frVoucherThankYouLlPerson;
    this.frVoucherThankYouLlRightInfo = frVoucherThankYouLlRightInfo;
    this.frVoucherThankYouRlTitle = frVoucherThankYouRlTitle;
    this.frVoucherThankYouRlTopInfo = frVoucherThankYouRlTopInfo;
    this.frVoucherThankYouRvFlights = frVoucherThankYouRvFlights;
    this.frVoucherThankYouTvCompletedDesc = frVoucherThankYouTvCompletedDesc;
    this.frVoucherThankYouTvCompletedTitle = frVoucherThankYouTvCompletedTitle;
    this.frVoucherThankYouTvFullName = frVoucherThankYouTvFullName;
    this.frVoucherThankYouTvInfo = frVoucherThankYouTvInfo;
    this.frVoucherThankYouTvShortName = frVoucherThankYouTvShortName;
    this.frVoucherThankYouTvToolbarTitle = frVoucherThankYouTvToolbarTitle;
    this.frVoucherThankYouTvUpgradedFlightTitle = frVoucherThankYouTvUpgradedFlightTitle;
    this.frVoucherUpgradeDivider = frVoucherUpgradeDivider;
    this.frVoucherUpgradeTvRemaining = frVoucherUpgradeTvRemaining;
    this.frVoucherUpgradeTvRemainingCount = frVoucherUpgradeTvRemainingCount;
  }

  @NonNull
  public static BsVoucherThankYouBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a view tree with no parent, and the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BsVoucherThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the layout's root gets no layout parameters from a container at
    // inflation time.
    return ViewDataBinding.<BsVoucherThankYouBinding>inflateInternal(inflater, R.layout.bs_voucher_thank_you, null, false, component);
  }

  @NonNull
  public static BsVoucherThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the parent only supplies layout parameters and
    // the returned root stays unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BsVoucherThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BsVoucherThankYouBinding>inflateInternal(inflater, R.layout.bs_voucher_thank_you, root, attachToRoot, component);
  }

  @NonNull
  public static BsVoucherThankYouBinding bind(@NonNull View view) {
    // The view must be the root inflated from bs_voucher_thank_you, because the deprecated
    // overload casts the base result to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BsVoucherThankYouBinding bind(@NonNull View view, @Nullable Object component) {
    return (BsVoucherThankYouBinding)bind(component, view, R.layout.bs_voucher_thank_you);
  }
}
