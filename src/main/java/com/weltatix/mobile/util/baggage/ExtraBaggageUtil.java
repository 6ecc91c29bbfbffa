/*
 * Static helpers for extra and overweight baggage. They turn service baggage-info lists into
 * selection maps keyed by "optionId,passengerRph" and build flight and passenger view models from
 * those maps and the fare map. They also add up the fares of selections, write selections back
 * into the shared info list before a request, and build the network requests and the screen
 * bundle. Selection-map keys join option and passenger with a comma, while fare-map keys use
 * "passengerRph_optionId", so a lookup with the wrong format simply misses. Many methods change
 * the models they are given (baggage info, catalog items, fare-map entries) instead of building
 * new ones, so the caller and these helpers share that state.
 */
package com.weltatix.mobile.util.baggage;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;

import com.weltatix.mobile.R;
import com.weltatix.mobile.network.requests.GetBaggageTrackingRequest;
import com.weltatix.mobile.network.requests.GetExtraBaggageAdditionalRequest;
import com.weltatix.mobile.network.requests.GetExtraBaggageFareRequest;
import com.weltatix.mobile.network.requests.GetExtraBaggageInfoRequest;
import com.weltatix.mobile.network.requests.GetExtraBaggageRequest;
import com.weltatix.mobile.network.requests.model.AirPassengerModel;
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;
import com.weltatix.mobile.network.responses.model.BaggageStatusModel;
import com.weltatix.mobile.network.responses.model.Fare;
import com.weltatix.mobile.network.responses.model.Offer;
import com.weltatix.mobile.network.responses.model.OfferItem;
import com.weltatix.mobile.network.responses.model.OverWeightOfferCatalog;
import com.weltatix.mobile.network.responses.model.OverWeightOfferCatalogItem;
import com.weltatix.mobile.network.responses.model.OverWeightResultInfo;
import com.weltatix.mobile.network.responses.model.PassengerService;
import com.weltatix.mobile.network.responses.model.Specification;
import com.weltatix.mobile.network.responses.model.THYBaggageFare;
import com.weltatix.mobile.network.responses.model.THYExtraBaggage;
import com.weltatix.mobile.network.responses.model.THYExtraBaggageFareMap;
import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.network.responses.model.THYPassengerExtraBaggageInfo;
import com.weltatix.mobile.network.responses.model.THYService;
import com.weltatix.mobile.ui.baggage.model.PassengerBaggageTrackingModel;
import com.weltatix.mobile.ui.baggage.model.SelectedExtraBaggage;
import com.weltatix.mobile.ui.baggage.viewmodel.BaggageLayoutMode;
import com.weltatix.mobile.ui.baggage.viewmodel.FlightExtraBaggageSelectionVM;
import com.weltatix.mobile.ui.baggage.viewmodel.PassengerExtraBaggageVM;
import com.weltatix.mobile.ui.checkin.viewmodel.CheckInFlightViewModel;
import com.weltatix.mobile.ui.checkin.viewmodel.CheckInPassengerViewModel;
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule;
import com.weltatix.mobile.util.CollectionUtil;
import com.weltatix.mobile.util.PassengerUtil;
import com.weltatix.mobile.util.PaymentUtil;
import com.weltatix.mobile.util.PriceUtil;
import com.weltatix.mobile.util.StringsUtil;
import com.weltatix.mobile.util.Utils;
import com.weltatix.mobile.util.ancillary.BaseAncillaryViewModel;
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
import java.util.Map;
import java.util.Objects;

/**
 * Provides useful static methods about extra luggage
 */
public final class ExtraBaggageUtil {

    /**
     * Format used by formatBaggageText; a quantity of 2 with unit "bags" gives "2 bags".
     */
    private static final String BAGGAGE_UNIT_FORMAT = "%d %s";
    /**
     * Bundle key under which getPassengerBaggageBundle stores the PassengerBaggage and from which
     * getPassengerBaggage reads it back, so both sides must keep using this same constant.
     */
    private static final String BUNDLE_KEY_PASSENGER_BAGGAGE = "bundlePassengerBaggage";
    /**
     * Joins option id and passenger RPH in selection-map keys, for example "3,1". parseIds,
     * prepareBaggagesForRequest and getOptionIdFromKey split on it, so an id that itself contains
     * a comma would yield the wrong number of parts.
     */
    private static final String FLIGHT_PASSENGER_SEPARATOR = ",";

    /**
     * Private constructor on a final class whose members are all static, so no instance can be
     * made.
     */
    private ExtraBaggageUtil() {
    }

    /**
     * Returns if we can buy extra luggage
     *
     * @param optionList The list of flights by user
     * @param position   The position of the option
     * @return True if we can buy extra luggage , false otherwise
     */
    public static boolean canBaggageBuy(ArrayList<THYOriginDestinationOption> optionList, int position) {
        // A null or empty list means there is no flight to buy baggage for.
        if (CollectionUtil.isNullOrEmpty(optionList)) {
            return false;
        }
        // FlightUtil may return null for an index that has no option; the next line treats that
        // case as not purchasable.
        THYOriginDestinationOption option = FlightUtil.getOptionByIndex(optionList, position);
        // Buying is allowed only when the option exists and is not flagged as unavailable for
        // extra-baggage purchase.
        return option != null ?
                !option.isPurchaseExtraBaggageNotAvailable() :
                false;
    }

    /**
     * Returns hashMap that contains previously selected quantities of a flight
     *
     * @param baggageInfoArrayList List of models
     * @return previously selected quantities of a flight
     */
    public static HashMap<String, SelectedExtraBaggage> createBaggageSelectionMapForByPreviousSelections(ArrayList<THYPassengerExtraBaggageInfo> baggageInfoArrayList) {
        // The result is never null; null or empty input yields an empty map.
        HashMap<String, SelectedExtraBaggage> baggageSelectionMap = new HashMap<>();
        if (CollectionUtil.isNullOrEmpty(baggageInfoArrayList)) {
            return baggageSelectionMap;
        }

        for (THYPassengerExtraBaggageInfo info : baggageInfoArrayList) {

            THYExtraBaggage baggage = info.getBaggage();
            // Entries without a baggage object or without a requested price are skipped, because
            // the selection below is built from the requested price's base fare.
            if (baggage == null || baggage.getRequestedExtraBaggagePrice() == null) {
                continue;
            }

            int selectedQuantity = baggage.getRequestedExtraBaggageQuantity();
            THYFare baseFare = baggage.getRequestedExtraBaggagePrice().getBaseFare();

            // An entry is dropped only when nothing is requested and there is no free allowance.
            // Quantity 0 with free 1 is kept, quantity 0 with free 0 is dropped, and quantity 2 is
            // always kept.
            if(!(selectedQuantity == 0 && baggage.getFreeQuantity() <= 0)) {
                String id = formatIdByPassengerAndOption(info.getOriginDestinationOptionId(), info.getPassengerRph());

                // Copies the passenger RPH and segment list onto the baggage object itself,
                // changing the input. prepareBaggageItemForRequest later matches info entries by
                // this passenger RPH.
                baggage.setPassengerRph(info.getPassengerRph());
                baggage.setSegmentRphList(info.getSegmentRphList());
                // When two entries share the same option and passenger, the later one replaces the
                // earlier one in the map.
                baggageSelectionMap.put(id, new SelectedExtraBaggage(baseFare, selectedQuantity, baggage, info.getOriginDestinationOptionId()));
            }
        }

        return baggageSelectionMap;
    }

    /**
     * Returns hashMap that contains previously selected overweight baggage quantities of a flight
     *
     * @param baggageInfoArrayList List of models
     * @return Overweight baggage quantities of a flight even selected nor not
     */
    public static HashMap<String, SelectedExtraBaggage> createOwSelectionMapForByPreviousSelections(ArrayList<THYPassengerExtraBaggageInfo> baggageInfoArrayList) {
        // Unlike the plain baggage map, an overweight entry is kept even when its piece quantity
        // is zero, as long as it has an offer item.
        HashMap<String, SelectedExtraBaggage> baggageSelectionMap = new HashMap<>();

        if (CollectionUtil.isNullOrEmpty(baggageInfoArrayList)) {
            return baggageSelectionMap;
        }

        for (THYPassengerExtraBaggageInfo info : baggageInfoArrayList) {

            THYExtraBaggage baggage = info.getBaggage();

            // Only entries that already carry an overweight item take part; all others are left
            // out of the map.
            if (baggage != null && baggage.getOverWeightItem() != null) {

                OfferItem offerItem = baggage.getOverWeightItem().getOfferItem();
                if (offerItem != null && baggage.getOverWeightItem() != null) {
                    // A null piece quantity counts as 0 selected pieces.
                    int selectedQuantity = baggage.getOverWeightItem().getPieceQuantity() != null
                            ? baggage.getOverWeightItem().getPieceQuantity() : 0;
                    // Builds the same "optionId,passengerRph" key format as the plain baggage
                    // selection map, so both maps can be looked up alike.
                    String id = formatIdByPassengerAndOption(info.getOriginDestinationOptionId(), info.getPassengerRph());
                    baggage.setPassengerRph(info.getPassengerRph());
                    baggage.setSegmentRphList(info.getSegmentRphList());
                    // The price is taken from the offer item's total fare base fare, not from the
                    // requested extra-baggage price.
                    baggageSelectionMap.put(id, new SelectedExtraBaggage(offerItem.getTotalFare().getBaseFare(), selectedQuantity, baggage, info.getOriginDestinationOptionId()));
                }
            }
        }

        return baggageSelectionMap;
    }

    /**
     * Returns hashMap for given flightId
     *
     * @param optionId     The flightId that we want selected luggages
     * @param selectionMap Passenger luggage allowance selections
     * @return hashMap for given flightId
     */
    public static HashMap<String, SelectedExtraBaggage> createBaggageSelectionMapForOption(String optionId,
                                                                                           HashMap<String, SelectedExtraBaggage> selectionMap) {
        // Re-keys a map whose keys are passenger ids into composite keys for one option. With
        // optionId "2", the key "1" becomes "2,1". The values are put in as the same objects.
        HashMap<String, SelectedExtraBaggage> flightSelectionMap = new HashMap<>();
        if (CollectionUtil.isNullOrEmpty(selectionMap)) {
            return flightSelectionMap;
        }

        for (Map.Entry<String, SelectedExtraBaggage> entry : selectionMap.entrySet()) {
            // Keys from the input are treated as passenger RPHs; if they were already composite,
            // the new key gets a third comma-separated part and parseIds no longer accepts it.
            flightSelectionMap.put(formatIdByPassengerAndOption(optionId, entry.getKey()), entry.getValue());
        }

        return flightSelectionMap;
    }

    private static String formatIdByPassengerAndOption(String optionId, String passengerRph) {
        // Locale.ENGLISH keeps the output independent of the device locale. A null id is written
        // as the text "null" by %s.
        return String.format(Locale.ENGLISH, "%s%s%s", optionId, FLIGHT_PASSENGER_SEPARATOR, passengerRph);
    }

    /**
     * Fill empty baggage prices by given currency code and currency sign
     *
     * @param baggageInfo Empty baggages list
     * @return Filled Price of empty baggages
     */
    public static ArrayList<THYPassengerExtraBaggageInfo> fillEmptyBaggagePrices(ArrayList<THYPassengerExtraBaggageInfo> baggageInfo) {
        // Currency stays empty when no entry has a base fare, so the zero-price fares filled in
        // below then carry empty currency values.
        String currencyCode = "";
        String currencySign = "";

        // First pass: the currency of the last entry that has a base fare wins. Every entry must
        // have a non-null baggage object, since getBaggage() is dereferenced without a check.
        for (THYPassengerExtraBaggageInfo info : baggageInfo) {
            if (info.getBaggage().getRequestedExtraBaggagePrice() == null || info.getBaggage().getRequestedExtraBaggagePrice().getBaseFare() == null) {
                continue;
            }

            currencyCode = info.getBaggage().getRequestedExtraBaggagePrice().getBaseFare().getCurrencyCode();
            currencySign = info.getBaggage().getRequestedExtraBaggagePrice().getBaseFare().getCurrencySign();
        }

        // Second pass fills only entries with no requested price at all. An entry whose price
        // exists but has a null base fare is left unchanged.
        for (THYPassengerExtraBaggageInfo info : baggageInfo) {
            if (info.getBaggage().getRequestedExtraBaggagePrice() == null) {
                // Zero-priced placeholder: base and initial fares use the currency found above,
                // and both mile fares use the fixed "MILE"/"MIL" codes.
                Fare emptyPrice = new Fare();
                emptyPrice.setBaseFare(new THYFare(currencyCode, currencySign, 0));
                emptyPrice.setBaseFareMile(new THYFare("MILE", "MIL", 0));
                emptyPrice.setInitialBaseFare(new THYFare(currencyCode, currencySign, 0));
                emptyPrice.setInitialBaseFareMile(new THYFare("MILE", "MIL", 0));
                info.getBaggage().setRequestedExtraBaggagePrice(emptyPrice);
            }
        }
        // The same list instance is returned, changed in place.
        return baggageInfo;
    }

    /**
     * Returns hashMap for given flightId
     *
     * @param baggageInfoList List of BaggageInfo
     * @param optionId        The flightId that we want selected luggages
     * @return hashmap of THYPassengerExtraBaggageInfo
     */
    public static HashMap<String, THYPassengerExtraBaggageInfo> getOptionBaggageInfo(ArrayList<THYPassengerExtraBaggageInfo> baggageInfoList,
                                                                                     String optionId) {
        // A null list gives an empty map. The result is keyed by passenger RPH, so two entries for
        // the same passenger on this option leave only the last one.
        HashMap<String, THYPassengerExtraBaggageInfo> optionBaggageInfo = new HashMap<>();
        if (baggageInfoList == null) {
            return optionBaggageInfo;
        }

        for (THYPassengerExtraBaggageInfo info : baggageInfoList) {
            if (StringsUtil.equals(optionId, info.getOriginDestinationOptionId())) {
                optionBaggageInfo.put(info.getPassengerRph(), info);
            }
        }

        return optionBaggageInfo;
    }

    /**
     * Attaches the matching offer items to the catalog items of the catalog's passenger
     *
     * @return the OverWeightOfferCatalog with offers added
     */
    public static OverWeightOfferCatalog getOverWeightCatalogWithOffer(Offer offer, OverWeightOfferCatalog overweightCatalog) {

        // Offers are attached only when the catalog has items and the offer has items; in every
        // other case the catalog is returned untouched (or null when null was passed).
        if (overweightCatalog != null && !CollectionUtil.isNullOrEmpty(overweightCatalog.getPassengerOverWeightOfferCatalogItemList())) {

            if (offer != null && !CollectionUtil.isNullOrEmpty(offer.getOfferItemList())) {
                List<OverWeightOfferCatalogItem> offerCatalogItemList = overweightCatalog.getPassengerOverWeightOfferCatalogItemList();
                List<OfferItem> offerItemList = offer.getOfferItemList();
                // For each catalog item, every service specification of every offer item belonging
                // to the catalog's passenger is scanned. A specification named "Amount" whose
                // value equals the item's piece quantity links that offer item.
                for (OverWeightOfferCatalogItem catalogItem : offerCatalogItemList) {

                    for (OfferItem item : offerItemList) {
                        for (PassengerService passengerService : item.getPassengerServiceList()) {

                            // The service's passenger RPH is turned into a String so it can be
                            // compared with the catalog's String RPH; RPH 1 matches "1".
                            if (String.valueOf(passengerService.getPassengerRph()).equals(overweightCatalog.getPassengerRph())) {
                                for (THYService thyService : passengerService.getService()) {
                                    for (Specification specification : thyService.getSpecificationList()) {

                                        // The comparison is between strings, so piece quantity 2
                                        // matches the value "2" but not "02" or "2.0". A null
                                        // piece quantity would throw on toString().
                                        if (Objects.equals(specification.getName(), "Amount")
                                                && catalogItem.getPieceQuantity().toString().equals(specification.getValue())) {
                                            // There is no break, so when several offer items
                                            // match, the last one scanned stays attached. The
                                            // catalog item is changed in place.
                                            catalogItem.setOfferItem(item);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }
        return overweightCatalog;
    }

    /**
     * The map is looked up by the bare passenger id, so it must be keyed by passenger (as
     * getSelectionForFlight returns), not by the composite "optionId,passengerRph" key.
     */
    private static OverWeightOfferCatalogItem getSelectedOverWeightItem(HashMap<String, SelectedExtraBaggage> selectedExtraBaggageMap,
                                                                        String passengerId) {
        if (!CollectionUtil.isNullOrEmpty(selectedExtraBaggageMap)) {
            SelectedExtraBaggage selectedExtraBaggage = selectedExtraBaggageMap.get(passengerId);

            if (selectedExtraBaggage != null && selectedExtraBaggage.getThyExtraBaggage() != null) {
                // Returns the overweight item carried by the selected baggage. The result is null
                // when the map is empty, the passenger has no entry, or the entry has no baggage.
                return selectedExtraBaggage.getThyExtraBaggage().getOverWeightItem();
            }
        }

        return null;
    }

    /**
     * Returns the first catalog in list order that matches; null when the list is null or empty or
     * nothing matches.
     */
    private static OverWeightOfferCatalog getOverWeightCatalogBySegmentList(List<String> segmentList,
                                                                            String passengerRph,
                                                                            ArrayList<OverWeightOfferCatalog> overWeightOfferCatalogList) {
        if (CollectionUtil.isNullOrEmpty(overWeightOfferCatalogList)) {
            return null;
        }

        for (OverWeightOfferCatalog catalog : overWeightOfferCatalogList) {
            if (itemMatchesSegmentAndPassenger(catalog, segmentList, passengerRph)) {
                return catalog;
            }
        }

        return null;
    }

    private static boolean itemMatchesSegmentAndPassenger(OverWeightOfferCatalog item,
                                                          List<String> segmentList,
                                                          String passengerRph) {
        // A catalog matches when any of its segment RPHs appears in segmentList and its passenger
        // RPH equals the given one. A catalog without a segment list never matches, and
        // segmentList must be non-null otherwise.
        if (item.getSegmentRphList() != null) {
            for (String segmentRphValue : item.getSegmentRphList()) {
                if (segmentList.contains(segmentRphValue)
                        && Objects.equals(item.getPassengerRph(), passengerRph)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Overload for the plain selection and info screens. It passes null overweight data and a null
     * segment list, so the overweight branch is skipped and infants are kept.
     */
    private static ArrayList<PassengerExtraBaggageVM> getPassengersByOptionId(String flightId,
                                                                              ArrayList<THYPassengerExtraBaggageInfo> optionBaggageInfo,
                                                                              ArrayList<THYTravelerPassenger> thyTravelerList,
                                                                              THYExtraBaggageFareMap thyExtraBaggageFareMap,
                                                                              HashMap<String, SelectedExtraBaggage> selectedExtraBaggageHashMap,
                                                                              HashMap<String, SelectedExtraBaggage> selectedOWExtraBaggageHashMap,
                                                                              HashMap<Integer, List<Specification>> selectedMixOfferSpecification,
                                                                              HashMap<Integer, List<Specification>> selectedSeatOfferSpecification,
                                                                              HashMap<Integer, List<Specification>> selectedOfferSpecification,
                                                                              BaggageLayoutMode baggageLayoutMode) {
        return getPassengersByOptionId(flightId, optionBaggageInfo, thyTravelerList, thyExtraBaggageFareMap,
                selectedExtraBaggageHashMap, selectedOWExtraBaggageHashMap, selectedMixOfferSpecification,
                selectedSeatOfferSpecification, selectedOfferSpecification, null, null, baggageLayoutMode);
    }

    /**
     * Overload for the overweight flow. It has no fare map and no mix or seat specifications, so
     * the passenger view models get no quantity fare list.
     */
    private static ArrayList<PassengerExtraBaggageVM> getPassengersByOptionId(String flightId,
                                                                              ArrayList<THYPassengerExtraBaggageInfo> optionBaggageInfo,
                                                                              ArrayList<THYTravelerPassenger> thyTravelerList,
                                                                              HashMap<String, SelectedExtraBaggage> selectedExtraBaggageHashMap,
                                                                              HashMap<String, SelectedExtraBaggage> selectedOWExtraBaggageHashMap,
                                                                              HashMap<Integer, List<Specification>> selectedOfferSpecification,
                                                                              OverWeightResultInfo overWeightResultInfo,
                                                                              List<String> segmentList,
                                                                              BaggageLayoutMode baggageLayoutMode) {
        return getPassengersByOptionId(flightId, optionBaggageInfo, thyTravelerList,
                null, selectedExtraBaggageHashMap, selectedOWExtraBaggageHashMap,
                null, null, selectedOfferSpecification, overWeightResultInfo,
                segmentList, baggageLayoutMode);
    }

    private static ArrayList<PassengerExtraBaggageVM> getPassengersByOptionId(String flightId,
                                                                              ArrayList<THYPassengerExtraBaggageInfo> optionBaggageInfo,
                                                                              ArrayList<THYTravelerPassenger> thyTravelerList,
                                                                              THYExtraBaggageFareMap thyExtraBaggageFareMap,
                                                                              HashMap<String, SelectedExtraBaggage> selectedExtraBaggageHashMap,
                                                                              HashMap<String, SelectedExtraBaggage> selectedOWExtraBaggageHashMap,
                                                                              HashMap<Integer, List<Specification>> selectedMixOfferSpecification,
                                                                              HashMap<Integer, List<Specification>> selectedSeatOfferSpecification,
                                                                              HashMap<Integer, List<Specification>> selectedOfferSpecification,
                                                                              OverWeightResultInfo overWeightResultInfo,
                                                                              List<String> segmentList,
                                                                              BaggageLayoutMode baggageLayoutMode) {
        // Shared builder behind both overloads; it returns one view model per passenger of
        // flightId that has baggage info and a traveler record.
        ArrayList<PassengerExtraBaggageVM> passengers = new ArrayList<>();

        // Empty or null info gives an empty list rather than null.
        if (optionBaggageInfo == null || optionBaggageInfo.isEmpty()) {
            return passengers;
        }

        // Filters the info list to this option, keyed by passenger RPH. The traveler map must use
        // the same ids, or those passengers are skipped below.
        HashMap<String, THYPassengerExtraBaggageInfo> baggageInfo = getOptionBaggageInfo(optionBaggageInfo, flightId);
        HashMap<String, THYTravelerPassenger> thyPassengerMap = PassengerUtil.getTravelerPassengerIdMap(thyTravelerList);

        for (Map.Entry<String, THYPassengerExtraBaggageInfo> entry : baggageInfo.entrySet()) {

            String passengerId = entry.getKey();
            THYTravelerPassenger travelerPassenger = thyPassengerMap.get(passengerId);
            THYPassengerExtraBaggageInfo optionExtraBaggageInfo = entry.getValue();

            // Passengers with no traveler record, no info or no baggage object are left out of the
            // list.
            if (travelerPassenger == null || optionExtraBaggageInfo == null || optionExtraBaggageInfo.getBaggage() == null) {
                continue;
            }
            // Infants are excluded only in the overweight flow, which is the only case where
            // overWeightResultInfo is non-null.
            if (overWeightResultInfo != null && travelerPassenger.getPassengerTypeCode() == PassengerTypeCode.INF) {
                continue;
            }

            THYExtraBaggage thyExtraBaggage = optionExtraBaggageInfo.getBaggage();
            // Overwrites the baggage's overweight item with the selected one, or with null when
            // the passenger has no overweight selection. This changes the shared info object, so
            // any earlier overweight item on it is lost.
            OverWeightOfferCatalogItem overWeightItem = getSelectedOverWeightItem(selectedOWExtraBaggageHashMap, passengerId);
            thyExtraBaggage.setOverWeightItem(overWeightItem);
            PassengerExtraBaggageVM passengerViewModel = new PassengerExtraBaggageVM(thyExtraBaggage);

            if(!CollectionUtil.isNullOrEmpty(selectedOfferSpecification)) {
                // Specification maps are keyed by Integer passenger RPH. When any of them is
                // non-empty, passenger ids must parse as integers or parseInt throws
                // NumberFormatException.
                passengerViewModel.setOfferSpecificationList(selectedOfferSpecification.get(Integer.parseInt(passengerId)));
            }

            if(!CollectionUtil.isNullOrEmpty(selectedSeatOfferSpecification)) {
                passengerViewModel.setSeatOfferSpecificationList(selectedSeatOfferSpecification.get(Integer.parseInt(passengerId)));
            }

            if(!CollectionUtil.isNullOrEmpty(selectedMixOfferSpecification)) {
                passengerViewModel.setMixOfferSpecificationList(selectedMixOfferSpecification.get(Integer.parseInt(passengerId)));
            }

            // In the overweight flow, a passenger with no catalog for these segments is skipped
            // entirely. The view model already built for them is not added.
            if (overWeightResultInfo != null) {
                OverWeightOfferCatalog overWeightOfferCatalog = getOverWeightCatalogBySegmentList(segmentList, passengerId, overWeightResultInfo.getPassengerOverWeightOfferCatalogList());
                if (overWeightOfferCatalog == null) {
                    continue;
                }
                passengerViewModel.setOverWeight(true);
                passengerViewModel.setOverWeightOfferCatalog(
                        getOverWeightCatalogWithOffer(overWeightResultInfo.getOffer(), overWeightOfferCatalog));
            }

            // With purchased overweight pieces, the free quantity is reduced by them and floored
            // at 0. Free 2 with 1 overweight gives 1; free 1 with 3 overweight gives 0. When free
            // is 0 it is not set at all.
            if (thyExtraBaggage.getPurchasedOverWeightQuantity() > 0) {

                if (thyExtraBaggage.getFreeQuantity() > 0) {
                    passengerViewModel.setFreeQuantity(Math.max(thyExtraBaggage.getFreeQuantity() - thyExtraBaggage.getPurchasedOverWeightQuantity(), 0));
                }
                passengerViewModel.setPurchasedOverWeightQuantity(thyExtraBaggage.getPurchasedOverWeightQuantity());
            } else {
                // Without purchased overweight pieces, the raw free quantity is shown.
                passengerViewModel.setFreeQuantity(thyExtraBaggage.getFreeQuantity());
            }

            passengerViewModel.setOptionId(flightId);
            passengerViewModel.setPassengerNameInitials(travelerPassenger.getFirstChars());
            passengerViewModel.setPassengerName(travelerPassenger.getFullName());
            passengerViewModel.setPassengerId(passengerId);
            passengerViewModel.setShowPurchasedBaggage(thyExtraBaggage.getPurchasedQuantity() > 0);
            passengerViewModel.setShowSelection(baggageLayoutMode == BaggageLayoutMode.SELECTION);
            // The requested quantity comes from the selection map keyed by passenger id and is 0
            // when the passenger has no entry.
            passengerViewModel.setRequestedQuantity(getSelectedBaggageQuantityForPassenger(selectedExtraBaggageHashMap, passengerId));
            passengerViewModel.setPurchasedQuantity(thyExtraBaggage.getPurchasedQuantity());
            // getTotalBaggage returns the purchased quantity unchanged, so here the total excludes
            // free pieces. The check-in builder instead adds free and purchased.
            passengerViewModel.setTotalQuantity(getTotalBaggage(thyExtraBaggage.getPurchasedQuantity()));
            passengerViewModel.setInfant(travelerPassenger.getPassengerTypeCode() == PassengerTypeCode.INF);
            // The fare-map key is "passengerRph_flightId". The list is null when no fare map is
            // given, as in the overweight and info paths.
            List<THYBaggageFare> baggageFares = getBaggageFaresByPassengerAndFlightId(thyExtraBaggageFareMap, passengerId, flightId);
            // Marks the offer as added only when the selection has a base fare amount above zero.
            passengerViewModel.setOfferAdded(checkSelectedBaggageFareExist(selectedExtraBaggageHashMap, passengerId));
            passengerViewModel.setQuantityFareList(baggageFares);

            // A calculated price, when present, replaces the requested price on the view model's
            // baggage.
            if(passengerViewModel.getThyExtraBaggage() != null && thyExtraBaggage.getCalculatedExtraBaggagePrice() != null) {
                passengerViewModel.getThyExtraBaggage().setRequestedExtraBaggagePrice(thyExtraBaggage.getCalculatedExtraBaggagePrice());
            }

            // Finds the position of the fare whose quantity equals the already requested quantity.
            // With quantities [1,2,3] and requested 2, the index is 1. If none matches, the index
            // is not set.
            if (!CollectionUtil.isNullOrEmpty(baggageFares)) {
                for (THYBaggageFare fare : baggageFares) {
                    if (fare.getQuantity().intValue() == thyExtraBaggage.getRequestedExtraBaggageQuantity()) {
                        // indexOf returns the first element equal to fare, so a duplicated entry
                        // reports its first position.
                        passengerViewModel.setIndexOfSelectedQuantity(baggageFares.indexOf(fare));
                    }
                }
            }
            passengers.add(passengerViewModel);
        }

        return passengers;
    }

    /**
     * Check-in variant: each passenger's allowance map is keyed by segment index, and only
     * passengers with baggage for segmentId are included.
     */
    private static ArrayList<PassengerExtraBaggageVM> getCheckInPassengersBySegmentId(Integer segmentId, ArrayList<CheckInPassengerViewModel> passengerList) {
        ArrayList<PassengerExtraBaggageVM> passengers = new ArrayList<>();

        if (segmentId == null || CollectionUtil.isNullOrEmpty(passengerList)) {
            return passengers;
        }

        for (CheckInPassengerViewModel passenger : passengerList) {
            HashMap<Integer, THYExtraBaggage> segmentBaggageMap = passenger.getBaggageAllowanceInfo();
            if (CollectionUtil.isNullOrEmpty(segmentBaggageMap) || !segmentBaggageMap.containsKey(segmentId)) {
                continue;
            }

            THYExtraBaggage segmentBaggage = segmentBaggageMap.get(segmentId);
            if (segmentBaggage == null) {
                continue;
            }

            PassengerExtraBaggageVM passengerViewModel = new PassengerExtraBaggageVM(segmentBaggage);

            // The segment index stands in as the option id. No passenger id or requested quantity
            // is set here.
            passengerViewModel.setOptionId(segmentId.toString());
            passengerViewModel.setPassengerNameInitials(passenger.getInitials());
            passengerViewModel.setPassengerName(passenger.getFullName());
            passengerViewModel.setShowPurchasedBaggage(segmentBaggage.getPurchasedQuantity() > 0);
            // Selection is always hidden, so the card only shows allowance.
            passengerViewModel.setShowSelection(false);
            // The total counts free and purchased pieces, for example free 1 plus purchased 2
            // gives 3.
            passengerViewModel.setTotalQuantity(segmentBaggage.getFreeQuantity() + segmentBaggage.getPurchasedQuantity());
            passengerViewModel.setPurchasedQuantity(segmentBaggage.getPurchasedQuantity());
            passengerViewModel.setInfant(passenger.getPassengerTypeCode() == PassengerTypeCode.INF);

            passengers.add(passengerViewModel);
        }

        return passengers;
    }

    /**
     * Returns the list of THYBaggageFare for given passengerRph and flightId from THYExtraBaggageFareMap
     *
     * @param thyExtraBaggageFareMap The hashMap for baggage prices
     * @param passengerRph           The id of the passenger
     * @param flightId               The id of the flight
     * @return the fares, or null if the map is empty
     */
    public static List<THYBaggageFare> getBaggageFaresByPassengerAndFlightId(THYExtraBaggageFareMap thyExtraBaggageFareMap, String passengerRph, String flightId) {
        // Returns null when the map is null or empty, or when no entry exists for the key.
        if (CollectionUtil.isNullOrEmpty(thyExtraBaggageFareMap)) {
            return null;
        }
        // The key format is "passengerRph_flightId", for example passenger "1" on flight "3" gives
        // "1_3". It must stay identical to getCatalogMapKey.
        return thyExtraBaggageFareMap.get(String.format(Locale.ENGLISH, "%s_%s", passengerRph, flightId));
    }

    /**
     * Returns THYFare for given passengerRph , flightId and quantity
     *
     * @param thyExtraBaggageFareMap The hashMap for baggage prices
     * @param passengerRph           The id of the passenger
     * @param flightId               The id of the flight
     * @param quantity               The number of luggage for the hashmap
     * @return THYFare for given passengerRph , flightId and quantity
     */
    public static THYFare getBaggageFareByQuantity(THYExtraBaggageFareMap thyExtraBaggageFareMap, String passengerRph, String flightId, Integer quantity) {
        // Resolves the fare list by passenger and flight, then picks the fare for the quantity.
        return getBaggageFareByQuantity(getBaggageFaresByPassengerAndFlightId(thyExtraBaggageFareMap, passengerRph, flightId), quantity);
    }

    /**
     * quantity must be non-null, since equals is called on it. Returns the base fare of the first
     * entry with that quantity, or null when the list is empty or has no such entry.
     */
    private static THYFare getBaggageFareByQuantity(List<THYBaggageFare> baggageFares, Integer quantity) {
        if (CollectionUtil.isNullOrEmpty(baggageFares)) {
            return null;
        }

        for (THYBaggageFare baggageFare : baggageFares) {
            if (quantity.equals(baggageFare.getQuantity())) {
                return baggageFare.getFare().getBaseFare();
            }
        }

        return null;
    }

    /**
     * Returns 0 when the map is empty or the passenger has no selection.
     */
    private static int getSelectedBaggageQuantityForPassenger(HashMap<String, SelectedExtraBaggage> selectedExtraBaggageHashMap,
                                                              String passengerId) {
        if (CollectionUtil.isNullOrEmpty(selectedExtraBaggageHashMap)) {
            return 0;
        }
        SelectedExtraBaggage selectedExtraBaggage = selectedExtraBaggageHashMap.get(passengerId);
        if (selectedExtraBaggage != null) {
            return selectedExtraBaggage.getSelectedQuantity();
        }
        return 0;
    }

    /**
     * True only when the passenger's selected baggage has a requested base fare with a positive
     * amount. A free or zero-priced selection counts as no added offer.
     */
    private static boolean checkSelectedBaggageFareExist(HashMap<String, SelectedExtraBaggage> selectedExtraBaggageHashMap,
                                                         String passengerId) {
        if (CollectionUtil.isNullOrEmpty(selectedExtraBaggageHashMap)) {
            return false;
        }

        SelectedExtraBaggage selectedExtraBaggage = selectedExtraBaggageHashMap.get(passengerId);
        return selectedExtraBaggage != null
                && selectedExtraBaggage.getThyExtraBaggage() != null
                && selectedExtraBaggage.getThyExtraBaggage().getRequestedExtraBaggagePrice() != null
                && selectedExtraBaggage.getThyExtraBaggage().getRequestedExtraBaggagePrice().getBaseFare() != null
                && selectedExtraBaggage.getThyExtraBaggage().getRequestedExtraBaggagePrice().getBaseFare().getAmount() > 0;
    }

    /**
     * Get selected extra baggage list for given flightId
     *
     * @param selectionMap The hashMap that contains all selections for all flights
     * @param optionId     The flight id that we want an extra baggage selection
     * @return Selected extra baggage hashMap for given flightId
     */
    public static HashMap<String, SelectedExtraBaggage> getSelectionForFlight(HashMap<String, SelectedExtraBaggage> selectionMap, String optionId) {
        // Reverses formatIdByPassengerAndOption. It keeps entries whose flight part equals
        // optionId and re-keys them by the passenger part, so with optionId "3" the key "3,1"
        // becomes "1".
        HashMap<String, SelectedExtraBaggage> result = new HashMap<>();
        if (CollectionUtil.isNullOrEmpty(selectionMap)) {
            return result;
        }

        for (Map.Entry<String, SelectedExtraBaggage> entry : selectionMap.entrySet()) {
            // parseIds never returns null. A malformed key gives empty ids, which are then
            // compared with optionId through StringsUtil.equals.
            FlightPassengerId ids = parseIds(entry.getKey());
            if (!StringsUtil.equals(ids.getFlightId(), optionId)) {
                continue;
            }
            result.put(ids.getPassengerId(), entry.getValue());
        }
        return result;
    }

    /**
     * Get total price for selected baggage list
     *
     * @param selectionMap The hashMap of theSelectedExtraBaggage
     * @return The price model for all selected extra baggages
     */
    public static THYFare getTotalForSelectedBaggage(HashMap<String, SelectedExtraBaggage> selectionMap) {
        // Returns null only for an empty map. If every price is null, the result is a zero fare
        // with null currency.
        if (CollectionUtil.isNullOrEmpty(selectionMap)) {
            return null;
        }

        THYFare sum = new THYFare(null, null, 0);
        for (SelectedExtraBaggage item : selectionMap.values()) {
            THYFare fare = item.getTotalPrice();
            if (fare == null) {
                continue;
            }
            // The currency code comes from the last fare whose code is present and not "-". The
            // sign comes from the last non-null fare regardless. Fares of 10 and 5 in one currency
            // add up to 15 in that currency.
            if (fare.getCurrencyCode() != null && !fare.getCurrencyCode().equals("-")) {
                sum.setCurrencyCode(fare.getCurrencyCode());
            }
            sum.setCurrencySign(fare.getCurrencySign());
            sum.setAmount(sum.getAmount() + fare.getAmount());
        }

        return sum;
    }

    /**
     * Never returns null: an empty map gives a zero fare with null currency. isOverWeight chooses
     * the source of each amount, either the overweight offer's total base fare or the selection's
     * total price.
     */
    private static THYFare getTotalBaggageFare(HashMap<String, SelectedExtraBaggage> selectionMap, boolean isOverWeight) {
        THYFare sum = new THYFare(null, null, 0);
        THYFare fare;
        if (!CollectionUtil.isNullOrEmpty(selectionMap)) {
            for (SelectedExtraBaggage item : selectionMap.values()) {
                if (isOverWeight) {
                    // Overweight entries without an overweight item or without its offer item add
                    // nothing.
                    if (item.getThyExtraBaggage() != null && item.getThyExtraBaggage().getOverWeightItem() != null
                            && item.getThyExtraBaggage().getOverWeightItem().getOfferItem() != null) {
                        fare = item.getThyExtraBaggage().getOverWeightItem().getOfferItem().getTotalFare().getBaseFare();
                    } else {
                        continue;
                    }
                } else {
                    fare = item.getTotalPrice();
                    if (fare == null) {
                        continue;
                    }
                }
                if (fare != null) {
                    if (fare.getCurrencyCode() != null && !fare.getCurrencyCode().equals("-")) {
                        sum.setCurrencyCode(fare.getCurrencyCode());
                    }
                    sum.setCurrencySign(fare.getCurrencySign());
                    sum.setAmount(sum.getAmount() + fare.getAmount());
                }
            }
        }
        return sum;
    }

    public static THYFare getTotalFareForSelectedBaggage(HashMap<String, SelectedExtraBaggage> selectionMap,
                                                         HashMap<String, SelectedExtraBaggage> overWeightSelectionMap,
                                                         OfferItem selectedExtraBaggageOffer) {
        // Returns null only when both maps are empty and there is no offer. Otherwise it adds up
        // plain selections, overweight selections and the offer.
        if (CollectionUtil.isNullOrEmpty(selectionMap) && CollectionUtil.isNullOrEmpty(overWeightSelectionMap)
                && selectedExtraBaggageOffer == null) {
            return null;
        }

        ArrayList<THYFare> fareList = new ArrayList<>();
        // Both partial sums are always non-null, even when empty, and are merged by
        // PriceUtil.sumPrices. That result is still null-checked below before the offer amount is
        // added.
        fareList.add(getTotalBaggageFare(selectionMap, false));
        fareList.add(getTotalBaggageFare(overWeightSelectionMap, true));
        THYFare sum = PriceUtil.sumPrices(fareList);

        if (selectedExtraBaggageOffer != null) {
            if (sum == null) {
                sum = new THYFare(null, null, 0);
            }
            // The offer's currency is used only when the sums so far had no currency code.
            if (sum.getCurrencyCode() == null) {
                sum.setCurrencySign(selectedExtraBaggageOffer.getTotalFare().getBaseFare().getCurrencySign());
                sum.setCurrencyCode(selectedExtraBaggageOffer.getTotalFare().getBaseFare().getCurrencyCode());
            }
            // The offer's base amount is added once; a sum of 30 plus an offer of 20 gives 50.
            double fareAmount = selectedExtraBaggageOffer.getTotalFare().getBaseFare().getAmount();
            sum.setAmount(sum.getAmount() + fareAmount);
        }

        return sum;
    }

    /**
     * Get total price for selected baggage list
     *
     * @param selectionMap The hashMap of theSelectedExtraBaggage
     * @param optionId     The id of the flight
     * @return THYFare for Total price
     */
    public static THYFare getTotalForSelectedBaggage(HashMap<String, SelectedExtraBaggage> selectionMap, String optionId) {
        // Returns null for an empty map and a zero fare with null currency when nothing is
        // counted.
        if (CollectionUtil.isNullOrEmpty(selectionMap)) {
            return null;
        }

        final THYFare sum = new THYFare(null, null,0);
        for (String key : selectionMap.keySet()) {
            FlightPassengerId ids = parseIds(key);
            // When optionId is non-null, keys whose flight part is empty or equals optionId are
            // skipped, so only the other options are counted. With keys "1,1" and "2,1" and
            // optionId "1", only "2,1" is added. A null optionId counts every entry.
            if ((optionId != null) && (ids == null || TextUtils.isEmpty(ids.getFlightId()) || ids.getFlightId().equals(optionId))) {
                continue;
            }
            SelectedExtraBaggage item = selectionMap.get(key);
            THYFare fare = item.getTotalPrice();
            if (fare == null) {
                continue;
            }
            // Currency handling matches the map-only overload: the last code other than "-" wins,
            // and the sign comes from the last fare.
            if (fare.getCurrencyCode() != null && !fare.getCurrencyCode().equals("-")) {
                sum.setCurrencyCode(fare.getCurrencyCode());
            }
            sum.setCurrencySign(fare.getCurrencySign());
            sum.setAmount(sum.getAmount() + fare.getAmount());
        }

        return sum;
    }

    /**
     * Get total selected baggage quantity for selected baggage list
     *
     * @param selectionMap The hashMap of theSelectedExtraBaggage
     * @return The number of selected extra baggage in whole flights
     */
    public static int getTotalSelectedBaggageQuantity(HashMap<String, SelectedExtraBaggage> selectionMap) {
        // An empty or null map gives 0; otherwise the selected quantities of all entries are added
        // up, across all flights and passengers.
        if (CollectionUtil.isNullOrEmpty(selectionMap)) {
            return 0;
        }

        int count = 0;
        for (SelectedExtraBaggage item : selectionMap.values()) {
            count += item.getSelectedQuantity();
        }
        return count;
    }

    /**
     * Get viewmodel for flight given flight option
     *
     * @param option            The flight option of user flights
     * @param passengers        The list of passengers
     * @param baggageInfo       The list of user passenger baggages that comes from service
     * @param previousSelection The previous selections of luggage
     * @param optionFareMap     The hashMap for luggage prices
     * @return The viewmodel of single flight card
     */
    public static ArrayList<FlightExtraBaggageSelectionVM> getViewModelForOption(THYOriginDestinationOption option,
                                                                                 ArrayList<THYTravelerPassenger> passengers,
                                                                                 ArrayList<THYPassengerExtraBaggageInfo> baggageInfo,
                                                                                 THYExtraBaggageFareMap optionFareMap,
                                                                                 HashMap<String, SelectedExtraBaggage> previousSelection,
                                                                                 HashMap<String, SelectedExtraBaggage> selectedOWExtraBaggageHashMap,
                                                                                 HashMap<Integer, List<Specification>> selectedMixOfferSpecification,
                                                                                 HashMap<Integer, List<Specification>> selectedSeatOfferSpecification,
                                                                                 HashMap<Integer, List<Specification>> selectedOfferSpecification) {
        // A null option returns null. Otherwise the option is wrapped in a one-element list and
        // built in SELECTION mode; note that the fare map moves to a later argument position.
        if (option == null) {
            return null;
        }

        return getViewModelForOptions(new ArrayList<>(Collections.singleton(option)),
                passengers, baggageInfo, previousSelection, selectedOWExtraBaggageHashMap, selectedMixOfferSpecification,
                selectedSeatOfferSpecification, selectedOfferSpecification, optionFareMap, BaggageLayoutMode.SELECTION);
    }

    /**
     * Get viewmodel for flight given flight option
     *
     * @param option      The flight option of user flights
     * @param passengers  The list of passengers
     * @param baggageInfo The list of user passenger baggages that comes from service
     * @return The viewmodel of single flight card
     */
    public static ArrayList<FlightExtraBaggageSelectionVM> getViewModelForOptionInfoMode(THYOriginDestinationOption option,
                                                                                         ArrayList<THYTravelerPassenger> passengers,
                                                                                         ArrayList<THYPassengerExtraBaggageInfo> baggageInfo,
                                                                                         HashMap<Integer, List<Specification>> selectedMixOfferSpecification,
                                                                                         HashMap<Integer, List<Specification>> selectedSeatOfferSpecification,
                                                                                         HashMap<Integer, List<Specification>> selectedOfferSpecification) {
        // INFO mode passes no selection maps and no fare map, so requested quantities are 0 and no
        // fare list is attached.
        if (null == option) {
            return null;
        }

        return getViewModelForOptions(new ArrayList<>(Collections.singleton(option)), passengers, baggageInfo,
                null, null, selectedMixOfferSpecification,
                selectedSeatOfferSpecification, selectedOfferSpecification, null, BaggageLayoutMode.INFO);
    }

    /**
     * Get viewmodel for flights given flight options list
     *
     * @param flightList        The flight option of user flights
     * @param passengers        The list of passengers
     * @param baggageInfo       The list of user passenger baggages that comes from service
     * @param previousSelection The previous selections of luggage
     * @param optionFareMap     The hashMap for luggage prices
     * @return The viewmodel of single flight card
     */
    public static ArrayList<FlightExtraBaggageSelectionVM> getViewModelForOptions(ArrayList<THYOriginDestinationOption> flightList,
                                                                                  ArrayList<THYTravelerPassenger> passengers,
                                                                                  ArrayList<THYPassengerExtraBaggageInfo> baggageInfo,
                                                                                  HashMap<String, SelectedExtraBaggage> previousSelection,
                                                                                  HashMap<String, SelectedExtraBaggage> selectedOWExtraBaggageHashMap,
                                                                                  HashMap<Integer, List<Specification>> selectedMixOfferSpecification,
                                                                                  HashMap<Integer, List<Specification>> selectedSeatOfferSpecification,
                                                                                  HashMap<Integer, List<Specification>> selectedOfferSpecification,
                                                                                  THYExtraBaggageFareMap optionFareMap,
                                                                                  BaggageLayoutMode baggageLayoutMode) {

        // A null or empty flight list returns null, not an empty list.
        if (flightList == null || flightList.isEmpty()) {
            return null;
        }

        ArrayList<FlightExtraBaggageSelectionVM> result = new ArrayList<>();
        for (THYOriginDestinationOption option : flightList) {
            FlightExtraBaggageSelectionVM viewModel = new FlightExtraBaggageSelectionVM();
            viewModel.setArrivalPort(FlightUtil.getArrivalPort(option));
            viewModel.setDeparturePort(FlightUtil.getDeparturePort(option));
            viewModel.setOptionId(option.getOptionId());
            // The option's first departure date must be non-null, since Calendar.setTime needs a
            // date.
            Calendar date = Calendar.getInstance();
            date.setTime(option.getFirstDepartureDate());
            viewModel.setFlightDate(date);

            // Each option takes its passengers from the whole info list, filtered by its own
            // option id inside the builder.
            viewModel.setPassengerExtraBaggage(getPassengersByOptionId(option.getOptionId(), baggageInfo, passengers,
                    optionFareMap, previousSelection, selectedOWExtraBaggageHashMap,
                    selectedMixOfferSpecification, selectedSeatOfferSpecification, selectedOfferSpecification, baggageLayoutMode));
            viewModel.setSelectedOfferSpecificationList(selectedOfferSpecification);
            // SELECTION mode shows the warning and INFO mode shows only selected items; any other
            // mode enables neither.
            viewModel.setShowWarning(baggageLayoutMode == BaggageLayoutMode.SELECTION);
            viewModel.setShowOnlySelected(baggageLayoutMode == BaggageLayoutMode.INFO);
            result.add(viewModel);
        }

        return result;
    }

    /**
     * Get viewmodel for flight given flight option
     *
     * @param option            The flight option of user flights
     * @param passengers        The list of passengers
     * @param baggageInfo       The list of user passenger baggages that comes from service
     * @param previousSelection The previous selections of luggage
     * @return The viewmodel of single flight card
     */
    public static FlightExtraBaggageSelectionVM getViewModelForOption(THYOriginDestinationOption option,
                                                                      ArrayList<THYTravelerPassenger> passengers,
                                                                      ArrayList<THYPassengerExtraBaggageInfo> baggageInfo,
                                                                      HashMap<String, SelectedExtraBaggage> previousSelection,
                                                                      HashMap<String, SelectedExtraBaggage> selectedOWExtraBaggageHashMap,
                                                                      HashMap<Integer, List<Specification>> selectedOfferSpecification,
                                                                      OverWeightResultInfo overWeightResultInfo,
                                                                      List<String> segmentList,
                                                                      BaggageLayoutMode baggageLayoutMode) {

        // Overweight-flow builder for one option. Unlike the list version, it does not null-check
        // option and does not copy the offer specification map onto the flight view model.
        FlightExtraBaggageSelectionVM viewModel = new FlightExtraBaggageSelectionVM();
        viewModel.setArrivalPort(FlightUtil.getArrivalPort(option));
        viewModel.setDeparturePort(FlightUtil.getDeparturePort(option));
        viewModel.setOptionId(option.getOptionId());
        Calendar date = Calendar.getInstance();
        date.setTime(option.getFirstDepartureDate());
        viewModel.setFlightDate(date);

        // Passing overWeightResultInfo turns on the overweight branch, which drops infants and
        // passengers without a catalog for segmentList.
        viewModel.setPassengerExtraBaggage(getPassengersByOptionId(option.getOptionId(), baggageInfo, passengers,
                previousSelection, selectedOWExtraBaggageHashMap, selectedOfferSpecification,
                overWeightResultInfo, segmentList, baggageLayoutMode));
        viewModel.setShowWarning(baggageLayoutMode == BaggageLayoutMode.SELECTION);
        viewModel.setShowOnlySelected(baggageLayoutMode == BaggageLayoutMode.INFO);

        return viewModel;
    }

    /**
     * Returns string that shows the unit of baggage by quantity
     *
     * @param quantity The number of luggage for format
     * @param unitName The unit that used for extra baggage
     * @return String that shows the unit of baggage by quantity
     */
    public static String formatBaggageText(int quantity, String unitName) {
        // Locale.ENGLISH keeps the digits ASCII whatever the device locale.
        return String.format(Locale.ENGLISH, BAGGAGE_UNIT_FORMAT, quantity, unitName);
    }

    /**
     * Get viewmodel for checkin flight given flight option
     *
     * @param checkinFlightVM The CheckIn flight card viewmodel
     * @return The viewmodel of single flight card for checkin
     */
    public static ArrayList<FlightExtraBaggageSelectionVM> getViewModelForCheckInFlights(CheckInFlightViewModel checkinFlightVM) {
        // Returns null when the view model, its flight or the flight's segments are missing.
        if (checkinFlightVM == null) {
            return null;
        }

        CheckInFlightWrapper flight = checkinFlightVM.getFlight();
        if (flight == null || CollectionUtil.isNullOrEmpty(flight.getSegments())) {
            return null;
        }

        FlightExtraBaggageSelectionVM viewModel = new FlightExtraBaggageSelectionVM();
        viewModel.setArrivalPort(FlightUtil.getArrivalPort(flight));
        viewModel.setDeparturePort(FlightUtil.getDeparturePort(flight));
        Calendar date = Calendar.getInstance();
        date.setTime(FlightUtil.getDepartureDate(flight));
        viewModel.setFlightDate(date);

        // Only the first segment's index selects the passenger baggage, so allowances for later
        // segments of the same flight are not shown.
        viewModel.setPassengerExtraBaggage(getCheckInPassengersBySegmentId(flight.getSegments().get(0).getIndex(), checkinFlightVM.getPassengerViewModels()));
        // The warning is turned off; show-only-selected and the option id are left at the view
        // model's defaults.
        viewModel.setShowWarning(false);

        ArrayList<FlightExtraBaggageSelectionVM> result = new ArrayList<>();
        result.add(viewModel);

        return result;
    }

    /**
     * Returns if user has baggage selection
     *
     * @param selectedExtraBaggageMap   The hashMap of SelectedExtraBaggage
     * @param selectedOWExtraBaggageMap The hashMap of selected overweight baggage
     * @return True if user has at least one baggage or overweight selection , false otherwise
     */
    public static boolean hasBaggageSelection(HashMap<String, SelectedExtraBaggage> selectedExtraBaggageMap,
                                              HashMap<String, SelectedExtraBaggage> selectedOWExtraBaggageMap) {
        // The overweight check runs first and short-circuits, so the plain-quantity check runs
        // only when no overweight item is found.
        return hasOverWeightBaggageSelection(selectedOWExtraBaggageMap)
                || hasBaggageSelection(selectedExtraBaggageMap);
    }

    /**
     * True when any entry carries an overweight item, regardless of its piece quantity.
     */
    public static boolean hasOverWeightBaggageSelection(HashMap<String, SelectedExtraBaggage> selectedExtraBaggageMap) {
        if (CollectionUtil.isNullOrEmpty(selectedExtraBaggageMap)) {
            return false;
        }

        for (SelectedExtraBaggage selectedExtraBaggage : selectedExtraBaggageMap.values()) {
            if (selectedExtraBaggage != null
                    && selectedExtraBaggage.getThyExtraBaggage() != null
                    && selectedExtraBaggage.getThyExtraBaggage().getOverWeightItem() != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when any non-null entry has a non-zero selected quantity; entries with quantity 0 do
     * not count.
     */
    public static boolean hasBaggageSelection(HashMap<String, SelectedExtraBaggage> selectionMap) {
        if (CollectionUtil.isNullOrEmpty(selectionMap)) {
            return false;
        }

        for (SelectedExtraBaggage item : selectionMap.values()) {
            if (item != null) {
                if (item.getSelectedQuantity() != 0) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Never returns null. An empty key, or one that does not split into exactly two parts, gives a
     * result with both ids unset.
     */
    private static FlightPassengerId parseIds(String key) {
        FlightPassengerId result = new FlightPassengerId();

        if (StringsUtil.isEmpty(key)) {
            return result;
        }

        String[] items = key.split(FLIGHT_PASSENGER_SEPARATOR);
        if (items.length != 2) {
            return result;
        }

        // The setters return the object, so "3,1" gives flight "3" and passenger "1"; "3" or
        // "3,1,2" gives empty ids.
        return result.setFlightId(items[0]).setPassengerId(items[1]);
    }

    /**
     * Edits globalExtraBaggageList by using requested baggage list
     *
     * @param requestedBaggagesMap  requested baggage list
     * @param globalExtraBaggageList Extra luggage list that we will update it for response
     */
    public static void prepareBaggagesForRequest(HashMap<String, SelectedExtraBaggage> requestedBaggagesMap,
                                                 ArrayList<THYPassengerExtraBaggageInfo> globalExtraBaggageList) {
        // The map and the list must be non-null. Every key must have the form
        // "flightId,passengerId", since ids[1] is read without a length check.
        for (Map.Entry<String, SelectedExtraBaggage> entry : requestedBaggagesMap.entrySet()) {
            SelectedExtraBaggage selection = entry.getValue();
            String[] ids = entry.getKey().split(FLIGHT_PASSENGER_SEPARATOR);
            String flightId = ids[0];
            String passengerId = ids[1];

            for (THYPassengerExtraBaggageInfo info : globalExtraBaggageList) {
                // Every matching info entry is updated, with no break. Its requested price becomes
                // a new Fare holding only the selection's total price as base fare.
                if (info.getOriginDestinationOptionId().equals(flightId) && info.getPassengerRph().equals(passengerId)) {
                    info.getBaggage().setRequestedExtraBaggageQuantity(selection.getSelectedQuantity());
                    Fare fare = new Fare(null);
                    fare.setBaseFare(selection.getTotalPrice());
                    info.getBaggage().setRequestedExtraBaggagePrice(fare);
                }
            }
        }
    }

    /**
     * Edit model by passing SelectedExtraBaggage
     *
     * @param selectedExtraBaggage  requested baggage list
     * @param globalExtraBaggageList Extra luggage list that we will update it for response
     * @return global extra baggage info
     */
    public static THYPassengerExtraBaggageInfo prepareBaggageItemForRequest(SelectedExtraBaggage selectedExtraBaggage,
                                                                            ArrayList<THYPassengerExtraBaggageInfo> globalExtraBaggageList) {
        // Matches on the selection's option id and on the passenger RPH stored on its baggage by
        // the map builders. It returns the first matching entry after updating it, or null when
        // there is no match or no baggage.
        if (selectedExtraBaggage.getThyExtraBaggage() != null) {
            for (THYPassengerExtraBaggageInfo info : globalExtraBaggageList) {
                if (info.getOriginDestinationOptionId().equals(selectedExtraBaggage.getOptionId()) && info.getPassengerRph().equals(selectedExtraBaggage.getThyExtraBaggage().getPassengerRph())) {
                    info.getBaggage().setRequestedExtraBaggageQuantity(selectedExtraBaggage.getSelectedQuantity());
                    Fare fare = new Fare(null);
                    fare.setBaseFare(selectedExtraBaggage.getTotalPrice());
                    info.getBaggage().setRequestedExtraBaggagePrice(fare);
                    return info;
                }
            }
        }
        return null;
    }

    /**
     * Returns bundle that has info for the screen
     */
    public static Bundle getPassengerBaggageBundle(ArrayList<THYPassengerExtraBaggageInfo> passengerBaggageInfos,
                                                   THYFare baggageFare,
                                                   ArrayList<BaseAncillaryViewModel> baggageDetailViewModels,
                                                   THYExtraBaggageFareMap thyExtraBaggageFareMap,
                                                   OfferItem selectedExtraBaggageOfferItem,
                                                   HashMap<String, SelectedExtraBaggage> selectedExtraBaggagesHashMap) {
        // Gathers the screen inputs into one PassengerBaggage, which is stored serializable under
        // the shared bundle key.
        PassengerBaggage passengerBaggage = new PassengerBaggage();
        passengerBaggage.setPassengerExtraBaggageInfos(passengerBaggageInfos);
        passengerBaggage.setBaggageFare(baggageFare);
        passengerBaggage.setBaggageDetailViewModels(baggageDetailViewModels);
        passengerBaggage.setThyExtraBaggageFareMapExtraBaggageFare(thyExtraBaggageFareMap);
        passengerBaggage.setOfferItem(selectedExtraBaggageOfferItem);
        passengerBaggage.setSelectedExtraBaggageHashMap(selectedExtraBaggagesHashMap);

        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_KEY_PASSENGER_BAGGAGE, passengerBaggage);
        return bundle;
    }

    /**
     * Returns the option part of a composite key, so "3,1" gives "3". A null key, or one without
     * the separator, gives "".
     */
    public static String getOptionIdFromKey(String key) {
        if (key != null && key.split(FLIGHT_PASSENGER_SEPARATOR).length >= 2) {
            return key.split(FLIGHT_PASSENGER_SEPARATOR)[0];
        }

        return "";
    }

    /**
     * Returns the passenger baggage info from intent extras
     */
    public static PassengerBaggage getPassengerBaggage(Intent intent) {
        // Returns null unless the intent has extras containing the bundle key; the stored value is
        // cast back to PassengerBaggage.
        if (intent != null && intent.getExtras() != null
                && intent.getExtras().containsKey(BUNDLE_KEY_PASSENGER_BAGGAGE)) {
            return (PassengerBaggage) intent.getExtras().getSerializable(BUNDLE_KEY_PASSENGER_BAGGAGE);
        }
        return null;
    }

    /**
     * Creates service request for get baggage fare request
     */
    public static GetExtraBaggageFareRequest createExtraBaggageFareRequest(ArrayList<THYPassengerExtraBaggageInfo> passengerBaggageInfoArrayList,
                                                                           String lastName,
                                                                           String pnr,
                                                                           FlowStarterModule flowStarterModule,
                                                                           String currency,
                                                                           String promoCode,
                                                                           List<AirPassengerModel> passengerETicketInfoList) {
        // Check-in reports the source type mapped for BANNER and leaves out the promo code. The
        // module type is still taken from the real flow.
        GetExtraBaggageFareRequest request = new GetExtraBaggageFareRequest();
        request.setPassengerBaggageList(passengerBaggageInfoArrayList);
        request.setSurname(lastName);
        request.setPnrNumber(pnr);
        request.setCurrency(currency);
        request.setPassengerETicketInfoList(passengerETicketInfoList);


        if (flowStarterModule == FlowStarterModule.CHECK_IN) {
            request.setSourceType(PaymentUtil.getSourceTypeByFlow(FlowStarterModule.BANNER));
        } else {
            request.setSourceType(PaymentUtil.getSourceTypeByFlow(flowStarterModule));
            request.setPromoCode(promoCode);
        }

        request.setModuleType(PaymentUtil.getModuleTypeByFlow(flowStarterModule));
        return request;
    }

    /**
     * Creates service request for get baggage
     */
    public static GetExtraBaggageRequest createBaggageRequest(String pnr, String lastName, FlowStarterModule flowStarterModule,
                                                              List<AirPassengerModel> passengerETicketInfoList) {
        // For check-in, the source type is the BANNER enum name itself rather than a PaymentUtil
        // mapping. This request never carries a promo code.
        GetExtraBaggageRequest request = new GetExtraBaggageRequest(pnr, lastName, passengerETicketInfoList);
        request.setModuleType(PaymentUtil.getModuleTypeByFlow(flowStarterModule));
        if (flowStarterModule == FlowStarterModule.CHECK_IN) {
            request.setSourceType(FlowStarterModule.BANNER.name());
        } else {
            request.setSourceType(PaymentUtil.getSourceTypeByFlow(flowStarterModule));
        }

        return request;
    }

    /**
     * Creates service request for additional baggage with the given currency
     */
    public static GetExtraBaggageAdditionalRequest createBaggageAdditionalRequest(String pnr, String lastName, FlowStarterModule flowStarterModule,
                                                                                  String promoCode, String currency, List<AirPassengerModel> passengerETicketInfoList) {
        // Currency is given to the constructor. Check-in handling matches createBaggageRequest,
        // and the promo code is set only outside check-in.
        GetExtraBaggageAdditionalRequest request = new GetExtraBaggageAdditionalRequest(pnr, lastName, currency, passengerETicketInfoList);
        request.setModuleType(PaymentUtil.getModuleTypeByFlow(flowStarterModule));
        if (flowStarterModule == FlowStarterModule.CHECK_IN) {
            request.setSourceType(FlowStarterModule.BANNER.name());
        } else {
            request.setSourceType(PaymentUtil.getSourceTypeByFlow(flowStarterModule));
            request.setPromoCode(promoCode);
        }

        return request;
    }

    public static GetExtraBaggageAdditionalRequest createBaggageAdditionalRequest(String pnr, String lastName,
                                                                                  FlowStarterModule flowStarterModule,
                                                                                  String promoCode,
                                                                                  List<AirPassengerModel> passengerETicketInfoList) {
        // Same as the currency overload but without a currency argument for the constructor.
        GetExtraBaggageAdditionalRequest request = new GetExtraBaggageAdditionalRequest(pnr, lastName, passengerETicketInfoList);
        request.setModuleType(PaymentUtil.getModuleTypeByFlow(flowStarterModule));
        if (flowStarterModule == FlowStarterModule.CHECK_IN) {
            request.setSourceType(FlowStarterModule.BANNER.name());
        } else {
            request.setSourceType(PaymentUtil.getSourceTypeByFlow(flowStarterModule));
            request.setPromoCode(promoCode);
        }

        return request;
    }

    public static GetExtraBaggageInfoRequest createBaggageInfoRequest(String pnr, String lastName, FlowStarterModule flowStarterModule,
                                                                      List<AirPassengerModel> passengerETicketInfoList) {
        // Unlike the other builders, there is no check-in substitution: the source type always
        // follows the given flow.
        GetExtraBaggageInfoRequest request = new GetExtraBaggageInfoRequest(pnr, lastName, passengerETicketInfoList);
        request.setModuleType(PaymentUtil.getModuleTypeByFlow(flowStarterModule));
        request.setSourceType(PaymentUtil.getSourceTypeByFlow(flowStarterModule));
        return request;
    }

    /**
     * Creates request for lost baggage
     */
    public static GetBaggageTrackingRequest createLostBaggageRequest(String referenceNumber, String lastName) {
        // Carries only the reference number and last name.
        GetBaggageTrackingRequest lostBaggageRequest = new GetBaggageTrackingRequest();
        lostBaggageRequest.setReferenceNumber(referenceNumber);
        lostBaggageRequest.setLastName(lastName);
        return lostBaggageRequest;
    }

    /**
     * Copies the requested extra baggage prices into the matching entries of the fare map
     */
    public static THYExtraBaggageFareMap updateExtraBaggageFareMap(ArrayList<THYPassengerExtraBaggageInfo> paidBaggageInfoList,
                                                                   THYExtraBaggageFareMap extraBaggageFareMap) {
        // Both the list and the map must be non-null. For each info entry the fare list under
        // "passengerRph_optionId" is scanned.
        for (THYPassengerExtraBaggageInfo info : paidBaggageInfoList) {
            if (extraBaggageFareMap.containsKey(getCatalogMapKey(info.getOriginDestinationOptionId(), info.getPassengerRph()))) {
                List<THYBaggageFare> baggageFareList = extraBaggageFareMap.get(getCatalogMapKey(info.getOriginDestinationOptionId(), info.getPassengerRph()));
                if (baggageFareList != null && baggageFareList.size() > 0) {
                    for (THYBaggageFare baggageFare : baggageFareList) {
                        // A fare entry is updated only when the requested quantity is non-zero and
                        // equals its quantity, and the requested base fare has a currency code and
                        // sign. The Integer quantity is unboxed for the comparison.
                        if (info.getBaggage() != null && info.getBaggage().getRequestedExtraBaggageQuantity() != 0
                                && (info.getBaggage().getRequestedExtraBaggageQuantity() == baggageFare.getQuantity())
                                && info.getBaggage().getRequestedExtraBaggagePrice() != null
                                && info.getBaggage().getRequestedExtraBaggagePrice().getBaseFare() != null
                                && info.getBaggage().getRequestedExtraBaggagePrice().getBaseFare().getCurrencyCode() != null
                                && info.getBaggage().getRequestedExtraBaggagePrice().getBaseFare().getCurrencySign() != null) {
                            // Copies amount, code and sign into the fare map's own base fare, in
                            // place. A request of 2 pieces at 40 sets the quantity-2 entry to 40.
                            baggageFare.getFare().getBaseFare().setAmount(info.getBaggage().getRequestedExtraBaggagePrice().getBaseFare().getAmount());
                            baggageFare.getFare().getBaseFare().setCurrencyCode(info.getBaggage().getRequestedExtraBaggagePrice().getBaseFare().getCurrencyCode());
                            baggageFare.getFare().getBaseFare().setCurrencySign(info.getBaggage().getRequestedExtraBaggagePrice().getBaseFare().getCurrencySign());
                        }
                    }
                }
            }
        }
        // The same map instance is returned after the changes.
        return extraBaggageFareMap;
    }

    private static String getCatalogMapKey(String optionId, String passengerRph) {
        // Produces the same "passengerRph_optionId" layout that
        // getBaggageFaresByPassengerAndFlightId formats.
        return passengerRph + "_" + optionId;
    }

    /**
     * Returns baggage drawable
     */
    public static Drawable getExtraBaggageDrawable(boolean isCheckInFlow, Context context) {
        // The check-in flow gets the gray icon, and every other flow gets the blue one.
        if (isCheckInFlow) {
            return Utils.getDrawable(context, R.drawable.ancillary_extra_baggage_icon_gray);
        }

        return Utils.getDrawable(context, R.drawable.ic_baggage_blue);
    }

    /**
     * Maps passenger RPH to the specification list of BAGGAGE-category services whose segment RPH
     * list contains optionId. A later matching service for the same passenger replaces the earlier
     * one. The input list must be non-null.
     */
    public static HashMap<Integer, List<Specification>> getOfferSelectionForFlight(List<PassengerService> selectedExtraBaggageOfferList,
                                                                                   String optionId) {
        HashMap<Integer, List<Specification>> result = new HashMap<>();
        for(PassengerService passengerService : selectedExtraBaggageOfferList) {
            for(THYService thyService : passengerService.getService()) {
                if(thyService.getCategory().equals(Categories.BAGGAGE.toString())) {
                    for(String segmentRph : thyService.getSegmentRphList()) {
                        if(segmentRph.equals(optionId)) {
                            result.put(passengerService.getPassengerRph(), thyService.getSpecificationList());
                        }
                    }
                }
            }
        }

        return result;
    }

    public static boolean isOptionHasBaggageSelection(HashMap<String, SelectedExtraBaggage> selectedExtraBaggagesHashMap, String optionId) {
        // A null map means no selection. Otherwise it is true when any selection for optionId has
        // a quantity above zero.
        if(selectedExtraBaggagesHashMap == null)
            return false;

        for(SelectedExtraBaggage selectedExtraBaggage : selectedExtraBaggagesHashMap.values()) {
            if(StringsUtil.equals(optionId, selectedExtraBaggage.getOptionId()) && selectedExtraBaggage.getSelectedQuantity() > 0) {
                return true;
            }
        }

        return false;
    }

    public static String getUnitNameForBaggageBundleOffer(ArrayList<THYPassengerExtraBaggageInfo> baggageInfoArrayList,
                                                          THYPassengerExtraBaggageInfo thyPassengerExtraBaggageInfo) {
        // With no info list, the unit comes from the first service in the given info's packet
        // view, or null when that is missing.
        if(CollectionUtil.isNullOrEmpty(baggageInfoArrayList)) {
            if(thyPassengerExtraBaggageInfo != null && thyPassengerExtraBaggageInfo.getPacketView() != null &&
                    !CollectionUtil.isNullOrEmpty(thyPassengerExtraBaggageInfo.getPacketView().getServiceList())) {
                return thyPassengerExtraBaggageInfo.getPacketView().getServiceList().get(0).getUnit();
            }
            return null;
        }

        // Otherwise the unit of the first info entry's baggage is used, so that baggage must be
        // non-null.
        return baggageInfoArrayList.get(0).getBaggage().getUnitName();
    }

    public static void deleteBaggageQuantityByOptionId(String optionId,
                                                               ArrayList<THYPassengerExtraBaggageInfo> baggageInfoArrayList) {
        // Resets every entry of the option to quantity 0 with an empty Fare, changing the shared
        // list in place.
        for(THYPassengerExtraBaggageInfo info : baggageInfoArrayList) {
            if(info.getOriginDestinationOptionId().equals(optionId)) {
                info.getBaggage().setRequestedExtraBaggageQuantity(0);
                info.getBaggage().setRequestedExtraBaggagePrice(new Fare());
            }
        }
    }

    /**
     * Sums the requested base fares through PriceUtil.sumPrices. Empty or null input passes an
     * empty list, and entries without baggage or price are skipped.
     */
    public static THYFare getTotalForBaggageList(ArrayList<THYPassengerExtraBaggageInfo> baggageInfoArrayList) {
        List<THYFare> fareList = new ArrayList<>();
        if (!CollectionUtil.isNullOrEmpty(baggageInfoArrayList)) {
            for (THYPassengerExtraBaggageInfo info : baggageInfoArrayList) {
                THYExtraBaggage baggage = info.getBaggage();
                if (baggage != null && baggage.getRequestedExtraBaggagePrice() != null) {
                    fareList.add(baggage.getRequestedExtraBaggagePrice().getBaseFare());
                }
            }
        }
        return PriceUtil.sumPrices(fareList);
    }

    public static boolean isOverWeightPurchaseFlow(ArrayList<THYPassengerExtraBaggageInfo> baggageInfoArrayList,
                                                   boolean postPurchaseFlow) {
        // Empty input means no overweight purchase.
        if (CollectionUtil.isNullOrEmpty(baggageInfoArrayList)) {
            return false;
        }

        for (THYPassengerExtraBaggageInfo info : baggageInfoArrayList) {
            THYExtraBaggage baggage = info.getBaggage();

            if (baggage != null) {
                // After purchase, any purchased overweight piece counts. Before purchase, any
                // attached overweight item counts.
                if (postPurchaseFlow) {
                    if (baggage.getPurchasedOverWeightQuantity() > 0) {
                        return true;
                    }
                } else {
                    if (baggage.getOverWeightItem() != null) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    public static String formatOverWeightBaggageText(Integer quantity,
                                                     String unit,
                                                     String amount,
                                                     String kgText,
                                                     String unitPrice) {
        if (quantity != null) {
            // Uses the device locale, unlike the ENGLISH-formatted helpers. For example, 2, "PC",
            // "23", "kg", "10 USD" gives "2 PC x 23 kg - 10 USD". A null quantity gives "".
            return String.format(Locale.getDefault(), "%d %s x %s %s - %s", quantity, unit, amount, kgText, unitPrice);
        } else {
            return "";
        }
    }

    public static Map<String, PassengerBaggageTrackingModel> convertBaggageStatusToPassengerBaggageModel(List<BaggageStatusModel> list) {
        // Empty or null input returns null rather than an empty map.
        if (CollectionUtil.isNullOrEmpty(list)) {
            return null;
        }
        Map<String, PassengerBaggageTrackingModel> passengerBaggageTrackingModelMap = new HashMap<>();

        for (BaggageStatusModel baggageStatusModel : list) {
            // Each status is rebuilt from its listed fields before being grouped, so the map holds
            // new objects rather than the input ones.
            BaggageStatusModel baggageStatusModelItem = new BaggageStatusModel(baggageStatusModel.getBagNumber(),
                    baggageStatusModel.getFlightCarrier(), baggageStatusModel.getBagStatus(),
                    baggageStatusModel.getBagStatusColor(), baggageStatusModel.getPassengerName(),
                    baggageStatusModel.getPassengerLastName(), baggageStatusModel.getArrivalCarousel(),
                    baggageStatusModel.getBagStatusDescription());
            // Groups statuses by passenger full name, creating the group on first sight. Order
            // within a group follows the input, while group order is not defined because this is a
            // HashMap.
            passengerBaggageTrackingModelMap.computeIfAbsent(baggageStatusModel.getFullName(), v ->
                            new PassengerBaggageTrackingModel(v, new ArrayList<>()))
                    .getBaggageList().add(baggageStatusModelItem);
        }

        return passengerBaggageTrackingModelMap;
    }
    /**
     * Returns the purchased quantity as is; free pieces are not added here.
     */
    private static int getTotalBaggage(int purchasedQuantity) {
        return purchasedQuantity;
    }

}
