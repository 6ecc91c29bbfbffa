/*
 * Gives typed, final references to the TabLayout and the ViewPager2 of the
 * fr_reissue_base_dashboard layout and produces instances by inflating that layout or wrapping an
 * inflated view. Overloads without a component argument pass DataBindingUtil.getDefaultComponent()
 * to the ones that take it, which end in ViewDataBinding.inflateInternal or ViewDataBinding.bind;
 * the concrete subclass returned is picked by the data binding library.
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

public abstract class FrReissueBaseDashboardBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout frReissueDashboardTlTab;

  @NonNull
  public final ViewPager2 frReissueDashboardVpTabContent;

  /**
   * The super call receives the root and observable field count before either view is stored.
   */
  public FrReissueBaseDashboardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout frReissueDashboardTlTab,
      ViewPager2 frReissueDashboardVpTabContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frReissueDashboardTlTab = frReissueDashboardTlTab;
    this.frReissueDashboardVpTabContent = frReissueDashboardVpTabContent;
  }

  @NonNull
  public static FrReissueBaseDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only lends layout parameters and the root stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrReissueBaseDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrReissueBaseDashboardBinding>inflateInternal(inflater, R.layout.fr_reissue_base_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static FrReissueBaseDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrReissueBaseDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FrReissueBaseDashboardBinding>inflateInternal(inflater, R.layout.fr_reissue_base_dashboard, null, false, component);
  }

  /**
   * Wraps a view already inflated from fr_reissue_base_dashboard without inflating it again.
   */
  public static FrReissueBaseDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrReissueBaseDashboardBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FrReissueBaseDashboardBinding)bind(component, view, R.layout.fr_reissue_base_dashboard);
  }
}
