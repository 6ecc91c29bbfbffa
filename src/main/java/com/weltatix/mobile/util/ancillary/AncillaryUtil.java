/*
 * Static helpers for a passenger's ancillary selections: seats, extra and overweight baggage,
 * sports equipment (speq), CIP lounge, paid meals, PETC/AVIH, BUP, insurance and package offers.
 * They build request objects and EMD fare items from those selections, and turn server offers back
 * into summed fares and display view models. The EMD builders fill each item with passenger data
 * and then call setAlacarteOffer or one of its variants. Those search the offer items by catalog
 * type, passenger rph and segment rph to attach offer id, owner, service id, category, segment
 * list, item type and base fare. The view-model builders emit per-flight blocks of header,
 * divider, passenger rows and a closing transparent divider. The post-purchase helpers match EMD
 * results against the selected offer items so that only purchased items are shown. No state is
 * held between calls, but several methods change the lists and objects passed to them.
 */
package com.weltatix.mobile.util.ancillary;
import com.weltatix.mobile.network.GetAncillaryAskRequest;
import com.weltatix.mobile.network.requests.GetQueryAncillaryForFailedEmdRequest;
import com.weltatix.mobile.network.requests.GetQueryAncillaryRequest;
import com.weltatix.mobile.network.requests.model.AlacartePassengerService;
import com.weltatix.mobile.network.requests.model.BundleOfferItem;
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;
import com.weltatix.mobile.network.requests.model.emd.BaggageEmdFareItemInfo;
import com.weltatix.mobile.network.requests.model.emd.BupEmdFareItemInfo;
import com.weltatix.mobile.network.requests.model.emd.EmdFareItemInfo;
import com.weltatix.mobile.network.requests.model.emd.ReservationEmdFareItemInfo;
import com.weltatix.mobile.network.responses.BasePassenger;
import com.weltatix.mobile.network.responses.model.AlacarteOffer;
import com.weltatix.mobile.network.responses.model.BundleOffer;
import com.weltatix.mobile.network.responses.model.CipLoungeCatalogFare;
import com.weltatix.mobile.network.responses.model.OfferItem;
import com.weltatix.mobile.network.responses.model.PassengerService;
import com.weltatix.mobile.network.responses.model.THYExtraBaggage;
import com.weltatix.mobile.network.responses.model.THYPassengerExtraBaggageInfo;
import com.weltatix.mobile.network.responses.model.THYPassengerPaidMealInfo;
import com.weltatix.mobile.network.responses.model.THYPassengerSpeqInfo;
import com.weltatix.mobile.network.responses.model.THYService;
import com.weltatix.mobile.network.responses.model.XCoverInsuranceInfo;
import com.weltatix.mobile.util.CollectionUtil;
import com.weltatix.mobile.util.PassengerUtil;
import com.weltatix.mobile.util.TypeConverter;
import com.weltatix.mobile.util.enums.CatalogType;
import com.weltatix.mobile.util.enums.SaleItemType;
import com.weltatix.mobile.util.flight.viewmodel.OrderedFlightHeaderViewModel;
import com.weltatix.mobile.util.payment.SsrType;

import java.util.ArrayList;
import android.text.TextUtils;
import com.weltatix.mobile.network.requests.model.emd.BaseEmdFareItemInfo;
import com.weltatix.mobile.network.requests.model.emd.CheckInSeatEmdFareItemInfo;
import com.weltatix.mobile.network.requests.model.emd.PetcAvihEmdFareItemInfo;
import com.weltatix.mobile.network.requests.model.emd.SeatEmdFareItemInfo;
import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.network.responses.model.THYPassenger;
import com.weltatix.mobile.network.responses.model.THYPassengerBupInfo;
import com.weltatix.mobile.network.responses.model.THYPassengerIdentifier;
import com.weltatix.mobile.network.responses.model.THYQueryAncillary;
import com.weltatix.mobile.network.responses.model.THYSpeq;
import com.weltatix.mobile.network.responses.model.TotalFare;
import com.weltatix.mobile.util.PriceUtil;
import com.weltatix.mobile.util.flight.FlightUtil;
import com.weltatix.mobile.util.seat.SeatUtil;
import java.util.HashMap;
import android.graphics.drawable.Drawable;
import com.weltatix.mobile.network.requests.model.SelectedPaidMeal;
import com.weltatix.mobile.network.requests.model.emd.PaidMealEmdFareItemInfo;
import com.weltatix.mobile.network.responses.model.Offer;
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment;
import com.weltatix.mobile.ui.booking.viewmodel.AncillaryFlightViewModel;
import com.weltatix.mobile.ui.booking.viewmodel.additionalservices.AdditionalServicesOfferType;
import com.weltatix.mobile.ui.common.util.enums.AncillaryType;
import com.weltatix.mobile.ui.seat.viewmodel.FlightSelectionViewModel;
import com.weltatix.mobile.ui.speq.model.SelectedSpeq;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import com.google.gson.Gson;
import com.weltatix.mobile.R;
import com.weltatix.mobile.network.requests.model.Service;
import com.weltatix.mobile.network.responses.model.THYPacketView;
import com.weltatix.mobile.network.responses.model.THYSegment;
import com.weltatix.mobile.ui.baggage.model.SelectedExtraBaggage;
import com.weltatix.mobile.ui.checkin.viewmodel.CheckInFlightViewModel;
import com.weltatix.mobile.ui.checkin.viewmodel.CheckInPassengerViewModel;
import com.weltatix.mobile.util.baggage.ExtraBaggageUtil;
import com.weltatix.mobile.util.enums.Categories;
import com.weltatix.mobile.util.flight.viewmodel.OrderedSpeqFlightHeaderViewModel;
import com.weltatix.mobile.util.interfaces.CheckInFlightWrapper;
import com.weltatix.mobile.util.logger.RemoteLogger;
import com.weltatix.mobile.util.seat.viewmodel.PassengerSeatItemViewModel;
import com.weltatix.mobile.util.speq.SpeqUtil;
import com.weltatix.mobile.network.GetAncillaryAskResponse;
import com.weltatix.mobile.network.responses.model.BaggageParameters;
import com.weltatix.mobile.network.responses.model.BaseFare;
import com.weltatix.mobile.network.responses.model.Fare;
import com.weltatix.mobile.network.responses.model.OverWeightOfferCatalogItem;
import com.weltatix.mobile.network.responses.model.THYSeat;
import com.weltatix.mobile.ui.checkin.viewmodel.SeatViewModel;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.baggage.viewmodel.PassengerBaggageItemViewModel;
import com.weltatix.mobile.util.enums.PassengerTypeCode;
import com.weltatix.mobile.util.seat.SeatSelectionEvent;
import com.weltatix.mobile.util.seat.SeatViewUtil;
import com.weltatix.mobile.network.responses.PassengerCipLounge;
import com.weltatix.mobile.network.responses.model.THYPacketViewService;
import com.weltatix.mobile.ui.petc.PetcAvihUtil;
import com.weltatix.mobile.ui.petc.model.PetcAvihPassengerInfoVM;
import com.weltatix.mobile.ui.petc.model.SelectedPetcAvih;
import com.weltatix.mobile.util.speq.viewmodel.PassengerSpeqItemViewModel;
import com.weltatix.mobile.network.responses.model.THYEmdPurchaseDetail;
import com.weltatix.mobile.network.responses.model.THYEmdPurchaseResultInfo;
import com.weltatix.mobile.network.responses.model.THYEmdSaleInfo;
import com.weltatix.mobile.util.cip.viewmodel.OrderedCipAirportLoungeHeaderViewModel;
import com.weltatix.mobile.util.cip.viewmodel.PassengerCipVm;
import com.weltatix.mobile.util.flight.viewmodel.OrderedBaggageFlightHeaderViewModel;
import com.weltatix.mobile.util.flight.viewmodel.OrderedPaidMealFlightHeaderViewModel;
import com.weltatix.mobile.util.paidmeal.viewmodel.PassengerPaidMealItemViewModel;
import java.util.Locale;
import java.util.Objects;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import com.weltatix.mobile.application.page.ModuleType;
import com.weltatix.mobile.network.requests.GetAdditionalServiceReservationOptionsMerchOfferRequest;
import com.weltatix.mobile.network.requests.GetMerchOfferPricingRequest;
import com.weltatix.mobile.network.requests.GetReservationOptionsMerchOfferRequest;
import com.weltatix.mobile.network.requests.model.AirPassengerModel;
import com.weltatix.mobile.network.requests.model.ReservationIdentifier;
import com.weltatix.mobile.network.responses.THYEmdkFareResponse;
import com.weltatix.mobile.network.responses.enums.OfferProviderType;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationAssistance;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationMeal;
import com.weltatix.mobile.network.responses.model.THYTravelerPassengerAssistance;
import com.weltatix.mobile.network.responses.model.THYTravelerPassengerMeal;
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType;
import com.weltatix.mobile.ui.packageoffers.viewmodel.PassengerPackageOfferViewModel;
import com.weltatix.mobile.util.enums.SourceType;
import java.util.List;

public class AncillaryUtil {
    /**
     * Comma placed between the segment part and the passenger part of a composite key;
     * formatIdByPassengerAndFlightSegment writes a literal comma in the same place and
     * createEmdInfoForPaidMeal splits keys on it.
     */
    private static final String FLIGHT_PASSENGER_SEPARATOR = ",";

    /**
     * Convenience overload for the common synchronous case; it forwards every argument and passes
     * isAsync as false.
     */
    public static GetQueryAncillaryRequest createAncillaryRequest(String lastName, String pnr, String sourceType, String moduleType, String currencyCode, boolean isExtraSeatSelected) {
        return createAncillaryRequest(lastName, pnr, sourceType, moduleType, currencyCode, isExtraSeatSelected, false);
    }

    /**
     * Fills a fresh query request field by field. The reservation identifier is built from last
     * name and PNR together, so both are needed for the server to locate the booking. sourceType
     * and moduleType are passed through as plain strings, with no validation here.
     */
    public static GetQueryAncillaryRequest createAncillaryRequest(String lastName, String pnr, String sourceType, String moduleType,
                                                                  String currencyCode, boolean isExtraSeatSelected, boolean isAsync) {
        GetQueryAncillaryRequest queryAncillaryRequest = new GetQueryAncillaryRequest();
        queryAncillaryRequest.setReservationIdentifier(lastName, pnr);
        queryAncillaryRequest.setSourceType(sourceType);
        queryAncillaryRequest.setModuleType(moduleType);
        queryAncillaryRequest.setCurrency(currencyCode);
        queryAncillaryRequest.setExtraSeatSelected(isExtraSeatSelected);
        queryAncillaryRequest.setAsync(isAsync);
        return queryAncillaryRequest;
    }

    /**
     * Builds the failed-EMD variant of the query request but returns it through the base type, so
     * callers can send it the same way as a normal query. It is always synchronous. It never
     * touches the extra-seat flag, which keeps the value the request object is created with.
     */
    public static GetQueryAncillaryRequest createAncillaryRequestForFailedEmd(String lastName, String pnr, String sourceType, String moduleType,
                                                                  String currencyCode) {
        GetQueryAncillaryForFailedEmdRequest request = new GetQueryAncillaryForFailedEmdRequest();
        request.setReservationIdentifier(lastName, pnr);
        request.setSourceType(sourceType);
        request.setModuleType(moduleType);
        request.setCurrency(currencyCode);
        request.setAsync(false);

        return request;
    }

    /**
     * Builds the ask request without bundle or campaign offers. bookingChannel is stored as the
     * module type, and the à-la-carte service and paid-meal lists are passed through unchanged.
     */
    public static GetAncillaryAskRequest createAncillaryAskRequest(String pnr, String lastName, String currency, String promotionCode,
                                                                   ArrayList<THYPassengerPaidMealInfo> paidMealInfos, String bookingChannel,
                                                                   String sourceType, List<AlacartePassengerService> alacartePassengerList,
                                                                   XCoverInsuranceInfo xCoverInsuranceInfo) {
        GetAncillaryAskRequest getAncillaryAskRequest = new GetAncillaryAskRequest();
        getAncillaryAskRequest.setPnr(pnr);
        getAncillaryAskRequest.setSurname(lastName);
        getAncillaryAskRequest.setCurrency(currency);
        getAncillaryAskRequest.setPromoCode(promotionCode);
        getAncillaryAskRequest.setAlacartePassengerServiceList(alacartePassengerList);
        getAncillaryAskRequest.setPassengerPaidMealList(paidMealInfos);
        getAncillaryAskRequest.setSourceType(sourceType);
        getAncillaryAskRequest.setModuleType(bookingChannel);
        // Insurance is attached only when the caller has it; otherwise the request keeps whatever
        // insurance value it is created with.
        if (xCoverInsuranceInfo != null) {
            getAncillaryAskRequest.setxCoverInsuranceInfo(xCoverInsuranceInfo);
        }

        return getAncillaryAskRequest;
    }

    /**
     * Same as the overload above, but it also sorts the given bundle offer items into two request
     * lists by their offer type.
     */
    public static GetAncillaryAskRequest createAncillaryAskRequest(String pnr, String lastName, String currency, String promotionCode,
                                                                   ArrayList<THYPassengerPaidMealInfo> paidMealInfos, String bookingChannel,
                                                                   String sourceType, List<AlacartePassengerService> alacartePassengerList,
                                                                   List<BundleOfferItem> bundleOfferList, XCoverInsuranceInfo xCoverInsuranceInfo) {

        List<BundleOfferItem> campaignOfferList = new ArrayList<>();
        List<BundleOfferItem> bundleOfferItemList = new ArrayList<>();

        GetAncillaryAskRequest getAncillaryAskRequest = new GetAncillaryAskRequest();
        getAncillaryAskRequest.setPnr(pnr);
        getAncillaryAskRequest.setSurname(lastName);
        getAncillaryAskRequest.setCurrency(currency);
        getAncillaryAskRequest.setPromoCode(promotionCode);
        getAncillaryAskRequest.setAlacartePassengerServiceList(alacartePassengerList);
        getAncillaryAskRequest.setPassengerPaidMealList(paidMealInfos);
        getAncillaryAskRequest.setSourceType(sourceType);
        getAncillaryAskRequest.setModuleType(bookingChannel);
        // Only items whose offer type equals the CAMPAIGN name go to the campaign list; every
        // other type, including BUNDLE, goes to the bundle list. For example, types [CAMPAIGN,
        // BUNDLE, BUNDLE] give one campaign item and two bundle items. bundleOfferList is iterated
        // without a null check, so it must be non-null.
        for (BundleOfferItem bundleOfferItem : bundleOfferList) {
            if (bundleOfferItem.getOfferType().equals(OfferType.CAMPAIGN.name())) {
                campaignOfferList.add(bundleOfferItem);
            } else {
                bundleOfferItemList.add(bundleOfferItem);
            }
        }
        if (xCoverInsuranceInfo != null) {
            getAncillaryAskRequest.setxCoverInsuranceInfo(xCoverInsuranceInfo);
        }

        // Both lists are always set, so an input with no campaign items still sends an empty
        // campaign list rather than leaving it unset.
        getAncillaryAskRequest.setBundleOfferItemList(bundleOfferItemList);
        getAncillaryAskRequest.setCampaignOfferItemList(campaignOfferList);
        return getAncillaryAskRequest;
    }

    /**
     * Turns each passenger's baggage selection into EMD items. One selection can yield up to two
     * items: a standard extra-baggage item when a quantity was requested, and a separate
     * overweight item when an overweight offer is attached. A null or empty input returns an empty
     * list.
     */
    public static ArrayList<BaggageEmdFareItemInfo> createEmdInfoForBaggage(List<THYPassengerExtraBaggageInfo> baggageInfoList,
                                                                            List<THYTravelerPassenger> travelerPassengerList,
                                                                            AlacarteOffer alacarteOffer) {
        ArrayList<BaggageEmdFareItemInfo> fareItemInfoList = new ArrayList<>();
        if (CollectionUtil.isNullOrEmpty(baggageInfoList)) return fareItemInfoList;

        for (THYPassengerExtraBaggageInfo baggageInfo : baggageInfoList) {

            // A selection with no requested quantity and no overweight item produces nothing. The
            // two inner checks then decide independently, so a passenger who asked for 2 extra
            // pieces and also picked an overweight item yields two EMD items in that order.
            if (baggageInfo.getBaggage().getRequestedExtraBaggageQuantity() != 0
                    || baggageInfo.getBaggage().getOverWeightItem() != null) {

                if (baggageInfo.getBaggage().getRequestedExtraBaggageQuantity() != 0) {
                    BaggageEmdFareItemInfo baggageFareItemInfo = new BaggageEmdFareItemInfo();
                    setPassengerInfoToEmdItem(baggageFareItemInfo, baggageInfo, travelerPassengerList);
                    // The last argument false selects the XBAG catalog and the standard quantity,
                    // price and specification fields in setBaggageInfoToFareItemByPassenger.
                    setBaggageInfoToFareItemByPassenger(baggageFareItemInfo, baggageInfo, alacarteOffer, baggageInfo.getPassengerRph(), baggageInfo.getSegmentRphList(), false);
                    fareItemInfoList.add(baggageFareItemInfo);
                }

                if (baggageInfo.getBaggage().getOverWeightItem() != null) {
                    BaggageEmdFareItemInfo overWeightFareItemInfo = new BaggageEmdFareItemInfo();
                    setPassengerInfoToEmdItem(overWeightFareItemInfo, baggageInfo, travelerPassengerList);
                    // The last argument true switches the lookup to the OBAG catalog and takes
                    // specifications from the overweight offer item instead of the standard
                    // baggage fields.
                    setBaggageInfoToFareItemByPassenger(overWeightFareItemInfo, baggageInfo, alacarteOffer, baggageInfo.getPassengerRph(), baggageInfo.getSegmentRphList(), true);
                    fareItemInfoList.add(overWeightFareItemInfo);
                }

            }
        }

        return fareItemInfoList;
    }

    /**
     * Builds one EMD item per selected lounge fare. alacarteOffer is dereferenced for every item,
     * so it must be non-null whenever the fare list has entries. An empty or null fare list
     * returns an empty result before the offer is touched.
     */
    public static ArrayList<EmdFareItemInfo> createEmdInfoForCip(List<CipLoungeCatalogFare> cipLoungeCatalogFareList, List<THYTravelerPassenger> travelerPassengerList, AlacarteOffer alacarteOffer) {
        ArrayList<EmdFareItemInfo> cipFareItemInfoList = new ArrayList<>();
        if (CollectionUtil.isNullOrEmpty(cipLoungeCatalogFareList)) return cipFareItemInfoList;
        if (!CollectionUtil.isNullOrEmpty(cipLoungeCatalogFareList) || alacarteOffer != null) {
            for (CipLoungeCatalogFare cipLoungeCatalogFare : cipLoungeCatalogFareList) {
                EmdFareItemInfo cipEmdFareItemInfo = new EmdFareItemInfo();
                // The passenger index comes from the lounge fare, and the passenger type code is
                // copied only when a traveler with that index is found; otherwise the code stays
                // unset.
                cipEmdFareItemInfo.setPassengerIndex(cipLoungeCatalogFare.getPassengerRph());

                BasePassenger passenger = PassengerUtil.getTravelerPassengerByIndex(travelerPassengerList, cipEmdFareItemInfo.getPassengerIndex());
                if (passenger != null)
                    cipEmdFareItemInfo.setPassengerTypeCode(passenger.getPassengerTypeCode());

                cipEmdFareItemInfo.setSpecificationList(cipLoungeCatalogFare.getSpecificationList());
                // The lounge's own segment rph selects the service inside the LNG offer items, and
                // the passenger rph is turned into a string because the offer lookups compare rphs
                // as text.
                setAlacarteOffer(cipLoungeCatalogFare.getSegmentRph(), cipEmdFareItemInfo, cipLoungeCatalogFare.getPassengerRph().toString(), alacarteOffer.getOfferItemList(), alacarteOffer.getOwner(), alacarteOffer.getOfferId(), CatalogType.LNG.getCatalogType());

                cipFareItemInfoList.add(cipEmdFareItemInfo);
            }
        }
        return cipFareItemInfoList;
    }

    /**
     * Like the overload above, but bundle offer services are appended as extra EMD items after the
     * lounge items. It returns an empty list early only when there are neither lounge fares nor
     * bundle offers. alacarteOffer is still needed whenever lounge fares are present.
     */
    public static ArrayList<EmdFareItemInfo> createEmdInfoForCip(List<CipLoungeCatalogFare> cipLoungeCatalogFareList, List<THYTravelerPassenger> travelerPassengerList, AlacarteOffer alacarteOffer, List<BundleOffer> bundleOffers) {
        ArrayList<EmdFareItemInfo> cipFareItemInfoList = new ArrayList<>();
        if (CollectionUtil.isNullOrEmpty(cipLoungeCatalogFareList) && bundleOffers == null) return cipFareItemInfoList;
        // A null fare list is skipped here, so a call with bundles only still reaches the bundle
        // step below.
        if (cipLoungeCatalogFareList != null) {
            for (CipLoungeCatalogFare cipLoungeCatalogFare : cipLoungeCatalogFareList) {
                EmdFareItemInfo cipEmdFareItemInfo = new EmdFareItemInfo();
                cipEmdFareItemInfo.setPassengerIndex(cipLoungeCatalogFare.getPassengerRph());

                BasePassenger passenger = PassengerUtil.getTravelerPassengerByIndex(travelerPassengerList, cipEmdFareItemInfo.getPassengerIndex());
                if (passenger != null)
                    cipEmdFareItemInfo.setPassengerTypeCode(passenger.getPassengerTypeCode());

                cipEmdFareItemInfo.setSpecificationList(cipLoungeCatalogFare.getSpecificationList());
                setAlacarteOffer(cipLoungeCatalogFare.getSegmentRph(), cipEmdFareItemInfo, cipLoungeCatalogFare.getPassengerRph().toString(), alacarteOffer.getOfferItemList(), alacarteOffer.getOwner(), alacarteOffer.getOfferId(), CatalogType.LNG.getCatalogType());

                cipFareItemInfoList.add(cipEmdFareItemInfo);
            }
        }
        // getEmdFareItemByBundleOffer accepts null and then returns an empty list, so this append
        // is safe even when no bundles were given.
        cipFareItemInfoList.addAll(getEmdFareItemByBundleOffer(bundleOffers, travelerPassengerList));
        return cipFareItemInfoList;
    }

    /**
     * Flattens bundle offers into EMD items, one for every service of every passenger service of
     * every offer item. Offer id and owner come from the bundle, the offer item id from the item,
     * and the remaining fields from the individual service. Null offer lists or passenger service
     * lists are skipped; a null input gives an empty list.
     */
    public static List<EmdFareItemInfo> getEmdFareItemByBundleOffer(List<BundleOffer> bundleOffers, List<THYTravelerPassenger> travelerPassengerList) {
        List<EmdFareItemInfo> emdFareItemInfoList = new ArrayList<>();
        if (bundleOffers != null) {
            for (BundleOffer offer : bundleOffers) {
                if (offer.getOfferItemList() != null) {
                    for (OfferItem offerItem : offer.getOfferItemList()) {
                        if (offerItem.getPassengerServiceList() != null) {
                            for (PassengerService passengerService : offerItem.getPassengerServiceList()) {
                                // Each service becomes its own item, so a passenger with two
                                // services in one offer item produces two EMD entries that share
                                // the same offer item id.
                                for (THYService service : passengerService.getService()) {
                                    EmdFareItemInfo baseEmdFareItemInfo = new EmdFareItemInfo();
                                    baseEmdFareItemInfo.setPassengerIndex(passengerService.getPassengerRph());
                                    BasePassenger passenger = PassengerUtil.getTravelerPassengerByIndex(travelerPassengerList, baseEmdFareItemInfo.getPassengerIndex());
                                    if (passenger != null)
                                        baseEmdFareItemInfo.setPassengerTypeCode(passenger.getPassengerTypeCode());
                                    // The package flags are copied from the offer item so that
                                    // later processing can tell mixed and plain package items
                                    // apart from single services.
                                    baseEmdFareItemInfo.setMixPackageOffer(offerItem.isMixPackageOffer());
                                    baseEmdFareItemInfo.setPackageOffer(offerItem.isPackageOffer());
                                    baseEmdFareItemInfo.setSpecificationList(service.getSpecificationList());
                                    baseEmdFareItemInfo.setSegmentIndexList(service.getSegmentRphList());
                                    baseEmdFareItemInfo.setOfferCategory(service.getCategory());
                                    baseEmdFareItemInfo.setOfferServiceId(service.getServiceId());
                                    baseEmdFareItemInfo.setOfferId(offer.getOfferId());
                                    baseEmdFareItemInfo.setOfferOwner(offer.getOwner());
                                    baseEmdFareItemInfo.setOfferItemId(offerItem.getOfferItemID());
                                    baseEmdFareItemInfo.setSsrType(service.getSsrType());
                                    baseEmdFareItemInfo.setAncillaryItemType(service.getRfisc());
                                    // The base fare comes from the individual service's fare, not
                                    // from the offer item's total fare, so each EMD item carries
                                    // only its own share.
                                    baseEmdFareItemInfo.setBaseFare(service.getFare().getBaseFare());
                                    baseEmdFareItemInfo.setSsrCode(service.getSsrCode());
                                    emdFareItemInfoList.add(baseEmdFareItemInfo);
                                }
                            }
                        }
                    }
                }
            }
        }
        return emdFareItemInfoList;
    }

    /**
     * Lists which sale item types a package offer contains. Only the first bundle offer is
     * examined, and only its PACKAGE catalog items count. A null input gives an empty list.
     */
    public static ArrayList<SaleItemType> getSaleItemListForPackageOffers(List<BundleOffer> bundleOfferList) {
        ArrayList<SaleItemType> saleItemList = new ArrayList<>();
        if (bundleOfferList == null) return saleItemList;
        // bundleOfferList.get(0) requires at least one bundle offer whenever the list is non-null.
        for (OfferItem packageOfferItem : bundleOfferList.get(0).getOfferItemList()) {
            if (packageOfferItem.getCatalogType().equals(CatalogType.PACKAGE.getCatalogType())) {
                // The list is recreated for each matching PACKAGE item, so if several items match,
                // only the types of the last one are returned.
                saleItemList = new ArrayList<>();
                for (PassengerService passengerService : packageOfferItem.getPassengerServiceList()) {
                    for (THYService thyService : passengerService.getService()) {
                        // SsrType.valueOf throws IllegalArgumentException for a code that is not
                        // an SsrType constant. Codes that parse but are not handled below are
                        // ignored. The contains checks keep each type at most once, so three
                        // baggage services still add BAGGAGE once.
                        switch (SsrType.valueOf(thyService.getSsrType())) {
                            case CIP_LOUNGE:
                                SaleItemType saleItemType = SaleItemType.LOUNGE;
                                if (!saleItemList.contains(saleItemType))
                                    saleItemList.add(saleItemType);
                                break;
                            case EXTRA_BAGGAGE:
                                SaleItemType saleItemType2 = SaleItemType.BAGGAGE;
                                if (!saleItemList.contains(saleItemType2))
                                    saleItemList.add(saleItemType2);
                                break;
                            case SPORTS_EQUIPMENT:
                                SaleItemType saleItemType3 = SaleItemType.SPEQ;
                                if (!saleItemList.contains(saleItemType3))
                                    saleItemList.add(saleItemType3);
                                break;
                        }
                    }
                }
            }
        }

        return saleItemList;
    }

    /**
     * Seat-package counterpart of getSaleItemListForPackageOffers. It reads the first bundle
     * offer's SEAT_MIX_PACKAGE or SEAT items and also recognises SEAT services. The same rules
     * apply: the list is reset per matching item and each type appears once.
     */
    public static ArrayList<SaleItemType> getSaleItemListForSeatPackageOffers(List<BundleOffer> bundleOfferList) {
        ArrayList<SaleItemType> saleItemList = new ArrayList<>();
        if (bundleOfferList == null) return saleItemList;
        for (OfferItem packageOfferItem : bundleOfferList.get(0).getOfferItemList()) {
            // A plain SEAT catalog item is treated here like a seat mixed package, so a bundle
            // that holds only seats still yields [SEAT].
            if (packageOfferItem.getCatalogType().equals(CatalogType.SEAT_MIX_PACKAGE.getCatalogType()) || packageOfferItem.getCatalogType().equals(CatalogType.SEAT.getCatalogType())) {
                saleItemList = new ArrayList<>();
                for (PassengerService passengerService : packageOfferItem.getPassengerServiceList()) {
                    for (THYService thyService : passengerService.getService()) {
                        switch (SsrType.valueOf(thyService.getSsrType())) {
                            case CIP_LOUNGE:
                                SaleItemType saleItemType = SaleItemType.LOUNGE;
                                if (!saleItemList.contains(saleItemType))
                                    saleItemList.add(saleItemType);
                                break;
                            case SEAT:
                                SaleItemType saleItemType2 = SaleItemType.SEAT;
                                if (!saleItemList.contains(saleItemType2))
                                    saleItemList.add(saleItemType2);
                                break;
                            case EXTRA_BAGGAGE:
                                SaleItemType saleItemType3 = SaleItemType.BAGGAGE;
                                if (!saleItemList.contains(saleItemType3))
                                    saleItemList.add(saleItemType3);
                                break;
                            case SPORTS_EQUIPMENT:
                                SaleItemType saleItemType4 = SaleItemType.SPEQ;
                                if (!saleItemList.contains(saleItemType4))
                                    saleItemList.add(saleItemType4);
                                break;
                        }
                    }
                }
            }
        }

        return saleItemList;
    }

    /**
     * Builds reservation EMD items, one per passenger service, all sharing the offer item id,
     * offer id and owner the caller supplies. A null or empty list gives an empty result.
     */
    public static List<ReservationEmdFareItemInfo> createEmdInfoForReservation(List<PassengerService> passengerServiceList, String offerItemId, String offerId, String offerOwner) {
        List<ReservationEmdFareItemInfo> result = new ArrayList<>();
        if (passengerServiceList != null && passengerServiceList.size() > 0) {
            for (PassengerService passengerService : passengerServiceList) {
                ReservationEmdFareItemInfo resFareItemInfo = new ReservationEmdFareItemInfo();
                // Only the first service of each passenger service is read, so each passenger
                // service must contain at least one service; any further services are ignored.
                THYService thyService = passengerService.getService().get(0);
                resFareItemInfo.setBaseFare(thyService.getFare().getBaseFare());
                resFareItemInfo.setSpecificationList(thyService.getSpecificationList());
                resFareItemInfo.setPassengerIndex(passengerService.getPassengerRph());
                resFareItemInfo.setSsrType(thyService.getSsrType());
                resFareItemInfo.setAncillaryItemType(thyService.getRfisc());
                resFareItemInfo.setOfferItemId(offerItemId);
                resFareItemInfo.setOfferId(offerId);
                resFareItemInfo.setOfferServiceId(thyService.getServiceId());
                resFareItemInfo.setOfferCategory(thyService.getCategory());
                resFareItemInfo.setOfferOwner(offerOwner);
                result.add(resFareItemInfo);
            }
        }

        return result;
    }

    /**
     * Returns a copy of the list in which every flight-header entry is replaced by a baggage
     * flight header carrying the isGroupItemVisible value as its editable flag. All other entries
     * are kept in the same order. The input list is not changed.
     */
    public static ArrayList<? extends BaseAncillaryViewModel> getEditableBaggageViewModels(ArrayList<BaseAncillaryViewModel> baseAncillaryViewModels, boolean isGroupItemVisible) {
        ArrayList<BaseAncillaryViewModel> editableBaggageViewModels = new ArrayList<>();
        if (CollectionUtil.isNullOrEmpty(baseAncillaryViewModels)) return editableBaggageViewModels;
        for (BaseAncillaryViewModel ancillaryViewModel : baseAncillaryViewModels) {
            // The cast relies on every FLIGHT_HEADER entry being an OrderedFlightHeaderViewModel.
            if (ancillaryViewModel.getAncillaryViewModelType() == AncillaryViewModelType.FLIGHT_HEADER)
                editableBaggageViewModels.add(getBaggageFlightHeaderViewModel((OrderedFlightHeaderViewModel) ancillaryViewModel, isGroupItemVisible));
            else
                editableBaggageViewModels.add(ancillaryViewModel);
        }
        return editableBaggageViewModels;
    }

    /**
     * Fills a BUP EMD item from one selected offer item. Index, segments, SSR type and code, item
     * type and fare are all taken from the first service of the first passenger service, so both
     * lists must be non-empty.
     */
    private static void setPassengerInfoToEmdItem(BupEmdFareItemInfo bupEmdFareItemInfo, OfferItem thyPassengerBupInfo, List<THYTravelerPassenger> travelerPassengerList, AlacarteOffer alacarteOffer, ArrayList<OfferItem> offerItemList) {
        // The passenger rph is converted to text and back to an integer for the index. The segment
        // list of the first service becomes the BUP segment list.
        bupEmdFareItemInfo.setPassengerIndex(TypeConverter.stringToInteger((String.valueOf((thyPassengerBupInfo.getPassengerServiceList().get(0)).getPassengerRph())))).setBupSegmentList(thyPassengerBupInfo.getPassengerServiceList().get(0).getService().get(0).getSegmentRphList());

        BasePassenger passenger = PassengerUtil.getTravelerPassengerByIndex(travelerPassengerList, bupEmdFareItemInfo.getPassengerIndex());
        // The offer item id passed here comes straight from this offer item, so the eight-argument
        // setAlacarteOffer does not search for it. The first segment rph is parsed with
        // Integer.parseInt and throws NumberFormatException if it is not numeric.
        setAlacarteOffer(Integer.parseInt(thyPassengerBupInfo.getPassengerServiceList().get(0).getService().get(0).getSegmentRphList().get(0)), bupEmdFareItemInfo, String.valueOf((thyPassengerBupInfo.getPassengerServiceList().get(0)).getPassengerRph()), offerItemList, alacarteOffer.getOwner(), alacarteOffer.getOfferId(), CatalogType.BUP.toString(), thyPassengerBupInfo.getOfferItemID());
        if (passenger != null)
            bupEmdFareItemInfo.setPassengerTypeCode(passenger.getPassengerTypeCode());

        // These setters run after setAlacarteOffer, so the service's own item type and the item's
        // total base fare replace what the offer lookup wrote. They hold even when that lookup
        // found nothing.
        bupEmdFareItemInfo.setSsrType(thyPassengerBupInfo.getPassengerServiceList().get(0).getService().get(0).getSsrType());
        bupEmdFareItemInfo.setSsrCode(thyPassengerBupInfo.getPassengerServiceList().get(0).getService().get(0).getSsrCode());
        bupEmdFareItemInfo.setAncillaryItemType(thyPassengerBupInfo.getPassengerServiceList().get(0).getService().get(0).getRfisc());
        bupEmdFareItemInfo.setBaseFare(thyPassengerBupInfo.getTotalFare().getBaseFare());
    }

    /**
     * The string passenger rph becomes the item's integer index, and the selection's segment rphs
     * become its baggage segment list. The passenger type code is copied only when the traveler is
     * found.
     */
    private static void setPassengerInfoToEmdItem(BaggageEmdFareItemInfo baggageEmdFareItemInfo, THYPassengerExtraBaggageInfo baggageInfo, List<THYTravelerPassenger> travelerPassengerList) {
        baggageEmdFareItemInfo.setPassengerIndex(TypeConverter.stringToInteger(baggageInfo.getPassengerRph()))
                .setBaggageSegmentList(baggageInfo.getSegmentRphList());

        BasePassenger passenger = PassengerUtil.getTravelerPassengerByIndex(travelerPassengerList, baggageEmdFareItemInfo.getPassengerIndex());
        if (passenger != null)
            baggageEmdFareItemInfo.setPassengerTypeCode(passenger.getPassengerTypeCode());
    }

    /**
     * Same passenger lookup for sports equipment items. Speq items get no segment list here;
     * setSpeqAlacarteOffer fills it later.
     */
    private static void setPassengerInfoToEmdItem(EmdFareItemInfo speqEmdFareItemInfo, THYPassengerSpeqInfo thyPassengerSpeqInfo, List<THYTravelerPassenger> travelerPassengerList) {
        speqEmdFareItemInfo.setPassengerIndex(TypeConverter.stringToInteger(thyPassengerSpeqInfo.getPassengerRph()));

        BasePassenger passenger = PassengerUtil.getTravelerPassengerByIndex(travelerPassengerList, speqEmdFareItemInfo.getPassengerIndex());
        if (passenger != null)
            speqEmdFareItemInfo.setPassengerTypeCode(passenger.getPassengerTypeCode());
    }

    /**
     * Copies baggage details into the EMD item, then attaches offer data. A selection without a
     * baggage object leaves the item untouched and skips the offer lookup.
     */
    private static void setBaggageInfoToFareItemByPassenger(BaggageEmdFareItemInfo baggageFareItemInfo, THYPassengerExtraBaggageInfo baggageInfo, AlacarteOffer alacarteOffer, String passengerRph, ArrayList<String> segmentRPhList, boolean isOverWeight) {
        THYExtraBaggage baggage = baggageInfo.getBaggage();
        if (baggage == null) {
            return;
        }
        // XBAG is the default lookup catalog. It changes to OBAG only when the overweight path is
        // requested and an overweight item exists.
        String catalogType = CatalogType.XBAG.getCatalogType();
        if (isOverWeight && baggage.getOverWeightItem() != null) {
            catalogType = CatalogType.OBAG.getCatalogType();
            if (baggage.getOverWeightItem().getOfferItem() != null) {
                // Overweight specifications are read from the first service of the first passenger
                // service of the overweight offer item. When that offer item is absent, the EMD
                // item keeps no specifications.
                baggageFareItemInfo.setSpecificationList(baggage.getOverWeightItem().getOfferItem().getPassengerServiceList().get(0).getService().get(0).getSpecificationList());
            }
        } else {
            // The standard path records quantity, baggage type, requested base fare and
            // specifications. The requested price must be set, because its base fare is read
            // directly.
            baggageFareItemInfo.setRequestedQuantity(baggage.getRequestedExtraBaggageQuantity())
                    .setAncillaryItemType(baggage.getType())
                    .setBaseFare(baggage.getRequestedExtraBaggagePrice().getBaseFare()
                    ).setSpecificationList(baggage.getSpecificationList());
        }

        // setAlacarteOffer runs last and writes the ancillary item type and base fare again from
        // the offer lookup. Those values replace the ones set above, and become null when no offer
        // item matches. The first segment rph is parsed as the lookup segment.
        if (alacarteOffer != null) {
            setAlacarteOffer(Integer.parseInt(segmentRPhList.get(0)), baggageFareItemInfo, passengerRph, alacarteOffer.getOfferItemList(), alacarteOffer.getOwner(), alacarteOffer.getOfferId(), catalogType);
        }
    }


    /**
     * Adds the equipment's specifications to the EMD item and then attaches the matching SPEQ
     * offer. alacarteOffer is dereferenced without a check, so it must be non-null. The first
     * segment rph must parse as an integer.
     */
    private static void setSpeqInfoToFareItemByPassenger(EmdFareItemInfo emdFareItemInfo
            , THYPassengerSpeqInfo thyPassengerSpeqInfo, AlacarteOffer alacarteOffer, String passengerRph, List<String> segmentRphList) {
        // A selection without equipment leaves the item with passenger data only.
        THYSpeq thySpeq = thyPassengerSpeqInfo.getSpeq();
        if (thySpeq == null) {
            return;
        }
        emdFareItemInfo.setSpecificationList(thySpeq.getSpecificationList());
        setSpeqAlacarteOffer(Integer.parseInt(segmentRphList.get(0)),
                emdFareItemInfo,
                passengerRph,
                alacarteOffer.getOfferItemList(),
                alacarteOffer.getOwner(),
                alacarteOffer.getOfferId(),
                thySpeq);

    }

    /**
     * Builds the insurance EMD item from the query response. The fare is made from the insurance
     * currency and its total price as a double, with an empty second field. It returns null when
     * the response or its insurance details are missing, so callers must handle null.
     */
    public static BaseEmdFareItemInfo createEmdInfoForInsurance(THYQueryAncillary thyQueryAncillary) {
        if (thyQueryAncillary != null && thyQueryAncillary.getxCoverInsuranceDetailInfo() != null) {

            return new BaseEmdFareItemInfo()
                    .setSsrType(SsrType.INSURANCE.name())
                    .setBaseFare(new THYFare(thyQueryAncillary.getxCoverInsuranceDetailInfo().getCurrency(), "",
                            thyQueryAncillary.getxCoverInsuranceDetailInfo().getTotalPrice().doubleValue()));
        }
        return null;
    }

    /**
     * Prepares check-in seat EMD items: it keeps only paid seats that belong to a listed passenger
     * and fills their offer data in place. The returned list holds the same item objects that were
     * passed in. An empty input or a null offer returns an empty list.
     */
    public static List<CheckInSeatEmdFareItemInfo> createEmdInfoForCheckInSeats(List<CheckInSeatEmdFareItemInfo> checkInSeatEmdFareItemInfo,
                                                                                AlacarteOffer alacarteOffer,
                                                                                List<THYPassenger> thyPassengerList, boolean isAgency, boolean isCheckInFlow) {

        ArrayList<CheckInSeatEmdFareItemInfo> list = new ArrayList<>();

        if (CollectionUtil.isNullOrEmpty(checkInSeatEmdFareItemInfo))
            return list;

        if (alacarteOffer == null)
            return list;

        for (CheckInSeatEmdFareItemInfo seatItemInfo : checkInSeatEmdFareItemInfo) {

            // Free seats, where PriceUtil.hasAmount is false, are left out entirely.
            if (PriceUtil.hasAmount(seatItemInfo.getBaseFare())) {

                for (THYPassenger thyPassenger : thyPassengerList) {

                    // Passengers are matched on reservation index. An item is added once for each
                    // passenger whose index equals the item's passenger reservation index.
                    if (thyPassenger.getReservationIndex() != null && thyPassenger.getReservationIndex().equals(seatItemInfo.getPassengerReservationIndex())) {

                        // Non-agency bookings use the item's own segment and booking index when
                        // there are no reservation segment indexes or when this is not the
                        // check-in flow. For example, with isAgency false, isCheckInFlow true and
                        // reservation indexes ["3"], the else branch runs and uses 3 for both.
                        if (!isAgency && (seatItemInfo.getSegmentReservationIndexList().isEmpty() || !isCheckInFlow)) {
                            setAlacarteOfferForCheckinSeat(seatItemInfo.getSegmentIndex(),
                                    seatItemInfo.getBookingIndex(),
                                    seatItemInfo, String.valueOf(thyPassenger.getReservationIndex()),
                                    alacarteOffer.getOfferItemList(), alacarteOffer.getOwner(), alacarteOffer.getOfferId(), CatalogType.SEAT.toString());
                        } else {
                            // The first reservation segment index is used as both the segment
                            // index and the booking index, so the fare lookup and the offer
                            // lookups target the same segment.
                            setAlacarteOfferForCheckinSeat(Integer.parseInt(seatItemInfo.getSegmentReservationIndexList().get(0)),
                                    Integer.parseInt(seatItemInfo.getSegmentReservationIndexList().get(0)),
                                    seatItemInfo, String.valueOf(thyPassenger.getReservationIndex()),
                                    alacarteOffer.getOfferItemList(), alacarteOffer.getOwner(), alacarteOffer.getOfferId(), CatalogType.SEAT.toString());
                        }

                        list.add(seatItemInfo);
                    }
                }
            }
        }

        return list;
    }

    /**
     * Builds seat EMD items for each flight option. Options already covered by the selected seat
     * package are skipped, so those seats are not charged twice. A null or empty option list gives
     * an empty result.
     */
    public static ArrayList<SeatEmdFareItemInfo> createEmdInfoForSeat(List<THYOriginDestinationOption> options,
                                                                      AlacarteOffer alacarteOffer,
                                                                      OfferItem selectedSeatPackageOffer) {
        ArrayList<SeatEmdFareItemInfo> list = new ArrayList<>();

        if (CollectionUtil.isNullOrEmpty(options))
            return list;

        for (THYOriginDestinationOption option : options) {
            if (!SeatUtil.seatOfferIncludesSelectedOption(option, selectedSeatPackageOffer)) {
                // Every passenger in the option is priced against the option's first segment
                // index.
                list.addAll(
                        createEmdInfoForSeatByPassenger(option.getAirTravellerList(),
                                FlightUtil.getSegmentIndexForFirstSegment(option),
                                alacarteOffer)
                );
            }
        }

        return list;
    }

    /**
     * Builds one BUP EMD item for each selected offer item. thyPassengerBupInfo must be non-null,
     * and an empty selection gives an empty list.
     */
    public static ArrayList<BupEmdFareItemInfo> createEmdInfoForBup(List<THYTravelerPassenger> thyTravelerPassengers,
                                                                    THYPassengerBupInfo thyPassengerBupInfo,
                                                                    AlacarteOffer alacarteOffer) {

        ArrayList<BupEmdFareItemInfo> list = new ArrayList<>();

        if (CollectionUtil.isNullOrEmpty(thyPassengerBupInfo.getSelectedOfferItem())) {
            return list;
        }

        for (OfferItem offerItem : thyPassengerBupInfo.getSelectedOfferItem()) {
            BupEmdFareItemInfo emdFareItemInfo = new BupEmdFareItemInfo();

            // The whole selected list is passed as the offer items to search, so segment-based
            // lookups only see BUP items the user actually picked.
            setPassengerInfoToEmdItem(emdFareItemInfo,
                    offerItem,
                    thyTravelerPassengers,
                    alacarteOffer, thyPassengerBupInfo.getSelectedOfferItem());

            list.add(emdFareItemInfo);
        }

        return list;
    }

    /**
     * Builds one EMD item for each sports equipment selection: passenger data first, then
     * specifications and SPEQ offer data. A null or empty selection list gives an empty result.
     */
    public static ArrayList<EmdFareItemInfo> createEmdInfoForSpeq(List<THYPassengerSpeqInfo> speqList, List<THYTravelerPassenger> thyPassengerList,
                                                                  AlacarteOffer alacarteOffer) {

        ArrayList<EmdFareItemInfo> list = new ArrayList<>();

        if (CollectionUtil.isNullOrEmpty(speqList))
            return list;

        for (THYPassengerSpeqInfo thyPassengerSpeqInfo : speqList) {

            EmdFareItemInfo emdFareItemInfo = new EmdFareItemInfo();

            setPassengerInfoToEmdItem(emdFareItemInfo, thyPassengerSpeqInfo,
                    thyPassengerList);

            // The selection's own passenger rph and segment list drive the offer lookup, and its
            // first segment is used.
            setSpeqInfoToFareItemByPassenger(emdFareItemInfo, thyPassengerSpeqInfo, alacarteOffer, thyPassengerSpeqInfo.getPassengerRph(),
                    thyPassengerSpeqInfo.getSegmentRphList());

            list.add(emdFareItemInfo);
        }

        return list;
    }

    /**
     * Builds one seat EMD item for each traveler in one option who holds a paid seat. The segment
     * index is shared by all of them.
     */
    private static ArrayList<SeatEmdFareItemInfo> createEmdInfoForSeatByPassenger(ArrayList<THYTravelerPassenger> thyTravelerPassengers,
                                                                                  Integer segmentIndex, AlacarteOffer alacarteOffer) {

        ArrayList<SeatEmdFareItemInfo> list = new ArrayList<>();

        if (CollectionUtil.isNullOrEmpty(thyTravelerPassengers))
            return list;

        for (THYTravelerPassenger thyTravelerPassenger : thyTravelerPassengers) {
            THYPassengerIdentifier thyPassengerIdentifier = thyTravelerPassenger.getIdentifier();

            // A traveler qualifies only with an identifier, a cabin element, a seat, a seat fare
            // with an amount, and no extra seat. Travelers with an extra seat are left out of this
            // list.
            if (thyPassengerIdentifier != null
                    && thyPassengerIdentifier.getCabinElement() != null
                    && thyPassengerIdentifier.getCabinElement().getSeat() != null
                    && PriceUtil.hasAmount(thyPassengerIdentifier.getSeatFare())
                    && !thyTravelerPassenger.isHasExtraSeat() && PriceUtil.hasAmount(thyPassengerIdentifier.getSeatFare())) {

                SeatEmdFareItemInfo seatEmdFareItemInfo = new SeatEmdFareItemInfo();

                // The index comes from getIndex while the offer lookup below uses getRph. The seat
                // extension is used as the ancillary item type until the offer lookup replaces it.
                seatEmdFareItemInfo.setBaseFare(thyPassengerIdentifier.getSeatFare())
                        .setPassengerIndex(thyTravelerPassenger.getIndex())
                        .setSegmentIndex(segmentIndex)
                        .setAncillaryItemType(thyPassengerIdentifier.getCabinElement().getSeat().getExtension());

                // Without an offer the item keeps the seat fare and extension set above. With an
                // offer, setAlacarteOffer replaces both with the offer's item type and base fare.
                if (alacarteOffer != null) {
                    setAlacarteOffer(segmentIndex,
                            seatEmdFareItemInfo,
                            thyTravelerPassenger.getRph(),
                            alacarteOffer.getOfferItemList(),
                            alacarteOffer.getOwner(),
                            alacarteOffer.getOfferId(), CatalogType.SEAT.toString());
                }

                list.add(seatEmdFareItemInfo);
            }
        }

        return list;
    }

    /**
     * Variant that takes the offer item id from the caller instead of searching for it. The other
     * fields are found by matching passenger rph and segment index within the given catalog type;
     * any of them may come back null when nothing matches.
     */
    private static void setAlacarteOffer(int segmentIndex, BaseEmdFareItemInfo emdFareItemInfo,
                                         String rph, List<OfferItem> offerItemList, String owner,
                                         String offerId, String categoryType, String offerItemID) {

        emdFareItemInfo.setOfferOwner(owner);
        emdFareItemInfo.setOfferId(offerId);
        emdFareItemInfo.setOfferItemId(offerItemID);
        emdFareItemInfo.setOfferServiceId(getServiceIdBySegment(segmentIndex, rph, offerItemList, categoryType));
        emdFareItemInfo.setOfferCategory(getServiceCategoryBySegment(segmentIndex, rph, offerItemList, categoryType));
        emdFareItemInfo.setSegmentIndexList(getSegmentListBySegmentIndex(segmentIndex, rph, offerItemList, categoryType));
        emdFareItemInfo.setAncillaryItemType(getAncillaryItemTypeByOffer(rph, offerItemList, categoryType));
        // The base fare is the total base fare of the matched offer item, which replaces any fare
        // the caller set earlier.
        emdFareItemInfo.setBaseFare(getBaseFareOfOffer(segmentIndex, rph, offerItemList, categoryType));
    }

    /**
     * Fills all offer fields of an EMD item from the first offer item whose catalog type matches
     * and whose passenger service for rph lists segmentIndex. Each field comes from a separate
     * search. Every field except owner and offer id can be null when nothing matches.
     */
    public static void setAlacarteOffer(int segmentIndex, BaseEmdFareItemInfo emdFareItemInfo, String rph, List<OfferItem> offerItemList, String owner, String offerId, String categoryType) {
        emdFareItemInfo.setOfferOwner(owner);
        emdFareItemInfo.setOfferId(offerId);
        // For example, with rph "1", segment 2 and catalog "SEAT", an item whose passenger 1
        // service lists segments ["2"] supplies the id, service, category, segments and fare. The
        // item type comes from the first SEAT item that has passenger 1.
        emdFareItemInfo.setOfferItemId(getOfferItemId(segmentIndex, rph, offerItemList, categoryType));
        emdFareItemInfo.setOfferServiceId(getServiceIdBySegment(segmentIndex, rph, offerItemList, categoryType));
        emdFareItemInfo.setOfferCategory(getServiceCategoryBySegment(segmentIndex, rph, offerItemList, categoryType));
        emdFareItemInfo.setSegmentIndexList(getSegmentListBySegmentIndex(segmentIndex, rph, offerItemList, categoryType));
        emdFareItemInfo.setAncillaryItemType(getAncillaryItemTypeByOffer(rph, offerItemList, categoryType));
        emdFareItemInfo.setBaseFare(getBaseFareOfOffer(segmentIndex, rph, offerItemList, categoryType));
    }

    /**
     * Sports equipment needs an extra match on specifications, because one passenger and segment
     * may have several SPEQ items for different equipment. The chosen item is then the only
     * candidate for the generic lookups.
     */
    private static void setSpeqAlacarteOffer(int segmentIndex, BaseEmdFareItemInfo emdFareItemInfo, String rph, List<OfferItem> offerItemList, String owner, String offerId, THYSpeq speq) {
        String speqCategory = CatalogType.SPEQ.getCatalogType();
        // Lookups below only consider the offer item matching this equipment
        List<OfferItem> speqOfferItems = new ArrayList<>();
        // getSpeqOfferItem returns null when nothing matches, and the next lines call methods on
        // the result, so a matching SPEQ item must exist.
        OfferItem offerItem = getSpeqOfferItem(segmentIndex, rph, offerItemList, speqCategory, speq);
        speqOfferItems.add(offerItem);
        emdFareItemInfo.setOfferOwner(owner);
        emdFareItemInfo.setOfferId(offerId);
        emdFareItemInfo.setOfferItemId(offerItem.getOfferItemID());
        emdFareItemInfo.setOfferServiceId(getServiceIdBySegment(segmentIndex, rph, speqOfferItems, speqCategory));
        emdFareItemInfo.setOfferCategory(getServiceCategoryBySegment(segmentIndex, rph, speqOfferItems, speqCategory));
        emdFareItemInfo.setSegmentIndexList(getSegmentListBySegmentIndex(segmentIndex, rph, speqOfferItems, speqCategory));
        emdFareItemInfo.setAncillaryItemType(getAncillaryItemTypeByOffer(rph, speqOfferItems, speqCategory));
        emdFareItemInfo.setBaseFare(getBaseFareOfOffer(segmentIndex, rph, speqOfferItems, speqCategory));
        // The SSR type is fixed here because the SPEQ offer items do not supply it through these
        // lookups.
        emdFareItemInfo.setSsrType(SsrType.SPORTS_EQUIPMENT.name());

    }

    /**
     * Fills a PETC/AVIH EMD item. SSR type, SSR code and ancillary item type come from the caller,
     * while the id, service, category, segments and fare come from the offer lookups for the given
     * catalog type.
     */
    public static void setPetcAvihAlacarteOffer(int segmentIndex, PetcAvihEmdFareItemInfo emdFareItemInfo, String
            rph, List<OfferItem> offerItemList, String owner, String offerId, String ssrType, String categoryType, String ancillaryType, String ssrCode) {
        emdFareItemInfo.setOfferOwner(owner);
        emdFareItemInfo.setOfferId(offerId);
        emdFareItemInfo.setOfferItemId(getOfferItemId(segmentIndex, rph, offerItemList, categoryType));
        emdFareItemInfo.setOfferServiceId(getServiceIdBySegment(segmentIndex, rph, offerItemList, categoryType));
        emdFareItemInfo.setOfferCategory(getServiceCategoryBySegment(segmentIndex, rph, offerItemList, categoryType));
        emdFareItemInfo.setSegmentIndexList(getSegmentListBySegmentIndex(segmentIndex, rph, offerItemList, categoryType));
        emdFareItemInfo.setSsrType(ssrType);
        emdFareItemInfo.setSsrCode(ssrCode);
        emdFareItemInfo.setAncillaryItemType(ancillaryType);
        emdFareItemInfo.setBaseFare(getBaseFareOfOffer(segmentIndex, rph, offerItemList, categoryType));
    }

    // Offer lookups use the booking index; only the base fare is looked up by the segment index
    public static void setAlacarteOfferForCheckinSeat(int segmentIndex,
                                                      int bookingIndex,
                                                      BaseEmdFareItemInfo emdFareItemInfo,
                                                      String rph, List<OfferItem> offerItemList, String owner, String offerId, String categoryType) {
        emdFareItemInfo.setOfferOwner(owner);
        emdFareItemInfo.setOfferId(offerId);
        emdFareItemInfo.setOfferItemId(getOfferItemId(bookingIndex, rph, offerItemList, categoryType));
        emdFareItemInfo.setOfferServiceId(getServiceIdBySegment(bookingIndex, rph, offerItemList, categoryType));
        emdFareItemInfo.setOfferCategory(getServiceCategoryBySegment(bookingIndex, rph, offerItemList, categoryType));
        emdFareItemInfo.setSegmentIndexList(getSegmentListBySegmentIndex(bookingIndex, rph, offerItemList, categoryType));
        emdFareItemInfo.setAncillaryItemType(getAncillaryItemTypeByOffer(rph, offerItemList, categoryType));
        emdFareItemInfo.setBaseFare(getBaseFareOfOffer(segmentIndex, rph, offerItemList, categoryType));
    }

    /**
     * Returns the id of the first offer item, in list order, with the given catalog type whose
     * service for passenger rph lists segmentRph. It returns null on a null segment, an empty rph,
     * empty offers or no match. Segment rphs are compared as text, so 2 matches "2" but not "02".
     */
    private static String getOfferItemId(Integer segmentRph, String rph, List<OfferItem> offerItems, String
            categoryType) {
        if (segmentRph == null || TextUtils.isEmpty(rph) || CollectionUtil.isNullOrEmpty(offerItems)) {
            return null;
        }

        // Items with a different catalog type or no passenger services are skipped, and so are
        // passengers with no services.
        for (OfferItem offerItem : offerItems) {
            if (TextUtils.equals(categoryType, offerItem.getCatalogType()) && offerItem.getPassengerServiceList() != null) {
                for (PassengerService passengerService : offerItem.getPassengerServiceList()) {
                    if (TextUtils.equals(String.valueOf(passengerService.getPassengerRph()), rph) && !CollectionUtil.isNullOrEmpty(passengerService.getService())) {
                        for (THYService thyService : passengerService.getService()) {
                            if (!CollectionUtil.isNullOrEmpty(thyService.getSegmentRphList())) {
                                for (String segmentRphItem : thyService.getSegmentRphList()) {
                                    if (segmentRphItem.equals(String.valueOf(segmentRph))) {
                                        return offerItem.getOfferItemID();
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
     * Like getOfferItemId but returns the whole item, and also requires isSpeqOfferItem to match
     * the requested equipment, so two SPEQ items for the same passenger and segment can be told
     * apart.
     */
    private static OfferItem getSpeqOfferItem(Integer segmentRph, String rph, List<OfferItem> offerItems, String categoryType, THYSpeq speq) {
        if (segmentRph == null || TextUtils.isEmpty(rph) || CollectionUtil.isNullOrEmpty(offerItems)) {
            return null;
        }
        for (OfferItem offerItem : offerItems) {
            if (TextUtils.equals(categoryType, offerItem.getCatalogType()) && offerItem.getPassengerServiceList() != null) {
                for (PassengerService passengerService : offerItem.getPassengerServiceList()) {
                    if (TextUtils.equals(String.valueOf(passengerService.getPassengerRph()), rph) && !CollectionUtil.isNullOrEmpty(passengerService.getService())) {
                        for (THYService thyService : passengerService.getService()) {
                            if (!CollectionUtil.isNullOrEmpty(thyService.getSegmentRphList())) {
                                for (String segmentRphItem : thyService.getSegmentRphList()) {
                                    // A segment match alone is not enough; the specification check
                                    // must also pass for the same service.
                                    if (segmentRphItem.equals(String.valueOf(segmentRph))
                                            && isSpeqOfferItem(thyService, speq)) {
                                        return offerItem;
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

    // Matches the service and the equipment by the value of their third specification
    private static Boolean isSpeqOfferItem(THYService thyService, THYSpeq speq) {
        // Reading index 2 needs at least three specifications in both lists, and List.get throws
        // IndexOutOfBoundsException when there are fewer. The equipment's list is not
        // null-checked.
        return thyService.getSpecificationList() != null
                && thyService.getSpecificationList().get(2) != null
                && thyService.getSpecificationList().get(2).getValue()
                .equals(speq.getSpecificationList().get(2).getValue());
    }

    /**
     * Uses the same search as getOfferItemId but returns the matched item's total base fare. That
     * total covers every passenger and segment in the item, not just the service found.
     */
    private static THYFare getBaseFareOfOffer(Integer segmentRph, String rph, List<OfferItem> offerItems, String
            categoryType) {
        if (segmentRph == null || TextUtils.isEmpty(rph) || CollectionUtil.isNullOrEmpty(offerItems)) {
            return null;
        }

        for (OfferItem offerItem : offerItems) {
            if (TextUtils.equals(categoryType, offerItem.getCatalogType()) && offerItem.getPassengerServiceList() != null) {
                for (PassengerService passengerService : offerItem.getPassengerServiceList()) {
                    if (TextUtils.equals(String.valueOf(passengerService.getPassengerRph()), rph) && !CollectionUtil.isNullOrEmpty(passengerService.getService())) {
                        for (THYService thyService : passengerService.getService()) {
                            if (!CollectionUtil.isNullOrEmpty(thyService.getSegmentRphList())) {
                                for (String segmentRphItem : thyService.getSegmentRphList()) {
                                    if (segmentRphItem.equals(String.valueOf(segmentRph))) {
                                        // The item must have a total fare once a match is found,
                                        // because its base fare is read without a check.
                                        return offerItem.getTotalFare().getBaseFare();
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
     * Adds the items of every bundle offer to offerItemList in place and returns that same list.
     * It returns null only when both inputs are empty.
     */
    public static List<OfferItem> getTotalOfferItem(List<OfferItem> offerItemList, List<BundleOffer> bundleOfferItemList) {
        if ((offerItemList == null || offerItemList.isEmpty()) && CollectionUtil.isNullOrEmpty(bundleOfferItemList))
            return null;

        if (bundleOfferItemList != null) {
            for (BundleOffer bundleOffer : bundleOfferItemList) {
                // offerItemList is changed in place, so callers that reuse it will see the bundle
                // items too.
                offerItemList.addAll(bundleOffer.getOfferItemList());
            }
        }

        return offerItemList;
    }

    /**
     * Groups offer item total fares by catalog type and adds them up. It returns null for a null
     * or empty input. Catalog types that are not listed below are ignored.
     */
    public static HashMap<String, TotalFare> getAncillaryOfferFare(List<OfferItem> offerItemList) {
        if (CollectionUtil.isNullOrEmpty(offerItemList)) return null;

        HashMap<String, TotalFare> thyAncillaryOfferHashMap = new HashMap<>();

        for (OfferItem offerItem : offerItemList) {
            // Item types are compared through toString while map keys use getCatalogType, so both
            // forms must give the same text for the sums to land under the expected key.
            if (offerItem.getCatalogType().equals(CatalogType.XBAG.toString())) {
                sumOfAncillaryFare(offerItem.getTotalFare(), thyAncillaryOfferHashMap, CatalogType.XBAG.getCatalogType());

            } else if (offerItem.getCatalogType().equals(CatalogType.SPEQ.toString())) {
                sumOfAncillaryFare(offerItem.getTotalFare(), thyAncillaryOfferHashMap, CatalogType.SPEQ.getCatalogType());

            } else if (offerItem.getCatalogType().equals(CatalogType.SEAT.toString())) {
                sumOfAncillaryFare(offerItem.getTotalFare(), thyAncillaryOfferHashMap, CatalogType.SEAT.getCatalogType());

            } else if (offerItem.getCatalogType().equals(CatalogType.SEAT_MIX_PACKAGE.toString())) {
                sumOfAncillaryFare(offerItem.getTotalFare(), thyAncillaryOfferHashMap, CatalogType.SEAT_MIX_PACKAGE.getCatalogType());

            } else if (offerItem.getCatalogType().equals(CatalogType.LNG.toString())) {
                sumOfAncillaryFare(offerItem.getTotalFare(), thyAncillaryOfferHashMap, CatalogType.LNG.getCatalogType());

            } else if (offerItem.getCatalogType().equals(CatalogType.PETC.toString())) {
                // PETC and AVIH are added under one PETC_AVIH key. For example, a PETC item of 40
                // and an AVIH item of 60 give a single PETC_AVIH total of 100.
                sumOfAncillaryFare(offerItem.getTotalFare(), thyAncillaryOfferHashMap, CatalogType.PETC_AVIH.getCatalogType());

            } else if (offerItem.getCatalogType().equals(CatalogType.AVIH.toString())) {
                sumOfAncillaryFare(offerItem.getTotalFare(), thyAncillaryOfferHashMap, CatalogType.PETC_AVIH.getCatalogType());

            } else if (offerItem.getCatalogType().equals(CatalogType.PACKAGE.toString())) {
                sumOfAncillaryFare(offerItem.getTotalFare(), thyAncillaryOfferHashMap, CatalogType.PACKAGE.getCatalogType());

            }
        }

        return thyAncillaryOfferHashMap;
    }
    /**
     * It keeps sum of all fares for ancillaries
     *
     * @param totalFare                 offer item's total fare
     * @param thyAncillaryOfferHashMap  keeps total fares of ancillaries by catalog type
     * @param catalogType               it is current ancillary catalog type
     */

    public static void sumOfAncillaryFare( TotalFare totalFare, HashMap<String, TotalFare> thyAncillaryOfferHashMap, String catalogType) {
        TotalFare totalPrice;

        // The first fare for a catalog type starts from an empty TotalFare, so the first addition
        // pairs the incoming fare with the empty entry's fields.
        if (!thyAncillaryOfferHashMap.containsKey(catalogType)) {
            thyAncillaryOfferHashMap.put(catalogType, new TotalFare());
        }

        totalPrice = thyAncillaryOfferHashMap.get(catalogType);

        if (totalPrice != null) {
            // Base, tax, non-tax base and mile fares are each added separately with
            // PriceUtil.sumPrices, so all four totals stay in step.
            totalPrice.setBaseFare(PriceUtil.sumPrices(Arrays.asList(totalPrice.getBaseFare(), totalFare.getBaseFare())));
            totalPrice.setTaxFare(PriceUtil.sumPrices(Arrays.asList(totalPrice.getTaxFare(), totalFare.getTaxFare())));
            totalPrice.setNonTaxBaseFare(PriceUtil.sumPrices(Arrays.asList(totalPrice.getNonTaxBaseFare(), totalFare.getNonTaxBaseFare())));
            totalPrice.setBaseFareMile(PriceUtil.sumPrices(Arrays.asList(totalPrice.getBaseFareMile(), totalFare.getBaseFareMile())));

            // The entry was already changed in place; putting it back again changes nothing for a
            // HashMap.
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

        // offerItemList must be non-null. Each SEAT item must have a total fare, because its base
        // fare is read directly.
        for (OfferItem offerItem : offerItemList) {
            if (offerItem.getCatalogType().equals(CatalogType.SEAT.toString())) {
                baseFareList.add(offerItem.getTotalFare().getBaseFare());
            }
        }

        // The result is whatever PriceUtil.sumPrices gives for the collected list, including the
        // case where no SEAT item was found.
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
                // Mile counterpart of sumOfBaseSeatFare: it gathers base fare miles from SEAT
                // items only.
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
            // Both standard extra baggage (XBAG) and overweight (OBAG) items count toward the
            // baggage money total.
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
            // Only XBAG items are counted for miles; OBAG items are not included in this mile
            // total.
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
        // Returns the first item, across the offers in list order, whose offer type is BUNDLE and
        // whose catalog type is PACKAGE, or null. The list and each offer's item list must be
        // non-null.
        for (BundleOffer offer : bundleOfferList) {
            List<OfferItem> offerItems = offer.getOfferItemList();

            for (OfferItem offerItem : offerItems) {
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
                // An item matches if its catalog type is SEAT_MIX_PACKAGE regardless of offer
                // type, or if it is a SEAT item offered as BUNDLE or CAMPAIGN. A SEAT item offered
                // à la carte never matches.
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
            // Only SPEQ items are counted, and each must carry a total fare.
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
                // Only LNG items are counted as lounge fares.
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

        // Wraps the single catalog type in a one-element list and uses the list overload.
        return sumOfBaseFareByAlacarteAndBundle(alacarteOffer, bundleOfferList, Collections.singletonList(catalogType));
    }


    /**
     * Adds up the total base fares of items whose catalog type is in catalogTypes, first from the
     * à-la-carte offer and then from every bundle offer. A missing à-la-carte offer or bundle list
     * is skipped.
     */
    public static THYFare sumOfBaseFareByAlacarteAndBundle(AlacarteOffer alacarteOffer,
                                                           List<BundleOffer> bundleOfferList, List<CatalogType> catalogTypes) {
        List<THYFare> baseFareList = new ArrayList<>();
        THYFare fare = null;

        if (alacarteOffer != null && alacarteOffer.getOfferItemList() != null) {
            for (OfferItem offerItem : alacarteOffer.getOfferItemList()) {
                // CatalogType.valueOf throws IllegalArgumentException for any catalog type string
                // that is not an enum constant name, so every item in these offers must carry a
                // known type.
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

    /**
     * Single-catalog form of the lookup below.
     */
    public static OfferItem getOfferItem(String segmentRph, String passengerRph, List<OfferItem> offerItems, String catalogType) {
        return getOfferItem(segmentRph, passengerRph, offerItems, Collections.singletonList(catalogType));
    }

    /**
     * Returns the first offer item, in list order, whose catalog type is in catalogTypes and whose
     * service for passengerRph lists segmentRph. It returns null when an input is missing or
     * nothing matches. The segment rph is compared as text, unchanged.
     */
    public static OfferItem getOfferItem(String segmentRph, String passengerRph, List<OfferItem> offerItems, List<String> catalogTypes) {
        if (segmentRph != null && !TextUtils.isEmpty(passengerRph) && !CollectionUtil.isNullOrEmpty(offerItems)
                && !CollectionUtil.isNullOrEmpty(catalogTypes)) {
            for (OfferItem offerItem : offerItems) {
                if (catalogTypes.contains(offerItem.getCatalogType())
                        && offerItem.getPassengerServiceList() != null) {
                    for (PassengerService passengerService : offerItem.getPassengerServiceList()) {
                        if (TextUtils.equals(String.valueOf(passengerService.getPassengerRph()), passengerRph)
                                && !CollectionUtil.isNullOrEmpty(passengerService.getService())) {
                            for (THYService service : passengerService.getService()) {
                                if (!CollectionUtil.isNullOrEmpty(service.getSegmentRphList())) {
                                    for (String offerItemSegmentRph : service.getSegmentRphList()) {
                                        // For example, segmentRph "3" and passengerRph "2" match
                                        // an item whose passenger 2 service has segments
                                        // ["1","3"].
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
     * Same search as getOfferItemId, but it returns the matching service, so callers can read
     * service-level fields rather than item-level ones.
     */
    private static THYService getService(Integer segmentRph, String passengerRph, List<OfferItem> offerItems, String catalogType) {
        if (segmentRph != null && !TextUtils.isEmpty(passengerRph) && !CollectionUtil.isNullOrEmpty(offerItems)) {
            for (OfferItem offerItem : offerItems) {
                if (TextUtils.equals(catalogType, offerItem.getCatalogType())
                        && offerItem.getPassengerServiceList() != null) {
                    for (PassengerService passengerService : offerItem.getPassengerServiceList()) {
                        if (TextUtils.equals(String.valueOf(passengerService.getPassengerRph()), passengerRph)
                                && !CollectionUtil.isNullOrEmpty(passengerService.getService())) {
                            for (THYService service : passengerService.getService()) {
                                if (!CollectionUtil.isNullOrEmpty(service.getSegmentRphList())) {
                                    for (String offerItemSegmentRph : service.getSegmentRphList()) {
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

    /**
     * Returns the service id of the matching service, or null when there is no match.
     */
    private static String getServiceIdBySegment(Integer segmentRph, String passengerRph, List<OfferItem> offerItems, String catalogType) {

        THYService service = getService(segmentRph, passengerRph, offerItems, catalogType);
        if (service == null) {
            return null;
        }

        return service.getServiceId();
    }

    /**
     * Returns the category of the matching service, or null when there is no match.
     */
    private static String getServiceCategoryBySegment(Integer segmentRph, String passengerRph, List<OfferItem> offerItems, String catalogType) {
        THYService service = getService(segmentRph, passengerRph, offerItems, catalogType);
        if (service == null) {
            return null;
        }

        return service.getCategory();
    }

    /**
     * Returns the full segment rph list of the matching service, which may cover more segments
     * than the one searched for.
     */
    private static List<String> getSegmentListBySegmentIndex(Integer segmentRph, String passengerRph, List<OfferItem> offerItems, String catalogType) {
        THYService service = getService(segmentRph, passengerRph, offerItems, catalogType);
        if (service == null) {
            return null;
        }

        return service.getSegmentRphList();
    }

    /**
     * Ignores segments: it returns the rfisc of the first service of the first passenger service
     * matching passengerRph, in the first item of the catalog type that has that passenger. For
     * example, a passenger with services on segments 1 and 2 always gets the item type of the
     * first listed service.
     */
    private static String getAncillaryItemTypeByOffer(String passengerRph, List<OfferItem> offerItems, String catalogType) {
        if (!TextUtils.isEmpty(passengerRph) && !CollectionUtil.isNullOrEmpty(offerItems)) {
            for (OfferItem offerItem : offerItems) {
                if (TextUtils.equals(catalogType, offerItem.getCatalogType())
                        && offerItem.getPassengerServiceList() != null) {
                    for (PassengerService passengerService : offerItem.getPassengerServiceList()) {
                        if (TextUtils.equals(String.valueOf(passengerService.getPassengerRph()), passengerRph)
                                && !CollectionUtil.isNullOrEmpty(passengerService.getService())) {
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

        // Each segment of each option is tried for each traveler, so a two-segment option with
        // three travelers makes six lookups. A found fare is both written to the seat and added to
        // the total.
        for (THYOriginDestinationOption originDestinationOption : originDestinationOptions) {
            for (THYBookingFlightSegment segment : originDestinationOption.getSegments()) {
                for (THYTravelerPassenger passenger : originDestinationOption.getAirTravellerList()) {
                    // Lookups use the segment rph and traveler rph against SEAT items only.
                    updatedOfferItem = getOfferItem(segment.getRph(), passenger.getRph(), offerItems,
                            CatalogType.SEAT.toString());
                    if (updatedOfferItem != null && passenger.getIdentifier() != null &&
                            passenger.getIdentifier().getCabinElement() != null &&
                            passenger.getIdentifier().getCabinElement().getSeat() != null
                            && updatedOfferItem.getTotalFare() != null) {
                        baseFareList.add(updatedOfferItem.getTotalFare().getBaseFare());
                        // The seat's base fare is replaced in place with the re-priced offer fare,
                        // so the selection shown afterwards uses the new currency.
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
        // Re-prices each baggage selection from the new offer items, changing the selection's
        // requested price in place. It returns the sum of the new base fares.
        OfferItem updatedOfferItem;
        List<THYFare> baseFareList = new ArrayList<>();
        THYFare fare = null;
        // Both standard and overweight baggage catalogs are searched, so either kind of baggage
        // offer can supply the new price.
        List<String> allBagCatalogTypes = Arrays.asList(CatalogType.XBAG.getCatalogType(), CatalogType.OBAG.getCatalogType());

        for (THYPassengerExtraBaggageInfo extraBaggageInfo : extraBaggageInfoList) {
            if (!CollectionUtil.isNullOrEmpty(extraBaggageInfo.getSegmentRphList())){
                // Only the first segment rph of a selection is used for the lookup. Selections
                // without segments are skipped and keep their old prices.
                updatedOfferItem = getOfferItem(extraBaggageInfo.getSegmentRphList().get(0), extraBaggageInfo.getPassengerRph(),
                        offerItems, allBagCatalogTypes);

                if (updatedOfferItem != null) {
                    // Current and initial fares, in money and miles, are all replaced, so a
                    // discount shown against the initial fare stays in the same currency. The
                    // baggage and its requested price must both exist.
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
        // Re-prices each selected sports equipment entry from the new offer items and returns the
        // sum of the new base fares. Entries without a match keep their previous fare.
        OfferItem updatedOfferItem;
        THYSpeq thySpeq;
        List<THYFare> baseFareList = new ArrayList<>();
        THYFare fare = null;

        for (Map.Entry<String, SelectedSpeq> entry : thySpeqHashMap.entrySet()) {
            // Every map value must carry a THYSpeq, because its segment list is read without a
            // check.
            thySpeq = entry.getValue().getThySpeq();

            if (!CollectionUtil.isNullOrEmpty(thySpeq.getSegmentRphList())) {
                // The lookup uses the equipment's first segment rph and its passenger rph against
                // SPEQ items.
                updatedOfferItem = getOfferItem(thySpeq.getSegmentRphList().get(0), thySpeq.getPassengerRph(),
                        offerItems, CatalogType.SPEQ.toString());

                if (updatedOfferItem != null) {
                    // The equipment's fare object is changed in place, so it must exist. Current
                    // and initial values in money and miles are all replaced.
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

    /**
     * Builds one paid-meal EMD item for each selected meal that has a total price. A null or empty
     * map gives an empty list.
     */
    public static ArrayList<PaidMealEmdFareItemInfo> createEmdInfoForPaidMeal(HashMap<String, SelectedPaidMeal> selectedPaidMealHashMap) {
        ArrayList<PaidMealEmdFareItemInfo> itemEmdFareInfoList = new ArrayList<>();

        if (CollectionUtil.isNullOrEmpty(selectedPaidMealHashMap)) {
            return itemEmdFareInfoList;
        }

        // Keys have the form "segmentIndex,passengerIndex"
        for (Map.Entry<String, SelectedPaidMeal> entry : selectedPaidMealHashMap.entrySet()) {
            SelectedPaidMeal selectedPaidMeal = entry.getValue();
            String key = entry.getKey();
            // Both parts must be numeric, because they are parsed with Integer.valueOf. A key
            // without a comma fails when the second element is read.
            String[] keyArray = key.split(",");
            String segmentIndex = keyArray[0];
            String passengerIndex = keyArray[1];
            ArrayList<String> segmentIndexList = new ArrayList<>();
            // The item's segment list holds only the key's segment, as a string, while the integer
            // segment index is set separately below.
            segmentIndexList.add(segmentIndex);

            // Meals without a total price are skipped, so a selection that has been cleared
            // produces no EMD item.
            if (selectedPaidMeal.getTotalPrice() != null) {
                PaidMealEmdFareItemInfo paidMealEmdFareItemInfo = new PaidMealEmdFareItemInfo();
                // For example, the key "2,1" with a total price gives segment index 2, segment
                // list ["2"] and passenger index 1, plus the meal's item type and SSR code.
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
     * Returns a new set each time, so callers may change it freely.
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

    /**
     * Same as the overload above, but it also hands the extra baggage package offer to the
     * selection view model.
     */
    public static FlightSelectionViewModel getFlightSelection(List<AncillaryFlightViewModel> ancillaryFlightViewModelList, String title, Drawable titleIcon, String subTitle, boolean isDetailVisible,Offer extraBaggagePackageOffer) {
        return new FlightSelectionViewModel(ancillaryFlightViewModelList, title, titleIcon, subTitle, isDetailVisible, extraBaggagePackageOffer);
    }

    public static FlightSelectionViewModel getFlightSelectionForCip(List<AncillaryFlightViewModel> ancillaryFlightViewModelList, String title, Drawable titleIcon, String subTitle, boolean isDetailVisible) {
        return new FlightSelectionViewModel(ancillaryFlightViewModelList, title, titleIcon, subTitle, isDetailVisible);
    }

    /**
     * Seat types without the seat package entry.
     */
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
        // SEAT is always present; SEAT_PACKAGE_OFFER is added only when a seat package is
        // available.
        HashSet<AncillaryType> ancillaryTypes = new HashSet<>();
        ancillaryTypes.add(AncillaryType.SEAT);

        if (isSeatPackageAvailable) {
            ancillaryTypes.add(AncillaryType.SEAT_PACKAGE_OFFER);
        }

        return ancillaryTypes;
    }


    /**
     * Null or empty sets give false, so callers need no separate null check.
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

        // Builds the seat summary list for one mode: à la carte when isAlacarte is true, package
        // otherwise. Options with no rows still add a transparent divider.
        ArrayList<BaseAncillaryViewModel> speqDetailCheckViewModelList = new ArrayList<>();
        ArrayList<BaseAncillaryViewModel> tempViewModelList;
        THYOriginDestinationOption originDestinationOption;

        if (CollectionUtil.isNullOrEmpty(originDestinationOptions)) {
            return speqDetailCheckViewModelList;
        }

        // Order numbers start at 1 and follow the position in the list, so the first option is
        // labelled "1" even if rows for it are empty.
        int odoCount = originDestinationOptions.size();

        for (int i = 0; i < odoCount; i++) {
            originDestinationOption = originDestinationOptions.get(i);
            // For each option, getSeatViewModels builds the passenger rows in the requested mode,
            // filtering by agency selection when isAgency is true.
            tempViewModelList = getSeatViewModels(isAlacarte, originDestinationOption, canChangeSeats, seatSelectionOffer, selectedPackageFare, isAgency, agencySelectedPassengersList);

            if (!CollectionUtil.isNullOrEmpty(tempViewModelList)) {
                // The header and the horizontal divider are added only when the option has rows,
                // so options without seats show only the closing divider.
                speqDetailCheckViewModelList.add(getSpeqFlightHeaderViewModel(originDestinationOption, i + 1));
                speqDetailCheckViewModelList.add(new HorizontalDividerViewModel());
                speqDetailCheckViewModelList.addAll(tempViewModelList);
            }

            speqDetailCheckViewModelList.add(new TransparentDividerViewModel());
        }

        // Package rows need the first-row description flag and the last-row total-price flag,
        // which setSeatPackageVMProperties sets.
        if (!isAlacarte) {
            setSeatPackageVMProperties(speqDetailCheckViewModelList);
        }

        return speqDetailCheckViewModelList;
    }
    //region CheckIn Seat Page Logic

    private static ArrayList<BaseAncillaryViewModel> setSeatPackageVMProperties
            (ArrayList<BaseAncillaryViewModel> viewList)
    {
        // Marks the first seat row that has package views to show the description, and the last
        // such row to show the total price. The same row gets both flags when there is only one. A
        // null or empty list is returned unchanged.
        if (!CollectionUtil.isNullOrEmpty(viewList))
        {
            boolean isFirstItem = true;
            int lastItemPosition = -1;
            for (BaseAncillaryViewModel ancillaryVM : viewList)
            {
                // Only PassengerSeatItemViewModel rows with a package view list take part; headers
                // and dividers are ignored.
                if (ancillaryVM instanceof PassengerSeatItemViewModel && ((PassengerSeatItemViewModel) ancillaryVM).getSeatPackageViewList() != null)
                {
                    if (isFirstItem)
                    {
                        ((PassengerSeatItemViewModel) ancillaryVM).setShowDescriptionText(true);
                        isFirstItem = false;
                    }
                    // indexOf returns the first position of an equal element, so the remembered
                    // position is the first occurrence of the latest matching row.
                    lastItemPosition = viewList.indexOf(ancillaryVM);
                }
            }
            // -1 means no package row was found, and then no total price is shown.
            if (lastItemPosition != -1)
            {
                PassengerSeatItemViewModel itemViewModel = (PassengerSeatItemViewModel)viewList.get(lastItemPosition);
                itemViewModel.setShowTotalPrice(true);
            }
        }
        return viewList;
    }

    /**
     * Builds the check-in seat summary for one flight: each segment gives a header, a divider and
     * passenger rows when there are any, followed by a transparent divider. A missing view model
     * or flight gives an empty list.
     */
    public static ArrayList<? extends BaseAncillaryViewModel> getCheckInSeatViewModel(boolean isAlacarte,
                                                                                      CheckInFlightViewModel checkInFlightViewModel,
                                                                                      OfferItem selectedSeatPackageOfferItem,
                                                                                      THYFare selectedSeatPackageFare)
    {
        ArrayList<BaseAncillaryViewModel> ancillaryViewModelList = new ArrayList<>();
        if (checkInFlightViewModel != null && checkInFlightViewModel.getFlight() != null)
        {
            CheckInFlightWrapper flightWrapper = checkInFlightViewModel.getFlight();
            // Segments are numbered from 1 in list order for the header's order label.
            int size = flightWrapper.getSegments().size();
            for (int index = 0; index < size; index++)
            {
                ArrayList<BaseAncillaryViewModel> seatViewModels;
                THYSegment segment = flightWrapper.getSegments().get(index);

                // À-la-carte rows show each passenger's seat, while package rows show only
                // passengers covered by the selected package for that segment.
                if (isAlacarte)
                {
                    seatViewModels = getCheckInSeatViewModelsForAlaCarte(segment, checkInFlightViewModel.getPassengerViewModels());
                }
                else
                {
                    seatViewModels = getCheckInViewModelsForSeatPackage(segment, checkInFlightViewModel.getPassengerViewModels(), selectedSeatPackageOfferItem, selectedSeatPackageFare);
                }

                // getCheckInViewModelsForSeatPackage may return null, which the isNullOrEmpty
                // check treats like an empty list.
                if (!CollectionUtil.isNullOrEmpty(seatViewModels))
                {
                    ancillaryViewModelList.add(getCheckInFlightHeaderViewModel(segment, String.valueOf(index + 1)));
                    ancillaryViewModelList.add(new HorizontalDividerViewModel());
                    ancillaryViewModelList.addAll(seatViewModels);
                }
                ancillaryViewModelList.add(new TransparentDividerViewModel());
            }

            if (!isAlacarte)
            {
                setSeatPackageVMProperties(ancillaryViewModelList);
            }
        }
        return ancillaryViewModelList;
    }

    /**
     * Builds a check-in flight header from a segment. It returns null for a null segment. Names
     * are formatted as "City, Airport", for example "Istanbul, Airport Name".
     */
    private static BaseAncillaryViewModel getCheckInFlightHeaderViewModel(THYSegment segmentItem, String order)
    {
        if (segmentItem == null)
        {
            return null;
        }

        OrderedFlightHeaderViewModel flightHeaderViewModel = new OrderedSpeqFlightHeaderViewModel();
        flightHeaderViewModel.setArrivalCode(segmentItem.getArrivalAirportCode());
        flightHeaderViewModel.setDepartureCode(segmentItem.getDepartureAirportCode());
        flightHeaderViewModel.setArrivalName(String.format("%s, %s", segmentItem.getArrivalCity(), segmentItem.getArrivalAirportName()));
        flightHeaderViewModel.setDepartureName(String.format("%s, %s", segmentItem.getDepartureCity(), segmentItem.getDepartureAirportName()));
        flightHeaderViewModel.setArrivalTime(segmentItem.getArrivalInformation().getArrivalTime());
        flightHeaderViewModel.setDepartureTime(segmentItem.getDepartureInformation().getDepartureTime());
        flightHeaderViewModel.setFlightDateView(segmentItem.getDepartureDate());
        flightHeaderViewModel.setOrder(order);
        return flightHeaderViewModel;
    }

    /**
     * Builds one seat row per check-in passenger for the segment, each followed by a divider.
     * Passengers whose seat summary does not match are skipped.
     */
    private static ArrayList<BaseAncillaryViewModel> getCheckInSeatViewModelsForAlaCarte(THYSegment segmentItem, List<CheckInPassengerViewModel> checkInPassengerViewModels)
    {
        ArrayList<BaseAncillaryViewModel> seatViewModelList = new ArrayList<>();
        if (segmentItem == null)
        {
            return seatViewModelList;
        }
        for (CheckInPassengerViewModel passengerViewModel : checkInPassengerViewModels)
        {
            // Passes the segment's index as the key into the passenger's seat summary; with no
            // package view list and no package fare this produces a plain à-la-carte row.
            BaseAncillaryViewModel ancillaryViewModel = getPassengerAncillarySeatViewModel(passengerViewModel, segmentItem.getIndex(), null, null, true);
            if (ancillaryViewModel != null)
            {
                seatViewModelList.add(ancillaryViewModel);
                seatViewModelList.add(new HorizontalDividerViewModel());
            }
        }
        return seatViewModelList;
    }

    //endregion

    //region Seat Page Logic

    public static ArrayList<? extends BaseAncillaryViewModel> getDetailOfSelectedSeatsForAllTypes(List<THYOriginDestinationOption> list, boolean canChangeSeats, OfferItem selectedSeatPackageOfferItem, THYFare selectedSeatPackageFare, boolean isAgencyReservation,
                                                                                                  List<THYTravelerPassenger> travellerList)
    {
        // Builds seat rows in both modes for each option, so à-la-carte rows come first and
        // package rows follow under one header. An empty option list returns an empty result.
        ArrayList<BaseAncillaryViewModel> viewModelList = new ArrayList<>();
        if (CollectionUtil.isNullOrEmpty(list))
        {
            return viewModelList;
        }

        for (int index = 0; index < list.size(); index++)
        {
            THYOriginDestinationOption optionWrapper = list.get(index);
            // The à-la-carte call returns nothing for options covered by the seat package, which
            // leaves those options to the package call below.
            ArrayList<BaseAncillaryViewModel> seatViewModels = getSeatViewModels(true,
                    optionWrapper,
                    canChangeSeats,
                    selectedSeatPackageOfferItem,
                    selectedSeatPackageFare,
                    isAgencyReservation,
                    travellerList);
            seatViewModels.addAll(getSeatViewModels(false,
                    optionWrapper,
                    canChangeSeats,
                    selectedSeatPackageOfferItem,
                    selectedSeatPackageFare,
                    isAgencyReservation,
                    travellerList));

            if (!CollectionUtil.isNullOrEmpty(seatViewModels))
            {
                viewModelList.add(getSpeqFlightHeaderViewModel(optionWrapper, index + 1));
                viewModelList.add(new HorizontalDividerViewModel());
                viewModelList.addAll(seatViewModels);
            }

            viewModelList.add(new TransparentDividerViewModel());
        }

        // The package flags are applied to the whole combined list, so the description and
        // total-price flags mark the first and last package rows across all options.
        setSeatPackageVMProperties(viewModelList);

        return viewModelList;
    }

    /**
     * Builds passenger seat rows for one option in one mode. It returns an empty list for a null
     * option, an option without travelers, or, in à-la-carte mode, an option covered by the
     * selected seat package.
     */
    private static ArrayList<BaseAncillaryViewModel> getSeatViewModels(boolean isAlacarte, THYOriginDestinationOption optionWrapper, boolean canChangeSeats, OfferItem selectedSeatPackageOfferItem, THYFare selectedSeatPackageFare,
                                                                       boolean isAgencyReservation, List<THYTravelerPassenger> travellerList)
    {
        ArrayList<BaseAncillaryViewModel> ancillaryViewModelList = new ArrayList<>();

        if (optionWrapper == null ||
                CollectionUtil.isNullOrEmpty(optionWrapper.getAirTravellerList()) ||
                (isAlacarte ? SeatUtil.checkOptionHasSeatPackage(optionWrapper, selectedSeatPackageOfferItem) : false))
        {
            return ancillaryViewModelList;
        }

        // Rows are keyed by the option's first segment rph, which also selects the package view in
        // the row builders.
        String segmentRph = FlightUtil.getSegmentRphForFirstSegment(optionWrapper);
        List<THYTravelerPassenger> airTravellerList = new ArrayList<>();
        // Agency bookings show only the travelers in travellerList, matched by rph and kept in
        // travellerList's order. For example, a list [rph "2"] against an option with travelers 1
        // and 2 shows only traveler 2.
        if (!isAgencyReservation)
        {
            airTravellerList = optionWrapper.getAirTravellerList();
        }
        else
        {
            for (THYTravelerPassenger passenger : travellerList)
            {
                for (THYTravelerPassenger traveler : optionWrapper.getAirTravellerList())
                {
                    if (passenger.getRph().equals(traveler.getRph()))
                    {
                        airTravellerList.add(traveler);
                    }
                }
            }
        }
        for (THYTravelerPassenger airTraveller : airTravellerList)
        {
            BaseAncillaryViewModel viewModel;

            if (isAlacarte)
            {
                viewModel = getPassengerAncillarySeatViewModel(airTraveller, canChangeSeats, segmentRph, null, null, true);
            }
            else
            {
                viewModel = getViewModelForSeatPackage(airTraveller, segmentRph, selectedSeatPackageOfferItem, selectedSeatPackageFare, canChangeSeats);
            }
            if (viewModel != null)
            {
                ancillaryViewModelList.add(viewModel);
                ancillaryViewModelList.add(new HorizontalDividerViewModel());
            }
        }

        return ancillaryViewModelList;
    }

    /**
     * Returns a package seat row for the traveler when the package has a service for that traveler
     * whose segments include segmentRph, otherwise null. The first such service wins. The row
     * never shows the per-row total price.
     */
    private static BaseAncillaryViewModel getViewModelForSeatPackage(THYTravelerPassenger airTraveller, String segmentRph,
                                                                     OfferItem selectedSeatPackageOfferItem, THYFare selectedSeatPackageFare,
                                                                     boolean canChangeSeats)
    {
        if (selectedSeatPackageOfferItem != null && selectedSeatPackageOfferItem.getPassengerServiceList() != null)
        {
            for (PassengerService passengerService : selectedSeatPackageOfferItem.getPassengerServiceList())
            {
                for (THYService service : passengerService.getService())
                {
                    // Passenger rph is compared as text, so an integer 1 matches the traveler rph
                    // "1".
                    if (String.valueOf(passengerService.getPassengerRph()).equals(airTraveller.getRph()))
                    {
                        if (service.getSegmentRphList() != null)
                        {
                            for (String rph : service.getSegmentRphList())
                            {
                                if (rph.equals(segmentRph))
                                {
                                    return getPassengerAncillarySeatViewModel(airTraveller, canChangeSeats, segmentRph, passengerService.getPacketViewList(), selectedSeatPackageFare, false);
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
     * Builds package seat rows for check-in passengers on one segment. It returns null, not an
     * empty list, when the package, its passenger services or the passenger list is missing.
     */
    private static ArrayList<BaseAncillaryViewModel> getCheckInViewModelsForSeatPackage(THYSegment segmentItem,
                                                                                        List<CheckInPassengerViewModel> checkInPassengerViewModels,
                                                                                        OfferItem selectedSeatPackageOfferItem, THYFare selectedSeatPackageFare)
    {
        if (selectedSeatPackageOfferItem != null && selectedSeatPackageOfferItem.getPassengerServiceList() != null && checkInPassengerViewModels != null)
        {
            List<THYPacketView> packetViewList;
            ArrayList<BaseAncillaryViewModel> seatViewModelList = new ArrayList<>();
            for (CheckInPassengerViewModel passengerViewModel : checkInPassengerViewModels)
            {
                // The packet view list is reset for each passenger so that one passenger's package
                // views are not reused for the next.
                packetViewList = null;
                for (PassengerService passengerService : selectedSeatPackageOfferItem.getPassengerServiceList())
                {
                    for (THYService service : passengerService.getService())
                    {
                        if (String.valueOf(passengerService.getPassengerRph()).equals(String.valueOf(passengerViewModel.getPassengerIndex())))
                        {
                            if (service.getSegmentRphList() != null)
                            {
                                for (String rph : service.getSegmentRphList())
                                {
                                    // The break leaves only the segment loop; a later matching
                                    // service for the same passenger can still replace the list
                                    // found here.
                                    if (rph.equals(segmentItem.getIndex().toString()))
                                    {
                                        packetViewList = passengerService.getPacketViewList();
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }

                // Passengers with no package service on this segment get no row.
                if (packetViewList != null)
                {
                    BaseAncillaryViewModel baseAncillaryViewModel = getPassengerAncillarySeatViewModel(passengerViewModel, segmentItem.getIndex(), packetViewList, selectedSeatPackageFare, false);
                    seatViewModelList.add(baseAncillaryViewModel);
                }
            }
            return seatViewModelList;
        }
        return null;
    }

    //endregion

    //region Insurance Logic

    public static ArrayList<? extends BaseAncillaryViewModel> getViewModelsForInsurance(List<THYOriginDestinationOption> optionList, THYFare insuranceFare, String[] descriptionList, String title)
    {
        // Builds the insurance summary: one header and divider per option, then one insurance
        // block. An empty option list gives an empty result.
        ArrayList<BaseAncillaryViewModel> viewModelList = new ArrayList<>();
        if (CollectionUtil.isNullOrEmpty(optionList))
        {
            return viewModelList;
        }

        for (int index = 0; index < optionList.size(); index++)
        {
            viewModelList.add(getFlightHeaderViewModel(optionList.get(index), index + 1));
            viewModelList.add(new HorizontalDividerViewModel());
        }

        // The insurance block appears once, after all flight headers, not once per flight.
        viewModelList.addAll(createInsuranceDetailViewModels(title, insuranceFare, descriptionList));

        return viewModelList;
    }

    /**
     * Builds a title-and-price row and a divider, then one checked line per description. A null
     * description array gives only the price row and divider.
     */
    private static List<? extends BaseAncillaryViewModel> createInsuranceDetailViewModels(String title, THYFare insuranceFare, String[] descriptionList)
    {
        List<BaseAncillaryViewModel> viewModelList = new ArrayList<>();

        viewModelList.add(new InsuranceFareViewModel(title, PriceUtil.getSpannableAmount(insuranceFare)));
        viewModelList.add(new HorizontalDividerViewModel());
        if (descriptionList == null)
        {
            return viewModelList;
        }
        for (String description : descriptionList)
        {
            viewModelList.add(new InsuranceDetailViewModel(description, R.drawable.ic_check_green_vector));
        }
        return viewModelList;
    }

    //endregion

    //region Ala Carte Services Logic
    public static List<AlacartePassengerService> getAlacartePassengerServiceForBaggage(ArrayList<THYPassengerExtraBaggageInfo> passengerExtraBaggageInfoList)
    {
        // Converts baggage selections into à-la-carte passenger services for the ask request. Each
        // selection can add one entry per passenger service of its overweight offer item, and one
        // standard entry. Null or empty input gives an empty list.
        List<AlacartePassengerService> alacartePassengerServiceList = new ArrayList<>();
        if (passengerExtraBaggageInfoList != null && passengerExtraBaggageInfoList.size() > 0)
        {
            for (THYPassengerExtraBaggageInfo extraBaggageInfo : passengerExtraBaggageInfoList)
            {
                if (extraBaggageInfo.getBaggage() != null)
                {
                    // Overweight entries copy category, specifications and segment rphs from each
                    // service of the overweight offer item.
                    if (extraBaggageInfo.getBaggage().getOverWeightItem() != null)
                    {
                        OfferItem selectedExtraBaggageOverWeightItem = extraBaggageInfo.getBaggage().getOverWeightItem().getOfferItem();
                        if (selectedExtraBaggageOverWeightItem != null)
                        {
                            for (PassengerService passengerService : selectedExtraBaggageOverWeightItem.getPassengerServiceList())
                            {
                                AlacartePassengerService alacartePassengerService = new AlacartePassengerService();
                                List<Service> serviceList = new ArrayList<>();
                                for (THYService service : passengerService.getService())
                                {
                                    Service baggageService = new Service();

                                    baggageService.setCategory(service.getCategory());
                                    baggageService.setSpecificationList(service.getSpecificationList());
                                    baggageService.setSegmentRphList(getSegmentRphList(service.getSegmentRphList()));
                                    serviceList.add(baggageService);
                                    // Setting the same list on every pass is harmless; after the
                                    // loop the entry holds every service of this passenger
                                    // service.
                                    alacartePassengerService.setServiceList(serviceList);

                                }
                                alacartePassengerService.setPassengerRph(passengerService.getPassengerRph());
                                alacartePassengerServiceList.add(alacartePassengerService);
                            }
                        }
                    }

                    // A standard entry needs specifications and a requested quantity above zero,
                    // so a selection that carries only overweight adds no standard entry.
                    if (extraBaggageInfo.getBaggage().getSpecificationList() != null && extraBaggageInfo.getBaggage().getSpecificationList().size() > 0 && extraBaggageInfo.getBaggage().getRequestedExtraBaggageQuantity() > 0)
                    {
                        List<Service> serviceList = new ArrayList<>();

                        AlacartePassengerService alacartePassengerService = new AlacartePassengerService();

                        Service baggageService = new Service();
                        baggageService.setCategory(Categories.BAGGAGE.toString());
                        baggageService.setSpecificationList(extraBaggageInfo.getBaggage().getSpecificationList());
                        baggageService.setSegmentRphList(getSegmentRphList(extraBaggageInfo.getSegmentRphList()));

                        serviceList.add(baggageService);

                        // An empty passenger rph leaves the entry's rph unset; a non-numeric one
                        // throws NumberFormatException.
                        if (!TextUtils.isEmpty(extraBaggageInfo.getPassengerRph()))
                        {
                            alacartePassengerService.setPassengerRph(Integer.parseInt(extraBaggageInfo.getPassengerRph()));
                        }
                        alacartePassengerService.setServiceList(serviceList);

                        alacartePassengerServiceList.add(alacartePassengerService);
                    }

                }
            }
        }
        return alacartePassengerServiceList;
    }

    /**
     * Converts selected sports equipment into à-la-carte passenger services with the SPEQ
     * category. Only selections with a quantity above zero and specifications are sent. The map
     * must be non-null.
     */
    public static List<AlacartePassengerService> getAlacartePassengerServiceForSpeq(HashMap<String, SelectedSpeq> passengerSpeqList)
    {
        List<AlacartePassengerService> alacartePassengerServiceList = new ArrayList<>();

        // The map is first turned into per-passenger info objects, which drops entries with a zero
        // quantity.
        List<THYPassengerSpeqInfo> passengerSpeqInfoList = getPassengerSpeqInfoListForSpeq(passengerSpeqList);

        if (passengerSpeqList.size() > 0)
        {
            for (THYPassengerSpeqInfo thyPassengerSpeqInfo : passengerSpeqInfoList)
            {
                // The specification check is made on the equipment, but the list sent below is
                // read from the info object.
                if (thyPassengerSpeqInfo.getSpeq() != null && thyPassengerSpeqInfo.getSpeq().getSpecificationList() != null && thyPassengerSpeqInfo.getSpeq().getSpecificationList().size() > 0)
                {
                    List<Service> serviceList = new ArrayList<>();

                    AlacartePassengerService alacartePassengerService = new AlacartePassengerService();

                    Service baggageService = new Service();
                    baggageService.setCategory(Categories.SPEQ.toString());
                    baggageService.setSpecificationList(thyPassengerSpeqInfo.getSpecificationList());
                    baggageService.setSegmentRphList(getSegmentRphList(thyPassengerSpeqInfo.getSegmentRphList()));

                    serviceList.add(baggageService);
                    if (!TextUtils.isEmpty(thyPassengerSpeqInfo.getPassengerRph()))
                    {
                        alacartePassengerService.setPassengerRph(Integer.parseInt(thyPassengerSpeqInfo.getPassengerRph()));
                    }
                    alacartePassengerService.setServiceList(serviceList);
                    alacartePassengerServiceList.add(alacartePassengerService);
                }

            }
        }
        return alacartePassengerServiceList;
    }


    /**
     * Turns the selection map into a list of passenger speq infos, skipping entries with a
     * quantity of zero. The map must be non-null, and each value must hold equipment.
     */
    public static List<THYPassengerSpeqInfo> getPassengerSpeqInfoListForSpeq(HashMap<String, SelectedSpeq> passengerSpeqList)
    {
        List<THYPassengerSpeqInfo> passengerSpeqInfoList = new ArrayList<>();
        for (Map.Entry<String, SelectedSpeq> entry : passengerSpeqList.entrySet())
        {
            if (entry.getValue().getThySpeq().getQuantity() > 0)
            {
                THYSpeq thySpeq = entry.getValue().getThySpeq();
                // The passenger rph comes from the map key through SpeqUtil.getOptionIdFromKey.
                String passengerRph = SpeqUtil.getOptionIdFromKey(entry.getKey());
                passengerSpeqInfoList.add(new THYPassengerSpeqInfo(thySpeq, passengerRph));
            }
        }
        return passengerSpeqInfoList;
    }

    /**
     * Turns the selection map into baggage info objects, each carrying the passenger rph taken
     * from its key and the baggage's offer fare. Entries without baggage are left out and reported
     * through RemoteLogger.
     */
    public static ArrayList<THYPassengerExtraBaggageInfo> getPassengerBaggageInfoListForBaggage(HashMap<String, SelectedExtraBaggage> passengerExtraBaggage)
    {
        ArrayList<THYPassengerExtraBaggageInfo> passengerExtraBaggageInfoList = new ArrayList<>();
        for (Map.Entry<String, SelectedExtraBaggage> entry : passengerExtraBaggage.entrySet())
        {
            THYExtraBaggage extraBaggage = entry.getValue().getThyExtraBaggage();
            String passengerRph = ExtraBaggageUtil.getOptionIdFromKey(entry.getKey());
            if (extraBaggage != null)
            {
                passengerExtraBaggageInfoList.add(new THYPassengerExtraBaggageInfo(extraBaggage, passengerRph, extraBaggage.getOfferFare()));
            }
            else
            {
                // The report serialises the list built so far, not the failing entry. Any
                // exception raised while logging is caught so the conversion can go on.
                try
                {
                    String json = new Gson().toJson(passengerExtraBaggageInfoList);
                    RemoteLogger.logExceptionToCrashlytics(new NullPointerException("Baggage is null. Object details: " + json));
                }
                catch (Exception e)
                {
                    // Logging failures are ignored
                }
            }

        }
        return passengerExtraBaggageInfoList;
    }

    /**
     * Converts selected lounge fares into à-la-carte passenger services with the CIP category, one
     * per fare. A null or empty list gives an empty result.
     */
    public static List<AlacartePassengerService> getAlacartePassengerServiceListForCip(ArrayList<CipLoungeCatalogFare> cipLoungeCatalogFareList)
    {
        List<AlacartePassengerService> alacartePassengerServiceList = new ArrayList<>();
        if (cipLoungeCatalogFareList != null && !cipLoungeCatalogFareList.isEmpty())
        {
            for (CipLoungeCatalogFare currentCipLoungeCatalogFare : cipLoungeCatalogFareList)
            {
                List<Service> serviceList = new ArrayList<>();

                AlacartePassengerService alacartePassengerService = new AlacartePassengerService();

                Service cipLoungeService = new Service();
                cipLoungeService.setCategory(Categories.CIP.toString());
                cipLoungeService.setSpecificationList(currentCipLoungeCatalogFare.getSpecificationList());
                // Lounge fares hold a single segment rph, so the service's segment list always has
                // exactly one element.
                cipLoungeService.setSegmentRphList(getSegmentRphListForCip(currentCipLoungeCatalogFare));

                serviceList.add(cipLoungeService);
                alacartePassengerService.setPassengerRph(currentCipLoungeCatalogFare.getPassengerRph());
                alacartePassengerService.setServiceList(serviceList);

                alacartePassengerServiceList.add(alacartePassengerService);
            }
        }
        return alacartePassengerServiceList;
    }

    /**
     * Merges à-la-carte passenger services from all sources into one entry per passenger rph, in
     * first-seen order. alacarteServiceList must be mutable, because the other lists are appended
     * to it.
     */
    public static List<AlacartePassengerService> mergeAlacartePassengerServiceList(HashMap<Integer, Integer> passengerReservationRphIndexes, List<AlacartePassengerService> alacarteServiceList,
                                                                                   List<AlacartePassengerService> alacartePassengerServiceListForBaggage,
                                                                                   List<AlacartePassengerService> alacartePassengerServiceListForSpeq,
                                                                                   List<AlacartePassengerService> alacartePassengerServiceListForCip,
                                                                                   List<AlacartePassengerService> alacartePassengerServiceListForPetcAvih)
    {
        // Distinct rphs are gathered in source order: general, baggage, speq, CIP, PETC/AVIH. For
        // example, general [1] and baggage [1, 2] give [1, 2].
        List<Integer> passengerRPHList = new ArrayList<>();
        for (AlacartePassengerService service : alacarteServiceList)
        {
            if (!passengerRPHList.contains(service.getPassengerRph()))
            {
                passengerRPHList.add(service.getPassengerRph());
            }
        }

        for (AlacartePassengerService service : alacartePassengerServiceListForBaggage)
        {
            if (!passengerRPHList.contains(service.getPassengerRph()))
            {
                passengerRPHList.add(service.getPassengerRph());
            }
        }

        for (AlacartePassengerService service : alacartePassengerServiceListForSpeq)
        {
            if (!passengerRPHList.contains(service.getPassengerRph()))
            {
                passengerRPHList.add(service.getPassengerRph());
            }
        }

        for (AlacartePassengerService service : alacartePassengerServiceListForCip)
        {
            if (!passengerRPHList.contains(service.getPassengerRph()))
            {
                passengerRPHList.add(service.getPassengerRph());
            }
        }

        for (AlacartePassengerService servicePetcAvih : alacartePassengerServiceListForPetcAvih)
        {
            if (!passengerRPHList.contains(servicePetcAvih.getPassengerRph()))
            {
                passengerRPHList.add(servicePetcAvih.getPassengerRph());
            }
        }

        // The caller's alacarteServiceList grows here and keeps the appended entries after the
        // method returns.
        alacarteServiceList.addAll(alacartePassengerServiceListForBaggage);
        alacarteServiceList.addAll(alacartePassengerServiceListForSpeq);
        alacarteServiceList.addAll(alacartePassengerServiceListForCip);
        alacarteServiceList.addAll(alacartePassengerServiceListForPetcAvih);

        // For each rph, every entry with that rph is folded into one new entry, in appended order.
        List<AlacartePassengerService> newAlacarteList = new ArrayList<>();
        for (Integer rph : passengerRPHList)
        {
            AlacartePassengerService newAlacarte = new AlacartePassengerService();
            for (AlacartePassengerService service : alacarteServiceList)
            {
                if (rph.intValue() == service.getPassengerRph())
                {
                    // The reservation rph is looked up by passenger rph only when a mapping is
                    // given; a missing key sets null.
                    if (!CollectionUtil.isNullOrEmpty(passengerReservationRphIndexes))
                    {
                        newAlacarte.setPassengerReservationRph(passengerReservationRphIndexes.get(rph));
                    }
                    newAlacarte.setPassengerRph(service.getPassengerRph());
                    // The first matching entry's service list object is reused and later services
                    // are added to it, so that source entry's list grows as well.
                    if (newAlacarte.getServiceList() == null)
                    {
                        newAlacarte.setServiceList(service.getServiceList());
                    }
                    else
                    {
                        newAlacarte.getServiceList().addAll(service.getServiceList());
                    }
                }
            }
            newAlacarteList.add(newAlacarte);
        }
        return newAlacarteList;
    }

    /**
     * Parses segment rph strings to integers, skipping empty ones. For example, ["1", "", "3"]
     * gives [1, 3]. Non-numeric strings throw NumberFormatException. The input list must be
     * non-null.
     */
    public static List<Integer> getSegmentRphList(List<String> segmentRphListString) {
        List<Integer> segmentRphList = new ArrayList<>();
        for (String segmentRph : segmentRphListString) {
            if (!TextUtils.isEmpty(segmentRph)) {
                segmentRphList.add(Integer.parseInt(segmentRph));
            }
        }
        return segmentRphList;
    }

    private static List<Integer> getSegmentRphListForCip(CipLoungeCatalogFare currentCipLoungeCatalogFare) {
        List<Integer> segmentRphList = new ArrayList<>();
        segmentRphList.add(currentCipLoungeCatalogFare.getSegmentRph());
        return segmentRphList;
    }

    /**
     * Adds up the base fare amounts of the ask response's LNG offer items, skipping any item that
     * involves a child or infant. Currency code and sign come from the last counted item. With no
     * counted item the amount is 0 and no currency is set.
     */
    public static THYFare getCipFareByAncillaryAskFare(GetAncillaryAskResponse getAncillaryAskResponse, ArrayList<THYTravelerPassenger> travelerPassengers) {
        THYFare cipFare = new THYFare();
        double amount = 0;
        for (OfferItem offerItem : getAncillaryAskResponse.getResultInfo().getAlacarteOffer().getOfferItemList()) {
            // For example, two adult lounge items of 50 each and one child item give an amount of
            // 100.
            if (!isInfantOrChd(offerItem, travelerPassengers) && offerItem.getCatalogType().equals(CatalogType.LNG.getCatalogType())) {
                cipFare.setCurrencyCode(offerItem.getTotalFare().getBaseFare().getCurrencyCode());
                cipFare.setCurrencySign(offerItem.getTotalFare().getBaseFare().getCurrencySign());
                amount += offerItem.getTotalFare().getBaseFare().getAmount();
            }
        }
        cipFare.setAmount(amount);
        return cipFare;
    }

    /**
     * Returns true when any passenger service of the item belongs to a traveler of type CHD or
     * INF. Traveler rphs are parsed as integers, so they must be numeric.
     */
    public static boolean isInfantOrChd(OfferItem offerItem, ArrayList<THYTravelerPassenger> travelerPassengers) {
        boolean isInfantOrChd = false;
        for (PassengerService passengerService : offerItem.getPassengerServiceList()) {
            for (THYTravelerPassenger travelerPassenger : travelerPassengers) {
                if (passengerService.getPassengerRph() == Integer.parseInt(travelerPassenger.getRph()) &&
                        (travelerPassenger.getPassengerTypeCode() == PassengerTypeCode.CHD || travelerPassenger.getPassengerTypeCode() == PassengerTypeCode.INF)) {
                    isInfantOrChd = true;
                }
            }
        }
        return isInfantOrChd;
    }

    /**
     * A traveler counts as having an extra seat only when the extra-seat identifier has a
     * non-empty seat number.
     */
    private static boolean hasExtraSeat(THYTravelerPassenger thyTravelerPassenger) {
        return thyTravelerPassenger != null && thyTravelerPassenger.getExtraSeatPassengerIdentifier() != null &&
                !TextUtils.isEmpty(thyTravelerPassenger.getExtraSeatPassengerIdentifier().getSeatNumber());
    }

    private static String getExtraSeatNumber(THYTravelerPassenger thyTravelerPassenger) {
        // The extra seat number is appended with a leading space. For example, seat "12A" with
        // extra seat "12B" is shown as "12A 12B".
        return hasExtraSeat(thyTravelerPassenger) ?
                " " + thyTravelerPassenger.getExtraSeatPassengerIdentifier().getSeatNumber() : "";
    }

    private static THYFare getExtraSeatPrice(THYTravelerPassenger thyTravelerPassenger) {
        // The seat fare is returned only when there is no extra seat; with an extra seat the
        // method returns null, and the row then shows no seat price.
        return thyTravelerPassenger != null && !hasExtraSeat(thyTravelerPassenger)
                ? thyTravelerPassenger.getIdentifier().getSeatFare() : null;
    }

    private static THYFare getExtraSeatPrice(SeatSelectionEvent seatSelectionEvent) {

        if (seatSelectionEvent != null) {
            // A selected extra seat suppresses the price in the check-in flow as well, returning
            // null.
            if (seatSelectionEvent.getExtraSeatViewModel() != null && seatSelectionEvent.getExtraSeatViewModel().getThySeat() != null) {
                return null;
            }

            if (seatSelectionEvent.getViewModel() != null && seatSelectionEvent.getViewModel().getThySeat() != null) {
                // The seat's own base fare is preferred; the view model's seat fare is the
                // fallback when the seat has none.
                if (seatSelectionEvent.getViewModel().getThySeat().getBaseFare() != null) {
                    return seatSelectionEvent.getViewModel().getThySeat().getBaseFare();
                }
                return seatSelectionEvent.getViewModel().getSeatFare();
            }
        }

        return null;
    }

    private static String getExtraSeatNumber(SeatSelectionEvent seatSelectionEvent) {
        // Appends the extra seat number with a leading space, or returns an empty string when no
        // extra seat was selected.
        return (seatSelectionEvent != null && seatSelectionEvent.getExtraSeatViewModel() != null &&
                seatSelectionEvent.getExtraSeatViewModel().getThySeat() != null) ?
                " " + seatSelectionEvent.getExtraSeatViewModel().getThySeat().getSeatNumber() : "";
    }

    /**
     * Builds a booking-flow seat row for a traveler, or returns null when the traveler or
     * identifier is missing. segmentRph is parsed as an integer to pick the package view at
     * position segmentRph - 1, so it must be numeric.
     */
    private static BaseAncillaryViewModel getPassengerAncillarySeatViewModel(THYTravelerPassenger passenger,
                                                                             boolean canChangeSeats,
                                                                             String segmentRph, List<THYPacketView> seatPackageViewList,
                                                                             THYFare selectedSeatPackageFare, boolean showTotalPrice) {
        if (passenger != null && passenger.getIdentifier() != null) {
            THYPacketView packageView = null;
            // For example, segmentRph "2" with three package views picks views[1]. Lists of one
            // view are not used for this fallback value.
            if (seatPackageViewList != null && seatPackageViewList.size() > 1 && seatPackageViewList.size() > Integer.parseInt(segmentRph) - 1) {
                packageView = seatPackageViewList.get(Integer.parseInt(segmentRph) - 1);
            }

            // The package view comes from position segmentRph - 1 whenever the list is long
            // enough, including single-view lists. Without a seat number the seat text is empty.
            return new PassengerSeatItemViewModel().setPassengerFullName(passenger.getFullName())
                    .setPassengerNameInitials(passenger.getFirstChars())
                    .setCanChangeSeat(canChangeSeats)
                    .setSegmentRph(segmentRph)
                    .setPassengerIndex(passenger.getIndex())
                    .setSeatNumber(passenger.getIdentifier().getSeatNumber() != null
                            ? passenger.getIdentifier().getSeatNumber() + getExtraSeatNumber(passenger) : "")
                    .setSeatPrice(PriceUtil.getSpannableAmount(getExtraSeatPrice(passenger)))
                    .setSeatType(SeatViewUtil.getSeatTypeName(passenger.getIdentifier()))
                    .setSeatPackageViewList(seatPackageViewList != null && seatPackageViewList.size() > Integer.parseInt(segmentRph) - 1 ? seatPackageViewList.get(Integer.parseInt(segmentRph) - 1) : packageView, seatPackageViewList)
                    .setShowTotalPrice(showTotalPrice)
                    .setSeatPackagePrice(PriceUtil.getSpannableAmount(selectedSeatPackageFare))
                    .setSeatProperties(SeatViewUtil.getSeatPropertiesFromCabinElement(passenger.getIdentifier().getCabinElement()));
        }
        return null;
    }

    /**
     * Builds a check-in seat row for one segment from the passenger's seat summary. It returns
     * null when the summary is missing or empty, when there is no selection for the segment, or
     * when the selected seat differs from the recorded seat.
     */
    private static BaseAncillaryViewModel getPassengerAncillarySeatViewModel(CheckInPassengerViewModel checkInPassengerViewModel,
                                                                             Integer segmentRph,
                                                                             List<THYPacketView> seatPackageViewList,
                                                                             THYFare selectedSeatPackageFare, boolean showTotalPrice) {
        if (checkInPassengerViewModel != null && !CollectionUtil.isNullOrEmpty(checkInPassengerViewModel.getSeatsCheckInSummaryInfo())) {
            THYPacketView packageView = null;
            // With more than one package view, the one at segmentRph - 1 is taken, so segment 1
            // uses the first view.
            if (seatPackageViewList != null && seatPackageViewList.size() > 1) {
                packageView = seatPackageViewList.get(segmentRph - 1);
            }

            // The summary map is keyed by the integer segment index, and so is the seats map
            // checked below.
            SeatSelectionEvent seatSelectionEvent = checkInPassengerViewModel.getSeatsCheckInSummaryInfo().get(segmentRph);
            if (seatSelectionEvent != null && seatSelectionEvent.getViewModel() != null) {
                SeatViewModel seatViewModel = seatSelectionEvent.getViewModel();
                THYSeat thySeat = seatViewModel.getThySeat();
                // The row is built only when the selected seat number equals the passenger's
                // recorded seat for the segment, so a pending but unconfirmed selection is not
                // shown.
                if (thySeat != null && thySeat.getSeatNumber().equals(checkInPassengerViewModel.getSeats().get(segmentRph))) {
                    // Check-in rows can never change their seat. The random-selection flag is true
                    // unless the view model's flag is exactly false, so a missing flag counts as
                    // random.
                    return new PassengerSeatItemViewModel().setPassengerFullName(checkInPassengerViewModel.getFullName())
                            .setPassengerNameInitials(checkInPassengerViewModel.getInitials())
                            .setCanChangeSeat(false)
                            .setSegmentRph(String.valueOf(segmentRph))
                            .setPassengerIndex(checkInPassengerViewModel.getPassengerIndex())
                            .setSeatNumber(thySeat.getSeatNumber() + getExtraSeatNumber(seatSelectionEvent))
                            .setSeatType(SeatViewUtil.getSeatTextByType(thySeat.getSeatType().value()))
                            .setSeatPackageViewList(seatPackageViewList != null ? seatPackageViewList.get(segmentRph - 1) : packageView,
                                    seatPackageViewList)
                            .setShowTotalPrice(showTotalPrice)
                            .setSeatPackagePrice(PriceUtil.getSpannableAmount(selectedSeatPackageFare))
                            .setSeatPrice(PriceUtil.getSpannableAmount(getExtraSeatPrice(seatSelectionEvent)))
                            .setRandomSeatSelection(seatViewModel.getRandomSelection() == null || seatViewModel.getRandomSelection() != Boolean.FALSE)
                            .setSeatProperties(SeatViewUtil.getSeatProperties(thySeat.getProperties()));
                }
            }
        }
        return null;
    }

    /**
     * Overload without baggage parameters; the overweight kilogram text then uses 0.
     */
    public static ArrayList<BaseAncillaryViewModel> getBaggageDetailViewModel(ArrayList<THYOriginDestinationOption> originDestinationOptionList,
                                                                              ArrayList<THYTravelerPassenger> passengerList,
                                                                              ArrayList<THYPassengerExtraBaggageInfo> extraBaggagePrices,
                                                                              OfferItem offerItem, String baggage,
                                                                              HashMap<String, OfferItem> failedXBag) {

        return getBaggageDetailViewModel(originDestinationOptionList, passengerList, extraBaggagePrices, offerItem, baggage, failedXBag, null);
    }

    /**
     * Builds the baggage summary for each option. Rows come from the passengers' selections plus
     * any offer item services on the option's segments. Options without rows add nothing at all.
     */
    public static ArrayList<BaseAncillaryViewModel> getBaggageDetailViewModel(ArrayList<THYOriginDestinationOption> originDestinationOptionList,
                                                                              ArrayList<THYTravelerPassenger> passengerList,
                                                                              ArrayList<THYPassengerExtraBaggageInfo> extraBaggagePrices,
                                                                              OfferItem offerItem, String baggage,
                                                                              HashMap<String, OfferItem> failedXBag, BaggageParameters baggageParameters) {
        ArrayList<BaseAncillaryViewModel> viewModels = new ArrayList<>();

        if (!CollectionUtil.isNullOrEmpty(originDestinationOptionList) && !CollectionUtil.isNullOrEmpty(passengerList)) {
            for (int i = 0; i < originDestinationOptionList.size(); i++) {
                THYOriginDestinationOption originDestinationOption = originDestinationOptionList.get(i);
                List<THYPassengerExtraBaggageInfo> extraBaggageOffers = new ArrayList<>();
                // For every offer service whose segment rphs include one of this option's
                // segments, a baggage info entry is made from the first packet view and the first
                // service's specifications. A service that covers two of the option's segments
                // adds two entries for the same passenger.
                if (offerItem != null) {
                    for (PassengerService passengerService : offerItem.getPassengerServiceList()) {
                        for (THYService service : passengerService.getService()) {
                            for (String segmentRph : service.getSegmentRphList()) {
                                for (THYBookingFlightSegment flightSegment : originDestinationOption.getFlightSegments()) {
                                    if (segmentRph.equals(flightSegment.getRph())) {
                                        extraBaggageOffers.add(new THYPassengerExtraBaggageInfo(String.valueOf(passengerService.getPassengerRph()),
                                                originDestinationOption.getOptionId(), passengerService.getPacketViewList().get(0), service.getFare(),
                                                passengerService.getService().get(0).getSpecificationList()));
                                    }
                                }
                            }
                        }
                    }
                }

                // The builder's output variable is named seatList but holds baggage rows; failed
                // purchases are filtered using failedXBag.
                ArrayList<BaseAncillaryViewModel> seatList = getPassengerAncillaryBaggageViewModels(extraBaggagePrices, originDestinationOption.getOptionId(),
                        passengerList, baggage, extraBaggageOffers, failedXBag, baggageParameters);
                // The order number starts at 1 for the first option.
                addViewModelInList(viewModels, originDestinationOption, seatList, i + 1);
            }
        }
        return viewModels;
    }

    /**
     * Overload without failed-purchase filtering or baggage parameters.
     */
    public static ArrayList<BaseAncillaryViewModel> getBaggageDetailViewModel(ArrayList<THYOriginDestinationOption> originDestinationOptionList,
                                                                              ArrayList<THYTravelerPassenger> passengerList,
                                                                              ArrayList<THYPassengerExtraBaggageInfo> extraBaggagePrices,
                                                                              OfferItem offerItem, String baggage) {

        return getBaggageDetailViewModel(originDestinationOptionList, passengerList, extraBaggagePrices, offerItem, baggage, null);
    }

    /**
     * Adds a baggage header, the rows and a transparent divider only when there are rows, so
     * options without baggage disappear from the list.
     */
    private static void addViewModelInList(ArrayList<BaseAncillaryViewModel> viewModels,
                                           THYOriginDestinationOption originDestinationOption,
                                           ArrayList<BaseAncillaryViewModel> baseAncillaryViewModelBaggageList, int segmentOrder) {
        if (!CollectionUtil.isNullOrEmpty(baseAncillaryViewModelBaggageList)) {
            viewModels.add(getBaggageFlightHeaderViewModel(originDestinationOption, segmentOrder));
            viewModels.addAll(baseAncillaryViewModelBaggageList);
            viewModels.add(new TransparentDividerViewModel());
        }
    }

    /**
     * Unlike addViewModelInList, this adds the header and divider even when the speq row list is
     * empty.
     */
    private static void addViewModelInListForSpeq(ArrayList<BaseAncillaryViewModel> viewModels, THYOriginDestinationOption originDestinationOption,
                                           ArrayList<BaseAncillaryViewModel> baseAncillaryViewModelSpeqList, int segmentOrder) {
            viewModels.add(getSpeqFlightHeaderViewModel(originDestinationOption, segmentOrder));
            viewModels.addAll(baseAncillaryViewModelSpeqList);
            viewModels.add(new TransparentDividerViewModel());
    }

    private static ArrayList<BaseAncillaryViewModel> getPassengerAncillaryBaggageViewModels
            (ArrayList<THYPassengerExtraBaggageInfo> extraBaggagePrices, String optionId,
             ArrayList<THYTravelerPassenger> passengerList, String baggage,
             List<THYPassengerExtraBaggageInfo> extraBaggageOfferListByOption, HashMap<String, OfferItem> failedXBag,
             BaggageParameters baggageParameters) {
        ArrayList<BaseAncillaryViewModel> baseAncillaryViewModelList = new ArrayList<>();
        //Get passengers baggage order info for option Id
        HashMap<String, THYPassengerExtraBaggageInfo> extraBaggageInfoMap = ExtraBaggageUtil.
                getOptionBaggageInfo(extraBaggagePrices, optionId);
        //To identify passenger from passengerId
        HashMap<String, THYTravelerPassenger> passengerMap = PassengerUtil.getTravelerPassengerIdMap(passengerList);

        // Offer services are merged into the per-passenger map before the rows are built, so a
        // passenger with only a bundle offer still gets a row.
        if (extraBaggageOfferListByOption != null) {
            addExtraBaggageOfferToMap(extraBaggageInfoMap, extraBaggageOfferListByOption, optionId);
        }

        // Rows follow the map's iteration order. Keys must be passenger rphs matching the ids in
        // passengerMap.
        for (Map.Entry<String, THYPassengerExtraBaggageInfo> entry : extraBaggageInfoMap.entrySet()) {
            THYTravelerPassenger passenger = passengerMap.get(entry.getKey());
            THYPassengerExtraBaggageInfo xBagInfo = entry.getValue();
            // filterFailedBaggageInfo returns true when purchase results exist but none covers
            // this passenger and segment, so only purchased baggage is shown after payment.
            if (passenger != null && xBagInfo != null && !filterFailedBaggageInfo(failedXBag, xBagInfo)) {
                // The bundle unit name is worked out before the row is built, because the
                // requested-baggage text uses it.
                xBagInfo.setBundleOfferUnitName(ExtraBaggageUtil.getUnitNameForBaggageBundleOffer(extraBaggagePrices,xBagInfo));
                BaseAncillaryViewModel passengerViewModel = getPassengerAncillaryBaggageViewModel(passenger, xBagInfo, baggage, baggageParameters);
                baseAncillaryViewModelList.add(passengerViewModel);
                baseAncillaryViewModelList.add(new HorizontalDividerViewModel());
            }
        }

        return baseAncillaryViewModelList;
    }

    private static void addExtraBaggageOfferToMap(HashMap<String, THYPassengerExtraBaggageInfo> extraBaggageInfoMap,
                                                  List<THYPassengerExtraBaggageInfo> extraBaggageOfferListByOption,
                                                  String optionId) {
        for (THYPassengerExtraBaggageInfo passengerExtraBaggageInfo : extraBaggageOfferListByOption) {
            // An existing selection gets the offer's packet view, fare and specifications. A
            // passenger with no selection gets a new offer-only entry with no baggage object.
            if (extraBaggageInfoMap.get(passengerExtraBaggageInfo.getPassengerRph()) != null) {
                extraBaggageInfoMap.get(passengerExtraBaggageInfo.getPassengerRph()).setPacketView(passengerExtraBaggageInfo.getPacketView());
                extraBaggageInfoMap.get(passengerExtraBaggageInfo.getPassengerRph()).setOfferFare(passengerExtraBaggageInfo.getOfferFare());
                extraBaggageInfoMap.get(passengerExtraBaggageInfo.getPassengerRph()).setSpecificationList(passengerExtraBaggageInfo.getSpecificationList());
            } else {
                extraBaggageInfoMap.put(passengerExtraBaggageInfo.getPassengerRph(),
                        new THYPassengerExtraBaggageInfo(passengerExtraBaggageInfo.getPassengerRph(), optionId, passengerExtraBaggageInfo.getPacketView(),
                                passengerExtraBaggageInfo.getOfferFare(),passengerExtraBaggageInfo.getSpecificationList()));
            }
        }
    }

    /**
     * Builds one passenger baggage row: standard, overweight, extra, bundle and requested-total
     * text, plus the requested fare. The selection's baggage may be null for offer-only entries.
     */
    private static BaseAncillaryViewModel getPassengerAncillaryBaggageViewModel(THYTravelerPassenger thyTravelerPassenger,
                                                                                THYPassengerExtraBaggageInfo thyPassengerExtraBaggageInfo,
                                                                                String baggage, BaggageParameters baggageParameters) {
        THYExtraBaggage baggageInfo = thyPassengerExtraBaggageInfo.getBaggage();
        PassengerBaggageItemViewModel viewModel = new PassengerBaggageItemViewModel();
        viewModel.setPassengerInitials(thyTravelerPassenger.getFirstChars());
        viewModel.setPassengerFullName(thyTravelerPassenger.getFullName());

        if (baggageInfo != null) {

            // A missing requested price is replaced with a zero base fare, so the fare total below
            // always has a price to read; this changes the selection object.
            if (baggageInfo.getRequestedExtraBaggagePrice() == null) {
                Fare fare = new Fare(null);
                THYFare baseFare = new BaseFare();
                baseFare.setAmount(0d);
                fare.setBaseFare(baseFare);
                baggageInfo.setRequestedExtraBaggagePrice(fare);
            }

            //Display standard and over weight baggage info
            OverWeightOfferCatalogItem overWeightOfferCatalogItem = baggageInfo.getOverWeightItem();
            // The standard line is shown only when the passenger has free baggage.
            viewModel.setStandardVisibility(baggageInfo.getFreeQuantity() > 0);
            if (overWeightOfferCatalogItem != null) {
                if (overWeightOfferCatalogItem.getPieceQuantity() != null && overWeightOfferCatalogItem.getPieceQuantity() > 0 && baggageInfo.getFreeQuantity() > 0) {
                    // Overweight pieces are taken out of the free allowance. For example, 3 free
                    // pieces, 1 selected overweight and 1 purchased overweight leave max(3 - 2, 0)
                    // = 1 standard piece.
                    int remainingFreeQuantity = Math.max(baggageInfo.getFreeQuantity()
                            - (overWeightOfferCatalogItem.getPieceQuantity() + baggageInfo.getPurchasedOverWeightQuantity()), 0);
                    String standardBaggageQuantity = ExtraBaggageUtil.formatBaggageText(remainingFreeQuantity, baggageInfo.getUnitName());
                    viewModel.setStandardBaggage(standardBaggageQuantity + " " + baggage);
                } else {
                    String standardBaggageQuantity = ExtraBaggageUtil.formatBaggageText(baggageInfo.getFreeQuantity(), baggageInfo.getUnitName());
                    viewModel.setStandardBaggage(standardBaggageQuantity + " " + baggage);
                }
                //Edit over weight num
                int totalOverWeightQuantity = overWeightOfferCatalogItem.getPieceQuantity() + baggageInfo.getPurchasedOverWeightQuantity();
                // The overweight count adds the selected and the purchased pieces. The per-piece
                // kilogram value comes from the baggage parameters, or 0 when they are absent.
                viewModel.setOverWeightBaggage(ExtraBaggageUtil.formatOverWeightBaggageText(totalOverWeightQuantity, baggageInfo.getUnitName(),
                        String.valueOf(baggageParameters != null ? baggageParameters.getOverweightKgForPiece() : 0),
                        Strings.getString(R.string.OverWeightKg), Strings.getString(R.string.OverWeightBaggage)));
            } else {
                // Without a new overweight selection, only the pieces already purchased as
                // overweight are taken out of the free allowance, and the result never goes below
                // 0.
                String standardBaggageQuantity = ExtraBaggageUtil.formatBaggageText(Math.max(baggageInfo.getFreeQuantity()
                        - baggageInfo.getPurchasedOverWeightQuantity(), 0), baggageInfo.getUnitName());
                viewModel.setStandardBaggage(standardBaggageQuantity + " " + baggage);
            }

            String extraBaggageQuantity = ExtraBaggageUtil.formatBaggageText(baggageInfo.getRequestedExtraBaggageQuantity(), baggageInfo.getUnitName());
            String extraBaggageText = extraBaggageQuantity + " " + Strings.getString(R.string.ExtraBaggage);
            viewModel.setExtraBaggage(baggageInfo.getRequestedExtraBaggageQuantity(), extraBaggageText);
            viewModel.setRequestedQuantity(baggageInfo.getRequestedExtraBaggageQuantity());
        }
        // The bundle line uses the category name of the first service in the packet view, and is
        // empty when there is no packet view.
        viewModel.setBundleBaggage(thyPassengerExtraBaggageInfo.getPacketView() != null
                ? thyPassengerExtraBaggageInfo.getPacketView().getServiceList().get(0).getCategoryName() + " "
                + Strings.getString(R.string.BundleBaggage) : "");
        int purchasedExtraBaggageQuantity = baggageInfo != null ? baggageInfo.getRequestedExtraBaggageQuantity() : 0;

        // The bundle quantity is read from the second specification, which must hold an integer
        // string. For example, a value of "2" adds two pieces.
        int bundleOfferExtraBaggageQuantity = !CollectionUtil.isNullOrEmpty(thyPassengerExtraBaggageInfo.getSpecificationList())
                ? Integer.parseInt(thyPassengerExtraBaggageInfo.getSpecificationList().get(1).getValue()) : 0;

        // For example, 1 purchased piece plus 2 bundle pieces is shown as 3 in the bundle's unit.
        int totalSelectedBaggageQuantity = getTotalSelectedBaggageQuantityWithOffer(purchasedExtraBaggageQuantity, bundleOfferExtraBaggageQuantity);
        String extraBaggageQuantityText = ExtraBaggageUtil.formatBaggageText(totalSelectedBaggageQuantity, thyPassengerExtraBaggageInfo.getBundleOfferUnitName());
        viewModel.setRequestedBaggage(extraBaggageQuantityText);
        // The requested fare adds the requested price and the offer fare; the second argument is
        // null because baggage has no second fare.
        viewModel.setRequestedBaggageFare(getTotalSelectedSpeqFareWithOffer(baggageInfo != null ? baggageInfo.getRequestedExtraBaggagePrice() : null,
                null, thyPassengerExtraBaggageInfo.getOfferFare()));
        return viewModel;
    }

    /**
     * Builds speq rows for one option. The passenger's selections are merged with any offer
     * entries, and entries not confirmed by purchase results are skipped. Each row is followed by
     * a divider.
     */
    public static ArrayList<BaseAncillaryViewModel> getPassengerAncillarySpeqViewModels(List<THYPassengerSpeqInfo> speqInfo, String optionId, ArrayList<THYTravelerPassenger> travelerPassengerList, List<THYPassengerSpeqInfo> offerItemList, HashMap<String, OfferItem> successOfferMap) {
        ArrayList<BaseAncillaryViewModel> ancillaryViewModelArrayList = new ArrayList<>();

        HashMap<String, THYPassengerSpeqInfo> speqInfoMap = SpeqUtil.getOptionSpeqInfo(speqInfo, optionId);
        HashMap<String, THYTravelerPassenger> travelerPassengerIdMap = PassengerUtil.getTravelerPassengerIdMap(travelerPassengerList);

        // Offer entries fill or add packet views and fares before the rows are built, so a
        // passenger with only an offer still gets a row.
        if (offerItemList != null) {
            addSpeqOfferToMap(speqInfoMap, offerItemList, optionId);
        }

        for (HashMap.Entry<String, THYPassengerSpeqInfo> speqInfoEntry : speqInfoMap.entrySet()) {
            String rph = speqInfoEntry.getKey();
            THYTravelerPassenger travelerPassenger = travelerPassengerIdMap.get(rph);

            THYPassengerSpeqInfo thyPassengerSpeqInfo = speqInfoEntry.getValue();
            // With a null or empty result map nothing is skipped; otherwise entries without a
            // purchased SPEQ service for the passenger and segment are dropped.
            if (filterFailedSportsEquipment(successOfferMap, thyPassengerSpeqInfo)) {
                continue;
            }
            BaseAncillaryViewModel baseAncillaryViewModel = getPassengerAncillarySpeqViewModel(travelerPassenger, thyPassengerSpeqInfo);
            ancillaryViewModelArrayList.add(baseAncillaryViewModel);
            ancillaryViewModelArrayList.add(new HorizontalDividerViewModel());
        }

        return ancillaryViewModelArrayList;
    }

    /**
     * An existing entry gets the offer's packet view and fare. A passenger with no selection gets
     * a new offer-only entry for this option.
     */
    private static void addSpeqOfferToMap(HashMap<String, THYPassengerSpeqInfo> speqInfoMap, List<THYPassengerSpeqInfo> offerItemList, String optionId) {
        for (THYPassengerSpeqInfo offerItem : offerItemList) {
            if (speqInfoMap.get(offerItem.getPassengerRph()) != null) {
                speqInfoMap.get(offerItem.getPassengerRph()).setOptionPacketView(offerItem.getOptionPacketView());
                speqInfoMap.get(offerItem.getPassengerRph()).setOfferFare(offerItem.getOfferFare());
            } else {
                speqInfoMap.put(offerItem.getPassengerRph(), new THYPassengerSpeqInfo(offerItem.getPassengerRph(), optionId, offerItem.getOptionPacketView(), offerItem.getOfferFare()));
            }
        }
    }

    /**
     * Returns the first service's category name followed by the localised package word in
     * parentheses, or null when there is no packet view.
     */
    private static String getSpeqOfferText(THYPacketView packetView) {
        if (packetView == null) {
            return null;
        }

        String packageTranslation = Strings.getString(R.string.SpeqPackage);

        return packetView.getServiceList().get(0).getCategoryName() + " (" + packageTranslation + ")";
    }

    /**
     * Builds a speq row. Offer-only entries show only the offer fare and packet view. Entries with
     * equipment also show both names and quantities, and a fare that adds first, second and offer
     * fares.
     */
    private static BaseAncillaryViewModel getPassengerAncillarySpeqViewModel(THYTravelerPassenger passenger, THYPassengerSpeqInfo passengerSpeqInfo) {
        THYSpeq speq = passengerSpeqInfo.getSpeq();

        // Offer-only entries take the passenger rph from the traveler, because there is no
        // equipment object to read it from.
        if (speq == null) {
            return new PassengerSpeqItemViewModel()
                    .setPassengerInitials(passenger.getFirstChars())
                    .setPassengerFullName(passenger.getFullName())
                    .setRequestedSpeqFare(getTotalSelectedSpeqFareWithOffer(null, null, passengerSpeqInfo.getOfferFare()))
                    .setOfferPacketView(passengerSpeqInfo.getOptionPacketView())
                    .setPassengerRph(passenger.getRph());
        } else {
            return new PassengerSpeqItemViewModel()
                    .setPassengerInitials(passenger.getFirstChars())
                    .setPassengerFullName(passenger.getFullName())
                    .setRequestedSpeqFare(getTotalSelectedSpeqFareWithOffer(speq.getFare(), speq.getSecondFare(), passengerSpeqInfo.getOfferFare()))
                    .setOfferPacketView(passengerSpeqInfo.getOptionPacketView())
                    .setRequestedSecondQuantity(speq.getSecondQuantity().toString())
                    .setSecondSpeqName(speq.getSecondSpeqName())
                    .setSpeqName(speq.getSpeqLabel()).setPassengerRph(speq.getPassengerRph())
                    .setRequestedFirstQuantity(speq.getQuantity().toString());
        }
    }

    /**
     * Accessibility row that uses the same quantity for both the first and the second requested
     * quantity.
     */
    private static BaseAncillaryViewModel getPassengerAccessibilitySpeqViewModel(THYTravelerPassenger passenger, THYPassengerSpeqInfo passengerSpeqInfo) {
        return new PassengerSpeqItemViewModel()
                .setPassengerInitials(passenger.getFirstChars())
                .setPassengerFullName(passenger.getFullName())
                .setRequestedSecondQuantity(passengerSpeqInfo.getQuantity())
                .setSpeqName(passengerSpeqInfo.getSpeqLabel()).setPassengerRph(passengerSpeqInfo.getPassengerRph())
                .setRequestedFirstQuantity(passengerSpeqInfo.getQuantity());
    }

    /**
     * Adds the base fares of the first and second equipment fares, skipping missing ones, with
     * PriceUtil.sumPrices.
     */
    private static THYFare getTotalSelectedSpeqFare(Fare firstSpeqFare, Fare secondSpeqFare) {
        List<THYFare> fareList = new ArrayList<>();
        if (firstSpeqFare != null && firstSpeqFare.getBaseFare() != null) {
            fareList.add(firstSpeqFare.getBaseFare());
        }

        if (secondSpeqFare != null && secondSpeqFare.getBaseFare() != null) {
            fareList.add(secondSpeqFare.getBaseFare());
        }

        return PriceUtil.sumPrices(fareList);
    }


    /**
     * Adds up to three base fares, skipping null fares and fares without a base fare.
     */
    private static THYFare getTotalSelectedExtraBaggageFareWithOffer(Fare firstFare, Fare secondFare, Fare offerFare) {
        List<THYFare> fareList = new ArrayList<>();
        if (firstFare != null && firstFare.getBaseFare() != null) {
            fareList.add(firstFare.getBaseFare());
        }

        if (secondFare != null && secondFare.getBaseFare() != null) {
            fareList.add(secondFare.getBaseFare());
        }

        if (offerFare != null && offerFare.getBaseFare() != null) {
            fareList.add(offerFare.getBaseFare());
        }

        return PriceUtil.sumPrices(fareList);
    }

    /**
     * Same sum as above, used for both speq and baggage rows; missing fares are left out rather
     * than counted as zero.
     */
    private static THYFare getTotalSelectedSpeqFareWithOffer(Fare firstSpeqFare, Fare secondSpeqFare, Fare offerFare) {
        List<THYFare> fareList = new ArrayList<>();
        if (firstSpeqFare != null && firstSpeqFare.getBaseFare() != null) {
            fareList.add(firstSpeqFare.getBaseFare());
        }

        if (secondSpeqFare != null && secondSpeqFare.getBaseFare() != null) {
            fareList.add(secondSpeqFare.getBaseFare());
        }

        if (offerFare != null && offerFare.getBaseFare() != null) {
            fareList.add(offerFare.getBaseFare());
        }

        return PriceUtil.sumPrices(fareList);
    }

    /**
     * Get paid meal detail list for the paid meal section
     *
     * @param options             flight options
     * @param travelerPassenger   list of passenger
     * @param selectedPaidMealMap selected paid meal map
     * @return list of paid meal details
     */
    public static ArrayList<BaseAncillaryViewModel> getPaidMealDetailViewModel(ArrayList<THYOriginDestinationOption> options, ArrayList<THYTravelerPassenger> travelerPassenger, HashMap<String, SelectedPaidMeal> selectedPaidMealMap) {

        // Builds a header for every flight segment followed by rows for passengers with a selected
        // meal and a transparent divider. Segments without selections still get a header and a
        // divider.
        ArrayList<BaseAncillaryViewModel> ancillaryViewModelArrayList = new ArrayList<>();

        // A missing selection map returns an empty list, so the summary has no headers at all when
        // nothing was chosen.
        if (CollectionUtil.isNullOrEmpty(options) || CollectionUtil.isNullOrEmpty(travelerPassenger) || CollectionUtil.isNullOrEmpty(selectedPaidMealMap)) {
            return ancillaryViewModelArrayList;
        }

        for (THYOriginDestinationOption option : options) {
            for (THYBookingFlightSegment segment : option.getFlightSegments()) {
                // The header's order label is the segment rph, not the position, so the rph must
                // be numeric.
                BaseAncillaryViewModel paidMealFlightHeaderViewModel = getPaidMealFlightHeaderViewModel(segment, Integer.parseInt(segment.getRph()));
                ancillaryViewModelArrayList.add(paidMealFlightHeaderViewModel);

                // Rows are looked up by the "segment,passenger" key for this segment. The variable
                // name mentions CIP but it holds paid-meal rows.
                List<BaseAncillaryViewModel> passengerAncillaryCipViewModels = getPassengerAncillaryPaidMealViewModels(segment.getRph(), selectedPaidMealMap, travelerPassenger);
                ancillaryViewModelArrayList.addAll(passengerAncillaryCipViewModels);

                ancillaryViewModelArrayList.add(new TransparentDividerViewModel());

            }
        }
        return ancillaryViewModelArrayList;
    }

    /**
     * Get CIP detail list for CIP section for both offer and without offer
     *
     * @param options           flight options
     * @param travelerPassenger list of passenger
     * @param selectedCipMap    selected cip lounge map (optional)
     * @param offerItem         cip offer item (optional)
     * @return list of CIP details
     */
    public static ArrayList<BaseAncillaryViewModel> getCipDetailViewModel(ArrayList<THYOriginDestinationOption> options, ArrayList<THYTravelerPassenger> travelerPassenger, HashMap<String, CipLoungeCatalogFare> selectedCipMap, OfferItem offerItem) {
        // Builds the lounge summary for each segment that has a lounge name from the selections or
        // the offer. Each such segment gets a flight header, a lounge header, passenger rows when
        // the option has lounges available, and a divider.
        ArrayList<BaseAncillaryViewModel> ancillaryViewModelArrayList = new ArrayList<>();

        if (CollectionUtil.isNullOrEmpty(options) || CollectionUtil.isNullOrEmpty(travelerPassenger) || (CollectionUtil.isNullOrEmpty(selectedCipMap) && offerItem == null)) {
            return ancillaryViewModelArrayList;
        }

        for (THYOriginDestinationOption option : options) {
            for (THYBookingFlightSegment segment : option.getFlightSegments()) {
                // Segments with no lounge name are skipped completely, which also ensures the
                // lounge header below never receives null.
                if (getCipLoungeNameBySegmentRph(segment.getRph(), selectedCipMap, offerItem) == null) {
                    continue;
                }

                // The option header is labelled with the segment rph parsed as an integer rather
                // than the option's position.
                BaseAncillaryViewModel flightHeaderViewModel = getSpeqFlightHeaderViewModel(option, Integer.parseInt(segment.getRph()));
                ancillaryViewModelArrayList.add(flightHeaderViewModel);


                BaseAncillaryViewModel cipAirportLoungeHeaderViewModel = getCipAirportLoungeHeaderViewModel(segment, selectedCipMap, offerItem);
                ancillaryViewModelArrayList.add(cipAirportLoungeHeaderViewModel);

                // Passenger rows are added only for options flagged as having a CIP lounge
                // available.
                if (option.isCipLoungeAvailable()) {
                    List<BaseAncillaryViewModel> passengerAncillaryCipViewModels = getPassengerAncillaryCipViewModels(segment.getRph(), selectedCipMap, travelerPassenger, offerItem);
                    ancillaryViewModelArrayList.addAll(passengerAncillaryCipViewModels);
                }

                ancillaryViewModelArrayList.add(new TransparentDividerViewModel());
            }
        }
        return ancillaryViewModelArrayList;
    }

    public static ArrayList<BaseAncillaryViewModel> getCipDetailViewModel(ArrayList<THYOriginDestinationOption> options,
                                                                          ArrayList<THYTravelerPassenger> travelerPassenger,
                                                                          HashMap<String, CipLoungeCatalogFare> selectedCipMap,
                                                                          OfferItem offerItem, HashMap<String, OfferItem> succeedOfferMap) {
        // Post-purchase version: when purchase results are given, selections and the bundle offer
        // are first narrowed to what was purchased. Passenger rows are then added without checking
        // lounge availability.
        ArrayList<BaseAncillaryViewModel> ancillaryViewModelArrayList = new ArrayList<>();

        if (CollectionUtil.isNullOrEmpty(options) || CollectionUtil.isNullOrEmpty(travelerPassenger) ||
                (CollectionUtil.isNullOrEmpty(selectedCipMap) && offerItem == null)) {
            return ancillaryViewModelArrayList;
        }

        // With no purchase results the selections are used unchanged. With results, unpurchased
        // à-la-carte lounges are dropped, and the bundle offer becomes null when no purchased LNG
        // bundle matches it.
        if (!CollectionUtil.isNullOrEmpty(succeedOfferMap)) {
            selectedCipMap = filterCipAlaCarteInfoMap(succeedOfferMap, selectedCipMap);
            offerItem = filterCipBundleCampaignOffer(succeedOfferMap, offerItem);
        }

        for (THYOriginDestinationOption option : options) {
            for (THYBookingFlightSegment segment : option.getFlightSegments()) {
                if (getCipLoungeNameBySegmentRph(segment.getRph(), selectedCipMap, offerItem) == null) {
                    continue;
                }

                BaseAncillaryViewModel flightHeaderViewModel = getSpeqFlightHeaderViewModel(option, Integer.parseInt(segment.getRph()));
                ancillaryViewModelArrayList.add(flightHeaderViewModel);


                BaseAncillaryViewModel cipAirportLoungeHeaderViewModel = getCipAirportLoungeHeaderViewModel(segment, selectedCipMap, offerItem);
                ancillaryViewModelArrayList.add(cipAirportLoungeHeaderViewModel);

                List<BaseAncillaryViewModel> passengerAncillaryCipViewModels = getPassengerAncillaryCipViewModels(segment.getRph(), selectedCipMap, travelerPassenger, offerItem);
                ancillaryViewModelArrayList.addAll(passengerAncillaryCipViewModels);

                ancillaryViewModelArrayList.add(new TransparentDividerViewModel());
            }
        }
        return ancillaryViewModelArrayList;
    }



    /**
     * Builds accessibility speq rows for one option: one row per passenger, followed by a divider.
     * Missing inputs give an empty list.
     */
    public static ArrayList<BaseAncillaryViewModel> getSpeqDetailViewModelForAccessibility(THYOriginDestinationOption option, ArrayList<THYTravelerPassenger> travelerPassenger, List<THYPassengerSpeqInfo> speqInfo) {
        ArrayList<BaseAncillaryViewModel> ancillaryViewModelArrayList = new ArrayList<>();

        if (option == null || CollectionUtil.isNullOrEmpty(travelerPassenger) || CollectionUtil.isNullOrEmpty(speqInfo)) {
            return ancillaryViewModelArrayList;
        }

        // Selections are grouped by passenger rph into lists, so one passenger's two items can
        // share a row.
        HashMap<String, ArrayList<THYPassengerSpeqInfo>> speqInfoMap = SpeqUtil.getOptionSpeqInfo(speqInfo, option);
        HashMap<String, THYTravelerPassenger> travelerPassengerIdMap = PassengerUtil.getTravelerPassengerIdMap(travelerPassenger);

        for (HashMap.Entry<String, ArrayList<THYPassengerSpeqInfo>> speqInfoEntry : speqInfoMap.entrySet()) {
            String rph = speqInfoEntry.getKey();
            THYTravelerPassenger passenger = travelerPassengerIdMap.get(rph);
            ArrayList<THYPassengerSpeqInfo> speqInfoList = speqInfoEntry.getValue();

            // Passengers missing from the traveler list are skipped rather than shown without a
            // name.
            if (passenger == null) continue;

            // The first speq of the passenger fills the first slot, a later one of the same passenger the second slot
            PassengerSpeqItemViewModel passengerSpeqItemViewModel = new PassengerSpeqItemViewModel();
            for (THYPassengerSpeqInfo speqInfo1 : speqInfoList) {
                if (passengerSpeqItemViewModel.getPassengerRph() == null) {
                    passengerSpeqItemViewModel.setPassengerInitials(passenger.getFirstChars())
                            .setPassengerFullName(passenger.getFullName())
                            .setSpeqName(speqInfo1.getSpeqLabel()).setPassengerRph(speqInfo1.getPassengerRph())
                            .setRequestedFirstQuantity(speqInfo1.getQuantity())
                            .setOfferPacketView(speqInfo1.getOptionPacketView());
                } else if (passengerSpeqItemViewModel.getPassengerRph().equals(speqInfo1.getPassengerRph())) {
                    passengerSpeqItemViewModel.setSecondSpeqName(speqInfo1.getSpeqLabel())
                            .setRequestedSecondQuantity(speqInfo1.getQuantity()).setOfferPacketView(speqInfo1.getOptionPacketView());
                }
            }

            ancillaryViewModelArrayList.add(passengerSpeqItemViewModel);
            ancillaryViewModelArrayList.add(new HorizontalDividerViewModel());
        }

        return ancillaryViewModelArrayList;
    }


    /**
     * Get CIP detail list for accessibility section
     *
     * @param option                 flight option
     * @param travelerPassenger      list of passenger
     * @param passengerCipLoungeList passenger cip lounge list
     * @return list of CIP details
     */
    public static ArrayList<BaseAncillaryViewModel> getCipDetailViewModelForAccessibility(THYOriginDestinationOption option, ArrayList<THYTravelerPassenger> travelerPassenger, ArrayList<PassengerCipLounge> passengerCipLoungeList) {
        // Builds accessibility lounge rows for each segment of the option: a lounge header when a
        // name is found, passenger rows, and a divider. Every segment gets at least the divider.
        ArrayList<BaseAncillaryViewModel> ancillaryViewModelArrayList = new ArrayList<>();

        if (option == null || CollectionUtil.isNullOrEmpty(travelerPassenger) || CollectionUtil.isNullOrEmpty(passengerCipLoungeList)) {
            return ancillaryViewModelArrayList;
        }

        for (THYBookingFlightSegment segment : option.getFlightSegments()) {
            // getCipLoungeNameByPassengerCipLoungeList returns an empty string rather than null
            // when no lounge matches, so this check passes for every segment.
            if (getCipLoungeNameByPassengerCipLoungeList(segment.getRph(), passengerCipLoungeList) != null) {
                BaseAncillaryViewModel cipAirportLoungeHeaderViewModel = getCipAirportLoungeHeaderViewModel(segment, passengerCipLoungeList);
                ancillaryViewModelArrayList.add(cipAirportLoungeHeaderViewModel);
            }

            // The rows come from the booked lounges for this segment, plus free rows for infants
            // without a booking.
            List<BaseAncillaryViewModel> passengerAncillaryCipViewModels = getPassengerAncillaryCipViewModels(segment.getRph(), passengerCipLoungeList, travelerPassenger);
            ancillaryViewModelArrayList.addAll(passengerAncillaryCipViewModels);

            ancillaryViewModelArrayList.add(new TransparentDividerViewModel());
        }

        return ancillaryViewModelArrayList;
    }

    /**
     * Returns the name of the first lounge whose segment rph equals rph, or an empty string when
     * none matches. The list must be non-null.
     */
    public static String getCipLoungeNameByPassengerCipLoungeList(String rph, ArrayList<PassengerCipLounge> passengerCipLoungeList) {
        for (PassengerCipLounge passengerCipLounge : passengerCipLoungeList) {
            if (passengerCipLounge.getSegmentRph().equals(rph)) {
                return passengerCipLounge.getLoungeName();
            }
        }

        return "";
    }

    /**
     * Get speq detail list for speq section for both offer and without offer
     *
     * @param options           flight options
     * @param travelerPassenger list of passenger
     * @param speqInfo          speq info
     * @param speqOfferItem     speq offer item
     * @return speq detail list
     */
    public static ArrayList<BaseAncillaryViewModel> getSpeqDetailViewModel(ArrayList<THYOriginDestinationOption> options, ArrayList<THYTravelerPassenger> travelerPassenger, List<THYPassengerSpeqInfo> speqInfo, OfferItem speqOfferItem, HashMap<String, OfferItem> successOfferMap) {
        // Builds the speq summary for each option. Offer entries are made from services whose
        // segment rph equals the option id, then passenger rows are built, and a header is always
        // added for each option.
        ArrayList<BaseAncillaryViewModel> ancillaryViewModelArrayList = new ArrayList<>();

        if (CollectionUtil.isNullOrEmpty(options) || CollectionUtil.isNullOrEmpty(travelerPassenger)) {
            return ancillaryViewModelArrayList;
        }

        for (int i = 0; i < options.size(); i++) {
            THYOriginDestinationOption option = options.get(i);
            List<THYPassengerSpeqInfo> offerList = new ArrayList<>();

            if (speqOfferItem != null) {
                // The offer's segment rphs are compared with the option id, so this path expects
                // offers keyed by option.
                for (PassengerService passengerService : speqOfferItem.getPassengerServiceList()) {
                    for (THYService service : passengerService.getService()) {
                        for (String segmentRph : service.getSegmentRphList()) {
                            // Each matching service becomes an offer-only entry carrying the
                            // packet view services of the same category and route, and the service
                            // fare.
                            if (segmentRph.equals(option.getOptionId())) {
                                offerList.add(new THYPassengerSpeqInfo(String.valueOf(passengerService.getPassengerRph()), option.getOptionId(), getPacketViewDetails(service.getCategory(), passengerService.getPacketViewList(), service.getDepartureAirportCode(), service.getArrivalAirportCode()), service.getFare()));
                            }
                        }
                    }
                }
            }

            ArrayList<BaseAncillaryViewModel> baseAncillaryViewModelSpeqList = getPassengerAncillarySpeqViewModels(speqInfo, option.getOptionId(), travelerPassenger, offerList, successOfferMap);

            // Headers are numbered from 1 by option position. Options without rows still get a
            // header, a list with no rows and a divider.
            addViewModelInListForSpeq(ancillaryViewModelArrayList, option, baseAncillaryViewModelSpeqList, i + 1);
        }

        return ancillaryViewModelArrayList;
    }

    /**
     * Single-option version of getSpeqDetailViewModel, used for accessibility. Its header is
     * always numbered 1.
     */
    public static ArrayList<BaseAncillaryViewModel> getSpeqAccessibilityViewModel(THYOriginDestinationOption option, ArrayList<THYTravelerPassenger> travelerPassenger, List<THYPassengerSpeqInfo> speqInfo, OfferItem speqOfferItem, HashMap<String, OfferItem> successOfferMap) {
        ArrayList<BaseAncillaryViewModel> ancillaryViewModelArrayList = new ArrayList<>();

        if (option == null || CollectionUtil.isNullOrEmpty(travelerPassenger)) {
            return ancillaryViewModelArrayList;
        }

        List<THYPassengerSpeqInfo> offerList = new ArrayList<>();

        if (speqOfferItem != null) {
            for (PassengerService passengerService : speqOfferItem.getPassengerServiceList()) {
                for (THYService service : passengerService.getService()) {
                    for (String segmentRph : service.getSegmentRphList()) {
                        if (segmentRph.equals(option.getOptionId())) {
                            offerList.add(new THYPassengerSpeqInfo(String.valueOf(passengerService.getPassengerRph()), option.getOptionId(), getPacketViewDetails(service.getCategory(), passengerService.getPacketViewList(), service.getDepartureAirportCode(), service.getArrivalAirportCode()), service.getFare()));
                        }
                    }
                }
            }
        }

        ArrayList<BaseAncillaryViewModel> baseAncillaryViewModelSpeqList = getPassengerAncillarySpeqViewModels(speqInfo, option.getOptionId(), travelerPassenger, offerList, successOfferMap);

        // The header is added even when no passenger rows were produced.
        addViewModelInListForSpeq(ancillaryViewModelArrayList, option, baseAncillaryViewModelSpeqList, 1);

        return ancillaryViewModelArrayList;
    }

    public static ArrayList<BaseAncillaryViewModel> getSpeqDetailViewModel(ArrayList<THYOriginDestinationOption> options, ArrayList<THYTravelerPassenger> travelerPassenger, List<THYPassengerSpeqInfo> speqInfo, OfferItem speqOfferItem) {
        return getSpeqDetailViewModel(options, travelerPassenger, speqInfo, speqOfferItem, null);
    }

    /**
     * Builds PETC/AVIH rows for each segment: a header and rows only when some passenger has a
     * selection, and a transparent divider after every segment.
     */
    public static ArrayList<BaseAncillaryViewModel> getPetcAvihInfoViewModels(ArrayList<THYOriginDestinationOption> options,
                                                                              ArrayList<THYTravelerPassenger> travelerPassenger,
                                                                              HashMap<String, SelectedPetcAvih> selectedPetcAvihMap) {
        ArrayList<BaseAncillaryViewModel> ancillaryViewModelArrayList = new ArrayList<>();

        if (CollectionUtil.isNullOrEmpty(options) || CollectionUtil.isNullOrEmpty(travelerPassenger)) {
            return ancillaryViewModelArrayList;
        }

        for (THYOriginDestinationOption option : options) {
            for (THYBookingFlightSegment segment : option.getFlightSegments()) {
                // Passing a null or empty selection map gives no rows, so segments then show only
                // the divider.
                ArrayList<BaseAncillaryViewModel> petcAvihInfoViewModelList = getPetcAvihInfoViewModelForOption(segment.getRph(), travelerPassenger, selectedPetcAvihMap);
                if (!CollectionUtil.isNullOrEmpty(petcAvihInfoViewModelList)) {
                    // The header's order label is the segment rph parsed as an integer.
                    BaseAncillaryViewModel flightHeaderViewModel = getFlightHeaderViewModel(segment, Integer.parseInt(segment.getRph()));
                    ancillaryViewModelArrayList.add(flightHeaderViewModel);
                    ancillaryViewModelArrayList.addAll(petcAvihInfoViewModelList);
                }

                ancillaryViewModelArrayList.add(new TransparentDividerViewModel());
            }
        }

        return ancillaryViewModelArrayList;
    }

    /**
     * Returns one info row per traveler who has a PETC/AVIH selection on this segment, each
     * followed by a divider. Travelers without any selection are skipped.
     */
    public static ArrayList<BaseAncillaryViewModel> getPetcAvihInfoViewModelForOption(String rph, ArrayList<THYTravelerPassenger> travelerPassengerList, HashMap<String, SelectedPetcAvih> selectedPetcAvihMap) {
        ArrayList<BaseAncillaryViewModel> items = new ArrayList<>();

        if (CollectionUtil.isNullOrEmpty(selectedPetcAvihMap)) {
            return items;
        }

        for (THYTravelerPassenger travelerPassenger : travelerPassengerList) {
            SelectedPetcAvih departurePetcAvih = selectedPetcAvihMap.get(PetcAvihUtil.Companion.getPassengerIdWithPetcAvihLine(travelerPassenger.getRph(), rph, String.valueOf(1)));
            SelectedPetcAvih arrivalPetcAvih = selectedPetcAvihMap.get(PetcAvihUtil.Companion.getPassengerIdWithPetcAvihLine(travelerPassenger.getRph(), rph, String.valueOf(2)));

            if (departurePetcAvih == null && arrivalPetcAvih == null) {
                continue;
            }

            PetcAvihPassengerInfoVM petcAvihPassengerInfoVM = new PetcAvihPassengerInfoVM(rph, travelerPassenger.getFullName(), travelerPassenger.getFirstChars(), departurePetcAvih, arrivalPetcAvih);
            items.add(petcAvihPassengerInfoVM);
            items.add(new HorizontalDividerViewModel());
        }
        return items;
    }

    public static ArrayList<BaseAncillaryViewModel> getSpeqAccessibilityViewModel(THYOriginDestinationOption options, ArrayList<THYTravelerPassenger> travelerPassenger, List<THYPassengerSpeqInfo> speqInfo, OfferItem speqOfferItem) {
        return getSpeqAccessibilityViewModel(options, travelerPassenger, speqInfo, speqOfferItem, null);
    }

    /**
     * Builds the composite key with the segment first. For example, segment "2" and passenger "1"
     * give "2,1", the same format createEmdInfoForPaidMeal splits.
     */
    public static String formatIdByPassengerAndFlightSegment(String flightSegmentId, String passengerId) {
        return String.format(Locale.ENGLISH, "%s%s%s", flightSegmentId,
                ",", passengerId);
    }

    /**
     * Adds a paid-meal row and a divider for each passenger whose selection for this segment has
     * an SSR code. Selections without a code are not shown.
     */
    private static ArrayList<BaseAncillaryViewModel> getPassengerAncillaryPaidMealViewModels(String segmentRph, HashMap<String, SelectedPaidMeal> selectedPaidMeals,
                                                                                              ArrayList<THYTravelerPassenger> passengerList) {
        ArrayList<BaseAncillaryViewModel> passengerViewModels = new ArrayList<>();

        for (THYTravelerPassenger passenger : passengerList) {
            SelectedPaidMeal selectedPaidMeal = getSelectedPaidMealForPassenger(selectedPaidMeals, segmentRph, passenger.getRph());

            if (selectedPaidMeal != null) {
                if (selectedPaidMeal.getSsrCode() != null) {
                    passengerViewModels.add(AncillaryUtil.getPassengerAncillaryPaidMealViewModel(passenger, selectedPaidMeal));
                    passengerViewModels.add(new HorizontalDividerViewModel());
                }
            }
        }
        return passengerViewModels;
    }

    /**
     * Adds lounge rows for one segment: infants with neither a selected nor an offered fare get a
     * free row, and any passenger with either kind of fare gets a priced row.
     */
    private static ArrayList<BaseAncillaryViewModel> getPassengerAncillaryCipViewModels(String segmentRph, HashMap<String, CipLoungeCatalogFare> selectedCip, ArrayList<THYTravelerPassenger> passengerList,
                                                                                        OfferItem offerItem) {
        ArrayList<BaseAncillaryViewModel> passengerViewModels = new ArrayList<>();

        for (THYTravelerPassenger passenger : passengerList) {
            CipLoungeCatalogFare cipLoungeCatalogFare;
            cipLoungeCatalogFare = getSelectedCipForPassenger(selectedCip, segmentRph, passenger.getRph());

            // The offer fare is looked up separately from the selection, so a passenger can have
            // either one, both or neither.
            Fare passengerFare = getCipFareFromOffer(segmentRph, passenger.getRph(), offerItem);

            // infant without a selected or offered lounge fare
            if (passenger.getPassengerTypeCode() == PassengerTypeCode.INF && cipLoungeCatalogFare == null && passengerFare == null) {
                passengerViewModels.add(AncillaryUtil.getPassengerAncillaryCipViewModel(passenger, null, null));
                passengerViewModels.add(new HorizontalDividerViewModel());
            }

            // passenger with a selected or offered lounge fare
            if (cipLoungeCatalogFare != null || passengerFare != null) {
                passengerViewModels.add(AncillaryUtil.getPassengerAncillaryCipViewModel(passenger, cipLoungeCatalogFare, passengerFare));
                passengerViewModels.add(new HorizontalDividerViewModel());
            }
        }
        return passengerViewModels;
    }

    /**
     * Same as the overload above, but the fares come from booked lounges; priced rows use the
     * THYFare-based builder with no catalog fare.
     */
    private static ArrayList<BaseAncillaryViewModel> getPassengerAncillaryCipViewModels(String segmentRph,
                                                                                        ArrayList<PassengerCipLounge> passengerCipLounges,
                                                                                        ArrayList<THYTravelerPassenger> passengerList) {
        ArrayList<BaseAncillaryViewModel> passengerViewModels = new ArrayList<>();

        for (THYTravelerPassenger passenger : passengerList) {
            // Matching uses both the passenger rph and the segment rph of each booked lounge.
            Fare bookingFare = getCipFareFromPassengerCipLounge(segmentRph, passenger.getRph(), passengerCipLounges);


            // infant without a booked lounge fare
            if (passenger.getPassengerTypeCode() == PassengerTypeCode.INF && bookingFare == null) {
                passengerViewModels.add(AncillaryUtil.getPassengerAncillaryCipViewModel(passenger, null, null));
                passengerViewModels.add(new HorizontalDividerViewModel());
            }

            // passenger with a booked lounge fare
            if (bookingFare != null) {
                passengerViewModels.add(AncillaryUtil.getPassengerAncillaryCipViewModelTHYFare(passenger, null, bookingFare));
                passengerViewModels.add(new HorizontalDividerViewModel());
            }
        }
        return passengerViewModels;
    }

    /**
     * Returns the fare of the first service for the passenger whose first segment rph equals
     * segmentRph, or null. The passenger id is parsed as an integer and must be numeric.
     */
    private static Fare getCipFareFromOffer(String segmentRph, String id, OfferItem offerItem) {
        if (offerItem != null) {
            for (PassengerService passengerService : offerItem.getPassengerServiceList()) {
                if (passengerService.getPassengerRph() == Integer.parseInt(id)) {

                    for (THYService service : passengerService.getService()) {
                        // Only the first segment of each service is compared, so a service listing
                        // segments ["2","3"] matches segment "2" but not "3".
                        String servicePassengerAndFlightId = service.getSegmentRphList().get(0);

                        if (servicePassengerAndFlightId.equals(segmentRph)) {
                            return service.getFare();
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Objects.equals is used so that null rphs compare without throwing.
     */
    private static Fare getCipFareFromPassengerCipLounge(String segmentRph, String id, ArrayList<PassengerCipLounge> passengerCipLounges) {
        if (passengerCipLounges != null) {
            for (PassengerCipLounge passengerCipLounge : passengerCipLounges) {
                if (Objects.equals(passengerCipLounge.getPassengerRph(), id) &&
                        Objects.equals(passengerCipLounge.getSegmentRph(), segmentRph)) {
                    return passengerCipLounge.getFare();
                }
            }
        }
        return null;
    }

    private static BaseAncillaryViewModel getPassengerAncillaryPaidMealViewModel(THYTravelerPassenger passenger, SelectedPaidMeal selectedPaidMeal) {
        PassengerPaidMealItemViewModel passengerPaidMealsItemViewModel = new PassengerPaidMealItemViewModel();


        passengerPaidMealsItemViewModel.setPassengerNameInitials(passenger.getFirstChars());
        passengerPaidMealsItemViewModel.setPassengerName(passenger.getFullName());
        passengerPaidMealsItemViewModel.setMealFare(selectedPaidMeal.getTotalPrice());
        passengerPaidMealsItemViewModel.setSsrCode(selectedPaidMeal.getSsrCode());
        passengerPaidMealsItemViewModel.setMealImageUrl(selectedPaidMeal.getMealImageUrl());
        passengerPaidMealsItemViewModel.setMealTitle(selectedPaidMeal.getMealTitle());
        passengerPaidMealsItemViewModel.setMealDescription(selectedPaidMeal.getMealDescription());
        passengerPaidMealsItemViewModel.setPassengerId(selectedPaidMeal.getPassengerRph());


        return passengerPaidMealsItemViewModel;
    }

    /**
     * Builds a lounge row, including the price text. An offer fare overrides the catalog fare,
     * money is preferred over miles, and an infant with no fare at all shows the localised free
     * text.
     */
    private static BaseAncillaryViewModel getPassengerAncillaryCipViewModel(THYTravelerPassenger passenger, CipLoungeCatalogFare cipLoungeCatalogFare, Fare passengerFare) {
        PassengerCipVm passengerCipViewModel = new PassengerCipVm();

        passengerCipViewModel.setPassengerNameInitials(passenger.getFirstChars());
        passengerCipViewModel.setPassengerName(passenger.getFullName());
        passengerCipViewModel.setCipLoungeCatalogFare(cipLoungeCatalogFare);
        passengerCipViewModel.setPassengerId(passenger.getRph());
        passengerCipViewModel.setInfant(passenger.getPassengerTypeCode() == PassengerTypeCode.INF);
        passengerCipViewModel.setChd(passenger.getPassengerTypeCode() == PassengerTypeCode.CHD);

        String finalNetPrice;

        // The infant branch differs only when both fares are missing; otherwise it gives the same
        // price text as the branch for other passengers.
        if (passenger.getPassengerTypeCode() == PassengerTypeCode.INF) {
            if (cipLoungeCatalogFare == null && passengerFare == null) {
                finalNetPrice = Strings.getString(R.string.CIPLoungeFree);
            } else {
                // The catalog line shows money and, when present, miles, for example "50 / 5000".
                // A catalog fare without a base fare gives an empty text.
                finalNetPrice = cipLoungeCatalogFare != null && cipLoungeCatalogFare.getFare().getBaseFare() != null ? getBaseFareLine(cipLoungeCatalogFare.getFare()) : "";
                // An offer fare replaces the catalog text: its money base fare when present,
                // otherwise its mile base fare. If it has neither, the catalog text stays.
                if (passengerFare != null) {
                    THYFare baseFareMoney = passengerFare.getBaseFare();
                    THYFare baseFareMile = passengerFare.getBaseFareMile();

                    if (baseFareMoney != null) {
                        finalNetPrice = PriceUtil.getSpannableAmount(baseFareMoney).toString();
                    } else if (baseFareMile != null) {
                        finalNetPrice = PriceUtil.getSpannableAmount(baseFareMile).toString();
                    }
                }
            }
        } else{
            finalNetPrice = cipLoungeCatalogFare != null && cipLoungeCatalogFare.getFare().getBaseFare() != null ? getBaseFareLine(cipLoungeCatalogFare.getFare()) : "";
            if (passengerFare != null) {
                THYFare baseFareMoney = passengerFare.getBaseFare();
                THYFare baseFareMile = passengerFare.getBaseFareMile();

                if (baseFareMoney != null) {
                    finalNetPrice = PriceUtil.getSpannableAmount(baseFareMoney).toString();
                } else if (baseFareMile != null) {
                    finalNetPrice = PriceUtil.getSpannableAmount(baseFareMile).toString();
                }
            }
        }


        passengerCipViewModel.setPriceTextForDetail(finalNetPrice);

        return passengerCipViewModel;
    }

    /**
     * Same price rules as getPassengerAncillaryCipViewModel. The booking-list caller passes a null
     * catalog fare, so only the booked fare is shown.
     */
    private static BaseAncillaryViewModel getPassengerAncillaryCipViewModelTHYFare(THYTravelerPassenger passenger, CipLoungeCatalogFare cipLoungeCatalogFare, Fare passengerFare) {
        PassengerCipVm passengerCipViewModel = new PassengerCipVm();

        passengerCipViewModel.setPassengerNameInitials(passenger.getFirstChars());
        passengerCipViewModel.setPassengerName(passenger.getFullName());
        passengerCipViewModel.setCipLoungeCatalogFare(cipLoungeCatalogFare);
        passengerCipViewModel.setPassengerId(passenger.getRph());
        passengerCipViewModel.setInfant(passenger.getPassengerTypeCode() == PassengerTypeCode.INF);
        passengerCipViewModel.setChd(passenger.getPassengerTypeCode() == PassengerTypeCode.CHD);

        String finalNetPrice;

        if (passenger.getPassengerTypeCode() == PassengerTypeCode.INF) {
            if (cipLoungeCatalogFare == null && passengerFare == null) {
                finalNetPrice = Strings.getString(R.string.CIPLoungeFree);
            } else {
                finalNetPrice = cipLoungeCatalogFare != null && cipLoungeCatalogFare.getFare().getBaseFare() != null ? getBaseFareLine(cipLoungeCatalogFare.getFare()) : "";
                if (passengerFare != null) {
                    THYFare baseFareMoney = passengerFare.getBaseFare();
                    THYFare baseFareMile = passengerFare.getBaseFareMile();

                    if (baseFareMoney != null) {
                        finalNetPrice = PriceUtil.getSpannableAmount(baseFareMoney).toString();
                    } else if (baseFareMile != null) {
                        finalNetPrice = PriceUtil.getSpannableAmount(baseFareMile).toString();
                    }
                }
            }
        } else{
            finalNetPrice = cipLoungeCatalogFare != null && cipLoungeCatalogFare.getFare().getBaseFare() != null ? getBaseFareLine(cipLoungeCatalogFare.getFare()) : "";
            if (passengerFare != null) {
                THYFare baseFareMoney = passengerFare.getBaseFare();
                THYFare baseFareMile = passengerFare.getBaseFareMile();

                if (baseFareMoney != null) {
                    finalNetPrice = PriceUtil.getSpannableAmount(baseFareMoney).toString();
                } else if (baseFareMile != null) {
                    finalNetPrice = PriceUtil.getSpannableAmount(baseFareMile).toString();
                }
            }
        }


        passengerCipViewModel.setPriceTextForDetail(finalNetPrice);

        return passengerCipViewModel;
    }

    /**
     * Looks up the meal under the "segment,passenger" key. It returns null for an empty map or a
     * missing key.
     */
    private static SelectedPaidMeal getSelectedPaidMealForPassenger(HashMap<String, SelectedPaidMeal> selectedPaidMeals, String segmentRph, String passengerRph) {
        if (CollectionUtil.isNullOrEmpty(selectedPaidMeals)) {
            return null;
        }

        SelectedPaidMeal selectedForPassenger = selectedPaidMeals.get(formatIdByPassengerAndFlightSegment(segmentRph, passengerRph));
        if (selectedForPassenger != null) {
            return selectedForPassenger;
        }

        return null;
    }

    /**
     * Same key lookup for selected lounges.
     */
    private static CipLoungeCatalogFare getSelectedCipForPassenger(HashMap<String, CipLoungeCatalogFare> selectedCip, String segmentRph, String passengerRph) {
        if (CollectionUtil.isNullOrEmpty(selectedCip)) {
            return null;
        }

        CipLoungeCatalogFare selectedForPassenger = selectedCip.get(formatIdByPassengerAndFlightSegment(segmentRph, passengerRph));
        if (selectedForPassenger != null) {
            return selectedForPassenger;
        }

        return null;
    }

    /**
     * Builds a generic flight header for a whole option. Port names come from FlightUtil, which
     * must find both ports.
     */
    private static BaseAncillaryViewModel getFlightHeaderViewModel(THYOriginDestinationOption segment, int segmentOrder) {

        return new OrderedFlightHeaderViewModel()
                .setArrivalCode(FlightUtil.getArrivalPortCode(segment))
                .setArrivalTime(segment.getArrivalTime())
                .setDepartureCode(FlightUtil.getDeparturePortCode(segment))
                .setDepartureTime(segment.getDepartureTime())
                .setArrivalName(String.format("%s", FlightUtil.getArrivalPort(segment).getName()))
                .setDepartureName(String.format("%s", FlightUtil.getDeparturePort(segment).getName()))
                .setOrder(String.valueOf(segmentOrder))
                .setOptionId(segment.getOptionId())
                .setFlightDateView(segment.getFirstDepartureDate());
    }

    /**
     * Baggage-specific header with the same fields as getFlightHeaderViewModel, so the baggage
     * list can tell its headers apart.
     */
    private static BaseAncillaryViewModel getBaggageFlightHeaderViewModel(THYOriginDestinationOption segment, int segmentOrder) {

        return new OrderedBaggageFlightHeaderViewModel()
                .setArrivalCode(FlightUtil.getArrivalPortCode(segment))
                .setArrivalTime(segment.getArrivalTime())
                .setDepartureCode(FlightUtil.getDeparturePortCode(segment))
                .setDepartureTime(segment.getDepartureTime())
                .setArrivalName(String.format("%s", FlightUtil.getArrivalPort(segment).getName()))
                .setDepartureName(String.format("%s", FlightUtil.getDeparturePort(segment).getName()))
                .setOrder(String.valueOf(segmentOrder))
                .setOptionId(segment.getOptionId())
                .setFlightDateView(segment.getFirstDepartureDate());
    }

    /**
     * Header for a single segment, used where rows are grouped per segment rather than per option.
     */
    private static BaseAncillaryViewModel getFlightHeaderViewModel(THYBookingFlightSegment segment, int segmentOrder) {

        return new OrderedSpeqFlightHeaderViewModel()
                .setArrivalCode(segment.getArrivalAirportCode())
                .setArrivalTime(segment.getArrivalTime())
                .setDepartureCode(segment.getDepartureAirportCode())
                .setDepartureTime(segment.getDepartureTime())
                .setOrder(String.valueOf(segmentOrder))
                .setArrivalName(String.format("%s", segment.getArrivalAirportName()))
                .setDepartureName(String.format("%s", segment.getDepartureAirportName()))
                .setFlightDateView(segment.getDepartureDate());
    }

    /**
     * Option header that tolerates missing ports: a failure while reading either name leaves that
     * name empty instead of stopping the whole list.
     */
    private static BaseAncillaryViewModel getSpeqFlightHeaderViewModel(THYOriginDestinationOption segment, int segmentOrder) {

        OrderedFlightHeaderViewModel orderedFlightHeaderViewModel = new OrderedSpeqFlightHeaderViewModel();

        orderedFlightHeaderViewModel.setArrivalCode(FlightUtil.getArrivalPortCode(segment));
        orderedFlightHeaderViewModel.setArrivalTime(segment.getArrivalTime());
        orderedFlightHeaderViewModel.setDepartureCode(FlightUtil.getDeparturePortCode(segment));
        orderedFlightHeaderViewModel.setDepartureTime(segment.getDepartureTime());
        orderedFlightHeaderViewModel.setOrder(String.valueOf(segmentOrder));

        // Each name has its own try block, so a missing arrival port does not hide the departure
        // name.
        try {
            orderedFlightHeaderViewModel.setArrivalName(String.format("%s", FlightUtil.getArrivalPort(segment).getName()));
        } catch (Exception e) {
            orderedFlightHeaderViewModel.setArrivalName("");
        }

        try {
            orderedFlightHeaderViewModel.setDepartureName(String.format("%s", FlightUtil.getDeparturePort(segment).getName()));
        } catch (Exception e) {
            orderedFlightHeaderViewModel.setDepartureName("");
        }
        orderedFlightHeaderViewModel.setFlightDateView(segment.getFirstDepartureDate());
        return orderedFlightHeaderViewModel;
    }

    /**
     * Builds the lounge header. Objects.requireNonNull throws when the lounge name or the
     * departure port is missing, so callers must first check that a name exists.
     */
    private static BaseAncillaryViewModel getCipAirportLoungeHeaderViewModel(THYBookingFlightSegment segment, HashMap<String, CipLoungeCatalogFare> selectedCipLoungeFare,
                                                                             OfferItem offerItem) {

        OrderedCipAirportLoungeHeaderViewModel orderedCipAirportLoungeHeaderViewModel = new OrderedCipAirportLoungeHeaderViewModel();

        // The lounge name comes from getCipLoungeNameBySegmentRph, with the same
        // offer-over-selection priority as the skip check in the callers.
        orderedCipAirportLoungeHeaderViewModel.setAirportLoungeName(Objects.requireNonNull(getCipLoungeNameBySegmentRph(segment.getRph(), selectedCipLoungeFare, offerItem)));
        orderedCipAirportLoungeHeaderViewModel.setAirportName(Objects.requireNonNull(FlightUtil.getDeparturePort(segment)).getName());

        return orderedCipAirportLoungeHeaderViewModel;
    }

    /**
     * Booking-list version. The name lookup returns an empty string when nothing matches, so only
     * a missing departure port makes requireNonNull throw.
     */
    private static BaseAncillaryViewModel getCipAirportLoungeHeaderViewModel(THYBookingFlightSegment segment, ArrayList<PassengerCipLounge> passengerCipLounges
    ) {

        OrderedCipAirportLoungeHeaderViewModel orderedCipAirportLoungeHeaderViewModel = new OrderedCipAirportLoungeHeaderViewModel();

        orderedCipAirportLoungeHeaderViewModel.setAirportLoungeName(Objects.requireNonNull(getCipLoungeNameByPassengerCipLoungeList(segment.getRph(), passengerCipLounges)));
        orderedCipAirportLoungeHeaderViewModel.setAirportName(Objects.requireNonNull(FlightUtil.getDeparturePort(segment)).getName());

        return orderedCipAirportLoungeHeaderViewModel;
    }

    // A lounge name found in the offer item replaces one from the selected lounges.
    private static String getCipLoungeNameBySegmentRph(String segmentId, HashMap<String, CipLoungeCatalogFare> selectedCipLoungeFare,
                                                       OfferItem offerItem) {
        // null means no lounge was found for the segment, and callers use that to skip the
        // segment.
        String segment = null;
        if (!CollectionUtil.isNullOrEmpty(selectedCipLoungeFare)) {
            for (Map.Entry<String, CipLoungeCatalogFare> entry:selectedCipLoungeFare.entrySet()) {
                // The integer segment rph of each selection is compared with segmentId parsed as
                // an integer, so segmentId must be numeric.
                if (entry.getValue().getSegmentRph()==Integer.parseInt(segmentId)) {
                    segment = entry.getValue().getLoungeName();
                    break;
                }
            }
        }

        // Offer services are compared on their first segment rph. The name used is the category
        // name of the first service of the first packet view.
        if (offerItem != null) {
            for (PassengerService passengerService : offerItem.getPassengerServiceList()) {
                for (THYService service : passengerService.getService()) {
                    String servicePassengerAndFlightId = service.getSegmentRphList().get(0);
                    if (servicePassengerAndFlightId.equals(segmentId)) {
                        segment = ((THYPacketViewService) ((THYPacketView) passengerService
                                .getPacketViewList().get(0)).getServiceList().get(0)).getCategoryName();
                        // This break leaves only the service loop; a later passenger service with
                        // the same segment replaces the name again, so the last matching passenger
                        // decides.
                        break;
                    }
                }
            }
        }

        return segment;
    }

    /**
     * Minimal paid-meal header: codes, times and order, with the segment rph as option id. No
     * names or date are set.
     */
    private static BaseAncillaryViewModel getPaidMealFlightHeaderViewModel(THYBookingFlightSegment segment, int segmentOrder) {
        return new OrderedFlightHeaderViewModel()
                .setArrivalCode(segment.getArrivalAirportCode())
                .setArrivalTime(segment.getArrivalTime())
                .setDepartureCode(segment.getDepartureAirportCode())
                .setDepartureTime(segment.getDepartureTime())
                .setOrder(String.valueOf(segmentOrder))
                .setOptionId(segment.getRph());
    }

    /**
     * Wraps an existing header in a baggage header with the editable flag. The variable is named
     * for paid meals but holds a baggage header.
     */
    private static BaseAncillaryViewModel getBaggageFlightHeaderViewModel(OrderedFlightHeaderViewModel orderedFlightHeaderViewModel, boolean isEditable) {
        OrderedBaggageFlightHeaderViewModel orderedPaidMealFlightHeaderViewModel = new OrderedBaggageFlightHeaderViewModel(orderedFlightHeaderViewModel);

        orderedPaidMealFlightHeaderViewModel.setEditable(isEditable);

        return orderedPaidMealFlightHeaderViewModel;
    }

    /**
     * Wraps an existing header in a paid-meal header with the editable flag.
     */
    private static BaseAncillaryViewModel getEditablePaidMealFlightHeaderViewModel(OrderedFlightHeaderViewModel orderedFlightHeaderViewModel, boolean isEditable) {
        OrderedPaidMealFlightHeaderViewModel orderedPaidMealFlightHeaderViewModel = new OrderedPaidMealFlightHeaderViewModel(orderedFlightHeaderViewModel);

        orderedPaidMealFlightHeaderViewModel.setEditable(isEditable);

        return orderedPaidMealFlightHeaderViewModel;
    }

    /**
     * True when there are no results at all: a null info, or empty success, fail and partial
     * success lists.
     */
    public static boolean isEmdPurchaseInfoNull(THYEmdPurchaseResultInfo emdPurchaseResultInfo) {
        return emdPurchaseResultInfo == null ||
                (CollectionUtil.isNullOrEmpty(emdPurchaseResultInfo.getSuccessList()) &&
                        CollectionUtil.isNullOrEmpty(emdPurchaseResultInfo.getFailList()) &&
                        CollectionUtil.isNullOrEmpty(emdPurchaseResultInfo.getPartialSuccessList()));
    }

    /**
     * True when any successful or partly successful EMD item matches the SSR type. Package types
     * also count as successful through the detail's mixed-package or package flag.
     */
    public static boolean isAncillarySellSuccessful(SsrType ssrType, THYEmdPurchaseResultInfo emdPurchaseResultInfo) {
        if (emdPurchaseResultInfo != null && (!CollectionUtil.isNullOrEmpty(emdPurchaseResultInfo.getSuccessList())
                || !CollectionUtil.isNullOrEmpty(emdPurchaseResultInfo.getPartialSuccessList()))) {
            // The success list is copied into a new ArrayList, so it must be non-null whenever
            // partial successes are present. Partial successes are added after it.
            List<THYEmdPurchaseDetail> emdPurchaseDetailList = new ArrayList<>(emdPurchaseResultInfo.getSuccessList());
            if (!CollectionUtil.isNullOrEmpty(emdPurchaseResultInfo.getPartialSuccessList())) {
                emdPurchaseDetailList.addAll(emdPurchaseResultInfo.getPartialSuccessList());
            }

            for (THYEmdPurchaseDetail emdPurchaseDetail : emdPurchaseDetailList) {
                if (emdPurchaseDetail.getEmdItems() != null) {
                    for (THYEmdSaleInfo thyEmdSaleInfo : emdPurchaseDetail.getEmdItems()) {
                        // PACKAGE_OFFER matches details flagged as a mixed package offer, and
                        // SEAT_PACKAGE_OFFER matches details flagged as a package offer, even when
                        // no item's SSR code equals the type.
                        if (thyEmdSaleInfo.getSsrCode() == ssrType ||
                                (ssrType == SsrType.PACKAGE_OFFER && emdPurchaseDetail.getMixPackageOffer()) ||
                                (ssrType == SsrType.SEAT_PACKAGE_OFFER && emdPurchaseDetail.getPackageOffer())) {
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }

    /**
     * The first sale item with the SSR type decides the result; later items with the same type are
     * ignored. An empty list gives false.
     */
    public static boolean isAncillarySellSuccessful(SsrType ssrType, List<THYEmdSaleInfo> emdSaleInfoList) {
        boolean isSuccess = false;

        if (CollectionUtil.isNullOrEmpty(emdSaleInfoList)) {
            return isSuccess;
        }

        // For example, items [BAGGAGE failed, BAGGAGE succeeded] give false for BAGGAGE, because
        // the first match decides.
        for (THYEmdSaleInfo emd : emdSaleInfoList) {
            if (emd.getSsrCode() == ssrType) {
                isSuccess = emd.isSaleSuccessful();
                break;
            }
        }

        return isSuccess;
    }

    /**
     * True as soon as any detail holds an EMD item with the SSR type; details without items are
     * skipped.
     */
    public static boolean isAncillarySellFail(SsrType ssrType, List<THYEmdPurchaseDetail> emdPurchaseDetailList) {
        boolean isFail = false;

        if (CollectionUtil.isNullOrEmpty(emdPurchaseDetailList)) {
            return isFail;
        }

        for (THYEmdPurchaseDetail purchaseDetail : emdPurchaseDetailList) {
            if (CollectionUtil.isNullOrEmpty(purchaseDetail.getEmdItems())) {
                continue;
            }

            for (THYEmdSaleInfo emd : purchaseDetail.getEmdItems()) {
                if (ssrType == emd.getSsrCode()) {
                    return true;
                }
            }
        }

        return isFail;
    }
    /**
     * True when the query response offers any one of seven kinds of sale: extra baggage, seat,
     * insurance, reservation, speq, CIP lounge or paid meal.
     */
    public static boolean isAnyAncillaryExist(THYQueryAncillary thyQueryAncillary) {
        return thyQueryAncillary != null && (thyQueryAncillary.isExtraBaggageAvailable() || thyQueryAncillary.isSeatSaleAvailable() || thyQueryAncillary.isxCoverInsuranceSaleAvailable() || thyQueryAncillary.isReservationSaleAvailable() || thyQueryAncillary.isSpeqSaleAvailable() || thyQueryAncillary.isCipLoungeSaleAvailable() || thyQueryAncillary.isPaidMealSaleAvailable());
    }

    /**
     * Adds the base fare amounts of every offer item in the à-la-carte, bundle and campaign offers
     * with PriceUtil.sumDoublePrices. Null items and items without a total or base fare are
     * skipped.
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
     * The module and source types are fixed to BOOKING and IN_FLOW; the caller only supplies the
     * reservation, currency and passenger e-ticket info.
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

    /**
     * Same fixed module and source types as the request above, for the additional-service variant.
     */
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
     * Builds package offer cards per flight segment: a segment header and its offers when the map
     * has them, and a transparent divider after every segment.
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

                    // Offers are keyed by the segment rph, and the header's order label is that
                    // rph parsed as an integer.
                    ArrayList<PassengerPackageOfferViewModel> offerList = packageOffers.get(flightSegment.getRph());
                    if (offerList != null) {
                        viewModelList.add(getFlightHeaderViewModel(flightSegment, Integer.parseInt(flightSegment.getRph())));
                        viewModelList.addAll(offerList);
                    }
                    viewModelList.add(new TransparentDividerViewModel());
                }
            }
        }

        return viewModelList;
    }

    /**
     * Returns the position stored for the catalog type, or 0 when there is no map or no entry.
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
     * Maps each SSR type to its catalog type for the order lookup. SEAT_PACKAGE_OFFER maps to
     * SEAT_MIX_PACKAGE and PACKAGE_OFFER to PACKAGE. Types not listed give 0.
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
     * Indexes every selected offer item, bundle and à-la-carte, by its offer item id. Bundle offer
     * item lists are read without a null check.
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

        // À-la-carte items are added after bundle items, so when both share an id the à-la-carte
        // item is kept.
        if (alacarteOffer != null && alacarteOffer.getOfferItemList() != null) {

            for (OfferItem offerItem : alacarteOffer.getOfferItemList()) {
                selectedAdditionalServicesMap.put(offerItem.getOfferItemID(), offerItem);
            }
        }

        return selectedAdditionalServicesMap;
    }

    /**
     * Keeps only the selected offer items that appear in the success or partial success results.
     * The selected map is copied, so it is not changed. Both result lists must be non-null.
     */
    public static HashMap<String, OfferItem> getSucceedAdditionalServicesMap(HashMap<String, OfferItem> selectedAdditionalServicesMap, List<THYEmdPurchaseDetail> emdPurchaseDetailList, List<THYEmdPurchaseDetail> emdPartiallyPurchaseDetailList) {
        List<String> purchasedOfferId = new ArrayList<>();
        HashMap<String, OfferItem> succeedAdditionalServicesMap = new HashMap<>(selectedAdditionalServicesMap);

        List<THYEmdPurchaseDetail> thyEmdPurchaseDetailList = new ArrayList<>(emdPurchaseDetailList);
        thyEmdPurchaseDetailList.addAll(emdPartiallyPurchaseDetailList);

        for (THYEmdPurchaseDetail emdPurchaseDetails : thyEmdPurchaseDetailList) {
            if (!CollectionUtil.isNullOrEmpty(emdPurchaseDetails.getEmdItems())) {
                // Only the first EMD item of each detail is checked, so its offer item id must
                // represent the whole detail.
                purchasedOfferId.add(emdPurchaseDetails.getEmdItems().get(0).getOfferItemId());
            }
        }

        // retainAll on the key set removes entries from the copy. For example, selected ids {A, B,
        // C} with purchased [A, C] leave {A, C}.
        succeedAdditionalServicesMap.keySet().retainAll(purchasedOfferId);

        return succeedAdditionalServicesMap;
    }


    /**
     * Returns true when the baggage info should be hidden: results exist, but no purchased XBAG or
     * OBAG service covers its passenger on any of its segments. With no results it returns false,
     * so nothing is hidden.
     */
    public static boolean filterFailedBaggageInfo(HashMap<String, OfferItem> succeedOfferItemMap, THYPassengerExtraBaggageInfo extraBaggageInfo) {

        if (!CollectionUtil.isNullOrEmpty(succeedOfferItemMap)) {
            for (OfferItem offerItem : succeedOfferItemMap.values()) {
                if (offerItem.getCatalogType().equals(CatalogType.XBAG.getCatalogType()) || offerItem.getCatalogType().equals(CatalogType.OBAG.getCatalogType())) {
                    for (PassengerService passengerService : offerItem.getPassengerServiceList()) {
                        for (THYService service : passengerService.getService()) {
                            for (String purchasedSegmentRepresentationNumber : service.getSegmentRphList()) {
                                for (String failedSegmentRepresentationNumber : extraBaggageInfo.getSegmentRphList()) {
                                    // A match needs one shared segment rph and the same passenger
                                    // rph, compared as text. The baggage info's segment list must
                                    // be non-null.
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
     * Speq counterpart of filterFailedBaggageInfo: true hides the entry when no purchased SPEQ
     * service covers its passenger on one of its segments; no results gives false.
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

    /**
     * BUNDLE also accepts CAMPAIGN offer types; every other type must match exactly.
     */
    private static boolean checkOfferTypeEquality(String offerItemType, OfferType type) {
        return type == OfferType.BUNDLE ? (offerItemType.equals(type.name()) || offerItemType.equals(OfferType.CAMPAIGN.name())) : offerItemType.equals(type.name());
    }

    /**
     * Keeps the selected à-la-carte lounges whose passenger and segment appear in a purchased
     * à-la-carte item. It returns an empty map when either input is empty.
     */
    public static HashMap<String, CipLoungeCatalogFare> filterCipAlaCarteInfoMap(HashMap<String, OfferItem> succeedOfferItemMap, HashMap<String, CipLoungeCatalogFare> selectedAlaCarteOffers) {
        HashMap<String, CipLoungeCatalogFare> succeedAlaCarteOffers = new HashMap<>();

        if (!CollectionUtil.isNullOrEmpty(succeedOfferItemMap) && !CollectionUtil.isNullOrEmpty(selectedAlaCarteOffers)) {

            for (Map.Entry<String, CipLoungeCatalogFare> selectedAlaCarteOffer : selectedAlaCarteOffers.entrySet()) {
                for (Map.Entry<String, OfferItem> successfullyPurchasedOffer : succeedOfferItemMap.entrySet()) {

                    // Only à-la-carte purchases are checked here; bundle and campaign lounges are
                    // handled by filterCipBundleCampaignOffer.
                    if (checkOfferTypeEquality(successfullyPurchasedOffer.getValue().getOfferType(), OfferType.A_LA_CARTE)) {

                        for (PassengerService passengerService : successfullyPurchasedOffer.getValue().getPassengerServiceList()) {
                            for (THYService service : passengerService.getService()) {
                                for (String segmentRph : service.getSegmentRphList()) {

                                    // The lounge's integer segment rph is turned into text and
                                    // compared with the service's segment rph strings.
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
     * Returns the purchased LNG bundle or campaign item that covers any passenger of the selected
     * offer on the same segment list, or null. When several purchased items match, the last one
     * checked wins.
     */
    public static OfferItem filterCipBundleCampaignOffer(HashMap<String, OfferItem> succeedOfferItemMap, OfferItem selectedBundleCampaignOffer) {
        OfferItem succeedOfferItem = null;

        if (!CollectionUtil.isNullOrEmpty(succeedOfferItemMap) && selectedBundleCampaignOffer != null) {

            for (OfferItem successfullyPurchasedOffer : succeedOfferItemMap.values()) {

                if (checkOfferTypeEquality(successfullyPurchasedOffer.getOfferType(), OfferType.BUNDLE) && successfullyPurchasedOffer.getCatalogType().equals(CatalogType.LNG.getCatalogType())) {

                    for (PassengerService passengerService : successfullyPurchasedOffer.getPassengerServiceList()) {
                        for (PassengerService selectedOfferPassengerService : selectedBundleCampaignOffer.getPassengerServiceList()) {
                            // Segment lists are compared as whole lists from each first service,
                            // so ["1","2"] does not match ["1"].
                            if (passengerService.getPassengerRph() == selectedOfferPassengerService.getPassengerRph() && passengerService.getService().get(0).getSegmentRphList().equals(selectedOfferPassengerService.getService().get(0).getSegmentRphList())) {
                                succeedOfferItem = successfullyPurchasedOffer;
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
     * Collects the packet view services whose category code matches, from packet views whose
     * departure and arrival airports match the service's route. The packet view list must be
     * non-null.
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
     * Fills passenger names and surnames on meal entries whose passenger id equals a traveler's
     * passenger index as text. The list is changed in place and the same list is returned; empty
     * inputs come back unchanged.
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
     * Same in-place name filling for assistance entries, matched on passenger id against the
     * traveler's passenger index.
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
     * Builds the pricing request; the reservation identifier is made from record locator and
     * surname.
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

    /**
     * Returns the money base fare, followed by " / " and the mile base fare when one exists. fare
     * and its money base fare must be non-null.
     */
    public static String getBaseFareLine(Fare fare) {
        SpannableStringBuilder format = new SpannableStringBuilder();

        format.append(PriceUtil.getSpannableAmount(fare.getBaseFare()));

        if (fare.getBaseFareMile() != null) {
            format.append(" / ");
            format.append(PriceUtil.getSpannableAmount(fare.getBaseFareMile()));
        }

        return SpannableString.valueOf(format).toString();
    }

    /**
     * Shows the initial fare only where it differs from the current one, for strikethrough-style
     * pricing. For example, initial 120 against current 100 shows "120", and equal values give an
     * empty string.
     */
    public static String getInitialFareLine(Fare fare) {
        SpannableStringBuilder format = new SpannableStringBuilder();
        if (fare.getInitialBaseFare() != null &&
                fare.getBaseFare().getAmount() != fare.getInitialBaseFare().getAmount()) {
            format.append(PriceUtil.getSpannableAmount(fare.getInitialBaseFare()));
        }
        // The mile part needs both mile values and a difference between them. " / " is added only
        // when a money part was written first.
        if (fare.getInitialBaseFareMile() != null && fare.getBaseFareMile() != null &&
                fare.getInitialBaseFareMile().getAmount() != fare.getBaseFareMile().getAmount()) {
            if (format.length() > 0) {
                format.append(" / ");
            }
            format.append(PriceUtil.getSpannableAmount(fare.getInitialBaseFareMile()));
        }
        return SpannableString.valueOf(format).toString();
    }

    /**
     * Plain sum; the argument order does not matter to the result.
     */
    private static int getTotalSelectedBaggageQuantityWithOffer(int baggageOfferQuantity, int selectedBaggageQuantity) {
        return baggageOfferQuantity + selectedBaggageQuantity;
    }

    /**
     * The response currency is used unless it is empty, or unless it is "MILE" in a my-trips
     * ancillary transaction. For example, "EUR" gives "EUR", while "MILE" with MY_TRIPS_ANCILLARY
     * falls back to the default.
     */
    public static String getMyTripsAncillaryCurrencyCode(String responseCurrency, String defaultCurrency, PaymentTransactionType transactionType) {
        if (!TextUtils.isEmpty(responseCurrency)
                && (transactionType != PaymentTransactionType.MY_TRIPS_ANCILLARY || !responseCurrency.equals("MILE"))) {
            return responseCurrency;
        } else {
            return defaultCurrency;
        }
    }

    /**
     * True when some service of the offer item starts on the flight's first segment and its
     * provider resolves to ML. A null offer item gives false.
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

                // Only the first segment rph of the service and of the flight are compared. The
                // break leaves only the inner loop, but once hasOffer is true it stays true.
                if (!CollectionUtil.isNullOrEmpty(segmentList) && !CollectionUtil.isNullOrEmpty(offerRphList) &&
                        offerRphList.get(0).equals(segmentList.get(0).getRph())) {
                    if (OfferProviderType.Companion.getType(service.getOfferProvider()) == OfferProviderType.ML) {
                        hasOffer = true;
                        break;
                    }
                }
            }
        }
        return hasOffer;
    }

}
