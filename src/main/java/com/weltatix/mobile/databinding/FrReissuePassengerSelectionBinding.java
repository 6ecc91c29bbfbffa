/*
 * Declares the view references for the reissue passenger-selection screen: a header, a
 * passenger-count row, a passenger list, a terms checkbox and a continue button. It also supplies
 * the factory methods that create the binding. The inflate overloads inflate
 * R.layout.fr_reissue_passenger_selection, and bind attaches to a root that is already inflated;
 * both go through ViewDataBinding, which builds the concrete binding for that layout. The
 * constructor only stores the views that the subclass located, and each field is final.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;

public abstract class FrReissuePassengerSelectionBinding extends ViewDataBinding {
  /**
   * Named after the view id frFlightSelection_btnContinue, so its prefix differs from the other
   * fields of this layout.
   */
  @NonNull
  public final com.weltatix.mobile.widget.TButton frFlightSelectionBtnContinue;

  @NonNull
  public final com.weltatix.mobile.widget.TCheckBox frReissuePassengerSelectionCbTerms;

  @NonNull
  public final ConstraintLayout frReissuePassengerSelectionClHeader;

  @NonNull
  public final ConstraintLayout frReissuePassengerSelectionClPassengerCount;

  @NonNull
  public final ConstraintLayout frReissuePassengerSelectionClTerms;

  @NonNull
  public final ImageView frReissuePassengerSelectionIvPassengerCount;

  @NonNull
  public final LinearLayout frReissuePassengerSelectionLlPassengers;

  @NonNull
  public final RecyclerView frReissuePassengerSelectionRvPassengers;

  @NonNull
  public final TextView frReissuePassengerSelectionTvPassengerCount;

  @NonNull
  public final com.weltatix.mobile.widget.TTextView frReissuePassengerSelectionTvPassengerCountHeader;

  @NonNull
  public final com.weltatix.mobile.widget.TTextView frReissuePassengerSelectionTvSelectPassengerTitle;

  @NonNull
  public final com.weltatix.mobile.widget.TTextView frReissuePassengerSelectionTvTerms;

  /**
   * The field name follows the layout id imageView5 as it stands.
   */
  @NonNull
  public final ImageView imageView5;

  /**
   * Receives views already found by the subclass. _localFieldCount tells ViewDataBinding how many
   * observable fields to track, and the subclass passes 0. The arguments are positional, so
   * swapping two views of the same type, such as two of the three ConstraintLayouts, would still
   * compile but store the wrong view in a field.
   */
  public FrReissuePassengerSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, com.weltatix.mobile.widget.TButton frFlightSelectionBtnContinue,
      com.weltatix.mobile.widget.TCheckBox frReissuePassengerSelectionCbTerms,
      ConstraintLayout frReissuePassengerSelectionClHeader,
      ConstraintLayout frReissuePassengerSelectionClPassengerCount,
      ConstraintLayout frReissuePassengerSelectionClTerms,
      ImageView frReissuePassengerSelectionIvPassengerCount,
      LinearLayout frReissuePassengerSelectionLlPassengers,
      RecyclerView frReissuePassengerSelectionRvPassengers,
      TextView frReissuePassengerSelectionTvPassengerCount,
      com.weltatix.mobile.widget.TTextView frReissuePassengerSelectionTvPassengerCountHeader,
      com.weltatix.mobile.widget.TTextView frReissuePassengerSelectionTvSelectPassengerTitle,
      com.weltatix.mobile.widget.TTextView frReissuePassengerSelectionTvTerms,
      ImageView imageView5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frFlightSelectionBtnContinue = frFlightSelectionBtnContinue;
    this.frReissuePassengerSelectionCbTerms = frReissuePassengerSelectionCbTerms;
    this.frReissuePassengerSelectionClHeader = frReissuePassengerSelectionClHeader;
    this.frReissuePassengerSelectionClPassengerCount = frReissuePassengerSelectionClPassengerCount;
    this.frReissuePassengerSelectionClTerms = frReissuePassengerSelectionClTerms;
    this.frReissuePassengerSelectionIvPassengerCount = frReissuePassengerSelectionIvPassengerCount;
    this.frReissuePassengerSelectionLlPassengers = frReissuePassengerSelectionLlPassengers;
    this.frReissuePassengerSelectionRvPassengers = frReissuePassengerSelectionRvPassengers;
    this.frReissuePassengerSelectionTvPassengerCount = frReissuePassengerSelectionTvPassengerCount;
    this.frReissuePassengerSelectionTvPassengerCountHeader = frReissuePassengerSelectionTvPassengerCountHeader;
    this.frReissuePassengerSelectionTvSelectPassengerTitle = frReissuePassengerSelectionTvSelectPassengerTitle;
    this.frReissuePassengerSelectionTvTerms = frReissuePassengerSelectionTvTerms;
    this.imageView5 = imageView5;
  }

  @NonNull
  public static FrReissuePassengerSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // DataBindingUtil.getDefaultComponent returns whatever component was set globally, or null
    // when none was set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrReissuePassengerSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent supplies layout params for the inflated root; when attachToParent is true, the root
    // is also added to parent.
    return ViewDataBinding.<FrReissuePassengerSelectionBinding>inflateInternal(inflater, R.layout.fr_reissue_passenger_selection, parent, attachToParent, component);
  }

  @NonNull
  public static FrReissuePassengerSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not turned into layout
    // params until it is added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrReissuePassengerSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false here is the same as calling the three-argument inflate with no
    // parent.
    return ViewDataBinding.<FrReissuePassengerSelectionBinding>inflateInternal(inflater, R.layout.fr_reissue_passenger_selection, null, false, component);
  }

  public static FrReissuePassengerSelectionBinding bind(@NonNull View view) {
    // view must be the root of an inflated fr_reissue_passenger_selection layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrReissuePassengerSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library build the binding for this layout; that binding extends this
    // class, which is why the cast holds.
    return (FrReissuePassengerSelectionBinding)bind(component, view, R.layout.fr_reissue_passenger_selection);
  }
}
