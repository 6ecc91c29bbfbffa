/*
 * Gives code typed, non-null access to the twenty-two identified views of the
 * fr_profile_add_new_companions layout, either by inflating that layout or by attaching to a view
 * already inflated from it. The inflate overloads with a component call
 * ViewDataBinding.inflateInternal with this layout's resource id, and the overloads without one
 * pass DataBindingUtil's default component to them. bind wraps an existing root view the same way,
 * through the base class bind with that id. The final fields are filled once by the constructor
 * and are not reassigned.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.profile.util.view.CVCheckBoxControl;
import com.weltatix.mobile.ui.profile.util.view.CVSpinner;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TCheckBox;
import com.weltatix.mobile.widget.TEdittext;
import com.weltatix.mobile.widget.TTextInput;

public abstract class FrProfileAddNewCompanionsBinding extends ViewDataBinding {
  /**
   * Fields follow the constructor's parameter order, which is sorted by name, not by position in
   * the layout; each holds the view whose id matches its name.
   */
  @NonNull
  public final TButton frAddNewCompanionsBtnSave;

  @NonNull
  public final TCheckBox frAddNewCompanionsCbCompanionConfirm;

  @NonNull
  public final ConstraintLayout frAddNewCompanionsClCompanionConfirm;

  /**
   * Citizen and title selection use the custom CVCheckBoxControl, while the companion confirmation
   * uses a plain TCheckBox held inside frAddNewCompanionsClCompanionConfirm.
   */
  @NonNull
  public final CVCheckBoxControl frAddNewCompanionsCvCheckBoxCitizen;

  @NonNull
  public final CVCheckBoxControl frAddNewCompanionsCvCheckBoxTitle;

  @NonNull
  public final CVSpinner frAddNewCompanionsCvsFfpPrograme;

  @NonNull
  public final TEdittext frAddNewCompanionsEtDateOfBirth;

  @NonNull
  public final TEdittext frAddNewCompanionsEtEmail;

  @NonNull
  public final TEdittext frAddNewCompanionsEtFFPNumber;

  @NonNull
  public final TEdittext frAddNewCompanionsEtHES;

  @NonNull
  public final TEdittext frAddNewCompanionsEtName;

  @NonNull
  public final TEdittext frAddNewCompanionsEtSurname;

  @NonNull
  public final TEdittext frAddNewCompanionsEtTCKN;

  @NonNull
  public final ImageView frAddNewCompanionsIvClose;

  @NonNull
  public final LinearLayout frAddNewCompanionsLlStationaryObj;

  /**
   * Container holding the TCKN and HES inputs, separate from their TTextInput wrappers and
   * TEdittext fields, so the pair can be handled as one group.
   */
  @NonNull
  public final LinearLayout frAddNewCompanionsLlTcknHes;

  /**
   * Scroll container for the form; code that brings a field into view goes through this
   * NestedScrollView.
   */
  @NonNull
  public final NestedScrollView frAddNewCompanionsSvScroll;

  @NonNull
  public final TTextInput frAddNewCompanionsTiHES;

  @NonNull
  public final TTextInput frAddNewCompanionsTiName;

  @NonNull
  public final TTextInput frAddNewCompanionsTiSurname;

  @NonNull
  public final TTextInput frAddNewCompanionsTiTCKN;

  /**
   * The only field without the frAddNewCompanions prefix, because its name comes from the view id
   * relativeLayout3; renaming that id renames this field.
   */
  @NonNull
  public final RelativeLayout relativeLayout3;

  /**
   * _localFieldCount is the number of observable fields the base class tracks. Each view argument
   * must already be cast to the declared type, because the fields are assigned as given; the
   * argument order must match the field order above.
   */
  public FrProfileAddNewCompanionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TButton frAddNewCompanionsBtnSave,
      TCheckBox frAddNewCompanionsCbCompanionConfirm,
      ConstraintLayout frAddNewCompanionsClCompanionConfirm,
      CVCheckBoxControl frAddNewCompanionsCvCheckBoxCitizen,
      CVCheckBoxControl frAddNewCompanionsCvCheckBoxTitle,
      CVSpinner frAddNewCompanionsCvsFfpPrograme, TEdittext frAddNewCompanionsEtDateOfBirth,
      TEdittext frAddNewCompanionsEtEmail, TEdittext frAddNewCompanionsEtFFPNumber,
      TEdittext frAddNewCompanionsEtHES, TEdittext frAddNewCompanionsEtName,
      TEdittext frAddNewCompanionsEtSurname, TEdittext frAddNewCompanionsEtTCKN,
      ImageView frAddNewCompanionsIvClose, LinearLayout frAddNewCompanionsLlStationaryObj,
      LinearLayout frAddNewCompanionsLlTcknHes, NestedScrollView frAddNewCompanionsSvScroll,
      TTextInput frAddNewCompanionsTiHES, TTextInput frAddNewCompanionsTiName,
      TTextInput frAddNewCompanionsTiSurname, TTextInput frAddNewCompanionsTiTCKN,
      RelativeLayout relativeLayout3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frAddNewCompanionsBtnSave = frAddNewCompanionsBtnSave;
    this.frAddNewCompanionsCbCompanionConfirm = frAddNewCompanionsCbCompanionConfirm;
    this.frAddNewCompanionsClCompanionConfirm = frAddNewCompanionsClCompanionConfirm;
    this.frAddNewCompanionsCvCheckBoxCitizen = frAddNewCompanionsCvCheckBoxCitizen;
    this.frAddNewCompanionsCvCheckBoxTitle = frAddNewCompanionsCvCheckBoxTitle;
    this.frAddNewCompanionsCvsFfpPrograme = frAddNewCompanionsCvsFfpPrograme;
    this.frAddNewCompanionsEtDateOfBirth = frAddNewCompanionsEtDateOfBirth;
    this.frAddNewCompanionsEtEmail = frAddNewCompanionsEtEmail;
    this.frAddNewCompanionsEtFFPNumber = frAddNewCompanionsEtFFPNumber;
    this.frAddNewCompanionsEtHES = frAddNewCompanionsEtHES;
    this.frAddNewCompanionsEtName = frAddNewCompanionsEtName;
    this.frAddNewCompanionsEtSurname = frAddNewCompanionsEtSurname;
    this.frAddNewCompanionsEtTCKN = frAddNewCompanionsEtTCKN;
    this.frAddNewCompanionsIvClose = frAddNewCompanionsIvClose;
    this.frAddNewCompanionsLlStationaryObj = frAddNewCompanionsLlStationaryObj;
    this.frAddNewCompanionsLlTcknHes = frAddNewCompanionsLlTcknHes;
    this.frAddNewCompanionsSvScroll = frAddNewCompanionsSvScroll;
    this.frAddNewCompanionsTiHES = frAddNewCompanionsTiHES;
    this.frAddNewCompanionsTiName = frAddNewCompanionsTiName;
    this.frAddNewCompanionsTiSurname = frAddNewCompanionsTiSurname;
    this.frAddNewCompanionsTiTCKN = frAddNewCompanionsTiTCKN;
    this.relativeLayout3 = relativeLayout3;
  }

  /**
   * Uses the component registered with DataBindingUtil.setDefaultComponent, which may be null.
   * With attachToRoot true, the inflated layout becomes a child of root; with false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static FrProfileAddNewCompanionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrProfileAddNewCompanionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fr_profile_add_new_companions and returns the binding
    // created for its root view.
    return ViewDataBinding.<FrProfileAddNewCompanionsBinding>inflateInternal(inflater, R.layout.fr_profile_add_new_companions, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root has no parent-derived layout parameters until
   * the caller adds it to a hierarchy.
   */
  @NonNull
  public static FrProfileAddNewCompanionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrProfileAddNewCompanionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachment false: the view is created detached.
    return ViewDataBinding.<FrProfileAddNewCompanionsBinding>inflateInternal(inflater, R.layout.fr_profile_add_new_companions, null, false, component);
  }

  /**
   * The view must be the root of a hierarchy inflated from fr_profile_add_new_companions.
   */
  public static FrProfileAddNewCompanionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrProfileAddNewCompanionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library's lookup by layout id returning the binding class generated
    // for this layout.
    return (FrProfileAddNewCompanionsBinding)bind(component, view, R.layout.fr_profile_add_new_companions);
  }
}
