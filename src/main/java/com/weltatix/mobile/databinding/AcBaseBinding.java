/*
 * Binding for the ac_base layout, holding final references to its drawer, toolbar, events button,
 * left-menu container, blur view and a stub proxy for the main container. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.ac_base, and bind attaches to a view that
 * is already inflated. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). A subclass supplies the views through the constructor.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.drawerlayout.widget.DrawerLayout;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.FragmentContainer;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TToolbar;
import com.weltatix.mobile.widget.leftmenu.BlurAndDimView;

public abstract class AcBaseBinding extends ViewDataBinding {
  @NonNull
  public final BlurAndDimView acBaseBlurView;

  @NonNull
  public final DrawerLayout acBaseDrawerLayout;

  @NonNull
  public final TButton acBaseEventsButton;

  @NonNull
  public final FragmentContainer acBaseFcLeftMenu;

  @NonNull
  public final TToolbar acBaseToolbar;

  /**
   * Holds the container ViewStub; the view and binding it inflates can be reached through this
   * proxy only after the stub has been inflated.
   */
  @NonNull
  public final ViewStubProxy acBaseVsContainer;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the subclass passes 0.
   */
  public AcBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BlurAndDimView acBaseBlurView, DrawerLayout acBaseDrawerLayout, TButton acBaseEventsButton,
      FragmentContainer acBaseFcLeftMenu, TToolbar acBaseToolbar, ViewStubProxy acBaseVsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acBaseBlurView = acBaseBlurView;
    this.acBaseDrawerLayout = acBaseDrawerLayout;
    this.acBaseEventsButton = acBaseEventsButton;
    this.acBaseFcLeftMenu = acBaseFcLeftMenu;
    this.acBaseToolbar = acBaseToolbar;
    this.acBaseVsContainer = acBaseVsContainer;
  }

  @NonNull
  public static AcBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcBaseBinding>inflateInternal(inflater, R.layout.ac_base, root, attachToRoot, component);
  }

  @NonNull
  public static AcBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as passing a null root with attachToRoot false, so the returned root view is not attached
   * to any parent.
   */
  @NonNull
  @Deprecated
  public static AcBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AcBaseBinding>inflateInternal(inflater, R.layout.ac_base, null, false, component);
  }

  public static AcBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an ac_base layout, because the result is cast to this type.
   */
  @Deprecated
  public static AcBaseBinding bind(@NonNull View view, @Nullable Object component) {
    return (AcBaseBinding)bind(component, view, R.layout.ac_base);
  }
}
