/*
 * Holds typed, final references to the ten id-bearing views of the fr_profile_sofort layout, along
 * with static factory methods that produce them. Among them are a country row with title and
 * AutofitTextView, a container for the CVSpinner country picker, a bottom bar with delete and
 * continue TButtons, and a default-payment row with a TCheckBox. Each inflate overload routes to
 * inflateInternal with R.layout.fr_profile_sofort, and each bind overload to the base class bind
 * with the same id. Overloads without a component first fetch
 * DataBindingUtil.getDefaultComponent(). The constructor is the only writer of the fields.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.profile.util.view.CVSpinner;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TCheckBox;
import com.weltatix.mobile.widget.TTextView;

public abstract class FrProfileSofortBinding extends ViewDataBinding {
  @NonNull
  public final TButton frMilesSofortBtnContinue;

  @NonNull
  public final TButton frMilesSofortBtnDelete;

  @NonNull
  public final TCheckBox frMilesSofortCbSelection;

  @NonNull
  public final CVSpinner frMilesSofortCvsCountry;

  @NonNull
  public final LinearLayout frMilesSofortLlBottom;

  @NonNull
  public final LinearLayout frMilesSofortLlDefaultPayment;

  @NonNull
  public final RelativeLayout frMilesSofortRlCountry;

  @NonNull
  public final RelativeLayout frMilesSofortRlCountryCvs;

  @NonNull
  public final AutofitTextView frMilesSofortTvCountry;

  @NonNull
  public final TTextView frMilesSofortTvCountryTitle;

  /**
   * Parameters are listed by field name, not by position in the layout, so a subclass must line
   * its views up with them; the two TButtons and the two pairs of layouts share types, so a swap
   * would still cast.
   */
  public FrProfileSofortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TButton frMilesSofortBtnContinue, TButton frMilesSofortBtnDelete,
      TCheckBox frMilesSofortCbSelection, CVSpinner frMilesSofortCvsCountry,
      LinearLayout frMilesSofortLlBottom, LinearLayout frMilesSofortLlDefaultPayment,
      RelativeLayout frMilesSofortRlCountry, RelativeLayout frMilesSofortRlCountryCvs,
      AutofitTextView frMilesSofortTvCountry, TTextView frMilesSofortTvCountryTitle) {
    // The base constructor runs first and keeps the root returned later by getRoot().
    super(_bindingComponent, _root, _localFieldCount);
    // All ten assignments are final, so these references stay fixed for the binding's lifetime.
    this.frMilesSofortBtnContinue = frMilesSofortBtnContinue;
    this.frMilesSofortBtnDelete = frMilesSofortBtnDelete;
    this.frMilesSofortCbSelection = frMilesSofortCbSelection;
    this.frMilesSofortCvsCountry = frMilesSofortCvsCountry;
    this.frMilesSofortLlBottom = frMilesSofortLlBottom;
    this.frMilesSofortLlDefaultPayment = frMilesSofortLlDefaultPayment;
    this.frMilesSofortRlCountry = frMilesSofortRlCountry;
    this.frMilesSofortRlCountryCvs = frMilesSofortRlCountryCvs;
    this.frMilesSofortTvCountry = frMilesSofortTvCountry;
    this.frMilesSofortTvCountryTitle = frMilesSofortTvCountryTitle;
  }

  @NonNull
  public static FrProfileSofortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Example: inflate(inflater, parent, true) adds the root to parent, while false only borrows
    // parent's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} to get default Component
   */
  @Deprecated
  @NonNull
  public static FrProfileSofortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the class registered for fr_profile_sofort extending this one.
    return ((FrProfileSofortBinding)inflateInternal(inflater, R.layout.fr_profile_sofort, root, attachToRoot, component));
  }

  @NonNull
  public static FrProfileSofortBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params until it is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} to get default Component
   */
  @Deprecated
  @NonNull
  public static FrProfileSofortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false leave attaching the returned root to the caller.
    return ((FrProfileSofortBinding)inflateInternal(inflater, R.layout.fr_profile_sofort, null, false, component));
  }

  @NonNull
  public static FrProfileSofortBinding bind(@NonNull View view) {
    // The view is expected to come from fr_profile_sofort, since that layout id selects the
    // binding class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #bind(View)} to get default Component
   */
  @Deprecated
  @NonNull
  public static FrProfileSofortBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind takes the component first, then the view and layout id.
    return (FrProfileSofortBinding)bind(component, view, R.layout.fr_profile_sofort);
  }
}
