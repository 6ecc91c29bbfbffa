/*
 * Holds typed references to the views of the fr_login_signup sign-up form, so a screen can read
 * and set its inputs, spinners and error texts without looking each view up by id. Every field is
 * final and is set once in the constructor. The static inflate overloads create the layout and its
 * binding together. The bind overloads attach a binding to a view already inflated from that
 * layout. Each overload without a component argument forwards
 * DataBindingUtil.getDefaultComponent() to its sibling that takes one. FrLoginSignupBindingImpl
 * supplies the concrete constructor that pulls each view out of the inflated tree.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.profile.util.view.CVSpinner;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TEdittext;
import com.weltatix.mobile.widget.TFormCheckBox;
import com.weltatix.mobile.widget.TTextInput;
import com.weltatix.mobile.widget.TTextView;

/**
 * Abstract, so only a subclass that locates the views can be built; code that drives the form
 * depends on this type and its 53 public view fields.
 */
public abstract class FrLoginSignupBinding extends ViewDataBinding {
  @NonNull
  public final TButton frProfileBtnContinue;

  /**
   * The two phone-number inputs are spelled frSignUp with a capital U, unlike the other frSignup
   * fields, so callers must use that exact spelling.
   */
  @NonNull
  public final TEdittext frSignUpEtMobilePhoneNumber;

  @NonNull
  public final TEdittext frSignUpEtPhoneNumber;

  @NonNull
  public final TFormCheckBox frSignupCvCheckBoxTitle;

  /**
   * There are eight CVSpinner fields in all: the seven from here to frSignupCvsState, plus
   * frSingupCvsCitizen further down.
   */
  @NonNull
  public final CVSpinner frSignupCvsAddressType;

  @NonNull
  public final CVSpinner frSignupCvsArea;

  @NonNull
  public final CVSpinner frSignupCvsCity;

  @NonNull
  public final CVSpinner frSignupCvsCountry;

  @NonNull
  public final CVSpinner frSignupCvsLanguage;

  @NonNull
  public final CVSpinner frSignupCvsSecurityQuestion;

  @NonNull
  public final CVSpinner frSignupCvsState;

  /**
   * Fourteen TEdittext fields in all, counting the two frSignUp inputs above.
   */
  @NonNull
  public final TEdittext frSignupEtAddress;

  @NonNull
  public final TEdittext frSignupEtDateOfBirth;

  @NonNull
  public final TEdittext frSignupEtEmail;

  @NonNull
  public final TEdittext frSignupEtMobilePhoneCode;

  @NonNull
  public final TEdittext frSignupEtName;

  @NonNull
  public final TEdittext frSignupEtPhoneCode;

  @NonNull
  public final TEdittext frSignupEtPinCode;

  @NonNull
  public final TEdittext frSignupEtPinCode2;

  @NonNull
  public final TEdittext frSignupEtPostCode;

  @NonNull
  public final TEdittext frSignupEtSecurityAnswer;

  @NonNull
  public final TEdittext frSignupEtSurname;

  @NonNull
  public final TEdittext frSignupEtTCKN;

  @NonNull
  public final LinearLayout frSignupLlAddressType;

  @NonNull
  public final LinearLayout frSignupLlMobilePhone;

  /**
   * Kept as a field so callers can scroll the form container directly.
   */
  @NonNull
  public final ScrollView frSignupSvScroll;

  /**
   * Thirteen TTextInput fields in all; the last one, frSignupTilMobilePhoneNumber, uses a Til
   * prefix rather than Ti.
   */
  @NonNull
  public final TTextInput frSignupTiAddress;

  @NonNull
  public final TTextInput frSignupTiDateOfBirth;

  @NonNull
  public final TTextInput frSignupTiEmail;

  @NonNull
  public final TTextInput frSignupTiMobilePhone;

  @NonNull
  public final TTextInput frSignupTiName;

  @NonNull
  public final TTextInput frSignupTiPhoneCode;

  @NonNull
  public final TTextInput frSignupTiPhoneNumber;

  @NonNull
  public final TTextInput frSignupTiPinCode;

  @NonNull
  public final TTextInput frSignupTiPinCode2;

  @NonNull
  public final TTextInput frSignupTiSecurityAnswer;

  @NonNull
  public final TTextInput frSignupTiSurname;

  @NonNull
  public final TTextInput frSignupTiTCKN;

  @NonNull
  public final TTextInput frSignupTilMobilePhoneNumber;

  /**
   * Twelve TTextView fields in all, counting the four frSingup text views near the end.
   */
  @NonNull
  public final TTextView frSignupTvAddressTypeError;

  @NonNull
  public final TTextView frSignupTvAreaError;

  @NonNull
  public final TTextView frSignupTvAreaReq;

  @NonNull
  public final TTextView frSignupTvCityError;

  @NonNull
  public final TTextView frSignupTvCountryError;

  @NonNull
  public final TTextView frSignupTvSecurityQuestionError;

  @NonNull
  public final TTextView frSignupTvStateError;

  @NonNull
  public final TTextView frSignupTvStateTitle;

  /**
   * The frSingup fields mirror the spelling of the layout ids, such as R.id.frSingup_cvsCitizen,
   * which the subclass stores at slot 8 of its view table.
   */
  @NonNull
  public final CVSpinner frSingupCvsCitizen;

  @NonNull
  public final LinearLayout frSingupLlSecurityQuestion;

  @NonNull
  public final TTextView frSingupTvCitizenError;

  @NonNull
  public final TTextView frSingupTvLanguageError;

  @NonNull
  public final TTextView frSingupTvSignUpGDPRInfo;

  @NonNull
  public final TTextView frSingupTvTitleError;

  /**
   * Takes the binding component, the root view and the observed-field count for ViewDataBinding,
   * then one view per field in declaration order. Two arguments of the same type can be swapped
   * and still compile, but each view would then land in the wrong field.
   */
  public FrLoginSignupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TButton frProfileBtnContinue, TEdittext frSignUpEtMobilePhoneNumber,
      TEdittext frSignUpEtPhoneNumber, TFormCheckBox frSignupCvCheckBoxTitle,
      CVSpinner frSignupCvsAddressType, CVSpinner frSignupCvsArea, CVSpinner frSignupCvsCity,
      CVSpinner frSignupCvsCountry, CVSpinner frSignupCvsLanguage,
      CVSpinner frSignupCvsSecurityQuestion, CVSpinner frSignupCvsState,
      TEdittext frSignupEtAddress, TEdittext frSignupEtDateOfBirth, TEdittext frSignupEtEmail,
      TEdittext frSignupEtMobilePhoneCode, TEdittext frSignupEtName, TEdittext frSignupEtPhoneCode,
      TEdittext frSignupEtPinCode, TEdittext frSignupEtPinCode2, TEdittext frSignupEtPostCode,
      TEdittext frSignupEtSecurityAnswer, TEdittext frSignupEtSurname, TEdittext frSignupEtTCKN,
      LinearLayout frSignupLlAddressType, LinearLayout frSignupLlMobilePhone,
      ScrollView frSignupSvScroll, TTextInput frSignupTiAddress, TTextInput frSignupTiDateOfBirth,
      TTextInput frSignupTiEmail, TTextInput frSignupTiMobilePhone, TTextInput frSignupTiName,
      TTextInput frSignupTiPhoneCode, TTextInput frSignupTiPhoneNumber,
      TTextInput frSignupTiPinCode, TTextInput frSignupTiPinCode2, TTextInput frSignupTiSecurityAnswer,
      TTextInput frSignupTiSurname, TTextInput frSignupTiTCKN,
      TTextInput frSignupTilMobilePhoneNumber, TTextView frSignupTvAddressTypeError,
      TTextView frSignupTvAreaError, TTextView frSignupTvAreaReq, TTextView frSignupTvCityError,
      TTextView frSignupTvCountryError, TTextView frSignupTvSecurityQuestionError,
      TTextView frSignupTvStateError, TTextView frSignupTvStateTitle, CVSpinner frSingupCvsCitizen,
      LinearLayout frSingupLlSecurityQuestion, TTextView frSingupTvCitizenError,
      TTextView frSingupTvLanguageError, TTextView frSingupTvSignUpGDPRInfo,
      TTextView frSingupTvTitleError) {
    // _localFieldCount sizes the base class's set of observed fields; the subclass passes 0, so no
    // observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.frProfileBtnContinue = frProfileBtnContinue;
    this.frSignUpEtMobilePhoneNumber = frSignUpEtMobilePhoneNumber;
    this.frSignUpEtPhoneNumber = frSignUpEtPhoneNumber;
    this.frSignupCvCheckBoxTitle = frSignupCvCheckBoxTitle;
    this.frSignupCvsAddressType = frSignupCvsAddressType;
    this.frSignupCvsArea = frSignupCvsArea;
    this.frSignupCvsCity = frSignupCvsCity;
    this.frSignupCvsCountry = frSignupCvsCountry;
    this.frSignupCvsLanguage = frSignupCvsLanguage;
    this.frSignupCvsSecurityQuestion = frSignupCvsSecurityQuestion;
    this.frSignupCvsState = frSignupCvsState;
    this.frSignupEtAddress = frSignupEtAddress;
    this.frSignupEtDateOfBirth = frSignupEtDateOfBirth;
    this.frSignupEtEmail = frSignupEtEmail;
    this.frSignupEtMobilePhoneCode = frSignupEtMobilePhoneCode;
    this.frSignupEtName = frSignupEtName;
    this.frSignupEtPhoneCode = frSignupEtPhoneCode;
    this.frSignupEtPinCode = frSignupEtPinCode;
    this.frSignupEtPinCode2 = frSignupEtPinCode2;
    this.frSignupEtPostCode = frSignupEtPostCode;
    this.frSignupEtSecurityAnswer = frSignupEtSecurityAnswer;
    this.frSignupEtSurname = frSignupEtSurname;
    this.frSignupEtTCKN = frSignupEtTCKN;
    this.frSignupLlAddressType = frSignupLlAddressType;
    this.frSignupLlMobilePhone = frSignupLlMobilePhone;
    this.frSignupSvScroll = frSignupSvScroll;
    this.frSignupTiAddress = frSignupTiAddress;
    this.frSignupTiDateOfBirth = frSignupTiDateOfBirth;
    this.frSignupTiEmail = frSignupTiEmail;
    this.frSignupTiMobilePhone = frSignupTiMobilePhone;
    this.frSignupTiName = frSignupTiName;
    this.frSignupTiPhoneCode = frSignupTiPhoneCode;
    this.frSignupTiPhoneNumber = frSignupTiPhoneNumber;
    this.frSignupTiPinCode = frSignupTiPinCode;
    this.frSignupTiPinCode2 = frSignupTiPinCode2;
    this.frSignupTiSecurityAnswer = frSignupTiSecurityAnswer;
    this.frSignupTiSurname = frSignupTiSurname;
    this.frSignupTiTCKN = frSignupTiTCKN;
    this.frSignupTilMobilePhoneNumber = frSignupTilMobilePhoneNumber;
    this.frSignupTvAddressTypeError = frSignupTvAddressTypeError;
    this.frSignupTvAreaError = frSignupTvAreaError;
    this.frSignupTvAreaReq = frSignupTvAreaReq;
    this.frSignupTvCityError = frSignupTvCityError;
    this.frSignupTvCountryError = frSignupTvCountryError;
    this.frSignupTvSecurityQuestionError = frSignupTvSecurityQuestionError;
    this.frSignupTvStateError = frSignupTvStateError;
    this.frSignupTvStateTitle = frSignupTvStateTitle;
    this.frSingupCvsCitizen = frSingupCvsCitizen;
    this.frSingupLlSecurityQuestion = frSingupLlSecurityQuestion;
    this.frSingupTvCitizenError = frSingupTvCitizenError;
    this.frSingupTvLanguageError = frSingupTvLanguageError;
    this.frSingupTvSignUpGDPRInfo = frSingupTvSignUpGDPRInfo;
    this.frSingupTvTitleError = frSingupTvTitleError;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters and the caller adds the view later.
   */
  @NonNull
  public static FrLoginSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component. inflateInternal inflates R.layout.fr_login_signup and returns the
   * binding built for it, typed by the type argument.
   */
  @Deprecated
  @NonNull
  public static FrLoginSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrLoginSignupBinding>inflateInternal(inflater, R.layout.fr_login_signup, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FrLoginSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes null and false straight to inflateInternal rather than forwarding to the four-argument
   * overload; both paths use the same layout id.
   */
  @Deprecated
  @NonNull
  public static FrLoginSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FrLoginSignupBinding>inflateInternal(inflater, R.layout.fr_login_signup, null, false, component);
  }

  /**
   * Binds a view already inflated from fr_login_signup, using the default component.
   */
  public static FrLoginSignupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes this layout's id so the library builds the binding for fr_login_signup; the cast
   * narrows the ViewDataBinding result.
   */
  @Deprecated
  public static FrLoginSignupBinding bind(@NonNull View view, @Nullable Object component) {
    return (FrLoginSignupBinding)bind(component, view, R.layout.fr_login_signup);
  }
}
