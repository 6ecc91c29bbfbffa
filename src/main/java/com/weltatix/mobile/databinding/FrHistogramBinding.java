/*
 * Declares the typed handle for the histogram layout, exposing a TabLayout and a ViewPager2 as
 * public final fields. Each inflate and bind overload resolves to ViewDataBinding with this layout
 * resource fixed. The component-free overloads substitute DataBindingUtil's default component.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.weltatix.mobile.R;

public abstract class FrHistogramBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public FrHistogramBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, ViewPager2 viewPager) {
    // The tab strip and pager are handed in by the subclass after mapping. ViewDataBinding keeps
    // the root and field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FrHistogramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and forwards to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrHistogramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only shapes layout parameters.
    return ViewDataBinding.<FrHistogramBinding>inflateInternal(inflater, R.layout.fr_histogram, root, attachToRoot, component);
  }

  @NonNull
  public static FrHistogramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrHistogramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the caller must place the view in a parent.
    return ViewDataBinding.<FrHistogramBinding>inflateInternal(inflater, R.layout.fr_histogram, null, false, component);
  }

  @NonNull
  public static FrHistogramBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrHistogramBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from the histogram layout.
    return (FrHistogramBinding)bind(component, view, R.layout.fr_histogram);
  }
}
