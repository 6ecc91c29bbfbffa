/*
 * Abstract data-binding base for the bs_name_change_passenger_approval layout. It holds fourteen
 * final fields: thirteen views and one ItemPassengerNameChangeBinding. A subclass sets all of them
 * once through the constructor. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads, which alone name
 * the layout and hand inflation or binding to ViewDataBinding.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TCheckBox;
import com.weltatix.mobile.widget.TTextView;

public abstract class BsNameChangePassengerApprovalBinding extends ViewDataBinding {
  @NonNull
  public final TButton bsNameChangePassengerApprovalBtnCancel;

  @NonNull
  public final TButton bsNameChangePassengerApprovalBtnContinue;

  @NonNull
  public final TCheckBox bsNameChangePassengerApprovalCbTermsAndConditions;

  @NonNull
  public final ConstraintLayout bsNameChangePassengerApprovalClButtons;

  @NonNull
  public final ConstraintLayout bsNameChangePassengerApprovalClDesc;

  /**
   * This field is a binding object, not a view, so the views inside it are reached through this
   * object rather than through fields on this class.
   */
  @NonNull
  public final ItemPassengerNameChangeBinding bsNameChangePassengerApprovalClMainChangeName;

  @NonNull
  public final ConstraintLayout bsNameChangePassengerApprovalClRoot;

  @NonNull
  public final ConstraintLayout bsNameChangePassengerApprovalClTermsAndConditions;

  @NonNull
  public final ConstraintLayout bsNameChangePassengerApprovalClTitle;

  @NonNull
  public final ConstraintLayout bsNameChangePassengerApprovalContainer;

  @NonNull
  public final AppCompatImageView bsNameChangePassengerApprovalIvTitle;

  @NonNull
  public final TTextView bsNameChangePassengerApprovalTvDesc;

  @NonNull
  public final TTextView bsNameChangePassengerApprovalTvTermsAndConditions;

  @NonNull
  public final TTextView bsNameChangePassengerApprovalTvTitle;

  /**
   * Arguments are matched by position only. Swapping two arguments of the same type, such as the
   * two TButtons or two ConstraintLayouts, still compiles but assigns them to the wrong fields.
   */
  public BsNameChangePassengerApprovalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TButton bsNameChangePassengerApprovalBtnCancel,
      TButton bsNameChangePassengerApprovalBtnContinue,
      TCheckBox bsNameChangePassengerApprovalCbTermsAndConditions,
      ConstraintLayout bsNameChangePassengerApprovalClButtons,
      ConstraintLayout bsNameChangePassengerApprovalClDesc,
      ItemPassengerNameChangeBinding bsNameChangePassengerApprovalClMainChangeName,
      ConstraintLayout bsNameChangePassengerApprovalClRoot,
      ConstraintLayout bsNameChangePassengerApprovalClTermsAndConditions,
      ConstraintLayout bsNameChangePassengerApprovalClTitle,
      ConstraintLayout bsNameChangePassengerApprovalContainer,
      AppCompatImageView bsNameChangePassengerApprovalIvTitle,
      TTextView bsNameChangePassengerApprovalTvDesc,
      TTextView bsNameChangePassengerApprovalTvTermsAndConditions,
      TTextView bsNameChangePassengerApprovalTvTitle) {
    // _localFieldCount sets how many observable fields ViewDataBinding tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.bsNameChangePassengerApprovalBtnCancel = bsNameChangePassengerApprovalBtnCancel;
    this.bsNameChangePassengerApprovalBtnContinue = bsNameChangePassengerApprovalBtnContinue;
    this.bsNameChangePassengerApprovalCbTermsAndConditions = bsNameChangePassengerApprovalCbTermsAndConditions;
    this.bsNameChangePassengerApprovalClButtons = bsNameChangePassengerApprovalClButtons;
    this.bsNameChangePassengerApprovalClDesc = bsNameChangePassengerApprovalClDesc;
    this.bsNameChangePassengerApprovalClMainChangeName = bsNameChangePassengerApprovalClMainChangeName;
    this.bsNameChangePassengerApprovalClRoot = bsNameChangePassengerApprovalClRoot;
    this.bsNameChangePassengerApprovalClTermsAndConditions = bsNameChangePassengerApprovalClTermsAndConditions;
    this.bsNameChangePassengerApprovalClTitle = bsNameChangePassengerApprovalClTitle;
    this.bsNameChangePassengerApprovalContainer = bsNameChangePassengerApprovalContainer;
    this.bsNameChangePassengerApprovalIvTitle = bsNameChangePassengerApprovalIvTitle;
    this.bsNameChangePassengerApprovalTvDesc = bsNameChangePassengerApprovalTvDesc;
    this.bsNameChangePassengerApprovalTvTermsAndConditions = bsNameChangePassengerApprovalTvTermsAndConditions;
    this.bsNameChangePassengerApprovalTvTitle = bsNameChangePassengerApprovalTvTitle;
  }

  @NonNull
  public static BsNameChangePassengerApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers can omit it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BsNameChangePassengerApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding the library creates.
    return ViewDataBinding.<BsNameChangePassengerApprovalBinding>inflateInternal(inflater, R.layout.bs_name_change_passenger_approval, root, attachToRoot, component);
  }

  @NonNull
  public static BsNameChangePassengerApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless variant passes the default component as well.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BsNameChangePassengerApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no parent layout params and is not attached to anything.
    return ViewDataBinding.<BsNameChangePassengerApprovalBinding>inflateInternal(inflater, R.layout.bs_name_change_passenger_approval, null, false, component);
  }

  public static BsNameChangePassengerApprovalBinding bind(@NonNull View view) {
    // Uses the default component so a view can be bound without supplying one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BsNameChangePassengerApprovalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this layout ID through ViewDataBinding. The cast assumes that
    // binding is of this type.
    return (BsNameChangePassengerApprovalBinding)bind(component, view, R.layout.bs_name_change_passenger_approval);
  }
}
