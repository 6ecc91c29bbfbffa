/*
 * Declares the abstract binding for the seat item layout: it holds the bindable
 * PassengerSeatItemViewModel and twelve view references, among them layouts, a RecyclerView for
 * package items and several text views, each fixed once in the constructor. The static inflate and
 * bind methods create or attach an instance for R.layout.item_ancillary_passenger_seat. The
 * overloads without a component pass DataBindingUtil's default component. Writing the model into
 * views is left to the implementing subclass through setPassengerSeatViewModel.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.util.seat.viewmodel.PassengerSeatItemViewModel;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TTextView;

public abstract class ItemAncillaryPassengerSeatBinding extends ViewDataBinding {
  /**
   * Public and bindable; getPassengerSeatViewModel reads it directly, so implementations of the
   * setter must store the model here.
   */
  @Bindable
  public PassengerSeatItemViewModel mPassengerSeatViewModel;

  public final ConstraintLayout seatItemClParent;

  public final ConstraintLayout seatItemClSeatPackageTotalPrice;

  public final ConstraintLayout seatItemContent;

  public final LinearLayout seatItemContentLlPropertiesContainer;

  public final RecyclerView seatItemContentRvPackageItems;

  public final AutofitTextView seatItemContentTvFullName;

  public final AutofitTextView seatItemContentTvPackageInfo;

  public final TTextView seatItemContentTvShortName;

  public final CardView seatItemCvContainer;

  public final TTextView seatItemDescriptionText;

  public final TTextView seatItemTvTotalPrice;

  public final TTextView seatItemTvTotalPriceLabel;

  /**
   * Any subclass has to pass all twelve views in exactly this parameter order; swapping two of the
   * same type would bind the wrong view without any type error.
   */
  public ItemAncillaryPassengerSeatBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout seatItemClParent,
      ConstraintLayout seatItemClSeatPackageTotalPrice, ConstraintLayout seatItemContent,
      LinearLayout seatItemContentLlPropertiesContainer,
      RecyclerView seatItemContentRvPackageItems, AutofitTextView seatItemContentTvFullName,
      AutofitTextView seatItemContentTvPackageInfo, TTextView seatItemContentTvShortName,
      CardView seatItemCvContainer, TTextView seatItemDescriptionText,
      TTextView seatItemTvTotalPrice, TTextView seatItemTvTotalPriceLabel) {
    // _localFieldCount tells the base class how many observable fields this binding may track.
    super(_bindingComponent, _root, _localFieldCount);
    this.seatItemClParent = seatItemClParent;
    this.seatItemClSeatPackageTotalPrice = seatItemClSeatPackageTotalPrice;
    this.seatItemContent = seatItemContent;
    this.seatItemContentLlPropertiesContainer = seatItemContentLlPropertiesContainer;
    this.seatItemContentRvPackageItems = seatItemContentRvPackageItems;
    this.seatItemContentTvFullName = seatItemContentTvFullName;
    this.seatItemContentTvPackageInfo = seatItemContentTvPackageInfo;
    this.seatItemContentTvShortName = seatItemContentTvShortName;
    this.seatItemCvContainer = seatItemCvContainer;
    this.seatItemDescriptionText = seatItemDescriptionText;
    this.seatItemTvTotalPrice = seatItemTvTotalPrice;
    this.seatItemTvTotalPriceLabel = seatItemTvTotalPriceLabel;
  }

  /**
   * Implementations decide how a null model is shown and must schedule a rebind so the views pick
   * up the change.
   */
  public abstract void setPassengerSeatViewModel(@Nullable PassengerSeatItemViewModel PassengerSeatViewModel);

  @Nullable
  public PassengerSeatItemViewModel getPassengerSeatViewModel() {
    return mPassengerSeatViewModel;
  }

  /**
   * Uses the default data binding component and then follows the deprecated overload's path.
   */
  @NonNull
  public static ItemAncillaryPassengerSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAncillaryPassengerSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the seat layout under root, adding it to root only when attachToRoot is true.
    return ViewDataBinding.<ItemAncillaryPassengerSeatBinding>inflateInternal(inflater, R.layout.item_ancillary_passenger_seat, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAncillaryPassengerSeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAncillaryPassengerSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so layout params from a parent are not
    // applied and the caller adds the view itself.
    return ViewDataBinding.<ItemAncillaryPassengerSeatBinding>inflateInternal(inflater, R.layout.item_ancillary_passenger_seat, null, false, component);
  }

  public static ItemAncillaryPassengerSeatBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAncillaryPassengerSeatBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this binding type for the seat layout.
    return (ItemAncillaryPassengerSeatBinding)bind(component, view, R.layout.item_ancillary_passenger_seat);
  }
}
