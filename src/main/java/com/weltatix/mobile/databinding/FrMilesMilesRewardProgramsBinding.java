/*
 * Gives typed access to the views of the reward programs layout, so callers can reach them without
 * looking each one up. A concrete subclass finds the views and passes them to the constructor,
 * which stores each one in a final field. The static inflate methods build a new view tree from
 * R.layout.fr_miles_miles_reward_programs, and bind wraps a view tree that already exists. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads that take one.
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
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TCheckBox;
import com.weltatix.mobile.widget.TEdittext;
import com.weltatix.mobile.widget.TSpinner;
import com.weltatix.mobile.widget.TTextInput;
import com.weltatix.mobile.widget.TTextView;

/**
 * Abstract because this class only stores views; a ViewDataBinding subclass supplies the views and
 * the rebinding logic.
 */
public abstract class FrMilesMilesRewardProgramsBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor, so it points at the same view for
   * the life of this binding.
   */
  @NonNull
  public final TButton frRewardProgramsBtnConfirm;

  @NonNull
  public final TCheckBox frRewardProgramsCbSelection;

  @NonNull
  public final ConstraintLayout frRewardProgramsClTerms;

  @NonNull
  public final NestedScrollView frRewardProgramsNsInformation;

  @NonNull
  public final TEdittext frRewardProgramsTeShellCardNumber;

  @NonNull
  public final TEdittext frRewardProgramsTeShellPoints;

  @NonNull
  public final TTextInput frRewardProgramsTiShellCardNumber;

  @NonNull
  public final TTextInput frRewardProgramsTiShellPoints;

  @NonNull
  public final TSpinner frRewardProgramsTsMiles;

  @NonNull
  public final TSpinner frRewardProgramsTsPrograms;

  @NonNull
  public final TTextView frRewardProgramsTtMiles;

  @NonNull
  public final TTextView frRewardProgramsTtMilesCompulsory;

  @NonNull
  public final TTextView frRewardProgramsTtMilesError;

  @NonNull
  public final TTextView frRewardProgramsTtProgramsCompulsory;

  @NonNull
  public final TTextView frRewardProgramsTtProgramsError;

  @NonNull
  public final TTextView frRewardProgramsTtRewardPrograms;

  @NonNull
  public final TTextView frRewardProgramsTtShellCompulsory;

  @NonNull
  public final TTextView frRewardProgramsTvTerms;

  /**
   * viMiles and viPrograms are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View viMiles;

  @NonNull
  public final View viPrograms;

  /**
   * Takes the views in the order the parameters are listed, not in layout order. Many parameters
   * share a type, such as the eight TTextView arguments, so swapping two of them still compiles
   * but wires the wrong fields. _localFieldCount goes to ViewDataBinding, which uses it to size
   * its tracking of observed fields.
   */
  public FrMilesMilesRewardProgramsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TButton frRewardProgramsBtnConfirm, TCheckBox frRewardProgramsCbSelection,
      ConstraintLayout frRewardProgramsClTerms, NestedScrollView frRewardProgramsNsInformation,
      TEdittext frRewardProgramsTeShellCardNumber, TEdittext frRewardProgramsTeShellPoints,
      TTextInput frRewardProgramsTiShellCardNumber, TTextInput frRewardProgramsTiShellPoints,
      TSpinner frRewardProgramsTsMiles, TSpinner frRewardProgramsTsPrograms,
      TTextView frRewardProgramsTtMiles, TTextView frRewardProgramsTtMilesCompulsory,
      TTextView frRewardProgramsTtMilesError, TTextView frRewardProgramsTtProgramsCompulsory,
      TTextView frRewardProgramsTtProgramsError, TTextView frRewardProgramsTtRewardPrograms,
      TTextView frRewardProgramsTtShellCompulsory, TTextView frRewardProgramsTvTerms, View viMiles,
      View viPrograms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frRewardProgramsBtnConfirm = frRewardProgramsBtnConfirm;
    this.frRewardProgramsCbSelection = frRewardProgramsCbSelection;
    this.frRewardProgramsClTerms = frRewardProgramsClTerms;
    this.frRewardProgramsNsInformation = frRewardProgramsNsInformation;
    this.frRewardProgramsTeShellCardNumber = frRewardProgramsTeShellCardNumber;
    this.frRewardProgramsTeShellPoints = frRewardProgramsTeShellPoints;
    this.frRewardProgramsTiShellCardNumber = frRewardProgramsTiShellCardNumber;
    this.frRewardProgramsTiShellPoints = frRewardProgramsTiShellPoints;
    this.frRewardProgramsTsMiles = frRewardProgramsTsMiles;
    this.frRewardProgramsTsPrograms = frRewardProgramsTsPrograms;
    this.frRewardProgramsTtMiles = frRewardProgramsTtMiles;
    this.frRewardProgramsTtMilesCompulsory = frRewardProgramsTtMilesCompulsory;
    this.frRewardProgramsTtMilesError = frRewardProgramsTtMilesError;
    this.frRewardProgramsTtProgramsCompulsory = frRewardProgramsTtProgramsCompulsory;
    this.frRewardProgramsTtProgramsError = frRewardProgramsTtProgramsError;
    this.frRewardProgramsTtRewardPrograms = frRewardProgramsTtRewardPrograms;
    this.frRewardProgramsTtShellCompulsory = frRewardProgramsTtShellCompulsory;
    this.frRewardProgramsTvTerms = frRewardProgramsTvTerms;
    this.viMiles = viMiles;
    this.viPrograms = viPrograms;
  }

  /**
   * Inflates with the default component. When attachToRoot is true the new tree is added to root;
   * when it is false, root only supplies layout parameters.
   */
  @NonNull
  public static FrMilesMilesRewardProgramsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both inflate paths end in inflateInternal with the same layout id, here and in the
   * two-argument variant, so a change of layout resource has to be made in both.
   */
  @NonNull
  @Deprecated
  public static FrMilesMilesRewardProgramsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrMilesMilesRewardProgramsBinding>inflateInternal(inflater, R.layout.fr_miles_miles_reward_programs, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the root view gets no layout parameters from a container until it is
   * added to one.
   */
  @NonNull
  public static FrMilesMilesRewardProgramsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the four-argument inflate with a null parent and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static FrMilesMilesRewardProgramsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FrMilesMilesRewardProgramsBinding>inflateInternal(inflater, R.layout.fr_miles_miles_reward_programs, null, false, component);
  }

  /**
   * Wraps a view that has already been inflated instead of creating one, and uses the default
   * component.
   */
  public static FrMilesMilesRewardProgramsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to ViewDataBinding.bind with this layout's id and casts the result to this type.
   */
  @Deprecated
  public static FrMilesMilesRewardProgramsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FrMilesMilesRewardProgramsBinding)bind(component, view, R.layout.fr_miles_miles_reward_programs);
  }
}
