/*
 * Holds typed references to the views of the bs_change_password layout: text views, two
 * EditTextRounded inputs, two TButton buttons, containers and images. It also provides the
 * standard static factories for inflating or attaching to that layout. Inflate overloads end in
 * ViewDataBinding.inflateInternal and bind overloads end in ViewDataBinding.bind, both with
 * R.layout.bs_change_password. When the caller omits a component, both substitute
 * DataBindingUtil.getDefaultComponent(). A subclass supplies all twenty views through the
 * constructor, and the final fields never change afterwards.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.EditTextRounded;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

public abstract class BsChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final TTextView TTextView6;

  @NonNull
  public final TButton bsChangePasswordBtnCancel;

  @NonNull
  public final TButton bsChangePasswordBtnContinue;

  /**
   * The layout's root view; the subclass fills it from slot 0 of the mapped array.
   */
  @NonNull
  public final ConstraintLayout bsChangePasswordClBox;

  @NonNull
  public final ConstraintLayout bsChangePasswordClTitle;

  /**
   * One of the two EditTextRounded fields; it is the only input type among these views besides
   * bsChangePasswordEtPwdAgain.
   */
  @NonNull
  public final EditTextRounded bsChangePasswordEtCreatePwd;

  /**
   * Declared as TTextView rather than EditTextRounded, so only TTextView members are available
   * through this field.
   */
  @NonNull
  public final TTextView bsChangePasswordEtDateOfBirth;

  @NonNull
  public final TTextView bsChangePasswordEtFFId;

  @NonNull
  public final EditTextRounded bsChangePasswordEtPwdAgain;

  @NonNull
  public final LinearLayout bsChangePasswordLlButtons;

  @NonNull
  public final TTextView bsChangePasswordTvBirthDateTitle;

  @NonNull
  public final TTextView bsChangePasswordTvCreatePwd;

  @NonNull
  public final TTextView bsChangePasswordTvCreatePwdAgain;

  @NonNull
  public final TTextView bsChangePasswordTvDescription;

  /**
   * A plain TTextView reference; this class sets no text or visibility on it, so callers decide
   * its content.
   */
  @NonNull
  public final TTextView bsChangePasswordTvError;

  @NonNull
  public final TTextView bsChangePasswordTvFFIDTitle;

  @NonNull
  public final TTextView bsChangePasswordTvTitle;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageView9;

  /**
   * Receives twenty views in field order, which differs from the slot order in the id table. The
   * subclass's casts are arranged to match this parameter list, so both must change together.
   */
  public BsChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TTextView TTextView6, TButton bsChangePasswordBtnCancel, TButton bsChangePasswordBtnContinue,
      ConstraintLayout bsChangePasswordClBox, ConstraintLayout bsChangePasswordClTitle,
      EditTextRounded bsChangePasswordEtCreatePwd, TTextView bsChangePasswordEtDateOfBirth,
      TTextView bsChangePasswordEtFFId, EditTextRounded bsChangePasswordEtPwdAgain,
      LinearLayout bsChangePasswordLlButtons, TTextView bsChangePasswordTvBirthDateTitle,
      TTextView bsChangePasswordTvCreatePwd, TTextView bsChangePasswordTvCreatePwdAgain,
      TTextView bsChangePasswordTvDescription, TTextView bsChangePasswordTvError,
      TTextView bsChangePasswordTvFFIDTitle, TTextView bsChangePasswordTvTitle,
      ConstraintLayout constraintLayout6, ImageView imageView8, ImageView imageView9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.TTextView6 = TTextView6;
    this.bsChangePasswordBtnCancel = bsChangePasswordBtnCancel;
    this.bsChangePasswordBtnContinue = bsChangePasswordBtnContinue;
    this.bsChangePasswordClBox = bsChangePasswordClBox;
    this.bsChangePasswordClTitle = bsChangePasswordClTitle;
    this.bsChangePasswordEtCreatePwd = bsChangePasswordEtCreatePwd;
    this.bsChangePasswordEtDateOfBirth = bsChangePasswordEtDateOfBirth;
    this.bsChangePasswordEtFFId = bsChangePasswordEtFFId;
    this.bsChangePasswordEtPwdAgain = bsChangePasswordEtPwdAgain;
    this.bsChangePasswordLlButtons = bsChangePasswordLlButtons;
    this.bsChangePasswordTvBirthDateTitle = bsChangePasswordTvBirthDateTitle;
    this.bsChangePasswordTvCreatePwd = bsChangePasswordTvCreatePwd;
    this.bsChangePasswordTvCreatePwdAgain = bsChangePasswordTvCreatePwdAgain;
    this.bsChangePasswordTvDescription = bsChangePasswordTvDescription;
    this.bsChangePasswordTvError = bsChangePasswordTvError;
    this.bsChangePasswordTvFFIDTitle = bsChangePasswordTvFFIDTitle;
    this.bsChangePasswordTvTitle = bsChangePasswordTvTitle;
    this.constraintLayout6 = constraintLayout6;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
  }

  @NonNull
  public static BsChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the two-argument overload: null parent, attachToRoot false, and the result is returned
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BsChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BsChangePasswordBinding>inflateInternal(inflater, R.layout.bs_change_password, null, false, component);
  }

  @NonNull
  public static BsChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The caller controls the parent and whether to attach; only the component is defaulted.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BsChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the layout is added to root during inflation.
    return ViewDataBinding.<BsChangePasswordBinding>inflateInternal(inflater, R.layout.bs_change_password, root, attachToRoot, component);
  }

  public static BsChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BsChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class for bs_change_password, and the cast holds only for
    // views from that layout.
    return (BsChangePasswordBinding)bind(component, view, R.layout.bs_change_password);
  }
}
