/*
 * Holds references to the 15 views of the fr_reissue_contact_information_update layout, together
 * with static entry points that inflate that layout or bind an existing view tree. One of the
 * references, the bottom bar, is a nested binding of type LayoutBottomPriceAndContinueBinding
 * instead of a plain view. Callers reach that bar's own views through the nested binding. The
 * inflate and bind overloads that take no component pass the default component to the forms that
 * take one. Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's
 * id. A subclass locates the views and passes them to the constructor, which fills every final
 * field exactly once.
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
import com.weltatix.mobile.widget.TTextView;

public abstract class FrReissueContactInformationUpdateBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout frReissueContactInformationUpdateClNewPnrHeader;

  @NonNull
  public final ConstraintLayout frReissueContactInformationUpdateClNewPnrLeft;

  @NonNull
  public final MaterialCardView frReissueContactInformationUpdateCvNewPnr;

  @NonNull
  public final MaterialCardView frReissueContactInformationUpdateCvSuccessInfo;

  /**
   * A ConstraintLayout guideline draws nothing. Other views are positioned relative to it, so
   * moving it shifts the layout around the new PNR card.
   */
  @NonNull
  public final Guideline frReissueContactInformationUpdateGNewSeparator;

  @NonNull
  public final ImageView frReissueContactInformationUpdateIvNewPnrLeft;

  @NonNull
  public final ImageView frReissueContactInformationUpdateIvNewPnrRight;

  @NonNull
  public final ImageView frReissueContactInformationUpdateIvSuccessInfo;

  /**
   * This field holds a nested binding rather than a view, so the price and continue controls are
   * reached through its own fields, not directly from here.
   */
  @NonNull
  public final LayoutBottomPriceAndContinueBinding frReissueContactInformationUpdateLlBottom;

  /**
   * Unlike the fixed card contents, this view lists its rows through an adapter, so the number of
   * passengers shown is not set by the layout.
   */
  @NonNull
  public final RecyclerView frReissueContactInformationUpdateRvPnrPassengers;

  @NonNull
  public final TTextView frReissueContactInformationUpdateTvHeader;

  @NonNull
  public final TTextView frReissueContactInformationUpdateTvNewPnr;

  @NonNull
  public final TTextView frReissueContactInformationUpdateTvNewPnrLeftTitle;

  @NonNull
  public final TTextView frReissueContactInformationUpdateTvNewPnrTitle;

  @NonNull
  public final TTextView frReissueContactInformationUpdateTvSuccessInfo;

  /**
   * The parameters are assigned purely by position. A subclass that passes the views in a
   * different order would store them under the wrong fields, even when the types happen to match,
   * as the five TTextView arguments do.
   */
  public FrReissueContactInformationUpdateBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      ConstraintLayout frReissueContactInformationUpdateClNewPnrHeader,
      ConstraintLayout frReissueContactInformationUpdateClNewPnrLeft,
      MaterialCardView frReissueContactInformationUpdateCvNewPnr,
      MaterialCardView frReissueContactInformationUpdateCvSuccessInfo,
      Guideline frReissueContactInformationUpdateGNewSeparator,
      ImageView frReissueContactInformationUpdateIvNewPnrLeft,
      ImageView frReissueContactInformationUpdateIvNewPnrRight,
      ImageView frReissueContactInformationUpdateIvSuccessInfo,
      LayoutBottomPriceAndContinueBinding frReissueContactInformationUpdateLlBottom,
      RecyclerView frReissueContactInformationUpdateRvPnrPassengers,
      TTextView frReissueContactInformationUpdateTvHeader,
      TTextView frReissueContactInformationUpdateTvNewPnr,
      TTextView frReissueContactInformationUpdateTvNewPnrLeftTitle,
      TTextView frReissueContactInformationUpdateTvNewPnrTitle,
      TTextView frReissueContactInformationUpdateTvSuccessInfo) {
    // The base class keeps the component, the root and the local field count; this class only
    // stores the view references.
    super(_bindingComponent, _root, _localFieldCount);
    this.frReissueContactInformationUpdateClNewPnrHeader = frReissueContactInformationUpdateClNewPnrHeader;
    this.frReissueContactInformationUpdateClNewPnrLeft = frReissueContactInformationUpdateClNewPnrLeft;
    this.frReissueContactInformationUpdateCvNewPnr = frReissueContactInformationUpdateCvNewPnr;
    this.frReissueContactInformationUpdateCvSuccessInfo = frReissueContactInformationUpdateCvSuccessInfo;
    this.frReissueContactInformationUpdateGNewSeparator = frReissueContactInformationUpdateGNewSeparator;
    this.frReissueContactInformationUpdateIvNewPnrLeft = frReissueContactInformationUpdateIvNewPnrLeft;
    this.frReissueContactInformationUpdateIvNewPnrRight = frReissueContactInformationUpdateIvNewPnrRight;
    this.frReissueContactInformationUpdateIvSuccessInfo = frReissueContactInformationUpdateIvSuccessInfo;
    this.frReissueContactInformationUpdateLlBottom = frReissueContactInformationUpdateLlBottom;
    this.frReissueContactInformationUpdateRvPnrPassengers = frReissueContactInformationUpdateRvPnrPassengers;
    this.frReissueContactInformationUpdateTvHeader = frReissueContactInformationUpdateTvHeader;
    this.frReissueContactInformationUpdateTvNewPnr = frReissueContactInformationUpdateTvNewPnr;
    this.frReissueContactInformationUpdateTvNewPnrLeftTitle = frReissueContactInformationUpdateTvNewPnrLeftTitle;
    this.frReissueContactInformationUpdateTvNewPnrTitle = frReissueContactInformationUpdateTvNewPnrTitle;
    this.frReissueContactInformationUpdateTvSuccessInfo = frReissueContactInformationUpdateTvSuccessInfo;
  }

  @NonNull
  public static FrReissueContactInformationUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that supplies the default binding component to the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrReissueContactInformationUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back detached, without layout params from a container; the caller must add it
    // to a parent.
    return ViewDataBinding.<FrReissueContactInformationUpdateBinding>inflateInternal(inflater, R.layout.fr_reissue_contact_information_update, null, false, component);
  }

  @NonNull
  public static FrReissueContactInformationUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Lets the caller give a parent for layout params and decide whether the root is attached to
    // it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrReissueContactInformationUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true, the inflated root is added to the parent before the binding is
    // returned.
    return ViewDataBinding.<FrReissueContactInformationUpdateBinding>inflateInternal(inflater, R.layout.fr_reissue_contact_information_update, parent, attachToParent, component);
  }

  public static FrReissueContactInformationUpdateBinding bind(@NonNull View view) {
    // For a view tree that was already inflated from this layout, so the layout is not inflated a
    // second time.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrReissueContactInformationUpdateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves the binding from the layout id. The cast assumes the view came from
    // fr_reissue_contact_information_update.
    return (FrReissueContactInformationUpdateBinding)bind(component, view, R.layout.fr_reissue_contact_information_update);
  }
}
