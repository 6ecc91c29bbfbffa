/*
 * Holds typed references to the views of the fr_wifi_connected layout and offers the static entry
 * points that create them. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fr_wifi_connected, and each bind overload ends in ViewDataBinding.bind with the same
 * id. Either way the library returns a concrete subclass whose constructor fills the final fields.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent(), so callers
 * only choose between inflating a new tree and wrapping an existing one.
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

public abstract class FrWifiConnectedBinding extends ViewDataBinding {
  @NonNull
  public final WifiSettingsComponent frWifiAuthRequiredWifiSettings;

  @NonNull
  public final TButton frWifiConnectedDisconnectBtnDisconnect;

  @NonNull
  public final ConstraintLayout frWifiConnectedDisconnectClWifiConnectivity;

  @NonNull
  public final ConstraintLayout frWifiConnectedDisconnectCvWifiConnectivity;

  @NonNull
  public final ImageView frWifiConnectedDisconnectIvConnectivityHeader;

  @NonNull
  public final TTextView frWifiConnectedDisconnectTvConnectivityHeader;

  @NonNull
  public final TTextView frWifiConnectedDisconnectTvConnectivityInfo;

  /**
   * Every view parameter is stored once in a final field and never reassigned, so callers can keep
   * the references for the binding's lifetime. _localFieldCount tells the base class how many
   * observed fields to track. Parameters follow field-name order, not the order of slots in the
   * mapped view array.
   */
  public FrWifiConnectedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WifiSettingsComponent frWifiAuthRequiredWifiSettings,
      TButton frWifiConnectedDisconnectBtnDisconnect,
      ConstraintLayout frWifiConnectedDisconnectClWifiConnectivity,
      ConstraintLayout frWifiConnectedDisconnectCvWifiConnectivity,
      ImageView frWifiConnectedDisconnectIvConnectivityHeader,
      TTextView frWifiConnectedDisconnectTvConnectivityHeader,
      TTextView frWifiConnectedDisconnectTvConnectivityInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frWifiAuthRequiredWifiSettings = frWifiAuthRequiredWifiSettings;
    this.frWifiConnectedDisconnectBtnDisconnect = frWifiConnectedDisconnectBtnDisconnect;
    this.frWifiConnectedDisconnectClWifiConnectivity = frWifiConnectedDisconnectClWifiConnectivity;
    this.frWifiConnectedDisconnectCvWifiConnectivity = frWifiConnectedDisconnectCvWifiConnectivity;
    this.frWifiConnectedDisconnectIvConnectivityHeader = frWifiConnectedDisconnectIvConnectivityHeader;
    this.frWifiConnectedDisconnectTvConnectivityHeader = frWifiConnectedDisconnectTvConnectivityHeader;
    this.frWifiConnectedDisconnectTvConnectivityInfo = frWifiConnectedDisconnectTvConnectivityInfo;
  }

  @NonNull
  public static FrWifiConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; root supplies layout params and, when attachToRoot is
    // true, also becomes the parent of the inflated tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrWifiConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FrWifiConnectedBinding)ViewDataBinding.<FrWifiConnectedBinding>inflateInternal(inflater, R.layout.fr_wifi_connected, root, attachToRoot, component);
  }

  @NonNull
  public static FrWifiConnectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrWifiConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and the
    // caller must add it to a container.
    return (FrWifiConnectedBinding)ViewDataBinding.<FrWifiConnectedBinding>inflateInternal(inflater, R.layout.fr_wifi_connected, null, false, component);
  }

  public static FrWifiConnectedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrWifiConnectedBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps an already inflated view instead of inflating a new one; view should be the root of a
    // tree inflated from fr_wifi_connected, because that layout id selects which binding class is
    // built.
    return (FrWifiConnectedBinding)bind(component, view, R.layout.fr_wifi_connected);
  }
}
