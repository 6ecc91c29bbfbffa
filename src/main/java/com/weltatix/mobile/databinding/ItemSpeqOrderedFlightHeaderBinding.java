/*
 * Gives typed, non-null access to the views of the item_speq_ordered_flight_header layout and
 * holds the flight header model whose values a concrete subclass copies into them. Callers get an
 * instance from one of the static inflate methods, which inflate the layout resource, or from
 * bind, which attaches to a view that already holds that layout. Both paths go through
 * ViewDataBinding with the default binding component unless one is passed. After that,
 * setFlightViewModel supplies the data and schedules the pass that fills the date and airport
 * views.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.util.flight.viewmodel.OrderedSpeqFlightHeaderViewModel;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TTextView;
import com.weltatix.mobile.widget.flightdate.TFlightDateView;

public abstract class ItemSpeqOrderedFlightHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemHeaderClArrivalInfo;

  @NonNull
  public final ConstraintLayout itemHeaderClDateInfo;

  @NonNull
  public final ConstraintLayout itemHeaderClDepartureInfo;

  @NonNull
  public final ConstraintLayout itemHeaderClFlightDetailInfo;

  @NonNull
  public final ConstraintLayout itemHeaderClFlightInfo;

  @NonNull
  public final View itemHeaderDivider;

  @NonNull
  public final TFlightDateView itemHeaderFdvDate;

  @NonNull
  public final ConstraintLayout itemHeaderFlightInfo;

  @NonNull
  public final ImageView itemHeaderIvFlightInfo;

  @NonNull
  public final AppCompatImageView itemHeaderIvPlane;

  @NonNull
  public final TTextView itemHeaderTvArrival;

  @NonNull
  public final AutofitTextView itemHeaderTvArrivalAirport;

  @NonNull
  public final AutofitTextView itemHeaderTvArrivalCode;

  @NonNull
  public final AutofitTextView itemHeaderTvDepartureCode;

  @NonNull
  public final TTextView itemHeaderTvFrom;

  @NonNull
  public final AutofitTextView itemHeaderTvFromAirport;

  /**
   * A plain assignment to this field schedules nothing; the views only change once a setter marks
   * the binding dirty and requests a rebind.
   */
  @Bindable
  public OrderedSpeqFlightHeaderViewModel mFlightViewModel;

  /**
   * Each view argument is stored unchanged in the matching final field, so callers must pass them
   * in exactly this order; _localFieldCount is the number of observable fields the binding tracks.
   */
  public ItemSpeqOrderedFlightHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout itemHeaderClArrivalInfo,
      ConstraintLayout itemHeaderClDateInfo, ConstraintLayout itemHeaderClDepartureInfo,
      ConstraintLayout itemHeaderClFlightDetailInfo, ConstraintLayout itemHeaderClFlightInfo,
      View itemHeaderDivider, TFlightDateView itemHeaderFdvDate,
      ConstraintLayout itemHeaderFlightInfo, ImageView itemHeaderIvFlightInfo,
      AppCompatImageView itemHeaderIvPlane, TTextView itemHeaderTvArrival,
      AutofitTextView itemHeaderTvArrivalAirport, AutofitTextView itemHeaderTvArrivalCode,
      AutofitTextView itemHeaderTvDepartureCode, TTextView itemHeaderTvFrom,
      AutofitTextView itemHeaderTvFromAirport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemHeaderClArrivalInfo = itemHeaderClArrivalInfo;
    this.itemHeaderClDateInfo = itemHeaderClDateInfo;
    this.itemHeaderClDepartureInfo = itemHeaderClDepartureInfo;
    this.itemHeaderClFlightDetailInfo = itemHeaderClFlightDetailInfo;
    this.itemHeaderClFlightInfo = itemHeaderClFlightInfo;
    this.itemHeaderDivider = itemHeaderDivider;
    this.itemHeaderFdvDate = itemHeaderFdvDate;
    this.itemHeaderFlightInfo = itemHeaderFlightInfo;
    this.itemHeaderIvFlightInfo = itemHeaderIvFlightInfo;
    this.itemHeaderIvPlane = itemHeaderIvPlane;
    this.itemHeaderTvArrival = itemHeaderTvArrival;
    this.itemHeaderTvArrivalAirport = itemHeaderTvArrivalAirport;
    this.itemHeaderTvArrivalCode = itemHeaderTvArrivalCode;
    this.itemHeaderTvDepartureCode = itemHeaderTvDepartureCode;
    this.itemHeaderTvFrom = itemHeaderTvFrom;
    this.itemHeaderTvFromAirport = itemHeaderTvFromAirport;
  }

  /**
   * The implementation stores the model, marks it dirty and requests a rebind; null is accepted
   * and clears the bound date and text values.
   */
  public abstract void setFlightViewModel(@Nullable OrderedSpeqFlightHeaderViewModel flightViewModel);

  /**
   * Returns whatever was last stored, possibly null, without starting any binding work.
   */
  @Nullable
  public OrderedSpeqFlightHeaderViewModel getFlightViewModel() {
    return mFlightViewModel;
  }

  /**
   * With a non-null root the inflated view takes root's layout params and is added to root only
   * when attachToRoot is true; uses the app-wide default binding component.
   */
  @NonNull
  public static ItemSpeqOrderedFlightHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as above but with an explicit component; inflateInternal inflates the layout resource and
   * returns it typed as this binding.
   */
  @Deprecated
  @NonNull
  public static ItemSpeqOrderedFlightHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSpeqOrderedFlightHeaderBinding>inflateInternal(inflater, com.weltatix.mobile.R.layout.item_speq_ordered_flight_header, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view gets no layout params from a container and is
   * attached nowhere.
   */
  @NonNull
  public static ItemSpeqOrderedFlightHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSpeqOrderedFlightHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSpeqOrderedFlightHeaderBinding>inflateInternal(inflater, com.weltatix.mobile.R.layout.item_speq_ordered_flight_header, null, false, component);
  }

  /**
   * Expects view to be the root of an already inflated item_speq_ordered_flight_header hierarchy.
   */
  public static ItemSpeqOrderedFlightHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Obtains the binding from ViewDataBinding.bind for this layout id and casts the result to this
   * type.
   */
  @Deprecated
  public static ItemSpeqOrderedFlightHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemSpeqOrderedFlightHeaderBinding)bind(component, view, com.weltatix.mobile.R.layout.item_speq_ordered_flight_header);
  }
}
