/*
 * Declares the views of the partnerships screen and the static factories that inflate or bind its
 * layout resource. The screen holds a web view, a tab layout with a view pager, and an embedded
 * search section that is exposed as its own binding type. Inflate calls without a component use
 * the library's default component. They delegate to the deprecated overloads, which call
 * inflateInternal, and bind works the same way for a view that is already inflated.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.weltatix.mobile.R;

public abstract class FrPartnershipsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final WebView frPartnershipsWebView;

  /**
   * This field holds a nested binding for the search section, not a view, so its inner views are
   * reached through that object.
   */
  @NonNull
  public final FrProgramPartnershipSearchBinding frProgramPartnerShipClSearchPartnerships;

  /**
   * Tabs are presumably paired with frProgramPartnershipViewPager by the screen that uses this
   * binding.
   */
  @NonNull
  public final TabLayout frProgramPartnershipTabLayout;

  @NonNull
  public final ViewPager frProgramPartnershipViewPager;

  /**
   * The local field count goes to the superclass, and the four views are stored in the order
   * given.
   */
  public FrPartnershipsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView frPartnershipsWebView,
      FrProgramPartnershipSearchBinding frProgramPartnerShipClSearchPartnerships,
      TabLayout frProgramPartnershipTabLayout, ViewPager frProgramPartnershipViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frPartnershipsWebView = frPartnershipsWebView;
    this.frProgramPartnerShipClSearchPartnerships = frProgramPartnerShipClSearchPartnerships;
    this.frProgramPartnershipTabLayout = frProgramPartnershipTabLayout;
    this.frProgramPartnershipViewPager = frProgramPartnershipViewPager;
  }

  @NonNull
  public static FrPartnershipsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent and is not attached to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FrPartnershipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent only provides layout parameters unless attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrPartnershipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource id decides which layout is inflated and which binding the library
    // creates for it.
    return ViewDataBinding.<FrPartnershipsLayoutBinding>inflateInternal(inflater, R.layout.fr_partnerships_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FrPartnershipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FrPartnershipsLayoutBinding>inflateInternal(inflater, R.layout.fr_partnerships_layout, null, false, component);
  }

  public static FrPartnershipsLayoutBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrPartnershipsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up the binding for the view by layout id, and the result is cast to this
    // type.
    return (FrPartnershipsLayoutBinding)bind(component, view, R.layout.fr_partnerships_layout);
  }
}
