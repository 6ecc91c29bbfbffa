/*
 * Abstract data-binding class for item_irr_emd_info that holds an ImageView and a TTextView in
 * final fields set by the constructor. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id. The overloads
 * without a component argument use DataBindingUtil's default component.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

public abstract class ItemIrrEmdInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemIrrEmdIvInfo;

  @NonNull
  public final TTextView itemIrrEmdTvInfoDescription;

  /**
   * The two views are stored in argument order, while the root, component and local field count go
   * to ViewDataBinding unchanged.
   */
  public ItemIrrEmdInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemIrrEmdIvInfo, TTextView itemIrrEmdTvInfoDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemIrrEmdIvInfo = itemIrrEmdIvInfo;
    this.itemIrrEmdTvInfoDescription = itemIrrEmdTvInfoDescription;
  }

  @NonNull
  public static ItemIrrEmdInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIrrEmdInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters during inflation and receives the view only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemIrrEmdInfoBinding>inflateInternal(inflater, R.layout.item_irr_emd_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIrrEmdInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIrrEmdInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: the parent is null and attachToRoot is false, so no container layout
    // parameters are applied.
    return ViewDataBinding.<ItemIrrEmdInfoBinding>inflateInternal(inflater, R.layout.item_irr_emd_info, null, false, component);
  }

  public static ItemIrrEmdInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIrrEmdInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from item_irr_emd_info, since the layout id passed here selects the
    // binding returned.
    return (ItemIrrEmdInfoBinding)bind(component, view, R.layout.item_irr_emd_info);
  }
}
