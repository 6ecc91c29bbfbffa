/*
 * Builds the additional-services hub screen. It turns pageData.getAncillary() into one card view
 * model per sellable ancillary, shows the cards in a RecyclerView, and sends each card tap to a
 * detail sheet, a cancel dialog, a network request or a selection activity. Responses to those
 * requests fill pageData and start the matching activity with request code 1. onActivityResult
 * then copies the returned selection back into pageData and calls the subclass's setView.
 * prepareAdditionalServicesOptions keeps the cards and pageData in step: it builds the list once
 * and refreshes it in place afterwards. A promo-code box chains seat drops, PetcAvih deletions and
 * a fresh catalog request, and the insurance card's second-chance checkbox can hold back Continue.
 */
package com.weltatix.mobile.ui.common;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.eventbus.Subscribe;
import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.recycler.adapter.AdditionalServicesAdapter;
import com.weltatix.mobile.adapter.recycler.viewholder.additionalservices.listener.AdditionalServicesSelectListener;
import com.weltatix.mobile.adapter.recycler.viewholder.additionalservices.listener.AdditionalServicesSelectType;
import com.weltatix.mobile.application.page.ModuleType;
import com.weltatix.mobile.databinding.FrAdditionalServicesNewBinding;
import com.weltatix.mobile.dialog.DGBase;
import com.weltatix.mobile.dialog.DGWarning;
import com.weltatix.mobile.network.ErrorModel;
import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.requests.model.GetCatalogRequest;
import com.weltatix.mobile.network.requests.model.ReservationIdentifier;
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;
import com.weltatix.mobile.network.responses.DeletePetcAvihSsrHubPromoCodeResponse;
import com.weltatix.mobile.network.responses.DeletePetcAvihSsrHubResponse;
import com.weltatix.mobile.network.responses.GetCatalogResponse;
import com.weltatix.mobile.network.responses.GetCipResponse;
import com.weltatix.mobile.network.responses.GetExtraBaggageAdditionalResponse;
import com.weltatix.mobile.network.responses.GetPaidMealInfoResponse;
import com.weltatix.mobile.network.responses.GetPetcAvihResponse;
import com.weltatix.mobile.network.responses.GetSeatSellResponse;
import com.weltatix.mobile.network.responses.GetSpeqAdditionalResponse;
import com.weltatix.mobile.network.responses.model.DropSeatPromoCodeResponse;
import com.weltatix.mobile.network.responses.model.DropSeatResponse;
import com.weltatix.mobile.network.responses.model.OfferItem;
import com.weltatix.mobile.network.responses.model.ServiceRequestTypeList;
import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.network.responses.model.THYGetCatalogResultInfo;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.network.responses.model.THYQueryAncillary;
import com.weltatix.mobile.network.responses.model.XCoverInsuranceInfo;
import com.weltatix.mobile.ui.baevisa.FRBaeVisaDetailDialog;
import com.weltatix.mobile.ui.baevisa.FRBaeVisaInfoDialog;
import com.weltatix.mobile.ui.baggage.ACExtraBaggage;
import com.weltatix.mobile.ui.booking.multicity.FRSummaryMultiCity;
import com.weltatix.mobile.ui.booking.util.model.EventBaeVisaSelected;
import com.weltatix.mobile.ui.booking.util.model.PromoCodeModel;
import com.weltatix.mobile.ui.booking.view.CVPromoLayout;
import com.weltatix.mobile.ui.booking.viewmodel.additionalservices.AdditionalServicesBaeVisaViewModel;
import com.weltatix.mobile.ui.booking.viewmodel.additionalservices.AdditionalServicesBaggageViewModel;
import com.weltatix.mobile.ui.booking.viewmodel.additionalservices.AdditionalServicesBaseViewModel;
import com.weltatix.mobile.ui.booking.viewmodel.additionalservices.AdditionalServicesCipViewModel;
import com.weltatix.mobile.ui.booking.viewmodel.additionalservices.AdditionalServicesInsuranceViewModel;
import com.weltatix.mobile.ui.booking.viewmodel.additionalservices.AdditionalServicesOfferType;
import com.weltatix.mobile.ui.booking.viewmodel.additionalservices.AdditionalServicesPackageOffersViewModel;
import com.weltatix.mobile.ui.booking.viewmodel.additionalservices.AdditionalServicesPaidMealViewModel;
import com.weltatix.mobile.ui.booking.viewmodel.additionalservices.AdditionalServicesPetCViewModel;
import com.weltatix.mobile.ui.booking.viewmodel.additionalservices.AdditionalServicesReservationViewModel;
import com.weltatix.mobile.ui.booking.viewmodel.additionalservices.AdditionalServicesSeatViewModel;
import com.weltatix.mobile.ui.booking.viewmodel.additionalservices.AdditionalServicesSpeqViewModel;
import com.weltatix.mobile.ui.cip.ACCip;
import com.weltatix.mobile.ui.common.util.enums.AncillaryType;
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule;
import com.weltatix.mobile.ui.common.util.enums.TripType;
import com.weltatix.mobile.ui.packageoffers.ACPackageOffers;
import com.weltatix.mobile.ui.paidmeal.ACPaidMeal;
import com.weltatix.mobile.ui.paidmeal.FRPaidMealDetailDialog;
import com.weltatix.mobile.ui.paidmeal.model.PaidMealSelectionDetailDialogPagerVM;
import com.weltatix.mobile.ui.paidmeal.viewmodel.PaidMealLayoutMode;
import com.weltatix.mobile.ui.petc.ACPetcAvih;
import com.weltatix.mobile.ui.petc.PetcAvihUtil;
import com.weltatix.mobile.ui.petc.model.DropSeatType;
import com.weltatix.mobile.ui.petc.model.PetcAvihBundle;
import com.weltatix.mobile.ui.petc.model.PetcAvihDeleteType;
import com.weltatix.mobile.ui.reissue.PageDataReissue;
import com.weltatix.mobile.ui.reissue.util.enums.FlowType;
import com.weltatix.mobile.ui.seat.ACSeat;
import com.weltatix.mobile.ui.speq.ACSportEquipment;
import com.weltatix.mobile.util.CollectionUtil;
import com.weltatix.mobile.util.DialogUtils;
import com.weltatix.mobile.util.PassengerUtil;
import com.weltatix.mobile.util.PaymentUtil;
import com.weltatix.mobile.util.PriceUtil;
import com.weltatix.mobile.util.RecyclerViewUtil;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.StringsUtil;
import com.weltatix.mobile.util.Utils;
import com.weltatix.mobile.util.analytics.ga4.GA4Util;
import com.weltatix.mobile.util.ancillary.AncillaryUtil;
import com.weltatix.mobile.util.ancillary.BaggageEditClickEvent;
import com.weltatix.mobile.util.ancillary.BaseAncillaryViewModel;
import com.weltatix.mobile.util.ancillary.SeatChangeClickEvent;
import com.weltatix.mobile.util.baggage.ExtraBaggageUtil;
import com.weltatix.mobile.util.baggage.PassengerBaggage;
import com.weltatix.mobile.util.cip.CipUtil;
import com.weltatix.mobile.util.cip.PassengerCip;
import com.weltatix.mobile.util.enums.CatalogType;
import com.weltatix.mobile.util.enums.SourceType;
import com.weltatix.mobile.util.flight.FlightUtil;
import com.weltatix.mobile.util.flowinfo.FlowInfoManager;
import com.weltatix.mobile.util.fragment.ToolbarProperties;
import com.weltatix.mobile.util.logger.RemoteLogger;
import com.weltatix.mobile.util.packageoffers.PackageOffersUtil;
import com.weltatix.mobile.util.paidmeal.PaidMealUtil;
import com.weltatix.mobile.util.paidmeal.PassengerPaidMeal;
import com.weltatix.mobile.util.seat.PassengerSeat;
import com.weltatix.mobile.util.seat.SeatUtil;
import com.weltatix.mobile.util.speq.PassengerSpeq;
import com.weltatix.mobile.util.speq.SpeqUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Subclasses supply setView, the set of ancillary types the user has chosen and the Continue
 * action. Everything else here reads and writes the inherited pageData, which the selection
 * activities, the network responses and the cards all share.
 */
public abstract class FRBaseAdditionalServices extends FRBaseBottomPrice {

    /**
     * Set in onBindFragment and nulled in onDestroyView. Posted and delayed callbacks check it for
     * null before touching views, because they can run after the view is gone.
     */
    private FrAdditionalServicesNewBinding binding;
    /**
     * Holds the last sheet opened through the showAncillaryDetailDialog overloads, so that
     * dismissAncillaryDetailDialog can close it before another screen opens from a sheet action.
     * The insurance sheet built in showBSInsuranceDetail is never stored here.
     */
    private BSAncillaryDetailNew bsAncillaryDetail;
    /**
     * Created once by notifyAdditionalServicesChanges. refreshServicesAdapter dereferences it
     * without a check, so prepareAdditionalServicesOptions must have run at least once before any
     * refresh.
     */
    private AdditionalServicesAdapter additionalServicesAdapter;
    /**
     * Card view models, sorted by catalog order when first built. The list stays null until the
     * first prepareAdditionalServicesOptions call, and that null is what decides between building
     * and refreshing.
     */
    private List<AdditionalServicesBaseViewModel> additionalServicesViewModelList;
    /**
     * Option id passed to ACExtraBaggage (and also to ACCip). It is null when no single option was
     * picked. onClickEditBaggage sets it; SELECT_BAGGAGE and GIVEUP_BAGGAGE reset it to null.
     */
    private String optionIdForSingleBaggageSelection = null;
    /**
     * Option id set by goToPaidMealDetails and passed to ACPaidMeal and ACPackageOffers. It is
     * null when the paid-meal screen opens from the SELECT_PAIDMEAL card, and it is reset by
     * GIVEUP_PAIDMEAL.
     */
    private String optionIdForSingleMealSelection = null;
    /**
     * Starts true and onPause sets it false. showPromoCodeDialogIfNotPaused uses up one false by
     * resetting it to true instead of calling hasDiscountedPassengerType, so the first promo-code
     * check that takes that path after a pause does nothing further.
     */
    private boolean isPausedControlForDialog = true;

    /**
     * Public switch read when the cards are built and on Continue. When it is false, no insurance
     * card is added and the second-chance gate in onContinueClick is skipped.
     */
    public boolean isVisibleInsurance = true;
    /**
     * True only while the most recent onAdditionalServicesChecked event was a checked
     * SECOND_CHANGE_INSURANCE; GIVEUP_INSURANCE also resets it. It drives the Continue gate and
     * the animation replay in onResume.
     */
    public boolean xCoverSecondChanceChecked;
    /**
     * Fragment tag that showSummary uses when it opens FRSummary for trips that are neither
     * multicity nor stopover.
     */
    public static final String KEY_FRAGMENT_TAG_ADDITIONAL_SERVICES = "FRAdditionalServices";
    public static final String BUNDLE_KEY_SOURCE_TYPE = "bundleSourceType";
    /**
     * Request code for the seat-change map. Results under it are merged into the existing seats by
     * setChangeSeatData, whereas seat results under request code 1 replace the whole selection.
     */
    private static final int ACTIVITY_CODE_CHANGE_SEAT = 123;
    /**
     * Option lists cached from the baggage, paid-meal, speq and CIP responses. The baggage and
     * paid-meal caches let later taps skip the request. SELECT_SPEQ and SELECT_CIPLOUNGE always
     * request again, so those two caches are refilled on every response.
     */
    private ArrayList<THYOriginDestinationOption> optionListForBaggage;
    private ArrayList<THYOriginDestinationOption> optionListForPaidMeal;
    private ArrayList<THYOriginDestinationOption> optionListForSpeq;
    private ArrayList<THYOriginDestinationOption> optionListForCip;
    /**
     * Pending seat-change tap. onClickChangeSeat sets it, and onResponse(GetSeatSellResponse) uses
     * it and clears it once the seat map opens.
     */
    public SeatChangeClickEvent seatChangeClickEvent;
    /**
     * Taken from pageData in onViewCreated. The baggage and speq responses overwrite it with
     * getDefaultEmdCurrencyCode only while it is still empty, so the first non-empty value stays.
     */
    private String defaultCurrencyCode;
    /**
     * Option info from the last GetPetcAvihResponse, passed to ACPetcAvih. It is an empty string
     * until a response arrives.
     */
    private String petcAvihOptionInfo = "";

    /**
     * Called after every activity result, after the view is created and after each catalog
     * response, so subclasses rebuild from pageData each time.
     */
    public abstract void setView();

    /**
     * Feeds the FlowInfoManager key for every selection activity and the promo-code warning check
     * in checkAncillariesItemToDelete.
     */
    public abstract HashSet<AncillaryType> getAncillariesUserSelected();

    /**
     * Runs only when onContinueClick's second-chance insurance gate does not hold Continue back.
     */
    public abstract void onContinue();

    /**
     * Request code 1 is shared by every selection activity started here, so the result code picks
     * the parser. For example, the pair (1, 12) goes to setExtraBaggageData and (1, 17) goes to
     * setPetcAvihData. Result 11 goes to setSeatData under code 1 but to setChangeSeatData under
     * ACTIVITY_CODE_CHANGE_SEAT. Any other pair stores nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1 && resultCode == 11) {
            setSeatData(data);
        } else if (requestCode == 1 && resultCode == 12) {
            setExtraBaggageData(data);
        } else if (requestCode == ACTIVITY_CODE_CHANGE_SEAT && resultCode == 11) {
            setChangeSeatData(data);
        } else if (requestCode == 1 && resultCode == 13) {
            setPaidMealData(data);
        } else if (requestCode == 1 && resultCode == 14) {
            setSpeqData(data);
        } else if (requestCode == 1 && resultCode == 15) {
            setCipData(data);
        } else if (requestCode == 1 && resultCode == 16) {
            setPackageOffersData(data);
        } else if (requestCode == 1 && resultCode == 17) {
            setPetcAvihData(data);
        }

        // Runs for every result, including unmatched pairs, so the subclass view is rebuilt even
        // when nothing was stored.
        setView();
    }

    /**
     * Replaces the whole seat selection and seat package offer. The seat fare is recomputed by
     * SeatUtil from the new seats and offer rather than read from the result.
     */
    private void setSeatData(Intent data) {
        PassengerSeat passengerSeat = SeatUtil.getPassengerSeat(data);
        if (passengerSeat != null) {
            pageData.setSelectedFlightSeats(passengerSeat.getSelectedFlightSeats());
            pageData.setSelectedSeatPackageOffer(passengerSeat.getSelectedSeatOffer());
            pageData.setSeatFare(SeatUtil.INSTANCE.calculateFaresForSelectedSeats(passengerSeat.getSelectedFlightSeats(),
                    pageData.getSelectedSeatPackageOffer()));
            pageData.setSeatPackageOfferFare(passengerSeat.getSelectedSeatOfferFare());

            // Only a ticketed booking, or a reissue opened from the PNR form, is marked as a
            // SELECT_ONLY_SEAT banner flow; other flows keep their current setting.
            if ((getModuleType() == ModuleType.BOOKING && pageData.isTicketed()) || (getModuleType() == ModuleType.REISSUE && pageData.getFlowType() == FlowType.SHOW_PNR_FORM)) {
                pageData.setFromAncillaryBannerFlow(FlowType.SELECT_ONLY_SEAT);
            }
        }
    }

    /**
     * Copies the baggage result into pageData when the intent yields a PassengerBaggage; a null
     * result leaves pageData unchanged.
     */
    private void setExtraBaggageData(Intent data) {
        PassengerBaggage passengerBaggage = ExtraBaggageUtil.getPassengerBaggage(data);
        if (passengerBaggage != null) {
            pageData.setPassengerBaggageList(passengerBaggage.getPassengerExtraBaggageInfos());
            pageData.setBaggageFare(passengerBaggage.getBaggageFare());
            pageData.setBaggageDetailViewModels(passengerBaggage.getBaggageDetailViewModels());
            pageData.setSelectedExtraBaggageOffer(passengerBaggage.getOfferItem());
            // The fare map is replaced only when the result carries one, so a missing map keeps
            // the previous one.
            if (passengerBaggage.getThyExtraBaggageFareMapExtraBaggageFare() != null) {
                pageData.setExtraBaggageFareMap(passengerBaggage.getThyExtraBaggageFareMapExtraBaggageFare());
            }
            // The package-offer fare is the offer item's total-fare base fare. A result without an
            // offer item leaves the earlier package-offer fare in place.
            if (passengerBaggage.getOfferItem() != null) {
                pageData.setSelectedExtraBaggagePackageOfferFare(passengerBaggage.getOfferItem().getTotalFare().getBaseFare());
            }
            pageData.setSelectedExtraBaggageMap(passengerBaggage.getSelectedExtraBaggageHashMap());
        }
    }

    /**
     * Seat-change results are merged flight by flight through updateSelectedFlightSeats. The fare
     * is then recomputed from the merged pageData list, not from the result.
     */
    private void setChangeSeatData(Intent data) {
        PassengerSeat passengerSeat = SeatUtil.getPassengerSeat(data);

        if (passengerSeat != null) {
            updateSelectedFlightSeats(passengerSeat.getSelectedFlightSeats());
            // Uses pageData's seat package offer unchanged, because the seat-change flow returns
            // only seats.
            pageData.setSeatFare(SeatUtil.INSTANCE.calculateFaresForSelectedSeats(pageData.getSelectedFlightSeats(),
                    pageData.getSelectedSeatPackageOffer()));
        }
    }

    /**
     * Meal infos, fare and detail models are always replaced. The selected meal map is replaced
     * only when the result has one.
     */
    private void setPaidMealData(Intent data) {
        PassengerPaidMeal passengerPaidMeal = PaidMealUtil.getPassengerPaidMeal(data);

        if (passengerPaidMeal != null) {
            pageData.setPassengerPaidMealList(passengerPaidMeal.getPassengerPaidMealInfos());
            pageData.setPaidMealFare(passengerPaidMeal.getPaidMealFare());
            pageData.setPaidMealDetailViewModels(passengerPaidMeal.getPaidMealDetailViewModels());

            if (passengerPaidMeal.getSelectedPaidMealMap() != null) {
                pageData.setSelectedPaidMealMap(passengerPaidMeal.getSelectedPaidMealMap());
            }
        }
    }

    /**
     * Follows the baggage pattern: fare, detail models, offer and map are replaced, while the
     * package-offer fare is written only when an offer item came back.
     */
    private void setSpeqData(Intent data) {
        PassengerSpeq passengerSpeq = SpeqUtil.getPassengerSpeq(data);

        if (passengerSpeq != null) {
            pageData.setSpeqFare(passengerSpeq.getSpeqFare());
            pageData.setSpeqDetailViewModels(passengerSpeq.getSpeqDetailViewModels());
            pageData.setSelectedSpeqOffer(passengerSpeq.getOfferItem());
            pageData.setSelectedSpeqMap(passengerSpeq.getSelectedSpeqHashMap());
            if (passengerSpeq.getOfferItem() != null) {
                pageData.setSelectedSpeqPackageOfferFare(passengerSpeq.getOfferItem().getTotalFare().getBaseFare());
            }
        }
    }

    /**
     * Follows the baggage pattern for the CIP result. The package-offer fare is taken from the
     * offer's base fare only when an offer item is present.
     */
    private void setCipData(Intent data) {
        PassengerCip passengerCip = CipUtil.Companion.getPassengerCip(data);

        if (passengerCip != null) {
            pageData.setSelectedCipList(passengerCip.getPassengerCipInfos());
            pageData.setCipFare(passengerCip.getCipFare());
            pageData.setCipDetailViewModels(passengerCip.getCipDetailViewModels());
            pageData.setSelectedCipOffer(passengerCip.getOfferItem());
            pageData.setSelectedCipMap(passengerCip.getSelectedCipMap());
            if (passengerCip.getOfferItem() != null) {
                pageData.setSelectedCipPackageOfferFare(passengerCip.getOfferItem().getTotalFare().getBaseFare());
            }
        }
    }

    /**
     * Both values are read from the same intent and stored as PackageOffersUtil returns them.
     */
    private void setPackageOffersData(Intent data) {
        pageData.setSelectedPackageOffer(PackageOffersUtil.getSelectedPackageOffer(data));
        pageData.setPackageOffersDetailViewModels(PackageOffersUtil.getSelectedPackageOfferViewModels(data));
    }

    /**
     * The PetcAvih result also carries seat state. It overwrites the seat selection, the seat
     * package offer and that offer's fare, then recomputes the seat fare, so seats chosen on the
     * PetcAvih screen replace any earlier ones.
     */
    private void setPetcAvihData(Intent data) {
        PetcAvihBundle petcAvihBundle = PetcAvihUtil.Companion.getPassengerPetcAvih(data);

        if (petcAvihBundle != null) {
            pageData.setPetcAvihFare(petcAvihBundle.getPetcAvihFare());
            pageData.setSelectedPetcAvihMapForResult(petcAvihBundle.getPetcAvihSelectedMap());
            pageData.setSelectedSeatPackageOffer(petcAvihBundle.getSeatPackageOffer());
            pageData.setSeatPackageOfferFare(petcAvihBundle.getSeatPackageOfferFare());
            pageData.setSelectedFlightSeats(petcAvihBundle.getSelectedFlightSeats());
            pageData.setSeatFare(SeatUtil.INSTANCE.calculateFaresForSelectedSeats(pageData.getSelectedFlightSeats(),
                    pageData.getSelectedSeatPackageOffer()));
        }
    }

    /**
     * Wires the screen once its view exists. setView runs before the promo box is shown or wired.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setView();
        // The promo box shows only for non-award bookings whose catalog allows promo codes;
        // onResponse(GetCatalogResponse) repeats this after every catalog change.
        Utils.setViewVisibility(llPromoCode, !pageData.isAward() && pageData.isPromoCodeUsable());
        setPromoCodeView();

        // Seeds the currency passed to the baggage and speq screens; their responses replace it
        // only if it is empty.
        defaultCurrencyCode = pageData.getDefaultCurrencyCode();

        // Only the detail sheet's edit actions set this flag. Resetting it here and in onResume
        // keeps a stale true from reaching a later plain selection.
        pageData.setFromEditSelection(false);
        binding.frSummaryLlBottom.layoutGenericBottomBtnContinue.setOnClickListener(__ -> onContinueClick());
        // Clears GA4Util's record of already-reported items before the first report for this
        // screen.
        GA4Util.cleanAdditionalViewItemList();
        // Posted so that it runs after the list has been laid out; before layout, the
        // LinearLayoutManager has no visible positions to report. Each later scroll that settles
        // to idle reports the visible range again.
        binding.frAdditionalServicesRvItems.post(this::sendShownAdditionalServicesAnalytics);
        binding.frAdditionalServicesRvItems.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                boolean isScrollIdle = newState == RecyclerView.SCROLL_STATE_IDLE;
                if (isScrollIdle) sendShownAdditionalServicesAnalytics();
            }
        });
    }

    /**
     * onViewCreated and the rest of the view code read this field, so the cast must happen before
     * them. Binding any layout other than FrAdditionalServicesNewBinding throws
     * ClassCastException.
     */
    @Override
    public void onBindFragment(ViewDataBinding binding) {
        super.onBindFragment(binding);
        this.binding = (FrAdditionalServicesNewBinding) binding;
    }

    /**
     * Reports the cards currently on screen using the first and last visible adapter positions. It
     * does nothing once the view is destroyed or while no layout manager is set.
     */
    private void sendShownAdditionalServicesAnalytics() {
        if (binding != null) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager)
                    binding.frAdditionalServicesRvItems.getLayoutManager();

            if (linearLayoutManager != null) {
                GA4Util.sendViewAdditionalServicesEvent(
                        getContext(),
                        pageData,
                        additionalServicesViewModelList,
                        linearLayoutManager.findFirstVisibleItemPosition(),
                        linearLayoutManager.findLastVisibleItemPosition()
                );
            }
        }
    }

    @Override
    public ToolbarProperties getToolbarProperties() {
        ToolbarProperties toolbarProperties = super.getToolbarProperties();
        toolbarProperties.setColor(ToolbarProperties.ToolbarColor.WHITE_NORMAL_CANCEL);
        toolbarProperties.setTitle(getStrings(R.string.BuyAdditionalServices));
        return toolbarProperties;
    }

    @Override
    public boolean canShowPriceDetail() {
        return true;
    }

    @Override
    public ButtonActionType getButtonActionType() {
        return ButtonActionType.CONTINUE;
    }

    /**
     * Gate for Continue. If the insurance card is enabled, second chance is active in the catalog,
     * the insurance is not accepted and the second-chance box is unchecked, the tap only scrolls
     * to and animates that card. For example, isVisibleInsurance true, box unchecked, second
     * chance active and not accepted gives the animation; checking the box, or accepting, lets
     * onContinue run.
     */
    public void onContinueClick() {
        if (isVisibleInsurance && !xCoverSecondChanceChecked && pageData.getAncillary().isxCoverInsuranceSecondChanceActive() && !pageData.isInsuranceXCoverAccepted()) {
            animateXCoverSecondChanceItem();
        } else {
            onContinue();
        }
    }

    /**
     * Scrolls to the insurance card after 500 ms, sets its animation flag and notifies only that
     * row. indexOf is taken before the delay, so the position reflects the list at the time of the
     * tap.
     */
    private void animateXCoverSecondChanceItem() {
        AdditionalServicesBaseViewModel insuranceViewModel = findAdditionalServiceItemByType(CatalogType.INSURANCE);
        int inIndex = additionalServicesViewModelList.indexOf(insuranceViewModel);

        binding.frAdditionalServicesRvItems.postDelayed(() -> {
            // The view may be destroyed during the delay; onDestroyView nulls binding, so the work
            // is skipped in that case.
            if (binding == null) return;
            binding.frAdditionalServicesRvItems.scrollToPosition(inIndex);
            // Only an actual insurance card gets the flag. When findAdditionalServiceItemByType
            // returned null, the scroll still runs but no row is notified.
            if (insuranceViewModel instanceof AdditionalServicesInsuranceViewModel) {
                ((AdditionalServicesInsuranceViewModel) insuranceViewModel).setSecondChanceChecked(xCoverSecondChanceChecked);
                ((AdditionalServicesInsuranceViewModel) insuranceViewModel).setAnimateSecondChanceCheckBox(true);
                additionalServicesAdapter.notifyItemChanged(inIndex);
            }
        }, 500);
    }

    /**
     * Skipped when the subclass has no promo box. The check listener is attached again on every
     * call, and the box's look follows pageData.isPromoCodeActive, which onEventReceived sets
     * after a code is accepted.
     */
    private void setPromoCodeView() {
        if (llPromoCode == null) return;

        llPromoCode.refreshViewContent(R.string.AncillaryPromoCodeBox);
        llPromoCode.setOnPromoCheckedListener(this::handlePromoCodeCheck);
        if (pageData.isPromoCodeActive()) {
            llPromoCode.setActive();
        } else {
            llPromoCode.setPassive();
        }
    }

    /**
     * Checking the box while no code is active asks for confirmation first if chosen ancillaries
     * would be dropped. Checking it while a code is already active does nothing. Unchecking always
     * goes through deactivatePromoCode.
     */
    private void handlePromoCodeCheck(boolean isChecked) {
        if (isChecked) {
            if (!pageData.isPromoCodeActive()) {
                if (checkAncillariesItemToDelete()) {
                    showPromoCodeWarningDialog();
                } else {
                    showPromoCodeDialogIfNotPaused();
                }
            }
        } else {
            deactivatePromoCode();
        }
    }

    /**
     * Yes starts the drop-and-clear chain in checkAncillariesAndShowPromoCodeView. No unchecks the
     * box so that it matches the still-inactive code.
     */
    private void showPromoCodeWarningDialog() {
        DGWarning promoCodeWarningDialog = new DGWarning(getContext());
        promoCodeWarningDialog.setTitle(Strings.getString(R.string.Warning));
        promoCodeWarningDialog.setContentText(Strings.getString(R.string.PromoCodeSelectionWarning));
        promoCodeWarningDialog.setNegativeButtonText(Strings.getString(R.string.No));
        promoCodeWarningDialog.setPositiveButtonText(Strings.getString(R.string.Yes));
        promoCodeWarningDialog.setOnDialogListener(new DGBase.OnDialogListener() {
            @Override
            public void onPositiveClicked() {
                checkAncillariesAndShowPromoCodeView();
            }

            @Override
            public void onNegativeClicked() {
                super.onNegativeClicked();
                llPromoCode.setChecked(false);
            }
        });
        promoCodeWarningDialog.show();
    }

    /**
     * Normally forwards to hasDiscountedPassengerType. After onPause the flag is false, so the
     * next call only restores it to true and does nothing else.
     */
    private void showPromoCodeDialogIfNotPaused() {
        if (isPausedControlForDialog) {
            hasDiscountedPassengerType();
        } else {
            isPausedControlForDialog = true;
        }
    }

    /**
     * Acts only when a code is active. It marks the code inactive, requests the catalog again with
     * a null promo code and forgets the user's code.
     */
    private void deactivatePromoCode() {
        if (pageData.isPromoCodeActive()) {
            pageData.setPromoCodeActive(false);
            sendGetCatalogRequestWithPromoCode(null);
            pageData.setUserPromoCode(null);
        }
    }

    /**
     * Removes server-side selections one step at a time before promo entry. Outside check-in,
     * pending seat drops go first and continue in onResponse(DropSeatPromoCodeResponse). Otherwise
     * PetcAvih SSRs are deleted and continue in onResponse(DeletePetcAvihSsrHubPromoCodeResponse).
     * With neither, local ancillaries are cleared at once. Each path ends in
     * clearSelectedAncillariesForPromoCode and hasDiscountedPassengerType, unless a PetcAvih
     * delete response is null.
     */
    private void checkAncillariesAndShowPromoCodeView() {
        ArrayList<ServiceRequestTypeList> dropSeatRequestList = PetcAvihUtil.Companion.createDropSeatRequestList(pageData.getSelectedFlightSeats(),
                pageData.getSeatRequestList());

        // Check-in flows never drop seats here and go straight to PetcAvih deletion or local
        // clearing.
        if (!isCheckInFlow() && !CollectionUtil.isNullOrEmpty(dropSeatRequestList)) {
            enqueue(SeatUtil.INSTANCE.createDropSeatsRequest(pageData.getLastName(),
                    pageData.getPnr(),
                    pageData.isExtraSeatSelected(),
                    dropSeatRequestList,
                    DropSeatType.DROP_SEAT_PROMO_CODE));
        } else if (hasSelectedPetcAvih()) {
            enqueue(PetcAvihUtil.Companion.createDeleteAllPetcAvihSsrRequest(pageData.getSelectedPetcAvihMap(),
                    pageData.getPnr(),
                    pageData.getLastName(),
                    pageData.isExtraSeatSelected(),
                    getFlowStarterModule(),
                    PetcAvihDeleteType.PETC_AVIH_HUB_PROMO_CODE));
        } else {
            clearSelectedAncillariesForPromoCode();
            hasDiscountedPassengerType();
        }
    }

    /**
     * Null-tolerant close of the last stored detail sheet, called before another screen opens from
     * a sheet or an edit event.
     */
    private void dismissAncillaryDetailDialog() {
        if (bsAncillaryDetail != null) bsAncillaryDetail.dismiss();
    }

    // When calling its usage, dismissAncillaryDetailDialog() should be used instead of bsAncillaryDetail.dismiss()
    private void showAncillaryDetailDialog(ArrayList<? extends BaseAncillaryViewModel> ancillaryViewModelList, String title) {
        // Plain sheet with no listener and no edit area. Storing it lets
        // dismissAncillaryDetailDialog close it later.
        bsAncillaryDetail = new BSAncillaryDetailNew(requireContext(), ancillaryViewModelList, title);
        bsAncillaryDetail.show();
    }

    /**
     * Delegates with a null total-price title, so only the price text reaches the sheet.
     */
    public void showAncillaryDetailDialog(ArrayList<? extends BaseAncillaryViewModel> ancillaryViewModelList, String title, boolean isShowEditVisibleArea, AdditionalServicesSelectType selectButtonType, String priceText) {
        showAncillaryDetailDialog(ancillaryViewModelList, title, isShowEditVisibleArea, selectButtonType, null, priceText);
    }

    /**
     * A null or empty list opens nothing. The sheet's action handles only the package-offer and
     * PetcAvih detail types, each reopening its selection screen; other action types are ignored.
     */
    public void showAncillaryDetailDialog(ArrayList<? extends BaseAncillaryViewModel> ancillaryViewModelList, String title, boolean isShowEditVisibleArea, AdditionalServicesSelectType selectButtonType, String totalPriceTitle, String totalPriceText) {
        if (CollectionUtil.isNullOrEmpty(ancillaryViewModelList)) return;

        BSAncillaryDetailNew.OnActionCompleteListener onActionCompleteListener = selectType -> {
            if (selectType == AdditionalServicesSelectType.DETAILS_PACKAGEOFFERS) {
                showPackageOffers();
            } else if (selectType == AdditionalServicesSelectType.DETAILS_PETC_AVIH) {
                goToPetcAvih();
            }
        };

        bsAncillaryDetail = new BSAncillaryDetailNew(requireContext(), ancillaryViewModelList, title, isShowEditVisibleArea, selectButtonType, totalPriceTitle, totalPriceText);
        bsAncillaryDetail.setOnActionCompleteListener(onActionCompleteListener);
        bsAncillaryDetail.show();
    }

    /**
     * Overload with the button type before the edit flag, used for seat, baggage, speq and CIP
     * details. Its action requests CIP options again, reopens seat selection in detail mode, or
     * calls pageData.setFromEditSelection(true) before reopening speq or baggage. goToSpeq passes
     * that flag on to its activity.
     */
    private void showAncillaryDetailDialog(ArrayList<? extends BaseAncillaryViewModel> ancillaryViewModelList, String title, AdditionalServicesSelectType selectButtonType, boolean isShowEditVisibleArea) {
        BSAncillaryDetailNew.OnActionCompleteListener onActionCompleteListener = selectType -> {
            if (selectType == AdditionalServicesSelectType.SELECT_CIPLOUNGE) {
                // Same CIP request as the SELECT_CIPLOUNGE card, with the currency computed
                // inline; the e-ticket list is sent only for agency bookings.
                enqueue(CipUtil.Companion.createCipRequest(pageData.getPnr(), pageData.getLastName(), getFlowStarterModule(), pageData.getUserPromoCode(), AncillaryUtil.getMyTripsAncillaryCurrencyCode(pageData.getCurrencyCode(), pageData.getDefaultCurrencyCode(), getPaymentTransactionType()), pageData.isAgency() ? pageData.getPassengerETicketInfoList() : null));
            } else if (selectType == AdditionalServicesSelectType.DETAILS_SEAT) {
                showSeatSelection(true);
            } else if (selectType == AdditionalServicesSelectType.DETAILS_SPEQ) {
                pageData.setFromEditSelection(true);
                goToSpeq();
            } else if (selectType == AdditionalServicesSelectType.DETAILS_BAGGAGE) {
                pageData.setFromEditSelection(true);
                goToExtraBaggage();
            }
        };

        bsAncillaryDetail = new BSAncillaryDetailNew(requireContext(), ancillaryViewModelList, title, isShowEditVisibleArea, selectButtonType);
        bsAncillaryDetail.setOnActionCompleteListener(onActionCompleteListener);
        bsAncillaryDetail.show();
    }

    /**
     * The two-argument form also makes the checkbox clickable again by passing false for
     * cbNotClickable.
     */
    public void setAdditionalServiceItemCbState(CatalogType catalogType, Boolean cbState) {
        setAdditionalServiceItemCbState(catalogType, cbState, false);
    }

    /**
     * For each type that has a card, sets the checkbox and clears the not-clickable flag; types
     * without a card are skipped. Nothing is redrawn until a later adapter notify.
     */
    public void setAdditionalServiceItemsCbStates(CatalogType[] catalogTypes, Boolean cbState) {
        for (CatalogType catalogType : catalogTypes) {
            AdditionalServicesBaseViewModel additionalServicesBaseViewModel = findAdditionalServiceItemByType(catalogType);
            if (additionalServicesBaseViewModel != null) {
                additionalServicesBaseViewModel.setCbState(cbState);
                additionalServicesBaseViewModel.setCbNotClickable(false);
            }
        }
    }

    public void setAdditionalServiceItemCbState(CatalogType catalogType, Boolean cbState, Boolean cbNotClickable) {
        AdditionalServicesBaseViewModel additionalServicesBaseViewModel = findAdditionalServiceItemByType(catalogType);
        if (additionalServicesBaseViewModel != null) {
            additionalServicesBaseViewModel.setCbState(cbState);
            additionalServicesBaseViewModel.setCbNotClickable(cbNotClickable);
        }
    }

    /**
     * Shows or hides each card's disable overlay. unselectOtherAncillaries passes true, and
     * refreshReservationAdditionalService passes false when reservation is not selected.
     */
    public void setAdditionalServiceItemsDisableStates(CatalogType[] catalogTypes, boolean visibility) {
        for (CatalogType catalogType : catalogTypes) {
            AdditionalServicesBaseViewModel additionalServicesBaseViewModel = findAdditionalServiceItemByType(catalogType);
            if (additionalServicesBaseViewModel != null) {
                additionalServicesBaseViewModel.setIvDisableVisible(visibility);
            }
        }
    }

    public void setAdditionalServiceItemCvVisibility(CatalogType catalogType, boolean visibility) {
        AdditionalServicesBaseViewModel additionalServicesBaseViewModel = findAdditionalServiceItemByType(catalogType);
        if (additionalServicesBaseViewModel != null) {
            additionalServicesBaseViewModel.setCvVisible(visibility);
        }
    }

    /**
     * Linear search that returns the first card whose catalog type matches. It returns null when
     * nothing matches or the list is empty or not yet built.
     */
    public AdditionalServicesBaseViewModel findAdditionalServiceItemByType(CatalogType catalogType) {
        if (!CollectionUtil.isNullOrEmpty(additionalServicesViewModelList)) {
            for (AdditionalServicesBaseViewModel viewModel : additionalServicesViewModelList) {
                if (viewModel.getCatalogType() == catalogType) {
                    return viewModel;
                }
            }
        }
        return null;
    }

    /**
     * Returns a new list, in card order, of every card whose type is in catalogTypeList. The
     * result is empty when either list is null or empty.
     */
    public ArrayList<AdditionalServicesBaseViewModel> findAdditionalServicesItemByType(ArrayList<CatalogType> catalogTypeList) {
        ArrayList<AdditionalServicesBaseViewModel> catalogBaseViewModelList = new ArrayList<>();

        if (!CollectionUtil.isNullOrEmpty(catalogTypeList) && !CollectionUtil.isNullOrEmpty(additionalServicesViewModelList)) {
            for (AdditionalServicesBaseViewModel viewModel : additionalServicesViewModelList) {
                if (catalogTypeList.contains(viewModel.getCatalogType())) {
                    catalogBaseViewModelList.add(viewModel);
                }
            }
        }

        return catalogBaseViewModelList;
    }

    /**
     * The first call builds the card list from the catalog; later calls refresh the existing cards
     * against pageData. Either way, the adapter is created or notified at the end.
     */
    public void prepareAdditionalServicesOptions() {
        if (additionalServicesViewModelList == null) {
            additionalServicesViewModelList = new ArrayList<>();
            // Ensures only the first PACKAGE bundle offer becomes a card; later ones are skipped.
            boolean isBundleAdded = false;
            THYQueryAncillary thyQueryAncillary = pageData.getAncillary();
            // Maps each catalog type string to its display order; it is stored in pageData after
            // sorting.
            HashMap<String, Integer> additionalServicesCatalogOrderMap = new HashMap<>();

            if (thyQueryAncillary != null) {
                if (thyQueryAncillary.getAllAncillariesOffer() != null) {
                    for (OfferItem offerItem : thyQueryAncillary.getAllAncillariesOffer().getOfferItemList()) {
                        // valueOf throws IllegalArgumentException when an offer type string names
                        // no enum constant.
                        AdditionalServicesOfferType offerType = AdditionalServicesOfferType.valueOf(offerItem.getOfferType());
                        switch (offerType) {
                            case A_LA_CARTE:
                                // Every à la carte offer records its order, even one that gets no
                                // card because its sale is unavailable or its type is not handled
                                // below.
                                additionalServicesCatalogOrderMap.put(offerItem.getCatalogType(), offerItem.getCatalogOrder());

                                // Only XBAG and SEAT check availability flags before getting a
                                // card; LNG and SPEQ always get one, and other à la carte types
                                // get none.
                                if (offerItem.getCatalogType().equals(CatalogType.XBAG.getCatalogType()) && thyQueryAncillary.isExtraBaggageAvailable()) {
                                    additionalServicesViewModelList.add(new AdditionalServicesBaggageViewModel(CatalogType.XBAG, pageData.getBaggageFare(), thyQueryAncillary, offerItem));
                                } else if (offerItem.getCatalogType().equals(CatalogType.SEAT.getCatalogType()) && thyQueryAncillary.isSeatSaleAvailable()) {
                                    additionalServicesViewModelList.add(new AdditionalServicesSeatViewModel(CatalogType.SEAT, pageData.isExitSeatSelected(), pageData.getAdditionalInformation(), pageData.getSelectedFlightSeats(), pageData.getSeatFare(), thyQueryAncillary, offerItem));
                                } else if (offerItem.getCatalogType().equals(CatalogType.LNG.getCatalogType())) {
                                    additionalServicesViewModelList.add(new AdditionalServicesCipViewModel(CatalogType.LNG, pageData.getCipFare(), thyQueryAncillary, pageData.hasPaymentForCip(), offerItem));
                                } else if (offerItem.getCatalogType().equals(CatalogType.SPEQ.getCatalogType())) {
                                    additionalServicesViewModelList.add(new AdditionalServicesSpeqViewModel(CatalogType.SPEQ, pageData.getSpeqFare(), thyQueryAncillary, pageData.isSpeqSelected(), offerItem));
                                }

                                break;
                            case BUNDLE:
                                if (!isBundleAdded && offerItem.getCatalogType().equals(CatalogType.PACKAGE.getCatalogType())) {
                                    additionalServicesViewModelList.add(new AdditionalServicesPackageOffersViewModel(CatalogType.PACKAGE, thyQueryAncillary, pageData.hasPaymentForPackageOffer(), offerItem));
                                    additionalServicesCatalogOrderMap.put(offerItem.getCatalogType(), offerItem.getCatalogOrder());
                                    isBundleAdded = true;
                                } else if (offerItem.getCatalogType().equals(CatalogType.RESERVATION.getCatalogType()) && thyQueryAncillary.isReservationSaleAvailable()) {
                                    additionalServicesViewModelList.add(new AdditionalServicesReservationViewModel(CatalogType.RESERVATION, pageData.isReservationSelected(), pageData.isOtherAncillariesUnselected(), thyQueryAncillary, offerItem));
                                }
                                break;
                        }
                    }
                }

                // These four cards come from catalog flags rather than offer items, each with its
                // own catalog order from the catalog.
                if (thyQueryAncillary.isPaidMealSaleAvailable()) {
                    additionalServicesViewModelList.add(new AdditionalServicesPaidMealViewModel(CatalogType.PAIDMEAL, pageData.getPaidMealFare(), thyQueryAncillary, thyQueryAncillary.getPaidMealSaleCatalogOrder()));
                    additionalServicesCatalogOrderMap.put(CatalogType.PAIDMEAL.getCatalogType(), thyQueryAncillary.getPaidMealSaleCatalogOrder());
                }

                // The insurance card also depends on isVisibleInsurance, so subclasses that set it
                // false never see one.
                if (isVisibleInsurance && thyQueryAncillary.isxCoverInsuranceSaleAvailable()) {
                    additionalServicesViewModelList.add(new AdditionalServicesInsuranceViewModel(CatalogType.INSURANCE, thyQueryAncillary, pageData.isInsuranceSelected(), thyQueryAncillary.getInsuranceSaleCatalogOrder()));
                    additionalServicesCatalogOrderMap.put(CatalogType.INSURANCE.getCatalogType(), thyQueryAncillary.getInsuranceSaleCatalogOrder());
                }

                if (thyQueryAncillary.isBaeVisaSaleAvailable()) {
                    additionalServicesViewModelList.add(new AdditionalServicesBaeVisaViewModel(CatalogType.BAEVISA, thyQueryAncillary, pageData.isBaeVisaSelected(), thyQueryAncillary.getBaeVisaSaleCatalogOrder()));
                    additionalServicesCatalogOrderMap.put(CatalogType.BAEVISA.getCatalogType(), thyQueryAncillary.getBaeVisaSaleCatalogOrder());
                }

                if (thyQueryAncillary.isPetcAvihSaleAvailable()) {
                    additionalServicesViewModelList.add(new AdditionalServicesPetCViewModel(CatalogType.PETC_AVIH, pageData.getPetcAvihFare(), thyQueryAncillary, thyQueryAncillary.getPetcAvihCatalogOrder()));
                    additionalServicesCatalogOrderMap.put(CatalogType.PETC_AVIH.getCatalogType(), thyQueryAncillary.getPetcAvihCatalogOrder());
                }

                // Sorts by ascending catalog order. Collections.sort is stable, so cards with
                // equal orders keep insertion order. For example, XBAG 3, SEAT 1 and PAIDMEAL 2
                // end up as SEAT, PAIDMEAL, XBAG.
                Collections.sort(additionalServicesViewModelList, (o1, o2) -> Integer.compare(o1.getCatalogOrder(), o2.getCatalogOrder()));
                // Written only when a catalog exists. With no catalog the list stays empty, the
                // map is not updated, and later calls take the refresh path.
                pageData.setAdditionalServicesOrderMap(additionalServicesCatalogOrderMap);
            }
        } else {
            refreshAdditionalServicesOptions();
        }

        notifyAdditionalServicesChanges();
    }

    /**
     * The adapter is attached only while the RecyclerView has none. Later calls reuse it and
     * redraw every row, because a refresh can remove cards as well as change them.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void notifyAdditionalServicesChanges() {
        if (binding.frAdditionalServicesRvItems.getAdapter() == null) {
            additionalServicesAdapter = new AdditionalServicesAdapter(additionalServicesViewModelList, new AdditionalServicesSelectListener() {
                @Override
                public void onAdditionalItemSelected(AdditionalServicesSelectType selectType) {
                    onAdditionalServicesSelected(selectType);
                }

                @Override
                public void onAdditionalItemChecked(AdditionalServicesSelectType selectType, boolean isChecked) {
                    onAdditionalServicesChecked(selectType, isChecked);
                }
            });
            binding.frAdditionalServicesRvItems.setLayoutManager(RecyclerViewUtil.getLayoutManager(requireContext()));
            binding.frAdditionalServicesRvItems.setAdapter(additionalServicesAdapter);
        } else {
            additionalServicesAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Walks the cards backwards because the refresh helpers may remove the current card; removing
     * index i shifts only items already visited. Each card first gets the current catalog, then
     * its flags and fare from pageData, and at the end the offer items are matched again.
     */
    private void refreshAdditionalServicesOptions() {
        THYQueryAncillary queryAncillary = pageData.getAncillary();

        for (int i = additionalServicesViewModelList.size() - 1; i >= 0; i--) {
            AdditionalServicesBaseViewModel servicesViewModel = additionalServicesViewModelList.get(i);
            servicesViewModel.setAncillary(queryAncillary);

            switch (servicesViewModel.getCatalogType()) {
                case XBAG:
                    refreshXBagAdditionalService(queryAncillary, servicesViewModel);
                    break;
                case RESERVATION:
                    refreshReservationAdditionalService(queryAncillary, servicesViewModel);
                    break;
                case SEAT:
                    refreshSeatAdditionalService(queryAncillary, servicesViewModel);
                    break;
                case PAIDMEAL:
                    refreshPaidMealAdditionalService(queryAncillary, servicesViewModel);
                    break;
                case INSURANCE:
                    refreshInsuranceAdditionalService(queryAncillary, servicesViewModel);
                    break;
                case BAEVISA:
                    refreshBAEVisaAdditionalService(queryAncillary, servicesViewModel);
                    break;
                // LNG, SPEQ, PACKAGE and PETC_AVIH cards are never removed here; they only receive
                // the current selection flag and fare.
                case LNG:
                    ((AdditionalServicesCipViewModel) servicesViewModel).setCipSelected(pageData.hasPaymentForCip());
                    servicesViewModel.setFare(pageData.getCipFare());
                    break;
                case SPEQ:
                    ((AdditionalServicesSpeqViewModel) servicesViewModel).setSpeqSelected(pageData.isSpeqSelected());
                    servicesViewModel.setFare(pageData.getSpeqFare());
                    break;
                case PACKAGE:
                    ((AdditionalServicesPackageOffersViewModel) servicesViewModel).setPackageOffersSelected(pageData.hasPaymentForPackageOffer());
                    servicesViewModel.setFare(pageData.getPackageOfferFare());
                    break;
                case PETC_AVIH:
                    servicesViewModel.setFare(pageData.getPetcAvihFare());
                    break;
            }
        }

        updateOfferItemsForAncillaries();
    }

    /**
     * Removes the card when the new catalog no longer sells it; otherwise copies the selection
     * flag. The insurance, paid-meal and baggage helpers below follow the same shape.
     */
    private void refreshBAEVisaAdditionalService(THYQueryAncillary queryAncillary, AdditionalServicesBaseViewModel servicesViewModel) {
        if (!queryAncillary.isBaeVisaSaleAvailable()) {
            additionalServicesViewModelList.remove(servicesViewModel);
        } else {
            ((AdditionalServicesBaeVisaViewModel) servicesViewModel).setBaeVisaSelected(pageData.isBaeVisaSelected());
        }
    }

    private void refreshInsuranceAdditionalService(THYQueryAncillary queryAncillary, AdditionalServicesBaseViewModel servicesViewModel) {
        if (!queryAncillary.isxCoverInsuranceSaleAvailable()) {
            additionalServicesViewModelList.remove(servicesViewModel);
        } else {
            ((AdditionalServicesInsuranceViewModel) servicesViewModel).setIsInsuranceSelected(pageData.isInsuranceSelected());
        }
    }

    /**
     * The paid-meal card keeps no selection flag here, only the current fare.
     */
    private void refreshPaidMealAdditionalService(THYQueryAncillary queryAncillary, AdditionalServicesBaseViewModel servicesViewModel) {
        if (!queryAncillary.isPaidMealSaleAvailable()) {
            additionalServicesViewModelList.remove(servicesViewModel);
        } else {
            servicesViewModel.setFare(pageData.getPaidMealFare());
        }
    }

    /**
     * The card fare is PriceUtil.sumPrices over a two-entry list holding the à la carte seat fare
     * and the seat package offer fare. The campaign ribbon is hidden whenever PetcAvihUtil reports
     * a PETC entry in the selected map.
     */
    private void refreshSeatAdditionalService(THYQueryAncillary queryAncillary, AdditionalServicesBaseViewModel servicesViewModel) {
        if (!queryAncillary.isSeatSaleAvailable()) {
            additionalServicesViewModelList.remove(servicesViewModel);
        } else {
            ArrayList<THYFare> seatFares = new ArrayList<>();
            seatFares.add(pageData.getSeatFare());
            seatFares.add(pageData.getSeatPackageOfferFare());

            ((AdditionalServicesSeatViewModel) servicesViewModel).setSeatSelected(pageData.isExitSeatSelected());
            ((AdditionalServicesSeatViewModel) servicesViewModel).setAdditionalInformation(pageData.getAdditionalInformation());
            ((AdditionalServicesSeatViewModel) servicesViewModel).setSeatPackageOfferSelected(pageData.hasPaymentForSeatPackageOffer());
            ((AdditionalServicesSeatViewModel) servicesViewModel).setSeatAlacarteSelected(pageData.hasPaymentForSeat());
            servicesViewModel.setHideCampaignRibbon(PetcAvihUtil.Companion.checkSelectedMapHasPetc(pageData.getSelectedPetcAvihMap()));
            servicesViewModel.setFare(PriceUtil.sumPrices(seatFares));

            // An exit-seat selection without a seat fare still has its checkbox forced on.
            if (pageData.isExitSeatSelected() && pageData.getSeatFare() == null) {
                setAdditionalServiceItemCbState(CatalogType.SEAT, true);
            }
        }
    }

    /**
     * When reservation is not selected, lifts the disable overlays that unselectOtherAncillaries
     * put on the other nine card types. The opt-out flag is copied to the card in both cases.
     */
    private void refreshReservationAdditionalService(THYQueryAncillary queryAncillary, AdditionalServicesBaseViewModel servicesViewModel) {
        if (!queryAncillary.isReservationSaleAvailable()) {
            additionalServicesViewModelList.remove(servicesViewModel);
        } else {
            ((AdditionalServicesReservationViewModel) servicesViewModel).setReservationSelected(pageData.isReservationSelected());

            if (!pageData.isReservationSelected()) {
                CatalogType[] catalogTypes = {
                        CatalogType.SEAT,
                        CatalogType.INSURANCE,
                        CatalogType.XBAG,
                        CatalogType.PAIDMEAL,
                        CatalogType.SPEQ,
                        CatalogType.BAEVISA,
                        CatalogType.LNG,
                        CatalogType.PACKAGE,
                        CatalogType.PETC_AVIH
                };

                setAdditionalServiceItemsDisableStates(catalogTypes, false);
            }

            ((AdditionalServicesReservationViewModel) servicesViewModel).setOtherAncillariesUnselected(pageData.isOtherAncillariesUnselected());
        }
    }

    private void refreshXBagAdditionalService(THYQueryAncillary queryAncillary, AdditionalServicesBaseViewModel servicesViewModel) {
        if (!queryAncillary.isExtraBaggageAvailable()) {
            additionalServicesViewModelList.remove(servicesViewModel);
        } else {
            servicesViewModel.setFare(pageData.getBaggageFare());
        }
    }

    /**
     * Links each card to the offer whose catalog type string equals the card type's toString. With
     * several matches the last one in the offer list wins, and cards with no match keep their
     * previous offer.
     */
    private void updateOfferItemsForAncillaries() {
        THYQueryAncillary thyQueryAncillary = pageData.getAncillary();

        if (thyQueryAncillary != null && thyQueryAncillary.getAllAncillariesOffer() != null && thyQueryAncillary.getAllAncillariesOffer().getOfferItemList() != null) {
            List<OfferItem> offerItemList = thyQueryAncillary.getAllAncillariesOffer().getOfferItemList();
            for (int i = 0; i < additionalServicesViewModelList.size(); i++) {
                for (int j = 0; j < offerItemList.size(); j++) {
                    if (additionalServicesViewModelList.get(i).getCatalogType().toString().equals(offerItemList.get(j).getCatalogType())) {
                        additionalServicesViewModelList.get(i).setOfferItem(offerItemList.get(j));
                    }
                }
            }
        }
    }

    /**
     * Builds a fresh THYQueryAncillary from the catalog result. The insurance detail is copied
     * only when insurance sale is available and the detail exists, and the offer only when it has
     * an item list. Flags not set here keep THYQueryAncillary's initial values.
     */
    private THYQueryAncillary getQueryAncillaryInfo(GetCatalogResponse getCatalogResponse) {
        THYQueryAncillary thyQueryAncillary = new THYQueryAncillary();
        THYGetCatalogResultInfo resultInfo = getCatalogResponse.getResultInfo();

        thyQueryAncillary.setInsuranceSaleImageUrl(resultInfo.getInsuranceSaleImageUrl());
        thyQueryAncillary.setPaidMealSaleAvailable(resultInfo.isPaidMealSaleAvailable());
        thyQueryAncillary.setPaidMealSaleImageUrl(resultInfo.getPaidMealSaleImageUrl());
        thyQueryAncillary.setBaeVisaSaleCatalogOrder(resultInfo.getBaeVisaSaleCatalogOrder());
        thyQueryAncillary.setInsuranceSaleCatalogOrder(resultInfo.getInsuranceSaleCatalogOrder());
        thyQueryAncillary.setPaidMealSaleCatalogOrder(resultInfo.getPaidMealSaleCatalogOrder());
        thyQueryAncillary.setBaeVisaSaleAvailable(resultInfo.isBaeVisaSaleAvailable());
        thyQueryAncillary.setBaeVisaSaleImageUrl(resultInfo.getBaeVisaSaleImageUrl());
        thyQueryAncillary.setxCoverInsuranceSaleAvailable(resultInfo.isxCoverInsuranceSaleAvailable());
        thyQueryAncillary.setxCoverInsuranceSecondChanceActive(resultInfo.isxCoverInsuranceSecondChanceActive());
        thyQueryAncillary.setPetcAvihSaleAvailable(resultInfo.isPetcAvihSaleAvailable());
        thyQueryAncillary.setPetcAvihSaleImageUrl(resultInfo.getPetcAvihSaleImageUrl());
        thyQueryAncillary.setPetcAvihCatalogOrder(resultInfo.getPetcAvihCatalogOrder());
        thyQueryAncillary.setShowSeatBaseFareOnHubPage(resultInfo.isShowSeatBaseFareOnHubPage());
        thyQueryAncillary.setCarRentalSaleAvailable(resultInfo.isCarRentalSaleAvailable());
        thyQueryAncillary.setCarRentalDeeplinkUrl(resultInfo.getCarRentalDeeplinkUrl());

        if (resultInfo.isxCoverInsuranceSaleAvailable() && resultInfo.getxCoverInsuranceDetailInfo() != null) {
            thyQueryAncillary.setxCoverInsuranceDetailInfo(resultInfo.getxCoverInsuranceDetailInfo());
        }

        if (resultInfo.getOffer() != null && resultInfo.getOffer().getOfferItemList() != null) {
            thyQueryAncillary.setAllAncillariesOffer(resultInfo.getOffer());
        }
        return thyQueryAncillary;
    }

    /**
     * Acts only while a seat-change tap is pending. An empty option list returns early and leaves
     * the tap pending. Otherwise the map opens for that segment and passenger, and the event is
     * cleared so later seat-sell responses do nothing.
     */
    public void onResponse(GetSeatSellResponse response) {
        if (seatChangeClickEvent != null && response.getInfo() != null) {
            if (CollectionUtil.isNullOrEmpty(response.getInfo().getOptionList())) return;
            showSeatMapForChange(response.getInfo().getOptionList(), seatChangeClickEvent.getSegmentRph(), seatChangeClickEvent.getPassengerIndex());
            seatChangeClickEvent = null;
        }
    }

    /**
     * Failed baggage or paid-meal info requests uncheck the matching card and redraw without
     * rebuilding from pageData. Errors from other service methods are ignored here.
     */
    public void onError(ErrorModel errorModel) {
        if (errorModel.getServiceMethod() == ServiceMethod.GET_EXTRA_BAGGAGE_ADDITIONAL.getMethodId()) {
            setAdditionalServiceItemCbState(CatalogType.XBAG, false);
            refreshServicesAdapter(false);
        }

        if (errorModel.getServiceMethod() == ServiceMethod.GET_PAID_MEAL.getMethodId()) {
            setAdditionalServiceItemCbState(CatalogType.PAIDMEAL, false);
            refreshServicesAdapter(false);
        }
    }

    /**
     * Stores the baggage catalog, passengers and parameters, and caches the option list so later
     * baggage taps skip this request, then opens the baggage screen. A null response or info shows
     * a generic error toast instead.
     */
    public void onResponse(GetExtraBaggageAdditionalResponse response) {
        if (response != null && response.getInfo() != null) {
            pageData.setExtraBaggageFareMap(response.getInfo().getExtraBaggageCatalogMap());
            pageData.setExtraBaggageBundleOffer(response.getInfo().getExtraBaggageMerchPackagesOffer());
            pageData.setPassengerBaggageList(response.getInfo().getPassengerBaggageList());
            optionListForBaggage = response.getInfo().getOriginDestinationOptionList();
            pageData.setPassengerIfNull(response.getInfo().getPassengerTypeQuantityList());
            pageData.setOptionListForBaggage(optionListForBaggage);
            pageData.setBaggageParameters(response.getInfo().getBaggageParameters());

            if (StringsUtil.isEmpty(defaultCurrencyCode)) {
                defaultCurrencyCode = response.getInfo().getDefaultEmdCurrencyCode();
            }

            goToExtraBaggage();
        } else {
            DialogUtils.showToast(getContext(), getStrings(R.string.error_something_wrong));
        }
    }

    /**
     * Caches the paid-meal option list so that goToPaidMealDetails opens the screen directly next
     * time, keeping the option id set before the request.
     */
    public void onResponse(GetPaidMealInfoResponse response) {
        if (response != null && response.getResultInfo() != null) {
            pageData.setPassengerPaidMealList(response.getResultInfo().getPassengerPaidMealList());
            pageData.setPassengerPaidMealCatalogList(response.getResultInfo().getPassengerPaidMealCatalogList());
            optionListForPaidMeal = response.getResultInfo().getOriginDestinationOptionList();
            pageData.setOptionListForPaidMeal(optionListForPaidMeal);
            goToPaidMeal();
        } else {
            DialogUtils.showToast(getContext(), getStrings(R.string.error_something_wrong));
        }
    }

    /**
     * Replaces the catalog, the promo usability and the reservation flag, then rebuilds the view
     * and the promo box. When the response or its result is null, the screen goes straight to the
     * summary.
     */
    public void onResponse(GetCatalogResponse response) {
        if (response != null && response.getResultInfo() != null) {
            pageData.setAncillary(getQueryAncillaryInfo(response));
            pageData.setPromoCodeUsable(response.getResultInfo().isPromoCodeActive());
            pageData.setReservationOptionExist(getQueryAncillaryInfo(response).isReservationSaleAvailable());
            setView();
            Utils.setViewVisibility(llPromoCode, !pageData.isAward() && pageData.isPromoCodeUsable());
            setPromoCodeView();
        } else {
            showSummary();
        }
    }

    /**
     * Also sets the award flag from the response; sendGetCatalogRequestWithPromoCode later reads
     * it to choose the module and source type.
     */
    public void onResponse(GetSpeqAdditionalResponse response) {
        if (response != null && response.getInfo() != null) {
            pageData.setSpeqFareMap(response.getInfo().getSportsEquipmentCatalogMap());
            pageData.setSpeqBundleOffer(response.getInfo().getSportsEquipmentBundleOffer());
            pageData.setPassengerIfNull(response.getInfo().getPassengerTypeQuantityList());
            pageData.setAward(response.getInfo().isAward());
            optionListForSpeq = response.getInfo().getOriginDestinationOptionList();
            pageData.setOptionListForSpeq(optionListForSpeq);

            if (StringsUtil.isEmpty(defaultCurrencyCode)) {
                defaultCurrencyCode = response.getInfo().getDefaultEmdCurrencyCode();
            }

            goToSpeq();
        } else {
            DialogUtils.showToast(getContext(), getStrings(R.string.error_something_wrong));
        }
    }

    /**
     * getCipLoungeMerchPackagesOffer fills both the CIP merch offer and the CIP bundle offer in
     * pageData.
     */
    public void onResponse(GetCipResponse response) {
        if (response != null && response.getInfo() != null) {
            pageData.setCipLoungeCatalogFareList(response.getInfo().getCipLoungeCatalogFares());
            pageData.setPassengerIfNull(response.getInfo().getPassengerTypeQuantityList());
            pageData.setCipLoungeMerchPackagesOffer(response.getInfo().getCipLoungeMerchPackagesOffer());
            pageData.setCipBundleOffer(response.getInfo().getCipLoungeMerchPackagesOffer());
            optionListForCip = response.getInfo().getOriginDestinationOptionList();
            pageData.setOptionListForCip(optionListForCip);

            goToCip();
        } else {
            DialogUtils.showToast(getContext(), getStrings(R.string.error_something_wrong));
        }
    }

    /**
     * Keeps the option info for goToPetcAvih and stores options and catalog in pageData before
     * opening the screen.
     */
    public void onResponse(GetPetcAvihResponse response) {
        if (response != null && response.getResultInfo() != null) {
            petcAvihOptionInfo = response.getResultInfo().getPetcAvihOptionInfo();
            pageData.setOptionListForPetcAvih(response.getResultInfo().getOriginDestinationOptionList());
            pageData.setPetcAvihCatalogList(response.getResultInfo().getPassengerPetcAvihCatalogList());
            goToPetcAvih();
        } else {
            DialogUtils.showToast(getContext(), getStrings(R.string.error_something_wrong));
        }
    }

    /**
     * After the PetcAvih SSRs are deleted, clears them locally, refreshes prices, then drops any
     * seats that still have requests. It pairs with onResponse(DropSeatResponse), which deletes
     * PetcAvih after a seat drop: each handler clears its own data and then sends the other's
     * request while data remains.
     */
    public void onResponse(DeletePetcAvihSsrHubResponse response) {
        if (response == null) {
            DialogUtils.showToast(getContext(), getStrings(R.string.error_something_wrong));
        } else {
            pageData.clearPetcAvihInfos();
            refreshServiceListAfterCancellation();

            ArrayList<ServiceRequestTypeList> dropSeatRequestList = PetcAvihUtil.Companion.createDropSeatRequestList(pageData.getSelectedFlightSeats(),
                    pageData.getSeatRequestList());

            if (!CollectionUtil.isNullOrEmpty(dropSeatRequestList)) {
                enqueue(SeatUtil.INSTANCE.createDropSeatsRequest(pageData.getLastName(),
                        pageData.getPnr(), pageData.isExtraSeatSelected(),
                        dropSeatRequestList, DropSeatType.DROP_SEAT));
            }
        }
    }

    /**
     * Last step of the promo-code chain after the PetcAvih deletion. A null response stops the
     * chain with a toast, and the box state is not changed.
     */
    public void onResponse(DeletePetcAvihSsrHubPromoCodeResponse response) {
        if (response == null) {
            DialogUtils.showToast(getContext(), getStrings(R.string.error_something_wrong));
        } else {
            clearSelectedAncillariesForPromoCode();
            hasDiscountedPassengerType();
        }
    }

    /**
     * Builds the catalog request. Award bookings are always sent as BOOKING with AWARD_TICKET
     * source; other flows derive both values from the flow starter module. A null promoCode sends
     * the request without a code.
     */
    private void sendGetCatalogRequestWithPromoCode(String promoCode) {
        GetCatalogRequest getCatalogRequest = new GetCatalogRequest();
        getCatalogRequest.setCurrency(pageData.getCurrencyCode());
        getCatalogRequest.setxCoverCountry(FlightUtil.getPhoneCountryCode());
        getCatalogRequest.setPhoneCountryCode(FlightUtil.getPhoneCountryCode());
        if (pageData.isAward()) {
            getCatalogRequest.setModuleType(ModuleType.BOOKING.name());
        } else {
            getCatalogRequest.setModuleType(PaymentUtil.getModuleTypeByFlow(getFlowStarterModule()));
        }
        // E-ticket info is attached only for agency bookings.
        getCatalogRequest.setPassengerETicketInfoList(pageData.isAgency() ? pageData.getPassengerETicketInfoList() : null);
        getCatalogRequest.setSourceType(pageData.isAward() ? SourceType.AWARD_TICKET.name() : PaymentUtil.getSourceTypeByFlow(getFlowStarterModule()));
        getCatalogRequest.setExtraSeatSelected(pageData.isExtraSeatSelected());
        getCatalogRequest.setPromoCode(promoCode);

        // In a reissue that divides the PNR, the new PNR and surname identify the reservation
        // instead of the current ones.
        if (pageData instanceof PageDataReissue && ((PageDataReissue) pageData).isPnrDivideFlow()) {
            getCatalogRequest.setReservationIdentifier(new ReservationIdentifier(((PageDataReissue) pageData).getNewPnrInfo().getPnr(), ((PageDataReissue) pageData).getNewPnrInfo().getSurname()));
        } else {
            getCatalogRequest.setReservationIdentifier(new ReservationIdentifier(pageData.getPnr(), pageData.getLastName()));
        }

        enqueue(getCatalogRequest);
    }

    /**
     * Remembers the tap, closes any open detail sheet and requests seat-sell info, which
     * onResponse(GetSeatSellResponse) receives. Pay-and-fly flows always send BOOKING as the
     * module type; other flows send their own.
     */
    public void onClickChangeSeat(SeatChangeClickEvent seatChangeClickEvent) {
        this.seatChangeClickEvent = seatChangeClickEvent;

        dismissAncillaryDetailDialog();

        List passengerETicketInfoList = pageData.isAgency() ? pageData.getPassengerETicketInfoList() : null;

        enqueue(isPayAndFlyFlow() ? SeatUtil.INSTANCE.createGetSeatSellInfoRequest(pageData.getPnr(), pageData.getLastName(), true, getSourceType().name(), ModuleType.BOOKING.name(), pageData.getUserPromoCode(), passengerETicketInfoList)
                : SeatUtil.INSTANCE.createGetSeatSellInfoRequest(pageData.getPnr(), pageData.getLastName(), true, getSourceType().name(), getModuleType().name(), pageData.getUserPromoCode(), passengerETicketInfoList));
    }


    /**
     * EventBus handler for an entered promo code. The box is set passive first. Only an active
     * model with text triggers the catalog request and marks the code active; the catalog response
     * then reruns setPromoCodeView, which shows the box active.
     */
    @Subscribe
    public void onEventReceived(PromoCodeModel promoCodeModel) {
        if (llPromoCode != null) {
            llPromoCode.setPassive();
        }

        if (promoCodeModel.isPromoCodeActive() && promoCodeModel.getPromoCodeText() != null) {
            sendGetCatalogRequestWithPromoCode(promoCodeModel.getPromoCodeText());
            pageData.setUserPromoCode(promoCodeModel.getPromoCodeText());
            pageData.setPromoCodeActive(true);
        }
    }

    /**
     * Remembers which option to edit and closes the sheet. It opens baggage directly when options
     * are cached; otherwise it requests them, and onResponse(GetExtraBaggageAdditionalResponse)
     * opens the screen with the same option id.
     */
    public void onClickEditBaggage(BaggageEditClickEvent baggageEditClickEvent) {
        optionIdForSingleBaggageSelection = baggageEditClickEvent.getOptionId();

        dismissAncillaryDetailDialog();

        if (optionListForBaggage == null) {
            enqueue(ExtraBaggageUtil.createBaggageAdditionalRequest(pageData.getPnr(), pageData.getLastName(), getFlowStarterModule(), pageData.getUserPromoCode(), pageData.isAgency() ? pageData.getPassengerETicketInfoList() : null));
        } else {
            goToExtraBaggage();
        }
    }

    /**
     * Dispatches all card taps. Before acting on the type, it always clears the
     * opted-out-of-everything flag and sends GA4Util's select-item event.
     */
    public void onAdditionalServicesSelected(AdditionalServicesSelectType selectType) {
        pageData.setOtherAncillariesUnselected(false);
        // Computed up front but used only by the baggage, speq and CIP requests.
        String ancillaryCurrencyCode = AncillaryUtil.getMyTripsAncillaryCurrencyCode(pageData.getCurrencyCode(), pageData.getDefaultCurrencyCode(), getPaymentTransactionType());

        GA4Util.sendSelectItemAdditionalServicesEvent(getContext(), selectType, pageData);

        switch (selectType) {
            case SELECT_SEAT:
                showSeatSelection(false);
                break;
            case DETAILS_SEAT:
                ArrayList<? extends BaseAncillaryViewModel> seatDetailViewModelList = AncillaryUtil.getDetailOfSelectedSeatsForAllTypes(pageData.getSelectedFlightSeats(), true, pageData.getSelectedSeatPackageOffer(), pageData.getSeatPackageOfferFare(), pageData.isAgency(), pageData.getPassengersByPnrType());
                showAncillaryDetailDialog(seatDetailViewModelList, getStrings(R.string.AncillarySeatDetailsTitle), AdditionalServicesSelectType.DETAILS_SEAT, true);
                break;
            case GIVEUP_SEAT:
                if (!CollectionUtil.isNullOrEmpty(pageData.getSelectedFlightSeats())) {
                    // Runs only when seats are selected. With any PetcAvih selection the WITH_PETC
                    // variant chooses a different warning text; confirming does the same seat drop
                    // in both variants.
                    showCancelAdditionalServicesDialog(!CollectionUtil.isNullOrEmpty(pageData.getSelectedPetcAvihMap()) ? AdditionalServicesSelectType.GIVEUP_SEAT_WITH_PETC : AdditionalServicesSelectType.GIVEUP_SEAT);
                }
                break;
            case SELECT_BAGGAGE:
                // Clears any single-option edit so that the full baggage selection opens.
                optionIdForSingleBaggageSelection = null;
                if (optionListForBaggage == null) {
                    enqueue(ExtraBaggageUtil.createBaggageAdditionalRequest(pageData.getPnr(), pageData.getLastName(), getFlowStarterModule(), pageData.getUserPromoCode(), ancillaryCurrencyCode, pageData.isAgency() ? pageData.getPassengerETicketInfoList() : null));
                } else {
                    goToExtraBaggage();
                }
                break;
            case DETAILS_BAGGAGE:
                showAncillaryDetailDialog(pageData.getBaggageDetailViewModels(), getStrings(R.string.AncillaryBaggageDetailsTitle), AdditionalServicesSelectType.DETAILS_BAGGAGE, true);
                break;
            case GIVEUP_BAGGAGE:
                optionIdForSingleBaggageSelection = null;
                if (pageData.getBaggageFare() != null) {
                    showCancelAdditionalServicesDialog(selectType);
                }
                break;
            case SELECT_PAIDMEAL:
                goToPaidMealDetails(null);
                break;
            case DETAILS_PAIDMEAL:
                // Builds an edit-mode pager over the cached paid-meal options. Choosing an option
                // calls goToPaidMealDetails with its id, which reopens the paid-meal screen for
                // that option.
                PaidMealSelectionDetailDialogPagerVM paidMealSelectionDetailDialogPagerVM = PaidMealUtil.getPaidMealSelectionDetailDialogPagerVM(optionListForPaidMeal, pageData.getTravelerPassengers(), pageData.getPassengerPaidMealList(), pageData.getSelectedPaidMealMap(), PaidMealLayoutMode.EDIT);
                showFragment(FRPaidMealDetailDialog.Companion.newInstance(paidMealSelectionDetailDialogPagerVM, this::goToPaidMealDetails));
                break;
            case GIVEUP_PAIDMEAL:
                optionIdForSingleMealSelection = null;
                if (pageData.getPaidMealFare() != null) {
                    showCancelAdditionalServicesDialog(selectType);
                }
                break;
            case SELECT_INSURANCE:
                showInsuranceDetail();
                break;
            case DETAILS_INSURANCE:
                showBSInsuranceDetail();
                break;
            // Insurance is dropped locally without a dialog. The second-chance state is reset, so
            // the Continue gate can apply again.
            case GIVEUP_INSURANCE:
                xCoverSecondChanceChecked = false;
                pageData.setInsuranceXCoverAccepted(false);
                pageData.setInsuranceSelected(false);
                refreshServicesAdapter(true);
                break;
            // Forces the next baggage tap to fetch options again.
            case CLEAR_OPTIONLIST_FOR_BAGGAGE:
                optionListForBaggage = null;
                break;
            case SELECT_BAEVISA:
                GA4Util.sendEVisaButtonClickEvent(getContext(), pageData, "additional services listing");
                goToBaeVisa();
                break;
            case GIVEUP_BAEVISA:
                if (pageData.isBaeVisaSelected()) {
                    showCancelAdditionalServicesDialog(selectType);
                }
                break;
            case SELECT_PACKAGEOFFERS:
                showPackageOffers();
                break;
            case DETAILS_PACKAGEOFFERS:
                // The detail sheet opens only when a package offer has a fare; the formatted
                // amount is shown as the sheet's price text.
                if (pageData.getPackageOfferFare() != null) {
                    String spinningPrice = PriceUtil.getSpannableAmount(pageData.getPackageOfferFare()).toString();
                    showAncillaryDetailDialog(pageData.getPackageOffersDetailViewModels(), getStrings(R.string.PackageOffers), true, selectType, spinningPrice);
                }
                break;
            case GIVEUP_PACKAGEOFFERS:
                if (pageData.getPackageOfferFare() != null) {
                    showCancelAdditionalServicesDialog(selectType);
                }
                break;
            // Always fetches speq options; onResponse(GetSpeqAdditionalResponse) opens the screen.
            case SELECT_SPEQ:
                enqueue(SpeqUtil.createSpeqAdditionalRequest(pageData.getPnr(), pageData.getLastName(), getFlowStarterModule(),
                        pageData.getUserPromoCode(), ancillaryCurrencyCode, pageData.isAgency() ? pageData.getPassengerETicketInfoList() : null));
                break;
            case DETAILS_SPEQ:
                showAncillaryDetailDialog(pageData.getSpeqDetailViewModels(), getStrings(R.string.AncillarySpeqDetailsTitle), AdditionalServicesSelectType.DETAILS_SPEQ, true);
                break;
            case GIVEUP_SPEQ:
                // The cached speq options are dropped before the dialog, so cancelling it still
                // leaves them cleared.
                optionListForSpeq = null;
                if (pageData.getSpeqFare() != null) {
                    showCancelAdditionalServicesDialog(selectType);
                }
                break;
            case SELECT_CIPLOUNGE:
                enqueue(CipUtil.Companion.createCipRequest(pageData.getPnr(), pageData.getLastName(), getFlowStarterModule(), pageData.getUserPromoCode(), ancillaryCurrencyCode, pageData.isAgency() ? pageData.getPassengerETicketInfoList() : null));
                break;
            case DETAILS_CIPLOUNGE:
                // The button type is SELECT_CIPLOUNGE, so the sheet's action requests CIP options
                // again through the private overload's listener.
                showAncillaryDetailDialog(pageData.getCipDetailViewModels(), getStrings(R.string.CIPLounge), AdditionalServicesSelectType.SELECT_CIPLOUNGE, true);
                break;
            case GIVEUP_CIPLOUNGE:
                if (pageData.hasPaymentForCip()) {
                    showCancelAdditionalServicesDialog(selectType);
                }
                break;
            case SELECT_PETC_AVIH:
                enqueue(PetcAvihUtil.Companion.createGetPetcAvihRequest(pageData.getPnr(), pageData.getLastName(), getFlowStarterModule(), pageData.isAgency() ? pageData.getPassengerETicketInfoList() : null));
                break;
            case DETAILS_PETC_AVIH:
                // The sheet shows the PetcAvih fare as a total, and its action reopens the
                // PetcAvih screen.
                String priceText = PriceUtil.getSpannableAmount(pageData.getPetcAvihFare()).toString();
                ArrayList<? extends BaseAncillaryViewModel> petcAvihViewModelList = AncillaryUtil.getPetcAvihInfoViewModels(pageData.getOptionListForPetcAvih(), getPassengers(), pageData.getSelectedPetcAvihMap());
                showAncillaryDetailDialog(petcAvihViewModelList, getStrings(R.string.AncillaryPetcAvihDetailsTitle), true, AdditionalServicesSelectType.DETAILS_PETC_AVIH, Strings.getString(R.string.Total), priceText);
                break;
            case GIVEUP_PETC_AVIH:
                if (pageData.hasPaymentForPetcAvih()) {
                    // The plain GIVEUP_PETC_AVIH text is used only when both selected flights and
                    // selected flight seats are empty; otherwise the WITH_SEAT text is used. Both
                    // variants send the same delete request when confirmed.
                    showCancelAdditionalServicesDialog(CollectionUtil.isNullOrEmpty(pageData.getSelectedFlights()) && CollectionUtil.isNullOrEmpty(pageData.getSelectedFlightSeats()) ? AdditionalServicesSelectType.GIVEUP_PETC_AVIH : AdditionalServicesSelectType.GIVEUP_PETC_AVIH_WITH_SEAT);
                }
                break;
        }
    }

    /**
     * Every checkbox event overwrites the flag, so it is true only when this event is a checked
     * SECOND_CHANGE_INSURANCE; any other event, checked or not, sets it false.
     */
    public void onAdditionalServicesChecked(AdditionalServicesSelectType selectType, boolean isChecked) {
        xCoverSecondChanceChecked = (selectType.equals(AdditionalServicesSelectType.SECOND_CHANGE_INSURANCE) && isChecked);
    }

    /**
     * Opens the seat map for one segment and passenger in UPDATE_SEAT mode under
     * ACTIVITY_CODE_CHANGE_SEAT, so setChangeSeatData merges the result into the existing seats.
     */
    private void showSeatMapForChange(ArrayList<THYOriginDestinationOption> flightSeatsList, String segmentRph, int passengerIndex) {
        startActivityForResult(
                ACSeat.Companion.newIntentForSeatMap(getContext(),
                        pageData.getPnr(),
                        pageData.getLastName(),
                        pageData.isTicketed(),
                        segmentRph,
                        pageData.getContactPassenger(),
                        pageData.getTravelerPassengers(),
                        pageData.getPassengerTypes(),
                        flightSeatsList,
                        pageData.isDomesticFlight(),
                        getSourceType(),
                        FlowType.UPDATE_SEAT,
                        getCurrencyByFlow(),
                        passengerIndex,
                        getFlowStarterModule(),
                        null,
                        false,
                        pageData.getTripType(),
                        pageData.getAncillaryPriceBreakDownPopUpText()),
                ACTIVITY_CODE_CHANGE_SEAT);
    }

    /**
     * Banner-started flows always use the BANNER source type; other flows use getSourceType, which
     * is IN_FLOW unless a subclass overrides it.
     */
    public void showSeatSelection(boolean isDetail) {
        if (getFlowStarterModule() == FlowStarterModule.BANNER) {
            openSeatSelection(isDetail, SourceType.BANNER);
        } else {
            openSeatSelection(isDetail, getSourceType());
        }
    }

    /**
     * Started with request code 1, so result 11 goes to setSeatData. The seat card's current offer
     * item is passed along.
     */
    private void openSeatSelection(boolean isDetails, SourceType sourceType) {
        startActivityForResult(
                ACSeat.Companion.newIntentForAncillaryHub(
                        getBaseActivity(),
                        pageData,
                        isDetails,
                        sourceType,
                        getFlowStarterModule(),
                        getPaymentTransactionType(),
                        getAdditionalServiceOffer(CatalogType.SEAT)
                ),
                1
        );
    }

    /**
     * Builds the insurance sheet from the catalog's insurance detail: a fare from its total price
     * and currency, three coverage labels and a description.
     */
    private void showBSInsuranceDetail() {
        XCoverInsuranceInfo xCoverInsuranceInfo = pageData.getAncillary().getxCoverInsuranceDetailInfo();

        THYFare thyFare = PriceUtil.getFareForValues(xCoverInsuranceInfo.getTotalPrice(), xCoverInsuranceInfo.getCurrency());
        String insuranceDetailsTitle = getStrings(R.string.InsuranceDesc);
        String insuranceDetailsDescription = getStrings(R.string.MerchInsuranceTotalPriceAND);
        String[] values = new String[]{
                getStrings(R.string.InsuranceBaggageLoss),
                getStrings(R.string.InsuranceMedicalAssistance),
                getStrings(R.string.InsuranceVisaFee)
        };
        ArrayList<? extends BaseAncillaryViewModel> insuranceDetailViewModelList = AncillaryUtil.getViewModelsForInsurance(pageData.getOptionList(), thyFare, values, insuranceDetailsDescription);

        // This sheet is not stored in bsAncillaryDetail, so dismissAncillaryDetailDialog does not
        // close it.
        new BSAncillaryDetailNew(requireContext(), insuranceDetailViewModelList, insuranceDetailsTitle).show();
    }

    /**
     * Shows the insurance details fragment for the catalog's insurance info; the give-up path is
     * handled separately in GIVEUP_INSURANCE.
     */
    private void showInsuranceDetail() {
        THYQueryAncillary thyQueryAncillary = pageData.getAncillary();
        showFragment(FRInsuranceXCoverDetails.Companion.newInstance(thyQueryAncillary.getxCoverInsuranceDetailInfo()));
    }

    /**
     * Records which option to show (null for all) and requests paid-meal info only when no options
     * are cached; otherwise it opens the screen right away.
     */
    public void goToPaidMealDetails(String optionId) {
        optionIdForSingleMealSelection = optionId;

        if (optionListForPaidMeal == null) {
            enqueue(PaidMealUtil.createPaidMealInfoRequest(pageData.getPnr(), pageData.getLastName(), getFlowStarterModule()));
        } else {
            goToPaidMeal();
        }
    }

    /**
     * Starts the baggage screen with request code 1 (result 12). An empty flow info key is logged
     * as a non-fatal exception, but the screen still opens with that key.
     */
    private void goToExtraBaggage() {
        String flowInfoKey = FlowInfoManager.createFlowInfoKeyForValues(getFlowStarterModule(), getAncillariesUserSelected());

        if (StringsUtil.isEmpty(flowInfoKey)) {
            // Uses a fixed label in the log when getSourceType returns null, so name() is never
            // called on null.
            String sourceTypeString = getSourceType() != null ? getSourceType().name() : "ErrorSourceType";
            RemoteLogger.logToCrashlyticsAsException("FlowException - Method:goToExtraBaggage ClassName:" + this.getClass().getSimpleName() +
                    " isAgency:" + pageData.isAgency() + " sourceType:" + sourceTypeString + " paymentTransactionType:" + getPaymentTransactionType().name());
        }

        startActivityForResult(
                ACExtraBaggage.Companion.newIntentWithOptionals(requireContext(),
                        pageData.getFlightItems(),
                        pageData.getDepartureInformation(),
                        pageData.getReturnInformation(),
                        optionListForBaggage,
                        getPassengers(),
                        pageData.getPassengerBaggageList(),
                        pageData.getExtraBaggageFareMap(),
                        pageData.getLastName(),
                        pageData.getPnr(),
                        pageData.getToken(),
                        pageData.getContactPassenger(),
                        pageData.isAgency(),
                        getSourceType(),
                        flowInfoKey,
                        optionIdForSingleBaggageSelection,
                        getPaymentTransactionType(),
                        pageData.getPassengerFares(),
                        pageData.getTax(),
                        pageData.getGrandTotal(),
                        pageData.getGrandMile(),
                        pageData.getSeatFare(),
                        pageData.getPaidMealFare(),
                        pageData.getSpeqFare(),
                        pageData.getCipFare(),
                        pageData.getSelectedFlightSeats(),
                        false,
                        pageData.getPassengerTypes(),
                        pageData.getUserPromoCode(),
                        pageData.getSelectedPackageOffer(),
                        pageData.getSelectedSeatPackageOffer(),
                        pageData.getSeatPackageOfferFare(),
                        pageData.getExtraBaggageBundleOffer(),
                        pageData.getSelectedExtraBaggageOffer(),
                        pageData.getSelectedExtraBaggageMap(),
                        pageData.getPetcAvihFare(),
                        getAdditionalServiceOffer(CatalogType.XBAG),
                        defaultCurrencyCode,
                        pageData.getBaggageParameters(),
                        pageData.getTripType(),
                        pageData.getAncillaryPriceBreakDownPopUpText()),
                1);
    }

    /**
     * Starts the paid-meal screen with request code 1 (result 13), passing the cached options and
     * the single option id, if one is set.
     */
    private void goToPaidMeal() {
        String flowInfoKey = FlowInfoManager.createFlowInfoKeyForValues(getFlowStarterModule(), getAncillariesUserSelected());

        startActivityForResult(
                ACPaidMeal.Companion.newIntent(getContext(),
                        pageData.getFlightItems(),
                        pageData.getDepartureInformation(),
                        pageData.getReturnInformation(),
                        optionListForPaidMeal,
                        getPassengers(),
                        pageData.getPassengerPaidMealList(),
                        pageData.getPassengerPaidMealCatalogList(),
                        pageData.getSelectedPaidMealMap(),
                        pageData.getLastName(),
                        pageData.getPnr(),
                        pageData.getToken(),
                        pageData.getContactPassenger(),
                        pageData.isAgency(),
                        getSourceType(),
                        flowInfoKey,
                        optionIdForSingleMealSelection,
                        getPaymentTransactionType(),
                        pageData.getPassengerFares(),
                        pageData.getTax(),
                        pageData.getGrandTotal(),
                        pageData.getSeatFare(),
                        pageData.getBaggageFare(),
                        pageData.getSelectedFlightSeats(),
                        pageData.getPassengerTypes(),
                        pageData.getSelectedPackageOffer(),
                        pageData.getPetcAvihFare(),
                        pageData.getSpeqFare(),
                        pageData.getCipFare(),
                        pageData.getTripType(),
                        pageData.getAncillaryPriceBreakDownPopUpText()),
                1);
    }

    /**
     * Collects every BUNDLE offer of PACKAGE type from the catalog and opens the package-offer
     * screen with request code 1 (result 16).
     */
    private void showPackageOffers() {
        // Check-in flows use the mixed package option list instead of the regular option list.
        ArrayList<THYOriginDestinationOption> thyOriginDestinationOptions = isCheckInFlow() ? pageData.getMixPackageOptionList() : pageData.getOptionList();
        ArrayList<OfferItem> packageOfferItems = new ArrayList<>();
        for (OfferItem offerItem : pageData.getAncillary().getAllAncillariesOffer().getOfferItemList()) {
            if (AdditionalServicesOfferType.valueOf(offerItem.getOfferType()) == AdditionalServicesOfferType.BUNDLE && offerItem.getCatalogType().equals(CatalogType.PACKAGE.getCatalogType())) {
                packageOfferItems.add(offerItem);
            }
        }
        String flowInfoKey = FlowInfoManager.createFlowInfoKeyForValues(getFlowStarterModule(), getAncillariesUserSelected());

        startActivityForResult(
                ACPackageOffers.Companion.newIntent(
                        getContext(),
                        pageData.getFlightItems(),
                        pageData.getDepartureInformation(),
                        pageData.getReturnInformation(),
                        flowInfoKey,
                        thyOriginDestinationOptions,
                        getPassengers(),
                        pageData.getPassengerPaidMealList(),
                        pageData.getCipLoungeCatalogFareList(),
                        pageData.getLastName(),
                        pageData.getPnr(),
                        pageData.getToken(),
                        pageData.getContactPassenger(),
                        pageData.isAgency(),
                        pageData.isAward(),
                        pageData.isTaxWithMiles(),
                        getSourceType(),
                        optionIdForSingleMealSelection,
                        getPaymentTransactionType(),
                        pageData.getPassengerFares(),
                        pageData.getTax(),
                        pageData.getGrandTotal(),
                        pageData.getGrandMile(),
                        pageData.getSeatFare(),
                        pageData.getBaggageFare(),
                        pageData.getSpeqFare(),
                        pageData.getSelectedFlightSeats(),
                        pageData.getPassengerTypes(),
                        packageOfferItems,
                        pageData.getSelectedPackageOffer(),
                        pageData.getSelectedCipOffer(),
                        pageData.getSelectedCipList(),
                        pageData.getSeatPackageOfferFare(),
                        pageData.getSelectedSeatPackageOffer(),
                        pageData.getPetcAvihFare(),
                        pageData.getTripType()),
                1);
    }

    /**
     * When BaeVisa is already selected the detail dialog opens; otherwise the info dialog opens.
     */
    private void goToBaeVisa() {
        if (pageData.isBaeVisaSelected()) {
            showFragment(FRBaeVisaDetailDialog.newInstance());
        } else {
            showFragment(FRBaeVisaInfoDialog.Companion.newInstance());
        }
    }

    /**
     * Starts the CIP screen with request code 1 (result 15), using the options cached by the last
     * GetCipResponse.
     */
    private void goToCip() {
        String flowInfoKey = FlowInfoManager.createFlowInfoKeyForValues(getFlowStarterModule(), getAncillariesUserSelected());
        startActivityForResult(
                ACCip.Companion.newIntent(getContext(),
                        pageData.getFlightItems(),
                        pageData.getDepartureInformation(),
                        pageData.getReturnInformation(),
                        optionListForCip,
                        getPassengers(),
                        pageData.getCipLoungeCatalogFareList(),
                        pageData.getCipLoungeMerchPackagesOffer(),
                        pageData.getLastName(),
                        pageData.getPnr(),
                        pageData.getToken(),
                        pageData.getContactPassenger(),
                        pageData.isAgency(),
                        getSourceType(),
                        flowInfoKey,
                        optionIdForSingleBaggageSelection,
                        getPaymentTransactionType(),
                        pageData.getPassengerFares(),
                        pageData.getTax(),
                        pageData.getGrandTotal(),
                        pageData.getGrandMile(),
                        pageData.getSeatFare(),
                        pageData.getPaidMealFare(),
                        pageData.getSpeqFare(),
                        pageData.getBaggageFare(),
                        pageData.getSelectedFlightSeats(),
                        false,
                        pageData.getPassengerTypes(),
                        pageData.getUserPromoCode(),
                        pageData.getSelectedPackageOffer(),
                        pageData.getSelectedSeatPackageOffer(),
                        pageData.getSeatPackageOfferFare(),
                        pageData.getSelectedCipOffer(),
                        pageData.getSelectedCipMap(),
                        pageData.isAward(),
                        pageData.getPetcAvihFare(),
                        pageData.getDefaultCurrencyCode(),
                        pageData.getTripType(),
                        pageData.getAncillaryPriceBreakDownPopUpText()),
                1);
    }

    /**
     * Starts the speq screen with request code 1 (result 14) and passes through the edit flag set
     * by the detail sheet.
     */
    private void goToSpeq() {
        String flowInfoKey = FlowInfoManager.createFlowInfoKeyForValues(getFlowStarterModule(), getAncillariesUserSelected());
        startActivityForResult(
                ACSportEquipment.Companion.newIntent(getContext(),
                        pageData.getFlightItems(),
                        pageData.getDepartureInformation(),
                        pageData.getReturnInformation(),
                        optionListForSpeq,
                        pageData.getSpeqBundleOffer(),
                        getPassengers(),
                        pageData.getPassengerPaidMealList(),
                        pageData.getSpeqFareMap(),
                        pageData.getSelectedSpeqMap(),
                        pageData.getSelectedSpeqOffer(),
                        pageData.getLastName(),
                        pageData.getPnr(),
                        pageData.getToken(),
                        pageData.getContactPassenger(),
                        pageData.isAgency(),
                        pageData.isDomesticFlight(),
                        getSourceType(),
                        flowInfoKey,
                        getPaymentTransactionType(),
                        pageData.getPassengerFares(),
                        pageData.getTax(),
                        pageData.getGrandTotal(),
                        pageData.getGrandMile(),
                        pageData.getSeatFare(),
                        pageData.getBaggageFare(),
                        pageData.getCipFare(),
                        pageData.getSelectedFlightSeats(),
                        pageData.getPassengerTypes(),
                        pageData.getSelectedPackageOffer(),
                        pageData.getSeatPackageOfferFare(),
                        pageData.getSelectedSeatPackageOffer(),
                        pageData.getPetcAvihFare(),
                        pageData.getPaidMealFare(),
                        defaultCurrencyCode,
                        pageData.isAward(),
                        pageData.isTaxWithMiles(),
                        pageData.getTripType(),
                        pageData.isFromEditSelection(),
                        pageData.getAncillaryPriceBreakDownPopUpText()),
                1);
    }

    /**
     * Starts the PetcAvih screen with request code 1 (result 17). It also receives the seat
     * selection and seat requests, and its result carries seat data that setPetcAvihData writes
     * back.
     */
    private void goToPetcAvih() {
        String flowInfoKey = FlowInfoManager.createFlowInfoKeyForValues(getFlowStarterModule(), getAncillariesUserSelected());
        startActivityForResult(
                ACPetcAvih.newIntent(getContext(),
                        pageData.getFlightItems(),
                        pageData.getDepartureInformation(),
                        pageData.getReturnInformation(),
                        pageData.getOptionListForPetcAvih(),
                        getPassengers(),
                        pageData.getLastName(),
                        pageData.getPnr(),
                        pageData.getToken(),
                        pageData.getContactPassenger(),
                        pageData.isAgency(),
                        getSourceType(),
                        flowInfoKey,
                        getPaymentTransactionType(),
                        pageData.getPassengerFares(),
                        pageData.getTax(),
                        pageData.getGrandTotal(),
                        pageData.getGrandMile(),
                        pageData.getSeatFare(),
                        pageData.getBaggageFare(),
                        pageData.getCipFare(),
                        pageData.getSpeqFare(),
                        pageData.getPaidMealFare(),
                        pageData.getSelectedFlightSeats(),
                        pageData.getPassengerTypes(),
                        pageData.getSeatPackageOfferFare(),
                        pageData.getSelectedSeatPackageOffer(),
                        pageData.getSelectedPackageOffer(),
                        pageData.getPetcAvihCatalogList(),
                        pageData.getSelectedPetcAvihMap(),
                        pageData.getPassengerPetcAvihList(),
                        pageData.getAllInformation(),
                        pageData.getSeatRequestList(),
                        pageData.getDefaultCurrencyCode(),
                        petcAvihOptionInfo,
                        pageData.getTripType(),
                        pageData.getAncillaryPriceBreakDownPopUpText(),
                        pageData.isAward()),
                1);
    }

    /**
     * No-op hook. refreshServiceListAfterCancellation calls it last, after the prices are updated.
     */
    public void updateContinueButtonState() {
    }

    /**
     * Sends the shipping-info analytics event and stores Utils.deepClone of the selected seats as
     * allSelectedFlightSeats. Multicity or stopover trips then open the multicity summary; other
     * trips open FRSummary under this screen's tag.
     */
    public void showSummary() {
        GA4Util.sendAddShippingInfoEvent(getContext(), pageData);

        if (pageData.getTripType() == TripType.MULTICITY || pageData.getStopOverNumberOfDays() != null) {
            pageData.setAllSelectedFlightSeats(Utils.deepClone(pageData.getSelectedFlightSeats()));
            showFragment(FRSummaryMultiCity.newInstance(getPaymentTransactionType(), getFlowStarterModule(), getAncillariesUserSelected()));
        } else {
            pageData.setAllSelectedFlightSeats(Utils.deepClone(pageData.getSelectedFlightSeats()));
            showFragment(FRSummary.newInstance(getPaymentTransactionType(), getFlowStarterModule(), getAncillariesUserSelected()), KEY_FRAGMENT_TAG_ADDITIONAL_SERVICES);
        }
    }

    /**
     * Merges changed seats into the current selection. With no current selection, the changed list
     * is adopted whole. Otherwise each changed flight is matched by its first segment's flight
     * code and departure date. For example, a change for a flight absent from the selection is
     * dropped, while a matched flight has its passengers updated in place.
     */
    private void updateSelectedFlightSeats(ArrayList<THYOriginDestinationOption> changedFlightSeats) {
        if (CollectionUtil.isNullOrEmpty(changedFlightSeats)) return;

        ArrayList<THYOriginDestinationOption> selectedFlightSeats = pageData.getSelectedFlightSeats();

        if (CollectionUtil.isNullOrEmpty(selectedFlightSeats)) {
            pageData.setSelectedFlightSeats(changedFlightSeats);
            return;
        }

        for (THYOriginDestinationOption changedFlightSeat : changedFlightSeats) {
            // A negative index means no match, and that changed flight is skipped.
            int selectedFlightIndex = FlightUtil.findFlightIndexByNumberAndDepartureDate(selectedFlightSeats, FlightUtil.getFlightCodeForFirstSegment(changedFlightSeat), FlightUtil.getDepartureDate(changedFlightSeat));

            if (selectedFlightIndex >= 0) {
                updatePassengerSeatsOnFlight(selectedFlightSeats.get(selectedFlightIndex), changedFlightSeat);
            }
        }
    }

    /**
     * Copies each changed passenger's identifier onto the selected passenger with the same index;
     * changed passengers with no match are ignored.
     */
    private void updatePassengerSeatsOnFlight(THYOriginDestinationOption selectedFlightSeat, THYOriginDestinationOption changedFlightSeat) {
        if (CollectionUtil.isNullOrEmpty(changedFlightSeat.getAirTravellerList())) return;

        // A flight whose selected traveller list is empty takes the changed list whole.
        if (CollectionUtil.isNullOrEmpty(selectedFlightSeat.getAirTravellerList())) {
            selectedFlightSeat.setAirTravellerList(changedFlightSeat.getAirTravellerList());
            return;
        }

        for (THYTravelerPassenger changedTravelerPassenger : changedFlightSeat.getAirTravellerList()) {
            THYTravelerPassenger selectedTravelerPassenger = PassengerUtil.getTravelerPassengerByIndex(selectedFlightSeat.getAirTravellerList(), changedTravelerPassenger.getIndex());

            if (selectedTravelerPassenger != null) {
                selectedTravelerPassenger.setIdentifier(changedTravelerPassenger.getIdentifier());
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_additional_services_new;
    }

    /**
     * Defaults to IN_FLOW; subclasses can override it. It is used in requests, activity intents
     * and seat selection.
     */
    public SourceType getSourceType() {
        return SourceType.IN_FLOW;
    }

    @Override
    public boolean isBindingEnable() {
        return true;
    }

    /**
     * In booking flows, first passes a deep clone of the traveler passengers to
     * PassengerUtil.setCreateProfileResponseRph. Returns a new ArrayList of the PNR-type
     * passengers, so callers can add or remove entries without changing pageData's list.
     */
    public ArrayList<THYTravelerPassenger> getPassengers() {
        if (isBookingFlow()) {
            PassengerUtil.setCreateProfileResponseRph(Utils.deepClone(pageData.getTravelerPassengers()));
        }
        return new ArrayList<>(pageData.getPassengersByPnrType());
    }

    /**
     * Confirmation for giving up a chosen ancillary; each type picks its warning text. Cancelling
     * sets the card's checkbox back on and redraws without rebuilding. Confirming clears the
     * selection, or asks the server to drop it, and then rebuilds the cards from pageData.
     */
    public void showCancelAdditionalServicesDialog(AdditionalServicesSelectType additionalServiceType) {
        DGWarning dgWarning = new DGWarning(getContext());
        dgWarning.setTitle(getStrings(R.string.Warning));

        switch (additionalServiceType) {
            case GIVEUP_BAGGAGE:
                dgWarning.setContentText(getStrings(R.string.CancelBaggageSelectionWarning));
                break;
            // Insurance sets no warning text here; the GIVEUP_INSURANCE tap itself clears
            // insurance without this dialog.
            case GIVEUP_INSURANCE:
                break;
            case GIVEUP_SEAT:
                dgWarning.setContentText(getStrings(R.string.CancelSeatSelectionWarning));
                break;
            case GIVEUP_PAIDMEAL:
                dgWarning.setContentText(getStrings(R.string.CancelPaidMealSelectionWarning));
                break;
            case GIVEUP_BAEVISA:
                dgWarning.setContentText(getStrings(R.string.BaeVisaCancelSelectionWarning));
                break;
            case GIVEUP_PACKAGEOFFERS:
                dgWarning.setContentText(getStrings(R.string.CancelPackageOfferSelectionWarning));
                break;
            case GIVEUP_SPEQ:
                dgWarning.setContentText(getStrings(R.string.CancelSpeqSelectionWarning));
                break;
            case GIVEUP_CIPLOUNGE:
                dgWarning.setContentText(getStrings(R.string.CancelCIPLoungeSelectionWarning));
                break;
            case GIVEUP_PETC_AVIH:
                dgWarning.setContentText(getStrings(R.string.CancelPetcAvihSelectionWarning));
                break;
            case GIVEUP_SEAT_WITH_PETC:
                dgWarning.setContentText(getStrings(R.string.CancelSeatSelectionWithPetcAvihF2Warning));
                break;
            case GIVEUP_PETC_AVIH_WITH_SEAT:
                dgWarning.setContentText(getStrings(R.string.CancelPetcAvihF2SelectionWithSeatWarning));
                break;
        }

        dgWarning.setPositiveButtonText(getStrings(R.string.Ok));
        dgWarning.setNegativeButtonText(getStrings(R.string.Cancel));
        dgWarning.setOnDialogListener(new DGBase.OnDialogListener() {
            @Override
            public void onNegativeClicked() {
                // The selection is kept, so only the checkbox is restored and the page data stays
                // unchanged.
                switch (additionalServiceType) {
                    case GIVEUP_BAGGAGE:
                        setAdditionalServiceItemCbState(CatalogType.XBAG, true);
                        break;
                    case GIVEUP_SEAT:
                    case GIVEUP_SEAT_WITH_PETC:
                        setAdditionalServiceItemCbState(CatalogType.SEAT, true);
                        break;
                    case GIVEUP_PAIDMEAL:
                        setAdditionalServiceItemCbState(CatalogType.PAIDMEAL, true);
                        break;
                    case GIVEUP_PACKAGEOFFERS:
                        setAdditionalServiceItemCbState(CatalogType.PACKAGE, true);
                        break;
                    case GIVEUP_SPEQ:
                        setAdditionalServiceItemCbState(CatalogType.SPEQ, true);
                        break;
                    case GIVEUP_BAEVISA:
                        setAdditionalServiceItemCbState(CatalogType.BAEVISA, true);
                        break;
                    case GIVEUP_CIPLOUNGE:
                        setAdditionalServiceItemCbState(CatalogType.LNG, true);
                        break;
                    case GIVEUP_PETC_AVIH:
                    case GIVEUP_PETC_AVIH_WITH_SEAT:
                        setAdditionalServiceItemCbState(CatalogType.PETC_AVIH, true);
                        break;
                }

                // false redraws without copying pageData into the cards, so the restored checkbox
                // is not overwritten.
                refreshServicesAdapter(false);
                dgWarning.dismiss();
            }

            @Override
            public void onPositiveClicked() {
                switch (additionalServiceType) {
                    case GIVEUP_BAGGAGE:
                        GA4Util.sendAdditionalServiceRemoveFromCartEvent(getContext(), pageData, CatalogType.XBAG, pageData.getBaggageFare());
                        pageData.clearBaggageInfos();
                        break;
                    case GIVEUP_INSURANCE:
                        break;
                    case GIVEUP_SEAT:
                    case GIVEUP_SEAT_WITH_PETC:
                        // Seats with server-side requests are dropped remotely, and pageData is
                        // cleared only when DropSeatResponse arrives; with nothing to drop, seat
                        // and seat package data are cleared locally at once.
                        ArrayList<ServiceRequestTypeList> dropSeatRequestList = PetcAvihUtil.Companion.createDropSeatRequestList(pageData.getSelectedFlightSeats(),
                                pageData.getSeatRequestList());

                        if (!CollectionUtil.isNullOrEmpty(dropSeatRequestList)) {
                            GA4Util.sendAdditionalServiceRemoveFromCartEvent(getContext(), pageData, CatalogType.SEAT, pageData.getSeatFare());
                            enqueue(SeatUtil.INSTANCE.createDropSeatsRequest(pageData.getLastName(),
                                    pageData.getPnr(),
                                    pageData.isExtraSeatSelected(),
                                    dropSeatRequestList,
                                    DropSeatType.DROP_SEAT));
                        } else {
                            pageData.clearSeatInfos();
                            pageData.clearSeatPackageInfos();
                        }
                        break;
                    case GIVEUP_PAIDMEAL:
                        pageData.clearPaidMealInfos();
                        break;
                    case GIVEUP_BAEVISA:
                        pageData.setBaeVisaSelected(false);
                        break;
                    case GIVEUP_PACKAGEOFFERS:
                        pageData.clearPackageOffersInfos();
                        break;
                    case GIVEUP_SPEQ:
                        GA4Util.sendAdditionalServiceRemoveFromCartEvent(getContext(), pageData, CatalogType.SPEQ, pageData.getSpeqFare());
                        pageData.clearSpeqInfos();
                        break;
                    case GIVEUP_PETC_AVIH:
                    case GIVEUP_PETC_AVIH_WITH_SEAT:
                        // Only sends the delete request and its analytics event; PetcAvih data is
                        // cleared later in onResponse(DeletePetcAvihSsrHubResponse).
                        if (pageData.getSelectedPetcAvihMap() != null) {
                            GA4Util.sendAdditionalServiceRemoveFromCartEvent(getContext(), pageData, CatalogType.PETC_AVIH, pageData.getPetcAvihFare());
                            enqueue(PetcAvihUtil.Companion.createDeleteAllPetcAvihSsrRequest(pageData.getSelectedPetcAvihMap(),
                                    pageData.getPnr(),
                                    pageData.getLastName(),
                                    pageData.isExtraSeatSelected(),
                                    getFlowStarterModule(),
                                    PetcAvihDeleteType.PETC_AVIH_HUB));
                        }
                        break;
                    case GIVEUP_CIPLOUNGE:
                        GA4Util.sendAdditionalServiceRemoveFromCartEvent(getContext(), pageData, CatalogType.LNG, pageData.getCipFare());
                        pageData.clearCipInfos();
                        break;
                }
                // Runs at once for every type, so remote drops cause one refresh now and another
                // when the response clears the data.
                refreshServiceListAfterCancellation();
                dgWarning.dismiss();
            }
        });
        dgWarning.show();
    }

    /**
     * Cards are refreshed first, then totals and price details, then the continue-button hook.
     */
    private void refreshServiceListAfterCancellation() {
        refreshServicesAdapter(true);
        updateTotalPrice(getTotalPrice(), getTotalMilePrice());
        updatePriceDetails();
        updateContinueButtonState();
    }

    /**
     * true copies pageData into every card before redrawing; false only redraws, for checkbox
     * changes made directly on the cards. It needs the adapter that
     * prepareAdditionalServicesOptions creates.
     */
    public void refreshServicesAdapter(boolean refreshPageData) {
        if (refreshPageData) {
            refreshAdditionalServicesOptions();
        }

        additionalServicesAdapter.notifyDataSetChanged();
    }

    /**
     * True when the user has any of the six listed types, which entering a promo code removes.
     * Insurance, paid meal and BaeVisa alone never trigger the warning.
     */
    public boolean checkAncillariesItemToDelete() {
        for (AncillaryType ancillaryType : getAncillariesUserSelected()) {
            if (ancillaryType == AncillaryType.SEAT || ancillaryType == AncillaryType.BAGGAGE
                    || ancillaryType == AncillaryType.PACKAGE_OFFER || ancillaryType == AncillaryType.LOUNGE || ancillaryType == AncillaryType.SPEQ || ancillaryType == AncillaryType.PETC_AVIH) {
                return true;
            }
        }

        return false;
    }

    /**
     * Handles the opt-out of all other ancillaries. It sets the flag, shows disable overlays,
     * unchecks all nine card types, clears the ancillary data, updates prices and rebuilds.
     * refreshReservationAdditionalService lifts the overlays again when reservation is unselected.
     */
    @Override
    public void unselectOtherAncillaries() {
        CatalogType[] catalogTypes = new CatalogType[]{CatalogType.SEAT, CatalogType.INSURANCE, CatalogType.XBAG,
                CatalogType.PAIDMEAL, CatalogType.PACKAGE, CatalogType.SPEQ, CatalogType.LNG, CatalogType.BAEVISA, CatalogType.PETC_AVIH};
        pageData.setOtherAncillariesUnselected(true);
        setAdditionalServiceItemsDisableStates(catalogTypes, true);
        setAdditionalServiceItemsCbStates(catalogTypes, false);
        pageData.clearAncillary();
        updateTotalPrice(getTotalPrice(), getTotalMilePrice());
        updatePriceDetails();
        refreshServicesAdapter(true);
    }

    /**
     * Unchecks the six card types dropped for a promo code, clears data through
     * pageData.clearAncillaries, updates prices and rebuilds. The insurance, paid-meal and BaeVisa
     * checkboxes are not touched.
     */
    public void clearSelectedAncillariesForPromoCode() {
        CatalogType[] catalogTypes = new CatalogType[]{CatalogType.SEAT, CatalogType.XBAG, CatalogType.PACKAGE, CatalogType.SPEQ, CatalogType.LNG, CatalogType.PETC_AVIH};
        setAdditionalServiceItemsCbStates(catalogTypes, false);
        clearAncillaries();
        updateTotalPrice(getTotalPrice(), getTotalMilePrice());
        updatePriceDetails();
        refreshServicesAdapter(true);
    }

    /**
     * Result of a DROP_SEAT request. It clears seat and seat package data, refreshes, then deletes
     * any remaining PetcAvih selection with the hub delete type, which continues in
     * onResponse(DeletePetcAvihSsrHubResponse).
     */
    @Subscribe
    public void onResponse(DropSeatResponse dropSeatResponse) {
        pageData.clearSeatInfos();
        pageData.clearSeatPackageInfos();
        refreshServiceListAfterCancellation();

        if (!CollectionUtil.isNullOrEmpty(pageData.getSelectedPetcAvihMap())) {
            enqueue(PetcAvihUtil.Companion.createDeleteAllPetcAvihSsrRequest(pageData.getSelectedPetcAvihMap(),
                    pageData.getPnr(),
                    pageData.getLastName(),
                    pageData.isExtraSeatSelected(),
                    getFlowStarterModule(),
                    PetcAvihDeleteType.PETC_AVIH_HUB));
        }
    }

    /**
     * Promo-code variant of the seat drop. After the same clearing, it either deletes PetcAvih
     * with the promo-code delete type or, with no PetcAvih selected, finishes the chain by
     * clearing the promo-affected ancillaries and calling hasDiscountedPassengerType.
     */
    @Subscribe
    public void onResponse(DropSeatPromoCodeResponse dropSeatPromoCodeResponse) {
        pageData.clearSeatInfos();
        pageData.clearSeatPackageInfos();
        refreshServiceListAfterCancellation();

        if (!CollectionUtil.isNullOrEmpty(pageData.getSelectedPetcAvihMap())) {
            enqueue(PetcAvihUtil.Companion.createDeleteAllPetcAvihSsrRequest(pageData.getSelectedPetcAvihMap(),
                    pageData.getPnr(),
                    pageData.getLastName(),
                    pageData.isExtraSeatSelected(),
                    getFlowStarterModule(),
                    PetcAvihDeleteType.PETC_AVIH_HUB_PROMO_CODE));
        } else {
            clearSelectedAncillariesForPromoCode();
            hasDiscountedPassengerType();
        }
    }

    /**
     * Delegates to pageData.clearAncillaries; unselectOtherAncillaries calls
     * pageData.clearAncillary instead.
     */
    private void clearAncillaries() {
        pageData.clearAncillaries();
    }

    /**
     * Rebuilds the cards when a BaeVisa event reports a selection; a null event or a false flag is
     * ignored.
     */
    @Subscribe
    public void onEventReceived(EventBaeVisaSelected eventBaeVisaSelected) {
        if (eventBaeVisaSelected != null && eventBaeVisaSelected.getBaeVisaSelectedEvent()) {
            refreshServicesAdapter(true);
        }
    }

    /**
     * Resets the edit flag and replays the second-chance animation when the box was checked but
     * the insurance is still not accepted.
     */
    @Override
    public void onResume() {
        super.onResume();
        pageData.setFromEditSelection(false);
        if (xCoverSecondChanceChecked && pageData.getAncillary().isxCoverInsuranceSecondChanceActive() && !pageData.isInsuranceXCoverAccepted()) {
            animateXCoverSecondChanceItem();
        }
    }

    /**
     * Sets up the one-time skip that showPromoCodeDialogIfNotPaused reads.
     */
    @Override
    public void onPause() {
        super.onPause();
        isPausedControlForDialog = false;
    }

    /**
     * binding is nulled before super, so posted and delayed callbacks treat the view as gone.
     */
    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }

    /**
     * Scans every card and keeps overwriting on each match, so the offer of the last card of that
     * type is returned; the result is null when no card matches.
     */
    public OfferItem getAdditionalServiceOffer(CatalogType catalogType) {
        OfferItem offerItem = null;
        for (AdditionalServicesBaseViewModel additionalServicesBaseViewModel : additionalServicesViewModelList) {
            if (additionalServicesBaseViewModel.getCatalogType() == catalogType) {
                offerItem = additionalServicesBaseViewModel.getOfferItem();
            }
        }
        return offerItem;
    }
}
