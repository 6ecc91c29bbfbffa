package com.weltatix.mobile.util.ancillary;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import com.weltatix.mobile.application.page.ModuleType;
import com.weltatix.mobile.network.requests.GetAdditionalServiceReservationOptionsMerchOfferRequest;
import com.weltatix.mobile.network.requests.GetMerchOfferPricingRequest;
import com.weltatix.mobile.network.requests.GetReservationOptionsMerchOfferRequest;
import com.weltatix.mobile.network.requests.model.AirPassengerModel;
import com.weltatix.mobile.network.requests.model.ReservationIdentifier;
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;
import com.weltatix.mobile.network.responses.THYEmdkFareResponse;
import com.weltatix.mobile.network.responses.enums.OfferProviderType;
import com.weltatix.mobile.network.responses.model.AlacarteOffer;
import com.weltatix.mobile.network.responses.model.BundleOffer;
import com.weltatix.mobile.network.responses.model.CipLoungeCatalogFare;
import com.weltatix.mobile.network.responses.model.Fare;
import com.weltatix.mobile.network.responses.model.Offer;
import com.weltatix.mobile.network.responses.model.OfferItem;
import com.weltatix.mobile.network.responses.model.PassengerService;
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment;
import com.weltatix.mobile.network.responses.model.THYEmdPurchaseDetail;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationAssistance;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationMeal;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.network.responses.model.THYPacketView;
import com.weltatix.mobile.network.responses.model.THYPacketViewService;
import com.weltatix.mobile.network.responses.model.THYPassengerExtraBaggageInfo;
import com.weltatix.mobile.network.responses.model.THYPassengerSpeqInfo;
import com.weltatix.mobile.network.responses.model.THYQueryAncillary;
import com.weltatix.mobile.network.responses.model.THYService;
import com.weltatix.mobile.network.responses.model.THYTravelerPassengerAssistance;
import com.weltatix.mobile.network.responses.model.THYTravelerPassengerMeal;
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType;
import com.weltatix.mobile.ui.packageoffers.viewmodel.PassengerPackageOfferViewModel;
import com.weltatix.mobile.util.CollectionUtil;
import com.weltatix.mobile.util.PriceUtil;
import com.weltatix.mobile.util.enums.CatalogType;
import com.weltatix.mobile.util.enums.SourceType;
import com.weltatix.mobile.util.payment.SsrType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AncillaryUtil {
    /**
     * False for null, otherwise true when at least one ancillary sale flag is set.
     */
    public static boolean isAnyAncillaryExist(THYQueryAncillary thyQueryAncillary) {
        return thyQueryAncillary != null && (thyQueryAncillary.isExtraBaggageAvailable() || thyQueryAncillary.isSeatSaleAvailable() || thyQueryAncillary.isxCoverInsuranceSaleAvailable() || thyQueryAncillary.isReservationSaleAvailable() || thyQueryAncillary.isSpeqSaleAvailable() || thyQueryAncillary.isCipLoungeSaleAvailable() || thyQueryAncillary.isPaidMealSaleAvailable());
    }

    /**
     * Adds the base fare amount of every a-la-carte, bundle and campaign item, skipping null items
     * and fares. For example, items of 10 and 5 give 15, and no items give 0. fareResponse must be
     * non-null.
     */
    public static double sumMilePricesForAncillaries(THYEmdkFareResponse fareResponse) {
        double shownPrice = 0;
        if (fareResponse.getAlacarteOffer() != null && !CollectionUtil.isNullOrEmpty(fareResponse.getAlacarteOffer().getOfferItemList())) {
            for (OfferItem item : fareResponse.getAlacarteOffer().getOfferItemList()) {
                if (item != null && item.getTotalFare() != null && item.getTotalFare().getBaseFare() != null) {
                    shownPrice = PriceUtil.sumDoublePrices(shownPrice, item.getTotalFare().getBaseFare().getAmount());
                }
            }
        }

        if (fareResponse.getBundleOfferList() != null && !CollectionUtil.isNullOrEmpty(fareResponse.getBundleOfferList())) {
            for (Offer offer : fareResponse.getBundleOfferList()) {
                if (offer != null && offer.getOfferItemList() != null) {
                    for (OfferItem item : offer.getOfferItemList()) {
                        if (item != null && item.getTotalFare() != null && item.getTotalFare().getBaseFare() != null) {
                            shownPrice = PriceUtil.sumDoublePrices(shownPrice, item.getTotalFare().getBaseFare().getAmount());
                        }
                    }
                }
            }
        }

        if (fareResponse.getCampaignOfferList() != null && !CollectionUtil.isNullOrEmpty(fareResponse.getCampaignOfferList())) {
            for (Offer offer : fareResponse.getCampaignOfferList()) {
                if (offer != null && offer.getOfferItemList() != null) {
                    for (OfferItem item : offer.getOfferItemList()) {
                        if (item != null && item.getTotalFare() != null && item.getTotalFare().getBaseFare() != null) {
                            shownPrice = PriceUtil.sumDoublePrices(shownPrice, item.getTotalFare().getBaseFare().getAmount());
                        }
                    }
                }
            }
        }

        return shownPrice;
    }

    /**
     * Always requests the booking module with in-flow source.
     */
    public static GetReservationOptionsMerchOfferRequest getReservationOptionsMerchOfferRequest(String recordLocator, String surname, String currencyCode, List<AirPassengerModel> airPassengerModelList) {
        GetReservationOptionsMerchOfferRequest request = new GetReservationOptionsMerchOfferRequest();
        request.setReservationIdentifier(recordLocator, surname);
        request.setCurrency(currencyCode);
        request.setModuleType(ModuleType.BOOKING);
        request.setSourceType(SourceType.IN_FLOW);
        request.setPassengerETicketInfoList(airPassengerModelList);
        return request;
    }

    public static GetAdditionalServiceReservationOptionsMerchOfferRequest getAdditionalServiceReservationOptionsMerchOfferRequest(String recordLocator, String surname, String currencyCode, List<AirPassengerModel> airPassengerModelList) {
        GetAdditionalServiceReservationOptionsMerchOfferRequest request = new GetAdditionalServiceReservationOptionsMerchOfferRequest();
        request.setReservationIdentifier(recordLocator, surname);
        request.setCurrency(currencyCode);
        request.setModuleType(ModuleType.BOOKING);
        request.setSourceType(SourceType.IN_FLOW);
        request.setPassengerETicketInfoList(airPassengerModelList);
        return request;
    }

    /**
     * Builds rows per flight segment: a header and the segment's package offers, looked up by
     * segment RPH, then a divider. Returns an empty list if any input is null or empty.
     */
    public static ArrayList<BaseAncillaryViewModel> getPackageOfferInfoCardViewModels(ArrayList<THYOriginDestinationOption> flightSegments,
                                                                                      List<THYTravelerPassenger> paxList,
                                                                                      HashMap<String, ArrayList<PassengerPackageOfferViewModel>> packageOffers) {
        ArrayList<BaseAncillaryViewModel> viewModelList = new ArrayList<>();
        if (!CollectionUtil.isNullOrEmpty(flightSegments)
                && !CollectionUtil.isNullOrEmpty(paxList)
                && packageOffers != null
                && !CollectionUtil.isNullOrEmpty(packageOffers)) {

            for (THYOriginDestinationOption segment : flightSegments) {
                for (THYBookingFlightSegment flightSegment : segment.getFlightSegments()) {

                    ArrayList<PassengerPackageOfferViewModel> offerList = packageOffers.get(flightSegment.getRph());
                    if (offerList != null) {
                        // Only parsed when offers exist for this RPH. A non-numeric RPH throws
                        // NumberFormatException.
                        viewModelList.add(getFlightHeaderViewModel(flightSegment, Integer.parseInt(flightSegment.getRph())));
                        viewModelList.addAll(offerList);
                    }
                    // The divider is added for every flight segment, including segments that have
                    // no offers, so each segment contributes at least one row.
                    viewModelList.add(new TransparentDividerViewModel());
                }
            }
        }

        return viewModelList;
    }

    /**
     * Returns the configured order for the catalog type, or 0 when the map is null or has no entry
     * for it.
     */
    public static int getAdditionalServiceItemOrder(CatalogType catalogType, HashMap<String, Integer> offerOrder) {
        if (offerOrder != null) {
            Integer order = offerOrder.get(catalogType.getCatalogType());
            if (order != null) {
                return order;
            }
        }
        return 0;
    }


    /**
     * SSR types not listed here get order 0. Seat package offers map to the seat mix package
     * catalog type.
     */
    public static int getAdditionalServiceItemOrderWithSsrType(SsrType ssrType, HashMap<String, Integer> offerOrder) {
        if (offerOrder != null) {
            switch (ssrType) {
                case SEAT:
                    return getAdditionalServiceItemOrder(CatalogType.SEAT, offerOrder);
                case SEAT_PACKAGE_OFFER:
                    return getAdditionalServiceItemOrder(CatalogType.SEAT_MIX_PACKAGE, offerOrder);
                case INSURANCE:
                    return getAdditionalServiceItemOrder(CatalogType.INSURANCE, offerOrder);
                case EXTRA_BAGGAGE:
                    return getAdditionalServiceItemOrder(CatalogType.XBAG, offerOrder);
                case SPORTS_EQUIPMENT:
                    return getAdditionalServiceItemOrder(CatalogType.SPEQ, offerOrder);
                case PAID_MEAL:
                    return getAdditionalServiceItemOrder(CatalogType.PAIDMEAL, offerOrder);
                case CIP_LOUNGE:
                    return getAdditionalServiceItemOrder(CatalogType.LNG, offerOrder);
                case PACKAGE_OFFER:
                    return getAdditionalServiceItemOrder(CatalogType.PACKAGE, offerOrder);
            }
        }

        return 0;
    }


    /**
     * Keyed by offer item id. Each bundle offer must have a non-null item list, while a null
     * bundle list or a-la-carte offer is skipped.
     */
    public static HashMap<String, OfferItem> getSelectedAdditionalServicesMap(List<BundleOffer> bundleOffers, AlacarteOffer alacarteOffer) {

        HashMap<String, OfferItem> selectedAdditionalServicesMap = new HashMap<>();

        if (bundleOffers != null) {
            for (BundleOffer bundleOffer : bundleOffers) {
                List<OfferItem> offerItemList = bundleOffer.getOfferItemList();
                for (OfferItem offerItem : offerItemList) {
                    selectedAdditionalServicesMap.put(offerItem.getOfferItemID(), offerItem);
                }
            }
        }

        if (alacarteOffer != null && alacarteOffer.getOfferItemList() != null) {

            for (OfferItem offerItem : alacarteOffer.getOfferItemList()) {
                // A-la-carte items go in after bundle items, so an a-la-carte item replaces a
                // bundle item that has the same offer item id.
                selectedAdditionalServicesMap.put(offerItem.getOfferItemID(), offerItem);
            }
        }

        return selectedAdditionalServicesMap;
    }

    /**
     * Returns the selected items that were fully or partially purchased. The selected map is
     * copied and left unchanged. Both detail lists must be non-null, because the copy and addAll
     * need them.
     */
    public static HashMap<String, OfferItem> getSucceedAdditionalServicesMap(HashMap<String, OfferItem> selectedAdditionalServicesMap, List<THYEmdPurchaseDetail> emdPurchaseDetailList, List<THYEmdPurchaseDetail> emdPartiallyPurchaseDetailList) {
        List<String> purchasedOfferId = new ArrayList<>();
        HashMap<String, OfferItem> succeedAdditionalServicesMap = new HashMap<>(selectedAdditionalServicesMap);

        List<THYEmdPurchaseDetail> thyEmdPurchaseDetailList = new ArrayList<>(emdPurchaseDetailList);
        thyEmdPurchaseDetailList.addAll(emdPartiallyPurchaseDetailList);

        for (THYEmdPurchaseDetail emdPurchaseDetails : thyEmdPurchaseDetailList) {
            if (!CollectionUtil.isNullOrEmpty(emdPurchaseDetails.getEmdItems())) {
                // Only the first EMD item of each detail supplies an offer id. Details with no
                // items add nothing.
                purchasedOfferId.add(emdPurchaseDetails.getEmdItems().get(0).getOfferItemId());
            }
        }

        // Removing keys through keySet removes the entries from the copy, so only items whose id
        // appears in a purchase detail remain.
        succeedAdditionalServicesMap.keySet().retainAll(purchasedOfferId);

        return succeedAdditionalServicesMap;
    }


    /**
     * Returns false as soon as a succeeded baggage item covers the info's passenger on one of its
     * segments, and true when none does. An empty or null map gives false.
     */
    public static boolean filterFailedBaggageInfo(HashMap<String, OfferItem> succeedOfferItemMap, THYPassengerExtraBaggageInfo extraBaggageInfo) {

        if (!CollectionUtil.isNullOrEmpty(succeedOfferItemMap)) {
            for (OfferItem offerItem : succeedOfferItemMap.values()) {
                if (offerItem.getCatalogType().equals(CatalogType.XBAG.getCatalogType()) || offerItem.getCatalogType().equals(CatalogType.OBAG.getCatalogType())) {
                    for (PassengerService passengerService : offerItem.getPassengerServiceList()) {
                        for (THYService service : passengerService.getService()) {
                            for (String purchasedSegmentRepresentationNumber : service.getSegmentRphList()) {
                                for (String failedSegmentRepresentationNumber : extraBaggageInfo.getSegmentRphList()) {
                                    // The passenger RPH is compared as a string, so a service RPH
                                    // of 1 matches "1".
                                    if (failedSegmentRepresentationNumber.equals(purchasedSegmentRepresentationNumber) && extraBaggageInfo.getPassengerRph().equals(String.valueOf(passengerService.getPassengerRph()))) {
                                        return false;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return true;
        }

        return false;
    }

    /**
     * Same rule as the baggage check, limited to sports equipment items. The result is false on a
     * passenger and segment match or on an empty map, and true otherwise.
     */
    public static boolean filterFailedSportsEquipment(HashMap<String, OfferItem> succeedOfferItemMap, THYPassengerSpeqInfo sportEquipmentInfo) {

        if (!CollectionUtil.isNullOrEmpty(succeedOfferItemMap)) {
            for (OfferItem offerItem : succeedOfferItemMap.values()) {
                if (offerItem.getCatalogType().equals(CatalogType.SPEQ.getCatalogType())) {
                    for (PassengerService passengerService : offerItem.getPassengerServiceList()) {
                        for (THYService service : passengerService.getService()) {
                            for (String purchasedSegmentRepresentationNumber : service.getSegmentRphList()) {
                                if (sportEquipmentInfo.getSegmentRphList().contains(purchasedSegmentRepresentationNumber) && sportEquipmentInfo.getPassengerRph().equals(String.valueOf(passengerService.getPassengerRph()))) {
                                    return false;
                                }
                            }
                        }
                    }
                }
            }
            return true;
        }

        return false;
    }

    private static boolean checkOfferTypeEquality(String offerItemType, OfferType type) {
        // Asking for BUNDLE also matches CAMPAIGN item types. Every other type needs an exact name
        // match. offerItemType must be non-null.
        return type == OfferType.BUNDLE ? (offerItemType.equals(type.name()) || offerItemType.equals(OfferType.CAMPAIGN.name())) : offerItemType.equals(type.name());
    }

    /**
     * Keeps the selected lounge fares whose passenger and segment match any succeeded a-la-carte
     * item, whatever that item's catalog type. Returns an empty map when either input is empty.
     */
    public static HashMap<String, CipLoungeCatalogFare> filterCipAlaCarteInfoMap(HashMap<String, OfferItem> succeedOfferItemMap, HashMap<String, CipLoungeCatalogFare> selectedAlaCarteOffers) {
        HashMap<String, CipLoungeCatalogFare> succeedAlaCarteOffers = new HashMap<>();

        if (!CollectionUtil.isNullOrEmpty(succeedOfferItemMap) && !CollectionUtil.isNullOrEmpty(selectedAlaCarteOffers)) {

            for (Map.Entry<String, CipLoungeCatalogFare> selectedAlaCarteOffer : selectedAlaCarteOffers.entrySet()) {
                for (Map.Entry<String, OfferItem> successfullyPurchasedOffer : succeedOfferItemMap.entrySet()) {

                    if (checkOfferTypeEquality(successfullyPurchasedOffer.getValue().getOfferType(), OfferType.A_LA_CARTE)) {

                        for (PassengerService passengerService : successfullyPurchasedOffer.getValue().getPassengerServiceList()) {
                            for (THYService service : passengerService.getService()) {
                                for (String segmentRph : service.getSegmentRphList()) {

                                    // The fare's segment RPH is turned into a string to compare
                                    // with the service's string RPHs. For example, 2 matches "2".
                                    if (selectedAlaCarteOffer.getValue().getPassengerRph().equals(passengerService.getPassengerRph()) && String.valueOf(selectedAlaCarteOffer.getValue().getSegmentRph()).equals(segmentRph)) {
                                        succeedAlaCarteOffers.put(selectedAlaCarteOffer.getKey(), selectedAlaCarteOffer.getValue());
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return succeedAlaCarteOffers;
    }


    /**
     * Returns a succeeded bundle or campaign lounge item whose passenger and first-service segment
     * list match the selected item's, or null when none match or the inputs are empty. Every
     * passenger service must hold at least one service.
     */
    public static OfferItem filterCipBundleCampaignOffer(HashMap<String, OfferItem> succeedOfferItemMap, OfferItem selectedBundleCampaignOffer) {
        OfferItem succeedOfferItem = null;

        if (!CollectionUtil.isNullOrEmpty(succeedOfferItemMap) && selectedBundleCampaignOffer != null) {

            for (OfferItem successfullyPurchasedOffer : succeedOfferItemMap.values()) {

                if (checkOfferTypeEquality(successfullyPurchasedOffer.getOfferType(), OfferType.BUNDLE) && successfullyPurchasedOffer.getCatalogType().equals(CatalogType.LNG.getCatalogType())) {

                    for (PassengerService passengerService : successfullyPurchasedOffer.getPassengerServiceList()) {
                        for (PassengerService selectedOfferPassengerService : selectedBundleCampaignOffer.getPassengerServiceList()) {
                            // Only the first service of each passenger service is compared. List
                            // equality is order-sensitive, so ["1","2"] does not match ["2","1"].
                            if (passengerService.getPassengerRph() == selectedOfferPassengerService.getPassengerRph() && passengerService.getService().get(0).getSegmentRphList().equals(selectedOfferPassengerService.getService().get(0).getSegmentRphList())) {
                                succeedOfferItem = successfullyPurchasedOffer;
                                // This break leaves only the inner loop. Later matching items
                                // overwrite the result, so the match that comes last in HashMap
                                // iteration order is returned.
                                break;
                            }
                        }
                    }
                }
            }
        }

        return succeedOfferItem;
    }

    /**
     * Collects services in the category from packet views whose departure and arrival codes both
     * match.
     */
    private static List<THYPacketViewService> getPacketViewDetails(String categoryCode, List<THYPacketView> packetViewList, String orgAirportCode, String desAirportCode) {
        List<THYPacketViewService> thyPacketViewServices = new ArrayList<>();
        for (THYPacketView thyPacketView : packetViewList) {
            if (thyPacketView.getArrivalAirportCode().equals(desAirportCode) && thyPacketView.getDepartureAirportCode().equals(orgAirportCode)) {
                for (THYPacketViewService thyPacketViewService : thyPacketView.getServiceList()) {
                    if (thyPacketViewService.getCategoryCode().equals(categoryCode)) {
                        thyPacketViewServices.add(thyPacketViewService);
                    }
                }
            }
        }

        return thyPacketViewServices;
    }

    /**
     * Fills name and surname into each meal whose passenger id equals the traveler's index as a
     * string. The list is changed in place and returned. Null or empty inputs are returned
     * unchanged.
     */
    public static List<THYOriginDestinationMeal> fixMealListForAgency(List<THYTravelerPassenger> travelerList, List<THYOriginDestinationMeal> mealList) {
        if (!CollectionUtil.isNullOrEmpty(travelerList) && !CollectionUtil.isNullOrEmpty(mealList)) {

            for (THYTravelerPassenger travelerPassenger : travelerList) {
                for (THYOriginDestinationMeal originDestinationMeal : mealList) {
                    for (THYTravelerPassengerMeal passengerMeal : originDestinationMeal.getMeals()) {
                        if (passengerMeal.getPassengerId().equals(String.valueOf(travelerPassenger.getPassengerIndex()))) {
                            passengerMeal.setPassengerName(travelerPassenger.getName());
                            passengerMeal.setPassengerSurname(travelerPassenger.getSurname());

                        }
                    }

                }

            }
        }

        return mealList;
    }

    /**
     * Same in-place name fill as for meals, applied to assistance entries.
     */
    public static List<THYOriginDestinationAssistance> fixAsistanceListForAgency(List<THYTravelerPassenger> travelerList, List<THYOriginDestinationAssistance> assistanceList) {
        if (!CollectionUtil.isNullOrEmpty(travelerList) && !CollectionUtil.isNullOrEmpty(assistanceList)) {
            for (THYTravelerPassenger travelerPassenger : travelerList) {
                for (THYOriginDestinationAssistance originDestinationAssistance : assistanceList) {
                    for (THYTravelerPassengerAssistance passengerAssistance : originDestinationAssistance.getAssistanceList()) {
                        if (passengerAssistance.getPassengerId().equals(String.valueOf(travelerPassenger.getPassengerIndex()))) {
                            passengerAssistance.setPassengerName(travelerPassenger.getName());
                            passengerAssistance.setPassengerSurname(travelerPassenger.getSurname());

                        }
                    }

                }

            }
        }

        return assistanceList;
    }


    /**
     * Module and source type are passed through as strings, unlike the reservation-options
     * builders, which fix them to booking and in-flow.
     */
    public static GetMerchOfferPricingRequest createMerchOfferPricingRequest(String recordLocator, String surname, String promoCode, String currency, String moduleType, String sourceType) {
        GetMerchOfferPricingRequest request = new GetMerchOfferPricingRequest();
        request.setCurrency(currency);
        request.setModuleType(moduleType);
        request.setSourceType(sourceType);
        request.setReservationIdentifier(new ReservationIdentifier(recordLocator, surname));
        request.setPromoCode(promoCode);
        return request;
    }

    public static String getBaseFareLine(Fare fare) {
        SpannableStringBuilder format = new SpannableStringBuilder();

        format.append(PriceUtil.getSpannableAmount(fare.getBaseFare()));

        if (fare.getBaseFareMile() != null) {
            format.append(" / ");
            format.append(PriceUtil.getSpannableAmount(fare.getBaseFareMile()));
        }

        // Returned as a plain string, so spans from PriceUtil are not kept.
        return SpannableString.valueOf(format).toString();
    }

    public static String getInitialFareLine(Fare fare) {
        SpannableStringBuilder format = new SpannableStringBuilder();
        // Each initial amount is shown only when it differs from the current one. getBaseFare must
        // be non-null whenever an initial base fare is present.
        if (fare.getInitialBaseFare() != null &&
                fare.getBaseFare().getAmount() != fare.getInitialBaseFare().getAmount()) {
            format.append(PriceUtil.getSpannableAmount(fare.getInitialBaseFare()));
        }
        if (fare.getInitialBaseFareMile() != null && fare.getBaseFareMile() != null &&
                fare.getInitialBaseFareMile().getAmount() != fare.getBaseFareMile().getAmount()) {
            // The separator is added only when the base part was written, so a line holding only a
            // changed mile amount has no leading " / ".
            if (format.length() > 0) {
                format.append(" / ");
            }
            format.append(PriceUtil.getSpannableAmount(fare.getInitialBaseFareMile()));
        }
        // Empty when neither amount changed. toString drops any spans.
        return SpannableString.valueOf(format).toString();
    }

    private static int getTotalSelectedBaggageQuantityWithOffer(int baggageOfferQuantity, int selectedBaggageQuantity) {
        return baggageOfferQuantity + selectedBaggageQuantity;
    }

    public static String getMyTripsAncillaryCurrencyCode(String responseCurrency, String defaultCurrency, PaymentTransactionType transactionType) {
        if (!TextUtils.isEmpty(responseCurrency)
                && (transactionType != PaymentTransactionType.MY_TRIPS_ANCILLARY || !responseCurrency.equals("MILE"))) {
            return responseCurrency;
        } else {
            return defaultCurrency;
        }
    }

    /**
     * True when a service's first segment RPH equals the flight's first segment RPH and its
     * provider resolves to ML. Only the first entries of both lists are compared.
     */
    public static boolean checkFlightHasMLOffer(THYOriginDestinationOption flight, OfferItem offerItem) {
        if (offerItem == null) {
            return false;
        }

        boolean hasOffer = false;
        for (PassengerService passengerService : offerItem.getPassengerServiceList()) {
            for (THYService service : passengerService.getService()) {
                List<THYBookingFlightSegment> segmentList = flight.getSegments();
                List<String> offerRphList = service.getSegmentRphList();

                if (!CollectionUtil.isNullOrEmpty(segmentList) && !CollectionUtil.isNullOrEmpty(offerRphList) &&
                        offerRphList.get(0).equals(segmentList.get(0).getRph())) {
                    if (OfferProviderType.Companion.getType(service.getOfferProvider()) == OfferProviderType.ML) {
                        hasOffer = true;
                        // Leaves only the service loop. The result stays true while the passenger
                        // loop goes on.
                        break;
                    }
                }
            }
        }
        return hasOffer;
    }
}
