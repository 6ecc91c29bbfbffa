/*
 * Gives code typed, non-null access to the twenty-four identified views of the
 * fr_profile_add_address_details layout, either by inflating that layout or by attaching to a view
 * already inflated from it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * this layout's resource id, and both bind overloads end in the base class bind with the same id,
 * so the data binding library builds the concrete binding. The constructor is reached only through
 * those paths and receives each view already found and cast. Because the fields are final, the
 * references stay fixed for the life of the binding, and no variable setters are declared, so
 * callers work on the views directly.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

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

public abstract class FrProfileAddAddressDetailsBinding extends ViewDataBinding {
  /**
   * Fields follow the constructor's parameter order, which is sorted by name, not by position in
   * the layout. Each field holds the view whose id matches its name: this one holds
   * frAddAddressDetails_btnContinue.
   */
  @NonNull
  public final TButton frAddAddressDetailsBtnContinue;

  @NonNull
  public final CVSpinner frAddAddressDetailsCvsCountry;

  @NonNull
  public final CVSpinner frAddAddressDetailsCvsState;

  @NonNull
  public final CVSpinner frAddAddressDetailsCvsTaxType;

  @NonNull
  public final TEdittext frAddAddressDetailsEtAddPostCode;

  @NonNull
  public final TEdittext frAddAddressDetailsEtAddressOne;

  @NonNull
  public final TEdittext frAddAddressDetailsEtAddressTwo;

  @NonNull
  public final TEdittext frAddAddressDetailsEtCity;

  @NonNull
  public final TEdittext frAddAddressDetailsEtState;

  @NonNull
  public final TEdittext frAddAddressDetailsEtTaxId;

  @NonNull
  public final FrameLayout frAddAddressDetailsFlBanner;

  @NonNull
  public final LinearLayout frAddAddressDetailsLlBottom;

  @NonNull
  public final LinearLayout frAddAddressDetailsLlPhotoCreditCard;

  @NonNull
  public final TTextInput frAddAddressDetailsTiAddressOne;

  @NonNull
  public final TTextInput frAddAddressDetailsTiAddressTwo;

  @NonNull
  public final TTextInput frAddAddressDetailsTiCityError;

  @NonNull
  public final TTextInput frAddAddressDetailsTiPostCode;

  @NonNull
  public final TTextInput frAddAddressDetailsTiStateError;

  @NonNull
  public final TTextInput frAddAddressDetailsTiTaxId;

  @NonNull
  public final TTextView frAddAddressDetailsTvCountryError;

  @NonNull
  public final TTextView frAddAddressDetailsTvStateError;

  @NonNull
  public final TTextView frAddAddressDetailsTvTaxType;

  @NonNull
  public final TTextView frAddAddressDetailsTvTaxTypeError;

  @NonNull
  public final TTextView frAddAddressDetailsTvThoseNumber;

  /**
   * _localFieldCount is the number of observable fields the base class tracks for change
   * callbacks; FrProfileAddAddressDetailsBindingImpl passes 0. Each view argument must already be
   * cast to its declared type, because the fields are assigned exactly as given.
   */
  public FrProfileAddAddressDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TButton frAddAddressDetailsBtnContinue,
      CVSpinner frAddAddressDetailsCvsCountry, CVSpinner frAddAddressDetailsCvsState,
      CVSpinner frAddAddressDetailsCvsTaxType, TEdittext frAddAddressDetailsEtAddPostCode,
      TEdittext frAddAddressDetailsEtAddressOne, TEdittext frAddAddressDetailsEtAddressTwo,
      TEdittext frAddAddressDetailsEtCity, TEdittext frAddAddressDetailsEtState,
      TEdittext frAddAddressDetailsEtTaxId, FrameLayout frAddAddressDetailsFlBanner,
      LinearLayout frAddAddressDetailsLlBottom, LinearLayout frAddAddressDetailsLlPhotoCreditCard,
      TTextInput frAddAddressDetailsTiAddressOne, TTextInput frAddAddressDetailsTiAddressTwo,
      TTextInput frAddAddressDetailsTiCityError, TTextInput frAddAddressDetailsTiPostCode,
      TTextInput frAddAddressDetailsTiStateError, TTextInput frAddAddressDetailsTiTaxId,
      TTextView frAddAddressDetailsTvCountryError, TTextView frAddAddressDetailsTvStateError,
      TTextView frAddAddressDetailsTvTaxType, TTextView frAddAddressDetailsTvTaxTypeError,
      TTextView frAddAddressDetailsTvThoseNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frAddAddressDetailsBtnContinue = frAddAddressDetailsBtnContinue;
    this.frAddAddressDetailsCvsCountry = frAddAddressDetailsCvsCountry;
    this.frAddAddressDetailsCvsState = frAddAddressDetailsCvsState;
    this.frAddAddressDetailsCvsTaxType = frAddAddressDetailsCvsTaxType;
    this.frAddAddressDetailsEtAddPostCode = frAddAddressDetailsEtAddPostCode;
    this.frAddAddressDetailsEtAddressOne = frAddAddressDetailsEtAddressOne;
    this.frAddAddressDetailsEtAddressTwo = frAddAddressDetailsEtAddressTwo;
    this.frAddAddressDetailsEtCity = frAddAddressDetailsEtCity;
    this.frAddAddressDetailsEtState = frAddAddressDetailsEtState;
    this.frAddAddressDetailsEtTaxId = frAddAddressDetailsEtTaxId;
    this.frAddAddressDetailsFlBanner = frAddAddressDetailsFlBanner;
    this.frAddAddressDetailsLlBottom = frAddAddressDetailsLlBottom;
    this.frAddAddressDetailsLlPhotoCreditCard = frAddAddressDetailsLlPhotoCreditCard;
    this.frAddAddressDetailsTiAddressOne = frAddAddressDetailsTiAddressOne;
    this.frAddAddressDetailsTiAddressTwo = frAddAddressDetailsTiAddressTwo;
    this.frAddAddressDetailsTiCityError = frAddAddressDetailsTiCityError;
    this.frAddAddressDetailsTiPostCode = frAddAddressDetailsTiPostCode;
    this.frAddAddressDetailsTiStateError = frAddAddressDetailsTiStateError;
    this.frAddAddressDetailsTiTaxId = frAddAddressDetailsTiTaxId;
    this.frAddAddressDetailsTvCountryError = frAddAddressDetailsTvCountryError;
    this.frAddAddressDetailsTvStateError = frAddAddressDetailsTvStateError;
    this.frAddAddressDetailsTvTaxType = frAddAddressDetailsTvTaxType;
    this.frAddAddressDetailsTvTaxTypeError = frAddAddressDetailsTvTaxTypeError;
    this.frAddAddressDetailsTvThoseNumber = frAddAddressDetailsTvThoseNumber;
  }

  /**
   * Uses the DataBindingComponent registered with DataBindingUtil.setDefaultComponent, which is
   * null unless the app has set one. With attachToRoot true, the inflated layout becomes a child
   * of root; with false, root, which may be null, only supplies layout parameters.
   */
  @NonNull
  public static FrProfileAddAddressDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every three-argument call ends here. inflateInternal inflates
   * R.layout.fr_profile_add_address_details and returns the binding created for its root view.
   */
  @NonNull
  @Deprecated
  public static FrProfileAddAddressDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrProfileAddAddressDetailsBinding>inflateInternal(inflater, R.layout.fr_profile_add_address_details, root, attachToRoot, component);
  }

  @NonNull
  public static FrProfileAddAddressDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the overload above, but with an explicit component instead of the default.
   */
  @NonNull
  @Deprecated
  public static FrProfileAddAddressDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachment false leaves the new view detached and without parent-derived
    // layout parameters, so the caller must add binding.getRoot() to a hierarchy.
    return ViewDataBinding.<FrProfileAddAddressDetailsBinding>inflateInternal(inflater, R.layout.fr_profile_add_address_details, null, false, component);
  }

  /**
   * The view must be the root of a hierarchy inflated from fr_profile_add_address_details; the
   * default component is used, as in inflate.
   */
  public static FrProfileAddAddressDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrProfileAddAddressDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library's lookup by layout id returning the binding class generated
    // for this layout.
    return (FrProfileAddAddressDetailsBinding)bind(component, view, R.layout.fr_profile_add_address_details);
  }
}
