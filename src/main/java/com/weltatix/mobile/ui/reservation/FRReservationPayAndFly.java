/*
 * Reservation thank-you screen that feeds PNR, dates, flights and passengers from pageData to its
 * base class and offers a pay-and-fly action. When pay-and-fly is enabled, the button sends a
 * validation request. A success status goes back. Any other status requests the ancillary catalog,
 * which leads to the additional-services screen if any ancillary exists, or otherwise to the
 * summary. A try-again validation error sets hasTriedToValidate, which is kept across recreation
 * and sent as the warning flag on later validations. Several methods cast pageData to
 * PageDataReissue, so that page data type is expected here.
 */
package com.weltatix.mobile.ui.reservation;

import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.squareup.otto.Subscribe;
import com.weltatix.mobile.R;
import com.weltatix.mobile.dialog.DGBase;
import com.weltatix.mobile.dialog.DGThankYouOtherOptions;
import com.weltatix.mobile.dialog.DGWarning;
import com.weltatix.mobile.network.ErrorModel;
import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.requests.ValidatePayAndFlyRequest;
import com.weltatix.mobile.network.requests.model.GetCatalogRequest;
import com.weltatix.mobile.network.requests.model.ReservationIdentifier;
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;
import com.weltatix.mobile.network.responses.GetCatalogResponse;
import com.weltatix.mobile.network.responses.ValidatePayAndFlyResponse;
import com.weltatix.mobile.network.responses.model.HotelReservationInfo;
import com.weltatix.mobile.network.responses.model.THYGetCatalogResultInfo;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.network.responses.model.THYQueryAncillary;
import com.weltatix.mobile.network.responses.model.THYReservationOptionDetail;
import com.weltatix.mobile.ui.booking.multicity.FRSummaryMultiCity;
import com.weltatix.mobile.ui.common.FRSummary;
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule;
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType;
import com.weltatix.mobile.ui.common.util.enums.TripType;
import com.weltatix.mobile.ui.miles.model.MyFlightsItem;
import com.weltatix.mobile.ui.reissue.PageDataReissue;
import com.weltatix.mobile.util.ReservationUtil;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.ancillary.AncillaryUtil;
import com.weltatix.mobile.util.enums.CallerPage;
import com.weltatix.mobile.util.enums.QueryAncillaryType;
import com.weltatix.mobile.util.enums.SourceType;
import com.weltatix.mobile.util.enums.StatusCode;
import com.weltatix.mobile.util.flight.FlightUtil;
import com.weltatix.mobile.util.fragment.ToolbarProperties;
import com.weltatix.mobile.util.share.ShareReservationItem;
import com.weltatix.mobile.util.share.ShareReservationUtil;
import com.weltatix.mobile.util.toolarge.LocalPersistence;
import com.weltatix.mobile.util.toolarge.LocalPersistenceObject;

import java.util.ArrayList;
import java.util.List;

public class FRReservationPayAndFly extends FRReservationOptionThankYou {
    private static final String BUNDLE_TAG_HAS_VALIDATED = "bundleTagHasValidated";
    /**
     * Becomes true after the first try-again error from validation, and is then passed as
     * showWarning on the next validation started from the button.
     */
    private boolean hasTriedToValidate = false;
    private List<MyFlightsItem> myFlightsItemList;

    public static FRReservationPayAndFly newInstance() {
        Bundle args = new Bundle();
        FRReservationPayAndFly fragment = new FRReservationPayAndFly();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getPnr() {
        return pageData.getPnr();
    }

    @Override
    public String getTransactionDate() {
        return pageData.getTransactionTime();
    }

    @Override
    public HotelReservationInfo getHotelReservationInfo() {
        if (pageData.getHotelReservationInfo() == null)
            return null;
        return pageData.getHotelReservationInfo();
    }

    @Override
    public String getLastDateReservation() {
        return pageData.getLastDateReservation();
    }

    @Override
    public boolean showOptionRefundInfoLayout() {
        // The refund information block is shown for any option detail that ReservationUtil does
        // not treat as a free offer.
        return !ReservationUtil.isFreeOffer(getReservationOptionDetail());
    }

    @Override
    public boolean showPaymentCompletedText() {
        return false;
    }

    @Override
    public boolean showTicketingInfoLayout() {
        return false;
    }

    @Override
    public THYReservationOptionDetail getReservationOptionDetail() {
        // Reissue page data carries its own option detail; otherwise the base class supplies it.
        return pageData instanceof PageDataReissue ? ((PageDataReissue) pageData).getReservationOptionDetail() : super.getReservationOptionDetail();
    }

    @Override
    public ToolbarProperties getToolbarProperties() {
        ToolbarProperties toolbarProperties = super.getToolbarProperties();
        toolbarProperties.setTitle(this.getStrings(R.string.PayAndFly));
        return toolbarProperties;
    }

    @Override
    public String getThankYouTitle() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first origin-destination option supplies the departure date and both ports stored on
        // the reissue page data. The casts assume pageData is a PageDataReissue whenever options
        // exist.
        if (pageData != null && !pageData.getOptionList().isEmpty()) {
            THYOriginDestinationOption thyOriginDestinationOption = pageData.getOptionList().get(0);
            ((PageDataReissue) pageData).setDepartureDate(FlightUtil.getDepartureDate(thyOriginDestinationOption));
            ((PageDataReissue) pageData).setArrivalPort(FlightUtil.getArrivalPort(thyOriginDestinationOption));
            ((PageDataReissue) pageData).setDeparturePort(FlightUtil.getDeparturePort(thyOriginDestinationOption));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Restores the validation flag; without saved state it starts as false.
        BaseBundle baseBundle = LocalPersistence.getInstance(getBaseContext()).get(savedInstanceState);
        if (baseBundle != null) {
            hasTriedToValidate = baseBundle.getBoolean(BUNDLE_TAG_HAS_VALIDATED, false);
        } else {
            hasTriedToValidate = false;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        LocalPersistenceObject.Builder builder = new LocalPersistenceObject.Builder();
        builder.putBoolean(BUNDLE_TAG_HAS_VALIDATED, hasTriedToValidate);
        LocalPersistence.getInstance(getBaseContext()).put(this, outState, builder.build());
        super.onSaveInstanceState(outState);
    }

    @Override
    public PaymentTransactionType getPaymentTransactionType() {
        return PaymentTransactionType.RESERVATION_TICKETING;

    }

    @Override
    public ButtonActionType getButtonActionType() {
        // The same isPayAndFlyButtonEnable flag also decides what onClickOtherOptions does, so the
        // button's label and action stay consistent.
        if (((PageDataReissue) pageData).isPayAndFlyButtonEnable()) {
            return ButtonActionType.PAY_AND_FLY;
        } else {
            return ButtonActionType.OTHER_OPTIONS;
        }
    }

    @Override
    public ArrayList<THYOriginDestinationOption> getFlights() {
        return pageData.getCurrentFlights();
    }

    @Override
    public ArrayList<THYTravelerPassenger> getPassengers() {
        // Returns a new list so that changes by the caller do not alter pageData's collection.
        return new ArrayList<>(pageData.getPassengersByPnrType());
    }


    @Override
    public void onClickOtherOptions() {
        // Despite its name, this handles both button modes: validation when pay-and-fly is
        // enabled, or the share-options dialog when it is not.
        if (((PageDataReissue) pageData).isPayAndFlyButtonEnable()) {
            validatePayAndFly(hasTriedToValidate);
        } else {
            ShareReservationItem shareBoardingPass = ShareReservationUtil.getShareItemForFlights(((PageDataReissue) pageData).getThyReservationDetailInfo());
            new DGThankYouOtherOptions(getContext(), this, shareBoardingPass).show();
        }
    }

    private void validatePayAndFly(boolean showWarning) {
        // The request carries last name, PNR and the warning flag, which is false on the very
        // first attempt.
        ValidatePayAndFlyRequest request = new ValidatePayAndFlyRequest(pageData.getLastName(), getPnr(), showWarning);
        enqueue(request);
    }

    @Subscribe
    public void onResponse(ValidatePayAndFlyResponse response) {
        // Only the refund pay-and-fly success code returns to the previous screen. Every other
        // status continues to the ancillary catalog request below.
        if (response.getStatusCode() == StatusCode.REFUND_PAY_AND_FLY_SUCCESS.getCode()) {
            getBaseActivity().onBackPressed();
        } else {
            GetCatalogRequest request = new GetCatalogRequest();
            request.setCurrency(pageData.getCurrencyCode());
            request.setxCoverCountry(FlightUtil.getPhoneCountryCode());
            request.setPhoneCountryCode(FlightUtil.getPhoneCountryCode());
            request.setCallerPage(CallerPage.RESERVATION_TY);
            request.setModuleType(QueryAncillaryType.BOOKING.toString());
            request.setSourceType(SourceType.PAY_AND_FLY.name());
            // E-ticket info is sent only for agency bookings; otherwise it is null.
            request.setPassengerETicketInfoList(pageData.isAgency() ? pageData.getPassengerETicketInfoList() : null);

            String mLastName = pageData.getLastName();
            // Falls back to the first traveler's surname when the stored last name is null or
            // empty and at least one traveler exists.
            if ((mLastName == null || mLastName.isEmpty()) && pageData.getTravelerPassengers() != null && pageData.getTravelerPassengers().size() != 0) {
                mLastName = pageData.getTravelerPassengers().get(0).getSurname();
            }

            request.setReservationIdentifier(new ReservationIdentifier(pageData.getPnr(), mLastName));
            request.setExtraSeatSelected(pageData.isExtraSeatSelected());
            enqueue(request);
        }

    }

    /**
     * Copies the catalog result's sale flags, images, catalog orders and car rental link onto a
     * new THYQueryAncillary. The xCover detail is copied only when xCover sale is available and
     * the detail is present. The offer is copied only when it has a non-null item list. The caller
     * guarantees that resultInfo is non-null.
     */
    private THYQueryAncillary getQueryAncillaryInfo(GetCatalogResponse getCatalogResponse) {
        THYQueryAncillary queryAncillary = new THYQueryAncillary();
        THYGetCatalogResultInfo resultInfo = getCatalogResponse.getResultInfo();

        queryAncillary.setInsuranceSaleImageUrl(resultInfo.getInsuranceSaleImageUrl());
        queryAncillary.setPaidMealSaleAvailable(resultInfo.isPaidMealSaleAvailable());
        queryAncillary.setPaidMealSaleImageUrl(resultInfo.getPaidMealSaleImageUrl());
        queryAncillary.setBaeVisaSaleCatalogOrder(resultInfo.getBaeVisaSaleCatalogOrder());
        queryAncillary.setInsuranceSaleCatalogOrder(resultInfo.getInsuranceSaleCatalogOrder());
        queryAncillary.setPaidMealSaleCatalogOrder(resultInfo.getPaidMealSaleCatalogOrder());
        queryAncillary.setBaeVisaSaleAvailable(resultInfo.isBaeVisaSaleAvailable());
        queryAncillary.setBaeVisaSaleImageUrl(resultInfo.getBaeVisaSaleImageUrl());
        queryAncillary.setxCoverInsuranceSaleAvailable(resultInfo.isxCoverInsuranceSaleAvailable());
        queryAncillary.setxCoverInsuranceSecondChanceActive(resultInfo.isxCoverInsuranceSecondChanceActive());
        queryAncillary.setCarRentalSaleAvailable(resultInfo.isCarRentalSaleAvailable());
        queryAncillary.setCarRentalDeeplinkUrl(resultInfo.getCarRentalDeeplinkUrl());

        if (resultInfo.isxCoverInsuranceSaleAvailable() && resultInfo.getxCoverInsuranceDetailInfo() != null) {
            queryAncillary.setxCoverInsuranceDetailInfo(resultInfo.getxCoverInsuranceDetailInfo());
        }

        if (resultInfo.getOffer() != null && resultInfo.getOffer().getOfferItemList() != null) {
            queryAncillary.setAllAncillariesOffer(resultInfo.getOffer());
        }

        return queryAncillary;
    }

    @Subscribe
    public void onResponse(GetCatalogResponse getCatalogResponse) {
        // A null response or result triggers no navigation at all, so the screen stays as it is.
        if (getCatalogResponse != null && getCatalogResponse.getResultInfo() != null) {
            THYQueryAncillary queryAncillary = getQueryAncillaryInfo(getCatalogResponse);
            pageData.setAncillary(queryAncillary);

            pageData.setPromoCodeUsable(getCatalogResponse.getResultInfo().isPromoCodeActive());
            // Marks that no reservation option exists before moving on, whichever branch is taken.
            pageData.setReservationOptionExist(false);
            if (AncillaryUtil.isAnyAncillaryExist(pageData.getAncillary())) {
                showFragment(FRPayAndFlyAdditionalServices.newInstance());
            } else {
                showSummary();
            }
        }
    }

    @Subscribe
    public void onError(ErrorModel errorModel) {
        // Only two errors are handled here. The try-again error from validation sets the flag and
        // offers a retry. An error from the GET_ANCILLARY_QUERY method skips ancillaries and goes
        // straight to the summary. Any other error gets no handling in this class.
        if (errorModel.getServiceMethod() == ServiceMethod.VALIDATE_PAY_AND_FLY.getMethodId() && errorModel.getStatusCode() == StatusCode.FAILED_PAY_AND_FLY_TRY_AGAIN.getCode()) {
            hasTriedToValidate = true;
            showPayAndFlyTryAgainDialog(errorModel.getStatusDesc());
        } else if (errorModel.getServiceMethod() == ServiceMethod.GET_ANCILLARY_QUERY.getMethodId()) {
            pageData.setReservationOptionExist(false);
            showSummary();
        }
    }

    private void showPayAndFlyTryAgainDialog(String statusDesc) {
        // An empty description is replaced with the generic error string.
        statusDesc = (TextUtils.isEmpty(statusDesc)) ? getStrings(R.string.Error) : statusDesc;
        DGWarning dgError = new DGWarning(getContext());
        dgError.setTitle(Strings.getString(R.string.Warning));
        dgError.setContentText(statusDesc);
        dgError.setPositiveButtonText(Strings.getString(R.string.TryAgain));
        dgError.setNegativeButtonText(Strings.getString(R.string.Cancel));
        dgError.setOnDialogListener(new DGBase.OnDialogListener() {
            @Override
            public void onPositiveClicked() {
                // A retry always asks for the warning. Cancel has no listener override here, so it
                // only closes the dialog.
                validatePayAndFly(true);
            }
        });
        dgError.show();
    }

    private void showSummary() {
        if (pageData.getTripType() == TripType.MULTICITY) {
            // The summary opens with RESERVATION_TICKETING, the PAY_AND_FLY module and null
            // ancillaries, choosing the multi-city variant by trip type.
            showFragment(FRSummaryMultiCity.newInstance(PaymentTransactionType.RESERVATION_TICKETING, FlowStarterModule.PAY_AND_FLY, null));
        } else {
            showFragment(FRSummary.newInstance(PaymentTransactionType.RESERVATION_TICKETING, FlowStarterModule.PAY_AND_FLY, null));
        }
    }
}
