/*
 * Exposes the twelve views of the item_upgrade_gift_right layout as public final fields and
 * provides factories that inflate the layout or bind to an existing view. There are four
 * RelativeLayouts and eight TTextViews, named in sets of three for end, period, remain and used. A
 * subclass supplies the views through the constructor, which stores each argument in the field of
 * the same name. The factories with no component argument delegate using DataBindingUtil's default
 * component.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

public abstract class ItemUpgradeGiftRightBinding extends ViewDataBinding {
  /**
   * Every field is marked NonNull, so each view must exist in the inflated layout; the
   * implementation takes them by cast from the array that mapBindings fills.
   */
  @NonNull
  public final RelativeLayout itemUpgradeGiftRightRlEnd;

  @NonNull
  public final RelativeLayout itemUpgradeGiftRightRlPeriod;

  @NonNull
  public final RelativeLayout itemUpgradeGiftRightRlRemain;

  @NonNull
  public final RelativeLayout itemUpgradeGiftRightRlUsed;

  @NonNull
  public final TTextView itemUpgradeGiftRightTvEnd;

  @NonNull
  public final TTextView itemUpgradeGiftRightTvEndText;

  @NonNull
  public final TTextView itemUpgradeGiftRightTvPeriod;

  @NonNull
  public final TTextView itemUpgradeGiftRightTvPeriodText;

  @NonNull
  public final TTextView itemUpgradeGiftRightTvRemain;

  @NonNull
  public final TTextView itemUpgradeGiftRightTvRemainText;

  @NonNull
  public final TTextView itemUpgradeGiftRightTvUsed;

  @NonNull
  public final TTextView itemUpgradeGiftRightTvUsedText;

  /**
   * View parameters come in alphabetical field order, not layout order, so a subclass must match
   * each view to its parameter by name; for example TvEnd is the fifth view argument and TvEndText
   * the sixth.
   */
  public ItemUpgradeGiftRightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout itemUpgradeGiftRightRlEnd, RelativeLayout itemUpgradeGiftRightRlPeriod,
      RelativeLayout itemUpgradeGiftRightRlRemain, RelativeLayout itemUpgradeGiftRightRlUsed,
      TTextView itemUpgradeGiftRightTvEnd, TTextView itemUpgradeGiftRightTvEndText,
      TTextView itemUpgradeGiftRightTvPeriod, TTextView itemUpgradeGiftRightTvPeriodText,
      TTextView itemUpgradeGiftRightTvRemain, TTextView itemUpgradeGiftRightTvRemainText,
      TTextView itemUpgradeGiftRightTvUsed, TTextView itemUpgradeGiftRightTvUsedText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemUpgradeGiftRightRlEnd = itemUpgradeGiftRightRlEnd;
    this.itemUpgradeGiftRightRlPeriod = itemUpgradeGiftRightRlPeriod;
    this.itemUpgradeGiftRightRlRemain = itemUpgradeGiftRightRlRemain;
    this.itemUpgradeGiftRightRlUsed = itemUpgradeGiftRightRlUsed;
    this.itemUpgradeGiftRightTvEnd = itemUpgradeGiftRightTvEnd;
    this.itemUpgradeGiftRightTvEndText = itemUpgradeGiftRightTvEndText;
    this.itemUpgradeGiftRightTvPeriod = itemUpgradeGiftRightTvPeriod;
    this.itemUpgradeGiftRightTvPeriodText = itemUpgradeGiftRightTvPeriodText;
    this.itemUpgradeGiftRightTvRemain = itemUpgradeGiftRightTvRemain;
    this.itemUpgradeGiftRightTvRemainText = itemUpgradeGiftRightTvRemainText;
    this.itemUpgradeGiftRightTvUsed = itemUpgradeGiftRightTvUsed;
    this.itemUpgradeGiftRightTvUsedText = itemUpgradeGiftRightTvUsedText;
  }

  @NonNull
  public static ItemUpgradeGiftRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUpgradeGiftRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated view
    // is also added to root.
    return ViewDataBinding.<ItemUpgradeGiftRightBinding>inflateInternal(inflater, R.layout.item_upgrade_gift_right, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUpgradeGiftRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUpgradeGiftRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root's layout_ attributes in the XML have no parent to resolve
    // against, so the container the caller adds the view to decides its size.
    return ViewDataBinding.<ItemUpgradeGiftRightBinding>inflateInternal(inflater, R.layout.item_upgrade_gift_right, null, false, component);
  }

  public static ItemUpgradeGiftRightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUpgradeGiftRightBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_upgrade_gift_right, since bind resolves
    // the binding class from that layout id.
    return (ItemUpgradeGiftRightBinding)bind(component, view, R.layout.item_upgrade_gift_right);
  }
}
