/*
 * Declares the typed view holder for the fr_profile_apis layout, with 14 final view fields:
 * EditText and TEdittext inputs, CVSpinner and CVCheckBoxControl pickers, TTextView labels, a
 * NestedScrollView and a TButton. The constructor only stores the views it is handed. The static
 * inflate and bind overloads obtain a concrete binding through ViewDataBinding, and the shorter
 * overloads fill in DataBindingUtil's default component.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.profile.util.view.CVCheckBoxControl;
import com.weltatix.mobile.ui.profile.util.view.CVSpinner;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TEdittext;
import com.weltatix.mobile.widget.TTextView;

public abstract class FrProfileApisBinding extends ViewDataBinding {
  @NonNull
  public final TButton frApisBtnUpdate;

  @NonNull
  public final CVSpinner frApisCvCitizenship;

  @NonNull
  public final TTextView frApisCvCitizenshipError;

  @NonNull
  public final CVCheckBoxControl frApisCvcGender;

  @NonNull
  public final CVSpinner frApisCvsPassportCountry;

  @NonNull
  public final TTextView frApisCvsPassportCountryError;

  @NonNull
  public final TEdittext frApisEtDateofBirth;

  /**
   * Typed as plain EditText, unlike the TEdittext fields, so callers get only EditText methods on
   * this view; the passport expiry and surname fields are the same.
   */
  @NonNull
  public final EditText frApisEtName;

  @NonNull
  public final EditText frApisEtPassportExpiryDate;

  @NonNull
  public final TEdittext frApisEtPassportNumber;

  @NonNull
  public final EditText frApisEtSurname;

  @NonNull
  public final NestedScrollView frApisNsvScroll;

  @NonNull
  public final TTextView frApisTvExpireDateError;

  @NonNull
  public final TTextView frApisTvPassportError;

  /**
   * Views arrive in this parameter order and are stored unchanged; _localFieldCount goes to the
   * superclass, and the shown subclass passes 0.
   */
  public FrProfileApisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TButton frApisBtnUpdate, CVSpinner frApisCvCitizenship, TTextView frApisCvCitizenshipError,
      CVCheckBoxControl frApisCvcGender, CVSpinner frApisCvsPassportCountry,
      TTextView frApisCvsPassportCountryError, TEdittext frApisEtDateofBirth, EditText frApisEtName,
      EditText frApisEtPassportExpiryDate, TEdittext frApisEtPassportNumber,
      EditText frApisEtSurname, NestedScrollView frApisNsvScroll, TTextView frApisTvExpireDateError,
      TTextView frApisTvPassportError) {
    // The superclass must be set up before the view fields are assigned, which Java requires
    // anyway for a super call.
    super(_bindingComponent, _root, _localFieldCount);
    this.frApisBtnUpdate = frApisBtnUpdate;
    this.frApisCvCitizenship = frApisCvCitizenship;
    this.frApisCvCitizenshipError = frApisCvCitizenshipError;
    this.frApisCvcGender = frApisCvcGender;
    this.frApisCvsPassportCountry = frApisCvsPassportCountry;
    this.frApisCvsPassportCountryError = frApisCvsPassportCountryError;
    this.frApisEtDateofBirth = frApisEtDateofBirth;
    this.frApisEtName = frApisEtName;
    this.frApisEtPassportExpiryDate = frApisEtPassportExpiryDate;
    this.frApisEtPassportNumber = frApisEtPassportNumber;
    this.frApisEtSurname = frApisEtSurname;
    this.frApisNsvScroll = frApisNsvScroll;
    this.frApisTvExpireDateError = frApisTvExpireDateError;
    this.frApisTvPassportError = frApisTvPassportError;
  }

  @NonNull
  public static FrProfileApisBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload that takes a component, passing DataBindingUtil's default one,
    // which is null unless one was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrProfileApisBinding inflate(@NonNull LayoutInflater inflater,
      Object bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the root's layout params are not resolved
    // against a container and the returned view is detached.
    return (FrProfileApisBinding) ViewDataBinding.<FrProfileApisBinding>inflateInternal(inflater, R.layout.fr_profile_apis, null, false, bindingComponent);
  }

  @NonNull
  public static FrProfileApisBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Same as the overload above, but keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrProfileApisBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // root supplies the layout params, and attachToRoot decides whether the inflated tree is added
    // to root.
    return (FrProfileApisBinding) ViewDataBinding.<FrProfileApisBinding>inflateInternal(inflater, R.layout.fr_profile_apis, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FrProfileApisBinding bind(@NonNull View view) {
    // Binds to a view that is already inflated from fr_profile_apis, not one inflated here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrProfileApisBinding bind(@NonNull View view, Object bindingComponent) {
    // The cast relies on the layout id fr_profile_apis resolving to a binding of this type.
    return (FrProfileApisBinding)bind(bindingComponent, view, R.layout.fr_profile_apis);
  }
}
