/*
 * Holds typed references to the views of the list_adapter_additional_services_speq layout, so
 * callers use fields instead of looking each view up by id. Callers get an instance from a static
 * inflate method, which inflates the layout and returns its binding, or from bind, which wraps a
 * view already inflated from that layout. Each overload without a component argument passes
 * DataBindingUtil's default component to the deprecated overload that takes one. The constructor
 * only stores the views it is handed; the concrete subclass finds them in the view tree and
 * supplies them.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TCheckBox;
import com.weltatix.mobile.widget.TTextView;

public abstract class ListAdapterAdditionalServicesSpeqBinding extends ViewDataBinding {
  @NonNull
  public final TCheckBox frAdditionalServicesCbSpeq;

  @NonNull
  public final ConstraintLayout frAdditionalServicesClSpeq;

  @NonNull
  public final ConstraintLayout frAdditionalServicesClSpeqBottom;

  @NonNull
  public final ConstraintLayout frAdditionalServicesClSpeqBottomSelected;

  @NonNull
  public final ConstraintLayout frAdditionalServicesClSpeqBottomUnSelected;

  @NonNull
  public final ConstraintLayout frAdditionalServicesClSpeqContent;

  @NonNull
  public final ConstraintLayout frAdditionalServicesClSpeqHeader;

  /**
   * Filled from slot 0 of the subclass's binding array, the slot held for the layout's root.
   */
  @NonNull
  public final CardView frAdditionalServicesCvSpeq;

  @NonNull
  public final Guideline frAdditionalServicesGuideSpeq;

  @NonNull
  public final AppCompatImageView frAdditionalServicesImSpeqTitle;

  @NonNull
  public final ImageView frAdditionalServicesImgSpeq;

  @NonNull
  public final AppCompatImageView frAdditionalServicesIvCampaign;

  @NonNull
  public final AppCompatImageView frAdditionalServicesIvCampaignRtl;

  @NonNull
  public final AppCompatImageView frAdditionalServicesIvSpeqDisable;

  @NonNull
  public final TTextView frAdditionalServicesTvBuySpeq;

  @NonNull
  public final TTextView frAdditionalServicesTvEasyOperation;

  @NonNull
  public final TTextView frAdditionalServicesTvPredictablePrice;

  @NonNull
  public final TTextView frAdditionalServicesTvPriceDescMoreSpeq;

  @NonNull
  public final TTextView frAdditionalServicesTvPriceInitial;

  @NonNull
  public final TTextView frAdditionalServicesTvPriceInitialMile;

  @NonNull
  public final TTextView frAdditionalServicesTvPriceMileMoreSpeq;

  @NonNull
  public final TTextView frAdditionalServicesTvPriceMoreSpeq;

  @NonNull
  public final TTextView frAdditionalServicesTvPriceSlashInitial;

  @NonNull
  public final TTextView frAdditionalServicesTvPriceSlashMoreSpeq;

  @NonNull
  public final TTextView frAdditionalServicesTvSeeAllSpeqs;

  /**
   * This field is a plain TextView, unlike the TTextView fields around it, so the subclass's cast
   * for this slot must stay TextView or a wider type.
   */
  @NonNull
  public final TextView frAdditionalServicesTvSelectedBottomLine;

  @NonNull
  public final TTextView frAdditionalServicesTvSelectedSpeqDesc;

  @NonNull
  public final TTextView frAdditionalServicesTvSelectedSpeqDetails;

  @NonNull
  public final TTextView frAdditionalServicesTvSelectedSpeqGiveUp;

  @NonNull
  public final TTextView frAdditionalServicesTvSelectedSpeqPrice;

  /**
   * The title uses AutofitTextView, so code that sets its text should not assume a fixed text
   * size.
   */
  @NonNull
  public final AutofitTextView frAdditionalServicesTvSpeqTitle;

  /**
   * Parameters are sorted by field name, not by position in the layout, and the subclass passes
   * its casts in exactly this order. For example, the checkbox comes first even though it sits in
   * slot 29. _localFieldCount is the number of observable fields the binding watches; it goes to
   * ViewDataBinding unchanged.
   */
  public ListAdapterAdditionalServicesSpeqBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TCheckBox frAdditionalServicesCbSpeq,
      ConstraintLayout frAdditionalServicesClSpeq, ConstraintLayout frAdditionalServicesClSpeqBottom,
      ConstraintLayout frAdditionalServicesClSpeqBottomSelected,
      ConstraintLayout frAdditionalServicesClSpeqBottomUnSelected,
      ConstraintLayout frAdditionalServicesClSpeqContent,
      ConstraintLayout frAdditionalServicesClSpeqHeader, CardView frAdditionalServicesCvSpeq,
      Guideline frAdditionalServicesGuideSpeq, AppCompatImageView frAdditionalServicesImSpeqTitle,
      ImageView frAdditionalServicesImgSpeq, AppCompatImageView frAdditionalServicesIvCampaign,
      AppCompatImageView frAdditionalServicesIvCampaignRtl,
      AppCompatImageView frAdditionalServicesIvSpeqDisable,
      TTextView frAdditionalServicesTvBuySpeq, TTextView frAdditionalServicesTvEasyOperation,
      TTextView frAdditionalServicesTvPredictablePrice,
      TTextView frAdditionalServicesTvPriceDescMoreSpeq,
      TTextView frAdditionalServicesTvPriceInitial,
      TTextView frAdditionalServicesTvPriceInitialMile,
      TTextView frAdditionalServicesTvPriceMileMoreSpeq,
      TTextView frAdditionalServicesTvPriceMoreSpeq,
      TTextView frAdditionalServicesTvPriceSlashInitial,
      TTextView frAdditionalServicesTvPriceSlashMoreSpeq,
      TTextView frAdditionalServicesTvSeeAllSpeqs,
      TextView frAdditionalServicesTvSelectedBottomLine,
      TTextView frAdditionalServicesTvSelectedSpeqDesc,
      TTextView frAdditionalServicesTvSelectedSpeqDetails,
      TTextView frAdditionalServicesTvSelectedSpeqGiveUp,
      TTextView frAdditionalServicesTvSelectedSpeqPrice,
      AutofitTextView frAdditionalServicesTvSpeqTitle) {
    // The base class must be set up with the root and component before the view fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.frAdditionalServicesCbSpeq = frAdditionalServicesCbSpeq;
    this.frAdditionalServicesClSpeq = frAdditionalServicesClSpeq;
    this.frAdditionalServicesClSpeqBottom = frAdditionalServicesClSpeqBottom;
    this.frAdditionalServicesClSpeqBottomSelected = frAdditionalServicesClSpeqBottomSelected;
    this.frAdditionalServicesClSpeqBottomUnSelected = frAdditionalServicesClSpeqBottomUnSelected;
    this.frAdditionalServicesClSpeqContent = frAdditionalServicesClSpeqContent;
    this.frAdditionalServicesClSpeqHeader = frAdditionalServicesClSpeqHeader;
    this.frAdditionalServicesCvSpeq = frAdditionalServicesCvSpeq;
    this.frAdditionalServicesGuideSpeq = frAdditionalServicesGuideSpeq;
    this.frAdditionalServicesImSpeqTitle = frAdditionalServicesImSpeqTitle;
    this.frAdditionalServicesImgSpeq = frAdditionalServicesImgSpeq;
    this.frAdditionalServicesIvCampaign = frAdditionalServicesIvCampaign;
    this.frAdditionalServicesIvCampaignRtl = frAdditionalServicesIvCampaignRtl;
    this.frAdditionalServicesIvSpeqDisable = frAdditionalServicesIvSpeqDisable;
    this.frAdditionalServicesTvBuySpeq = frAdditionalServicesTvBuySpeq;
    this.frAdditionalServicesTvEasyOperation = frAdditionalServicesTvEasyOperation;
    this.frAdditionalServicesTvPredictablePrice = frAdditionalServicesTvPredictablePrice;
    this.frAdditionalServicesTvPriceDescMoreSpeq = frAdditionalServicesTvPriceDescMoreSpeq;
    this.frAdditionalServicesTvPriceInitial = frAdditionalServicesTvPriceInitial;
    this.frAdditionalServicesTvPriceInitialMile = frAdditionalServicesTvPriceInitialMile;
    this.frAdditionalServicesTvPriceMileMoreSpeq = frAdditionalServicesTvPriceMileMoreSpeq;
    this.frAdditionalServicesTvPriceMoreSpeq = frAdditionalServicesTvPriceMoreSpeq;
    this.frAdditionalServicesTvPriceSlashInitial = frAdditionalServicesTvPriceSlashInitial;
    this.frAdditionalServicesTvPriceSlashMoreSpeq = frAdditionalServicesTvPriceSlashMoreSpeq;
    this.frAdditionalServicesTvSeeAllSpeqs = frAdditionalServicesTvSeeAllSpeqs;
    this.frAdditionalServicesTvSelectedBottomLine = frAdditionalServicesTvSelectedBottomLine;
    this.frAdditionalServicesTvSelectedSpeqDesc = frAdditionalServicesTvSelectedSpeqDesc;
    this.frAdditionalServicesTvSelectedSpeqDetails = frAdditionalServicesTvSelectedSpeqDetails;
    this.frAdditionalServicesTvSelectedSpeqGiveUp = frAdditionalServicesTvSelectedSpeqGiveUp;
    this.frAdditionalServicesTvSelectedSpeqPrice = frAdditionalServicesTvSelectedSpeqPrice;
    this.frAdditionalServicesTvSpeqTitle = frAdditionalServicesTvSpeqTitle;
  }

  @NonNull
  public static ListAdapterAdditionalServicesSpeqBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil.setDefaultComponent last set, and it may
    // be null. With attachToRoot false, root only supplies layout parameters and the caller adds
    // getRoot() to the parent itself, which suits list item holders.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ListAdapterAdditionalServicesSpeqBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id selects which binding class the library builds, and the cast to this type
    // holds only while that id maps to this binding.
    return ViewDataBinding.<ListAdapterAdditionalServicesSpeqBinding>inflateInternal(inflater, R.layout.list_adapter_additional_services_speq, root, attachToRoot, component);
  }

  @NonNull
  public static ListAdapterAdditionalServicesSpeqBinding inflate(
      @NonNull LayoutInflater inflater) {
    // There is no parent here, so layout_ attributes on the layout's root cannot be resolved
    // against one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ListAdapterAdditionalServicesSpeqBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent and false is the same as calling the three-argument inflate with no
    // parent.
    return ViewDataBinding.<ListAdapterAdditionalServicesSpeqBinding>inflateInternal(inflater, R.layout.list_adapter_additional_services_speq, null, false, component);
  }

  public static ListAdapterAdditionalServicesSpeqBinding bind(@NonNull View view) {
    // Use this on a view already inflated from this layout, for example one created by a
    // LayoutInflater without data binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ListAdapterAdditionalServicesSpeqBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding the library finds for this layout id is this class; a view from
    // another layout will not yield this type.
    return (ListAdapterAdditionalServicesSpeqBinding)bind(component, view, R.layout.list_adapter_additional_services_speq);
  }
}
