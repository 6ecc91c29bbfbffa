package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TEdittext;
import com.weltatix.mobile.widget.TTextInput;

public abstract class FrProfileChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final TButton frChangePasswordBtnUpdate;

  @NonNull
  public final TEdittext frChangePasswordEtCurrentPassword;

  @NonNull
  public final TEdittext frChangePasswordEtNewPassword;

  @NonNull
  public final TEdittext frChangePasswordEtReNewPassword;

  @NonNull
  public final ImageView frChangePasswordIvClose;

  @NonNull
  public final TTextInput frChangePasswordTilCurrentPassword;

  @NonNull
  public final TTextInput frChangePasswordTilNewPassword;

  @NonNull
  public final TTextInput frChangePasswordTilReNewPassword;

  public FrProfileChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TButton frChangePasswordBtnUpdate, TEdittext frChangePasswordEtCurrentPassword,
      TEdittext frChangePasswordEtNewPassword, TEdittext frChangePasswordEtReNewPassword,
      ImageView frChangePasswordIvClose, TTextInput frChangePasswordTilCurrentPassword,
      TTextInput frChangePasswordTilNewPassword, TTextInput frChangePasswordTilReNewPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frChangePasswordBtnUpdate = frChangePasswordBtnUpdate;
    this.frChangePasswordEtCurrentPassword = frChangePasswordEtCurrentPassword;
    this.frChangePasswordEtNewPassword = frChangePasswordEtNewPassword;
    this.frChangePasswordEtReNewPassword = frChangePasswordEtReNewPassword;
    this.frChangePasswordIvClose = frChangePasswordIvClose;
    this.frChangePasswordTilCurrentPassword = frChangePasswordTilCurrentPassword;
    this.frChangePasswordTilNewPassword = frChangePasswordTilNewPassword;
    this.frChangePasswordTilReNewPassword = frChangePasswordTilReNewPassword;
  }

  @NonNull
  public static FrProfileChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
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
  public static FrProfileChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrProfileChangePasswordBinding>inflateInternal(inflater, R.layout.fr_profile_change_password, root, attachToRoot, component);
  }

  @NonNull
  public static FrProfileChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static FrProfileChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FrProfileChangePasswordBinding>inflateInternal(inflater, R.layout.fr_profile_change_password, null, false, component);
  }

  @NonNull
  public static FrProfileChangePasswordBinding bind(@NonNull View view) {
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
  public static FrProfileChangePasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FrProfileChangePasswordBinding)bind(component, view, R.layout.fr_profile_change_password);
  }
}
