/*
 * Declares the typed handle for the baggage-tracking info layout, which exposes a tab strip and a
 * ViewPager as public final fields. Every inflate and bind overload routes into ViewDataBinding
 * with this layout resource fixed. The overloads without a component pass DataBindingUtil's
 * default component. The cast result is whatever binding subclass the library creates for that
 * layout.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.weltatix.mobile.R;

public abstract class FrHelpBaggageTrackingInfoBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout frBaggageTrackingInfoTabLayout;

  @NonNull
  public final ViewPager frBaggageTrackingInfoVpPager;

  public FrHelpBaggageTrackingInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout frBaggageTrackingInfoTabLayout,
      ViewPager frBaggageTrackingInfoVpPager) {
    // Local field count and root go to ViewDataBinding. The two views are supplied by the subclass
    // that has already located them.
    super(_bindingComponent, _root, _localFieldCount);
    this.frBaggageTrackingInfoTabLayout = frBaggageTrackingInfoTabLayout;
    this.frBaggageTrackingInfoVpPager = frBaggageTrackingInfoVpPager;
  }

  @NonNull
  public static FrHelpBaggageTrackingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, so callers who never set one get the same result as
    // the deprecated overload with null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrHelpBaggageTrackingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding. When attachToRoot is false, root
    // only supplies layout parameters.
    return ViewDataBinding.<FrHelpBaggageTrackingInfoBinding>inflateInternal(inflater, R.layout.fr_help_baggage_tracking_info, root, attachToRoot, component);
  }

  @NonNull
  public static FrHelpBaggageTrackingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrHelpBaggageTrackingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view is detached and has no parent layout parameters.
    return ViewDataBinding.<FrHelpBaggageTrackingInfoBinding>inflateInternal(inflater, R.layout.fr_help_baggage_tracking_info, null, false, component);
  }

  @NonNull
  public static FrHelpBaggageTrackingInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrHelpBaggageTrackingInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated. The cast holds only if the view came from this
    // layout.
    return (FrHelpBaggageTrackingInfoBinding)bind(component, view, R.layout.fr_help_baggage_tracking_info);
  }
}
