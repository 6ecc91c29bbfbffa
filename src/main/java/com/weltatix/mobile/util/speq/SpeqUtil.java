/*
 * Static helpers that turn special-equipment (SPEQ) server data and user selections into lookup
 * maps, totals, view models, screen bundles and API requests. Selections live in HashMap<String,
 * SelectedSpeq> maps whose keys join ids with "_". parseIds, getOptionIdFromKey and
 * getSelectionForFlight read keys in the three-part passenger_option_line form. The fare map is
 * looked up by passenger_option keys. Per-passenger lists and fares are filtered by option id,
 * joined with current selections and offer specifications into FlightSpeqSelectionVM or
 * FlightExtraBaggageSelectionVM lists, and summed into THYFare totals. The class holds no state,
 * so results depend only on the arguments. Some helpers change the maps or objects passed in.
 */
package com.weltatix.mobile.util.speq;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;

import com.weltatix.mobile.R;
import com.weltatix.mobile.network.requests.GetSpeqAdditionalRequest;
import com.weltatix.mobile.network.requests.GetSpeqBundleAdditionalRequest;
import com.weltatix.mobile.network.requests.GetSpeqInfoRequest;
import com.weltatix.mobile.network.requests.model.AirPassengerModel;
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;
import com.weltatix.mobile.network.responses.BasePassenger;
import com.weltatix.mobile.network.responses.model.OfferItem;
import com.weltatix.mobile.network.responses.model.PassengerService;
import com.weltatix.mobile.network.responses.model.Specification;
import com.weltatix.mobile.network.responses.model.THYExtraBaggage;
import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.network.responses.model.THYPassengerSpeqInfo;
import com.weltatix.mobile.network.responses.model.THYSegment;
import com.weltatix.mobile.network.responses.model.THYService;
import com.weltatix.mobile.network.responses.model.THYSpeq;
import com.weltatix.mobile.network.responses.model.THYSpeqFareMap;
import com.weltatix.mobile.ui.baggage.viewmodel.FlightExtraBaggageSelectionVM;
import com.weltatix.mobile.ui.baggage.viewmodel.PassengerExtraBaggageVM;
import com.weltatix.mobile.ui.checkin.viewmodel.CheckInFlightViewModel;
import com.weltatix.mobile.ui.checkin.viewmodel.CheckInPassengerViewModel;
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule;
import com.weltatix.mobile.ui.speq.model.SelectedSpeq;
import com.weltatix.mobile.ui.speq.viewmodel.FlightSpeqSelectionVM;
import com.weltatix.mobile.ui.speq.viewmodel.PassengerSpeqVM;
import com.weltatix.mobile.ui.speq.viewmodel.SpeqLayoutMode;
import com.weltatix.mobile.util.CollectionUtil;
import com.weltatix.mobile.util.PassengerUtil;
import com.weltatix.mobile.util.PaymentUtil;
import com.weltatix.mobile.util.StringsUtil;
import com.weltatix.mobile.util.Utils;
import com.weltatix.mobile.util.ancillary.BaseAncillaryViewModel;
import com.weltatix.mobile.util.baggage.FlightPassengerId;
import com.weltatix.mobile.util.enums.CatalogType;
import com.weltatix.mobile.util.enums.Categories;
import com.weltatix.mobile.util.enums.PassengerTypeCode;
import com.weltatix.mobile.util.flight.FlightUtil;
import com.weltatix.mobile.util.interfaces.CheckInFlightWrapper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map.Entry;

/**
 * Provides helper methods for SPEQ
 */
public final class SpeqUtil
{
    /**
     * Private so the class cannot be instantiated. Every member is static.
     */
    private SpeqUtil()
    {
    }

    /**
     * Checks if extra baggage can be purchased for the option at given index
     *
     * @param selectedFlights
     * @return
     */
    public static boolean canBaggageBuy(ArrayList<THYOriginDestinationOption> selectedFlights,
            int optionIndex)
    {
        // A null or empty itinerary means there is no option to check, so buying is refused.
        if (CollectionUtil.isNullOrEmpty(selectedFlights)) {
            return false;
        }
        // Returns null when no option exists at optionIndex. The branch below then treats that as
        // "cannot buy".
        THYOriginDestinationOption targetOption = FlightUtil.getOptionByIndex(selectedFlights,
                                                                              optionIndex);
        if (targetOption != null) {
            // Buying is allowed unless the option itself flags extra baggage purchase as
            // unavailable.
            return !targetOption.isPurchaseExtraBaggageNotAvailable();
        } else {
            return false;
        }
    }

    /**
     * Creates an {@link HashMap} that has keys combining the option and each passenger
     *
     * @param optionId
     */
    public static HashMap<String, SelectedSpeq> createSpeqSelectionMapForOption(String optionId,
            HashMap<String, SelectedSpeq> selectedSpeqList)
    {
        // A fresh map is returned even for empty input, so callers always get a non-null, writable
        // map.
        HashMap<String, SelectedSpeq> initialSelection = new HashMap<>();
        if (CollectionUtil.isNullOrEmpty(selectedSpeqList)) {
            return initialSelection;
        }
        // Each key is prefixed with the option id, and the SelectedSpeq objects are shared rather
        // than copied. For example, option "3" and key "7" become "3_7" with the same value
        // instance.
        for (Entry<String, SelectedSpeq> specifyServicesRequest : selectedSpeqList.entrySet()) {
            initialSelection.put(
                    formatIdByPassengerAndOption(optionId, specifyServicesRequest.getKey()),
                    specifyServicesRequest.getValue());
        }

        return initialSelection;
    }

    /**
     * Combines option and passenger rph to a single id
     *
     * @param optionId
     * @param passengerRph
     * @return
     */
    private static String formatIdByPassengerAndOption(String optionId, String passengerRph)
    {
        // Locale.ENGLISH keeps the formatting independent of the device locale. The option id
        // comes first, then the passenger rph, e.g. "3" and "7" give "3_7".
        return String.format(Locale.ENGLISH, "%s%s%s", optionId, "_", passengerRph);
    }

    /**
     * Returns list of speq fares for each passenger for given flight option key <id, fare>
     *
     * @param passengerSpeqInfoList
     * @param optionId
     * @return
     */
    public static HashMap<String, THYPassengerSpeqInfo> getOptionSpeqInfo(
            List<THYPassengerSpeqInfo> passengerSpeqInfoList, String optionId)
    {
        // Keyed by passenger rph. Only entries whose getOptionId matches optionId are kept.
        HashMap<String, THYPassengerSpeqInfo> passengersWithSpeq = new HashMap<>();
        if (passengerSpeqInfoList == null) {
            return passengersWithSpeq;
        }
        for (THYPassengerSpeqInfo speqInfo : passengerSpeqInfoList) {
            if (StringsUtil.equals(optionId, speqInfo.getOptionId())) {
                // A passenger can have two entries for the same option. The later entry keeps its
                // own values and receives the earlier entry's quantity, label and fare as its
                // "second" fields. For example, A (quantity 1) followed by B (quantity 2) leaves B
                // in the map with second quantity 1. This writes into the THYSpeq objects of the
                // input list.
                if (passengersWithSpeq.containsKey(speqInfo.getPassengerRph())) {
                    THYPassengerSpeqInfo previousSpeqInfo = passengersWithSpeq.get(
                            speqInfo.getPassengerRph());
                    if (previousSpeqInfo != null) {
                        speqInfo.getSpeq().setSecondQuantity(previousSpeqInfo.getSpeq().getQuantity());
                        speqInfo.getSpeq().setSecondSpeqName(previousSpeqInfo.getSpeq().getSpeqLabel());
                        speqInfo.getSpeq().setSecondFare(previousSpeqInfo.getSpeq().getFare());
                    }
                }
                // The later entry replaces the earlier one for the same rph. With three entries,
                // only the immediately previous one's values are carried into the second fields.
                passengersWithSpeq.put(speqInfo.getPassengerRph(), speqInfo);
            }
        }
        return passengersWithSpeq;
    }

    /**
     * Works like getOptionSpeqInfo, but filters on getOriginDestinationOptionId. On a duplicate
     * passenger, the later entry gets a new THYSpeq built from the earlier entry's label, quantity
     * and item fare. The later entry's own speq object is dropped.
     */
    public static HashMap<String, THYPassengerSpeqInfo> getOptionSpeqAccessibilityInfo(
            List<THYPassengerSpeqInfo> passengerSpeqInfoList, String optionId)
    {
        HashMap<String, THYPassengerSpeqInfo> passengersWithSpeq = new HashMap<>();
        if (passengerSpeqInfoList == null) {
            return passengersWithSpeq;
        }
        for (THYPassengerSpeqInfo speqInfo : passengerSpeqInfoList) {
            if (StringsUtil.equals(optionId, speqInfo.getOriginDestinationOptionId())) {
                if (passengersWithSpeq.containsKey(speqInfo.getPassengerRph())) {
                    THYPassengerSpeqInfo previousSpeqInfo = passengersWithSpeq.get(
                            speqInfo.getPassengerRph());
                    if (previousSpeqInfo != null) {
                        // The new THYSpeq is named after the previous entry's label, and its
                        // second quantity, name and fare all come from that previous entry.
                        THYSpeq speq1 = new THYSpeq(previousSpeqInfo.getSpeqLabel());
                        speq1.setSecondQuantity(Integer.valueOf(previousSpeqInfo.getQuantity()));
                        speq1.setSecondSpeqName(previousSpeqInfo.getSpeqLabel());
                        speq1.setSecondFare(previousSpeqInfo.getItemFare());

                        speqInfo.setSpeq(speq1);
                    }
                }
                // The map value for a passenger rph is always the last matching entry in list
                // order.
                passengersWithSpeq.put(speqInfo.getPassengerRph(), speqInfo);
            }
        }
        return passengersWithSpeq;
    }

    /**
     * Filter speq infos based on flight option in parameter
     *
     * @param thySpeqInfoList
     * @param oDOption
     * @return
     */
    public static HashMap<String, ArrayList<THYPassengerSpeqInfo>> getOptionSpeqInfo(
            List<THYPassengerSpeqInfo> thySpeqInfoList, THYOriginDestinationOption oDOption)
    {
        // Unlike the String-option overload, this groups every matching entry per passenger rph in
        // input order, so nothing is merged or overwritten.
        HashMap<String, ArrayList<THYPassengerSpeqInfo>> passengersWithSpeq = new HashMap<>();

        if (thySpeqInfoList == null) {
            return passengersWithSpeq;
        }

        for (THYPassengerSpeqInfo speqInfo : thySpeqInfoList) {

            ArrayList<THYPassengerSpeqInfo> passengerSpeqInfoList = passengersWithSpeq.get(
                    speqInfo.getPassengerRph());

            // getOriginDestinationOptionId is called with .equals, so every entry in the list
            // needs a non-null origin-destination option id.
            if (speqInfo.getOriginDestinationOptionId().equals(oDOption.getOptionId())) {
                if (passengerSpeqInfoList == null) {
                    passengerSpeqInfoList = new ArrayList<>();
                }
                passengerSpeqInfoList.add(speqInfo);

                // Re-putting the same list object on later matches is harmless, because the list
                // was either just created or fetched from the map.
                passengersWithSpeq.put(speqInfo.getPassengerRph(), passengerSpeqInfoList);
            }
        }
        return passengersWithSpeq;
    }

    /**
     * Creates PassengerSpeqVM list with passenger and fares
     *
     * @param optionId
     * @param passengers
     * @param fareMapList
     * @param selectedSpeqList
     * @return
     */
    private static ArrayList<PassengerSpeqVM> getPassengersByOptionId(String optionId,
            ArrayList<THYTravelerPassenger> passengers, THYSpeqFareMap fareMapList,
            HashMap<String, SelectedSpeq> selectedSpeqList,
            HashMap<Integer, List<Specification>> selectedMixSpeqSpecility,
            HashMap<Integer, List<Specification>> selectedSeatOfferSpecification,
            HashMap<Integer, List<Specification>> selectedSpeqList2, SpeqLayoutMode mode)
    {
        // An empty result here makes the flight view model show no passengers.
        ArrayList<PassengerSpeqVM> passengerSpeqVMs = new ArrayList<>();
        if (fareMapList == null || fareMapList.isEmpty()) {
            return passengerSpeqVMs;
        }

        // Create a passenger map <Passenger id, Passenger obj>.
        HashMap<String, THYTravelerPassenger> passengersMap = PassengerUtil.getTravelerPassengerIdMap(
                passengers);

        // Iterates the passenger id map from PassengerUtil, so the output order follows HashMap
        // iteration and not the input passenger order.
        for (Entry<String, THYTravelerPassenger> entry : passengersMap.entrySet()) {
            String passengerId = entry.getKey();
            // The fare map is keyed as passengerId_optionId, e.g. passenger "2" on option "5"
            // looks up "2_5". The same key is used below to read the requested quantity.
            String passengerWithOptionId = passengerId + "_" + optionId;
            BasePassenger basePassenger = passengersMap.get(passengerId);
            List<THYSpeq> availableSpeqList = fareMapList.get(passengerWithOptionId);

            // Prevent listing passengers that are not able to select SPEQ
            if (basePassenger == null || availableSpeqList == null || availableSpeqList.isEmpty()) {
                continue;
            }

            PassengerSpeqVM passengerSpeqVM = new PassengerSpeqVM();
            passengerSpeqVM.setPassengerNameInitials(basePassenger.getFirstChars());
            passengerSpeqVM.setPassengerName(basePassenger.getFullName());
            passengerSpeqVM.setPassengerId(passengerId);
            // Selection controls are shown only in SELECTION layout mode. Other modes render the
            // passenger read-only.
            passengerSpeqVM.setShowSelection(mode == SpeqLayoutMode.SELECTION);
            passengerSpeqVM.setPreviousSelections(getPassengerSelections(selectedSpeqList,
                                                                         passengerId));
            // The three specification maps are keyed by Integer, so passengerId must be numeric or
            // Integer.parseInt throws NumberFormatException. Each map must also be non-null,
            // because get is called on it directly.
            passengerSpeqVM.setSpeqOfferSpecificationList(selectedSpeqList2.get(
                    Integer.parseInt(passengerId)));

            passengerSpeqVM.setSpeqMixOfferSpecificationList(selectedMixSpeqSpecility.get(
                    Integer.parseInt(passengerId)));
            passengerSpeqVM.setSpeqSeatOfferSpecificationList(selectedSeatOfferSpecification.get(
                    Integer.parseInt(passengerId)));

            // The requested quantity is 0 when no selection exists under the passengerId_optionId
            // key.
            passengerSpeqVM.setRequestedQuantity(getSelectedSpeqQuantityForPassenger(
                    selectedSpeqList, passengerWithOptionId));
            passengerSpeqVM.setInfant(basePassenger.getPassengerTypeCode() == PassengerTypeCode.INF);
            passengerSpeqVM.setQuantityFareList(availableSpeqList);
            passengerSpeqVM.setOptionId(optionId);
            passengerSpeqVMs.add(passengerSpeqVM);
        }
        return passengerSpeqVMs;
    }

    /**
     * Get passenger previous selections
     *
     * @param selectedSpeqList
     * @param passengerId
     * @return
     */
    private static HashMap<String, SelectedSpeq> getPassengerSelections(
            HashMap<String, SelectedSpeq> selectedSpeqList, String passengerId)
    {
        // The returned keys are the passenger id and the line id joined with no separator. For
        // example, passenger "1" with line "2" gives "12".
        HashMap<String, SelectedSpeq> selectedSpeqHashMap = new HashMap<>();
        if (selectedSpeqList == null || selectedSpeqList.size() == 0) {
            return selectedSpeqHashMap;
        }
        for (Entry<String, SelectedSpeq> selectedSpeq : selectedSpeqList.entrySet()) {
            // Selections are matched by the passenger id stored in the SelectedSpeq, not by the
            // map key, so every value needs a non-null passenger id.
            if (selectedSpeq.getValue().getPassengerId().equals(passengerId)) {
                selectedSpeqHashMap.put(
                        passengerId + selectedSpeq.getValue().getLineId(),
                        selectedSpeq.getValue());
            }
        }
        return selectedSpeqHashMap;
    }

    /**
     * Creates PassengerExtraBaggageVM list with passengers' baggage allowance for given segment
     *
     * @param segmentIndex
     * @param checkInPassengers
     */
    private static ArrayList<PassengerExtraBaggageVM> getCheckInPassengersBySegmentId(
            Integer segmentIndex,
            ArrayList<CheckInPassengerViewModel> checkInPassengers)
    {
        ArrayList<PassengerExtraBaggageVM> passengerExtraBaggageVMS = new ArrayList<>();

        // Without a segment index there is no allowance entry to look up, so no passengers are
        // listed.
        if (segmentIndex == null || CollectionUtil.isNullOrEmpty(checkInPassengers)) {
            return passengerExtraBaggageVMS;
        }

        for (CheckInPassengerViewModel checkInPassenger : checkInPassengers) {
            HashMap<Integer, THYExtraBaggage> allowanceInfo = checkInPassenger.getBaggageAllowanceInfo();
            // Passengers with no allowance data, or none for this segment, are left out of the
            // list instead of being shown with zero bags.
            if (CollectionUtil.isNullOrEmpty(allowanceInfo)) {
                continue;
            } else if (!allowanceInfo.containsKey(segmentIndex)) {
                continue;
            }

            THYExtraBaggage extraBaggage = allowanceInfo.get(segmentIndex);
            if (extraBaggage == null) {
                continue;
            }

            PassengerExtraBaggageVM passengerExtraBaggageVM = new PassengerExtraBaggageVM(extraBaggage);
            passengerExtraBaggageVM.setPassengerNameInitials(checkInPassenger.getInitials());
            passengerExtraBaggageVM.setPassengerName(checkInPassenger.getFullName());
            // The purchased badge appears only when at least one bag was bought. The total adds
            // free and purchased bags, e.g. 1 free plus 2 purchased gives 3.
            passengerExtraBaggageVM.setShowPurchasedBaggage(extraBaggage.getPurchasedQuantity() > 0);
            // Check-in baggage rows are always display-only, so selection controls are turned off.
            passengerExtraBaggageVM.setShowSelection(false);
            passengerExtraBaggageVM.setTotalQuantity(
                    extraBaggage.getFreeQuantity() + extraBaggage.getPurchasedQuantity());
            passengerExtraBaggageVM.setPurchasedQuantity(extraBaggage.getPurchasedQuantity());
            passengerExtraBaggageVM.setInfant(
                    checkInPassenger.getPassengerTypeCode() == PassengerTypeCode.INF);
            passengerExtraBaggageVMS.add(passengerExtraBaggageVM);
        }
        return passengerExtraBaggageVMS;
    }

    /**
     * Gets speqList for given option
     * (passengerID, Flight ID) =  Speq List
     *
     * @param fareMapList
     * @param optionId
     * @return
     */
    public static List<THYSpeq> getBaggageFaresByPassengerAndFlightId(
            THYSpeqFareMap fareMapList, String optionId)
    {
        // Returns null rather than an empty list when there is no fare map, so callers must
        // null-check. Otherwise this is a plain lookup with the key passed in.
        if (CollectionUtil.isNullOrEmpty(fareMapList)) {
            return null;
        }
        return fareMapList.get(optionId);
    }

    /**
     * Count passenger selections in given passenger id and option
     *
     * @param selectedSpeqList speq selections
     * @param optionAndPassengerId   option ,id combination
     * @return filter selection with given argument
     */
    private static int getSelectedSpeqQuantityForPassenger(
            HashMap<String, SelectedSpeq> selectedSpeqList, String optionAndPassengerId)
    {
        // A missing map or key both yield 0, so callers can use the result directly as a count.
        if (CollectionUtil.isNullOrEmpty(selectedSpeqList)) {
            return 0;
        }
        int quantity = 0;
        SelectedSpeq selectedSpeq = selectedSpeqList.get(optionAndPassengerId);
        if (selectedSpeq != null) {
            quantity = selectedSpeq.getSelectedQuantity();
        }
        return quantity;
    }

    /**
     * Get given flight's passenger selections
     *
     * @param selectedSpecifyServices
     * @return
     */
    public static HashMap<String, SelectedSpeq> getSelectionForFlight(
            HashMap<String, SelectedSpeq> selectedSpecifyServices, String optionId)
    {
        // The result holds only this option's selections, re-keyed into the three-part
        // passenger_option_line form.
        HashMap<String, SelectedSpeq> selectedPassengerSpeqList = new HashMap<>();

        if (CollectionUtil.isNullOrEmpty(selectedSpecifyServices)) {
            return selectedPassengerSpeqList;
        }

        for (Entry<String, SelectedSpeq> entry : selectedSpecifyServices.entrySet()) {
            // parseIds never returns null. Keys without exactly three parts come back with unset
            // ids and are skipped by the option comparison below.
            FlightPassengerId idPair = parseIds(entry.getKey());
            if (!StringsUtil.equals(idPair.getFlightId(), optionId)) {
                continue;
            }
            String passengerId = idPair.getPassengerId();

            // Rebuilding the key from the stored line id normalises it, e.g. passenger "4", option
            // "X", line "1" gives "4_X_1".
            selectedPassengerSpeqList.put(getPassengerIdWithSpeqLine(passengerId,
                    entry.getValue().getLineId(),
                    optionId), entry.getValue());
        }
        return selectedPassengerSpeqList;
    }

    /**
     * Prepare passenger id with speq line num
     *
     * @param passengerId
     * @param lineId
     * @param optionId
     * @return <passengerID, SpeqLine> string formatted key
     */
    private static String getPassengerIdWithSpeqLine(String passengerId, String lineId,
            String optionId)
    {
        // This is the three-part form that parseIds splits, with the passenger at index 0, the
        // option at 1 and the line at 2.
        return passengerId + "_" + optionId + "_" + lineId;
    }

    /**
     * Adds the selected SPEQ prices to the offer item's base fare. Null is returned only when the
     * map is empty and there is no offer item, so an offer alone still produces a total.
     */
    public static THYFare getTotalForSelectedSpeq(HashMap<String, SelectedSpeq>
            selectedSpecifyServiceHashMap, OfferItem offerItem)
    {
        if (CollectionUtil.isNullOrEmpty(selectedSpecifyServiceHashMap) && offerItem == null) {
            return null;
        }
        // The total starts with no currency and a zero amount. The currency code stays null unless
        // some fee or the offer item supplies one.
        THYFare totalFee = new THYFare(null, null, 0);

        if (selectedSpecifyServiceHashMap != null) {
            // The last fee seen in map iteration decides the currency sign and non-placeholder
            // code. For example, fees of 50 and 30 with an offer base fare of 100 give 180.
            for (SelectedSpeq entry : selectedSpecifyServiceHashMap.values()) {
                THYFare fee = entry.getTotalPrice();

                if (fee == null) {
                    continue;
                }
                // Update currency only if it is not the "-" placeholder
                if (!fee.getCurrencyCode().equals("-")) {
                    totalFee.setCurrencyCode(fee.getCurrencyCode());
                }
                // The sign is copied even from fees whose code is the "-" placeholder, unlike the
                // code itself.
                totalFee.setCurrencySign(fee.getCurrencySign());
                totalFee.setAmount(totalFee.getAmount() + fee.getAmount());
            }
        }
        // The offer's base fare supplies the currency only when no selection set a real currency
        // code.
        if (totalFee.getCurrencyCode() == null && offerItem != null) {
            totalFee.setCurrencySign(offerItem.getTotalFare().getBaseFare().getCurrencySign());
            totalFee.setCurrencyCode(offerItem.getTotalFare().getBaseFare().getCurrencyCode());

        }
        // Without an offer item nothing is added, so the result is just the sum of the selection
        // fees.
        double offerAmount = offerItem != null ? offerItem.getTotalFare()
                .getBaseFare()
                .getAmount() : 0;

        totalFee.setAmount(totalFee.getAmount() + offerAmount);
        return totalFee;
    }

    /**
     * Calculates total fee of selected speqs.
     *
     * @param optionId If no optionId given, then calculation will be done for all options.
     *                 Otherwise selections of that option and selections without an option are left out.
     */
    public static THYFare getTotalForSelectedSpeq(HashMap<String, SelectedSpeq>
            selectedSpecifyServiceHashMap, String optionId)
    {
        if (CollectionUtil.isNullOrEmpty(selectedSpecifyServiceHashMap)) {
            return null;
        }
        THYFare totalFee = new THYFare(null, null, 0);

        for (String key : selectedSpecifyServiceHashMap.keySet()) {
            FlightPassengerId idPair = parseIds(key);
            // With optionId "A": key "1_A_2" is skipped, "1_B_2" is counted, and "1_2" (not three
            // parts) is skipped. With a null optionId, every key is counted, including keys that
            // do not parse.
            if (optionId != null && (idPair == null || TextUtils.isEmpty(
                    idPair.getFlightId()) || idPair.getFlightId()
                    .equals(optionId))) {
                continue;
            }

            // Each value must be non-null, since getTotalPrice is called on it directly. A null
            // price is skipped below.
            THYFare fee = selectedSpecifyServiceHashMap.get(key).getTotalPrice();

            if (fee == null) {
                continue;
            }
            // Update currency only if it is not the "-" placeholder
            if (!fee.getCurrencyCode().equals("-")) {
                totalFee.setCurrencyCode(fee.getCurrencyCode());
            }
            totalFee.setCurrencySign(fee.getCurrencySign());
            totalFee.setAmount(totalFee.getAmount() + fee.getAmount());
        }
        return totalFee;
    }

    /**
     * Adds up the selected quantity of every entry, whatever its option or passenger. An empty or
     * null map gives 0.
     */
    public static int getTotalSelectedSpeqQuantity(
            HashMap<String, SelectedSpeq> selectedSpecifyServiceHashMap)
    {
        if (CollectionUtil.isNullOrEmpty(selectedSpecifyServiceHashMap)) {
            return 0;
        }
        int totalSpeq = 0;
        for (SelectedSpeq selectedSpeq : selectedSpecifyServiceHashMap.values()) {
            totalSpeq += selectedSpeq.getSelectedQuantity();
        }
        return totalSpeq;
    }

    /**
     * Creates single item of flight speq view model for itinerary
     *
     * @param selectedOption
     * @param passengers
     * @param fareMapList
     * @param selectedSpeqList
     * @return
     */
    public static ArrayList<FlightSpeqSelectionVM> getViewModelForOption(
            THYOriginDestinationOption selectedOption, ArrayList<THYTravelerPassenger> passengers,
            THYSpeqFareMap fareMapList, HashMap<String, SelectedSpeq> selectedSpeqList,
            HashMap<Integer, List<Specification>> specificationHashMap,
            HashMap<Integer, List<Specification>> selectedSeatOfferSpecification,
            HashMap<Integer, List<Specification>> selectedSpeqList2)
    {
        // Wraps the single option in a list and reuses getViewModelForOptions in SELECTION mode,
        // so selection controls and the warning are shown.
        if (selectedOption == null) {
            return null;
        }
        ArrayList<THYOriginDestinationOption> originDestinationOptions = new ArrayList<>(
                Collections.singleton(selectedOption));

        return getViewModelForOptions(originDestinationOptions, selectedOption, passengers,
                selectedSpeqList, specificationHashMap, selectedSeatOfferSpecification,
                selectedSpeqList2, fareMapList, SpeqLayoutMode.SELECTION);
    }

    /**
     * Construct FlightSpeqSelectionVM for selected option
     *
     * @param options           all options
     * @param selectedOption    currently selected option
     * @param passengers        passengers list
     * @param fareMapList       target map
     * @param selectedSpeqList  selections
     * @param layoutMode        current view mode
     * @return
     */
    public static ArrayList<FlightSpeqSelectionVM> getViewModelForOptions(
            ArrayList<THYOriginDestinationOption> options,
            THYOriginDestinationOption selectedOption,
            ArrayList<THYTravelerPassenger> passengers, HashMap<String, SelectedSpeq> selectedSpeqList,
            HashMap<Integer, List<Specification>> selectedMixSpeqSpecility,
            HashMap<Integer, List<Specification>> selectedSeatOfferSpecification,
            HashMap<Integer, List<Specification>> selectedSpeqList2, THYSpeqFareMap fareMapList,
            SpeqLayoutMode layoutMode)
    {
        // options is used only for this emptiness check. The view model is built from
        // selectedOption alone, which must therefore be non-null.
        if (options == null || options.isEmpty()) {
            return null;
        }
        // The result always holds exactly one FlightSpeqSelectionVM when options is non-empty.
        ArrayList<FlightSpeqSelectionVM> flightSeatSelectionVMS = new ArrayList<>();

        FlightSpeqSelectionVM flightSpeqSelectionVM = new FlightSpeqSelectionVM();
        //Setting only for selected option not all
        flightSpeqSelectionVM.setArrivalPort(FlightUtil.getArrivalPort(selectedOption));
        flightSpeqSelectionVM.setDeparturePort(FlightUtil.getDeparturePort(selectedOption));
        flightSpeqSelectionVM.setOptionId(selectedOption.getOptionId());
        // The departure date is wrapped in a Calendar because FlightSpeqSelectionVM takes a
        // Calendar and not a Date.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(selectedOption.getFirstDepartureDate());
        flightSpeqSelectionVM.setFlightDate(calendar);
        ArrayList<PassengerSpeqVM> passengerSpeqVMArrayList = getPassengersByOptionId(
                selectedOption.getOptionId(), passengers, fareMapList, selectedSpeqList,
                selectedMixSpeqSpecility, selectedSeatOfferSpecification, selectedSpeqList2,
                layoutMode);
        flightSpeqSelectionVM.setPassengersSpeq(passengerSpeqVMArrayList);

        // The flight view model gets the whole offer specification map, while each passenger view
        // model got only its own entry.
        flightSpeqSelectionVM.setSelectedOfferSpecificationList(selectedSpeqList2);


        // The warning is shown only in SELECTION mode, matching the per-passenger selection flag.
        flightSpeqSelectionVM.setShowWarning(layoutMode == SpeqLayoutMode.SELECTION);
        flightSeatSelectionVMS.add(flightSpeqSelectionVM);

        return flightSeatSelectionVMS;
    }

    /**
     * Given a passenger_option key, appending the line id produces the three-part key that
     * parseIds understands.
     */
    public static String getSelectedSpeqKey(String formattedPassengerKey, String lineID)
    {
        return formattedPassengerKey + "_" + lineID;
    }

    public static String formatBaggageText(int quantity, String baggageName)
    {
        // Produces text such as "2 Bike" for quantity 2. Locale.ENGLISH keeps the digits in ASCII
        // whatever the device locale.
        return String.format(Locale.ENGLISH, "%d %s", quantity, baggageName);

    }

    /**
     * Creates single item of flight extra baggage view model for check-in manual flows
     *
     * @param checkInExtrantFlightODO check-in itinerary
     * @return
     */
    public static ArrayList<FlightExtraBaggageSelectionVM> getViewModelForCheckInFlights(
            CheckInFlightViewModel checkInExtrantFlightODO)
    {
        // Null is returned when there is no flight or no segments, so callers must handle a
        // missing list.
        if (checkInExtrantFlightODO == null) {
            return null;
        }
        CheckInFlightWrapper checkInFlightItinerary = checkInExtrantFlightODO.getFlight();
        if (checkInFlightItinerary == null || CollectionUtil.isNullOrEmpty(
                checkInFlightItinerary.getSegments())) {
            return null;
        }
        FlightExtraBaggageSelectionVM flightExtraBaggageSelectionVM = new FlightExtraBaggageSelectionVM();
        flightExtraBaggageSelectionVM.setArrivalPort(FlightUtil.getArrivalPort(
                checkInFlightItinerary));
        flightExtraBaggageSelectionVM.setDeparturePort(FlightUtil.getDeparturePort(
                checkInFlightItinerary));
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(FlightUtil.getDepartureDate(checkInFlightItinerary));
        flightExtraBaggageSelectionVM.setFlightDate(calendar);

        // Only the first segment's index is used to pick each passenger's allowance, and that
        // segment must be a THYSegment or the cast throws ClassCastException.
        ArrayList<PassengerExtraBaggageVM> passengerSpeqVMArrayList = getCheckInPassengersBySegmentId(
                ((THYSegment) checkInFlightItinerary.getSegments()
                        .get(0))
                        .getIndex(), checkInExtrantFlightODO.getPassengerViewModels());
        flightExtraBaggageSelectionVM.setPassengerExtraBaggage(passengerSpeqVMArrayList);
        // Check-in baggage view models never show the selection warning.
        flightExtraBaggageSelectionVM.setShowWarning(false);

        ArrayList<FlightExtraBaggageSelectionVM> flightSeatSelectionVMS = new ArrayList<>();
        flightSeatSelectionVMS.add(flightExtraBaggageSelectionVM);
        return flightSeatSelectionVMS;
    }

    /**
     * True as soon as any selection has a THYSpeq with a quantity other than 0. Null selections
     * and selections without a THYSpeq are ignored.
     */
    public static boolean hasSpeqSelection(HashMap<String, SelectedSpeq> selectedSpeqHashMap)
    {
        if (CollectionUtil.isNullOrEmpty(selectedSpeqHashMap)) {
            return false;
        }

        for (SelectedSpeq selectedSpeq : selectedSpeqHashMap.values()) {
            if (selectedSpeq == null) {
                continue;
            }
            if ((!(selectedSpeq.getThySpeq() == null || selectedSpeq.getThySpeq()
                    .getQuantity() == 0))) {
                return true;
            }
        }
        return false;
    }


    /**
     * Checks if there is a selection whose total quantity differs from the given count.
     * Give a warning dialog if it returns true
     *
     * @param selectedServiceHashMap
     * @param passengerCount
     * @return
     */
    public static boolean hasSpeqSelection(HashMap<String, SelectedSpeq> selectedServiceHashMap,
            int passengerCount)
    {
        // The count comparison runs only when a non-zero selection exists. For example, 2
        // passengers with a total of 3 gives true, and a total of 2 gives false.
        boolean result = hasSpeqSelection(selectedServiceHashMap);
        if (result) {
            int selectedSpeqQuantity = getTotalSelectedSpeqQuantity(selectedServiceHashMap);
            result = selectedSpeqQuantity != passengerCount;
        }
        return result;
    }

    /**
     * Divides compound key into its pieces <PassengerId, OptionID>
     *
     * @param formattedIds
     * @return
     */
    public static FlightPassengerId parseIds(String formattedIds)
    {
        // Returned as is, with unset ids, for empty input or keys that do not split into exactly
        // three parts.
        FlightPassengerId flightPassengerId = new FlightPassengerId();
        if (StringsUtil.isEmpty(formattedIds)) {
            return flightPassengerId;
        }

        // For example, "5_A_2" splits into passenger "5" and flight "A". The trailing line id is
        // dropped.
        String[] segments = formattedIds.split("_");
        if (segments.length != 3) {
            return flightPassengerId;
        }
        return flightPassengerId.setFlightId(segments[1]).setPassengerId(segments[0]);
    }

    /**
     * All five values are packed into one PassengerSpeq under a single key. getPassengerSpeq reads
     * it back with the same key, so the two must stay in sync.
     */
    public static Bundle getPassengerSpeqBundle(ArrayList<THYPassengerSpeqInfo> passengerSpeqInfoList, THYFare speqFare,
                                                ArrayList<BaseAncillaryViewModel> speqDetailViewModels, HashMap<String, SelectedSpeq> selectedSpeqHashMap , OfferItem offerItem)
    {
        PassengerSpeq passengerSpeq = new PassengerSpeq();
        passengerSpeq.setPassengerSpeqInfos(passengerSpeqInfoList);
        passengerSpeq.setSpeqFare(speqFare);
        passengerSpeq.setSpeqDetailViewModels(speqDetailViewModels);
        passengerSpeq.setSelectedSpeqHashMap(selectedSpeqHashMap);
        passengerSpeq.setOfferItem(offerItem);

        Bundle bundle = new Bundle();
        // putSerializable requires PassengerSpeq to be Serializable, so every field set above must
        // be serializable too, or writing the bundle fails.
        bundle.putSerializable("bundlePassengerSpeq", passengerSpeq);
        return bundle;
    }

    public static PassengerSpeq getPassengerSpeq(Intent intent)
    {
        // Null is returned when the intent, its extras or the key is missing, rather than failing
        // on the cast.
        if (intent != null && intent.getExtras() != null && intent.getExtras()
                .containsKey("bundlePassengerSpeq")) {
            return (PassengerSpeq) intent.getExtras()
                    .getSerializable("bundlePassengerSpeq");
        } else {
            return null;
        }
    }

    /**
     * Create GetSpeqAdditionalRequest that will use to load extra speQ information from API.
     *
     * @param pnrCode               pnr code.
     * @param lastName              last name.
     * @param flowType              origin module
     * @param promoCode             promocode if available.
     * @param currencyCode          currency code.
     * @param passengerETicketInfoList        passengers informations.
     */
    public static GetSpeqAdditionalRequest createSpeqAdditionalRequest(String pnrCode, String lastName
            , FlowStarterModule flowType
            , String promoCode
            , String currencyCode
            , List<AirPassengerModel> passengerETicketInfoList)
    {
        GetSpeqAdditionalRequest speqAdditionalRequest = new GetSpeqAdditionalRequest(pnrCode, lastName, currencyCode, passengerETicketInfoList);
        // Check-in requests always report the BANNER source type and send no promo code. Every
        // other flow gets its source type from PaymentUtil and carries the promo code.
        speqAdditionalRequest.setModuleType(PaymentUtil.getModuleTypeByFlow(flowType));
        if(flowType == FlowStarterModule.CHECK_IN ) {
            speqAdditionalRequest.setSourceType(FlowStarterModule.BANNER.name());
        } else {
            speqAdditionalRequest.setSourceType(PaymentUtil.getSourceTypeByFlow(flowType));
            speqAdditionalRequest.setPromoCode(promoCode);
        }

        return speqAdditionalRequest;
    }

    /**
     * Create GetSpeqInfoRequest that will use to load extra speQ information from API.
     *
     * @param pnrCode               pnr code.
     * @param lastName              last name.
     * @param flowType              origin module
     * @param passengerETicketInfoList        passengers informations.
     */
    public static GetSpeqInfoRequest createSpeqInfoRequest(String pnrCode, String lastName
            , FlowStarterModule flowType
            , List<AirPassengerModel> passengerETicketInfoList)
    {
        GetSpeqInfoRequest getSpeqInfoRequest = new GetSpeqInfoRequest(pnrCode, lastName, passengerETicketInfoList);
        // Uses the same source-type rule as createSpeqAdditionalRequest, but this request never
        // carries a promo code.
        getSpeqInfoRequest.setModuleType(PaymentUtil.getModuleTypeByFlow(flowType));
        if(flowType == FlowStarterModule.CHECK_IN ) {
            getSpeqInfoRequest.setSourceType(FlowStarterModule.BANNER.name());
        } else {
            getSpeqInfoRequest.setSourceType(PaymentUtil.getSourceTypeByFlow(flowType));
        }

        return getSpeqInfoRequest;
    }

    /**
     * Create GetSpeqBundleAdditionalRequest that will use to load extra speQ information from API.
     *
     * @param pnrCode               pnr code.
     * @param lastName              last name.
     * @param flowType              origin module
     * @param promoCode             promocode (If available).
     * @param currencyCode          currency code.
     */
    public static GetSpeqBundleAdditionalRequest createSpeqBundleAdditionalRequest(String pnrCode, String lastName
            , FlowStarterModule flowType
            , String promoCode
            , String currencyCode)
    {
        GetSpeqBundleAdditionalRequest getSpeqBundleAdditionalRequest = new GetSpeqBundleAdditionalRequest(pnrCode, lastName, currencyCode);
        // Uses the same check-in rule as the other request builders. Here the promo code is set
        // only outside check-in.
        getSpeqBundleAdditionalRequest.setModuleType(PaymentUtil.getModuleTypeByFlow(flowType));

        if(flowType == FlowStarterModule.CHECK_IN ) {
            getSpeqBundleAdditionalRequest.setSourceType(FlowStarterModule.BANNER.name());
        } else {
            getSpeqBundleAdditionalRequest.setSourceType(PaymentUtil.getSourceTypeByFlow(flowType));
            getSpeqBundleAdditionalRequest.setPromoCode(promoCode);
        }

        return getSpeqBundleAdditionalRequest;
    }

    /**
     * Returns the first "_"-separated part of the key, which is the passenger id in three-part
     * keys. The result is "" for null or for keys without "_".
     */
    public static String getPassengerAndOptionsId(String key){
        if(key!=null){
            if(key.contains("_")){
                return key.split("_")[0];
            }
        }
        return "";
    }

    public static String getOptionIdFromKey(String key){
        // Returns the second part only when the key has at least three parts, e.g. "5_A_2" gives
        // "A". Other keys give "".
        if(key!=null && key.split("_").length >= 3){
            return key.split("_")[1];
        }
        return "";
    }


    /**
     * Unlike hasSpeqSelection, this also treats a null quantity as no selection. Each non-null
     * value needs a non-null option id, because equals is called on it.
     */
    public static boolean optionHasSpeqSelection(HashMap<String, SelectedSpeq> selectedSpeqHashMap, String optionId)
    {
        if (CollectionUtil.isNullOrEmpty(selectedSpeqHashMap)) {
            return false;
        }

        for (SelectedSpeq selectedSpeq : selectedSpeqHashMap.values()) {
            if (selectedSpeq == null) {
                continue;
            }
            if (selectedSpeq.getOptionId().equals(optionId)) {
                if ((!(selectedSpeq.getThySpeq() == null || selectedSpeq.getThySpeq()
                        .getQuantity() == null ||selectedSpeq.getThySpeq()
                        .getQuantity() == 0)))
                    return true;

            }
        }
        return false;
    }


    /**
     * Picks the gray icon for disabled state and the blue one otherwise.
     */
    public static Drawable getSpeqDrawable(boolean isDisabled, Context context) {
        if (isDisabled) {
            return Utils.getDrawable(context, R.drawable.ic_sport_equipment_gray);
        } else {
            return Utils.getDrawable(context, R.drawable.ic_sport_equipment_blue);
        }
    }


    /**
     * Maps passenger rph to the specification list of each SPEQ service whose segment rph list
     * contains optionId. A later matching service for the same passenger overwrites an earlier
     * one. The input list must be non-null.
     */
    public static HashMap<Integer,List<Specification>> getOfferSelectionForFlight(List<PassengerService> selectedSpeqOfferList ,String optionId ) {
        HashMap<Integer,List<Specification>> selectedSpeqOfferHashMap = new HashMap<>();

        for(PassengerService passengerService : selectedSpeqOfferList){
            for(THYService thyService : passengerService.getService()){
                if(thyService.getCategory().equals(Categories.SPEQ.name())){
                    for(String segmentId : thyService.getSegmentRphList()){
                        if(segmentId.equals(optionId)){
                            selectedSpeqOfferHashMap.put(passengerService.getPassengerRph(),thyService.getSpecificationList());
                        }
                    }
                }
            }
        }

        return selectedSpeqOfferHashMap;
    }

    /**
     * Changes the given selections in place and returns the same map. The offer list is read only
     * when the map is non-empty, and in that case it must be non-null.
     */
    public static HashMap<String, SelectedSpeq> updateSelectedSpeqMapByOfferItem(
            HashMap<String, SelectedSpeq> selectedSpeqMap,
            List<OfferItem> offerItemList) {
        if (!CollectionUtil.isNullOrEmpty(selectedSpeqMap)) {
            for (OfferItem item : offerItemList) {
                // Only SPEQ catalog items can reprice selections. Other offer items are ignored.
                if (item.getCatalogType().equals(CatalogType.SPEQ.name())) {
                    for (Entry<String, SelectedSpeq> entry : selectedSpeqMap.entrySet()) {
                        SelectedSpeq specifyServicesRequest = entry.getValue();
                        for (PassengerService passengerService : item.getPassengerServiceList()) {
                            // The passenger rph is turned into a String so it can be compared with
                            // the String rph stored on the selection's THYSpeq.
                            if (String.valueOf(passengerService.getPassengerRph()).equals(
                                    specifyServicesRequest.getThySpeq().getPassengerRph())) {
                                for (THYService thyService : passengerService.getService()) {
                                    String speqNameFromSpecificationMap = getSpeqNameSpecificationValue(
                                            specifyServicesRequest.getThySpeq()
                                                    .getSpecificationList());
                                    String speqNameFromSpecificationOffer = getSpeqNameSpecificationValue(
                                            thyService.getSpecificationList());

                                    // The selection and the offered service are matched by their
                                    // "SPEQName" specification values. When the selection has no
                                    // such value, nothing changes.
                                    if (speqNameFromSpecificationMap != null && speqNameFromSpecificationMap.equals(
                                            speqNameFromSpecificationOffer)) {
                                        // The selection's total takes the whole offer item's base
                                        // fare, while its THYSpeq takes the matched service's own
                                        // fare.
                                        specifyServicesRequest.setTotalPrice(
                                                item.getTotalFare().getBaseFare());
                                        specifyServicesRequest.getThySpeq().setFare(
                                                thyService.getFare());
                                        entry.setValue(specifyServicesRequest);
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }

        return selectedSpeqMap;
    }

    /**
     * Returns the value of the last "SPEQName" specification, or null when there is none or the
     * list is empty.
     */
    private static String getSpeqNameSpecificationValue(List<Specification> specificationList) {
        String speqName = null;

        if (!CollectionUtil.isNullOrEmpty(specificationList)) {
            for (Specification specification : specificationList) {
                if (specification.getName().equals("SPEQName")) {
                    speqName = specification.getValue();
                }
            }
        }
        return speqName;
    }


    public static void removeEmptySelectedSpeq(HashMap<String, SelectedSpeq> selectedSpeqHashMap)
    {
        // Keys are collected first and removed after the loop, because removing entries while
        // iterating entrySet would throw ConcurrentModificationException.
        ArrayList<String> list = new ArrayList<>();
        if (CollectionUtil.isNullOrEmpty(selectedSpeqHashMap)) {
            return;
        }


        for (Entry<String, SelectedSpeq> entry : selectedSpeqHashMap.entrySet())
        {
            SelectedSpeq speq = entry.getValue();
            // A selection is empty when it is null, has no THYSpeq, or has a quantity of 0. The
            // map passed in loses such entries.
            if(speq == null || speq.getThySpeq() == null || speq.getThySpeq().getQuantity() == 0){
               list.add(entry.getKey());
            }
        }
        if (!CollectionUtil.isNullOrEmpty(list)) {
            for (String id : list) {
                selectedSpeqHashMap.remove(id);
            }
        }
    }

    /**
     * True for any non-null offer item, whatever its contents.
     */
    public static boolean optionHasOfferSelection(OfferItem offerItem) {
        return offerItem != null;
    }
}
