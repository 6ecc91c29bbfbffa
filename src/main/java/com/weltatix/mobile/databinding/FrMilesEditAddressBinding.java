/*
 * Holds typed, final references to the views of the edit address layout and offers static helpers
 * that produce such a holder. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fr_miles_edit_address, and the bind overloads wrap a view that is already inflated. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent(). The
 * constructor is the only place the view fields are set, so a concrete subclass must find each
 * view and pass it in the declared order.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.profile.util.view.CVCheckBoxControl;
import com.weltatix.mobile.ui.profile.util.view.CVSpinner;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TEdittext;
import com.weltatix.mobile.widget.TTextInput;

public abstract class FrMilesEditAddressBinding extends ViewDataBinding {
  @NonNull
  public final TButton frEditAddressBtnCancel;

  @NonNull
  public final TButton frEditAddressBtnSave;

  @NonNull
  public final CVCheckBoxControl frEditAddressCvCheckBoxAddressType;

  @NonNull
  public final CVSpinner frEditAddressCvsArea;

  @NonNull
  public final CVSpinner frEditAddressCvsCity;

  @NonNull
  public final CVSpinner frEditAddressCvsCountry;

  @NonNull
  public final TEdittext frEditAddressEtAddress;

  @NonNull
  public final TEdittext frEditAddressEtPostCode;

  @NonNull
  public final ImageView frEditAddressIvClose;

  @NonNull
  public final LinearLayout frEditAddressLlButtons;

  @NonNull
  public final TTextInput frEditAddressTiAddress;

  /**
   * Kept under its layout id as it stands, not under a frEditAddress prefix like the other views.
   */
  @NonNull
  public final RelativeLayout relativeLayout3;

  public FrMilesEditAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TButton frEditAddressBtnCancel, TButton frEditAddressBtnSave,
      CVCheckBoxControl frEditAddressCvCheckBoxAddressType, CVSpinner frEditAddressCvsArea,
      CVSpinner frEditAddressCvsCity, CVSpinner frEditAddressCvsCountry,
      TEdittext frEditAddressEtAddress, TEdittext frEditAddressEtPostCode,
      ImageView frEditAddressIvClose, LinearLayout frEditAddressLlButtons,
      TTextInput frEditAddressTiAddress, RelativeLayout relativeLayout3) {
    // _localFieldCount tells the base class how many observable fields to track; the subclass for
    // this layout passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.frEditAddressBtnCancel = frEditAddressBtnCancel;
    this.frEditAddressBtnSave = frEditAddressBtnSave;
    this.frEditAddressCvCheckBoxAddressType = frEditAddressCvCheckBoxAddressType;
    this.frEditAddressCvsArea = frEditAddressCvsArea;
    this.frEditAddressCvsCity = frEditAddressCvsCity;
    this.frEditAddressCvsCountry = frEditAddressCvsCountry;
    this.frEditAddressEtAddress = frEditAddressEtAddress;
    this.frEditAddressEtPostCode = frEditAddressEtPostCode;
    this.frEditAddressIvClose = frEditAddressIvClose;
    this.frEditAddressLlButtons = frEditAddressLlButtons;
    this.frEditAddressTiAddress = frEditAddressTiAddress;
    this.relativeLayout3 = relativeLayout3;
  }

  @NonNull
  public static FrMilesEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated layout is added to root as a child; root may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrMilesEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is not null, it supplies layout parameters for the layout's top view even if
    // attachToRoot is false.
    return ViewDataBinding.<FrMilesEditAddressBinding>inflateInternal(inflater, R.layout.fr_miles_edit_address, root, attachToRoot, component);
  }

  @NonNull
  public static FrMilesEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach the result anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrMilesEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the layout attributes on the layout's top view have no parent to
    // interpret them and are dropped.
    return ViewDataBinding.<FrMilesEditAddressBinding>inflateInternal(inflater, R.layout.fr_miles_edit_address, null, false, component);
  }

  public static FrMilesEditAddressBinding bind(@NonNull View view) {
    // For a view already inflated from fr_miles_edit_address, returns its binding through the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrMilesEditAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (FrMilesEditAddressBinding)bind(component, view, R.layout.fr_miles_edit_address);
  }
}
