/*
 * Declares the view fields of the forgot_password_contact_selection_layout layout and the static
 * ways to get a binding for it. The fields are two RadioButtons, four RelativeLayouts and six
 * TTextViews for the email and phone entries, plus four separator views and the root
 * ConstraintLayout. The class is abstract: ForgotPasswordContactSelectionLayoutBindingImpl pulls
 * the views out of the mapped tree and passes them to the constructor. Every inflate and bind
 * overload ends in ViewDataBinding's inflateInternal or bind, keyed by this layout id. The
 * non-deprecated overloads only add DataBindingUtil.getDefaultComponent() as the component
 * argument.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

public abstract class ForgotPasswordContactSelectionLayoutBinding extends ViewDataBinding {
  /**
   * The root ConstraintLayout is exposed as this field; the subclass fills it from slot 0 of the
   * mapped views.
   */
  @NonNull
  public final ConstraintLayout bsForgotPasswordClContactSelection;

  @NonNull
  public final RadioButton bsForgotPasswordRbEmail;

  @NonNull
  public final RadioButton bsForgotPasswordRbPhone;

  @NonNull
  public final RelativeLayout bsForgotPasswordRlEmail;

  @NonNull
  public final RelativeLayout bsForgotPasswordRlEmailAll;

  @NonNull
  public final RelativeLayout bsForgotPasswordRlPhone;

  @NonNull
  public final RelativeLayout bsForgotPasswordRlPhoneAll;

  @NonNull
  public final TTextView bsForgotPasswordTvEmail;

  @NonNull
  public final TTextView bsForgotPasswordTvEmailMasked;

  @NonNull
  public final TTextView bsForgotPasswordTvPhone;

  @NonNull
  public final TTextView bsForgotPasswordTvPhoneMasked;

  @NonNull
  public final TTextView bsForgotPasswordTvWarningDesc;

  @NonNull
  public final TTextView bsForgotPasswordTvWarningTitle;

  @NonNull
  public final View itemReissuePassengerSeparator3;

  @NonNull
  public final View itemReissuePassengerSeparator4;

  @NonNull
  public final View itemReissuePassengerSeparator5;

  @NonNull
  public final View itemReissuePassengerSeparator6;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track, and the subclass
   * passes 0. The subclass supplies the views by index in exactly this parameter order, so
   * reordering the parameters means reordering its casts as well.
   */
  public ForgotPasswordContactSelectionLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bsForgotPasswordClContactSelection,
      RadioButton bsForgotPasswordRbEmail, RadioButton bsForgotPasswordRbPhone,
      RelativeLayout bsForgotPasswordRlEmail, RelativeLayout bsForgotPasswordRlEmailAll,
      RelativeLayout bsForgotPasswordRlPhone, RelativeLayout bsForgotPasswordRlPhoneAll,
      TTextView bsForgotPasswordTvEmail, TTextView bsForgotPasswordTvEmailMasked,
      TTextView bsForgotPasswordTvPhone, TTextView bsForgotPasswordTvPhoneMasked,
      TTextView bsForgotPasswordTvWarningDesc, TTextView bsForgotPasswordTvWarningTitle,
      View itemReissuePassengerSeparator3, View itemReissuePassengerSeparator4,
      View itemReissuePassengerSeparator5, View itemReissuePassengerSeparator6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bsForgotPasswordClContactSelection = bsForgotPasswordClContactSelection;
    this.bsForgotPasswordRbEmail = bsForgotPasswordRbEmail;
    this.bsForgotPasswordRbPhone = bsForgotPasswordRbPhone;
    this.bsForgotPasswordRlEmail = bsForgotPasswordRlEmail;
    this.bsForgotPasswordRlEmailAll = bsForgotPasswordRlEmailAll;
    this.bsForgotPasswordRlPhone = bsForgotPasswordRlPhone;
    this.bsForgotPasswordRlPhoneAll = bsForgotPasswordRlPhoneAll;
    this.bsForgotPasswordTvEmail = bsForgotPasswordTvEmail;
    this.bsForgotPasswordTvEmailMasked = bsForgotPasswordTvEmailMasked;
    this.bsForgotPasswordTvPhone = bsForgotPasswordTvPhone;
    this.bsForgotPasswordTvPhoneMasked = bsForgotPasswordTvPhoneMasked;
    this.bsForgotPasswordTvWarningDesc = bsForgotPasswordTvWarningDesc;
    this.bsForgotPasswordTvWarningTitle = bsForgotPasswordTvWarningTitle;
    this.itemReissuePassengerSeparator3 = itemReissuePassengerSeparator3;
    this.itemReissuePassengerSeparator4 = itemReissuePassengerSeparator4;
    this.itemReissuePassengerSeparator5 = itemReissuePassengerSeparator5;
    this.itemReissuePassengerSeparator6 = itemReissuePassengerSeparator6;
  }

  @NonNull
  public static ForgotPasswordContactSelectionLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is the one set through DataBindingUtil.setDefaultComponent, or null
    // when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ForgotPasswordContactSelectionLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates this layout id and returns its binding; attachToRoot decides
    // whether the new view is added to root.
    return ViewDataBinding.<ForgotPasswordContactSelectionLayoutBinding>inflateInternal(inflater, R.layout.forgot_password_contact_selection_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ForgotPasswordContactSelectionLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view comes back detached and without parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ForgotPasswordContactSelectionLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same path as the four-argument overload, with the parent fixed to null and attaching turned
    // off.
    return ViewDataBinding.<ForgotPasswordContactSelectionLayoutBinding>inflateInternal(inflater, R.layout.forgot_password_contact_selection_layout, null, false, component);
  }

  /**
   * Unlike the inflate overloads this is not marked NonNull, so callers should not assume a
   * non-null result.
   */
  public static ForgotPasswordContactSelectionLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ForgotPasswordContactSelectionLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Three arguments in this order match no overload declared here, so the call resolves to
    // ViewDataBinding's static bind; the cast is needed because that method's declared return type
    // is the base binding type.
    return (ForgotPasswordContactSelectionLayoutBinding)bind(component, view, R.layout.forgot_password_contact_selection_layout);
  }
}
