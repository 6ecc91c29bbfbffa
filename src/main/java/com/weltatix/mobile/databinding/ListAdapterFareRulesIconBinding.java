/*
 * Holds the views of the list_adapter_fare_rules_icon layout as final fields and gives static
 * entry points that either inflate that layout or wrap a view already inflated from it. Each
 * overload without a component argument supplies DataBindingUtil.getDefaultComponent() and
 * forwards to the overload that takes one. That overload passes the layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, and the concrete subclass they build is
 * returned as this type. The constructor sets the fields once and nothing reassigns them.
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

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

/**
 * Declares no variables, so callers only read these view fields and never call setters.
 */
public abstract class ListAdapterFareRulesIconBinding extends ViewDataBinding {

  @NonNull
  public final TTextView itemFareRulesIconImFare;

  @NonNull
  public final RelativeLayout itemFareRulesIconRlRoot;

  @NonNull
  public final TTextView itemFareRulesIconTvFare;

  @NonNull
  public final AppCompatImageView itemFareRulesIvQuestion;

  /**
   * Receives views that the subclass has already found in the inflated tree, in the parameter
   * order shown here. _localFieldCount goes up to ViewDataBinding, which uses it to size its
   * observable-field tracking.
   */
  public ListAdapterFareRulesIconBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TTextView itemFareRulesIconImFare,
      RelativeLayout itemFareRulesIconRlRoot, TTextView itemFareRulesIconTvFare,
      AppCompatImageView itemFareRulesIvQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemFareRulesIconImFare = itemFareRulesIconImFare;
    this.itemFareRulesIconRlRoot = itemFareRulesIconRlRoot;
    this.itemFareRulesIconTvFare = itemFareRulesIconTvFare;
    this.itemFareRulesIvQuestion = itemFareRulesIvQuestion;
  }

  @NonNull
  public static ListAdapterFareRulesIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the root gets LayoutParams from that parent but is not
    // added to it, which is the form a list adapter needs. With true, the root is added to the
    // parent at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ListAdapterFareRulesIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated, and the library builds the matching subclass from
    // that inflation.
    return ViewDataBinding.<ListAdapterFareRulesIconBinding>inflateInternal(inflater, R.layout.list_adapter_fare_rules_icon, root, attachToRoot, component);
  }

  @NonNull
  public static ListAdapterFareRulesIconBinding inflate(@NonNull LayoutInflater inflater) {
    // This short form and the next overload have no parent, so no LayoutParams are built from the
    // root's layout_ attributes until some container adds the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ListAdapterFareRulesIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the returned root stands alone.
    return ViewDataBinding.<ListAdapterFareRulesIconBinding>inflateInternal(inflater, R.layout.list_adapter_fare_rules_icon, null, false, component);
  }

  public static ListAdapterFareRulesIconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ListAdapterFareRulesIconBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout. The cast is needed because ViewDataBinding.bind is
    // declared to return the base binding type.
    return (ListAdapterFareRulesIconBinding)bind(component, view, R.layout.list_adapter_fare_rules_icon);
  }
}
