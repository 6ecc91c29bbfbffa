/*
 * Abstract data-binding base for the check-in offer list item: it holds seven views of
 * list_checkin_offer_item and one bindable variable, mCheckInOption, of type CheckInRecyclerItem.
 * Callers hand an item to setCheckInOption. ListCheckinOfferItemBindingImpl implements that by
 * storing the item and scheduling a rebind that fills the route text and the click handler. The
 * static inflate and bind overloads all go through ViewDataBinding with that layout id, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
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
import com.weltatix.mobile.ui.reissue.util.model.CheckInRecyclerItem;
import com.weltatix.mobile.widget.AutofitTextView;

public abstract class ListCheckinOfferItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView frReissueImArrow;

  @NonNull
  public final AppCompatImageView frReissueImClockImg;

  @NonNull
  public final LinearLayout frReissueLlArrowHolder;

  @NonNull
  public final LinearLayout frReissueLlClockImg;

  @NonNull
  public final LinearLayout frReissueLlRoot;

  @NonNull
  public final AutofitTextView itemCheckInItemCheckInFromTo;

  @NonNull
  public final AutofitTextView itemCheckInItemTvTitle;

  /**
   * Written by setCheckInOption in the Impl and read by executeBindings; it may be null, in which
   * case the item shows no route text and has no click listener.
   */
  public CheckInRecyclerItem mCheckInOption;

  public ListCheckinOfferItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView frReissueImArrow, AppCompatImageView frReissueImClockImg,
      LinearLayout frReissueLlArrowHolder, LinearLayout frReissueLlClockImg,
      LinearLayout frReissueLlRoot, AutofitTextView itemCheckInItemCheckInFromTo,
      AutofitTextView itemCheckInItemTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frReissueImArrow = frReissueImArrow;
    this.frReissueImClockImg = frReissueImClockImg;
    this.frReissueLlArrowHolder = frReissueLlArrowHolder;
    this.frReissueLlClockImg = frReissueLlClockImg;
    this.frReissueLlRoot = frReissueLlRoot;
    this.itemCheckInItemCheckInFromTo = itemCheckInItemCheckInFromTo;
    this.itemCheckInItemTvTitle = itemCheckInItemTvTitle;
  }

  /**
   * A new item must be set through this method, not the field, because the setter is what marks
   * the binding dirty and requests a rebind.
   */
  public abstract void setCheckInOption(@Nullable CheckInRecyclerItem checkInOption);

  @Nullable
  public CheckInRecyclerItem getCheckInOption() {
    // Returns the last item set, without running any pending bindings.
    return mCheckInOption;
  }

  @NonNull
  public static ListCheckinOfferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListCheckinOfferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is forwarded, so with a non-null root and true the inflated item is added to
    // root.
    return ViewDataBinding.<ListCheckinOfferItemBinding>inflateInternal(inflater, R.layout.list_checkin_offer_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListCheckinOfferItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListCheckinOfferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so parent layout params are not applied to the root.
    return ViewDataBinding.<ListCheckinOfferItemBinding>inflateInternal(inflater, R.layout.list_checkin_offer_item, null, false, component);
  }

  public static ListCheckinOfferItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListCheckinOfferItemBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a list_checkin_offer_item layout for the cast to hold.
    return (ListCheckinOfferItemBinding)bind(component, view, R.layout.list_checkin_offer_item);
  }
}
