/*
 * Holds typed references to the views of the fr_reissue_payment_details layout, so code can reach
 * its checkboxes, lists, expandable sections, labels and continue button without looking them up.
 * The constructor receives every view already resolved and stores each in a final field. The
 * inflate and bind factories route through ViewDataBinding with
 * R.layout.fr_reissue_payment_details and return the implementation subclass. Overloads without a
 * component substitute DataBindingUtil.getDefaultComponent(), so only the four-argument inflate,
 * the two-argument inflate and the two-argument bind reach the superclass.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.ExpandableNonHeightLayout;
import com.weltatix.mobile.widget.MMaterialButton;
import com.weltatix.mobile.widget.TCheckBox;
import com.weltatix.mobile.widget.TTextView;

import net.cachapa.expandablelayout.ExpandableLayout;

public abstract class FrReissuePaymentDetailsBinding extends ViewDataBinding {
  /**
   * Each field is assigned once in the constructor and marked non-null, so the view it refers to
   * must exist in every variant of the layout.
   */
  @NonNull
  public final ImageView frCashAndMilesIvDesc2Info;

  /**
   * The declared class must match the element class in the layout, or the cast that fills this
   * field fails when the binding is created.
   */
  @NonNull
  public final MMaterialButton frPaymentDetailsBtnContinue;

  @NonNull
  public final TCheckBox frPaymentDetailsCbAcceptWalletOffer;

  @NonNull
  public final TCheckBox frPaymentDetailsCbAllPassengersWillBeAffected;

  @NonNull
  public final TCheckBox frPaymentDetailsCbTermsAndConditions;

  @NonNull
  public final ConstraintLayout frPaymentDetailsClAcceptWalletOffer;

  @NonNull
  public final ConstraintLayout frPaymentDetailsClAllPassengersWillBeAffected;

  @NonNull
  public final ConstraintLayout frPaymentDetailsClTermsAndConditions;

  @NonNull
  public final LinearLayout frPaymentDetailsLlBottom;

  @NonNull
  public final LinearLayout frPaymentDetailsLlCreditCards;

  /**
   * Declared as RelativeLayout despite its Ll prefix; the declared type, not the name, decides
   * which methods and child layout params apply.
   */
  @NonNull
  public final RelativeLayout frPaymentDetailsLlMiles;

  @NonNull
  public final ConstraintLayout frPaymentDetailsLlNewHeader;

  @NonNull
  public final ConstraintLayout frPaymentDetailsLlOldHeader;

  /**
   * A NestedScrollView takes only one direct child, so content added at run time has to go inside
   * that child.
   */
  @NonNull
  public final NestedScrollView frPaymentDetailsNsRoot;

  @NonNull
  public final RelativeLayout frPaymentDetailsRlCmAndGCMessage;

  @NonNull
  public final TTextView frPaymentDetailsTvAcceptWalletOffer;

  @NonNull
  public final TTextView frPaymentDetailsTvAllPassengersWillBeAffected;

  @NonNull
  public final TTextView frPaymentDetailsTvCardType;

  @NonNull
  public final TTextView frPaymentDetailsTvCmAndGCMessage;

  /**
   * Typed as AutofitTextView, unlike the TTextView labels around it, so code written against
   * TTextView methods will not accept this field without change.
   */
  @NonNull
  public final AutofitTextView frPaymentDetailsTvRefund;

  @NonNull
  public final TTextView frPaymentDetailsTvRefundTitle;

  @NonNull
  public final TTextView frPaymentDetailsTvTermsAndConditions;

  @NonNull
  public final TTextView frPaymentDetailsTvTotalMiles;

  /**
   * ExpandableLayout comes from the net.cachapa.expandablelayout library, while the two
   * ExpandableNonHeightLayout fields use the app's own widget class; they are separate types with
   * separate APIs.
   */
  @NonNull
  public final ExpandableLayout frReissueElNewFlightList;

  @NonNull
  public final ImageView frReissueImArrow;

  @NonNull
  public final ImageView frReissueIvNewFlight;

  @NonNull
  public final ImageView frReissueIvNewFlightExpander;

  @NonNull
  public final ImageView frReissueIvOldFlight;

  @NonNull
  public final ImageView frReissueIvOldFlightExpander;

  @NonNull
  public final ExpandableNonHeightLayout frReissueLlExpandablePrice;

  @NonNull
  public final LinearLayout frReissueLlExpandableSection;

  @NonNull
  public final LinearLayout frReissueLlNew;

  @NonNull
  public final LinearLayout frReissueLlPassenger;

  @NonNull
  public final LinearLayout frReissueLlPassengerCount;

  @NonNull
  public final LinearLayout frReissueLlPaymentItemHolder;

  @NonNull
  public final ExpandableNonHeightLayout frReissueLlTravelerPassenger;

  @NonNull
  public final TTextView frReissueNewFlightsText;

  @NonNull
  public final ConstraintLayout frReissuePaymentClPayAndRefundWarning;

  @NonNull
  public final ImageView frReissuePaymentIcInfo;

  @NonNull
  public final RelativeLayout frReissueRlPassengerCount;

  @NonNull
  public final RelativeLayout frReissueRlPriceSection;

  /**
   * Nothing in this class sets an adapter or layout manager on these three lists; that is left to
   * the code that owns the binding.
   */
  @NonNull
  public final RecyclerView frReissueRvFlightsNew;

  @NonNull
  public final RecyclerView frReissueRvPrice;

  @NonNull
  public final RecyclerView frReissueRvTravelerPassenger;

  @NonNull
  public final TTextView frReissueTvIteneraryTitle;

  @NonNull
  public final TTextView frReissueTvOldFlights;

  @NonNull
  public final TTextView frReissueTvPassengerCount;

  @NonNull
  public final TTextView frReissueTvPassengerTitle;

  /**
   * Despite the Tv in its name this is an ImageView, so text setters are not available on it.
   */
  @NonNull
  public final ImageView frReissueTvPassengerView;

  @NonNull
  public final AutofitTextView frReissueTvPaymentItemHolderTitle;

  @NonNull
  public final TTextView frReissueTvViewPassengerList;

  /**
   * Typed as plain View, so only View methods such as setVisibility apply without a cast.
   */
  @NonNull
  public final View frReissueVi;

  @NonNull
  public final View frReissueVi2;

  @NonNull
  public final ImageView inf0IconRefund;

  @NonNull
  public final RelativeLayout rlRefundInfoCm;

  /**
   * The parameter order must match the order in which the implementation passes the resolved
   * views. Several neighbouring parameters share a type, such as the three TCheckBox, three
   * ConstraintLayout and many TTextView entries, so a swap still compiles but binds the wrong
   * view.
   */
  public FrReissuePaymentDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView frCashAndMilesIvDesc2Info,
      MMaterialButton frPaymentDetailsBtnContinue,
      TCheckBox frPaymentDetailsCbAcceptWalletOffer,
      TCheckBox frPaymentDetailsCbAllPassengersWillBeAffected,
      TCheckBox frPaymentDetailsCbTermsAndConditions,
      ConstraintLayout frPaymentDetailsClAcceptWalletOffer,
      ConstraintLayout frPaymentDetailsClAllPassengersWillBeAffected,
      ConstraintLayout frPaymentDetailsClTermsAndConditions, LinearLayout frPaymentDetailsLlBottom,
      LinearLayout frPaymentDetailsLlCreditCards, RelativeLayout frPaymentDetailsLlMiles,
      ConstraintLayout frPaymentDetailsLlNewHeader, ConstraintLayout frPaymentDetailsLlOldHeader,
      NestedScrollView frPaymentDetailsNsRoot, RelativeLayout frPaymentDetailsRlCmAndGCMessage,
      TTextView frPaymentDetailsTvAcceptWalletOffer,
      TTextView frPaymentDetailsTvAllPassengersWillBeAffected,
      TTextView frPaymentDetailsTvCardType, TTextView frPaymentDetailsTvCmAndGCMessage,
      AutofitTextView frPaymentDetailsTvRefund, TTextView frPaymentDetailsTvRefundTitle,
      TTextView frPaymentDetailsTvTermsAndConditions, TTextView frPaymentDetailsTvTotalMiles,
      ExpandableLayout frReissueElNewFlightList, ImageView frReissueImArrow,
      ImageView frReissueIvNewFlight, ImageView frReissueIvNewFlightExpander,
      ImageView frReissueIvOldFlight, ImageView frReissueIvOldFlightExpander,
      ExpandableNonHeightLayout frReissueLlExpandablePrice,
      LinearLayout frReissueLlExpandableSection, LinearLayout frReissueLlNew,
      LinearLayout frReissueLlPassenger, LinearLayout frReissueLlPassengerCount,
      LinearLayout frReissueLlPaymentItemHolder,
      ExpandableNonHeightLayout frReissueLlTravelerPassenger,
      TTextView frReissueNewFlightsText,
      ConstraintLayout frReissuePaymentClPayAndRefundWarning, ImageView frReissuePaymentIcInfo,
      RelativeLayout frReissueRlPassengerCount, RelativeLayout frReissueRlPriceSection,
      RecyclerView frReissueRvFlightsNew, RecyclerView frReissueRvPrice,
      RecyclerView frReissueRvTravelerPassenger, TTextView frReissueTvIteneraryTitle,
      TTextView frReissueTvOldFlights, TTextView frReissueTvPassengerCount,
      TTextView frReissueTvPassengerTitle, ImageView frReissueTvPassengerView,
      AutofitTextView frReissueTvPaymentItemHolderTitle, TTextView frReissueTvViewPassengerList,
      View frReissueVi, View frReissueVi2, ImageView inf0IconRefund,
      RelativeLayout rlRefundInfoCm) {
    // The superclass keeps the root view, the component and the observable field count that the
    // subclass chooses.
    super(_bindingComponent, _root, _localFieldCount);
    this.frCashAndMilesIvDesc2Info = frCashAndMilesIvDesc2Info;
    this.frPaymentDetailsBtnContinue = frPaymentDetailsBtnContinue;
    this.frPaymentDetailsCbAcceptWalletOffer = frPaymentDetailsCbAcceptWalletOffer;
    this.frPaymentDetailsCbAllPassengersWillBeAffected = frPaymentDetailsCbAllPassengersWillBeAffected;
    this.frPaymentDetailsCbTermsAndConditions = frPaymentDetailsCbTermsAndConditions;
    this.frPaymentDetailsClAcceptWalletOffer = frPaymentDetailsClAcceptWalletOffer;
    this.frPaymentDetailsClAllPassengersWillBeAffected = frPaymentDetailsClAllPassengersWillBeAffected;
    this.frPaymentDetailsClTermsAndConditions = frPaymentDetailsClTermsAndConditions;
    this.frPaymentDetailsLlBottom = frPaymentDetailsLlBottom;
    this.frPaymentDetailsLlCreditCards = frPaymentDetailsLlCreditCards;
    this.frPaymentDetailsLlMiles = frPaymentDetailsLlMiles;
    this.frPaymentDetailsLlNewHeader = frPaymentDetailsLlNewHeader;
    this.frPaymentDetailsLlOldHeader = frPaymentDetailsLlOldHeader;
    this.frPaymentDetailsNsRoot = frPaymentDetailsNsRoot;
    this.frPaymentDetailsRlCmAndGCMessage = frPaymentDetailsRlCmAndGCMessage;
    this.frPaymentDetailsTvAcceptWalletOffer = frPaymentDetailsTvAcceptWalletOffer;
    this.frPaymentDetailsTvAllPassengersWillBeAffected = frPaymentDetailsTvAllPassengersWillBeAffected;
    this.frPaymentDetailsTvCardType = frPaymentDetailsTvCardType;
    this.frPaymentDetailsTvCmAndGCMessage = frPaymentDetailsTvCmAndGCMessage;
    this.frPaymentDetailsTvRefund = frPaymentDetailsTvRefund;
    this.frPaymentDetailsTvRefundTitle = frPaymentDetailsTvRefundTitle;
    this.frPaymentDetailsTvTermsAndConditions = frPaymentDetailsTvTermsAndConditions;
    this.frPaymentDetailsTvTotalMiles = frPaymentDetailsTvTotalMiles;
    this.frReissueElNewFlightList = frReissueElNewFlightList;
    this.frReissueImArrow = frReissueImArrow;
    this.frReissueIvNewFlight = frReissueIvNewFlight;
    this.frReissueIvNewFlightExpander = frReissueIvNewFlightExpander;
    this.frReissueIvOldFlight = frReissueIvOldFlight;
    this.frReissueIvOldFlightExpander = frReissueIvOldFlightExpander;
    this.frReissueLlExpandablePrice = frReissueLlExpandablePrice;
    this.frReissueLlExpandableSection = frReissueLlExpandableSection;
    this.frReissueLlNew = frReissueLlNew;
    this.frReissueLlPassenger = frReissueLlPassenger;
    this.frReissueLlPassengerCount = frReissueLlPassengerCount;
    this.frReissueLlPaymentItemHolder = frReissueLlPaymentItemHolder;
    this.frReissueLlTravelerPassenger = frReissueLlTravelerPassenger;
    this.frReissueNewFlightsText = frReissueNewFlightsText;
    this.frReissuePaymentClPayAndRefundWarning = frReissuePaymentClPayAndRefundWarning;
    this.frReissuePaymentIcInfo = frReissuePaymentIcInfo;
    this.frReissueRlPassengerCount = frReissueRlPassengerCount;
    this.frReissueRlPriceSection = frReissueRlPriceSection;
    this.frReissueRvFlightsNew = frReissueRvFlightsNew;
    this.frReissueRvPrice = frReissueRvPrice;
    this.frReissueRvTravelerPassenger = frReissueRvTravelerPassenger;
    this.frReissueTvIteneraryTitle = frReissueTvIteneraryTitle;
    this.frReissueTvOldFlights = frReissueTvOldFlights;
    this.frReissueTvPassengerCount = frReissueTvPassengerCount;
    this.frReissueTvPassengerTitle = frReissueTvPassengerTitle;
    this.frReissueTvPassengerView = frReissueTvPassengerView;
    this.frReissueTvPaymentItemHolderTitle = frReissueTvPaymentItemHolderTitle;
    this.frReissueTvViewPassengerList = frReissueTvViewPassengerList;
    this.frReissueVi = frReissueVi;
    this.frReissueVi2 = frReissueVi2;
    this.inf0IconRefund = inf0IconRefund;
    this.rlRefundInfoCm = rlRefundInfoCm;
  }

  @NonNull
  public static FrReissuePaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was registered through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrReissuePaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout params, and it may be null.
    return ViewDataBinding.<FrReissuePaymentDetailsBinding>inflateInternal(inflater, R.layout.fr_reissue_payment_details, root, attachToRoot, component);
  }

  @NonNull
  public static FrReissuePaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrReissuePaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflate: with no parent, the root's layout params from the XML are not applied
    // until it is added to a container.
    return ViewDataBinding.<FrReissuePaymentDetailsBinding>inflateInternal(inflater, R.layout.fr_reissue_payment_details, null, false, component);
  }

  public static FrReissuePaymentDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrReissuePaymentDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this layout, since the superclass looks the
    // binding up by this layout id.
    return (FrReissuePaymentDetailsBinding)bind(component, view, R.layout.fr_reissue_payment_details);
  }
}
