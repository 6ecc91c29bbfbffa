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
import com.weltatix.mobile.widget.TTextView;

/**
 * Data binding for item_help_menu. It exposes the root ConstraintLayout, an arrow image and a
 * description text. Instances come only from inflateInternal or bind, both keyed by the layout id.
 */
public abstract class ItemHelpMenuBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemHelpMenuClRoot;

  @NonNull
  public final AppCompatImageView itemHelpMenuIvArrow;

  @NonNull
  public final TTextView itemHelpMenuTvDesc;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks. The views come from the
   * subclass's mapped bindings array.
   */
  public ItemHelpMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemHelpMenuClRoot, AppCompatImageView itemHelpMenuIvArrow,
      TTextView itemHelpMenuTvDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemHelpMenuClRoot = itemHelpMenuClRoot;
    this.itemHelpMenuIvArrow = itemHelpMenuIvArrow;
    this.itemHelpMenuTvDesc = itemHelpMenuTvDesc;
  }

  @NonNull
  public static ItemHelpMenuBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Uses the default component registered with DataBindingUtil, which may be null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use case therefore is only
   * if you are using a custom DataBindingComponent.
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} for default component or 
   * {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)} 
   * for custom component
   */
  @Deprecated
  @NonNull
  public static ItemHelpMenuBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Unlike the view-binding classes, attachToParent goes straight to the inflater, so parent
    // must not be null.
    return ViewDataBinding.<ItemHelpMenuBinding>inflateInternal(inflater, R.layout.item_help_menu, parent, attachToParent, component);
  }

  @NonNull
  public static ItemHelpMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use case therefore is only
   * if you are using a custom DataBindingComponent.
   * @deprecated use {@link #inflate(LayoutInflater)} for default component or {@link
   * DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)} for
   * custom component
   */
  @Deprecated
  @NonNull
  public static ItemHelpMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the root's layout_ attributes are not applied until the view is added
    // to a container.
    return ViewDataBinding.<ItemHelpMenuBinding>inflateInternal(inflater, R.layout.item_help_menu, null, false, component);
  }

  public static ItemHelpMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use case therefore is only
   * if you are using a custom DataBindingComponent.
   * @deprecated use {@link #bind(View)} for default component or {@link DataBindingUtil#bind(Object,
   * View, int)} for custom component
   */
  @Deprecated
  public static ItemHelpMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast without a check, so the view must come from item_help_menu.
    return (ItemHelpMenuBinding)bind(component, view, R.layout.item_help_menu);
  }
}
