/*
 * Declares the typed view handles for the booking contact information screen and the static
 * factories that produce them. Each public final field holds one view of the
 * fr_booking_add_contact_info layout. Fields are assigned once, in the constructor, by whichever
 * subclass maps the layout. inflate builds a new view tree from that layout, while bind attaches
 * to a tree that already exists. The overloads without a component fill in DataBindingUtil's
 * default component and delegate to the deprecated overloads that take one.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TCheckBox;
import com.weltatix.mobile.widget.TEdittext;
import com.weltatix.mobile.widget.TSpinner;
import com.weltatix.mobile.widget.TTextInput;
import com.weltatix.mobile.widget.TTextView;

/**
 * Subclasses find the views and pass them up; this class only stores them and offers the
 * factories.
 */
public abstract class FrBookingAddContactInfoBinding extends ViewDataBinding {
  /**
   * Fields are ordered alphabetically by name, and the constructor parameters follow the same
   * order, so a subclass must pass each view in that position rather than in layout order.
   */
  @NonNull
  public final TButton frAddContactInfoBtnContinue;

  @NonNull
  public final TCheckBox frAddContactInfoCbBlueCheckMilesSmiles;

  @NonNull
  public final TEdittext frAddContactInfoEtAddEmail;

  @NonNull
  public final TEdittext frAddContactInfoEtAddNameSurName;

  @NonNull
  public final TEdittext frAddContactInfoEtCheckPassword;

  @NonNull
  public final TEdittext frAddContactInfoEtCountryCode;

  @NonNull
  public final TEdittext frAddContactInfoEtPassword;

  @NonNull
  public final TEdittext frAddContactInfoEtPhoneNumber;

  @NonNull
  public final ImageView frAddContactInfoIvMilesSmiles;

  @NonNull
  public final AppCompatImageView frAddContactInfoIvSpinnerArrow;

  @NonNull
  public final LinearLayout frAddContactInfoLlQuickSignUp;

  @NonNull
  public final TSpinner frAddContactInfoSpnProgram;

  @NonNull
  public final ScrollView frAddContactInfoSvScroll;

  @NonNull
  public final TTextInput frAddContactInfoTiAddEmail;

  @NonNull
  public final TTextInput frAddContactInfoTiAddNameSurName;

  @NonNull
  public final TTextInput frAddContactInfoTiCheckPassword;

  @NonNull
  public final TTextInput frAddContactInfoTiCountryCode;

  @NonNull
  public final TTextInput frAddContactInfoTiPassword;

  @NonNull
  public final TTextInput frAddContactInfoTiPhoneNumber;

  @NonNull
  public final TTextView frAddContactInfoTvContactInformation;

  @NonNull
  public final TTextView frAddContactInfoTvRegisterForMiles;

  @NonNull
  public final View frAddContactInfoVDivider;

  /**
   * The handles with the frAddNewPassenger prefix belong to this layout too; they match view ids
   * that carry that prefix.
   */
  @NonNull
  public final AppCompatCheckBox frAddNewPassengerCbEmail;

  @NonNull
  public final AppCompatCheckBox frAddNewPassengerCbSms;

  @NonNull
  public final ConstraintLayout frAddNewPassengerLlQuickRegister;

  @NonNull
  public final TTextView frAddNewPassengerTvPromotionMessage;

  /**
   * _localFieldCount is the number of observable fields the binding tracks and goes straight to
   * ViewDataBinding; each view argument must match the type of the field in the same position.
   */
  public FrBookingAddContactInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TButton frAddContactInfoBtnContinue, TCheckBox frAddContactInfoCbBlueCheckMilesSmiles,
      TEdittext frAddContactInfoEtAddEmail, TEdittext frAddContactInfoEtAddNameSurName,
      TEdittext frAddContactInfoEtCheckPassword, TEdittext frAddContactInfoEtCountryCode,
      TEdittext frAddContactInfoEtPassword, TEdittext frAddContactInfoEtPhoneNumber,
      ImageView frAddContactInfoIvMilesSmiles, AppCompatImageView frAddContactInfoIvSpinnerArrow,
      LinearLayout frAddContactInfoLlQuickSignUp, TSpinner frAddContactInfoSpnProgram,
      ScrollView frAddContactInfoSvScroll, TTextInput frAddContactInfoTiAddEmail,
      TTextInput frAddContactInfoTiAddNameSurName, TTextInput frAddContactInfoTiCheckPassword,
      TTextInput frAddContactInfoTiCountryCode, TTextInput frAddContactInfoTiPassword,
      TTextInput frAddContactInfoTiPhoneNumber, TTextView frAddContactInfoTvContactInformation,
      TTextView frAddContactInfoTvRegisterForMiles, View frAddContactInfoVDivider,
      AppCompatCheckBox frAddNewPassengerCbEmail, AppCompatCheckBox frAddNewPassengerCbSms,
      ConstraintLayout frAddNewPassengerLlQuickRegister, TTextView frAddNewPassengerTvPromotionMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    // Arguments are stored as given with no null check, so the @NonNull contract relies on the
    // caller mapping every view.
    this.frAddContactInfoBtnContinue = frAddContactInfoBtnContinue;
    this.frAddContactInfoCbBlueCheckMilesSmiles = frAddContactInfoCbBlueCheckMilesSmiles;
    this.frAddContactInfoEtAddEmail = frAddContactInfoEtAddEmail;
    this.frAddContactInfoEtAddNameSurName = frAddContactInfoEtAddNameSurName;
    this.frAddContactInfoEtCheckPassword = frAddContactInfoEtCheckPassword;
    this.frAddContactInfoEtCountryCode = frAddContactInfoEtCountryCode;
    this.frAddContactInfoEtPassword = frAddContactInfoEtPassword;
    this.frAddContactInfoEtPhoneNumber = frAddContactInfoEtPhoneNumber;
    this.frAddContactInfoIvMilesSmiles = frAddContactInfoIvMilesSmiles;
    this.frAddContactInfoIvSpinnerArrow = frAddContactInfoIvSpinnerArrow;
    this.frAddContactInfoLlQuickSignUp = frAddContactInfoLlQuickSignUp;
    this.frAddContactInfoSpnProgram = frAddContactInfoSpnProgram;
    this.frAddContactInfoSvScroll = frAddContactInfoSvScroll;
    this.frAddContactInfoTiAddEmail = frAddContactInfoTiAddEmail;
    this.frAddContactInfoTiAddNameSurName = frAddContactInfoTiAddNameSurName;
    this.frAddContactInfoTiCheckPassword = frAddContactInfoTiCheckPassword;
    this.frAddContactInfoTiCountryCode = frAddContactInfoTiCountryCode;
    this.frAddContactInfoTiPassword = frAddContactInfoTiPassword;
    this.frAddContactInfoTiPhoneNumber = frAddContactInfoTiPhoneNumber;
    this.frAddContactInfoTvContactInformation = frAddContactInfoTvContactInformation;
    this.frAddContactInfoTvRegisterForMiles = frAddContactInfoTvRegisterForMiles;
    this.frAddContactInfoVDivider = frAddContactInfoVDivider;
    this.frAddNewPassengerCbEmail = frAddNewPassengerCbEmail;
    this.frAddNewPassengerCbSms = frAddNewPassengerCbSms;
    this.frAddNewPassengerLlQuickRegister = frAddNewPassengerLlQuickRegister;
    this.frAddNewPassengerTvPromotionMessage = frAddNewPassengerTvPromotionMessage;
  }

  /**
   * Inflates under the given parent with the default component; with attachToRoot true the new
   * tree is added to root, otherwise root only supplies layout parameters.
   */
  @NonNull
  public static FrBookingAddContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate call with a parent ends here; inflateInternal inflates the layout resource and
   * returns the binding for it.
   */
  @Deprecated
  @NonNull
  public static FrBookingAddContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrBookingAddContactInfoBinding>inflateInternal(inflater, R.layout.fr_booking_add_contact_info, root, attachToRoot, component);
  }

  /**
   * Variant for a tree with no parent, forwarding with the default component.
   */
  @NonNull
  public static FrBookingAddContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrBookingAddContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add the returned root view to a
    // container itself.
    return ViewDataBinding.<FrBookingAddContactInfoBinding>inflateInternal(inflater, R.layout.fr_booking_add_contact_info, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static FrBookingAddContactInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrBookingAddContactInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the binding lookup which binding to build for the view, and the result
    // is cast to this type.
    return (FrBookingAddContactInfoBinding)bind(component, view, R.layout.fr_booking_add_contact_info);
  }
}
