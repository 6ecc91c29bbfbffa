/*
 * Builds reservation-detail requests, turns reservation-option offers from merch-offer responses
 * into option items and then into list view models with price text and detail rows, and converts
 * origin-destination options into saved reservations that can be ordered by first departure. A
 * response goes through getReservationOptionOffer or getAdditionalServiceReservationOptionOffer
 * into a THYReservationOptionsInfo. Its item list then feeds getReservationOptionViewModels and
 * getSelectedOfferFromResponse. All methods are static and keep no state, so the only call order
 * is passing each step's output to the next.
 */
package com.weltatix.mobile.util;

import android.os.Bundle;
import android.text.TextUtils;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.page.ModuleType;
import com.weltatix.mobile.network.requests.GetPastFlightRequest;
import com.weltatix.mobile.network.requests.GetReservationDetailRequest;
import com.weltatix.mobile.network.responses.model.GetAdditionalServiceReservationOptionsMerchOfferResponse;
import com.weltatix.mobile.network.responses.model.GetReservationOptionsMerchOfferResponse;
import com.weltatix.mobile.network.responses.model.OfferItem;
import com.weltatix.mobile.network.responses.model.PassengerService;
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.network.responses.model.THYReservationDetailInfo;
import com.weltatix.mobile.network.responses.model.THYReservationOptionDetail;
import com.weltatix.mobile.network.responses.model.THYReservationOptionOfferItem;
import com.weltatix.mobile.network.responses.model.THYReservationOptionResultInfo;
import com.weltatix.mobile.network.responses.model.THYReservationOptionsInfo;
import com.weltatix.mobile.network.responses.model.THYSavedReservation;
import com.weltatix.mobile.network.responses.model.THYService;
import com.weltatix.mobile.ui.common.viewmodel.ReservationOptionDetailViewModel;
import com.weltatix.mobile.ui.common.viewmodel.ReservationOptionViewModel;
import com.weltatix.mobile.ui.miles.model.MyFlightsItem;
import com.weltatix.mobile.util.enums.SourceType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ReservationUtil {

    /**
     * Carries only the PNR and last name; the four-argument overload adds module and source on top
     * of this request.
     */
    public static GetReservationDetailRequest createReservationDetailRequest(String pnr, String lastName) {
        return new GetReservationDetailRequest(pnr, lastName);
    }

    /**
     * Builds the basic request and then stores the enum constant names as strings, so both
     * moduleType and sourceType must be non-null or name() throws.
     */
    public static GetReservationDetailRequest createReservationDetailRequest(String pnr, String lastName, ModuleType moduleType, SourceType sourceType) {
        GetReservationDetailRequest reservationDetailRequest = createReservationDetailRequest(pnr, lastName);
        reservationDetailRequest.setModuleType(moduleType.name());
        reservationDetailRequest.setSourceType(sourceType.name());

        return reservationDetailRequest;
    }

    public static GetPastFlightRequest createGetPastReservationsRequest() {
        return new GetPastFlightRequest();
    }

    /**
     * Maps each offer item, in list order, to one view model; a null or empty list gives an empty
     * list. The selected item is matched by key rather than by reference, so an equal-keyed item
     * from a fresh response still shows as selected, and a null selection marks none.
     */
    public static ArrayList<ReservationOptionViewModel> getReservationOptionViewModels(
            ArrayList<THYReservationOptionOfferItem> thyReservationOptionOfferItemList,
            THYReservationOptionOfferItem selectedTHYReservationOptionOfferItem) {
        ArrayList<ReservationOptionViewModel> reservationOptionViewModelArrayList = new ArrayList<>();
        if (CollectionUtil.isNullOrEmpty(thyReservationOptionOfferItemList)) {
            return reservationOptionViewModelArrayList;
        }

        String selectedOptionId = null;
        if (selectedTHYReservationOptionOfferItem != null) {
            selectedOptionId = selectedTHYReservationOptionOfferItem.getKey();
        }

        for (THYReservationOptionOfferItem thyReservationOptionOfferItem : thyReservationOptionOfferItemList) {
            ReservationOptionViewModel reservationOptionViewModel = new ReservationOptionViewModel();
            reservationOptionViewModel.setId(thyReservationOptionOfferItem.getKey());
            reservationOptionViewModel.setOptionDesc(thyReservationOptionOfferItem.getOptDescription());
            reservationOptionViewModel.setDetailViewModels(getOptionDetails(thyReservationOptionOfferItem));
            reservationOptionViewModel.setOption(thyReservationOptionOfferItem);
            reservationOptionViewModel.setSelected(isSelectedIdsEquals(selectedOptionId, thyReservationOptionOfferItem.getKey()));
            reservationOptionViewModel.setDisabled(thyReservationOptionOfferItem.isDisabled());
            setPriceDetails(reservationOptionViewModel, thyReservationOptionOfferItem);

            reservationOptionViewModelArrayList.add(reservationOptionViewModel);
        }
        return reservationOptionViewModelArrayList;
    }

    /**
     * A per-person fare takes precedence: when farePerPerson is set the price is the per-person
     * text and priceForPerson is true, otherwise the total fare text with priceForPerson false.
     * Either text can be null when PriceUtil treats the amount as empty.
     */
    private static void setPriceDetails(ReservationOptionViewModel reservationOptionViewModel, THYReservationOptionOfferItem reservationOptionOfferItem) {
        if (reservationOptionOfferItem.getFarePerPerson() == null) {
            reservationOptionViewModel.setPrice(getOptionTotalFare(reservationOptionOfferItem));
            reservationOptionViewModel.setPriceForPerson(false);
        } else {
            reservationOptionViewModel.setPrice(getOptionFareForPerson(reservationOptionOfferItem));
            reservationOptionViewModel.setPriceForPerson(true);
        }
    }

    /**
     * True only when StringsUtil.isNotEmpty accepts both ids and TextUtils.equals finds them
     * equal, so an absent selection or a missing key never counts as a match.
     */
    private static boolean isSelectedIdsEquals(String id1, String id2) {
        return StringsUtil.isNotEmpty(id1, id2) && TextUtils.equals(id1, id2);
    }

    /**
     * Returns null for an empty fare. Otherwise it returns the fare text alone, or the fare and
     * mile texts joined by a slash when a mile fare exists, e.g. fare text A and mile text B give
     * "A / B". The mile check uses the raw getFareMile value, not its formatted text.
     */
    private static String getOptionTotalFare(THYReservationOptionOfferItem thyReservationOptionOfferItem) {
        String fare = PriceUtil.getSpannableAmount(thyReservationOptionOfferItem.getFare()).toString();
        String fareMile = PriceUtil.getSpannableAmount(thyReservationOptionOfferItem.getFareMile()).toString();
        String optionFare;
        if (PriceUtil.isPriceEmpty(fare)) {
            optionFare = null;
        } else {
            if (thyReservationOptionOfferItem.getFareMile() != null) {
                optionFare = (fare + " / " + fareMile);
            } else {
                optionFare = fare;
            }
        }
        return optionFare;
    }

    /**
     * Null for an empty fare, otherwise the fare text followed by " x ", e.g. fare text A gives "A
     * x ".
     */
    private static String getOptionFareForPerson(THYReservationOptionOfferItem thyReservationOptionOfferItem) {
        String fare = PriceUtil.getSpannableAmount(thyReservationOptionOfferItem.getFarePerPerson()).toString();
        String optionFare;
        if (PriceUtil.isPriceEmpty(fare)) {
            optionFare = null;
        } else {
            optionFare = String.format(Locale.ENGLISH, "%s x ", fare);
        }
        return optionFare;
    }

    /**
     * A disabled option gets exactly one row, its miles description with the miles icon, in place
     * of its allowed actions. An enabled one gets one green-check row per allowed action, possibly
     * none.
     */
    private static List<ReservationOptionDetailViewModel> getOptionDetails(THYReservationOptionOfferItem thyReservationOptionOfferItem) {
        List<ReservationOptionDetailViewModel> reservationOptionDetailViewModels = new ArrayList<>();

        if (thyReservationOptionOfferItem == null) {
            return reservationOptionDetailViewModels;
        }

        if (thyReservationOptionOfferItem.isDisabled()) {
            reservationOptionDetailViewModels.add(getDisabledOptionDetail(thyReservationOptionOfferItem));
        } else {
            reservationOptionDetailViewModels.addAll(getOptionDetailViewModels(thyReservationOptionOfferItem));
        }
        return reservationOptionDetailViewModels;
    }

    private static ArrayList<ReservationOptionDetailViewModel> getOptionDetailViewModels(THYReservationOptionOfferItem thyReservationOptionOfferItem) {
        ArrayList<ReservationOptionDetailViewModel> reservationOptionDetailViewModelArrayList = new ArrayList<>();
        if (CollectionUtil.isNullOrEmpty(thyReservationOptionOfferItem.getAllowedActionList())) {
            return reservationOptionDetailViewModelArrayList;
        }
        for (String optionDetail : thyReservationOptionOfferItem.getAllowedActionList()) {
            reservationOptionDetailViewModelArrayList.add(new ReservationOptionDetailViewModel(R.drawable.ic_green_check, optionDetail));
        }
        return reservationOptionDetailViewModelArrayList;
    }

    private static ReservationOptionDetailViewModel getDisabledOptionDetail(THYReservationOptionOfferItem thyReservationOptionOfferItem) {
        return new ReservationOptionDetailViewModel(R.drawable.ic_miles_smiles, thyReservationOptionOfferItem.getOptMSDescription());
    }

    /**
     * An offer item counts as free when it has no fare at all; a null item is not free.
     */
    public static boolean isFreeOffer(THYReservationOptionOfferItem thyReservationOptionOfferItem) {
        if (thyReservationOptionOfferItem == null) {
            return false;
        }
        return thyReservationOptionOfferItem.getFare() == null;
    }

    /**
     * Unlike the offer-item overload, a null detail counts as free; otherwise it is free when no
     * paid amount is set.
     */
    public static boolean isFreeOffer(THYReservationOptionDetail thyReservationOptionDetail) {
        if (thyReservationOptionDetail == null) {
            return true;
        }
        return thyReservationOptionDetail.getPaidAmount() == null;
    }

    /**
     * Returns the first item whose key matches offerItemId under isSelectedIdsEquals, or null when
     * the info, its list or a match is missing.
     */
    public static THYReservationOptionOfferItem getSelectedOfferFromResponse(
            String offerItemId,
            THYReservationOptionsInfo thyReservationOptionsInfo) {
        if (thyReservationOptionsInfo == null
                || CollectionUtil.isNullOrEmpty(thyReservationOptionsInfo.getItemList())) {
            return null;
        }
        for (THYReservationOptionOfferItem thyReservationOptionOfferItem : thyReservationOptionsInfo.getItemList()) {
            if (isSelectedIdsEquals(thyReservationOptionOfferItem.getKey(), offerItemId)) {
                return thyReservationOptionOfferItem;
            }
        }
        return null;
    }

    public static THYReservationOptionsInfo getReservationOptionOffer(GetReservationOptionsMerchOfferResponse getReservationOptionsMerchOfferResponse) {
        THYReservationOptionResultInfo resultInfo = getReservationOptionsMerchOfferResponse.getThyReservationOptionResultInfo();
        return getReservationOptionsInfo(resultInfo);
    }

    /**
     * Same conversion as getReservationOptionOffer, applied to the additional-service response
     * type.
     */
    public static THYReservationOptionsInfo getAdditionalServiceReservationOptionOffer(GetAdditionalServiceReservationOptionsMerchOfferResponse response) {
        THYReservationOptionResultInfo resultInfo = response.getThyReservationOptionResultInfo();
        return getReservationOptionsInfo(resultInfo);
    }

    /**
     * Copies each response offer item into a new option item, keeping response order. The fare and
     * mile fare come only from the first service of the first passenger service. Items without
     * passenger services keep both unset, which isFreeOffer then reports as free. resultInfo and
     * its offer are required inputs, and the allowed-action cast requires the response list to be
     * an ArrayList at runtime.
     */
    private static THYReservationOptionsInfo getReservationOptionsInfo(THYReservationOptionResultInfo resultInfo) {
        THYReservationOptionsInfo optionsInfo = new THYReservationOptionsInfo();
        ArrayList<THYReservationOptionOfferItem> itemArrayList = new ArrayList<>();
        for (OfferItem item : resultInfo.getOffer().getOfferItemList()) {
            THYReservationOptionOfferItem optionOfferItem = new THYReservationOptionOfferItem();
            if (!CollectionUtil.isNullOrEmpty(item.getPassengerServiceList())) {
                optionOfferItem.setPassengerServiceList(item.getPassengerServiceList());
                optionOfferItem.setFare(item.getPassengerServiceList().get(0).getService().get(0).getFare().getBaseFare());
                optionOfferItem.setFareMile(item.getPassengerServiceList().get(0).getService().get(0).getFare().getBaseFareMile());

            }
            optionOfferItem.setCatalogType(item.getCatalogType());
            optionOfferItem.setTotalFare(item.getTotalFare());
            optionOfferItem.setAllowedActionList((ArrayList<String>) item.getAllowedActionList());
            optionOfferItem.setOfferType(item.getOfferType());
            optionOfferItem.setOfferItemID(item.getOfferItemID());
            optionOfferItem.setOptDescription(item.getOptDescription());
            // The response's optMSDisabled flag becomes the item's disabled state, which later
            // selects the single miles detail row.
            optionOfferItem.setDisabled(item.isOptMSDisabled());
            optionOfferItem.setOptMSDescription(item.getOptMSDescription());

            itemArrayList.add(optionOfferItem);
        }
        optionsInfo.setItemList(itemArrayList);
        return optionsInfo;
    }

    /**
     * Null when the bundle is missing or lacks the BUNDLE_RESERVATION_DETAIL key; otherwise the
     * stored serializable is cast to THYReservationDetailInfo.
     */
    public static THYReservationDetailInfo getReservationDetailInfo(Bundle arguments) {

        if (arguments == null || !arguments.containsKey("BUNDLE_RESERVATION_DETAIL")) {
            return null;
        }
        return (THYReservationDetailInfo) arguments.getSerializable("BUNDLE_RESERVATION_DETAIL");
    }

    /**
     * Sorts the list in place, so it must be mutable. A reservation with an empty flight list or a
     * null first departure sorts after all dated ones. Two undated ones compare equal and, since
     * Collections.sort is stable, keep their relative order. E.g. first departures on day 3, none
     * and day 1 end up ordered day 1, day 3, none.
     */
    public static void sortAndPersistReservations(List<THYSavedReservation> savedReservationList) {
        // PNR'ların ilk uçuşuna göre sortluyor
        Collections.sort(savedReservationList, (reservation1, reservation2) -> {
            Date date1 = reservation1.getFlights().isEmpty() ? null : reservation1.getFlights().get(0).getDepartureDateTime();
            Date date2 = reservation2.getFlights().isEmpty() ? null : reservation2.getFlights().get(0).getDepartureDateTime();

            if (date1 == null && date2 == null) {
                return 0;
            } else if (date1 == null) {
                return 1;
            } else if (date2 == null) {
                return -1;
            }

            return date1.compareTo(date2);
        });
    }

    /**
     * Makes one saved reservation per origin-destination option, in input order, and one flight
     * item per segment; each flight item carries its option's PNR. A null or empty input gives an
     * empty list.
     */
    public static List<THYSavedReservation> convertOriginDestinationOptionToSavedReservations(
            ArrayList<THYOriginDestinationOption> originDestinationOptionList) {
        List<THYSavedReservation> savedReservationList = new ArrayList<>();

        if (CollectionUtil.isNullOrEmpty(originDestinationOptionList)) {
            return savedReservationList;
        }

        for (THYOriginDestinationOption originDestinationOption : originDestinationOptionList) {
            ArrayList<MyFlightsItem> myFlightList = new ArrayList<>();

            for (THYBookingFlightSegment flightSegment : originDestinationOption.getFlightSegments()) {
                MyFlightsItem myFlightsItem = new MyFlightsItem();

                myFlightsItem.setPnr(originDestinationOption.getPnr());
                myFlightsItem.setArrivalAirport(flightSegment.getArrivalAirportObject());
                myFlightsItem.setArrivalAirportCode(flightSegment.getArrivalAirportCode());
                myFlightsItem.setArrivalDateTime(flightSegment.getArrivalDateTime());
                myFlightsItem.setArrivalDateTimeTimeZone(flightSegment.getArrivalDateTimeTimeZone());
                myFlightsItem.setDepartureAirport(flightSegment.getDepartureAirportObject());
                myFlightsItem.setDepartureAirportCode(flightSegment.getDepartureAirportCode());
                myFlightsItem.setDepartureDateTime(flightSegment.getDepartureDateTime());
                myFlightsItem.setDepartureDateTimeTimeZone(flightSegment.getDepartureDateTimeTimeZone());
                myFlightsItem.setFlightCode(flightSegment.getFlightCode());
                // The segment's total duration is narrowed to int by the cast.
                myFlightsItem.setJourneyDurationInMilis((int) flightSegment.getTotalDuration());
                myFlightsItem.setMyFlightsIRRStatus(flightSegment.getMyFlightsIRRStatus());
                myFlightsItem.setStatus(flightSegment.getStatus());

                myFlightList.add(myFlightsItem);
            }

            THYSavedReservation savedReservation = new THYSavedReservation();
            savedReservation.setPnr(originDestinationOption.getPnr());
            savedReservation.setFlights(myFlightList);
            savedReservation.setCheckInAvailable(originDestinationOption.isCheckinAvailable());
            savedReservation.setRemainingOptionTime(originDestinationOption.getRemainingOptionTime());
            savedReservation.setRemainingTimeToCheckInOpening(originDestinationOption.getRemainingTimeToCheckinOpening());
            savedReservation.setRemainingTimeToLastCheckIn(originDestinationOption.getRemainingTimeToLastCheckin());
            savedReservation.setMyFlightsIrrMessage(originDestinationOption.getMyFlightsIrrMessage());
            savedReservation.setShowBoardingPass(originDestinationOption.isShowBoardingPass());
            savedReservation.setCreateBoardingPass(originDestinationOption.isCreateBoardingPass());
            savedReservation.setPnrTicketNumbers(savedReservation.getPnrTicketNumbers());

            savedReservationList.add(savedReservation);
        }

        return savedReservationList;
    }

    /**
     * True when the booking is ticketed or an award, e.g. (false, true) gives true; only (false,
     * false) gives false.
     */
    public static boolean isNotReservationOption(boolean isTicketed, boolean isAward) {
        return isTicketed || isAward;
    }
}
