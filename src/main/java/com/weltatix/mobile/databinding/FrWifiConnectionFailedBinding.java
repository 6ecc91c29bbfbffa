/*
 * Holds typed references to the views of the fr_wifi_connection_failed layout, plus the binding of
 * an included layout, and provides the static factories that create them. inflate overloads route
 * to ViewDataBinding.inflateInternal and bind overloads to ViewDataBinding.bind, both keyed by
 * R.layout.fr_wifi_connection_failed. DataBindingUtil.getDefaultComponent() is filled in whenever
 * no component is given. The returned object is the concrete subclass, which also keeps the
 * included binding in step with this one.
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

public abstract class FrWifiConnectionFailedBinding extends ViewDataBinding {
  /**
   * Not a View but the binding of the included layout_engine_button layout; its views are reached
   * through that binding's own fields.
   */
  @NonNull
  public final LayoutEngineButtonBinding frWifiAuthRequiredLlScanTicket;

  @NonNull
  public final WifiSettingsComponent frWifiAuthRequiredWifiSettings;

  @NonNull
  public final TButton frWifiConnectionFailedBtnDisconnect;

  @NonNull
  public final ConstraintLayout frWifiConnectionFailedClWifiConnectivity;

  @NonNull
  public final ConstraintLayout frWifiConnectionFailedCvWifiConnectivity;

  @NonNull
  public final ImageView frWifiConnectionFailedIvConnectivityHeader;

  @NonNull
  public final TTextView frWifiConnectionFailedTvConnectivityHeader;

  @NonNull
  public final TTextView frWifiConnectionFailedTvConnectivityInfo;

  /**
   * The included binding arrives already built; the concrete subclass passes 1 for
   * _localFieldCount so that binding can be watched as local field 0.
   */
  public FrWifiConnectionFailedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutEngineButtonBinding frWifiAuthRequiredLlScanTicket,
      WifiSettingsComponent frWifiAuthRequiredWifiSettings,
      TButton frWifiConnectionFailedBtnDisconnect,
      ConstraintLayout frWifiConnectionFailedClWifiConnectivity,
      ConstraintLayout frWifiConnectionFailedCvWifiConnectivity,
      ImageView frWifiConnectionFailedIvConnectivityHeader,
      TTextView frWifiConnectionFailedTvConnectivityHeader,
      TTextView frWifiConnectionFailedTvConnectivityInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frWifiAuthRequiredLlScanTicket = frWifiAuthRequiredLlScanTicket;
    this.frWifiAuthRequiredWifiSettings = frWifiAuthRequiredWifiSettings;
    this.frWifiConnectionFailedBtnDisconnect = frWifiConnectionFailedBtnDisconnect;
    this.frWifiConnectionFailedClWifiConnectivity = frWifiConnectionFailedClWifiConnectivity;
    this.frWifiConnectionFailedCvWifiConnectivity = frWifiConnectionFailedCvWifiConnectivity;
    this.frWifiConnectionFailedIvConnectivityHeader = frWifiConnectionFailedIvConnectivityHeader;
    this.frWifiConnectionFailedTvConnectivityHeader = frWifiConnectionFailedTvConnectivityHeader;
    this.frWifiConnectionFailedTvConnectivityInfo = frWifiConnectionFailedTvConnectivityInfo;
  }

  @NonNull
  public static FrWifiConnectionFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; when attachToRoot is false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrWifiConnectionFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FrWifiConnectionFailedBinding)ViewDataBinding.<FrWifiConnectionFailedBinding>inflateInternal(inflater, R.layout.fr_wifi_connection_failed, root, attachToRoot, component);
  }

  @NonNull
  public static FrWifiConnectionFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrWifiConnectionFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: no parent and attachToRoot false, so the caller must add the returned
    // root to a container.
    return (FrWifiConnectionFailedBinding)ViewDataBinding.<FrWifiConnectionFailedBinding>inflateInternal(inflater, R.layout.fr_wifi_connection_failed, null, false, component);
  }

  public static FrWifiConnectionFailedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrWifiConnectionFailedBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a tree already inflated from fr_wifi_connection_failed rather than inflating one; the
    // layout id decides which binding class maps it.
    return (FrWifiConnectionFailedBinding)bind(component, view, R.layout.fr_wifi_connection_failed);
  }
}
