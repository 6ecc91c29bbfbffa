/*
 * Holds typed, final references to the views of the fr_reissue_business_upgrade layout and
 * provides static factories that either inflate that layout or wrap a view tree already inflated
 * from it. A concrete subclass resolves the views and passes them to the constructor, which stores
 * each one in its matching field. Callers then reach the views through these fields instead of
 * looking them up by id. The inflate overloads differ in whether a parent and an attach flag are
 * given. Each overload without a component argument supplies DataBindingUtil's default component
 * and delegates to the overload that takes one.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TCheckBox;
import com.weltatix.mobile.widget.TTextView;

import net.cachapa.expandablelayout.ExpandableLayout;

public abstract class FrReissueBusinessUpgradeBinding extends ViewDataBinding {

  /**
   * Like every field here it is declared non-null and final, so it is set once in the constructor
   * and refers to the same view for the binding's whole life.
   */
  @NonNull
  public final TButton frReissueBupBtnContinue;

  @NonNull
  public final ConstraintLayout frReissueBupCLMLCampaign;

  /**
   * Typed as the app's TCheckBox, so callers that need its checked state read it through this
   * field.
   */
  @NonNull
  public final TCheckBox frReissueBupCbTermsAndConditions;

  @NonNull
  public final ConstraintLayout frReissueBupClAllOffers;

  @NonNull
  public final ConstraintLayout frReissueBupClAllOffersDesc;

  @NonNull
  public final ConstraintLayout frReissueBupClMemberMiles;

  @NonNull
  public final ConstraintLayout frReissueBupClMultiplePassInfo;

  @NonNull
  public final ConstraintLayout frReissueBupClPassenger;

  @NonNull
  public final ConstraintLayout frReissueBupClPassengerCount;

  @NonNull
  public final ConstraintLayout frReissueBupClSingleOffer;

  @NonNull
  public final ConstraintLayout frReissueBupClTermsAndConditions;

  @NonNull
  public final ConstraintLayout frReissueBupClVoucherOffers;

  /**
   * This and the next three fields are the only ExpandableLayout views, from the net.cachapa
   * expandablelayout library; nothing in this class expands or collapses them, so callers drive
   * that state.
   */
  @NonNull
  public final ExpandableLayout frReissueBupElAllOffers;

  @NonNull
  public final ExpandableLayout frReissueBupElPassenger;

  @NonNull
  public final ExpandableLayout frReissueBupElSingleOffer;

  @NonNull
  public final ExpandableLayout frReissueBupElVoucherOffers;

  /**
   * The image fields are typed as AppCompatImageView, so image calls on them need no cast.
   */
  @NonNull
  public final AppCompatImageView frReissueBupIcMLCampaign;

  @NonNull
  public final AppCompatImageView frReissueBupIcMLCampaignFrame;

  @NonNull
  public final AppCompatImageView frReissueBupImMultiplePassInfo;

  @NonNull
  public final AppCompatImageView frReissueBupImPassenger;

  @NonNull
  public final AppCompatImageView frReissueBupIvAllOffersArrow;

  /**
   * Typed as TTextView even though its name reads like an image view; the declared type decides
   * which calls compile.
   */
  @NonNull
  public final TTextView frReissueBupIvAllOffersDesc;

  @NonNull
  public final TTextView frReissueBupIvAllOffersHeader;

  @NonNull
  public final AppCompatImageView frReissueBupIvPassengerArrow;

  @NonNull
  public final AppCompatImageView frReissueBupIvSingleOfferArrow;

  @NonNull
  public final AppCompatImageView frReissueBupIvSingleOfferInfo;

  @NonNull
  public final AppCompatImageView frReissueBupIvVoucherOffersArrow;

  @NonNull
  public final ConstraintLayout frReissueBupLayoutGenericBottomClPrice;

  @NonNull
  public final LinearLayout frReissueBupLlBottom;

  @NonNull
  public final ConstraintLayout frReissueBupRlPassengerImage;

  /**
   * None of the four RecyclerView fields gets an adapter in this class, so what they list is
   * entirely up to the code that uses the binding.
   */
  @NonNull
  public final RecyclerView frReissueBupRvAllOffers;

  @NonNull
  public final RecyclerView frReissueBupRvPassenger;

  @NonNull
  public final RecyclerView frReissueBupRvSingleOffers;

  @NonNull
  public final RecyclerView frReissueBupRvVoucherOffers;

  /**
   * The only scroll container among the fields; scrolling to a section is done through it.
   */
  @NonNull
  public final NestedScrollView frReissueBupSvRoot;

  /**
   * One of only two AutofitTextView fields; the other text fields are TTextView.
   */
  @NonNull
  public final AutofitTextView frReissueBupTvDiscount;

  @NonNull
  public final TTextView frReissueBupTvMemberMileCount;

  @NonNull
  public final AutofitTextView frReissueBupTvMemberMileDesc;

  @NonNull
  public final TTextView frReissueBupTvMultiplePassInfo;

  @NonNull
  public final TTextView frReissueBupTvPassengerCount;

  @NonNull
  public final TTextView frReissueBupTvPassengerList;

  @NonNull
  public final TTextView frReissueBupTvPassengerTitle;

  @NonNull
  public final TTextView frReissueBupTvSingleOfferDesc;

  @NonNull
  public final TTextView frReissueBupTvSingleOfferSubDesc;

  @NonNull
  public final TTextView frReissueBupTvTermsAndConditions;

  @NonNull
  public final TTextView frReissueBupTvTotal;

  @NonNull
  public final TTextView frReissueBupTvTotalTitle;

  @NonNull
  public final TTextView frReissueBupTvVoucherOffersDesc;

  @NonNull
  public final TTextView frReissueBupTvVoucherOffersHeader;

  /**
   * Held as a plain View, so only base View calls are available on it without a cast.
   */
  @NonNull
  public final View frReissueBupViPassengerLine;

  /**
   * Spelled without the leading f that every other field has; code must refer to it by this exact
   * name.
   */
  @NonNull
  public final ConstraintLayout rReissueBupClVoucherOffersDesc;

  /**
   * Parameters follow the field names in character-code order, with uppercase before lowercase, so
   * frReissueBupCLMLCampaign comes before frReissueBupCbTermsAndConditions and
   * rReissueBupClVoucherOffersDesc comes last. The subclass must pass views in exactly this order,
   * and swapping two parameters of the same type would still compile but attach the wrong view.
   */
  public FrReissueBusinessUpgradeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TButton frReissueBupBtnContinue,
      ConstraintLayout frReissueBupCLMLCampaign, TCheckBox frReissueBupCbTermsAndConditions,
      ConstraintLayout frReissueBupClAllOffers, ConstraintLayout frReissueBupClAllOffersDesc,
      ConstraintLayout frReissueBupClMemberMiles, ConstraintLayout frReissueBupClMultiplePassInfo,
      ConstraintLayout frReissueBupClPassenger, ConstraintLayout frReissueBupClPassengerCount,
      ConstraintLayout frReissueBupClSingleOffer, ConstraintLayout frReissueBupClTermsAndConditions,
      ConstraintLayout frReissueBupClVoucherOffers, ExpandableLayout frReissueBupElAllOffers,
      ExpandableLayout frReissueBupElPassenger, ExpandableLayout frReissueBupElSingleOffer,
      ExpandableLayout frReissueBupElVoucherOffers, AppCompatImageView frReissueBupIcMLCampaign,
      AppCompatImageView frReissueBupIcMLCampaignFrame, AppCompatImageView frReissueBupImMultiplePassInfo,
      AppCompatImageView frReissueBupImPassenger, AppCompatImageView frReissueBupIvAllOffersArrow,
      TTextView frReissueBupIvAllOffersDesc, TTextView frReissueBupIvAllOffersHeader,
      AppCompatImageView frReissueBupIvPassengerArrow,
      AppCompatImageView frReissueBupIvSingleOfferArrow,
      AppCompatImageView frReissueBupIvSingleOfferInfo,
      AppCompatImageView frReissueBupIvVoucherOffersArrow,
      ConstraintLayout frReissueBupLayoutGenericBottomClPrice, LinearLayout frReissueBupLlBottom,
      ConstraintLayout frReissueBupRlPassengerImage, RecyclerView frReissueBupRvAllOffers,
      RecyclerView frReissueBupRvPassenger, RecyclerView frReissueBupRvSingleOffers,
      RecyclerView frReissueBupRvVoucherOffers, NestedScrollView frReissueBupSvRoot,
      AutofitTextView frReissueBupTvDiscount, TTextView frReissueBupTvMemberMileCount,
      AutofitTextView frReissueBupTvMemberMileDesc,
      TTextView frReissueBupTvMultiplePassInfo, TTextView frReissueBupTvPassengerCount,
      TTextView frReissueBupTvPassengerList, TTextView frReissueBupTvPassengerTitle,
      TTextView frReissueBupTvSingleOfferDesc, TTextView frReissueBupTvSingleOfferSubDesc,
      TTextView frReissueBupTvTermsAndConditions, TTextView frReissueBupTvTotal,
      TTextView frReissueBupTvTotalTitle, TTextView frReissueBupTvVoucherOffersDesc,
      TTextView frReissueBupTvVoucherOffersHeader, View frReissueBupViPassengerLine,
      ConstraintLayout rReissueBupClVoucherOffersDesc) {
    // The superclass records the component, the root view and the number of observed local fields
    // before any view field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.frReissueBupBtnContinue = frReissueBupBtnContinue;
    this.frReissueBupCLMLCampaign = frReissueBupCLMLCampaign;
    this.frReissueBupCbTermsAndConditions = frReissueBupCbTermsAndConditions;
    this.frReissueBupClAllOffers = frReissueBupClAllOffers;
    this.frReissueBupClAllOffersDesc = frReissueBupClAllOffersDesc;
    this.frReissueBupClMemberMiles = frReissueBupClMemberMiles;
    this.frReissueBupClMultiplePassInfo = frReissueBupClMultiplePassInfo;
    this.frReissueBupClPassenger = frReissueBupClPassenger;
    this.frReissueBupClPassengerCount = frReissueBupClPassengerCount;
    this.frReissueBupClSingleOffer = frReissueBupClSingleOffer;
    this.frReissueBupClTermsAndConditions = frReissueBupClTermsAndConditions;
    this.frReissueBupClVoucherOffers = frReissueBupClVoucherOffers;
    this.frReissueBupElAllOffers = frReissueBupElAllOffers;
    this.frReissueBupElPassenger = frReissueBupElPassenger;
    this.frReissueBupElSingleOffer = frReissueBupElSingleOffer;
    this.frReissueBupElVoucherOffers = frReissueBupElVoucherOffers;
    this.frReissueBupIcMLCampaign = frReissueBupIcMLCampaign;
    this.frReissueBupIcMLCampaignFrame = frReissueBupIcMLCampaignFrame;
    this.frReissueBupImMultiplePassInfo = frReissueBupImMultiplePassInfo;
    this.frReissueBupImPassenger = frReissueBupImPassenger;
    this.frReissueBupIvAllOffersArrow = frReissueBupIvAllOffersArrow;
    this.frReissueBupIvAllOffersDesc = frReissueBupIvAllOffersDesc;
    this.frReissueBupIvAllOffersHeader = frReissueBupIvAllOffersHeader;
    this.frReissueBupIvPassengerArrow = frReissueBupIvPassengerArrow;
    this.frReissueBupIvSingleOfferArrow = frReissueBupIvSingleOfferArrow;
    this.frReissueBupIvSingleOfferInfo = frReissueBupIvSingleOfferInfo;
    this.frReissueBupIvVoucherOffersArrow = frReissueBupIvVoucherOffersArrow;
    this.frReissueBupLayoutGenericBottomClPrice = frReissueBupLayoutGenericBottomClPrice;
    this.frReissueBupLlBottom = frReissueBupLlBottom;
    this.frReissueBupRlPassengerImage = frReissueBupRlPassengerImage;
    this.frReissueBupRvAllOffers = frReissueBupRvAllOffers;
    this.frReissueBupRvPassenger = frReissueBupRvPassenger;
    this.frReissueBupRvSingleOffers = frReissueBupRvSingleOffers;
    this.frReissueBupRvVoucherOffers = frReissueBupRvVoucherOffers;
    this.frReissueBupSvRoot = frReissueBupSvRoot;
    this.frReissueBupTvDiscount = frReissueBupTvDiscount;
    this.frReissueBupTvMemberMileCount = frReissueBupTvMemberMileCount;
    this.frReissueBupTvMemberMileDesc = frReissueBupTvMemberMileDesc;
    this.frReissueBupTvMultiplePassInfo = frReissueBupTvMultiplePassInfo;
    this.frReissueBupTvPassengerCount = frReissueBupTvPassengerCount;
    this.frReissueBupTvPassengerList = frReissueBupTvPassengerList;
    this.frReissueBupTvPassengerTitle = frReissueBupTvPassengerTitle;
    this.frReissueBupTvSingleOfferDesc = frReissueBupTvSingleOfferDesc;
    this.frReissueBupTvSingleOfferSubDesc = frReissueBupTvSingleOfferSubDesc;
    this.frReissueBupTvTermsAndConditions = frReissueBupTvTermsAndConditions;
    this.frReissueBupTvTotal = frReissueBupTvTotal;
    this.frReissueBupTvTotalTitle = frReissueBupTvTotalTitle;
    this.frReissueBupTvVoucherOffersDesc = frReissueBupTvVoucherOffersDesc;
    this.frReissueBupTvVoucherOffersHeader = frReissueBupTvVoucherOffersHeader;
    this.frReissueBupViPassengerLine = frReissueBupViPassengerLine;
    this.rReissueBupClVoucherOffersDesc = rReissueBupClVoucherOffersDesc;
  }

  /**
   * With attachToRoot false, root only lends layout parameters and the caller adds the returned
   * root view itself.
   */
  @NonNull
  public static FrReissueBusinessUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id and the given component straight to inflateInternal; the non-deprecated
   * overloads reach this path with the default component.
   */
  @NonNull
  @Deprecated
  public static FrReissueBusinessUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrReissueBusinessUpgradeBinding>inflateInternal(inflater, R.layout.fr_reissue_business_upgrade, root, attachToRoot, component);
  }

  /**
   * With no parent, the layout parameters declared on the layout's root element are not applied.
   */
  @NonNull
  public static FrReissueBusinessUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the overload above but with a null parent and attachToRoot false, since there is no
   * parent to attach to.
   */
  @NonNull
  @Deprecated
  public static FrReissueBusinessUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FrReissueBusinessUpgradeBinding>inflateInternal(inflater, R.layout.fr_reissue_business_upgrade, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; it must come from fr_reissue_business_upgrade for the
   * cast below to hold.
   */
  public static FrReissueBusinessUpgradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrReissueBusinessUpgradeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind returns the general binding type, so the result is cast to this class.
    return (FrReissueBusinessUpgradeBinding)bind(component, view, R.layout.fr_reissue_business_upgrade);
  }
}
