/*
 * Declares the fifteen views of a reissue flight selection row: a check box, a flight date view,
 * airport codes and times, fare rules, duration, stop count, icons and dividers. The static
 * inflate and bind methods all end in ViewDataBinding with
 * R.layout.cv_reissue_flight_selection_row. That call builds the concrete subclass, which supplies
 * the views through the constructor. The non-deprecated overloads only add DataBindingUtil's
 * default component before forwarding.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TCheckBox;
import com.weltatix.mobile.widget.TTextView;
import com.weltatix.mobile.widget.flightdate.TFlightDateView;

public abstract class CvReissueFlightSelectionRowBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final TCheckBox cvReissueFlightListCbBlueCheck;

  @NonNull
  public final TFlightDateView cvReissueFlightListFdvReissueFlightListView;

  @NonNull
  public final AppCompatImageView cvReissueFlightListIvStop;

  /**
   * This divider is typed as LinearLayout, so it can hold children, unlike
   * cvReissueFlightListViLine, which is a plain View.
   */
  @NonNull
  public final LinearLayout cvReissueFlightListSeparatorLine;

  /**
   * The four airport fields come in pairs: code and time for arrival here, code and time for
   * departure below. All four are TTextView, so their types alone won't catch a swap.
   */
  @NonNull
  public final TTextView cvReissueFlightListTvArrivalAirPortCode;

  @NonNull
  public final TTextView cvReissueFlightListTvArrivalAirPortTime;

  @NonNull
  public final TTextView cvReissueFlightListTvDepAirPortCode;

  @NonNull
  public final TTextView cvReissueFlightListTvDepAirPortTime;

  @NonNull
  public final TTextView cvReissueFlightListTvFareRules;

  @NonNull
  public final TTextView cvReissueFlightListTvFlightDuration;

  @NonNull
  public final TTextView cvReissueFlightListTvNumberOfStop;

  @NonNull
  public final View cvReissueFlightListViLine;

  @NonNull
  public final AppCompatImageView ivARR;

  @NonNull
  public final AppCompatImageView ivDEP;

  /**
   * The parameters follow the field names in alphabetical order, not the order of the layout. A
   * subclass must pass each view in its exact position, and because seven parameters are TTextView
   * and three are AppCompatImageView, a misplaced view still compiles and shows its data in the
   * wrong place.
   */
  public CvReissueFlightSelectionRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintLayout5, TCheckBox cvReissueFlightListCbBlueCheck,
      TFlightDateView cvReissueFlightListFdvReissueFlightListView,
      AppCompatImageView cvReissueFlightListIvStop, LinearLayout cvReissueFlightListSeparatorLine,
      TTextView cvReissueFlightListTvArrivalAirPortCode, TTextView cvReissueFlightListTvArrivalAirPortTime,
      TTextView cvReissueFlightListTvDepAirPortCode, TTextView cvReissueFlightListTvDepAirPortTime,
      TTextView cvReissueFlightListTvFareRules, TTextView cvReissueFlightListTvFlightDuration,
      TTextView cvReissueFlightListTvNumberOfStop, View cvReissueFlightListViLine,
      AppCompatImageView ivARR, AppCompatImageView ivDEP) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout5 = constraintLayout5;
    this.cvReissueFlightListCbBlueCheck = cvReissueFlightListCbBlueCheck;
    this.cvReissueFlightListFdvReissueFlightListView = cvReissueFlightListFdvReissueFlightListView;
    this.cvReissueFlightListIvStop = cvReissueFlightListIvStop;
    this.cvReissueFlightListSeparatorLine = cvReissueFlightListSeparatorLine;
    this.cvReissueFlightListTvArrivalAirPortCode = cvReissueFlightListTvArrivalAirPortCode;
    this.cvReissueFlightListTvArrivalAirPortTime = cvReissueFlightListTvArrivalAirPortTime;
    this.cvReissueFlightListTvDepAirPortCode = cvReissueFlightListTvDepAirPortCode;
    this.cvReissueFlightListTvDepAirPortTime = cvReissueFlightListTvDepAirPortTime;
    this.cvReissueFlightListTvFareRules = cvReissueFlightListTvFareRules;
    this.cvReissueFlightListTvFlightDuration = cvReissueFlightListTvFlightDuration;
    this.cvReissueFlightListTvNumberOfStop = cvReissueFlightListTvNumberOfStop;
    this.cvReissueFlightListViLine = cvReissueFlightListViLine;
    this.ivARR = ivARR;
    this.ivDEP = ivDEP;
  }

  @NonNull
  public static CvReissueFlightSelectionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets LayoutInflater apply the row root's layout_ attributes from it even
    // when attachToParent is false.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CvReissueFlightSelectionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout ID picks both the XML to inflate and the binding subclass ViewDataBinding creates
    // for it.
    return ViewDataBinding.<CvReissueFlightSelectionRowBinding>inflateInternal(inflater, R.layout.cv_reissue_flight_selection_row, parent, attachToParent, component);
  }

  @NonNull
  public static CvReissueFlightSelectionRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the root's layout_ attributes, so sizing falls back
    // to whatever container later adds the row.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CvReissueFlightSelectionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CvReissueFlightSelectionRowBinding>inflateInternal(inflater, R.layout.cv_reissue_flight_selection_row, null, false, component);
  }

  public static CvReissueFlightSelectionRowBinding bind(@NonNull View view) {
    // This attaches to an existing row view tree instead of inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CvReissueFlightSelectionRowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout ID lets ViewDataBinding create the matching subclass, and the cast narrows the
    // ViewDataBinding it returns.
    return (CvReissueFlightSelectionRowBinding)bind(component, view, R.layout.cv_reissue_flight_selection_row);
  }
}
