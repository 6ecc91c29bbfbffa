/*
 * Typed handle for item_baggage_type_info with nine views: a ConstraintLayout, an
 * AppCompatImageView, three TTextViews and four AutofitTextViews. Its inflate and bind overloads
 * all reach ViewDataBinding helpers keyed by R.layout.item_baggage_type_info, and those helpers
 * create the concrete subclass. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TTextView;

public abstract class ItemBaggageTypeInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemBaggageTypeInfoClOverWeight;

  @NonNull
  public final AppCompatImageView itemBaggageTypeInfoIvOverWeight;

  @NonNull
  public final TTextView itemBaggageTypeInfoTvNameInitials;

  @NonNull
  public final AutofitTextView itemBaggageTypeInfoTvOverWeight;

  @NonNull
  public final AutofitTextView itemBaggageTypeInfoTvPassengerName;

  @NonNull
  public final TTextView itemBaggageTypeInfoTvPurchasedBaggage;

  @NonNull
  public final AutofitTextView itemBaggageTypeInfoTvPurchasedBaggageTitle;

  @NonNull
  public final TTextView itemBaggageTypeInfoTvStandard;

  @NonNull
  public final AutofitTextView itemBaggageTypeInfoTvStandardTitle;

  /**
   * Parameters follow the order of the field names, and subclasses pass views by position. Two
   * AutofitTextViews swapped at a call site would therefore compile and end up in each other's
   * fields.
   */
  public ItemBaggageTypeInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemBaggageTypeInfoClOverWeight,
      AppCompatImageView itemBaggageTypeInfoIvOverWeight,
      TTextView itemBaggageTypeInfoTvNameInitials,
      AutofitTextView itemBaggageTypeInfoTvOverWeight,
      AutofitTextView itemBaggageTypeInfoTvPassengerName,
      TTextView itemBaggageTypeInfoTvPurchasedBaggage,
      AutofitTextView itemBaggageTypeInfoTvPurchasedBaggageTitle,
      TTextView itemBaggageTypeInfoTvStandard,
      AutofitTextView itemBaggageTypeInfoTvStandardTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemBaggageTypeInfoClOverWeight = itemBaggageTypeInfoClOverWeight;
    this.itemBaggageTypeInfoIvOverWeight = itemBaggageTypeInfoIvOverWeight;
    this.itemBaggageTypeInfoTvNameInitials = itemBaggageTypeInfoTvNameInitials;
    this.itemBaggageTypeInfoTvOverWeight = itemBaggageTypeInfoTvOverWeight;
    this.itemBaggageTypeInfoTvPassengerName = itemBaggageTypeInfoTvPassengerName;
    this.itemBaggageTypeInfoTvPurchasedBaggage = itemBaggageTypeInfoTvPurchasedBaggage;
    this.itemBaggageTypeInfoTvPurchasedBaggageTitle = itemBaggageTypeInfoTvPurchasedBaggageTitle;
    this.itemBaggageTypeInfoTvStandard = itemBaggageTypeInfoTvStandard;
    this.itemBaggageTypeInfoTvStandardTitle = itemBaggageTypeInfoTvStandardTitle;
  }

  /**
   * Forwards to the overload below with the default component; root and attachToRoot pass through
   * unchanged.
   */
  @NonNull
  public static ItemBaggageTypeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBaggageTypeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBaggageTypeInfoBinding>inflateInternal(inflater, R.layout.item_baggage_type_info, root, attachToRoot, component);
  }

  /**
   * No parent and no attaching, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ItemBaggageTypeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBaggageTypeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBaggageTypeInfoBinding>inflateInternal(inflater, R.layout.item_baggage_type_info, null, false, component);
  }

  /**
   * For a view already inflated from item_baggage_type_info. The cast in the overload below holds
   * only if the helper built a binding for that layout id.
   */
  public static ItemBaggageTypeInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBaggageTypeInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBaggageTypeInfoBinding)bind(component, view, R.layout.item_baggage_type_info);
  }
}
