/*
 * Gives typed access to the one header text view of the item_fare_rules_header layout. Inflating
 * and binding are left to the data binding runtime. Each overload passes
 * R.layout.item_fare_rules_header, and the shorter ones use DataBindingUtil's default component.
 * The runtime creates the concrete subclass, which supplies dgRulesTvHeader to the constructor.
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
import com.weltatix.mobile.widget.TTextView;

public abstract class ItemFareRulesHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TTextView dgRulesTvHeader;

  /**
   * Public so the concrete subclass can call it once it has mapped the header view;
   * _localFieldCount tells the base class how many observable fields to watch.
   */
  public ItemFareRulesHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TTextView dgRulesTvHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dgRulesTvHeader = dgRulesTvHeader;
  }

  @NonNull
  public static ItemFareRulesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFareRulesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root, so root must then be non-null.
    return ViewDataBinding.<ItemFareRulesHeaderBinding>inflateInternal(inflater, R.layout.item_fare_rules_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFareRulesHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFareRulesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, so the caller must add the root to a view group before it
    // is shown.
    return ViewDataBinding.<ItemFareRulesHeaderBinding>inflateInternal(inflater, R.layout.item_fare_rules_header, null, false, component);
  }

  @NonNull
  public static ItemFareRulesHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFareRulesHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the runtime to return a binding created for this layout id; a view from a
    // different layout cannot be bound this way.
    return (ItemFareRulesHeaderBinding)bind(component, view, R.layout.item_fare_rules_header);
  }
}
