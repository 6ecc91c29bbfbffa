/*
 * Declares the seat-price layout binding: typed fields for ten views, the DGSeatPriceViewModel
 * variable, and static factories that inflate or bind R.layout.dg_seat_price. Every factory routes
 * into ViewDataBinding, which returns the concrete subclass that implements setViewModel. The
 * shorter overloads differ only in supplying DataBindingUtil's default component.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.checkin.domestic.DGSeatPriceViewModel;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

public abstract class DgSeatPriceBinding extends ViewDataBinding {
  @NonNull
  public final TButton dgSeatPriceBtnCancelSeatSelection;

  @NonNull
  public final TButton dgSeatPriceBtnSelectSeat;

  @NonNull
  public final LinearLayout dgSeatPriceLlSeatProperties;

  @NonNull
  public final LinearLayout dgSeatPriceLlSeatPropertiesContainer;

  @NonNull
  public final View dgSeatPriceTransparentBackground;

  @NonNull
  public final TTextView dgSeatPriceTvPassengerName;

  @NonNull
  public final TTextView dgSeatPriceTvSeatNumber;

  @NonNull
  public final TTextView dgSeatPriceTvSeatPrice;

  @NonNull
  public final TTextView dgSeatPriceTvSeatPriceInitial;

  @NonNull
  public final View dgSeatPriceViLine;

  /**
   * Written through the subclass's setViewModel, which also sets a dirty bit and schedules a
   * rebind. Assigning this field directly would change the model without either step.
   */
  @Bindable
  public DGSeatPriceViewModel mViewModel;

  /**
   * Only stores the views handed in by the subclass constructor, matched by position in this
   * parameter list. _localFieldCount tells the base class how many observable fields it must
   * track.
   */
  public DgSeatPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TButton dgSeatPriceBtnCancelSeatSelection, TButton dgSeatPriceBtnSelectSeat,
      LinearLayout dgSeatPriceLlSeatProperties, LinearLayout dgSeatPriceLlSeatPropertiesContainer,
      View dgSeatPriceTransparentBackground, TTextView dgSeatPriceTvPassengerName,
      TTextView dgSeatPriceTvSeatNumber, TTextView dgSeatPriceTvSeatPrice,
      TTextView dgSeatPriceTvSeatPriceInitial, View dgSeatPriceViLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dgSeatPriceBtnCancelSeatSelection = dgSeatPriceBtnCancelSeatSelection;
    this.dgSeatPriceBtnSelectSeat = dgSeatPriceBtnSelectSeat;
    this.dgSeatPriceLlSeatProperties = dgSeatPriceLlSeatProperties;
    this.dgSeatPriceLlSeatPropertiesContainer = dgSeatPriceLlSeatPropertiesContainer;
    this.dgSeatPriceTransparentBackground = dgSeatPriceTransparentBackground;
    this.dgSeatPriceTvPassengerName = dgSeatPriceTvPassengerName;
    this.dgSeatPriceTvSeatNumber = dgSeatPriceTvSeatNumber;
    this.dgSeatPriceTvSeatPrice = dgSeatPriceTvSeatPrice;
    this.dgSeatPriceTvSeatPriceInitial = dgSeatPriceTvSeatPriceInitial;
    this.dgSeatPriceViLine = dgSeatPriceViLine;
  }

  /**
   * Left abstract so the concrete binding can store the model, set its dirty bit and request a
   * rebind.
   */
  public abstract void setViewModel(@Nullable DGSeatPriceViewModel viewModel);

  @Nullable
  public DGSeatPriceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DgSeatPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variants take an explicit binding component. inflateInternal inflates dg_seat_price
   * under the given root and returns the binding created for the new view.
   */
  @NonNull
  @Deprecated
  public static DgSeatPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DgSeatPriceBinding>inflateInternal(inflater, R.layout.dg_seat_price, root, attachToRoot, component);
  }

  @NonNull
  public static DgSeatPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DgSeatPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DgSeatPriceBinding>inflateInternal(inflater, R.layout.dg_seat_price, null, false, component);
  }

  /**
   * Binds a view that is already inflated. The cast relies on that view coming from
   * R.layout.dg_seat_price, which is the layout id handed to the base bind.
   */
  public static DgSeatPriceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DgSeatPriceBinding bind(@NonNull View view, @Nullable Object component) {
    return (DgSeatPriceBinding)bind(component, view, R.layout.dg_seat_price);
  }
}
