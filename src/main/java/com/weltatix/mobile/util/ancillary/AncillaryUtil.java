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
import java.util.List;

/**
 * Static helpers that build ancillary query and ask requests, and that turn baggage, lounge,
 * bundle and reservation selections into EMD fare items.
 */
public class AncillaryUtil {
    private static final String FLIGHT_PASSENGER_SEPARATOR = ",";

    public static GetQueryAncillaryRequest createAncillaryRequest(String lastName, String pnr, String sourceType, String moduleType, String currencyCode, boolean isExtraSeatSelected) {
        // This overload always builds a synchronous request.
        return createAncillaryRequest(lastName, pnr, sourceType, moduleType, currencyCode, isExtraSeatSelected, false);
    }

    /**
     * Copies each argument onto a new query request. No argument is checked here.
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

    public static GetQueryAncillaryRequest createAncillaryRequestForFailedEmd(String lastName, String pnr, String sourceType, String moduleType,
                                                                  String currencyCode) {
        // The failed-EMD request is always synchronous and sets no extra-seat flag.
        GetQueryAncillaryForFailedEmdRequest request = new GetQueryAncillaryForFailedEmdRequest();
        request.setReservationIdentifier(lastName, pnr);
        request.setSourceType(sourceType);
        request.setModuleType(moduleType);
        request.setCurrency(currencyCode);
        request.setAsync(false);

        return request;
    }

    /**
     * This overload sends no bundle or campaign offer lists.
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
        // Insurance is set only when given, so the request keeps its own default otherwise.
        if (xCoverInsuranceInfo != null) {
            getAncillaryAskRequest.setxCoverInsuranceInfo(xCoverInsuranceInfo);
        }

        return getAncillaryAskRequest;
    }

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
        // CAMPAIGN items go to the campaign list and every other offer type goes to the bundle
        // list. Both lists are always set on the request, and they are empty when nothing matches.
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

        getAncillaryAskRequest.setBundleOfferItemList(bundleOfferItemList);
        getAncillaryAskRequest.setCampaignOfferItemList(campaignOfferList);
        return getAncillaryAskRequest;
    }

    public static ArrayList<BaggageEmdFareItemInfo> createEmdInfoForBaggage(List<THYPassengerExtraBaggageInfo> baggageInfoList,
                                                                            List<THYTravelerPassenger> travelerPassengerList,
                                                                            AlacarteOffer alacarteOffer) {
        ArrayList<BaggageEmdFareItemInfo> fareItemInfoList = new ArrayList<>();
        if (CollectionUtil.isNullOrEmpty(baggageInfoList)) return fareItemInfoList;

        for (THYPassengerExtraBaggageInfo baggageInfo : baggageInfoList) {

            // One baggage entry yields zero, one or two fare items: one for the requested extra
            // bags and one for an overweight item. For example, quantity 2 plus an overweight item
            // gives two fare items, and quantity 0 with no overweight item gives none.
            if (baggageInfo.getBaggage().getRequestedExtraBaggageQuantity() != 0
                    || baggageInfo.getBaggage().getOverWeightItem() != null) {

                if (baggageInfo.getBaggage().getRequestedExtraBaggageQuantity() != 0) {
                    BaggageEmdFareItemInfo baggageFareItemInfo = new BaggageEmdFareItemInfo();
                    setPassengerInfoToEmdItem(baggageFareItemInfo, baggageInfo, travelerPassengerList);
                    setBaggageInfoToFareItemByPassenger(baggageFareItemInfo, baggageInfo, alacarteOffer, baggageInfo.getPassengerRph(), baggageInfo.getSegmentRphList(), false);
                    fareItemInfoList.add(baggageFareItemInfo);
                }

                if (baggageInfo.getBaggage().getOverWeightItem() != null) {
                    BaggageEmdFareItemInfo overWeightFareItemInfo = new BaggageEmdFareItemInfo();
                    setPassengerInfoToEmdItem(overWeightFareItemInfo, baggageInfo, travelerPassengerList);
                    // The true flag selects the OBAG catalog type and takes the specifications
                    // from the overweight offer item instead of the requested bags.
                    setBaggageInfoToFareItemByPassenger(overWeightFareItemInfo, baggageInfo, alacarteOffer, baggageInfo.getPassengerRph(), baggageInfo.getSegmentRphList(), true);
                    fareItemInfoList.add(overWeightFareItemInfo);
                }

            }
        }

        return fareItemInfoList;
    }

    public static ArrayList<EmdFareItemInfo> createEmdInfoForCip(List<CipLoungeCatalogFare> cipLoungeCatalogFareList, List<THYTravelerPassenger> travelerPassengerList, AlacarteOffer alacarteOffer) {
        ArrayList<EmdFareItemInfo> cipFareItemInfoList = new ArrayList<>();
        if (CollectionUtil.isNullOrEmpty(cipLoungeCatalogFareList)) return cipFareItemInfoList;
        if (!CollectionUtil.isNullOrEmpty(cipLoungeCatalogFareList) || alacarteOffer != null) {
            for (CipLoungeCatalogFare cipLoungeCatalogFare : cipLoungeCatalogFareList) {
                EmdFareItemInfo cipEmdFareItemInfo = new EmdFareItemInfo();
                cipEmdFareItemInfo.setPassengerIndex(cipLoungeCatalogFare.getPassengerRph());

                // The passenger type code is copied only when a traveler matches the rph.
                BasePassenger passenger = PassengerUtil.getTravelerPassengerByIndex(travelerPassengerList, cipEmdFareItemInfo.getPassengerIndex());
                if (passenger != null)
                    cipEmdFareItemInfo.setPassengerTypeCode(passenger.getPassengerTypeCode());

                cipEmdFareItemInfo.setSpecificationList(cipLoungeCatalogFare.getSpecificationList());
                // Lounge items are linked to the a la carte offer under the LNG catalog type, with
                // the passenger rph passed as a string.
                setAlacarteOffer(cipLoungeCatalogFare.getSegmentRph(), cipEmdFareItemInfo, cipLoungeCatalogFare.getPassengerRph().toString(), alacarteOffer.getOfferItemList(), alacarteOffer.getOwner(), alacarteOffer.getOfferId(), CatalogType.LNG.getCatalogType());

                cipFareItemInfoList.add(cipEmdFareItemInfo);
            }
        }
        return cipFareItemInfoList;
    }

    public static ArrayList<EmdFareItemInfo> createEmdInfoForCip(List<CipLoungeCatalogFare> cipLoungeCatalogFareList, List<THYTravelerPassenger> travelerPassengerList, AlacarteOffer alacarteOffer, List<BundleOffer> bundleOffers) {
        ArrayList<EmdFareItemInfo> cipFareItemInfoList = new ArrayList<>();
        // Returns early only when there are no lounge fares and bundleOffers is null. Otherwise
        // lounge items come first and bundle items are appended after them.
        if (CollectionUtil.isNullOrEmpty(cipLoungeCatalogFareList) && bundleOffers == null) return cipFareItemInfoList;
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
        cipFareItemInfoList.addAll(getEmdFareItemByBundleOffer(bundleOffers, travelerPassengerList));
        return cipFareItemInfoList;
    }

    /**
     * Builds one fare item per service, per passenger service, per offer item, per offer. For
     * example, one offer with two items, each holding two passengers with one service, gives four
     * entries. Null offer lists, item lists and passenger service lists are skipped.
     */
    public static List<EmdFareItemInfo> getEmdFareItemByBundleOffer(List<BundleOffer> bundleOffers, List<THYTravelerPassenger> travelerPassengerList) {
        List<EmdFareItemInfo> emdFareItemInfoList = new ArrayList<>();
        if (bundleOffers != null) {
            for (BundleOffer offer : bundleOffers) {
                if (offer.getOfferItemList() != null) {
                    for (OfferItem offerItem : offer.getOfferItemList()) {
                        if (offerItem.getPassengerServiceList() != null) {
                            for (PassengerService passengerService : offerItem.getPassengerServiceList()) {
                                for (THYService service : passengerService.getService()) {
                                    EmdFareItemInfo baseEmdFareItemInfo = new EmdFareItemInfo();
                                    baseEmdFareItemInfo.setPassengerIndex(passengerService.getPassengerRph());
                                    // The passenger type code stays unset when no traveler matches
                                    // the index.
                                    BasePassenger passenger = PassengerUtil.getTravelerPassengerByIndex(travelerPassengerList, baseEmdFareItemInfo.getPassengerIndex());
                                    if (passenger != null)
                                        baseEmdFareItemInfo.setPassengerTypeCode(passenger.getPassengerTypeCode());
                                    baseEmdFareItemInfo.setMixPackageOffer(offerItem.isMixPackageOffer());
                                    baseEmdFareItemInfo.setPackageOffer(offerItem.isPackageOffer());
                                    baseEmdFareItemInfo.setSpecificationList(service.getSpecificationList());
                                    baseEmdFareItemInfo.setSegmentIndexList(service.getSegmentRphList());
                                    baseEmdFareItemInfo.setOfferCategory(service.getCategory());
                                    baseEmdFareItemInfo.setOfferServiceId(service.getServiceId());
                                    // Offer id and owner come from the bundle offer, and the item
                                    // id comes from the offer item, so all services of one item
                                    // share these three values.
                                    baseEmdFareItemInfo.setOfferId(offer.getOfferId());
                                    baseEmdFareItemInfo.setOfferOwner(offer.getOwner());
                                    baseEmdFareItemInfo.setOfferItemId(offerItem.getOfferItemID());
                                    baseEmdFareItemInfo.setSsrType(service.getSsrType());
                                    baseEmdFareItemInfo.setAncillaryItemType(service.getRfisc());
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

    public static ArrayList<SaleItemType> getSaleItemListForPackageOffers(List<BundleOffer> bundleOfferList) {
        ArrayList<SaleItemType> saleItemList = new ArrayList<>();
        if (bundleOfferList == null) return saleItemList;
        // Only the first bundle offer is read. Each PACKAGE item starts a fresh list, so the
        // result holds the sale types of the last PACKAGE item only, and earlier matches are
        // dropped.
        for (OfferItem packageOfferItem : bundleOfferList.get(0).getOfferItemList()) {
            if (packageOfferItem.getCatalogType().equals(CatalogType.PACKAGE.getCatalogType())) {
                saleItemList = new ArrayList<>();
                for (PassengerService passengerService : packageOfferItem.getPassengerServiceList()) {
                    for (THYService thyService : passengerService.getService()) {
                        // valueOf throws for a string that names no SsrType constant. SSR types
                        // without a case here add nothing to the list.
                        switch (SsrType.valueOf(thyService.getSsrType())) {
                            case CIP_LOUNGE:
                                SaleItemType saleItemType = SaleItemType.LOUNGE;
                                // The contains check keeps each sale type once, in first-seen
                                // order. For example, services lounge, baggage, lounge give
                                // [LOUNGE, BAGGAGE].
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

    public static ArrayList<SaleItemType> getSaleItemListForSeatPackageOffers(List<BundleOffer> bundleOfferList) {
        ArrayList<SaleItemType> saleItemList = new ArrayList<>();
        if (bundleOfferList == null) return saleItemList;
        // Same scan as the package variant, but it matches SEAT_MIX_PACKAGE or SEAT items and also
        // maps SEAT. Only the last matching item of the first bundle offer decides the result.
        for (OfferItem packageOfferItem : bundleOfferList.get(0).getOfferItemList()) {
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
     * Builds one reservation fare item per passenger service, using only the first service of
     * each. A null or empty list gives an empty result.
     */
    public static List<ReservationEmdFareItemInfo> createEmdInfoForReservation(List<PassengerService> passengerServiceList, String offerItemId, String offerId, String offerOwner) {
        List<ReservationEmdFareItemInfo> result = new ArrayList<>();
        if (passengerServiceList != null && passengerServiceList.size() > 0) {
            for (PassengerService passengerService : passengerServiceList) {
                ReservationEmdFareItemInfo resFareItemInfo = new ReservationEmdFareItemInfo();
                THYService thyService = passengerService.getService().get(0);
                resFareItemInfo.setBaseFare(thyService.getFare().getBaseFare());
                resFareItemInfo.setSpecificationList(thyService.getSpecificationList());
                resFareItemInfo.setPassengerIndex(passengerService.getPassengerRph());
                resFareItemInfo.setSsrType(thyService.getSsrType());
                resFareItemInfo.setAncillaryItemType(thyService.getRfisc());
                // Offer item id, offer id and owner come from the arguments and are the same on
                // every item.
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
     * Flight header rows are replaced by a baggage header built with isGroupItemVisible. All other
     * rows pass through unchanged and in the same order. A null or empty input gives an empty
     * list.
     */
    public static ArrayList<? extends BaseAncillaryViewModel> getEditableBaggageViewModels(ArrayList<BaseAncillaryViewModel> baseAncillaryViewModels, boolean isGroupItemVisible) {
        ArrayList<BaseAncillaryViewModel> editableBaggageViewModels = new ArrayList<>();
        if (CollectionUtil.isNullOrEmpty(baseAncillaryViewModels)) return editableBaggageViewModels;
        for (BaseAncillaryViewModel ancillaryViewModel : baseAncillaryViewModels) {
            if (ancillaryViewModel.getAncillaryViewModelType() == AncillaryViewModelType.FLIGHT_HEADER)
                editableBaggageViewModels.add(getBaggageFlightHeaderViewModel((OrderedFlightHeaderViewModel) ancillaryViewModel, isGroupItemVisible));
            else
                editableBaggageViewModels.add(ancillaryViewModel);
        }
        return editableBaggageViewModels;
    }

    /**
     * Every field comes from the first passenger service and its first service. The segment passed
     * to the offer link is the first segment rph parsed as an int.
     */
    private static void setPassengerInfoToEmdItem(BupEmdFareItemInfo bupEmdFareItemInfo, OfferItem thyPassengerBupInfo, List<THYTravelerPassenger> travelerPassengerList, AlacarteOffer alacarteOffer, ArrayList<OfferItem> offerItemList) {
        bupEmdFareItemInfo.setPassengerIndex(TypeConverter.stringToInteger((String.valueOf((thyPassengerBupInfo.getPassengerServiceList().get(0)).getPassengerRph())))).setBupSegmentList(((THYService) thyPassengerBupInfo.getPassengerServiceList().get(0).getService().get(0)).getSegmentRphList());

        BasePassenger passenger = PassengerUtil.getTravelerPassengerByIndex(travelerPassengerList, bupEmdFareItemInfo.getPassengerIndex());
        setAlacarteOffer(Integer.parseInt(((THYService) thyPassengerBupInfo.getPassengerServiceList().get(0).getService().get(0)).getSegmentRphList().get(0)), bupEmdFareItemInfo, String.valueOf((thyPassengerBupInfo.getPassengerServiceList().get(0)).getPassengerRph()), offerItemList, alacarteOffer.getOwner(), alacarteOffer.getOfferId(), CatalogType.BUP.toString(), thyPassengerBupInfo.getOfferItemID());
        if (passenger != null)
            bupEmdFareItemInfo.setPassengerTypeCode(passenger.getPassengerTypeCode());

        bupEmdFareItemInfo.setSsrType(((THYService) thyPassengerBupInfo.getPassengerServiceList().get(0).getService().get(0)).getSsrType());
        bupEmdFareItemInfo.setSsrCode(((THYService) thyPassengerBupInfo.getPassengerServiceList().get(0).getService().get(0)).getSsrCode());
        bupEmdFareItemInfo.setAncillaryItemType(((THYService) thyPassengerBupInfo.getPassengerServiceList().get(0).getService().get(0)).getRfisc());
        // The base fare comes from the offer item's total fare, not from the service fare.
        bupEmdFareItemInfo.setBaseFare(thyPassengerBupInfo.getTotalFare().getBaseFare());
    }

    private static void setPassengerInfoToEmdItem(BaggageEmdFareItemInfo baggageEmdFareItemInfo, THYPassengerExtraBaggageInfo baggageInfo, List<THYTravelerPassenger> travelerPassengerList) {
        // The passenger rph string is converted to an integer index. The baggage segment rph list
        // is copied onto the item as given.
        baggageEmdFareItemInfo.setPassengerIndex(TypeConverter.stringToInteger(baggageInfo.getPassengerRph()))
                .setBaggageSegmentList(baggageInfo.getSegmentRphList());

        BasePassenger passenger = PassengerUtil.getTravelerPassengerByIndex(travelerPassengerList, baggageEmdFareItemInfo.getPassengerIndex());
        if (passenger != null)
            baggageEmdFareItemInfo.setPassengerTypeCode(passenger.getPassengerTypeCode());
    }

    private static void setPassengerInfoToEmdItem(EmdFareItemInfo speqEmdFareItemInfo, THYPassengerSpeqInfo thyPassengerSpeqInfo, List<THYTravelerPassenger> travelerPassengerList) {
        // Sports equipment items get only the passenger index and, when a traveler matches, the
        // type code.
        speqEmdFareItemInfo.setPassengerIndex(TypeConverter.stringToInteger(thyPassengerSpeqInfo.getPassengerRph()));

        BasePassenger passenger = PassengerUtil.getTravelerPassengerByIndex(travelerPassengerList, speqEmdFareItemInfo.getPassengerIndex());
        if (passenger != null)
            speqEmdFareItemInfo.setPassengerTypeCode(passenger.getPassengerTypeCode());
    }

    private static void setBaggageInfoToFareItemByPassenger(BaggageEmdFareItemInfo baggageFareItemInfo, THYPassengerExtraBaggageInfo baggageInfo, AlacarteOffer alacarteOffer, String passengerRph, ArrayList<String> segmentRPhList, boolean isOverWeight) {
        THYExtraBaggage baggage = baggageInfo.getBaggage();
        // A missing baggage object leaves the fare item unfilled apart from the passenger data set
        // earlier.
        if (baggage == null) {
            return;
        }
        String catalogType = CatalogType.XBAG.getCatalogType();
        // An overweight call whose baggage has no overweight item falls through to the XBAG branch
        // and is filled like a normal extra-bag item.
        if (isOverWeight && baggage.getOverWeightItem() != null) {
            catalogType = CatalogType.OBAG.getCatalogType();
            if (baggage.getOverWeightItem().getOfferItem() != null) {
                // Only the first passenger service and its first service supply the
                // specifications. Quantity, item type and base fare are not set on this path.
                baggageFareItemInfo.setSpecificationList(baggage.getOverWeightItem().getOfferItem().getPassengerServiceList().get(0).getService().get(0).getSpecificationList());
            }
        } else {
            // Normal extra-bag path: the requested quantity, the baggage type as item type, the
            // requested price's base fare and the specifications.
            baggageFareItemInfo.setRequestedQuantity(baggage.getRequestedExtraBaggageQuantity())
                    .setAncillaryItemType(baggage.getType())
                    .setBaseFare(baggage.getRequestedExtraBaggagePrice().getBaseFare()
                    ).setSpecificationList(baggage.getSpecificationList());
        }

        // The offer link is made only when an a la carte offer is given. The first segment rph is
        // parsed as an int and used as the offer's segment.
        if (alacarteOffer != null) {
            setAlacarteOffer(Integer.parseInt(segmentRPhList.get(0)), baggageFareItemInfo, passengerRph, alacarteOffer.getOfferItemList(), alacarteOffer.getOwner(), alacarteOffer.getOfferId(), catalogType);
        }
    }

}
