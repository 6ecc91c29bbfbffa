/*
 * Holds typed, final references to the views of the flight row layout
 * list_adapter_reissue_seat_option_flight. These are an order label, departure code, city and
 * time, arrival code, city and time, a departure airport container and one image. The inflate and
 * bind overloads all resolve that one layout id through ViewDataBinding, filling in
 * DataBindingUtil.getDefaultComponent() where no component is given.
 * ListAdapterReissueSeatOptionFlightBindingImpl finds the views and hands them to the constructor.
 * With no binding variables, callers write texts onto the fields themselves.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

public abstract class ListAdapterReissueSeatOptionFlightBinding extends ViewDataBinding {
  /**
   * In the subclass's id table this image takes index 6, between the departure views at 3 to 5 and
   * the arrival views at 7 to 9.
   */
  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final LinearLayout itemSeatOptionFlightLlDepartureAirportRoot;

  @NonNull
  public final TTextView itemSeatOptionFlightTvArrivalAirportCode;

  @NonNull
  public final TTextView itemSeatOptionFlightTvArrivalCity;

  @NonNull
  public final TTextView itemSeatOptionFlightTvArrivalTime;

  @NonNull
  public final TTextView itemSeatOptionFlightTvDepartureAirportCode;

  @NonNull
  public final TTextView itemSeatOptionFlightTvDepartureCity;

  @NonNull
  public final TTextView itemSeatOptionFlightTvDepartureTime;

  @NonNull
  public final TTextView itemSeatOptionFlightTvOrder;

  /**
   * Views come in this class's field order, while the subclass reads them from table indices. For
   * example, imageView2 is taken from index 6 and itemSeatOptionFlightTvOrder from index 1, so
   * both sides must change together.
   */
  public ListAdapterReissueSeatOptionFlightBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imageView2,
      LinearLayout itemSeatOptionFlightLlDepartureAirportRoot,
      TTextView itemSeatOptionFlightTvArrivalAirportCode,
      TTextView itemSeatOptionFlightTvArrivalCity,
      TTextView itemSeatOptionFlightTvArrivalTime,
      TTextView itemSeatOptionFlightTvDepartureAirportCode,
      TTextView itemSeatOptionFlightTvDepartureCity,
      TTextView itemSeatOptionFlightTvDepartureTime, TTextView itemSeatOptionFlightTvOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView2 = imageView2;
    this.itemSeatOptionFlightLlDepartureAirportRoot = itemSeatOptionFlightLlDepartureAirportRoot;
    this.itemSeatOptionFlightTvArrivalAirportCode = itemSeatOptionFlightTvArrivalAirportCode;
    this.itemSeatOptionFlightTvArrivalCity = itemSeatOptionFlightTvArrivalCity;
    this.itemSeatOptionFlightTvArrivalTime = itemSeatOptionFlightTvArrivalTime;
    this.itemSeatOptionFlightTvDepartureAirportCode = itemSeatOptionFlightTvDepartureAirportCode;
    this.itemSeatOptionFlightTvDepartureCity = itemSeatOptionFlightTvDepartureCity;
    this.itemSeatOptionFlightTvDepartureTime = itemSeatOptionFlightTvDepartureTime;
    this.itemSeatOptionFlightTvOrder = itemSeatOptionFlightTvOrder;
  }

  /**
   * Same as the four-argument form with the default component. For a RecyclerView row, pass the
   * parent and false, since the recycler attaches the view itself.
   */
  @NonNull
  public static ListAdapterReissueSeatOptionFlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_adapter_reissue_seat_option_flight, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ListAdapterReissueSeatOptionFlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root lets the root view's layout parameters be resolved even when attachToRoot is
    // false.
    return ViewDataBinding.<ListAdapterReissueSeatOptionFlightBinding>inflateInternal(inflater, R.layout.list_adapter_reissue_seat_option_flight, root, attachToRoot, component);
  }

  /**
   * No parent is used, so the root view's layout_width and layout_height have nothing to resolve
   * against at inflation.
   */
  @NonNull
  public static ListAdapterReissueSeatOptionFlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_adapter_reissue_seat_option_flight, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListAdapterReissueSeatOptionFlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListAdapterReissueSeatOptionFlightBinding>inflateInternal(inflater, R.layout.list_adapter_reissue_seat_option_flight, null, false, component);
  }

  /**
   * For a view already inflated from this layout, using the default component.
   */
  public static ListAdapterReissueSeatOptionFlightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ListAdapterReissueSeatOptionFlightBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the layout id maps to a subclass of this type.
    return (ListAdapterReissueSeatOptionFlightBinding)bind(component, view, R.layout.list_adapter_reissue_seat_option_flight);
  }
}
