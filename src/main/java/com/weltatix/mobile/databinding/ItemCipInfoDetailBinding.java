/*
 * Holds the views and the single `PassengerCipVm` variable of the `item_cip_info_detail` layout:
 * three `TTextView` references, for the price, the name initials and the passenger name. Callers
 * get an instance through the static `inflate` or `bind` entry points. The overloads without a
 * component pass `DataBindingUtil.getDefaultComponent()` to the deprecated overloads, which hand
 * the layout id to `ViewDataBinding.inflateInternal` or `bind`. The subclass
 * `ItemCipInfoDetailBindingImpl` implements `setPassengerCipViewModel` and writes the model's
 * strings into the three views.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.util.cip.viewmodel.PassengerCipVm;
import com.weltatix.mobile.widget.TTextView;

public abstract class ItemCipInfoDetailBinding extends ViewDataBinding {

  public final TTextView itemCipTvCipPrice;

  public final TTextView itemCipTvNameInitials;

  public final TTextView itemCipTvPassengerName;

  /**
   * Holds the last model given to `setPassengerCipViewModel` and stays null until that call. The
   * getter reads it, and the subclass's `executeBindings` reads it when it fills the text views.
   */
  public PassengerCipVm mPassengerCipViewModel;

  /**
   * The subclass passes in the three views after mapping the layout's root, so these fields are
   * final and never reassigned. `_localFieldCount` goes straight to `ViewDataBinding`.
   */
  public ItemCipInfoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TTextView itemCipTvCipPrice, TTextView itemCipTvNameInitials, TTextView itemCipTvPassengerName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCipTvCipPrice = itemCipTvCipPrice;
    this.itemCipTvNameInitials = itemCipTvNameInitials;
    this.itemCipTvPassengerName = itemCipTvPassengerName;
  }

  /**
   * The implementation stores the model, marks it dirty and requests a rebind. A null model makes
   * the next binding pass write null strings to all three text views.
   */
  public abstract void setPassengerCipViewModel(@Nullable PassengerCipVm passengerCipViewModel);

  @Nullable
  public PassengerCipVm getPassengerCipViewModel() {
    return mPassengerCipViewModel;
  }

  @NonNull
  public static ItemCipInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemCipInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates `R.layout.item_cip_info_detail`, uses `root` for layout parameters and attaches to
    // it only when `attachToRoot` is true, and returns the binding typed as this class.
    return ViewDataBinding.<ItemCipInfoDetailBinding>inflateInternal(inflater, R.layout.item_cip_info_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCipInfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemCipInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attach set to false, the inflated view has no parent, and the caller
    // must add it to a view hierarchy.
    return ViewDataBinding.<ItemCipInfoDetailBinding>inflateInternal(inflater, R.layout.item_cip_info_detail, null, false, component);
  }

  public static ItemCipInfoDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemCipInfoDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the view was inflated from `item_cip_info_detail`, because the lookup
    // uses that layout id to pick the binding class.
    return (ItemCipInfoDetailBinding)bind(component, view, R.layout.item_cip_info_detail);
  }
}
