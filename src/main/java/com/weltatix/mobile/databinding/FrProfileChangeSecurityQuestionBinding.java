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
import com.weltatix.mobile.ui.profile.util.view.CVSpinner;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TEdittext;
import com.weltatix.mobile.widget.TTextInput;
import com.weltatix.mobile.widget.TTextView;

public abstract class FrProfileChangeSecurityQuestionBinding extends ViewDataBinding {
  @NonNull
  public final TButton frChangeQuestionBtnUpdate;

  @NonNull
  public final CVSpinner frChangeQuestionCvsQuestions;

  @NonNull
  public final TEdittext frChangeQuestionEtAnswer;

  @NonNull
  public final TEdittext frChangeQuestionEtPassword;

  @NonNull
  public final ImageView frChangeQuestionIvClose;

  @NonNull
  public final TTextInput frChangeQuestionTilAnswer;

  @NonNull
  public final TTextInput frChangeQuestionTilPassword;

  @NonNull
  public final TTextView frChangeQuestionTvError;

  public FrProfileChangeSecurityQuestionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TButton frChangeQuestionBtnUpdate,
      CVSpinner frChangeQuestionCvsQuestions, TEdittext frChangeQuestionEtAnswer,
      TEdittext frChangeQuestionEtPassword, ImageView frChangeQuestionIvClose,
      TTextInput frChangeQuestionTilAnswer, TTextInput frChangeQuestionTilPassword,
      TTextView frChangeQuestionTvError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frChangeQuestionBtnUpdate = frChangeQuestionBtnUpdate;
    this.frChangeQuestionCvsQuestions = frChangeQuestionCvsQuestions;
    this.frChangeQuestionEtAnswer = frChangeQuestionEtAnswer;
    this.frChangeQuestionEtPassword = frChangeQuestionEtPassword;
    this.frChangeQuestionIvClose = frChangeQuestionIvClose;
    this.frChangeQuestionTilAnswer = frChangeQuestionTilAnswer;
    this.frChangeQuestionTilPassword = frChangeQuestionTilPassword;
    this.frChangeQuestionTvError = frChangeQuestionTvError;
  }

  @NonNull
  public static FrProfileChangeSecurityQuestionBinding inflate(@NonNull LayoutInflater inflater,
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
  public static FrProfileChangeSecurityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrProfileChangeSecurityQuestionBinding>inflateInternal(inflater, R.layout.fr_profile_change_security_question, root, attachToRoot, component);
  }

  @NonNull
  public static FrProfileChangeSecurityQuestionBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static FrProfileChangeSecurityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FrProfileChangeSecurityQuestionBinding>inflateInternal(inflater, R.layout.fr_profile_change_security_question, null, false, component);
  }

  @NonNull
  public static FrProfileChangeSecurityQuestionBinding bind(@NonNull View view) {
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
  public static FrProfileChangeSecurityQuestionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FrProfileChangeSecurityQuestionBinding)bind(component, view, R.layout.fr_profile_change_security_question);
  }
}
