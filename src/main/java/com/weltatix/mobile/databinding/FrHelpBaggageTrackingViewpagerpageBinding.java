/*
 * Declares the typed handle for a single pager page layout holding one ListView, exposed as a
 * public final field. The inflate and bind overloads all end in ViewDataBinding calls keyed to
 * this page's layout resource. The short forms fill in DataBindingUtil's default component, and
 * inflating without a parent yields a detached view.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;

public abstract class FrHelpBaggageTrackingViewpagerpageBinding extends ViewDataBinding {
  @NonNull
  public final ListView frBaggageTrackingViewPagerLvList;

  public FrHelpBaggageTrackingViewpagerpageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ListView frBaggageTrackingViewPagerLvList) {
    // Passes the root and field count to ViewDataBinding. The list view comes from the subclass
    // after it has mapped the layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.frBaggageTrackingViewPagerLvList = frBaggageTrackingViewPagerLvList;
  }

  @NonNull
  public static FrHelpBaggageTrackingViewpagerpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so that both inflate paths share the same component
    // lookup.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrHelpBaggageTrackingViewpagerpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the view is added to root. Otherwise root only provides layout
    // parameters.
    return ViewDataBinding.<FrHelpBaggageTrackingViewpagerpageBinding>inflateInternal(inflater, R.layout.fr_help_baggage_tracking_viewpagerpage, root, attachToRoot, component);
  }

  @NonNull
  public static FrHelpBaggageTrackingViewpagerpageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrHelpBaggageTrackingViewpagerpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is null and attach is false, so the caller must add the returned view to a parent.
    return ViewDataBinding.<FrHelpBaggageTrackingViewpagerpageBinding>inflateInternal(inflater, R.layout.fr_help_baggage_tracking_viewpagerpage, null, false, component);
  }

  @NonNull
  public static FrHelpBaggageTrackingViewpagerpageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrHelpBaggageTrackingViewpagerpageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from the page layout. A view from another layout
    // fails here.
    return (FrHelpBaggageTrackingViewpagerpageBinding)bind(component, view, R.layout.fr_help_baggage_tracking_viewpagerpage);
  }
}
