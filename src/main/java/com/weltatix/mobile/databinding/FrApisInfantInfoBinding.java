/*
 * Declares the typed view fields for the infant passenger form and the static entry points that
 * inflate or bind its layout. Each inflate overload ends in inflateInternal with
 * R.layout.fr_apis_infant_info, and each bind overload ends in the parent's bind with the same
 * layout id. Callers therefore only ever handle this abstract type. The fields are final and set
 * once, from the constructor arguments that the subclass picks out of the array mapped from the
 * inflated tree.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TCheckBox;
import com.weltatix.mobile.widget.TEdittext;
import com.weltatix.mobile.widget.TFormCheckBox;
import com.weltatix.mobile.widget.TSpinner;
import com.weltatix.mobile.widget.TTextInput;
import com.weltatix.mobile.widget.TTextView;

/**
 * Abstract because this class only stores references; dirty flags, executeBindings and the rest of
 * the binding logic live in the subclass.
 */
public abstract class FrApisInfantInfoBinding extends ViewDataBinding {
  /**
   * Fields are in alphabetical order, matching the constructor's parameter order, and the subclass
   * passes its array slots in that same order, so adding or moving a field means changing both
   * lists.
   */
  public final TCheckBox frInfantInfoCbAdditionalInfo;

  public final ConstraintLayout frInfantInfoClAdditionalInfo;

  public final ConstraintLayout frInfantInfoClDocumentType;

  /**
   * Each Et edit-text field here has a Ti text-input field with the same suffix further down; the
   * two are held as separate references.
   */
  public final TEdittext frInfantInfoEtDateofBirth;

  public final TEdittext frInfantInfoEtDocumentNumber;

  public final TEdittext frInfantInfoEtExpiryDate;

  public final TEdittext frInfantInfoEtFirstName;

  public final TEdittext frInfantInfoEtSurname;

  public final NestedScrollView frInfantInfoNsvScroll;

  public final TFormCheckBox frInfantInfoTfcDocumentType;

  public final TFormCheckBox frInfantInfoTfcGenderType;

  public final TTextInput frInfantInfoTiDateofBirth;

  public final TTextInput frInfantInfoTiDocumentNumber;

  public final TTextInput frInfantInfoTiExpiryDate;

  public final TTextInput frInfantInfoTiFirstName;

  public final TTextInput frInfantInfoTiSurname;

  /**
   * Two spinners, each paired by name with a ...Error text view and a plain View field
   * (viewCountryOfIssue, viewNationality) declared below.
   */
  public final TSpinner frInfantInfoTsCountryOfIssue;

  public final TSpinner frInfantInfoTsNationality;

  public final TTextView frInfantInfoTvAdditionalInfo;

  public final TTextView frInfantInfoTvCountryOfIssue;

  public final TTextView frInfantInfoTvCountryOfIssueError;

  public final TTextView frInfantInfoTvGenderTypeError;

  public final TTextView frInfantInfoTvNationalityError;

  public final TTextView frInfantInfoTvPassportInformationTitle;

  /**
   * Unlike the other fields this is the binding of the included layout_engine_button, not a view;
   * the subclass registers it as a contained binding and forwards invalidation, lifecycle and
   * execution to it.
   */
  public final LayoutEngineButtonBinding frPersonalInfoLlPassport;

  public final View genderView;

  public final View viewCountryOfIssue;

  public final View viewDocumentType;

  public final View viewNationality;

  /**
   * _localFieldCount sizes the parent's tracking of observed fields, and the subclass passes 1 for
   * the included binding; the views are stored as given, with no null checks.
   */
  public FrApisInfantInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TCheckBox frInfantInfoCbAdditionalInfo, ConstraintLayout frInfantInfoClAdditionalInfo,
      ConstraintLayout frInfantInfoClDocumentType, TEdittext frInfantInfoEtDateofBirth,
      TEdittext frInfantInfoEtDocumentNumber, TEdittext frInfantInfoEtExpiryDate,
      TEdittext frInfantInfoEtFirstName, TEdittext frInfantInfoEtSurname,
      NestedScrollView frInfantInfoNsvScroll, TFormCheckBox frInfantInfoTfcDocumentType,
      TFormCheckBox frInfantInfoTfcGenderType, TTextInput frInfantInfoTiDateofBirth,
      TTextInput frInfantInfoTiDocumentNumber, TTextInput frInfantInfoTiExpiryDate,
      TTextInput frInfantInfoTiFirstName, TTextInput frInfantInfoTiSurname,
      TSpinner frInfantInfoTsCountryOfIssue, TSpinner frInfantInfoTsNationality,
      TTextView frInfantInfoTvAdditionalInfo, TTextView frInfantInfoTvCountryOfIssue,
      TTextView frInfantInfoTvCountryOfIssueError, TTextView frInfantInfoTvGenderTypeError,
      TTextView frInfantInfoTvNationalityError, TTextView frInfantInfoTvPassportInformationTitle,
      LayoutEngineButtonBinding frPersonalInfoLlPassport, View genderView, View viewCountryOfIssue,
      View viewDocumentType, View viewNationality) {
    // The parent is set up first; the assignments that follow only copy references.
    super(_bindingComponent, _root, _localFieldCount);
    this.frInfantInfoCbAdditionalInfo = frInfantInfoCbAdditionalInfo;
    this.frInfantInfoClAdditionalInfo = frInfantInfoClAdditionalInfo;
    this.frInfantInfoClDocumentType = frInfantInfoClDocumentType;
    this.frInfantInfoEtDateofBirth = frInfantInfoEtDateofBirth;
    this.frInfantInfoEtDocumentNumber = frInfantInfoEtDocumentNumber;
    this.frInfantInfoEtExpiryDate = frInfantInfoEtExpiryDate;
    this.frInfantInfoEtFirstName = frInfantInfoEtFirstName;
    this.frInfantInfoEtSurname = frInfantInfoEtSurname;
    this.frInfantInfoNsvScroll = frInfantInfoNsvScroll;
    this.frInfantInfoTfcDocumentType = frInfantInfoTfcDocumentType;
    this.frInfantInfoTfcGenderType = frInfantInfoTfcGenderType;
    this.frInfantInfoTiDateofBirth = frInfantInfoTiDateofBirth;
    this.frInfantInfoTiDocumentNumber = frInfantInfoTiDocumentNumber;
    this.frInfantInfoTiExpiryDate = frInfantInfoTiExpiryDate;
    this.frInfantInfoTiFirstName = frInfantInfoTiFirstName;
    this.frInfantInfoTiSurname = frInfantInfoTiSurname;
    this.frInfantInfoTsCountryOfIssue = frInfantInfoTsCountryOfIssue;
    this.frInfantInfoTsNationality = frInfantInfoTsNationality;
    this.frInfantInfoTvAdditionalInfo = frInfantInfoTvAdditionalInfo;
    this.frInfantInfoTvCountryOfIssue = frInfantInfoTvCountryOfIssue;
    this.frInfantInfoTvCountryOfIssueError = frInfantInfoTvCountryOfIssueError;
    this.frInfantInfoTvGenderTypeError = frInfantInfoTvGenderTypeError;
    this.frInfantInfoTvNationalityError = frInfantInfoTvNationalityError;
    this.frInfantInfoTvPassportInformationTitle = frInfantInfoTvPassportInformationTitle;
    this.frPersonalInfoLlPassport = frPersonalInfoLlPassport;
    this.genderView = genderView;
    this.viewCountryOfIssue = viewCountryOfIssue;
    this.viewDocumentType = viewDocumentType;
    this.viewNationality = viewNationality;
  }

  /**
   * Uses the default DataBindingComponent; with attachToRoot true the inflated view is added to
   * root, otherwise root only supplies layout parameters.
   */
  public static FrApisInfantInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrApisInfantInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit component goes to inflateInternal, which inflates fr_apis_infant_info and
    // returns the binding built for it.
    return ViewDataBinding.<FrApisInfantInfoBinding>inflateInternal(inflater, R.layout.fr_apis_infant_info, root, attachToRoot, component);
  }

  @NonNull
  public static FrApisInfantInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the overload below passes a null root and false, so the view comes
    // back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrApisInfantInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FrApisInfantInfoBinding>inflateInternal(inflater, R.layout.fr_apis_infant_info, null, false, component);
  }

  /**
   * For a view already inflated from this layout, using the default component.
   */
  @NonNull
  public static FrApisInfantInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrApisInfantInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fr_apis_infant_info.
    return (FrApisInfantInfoBinding)bind(component, view, R.layout.fr_apis_infant_info);
  }
}
