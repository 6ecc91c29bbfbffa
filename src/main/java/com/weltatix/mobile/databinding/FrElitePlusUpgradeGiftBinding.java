/*
 * Typed holder for four views of the fr_elite_plus_upgrade_gift layout: an info icon, a warning
 * container, a list and a warning text view. Its static inflate and bind factories hand the layout
 * id to ViewDataBinding and return this type, and the fields are assigned once in the constructor.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

public abstract class FrElitePlusUpgradeGiftBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView frElitePlusUpgradeGiftIvInfo;

  @NonNull
  public final RelativeLayout frElitePlusUpgradeGiftLlWarning;

  @NonNull
  public final RecyclerView frElitePlusUpgradeGiftRvList;

  @NonNull
  public final TTextView itemUpgradeGiftRightTvWarn;

  /**
   * Stores each view reference exactly as passed, without null checks. _localFieldCount sizes the
   * base class's observer array.
   */
  public FrElitePlusUpgradeGiftBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView frElitePlusUpgradeGiftIvInfo,
      RelativeLayout frElitePlusUpgradeGiftLlWarning, RecyclerView frElitePlusUpgradeGiftRvList,
      TTextView itemUpgradeGiftRightTvWarn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frElitePlusUpgradeGiftIvInfo = frElitePlusUpgradeGiftIvInfo;
    this.frElitePlusUpgradeGiftLlWarning = frElitePlusUpgradeGiftLlWarning;
    this.frElitePlusUpgradeGiftRvList = frElitePlusUpgradeGiftRvList;
    this.itemUpgradeGiftRightTvWarn = itemUpgradeGiftRightTvWarn;
  }

  @NonNull
  public static FrElitePlusUpgradeGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil; attachToRoot decides whether the new
    // tree is added to root or root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrElitePlusUpgradeGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrElitePlusUpgradeGiftBinding>inflateInternal(inflater, R.layout.fr_elite_plus_upgrade_gift, root, attachToRoot, component);
  }

  @NonNull
  public static FrElitePlusUpgradeGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrElitePlusUpgradeGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with null root and false, so the caller must add the returned root view
    // to a container.
    return ViewDataBinding.<FrElitePlusUpgradeGiftBinding>inflateInternal(inflater, R.layout.fr_elite_plus_upgrade_gift, null, false, component);
  }

  @NonNull
  public static FrElitePlusUpgradeGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrElitePlusUpgradeGiftBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from fr_elite_plus_upgrade_gift, because the base bind uses
    // that layout id and the result is cast to this type.
    return (FrElitePlusUpgradeGiftBinding)bind(component, view, R.layout.fr_elite_plus_upgrade_gift);
  }
}
