/*
 * Gives typed access to the tabs TabLayout and the viewPager ViewPager2 of the ac_ife layout,
 * together with a bindable view model. It provides the inflate and bind entry points for that
 * layout. A subclass passes in the views through the constructor and implements setViewModel, and
 * getViewModel returns whatever was last stored in mViewModel.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.weltatix.mobile.R;
import com.weltatix.mobile.application.SampleActivityViewMode;

public abstract class AcIfeBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  public SampleActivityViewMode mViewModel;

  public AcIfeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabs, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  /**
   * Abstract, so the subclass decides what else happens beyond keeping the reference that
   * getViewModel returns.
   */
  public abstract void setViewModel(@Nullable SampleActivityViewMode viewModel);

  @Nullable
  public SampleActivityViewMode getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AcIfeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which may be null. With attachToRoot false,
    // the tree is returned without being added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static AcIfeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // Inflates R.layout.ac_ife and creates the binding in one step, passing the component through
    // to binding adapters.
    return ViewDataBinding.<AcIfeBinding>inflateInternal(inflater, R.layout.ac_ife, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AcIfeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static AcIfeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and false mean the returned root is detached and must be added to a hierarchy
    // by the caller.
    return ViewDataBinding.<AcIfeBinding>inflateInternal(inflater, R.layout.ac_ife, null, false, bindingComponent);
  }

  @NonNull
  public static AcIfeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}.
   */
  @Deprecated
  public static AcIfeBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Wraps an already inflated ac_ife tree; the view passed must be that tree's root.
    return (AcIfeBinding)bind(bindingComponent, view, R.layout.ac_ife);
  }
}
