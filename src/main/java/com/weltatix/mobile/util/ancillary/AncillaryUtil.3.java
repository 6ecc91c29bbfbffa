package com.weltatix.mobile.util.ancillary;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import com.weltatix.mobile.network.requests.model.SelectedPaidMeal;
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;
import com.weltatix.mobile.network.requests.model.emd.PaidMealEmdFareItemInfo;
import com.weltatix.mobile.network.responses.model.AlacarteOffer;
import com.weltatix.mobile.network.responses.model.BundleOffer;
import com.weltatix.mobile.network.responses.model.Offer;
import com.weltatix.mobile.network.responses.model.OfferItem;
import com.weltatix.mobile.network.responses.model.PassengerService;
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment;
import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.network.responses.model.THYPassengerExtraBaggageInfo;
import com.weltatix.mobile.network.responses.model.THYService;
import com.weltatix.mobile.network.responses.model.THYSpeq;
import com.weltatix.mobile.network.responses.model.TotalFare;
import com.weltatix.mobile.ui.booking.viewmodel.AncillaryFlightViewModel;
import com.weltatix.mobile.ui.booking.viewmodel.additionalservices.AdditionalServicesOfferType;
import com.weltatix.mobile.ui.common.util.enums.AncillaryType;
import com.weltatix.mobile.ui.seat.viewmodel.FlightSelectionViewModel;
import com.weltatix.mobile.ui.speq.model.SelectedSpeq;
import com.weltatix.mobile.util.CollectionUtil;
import com.weltatix.mobile.util.PriceUtil;
import com.weltatix.mobile.util.enums.CatalogType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Static helpers that sum offer fares by catalog type, find offer items and services by segment
 * and passenger RPH, and rebuild ancillary view models.
 */
public class AncillaryUtil {
    /**
     * It keeps sum of all fares for ancillaries
     *
     * @param totalFare                 offer item's total fare
     * @param thyAncillaryOfferHashMap  keeps total fares of ancillaries by catalog type
     * @param catalogType               it is current ancillary catalog type
     */

    public static void sumOfAncillaryFare( TotalFare totalFare, HashMap<String, TotalFare> thyAncillaryOfferHashMap, String catalogType) {
        TotalFare totalPrice;

        // The entry for a catalog type is created on first use, so the accumulation below always
        // runs on a non-null TotalFare.
        if (!thyAncillaryOfferHashMap.containsKey(catalogType)) {
            thyAncillaryOfferHashMap.put(catalogType, new TotalFare());
        }

        totalPrice = thyAncillaryOfferHashMap.get(catalogType);

        if (totalPrice != null) {
            // Only base, tax, non-tax base and mile fares accumulate into the stored TotalFare.
            // Its other fields are not touched here.
            totalPrice.setBaseFare(PriceUtil.sumPrices(Arrays.asList(totalPrice.getBaseFare(), totalFare.getBaseFare())));
            totalPrice.setTaxFare(PriceUtil.sumPrices(Arrays.asList(totalPrice.getTaxFare(), totalFare.getTaxFare())));
            totalPrice.setNonTaxBaseFare(PriceUtil.sumPrices(Arrays.asList(totalPrice.getNonTaxBaseFare(), totalFare.getNonTaxBaseFare())));
            totalPrice.setBaseFareMile(PriceUtil.sumPrices(Arrays.asList(totalPrice.getBaseFareMile(), totalFare.getBaseFareMile())));

            thyAncillaryOfferHashMap.put(catalogType, totalPrice);
        }
    }

    /**
     * It keeps sum of all basefare for every passengers using service
     *
     * @param offerItemList  all offer items received from server
     * @return               returns sum of base seat fare
     */

    public static THYFare sumOfBaseSeatFare(List<OfferItem> offerItemList) {
        List<THYFare> baseFareList = new ArrayList<>();
        THYFare fare = null;

        for (OfferItem offerItem : offerItemList) {
            // Every offer item must have a non-null catalog type and total fare, or this throws.
            if (offerItem.getCatalogType().equals(CatalogType.SEAT.toString())) {
                baseFareList.add(offerItem.getTotalFare().getBaseFare());
            }
        }

        // With no SEAT items, an empty list is passed to PriceUtil.sumPrices.
        fare = PriceUtil.sumPrices(baseFareList);
        return fare;
    }

    /**
     * It keeps sum of all basefareMile for every passengers using service
     *
     * @param offerItemList  all offer items received from server
     * @return               returns sum of base seat fare mile
     */


    public static THYFare sumOfBaseSeatFareMile(List<OfferItem> offerItemList) {
        List<THYFare> baseFareList = new ArrayList<>();
        THYFare fare = null;
        for (OfferItem offerItem : offerItemList) {
            if (offerItem.getCatalogType().equals(CatalogType.SEAT.toString())) {
                baseFareList.add(offerItem.getTotalFare().getBaseFareMile());
            }
        }
        fare = PriceUtil.sumPrices(baseFareList);
        return fare;
    }

    /**
     * It keeps sum of all basefare for every passengers using service
     *
     * @param offerItemList  all offer items received from server
     * @return               returns sum of base baggage fare
     */

    public static THYFare sumOfBaseBaggageFare(List<OfferItem> offerItemList) {
        List<THYFare> baseFareList = new ArrayList<>();
        THYFare fare = null;

        for (OfferItem offerItem : offerItemList) {
            // The fare sum counts both XBAG and OBAG items, while the mile sum in
            // sumOfBaseBaggageFareMile counts XBAG only.
            if (offerItem.getCatalogType().equals(CatalogType.XBAG.toString()) ||
                    offerItem.getCatalogType().equals(CatalogType.OBAG.toString())) {
                baseFareList.add(offerItem.getTotalFare().getBaseFare());
            }
        }
        fare = PriceUtil.sumPrices(baseFareList);

        return fare;
    }

    /**
     * It keeps sum of all basefareMile for every passengers using service
     *
     * @param offerItemList  all offer items received from server
     * @return               returns sum of base baggage fare mile
     */


    public static THYFare sumOfBaseBaggageFareMile(List<OfferItem> offerItemList) {
        List<THYFare> baseFareList = new ArrayList<>();
        THYFare fare = null;

        for (OfferItem offerItem : offerItemList) {
            if (offerItem.getCatalogType().equals(CatalogType.XBAG.toString())) {
                baseFareList.add(offerItem.getTotalFare().getBaseFareMile());
            }
        }
        fare = PriceUtil.sumPrices(baseFareList);
        return fare;
    }

    /**
     * It gives first package offer item in bundle.
     *
     * @param bundleOfferList  bundleOfferList received from requests
     * @return                 returns first offeritem that has BUNDLE offer type and match PACKAGE catalog type
     */

    public static OfferItem getUpdatedPackageOfferItem(List<BundleOffer> bundleOfferList) {
        for (BundleOffer offer : bundleOfferList) {
            List<OfferItem> offerItems = offer.getOfferItemList();

            for (OfferItem offerItem : offerItems) {
                // Both offer type and catalog type must be non-null on every item that is scanned.
                // The first matching item across bundles, in list order, is returned, and null
                // when none matches.
                if (offerItem.getOfferType().equals(AdditionalServicesOfferType.BUNDLE.getOfferType()) &&
                        offerItem.getCatalogType().equals(CatalogType.PACKAGE.toString())) {
                    return offerItem;
                }
            }
        }
        return null;
    }

    /**
     * It gives first seat offer item in bundle.
     *
     * @param bundleOfferList  bundleOfferList received from requests
     * @return                 returns first offeritem that has SEAT_MIX_PACKAGE catalog type, or BUNDLE or CAMPAIGN
     *                         offer type and match SEAT catalog type
     */

    public static OfferItem getUpdatedSeatPackageOfferItem(List<BundleOffer> bundleOfferList) {
        for (BundleOffer offer : bundleOfferList) {
            List<OfferItem> offerItems = offer.getOfferItemList();

            for (OfferItem offerItem : offerItems) {
                // Parsed as SEAT_MIX_PACKAGE OR ((BUNDLE or CAMPAIGN offer type) AND SEAT catalog
                // type). A SEAT_MIX_PACKAGE item therefore matches whatever its offer type is. The
                // first match in list order wins, and null is returned when nothing matches.
                if (offerItem.getCatalogType().equals(CatalogType.SEAT_MIX_PACKAGE.getCatalogType()) ||
                        ((offerItem.getOfferType().equals(AdditionalServicesOfferType.BUNDLE.getOfferType()) || offerItem.getOfferType().equals(AdditionalServicesOfferType.CAMPAIGN.getOfferType())) &&
                        offerItem.getCatalogType().equals(CatalogType.SEAT.toString()))) {
                    return offerItem;
                }
            }
        }
        return null;
    }

    /**
     * It keeps sum of all basefare for every flight using service
     *
     * @param offerItemList  all offer items received from server
     * @return               returns sum of base speq fare
     */

    public static THYFare sumOfBaseSpeqFare(List<OfferItem> offerItemList) {
        List<THYFare> baseFareList = new ArrayList<>();
        THYFare fare = null;

        for (OfferItem offerItem : offerItemList) {
            if (offerItem.getCatalogType().equals(CatalogType.SPEQ.toString())) {
                baseFareList.add(offerItem.getTotalFare().getBaseFare());
            }
        }

        fare = PriceUtil.sumPrices(baseFareList);

        return fare;
    }

    /**
     * It keeps sum of all basefareMile for every flight using service
     *
     * @param offerItemList  all offer items received from server
     * @return               returns sum of base speq fare mile
     */

    public static THYFare sumOfBaseSpeqFareMile(List<OfferItem> offerItemList) {
        List<THYFare> baseFareList = new ArrayList<>();
        THYFare fare = null;

        for (OfferItem offerItem : offerItemList) {
            if (offerItem.getCatalogType().equals(CatalogType.SPEQ.toString())) {
                baseFareList.add(offerItem.getTotalFare().getBaseFareMile());
            }
        }

        fare = PriceUtil.sumPrices(baseFareList);

        return fare;
    }

    /**
     * It keeps sum of all basefare for every flight using service
     *
     * @param offerItemList  all offer items received from server
     * @return               returns sum of base lounge (CIP) fare
     */

    public static THYFare sumOfBaseCipFare(List<OfferItem> offerItemList) {
        List<THYFare> baseFareList = new ArrayList<>();
        THYFare fare = null;

        for (OfferItem offerItem : offerItemList) {
            if (offerItem.getCatalogType().equals(CatalogType.LNG.toString())) {
                baseFareList.add(offerItem.getTotalFare().getBaseFare());
            }
        }

        fare = PriceUtil.sumPrices(baseFareList);

        return fare;
    }

    /**
     * It keeps sum of all basefareMile for every flight using service
     *
     * @param offerItemList  all offer items received from server
     * @return               returns sum of base lounge (CIP) fare mile
     */

    public static THYFare sumOfBaseCipFareMile(List<OfferItem> offerItemList) {
        List<THYFare> baseFareList = new ArrayList<>();
        THYFare fare = null;

        for (OfferItem offerItem : offerItemList) {
            if (offerItem.getCatalogType().equals(CatalogType.LNG.toString())) {
                baseFareList.add(offerItem.getTotalFare().getBaseFareMile());
            }
        }

        fare = PriceUtil.sumPrices(baseFareList);

        return fare;
    }

    /**
     * It keeps sum of all basefare for a catalog type
     *
     * @param alacarteOffer     alacarteOffer received from server
     * @param bundleOfferList   list of bundleoffer received from server
     * @param catalogType       it is current ancillary catalog type
     * @return                  returns sum of a service for passengers who use it
     */

    public static THYFare sumOfBaseFareByAlacarteAndBundle(AlacarteOffer alacarteOffer,
                             List<BundleOffer> bundleOfferList, CatalogType catalogType) {

        // The single type is wrapped so that both overloads share the same summing rules.
        return sumOfBaseFareByAlacarteAndBundle(alacarteOffer, bundleOfferList, Collections.singletonList(catalogType));
    }


    public static THYFare sumOfBaseFareByAlacarteAndBundle(AlacarteOffer alacarteOffer,
                                                           List<BundleOffer> bundleOfferList, List<CatalogType> catalogTypes) {
        List<THYFare> baseFareList = new ArrayList<>();
        THYFare fare = null;

        if (alacarteOffer != null && alacarteOffer.getOfferItemList() != null) {
            for (OfferItem offerItem : alacarteOffer.getOfferItemList()) {
                // CatalogType.valueOf throws for a catalog type string that names no constant and
                // for null, so every alacarte and bundle item must carry a known catalog type.
                // Alacarte fares are collected before bundle fares.
                if (catalogTypes.contains(CatalogType.valueOf(offerItem.getCatalogType()))) {
                    baseFareList.add(offerItem.getTotalFare().getBaseFare());
                }
            }
        }

        if (bundleOfferList != null) {
            for (BundleOffer bundleOffer : bundleOfferList) {
                for (OfferItem offerItem : bundleOffer.getOfferItemList()) {
                    if (catalogTypes.contains(CatalogType.valueOf(offerItem.getCatalogType()))) {
                        baseFareList.add(offerItem.getTotalFare().getBaseFare());
                    }
                }
            }
        }

        fare = PriceUtil.sumPrices(baseFareList);

        return fare;
    }

    public static OfferItem getOfferItem(String segmentRph, String passengerRph, List<OfferItem> offerItems, String catalogType) {
        // The single catalog type is wrapped so the lookup follows the multi-type overload's
        // rules.
        return getOfferItem(segmentRph, passengerRph, offerItems, Collections.singletonList(catalogType));
    }

    public static OfferItem getOfferItem(String segmentRph, String passengerRph, List<OfferItem> offerItems, List<String> catalogTypes) {
        // A null segment RPH, an empty passenger RPH, or empty offer or catalog-type lists give
        // null without searching. Otherwise the first offer item with a service for this passenger
        // that lists the segment is returned.
        if (segmentRph != null && !TextUtils.isEmpty(passengerRph) && !CollectionUtil.isNullOrEmpty(offerItems)
                && !CollectionUtil.isNullOrEmpty(catalogTypes)) {
            for (OfferItem offerItem : offerItems) {
                if (catalogTypes.contains(offerItem.getCatalogType())
                        && offerItem.getPassengerServiceList() != null) {
                    for (PassengerService passengerService : offerItem.getPassengerServiceList()) {
                        // The passenger RPH from the service is compared as a string, so "1"
                        // matches a numeric RPH of 1.
                        if (TextUtils.equals(String.valueOf(passengerService.getPassengerRph()), passengerRph)
                                && !CollectionUtil.isNullOrEmpty(passengerService.getService())) {
                            for (THYService service : passengerService.getService()) {
                                if (!CollectionUtil.isNullOrEmpty(service.getSegmentRphList())) {
                                    for (String offerItemSegmentRph : service.getSegmentRphList()) {
                                        // Null entries in a service's segment list would throw
                                        // here.
                                        if (offerItemSegmentRph.equals(segmentRph)) {
                                            return offerItem;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Works like getOfferItem but returns the matching service instead of its offer item, and
     * takes a single catalog type.
     */
    private static THYService getService(Integer segmentRph, String passengerRph, List<OfferItem> offerItems, String catalogType) {
        if (segmentRph != null && !TextUtils.isEmpty(passengerRph) && !CollectionUtil.isNullOrEmpty(offerItems)) {
            for (OfferItem offerItem : offerItems) {
                // TextUtils.equals treats two nulls as equal, so a null catalogType matches only
                // items whose catalog type is also null.
                if (TextUtils.equals(catalogType, offerItem.getCatalogType())
                        && offerItem.getPassengerServiceList() != null) {
                    for (PassengerService passengerService : offerItem.getPassengerServiceList()) {
                        if (TextUtils.equals(String.valueOf(passengerService.getPassengerRph()), passengerRph)
                                && !CollectionUtil.isNullOrEmpty(passengerService.getService())) {
                            for (THYService service : passengerService.getService()) {
                                if (!CollectionUtil.isNullOrEmpty(service.getSegmentRphList())) {
                                    for (String offerItemSegmentRph : service.getSegmentRphList()) {
                                        // The Integer RPH is compared in text form, so 2 matches
                                        // the string "2". Null entries in a service's segment list
                                        // would throw here.
                                        if (offerItemSegmentRph.equals(String.valueOf(segmentRph))) {
                                            return service;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    private static String getServiceIdBySegment(Integer segmentRph, String passengerRph, List<OfferItem> offerItems, String catalogType) {

        // Null when no service matches, so callers must handle a missing service id.
        THYService service = getService(segmentRph, passengerRph, offerItems, catalogType);
        if (service == null) {
            return null;
        }

        return service.getServiceId();
    }

    private static String getServiceCategoryBySegment(Integer segmentRph, String passengerRph, List<OfferItem> offerItems, String catalogType) {
        THYService service = getService(segmentRph, passengerRph, offerItems, catalogType);
        if (service == null) {
            return null;
        }

        return service.getCategory();
    }

    private static List<String> getSegmentListBySegmentIndex(Integer segmentRph, String passengerRph, List<OfferItem> offerItems, String catalogType) {
        // The returned list is the service's own list, not a new list.
        THYService service = getService(segmentRph, passengerRph, offerItems, catalogType);
        if (service == null) {
            return null;
        }

        return service.getSegmentRphList();
    }

    private static String getAncillaryItemTypeByOffer(String passengerRph, List<OfferItem> offerItems, String catalogType) {
        if (!TextUtils.isEmpty(passengerRph) && !CollectionUtil.isNullOrEmpty(offerItems)) {
            for (OfferItem offerItem : offerItems) {
                if (TextUtils.equals(catalogType, offerItem.getCatalogType())
                        && offerItem.getPassengerServiceList() != null) {
                    for (PassengerService passengerService : offerItem.getPassengerServiceList()) {
                        if (TextUtils.equals(String.valueOf(passengerService.getPassengerRph()), passengerRph)
                                && !CollectionUtil.isNullOrEmpty(passengerService.getService())) {
                            // This returns the RFISC of the passenger's first service in the first
                            // matching item, regardless of segment. It is null when no item for
                            // the catalog type lists that passenger.
                            return passengerService.getService().get(0).getRfisc();
                        }
                    }
                }
            }
        }

        return null;
    }

    /**
     * It updates base fare for seat offers when the currency list is changed
     *
     * @param originDestinationOptions   flights with the selected seats
     * @param offerItems                 all offer items received from server
     * @return                           returns a sum of updated total fare for SEAT
     */

    public static THYFare updateSeatOffersWithNewCurrencyList(List<THYOriginDestinationOption> originDestinationOptions,
                                                              List<OfferItem> offerItems) {
        OfferItem updatedOfferItem;
        List<THYFare> baseFareList = new ArrayList<>();
        THYFare fare = null;

        for (THYOriginDestinationOption originDestinationOption : originDestinationOptions) {
            for (THYBookingFlightSegment segment : originDestinationOption.getSegments()) {
                for (THYTravelerPassenger passenger : originDestinationOption.getAirTravellerList()) {
                    // Every segment is paired with every passenger of the same flight. A fare is
                    // counted and written back only when that passenger already has a seat object,
                    // so the sum covers only seats actually held.
                    updatedOfferItem = getOfferItem(segment.getRph(), passenger.getRph(), offerItems,
                            CatalogType.SEAT.toString());
                    if (updatedOfferItem != null && passenger.getIdentifier() != null &&
                            passenger.getIdentifier().getCabinElement() != null &&
                            passenger.getIdentifier().getCabinElement().getSeat() != null
                            && updatedOfferItem.getTotalFare() != null) {
                        baseFareList.add(updatedOfferItem.getTotalFare().getBaseFare());
                        // This mutates the passenger's seat in place, so the caller's
                        // originDestinationOptions carry the new currency's fare afterwards.
                        passenger.getIdentifier().getCabinElement().getSeat().setBaseFare(updatedOfferItem
                                .getTotalFare()
                                .getBaseFare());
                    }
                }

            }
        }
        fare = PriceUtil.sumPrices(baseFareList);

        return fare;
    }

    /**
     * It updates base fare for baggage offers when the currency list is changed
     *
     * @param extraBaggageInfoList   it is for baggage offer list
     * @param offerItems             all offer items received from server
     * @return                       returns a sum of updated total fare for baggage
     */

    public static THYFare updateBaggageOffersWithNewCurrencyList(ArrayList<THYPassengerExtraBaggageInfo> extraBaggageInfoList,
                                                                 List<OfferItem> offerItems) {
        OfferItem updatedOfferItem;
        List<THYFare> baseFareList = new ArrayList<>();
        THYFare fare = null;
        List<String> allBagCatalogTypes = Arrays.asList(CatalogType.XBAG.getCatalogType(), CatalogType.OBAG.getCatalogType());

        for (THYPassengerExtraBaggageInfo extraBaggageInfo : extraBaggageInfoList) {
            if (!CollectionUtil.isNullOrEmpty(extraBaggageInfo.getSegmentRphList())){
                // Only the first segment RPH is used for the lookup, and the item may be either
                // XBAG or OBAG. The baggage, its requested price and the offer's total fare must
                // be non-null once an item is found.
                updatedOfferItem = getOfferItem(extraBaggageInfo.getSegmentRphList().get(0), extraBaggageInfo.getPassengerRph(),
                        offerItems, allBagCatalogTypes);

                if (updatedOfferItem != null) {
                    extraBaggageInfo.getBaggage().getRequestedExtraBaggagePrice()
                            .setBaseFare(updatedOfferItem.getTotalFare().getBaseFare());

                    extraBaggageInfo.getBaggage().getRequestedExtraBaggagePrice()
                            .setBaseFareMile(updatedOfferItem.getTotalFare().getBaseFareMile());

                    extraBaggageInfo.getBaggage().getRequestedExtraBaggagePrice()
                            .setInitialBaseFare(updatedOfferItem.getTotalFare().getInitialBaseFare());

                    extraBaggageInfo.getBaggage().getRequestedExtraBaggagePrice()
                            .setInitialBaseFareMile(updatedOfferItem.getTotalFare().getInitialBaseFareMile());

                    baseFareList.add(updatedOfferItem.getTotalFare().getBaseFare());
                }
            }
        }

        fare = PriceUtil.sumPrices(baseFareList);

        return fare;
    }

    /**
     * It updates base fare for speq offers when the currency list is changed
     *
     * @param thySpeqHashMap         it is for updating speq offer
     * @param offerItems             all offer items received from server
     * @return                       returns a sum of updated total fare for speq
     */

    public static THYFare updateSpeqOffersWithNewCurrencyList(HashMap<String, SelectedSpeq> thySpeqHashMap,
                                                              List<OfferItem> offerItems) {
        OfferItem updatedOfferItem;
        THYSpeq thySpeq;
        List<THYFare> baseFareList = new ArrayList<>();
        THYFare fare = null;

        for (Map.Entry<String, SelectedSpeq> entry : thySpeqHashMap.entrySet()) {
            thySpeq = entry.getValue().getThySpeq();

            if (!CollectionUtil.isNullOrEmpty(thySpeq.getSegmentRphList())) {
                // Only the first segment RPH of the speq is matched. The map keys play no part,
                // and each SelectedSpeq must hold a non-null THYSpeq with a non-null fare.
                updatedOfferItem = getOfferItem(thySpeq.getSegmentRphList().get(0), thySpeq.getPassengerRph(),
                        offerItems, CatalogType.SPEQ.toString());

                if (updatedOfferItem != null) {
                    thySpeq.getFare().setBaseFare(updatedOfferItem.getTotalFare().getBaseFare());
                    thySpeq.getFare().setBaseFareMile(updatedOfferItem.getTotalFare().getBaseFareMile());
                    thySpeq.getFare().setInitialBaseFare(updatedOfferItem.getTotalFare().getInitialBaseFare());
                    thySpeq.getFare().setInitialBaseFareMile(updatedOfferItem.getTotalFare().getInitialBaseFareMile());

                    baseFareList.add(updatedOfferItem.getTotalFare().getBaseFare());
                }
            }
        }

        fare = PriceUtil.sumPrices(baseFareList);

        return fare;
    }

    public static ArrayList<PaidMealEmdFareItemInfo> createEmdInfoForPaidMeal(HashMap<String, SelectedPaidMeal> selectedPaidMealHashMap) {
        ArrayList<PaidMealEmdFareItemInfo> itemEmdFareInfoList = new ArrayList<>();

        // A null or empty map gives an empty, mutable list.
        if (CollectionUtil.isNullOrEmpty(selectedPaidMealHashMap)) {
            return itemEmdFareInfoList;
        }

        // Keys have the form "segmentIndex,passengerIndex"
        for (Map.Entry<String, SelectedPaidMeal> entry : selectedPaidMealHashMap.entrySet()) {
            SelectedPaidMeal selectedPaidMeal = entry.getValue();
            String key = entry.getKey();
            String[] keyArray = key.split(",");
            String segmentIndex = keyArray[0];
            String passengerIndex = keyArray[1];
            ArrayList<String> segmentIndexList = new ArrayList<>();
            segmentIndexList.add(segmentIndex);

            // Meals with a null total price produce no EMD item, so the result can hold fewer
            // items than the map.
            if (selectedPaidMeal.getTotalPrice() != null) {
                // The segment index list holds only the key's segment, in the same text form as
                // the key.
                PaidMealEmdFareItemInfo paidMealEmdFareItemInfo = new PaidMealEmdFareItemInfo();
                paidMealEmdFareItemInfo
                        .setBaseFare(selectedPaidMeal.getTotalPrice())
                        .setPassengerIndex(Integer.valueOf(passengerIndex))
                        .setSegmentIndex(Integer.valueOf(segmentIndex))
                        .setSegmentIndexList(segmentIndexList)
                        .setAncillaryItemType(selectedPaidMeal.getAncillaryItemType())
                        .setSsrCode(selectedPaidMeal.getSsrCode());
                itemEmdFareInfoList.add(paidMealEmdFareItemInfo);
            }
        }

        return itemEmdFareInfoList;
    }

    /**
     * Each call builds a new set, so callers may add to it without affecting others.
     */
    public static HashSet<AncillaryType> getBaggageAncillaryType() {
        HashSet<AncillaryType> ancillaryTypes = new HashSet<>();
        ancillaryTypes.add(AncillaryType.BAGGAGE);
        return ancillaryTypes;
    }

    public static HashSet<AncillaryType> getPaidMealAncillaryType() {
        HashSet<AncillaryType> ancillaryTypes = new HashSet<>();
        ancillaryTypes.add(AncillaryType.PAID_MEAL);
        return ancillaryTypes;
    }

    public static HashSet<AncillaryType> getBupAncillaryType() {
        HashSet<AncillaryType> ancillaryTypes = new HashSet<>();
        ancillaryTypes.add(AncillaryType.BUP);
        return ancillaryTypes;
    }

    public static FlightSelectionViewModel getFlightSelection(List<AncillaryFlightViewModel> ancillaryFlightViewModelList, String title, Drawable titleIcon, String subTitle, boolean isDetailVisible) {
        return new FlightSelectionViewModel(ancillaryFlightViewModelList, title, titleIcon, subTitle, isDetailVisible);
    }

    public static FlightSelectionViewModel getFlightSelection(List<AncillaryFlightViewModel> ancillaryFlightViewModelList, String title, Drawable titleIcon, String subTitle, boolean isDetailVisible,Offer extraBaggagePackageOffer) {
        return new FlightSelectionViewModel(ancillaryFlightViewModelList, title, titleIcon, subTitle, isDetailVisible, extraBaggagePackageOffer);
    }

    /**
     * This builds the same model as the five-argument getFlightSelection.
     */
    public static FlightSelectionViewModel getFlightSelectionForCip(List<AncillaryFlightViewModel> ancillaryFlightViewModelList, String title, Drawable titleIcon, String subTitle, boolean isDetailVisible) {
        return new FlightSelectionViewModel(ancillaryFlightViewModelList, title, titleIcon, subTitle, isDetailVisible);
    }

    public static HashSet<AncillaryType> getSeatAncillaryType() {
        return getSeatAncillaryType(false);
    }

    /**
     * It adds Seat and SeatPackageOffer to HashSet for AncillaryTypes
     *
     * @param isSeatPackageAvailable  Seat Package Availability
     * @return HashSet of AncillaryTypes
     */
    public static HashSet<AncillaryType> getSeatAncillaryType(boolean isSeatPackageAvailable) {
        // SEAT is always present, and SEAT_PACKAGE_OFFER is added only when a seat package is
        // available.
        HashSet<AncillaryType> ancillaryTypes = new HashSet<>();
        ancillaryTypes.add(AncillaryType.SEAT);

        if (isSeatPackageAvailable) {
            ancillaryTypes.add(AncillaryType.SEAT_PACKAGE_OFFER);
        }

        return ancillaryTypes;
    }


    /**
     * A null or empty set gives false. A set holding only SEAT_PACKAGE_OFFER also gives false.
     */
    public static boolean hasSeatAncillaries(HashSet<AncillaryType> ancillaryTypes) {
        if (CollectionUtil.isNullOrEmpty(ancillaryTypes)) {
            return false;
        }
        return ancillaryTypes.contains(AncillaryType.SEAT);
    }

    /**
     * Builds the detail list of selected seats, grouped per flight with a header and dividers.
     *
     * @param isAlacarte                        Alacarte or Bundle
     * @param originDestinationOptions          flights with the selected seats
     * @param canChangeSeats                    whether the seats can still be changed

     * @return  returns ArrayList of viewmodels
     */

    public static ArrayList<BaseAncillaryViewModel> getDetailOfSelectedSeats(boolean isAlacarte, List<THYOriginDestinationOption> originDestinationOptions,
                                                                             boolean canChangeSeats, OfferItem seatSelectionOffer,
                                                                             THYFare selectedPackageFare, boolean isAgency, List<THYTravelerPassenger> agencySelectedPassengersList) {

        ArrayList<BaseAncillaryViewModel> speqDetailCheckViewModelList = new ArrayList<>();
        ArrayList<BaseAncillaryViewModel> tempViewModelList;
        THYOriginDestinationOption originDestinationOption;

        // A null or empty flight list gives an empty, mutable list rather than null.
        if (CollectionUtil.isNullOrEmpty(originDestinationOptions)) {
            return speqDetailCheckViewModelList;
        }

        int odoCount = originDestinationOptions.size();

        for (int i = 0; i < odoCount; i++) {
            originDestinationOption = originDestinationOptions.get(i);
            // Seat rows are built per flight, using the same package fare and agency passenger
            // list for every flight.
            tempViewModelList = getSeatViewModels(isAlacarte, originDestinationOption, canChangeSeats, seatSelectionOffer, selectedPackageFare, isAgency, agencySelectedPassengersList);

            if (!CollectionUtil.isNullOrEmpty(tempViewModelList)) {
                // Flights are numbered from 1, so the first flight's header gets 1. The header and
                // divider appear only when that flight has seat rows.
                speqDetailCheckViewModelList.add(getSpeqFlightHeaderViewModel(originDestinationOption, i + 1));
                speqDetailCheckViewModelList.add(new HorizontalDividerViewModel());
                speqDetailCheckViewModelList.addAll(tempViewModelList);
            }

            // A transparent divider is added after every flight, even one with no selected seats.
            // A flight with no seats therefore contributes only this divider.
            speqDetailCheckViewModelList.add(new TransparentDividerViewModel());
        }

        // Package properties are applied only in bundle mode, and only after all flights' rows are
        // in the list.
        if (!isAlacarte) {
            setSeatPackageVMProperties(speqDetailCheckViewModelList);
        }

        return speqDetailCheckViewModelList;
    }

}
