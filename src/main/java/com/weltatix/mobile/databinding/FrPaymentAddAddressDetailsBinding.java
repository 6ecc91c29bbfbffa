/*
 * Gives typed, final references to each view of the payment address-details layout: the country,
 * state and tax-type spinners, the text fields with their input wrappers, the error and label
 * texts, the banner and the included bottom price bar. The static inflate overloads create the
 * view tree from R.layout.fr_payment_add_address_details through ViewDataBinding.inflateInternal,
 * and the bind overloads attach to a view tree that already exists. In both paths the concrete
 * subclass fills the fields through the constructor. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the overloads that take one.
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
import com.weltatix.mobile.widget.TEdittext;
import com.weltatix.mobile.widget.TTextInput;
import com.weltatix.mobile.widget.TTextView;

@SuppressWarnings("unchecked")
public abstract class FrPaymentAddAddressDetailsBinding extends ViewDataBinding {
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

  /**
   * This field holds the included layout's own binding rather than a View, so its views are
   * reached through its fields and its root through getRoot().
   */
  @NonNull
  public final LayoutBottomPriceAndContinueBinding frAddAddressDetailsLlBottom;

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
  public final TTextView frAddAddressDetailsTvState;

  @NonNull
  public final TTextView frAddAddressDetailsTvStateError;

  @NonNull
  public final TTextView frAddAddressDetailsTvTaxType;

  @NonNull
  public final TTextView frAddAddressDetailsTvTaxTypeError;

  @NonNull
  public final TTextView frAddAddressDetailsTvThoseNumber;

  /**
   * Parameters arrive in a fixed order, and several share a type, so swapping two spinners or two
   * text fields still compiles but binds the wrong view. _localFieldCount is handed to
   * ViewDataBinding as the number of observed fields this binding tracks.
   */
  public FrPaymentAddAddressDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CVSpinner frAddAddressDetailsCvsCountry,
      CVSpinner frAddAddressDetailsCvsState, CVSpinner frAddAddressDetailsCvsTaxType,
      TEdittext frAddAddressDetailsEtAddPostCode, TEdittext frAddAddressDetailsEtAddressOne,
      TEdittext frAddAddressDetailsEtAddressTwo, TEdittext frAddAddressDetailsEtCity,
      TEdittext frAddAddressDetailsEtState, TEdittext frAddAddressDetailsEtTaxId,
      FrameLayout frAddAddressDetailsFlBanner,
      LayoutBottomPriceAndContinueBinding frAddAddressDetailsLlBottom,
      LinearLayout frAddAddressDetailsLlPhotoCreditCard, TTextInput frAddAddressDetailsTiAddressOne,
      TTextInput frAddAddressDetailsTiAddressTwo, TTextInput frAddAddressDetailsTiCityError,
      TTextInput frAddAddressDetailsTiPostCode, TTextInput frAddAddressDetailsTiStateError,
      TTextInput frAddAddressDetailsTiTaxId, TTextView frAddAddressDetailsTvCountryError,
      TTextView frAddAddressDetailsTvState, TTextView frAddAddressDetailsTvStateError,
      TTextView frAddAddressDetailsTvTaxType, TTextView frAddAddressDetailsTvTaxTypeError,
      TTextView frAddAddressDetailsTvThoseNumber) {
    // Each field is final and assigned exactly once here, so a reference stays the same for the
    // whole life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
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
    this.frAddAddressDetailsTvState = frAddAddressDetailsTvState;
    this.frAddAddressDetailsTvStateError = frAddAddressDetailsTvStateError;
    this.frAddAddressDetailsTvTaxType = frAddAddressDetailsTvTaxType;
    this.frAddAddressDetailsTvTaxTypeError = frAddAddressDetailsTvTaxTypeError;
    this.frAddAddressDetailsTvThoseNumber = frAddAddressDetailsTvThoseNumber;
  }

  /**
   * Uses the default binding component. When attachToRoot is true the new root view is added to
   * root, and root may be null only when attachToRoot is false.
   */
  @NonNull
  public static FrPaymentAddAddressDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrPaymentAddAddressDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which concrete binding to create, and the cast to this
    // type relies on that id resolving to a subclass of this class.
    return ViewDataBinding.<FrPaymentAddAddressDetailsBinding>inflateInternal(inflater, R.layout.fr_payment_add_address_details, root, attachToRoot, component);
  }

  /**
   * With no parent, no layout parameters come from a container, and the returned root is not
   * attached to anything.
   */
  @NonNull
  public static FrPaymentAddAddressDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrPaymentAddAddressDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the caller must add getRoot() to a view
    // hierarchy itself.
    return ViewDataBinding.<FrPaymentAddAddressDetailsBinding>inflateInternal(inflater, R.layout.fr_payment_add_address_details, null, false, component);
  }

  /**
   * The view is expected to be the root of a view tree inflated from
   * fr_payment_add_address_details, because the layout id below decides which binding is built for
   * it.
   */
  public static FrPaymentAddAddressDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrPaymentAddAddressDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The component argument is passed through unchanged, and the result is cast on the assumption
    // that the layout id maps to this binding type.
    return (FrPaymentAddAddressDetailsBinding)bind(component, view, R.layout.fr_payment_add_address_details);
  }
}
