/*
 * Declares typed references to five views of the fr_booking_ideal_bank layout, one of them the
 * binding object of its included price-and-continue layout, plus static inflate and bind entry
 * points for that layout. The constructor only stores what a subclass passes in, and each factory
 * path ends in ViewDataBinding.inflateInternal or bind with the same layout id.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;

public abstract class FrBookingIdealBankBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout frIdealBankLlBankList;

  /**
   * Held as a binding rather than a view, so callers reach the included layout's own views through
   * this object.
   */
  @NonNull
  public final LayoutBottomPriceAndContinueBinding frIdealBankLlBottom;

  @NonNull
  public final ScrollView frIdealBankSvScroll;

  @NonNull
  public final TButton frPaymentBtnFreePromo;

  @NonNull
  public final LinearLayout frPaymentLlFreePromo;

  /**
   * Arguments are stored as given with no null check, although the fields are marked NonNull;
   * _localFieldCount goes to the parent, which sizes its table of observed fields from it.
   */
  public FrBookingIdealBankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout frIdealBankLlBankList, LayoutBottomPriceAndContinueBinding frIdealBankLlBottom,
      ScrollView frIdealBankSvScroll, TButton frPaymentBtnFreePromo,
      LinearLayout frPaymentLlFreePromo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frIdealBankLlBankList = frIdealBankLlBankList;
    this.frIdealBankLlBottom = frIdealBankLlBottom;
    this.frIdealBankSvScroll = frIdealBankSvScroll;
    this.frPaymentBtnFreePromo = frPaymentBtnFreePromo;
    this.frPaymentLlFreePromo = frPaymentLlFreePromo;
  }

  @NonNull
  public static FrBookingIdealBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrBookingIdealBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated views are added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<FrBookingIdealBankBinding>inflateInternal(inflater, R.layout.fr_booking_ideal_bank, root, attachToRoot, component);
  }

  @NonNull
  public static FrBookingIdealBankBinding inflate(@NonNull LayoutInflater inflater) {
    // No-parent form: the overload below passes null and false, so the root view gets no layout
    // params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrBookingIdealBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FrBookingIdealBankBinding>inflateInternal(inflater, R.layout.fr_booking_ideal_bank, null, false, component);
  }

  public static FrBookingIdealBankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrBookingIdealBankBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fr_booking_ideal_bank.
    return (FrBookingIdealBankBinding)bind(component, view, R.layout.fr_booking_ideal_bank);
  }
}
