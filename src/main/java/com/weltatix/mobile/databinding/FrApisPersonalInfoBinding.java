/*
 * Gives typed access to the views of the fr_apis_personal_info form layout: edit fields, input
 * wrappers, spinners, check boxes, labels, error labels and ConstraintLayout helpers. Most form
 * items appear as several fields sharing a name suffix. One example is a TEdittext paired with a
 * TTextInput. Another is a TSpinner with a label TTextView, an error TTextView and a plain View.
 * One member, frPersonalInfoLlPassport, is a nested binding rather than a view. The caller locates
 * the views once and hands them to the constructor. The static inflate and bind methods create or
 * wrap the tree for this layout id.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TCheckBox;
import com.weltatix.mobile.widget.TEdittext;
import com.weltatix.mobile.widget.TFormCheckBox;
import com.weltatix.mobile.widget.TSpinner;
import com.weltatix.mobile.widget.TTextInput;
import com.weltatix.mobile.widget.TTextView;

public abstract class FrApisPersonalInfoBinding extends ViewDataBinding {
  /**
   * A Barrier draws no content. It sits at the edge of whichever views the layout lists for it, so
   * constraints placed against it follow the outermost of them.
   */
  @NonNull
  public final Barrier barrierDocumentNumber;

  /**
   * This check box shares its suffix with frPersonalInfoClAdditionalInfo and
   * frPersonalInfoTvAdditionalInfo. Keep the three together when renaming.
   */
  @NonNull
  public final TCheckBox frPersonalInfoCbAdditionalInfo;

  @NonNull
  public final ConstraintLayout frPersonalInfoClAdditionalInfo;

  /**
   * Note the lower-case "of" in frPersonalInfoClPurposeofVisit, unlike
   * frPersonalInfoTsPurposeOfVisit. Java names are case-sensitive, so match the spelling of each
   * field exactly.
   */
  @NonNull
  public final ConstraintLayout frPersonalInfoClCountryOfIssue;

  @NonNull
  public final ConstraintLayout frPersonalInfoClCountryOfResidence;

  @NonNull
  public final ConstraintLayout frPersonalInfoClPurposeofVisit;

  /**
   * Each TEdittext field from here to frPersonalInfoEtSurname has a TTextInput field with the same
   * suffix further down, for example frPersonalInfoEtEmail and frPersonalInfoTiEmail. Keep each
   * pair in step when renaming or removing one. DateofBirth uses a lower-case "of" in both names.
   */
  @NonNull
  public final TEdittext frPersonalInfoEtDateofBirth;

  @NonNull
  public final TEdittext frPersonalInfoEtDocumentNumber;

  @NonNull
  public final TEdittext frPersonalInfoEtEmail;

  @NonNull
  public final TEdittext frPersonalInfoEtExpiryDate;

  @NonNull
  public final TEdittext frPersonalInfoEtFirstName;

  @NonNull
  public final TEdittext frPersonalInfoEtPreCheckNo;

  @NonNull
  public final TEdittext frPersonalInfoEtPrimaryPhoneNumber;

  @NonNull
  public final TEdittext frPersonalInfoEtRedressNumber;

  @NonNull
  public final TEdittext frPersonalInfoEtSecondaryPhoneNumber;

  @NonNull
  public final TEdittext frPersonalInfoEtSurname;

  /**
   * This is a LinearLayout, while frPersonalInfoLlHeader, despite the same Ll prefix, is a
   * ConstraintLayout. Casts and type checks must follow the declared type, not the prefix.
   */
  @NonNull
  public final LinearLayout frPersonalInfoLlContainer;

  @NonNull
  public final ConstraintLayout frPersonalInfoLlHeader;

  /**
   * This is a nested binding, not a View, so its views are reached through that binding's own
   * fields.
   */
  @NonNull
  public final LayoutEngineButtonBinding frPersonalInfoLlPassport;

  @NonNull
  public final ScrollView frPersonalInfoSvScroll;

  /**
   * The two TFormCheckBox fields sit alongside groupDocumentType, viewDocumentType and
   * barrierDocumentNumber for the document type. For gender they sit alongside genderView and
   * frPersonalInfoTvGenderTypeError.
   */
  @NonNull
  public final TFormCheckBox frPersonalInfoTfcDocumentType;

  @NonNull
  public final TFormCheckBox frPersonalInfoTfcGenderType;

  @NonNull
  public final TTextInput frPersonalInfoTiDateofBirth;

  @NonNull
  public final TTextInput frPersonalInfoTiDocumentNumber;

  @NonNull
  public final TTextInput frPersonalInfoTiEmail;

  @NonNull
  public final TTextInput frPersonalInfoTiExpiryDate;

  @NonNull
  public final TTextInput frPersonalInfoTiFirstName;

  @NonNull
  public final TTextInput frPersonalInfoTiPreCheckNo;

  @NonNull
  public final TTextInput frPersonalInfoTiPrimaryPhoneNumber;

  /**
   * This is declared as TTextView, although every other Ti field is TTextInput. Code written for
   * the TTextInput fields cannot take this one without a change of type.
   */
  @NonNull
  public final TTextView frPersonalInfoTiPurposeofVisit;

  @NonNull
  public final TTextInput frPersonalInfoTiRedressNumber;

  @NonNull
  public final TTextInput frPersonalInfoTiSecondaryPhoneNumber;

  @NonNull
  public final TTextInput frPersonalInfoTiSurname;

  /**
   * Each of the four spinners has a matching error label. These are
   * frPersonalInfoTvCountryOfIssueError, frPersonalInfoTvCountryOfResidenceError,
   * frPersonalTvNationalityError and frPersonalInfoTvPurposeOfVisitError. Each spinner also has a
   * plain View with the same suffix, such as viewNationality.
   */
  @NonNull
  public final TSpinner frPersonalInfoTsCountryOfIssue;

  @NonNull
  public final TSpinner frPersonalInfoTsCountryOfResidence;

  @NonNull
  public final TSpinner frPersonalInfoTsNationality;

  @NonNull
  public final TSpinner frPersonalInfoTsPurposeOfVisit;

  @NonNull
  public final TTextView frPersonalInfoTvAdditionalInfo;

  @NonNull
  public final TTextView frPersonalInfoTvCountryOfIssue;

  @NonNull
  public final TTextView frPersonalInfoTvCountryOfIssueError;

  @NonNull
  public final TTextView frPersonalInfoTvCountryOfResidence;

  @NonNull
  public final TTextView frPersonalInfoTvCountryOfResidenceError;

  @NonNull
  public final TTextView frPersonalInfoTvGenderTypeError;

  @NonNull
  public final TTextView frPersonalInfoTvNationality;

  @NonNull
  public final TTextView frPersonalInfoTvPassportInformationTitle;

  @NonNull
  public final TTextView frPersonalInfoTvPurposeOfVisitError;

  /**
   * This name lacks the Info part of the shared prefix, so a search for frPersonalInfo will not
   * find it.
   */
  @NonNull
  public final TTextView frPersonalTvNationalityError;

  /**
   * Typed only as View, so calling a subtype's methods needs a cast that matches the view actually
   * declared in the layout.
   */
  @NonNull
  public final View genderView;

  /**
   * A Group applies its visibility to every view the layout references in it. Hiding
   * groupDocumentType therefore hides those views together, not one by one.
   */
  @NonNull
  public final Group groupDocumentType;

  @NonNull
  public final View viewCountryOfResidence;

  /**
   * This is spelled viewCountryofIssue with a lower-case "of", unlike viewCountryOfResidence.
   */
  @NonNull
  public final View viewCountryofIssue;

  @NonNull
  public final View viewDocumentType;

  @NonNull
  public final View viewNationality;

  @NonNull
  public final View viewPurposeOfVisit;

  /**
   * The constructor only stores its arguments in order. Many neighbouring parameters share a type,
   * such as the ten TEdittext values or the run of TTextView labels. Passing two of them in
   * swapped positions still compiles and binds the wrong views to the fields.
   */
  public FrApisPersonalInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierDocumentNumber, TCheckBox frPersonalInfoCbAdditionalInfo,
      ConstraintLayout frPersonalInfoClAdditionalInfo,
      ConstraintLayout frPersonalInfoClCountryOfIssue,
      ConstraintLayout frPersonalInfoClCountryOfResidence,
      ConstraintLayout frPersonalInfoClPurposeofVisit, TEdittext frPersonalInfoEtDateofBirth,
      TEdittext frPersonalInfoEtDocumentNumber, TEdittext frPersonalInfoEtEmail,
      TEdittext frPersonalInfoEtExpiryDate, TEdittext frPersonalInfoEtFirstName,
      TEdittext frPersonalInfoEtPreCheckNo, TEdittext frPersonalInfoEtPrimaryPhoneNumber,
      TEdittext frPersonalInfoEtRedressNumber, TEdittext frPersonalInfoEtSecondaryPhoneNumber,
      TEdittext frPersonalInfoEtSurname, LinearLayout frPersonalInfoLlContainer,
      ConstraintLayout frPersonalInfoLlHeader, LayoutEngineButtonBinding frPersonalInfoLlPassport,
      ScrollView frPersonalInfoSvScroll, TFormCheckBox frPersonalInfoTfcDocumentType,
      TFormCheckBox frPersonalInfoTfcGenderType, TTextInput frPersonalInfoTiDateofBirth,
      TTextInput frPersonalInfoTiDocumentNumber, TTextInput frPersonalInfoTiEmail,
      TTextInput frPersonalInfoTiExpiryDate, TTextInput frPersonalInfoTiFirstName,
      TTextInput frPersonalInfoTiPreCheckNo, TTextInput frPersonalInfoTiPrimaryPhoneNumber,
      TTextView frPersonalInfoTiPurposeofVisit, TTextInput frPersonalInfoTiRedressNumber,
      TTextInput frPersonalInfoTiSecondaryPhoneNumber, TTextInput frPersonalInfoTiSurname,
      TSpinner frPersonalInfoTsCountryOfIssue, TSpinner frPersonalInfoTsCountryOfResidence,
      TSpinner frPersonalInfoTsNationality, TSpinner frPersonalInfoTsPurposeOfVisit,
      TTextView frPersonalInfoTvAdditionalInfo, TTextView frPersonalInfoTvCountryOfIssue,
      TTextView frPersonalInfoTvCountryOfIssueError, TTextView frPersonalInfoTvCountryOfResidence,
      TTextView frPersonalInfoTvCountryOfResidenceError, TTextView frPersonalInfoTvGenderTypeError,
      TTextView frPersonalInfoTvNationality, TTextView frPersonalInfoTvPassportInformationTitle,
      TTextView frPersonalInfoTvPurposeOfVisitError, TTextView frPersonalTvNationalityError,
      View genderView, Group groupDocumentType, View viewCountryOfResidence,
      View viewCountryofIssue, View viewDocumentType, View viewNationality,
      View viewPurposeOfVisit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierDocumentNumber = barrierDocumentNumber;
    this.frPersonalInfoCbAdditionalInfo = frPersonalInfoCbAdditionalInfo;
    this.frPersonalInfoClAdditionalInfo = frPersonalInfoClAdditionalInfo;
    this.frPersonalInfoClCountryOfIssue = frPersonalInfoClCountryOfIssue;
    this.frPersonalInfoClCountryOfResidence = frPersonalInfoClCountryOfResidence;
    this.frPersonalInfoClPurposeofVisit = frPersonalInfoClPurposeofVisit;
    this.frPersonalInfoEtDateofBirth = frPersonalInfoEtDateofBirth;
    this.frPersonalInfoEtDocumentNumber = frPersonalInfoEtDocumentNumber;
    this.frPersonalInfoEtEmail = frPersonalInfoEtEmail;
    this.frPersonalInfoEtExpiryDate = frPersonalInfoEtExpiryDate;
    this.frPersonalInfoEtFirstName = frPersonalInfoEtFirstName;
    this.frPersonalInfoEtPreCheckNo = frPersonalInfoEtPreCheckNo;
    this.frPersonalInfoEtPrimaryPhoneNumber = frPersonalInfoEtPrimaryPhoneNumber;
    this.frPersonalInfoEtRedressNumber = frPersonalInfoEtRedressNumber;
    this.frPersonalInfoEtSecondaryPhoneNumber = frPersonalInfoEtSecondaryPhoneNumber;
    this.frPersonalInfoEtSurname = frPersonalInfoEtSurname;
    this.frPersonalInfoLlContainer = frPersonalInfoLlContainer;
    this.frPersonalInfoLlHeader = frPersonalInfoLlHeader;
    this.frPersonalInfoLlPassport = frPersonalInfoLlPassport;
    this.frPersonalInfoSvScroll = frPersonalInfoSvScroll;
    this.frPersonalInfoTfcDocumentType = frPersonalInfoTfcDocumentType;
    this.frPersonalInfoTfcGenderType = frPersonalInfoTfcGenderType;
    this.frPersonalInfoTiDateofBirth = frPersonalInfoTiDateofBirth;
    this.frPersonalInfoTiDocumentNumber = frPersonalInfoTiDocumentNumber;
    this.frPersonalInfoTiEmail = frPersonalInfoTiEmail;
    this.frPersonalInfoTiExpiryDate = frPersonalInfoTiExpiryDate;
    this.frPersonalInfoTiFirstName = frPersonalInfoTiFirstName;
    this.frPersonalInfoTiPreCheckNo = frPersonalInfoTiPreCheckNo;
    this.frPersonalInfoTiPrimaryPhoneNumber = frPersonalInfoTiPrimaryPhoneNumber;
    this.frPersonalInfoTiPurposeofVisit = frPersonalInfoTiPurposeofVisit;
    this.frPersonalInfoTiRedressNumber = frPersonalInfoTiRedressNumber;
    this.frPersonalInfoTiSecondaryPhoneNumber = frPersonalInfoTiSecondaryPhoneNumber;
    this.frPersonalInfoTiSurname = frPersonalInfoTiSurname;
    this.frPersonalInfoTsCountryOfIssue = frPersonalInfoTsCountryOfIssue;
    this.frPersonalInfoTsCountryOfResidence = frPersonalInfoTsCountryOfResidence;
    this.frPersonalInfoTsNationality = frPersonalInfoTsNationality;
    this.frPersonalInfoTsPurposeOfVisit = frPersonalInfoTsPurposeOfVisit;
    this.frPersonalInfoTvAdditionalInfo = frPersonalInfoTvAdditionalInfo;
    this.frPersonalInfoTvCountryOfIssue = frPersonalInfoTvCountryOfIssue;
    this.frPersonalInfoTvCountryOfIssueError = frPersonalInfoTvCountryOfIssueError;
    this.frPersonalInfoTvCountryOfResidence = frPersonalInfoTvCountryOfResidence;
    this.frPersonalInfoTvCountryOfResidenceError = frPersonalInfoTvCountryOfResidenceError;
    this.frPersonalInfoTvGenderTypeError = frPersonalInfoTvGenderTypeError;
    this.frPersonalInfoTvNationality = frPersonalInfoTvNationality;
    this.frPersonalInfoTvPassportInformationTitle = frPersonalInfoTvPassportInformationTitle;
    this.frPersonalInfoTvPurposeOfVisitError = frPersonalInfoTvPurposeOfVisitError;
    this.frPersonalTvNationalityError = frPersonalTvNationalityError;
    this.genderView = genderView;
    this.groupDocumentType = groupDocumentType;
    this.viewCountryOfResidence = viewCountryOfResidence;
    this.viewCountryofIssue = viewCountryofIssue;
    this.viewDocumentType = viewDocumentType;
    this.viewNationality = viewNationality;
    this.viewPurposeOfVisit = viewPurposeOfVisit;
  }

  @NonNull
  public static FrApisPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component on; the four-argument overload does the actual
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrApisPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout fr_apis_personal_info. With attachToRoot false, the new tree is not added to
    // root, and root only supplies layout parameters.
    return ViewDataBinding.<FrApisPersonalInfoBinding>inflateInternal(inflater, R.layout.fr_apis_personal_info, root, attachToRoot, component);
  }

  @NonNull
  public static FrApisPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrApisPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates a detached tree with no parent, so the caller must attach the root view to a
    // container itself.
    return ViewDataBinding.<FrApisPersonalInfoBinding>inflateInternal(inflater, R.layout.fr_apis_personal_info, null, false, component);
  }

  public static FrApisPersonalInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrApisPersonalInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated fr_apis_personal_info layout.
    return (FrApisPersonalInfoBinding)bind(component, view, R.layout.fr_apis_personal_info);
  }
}
