package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;

public abstract class FrProfileCompanionsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout frCompanionsLlAddNew;

  @NonNull
  public final RecyclerView frCompanionsLvPassenger;

  public FrProfileCompanionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout frCompanionsLlAddNew, RecyclerView frCompanionsLvPassenger) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frCompanionsLlAddNew = frCompanionsLlAddNew;
    this.frCompanionsLvPassenger = frCompanionsLvPassenger;
  }

  @NonNull
  public static FrProfileCompanionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * androidx.databinding library to support specifying custom Binding classes in xml. However, you
   * don't need to directly call this overload, there is a methods in DataBindingUtil to get a
   * default DataBindingComponent if you need one. Example:
   * <pre>
   * .inflate(layoutInflater, viewGroup, false, DataBindingUtil.getDefaultComponent());
   *<pre>
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} or
   *     {@link DataBindingUtil#getDefaultComponent()} as the bindingComponent.
   */
  @NonNull
  @Deprecated
  public static FrProfileCompanionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrProfileCompanionsBinding>inflateInternal(inflater, R.layout.fr_profile_companions, root, attachToRoot, component);
  }

  @NonNull
  public static FrProfileCompanionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * androidx.databinding library to support specifying custom Binding classes in xml. However, you
   * don't need to directly call this overload, there is a methods in DataBindingUtil to get a
   * default DataBindingComponent if you need one. Example:
   * <pre>
   * .inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
   *<pre>
   * @deprecated Use {@link #inflate(LayoutInflater)} or
   *     {@link DataBindingUtil#getDefaultComponent()} as the bindingComponent.
   */
  @NonNull
  @Deprecated
  public static FrProfileCompanionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FrProfileCompanionsBinding>inflateInternal(inflater, R.layout.fr_profile_companions, null, false, component);
  }

  @NonNull
  public static FrProfileCompanionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * androidx.databinding library to support specifying custom Binding classes in xml. However, you
   * don't need to directly call this overload, there is a methods in DataBindingUtil to get a
   * default DataBindingComponent if you need one. Example:
   * <pre>
   * .bind(view, DataBindingUtil.getDefaultComponent());
   *<pre>
   * @deprecated Use {@link #bind(View)} or
   *     {@link DataBindingUtil#getDefaultComponent()} as the bindingComponent.
   */
  @NonNull
  @Deprecated
  public static FrProfileCompanionsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FrProfileCompanionsBinding)bind(component, view, R.layout.fr_profile_companions);
  }
}
