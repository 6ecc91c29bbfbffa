/*
 * Declares typed, public references to seven views of the item_additional_services_selection
 * layout, along with static entry points that produce a binding for it. Every inflate and bind
 * overload ends in ViewDataBinding, through either inflateInternal or bind with the layout id, and
 * the library supplies a concrete subclass whose constructor fills these fields. Overloads without
 * a component argument pass DataBindingUtil.getDefaultComponent(); those that take one are
 * deprecated and accept it as a plain Object.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

public abstract class ItemAdditionalServicesSelectionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemAdditionalServicesClParent;

  @NonNull
  public final ImageView itemAdditionalServicesInfo;

  @NonNull
  public final ImageView itemAdditionalServicesIvImage;

  @NonNull
  public final AppCompatImageView itemAdditionalServicesIvStatus;

  @NonNull
  public final TTextView itemAdditionalServicesTvPrice;

  @NonNull
  public final TTextView itemAdditionalServicesTvPriceNotIncludedInTotal;

  @NonNull
  public final TTextView itemAdditionalServicesTvTitle;

  /**
   * Called by the concrete subclass with views it has already resolved. The first three arguments
   * go to ViewDataBinding unchanged, and the views are stored without checks.
   */
  public ItemAdditionalServicesSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout itemAdditionalServicesClParent,
      ImageView itemAdditionalServicesInfo, ImageView itemAdditionalServicesIvImage,
      AppCompatImageView itemAdditionalServicesIvStatus, TTextView itemAdditionalServicesTvPrice,
      TTextView itemAdditionalServicesTvPriceNotIncludedInTotal,
      TTextView itemAdditionalServicesTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemAdditionalServicesClParent = itemAdditionalServicesClParent;
    this.itemAdditionalServicesInfo = itemAdditionalServicesInfo;
    this.itemAdditionalServicesIvImage = itemAdditionalServicesIvImage;
    this.itemAdditionalServicesIvStatus = itemAdditionalServicesIvStatus;
    this.itemAdditionalServicesTvPrice = itemAdditionalServicesTvPrice;
    this.itemAdditionalServicesTvPriceNotIncludedInTotal = itemAdditionalServicesTvPriceNotIncludedInTotal;
    this.itemAdditionalServicesTvTitle = itemAdditionalServicesTvTitle;
  }

  @NonNull
  public static ItemAdditionalServicesSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the default component, so both paths inflate the
    // same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAdditionalServicesSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands the layout id to the library, which inflates the layout and builds the binding for it.
    // The root and attach flag are passed through as given.
    return ViewDataBinding.<ItemAdditionalServicesSelectionBinding>inflateInternal(inflater, R.layout.item_additional_services_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAdditionalServicesSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAdditionalServicesSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the parented overload with a null root and no attaching, so the caller must add
    // getRoot() to a hierarchy itself.
    return ViewDataBinding.<ItemAdditionalServicesSelectionBinding>inflateInternal(inflater, R.layout.item_additional_services_selection, null, false, component);
  }

  /**
   * Wraps a view that already exists instead of inflating; the view must come from this layout.
   */
  public static ItemAdditionalServicesSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAdditionalServicesSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library map the view to its binding, and the cast narrows the general
    // ViewDataBinding it returns.
    return (ItemAdditionalServicesSelectionBinding)bind(component, view, R.layout.item_additional_services_selection);
  }
}
