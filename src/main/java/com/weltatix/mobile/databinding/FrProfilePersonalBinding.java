/*
 * Holds typed references to the views of the fr_profile_personal layout, so callers reach them as
 * fields instead of looking each one up by id. The static inflate methods build the view tree from
 * R.layout.fr_profile_personal and return the binding. The bind methods instead wrap a view tree
 * that was already inflated from that layout. Both routes go through ViewDataBinding, which
 * creates the instance and passes the found views into the constructor. The overloads without a
 * component argument forward DataBindingUtil.getDefaultComponent() to the deprecated overloads
 * that take one.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.profile.util.view.CVCheckBoxControl;
import com.weltatix.mobile.ui.profile.util.view.CVSpinner;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TCheckBox;
import com.weltatix.mobile.widget.TEdittext;
import com.weltatix.mobile.widget.TTextInput;
import com.weltatix.mobile.widget.TTextView;

/**
 * Abstract, so callers get an instance from inflate or bind rather than with new. The object
 * returned is the subclass that the data binding library maps to this layout id, and it is cast to
 * this type.
 */
public abstract class FrProfilePersonalBinding extends ViewDataBinding {
  @NonNull
  public final CVCheckBoxControl frApisCvcAddressType;

  @NonNull
  public final CVCheckBoxControl frApisCvcMartialStatus;

  @NonNull
  public final TCheckBox frPersonalCbTerms;

  /**
   * Four ConstraintLayout fields follow; they are kept as fields so callers can reach them as
   * whole groups.
   */
  @NonNull
  public final ConstraintLayout frPersonalClCommunicationType;

  @NonNull
  public final ConstraintLayout frPersonalClMobilePhoneNumber;

  @NonNull
  public final ConstraintLayout frPersonalClPhoneNumber;

  @NonNull
  public final ConstraintLayout frPersonalClWeddingAnniversary;

  /**
   * Six CVSpinner fields follow; only their types are known here, and nothing in this class fills
   * them with data.
   */
  @NonNull
  public final CVSpinner frPersonalCvsArea;

  @NonNull
  public final CVSpinner frPersonalCvsCitizen;

  @NonNull
  public final CVSpinner frPersonalCvsCity;

  @NonNull
  public final CVSpinner frPersonalCvsCountry;

  @NonNull
  public final CVSpinner frPersonalCvsLanguage;

  @NonNull
  public final CVSpinner frPersonalCvsState;

  /**
   * Ten TEdittext fields follow. There are nine TTextInput fields further down, so
   * frPersonalEtMemberShip has no TTextInput counterpart among the fields.
   */
  @NonNull
  public final TEdittext frPersonalEtAddress;

  @NonNull
  public final TEdittext frPersonalEtMail;

  @NonNull
  public final TEdittext frPersonalEtMemberShip;

  @NonNull
  public final TEdittext frPersonalEtMobileCountry;

  @NonNull
  public final TEdittext frPersonalEtMobilePhoneNumber;

  @NonNull
  public final TEdittext frPersonalEtPhoneCountry;

  @NonNull
  public final TEdittext frPersonalEtPhoneNumber;

  @NonNull
  public final TEdittext frPersonalEtPostCode;

  @NonNull
  public final TEdittext frPersonalEtTckn;

  @NonNull
  public final TEdittext frPersonalEtWeddingAnniversary;

  /**
   * Two AppCompatImageView fields and one plain ImageView are mixed here; code that needs
   * AppCompat features can use only frPersonalIvArrow and frPersonalIvSuccess without a cast.
   */
  @NonNull
  public final AppCompatImageView frPersonalIvArrow;

  @NonNull
  public final ImageView frPersonalIvError;

  @NonNull
  public final AppCompatImageView frPersonalIvSuccess;

  @NonNull
  public final LinearLayout frPersonalLlTerms;

  @NonNull
  public final LinearLayout frPersonalLlTermsError;

  @NonNull
  public final NestedScrollView frPersonalNsvRoot;

  /**
   * Nothing in this class sets an adapter or layout manager on this RecyclerView, and a
   * RecyclerView shows no items without both.
   */
  @NonNull
  public final RecyclerView frPersonalPassPrograms;

  @NonNull
  public final RelativeLayout frPersonalRlMailVerification;

  @NonNull
  public final RelativeLayout frPersonalRlMailVerificationSuccess;

  @NonNull
  public final LinearLayout frPersonalTermsConditions;

  /**
   * Nine TTextInput fields follow, and their names line up with the TEdittext fields above,
   * Address through WeddingAnniversary.
   */
  @NonNull
  public final TTextInput frPersonalTilAddress;

  @NonNull
  public final TTextInput frPersonalTilMail;

  @NonNull
  public final TTextInput frPersonalTilMobileCountry;

  @NonNull
  public final TTextInput frPersonalTilMobilePhoneNumber;

  @NonNull
  public final TTextInput frPersonalTilPhoneCountry;

  @NonNull
  public final TTextInput frPersonalTilPhoneNumber;

  @NonNull
  public final TTextInput frPersonalTilPostCode;

  @NonNull
  public final TTextInput frPersonalTilTckn;

  @NonNull
  public final TTextInput frPersonalTilWeddingAnniversary;

  /**
   * The text fields from here on mix 15 TTextView and 5 AutofitTextView references, so code that
   * switches a field between the two types must also change the matching constructor parameter.
   */
  @NonNull
  public final TTextView frPersonalTvAddresTypeError;

  @NonNull
  public final AutofitTextView frPersonalTvAddress;

  @NonNull
  public final TTextView frPersonalTvAreaError;

  @NonNull
  public final TTextView frPersonalTvCitizenError;

  @NonNull
  public final TTextView frPersonalTvCityError;

  @NonNull
  public final TTextView frPersonalTvCommunicationType;

  @NonNull
  public final TTextView frPersonalTvCommunicationTypeError;

  @NonNull
  public final TTextView frPersonalTvCountryError;

  @NonNull
  public final TTextView frPersonalTvLanguageError;

  @NonNull
  public final AutofitTextView frPersonalTvMail;

  @NonNull
  public final TTextView frPersonalTvMailVerification;

  @NonNull
  public final TTextView frPersonalTvMailVerificationSuccess;

  @NonNull
  public final TTextView frPersonalTvMartialStatusError;

  @NonNull
  public final TTextView frPersonalTvMemberShip;

  @NonNull
  public final AutofitTextView frPersonalTvMobileCountry;

  @NonNull
  public final AutofitTextView frPersonalTvPhoneCountry;

  @NonNull
  public final TTextView frPersonalTvPostCode;

  @NonNull
  public final TTextView frPersonalTvStateError;

  @NonNull
  public final TTextView frPersonalTvTerms;

  @NonNull
  public final AutofitTextView frPersonalTvWeddingAnniversary;

  /**
   * The single TButton; the view is exposed here, and any click handling is attached by the code
   * that holds the binding.
   */
  @NonNull
  public final TButton frProfileBtnContinue;

  /**
   * Held as a binding object rather than as a View, so callers reach the confirmation views
   * through that binding's own fields.
   */
  @NonNull
  public final ItemConfirmationCheckboxesBinding frProfileLlConfirmation;

  /**
   * The parameter order matches the order of the field assignments below. A caller must pass views
   * in exactly this sequence, because several neighbouring parameters share a type, and swapping
   * two TTextView arguments would compile but wire the wrong views. The count given in
   * _localFieldCount goes to ViewDataBinding, which sizes its table of observed local fields from
   * it.
   */
  public FrProfilePersonalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CVCheckBoxControl frApisCvcAddressType, CVCheckBoxControl frApisCvcMartialStatus,
      TCheckBox frPersonalCbTerms, ConstraintLayout frPersonalClCommunicationType,
      ConstraintLayout frPersonalClMobilePhoneNumber, ConstraintLayout frPersonalClPhoneNumber,
      ConstraintLayout frPersonalClWeddingAnniversary, CVSpinner frPersonalCvsArea,
      CVSpinner frPersonalCvsCitizen, CVSpinner frPersonalCvsCity, CVSpinner frPersonalCvsCountry,
      CVSpinner frPersonalCvsLanguage, CVSpinner frPersonalCvsState, TEdittext frPersonalEtAddress,
      TEdittext frPersonalEtMail, TEdittext frPersonalEtMemberShip,
      TEdittext frPersonalEtMobileCountry, TEdittext frPersonalEtMobilePhoneNumber,
      TEdittext frPersonalEtPhoneCountry, TEdittext frPersonalEtPhoneNumber,
      TEdittext frPersonalEtPostCode, TEdittext frPersonalEtTckn,
      TEdittext frPersonalEtWeddingAnniversary, AppCompatImageView frPersonalIvArrow,
      ImageView frPersonalIvError, AppCompatImageView frPersonalIvSuccess,
      LinearLayout frPersonalLlTerms, LinearLayout frPersonalLlTermsError,
      NestedScrollView frPersonalNsvRoot, RecyclerView frPersonalPassPrograms,
      RelativeLayout frPersonalRlMailVerification,
      RelativeLayout frPersonalRlMailVerificationSuccess, LinearLayout frPersonalTermsConditions,
      TTextInput frPersonalTilAddress, TTextInput frPersonalTilMail,
      TTextInput frPersonalTilMobileCountry, TTextInput frPersonalTilMobilePhoneNumber,
      TTextInput frPersonalTilPhoneCountry, TTextInput frPersonalTilPhoneNumber,
      TTextInput frPersonalTilPostCode, TTextInput frPersonalTilTckn,
      TTextInput frPersonalTilWeddingAnniversary, TTextView frPersonalTvAddresTypeError,
      AutofitTextView frPersonalTvAddress, TTextView frPersonalTvAreaError,
      TTextView frPersonalTvCitizenError, TTextView frPersonalTvCityError,
      TTextView frPersonalTvCommunicationType, TTextView frPersonalTvCommunicationTypeError,
      TTextView frPersonalTvCountryError, TTextView frPersonalTvLanguageError,
      AutofitTextView frPersonalTvMail, TTextView frPersonalTvMailVerification,
      TTextView frPersonalTvMailVerificationSuccess, TTextView frPersonalTvMartialStatusError,
      TTextView frPersonalTvMemberShip, AutofitTextView frPersonalTvMobileCountry,
      AutofitTextView frPersonalTvPhoneCountry, TTextView frPersonalTvPostCode,
      TTextView frPersonalTvStateError, TTextView frPersonalTvTerms,
      AutofitTextView frPersonalTvWeddingAnniversary, TButton frProfileBtnContinue,
      ItemConfirmationCheckboxesBinding frProfileLlConfirmation) {
    // Java requires this call to come first. The superclass records the binding component and root
    // view before any field here is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.frApisCvcAddressType = frApisCvcAddressType;
    this.frApisCvcMartialStatus = frApisCvcMartialStatus;
    this.frPersonalCbTerms = frPersonalCbTerms;
    this.frPersonalClCommunicationType = frPersonalClCommunicationType;
    this.frPersonalClMobilePhoneNumber = frPersonalClMobilePhoneNumber;
    this.frPersonalClPhoneNumber = frPersonalClPhoneNumber;
    this.frPersonalClWeddingAnniversary = frPersonalClWeddingAnniversary;
    this.frPersonalCvsArea = frPersonalCvsArea;
    this.frPersonalCvsCitizen = frPersonalCvsCitizen;
    this.frPersonalCvsCity = frPersonalCvsCity;
    this.frPersonalCvsCountry = frPersonalCvsCountry;
    this.frPersonalCvsLanguage = frPersonalCvsLanguage;
    this.frPersonalCvsState = frPersonalCvsState;
    this.frPersonalEtAddress = frPersonalEtAddress;
    this.frPersonalEtMail = frPersonalEtMail;
    this.frPersonalEtMemberShip = frPersonalEtMemberShip;
    this.frPersonalEtMobileCountry = frPersonalEtMobileCountry;
    this.frPersonalEtMobilePhoneNumber = frPersonalEtMobilePhoneNumber;
    this.frPersonalEtPhoneCountry = frPersonalEtPhoneCountry;
    this.frPersonalEtPhoneNumber = frPersonalEtPhoneNumber;
    this.frPersonalEtPostCode = frPersonalEtPostCode;
    this.frPersonalEtTckn = frPersonalEtTckn;
    this.frPersonalEtWeddingAnniversary = frPersonalEtWeddingAnniversary;
    this.frPersonalIvArrow = frPersonalIvArrow;
    this.frPersonalIvError = frPersonalIvError;
    this.frPersonalIvSuccess = frPersonalIvSuccess;
    this.frPersonalLlTerms = frPersonalLlTerms;
    this.frPersonalLlTermsError = frPersonalLlTermsError;
    this.frPersonalNsvRoot = frPersonalNsvRoot;
    this.frPersonalPassPrograms = frPersonalPassPrograms;
    this.frPersonalRlMailVerification = frPersonalRlMailVerification;
    this.frPersonalRlMailVerificationSuccess = frPersonalRlMailVerificationSuccess;
    this.frPersonalTermsConditions = frPersonalTermsConditions;
    this.frPersonalTilAddress = frPersonalTilAddress;
    this.frPersonalTilMail = frPersonalTilMail;
    this.frPersonalTilMobileCountry = frPersonalTilMobileCountry;
    this.frPersonalTilMobilePhoneNumber = frPersonalTilMobilePhoneNumber;
    this.frPersonalTilPhoneCountry = frPersonalTilPhoneCountry;
    this.frPersonalTilPhoneNumber = frPersonalTilPhoneNumber;
    this.frPersonalTilPostCode = frPersonalTilPostCode;
    this.frPersonalTilTckn = frPersonalTilTckn;
    this.frPersonalTilWeddingAnniversary = frPersonalTilWeddingAnniversary;
    this.frPersonalTvAddresTypeError = frPersonalTvAddresTypeError;
    this.frPersonalTvAddress = frPersonalTvAddress;
    this.frPersonalTvAreaError = frPersonalTvAreaError;
    this.frPersonalTvCitizenError = frPersonalTvCitizenError;
    this.frPersonalTvCityError = frPersonalTvCityError;
    this.frPersonalTvCommunicationType = frPersonalTvCommunicationType;
    this.frPersonalTvCommunicationTypeError = frPersonalTvCommunicationTypeError;
    this.frPersonalTvCountryError = frPersonalTvCountryError;
    this.frPersonalTvLanguageError = frPersonalTvLanguageError;
    this.frPersonalTvMail = frPersonalTvMail;
    this.frPersonalTvMailVerification = frPersonalTvMailVerification;
    this.frPersonalTvMailVerificationSuccess = frPersonalTvMailVerificationSuccess;
    this.frPersonalTvMartialStatusError = frPersonalTvMartialStatusError;
    this.frPersonalTvMemberShip = frPersonalTvMemberShip;
    this.frPersonalTvMobileCountry = frPersonalTvMobileCountry;
    this.frPersonalTvPhoneCountry = frPersonalTvPhoneCountry;
    this.frPersonalTvPostCode = frPersonalTvPostCode;
    this.frPersonalTvStateError = frPersonalTvStateError;
    this.frPersonalTvTerms = frPersonalTvTerms;
    this.frPersonalTvWeddingAnniversary = frPersonalTvWeddingAnniversary;
    this.frProfileBtnContinue = frProfileBtnContinue;
    this.frProfileLlConfirmation = frProfileLlConfirmation;
  }

  /**
   * Typical use is inflate(inflater, container, false) from a fragment. In that case the new root
   * gets layout params suited to container but is not added to it. With attachToRoot true,
   * LayoutInflater adds the root to root, so root must then be non-null.
   */
  @NonNull
  public static FrProfilePersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so that callers of this overload never touch the deprecated
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrProfilePersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its id and returns the binding for the new root. The
    // explicit type argument fixes the return type, so no cast is needed here.
    return ViewDataBinding.<FrProfilePersonalBinding>inflateInternal(inflater, R.layout.fr_profile_personal, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent. The returned root therefore carries no parent-derived layout params
   * until it is added to a ViewGroup.
   */
  @NonNull
  public static FrProfilePersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the two-argument deprecated overload, which fixes
    // the parent to null and attachToRoot to false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrProfilePersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null for root and false for attachToRoot is the only valid pairing here.
    // LayoutInflater cannot attach to a missing parent.
    return ViewDataBinding.<FrProfilePersonalBinding>inflateInternal(inflater, R.layout.fr_profile_personal, null, false, component);
  }

  /**
   * Use this when the view tree already exists, for example after a plain LayoutInflater.inflate
   * of fr_profile_personal. It returns a binding over those same views instead of inflating new
   * ones.
   */
  public static FrProfilePersonalBinding bind(@NonNull View view) {
    // Forwards the default component, just as the no-component inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrProfilePersonalBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding class from R.layout.fr_profile_personal, and the cast relies
    // on that mapping yielding this type. The view passed in must be the root of a tree inflated
    // from that layout for the lookup to match.
    return (FrProfilePersonalBinding)bind(component, view, R.layout.fr_profile_personal);
  }
}
