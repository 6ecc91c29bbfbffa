/*
 * Shows the check-in summary for one flight, including the passenger list, the route, banners, the
 * next check-in flight and the result of any additional-service purchase. onViewCreated runs a
 * fixed sequence. It reads the arguments, restores the saved page data if the user came back from
 * the catalog banner flow, and draws the flight and banners. It then builds the
 * additional-services rows from the purchase result. Next it either sends a finalize request or
 * renders the passengers at once, and finally requests the catalog. Results arrive as event-bus
 * objects in the @Subscribe methods. These update the shared pageDataCheckIn and flightViewModel
 * from the base class and then redraw the affected views.
 */
package com.weltatix.mobile.ui.checkin.domestic;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.squareup.otto.Subscribe;
import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.list.CheckInPassengerListAdapter;
import com.weltatix.mobile.adapter.recycler.adapter.AdditionalServicesSelectionAdapter;
import com.weltatix.mobile.application.BusProvider;
import com.weltatix.mobile.application.THYAppData;
import com.weltatix.mobile.databinding.FrCheckInSummaryBinding;
import com.weltatix.mobile.dialog.DGBase;
import com.weltatix.mobile.dialog.DGWarning;
import com.weltatix.mobile.network.ErrorModel;
import com.weltatix.mobile.network.requests.FeedbackRequest;
import com.weltatix.mobile.network.requests.model.GetCatalogRequest;
import com.weltatix.mobile.network.requests.model.ReservationIdentifier;
import com.weltatix.mobile.network.requests.model.SelectedPaidMeal;
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;
import com.weltatix.mobile.network.responses.EnterApisResponse;
import com.weltatix.mobile.network.responses.FinalizeCheckInResponse;
import com.weltatix.mobile.network.responses.GetBoardingPassRefreshResponse;
import com.weltatix.mobile.network.responses.GetBoardingPassResponse;
import com.weltatix.mobile.network.responses.GetCatalogResponse;
import com.weltatix.mobile.network.responses.GetExtraBaggageAdditionalResponse;
import com.weltatix.mobile.network.responses.GetFFProgramDetailResponse;
import com.weltatix.mobile.network.responses.GetFlightDetailResponse;
import com.weltatix.mobile.network.responses.UpdateFqtvResponse;
import com.weltatix.mobile.network.responses.ValidateFQTVPassengerResponse;
import com.weltatix.mobile.network.responses.model.OfferItem;
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment;
import com.weltatix.mobile.network.responses.model.THYCheckinInfo;
import com.weltatix.mobile.network.responses.model.THYEmdPurchaseDetail;
import com.weltatix.mobile.network.responses.model.THYEmdPurchaseResultInfo;
import com.weltatix.mobile.network.responses.model.THYEmdSaleInfo;
import com.weltatix.mobile.network.responses.model.THYGetCatalogResultInfo;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.network.responses.model.THYPassengerPaidMealInfo;
import com.weltatix.mobile.network.responses.model.THYQueryAncillary;
import com.weltatix.mobile.network.responses.model.THYWebInfo;
import com.weltatix.mobile.ui.checkin.BSBagDropShortcut;
import com.weltatix.mobile.ui.checkin.FRCheckInAdditionalServices;
import com.weltatix.mobile.ui.checkin.NotificationWorker;
import com.weltatix.mobile.ui.checkin.PageDataCheckIn;
import com.weltatix.mobile.ui.checkin.util.event.PassengerApisInfoClick;
import com.weltatix.mobile.ui.checkin.util.event.PassengerBoardingPassClick;
import com.weltatix.mobile.ui.checkin.util.event.PassengerMemberInfoClick;
import com.weltatix.mobile.ui.checkin.util.event.PassengerSeatChangeClick;
import com.weltatix.mobile.ui.checkin.viewmodel.CheckInFlightViewModel;
import com.weltatix.mobile.ui.common.BSAncillaryDetailNew;
import com.weltatix.mobile.ui.common.FRWebPage;
import com.weltatix.mobile.ui.common.util.enums.AncillaryType;
import com.weltatix.mobile.ui.common.util.model.ApprovalCodeEvent;
import com.weltatix.mobile.ui.paidmeal.FRPaidMealDetailDialog;
import com.weltatix.mobile.ui.paidmeal.model.PaidMealSelectionDetailDialogPagerVM;
import com.weltatix.mobile.ui.paidmeal.viewmodel.PaidMealLayoutMode;
import com.weltatix.mobile.ui.reissue.util.enums.FlowType;
import com.weltatix.mobile.ui.reissue.util.enums.ReasonType;
import com.weltatix.mobile.util.CollectionUtil;
import com.weltatix.mobile.util.DialogUtils;
import com.weltatix.mobile.util.IntentUtil;
import com.weltatix.mobile.util.PriceUtil;
import com.weltatix.mobile.util.RatingUtil;
import com.weltatix.mobile.util.RecyclerViewUtil;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.TypeFaces;
import com.weltatix.mobile.util.Utils;
import com.weltatix.mobile.util.ancillary.AdditionalServicesCheckInInfoEvent;
import com.weltatix.mobile.util.ancillary.AdditionalServicesCheckInViewModel;
import com.weltatix.mobile.util.ancillary.AncillaryUtil;
import com.weltatix.mobile.util.ancillary.BaseAncillaryViewModel;
import com.weltatix.mobile.util.ancillary.EmdResultType;
import com.weltatix.mobile.util.busevent.BusEvent;
import com.weltatix.mobile.util.busevent.MBKEvent;
import com.weltatix.mobile.util.checkin.CheckInUtil;
import com.weltatix.mobile.util.enums.CallerPage;
import com.weltatix.mobile.util.enums.FontType;
import com.weltatix.mobile.util.enums.SourceType;
import com.weltatix.mobile.util.extensions.StringExtKt;
import com.weltatix.mobile.util.flight.FlightRouteViewUtil;
import com.weltatix.mobile.util.flight.FlightUtil;
import com.weltatix.mobile.util.flight.RecyclerAdapterUtil;
import com.weltatix.mobile.util.fragment.ToolbarProperties;
import com.weltatix.mobile.util.notification.FCMUtil;
import com.weltatix.mobile.util.packageoffers.PackageOffersUtil;
import com.weltatix.mobile.util.paidmeal.PaidMealUtil;
import com.weltatix.mobile.util.payment.SsrType;
import com.weltatix.mobile.util.seat.SeatUtil;
import com.weltatix.mobile.widget.TFlightRouteView;
import com.weltatix.mobile.widget.TFlightRouteViewModel;
import com.weltatix.mobile.widget.flightdate.TFlightDateView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Most passenger actions (APIS, boarding pass, seat change, member info, FQTV) arrive as bus
 * events and are handed to the FRBaseCheckInPassenger handlers. The summary-specific work is the
 * purchase-result rows, the finalize response and the catalog response.
 */
public class FRCheckInSummary extends FRBaseCheckInPassenger {

    /**
     * Result of Utils.deepClone on pageDataCheckIn, taken in the catalog response just before its
     * ancillaries are cleared. checkInitialDataState puts it back when the page data says the user
     * is returning from the catalog banner flow.
     */
    private PageDataCheckIn initialPageData;
    private FrCheckInSummaryBinding binding;
    /**
     * Set to true only by newInstanceForNotCheckedIn. It is switched back to false in the
     * arguments after a successful finalize, so a view recreated from the same arguments renders
     * the result instead of finalizing again.
     */
    private static final String BUNDLE_TAG_FINALIZE_REQUIRED = "bundleTagFinalizeRequired";
    /**
     * Set only by newInstanceCompletedCheckIn. onBackPressed reads it to decide whether to finish
     * the activity.
     */
    private static final String BUNDLE_TAG_COMPLETED_CHECKIN = "bundleTagCompletedCheckin";
    private boolean isCompletedCheckIn;
    /**
     * Purchase result read from the arguments. It is null for the completed-check-in factory and
     * for the one-argument not-checked-in factory. It decides whether the header and rows are
     * built and how a row tap is judged.
     */
    private THYEmdPurchaseResultInfo emdPurchaseInfo;
    /**
     * Set when the additional-services banner is tapped. The next catalog response then opens the
     * additional-services screen instead of only refreshing the insurance banner, and clears the
     * flag when it does so.
     */
    private boolean llAdditionalServicesClick;
    /**
     * Selected offers keyed by offer item ID, built from the bundle package offers and the à la
     * carte offer. setEmdInfoPurchaseState looks fares up here and removes a mixed package offer
     * whose purchase failed.
     */
    private HashMap<String, OfferItem> selectedAdditionalServicesMap;
    /**
     * Built from the selected map and the success and partial-success lists. It is passed to the
     * baggage, sports-equipment and lounge detail dialogs.
     */
    private HashMap<String, OfferItem> succeedAdditionalServicesMap;
    /**
     * Paid meals copied out of the page data's selected paid meal map when a paid-meal purchase
     * succeeds. showPaidMealDetails looks them up by a key made of segment RPH, a comma and
     * passenger RPH.
     */
    private HashMap<String, SelectedPaidMeal> selectedPaidMealList;
    /**
     * One row per SsrType. Maps are merged in the order success, fail, partial success, so for the
     * same type a later list overwrites an earlier one.
     */
    private HashMap<SsrType, AdditionalServicesCheckInViewModel> additionalServicesViewModelMap;

    /**
     * With no finalize flag, onViewCreated goes straight to setUIByCheckInInfo. The completed flag
     * makes back press finish the hosting activity.
     */
    public static FRCheckInSummary newInstanceCompletedCheckIn(CheckInFlightViewModel flightViewModel) {
        FRCheckInSummary fragment = new FRCheckInSummary();
        Bundle args = FRBaseCheckInPassenger.packArguments(flightViewModel);
        args.putBoolean(BUNDLE_TAG_COMPLETED_CHECKIN, true);
        fragment.setArguments(args);
        return fragment;
    }

    public static FRCheckInSummary newInstanceForNotCheckedIn(CheckInFlightViewModel flightViewModel) {
        // Passes null for both the purchase result and the ancillary set, so no purchase result
        // travels in the arguments.
        return newInstanceForNotCheckedIn(flightViewModel, null, null);
    }

    public static FRCheckInSummary newInstanceForNotCheckedIn(CheckInFlightViewModel flightViewModel, THYEmdPurchaseResultInfo emdPurchaseResultInfo,
                                                              HashSet<AncillaryType> selectedAncillaries) {
        // The finalize flag makes onViewCreated send the finalize request. The two serializable
        // keys are read back under the same literal names in readBundleData.
        Bundle args = FRBaseCheckInPassenger.packArguments(flightViewModel);
        args.putBoolean(BUNDLE_TAG_FINALIZE_REQUIRED, true);
        args.putSerializable("BUNDLE_PURCHASE_EMD_INFO_LIST", emdPurchaseResultInfo);
        args.putSerializable("BUNDLE_CHECK_IN_ANCILLARIES", selectedAncillaries);

        FRCheckInSummary fragment = new FRCheckInSummary();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onBindFragment(ViewDataBinding binding) {
        super.onBindFragment(binding);
        // Every view access in this class goes through this cast field.
        this.binding = ((FrCheckInSummaryBinding) binding);
    }

    @Override
    public ToolbarProperties getToolbarProperties() {
        ToolbarProperties toolbarProperties = super.getToolbarProperties();
        // The toolbar gets a black cancel style with a back icon, a done action, no elevation and
        // the summary title.
        toolbarProperties.setColor(ToolbarProperties.ToolbarColor.BLACK_NORMAL_CANCEL);
        toolbarProperties.setActionType(ToolbarProperties.ActionType.DONE);
        toolbarProperties.setIconType(ToolbarProperties.IconType.BACK);
        toolbarProperties.setUseToolbarElevation(false);
        toolbarProperties.setTitle(getStrings(R.string.StandaloneCheckInSummary));
        return toolbarProperties;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // The PNR is shown before the page data is possibly replaced by checkInitialDataState, and
        // it comes from flightViewModel rather than from the page data.
        binding.frCheckInSummaryTvPnr.setText(flightViewModel.getPnr());

        // Must come before createAdditionalServicesViewModels, because that method reads
        // emdPurchaseInfo, which is set here.
        readBundleData();

        // Runs before anything reads pageDataCheckIn, so the banners, fares and catalog request
        // below all use the restored object.
        checkInitialDataState();

        setFlight();
        setBanners();

        // Builds the purchase-result header and rows before finalize or rendering. It returns
        // early when AncillaryUtil reports the purchase info as null.
        createAdditionalServicesViewModels(emdPurchaseInfo);

        // The finalize path renders later in onResponse(FinalizeCheckInResponse). The other path
        // renders now from the check-in info already in the page data.
        if (isFinalizeCheckInRequired()) finalizeCheckIn(flightViewModel);
        else setUIByCheckInInfo();

        // Sent on every view creation. The response fills the ancillary data that the car and
        // insurance banners read.
        sendGetCatalogRequest();

        setOnClickListeners();
    }

    /**
     * The fragment itself is the listener. onClick tells the views apart by identity against these
     * binding fields.
     */
    private void setOnClickListeners() {
        binding.frCheckInSummaryClNextCheckIn.layoutNextCheckInClRoot.setOnClickListener(this);
        binding.frCheckInSummaryIvBaggage.setOnClickListener(this);
        binding.frCheckInSummaryClFlight.setOnClickListener(this);
        binding.frCheckInSummaryLlHotelBanner.setOnClickListener(this);
        binding.frCheckInSummaryLlAdditionalServicesBanner.setOnClickListener(this);
        binding.frCheckInSummaryLlCarBanner.setOnClickListener(this);
        binding.frCheckInSummaryLlCarbonOffsetBanner.setOnClickListener(this);
        binding.frCheckInSummaryLlInsuranceBanner.setOnClickListener(this);
        binding.frCheckInSummaryCvBagDrop.setOnClickListener(this);
    }

    private void checkInitialDataState() {
        // Restores only when the flag is set and a snapshot exists. If initialPageData is null the
        // flag stays set and the current page data is kept.
        if (pageDataCheckIn.isBackFromCheckInCatalogBanner()) {
            if (initialPageData != null) {
                pageDataCheckIn = initialPageData;
                // The flag is reset on the restored object, so a later view creation does not
                // restore again unless a new catalog banner round trip sets it.
                pageDataCheckIn.setBackFromCheckInCatalogBanner(false);
            }
        }
    }

    private void readBundleData() {
        // With no arguments, both emdPurchaseInfo and the selected ancillaries keep their current
        // values.
        if (getArguments() == null) {
            return;
        }

        emdPurchaseInfo = (THYEmdPurchaseResultInfo) getArguments().get("BUNDLE_PURCHASE_EMD_INFO_LIST");
        // Unchecked cast of the serialized set. It may be null when the one-argument factory was
        // used.
        setSelectedAncillaries((HashSet<AncillaryType>) getArguments().get("BUNDLE_CHECK_IN_ANCILLARIES"));
    }

    private void setAdditionalServicesHeader(THYEmdPurchaseResultInfo emdInfoPurchaseResult) {
        binding.frCheckInSummaryClHeader.setVisibility(View.VISIBLE);
        boolean isSucceedEmdListExist = !CollectionUtil.isNullOrEmpty(emdInfoPurchaseResult.getSuccessList());
        boolean isFailEmdListExist = !CollectionUtil.isNullOrEmpty(emdInfoPurchaseResult.getFailList());
        boolean isPartialSuccessEmdListExist = !CollectionUtil.isNullOrEmpty(emdInfoPurchaseResult.getPartialSuccessList());

        // The && binds first, so the yellow partial header shows when both success and fail lists
        // are non-empty, or when any partial-success item exists. For example, success [a] with
        // fail [b] gives yellow, success [a] alone gives green, and all three empty gives red.
        if (isSucceedEmdListExist && isFailEmdListExist || isPartialSuccessEmdListExist) {
            binding.frCheckInSummaryIvStatusHeader.setImageResource(R.drawable.ic_exclamation_yellow);
            binding.frCheckInSummaryTvTitleHeader.setText(Strings.getString(R.string.EmdPartialSuccessDesc));
        } else if (isSucceedEmdListExist) {
            binding.frCheckInSummaryIvStatusHeader.setImageResource(R.drawable.ic_success_green);
            binding.frCheckInSummaryTvTitleHeader.setText(Strings.getString(R.string.EmdSuccessDesc));
        } else {
            binding.frCheckInSummaryIvStatusHeader.setImageResource(R.drawable.ic_fail_red);
            binding.frCheckInSummaryTvTitleHeader.setText(Strings.getString(R.string.EmdFailDesc));
        }

        // Reads the expansion state before toggling. Expanding rotates the arrow 0→180 and
        // collapsing rotates 180→360, so it ends facing the start again.
        binding.frCheckInSummaryIvArrowHeader.setOnClickListener(v -> {
            if (binding.frCheckInSummaryElAdditionalServices.isExpanded()) {
                Utils.rotateView(binding.frCheckInSummaryIvArrowHeader, 180, 360);
            } else {
                Utils.rotateView(binding.frCheckInSummaryIvArrowHeader, 0, 180);
            }

            binding.frCheckInSummaryElAdditionalServices.toggle();
        });
    }

    private void createAdditionalServicesViewModels(THYEmdPurchaseResultInfo emdInfoPurchaseResult) {
        if (AncillaryUtil.isEmdPurchaseInfoNull(emdInfoPurchaseResult)) {
            return;
        }

        // The per-type fares are built by adding each purchased offer onto the current fare.
        // Without this reset, a second pass over the same result, such as a recreated view, would
        // double every amount.
        clearAdditionalServicesPriceInfo();

        setAdditionalServicesHeader(emdInfoPurchaseResult);

        // Must be built before setEmdInfoPurchaseState, which reads fares from this map and may
        // remove entries from it. The succeeded map is taken from it before any removal.
        selectedAdditionalServicesMap = AncillaryUtil.getSelectedAdditionalServicesMap(pageDataCheckIn.getBundlePackageOfferList(),
                pageDataCheckIn.getAlacarteOffer());
        succeedAdditionalServicesMap = AncillaryUtil.getSucceedAdditionalServicesMap(selectedAdditionalServicesMap,
                emdInfoPurchaseResult.getSuccessList(),
                emdInfoPurchaseResult.getPartialSuccessList());

        additionalServicesViewModelMap = new HashMap<>();
        // Each call returns a fresh map. putAll lets a FAILED row replace a SUCCESSFUL row of the
        // same type, and a PARTIAL row replace both.
        additionalServicesViewModelMap.putAll(setEmdInfoPurchaseState(emdInfoPurchaseResult.getSuccessList(), EmdResultType.EMD_RESULT_SUCCESSFUL));
        additionalServicesViewModelMap.putAll(setEmdInfoPurchaseState(emdInfoPurchaseResult.getFailList(), EmdResultType.EMD_RESULT_FAILED));
        additionalServicesViewModelMap.putAll(setEmdInfoPurchaseState(emdInfoPurchaseResult.getPartialSuccessList(), EmdResultType.EMD_RESULT_PARTIAL_SUCCESSFUL));

        // The BAE_VISA row is marked successful whenever the page data says it was selected,
        // independent of the three purchase lists. Its position comes from the order map.
        if (pageDataCheckIn.isBaeVisaSelected()) {
            additionalServicesViewModelMap.put(SsrType.BAE_VISA,
                    new AdditionalServicesCheckInViewModel(
                            SsrType.BAE_VISA,
                            AncillaryUtil.getAdditionalServiceItemOrderWithSsrType(SsrType.BAE_VISA, pageDataCheckIn.getAdditionalServicesOrderMap()),
                            EmdResultType.EMD_RESULT_SUCCESSFUL));
        }

        setAdditionalServicesAdapter();
    }

    private void clearAdditionalServicesPriceInfo() {
        this.pageDataCheckIn.setBaggageFare(null);
        this.pageDataCheckIn.setBaggageFareMile(null);
        this.pageDataCheckIn.setSeatFare(null);
        this.pageDataCheckIn.setSeatFareMile(null);
        this.pageDataCheckIn.setPaidMealFare(null);
        this.pageDataCheckIn.setSpeqFare(null);
        this.pageDataCheckIn.setSpeqFareMile(null);
        this.pageDataCheckIn.setCipFare(null);
        this.pageDataCheckIn.setCipFareMile(null);
        this.pageDataCheckIn.setPackageOfferFare(null);
        this.pageDataCheckIn.setSeatPackageOfferFare(null);
    }

    /**
     * For every purchase detail that has EMD items, only the first item is examined. It is matched
     * first as a mixed package offer, then as a seat package offer, then by its SSR code. A
     * success or partial success adds that offer's fare to the running fare in pageDataCheckIn,
     * while a failure nulls it. The row for the type is then put with the formatted running fare.
     * For example, two EXTRA_BAGGAGE successes with offers of 20 and 30 leave the baggage fare at
     * 50, and the single baggage row shows 50.
     */
    private HashMap<SsrType, AdditionalServicesCheckInViewModel> setEmdInfoPurchaseState(List<THYEmdPurchaseDetail> emdPurchaseInfos,
                                                                                         EmdResultType emdResultType) {
        HashMap<SsrType, AdditionalServicesCheckInViewModel> additionalList = new HashMap<>();

        if (CollectionUtil.isNullOrEmpty(emdPurchaseInfos)) {
            // Null or empty input gives an empty map, so putAll adds nothing for that result type.
            return new HashMap<>();
        }

        for (THYEmdPurchaseDetail item : emdPurchaseInfos) {
            if (item.getEmdItems() != null) {
                THYEmdSaleInfo emdItem = (THYEmdSaleInfo) item.getEmdItems().get(0);

                // Taken only for a mixed package item whose offer item ID equals that of the
                // package offer still selected in the page data.
                if (item.getMixPackageOffer() && hasSelectedPackageOffer() && pageDataCheckIn.getSelectedPackageOffer() != null
                        && pageDataCheckIn.getSelectedPackageOffer().getOfferItemID().equals(emdItem.getOfferItemId())) {
                    if (emdResultType == EmdResultType.EMD_RESULT_FAILED) {
                        // A failed package offer is dropped from the page data and from the
                        // selected map. Its fare is not added, and the row still shows with the
                        // FAILED state.
                        pageDataCheckIn.setSelectedPackageOffer(null);
                        selectedAdditionalServicesMap.remove(emdItem.getOfferItemId());

                    } else {
                        pageDataCheckIn.setPackageOfferFare(PriceUtil.sumPriceWithOfferItemFare(pageDataCheckIn.getPackageOfferFare(),
                                selectedAdditionalServicesMap.get(emdItem.getOfferItemId())));
                    }

                    additionalList.put(SsrType.PACKAGE_OFFER,
                            new AdditionalServicesCheckInViewModel(
                                    SsrType.PACKAGE_OFFER,
                                    PriceUtil.getSpannableAmount(pageDataCheckIn.getPackageOfferFare()).toString(),
                                    AncillaryUtil.getAdditionalServiceItemOrderWithSsrType(SsrType.PACKAGE_OFFER,
                                            pageDataCheckIn.getAdditionalServicesOrderMap()),
                                    emdResultType));

                } else if (item.getPackageOffer() && hasSelectedSeatPackageOffer() && pageDataCheckIn.getSelectedSeatPackageOffer() != null
                        && pageDataCheckIn.getSelectedSeatPackageOffer().getOfferItemID().equals(emdItem.getOfferItemId())) {
                    if (emdResultType == EmdResultType.EMD_RESULT_FAILED) {
                        // Failure clears both the selected seat package offer and its fare.
                        // showSeatPackageOfferDetails then shows nothing for it.
                        pageDataCheckIn.setSelectedSeatPackageOffer(null);
                        pageDataCheckIn.setSeatPackageOfferFare(null);

                    } else {
                        pageDataCheckIn.setSeatPackageOfferFare(PriceUtil.sumPriceWithOfferItemFare(pageDataCheckIn.getSeatPackageOfferFare(),
                                selectedAdditionalServicesMap.get(emdItem.getOfferItemId())));
                    }

                    additionalList.put(SsrType.SEAT_PACKAGE_OFFER,
                            new AdditionalServicesCheckInViewModel(
                                    SsrType.SEAT_PACKAGE_OFFER,
                                    PriceUtil.getSpannableAmount(pageDataCheckIn.getSeatPackageOfferFare()).toString(),
                                    AncillaryUtil.getAdditionalServiceItemOrderWithSsrType(SsrType.SEAT_PACKAGE_OFFER,
                                            pageDataCheckIn.getAdditionalServicesOrderMap()),
                                    emdResultType));
                } else {
                    // SSR codes without a case here, such as INSURANCE, produce no row.
                    switch (emdItem.getSsrCode()) {
                        case SEAT:
                            // A row is built only when a seat was chosen in this flow. The same
                            // guard pattern applies to the baggage, paid-meal, sports-equipment
                            // and lounge cases below.
                            if (hasSelectedSeat()) {
                                if (emdResultType != EmdResultType.EMD_RESULT_SUCCESSFUL && emdResultType != EmdResultType.EMD_RESULT_PARTIAL_SUCCESSFUL) {
                                    pageDataCheckIn.setSeatFare(null);

                                } else {
                                    // On success the seat prices in flightViewModel are refreshed
                                    // from the EMD fare items before the seat fare is summed. The
                                    // row also carries the extra-seat flag.
                                    SeatUtil.INSTANCE.updateSeatPrices(flightViewModel, pageDataCheckIn.getSeatEmdFareItemInfoList());

                                    pageDataCheckIn.setSeatFare(PriceUtil.sumPriceWithOfferItemFare(pageDataCheckIn.getSeatFare(),
                                            selectedAdditionalServicesMap.get(emdItem.getOfferItemId())));
                                }

                                additionalList.put(emdItem.getSsrCode(),
                                        new AdditionalServicesCheckInViewModel(
                                                emdItem.getSsrCode(),
                                                PriceUtil.getSpannableAmount(pageDataCheckIn.getSeatFare()).toString(),
                                                AncillaryUtil.getAdditionalServiceItemOrderWithSsrType(emdItem.getSsrCode(),
                                                        pageDataCheckIn.getAdditionalServicesOrderMap()),
                                                emdResultType, pageDataCheckIn.isExtraSeatSelected()));
                            }

                            break;
                        case EXTRA_BAGGAGE:
                            if (hasSelectedBaggage()) {
                                if (emdResultType != EmdResultType.EMD_RESULT_SUCCESSFUL && emdResultType != EmdResultType.EMD_RESULT_PARTIAL_SUCCESSFUL) {
                                    pageDataCheckIn.setBaggageFare(null);

                                } else {
                                    pageDataCheckIn.setBaggageFare(PriceUtil.sumPriceWithOfferItemFare(pageDataCheckIn.getBaggageFare(),
                                            selectedAdditionalServicesMap.get(emdItem.getOfferItemId())));
                                }

                                additionalList.put(emdItem.getSsrCode(),
                                        new AdditionalServicesCheckInViewModel(
                                                emdItem.getSsrCode(),
                                                PriceUtil.getSpannableAmount(pageDataCheckIn.getBaggageFare()).toString(),
                                                AncillaryUtil.getAdditionalServiceItemOrderWithSsrType(emdItem.getSsrCode(),
                                                        pageDataCheckIn.getAdditionalServicesOrderMap()),
                                                emdResultType));
                            }

                            break;
                        case PAID_MEAL:
                            if (hasSelectedPaidMeal()) {
                                // On failure the fare is nulled and the row is put right here,
                                // because the success branch below has its own put.
                                if (emdResultType != EmdResultType.EMD_RESULT_SUCCESSFUL && emdResultType != EmdResultType.EMD_RESULT_PARTIAL_SUCCESSFUL) {
                                    pageDataCheckIn.setPaidMealFare(null);
                                    additionalList.put(emdItem.getSsrCode(),
                                            new AdditionalServicesCheckInViewModel(
                                                    emdItem.getSsrCode(),
                                                    PriceUtil.getSpannableAmount(pageDataCheckIn.getPaidMealFare()).toString(),
                                                    AncillaryUtil.getAdditionalServiceItemOrderWithSsrType(emdItem.getSsrCode(),
                                                            pageDataCheckIn.getAdditionalServicesOrderMap()),
                                                    emdResultType));

                                } else {
                                    // Creates the holder when it is null or empty. Otherwise,
                                    // meals from an earlier success are kept and merged with the
                                    // new ones.
                                    if (CollectionUtil.isNullOrEmpty(selectedPaidMealList)) {
                                        selectedPaidMealList = new HashMap<>();
                                    }

                                    if (pageDataCheckIn.getSelectedPaidMealMap() != null && !pageDataCheckIn.getSelectedPaidMealMap().isEmpty()) {
                                        for (Map.Entry<String, SelectedPaidMeal> entry : pageDataCheckIn.getSelectedPaidMealMap().entrySet()) {
                                            selectedPaidMealList.put(entry.getKey(), entry.getValue());
                                        }
                                    }

                                    // The page data map is nulled after copying. From here on, the
                                    // meals are reachable only through selectedPaidMealList, which
                                    // showPaidMealDetails reads.
                                    pageDataCheckIn.setSelectedPaidMealMap(null);
                                    pageDataCheckIn.setPaidMealFare(PriceUtil.sumPriceWithOfferItemFare(pageDataCheckIn.getPaidMealFare(),
                                            selectedAdditionalServicesMap.get(emdItem.getOfferItemId())));
                                    additionalList.put(emdItem.getSsrCode(),
                                            new AdditionalServicesCheckInViewModel(
                                                    emdItem.getSsrCode(),
                                                    PriceUtil.getSpannableAmount(pageDataCheckIn.getPaidMealFare()).toString(),
                                                    AncillaryUtil.getAdditionalServiceItemOrderWithSsrType(emdItem.getSsrCode(),
                                                            pageDataCheckIn.getAdditionalServicesOrderMap()),
                                                    emdResultType));
                                }
                            }

                            break;
                        case SPORTS_EQUIPMENT:
                            if (hasSelectedSpeq()) {
                                if (emdResultType != EmdResultType.EMD_RESULT_SUCCESSFUL && emdResultType != EmdResultType.EMD_RESULT_PARTIAL_SUCCESSFUL) {
                                    pageDataCheckIn.setSpeqFare(null);

                                } else {
                                    pageDataCheckIn.setSpeqFare(PriceUtil.sumPriceWithOfferItemFare(pageDataCheckIn.getSpeqFare(),
                                            selectedAdditionalServicesMap.get(emdItem.getOfferItemId())));
                                }

                                additionalList.put(emdItem.getSsrCode(),
                                        new AdditionalServicesCheckInViewModel(
                                                emdItem.getSsrCode(),
                                                PriceUtil.getSpannableAmount(pageDataCheckIn.getSpeqFare()).toString(),
                                                AncillaryUtil.getAdditionalServiceItemOrderWithSsrType(emdItem.getSsrCode(),
                                                        pageDataCheckIn.getAdditionalServicesOrderMap()),
                                                emdResultType));
                            }

                            break;
                        case CIP_LOUNGE:
                            if (hasSelectedCip()) {
                                if (emdResultType != EmdResultType.EMD_RESULT_SUCCESSFUL && emdResultType != EmdResultType.EMD_RESULT_PARTIAL_SUCCESSFUL) {
                                    pageDataCheckIn.setCipFare(null);

                                } else {
                                    pageDataCheckIn.setCipFare(PriceUtil.sumPriceWithOfferItemFare(pageDataCheckIn.getCipFare(),
                                            selectedAdditionalServicesMap.get(emdItem.getOfferItemId())));
                                }

                                additionalList.put(emdItem.getSsrCode(),
                                        new AdditionalServicesCheckInViewModel(
                                                emdItem.getSsrCode(),
                                                PriceUtil.getSpannableAmount(pageDataCheckIn.getCipFare()).toString(),
                                                AncillaryUtil.getAdditionalServiceItemOrderWithSsrType(emdItem.getSsrCode(),
                                                        pageDataCheckIn.getAdditionalServicesOrderMap()),
                                                emdResultType));
                            }

                            break;
                    }
                }
            }
        }

        return additionalList;
    }

    /**
     * Rows are shown in ascending order of their configured order value. For example, orders 3, 1,
     * 2 display as 1, 2, 3.
     */
    private void setAdditionalServicesAdapter() {
        ArrayList<AdditionalServicesCheckInViewModel> sortedList = new ArrayList<>(additionalServicesViewModelMap.values());
        Collections.sort(sortedList, (s1, s2) -> Integer.compare(s1.getOrder(), s2.getOrder()));

        // The adapter is created with the sorted list only on the first call. Later calls only ask
        // the existing adapter to refresh.
        if (binding.frCheckInSummaryRvAdditionalServices.getAdapter() == null) {
            RecyclerAdapterUtil.setAdapter(binding.frCheckInSummaryRvAdditionalServices, new AdditionalServicesSelectionAdapter(sortedList), null, true);

        } else {
            binding.frCheckInSummaryRvAdditionalServices.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Handles a tap on one additional-services row. A successful purchase opens that type's detail
     * view, and anything else shows the type's failure message.
     */
    @Subscribe
    public void onEventReceived(AdditionalServicesCheckInInfoEvent event) {
        SsrType ssrType = event.getItemSsrType();
        if (ssrType == null) {
            return;
        }

        boolean isPurchaseSuccessful = false;

        // With no purchase result, only a SEAT row counts as successful, and only in the
        // accessibility or ancillary-banner select-only-seat flows. Every other case falls through
        // to the failure dialog.
        if (AncillaryUtil.isEmdPurchaseInfoNull(emdPurchaseInfo)) {
            if (pageDataCheckIn.getFromAccessibilityFlow() == FlowType.SELECT_ONLY_SEAT) {
                if (ssrType == SsrType.SEAT) {
                    isPurchaseSuccessful = true;
                }

            } else if (pageDataCheckIn.getFromAncillaryBannerFlow() == FlowType.SELECT_ONLY_SEAT) {
                if (ssrType == SsrType.SEAT) {
                    isPurchaseSuccessful = true;
                }
            }
        } else {
            // With a purchase result, AncillaryUtil decides success per type.
            isPurchaseSuccessful = AncillaryUtil.isAncillarySellSuccessful(ssrType, emdPurchaseInfo);
        }

        if (isPurchaseSuccessful) {
            showEmdSummaryBySsrType(ssrType);

        } else {
            showFailedEmdDialog(ssrType);
        }
    }

    private void showFailedEmdDialog(SsrType ssrType) {
        String message = null;

        // Types without a case, such as SEAT_PACKAGE_OFFER or BAE_VISA, leave the message null. No
        // dialog is then shown.
        switch (ssrType) {
            case SEAT:
                message = getStrings(R.string.SeatFailedDescription);
                break;
            case EXTRA_BAGGAGE:
                message = getStrings(R.string.BaggageFailedDescription);
                break;
            case PAID_MEAL:
                message = getStrings(R.string.PaidMealFailedDescription);
                break;
            case SPORTS_EQUIPMENT:
                message = getStrings(R.string.SportEquipmentFailedDescription);
                break;
            case CIP_LOUNGE:
                message = getStrings(R.string.LoungeFailedDescription);
                break;
            case INSURANCE:
                message = getStrings(R.string.InsuranceFailedDescription);
                break;
            case PACKAGE_OFFER:
                message = getStrings(R.string.PackageOfferFailedDescription);
                break;
        }

        if (!TextUtils.isEmpty(message)) {
            DialogUtils.showMessageDialog(getContext(), message);
        }
    }

    private void showEmdSummaryBySsrType(SsrType emdItem) {
        // Types without a case, for example BAE_VISA or INSURANCE, open nothing.
        switch (emdItem) {
            case SEAT:
                showSeatDetails();
                break;
            case EXTRA_BAGGAGE:
                showExtraBaggageDetails();
                break;
            case PAID_MEAL:
                showPaidMealDetails();
                break;
            case SPORTS_EQUIPMENT:
                showSportsEquipmentDetails();
                break;
            case CIP_LOUNGE:
                showCipLoungeDetails();
                break;
            case PACKAGE_OFFER:
                showPackageOfferDetails();
                break;
            case SEAT_PACKAGE_OFFER:
                showSeatPackageOfferDetails();
                break;
        }
    }

    private void showCipLoungeDetails() {
        // Builds the lounge rows from the lounge options, the travelers, the selected lounge map
        // and offer, limited by the succeeded offers.
        ArrayList<? extends BaseAncillaryViewModel> cipDetailViewModelList = AncillaryUtil.getCipDetailViewModel(
                pageDataCheckIn.getOptionListForCip(),
                pageDataCheckIn.getBookingTravelerPassengers(),
                pageDataCheckIn.getSelectedCipMap(),
                pageDataCheckIn.getSelectedCipOffer(),
                succeedAdditionalServicesMap);

        showAncillaryDetailDialog(cipDetailViewModelList, getStrings(R.string.CIPLounge));
    }

    private void showPackageOfferDetails() {
        // Returns silently when a failed purchase nulled the selected package offer, or when no
        // fare was summed.
        if (pageDataCheckIn.getPackageOfferFare() == null || pageDataCheckIn.getSelectedPackageOffer() == null) {
            return;
        }

        String priceText = PriceUtil.getSpannableAmount(pageDataCheckIn.getPackageOfferFare()).toString();

        // Rows come from the mix package options. Per-passenger details are keyed from the
        // passenger service list of the selected package offer.
        ArrayList<? extends BaseAncillaryViewModel> packageOffersViewModels = AncillaryUtil.getPackageOfferInfoCardViewModels(
                pageDataCheckIn.getMixPackageOptionList(),
                pageDataCheckIn.getBookingTravelerPassengers(),
                PackageOffersUtil.getPackageOfferDetailViewModelMap(pageDataCheckIn.getSelectedPackageOffer().getPackageOfferItem().getPassengerServiceList()));

        showAncillaryDetailDialog(packageOffersViewModels, getStrings(R.string.PackageOffers), priceText);
    }

    private void showSportsEquipmentDetails() {
        ArrayList<? extends BaseAncillaryViewModel> speqDetailViewModelList = AncillaryUtil.getSpeqDetailViewModel(
                pageDataCheckIn.getOptionListForSpeq(),
                pageDataCheckIn.getBookingTravelerPassengers(),
                AncillaryUtil.getPassengerSpeqInfoListForSpeq(pageDataCheckIn.getSelectedSpeqMap()),
                pageDataCheckIn.getSelectedSpeqOffer(),
                succeedAdditionalServicesMap);

        showAncillaryDetailDialog(speqDetailViewModelList, getStrings(R.string.AncillarySpeqDetailsTitle));
    }

    private void showPaidMealDetails() {
        // Fills in any missing fare from selectedPaidMealList, using the key segment RPH, comma,
        // passenger RPH. For example, segment 1 and passenger 2 give the key "1,2".
        for (THYPassengerPaidMealInfo item : pageDataCheckIn.getPassengerPaidMealList()) {
            if (item.getFare() == null) {
                String key = item.getSegmentRph() + "," + item.getPassengerRph();

                item.setFare(selectedPaidMealList.get(key).getTotalPrice());
            }
        }

        // With no paid-meal option list, the mix package options are used instead, and each of
        // their segments is marked paid-meal available so the dialog can show them.
        if (pageDataCheckIn.getOptionListForPaidMeal() == null) {
            pageDataCheckIn.setOptionListForPaidMeal(pageDataCheckIn.getMixPackageOptionList());
            for (THYOriginDestinationOption option : pageDataCheckIn.getOptionListForPaidMeal()) {
                for (THYBookingFlightSegment flightSegment : option.getFlightSegments()) {
                    flightSegment.setPaidMealAvailable(true);
                }
            }
        }

        // Built in INFO layout mode, which is the read-only summary, not a selection screen.
        PaidMealSelectionDetailDialogPagerVM vm = PaidMealUtil.getPaidMealSelectionDetailDialogPagerVM(
                pageDataCheckIn.getOptionListForPaidMeal(),
                pageDataCheckIn.getBookingTravelerPassengers(),
                pageDataCheckIn.getPassengerPaidMealList(),
                selectedPaidMealList, PaidMealLayoutMode.INFO);

        // The detail dialog is shown only when the util returns a view model.
        if (vm != null) {
            showFragment(FRPaidMealDetailDialog.Companion.newInstance(vm, null));
        }
    }

    private void showExtraBaggageDetails() {
        // The inner call builds the baggage rows from options, travelers, per-passenger baggage
        // and the succeeded offers. The outer call with false turns them into non-editable rows.
        ArrayList<? extends BaseAncillaryViewModel> baggageDetailViewModelList = AncillaryUtil.getEditableBaggageViewModels(
                AncillaryUtil.getBaggageDetailViewModel(
                        pageDataCheckIn.getOptionListForBaggage(),
                        pageDataCheckIn.getBookingTravelerPassengers(),
                        pageDataCheckIn.getPassengerBaggageList(),
                        pageDataCheckIn.getSelectedExtraBaggageOffer(),
                        getStrings(R.string.CheckedBaggageAllowance),
                        succeedAdditionalServicesMap),
                false);

        showAncillaryDetailDialog(baggageDetailViewModelList, getStrings(R.string.AncillaryBaggageDetailsTitle));
    }

    private void showSeatDetails() {
        // true with two nulls selects the regular seat form. The seat package version below passes
        // false with the offer and its fare.
        ArrayList<? extends BaseAncillaryViewModel> checkInSeatViewModels = AncillaryUtil.getCheckInSeatViewModel(true, flightViewModel,
                null, null);

        showAncillaryDetailDialog(checkInSeatViewModels, getStrings(R.string.AncillarySeatDetailsTitle));
    }

    private void showSeatPackageOfferDetails() {
        // Nothing is shown when the seat package offer was cleared, for example after a failed
        // purchase.
        if (pageDataCheckIn.getSelectedSeatPackageOffer() != null) {
            ArrayList<? extends BaseAncillaryViewModel> checkInSeatViewModels =
                    AncillaryUtil.getCheckInSeatViewModel(false, flightViewModel, pageDataCheckIn.getSelectedSeatPackageOffer(),
                            pageDataCheckIn.getSeatPackageOfferFare());

            showAncillaryDetailDialog(checkInSeatViewModels, Strings.getString(R.string.SeatPackageOfferTitle));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_check_in_summary;
    }

    @Override
    public boolean isBindingEnable() {
        return true;
    }

    @Override
    public boolean isBackEnable() {
        return true;
    }

    /**
     * Pushes a change payload to one passenger row. It does nothing until setPassengers has
     * attached an adapter.
     */
    @Override
    public void updatePassenger(int index, Object action) {
        if (binding.frCheckInSummaryRvPassengers.getAdapter() != null)
            binding.frCheckInSummaryRvPassengers.getAdapter().notifyItemChanged(index, action);
    }

    private CheckInFlightViewModel getViewModelForNextFlight() {
        // Side effect: it moves pageDataCheckIn's current flight to the next check-in flight.
        // Every caller therefore also changes the page data's flight.
        pageDataCheckIn.setFlight(CheckInUtil.Companion.getNextCheckInFlight(flightViewModel.getListIndex(),
                pageDataCheckIn.getCheckInInfo().getOriginDestinationFlightList()));
        return CheckInUtil.Companion.getViewModelForNextFlight(flightViewModel.getListIndex(), pageDataCheckIn.getCheckInInfo().getOriginDestinationFlightList(),
                pageDataCheckIn.getCheckInPassengersByPnrType(), flightViewModel.getPassengerViewModels(),
                flightViewModel.getPnr(), flightViewModel.getSurname(), pageDataCheckIn.getCheckInInfo().isRequiredApis());
    }

    private boolean isFinalizeCheckInRequired() {
        // Returns false when there are no arguments.
        return getArguments() != null && getArguments().getBoolean(BUNDLE_TAG_FINALIZE_REQUIRED);
    }

    private boolean isCompletedCheckIn() {
        return getArguments() != null && getArguments().getBoolean(BUNDLE_TAG_COMPLETED_CHECKIN);
    }

    private void restartCheckInFlow() {
        showFragment(FRDomesticPassengerSelection.newInstance(flightViewModel));
    }

    @Override
    public void setBanners() {
        // The base banners are set first, then the hotel, rent-a-car, carbon-offset and insurance
        // banners by key.
        super.setBanners();
        setBannerByType("BANNER_HOTEL", binding.frCheckInSummaryIvHotelBanner, binding.frCheckInSummaryLlHotelBanner);
        setBannerByType("BANNER_RENTACAR", binding.frCheckInSummaryIvCarBanner, binding.frCheckInSummaryLlCarBanner);
        setBannerByType("BANNER_CARBONOFFSET", binding.frCheckInSummaryIvCarbonOffsetBanner, binding.frCheckInSummaryLlCarbonOffsetBanner);

        setInsuranceBanner();
    }

    /**
     * Kept separate so the catalog response can refresh only the insurance banner once the
     * ancillary data arrives.
     */
    private void setInsuranceBanner() {
        setBannerByType("BANNER_INSURANCE", binding.frCheckInSummaryIvInsuranceBanner, binding.frCheckInSummaryLlInsuranceBanner);
    }

    @Subscribe
    public void onFeedBackReceived(FeedbackRequest request) {
        enqueue(request);
    }

    private void setFinalizeCheckInCompleted() {
        // Written into the arguments Bundle, so the value survives as long as those arguments do.
        if (getArguments() != null) getArguments().putBoolean(BUNDLE_TAG_FINALIZE_REQUIRED, false);
    }

    private void setFlight() {
        binding.frCheckInSummaryTfdvFlightDate.setCalendar(flightViewModel.getFlightDate());
        setFlightRouteView(binding.frCheckInSummaryTfdRoute, flightViewModel, R.color.gray_dark_soft, R.color.white);
    }

    private void setFlightRouteView(TFlightRouteView tdvFlight, CheckInFlightViewModel viewModel, int lineColor, int textColor) {
        TFlightRouteViewModel viewModelForFlightDate = FlightRouteViewUtil.getViewModelForFlights(viewModel.getFlight());
        // The duration is cleared so the route view omits it.
        viewModelForFlightDate.setDuration(null);
        tdvFlight.setTimeTypeFace(TypeFaces.getFont(getContext(), FontType.EXTRA_BOLD))
                .setPortTypeFace(TypeFaces.getFont(getContext(), FontType.NORMAL))
                .setViewModel(viewModelForFlightDate)
                .setCircleColor(Utils.getColor(getContext(), lineColor))
                .setLineColor(Utils.getColor(getContext(), lineColor))
                .setTextColor(Utils.getColor(getContext(), textColor))
                .setInnerTextSize(getResources().getDimension(R.dimen.text_x_small_size))
                .setMainTextSize(getResources().getDimension(R.dimen.text_small_size))
                .reDrawView();
    }

    /**
     * Shows the next-flight card only when the page data allows it. Building its view model also
     * switches pageDataCheckIn to that flight.
     */
    private void setNextCheckInFlight() {
        if (!pageDataCheckIn.isNextFlightCheckinAvailable()) return;
        CheckInFlightViewModel nextCheckInFlight = getViewModelForNextFlight();
        binding.frCheckInSummaryClNextCheckIn.layoutNextCheckInClRoot.setVisibility(View.VISIBLE);

        TFlightDateView flightDate = binding.frCheckInSummaryClNextCheckIn.layoutNextCheckInClRoot.findViewById(R.id
                .layoutNextCheckIn_tfdvFlightDate);
        TFlightRouteView flightRoute = binding.frCheckInSummaryClNextCheckIn.layoutNextCheckInClRoot.findViewById(R.id
                .layoutNextCheckIn_tfdRoute);

        flightDate.setCalendar(nextCheckInFlight.getFlightDate());
        // The next-flight card uses white for both the line and the text, while the current flight
        // uses a dark gray line.
        setFlightRouteView(flightRoute, nextCheckInFlight, R.color.white, R.color.white);
    }

    private void setPassengers() {
        binding.frCheckInSummaryRvPassengers.setLayoutManager(
                RecyclerViewUtil.getLayoutManager(getContext()));
        binding.frCheckInSummaryRvPassengers.setHasFixedSize(true);
        binding.frCheckInSummaryRvPassengers.setNestedScrollingEnabled(false);
        // setUIByCheckInInfo can run more than once, for example after an FQTV response. The check
        // keeps the divider from being added again.
        if (binding.frCheckInSummaryRvPassengers.getItemDecorationCount() == 0) {
            binding.frCheckInSummaryRvPassengers.addItemDecoration(RecyclerViewUtil.getDivider(binding.frCheckInSummaryRvPassengers.getContext(),
                    R.drawable.divider_transparent));
        }
        // A new adapter is attached on every call, so the list reflects the latest passenger view
        // models.
        binding.frCheckInSummaryRvPassengers.setAdapter(
                new CheckInPassengerListAdapter(flightViewModel.getPassengerViewModels(),
                        true, pageDataCheckIn.isAgency(), pageDataCheckIn.getCheckInInfo().isShowContactInfo()));
    }

    private void setUIByCheckInInfo() {
        // Refreshes the passenger view models from the check-in info and the selected passenger
        // index before any of the views below read them.
        CheckInUtil.Companion.refreshViewModelForFinalizedCheckIn(flightViewModel, pageDataCheckIn.getCheckInInfo(),
                pageDataCheckIn.getSelectedPassengerIndex());
        setPassengers();
        setNextCheckInFlight();
        // The warning appears whenever at least one passenger is still not checked in.
        if (CheckInUtil.Companion.containsNotCheckedInPassengers(flightViewModel)) showWarningForNotCheckedInPassengers();

        binding.frCheckInSummaryLlCheckInCompleted.setVisibility(View.VISIBLE);

        // The bag-drop card is visible only when the check-in info asks for the bag-drop button.
        binding.frCheckInSummaryCvBagDrop.setVisibility(!pageDataCheckIn.getCheckInInfo().isShowBagDropButton()
                ? View.GONE : View.VISIBLE);
    }

    private void showSeatMapForNextFlight() {
        // Uses getViewModelForNextFlight, so opening the seat map also switches the page data to
        // the next flight.
        showFragment(FRDomesticSeatSelection.newInstance(getViewModelForNextFlight(), 0));
    }

    private void showWarningForNotCheckedInPassengers() {
        String notCheckedInUsernames = CheckInUtil.Companion.getFormattedNamesOfNotCheckedInPassengers(flightViewModel);
        DGWarning warning = new DGWarning(getContext());
        warning.setTitle(getStrings(R.string.Warning));
        // The message is the localized text followed directly by the formatted names of the
        // passengers who were not checked in.
        warning.setContentText(getStrings(R.string.CheckinFailedForSomePassengers) + notCheckedInUsernames);
        warning.setNegativeButtonText(getStrings(R.string.Cancel));
        warning.setPositiveButtonText(getStrings(R.string.RestartCheckinFlow));
        // Only the positive button has an action, which restarts from passenger selection. Cancel
        // just closes the dialog.
        warning.setOnDialogListener(new DGBase.OnDialogListener() {
            @Override
            public void onPositiveClicked() {
                restartCheckInFlow();
            }
        });
        warning.show();
    }

    private void showAncillaryDetailDialog(ArrayList<? extends BaseAncillaryViewModel> viewModelList, String title) {
        BSAncillaryDetailNew sheet = new BSAncillaryDetailNew(requireContext(), viewModelList, title);
        sheet.show();
    }

    /**
     * Same as the overload above, but also shows a price line, which only the package offer detail
     * passes.
     */
    private void showAncillaryDetailDialog(ArrayList<? extends BaseAncillaryViewModel> viewModelList, String title, String priceText) {
        BSAncillaryDetailNew sheet = new BSAncillaryDetailNew(requireContext(), viewModelList, title, priceText);
        sheet.show();
    }

    @Subscribe
    public void onClickApisInfo(PassengerApisInfoClick event) {
        // APIS entry is opened for the tapped passenger's index.
        onApisInfoClick(event.viewModel.getPassengerIndex());
    }

    @Subscribe
    public void onClickBoardingPass(PassengerBoardingPassClick event) {
        super.onGenerateBoardingPassClick(event.viewModel);
    }

    @Subscribe
    public void onClickChangeSeat(PassengerSeatChangeClick event) {
        super.onClickChangeSeat(event.viewModel, true);
    }

    @Subscribe
    public void onClickMemberInfo(PassengerMemberInfoClick event) {
        super.onMemberInfoClick(event.viewModel.getPassengerIndex());
    }

    @Subscribe
    public void onMBPEvent(MBKEvent event) {
        super.onMBPEvent();
    }

    @Subscribe
    public void onResponse(UpdateFqtvResponse event) {
        // After the base handles the membership update, the summary is redrawn so the passenger
        // rows show the new data.
        super.onFQTVResponse(event);
        setUIByCheckInInfo();
    }

    @Subscribe
    public void onResponse(EnterApisResponse event) {
        super.onApisUpdate(event);
    }

    @Subscribe
    public void onResponse(FinalizeCheckInResponse response) {
        // A null check-in info shows the failed block and leaves the finalize flag set.
        THYCheckinInfo checkInInfo = response.getCheckInInfo();

        if (checkInInfo == null) {
            binding.frCheckInSummaryLlCheckInFailed.setVisibility(View.VISIBLE);

        } else {
            // Adjusts the check-in info for purchased baggage before it is stored, so every later
            // reader sees the adjusted data.
            CheckInUtil.Companion.updateCheckInInfoForPurchasedBaggage(checkInInfo);

            pageDataCheckIn.setHotelReservationInfo(checkInInfo.getHotelReservationInfo());
            // For agency bookings, the agency passengers are replaced by the finalized passenger
            // list.
            if (pageDataCheckIn.isAgency()) pageDataCheckIn.setAgencyPassengers(response.getCheckInInfo().getPassengerList());
            pageDataCheckIn.setCheckInInfo(checkInInfo);
            pageDataCheckIn.setNextFlightCheckinAvailable(checkInInfo.isNextFlightCheckinAvailable());
            // Asks the home screen to refresh, and subscribes to the notification topic returned
            // with the finalize result.
            BusProvider.post(BusEvent.EventHomeRequest.getBusEventObject());
            FCMUtil.subscribeToTopic(response.getNotificationTopic());
            // Renders before clearing the flag. Both must run, otherwise a recreated view would
            // finalize again.
            setUIByCheckInInfo();
            setFinalizeCheckInCompleted();
            // The rating dialog is offered only after a successful finalize.
            RatingUtil.showDialog(requireContext(), getBaseActivity().getContactEmail());

            if (checkInInfo.isSendBagDropPush()) {
                sendBagDropPush(checkInInfo.getAirportName());
            }
        }
    }

    private void sendBagDropPush(String airportName) {
        // The title and body go into WorkManager input data under the keys "title" and "body". The
        // body is formatted with the airport name.
        final Data inputData = new Data.Builder()
                .putString("title", Strings.getString(R.string.BagDropPushTitle))
                .putString("body", Strings.getString(R.string.BagDropPushMessage, airportName))
                .build();

        // A one-time NotificationWorker job that starts no earlier than ten minutes after it is
        // enqueued.
        final WorkRequest bagDropPushWorkRequest =
                new OneTimeWorkRequest.Builder(NotificationWorker.class)
                        .setInitialDelay(10, TimeUnit.MINUTES)
                        .setInputData(inputData)
                        .build();

        WorkManager.getInstance(requireContext()).enqueue(bagDropPushWorkRequest);
    }

    @Subscribe
    public void onResponse(GetFFProgramDetailResponse response) {
        super.onFfpListResponse(response);
    }

    @Subscribe
    public void onResponse(GetFlightDetailResponse response) {
        onFlightInfoResponse(response);
    }

    @Subscribe
    public void onResponse(GetBoardingPassResponse response) {
        // Refresh responses are a subtype and are ignored here. Only plain boarding-pass responses
        // refresh the home screen and reach the base handler.
        if (response instanceof GetBoardingPassRefreshResponse) return;
        BusProvider.post(BusEvent.EventHomeRequest.getBusEventObject());
        super.onBoardingPassResponse(response);
    }

    @Subscribe
    public void onResponse(ErrorModel response) {
        super.onError(response);
    }

    @Subscribe
    public void onResponse(GetExtraBaggageAdditionalResponse event) {
        // The extra true flag is passed to the base baggage handler from this screen.
        super.onResponse(event, true);
    }


    @Override
    @Subscribe
    public void onResponse(ValidateFQTVPassengerResponse event) {
        super.onResponse(event);
    }

    @Override
    public void onBackPressed() {
        // The back stack is always cleared. The activity is finished only for the
        // completed-check-in variant.
        clearBackStack();
        if (isCompletedCheckIn()) getBaseActivity().finish();
    }

    @Subscribe
    public void onResponse(GetCatalogResponse response) {
        // A null response or result info leaves the page data unchanged.
        if (response == null || response.getResultInfo() == null) return;

        // getQueryAncillaryInfo builds a new object on each call, so the reservation flag below is
        // read from a second, equal-valued copy.
        pageDataCheckIn.setAncillary(getQueryAncillaryInfo(response));
        pageDataCheckIn.setPromoCodeUsable(response.getResultInfo().isPromoCodeActive());
        pageDataCheckIn.setReservationOptionExist((getQueryAncillaryInfo(response).isReservationSaleAvailable()));
        pageDataCheckIn.setMixPackageOptionList(response.getResultInfo().getOriginDestinationOptionList());

        // Keeps only the catalog travelers that match this flight's passenger view models and the
        // checked-in passenger list.
        ArrayList<THYTravelerPassenger> travelerList = CheckInUtil.Companion.filterPassengers(flightViewModel.getPassengerViewModels(),
                response.getResultInfo().getAirTravelerList(), pageDataCheckIn.getCheckInInfo().getPassengerList());

        pageDataCheckIn.setBookingTravelerPassengers(travelerList);

        // When any ancillary is on offer, the filled page data is saved to initialPageData before
        // its ancillaries are cleared and the catalog banner flow is marked. Returning from that
        // flow can then restore the saved state.
        if (AncillaryUtil.isAnyAncillaryExist(pageDataCheckIn.getAncillary())) {
            initialPageData = Utils.deepClone(pageDataCheckIn);
            pageDataCheckIn.clearAncillary();
            pageDataCheckIn.setCheckInCatalogBannerFlow(true);

            // A pending banner tap opens the additional-services screen. Otherwise only the
            // insurance banner is redrawn with the new data.
            if (llAdditionalServicesClick) {
                llAdditionalServicesClick = false;
                showFragment(FRCheckInAdditionalServices.newInstance(flightViewModel, false));

            } else {
                setInsuranceBanner();
            }
        }
    }

    /**
     * Copies only the catalog fields the summary and the later ancillary screens use into a fresh
     * THYQueryAncillary.
     */
    private THYQueryAncillary getQueryAncillaryInfo(GetCatalogResponse responseModel) {
        THYQueryAncillary queryAncillary = new THYQueryAncillary();
        THYGetCatalogResultInfo resultInfo = responseModel.getResultInfo();

        //insurance
        queryAncillary.setInsuranceSaleImageUrl(resultInfo.getInsuranceSaleImageUrl());
        //paid meal
        queryAncillary.setPaidMealSaleAvailable(resultInfo.isPaidMealSaleAvailable());
        queryAncillary.setPaidMealSaleImageUrl(resultInfo.getPaidMealSaleImageUrl());
        //order
        queryAncillary.setBaeVisaSaleCatalogOrder(resultInfo.getBaeVisaSaleCatalogOrder());
        queryAncillary.setInsuranceSaleCatalogOrder(resultInfo.getInsuranceSaleCatalogOrder());
        queryAncillary.setPaidMealSaleCatalogOrder(resultInfo.getPaidMealSaleCatalogOrder());
        //baeVisaSale
        queryAncillary.setBaeVisaSaleAvailable(resultInfo.isBaeVisaSaleAvailable());
        queryAncillary.setBaeVisaSaleImageUrl(resultInfo.getBaeVisaSaleImageUrl());
        //rent a car
        queryAncillary.setCarRentalSaleAvailable(resultInfo.isCarRentalSaleAvailable());
        queryAncillary.setCarRentalDeeplinkUrl(resultInfo.getCarRentalDeeplinkUrl());
        //XCover
        queryAncillary.setxCoverInsuranceSaleAvailable(resultInfo.isxCoverInsuranceSaleAvailable());
        queryAncillary.setxCoverInsuranceDetailInfo(resultInfo.getxCoverInsuranceDetailInfo());
        queryAncillary.setxCoverInsuranceSecondChanceActive(resultInfo.isxCoverInsuranceSecondChanceActive());
        //additional services
        if (resultInfo.getOffer() != null && resultInfo.getOffer().getOfferItemList() != null) {
            queryAncillary.setAllAncillariesOffer(resultInfo.getOffer());
        }
        return queryAncillary;
    }

    private void sendGetCatalogRequest() {
        GetCatalogRequest getCatalogRequest = new GetCatalogRequest();
        getCatalogRequest.setCurrency(pageDataCheckIn.getCurrencyCode());
        // The same phone country code feeds both the xCover country and the phone country fields.
        getCatalogRequest.setxCoverCountry(FlightUtil.getPhoneCountryCode());
        getCatalogRequest.setPhoneCountryCode(FlightUtil.getPhoneCountryCode());
        getCatalogRequest.setCallerPage(CallerPage.CHECKIN_TY);
        getCatalogRequest.setModuleType(getModuleType().toString());
        getCatalogRequest.setSourceType(SourceType.IN_FLOW.name());
        // E-ticket info is sent only for agency bookings, and null otherwise.
        getCatalogRequest.setPassengerETicketInfoList(pageDataCheckIn.isAgency() ? pageDataCheckIn.getPassengerETicketInfoList() : null);

        // Falls back to the first traveler's surname when the page data has no last name. If there
        // are also no travelers, the surname stays null or empty.
        String surname = pageDataCheckIn.getLastName();
        if (surname == null || surname.isEmpty()) {
            if (pageDataCheckIn.getTravelerPassengers() != null && pageDataCheckIn.getTravelerPassengers().size() != 0)
                surname = ((THYTravelerPassenger) pageDataCheckIn.getTravelerPassengers().get(0)).getSurname();
        }

        getCatalogRequest.setReservationIdentifier(new ReservationIdentifier(pageDataCheckIn.getPnr(), surname));
        // The extra-seat flag is passed so the catalog reflects an extra seat already chosen.
        getCatalogRequest.setExtraSeatSelected(pageDataCheckIn.isExtraSeatSelected());

        enqueue(getCatalogRequest);
    }

    @Subscribe
    public void onEventReceived(ApprovalCodeEvent event) {
        // Only MS_UPDATE approvals resend the member info request. It uses the passenger selection
        // and entered data kept by the base class, together with the received approval code.
        if (event.getReasonType() == ReasonType.MS_UPDATE) {
            sendUpdateMemberInfoRequest(selectedPassengerEnteredInfo, selectedPassengerIndex, selectedPassengerForFfpNumber.getSurname(),
                    event.getApprovalCode());
        }
    }

    @Override
    public void onClick(View v) {
        // After opening the seat map, next-flight check-in is marked unavailable and the card is
        // hidden, so it does not show again when the user returns.
        if (v == binding.frCheckInSummaryClNextCheckIn.layoutNextCheckInClRoot) {
            showSeatMapForNextFlight();
            pageDataCheckIn.setNextFlightCheckinAvailable(false);
            binding.frCheckInSummaryClNextCheckIn.layoutNextCheckInClRoot.setVisibility(View.GONE);
        } else if (v == binding.frCheckInSummaryIvBaggage) {
            // Builds a fresh flight view model from the check-in info for the baggage detail,
            // rather than using flightViewModel.
            onClickBaggageDetail(CheckInUtil.Companion.getViewModelForFlight(pageDataCheckIn.getCheckInInfo(),
                    pageDataCheckIn.getCheckInPassengersByPnrType(), true,
                    pageDataCheckIn.getSelectedPassengerIndex(), flightViewModel.getSurname(),
                    flightViewModel.getListIndex()));
        } else if (v == binding.frCheckInSummaryClFlight) {
            onFlightInfoClick(flightViewModel.getFlight());
        } else if (v == binding.frCheckInSummaryLlHotelBanner) {
            String title = Strings.getString(R.string.BookAHotel);
            // Uses the hotel link from the check-in info, and does nothing when it is missing or
            // empty.
            String url = pageDataCheckIn.getCheckInInfo().getHotelReservationInfo() != null
                    ? pageDataCheckIn.getCheckInInfo().getHotelReservationInfo().getHotelReservationLink() : "";
            if (TextUtils.isEmpty(url)) return;
            showFragment(FRWebPage.customTabsInstance(title, url, true, true));
        } else if (v == binding.frCheckInSummaryLlAdditionalServicesBanner) {
            // Does not open anything by itself. It sets the hub and click flags and re-requests
            // the catalog, and the catalog response then opens the additional-services screen.
            pageDataCheckIn.setCheckInSummaryHub(true);
            llAdditionalServicesClick = true;
            sendGetCatalogRequest();
        } else if (v == binding.frCheckInSummaryLlCarBanner) {
            String url = pageDataCheckIn.getAncillary().getCarRentalDeeplinkUrl();
            // Requires both that rental sale is available and that a deeplink is present.
            if (!pageDataCheckIn.getAncillary().isCarRentalSaleAvailable() || TextUtils.isEmpty(url)) return;
            showWebFragment(Strings.getString(R.string.RentACar), url, true);
        } else if (v == binding.frCheckInSummaryLlCarbonOffsetBanner) {
            if (pageDataCheckIn.getCarbonOffsetInfo() == null || pageDataCheckIn.getCarbonOffsetInfo().getCarbonOffsetUrl() == null)
                return;

            // Opens the carbon-offset link in an external app when one can handle it. Otherwise it
            // falls back to the in-app web page.
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(pageDataCheckIn.getCarbonOffsetInfo().getCarbonOffsetUrl()));
            if (IntentUtil.canStartIntent(i, requireContext())) {
                startActivity(i);
            } else {
                showFragment(FRWebPage.newInstance(Strings.getString(R.string.CarbonOffsetBannerTitle),
                        pageDataCheckIn.getCheckInInfo().getCarbonOffsetInfo().getCarbonOffsetUrl(), true));
            }
        } else if (v == binding.frCheckInSummaryLlInsuranceBanner) {
            String title = Strings.getString(R.string.Insurance);
            String url = "";

            // Prefers the xCover banner URL from the catalog data. It falls back to the app's
            // configured "Insurance" web URL, and does nothing when both are blank.
            if (pageDataCheckIn != null
                    && pageDataCheckIn.getAncillary() != null
                    && pageDataCheckIn.getAncillary().getxCoverInsuranceDetailInfo() != null
                    && StringExtKt.isNotNullAndBlank(pageDataCheckIn.getAncillary().getxCoverInsuranceDetailInfo().getBannerUrl())) {

                url = pageDataCheckIn.getAncillary().getxCoverInsuranceDetailInfo().getBannerUrl();
            } else {
                THYWebInfo webInfo = THYAppData.getInstance().getWebUrl("Insurance");
                if (webInfo != null && StringExtKt.isNotNullAndBlank(webInfo.getUrl())) {
                    url = webInfo.getUrl();
                }
            }

            if (StringExtKt.isNotNullAndBlank(url)) {
                showWebFragment(title, url, true, getClass().getName(), "Insurance");
            }
        } else if (v == binding.frCheckInSummaryCvBagDrop) {
            BSBagDropShortcut bsBagDropShortcut = new BSBagDropShortcut(getContext());
            // The bag-drop sheet opens fully expanded and cannot be dragged.
            bsBagDropShortcut.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
            bsBagDropShortcut.getBehavior().setDraggable(false);
            bsBagDropShortcut.show();
        }
    }
}
