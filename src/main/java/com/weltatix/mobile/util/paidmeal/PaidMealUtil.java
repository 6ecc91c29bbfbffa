/*
 * Converts paid-meal selections between several forms: a map keyed by "segmentRph,passengerRph"
 * strings with SelectedPaidMeal values, server THYPassengerPaidMealInfo lists, per-segment view
 * models for the selection screens, network requests and an Android Bundle.
 * formatIdByPassengerAndFlightSegment builds the composite key, and parseIds and the conversion
 * methods split it back on the comma, so every map handed in must use that key format.
 * getViewModelForFlightSegments merges server infos into the earlier selection map before it
 * builds one view model per segment, and the dialog pager builder repeats that for each
 * origin-destination option. Totals, save requests and info lists are all read from the same map.
 */
package com.weltatix.mobile.util.paidmeal;

import android.content.Intent;
import android.os.Bundle;

import com.weltatix.mobile.network.requests.GetPaidMealInfoRequest;
import com.weltatix.mobile.network.requests.SavePaidMealRequest;
import com.weltatix.mobile.network.requests.model.PaidMealServiceRequestType;
import com.weltatix.mobile.network.requests.model.ReservationIdentifier;
import com.weltatix.mobile.network.requests.model.SelectedPaidMeal;
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment;
import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.network.responses.model.THYPassengerPaidMealInfo;
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule;
import com.weltatix.mobile.ui.paidmeal.model.PaidMealSelectionDetailDialogPagerVM;
import com.weltatix.mobile.ui.paidmeal.model.PaidMealSelectionDetailPagerVM;
import com.weltatix.mobile.ui.paidmeal.viewmodel.FlightPaidMealSelectionVM;
import com.weltatix.mobile.ui.paidmeal.viewmodel.PaidMealLayoutMode;
import com.weltatix.mobile.ui.paidmeal.viewmodel.PassengerPaidMealVM;
import com.weltatix.mobile.util.CollectionUtil;
import com.weltatix.mobile.util.PaymentUtil;
import com.weltatix.mobile.util.PriceUtil;
import com.weltatix.mobile.util.StringsUtil;
import com.weltatix.mobile.util.ancillary.BaseAncillaryViewModel;
import com.weltatix.mobile.util.baggage.FlightPassengerId;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class PaidMealUtil {
    /**
     * Joins and splits the composite map key, so segment and passenger ids must not contain a
     * comma themselves, or the split yields more than two parts.
     */
    private static final String FLIGHT_PASSENGER_SEPARATOR = ",";
    /**
     * Shared by the bundle writer and the intent reader below; both must use the same key for the
     * round trip to work.
     */
    private static final String BUNDLE_KEY_PASSENGER_PAID_MEAL = "bundlePassengerPaidMeal";

    /**
     * Only static helpers; the private constructor keeps the class from being instantiated.
     */
    private PaidMealUtil() {
    }

    /**
     * Adds up getTotalPrice over every map value and skips values without a price. A null or empty
     * map gives null, while a map whose entries are all unpriced gives a fare of 0.0 with no
     * currency. Example: meals of 12.5 and 7.5 in the same currency give 20.0 with that currency's
     * code and sign.
     */
    public static THYFare getTotalForSelectedPaidMeal(HashMap<String, SelectedPaidMeal> selectedPaidMealMap) {
        if (CollectionUtil.isNullOrEmpty(selectedPaidMealMap)) return null;

        THYFare totalFare = new THYFare(null, null, 0.0);
        for (SelectedPaidMeal selectedPaidMeal : selectedPaidMealMap.values()) {
            THYFare price = selectedPaidMeal.getTotalPrice();
            if (price == null) continue;
            // A currency code of "-" is not copied, so a real code from an earlier entry survives;
            // the sign is still overwritten by every priced entry, so the last one wins.
            if (!price.getCurrencyCode().equals("-"))
                totalFare.setCurrencyCode(price.getCurrencyCode());
            totalFare.setCurrencySign(price.getCurrencySign());
            totalFare.setAmount(PriceUtil.sumDoublePrices(totalFare.getAmount(), price.getAmount()));
        }
        return totalFare;
    }

    /**
     * Returns true on the first non-null value with a non-empty SSR code. An entry that has a
     * price but an empty code does not count; a null or empty map gives false.
     */
    public static boolean hasPaidMealSelection(HashMap<String, SelectedPaidMeal> selectedPaidMealMap) {
        if (CollectionUtil.isNullOrEmpty(selectedPaidMealMap)) return false;

        for (SelectedPaidMeal paidMeal : selectedPaidMealMap.values()) {
            if (paidMeal != null && StringsUtil.isNotEmpty(paidMeal.getSsrCode()))
                return true;
        }
        return false;
    }

    /**
     * Copies the option's segments into a new list and delegates; a null option gives null rather
     * than an empty list.
     */
    public static ArrayList<FlightPaidMealSelectionVM> getViewModelForFlightSegment(THYOriginDestinationOption originDestinationOption, ArrayList<THYTravelerPassenger> passengers, ArrayList<THYPassengerPaidMealInfo> paidMealInfos, HashMap<String, SelectedPaidMeal> previousSelectedPaidMeal, PaidMealLayoutMode layoutMode) {
        if (originDestinationOption == null) return null;
        return getViewModelForFlightSegments(new ArrayList<>(originDestinationOption.getSegments()), passengers, paidMealInfos, previousSelectedPaidMeal, layoutMode);
    }

    /**
     * Returns null for a null or empty segment list. Server infos are merged into the selection
     * map with putAll, so an info overrides an earlier selection under the same key. Example: the
     * earlier map holds "1,2" with meal X and an info for segment 1, passenger 2 holds meal Y, so
     * the view shows Y.
     */
    public static ArrayList<FlightPaidMealSelectionVM> getViewModelForFlightSegments(ArrayList<THYBookingFlightSegment> flightSegments, ArrayList<THYTravelerPassenger> passengers, ArrayList<THYPassengerPaidMealInfo> paidMealInfos, HashMap<String, SelectedPaidMeal> previousSelectedPaidMeal, PaidMealLayoutMode layoutMode) {
        if (CollectionUtil.isNullOrEmpty(flightSegments)) return null;

        if (!CollectionUtil.isNullOrEmpty(paidMealInfos)) {
            // When the caller's map is null or empty a fresh local map is used, so the caller's
            // map is changed only when it already held entries.
            if (CollectionUtil.isNullOrEmpty(previousSelectedPaidMeal))
                previousSelectedPaidMeal = new HashMap<>();
            previousSelectedPaidMeal.putAll(getSelectedPaidMealMapFromPaidMealInfos(paidMealInfos));
        }

        ArrayList<FlightPaidMealSelectionVM> result = new ArrayList<>();
        for (THYBookingFlightSegment segment : flightSegments) {
            FlightPaidMealSelectionVM vm = new FlightPaidMealSelectionVM();
            vm.setArrivalAirport(segment.getArrivalAirportCode());
            vm.setDepartureAirport(segment.getDepartureAirportCode());
            vm.setDepartureCity(segment.getDepartureCity());
            vm.setArrivalCity(segment.getArrivalCity());
            vm.setRph(segment.getRph());
            vm.setArrivalDateTime(segment.getArrivalDateTime());
            vm.setDepartureDateTime(segment.getDepartureDateTime());
            // Passenger rows are built only for segments that allow paid meals; the other segments
            // get a null list and show the prevention message set below.
            if (segment.isPaidMealAvailable())
                vm.setPassengerPaidMealList(getPassengersByRph(segment.getRph(), passengers, previousSelectedPaidMeal));
            else
                vm.setPassengerPaidMealList(null);
            vm.setPaidMealLayoutMode(layoutMode);
            vm.setInfoMessage(segment.getPaidMealPreventionMessage());
            result.add(vm);
        }

        return result;
    }

    /**
     * Re-keys the composite map by passenger id alone for the given segments. Because the
     * passenger id is the only key, a passenger with entries in several of the segments keeps only
     * the entry from the last segment in the list. Example: keys "1,A" and "2,A" with segments [1,
     * 2] give {"A": value of "2,A"}. flightSegments must not be null when the map has entries.
     */
    public static HashMap<String, SelectedPaidMeal> getSelectionForFlightSegment(HashMap<String, SelectedPaidMeal> selectedPaidMealMap, ArrayList<THYBookingFlightSegment> flightSegments) {
        HashMap<String, SelectedPaidMeal> selectedPaidMealMapForSegment = new HashMap<>();
        if (CollectionUtil.isNullOrEmpty(selectedPaidMealMap)) return selectedPaidMealMapForSegment;

        for (THYBookingFlightSegment segment : flightSegments) {
            for (Map.Entry<String, SelectedPaidMeal> maps : selectedPaidMealMap.entrySet()) {
                FlightPassengerId flightPassengerId = parseIds(maps.getKey());
                if (StringsUtil.equals(flightPassengerId.getFlightId(), segment.getRph()))
                    selectedPaidMealMapForSegment.put(flightPassengerId.getPassengerId(), maps.getValue());
            }
        }
        return selectedPaidMealMapForSegment;
    }

    /**
     * A null or empty id, or one that does not split into exactly two parts, returns a
     * FlightPassengerId with no ids set, which then matches no segment in the caller.
     */
    private static FlightPassengerId parseIds(String composedIdWithFlightAndPassenger) {
        FlightPassengerId result = new FlightPassengerId();
        if (StringsUtil.isEmpty(composedIdWithFlightAndPassenger))
            return result;

        String[] flightPassengerRphArray = composedIdWithFlightAndPassenger.split(FLIGHT_PASSENGER_SEPARATOR);
        if (flightPassengerRphArray.length != 2) return result;

        // The setters chain, so the same populated object is returned.
        return result.setFlightId(flightPassengerRphArray[0]).setPassengerId(flightPassengerRphArray[1]);
    }

    /**
     * Builds one row per passenger, in input order, for the given segment. A null or empty
     * passenger list gives an empty list, not null. Passengers without an earlier selection for
     * this segment get a row with only their name and id filled.
     */
    private static ArrayList<PassengerPaidMealVM> getPassengersByRph(String segmentRph, ArrayList<THYTravelerPassenger> passengers, HashMap<String, SelectedPaidMeal> previousSelectedPaidMeal) {
        ArrayList<PassengerPaidMealVM> passengerPaidMealItemViewModels = new ArrayList<>();
        if (CollectionUtil.isNullOrEmpty(passengers)) return passengerPaidMealItemViewModels;

        for (THYTravelerPassenger traveler : passengers) {
            PassengerPaidMealVM passengerPaidMealVM = new PassengerPaidMealVM();
            passengerPaidMealVM.setPassengerNameInitials(traveler.getFirstChars());
            passengerPaidMealVM.setPassengerId(traveler.getRph());
            passengerPaidMealVM.setPassengerName(traveler.getFullName());
            SelectedPaidMeal selectedPaidMeal = getSelectedPaidMealForPassenger(previousSelectedPaidMeal, segmentRph, traveler.getRph());
            if (selectedPaidMeal != null) {
                passengerPaidMealVM.setSsrCode(selectedPaidMeal.getSsrCode());
                passengerPaidMealVM.setMealDescription(selectedPaidMeal.getMealDescription());
                passengerPaidMealVM.setMealTitle(selectedPaidMeal.getMealTitle());
                passengerPaidMealVM.setMealImageUrl(selectedPaidMeal.getMealImageUrl());
                passengerPaidMealVM.setMealFare(selectedPaidMeal.getTotalPrice());
            }
            passengerPaidMealItemViewModels.add(passengerPaidMealVM);
        }
        return passengerPaidMealItemViewModels;
    }

    /**
     * Looks up the composite key for this segment and passenger; returns null for an empty map or
     * when nothing matches.
     */
    private static SelectedPaidMeal getSelectedPaidMealForPassenger(HashMap<String, SelectedPaidMeal> previousSelectedPaidMeal, String segmentRph, String passengerRph) {
        if (CollectionUtil.isNullOrEmpty(previousSelectedPaidMeal)) return null;

        SelectedPaidMeal selectedPaidMeal = previousSelectedPaidMeal.get(formatIdByPassengerAndFlightSegment(segmentRph, passengerRph));
        if (selectedPaidMeal != null) {
            return selectedPaidMeal;
        }

        return null;
    }

    /**
     * Indexes the infos of one segment by passenger rph; if a passenger appears twice for the
     * segment, the later info wins. A null list gives an empty map.
     */
    public static HashMap<String, THYPassengerPaidMealInfo> getRphPaidMealInfo(ArrayList<THYPassengerPaidMealInfo> paidMealInfos, String segmentRph) {
        HashMap<String, THYPassengerPaidMealInfo> paidMealPassengerMap = new HashMap<>();

        if (paidMealInfos == null) {
            return paidMealPassengerMap;
        }

        for (THYPassengerPaidMealInfo paidMealInfo : paidMealInfos) {
            if (StringsUtil.equals(segmentRph, paidMealInfo.getSegmentRph())) {
                paidMealPassengerMap.put(paidMealInfo.getPassengerRph(), paidMealInfo);
            }
        }

        return paidMealPassengerMap;
    }

    /**
     * Builds the save request from the cart, one service request per entry that has a total price;
     * unpriced entries are left out. The cart must be non-null and every key must split into two
     * parts, or the indexing below throws.
     */
    public static SavePaidMealRequest savePaidMeal(HashMap<String, SelectedPaidMeal> paidMealCart, String lastName, String pnrNumber) {
        ArrayList<PaidMealServiceRequestType> serviceRequestTypeList = new ArrayList<>();
        for (Map.Entry<String, SelectedPaidMeal> paidMealsCart : paidMealCart.entrySet()) {

            SelectedPaidMeal selectedPaidMeal = paidMealsCart.getValue();
            String[] flightPassengerRphArray = paidMealsCart.getKey().split(FLIGHT_PASSENGER_SEPARATOR);
            String flightId = flightPassengerRphArray[0];
            String passengerId = flightPassengerRphArray[1];

            if (selectedPaidMeal.getTotalPrice() != null) {
                PaidMealServiceRequestType serviceRequestType = new PaidMealServiceRequestType();
                serviceRequestType.setFlightIndex(flightId);
                serviceRequestType.setPassengerIndex(passengerId);
                serviceRequestType.setSsrCode(selectedPaidMeal.getSsrCode());
                serviceRequestType.setNumber(selectedPaidMeal.getNumber());
                serviceRequestTypeList.add(serviceRequestType);
            }
        }

        SavePaidMealRequest savePaidMealRequest = new SavePaidMealRequest();
        savePaidMealRequest.setServiceRequestTypeList(serviceRequestTypeList);
        savePaidMealRequest.setPnrNumber(pnrNumber);
        savePaidMealRequest.setLastName(lastName);

        return savePaidMealRequest;
    }

    /**
     * Converts only priced entries into infos that carry meal text, fare and ancillary type, and
     * splits each key back into segment and passenger rph.
     */
    public static ArrayList<THYPassengerPaidMealInfo> getPaidMealInfosFromSelectedPaidMealMapOnlyWithPrice(HashMap<String, SelectedPaidMeal> selectedPaidMealMap) {
        ArrayList<THYPassengerPaidMealInfo> thyPassengerPaidMealInfoArrayList = new ArrayList<>();
        if (CollectionUtil.isNullOrEmpty(selectedPaidMealMap)) {
            return thyPassengerPaidMealInfoArrayList;
        }

        for (Map.Entry<String, SelectedPaidMeal> paidMealMap : selectedPaidMealMap.entrySet()) {
            SelectedPaidMeal selectedPaidMeal = paidMealMap.getValue();
            if (selectedPaidMeal.getTotalPrice() != null) {
                String flightPassengerRphJoined = paidMealMap.getKey();
                String[] flightPassengerRphArray = flightPassengerRphJoined.split(FLIGHT_PASSENGER_SEPARATOR);

                String segmentRph = flightPassengerRphArray[0];
                String passengerRph = flightPassengerRphArray[1];

                THYPassengerPaidMealInfo thyPassengerPaidMealInfo = new THYPassengerPaidMealInfo();
                thyPassengerPaidMealInfo.setSsrCode(selectedPaidMeal.getSsrCode());
                thyPassengerPaidMealInfo.setMealTitle(selectedPaidMeal.getMealTitle());
                thyPassengerPaidMealInfo.setMealDescription(selectedPaidMeal.getMealDescription());
                thyPassengerPaidMealInfo.setSegmentRph(segmentRph);
                thyPassengerPaidMealInfo.setPassengerRph(passengerRph);
                thyPassengerPaidMealInfo.setFare(selectedPaidMeal.getTotalPrice());
                thyPassengerPaidMealInfo.setAncillaryItemType(selectedPaidMeal.getAncillaryItemType());
                thyPassengerPaidMealInfoArrayList.add(thyPassengerPaidMealInfo);
            }
        }
        return thyPassengerPaidMealInfoArrayList;
    }

    /**
     * Converts every entry, priced or not, but fills in only the SSR code and the two rph values.
     */
    public static ArrayList<THYPassengerPaidMealInfo> getPaidMealInfosFromSelectedPaidMealMap(HashMap<String, SelectedPaidMeal> selectedPaidMealMap) {
        ArrayList<THYPassengerPaidMealInfo> thyPassengerPaidMealInfoArrayList = new ArrayList<>();
        if (CollectionUtil.isNullOrEmpty(selectedPaidMealMap)) {
            return thyPassengerPaidMealInfoArrayList;
        }

        for (Map.Entry<String, SelectedPaidMeal> paidMealMap : selectedPaidMealMap.entrySet()) {
            SelectedPaidMeal selectedPaidMeal = paidMealMap.getValue();
            String flightPassengerRphJoined = paidMealMap.getKey();
            String[] flightPassengerRphArray = flightPassengerRphJoined.split(FLIGHT_PASSENGER_SEPARATOR);

            String segmentRph = flightPassengerRphArray[0];
            String passengerRph = flightPassengerRphArray[1];

            THYPassengerPaidMealInfo thyPassengerPaidMealInfo = new THYPassengerPaidMealInfo();
            thyPassengerPaidMealInfo.setSsrCode(selectedPaidMeal.getSsrCode());
            thyPassengerPaidMealInfo.setSegmentRph(segmentRph);
            thyPassengerPaidMealInfo.setPassengerRph(passengerRph);

            thyPassengerPaidMealInfoArrayList.add(thyPassengerPaidMealInfo);
        }
        return thyPassengerPaidMealInfoArrayList;
    }

    /**
     * Rebuilds the selection map from infos, keying each SelectedPaidMeal by segment and passenger
     * rph; when two infos share that pair, the later one replaces the earlier.
     */
    public static HashMap<String, SelectedPaidMeal> getSelectedPaidMealMapFromPaidMealInfosWithFare(ArrayList<THYPassengerPaidMealInfo> thyPassengerPaidMealInfos) {
        HashMap<String, SelectedPaidMeal> selectedPaidMealHashMap = new HashMap<>();
        if (CollectionUtil.isNullOrEmpty(thyPassengerPaidMealInfos)) {
            return selectedPaidMealHashMap;
        }

        for (THYPassengerPaidMealInfo thyPassengerPaidMealInfo : thyPassengerPaidMealInfos) {
            SelectedPaidMeal selectedPaidMeal = new SelectedPaidMeal(thyPassengerPaidMealInfo.getPassengerRph(),
                    thyPassengerPaidMealInfo.getSegmentRph(),
                    thyPassengerPaidMealInfo.getFare(),
                    thyPassengerPaidMealInfo.getSsrCode(),
                    thyPassengerPaidMealInfo.getMealTitle(),
                    thyPassengerPaidMealInfo.getMealDescription(),
                    thyPassengerPaidMealInfo.getMealImageUrl(), 1, thyPassengerPaidMealInfo.getAncillaryItemType());
            selectedPaidMealHashMap.put(formatIdByPassengerAndFlightSegment(thyPassengerPaidMealInfo.getSegmentRph(), thyPassengerPaidMealInfo.getPassengerRph()), selectedPaidMeal);
        }
        return selectedPaidMealHashMap;
    }

    /**
     * Produces the same map as the WithFare variant above; getViewModelForFlightSegments uses this
     * one for its merge.
     */
    public static HashMap<String, SelectedPaidMeal> getSelectedPaidMealMapFromPaidMealInfos(ArrayList<THYPassengerPaidMealInfo> thyPassengerPaidMealInfos) {
        HashMap<String, SelectedPaidMeal> selectedPaidMealHashMap = new HashMap<>();
        if (CollectionUtil.isNullOrEmpty(thyPassengerPaidMealInfos)) {
            return selectedPaidMealHashMap;
        }

        for (THYPassengerPaidMealInfo thyPassengerPaidMealInfo : thyPassengerPaidMealInfos) {
            SelectedPaidMeal selectedPaidMeal = new SelectedPaidMeal(thyPassengerPaidMealInfo.getPassengerRph(),
                    thyPassengerPaidMealInfo.getSegmentRph(),
                    thyPassengerPaidMealInfo.getFare(),
                    thyPassengerPaidMealInfo.getSsrCode(),
                    thyPassengerPaidMealInfo.getMealTitle(),
                    thyPassengerPaidMealInfo.getMealDescription(),
                    thyPassengerPaidMealInfo.getMealImageUrl(), 1, thyPassengerPaidMealInfo.getAncillaryItemType());
            selectedPaidMealHashMap.put(formatIdByPassengerAndFlightSegment(thyPassengerPaidMealInfo.getSegmentRph(), thyPassengerPaidMealInfo.getPassengerRph()), selectedPaidMeal);
        }
        return selectedPaidMealHashMap;
    }

    /**
     * Example: segment "2" and passenger "1" give "2,1". A null argument is formatted as the text
     * "null".
     */
    public static String formatIdByPassengerAndFlightSegment(String segmentRph, String passengerRph) {
        return String.format(Locale.ENGLISH, "%s%s%s", segmentRph, FLIGHT_PASSENGER_SEPARATOR, passengerRph);
    }

    /**
     * Wraps PNR and surname in a reservation identifier, and derives the module and source type
     * from the flow that started the screen.
     */
    public static GetPaidMealInfoRequest createPaidMealInfoRequest(String pnrNumber, String surname, FlowStarterModule flowStarterModule) {
        GetPaidMealInfoRequest getPaidMealInfoRequest = new GetPaidMealInfoRequest(new ReservationIdentifier(pnrNumber, surname));
        getPaidMealInfoRequest.setModuleType(PaymentUtil.getModuleTypeByFlow(flowStarterModule));
        getPaidMealInfoRequest.setSourceType(PaymentUtil.getSourceTypeByFlow(flowStarterModule));
        return getPaidMealInfoRequest;
    }

    /**
     * Packs the infos, total fare, detail view models and selection map into one Serializable
     * PassengerPaidMeal under the shared key. getPassengerPaidMeal reads it back from an intent's
     * extras, so the bundle has to be added to the intent as extras.
     */
    public static Bundle getPassengerPaidMealBundle(ArrayList<THYPassengerPaidMealInfo> thyPassengerPaidMealInfos, THYFare fare,
                                                    ArrayList<BaseAncillaryViewModel> baseAncillaryViewModelArrayList,
                                                    HashMap<String, SelectedPaidMeal> selectedPaidMealHashMap) {
        PassengerPaidMeal passengerPaidMeal = new PassengerPaidMeal();
        passengerPaidMeal.setPassengerPaidMealInfos(thyPassengerPaidMealInfos);
        passengerPaidMeal.setPaidMealFare(fare);
        passengerPaidMeal.setPaidMealDetailViewModels(baseAncillaryViewModelArrayList);
        passengerPaidMeal.setSelectedPaidMealMap(selectedPaidMealHashMap);
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_KEY_PASSENGER_PAID_MEAL, passengerPaidMeal);

        return bundle;
    }

    /**
     * Returns null when the intent, its extras or the key is missing; otherwise casts the stored
     * value back to PassengerPaidMeal.
     */
    public static PassengerPaidMeal getPassengerPaidMeal(Intent intent) {
        if (intent == null || intent.getExtras() == null || !intent.getExtras().containsKey(BUNDLE_KEY_PASSENGER_PAID_MEAL))
            return null;
        return (PassengerPaidMeal) intent.getExtras().getSerializable(BUNDLE_KEY_PASSENGER_PAID_MEAL);
    }

    /**
     * Builds one pager page per origin-destination option, each holding the segment view models
     * for that option. A null option list gives null. The same selection map is passed for every
     * option, so once it has entries the server infos are merged into it again on each pass.
     */
    public static PaidMealSelectionDetailDialogPagerVM getPaidMealSelectionDetailDialogPagerVM(ArrayList<THYOriginDestinationOption> optionListForPaidMeal,
                                                                                               ArrayList<THYTravelerPassenger> passengers, ArrayList<THYPassengerPaidMealInfo> paidMealInfos,
                                                                                               HashMap<String, SelectedPaidMeal> selectedPaidMealHashMap, PaidMealLayoutMode paidMealLayoutMode) {
        if (optionListForPaidMeal == null) return null;
        ArrayList<PaidMealSelectionDetailPagerVM> paidMealSelectionDetailPagerVMList = new ArrayList<>();
        for (THYOriginDestinationOption option : optionListForPaidMeal) {
            ArrayList<FlightPaidMealSelectionVM> paidMealSelectionVMS = PaidMealUtil.getViewModelForFlightSegment(option, passengers, paidMealInfos, selectedPaidMealHashMap, paidMealLayoutMode);
            PaidMealSelectionDetailPagerVM paidMealSelectionDetailPagerVM = new PaidMealSelectionDetailPagerVM();
            paidMealSelectionDetailPagerVM.setPaidMealSelectionVMList(paidMealSelectionVMS);
            paidMealSelectionDetailPagerVM.setOption(option);
            paidMealSelectionDetailPagerVMList.add(paidMealSelectionDetailPagerVM);
        }
        PaidMealSelectionDetailDialogPagerVM paidMealSelectionDetailDialogPagerVM = new PaidMealSelectionDetailDialogPagerVM();
        paidMealSelectionDetailDialogPagerVM.setPaidMealSelectionDetailPagerVMList(paidMealSelectionDetailPagerVMList);
        return paidMealSelectionDetailDialogPagerVM;
    }
}
