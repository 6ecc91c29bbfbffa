/*
 * Holds references to the views of the fr_reissue_cip_option layout: a list, a text view, and the
 * binding of an included item layout. The static inflate and bind overloads that take no component
 * pass the default component to the component-taking forms. Those reach
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id. The concrete
 * subclass builds the references from the inflated tree and passes them to the constructor, which
 * stores them once in final fields.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

public abstract class FrReissueCipOptionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView cipOptionRvItems;

  @NonNull
  public final TTextView cipOptionTvDidNotBuy;

  /**
   * This field holds a nested binding rather than a view, so the included layout's own views are
   * reached through it. The subclass builds it with ItemActionBuyCipBinding.bind and passes null
   * if the view was not found.
   */
  @NonNull
  public final ItemActionBuyCipBinding frCipOptionCvBuyCip;

  /**
   * Arguments are matched by position against the casts in the subclass; the local field count
   * arrives as 0.
   */
  public FrReissueCipOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView cipOptionRvItems, TTextView cipOptionTvDidNotBuy,
      ItemActionBuyCipBinding frCipOptionCvBuyCip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cipOptionRvItems = cipOptionRvItems;
    this.cipOptionTvDidNotBuy = cipOptionTvDidNotBuy;
    this.frCipOptionCvBuyCip = frCipOptionCvBuyCip;
  }

  @NonNull
  public static FrReissueCipOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrReissueCipOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attachment returns a detached root; the caller adds it to a container.
    return ViewDataBinding.<FrReissueCipOptionBinding>inflateInternal(inflater, R.layout.fr_reissue_cip_option, null, false, component);
  }

  @NonNull
  public static FrReissueCipOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrReissueCipOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // A non-null parent with attachToParent false only supplies layout params; true also adds the
    // root to the parent.
    return ViewDataBinding.<FrReissueCipOptionBinding>inflateInternal(inflater, R.layout.fr_reissue_cip_option, parent, attachToParent, component);
  }

  public static FrReissueCipOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrReissueCipOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fr_reissue_cip_option.
    return (FrReissueCipOptionBinding)bind(component, view, R.layout.fr_reissue_cip_option);
  }
}
