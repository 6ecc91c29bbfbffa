/*
 * Typed holder for the views of the fr_reissue_flight_selection_new layout, a ConstraintLayout and
 * MaterialCardView based screen with a flight list and a continue button. inflate creates the view
 * tree from the layout resource, and bind adopts one that already exists. In both cases the
 * library builds a concrete subclass that looks up each view and passes it to the constructor, so
 * every field is filled before the binding is returned.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

/**
 * Each field is final and marked non-null, so a caller can use any view without a null check once
 * it has a binding.
 */
public abstract class FrReissueFlightSelectionNewBinding extends ViewDataBinding {
  @NonNull
  public final TButton frFlightSelectionBtnContinue;

  @NonNull
  public final ConstraintLayout frFlightSelectionClWaiverInfo;

  @NonNull
  public final ConstraintLayout frFlightSelectionClWarning;

  @NonNull
  public final RecyclerView frFlightSelectionLvFlight;

  @NonNull
  public final MaterialCardView frFlightSelectionMcvInfo;

  @NonNull
  public final TTextView frFlightSelectionTvHeaderInfo;

  @NonNull
  public final TTextView frFlightSelectionTvOldFlights;

  @NonNull
  public final TTextView frFlightSelectionTvWaiverInfo;

  @NonNull
  public final ConstraintLayout frReissuePassengerSelectionClHeader;

  /**
   * imageView5, imageView6 and imageView7 keep their resource ids as field names.
   */
  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final MaterialCardView materialCardView2;

  /**
   * The arguments line up with the fields alphabetically. Because three parameters are ImageView
   * and two are MaterialCardView, swapping two of them still compiles but binds the wrong view.
   */
  public FrReissueFlightSelectionNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TButton frFlightSelectionBtnContinue,
      ConstraintLayout frFlightSelectionClWaiverInfo, ConstraintLayout frFlightSelectionClWarning,
      RecyclerView frFlightSelectionLvFlight, MaterialCardView frFlightSelectionMcvInfo,
      TTextView frFlightSelectionTvHeaderInfo, TTextView frFlightSelectionTvOldFlights,
      TTextView frFlightSelectionTvWaiverInfo, ConstraintLayout frReissuePassengerSelectionClHeader,
      ImageView imageView5, ImageView imageView6, ImageView imageView7,
      MaterialCardView materialCardView2) {
    // The base class keeps the observable field count; the subclass shown in this package passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.frFlightSelectionBtnContinue = frFlightSelectionBtnContinue;
    this.frFlightSelectionClWaiverInfo = frFlightSelectionClWaiverInfo;
    this.frFlightSelectionClWarning = frFlightSelectionClWarning;
    this.frFlightSelectionLvFlight = frFlightSelectionLvFlight;
    this.frFlightSelectionMcvInfo = frFlightSelectionMcvInfo;
    this.frFlightSelectionTvHeaderInfo = frFlightSelectionTvHeaderInfo;
    this.frFlightSelectionTvOldFlights = frFlightSelectionTvOldFlights;
    this.frFlightSelectionTvWaiverInfo = frFlightSelectionTvWaiverInfo;
    this.frReissuePassengerSelectionClHeader = frReissuePassengerSelectionClHeader;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.materialCardView2 = materialCardView2;
  }

  @NonNull
  public static FrReissueFlightSelectionNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component from DataBindingUtil, which is null unless the app has
    // set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrReissueFlightSelectionNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fr_reissue_flight_selection_new. If attachToRoot is true, the view is
    // added to root before the binding is returned.
    return ViewDataBinding.<FrReissueFlightSelectionNewBinding>inflateInternal(inflater, R.layout.fr_reissue_flight_selection_new, root, attachToRoot, component);
  }

  @NonNull
  public static FrReissueFlightSelectionNewBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrReissueFlightSelectionNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached view whose root layout parameters are not resolved
    // against any container.
    return ViewDataBinding.<FrReissueFlightSelectionNewBinding>inflateInternal(inflater, R.layout.fr_reissue_flight_selection_new, null, false, component);
  }

  public static FrReissueFlightSelectionNewBinding bind(@NonNull View view) {
    // Wraps a view tree that has already been inflated instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrReissueFlightSelectionNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding class, and the cast narrows the general result to this
    // type.
    return (FrReissueFlightSelectionNewBinding)bind(component, view, R.layout.fr_reissue_flight_selection_new);
  }
}
