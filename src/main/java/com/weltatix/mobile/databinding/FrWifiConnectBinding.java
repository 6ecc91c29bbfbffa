/*
 * Declares the typed references for the fr_wifi_connect layout and the static factories that
 * produce the binding. The references are a WifiSettingsComponent, a connect button, two
 * ConstraintLayouts and two text views. Inflate overloads build the binding from the layout
 * resource, and bind overloads attach it to a view already inflated from that layout. Each
 * overload without a component argument supplies DataBindingUtil's default component before
 * forwarding.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.wifi.component.WifiSettingsComponent;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

public abstract class FrWifiConnectBinding extends ViewDataBinding {
  /**
   * Filled from the view whose id in this layout is frWifiAuthRequired_WifiSettings.
   */
  public final WifiSettingsComponent frWifiAuthRequiredWifiSettings;

  public final TButton frWifiConnectBtnConnect;

  public final ConstraintLayout frWifiConnectClWifiConnectivity;

  public final ConstraintLayout frWifiConnectCvWifiConnectivity;

  public final TTextView frWifiConnectTvConnectivityHeader;

  public final TTextView frWifiConnectTvConnectivityInfo;

  /**
   * Only stores the references. The implementation passes them already cast from its bindings
   * array, and passes 0 for the local field count since nothing is observed.
   */
  public FrWifiConnectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WifiSettingsComponent frWifiAuthRequiredWifiSettings, TButton frWifiConnectBtnConnect,
      ConstraintLayout frWifiConnectClWifiConnectivity,
      ConstraintLayout frWifiConnectCvWifiConnectivity,
      TTextView frWifiConnectTvConnectivityHeader, TTextView frWifiConnectTvConnectivityInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frWifiAuthRequiredWifiSettings = frWifiAuthRequiredWifiSettings;
    this.frWifiConnectBtnConnect = frWifiConnectBtnConnect;
    this.frWifiConnectClWifiConnectivity = frWifiConnectClWifiConnectivity;
    this.frWifiConnectCvWifiConnectivity = frWifiConnectCvWifiConnectivity;
    this.frWifiConnectTvConnectivityHeader = frWifiConnectTvConnectivityHeader;
    this.frWifiConnectTvConnectivityInfo = frWifiConnectTvConnectivityInfo;
  }

  @NonNull
  public static FrWifiConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrWifiConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true. With a null root, the view is inflated
    // without parent layout params.
    return ViewDataBinding.<FrWifiConnectBinding>inflateInternal(inflater, R.layout.fr_wifi_connect, root, attachToRoot, component);
  }

  @NonNull
  public static FrWifiConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrWifiConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<FrWifiConnectBinding>inflateInternal(inflater, R.layout.fr_wifi_connect, null, false, component);
  }

  public static FrWifiConnectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrWifiConnectBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding that the parent bind returns for this layout to this type.
    return (FrWifiConnectBinding)bind(component, view, R.layout.fr_wifi_connect);
  }
}
