/*
 * Holds a typed, final reference to each view of the list_adapter_additional_services_ciplounge
 * layout, so row code can reach them without findViewById lookups. The class is abstract: its
 * static inflate and bind methods go through the data binding library, which builds the Impl
 * subclass and passes every found view to the constructor below. Callers pick one entry point,
 * then read the public fields. Nothing is bound automatically, so all view content is set by the
 * code that owns the binding.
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

/**
 * ViewDataBinding keeps the root view, the binding component and the rebind scheduling, while this
 * type adds only the view fields and the factory methods.
 */
public abstract class ListAdapterAdditionalServicesCiploungeBinding extends ViewDataBinding {
  /**
   * Filled from slot 31 of the Impl's mapped array. Field order here does not follow slot order,
   * so match fields to slots by the casts in the Impl, not by position.
   */
  @NonNull
  public final TCheckBox frAdditionalServicesCbCipLounge;

  @NonNull
  public final ConstraintLayout frAdditionalServicesClCipLounge;

  @NonNull
  public final ConstraintLayout frAdditionalServicesClCipLoungeBottom;

  @NonNull
  public final ConstraintLayout frAdditionalServicesClCipLoungeBottomSelected;

  @NonNull
  public final ConstraintLayout frAdditionalServicesClCipLoungeBottomUnSelected;

  @NonNull
  public final ConstraintLayout frAdditionalServicesClCipLoungeContent;

  @NonNull
  public final ConstraintLayout frAdditionalServicesClCipLoungeHeader;

  /**
   * Filled from slot 0, the layout's root. The Impl clears this view's tag, and it is the same
   * view getRoot returns.
   */
  @NonNull
  public final CardView frAdditionalServicesCvCipLounge;

  /**
   * A ConstraintLayout Guideline only positions the views constrained to it and is never drawn, so
   * changing its begin, end or percent moves those views.
   */
  @NonNull
  public final Guideline frAdditionalServicesGuideCipLounge;

  @NonNull
  public final AppCompatImageView frAdditionalServicesImCipLoungeTitle;

  @NonNull
  public final ImageView frAdditionalServicesImgCipLounge;

  @NonNull
  public final AppCompatImageView frAdditionalServicesIvCampaign;

  /**
   * A separate view in slot 11, next to frAdditionalServicesIvCampaign in slot 10. Both are always
   * present, so showing or hiding one leaves the other as the layout set it.
   */
  @NonNull
  public final AppCompatImageView frAdditionalServicesIvCampaignRtl;

  @NonNull
  public final AppCompatImageView frAdditionalServicesIvCipLoungeDisable;

  @NonNull
  public final TTextView frAdditionalServicesTvBuyCipLounge;

  @NonNull
  public final TTextView frAdditionalServicesTvCipLoungeCardChildrenPlaygrounds;

  @NonNull
  public final TTextView frAdditionalServicesTvCipLoungeCardCuisines;

  @NonNull
  public final TTextView frAdditionalServicesTvCipLoungeCardGameConsole;

  @NonNull
  public final TTextView frAdditionalServicesTvCipLoungeCardLoungeChairs;

  /**
   * Unlike its neighbours this title is an AutofitTextView, taken from slot 4, so assign it as
   * that type rather than TTextView.
   */
  @NonNull
  public final AutofitTextView frAdditionalServicesTvCipLoungeTitle;

  @NonNull
  public final TTextView frAdditionalServicesTvPriceDescMoreCip;

  @NonNull
  public final TTextView frAdditionalServicesTvPriceInitial;

  @NonNull
  public final TTextView frAdditionalServicesTvPriceInitialMile;

  @NonNull
  public final TTextView frAdditionalServicesTvPriceMileMoreCip;

  @NonNull
  public final TTextView frAdditionalServicesTvPriceMoreCip;

  @NonNull
  public final TTextView frAdditionalServicesTvPriceSlashInitial;

  @NonNull
  public final TTextView frAdditionalServicesTvPriceSlashMoreCip;

  @NonNull
  public final TTextView frAdditionalServicesTvSeeAllCipLounges;

  /**
   * This is the only plain TextView among the text fields (slot 20), and casting it to TTextView
   * would throw ClassCastException.
   */
  @NonNull
  public final TextView frAdditionalServicesTvSelectedBottomLine;

  @NonNull
  public final TTextView frAdditionalServicesTvSelectedCipLoungeDesc;

  @NonNull
  public final TTextView frAdditionalServicesTvSelectedCipLoungeDetails;

  @NonNull
  public final TTextView frAdditionalServicesTvSelectedCipLoungeGiveUp;

  @NonNull
  public final TTextView frAdditionalServicesTvSelectedCipLoungePrice;

  /**
   * Receives every view already found and cast by a subclass, with parameters in field order. A
   * new view in the layout needs a matching field, parameter, assignment and Impl cast, all in the
   * same position.
   */
  public ListAdapterAdditionalServicesCiploungeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TCheckBox frAdditionalServicesCbCipLounge,
      ConstraintLayout frAdditionalServicesClCipLounge,
      ConstraintLayout frAdditionalServicesClCipLoungeBottom,
      ConstraintLayout frAdditionalServicesClCipLoungeBottomSelected,
      ConstraintLayout frAdditionalServicesClCipLoungeBottomUnSelected,
      ConstraintLayout frAdditionalServicesClCipLoungeContent,
      ConstraintLayout frAdditionalServicesClCipLoungeHeader,
      CardView frAdditionalServicesCvCipLounge, Guideline frAdditionalServicesGuideCipLounge,
      AppCompatImageView frAdditionalServicesImCipLoungeTitle,
      ImageView frAdditionalServicesImgCipLounge, AppCompatImageView frAdditionalServicesIvCampaign,
      AppCompatImageView frAdditionalServicesIvCampaignRtl,
      AppCompatImageView frAdditionalServicesIvCipLoungeDisable,
      TTextView frAdditionalServicesTvBuyCipLounge,
      TTextView frAdditionalServicesTvCipLoungeCardChildrenPlaygrounds,
      TTextView frAdditionalServicesTvCipLoungeCardCuisines,
      TTextView frAdditionalServicesTvCipLoungeCardGameConsole,
      TTextView frAdditionalServicesTvCipLoungeCardLoungeChairs,
      AutofitTextView frAdditionalServicesTvCipLoungeTitle,
      TTextView frAdditionalServicesTvPriceDescMoreCip,
      TTextView frAdditionalServicesTvPriceInitial,
      TTextView frAdditionalServicesTvPriceInitialMile,
      TTextView frAdditionalServicesTvPriceMileMoreCip,
      TTextView frAdditionalServicesTvPriceMoreCip,
      TTextView frAdditionalServicesTvPriceSlashInitial,
      TTextView frAdditionalServicesTvPriceSlashMoreCip,
      TTextView frAdditionalServicesTvSeeAllCipLounges,
      TextView frAdditionalServicesTvSelectedBottomLine,
      TTextView frAdditionalServicesTvSelectedCipLoungeDesc,
      TTextView frAdditionalServicesTvSelectedCipLoungeDetails,
      TTextView frAdditionalServicesTvSelectedCipLoungeGiveUp,
      TTextView frAdditionalServicesTvSelectedCipLoungePrice) {
    // _localFieldCount sizes the superclass table of observed fields, and the Impl passes 0
    // because this layout observes none.
    super(_bindingComponent, _root, _localFieldCount);
    this.frAdditionalServicesCbCipLounge = frAdditionalServicesCbCipLounge;
    this.frAdditionalServicesClCipLounge = frAdditionalServicesClCipLounge;
    this.frAdditionalServicesClCipLoungeBottom = frAdditionalServicesClCipLoungeBottom;
    this.frAdditionalServicesClCipLoungeBottomSelected = frAdditionalServicesClCipLoungeBottomSelected;
    this.frAdditionalServicesClCipLoungeBottomUnSelected = frAdditionalServicesClCipLoungeBottomUnSelected;
    this.frAdditionalServicesClCipLoungeContent = frAdditionalServicesClCipLoungeContent;
    this.frAdditionalServicesClCipLoungeHeader = frAdditionalServicesClCipLoungeHeader;
    this.frAdditionalServicesCvCipLounge = frAdditionalServicesCvCipLounge;
    this.frAdditionalServicesGuideCipLounge = frAdditionalServicesGuideCipLounge;
    this.frAdditionalServicesImCipLoungeTitle = frAdditionalServicesImCipLoungeTitle;
    this.frAdditionalServicesImgCipLounge = frAdditionalServicesImgCipLounge;
    this.frAdditionalServicesIvCampaign = frAdditionalServicesIvCampaign;
    this.frAdditionalServicesIvCampaignRtl = frAdditionalServicesIvCampaignRtl;
    this.frAdditionalServicesIvCipLoungeDisable = frAdditionalServicesIvCipLoungeDisable;
    this.frAdditionalServicesTvBuyCipLounge = frAdditionalServicesTvBuyCipLounge;
    this.frAdditionalServicesTvCipLoungeCardChildrenPlaygrounds = frAdditionalServicesTvCipLoungeCardChildrenPlaygrounds;
    this.frAdditionalServicesTvCipLoungeCardCuisines = frAdditionalServicesTvCipLoungeCardCuisines;
    this.frAdditionalServicesTvCipLoungeCardGameConsole = frAdditionalServicesTvCipLoungeCardGameConsole;
    this.frAdditionalServicesTvCipLoungeCardLoungeChairs = frAdditionalServicesTvCipLoungeCardLoungeChairs;
    this.frAdditionalServicesTvCipLoungeTitle = frAdditionalServicesTvCipLoungeTitle;
    this.frAdditionalServicesTvPriceDescMoreCip = frAdditionalServicesTvPriceDescMoreCip;
    this.frAdditionalServicesTvPriceInitial = frAdditionalServicesTvPriceInitial;
    this.frAdditionalServicesTvPriceInitialMile = frAdditionalServicesTvPriceInitialMile;
    this.frAdditionalServicesTvPriceMileMoreCip = frAdditionalServicesTvPriceMileMoreCip;
    this.frAdditionalServicesTvPriceMoreCip = frAdditionalServicesTvPriceMoreCip;
    this.frAdditionalServicesTvPriceSlashInitial = frAdditionalServicesTvPriceSlashInitial;
    this.frAdditionalServicesTvPriceSlashMoreCip = frAdditionalServicesTvPriceSlashMoreCip;
    this.frAdditionalServicesTvSeeAllCipLounges = frAdditionalServicesTvSeeAllCipLounges;
    this.frAdditionalServicesTvSelectedBottomLine = frAdditionalServicesTvSelectedBottomLine;
    this.frAdditionalServicesTvSelectedCipLoungeDesc = frAdditionalServicesTvSelectedCipLoungeDesc;
    this.frAdditionalServicesTvSelectedCipLoungeDetails = frAdditionalServicesTvSelectedCipLoungeDetails;
    this.frAdditionalServicesTvSelectedCipLoungeGiveUp = frAdditionalServicesTvSelectedCipLoungeGiveUp;
    this.frAdditionalServicesTvSelectedCipLoungePrice = frAdditionalServicesTvSelectedCipLoungePrice;
  }

  /**
   * Uses the default component held by DataBindingUtil. For an adapter row, pass the parent as
   * root with attachToRoot false, so the row gets layout params from the parent while the adapter
   * decides when to add it.
   */
  @NonNull
  public static ListAdapterAdditionalServicesCiploungeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListAdapterAdditionalServicesCiploungeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout by its resource id and returns the binding the library
    // creates for it. With attachToRoot true the row is already a child of root on return.
    return ViewDataBinding.<ListAdapterAdditionalServicesCiploungeBinding>inflateInternal(inflater, R.layout.list_adapter_additional_services_ciplounge, root, attachToRoot, component);
  }

  /**
   * Equivalent to a null root with attachToRoot false, so the top CardView gets no layout params
   * from a parent until it is added to one.
   */
  @NonNull
  public static ListAdapterAdditionalServicesCiploungeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListAdapterAdditionalServicesCiploungeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ListAdapterAdditionalServicesCiploungeBinding>inflateInternal(inflater, R.layout.list_adapter_additional_services_ciplounge, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ListAdapterAdditionalServicesCiploungeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListAdapterAdditionalServicesCiploungeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Asks the library to create a binding over view for this layout id and casts the result. A
    // view whose layout tag does not match this layout makes the library throw.
    return (ListAdapterAdditionalServicesCiploungeBinding)bind(component, view, R.layout.list_adapter_additional_services_ciplounge);
  }
}
