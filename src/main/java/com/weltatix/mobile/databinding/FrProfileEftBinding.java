package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TCheckBox;

public abstract class FrProfileEftBinding extends ViewDataBinding {
  @NonNull
  public final TButton frProfileEftBtnContinue;

  @NonNull
  public final TButton frProfileEftBtnDelete;

  @NonNull
  public final TCheckBox frProfileEftCbSelection;

  @NonNull
  public final LinearLayout frProfileEftLlBottom;

  @NonNull
  public final LinearLayout frProfileEftLlDefaultPayment;

  public FrProfileEftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TButton frProfileEftBtnContinue, TButton frProfileEftBtnDelete,
      TCheckBox frProfileEftCbSelection, LinearLayout frProfileEftLlBottom,
      LinearLayout frProfileEftLlDefaultPayment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frProfileEftBtnContinue = frProfileEftBtnContinue;
    this.frProfileEftBtnDelete = frProfileEftBtnDelete;
    this.frProfileEftCbSelection = frProfileEftCbSelection;
    this.frProfileEftLlBottom = frProfileEftLlBottom;
    this.frProfileEftLlDefaultPayment = frProfileEftLlDefaultPayment;
  }

  @NonNull
  public static FrProfileEftBinding inflate(@NonNull LayoutInflater inflater,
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
  public static FrProfileEftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrProfileEftBinding>inflateInternal(inflater, R.layout.fr_profile_eft, root, attachToRoot, component);
  }

  @NonNull
  public static FrProfileEftBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static FrProfileEftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FrProfileEftBinding>inflateInternal(inflater, R.layout.fr_profile_eft, null, false, component);
  }

  @NonNull
  public static FrProfileEftBinding bind(@NonNull View view) {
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
  public static FrProfileEftBinding bind(@NonNull View view, @Nullable Object component) {
    return (FrProfileEftBinding)bind(component, view, R.layout.fr_profile_eft);
  }
}
