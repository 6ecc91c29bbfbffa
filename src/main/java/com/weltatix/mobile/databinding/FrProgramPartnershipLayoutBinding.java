/*
 * Declares the abstract data binding for the partnership screen's layout, which exposes a
 * TabLayout and a ViewPager. The inflate overloads without a component pass DataBindingUtil's
 * default component on to the deprecated overloads. Those call inflateInternal with the
 * fr_program_partnership_layout resource, which creates the concrete binding. The bind overloads
 * attach a binding to a view that was already inflated from that same layout.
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

public abstract class FrProgramPartnershipLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout frProgramPartnershipTabLayout;

  @NonNull
  public final ViewPager frProgramPartnershipViewPager;

  public FrProgramPartnershipLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout frProgramPartnershipTabLayout,
      ViewPager frProgramPartnershipViewPager) {
    // _localFieldCount tells the base class how many observable fields to track. The view
    // references are stored as given, with no null check.
    super(_bindingComponent, _root, _localFieldCount);
    this.frProgramPartnershipTabLayout = frProgramPartnershipTabLayout;
    this.frProgramPartnershipViewPager = frProgramPartnershipViewPager;
  }

  @NonNull
  public static FrProgramPartnershipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrProgramPartnershipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null for the root and false for attach returns a detached view tree that the caller
    // must add to the hierarchy.
    return ViewDataBinding.<FrProgramPartnershipLayoutBinding>inflateInternal(inflater, R.layout.fr_program_partnership_layout, null, false, component);
  }

  @NonNull
  public static FrProgramPartnershipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrProgramPartnershipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FrProgramPartnershipLayoutBinding>inflateInternal(inflater, R.layout.fr_program_partnership_layout, root, attachToRoot, component);
  }

  public static FrProgramPartnershipLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrProgramPartnershipLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from fr_program_partnership_layout; the cast then narrows
    // the base binding that bind returns.
    return (FrProgramPartnershipLayoutBinding)bind(component, view, R.layout.fr_program_partnership_layout);
  }
}
