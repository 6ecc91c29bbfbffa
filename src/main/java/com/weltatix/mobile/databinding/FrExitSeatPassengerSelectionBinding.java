/*
 * Exposes the views of the fr_exit_seat_passenger_selection layout, including two nested layout
 * bindings, and offers static factories that inflate that layout or bind to an already inflated
 * tree. Views inside the nested layouts are reached through those two binding fields rather than
 * through direct view references. Each factory without a component argument forwards with
 * DataBindingUtil.getDefaultComponent(), so every path uses the same layout resource.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.PackageOffersView;
import com.weltatix.mobile.widget.TTextView;
import com.weltatix.mobile.widget.flightdate.TFlightDateView;

public abstract class FrExitSeatPassengerSelectionBinding extends ViewDataBinding {
  /**
   * A binding of an included layout, not a view; use its getRoot() or its own fields to reach the
   * views inside it.
   */
  @NonNull
  public final LayoutBottomPriceAndContinueBinding frManageBookingClBottom;

  @NonNull
  public final TFlightDateView frPassengerSelectionFdvFlightDate;

  @NonNull
  public final FrameLayout frPassengerSelectionFlDescription;

  /**
   * Also a nested binding; the concrete subclass forwards invalidation, pending checks and the
   * lifecycle owner to it along with the other nested binding.
   */
  @NonNull
  public final ItemSeatFlightManageWarningBinding frPassengerSelectionInclSeatRefund;

  /**
   * A plain ListView; it shows rows only through an adapter set by the caller.
   */
  @NonNull
  public final ListView frPassengerSelectionLvPassenger;

  /**
   * A custom view stored as is; nothing here configures it.
   */
  @NonNull
  public final PackageOffersView frPassengerSelectionPackageOfferView;

  @NonNull
  public final RelativeLayout frPassengerSelectionRlFlight;

  @NonNull
  public final TTextView frPassengerSelectionTvArrivalAirportCode;

  @NonNull
  public final AutofitTextView frPassengerSelectionTvArrivalAirportName;

  @NonNull
  public final TTextView frPassengerSelectionTvDepartureAirportCode;

  @NonNull
  public final AutofitTextView frPassengerSelectionTvDepartureAirportName;

  /**
   * The field keeps its layout id name even though the id prefix differs from the other passenger
   * selection ids.
   */
  @NonNull
  public final LinearLayout frReissueFlightDetailLlInformationHost;

  /**
   * Named after its layout id as it stands.
   */
  @NonNull
  public final ImageView imageView2;

  /**
   * Thirteen views and bindings are stored in argument order. A subclass must keep this exact
   * order, because two arguments of the same type, such as the TTextView codes or the
   * AutofitTextView names, would compile when swapped but bind the wrong view.
   */
  public FrExitSeatPassengerSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutBottomPriceAndContinueBinding frManageBookingClBottom,
      TFlightDateView frPassengerSelectionFdvFlightDate, FrameLayout frPassengerSelectionFlDescription,
      ItemSeatFlightManageWarningBinding frPassengerSelectionInclSeatRefund, ListView frPassengerSelectionLvPassenger,
      PackageOffersView frPassengerSelectionPackageOfferView, RelativeLayout frPassengerSelectionRlFlight,
      TTextView frPassengerSelectionTvArrivalAirportCode, AutofitTextView frPassengerSelectionTvArrivalAirportName,
      TTextView frPassengerSelectionTvDepartureAirportCode, AutofitTextView frPassengerSelectionTvDepartureAirportName,
      LinearLayout frReissueFlightDetailLlInformationHost, ImageView imageView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frManageBookingClBottom = frManageBookingClBottom;
    this.frPassengerSelectionFdvFlightDate = frPassengerSelectionFdvFlightDate;
    this.frPassengerSelectionFlDescription = frPassengerSelectionFlDescription;
    this.frPassengerSelectionInclSeatRefund = frPassengerSelectionInclSeatRefund;
    this.frPassengerSelectionLvPassenger = frPassengerSelectionLvPassenger;
    this.frPassengerSelectionPackageOfferView = frPassengerSelectionPackageOfferView;
    this.frPassengerSelectionRlFlight = frPassengerSelectionRlFlight;
    this.frPassengerSelectionTvArrivalAirportCode = frPassengerSelectionTvArrivalAirportCode;
    this.frPassengerSelectionTvArrivalAirportName = frPassengerSelectionTvArrivalAirportName;
    this.frPassengerSelectionTvDepartureAirportCode = frPassengerSelectionTvDepartureAirportCode;
    this.frPassengerSelectionTvDepartureAirportName = frPassengerSelectionTvDepartureAirportName;
    this.frReissueFlightDetailLlInformationHost = frReissueFlightDetailLlInformationHost;
    this.imageView2 = imageView2;
  }

  @NonNull
  public static FrExitSeatPassengerSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrExitSeatPassengerSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root supplies layout params for the inflated tree, and attachToRoot decides whether the
    // tree is also added to it.
    return ViewDataBinding.<FrExitSeatPassengerSelectionBinding>inflateInternal(inflater, R.layout.fr_exit_seat_passenger_selection, root, attachToRoot, component);
  }

  @NonNull
  public static FrExitSeatPassengerSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrExitSeatPassengerSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the result is detached; the caller must add getRoot() to a
    // container.
    return ViewDataBinding.<FrExitSeatPassengerSelectionBinding>inflateInternal(inflater, R.layout.fr_exit_seat_passenger_selection, null, false, component);
  }

  public static FrExitSeatPassengerSelectionBinding bind(@NonNull View view) {
    // Forwards with the default component to the deprecated overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrExitSeatPassengerSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from fr_exit_seat_passenger_selection and casts the looked-up
    // binding to this type.
    return (FrExitSeatPassengerSelectionBinding)bind(component, view, R.layout.fr_exit_seat_passenger_selection);
  }
}
