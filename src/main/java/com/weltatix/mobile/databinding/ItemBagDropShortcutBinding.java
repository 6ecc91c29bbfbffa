/*
 * Typed handle for the item_bag_drop_shortcut layout that holds its LottieAnimationView and two
 * TTextViews, so callers reach them as fields. Every inflate and bind overload ends in a
 * ViewDataBinding helper given R.layout.item_bag_drop_shortcut, and that helper builds the
 * concrete subclass. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and forward the other arguments unchanged.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

public abstract class ItemBagDropShortcutBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView itemBagDropShortcutImg;

  @NonNull
  public final TTextView itemBagDropShortcutTvHeader;

  @NonNull
  public final TTextView itemBagDropShortcutTvInfo;

  /**
   * The three views are stored exactly as the subclass passes them, and _localFieldCount is handed
   * up to the base class unchanged.
   */
  public ItemBagDropShortcutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView itemBagDropShortcutImg, TTextView itemBagDropShortcutTvHeader,
      TTextView itemBagDropShortcutTvInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemBagDropShortcutImg = itemBagDropShortcutImg;
    this.itemBagDropShortcutTvHeader = itemBagDropShortcutTvHeader;
    this.itemBagDropShortcutTvInfo = itemBagDropShortcutTvInfo;
  }

  @NonNull
  public static ItemBagDropShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBagDropShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBagDropShortcutBinding>inflateInternal(inflater, R.layout.item_bag_drop_shortcut, root, attachToRoot, component);
  }

  /**
   * Inflates with a null root and attachToRoot false, so the caller must add getRoot() to a
   * container itself.
   */
  @NonNull
  public static ItemBagDropShortcutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBagDropShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBagDropShortcutBinding>inflateInternal(inflater, R.layout.item_bag_drop_shortcut, null, false, component);
  }

  /**
   * Meant for a view already inflated from item_bag_drop_shortcut. The cast in the overload below
   * holds only if the helper built a binding for that layout id.
   */
  public static ItemBagDropShortcutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBagDropShortcutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBagDropShortcutBinding)bind(component, view, R.layout.item_bag_drop_shortcut);
  }
}
