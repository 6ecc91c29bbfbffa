/*
 * Declares the typed references for the fr_wifi_auth_required layout. These are two buttons, two
 * ConstraintLayouts, a header image, an info text, a WifiSettingsComponent, and a nested
 * LayoutEngineButtonBinding for an included layout. Static inflate and bind overloads create the
 * binding either by inflating the layout or by attaching to an existing view. The overloads
 * without a component argument supply DataBindingUtil's default component and forward to the
 * deprecated ones.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.wifi.component.WifiSettingsComponent;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

public abstract class FrWifiAuthRequiredBinding extends ViewDataBinding {
  public final TButton frWifiAuthRequiredBtnFlightInformation;

  public final TButton frWifiAuthRequiredBtnSignIn;

  public final ConstraintLayout frWifiAuthRequiredClWifiConnectivity;

  public final ConstraintLayout frWifiAuthRequiredCvWifiConnectivity;

  public final ImageView frWifiAuthRequiredIvConnectivityHeader;

  /**
   * Unlike the other fields, this holds a nested binding rather than a view. Its own views are
   * reached through it, and the implementation treats it as an observed field.
   */
  @Nullable
  public final LayoutEngineButtonBinding frWifiAuthRequiredLlScanTicket;

  public final TTextView frWifiAuthRequiredTvConnectivityInfo;

  public final WifiSettingsComponent frWifiAuthRequiredWifiSettings;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the implementation
   * passes 1, for the included binding.
   */
  public FrWifiAuthRequiredBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TButton frWifiAuthRequiredBtnFlightInformation,
      TButton frWifiAuthRequiredBtnSignIn, ConstraintLayout frWifiAuthRequiredClWifiConnectivity,
      ConstraintLayout frWifiAuthRequiredCvWifiConnectivity,
      ImageView frWifiAuthRequiredIvConnectivityHeader,
      LayoutEngineButtonBinding frWifiAuthRequiredLlScanTicket,
      TTextView frWifiAuthRequiredTvConnectivityInfo,
      WifiSettingsComponent frWifiAuthRequiredWifiSettings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frWifiAuthRequiredBtnFlightInformation = frWifiAuthRequiredBtnFlightInformation;
    this.frWifiAuthRequiredBtnSignIn = frWifiAuthRequiredBtnSignIn;
    this.frWifiAuthRequiredClWifiConnectivity = frWifiAuthRequiredClWifiConnectivity;
    this.frWifiAuthRequiredCvWifiConnectivity = frWifiAuthRequiredCvWifiConnectivity;
    this.frWifiAuthRequiredIvConnectivityHeader = frWifiAuthRequiredIvConnectivityHeader;
    this.frWifiAuthRequiredLlScanTicket = frWifiAuthRequiredLlScanTicket;
    this.frWifiAuthRequiredTvConnectivityInfo = frWifiAuthRequiredTvConnectivityInfo;
    this.frWifiAuthRequiredWifiSettings = frWifiAuthRequiredWifiSettings;
  }

  @NonNull
  public static FrWifiAuthRequiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrWifiAuthRequiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root and attaches only when attachToRoot is true. When root is null, no parent
    // layout params are applied.
    return ViewDataBinding.<FrWifiAuthRequiredBinding>inflateInternal(inflater, R.layout.fr_wifi_auth_required, root, attachToRoot, component);
  }

  @NonNull
  public static FrWifiAuthRequiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrWifiAuthRequiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and never attaches, so the caller must add the returned root view itself.
    return ViewDataBinding.<FrWifiAuthRequiredBinding>inflateInternal(inflater, R.layout.fr_wifi_auth_required, null, false, component);
  }

  public static FrWifiAuthRequiredBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrWifiAuthRequiredBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from fr_wifi_auth_required. The parent bind returns a general
    // binding, which is cast here to this type.
    return (FrWifiAuthRequiredBinding)bind(component, view, R.layout.fr_wifi_auth_required);
  }
}
