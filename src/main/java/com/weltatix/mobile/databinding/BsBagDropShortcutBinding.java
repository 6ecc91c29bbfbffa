/*
 * Holds typed references to the views of the bs_bag_drop_shortcut layout and provides static
 * factories that either inflate that layout or attach to a view that is already inflated. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.bs_bag_drop_shortcut, and
 * every bind overload ends in ViewDataBinding.bind with the same id. When the caller gives no
 * component, both pass DataBindingUtil.getDefaultComponent(). A concrete subclass fills the final
 * fields once, through the constructor, so callers read views straight from the fields instead of
 * looking them up by id.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;
import com.weltatix.mobile.widget.indicator.CirclePageIndicatorViewPager2;

public abstract class BsBagDropShortcutBinding extends ViewDataBinding {
  @NonNull
  public final TButton bsBagDropShortcutBtnClose;

  /**
   * The layout's root view; the subclass takes it from slot 0 of its mapped views, the slot that
   * is never assigned to a child id.
   */
  @NonNull
  public final ConstraintLayout bsBagDropShortcutClRoot;

  @NonNull
  public final ConstraintLayout bsBagDropShortcutClTitle;

  @NonNull
  public final CirclePageIndicatorViewPager2 bsBagDropShortcutIndicator;

  @NonNull
  public final AppCompatImageView bsBagDropShortcutIvTitle;

  @NonNull
  public final LinearLayout bsBagDropShortcutLlNavigation;

  @NonNull
  public final TTextView bsBagDropShortcutTvTitle;

  /**
   * The pager whose pages the indicator field below is meant to track; this class only holds the
   * two references and does not link them.
   */
  @NonNull
  public final ViewPager2 bsBagDropShortcutViewPager;

  /**
   * Hands the component, root and local field count to ViewDataBinding, then stores each view.
   * Argument order must match the order in which the subclass casts its mapped slots, or views
   * land in the wrong fields.
   */
  public BsBagDropShortcutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TButton bsBagDropShortcutBtnClose, ConstraintLayout bsBagDropShortcutClRoot,
      ConstraintLayout bsBagDropShortcutClTitle,
      CirclePageIndicatorViewPager2 bsBagDropShortcutIndicator,
      AppCompatImageView bsBagDropShortcutIvTitle, LinearLayout bsBagDropShortcutLlNavigation,
      TTextView bsBagDropShortcutTvTitle, ViewPager2 bsBagDropShortcutViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bsBagDropShortcutBtnClose = bsBagDropShortcutBtnClose;
    this.bsBagDropShortcutClRoot = bsBagDropShortcutClRoot;
    this.bsBagDropShortcutClTitle = bsBagDropShortcutClTitle;
    this.bsBagDropShortcutIndicator = bsBagDropShortcutIndicator;
    this.bsBagDropShortcutIvTitle = bsBagDropShortcutIvTitle;
    this.bsBagDropShortcutLlNavigation = bsBagDropShortcutLlNavigation;
    this.bsBagDropShortcutTvTitle = bsBagDropShortcutTvTitle;
    this.bsBagDropShortcutViewPager = bsBagDropShortcutViewPager;
  }

  @NonNull
  public static BsBagDropShortcutBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with a null parent and attachToRoot
    // false, so the caller must add the returned root to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BsBagDropShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, no parent layout params are applied and the inflated view stays
    // detached.
    return ViewDataBinding.<BsBagDropShortcutBinding>inflateInternal(inflater, R.layout.bs_bag_drop_shortcut, null, false, component);
  }

  @NonNull
  public static BsBagDropShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BsBagDropShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is true, inflation adds the layout to root as part of
    // the call.
    return ViewDataBinding.<BsBagDropShortcutBinding>inflateInternal(inflater, R.layout.bs_bag_drop_shortcut, root, attachToRoot, component);
  }

  public static BsBagDropShortcutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BsBagDropShortcutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the data binding library choose the binding class registered for
    // bs_bag_drop_shortcut. The cast holds only when the view came from that layout.
    return (BsBagDropShortcutBinding)bind(component, view, R.layout.bs_bag_drop_shortcut);
  }
}
