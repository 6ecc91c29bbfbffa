/*
 * Abstract binding that exposes every referenced view of the
 * list_adapter_additional_services_baggage layout as a public final field, set once in the
 * constructor and never reassigned. Callers obtain an instance through the static inflate or bind
 * methods, which hand the layout id to ViewDataBinding so the library can build the concrete
 * subclass for that layout. Each inflate overload without a component argument delegates to a
 * component-taking one using DataBindingUtil.getDefaultComponent(), so every path ends in one of
 * two library calls: inflateInternal for new views, bind for existing ones. The subclass supplies
 * the views in the exact order of the constructor's parameters.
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

public abstract class ListAdapterAdditionalServicesBaggageBinding extends ViewDataBinding {
  /**
   * Check box of the item; like every field here it is marked non-null because the layout always
   * contains it.
   */
  @NonNull
  public final TCheckBox frAdditionalServicesCbBaggage;

  @NonNull
  public final ConstraintLayout frAdditionalServicesClBaggage;

  @NonNull
  public final ConstraintLayout frAdditionalServicesClBaggageBottom;

  @NonNull
  public final ConstraintLayout frAdditionalServicesClBaggageBottomSelected;

  @NonNull
  public final ConstraintLayout frAdditionalServicesClBaggageBottomUnSelected;

  @NonNull
  public final ConstraintLayout frAdditionalServicesClBaggageContent;

  @NonNull
  public final ConstraintLayout frAdditionalServicesClBaggageHeader;

  /**
   * Card that wraps the whole item; the concrete binding takes it from slot 0, the root of the
   * inflated tree.
   */
  @NonNull
  public final CardView frAdditionalServicesCvBaggageContainer;

  /**
   * Guideline used only for constraint positioning; it draws nothing but is still exposed so code
   * can move it.
   */
  @NonNull
  public final Guideline frAdditionalServicesGuideBaggage;

  @NonNull
  public final AppCompatImageView frAdditionalServicesImBaggageTitle;

  @NonNull
  public final ImageView frAdditionalServicesImgBaggage;

  @NonNull
  public final AppCompatImageView frAdditionalServicesIvBaggageDisable;

  /**
   * Two campaign images are held side by side, one whose id carries an rtl suffix; the binding
   * only exposes both and leaves choosing between them to callers.
   */
  @NonNull
  public final AppCompatImageView frAdditionalServicesIvCampaign;

  @NonNull
  public final AppCompatImageView frAdditionalServicesIvCampaignRtl;

  @NonNull
  public final TTextView frAdditionalServicesTvBaggageCardAdvantage;

  /**
   * The title uses the project's own AutofitTextView rather than TTextView, so code working with
   * it must use that type.
   */
  @NonNull
  public final AutofitTextView frAdditionalServicesTvBaggageTitle;

  @NonNull
  public final TTextView frAdditionalServicesTvBuyBaggage;

  @NonNull
  public final TTextView frAdditionalServicesTvEasyOperation;

  @NonNull
  public final TTextView frAdditionalServicesTvPredictablePrice;

  @NonNull
  public final TTextView frAdditionalServicesTvPriceDescMoreBaggage;

  @NonNull
  public final TTextView frAdditionalServicesTvPriceInitialMileMoreBaggage;

  @NonNull
  public final TTextView frAdditionalServicesTvPriceInitialMoreBaggage;

  @NonNull
  public final TTextView frAdditionalServicesTvPriceMileMoreBaggage;

  @NonNull
  public final TTextView frAdditionalServicesTvPriceMoreBaggage;

  @NonNull
  public final TTextView frAdditionalServicesTvPriceSlashInitialMoreBaggage;

  @NonNull
  public final TTextView frAdditionalServicesTvPriceSlashMoreBaggage;

  @NonNull
  public final TTextView frAdditionalServicesTvSelectedBaggageDesc;

  @NonNull
  public final TTextView frAdditionalServicesTvSelectedBaggageDetails;

  @NonNull
  public final TTextView frAdditionalServicesTvSelectedBaggageGiveUp;

  @NonNull
  public final TTextView frAdditionalServicesTvSelectedBaggagePrice;

  @NonNull
  public final TTextView frAdditionalServicesTvSelectedBaggagePriceInitial;

  /**
   * Unlike the other text fields this one is a plain android.widget.TextView, so only the platform
   * TextView methods are available on it.
   */
  @NonNull
  public final TextView frAdditionalServicesTvSelectedBottomLine;

  /**
   * The parameter order is a contract with the concrete binding, which passes views by array slot
   * in this same sequence; reordering parameters here without changing the caller would put views
   * into the wrong fields.
   */
  public ListAdapterAdditionalServicesBaggageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TCheckBox frAdditionalServicesCbBaggage,
      ConstraintLayout frAdditionalServicesClBaggage, ConstraintLayout frAdditionalServicesClBaggageBottom,
      ConstraintLayout frAdditionalServicesClBaggageBottomSelected,
      ConstraintLayout frAdditionalServicesClBaggageBottomUnSelected,
      ConstraintLayout frAdditionalServicesClBaggageContent,
      ConstraintLayout frAdditionalServicesClBaggageHeader, CardView frAdditionalServicesCvBaggageContainer,
      Guideline frAdditionalServicesGuideBaggage, AppCompatImageView frAdditionalServicesImBaggageTitle,
      ImageView frAdditionalServicesImgBaggage, AppCompatImageView frAdditionalServicesIvBaggageDisable,
      AppCompatImageView frAdditionalServicesIvCampaign, AppCompatImageView frAdditionalServicesIvCampaignRtl,
      TTextView frAdditionalServicesTvBaggageCardAdvantage, AutofitTextView frAdditionalServicesTvBaggageTitle,
      TTextView frAdditionalServicesTvBuyBaggage, TTextView frAdditionalServicesTvEasyOperation,
      TTextView frAdditionalServicesTvPredictablePrice, TTextView frAdditionalServicesTvPriceDescMoreBaggage,
      TTextView frAdditionalServicesTvPriceInitialMileMoreBaggage,
      TTextView frAdditionalServicesTvPriceInitialMoreBaggage,
      TTextView frAdditionalServicesTvPriceMileMoreBaggage, TTextView frAdditionalServicesTvPriceMoreBaggage,
      TTextView frAdditionalServicesTvPriceSlashInitialMoreBaggage,
      TTextView frAdditionalServicesTvPriceSlashMoreBaggage, TTextView frAdditionalServicesTvSelectedBaggageDesc,
      TTextView frAdditionalServicesTvSelectedBaggageDetails, TTextView frAdditionalServicesTvSelectedBaggageGiveUp,
      TTextView frAdditionalServicesTvSelectedBaggagePrice,
      TTextView frAdditionalServicesTvSelectedBaggagePriceInitial,
      TextView frAdditionalServicesTvSelectedBottomLine) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track; the concrete
    // binding passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // Plain assignments only: no view is checked or altered, so a null passed in would surface
    // later as a NullPointerException at the point of use.
    this.frAdditionalServicesCbBaggage = frAdditionalServicesCbBaggage;
    this.frAdditionalServicesClBaggage = frAdditionalServicesClBaggage;
    this.frAdditionalServicesClBaggageBottom = frAdditionalServicesClBaggageBottom;
    this.frAdditionalServicesClBaggageBottomSelected = frAdditionalServicesClBaggageBottomSelected;
    this.frAdditionalServicesClBaggageBottomUnSelected = frAdditionalServicesClBaggageBottomUnSelected;
    this.frAdditionalServicesClBaggageContent = frAdditionalServicesClBaggageContent;
    this.frAdditionalServicesClBaggageHeader = frAdditionalServicesClBaggageHeader;
    this.frAdditionalServicesCvBaggageContainer = frAdditionalServicesCvBaggageContainer;
    this.frAdditionalServicesGuideBaggage = frAdditionalServicesGuideBaggage;
    this.frAdditionalServicesImBaggageTitle = frAdditionalServicesImBaggageTitle;
    this.frAdditionalServicesImgBaggage = frAdditionalServicesImgBaggage;
    this.frAdditionalServicesIvBaggageDisable = frAdditionalServicesIvBaggageDisable;
    this.frAdditionalServicesIvCampaign = frAdditionalServicesIvCampaign;
    this.frAdditionalServicesIvCampaignRtl = frAdditionalServicesIvCampaignRtl;
    this.frAdditionalServicesTvBaggageCardAdvantage = frAdditionalServicesTvBaggageCardAdvantage;
    this.frAdditionalServicesTvBaggageTitle = frAdditionalServicesTvBaggageTitle;
    this.frAdditionalServicesTvBuyBaggage = frAdditionalServicesTvBuyBaggage;
    this.frAdditionalServicesTvEasyOperation = frAdditionalServicesTvEasyOperation;
    this.frAdditionalServicesTvPredictablePrice = frAdditionalServicesTvPredictablePrice;
    this.frAdditionalServicesTvPriceDescMoreBaggage = frAdditionalServicesTvPriceDescMoreBaggage;
    this.frAdditionalServicesTvPriceInitialMileMoreBaggage = frAdditionalServicesTvPriceInitialMileMoreBaggage;
    this.frAdditionalServicesTvPriceInitialMoreBaggage = frAdditionalServicesTvPriceInitialMoreBaggage;
    this.frAdditionalServicesTvPriceMileMoreBaggage = frAdditionalServicesTvPriceMileMoreBaggage;
    this.frAdditionalServicesTvPriceMoreBaggage = frAdditionalServicesTvPriceMoreBaggage;
    this.frAdditionalServicesTvPriceSlashInitialMoreBaggage = frAdditionalServicesTvPriceSlashInitialMoreBaggage;
    this.frAdditionalServicesTvPriceSlashMoreBaggage = frAdditionalServicesTvPriceSlashMoreBaggage;
    this.frAdditionalServicesTvSelectedBaggageDesc = frAdditionalServicesTvSelectedBaggageDesc;
    this.frAdditionalServicesTvSelectedBaggageDetails = frAdditionalServicesTvSelectedBaggageDetails;
    this.frAdditionalServicesTvSelectedBaggageGiveUp = frAdditionalServicesTvSelectedBaggageGiveUp;
    this.frAdditionalServicesTvSelectedBaggagePrice = frAdditionalServicesTvSelectedBaggagePrice;
    this.frAdditionalServicesTvSelectedBaggagePriceInitial = frAdditionalServicesTvSelectedBaggagePriceInitial;
    this.frAdditionalServicesTvSelectedBottomLine = frAdditionalServicesTvSelectedBottomLine;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller must add the
   * returned root view itself, as a list adapter does.
   */
  @NonNull
  public static ListAdapterAdditionalServicesBaggageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of inflateInternal to this abstract type; the object returned is whatever
   * subclass the library registers for this layout id.
   */
  @Deprecated
  @NonNull
  public static ListAdapterAdditionalServicesBaggageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ListAdapterAdditionalServicesBaggageBinding)ViewDataBinding.<ListAdapterAdditionalServicesBaggageBinding>inflateInternal(inflater, R.layout.list_adapter_additional_services_baggage, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root card gets no layout parameters from a container until it
   * is added to one.
   */
  @NonNull
  public static ListAdapterAdditionalServicesBaggageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListAdapterAdditionalServicesBaggageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes null and false, matching the parent-less overload above.
    return (ListAdapterAdditionalServicesBaggageBinding)ViewDataBinding.<ListAdapterAdditionalServicesBaggageBinding>inflateInternal(inflater, R.layout.list_adapter_additional_services_baggage, null, false, component);
  }

  /**
   * For a view that is already inflated from this layout, for example one recycled by an adapter,
   * instead of inflating a new tree.
   */
  public static ListAdapterAdditionalServicesBaggageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListAdapterAdditionalServicesBaggageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Uses the static bind inherited from ViewDataBinding with the layout id, which selects the
    // concrete binding for that layout.
    return (ListAdapterAdditionalServicesBaggageBinding)bind(component, view, R.layout.list_adapter_additional_services_baggage);
  }
}
