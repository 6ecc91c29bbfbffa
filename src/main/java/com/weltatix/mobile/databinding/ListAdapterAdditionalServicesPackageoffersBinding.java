/*
 * Holds typed references to the views of the list_adapter_additional_services_packageoffers layout
 * and offers static factories that create or attach an instance for that layout. The abstract type
 * only stores the views handed to its constructor. A concrete subclass finds those views in the
 * inflated tree and passes them in, and the ViewDataBinding base class handles rebinding. The
 * inflate overloads build a new view tree from the layout resource, while bind wraps a view
 * already inflated from it. Each overload without a component argument falls back to
 * DataBindingUtil's default component.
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

public abstract class ListAdapterAdditionalServicesPackageoffersBinding extends ViewDataBinding {
  /**
   * Each view field below is final and set exactly once in the constructor, so callers read it
   * directly instead of calling findViewById. The non-null annotation records that the subclass
   * must supply every view.
   */
  @NonNull
  public final TCheckBox frAdditionalServicesCbPackageOffers;

  @NonNull
  public final ConstraintLayout frAdditionalServicesClPackageOffers;

  @NonNull
  public final ConstraintLayout frAdditionalServicesClPackageOffersBottom;

  @NonNull
  public final ConstraintLayout frAdditionalServicesClPackageOffersBottomSelected;

  @NonNull
  public final ConstraintLayout frAdditionalServicesClPackageOffersContent;

  @NonNull
  public final ConstraintLayout frAdditionalServicesClPackageOffersHeader;

  @NonNull
  public final ConstraintLayout frAdditionalServicesClSelectedPackageBottomUnSelected;

  /**
   * The implementing subclass passes the layout's root view here (slot 0 of its mapped views), not
   * a child found by id.
   */
  @NonNull
  public final CardView frAdditionalServicesCvPackageOffers;

  @NonNull
  public final Guideline frAdditionalServicesGuidePackageOffers;

  @NonNull
  public final AppCompatImageView frAdditionalServicesImPackageOffersTitle;

  @NonNull
  public final ImageView frAdditionalServicesImgPackageOffers;

  @NonNull
  public final AppCompatImageView frAdditionalServicesIvCampaign;

  @NonNull
  public final AppCompatImageView frAdditionalServicesIvCampaignRtl;

  @NonNull
  public final AppCompatImageView frAdditionalServicesIvPackageOffersDisable;

  @NonNull
  public final TTextView frAdditionalServicesTvAdvantagePrice;

  @NonNull
  public final TTextView frAdditionalServicesTvBuyPackageOffers;

  @NonNull
  public final AutofitTextView frAdditionalServicesTvPackageOffersTitle;

  @NonNull
  public final TTextView frAdditionalServicesTvSeeAllPackages;

  @NonNull
  public final TextView frAdditionalServicesTvSelectedBottomLine;

  @NonNull
  public final TTextView frAdditionalServicesTvSelectedPackageOffersDesc;

  @NonNull
  public final TTextView frAdditionalServicesTvSelectedPackageOffersDetails;

  @NonNull
  public final TTextView frAdditionalServicesTvSelectedPackageOffersGiveUp;

  @NonNull
  public final TTextView frAdditionalServicesTvSelectedPackageOffersPrice;

  @NonNull
  public final TTextView frAdditionalServicesTvSpecialCampaigns;

  /**
   * Passes the binding component, root view and count of observed local fields straight to
   * ViewDataBinding, then stores each view. The parameter order must match the order in which the
   * subclass passes its mapped views. Many parameters share a type (several TTextView and
   * ConstraintLayout), so passing them out of order would compile but silently wire the wrong
   * views.
   */
  public ListAdapterAdditionalServicesPackageoffersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TCheckBox frAdditionalServicesCbPackageOffers,
      ConstraintLayout frAdditionalServicesClPackageOffers,
      ConstraintLayout frAdditionalServicesClPackageOffersBottom,
      ConstraintLayout frAdditionalServicesClPackageOffersBottomSelected,
      ConstraintLayout frAdditionalServicesClPackageOffersContent,
      ConstraintLayout frAdditionalServicesClPackageOffersHeader,
      ConstraintLayout frAdditionalServicesClSelectedPackageBottomUnSelected,
      CardView frAdditionalServicesCvPackageOffers,
      Guideline frAdditionalServicesGuidePackageOffers,
      AppCompatImageView frAdditionalServicesImPackageOffersTitle,
      ImageView frAdditionalServicesImgPackageOffers,
      AppCompatImageView frAdditionalServicesIvCampaign,
      AppCompatImageView frAdditionalServicesIvCampaignRtl,
      AppCompatImageView frAdditionalServicesIvPackageOffersDisable,
      TTextView frAdditionalServicesTvAdvantagePrice,
      TTextView frAdditionalServicesTvBuyPackageOffers,
      AutofitTextView frAdditionalServicesTvPackageOffersTitle,
      TTextView frAdditionalServicesTvSeeAllPackages,
      TextView frAdditionalServicesTvSelectedBottomLine,
      TTextView frAdditionalServicesTvSelectedPackageOffersDesc,
      TTextView frAdditionalServicesTvSelectedPackageOffersDetails,
      TTextView frAdditionalServicesTvSelectedPackageOffersGiveUp,
      TTextView frAdditionalServicesTvSelectedPackageOffersPrice,
      TTextView frAdditionalServicesTvSpecialCampaigns) {
    // The base constructor must run first: it keeps the root and sizes its observer storage for
    // _localFieldCount observed fields, which the shown subclass passes as 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.frAdditionalServicesCbPackageOffers = frAdditionalServicesCbPackageOffers;
    this.frAdditionalServicesClPackageOffers = frAdditionalServicesClPackageOffers;
    this.frAdditionalServicesClPackageOffersBottom = frAdditionalServicesClPackageOffersBottom;
    this.frAdditionalServicesClPackageOffersBottomSelected = frAdditionalServicesClPackageOffersBottomSelected;
    this.frAdditionalServicesClPackageOffersContent = frAdditionalServicesClPackageOffersContent;
    this.frAdditionalServicesClPackageOffersHeader = frAdditionalServicesClPackageOffersHeader;
    this.frAdditionalServicesClSelectedPackageBottomUnSelected = frAdditionalServicesClSelectedPackageBottomUnSelected;
    this.frAdditionalServicesCvPackageOffers = frAdditionalServicesCvPackageOffers;
    this.frAdditionalServicesGuidePackageOffers = frAdditionalServicesGuidePackageOffers;
    this.frAdditionalServicesImPackageOffersTitle = frAdditionalServicesImPackageOffersTitle;
    this.frAdditionalServicesImgPackageOffers = frAdditionalServicesImgPackageOffers;
    this.frAdditionalServicesIvCampaign = frAdditionalServicesIvCampaign;
    this.frAdditionalServicesIvCampaignRtl = frAdditionalServicesIvCampaignRtl;
    this.frAdditionalServicesIvPackageOffersDisable = frAdditionalServicesIvPackageOffersDisable;
    this.frAdditionalServicesTvAdvantagePrice = frAdditionalServicesTvAdvantagePrice;
    this.frAdditionalServicesTvBuyPackageOffers = frAdditionalServicesTvBuyPackageOffers;
    this.frAdditionalServicesTvPackageOffersTitle = frAdditionalServicesTvPackageOffersTitle;
    this.frAdditionalServicesTvSeeAllPackages = frAdditionalServicesTvSeeAllPackages;
    this.frAdditionalServicesTvSelectedBottomLine = frAdditionalServicesTvSelectedBottomLine;
    this.frAdditionalServicesTvSelectedPackageOffersDesc = frAdditionalServicesTvSelectedPackageOffersDesc;
    this.frAdditionalServicesTvSelectedPackageOffersDetails = frAdditionalServicesTvSelectedPackageOffersDetails;
    this.frAdditionalServicesTvSelectedPackageOffersGiveUp = frAdditionalServicesTvSelectedPackageOffersGiveUp;
    this.frAdditionalServicesTvSelectedPackageOffersPrice = frAdditionalServicesTvSelectedPackageOffersPrice;
    this.frAdditionalServicesTvSpecialCampaigns = frAdditionalServicesTvSpecialCampaigns;
  }

  /**
   * Inflates a new tree from the layout into root and binds it with the default component. With
   * attachToRoot true the inflated view is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ListAdapterAdditionalServicesPackageoffersBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant that lets the caller pick the binding component. inflateInternal inflates
   * the fixed layout resource and returns the binding created for it, typed as this class.
   */
  @NonNull
  @Deprecated
  public static ListAdapterAdditionalServicesPackageoffersBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ListAdapterAdditionalServicesPackageoffersBinding>inflateInternal(inflater, R.layout.list_adapter_additional_services_packageoffers, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the new root is not attached and gets no parent layout parameters;
   * the caller must add it to a container itself.
   */
  @NonNull
  public static ListAdapterAdditionalServicesPackageoffersBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListAdapterAdditionalServicesPackageoffersBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ListAdapterAdditionalServicesPackageoffersBinding>inflateInternal(inflater, R.layout.list_adapter_additional_services_packageoffers, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default component.
   */
  public static ListAdapterAdditionalServicesPackageoffersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListAdapterAdditionalServicesPackageoffersBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to the static ViewDataBinding.bind with this layout's id. That method returns the
    // base type, hence the cast, so the view passed in must come from this layout for the result
    // to be this class.
    return (ListAdapterAdditionalServicesPackageoffersBinding)bind(component, view, R.layout.list_adapter_additional_services_packageoffers);
  }
}
