/*
 * Holds typed references to the views of the fr_wifi_flight_information_required layout and
 * supplies the static factories that create them. inflate overloads end in
 * ViewDataBinding.inflateInternal and bind overloads in ViewDataBinding.bind, each keyed by
 * R.layout.fr_wifi_flight_information_required. DataBindingUtil.getDefaultComponent() is passed
 * whenever no component is given. The concrete subclass maps the tree once and hands each view to
 * the constructor, so every field stays fixed for the binding's lifetime.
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
import com.weltatix.mobile.widget.TEdittext;
import com.weltatix.mobile.widget.TTextInput;

public abstract class FrWifiFlightInformationRequiredBinding extends ViewDataBinding {
  /**
   * Field names follow the view ids, so the frMilesTransactionMissingMiles prefix comes from ids
   * that the id table shows inside this layout.
   */
  @NonNull
  public final TEdittext frMilesTransactionMissingMilesEtSeatNo;

  @NonNull
  public final TEdittext frMilesTransactionMissingMilesEtTicketSurname;

  /**
   * In the concrete subclass's id table each TTextInput id sits one slot before the TEdittext of
   * the same suffix, e.g. tiSeatNo at 6 and etSeatNo at 7.
   */
  @NonNull
  public final TTextInput frMilesTransactionMissingMilesTiSeatNo;

  @NonNull
  public final TTextInput frMilesTransactionMissingMilesTiTicketSurname;

  @NonNull
  public final TButton frWifiFlightInformationRequiredBtnConnect;

  @NonNull
  public final ConstraintLayout frWifiFlightInformationRequiredClWifiConnectivity;

  @NonNull
  public final ConstraintLayout frWifiFlightInformationRequiredCvWifiConnectivity;

  @NonNull
  public final TEdittext frWifiFlightInformationRequiredEtFlightNumber;

  @NonNull
  public final TTextInput frWifiFlightInformationRequiredTiFlightNumber;

  @NonNull
  public final WifiSettingsComponent frWifiFlightInformationRequiredWifiSettings;

  /**
   * Parameters follow field-name order, not slot order, so the concrete subclass passes slots in a
   * scattered order; each value is stored once in its final field.
   */
  public FrWifiFlightInformationRequiredBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TEdittext frMilesTransactionMissingMilesEtSeatNo,
      TEdittext frMilesTransactionMissingMilesEtTicketSurname,
      TTextInput frMilesTransactionMissingMilesTiSeatNo,
      TTextInput frMilesTransactionMissingMilesTiTicketSurname,
      TButton frWifiFlightInformationRequiredBtnConnect,
      ConstraintLayout frWifiFlightInformationRequiredClWifiConnectivity,
      ConstraintLayout frWifiFlightInformationRequiredCvWifiConnectivity,
      TEdittext frWifiFlightInformationRequiredEtFlightNumber,
      TTextInput frWifiFlightInformationRequiredTiFlightNumber,
      WifiSettingsComponent frWifiFlightInformationRequiredWifiSettings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frMilesTransactionMissingMilesEtSeatNo = frMilesTransactionMissingMilesEtSeatNo;
    this.frMilesTransactionMissingMilesEtTicketSurname = frMilesTransactionMissingMilesEtTicketSurname;
    this.frMilesTransactionMissingMilesTiSeatNo = frMilesTransactionMissingMilesTiSeatNo;
    this.frMilesTransactionMissingMilesTiTicketSurname = frMilesTransactionMissingMilesTiTicketSurname;
    this.frWifiFlightInformationRequiredBtnConnect = frWifiFlightInformationRequiredBtnConnect;
    this.frWifiFlightInformationRequiredClWifiConnectivity = frWifiFlightInformationRequiredClWifiConnectivity;
    this.frWifiFlightInformationRequiredCvWifiConnectivity = frWifiFlightInformationRequiredCvWifiConnectivity;
    this.frWifiFlightInformationRequiredEtFlightNumber = frWifiFlightInformationRequiredEtFlightNumber;
    this.frWifiFlightInformationRequiredTiFlightNumber = frWifiFlightInformationRequiredTiFlightNumber;
    this.frWifiFlightInformationRequiredWifiSettings = frWifiFlightInformationRequiredWifiSettings;
  }

  @NonNull
  public static FrWifiFlightInformationRequiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; root provides layout params and becomes the parent only
    // when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrWifiFlightInformationRequiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FrWifiFlightInformationRequiredBinding)ViewDataBinding.<FrWifiFlightInformationRequiredBinding>inflateInternal(inflater, R.layout.fr_wifi_flight_information_required, root, attachToRoot, component);
  }

  @NonNull
  public static FrWifiFlightInformationRequiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrWifiFlightInformationRequiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the returned root is detached and the caller must
    // attach it.
    return (FrWifiFlightInformationRequiredBinding)ViewDataBinding.<FrWifiFlightInformationRequiredBinding>inflateInternal(inflater, R.layout.fr_wifi_flight_information_required, null, false, component);
  }

  public static FrWifiFlightInformationRequiredBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrWifiFlightInformationRequiredBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Maps an existing tree inflated from fr_wifi_flight_information_required instead of inflating
    // a new one.
    return (FrWifiFlightInformationRequiredBinding)bind(component, view, R.layout.fr_wifi_flight_information_required);
  }
}
