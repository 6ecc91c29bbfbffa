/*
 * Gives typed access to the seven id'd views of the dg_forgot_password layout: two TTextInput
 * wrappers, each with a TEdittext, a description text, a separator view and a FrameLayout. It has
 * no layout variables. The static inflate overloads create the views through
 * ViewDataBinding.inflateInternal, and the bind overloads attach to views that already exist.
 * Overloads without a component fill it in from DataBindingUtil.getDefaultComponent().
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TEdittext;
import com.weltatix.mobile.widget.TTextInput;

public abstract class DgForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public final TEdittext dgForgotPasswordEtEmail;

  @NonNull
  public final TEdittext dgForgotPasswordEtMsNo;

  /**
   * Although it has an id, this FrameLayout is not the binding's root: the concrete binding treats
   * a separate RelativeLayout as the top-level view.
   */
  @NonNull
  public final FrameLayout dgForgotPasswordRlRoot;

  @NonNull
  public final TTextInput dgForgotPasswordTiEmail;

  @NonNull
  public final TTextInput dgForgotPasswordTiMsNo;

  @NonNull
  public final AutofitTextView dgForgotPasswordTvDescription;

  @NonNull
  public final View dgForgotPasswordViSeperator;

  /**
   * Parameters follow field-name order, not layout order. A subclass must supply each view in this
   * sequence, because two same-typed views swapped here would compile and still land in the wrong
   * fields.
   */
  public DgForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TEdittext dgForgotPasswordEtEmail, TEdittext dgForgotPasswordEtMsNo,
      FrameLayout dgForgotPasswordRlRoot, TTextInput dgForgotPasswordTiEmail,
      TTextInput dgForgotPasswordTiMsNo, AutofitTextView dgForgotPasswordTvDescription,
      View dgForgotPasswordViSeperator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dgForgotPasswordEtEmail = dgForgotPasswordEtEmail;
    this.dgForgotPasswordEtMsNo = dgForgotPasswordEtMsNo;
    this.dgForgotPasswordRlRoot = dgForgotPasswordRlRoot;
    this.dgForgotPasswordTiEmail = dgForgotPasswordTiEmail;
    this.dgForgotPasswordTiMsNo = dgForgotPasswordTiMsNo;
    this.dgForgotPasswordTvDescription = dgForgotPasswordTvDescription;
    this.dgForgotPasswordViSeperator = dgForgotPasswordViSeperator;
  }

  @NonNull
  public static DgForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component. When attachToRoot is
    // true, root also supplies layout params and receives the inflated tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DgForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dg_forgot_password and returns its binding. The type
    // argument is not checked against the layout, so a mismatched id fails with a cast error at
    // runtime.
    return ViewDataBinding.<DgForgotPasswordBinding>inflateInternal(inflater, R.layout.dg_forgot_password, root, attachToRoot, component);
  }

  @NonNull
  public static DgForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DgForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attachment, so the top view's layout params wait until the caller adds it
    // to a container.
    return ViewDataBinding.<DgForgotPasswordBinding>inflateInternal(inflater, R.layout.dg_forgot_password, null, false, component);
  }

  public static DgForgotPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DgForgotPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts because the inherited bind is typed as ViewDataBinding; no views are inflated on this
    // path.
    return (DgForgotPasswordBinding)bind(component, view, R.layout.dg_forgot_password);
  }
}
