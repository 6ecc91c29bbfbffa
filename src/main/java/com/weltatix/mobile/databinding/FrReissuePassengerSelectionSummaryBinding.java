/*
 * Holds typed, non-null references to the views of the reissue passenger-selection summary layout,
 * and offers static factories that either inflate that layout or attach to a view hierarchy that
 * already exists. Each overload without a component argument fills in DataBindingUtil's default
 * component and passes the call to its deprecated sibling. That sibling hands the layout resource
 * to ViewDataBinding, which builds the binding object. The constructor receives views that were
 * already located in the layout and copies each one into a final field, so callers read the fields
 * once inflate or bind has returned. The included bottom price-and-continue section is exposed as
 * its own nested binding rather than as a plain view.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TCheckBox;
import com.weltatix.mobile.widget.TTextView;

/**
 * Abstract, so instances come from a subclass that finds the views in the inflated hierarchy and
 * passes them up through the constructor; the fields below are the only state this class adds to
 * ViewDataBinding.
 */
public abstract class FrReissuePassengerSelectionSummaryBinding extends ViewDataBinding {
  /**
   * Nothing in this binding attaches a listener to the checkbox, so code outside the binding must
   * read or observe its checked state.
   */
  @NonNull
  public final TCheckBox frReissuePassengerSelectionSummaryCbTerms;

  @NonNull
  public final ConstraintLayout frReissuePassengerSelectionSummaryClCancelHeader;

  @NonNull
  public final ConstraintLayout frReissuePassengerSelectionSummaryClNewPnrHeader;

  @NonNull
  public final ConstraintLayout frReissuePassengerSelectionSummaryClNewPnrLeft;

  @NonNull
  public final ConstraintLayout frReissuePassengerSelectionSummaryClOldPnrHeader;

  @NonNull
  public final ConstraintLayout frReissuePassengerSelectionSummaryClOldPnrLeft;

  @NonNull
  public final ConstraintLayout frReissuePassengerSelectionSummaryClTerms;

  @NonNull
  public final MaterialCardView frReissuePassengerSelectionSummaryCvInfoFooter;

  @NonNull
  public final MaterialCardView frReissuePassengerSelectionSummaryCvInfoHeader;

  @NonNull
  public final MaterialCardView frReissuePassengerSelectionSummaryCvNewPnr;

  @NonNull
  public final MaterialCardView frReissuePassengerSelectionSummaryCvOldPnr;

  /**
   * Guidelines only serve as anchors for constraints inside the ConstraintLayout and draw nothing,
   * but they are still reachable here, for example to move a separator position in code.
   */
  @NonNull
  public final Guideline frReissuePassengerSelectionSummaryGNewSeparator;

  @NonNull
  public final Guideline frReissuePassengerSelectionSummaryGOldSeparator;

  @NonNull
  public final ImageView frReissuePassengerSelectionSummaryIvFirstHeaderInfo;

  @NonNull
  public final ImageView frReissuePassengerSelectionSummaryIvFirstInfo;

  @NonNull
  public final ImageView frReissuePassengerSelectionSummaryIvNewPnrLeft;

  @NonNull
  public final ImageView frReissuePassengerSelectionSummaryIvNewPnrRight;

  @NonNull
  public final ImageView frReissuePassengerSelectionSummaryIvOldPnrLeft;

  @NonNull
  public final ImageView frReissuePassengerSelectionSummaryIvOldPnrRight;

  @NonNull
  public final ImageView frReissuePassengerSelectionSummaryIvSecondHeaderInfo;

  @NonNull
  public final ImageView frReissuePassengerSelectionSummaryIvSecondInfoFooter;

  /**
   * This is a nested binding, not a view, so the included layout's own views are reached through
   * this object's fields; the subclass also forwards invalidation, pending-binding checks and the
   * lifecycle owner to it.
   */
  @NonNull
  public final LayoutBottomPriceAndContinueBinding frReissuePassengerSelectionSummaryLlBottom;

  /**
   * Nothing in this binding sets an adapter or layout manager, so the list stays empty until
   * calling code provides them.
   */
  @NonNull
  public final RecyclerView frReissuePassengerSelectionSummaryRvNewPnrPassengers;

  /**
   * Configured the same way as the new-PNR list: it shows nothing until calling code attaches an
   * adapter and layout manager.
   */
  @NonNull
  public final RecyclerView frReissuePassengerSelectionSummaryRvOldPnrPassengers;

  @NonNull
  public final TTextView frReissuePassengerSelectionSummaryTvFirstHeaderInfo;

  @NonNull
  public final TTextView frReissuePassengerSelectionSummaryTvFirstInfoFooter;

  @NonNull
  public final TTextView frReissuePassengerSelectionSummaryTvNewPnr;

  @NonNull
  public final TTextView frReissuePassengerSelectionSummaryTvNewPnrLeftTitle;

  @NonNull
  public final TTextView frReissuePassengerSelectionSummaryTvNewPnrTitle;

  @NonNull
  public final TTextView frReissuePassengerSelectionSummaryTvOldPnr;

  @NonNull
  public final TTextView frReissuePassengerSelectionSummaryTvOldPnrLeftTitle;

  @NonNull
  public final TTextView frReissuePassengerSelectionSummaryTvOldPnrTitle;

  @NonNull
  public final TTextView frReissuePassengerSelectionSummaryTvSecondHeaderInfo;

  @NonNull
  public final TTextView frReissuePassengerSelectionSummaryTvSecondInfoFooter;

  @NonNull
  public final TTextView frReissuePassengerSelectionSummaryTvTerms;

  /**
   * The field takes its name from the view id as it stands in the layout, unlike the prefixed
   * names of the other fields.
   */
  @NonNull
  public final ImageView imageView7;

  /**
   * The parameter order is a contract with the subclass's super call: a type mismatch fails on the
   * cast, and two views of the same type given in swapped order would be stored in each other's
   * fields without any error.
   */
  public FrReissuePassengerSelectionSummaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TCheckBox frReissuePassengerSelectionSummaryCbTerms,
      ConstraintLayout frReissuePassengerSelectionSummaryClCancelHeader,
      ConstraintLayout frReissuePassengerSelectionSummaryClNewPnrHeader,
      ConstraintLayout frReissuePassengerSelectionSummaryClNewPnrLeft,
      ConstraintLayout frReissuePassengerSelectionSummaryClOldPnrHeader,
      ConstraintLayout frReissuePassengerSelectionSummaryClOldPnrLeft,
      ConstraintLayout frReissuePassengerSelectionSummaryClTerms,
      MaterialCardView frReissuePassengerSelectionSummaryCvInfoFooter,
      MaterialCardView frReissuePassengerSelectionSummaryCvInfoHeader,
      MaterialCardView frReissuePassengerSelectionSummaryCvNewPnr,
      MaterialCardView frReissuePassengerSelectionSummaryCvOldPnr,
      Guideline frReissuePassengerSelectionSummaryGNewSeparator,
      Guideline frReissuePassengerSelectionSummaryGOldSeparator,
      ImageView frReissuePassengerSelectionSummaryIvFirstHeaderInfo,
      ImageView frReissuePassengerSelectionSummaryIvFirstInfo,
      ImageView frReissuePassengerSelectionSummaryIvNewPnrLeft,
      ImageView frReissuePassengerSelectionSummaryIvNewPnrRight,
      ImageView frReissuePassengerSelectionSummaryIvOldPnrLeft,
      ImageView frReissuePassengerSelectionSummaryIvOldPnrRight,
      ImageView frReissuePassengerSelectionSummaryIvSecondHeaderInfo,
      ImageView frReissuePassengerSelectionSummaryIvSecondInfoFooter,
      LayoutBottomPriceAndContinueBinding frReissuePassengerSelectionSummaryLlBottom,
      RecyclerView frReissuePassengerSelectionSummaryRvNewPnrPassengers,
      RecyclerView frReissuePassengerSelectionSummaryRvOldPnrPassengers,
      TTextView frReissuePassengerSelectionSummaryTvFirstHeaderInfo,
      TTextView frReissuePassengerSelectionSummaryTvFirstInfoFooter,
      TTextView frReissuePassengerSelectionSummaryTvNewPnr,
      TTextView frReissuePassengerSelectionSummaryTvNewPnrLeftTitle,
      TTextView frReissuePassengerSelectionSummaryTvNewPnrTitle,
      TTextView frReissuePassengerSelectionSummaryTvOldPnr,
      TTextView frReissuePassengerSelectionSummaryTvOldPnrLeftTitle,
      TTextView frReissuePassengerSelectionSummaryTvOldPnrTitle,
      TTextView frReissuePassengerSelectionSummaryTvSecondHeaderInfo,
      TTextView frReissuePassengerSelectionSummaryTvSecondInfoFooter,
      TTextView frReissuePassengerSelectionSummaryTvTerms, ImageView imageView7) {
    // _localFieldCount tells the base class how many observable fields to track listeners for; the
    // subclass passes 1, for the included bottom binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.frReissuePassengerSelectionSummaryCbTerms = frReissuePassengerSelectionSummaryCbTerms;
    this.frReissuePassengerSelectionSummaryClCancelHeader = frReissuePassengerSelectionSummaryClCancelHeader;
    this.frReissuePassengerSelectionSummaryClNewPnrHeader = frReissuePassengerSelectionSummaryClNewPnrHeader;
    this.frReissuePassengerSelectionSummaryClNewPnrLeft = frReissuePassengerSelectionSummaryClNewPnrLeft;
    this.frReissuePassengerSelectionSummaryClOldPnrHeader = frReissuePassengerSelectionSummaryClOldPnrHeader;
    this.frReissuePassengerSelectionSummaryClOldPnrLeft = frReissuePassengerSelectionSummaryClOldPnrLeft;
    this.frReissuePassengerSelectionSummaryClTerms = frReissuePassengerSelectionSummaryClTerms;
    this.frReissuePassengerSelectionSummaryCvInfoFooter = frReissuePassengerSelectionSummaryCvInfoFooter;
    this.frReissuePassengerSelectionSummaryCvInfoHeader = frReissuePassengerSelectionSummaryCvInfoHeader;
    this.frReissuePassengerSelectionSummaryCvNewPnr = frReissuePassengerSelectionSummaryCvNewPnr;
    this.frReissuePassengerSelectionSummaryCvOldPnr = frReissuePassengerSelectionSummaryCvOldPnr;
    this.frReissuePassengerSelectionSummaryGNewSeparator = frReissuePassengerSelectionSummaryGNewSeparator;
    this.frReissuePassengerSelectionSummaryGOldSeparator = frReissuePassengerSelectionSummaryGOldSeparator;
    this.frReissuePassengerSelectionSummaryIvFirstHeaderInfo = frReissuePassengerSelectionSummaryIvFirstHeaderInfo;
    this.frReissuePassengerSelectionSummaryIvFirstInfo = frReissuePassengerSelectionSummaryIvFirstInfo;
    this.frReissuePassengerSelectionSummaryIvNewPnrLeft = frReissuePassengerSelectionSummaryIvNewPnrLeft;
    this.frReissuePassengerSelectionSummaryIvNewPnrRight = frReissuePassengerSelectionSummaryIvNewPnrRight;
    this.frReissuePassengerSelectionSummaryIvOldPnrLeft = frReissuePassengerSelectionSummaryIvOldPnrLeft;
    this.frReissuePassengerSelectionSummaryIvOldPnrRight = frReissuePassengerSelectionSummaryIvOldPnrRight;
    this.frReissuePassengerSelectionSummaryIvSecondHeaderInfo = frReissuePassengerSelectionSummaryIvSecondHeaderInfo;
    this.frReissuePassengerSelectionSummaryIvSecondInfoFooter = frReissuePassengerSelectionSummaryIvSecondInfoFooter;
    this.frReissuePassengerSelectionSummaryLlBottom = frReissuePassengerSelectionSummaryLlBottom;
    this.frReissuePassengerSelectionSummaryRvNewPnrPassengers = frReissuePassengerSelectionSummaryRvNewPnrPassengers;
    this.frReissuePassengerSelectionSummaryRvOldPnrPassengers = frReissuePassengerSelectionSummaryRvOldPnrPassengers;
    this.frReissuePassengerSelectionSummaryTvFirstHeaderInfo = frReissuePassengerSelectionSummaryTvFirstHeaderInfo;
    this.frReissuePassengerSelectionSummaryTvFirstInfoFooter = frReissuePassengerSelectionSummaryTvFirstInfoFooter;
    this.frReissuePassengerSelectionSummaryTvNewPnr = frReissuePassengerSelectionSummaryTvNewPnr;
    this.frReissuePassengerSelectionSummaryTvNewPnrLeftTitle = frReissuePassengerSelectionSummaryTvNewPnrLeftTitle;
    this.frReissuePassengerSelectionSummaryTvNewPnrTitle = frReissuePassengerSelectionSummaryTvNewPnrTitle;
    this.frReissuePassengerSelectionSummaryTvOldPnr = frReissuePassengerSelectionSummaryTvOldPnr;
    this.frReissuePassengerSelectionSummaryTvOldPnrLeftTitle = frReissuePassengerSelectionSummaryTvOldPnrLeftTitle;
    this.frReissuePassengerSelectionSummaryTvOldPnrTitle = frReissuePassengerSelectionSummaryTvOldPnrTitle;
    this.frReissuePassengerSelectionSummaryTvSecondHeaderInfo = frReissuePassengerSelectionSummaryTvSecondHeaderInfo;
    this.frReissuePassengerSelectionSummaryTvSecondInfoFooter = frReissuePassengerSelectionSummaryTvSecondInfoFooter;
    this.frReissuePassengerSelectionSummaryTvTerms = frReissuePassengerSelectionSummaryTvTerms;
    this.imageView7 = imageView7;
  }

  /**
   * If attachToRoot is true, the inflated hierarchy is added to root; if it is false, root only
   * supplies layout parameters. root may be null, in which case attachToRoot has no effect.
   */
  @NonNull
  public static FrReissuePassengerSelectionSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the application registered one with
    // DataBindingUtil.setDefaultComponent, so this is usually the same as passing null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrReissuePassengerSelectionSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding object created for it;
    // the generic type argument makes the result of this type without a cast.
    return ViewDataBinding.<FrReissuePassengerSelectionSummaryBinding>inflateInternal(inflater, R.layout.fr_reissue_passenger_selection_summary, root, attachToRoot, component);
  }

  /**
   * Without a parent, the root view gets no layout parameters from a container, and the caller
   * must add binding.getRoot() to the hierarchy itself.
   */
  @NonNull
  public static FrReissuePassengerSelectionSummaryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrReissuePassengerSelectionSummaryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false means the returned root has no parent, which matches the
    // single-argument inflate above.
    return ViewDataBinding.<FrReissuePassengerSelectionSummaryBinding>inflateInternal(inflater, R.layout.fr_reissue_passenger_selection_summary, null, false, component);
  }

  /**
   * Use this when the view was already inflated from fr_reissue_passenger_selection_summary by
   * other means and only the typed field access is needed.
   */
  public static FrReissuePassengerSelectionSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrReissuePassengerSelectionSummaryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the library returning the binding registered for this layout id, so the
    // view passed in must be the root of that layout.
    return (FrReissuePassengerSelectionSummaryBinding)bind(component, view, R.layout.fr_reissue_passenger_selection_summary);
  }
}
