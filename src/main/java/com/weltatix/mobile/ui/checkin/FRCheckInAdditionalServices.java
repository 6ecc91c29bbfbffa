/*
 * Runs the check-in step where passengers review extra services (baggage, sports equipment,
 * lounge, seat, PETC_AVIH and package or campaign offers) before paying. On continue, a total with
 * an amount leads to one merch-offer pricing request built from the seat and ancillary selections
 * held in the shared pageData. The event-bus response handler writes the repriced fares back into
 * pageData, refreshes the price views and opens payment method selection. With no amount it goes
 * straight to the check-in summary. Back navigation first releases a pending seat purchase with a
 * dismiss-seat request, then pops to seat selection or the previous screen. The baggage, lounge
 * and sports equipment responses narrow the passenger list to check-in passengers before the base
 * class handles them.
 */
package com.weltatix.mobile.ui.checkin;

import android.os.Bundle;

import com.squareup.otto.Subscribe;
import com.weltatix.mobile.R;
import com.weltatix.mobile.application.page.ModuleType;
import com.weltatix.mobile.dialog.DGBase;
import com.weltatix.mobile.network.ErrorModel;
import com.weltatix.mobile.network.requests.DismissSeatAssignmentRequest;
import com.weltatix.mobile.network.requests.GetMerchOfferPricingRequest;
import com.weltatix.mobile.network.requests.model.AlacartePassengerService;
import com.weltatix.mobile.network.requests.model.BundleOfferItem;
import com.weltatix.mobile.network.requests.model.ReservationIdentifier;
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;
import com.weltatix.mobile.network.responses.DismissSeatAssignmentResponse;
import com.weltatix.mobile.network.responses.GetCatalogResponse;
import com.weltatix.mobile.network.responses.GetCipResponse;
import com.weltatix.mobile.network.responses.GetExtraBaggageAdditionalResponse;
import com.weltatix.mobile.network.responses.GetMerchOfferPricingResponse;
import com.weltatix.mobile.network.responses.GetSpeqAdditionalResponse;
import com.weltatix.mobile.network.responses.model.BundleOffer;
import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.network.responses.model.THYFareSummary;
import com.weltatix.mobile.network.responses.model.TotalFare;
import com.weltatix.mobile.ui.booking.util.model.EventBaeVisaSelected;
import com.weltatix.mobile.ui.booking.util.model.PromoCodeModel;
import com.weltatix.mobile.ui.booking.viewmodel.additionalservices.AdditionalServicesBaggageViewModel;
import com.weltatix.mobile.ui.booking.viewmodel.additionalservices.AdditionalServicesCipViewModel;
import com.weltatix.mobile.ui.booking.viewmodel.additionalservices.AdditionalServicesPackageOffersViewModel;
import com.weltatix.mobile.ui.booking.viewmodel.additionalservices.AdditionalServicesSpeqViewModel;
import com.weltatix.mobile.ui.checkin.domestic.FRCheckInSummary;
import com.weltatix.mobile.ui.checkin.domestic.FRDomesticSeatSelection;
import com.weltatix.mobile.ui.checkin.viewmodel.CheckInFlightViewModel;
import com.weltatix.mobile.ui.common.FRBaseAdditionalServices;
import com.weltatix.mobile.ui.common.FRBaseBottomPrice;
import com.weltatix.mobile.ui.common.util.enums.AncillaryType;
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule;
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType;
import com.weltatix.mobile.ui.payment.FRPickPaymentMethod;
import com.weltatix.mobile.ui.petc.PetcAvihUtil;
import com.weltatix.mobile.util.CollectionUtil;
import com.weltatix.mobile.util.DialogUtils;
import com.weltatix.mobile.util.PriceUtil;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.analytics.ga4.GA4Util;
import com.weltatix.mobile.util.ancillary.AncillaryUtil;
import com.weltatix.mobile.util.ancillary.BaggageEditClickEvent;
import com.weltatix.mobile.util.ancillary.OfferType;
import com.weltatix.mobile.util.checkin.CheckInUtil;
import com.weltatix.mobile.util.enums.CatalogType;
import com.weltatix.mobile.util.enums.SourceType;
import com.weltatix.mobile.util.fragment.ToolbarProperties;
import com.weltatix.mobile.util.seat.SeatUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Every cast of pageData to PageDataCheckIn assumes the base class holds a check-in page data
 * object whenever this fragment is shown.
 */
public class FRCheckInAdditionalServices extends FRBaseAdditionalServices {

    /**
     * Read from the arguments in readBundleData. It supplies the passenger and segment index maps
     * and the passenger filter, and it is stored into pageData before pricing.
     */
    private CheckInFlightViewModel viewModel;
    /**
     * Returned to the host through isBackEnable(). It is cleared on back press and set again when
     * the warning dialog is cancelled or any error event arrives.
     */
    private boolean isBackEnable = true;
    /**
     * Rebuilt for each pricing request and holds the merged a la carte services sent. The response
     * handler copies it into pageData, so it must still hold that request's list when the response
     * arrives.
     */
    private List<AlacartePassengerService> alacartePassengerServiceList = new ArrayList<>();
    /**
     * Seat services built from the check-in seat assignments. It is filled only when a seat
     * payment is pending.
     */
    private List<AlacartePassengerService> alacartePassengerServiceListForSeat;
    /**
     * Baggage services built from pageData's passenger baggage list during request preparation.
     */
    private List<AlacartePassengerService> alacartePassengerServiceListForBaggage;

    /**
     * Stores the view model under "bundleTagViewModel" and the insurance flag under
     * "bundleIsVisibleInsurance". It also sets the base arguments so the payment flow treats this
     * as a check-in transaction started from the check-in module.
     */
    public static FRCheckInAdditionalServices newInstance(CheckInFlightViewModel pageDataCheckIn, boolean isVisibleInsurance) {
        Bundle args = new Bundle();
        FRCheckInAdditionalServices fragment = new FRCheckInAdditionalServices();
        args.putSerializable("bundleTagViewModel", pageDataCheckIn);
        args.putBoolean("bundleIsVisibleInsurance", isVisibleInsurance);
        fragment.setArguments(args);
        FRBaseBottomPrice.setBaseArguments(fragment, PaymentTransactionType.CHECK_IN, FlowStarterModule.CHECK_IN, null);
        return fragment;
    }

    @Override
    public ToolbarProperties getToolbarProperties() {
        return super.getToolbarProperties();
    }

    /**
     * The base bundle data is read first. The view model and insurance flag are then taken from
     * the keys set in newInstance, and the flag falls back to true when the key is absent.
     */
    @Override
    public void readBundleData() {
        super.readBundleData();
        if (getArguments() != null) {
            viewModel = (CheckInFlightViewModel) getArguments().getSerializable("bundleTagViewModel");
            isVisibleInsurance = getArguments().getBoolean("bundleIsVisibleInsurance", true);
        }
    }

    @Override
    public void onBackPressed() {
        isBackEnable = false;
        // Back handling is locked here and unlocked when the dialog is cancelled or a request fails. After a
        // confirm or a direct dismissal it stays false while the dismiss request and navigation
        // run.
        if (isCheckInFlow() && !((PageDataCheckIn) pageData).isCheckInCatalogBannerFlow() && pageData.hasPaymentForSeat()) { // If there is a payment for seat, and you are making a check in from check in flow, a warning should be displayed.
            DialogUtils.showMessageDialogWithButtons(getContext(), Strings.getString(R.string.Warning), getStrings(R.string.ReturnSeatSelectionFromAdditionalServices), Strings.getString(R.string.Ok), Strings.getString(R.string.Cancel), new DGBase.OnDialogListener() {
                @Override
                public void onPositiveClicked() {
                    dismissSeats();
                }

                @Override
                public void onNegativeClicked() {
                    isBackEnable = true;
                }
            });
        } else {
            dismissSeats();
        }
    }

    /**
     * The host consults this before handling back, so a second back press while a dismiss request
     * or dialog is pending does nothing here.
     */
    @Override
    public boolean isBackEnable() {
        return isBackEnable;
    }

    @Override
    public void setView() {
        // The options are prepared before the total is computed, so the total and price details
        // reflect the service rows just built. Nothing is drawn while pageData is null.
        if (pageData != null) {
            prepareAdditionalServicesOptions();
            updateTotalPrice(getTotalPrice());
            updatePriceDetails();
        }
    }

    @Override
    public void onContinue() {
        // A zero total skips pricing and payment entirely. For example, a passenger who chose
        // nothing paid sends the completion analytics and opens the summary. The view model is
        // copied into pageData only on the paid path, before the request, so later payment screens
        // can read it.
        if (PriceUtil.hasAmount(getTotalPrice())) {
            ((PageDataCheckIn) pageData).setFlightViewModel(viewModel);
            sendGetMerchOfferPricingRequest();
        } else {
            GA4Util.sendCheckInAsCompletedEvent(getContext(), (PageDataCheckIn) pageData, getLoginUserInfo());
            GA4Util.sendCheckInAddShippingInfoEvent(getContext(), (PageDataCheckIn) pageData);
            showFragment(FRCheckInSummary.newInstanceForNotCheckedIn(viewModel));
        }
    }

    @SuppressWarnings("unchecked")
    private void sendGetMerchOfferPricingRequest() {
        // This map stays empty unless a seat payment exists, and it is passed to the ancillary
        // merge in either case. The service list is reset so services from an earlier request are
        // not sent again.
        HashMap<Integer, Integer> passengerMap = new HashMap<>();
        alacartePassengerServiceList = new ArrayList<>();

        GetMerchOfferPricingRequest getMerchOfferPricingRequest = new GetMerchOfferPricingRequest();
        // The currency comes from the ancillary total without miles, so that fare must be present
        // whenever the total has an amount.
        getMerchOfferPricingRequest.setCurrency(pageData.getAncillaryTotalFareWithoutMile().getCurrencyCode());
        getMerchOfferPricingRequest.setPromoCode(pageData.getUserPromoCode());
        getMerchOfferPricingRequest.setModuleType(ModuleType.CHECK_IN.name());
        getMerchOfferPricingRequest.setSourceType(SourceType.IN_FLOW.name());
        getMerchOfferPricingRequest.setReservationIdentifier(new ReservationIdentifier(pageData.getPnr(), pageData.getLastName()));
        getMerchOfferPricingRequest.setPromoCode(pageData.getUserPromoCode());

        // Seat services are priced only when a seat payment is pending. The reservation index maps
        // translate the view model's passengers and segments into the indexes the seat service
        // builder uses.
        if (pageData.hasPaymentForSeat()) { //seat

            CheckInUtil.Companion companion = CheckInUtil.Companion;
            passengerMap = companion.getReservationIndexesOfPassengers(viewModel);
            HashMap<Integer, Integer> segmentMap = companion.getReservationIndexesOfSegments(viewModel);

            alacartePassengerServiceListForSeat = companion.getAlacartePassengerServiceListForSeat(((PageDataCheckIn) pageData).getCheckInInfo(),
                    ((PageDataCheckIn) pageData).getAssignSeatInfoMap(), ((PageDataCheckIn) pageData).getSeatMapResponseInfo(), passengerMap,
                    ((PageDataCheckIn) pageData).getFlight().getSegments(), pageData.isAgency(), segmentMap);

            alacartePassengerServiceList.addAll(alacartePassengerServiceListForSeat);
        }

        // This call replaces alacartePassengerServiceList with the merged seat and ancillary list.
        // The following line then sets that merged list on the request.
        prepareMerchOfferPricingRequestForAncillaries(getMerchOfferPricingRequest, passengerMap);

        getMerchOfferPricingRequest.setAlacartePassengerServiceList(alacartePassengerServiceList);

        enqueue(getMerchOfferPricingRequest);
    }

    @SuppressWarnings("unchecked")
    private void prepareMerchOfferPricingRequestForAncillaries(GetMerchOfferPricingRequest getMerchOfferPricingRequest, HashMap<Integer, Integer> passengerMap) {
        List<BundleOfferItem> offerItems = new ArrayList<>();
        List<BundleOfferItem> bundleOfferItems = new ArrayList<>();
        List<BundleOfferItem> campaignOfferItems = new ArrayList<>();
        alacartePassengerServiceListForBaggage = AncillaryUtil.getAlacartePassengerServiceForBaggage(pageData.getPassengerBaggageList());
        List<AlacartePassengerService> alacartePassengerServiceListForSpeq = AncillaryUtil.getAlacartePassengerServiceForSpeq(pageData.getSelectedSpeqMap());
        List<AlacartePassengerService> alacartePassengerServiceListForCip = AncillaryUtil.getAlacartePassengerServiceListForCip(pageData.getSelectedCipList());
        List<AlacartePassengerService> alacartePassengerServiceListForPetcAvih = PetcAvihUtil.Companion.getAlaCartePassengerListForPetcAvih(pageData.getSelectedPetcAvihMap());

        alacartePassengerServiceList = AncillaryUtil.mergeAlacartePassengerServiceList(passengerMap, alacartePassengerServiceList,
                alacartePassengerServiceListForBaggage, alacartePassengerServiceListForSpeq, alacartePassengerServiceListForCip, alacartePassengerServiceListForPetcAvih);
        getMerchOfferPricingRequest.setAlacartePassengerServiceList(alacartePassengerServiceList);

        // Each offer is optional and added only when selected. Up to five items can result:
        // lounge, sports equipment, package, seat package and extra baggage.
        if (pageData.getSelectedCipOffer() != null) {
            offerItems.add(new BundleOfferItem(pageData.getSelectedCipOffer()));
        }
        if (pageData.getSelectedSpeqOffer() != null) {
            offerItems.add(new BundleOfferItem(pageData.getSelectedSpeqOffer()));
        }
        if (pageData.getSelectedPackageOffer() != null) {
            offerItems.add(new BundleOfferItem(pageData.getSelectedPackageOffer().getPackageOfferItem()));
        }
        if (pageData.getSelectedSeatPackageOffer() != null) {
            offerItems.add(new BundleOfferItem(pageData.getSelectedSeatPackageOffer()));
        }
        if (pageData.getSelectedExtraBaggageOffer() != null) {
            offerItems.add(new BundleOfferItem(pageData.getSelectedExtraBaggageOffer()));
        }

        // The split compares the offer type string with CAMPAIGN, so getOfferType must not be
        // null. For example, a selected lounge offer typed CAMPAIGN and a package offer of any
        // other type end up one in each list.
        for (BundleOfferItem offerItem : offerItems) {
            if (offerItem.getOfferType().equals(OfferType.CAMPAIGN.name()))
                campaignOfferItems.add(offerItem);
            else
                bundleOfferItems.add(offerItem);
        }

        getMerchOfferPricingRequest.setCampaignOfferItemlist(campaignOfferItems);
        getMerchOfferPricingRequest.setBundleOfferItemList(bundleOfferItems);
    }

    @Subscribe
    @SuppressWarnings("unchecked")
    public void onResponse(GetMerchOfferPricingResponse getMerchOfferPricingResponse) {
        if (getMerchOfferPricingResponse == null || getMerchOfferPricingResponse.getResultInfo() == null) {
            return;
        }

        if (getMerchOfferPricingResponse.getResultInfo().getAlacarteOffer() != null) {
            updateAdditionalServiceFares(getMerchOfferPricingResponse);
        }

        // Any service or offer the server could not price triggers a warning dialog. Processing
        // continues anyway, so the payment screen still opens behind the dialog.
        if (!CollectionUtil.isNullOrEmpty(getMerchOfferPricingResponse.getResultInfo().getMissingAlacartePassengerServiceList()) ||
                !CollectionUtil.isNullOrEmpty(getMerchOfferPricingResponse.getResultInfo().getMissingBundleOfferItemList()) ||
                !CollectionUtil.isNullOrEmpty(getMerchOfferPricingResponse.getResultInfo().getMissingCampaignOfferItemList())) {
            DialogUtils.showMessageDialogWithOKButton(getContext(), Strings.getString(R.string.Warning),
                    Strings.getString(R.string.PassBookAnErrorOccurred), Strings.getString(R.string.Ok), new DGBase.OnDialogListener() {
                    });
        }

        // Bundle fares are updated when either the bundle list or the campaign list has at least
        // one entry.
        if ((getMerchOfferPricingResponse.getResultInfo().getBundleOfferList() != null && !getMerchOfferPricingResponse.getResultInfo().getBundleOfferList().isEmpty()) ||
                (getMerchOfferPricingResponse.getResultInfo().getCampaignOfferList() != null && !getMerchOfferPricingResponse.getResultInfo().getCampaignOfferList().isEmpty())) {
            updatePackageAndBundleFares(getMerchOfferPricingResponse);
        }

        //summary
        HashMap<String, TotalFare> fareMap = AncillaryUtil.getAncillaryOfferFare(AncillaryUtil.getTotalOfferItem(new ArrayList<>(), pageData.getBundlePackageOfferList()));

        //a la carte fares per catalog type
        HashMap<String, TotalFare> alacartePriceMapAll = setAncillariesFare(getMerchOfferPricingResponse.getResultInfo().getAlacarteOfferFareSummary());

        //bundle package fares first, then a la carte fares on top
        HashMap<String, TotalFare> ancillaryOfferFare = new HashMap<>();
        // Bundle fares go into the map first and a la carte fares are put on top. An entry present
        // in both maps keeps the a la carte value. The null check covers a null result from the
        // offer fare helper.
        if (fareMap != null) {
            ancillaryOfferFare.putAll(fareMap);
        }
        ancillaryOfferFare.putAll(alacartePriceMapAll);
        pageData.setAncillaryOfferFare(ancillaryOfferFare);

        // The totals are refreshed after the fare map is stored because getTotalPrice and the
        // price details read the fares from pageData.
        updateTotalPrice(getTotalPrice(), getTotalMilePrice());
        updatePriceDetails();

        // Payment is opened only after pageData holds the repriced fares, since the selected
        // ancillary set and the amounts are read from it.
        navigateToPickPayment();
    }

    /**
     * Each non-null category fare in the summary is summed into the map under its catalog type
     * key: XBAG, SPEQ, LNG, SEAT or PETC_AVIH. A null summary yields an empty map, so the caller's
     * putAll still works.
     */
    private HashMap<String, TotalFare> setAncillariesFare(THYFareSummary alacarteOfferFareSummary) {
        HashMap<String, TotalFare> fareMap = new HashMap<>();

        if (alacarteOfferFareSummary == null) {
            return fareMap;
        }

        if (alacarteOfferFareSummary.getBaggageItemFare() != null) {
            AncillaryUtil.sumOfAncillaryFare(alacarteOfferFareSummary.getBaggageItemFare(), fareMap, CatalogType.XBAG.getCatalogType());
        }
        if (alacarteOfferFareSummary.getSportsEquipmentItemFare() != null) {
            AncillaryUtil.sumOfAncillaryFare(alacarteOfferFareSummary.getSportsEquipmentItemFare(), fareMap, CatalogType.SPEQ.getCatalogType());
        }
        if (alacarteOfferFareSummary.getCipLoungeItemFare() != null) {
            AncillaryUtil.sumOfAncillaryFare(alacarteOfferFareSummary.getCipLoungeItemFare(), fareMap, CatalogType.LNG.getCatalogType());
        }
        if (alacarteOfferFareSummary.getSeatItemFare() != null) {
            AncillaryUtil.sumOfAncillaryFare(alacarteOfferFareSummary.getSeatItemFare(), fareMap, CatalogType.SEAT.getCatalogType());
        }
        if (alacarteOfferFareSummary.getPetcAvihItemFare() != null) {
            AncillaryUtil.sumOfAncillaryFare(alacarteOfferFareSummary.getPetcAvihItemFare(), fareMap, CatalogType.PETC_AVIH.getCatalogType());
        }

        return fareMap;
    }

    /**
     * Bundle offers come first and campaign offers after them in the one list stored in pageData.
     * The package and seat package selections are refreshed from that list. The lounge and sports
     * equipment fares are recomputed from the a la carte offer plus the bundles, replacing the a
     * la carte-only values set earlier in the same response.
     */
    private void updatePackageAndBundleFares(GetMerchOfferPricingResponse getMerchOfferPricingResponse) {
        List<BundleOffer> bundleOffers = new ArrayList<>();
        if (getMerchOfferPricingResponse.getResultInfo().getBundleOfferList() != null) {
            bundleOffers.addAll(getMerchOfferPricingResponse.getResultInfo().getBundleOfferList());
        }
        if (getMerchOfferPricingResponse.getResultInfo().getCampaignOfferList() != null) {
            bundleOffers.addAll(getMerchOfferPricingResponse.getResultInfo().getCampaignOfferList());
        }

        pageData.setBundlePackageOfferList(bundleOffers);
        pageData.updatePackageOfferItem(AncillaryUtil.getUpdatedPackageOfferItem(bundleOffers));
        pageData.updateSeatPackageOfferItem(AncillaryUtil.getUpdatedSeatPackageOfferItem(bundleOffers));
        pageData.setCipFare(AncillaryUtil.sumOfBaseFareByAlacarteAndBundle(getMerchOfferPricingResponse.getResultInfo().getAlacarteOffer(), bundleOffers, CatalogType.LNG));
        pageData.setSpeqFare(AncillaryUtil.sumOfBaseFareByAlacarteAndBundle(getMerchOfferPricingResponse.getResultInfo().getAlacarteOffer(), bundleOffers, CatalogType.SPEQ));
    }

    /**
     * Called only when the response carries an a la carte offer, so getAlacarteOffer is non-null
     * throughout. The offer and the exact service list sent are kept together in pageData. The
     * seat, sports equipment and lounge fares end as sums of the offer's items.
     */
    private void updateAdditionalServiceFares(GetMerchOfferPricingResponse getMerchOfferPricingResponse) {
        pageData.setAlacarteOffer(getMerchOfferPricingResponse.getResultInfo().getAlacarteOffer());
        pageData.setAlacartePassengerServiceList(alacartePassengerServiceList);
        if (pageData.getSeatFare() != null) {
            THYFare updatedSeatFare = AncillaryUtil.sumOfBaseSeatFare(getMerchOfferPricingResponse.getResultInfo().getAlacarteOffer().getOfferItemList());
            pageData.setSeatFare(updatedSeatFare);
        }

        // The baggage fare is always replaced, so with no baggage items it becomes whatever the
        // summing helper returns for none.
        THYFare tempFare = AncillaryUtil.sumOfBaseBaggageFare(getMerchOfferPricingResponse.getResultInfo().getAlacarteOffer().getOfferItemList());

        pageData.setBaggageFare(tempFare);

        pageData.setAlacarteOffer(getMerchOfferPricingResponse.getResultInfo().getAlacarteOffer());
        pageData.setAlacartePassengerServiceList(alacartePassengerServiceList);

        THYFare seatFare = AncillaryUtil.sumOfBaseSeatFare(getMerchOfferPricingResponse.getResultInfo().getAlacarteOffer().getOfferItemList());
        THYFare speqFare = AncillaryUtil.sumOfBaseSpeqFare(getMerchOfferPricingResponse.getResultInfo().getAlacarteOffer().getOfferItemList());
        THYFare cipFare = AncillaryUtil.sumOfBaseCipFare(getMerchOfferPricingResponse.getResultInfo().getAlacarteOffer().getOfferItemList());
        pageData.setSeatFare(seatFare);
        pageData.setSpeqFare(speqFare);
        pageData.setCipFare(cipFare);

        // The selected seats get their fares from the priced offer items, so the seat display
        // matches the amounts charged.
        pageData.setSelectedFlightSeats(SeatUtil.INSTANCE.updateFareForSelectedAlaCarteSeats(pageData.getSelectedFlightSeats(), getMerchOfferPricingResponse.getResultInfo().getAlacarteOffer().getOfferItemList()));
    }

    private void dismissSeats() {
        // Only a real seat purchase outside the catalog banner flow needs releasing on the server.
        // Navigation then waits for the dismiss response. In every other case the back-from-banner
        // flag is set and navigation happens at once.
        if (!((PageDataCheckIn) pageData).isCheckInCatalogBannerFlow() && ((PageDataCheckIn) pageData).getSeatPurchaseTransaction() != null) {
            DismissSeatAssignmentRequest dismissSeatAssignmentRequest = new DismissSeatAssignmentRequest();
            dismissSeatAssignmentRequest.setLastName(pageData.getLastName());
            dismissSeatAssignmentRequest.setPnr(pageData.getPnr());
            dismissSeatAssignmentRequest.setThySeatPurchaseTransaction(((PageDataCheckIn) pageData).getSeatPurchaseTransaction());
            enqueue(dismissSeatAssignmentRequest);
        } else {
            ((PageDataCheckIn) pageData).setBackFromCheckInCatalogBanner(true);
            returnPreviousPage();
        }
    }

    private void returnPreviousPage() {
        // Popping to the seat selection entry with flag 0 keeps that entry and removes the screens
        // above it. The paid seat fare and its mile counterpart are cleared, so the seat is
        // repriced on a fresh selection. Other flows use plain activity back.
        if (isCheckInFlow() && !((PageDataCheckIn) pageData).isCheckInCatalogBannerFlow()) {
            getBaseActivity().getSupportFragmentManager().popBackStack(FRDomesticSeatSelection.class.getSimpleName(), 0);

            // Clear the paid seat fare when going back to seat selection.
            if (pageData.hasPaymentForSeat()) {
                pageData.setSeatFare(null);
                pageData.setSeatFareMile(null);
            }
        } else {
            getBaseActivity().onBackPressed();
        }
    }

    /**
     * The same two analytics events as the free path are sent before the payment method screen
     * opens, together with the selected ancillary types.
     */
    private void navigateToPickPayment() {
        GA4Util.sendCheckInAsCompletedEvent(getContext(), (PageDataCheckIn) pageData, getLoginUserInfo());
        GA4Util.sendCheckInAddShippingInfoEvent(getContext(), (PageDataCheckIn) pageData);
        showFragment(FRPickPaymentMethod.Companion.newInstance(getPaymentTransactionType(), getFlowStarterModule(), getAncillariesUserSelected()));
    }

    /**
     * Ancillaries can be updated in this page or previous pages, so they are checked again here.
     */
    @Override
    public HashSet<AncillaryType> getAncillariesUserSelected() {
        // Exactly one of SEAT_PACKAGE_OFFER or SEAT is always added: the package type needs both a
        // selected seat package offer and its fare. Baggage needs a checked row with a fare, the
        // package offer needs only a checked row, and lounge and sports equipment need only a
        // fare. For example, a checked baggage row with a fare alone gives {SEAT, BAGGAGE}.
        HashSet<AncillaryType> ancillaryTypes = new HashSet<>();

        if (pageData.getSelectedSeatPackageOffer() != null && pageData.getSeatPackageOfferFare() != null) {
            ancillaryTypes.add(AncillaryType.SEAT_PACKAGE_OFFER);
        } else {
            ancillaryTypes.add(AncillaryType.SEAT);
        }

        // Each lookup is cast to the view model class for its catalog type, so a row of that type
        // must be of that class or be absent (null).
        AdditionalServicesBaggageViewModel additionalServicesBaseViewModelBaggage = (AdditionalServicesBaggageViewModel) findAdditionalServiceItemByType(CatalogType.XBAG);
        if (additionalServicesBaseViewModelBaggage != null && additionalServicesBaseViewModelBaggage.getCbState() && additionalServicesBaseViewModelBaggage.getFare() != null) {
            ancillaryTypes.add(AncillaryType.BAGGAGE);
        }

        AdditionalServicesPackageOffersViewModel packageOfferList = (AdditionalServicesPackageOffersViewModel) findAdditionalServiceItemByType(CatalogType.PACKAGE);
        if (packageOfferList != null && packageOfferList.getCbState()) {
            ancillaryTypes.add(AncillaryType.PACKAGE_OFFER);
        }

        AdditionalServicesCipViewModel cipServiceViewModel = (AdditionalServicesCipViewModel) findAdditionalServiceItemByType(CatalogType.LNG);
        if (cipServiceViewModel != null && cipServiceViewModel.getFare() != null) {
            ancillaryTypes.add(AncillaryType.LOUNGE);
        }

        AdditionalServicesSpeqViewModel speqServiceViewModel = (AdditionalServicesSpeqViewModel) findAdditionalServiceItemByType(CatalogType.SPEQ);
        if (speqServiceViewModel != null && speqServiceViewModel.getFare() != null) {
            ancillaryTypes.add(AncillaryType.SPEQ);
        }

        return ancillaryTypes;
    }

    @Subscribe
    @Override
    public void onClickEditBaggage(BaggageEditClickEvent baggageEditClickEvent) {
        super.onClickEditBaggage(baggageEditClickEvent);
    }

    @Subscribe
    @Override
    public void onError(ErrorModel errorModel) {
        isBackEnable = true;
        super.onError(errorModel);
    }

    @Subscribe
    public void onResponse(DismissSeatAssignmentResponse dismissSeatAssignmentResponse) {
        ((PageDataCheckIn) pageData).setCheckInInfo(dismissSeatAssignmentResponse.getCheckInInfo());
        ((PageDataCheckIn) pageData).setSeatPurchaseTransaction(null);
        ((PageDataCheckIn) pageData).setSeatPaymentRequired(false);
        ((PageDataCheckIn) pageData).setCheckInCatalogBannerFlow(false);

        returnPreviousPage();
    }

    @Subscribe
    @Override
    public void onResponse(GetExtraBaggageAdditionalResponse getExtraBaggageResponse) {
        // The travelers come from the response. For an agency booking with none, pageData's
        // traveler list is rebuilt from the agency passengers. If the response had none, the
        // stored booking travelers are used. The result is filtered to the view model's passengers
        // and the check-in passenger list, then stored together with the baggage options. The base
        // handler runs afterwards, so it sees the filtered list through getPassengers.
        if (getExtraBaggageResponse.getInfo() != null) {

            ArrayList<THYTravelerPassenger> travelerPassengers = getExtraBaggageResponse.getInfo().getAirTravelerList();

            if (pageData.isAgency() && CollectionUtil.isNullOrEmpty(travelerPassengers)) {
                pageData.setTravelerPassengers(CheckInUtil.Companion.parsePassengers(((PageDataCheckIn) pageData).getAgencyPassengers()));
            }

            if (CollectionUtil.isNullOrEmpty(travelerPassengers)) {
                travelerPassengers = ((PageDataCheckIn) pageData).getBookingTravelerPassengers();
            }

            ArrayList<THYTravelerPassenger> travelerPassengerList = CheckInUtil.Companion.filterPassengers(viewModel.getPassengerViewModels(), travelerPassengers, ((PageDataCheckIn) pageData).getCheckInInfo().getPassengerList());

            ((PageDataCheckIn) pageData).setBookingTravelerPassengers(travelerPassengerList);
            ((PageDataCheckIn) pageData).setOptionListForBaggage(getExtraBaggageResponse.getInfo().getCheckinOptionList());
        }

        super.onResponse(getExtraBaggageResponse);
    }

    @Override
    public ArrayList<THYTravelerPassenger> getPassengers() {
        // The filtered booking travelers take precedence. The agency-built traveler list is used
        // only when no booking travelers are stored.
        if (!CollectionUtil.isNullOrEmpty(((PageDataCheckIn) pageData).getBookingTravelerPassengers())) {
            return ((PageDataCheckIn) pageData).getBookingTravelerPassengers();
        } else {
            return pageData.getTravelerPassengers();
        }
    }

    @Subscribe
    @Override
    public void onEventReceived(PromoCodeModel promoCodeModel) {
        super.onEventReceived(promoCodeModel);
    }

    @Subscribe
    @Override
    public void onEventReceived(EventBaeVisaSelected eventBaeVisaSelected) {
        super.onEventReceived(eventBaeVisaSelected);
    }

    @Subscribe
    @Override
    public void onResponse(GetCatalogResponse getCatalogResponse) {
        super.onResponse(getCatalogResponse);
    }

    @Subscribe
    @Override
    public void onResponse(GetCipResponse response) {
        // Same passenger narrowing as for the extra baggage response, without the option list,
        // before the base lounge handling runs.
        if (response.getInfo() != null) {

            ArrayList<THYTravelerPassenger> travelerPassengers = response.getInfo().getAirTravelerList();

            if (pageData.isAgency() && CollectionUtil.isNullOrEmpty(travelerPassengers)) {
                pageData.setTravelerPassengers(CheckInUtil.Companion.parsePassengers(((PageDataCheckIn) pageData).getAgencyPassengers()));
            }

            if (CollectionUtil.isNullOrEmpty(travelerPassengers)) {
                travelerPassengers = ((PageDataCheckIn) pageData).getBookingTravelerPassengers();
            }

            ArrayList<THYTravelerPassenger> travelerPassengerList = CheckInUtil.Companion.filterPassengers(viewModel.getPassengerViewModels(), travelerPassengers, ((PageDataCheckIn) pageData).getCheckInInfo().getPassengerList());

            ((PageDataCheckIn) pageData).setBookingTravelerPassengers(travelerPassengerList);
        }

        super.onResponse(response);
    }

    @Subscribe
    @Override
    public void onResponse(GetSpeqAdditionalResponse response) {
        // Same passenger narrowing as for the lounge response, applied before the base sports
        // equipment handling runs.
        if (response.getInfo() != null) {
            ArrayList<THYTravelerPassenger> travelerPassengers = response.getInfo().getAirTravelerList();

            if (pageData.isAgency() && CollectionUtil.isNullOrEmpty(travelerPassengers)) {
                pageData.setTravelerPassengers(CheckInUtil.Companion.parsePassengers(((PageDataCheckIn) pageData).getAgencyPassengers()));
            }

            if (CollectionUtil.isNullOrEmpty(travelerPassengers)) {
                travelerPassengers = ((PageDataCheckIn) pageData).getBookingTravelerPassengers();
            }

            ArrayList<THYTravelerPassenger> travelerPassengerList = CheckInUtil.Companion.filterPassengers(viewModel.getPassengerViewModels(), travelerPassengers, ((PageDataCheckIn) pageData).getCheckInInfo().getPassengerList());

            ((PageDataCheckIn) pageData).setBookingTravelerPassengers(travelerPassengerList);
        }

        super.onResponse(response);
    }
}
