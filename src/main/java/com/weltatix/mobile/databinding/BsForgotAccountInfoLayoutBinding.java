/*
 * Declares the data-binding base type for the bs_forgot_account_info_layout screen. It exposes a
 * title area, a description text, a radio group with two radio buttons, a continue button and
 * several plain views as public final fields. Every static factory passes that layout resource to
 * either ViewDataBinding.inflateInternal or the inherited bind, and the binding the runtime
 * creates fills the fields through the constructor. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent() in its place.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TRadioButton;
import com.weltatix.mobile.widget.TTextView;

public abstract class BsForgotAccountInfoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TButton bsForgotAccountInfoBtnContinue;

  @NonNull
  public final ConstraintLayout bsForgotAccountInfoClBox;

  @NonNull
  public final ConstraintLayout bsForgotAccountInfoClTitle;

  @NonNull
  public final TRadioButton bsForgotAccountInfoRbForgotAccountInfo;

  @NonNull
  public final TRadioButton bsForgotAccountInfoRbForgotPassword;

  @NonNull
  public final RadioGroup bsForgotAccountInfoRdGroup;

  @NonNull
  public final TTextView bsForgotAccountInfoTvTitle;

  @NonNull
  public final TTextView bsForgotAccountInfoTvTopDesc;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final View itemReissuePassengerSeparator;

  @NonNull
  public final View view13;

  /**
   * Subclasses must pass the views in exactly this parameter order, because every parameter but
   * the last two views is typed. Swapping two views of the same type, such as the two radio
   * buttons or the three ConstraintLayouts, would compile but wire the wrong fields.
   * _localFieldCount is the number of observable fields the base class tracks.
   */
  public BsForgotAccountInfoLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TButton bsForgotAccountInfoBtnContinue,
      ConstraintLayout bsForgotAccountInfoClBox, ConstraintLayout bsForgotAccountInfoClTitle,
      TRadioButton bsForgotAccountInfoRbForgotAccountInfo,
      TRadioButton bsForgotAccountInfoRbForgotPassword, RadioGroup bsForgotAccountInfoRdGroup,
      TTextView bsForgotAccountInfoTvTitle, TTextView bsForgotAccountInfoTvTopDesc,
      ConstraintLayout constraintLayout7, ImageView imageView8,
      View itemReissuePassengerSeparator, View view13) {
    // Runs first so the base class holds the root view and component before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.bsForgotAccountInfoBtnContinue = bsForgotAccountInfoBtnContinue;
    this.bsForgotAccountInfoClBox = bsForgotAccountInfoClBox;
    this.bsForgotAccountInfoClTitle = bsForgotAccountInfoClTitle;
    this.bsForgotAccountInfoRbForgotAccountInfo = bsForgotAccountInfoRbForgotAccountInfo;
    this.bsForgotAccountInfoRbForgotPassword = bsForgotAccountInfoRbForgotPassword;
    this.bsForgotAccountInfoRdGroup = bsForgotAccountInfoRdGroup;
    this.bsForgotAccountInfoTvTitle = bsForgotAccountInfoTvTitle;
    this.bsForgotAccountInfoTvTopDesc = bsForgotAccountInfoTvTopDesc;
    this.constraintLayout7 = constraintLayout7;
    this.imageView8 = imageView8;
    this.itemReissuePassengerSeparator = itemReissuePassengerSeparator;
    this.view13 = view13;
  }

  @NonNull
  public static BsForgotAccountInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component was set through DataBindingUtil, which may be null if none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BsForgotAccountInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it. When
    // attachToRoot is true, the inflated view is added to root.
    return ViewDataBinding.<BsForgotAccountInfoLayoutBinding>inflateInternal(inflater, R.layout.bs_forgot_account_info_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BsForgotAccountInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated overload, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BsForgotAccountInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root gets no layout params from a container.
    return ViewDataBinding.<BsForgotAccountInfoLayoutBinding>inflateInternal(inflater, R.layout.bs_forgot_account_info_layout, null, false, component);
  }

  /**
   * Expects a view that was inflated from this layout, so its binding can be resolved for this
   * layout ID.
   */
  public static BsForgotAccountInfoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BsForgotAccountInfoLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind returns a general ViewDataBinding, so the result is cast to this layout's
    // type.
    return (BsForgotAccountInfoLayoutBinding)bind(component, view, R.layout.bs_forgot_account_info_layout);
  }
}
