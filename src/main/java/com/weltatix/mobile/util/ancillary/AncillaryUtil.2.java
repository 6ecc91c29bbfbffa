package com.weltatix.mobile.util.ancillary;

import android.text.TextUtils;
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;
import com.weltatix.mobile.network.requests.model.emd.BaseEmdFareItemInfo;
import com.weltatix.mobile.network.requests.model.emd.BupEmdFareItemInfo;
import com.weltatix.mobile.network.requests.model.emd.CheckInSeatEmdFareItemInfo;
import com.weltatix.mobile.network.requests.model.emd.EmdFareItemInfo;
import com.weltatix.mobile.network.requests.model.emd.PetcAvihEmdFareItemInfo;
import com.weltatix.mobile.network.requests.model.emd.SeatEmdFareItemInfo;
import com.weltatix.mobile.network.responses.model.AlacarteOffer;
import com.weltatix.mobile.network.responses.model.BundleOffer;
import com.weltatix.mobile.network.responses.model.OfferItem;
import com.weltatix.mobile.network.responses.model.PassengerService;
import com.weltatix.mobile.network.responses.model.Specification;
import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.network.responses.model.THYPassenger;
import com.weltatix.mobile.network.responses.model.THYPassengerBupInfo;
import com.weltatix.mobile.network.responses.model.THYPassengerIdentifier;
import com.weltatix.mobile.network.responses.model.THYPassengerSpeqInfo;
import com.weltatix.mobile.network.responses.model.THYQueryAncillary;
import com.weltatix.mobile.network.responses.model.THYService;
import com.weltatix.mobile.network.responses.model.THYSpeq;
import com.weltatix.mobile.network.responses.model.TotalFare;
import com.weltatix.mobile.util.CollectionUtil;
import com.weltatix.mobile.util.PriceUtil;
import com.weltatix.mobile.util.enums.CatalogType;
import com.weltatix.mobile.util.flight.FlightUtil;
import com.weltatix.mobile.util.payment.SsrType;
import com.weltatix.mobile.util.seat.SeatUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AncillaryUtil {


    /**
     * When the equipment is null the item is returned untouched, so it carries only the passenger
     * info set before this call and no offer fields.
     */
    private static void setSpeqInfoToFareItemByPassenger(EmdFareItemInfo emdFareItemInfo
            , THYPassengerSpeqInfo thyPassengerSpeqInfo, AlacarteOffer alacarteOffer, String passengerRph, List<String> segmentRphList) {
        THYSpeq thySpeq = thyPassengerSpeqInfo.getSpeq();
        if (thySpeq == null) {
            return;
        }
        // The specification list is copied from the equipment before the offer lookup, which reads
        // the equipment's own list.
        emdFareItemInfo.setSpecificationList(thySpeq.getSpecificationList());
        // Only the first segment RPH is used, and it must parse as an int. An empty list or a
        // non-numeric value throws instead of skipping the item.
        setSpeqAlacarteOffer(Integer.parseInt(segmentRphList.get(0)),
                emdFareItemInfo,
                passengerRph,
                alacarteOffer.getOfferItemList(),
                alacarteOffer.getOwner(),
                alacarteOffer.getOfferId(),
                thySpeq);

    }

    /**
     * Null is returned when there is no insurance detail. The base fare uses the detail's currency
     * and total price.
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

    public static List<CheckInSeatEmdFareItemInfo> createEmdInfoForCheckInSeats(List<CheckInSeatEmdFareItemInfo> checkInSeatEmdFareItemInfo,
                                                                                AlacarteOffer alacarteOffer,
                                                                                List<THYPassenger> thyPassengerList, boolean isAgency, boolean isCheckInFlow) {

        ArrayList<CheckInSeatEmdFareItemInfo> list = new ArrayList<>();

        // The result is always a new list, empty rather than null when there is no input or no
        // offer.
        if (CollectionUtil.isNullOrEmpty(checkInSeatEmdFareItemInfo))
            return list;

        if (alacarteOffer == null)
            return list;

        for (CheckInSeatEmdFareItemInfo seatItemInfo : checkInSeatEmdFareItemInfo) {

            // Seat items with no amount are dropped and never reach the result.
            if (PriceUtil.hasAmount(seatItemInfo.getBaseFare())) {

                for (THYPassenger thyPassenger : thyPassengerList) {

                    // Passengers without a reservation index are skipped. The same seat item is
                    // added once for every passenger whose index matches, so duplicate indexes add
                    // it more than once.
                    if (thyPassenger.getReservationIndex() != null && thyPassenger.getReservationIndex().equals(seatItemInfo.getPassengerReservationIndex())) {

                        // Non-agency bookings use the seat item's own segment and booking indexes,
                        // unless in check-in flow with segment reservation indexes present. In
                        // every other case the first segment reservation index is used for both
                        // lookups. The list must not be null, because isEmpty is called on it.
                        if (!isAgency && (seatItemInfo.getSegmentReservationIndexList().isEmpty() || !isCheckInFlow)) {
                            setAlacarteOfferForCheckinSeat(seatItemInfo.getSegmentIndex(),
                                    seatItemInfo.getBookingIndex(),
                                    seatItemInfo, String.valueOf(thyPassenger.getReservationIndex()),
                                    alacarteOffer.getOfferItemList(), alacarteOffer.getOwner(), alacarteOffer.getOfferId(), CatalogType.SEAT.toString());
                        } else {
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

    public static ArrayList<SeatEmdFareItemInfo> createEmdInfoForSeat(List<THYOriginDestinationOption> options,
                                                                      AlacarteOffer alacarteOffer,
                                                                      OfferItem selectedSeatPackageOffer) {
        ArrayList<SeatEmdFareItemInfo> list = new ArrayList<>();

        if (CollectionUtil.isNullOrEmpty(options))
            return list;

        for (THYOriginDestinationOption option : options) {
            // Only options for which seatOfferIncludesSelectedOption is false produce seat items.
            if (!SeatUtil.seatOfferIncludesSelectedOption(option, selectedSeatPackageOffer)) {
                list.addAll(
                        createEmdInfoForSeatByPassenger(option.getAirTravellerList(),
                                FlightUtil.getSegmentIndexForFirstSegment(option),
                                alacarteOffer)
                );
            }
        }

        return list;
    }

    public static ArrayList<BupEmdFareItemInfo> createEmdInfoForBup(List<THYTravelerPassenger> thyTravelerPassengers,
                                                                    THYPassengerBupInfo thyPassengerBupInfo,
                                                                    AlacarteOffer alacarteOffer) {

        ArrayList<BupEmdFareItemInfo> list = new ArrayList<>();

        // The bup info must not be null. Each selected offer item yields one fare item, and every
        // call also receives the whole selection list.
        if (CollectionUtil.isNullOrEmpty(thyPassengerBupInfo.getSelectedOfferItem())) {
            return list;
        }

        for (OfferItem offerItem : thyPassengerBupInfo.getSelectedOfferItem()) {
            BupEmdFareItemInfo emdFareItemInfo = new BupEmdFareItemInfo();

            setPassengerInfoToEmdItem(emdFareItemInfo,
                    offerItem,
                    thyTravelerPassengers,
                    alacarteOffer, thyPassengerBupInfo.getSelectedOfferItem());

            list.add(emdFareItemInfo);
        }

        return list;
    }

    public static ArrayList<EmdFareItemInfo> createEmdInfoForSpeq(List<THYPassengerSpeqInfo> speqList, List<THYTravelerPassenger> thyPassengerList,
                                                                  AlacarteOffer alacarteOffer) {

        ArrayList<EmdFareItemInfo> list = new ArrayList<>();

        if (CollectionUtil.isNullOrEmpty(speqList))
            return list;

        // One fare item is produced per equipment entry, including entries whose equipment is
        // null.
        for (THYPassengerSpeqInfo thyPassengerSpeqInfo : speqList) {

            EmdFareItemInfo emdFareItemInfo = new EmdFareItemInfo();

            setPassengerInfoToEmdItem(emdFareItemInfo, thyPassengerSpeqInfo,
                    thyPassengerList);

            setSpeqInfoToFareItemByPassenger(emdFareItemInfo, thyPassengerSpeqInfo, alacarteOffer, thyPassengerSpeqInfo.getPassengerRph(),
                    thyPassengerSpeqInfo.getSegmentRphList());

            list.add(emdFareItemInfo);
        }

        return list;
    }

    private static ArrayList<SeatEmdFareItemInfo> createEmdInfoForSeatByPassenger(ArrayList<THYTravelerPassenger> thyTravelerPassengers,
                                                                                  Integer segmentIndex, AlacarteOffer alacarteOffer) {

        ArrayList<SeatEmdFareItemInfo> list = new ArrayList<>();

        if (CollectionUtil.isNullOrEmpty(thyTravelerPassengers))
            return list;

        for (THYTravelerPassenger thyTravelerPassenger : thyTravelerPassengers) {
            THYPassengerIdentifier thyPassengerIdentifier = thyTravelerPassenger.getIdentifier();

            // A seat item is built only when a seat is assigned, its fare has an amount and the
            // passenger has no extra seat.
            if (thyPassengerIdentifier != null
                    && thyPassengerIdentifier.getCabinElement() != null
                    && thyPassengerIdentifier.getCabinElement().getSeat() != null
                    && PriceUtil.hasAmount(thyPassengerIdentifier.getSeatFare())
                    && !thyTravelerPassenger.isHasExtraSeat() && PriceUtil.hasAmount(thyPassengerIdentifier.getSeatFare())) {

                SeatEmdFareItemInfo seatEmdFareItemInfo = new SeatEmdFareItemInfo();

                seatEmdFareItemInfo.setBaseFare(thyPassengerIdentifier.getSeatFare())
                        .setPassengerIndex(thyTravelerPassenger.getIndex())
                        .setSegmentIndex(segmentIndex)
                        .setAncillaryItemType(thyPassengerIdentifier.getCabinElement().getSeat().getExtension());

                // Without an offer the item keeps the identifier's seat fare and seat extension.
                // With one, the base fare and item type are replaced by the offer's values, which
                // are null when nothing matches.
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
     * Same as the public overload, except the offer item id is given directly instead of being
     * looked up by segment.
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
        emdFareItemInfo.setBaseFare(getBaseFareOfOffer(segmentIndex, rph, offerItemList, categoryType));
    }

    /**
     * Each field is found by its own scan of the offer list, so every field comes from the first
     * matching item. The ancillary item type is picked without the segment index, and a base fare
     * with no match is set to null.
     */
    public static void setAlacarteOffer(int segmentIndex, BaseEmdFareItemInfo emdFareItemInfo, String rph, List<OfferItem> offerItemList, String owner, String offerId, String categoryType) {
        emdFareItemInfo.setOfferOwner(owner);
        emdFareItemInfo.setOfferId(offerId);
        emdFareItemInfo.setOfferItemId(getOfferItemId(segmentIndex, rph, offerItemList, categoryType));
        emdFareItemInfo.setOfferServiceId(getServiceIdBySegment(segmentIndex, rph, offerItemList, categoryType));
        emdFareItemInfo.setOfferCategory(getServiceCategoryBySegment(segmentIndex, rph, offerItemList, categoryType));
        emdFareItemInfo.setSegmentIndexList(getSegmentListBySegmentIndex(segmentIndex, rph, offerItemList, categoryType));
        emdFareItemInfo.setAncillaryItemType(getAncillaryItemTypeByOffer(rph, offerItemList, categoryType));
        emdFareItemInfo.setBaseFare(getBaseFareOfOffer(segmentIndex, rph, offerItemList, categoryType));
    }

    /**
     * The matched item is wrapped in a one-element list so every later lookup can only resolve to
     * that item. Other SPEQ items for the same passenger and segment cannot supply the service id,
     * category or fare.
     */
    private static void setSpeqAlacarteOffer(int segmentIndex, BaseEmdFareItemInfo emdFareItemInfo, String rph, List<OfferItem> offerItemList, String owner, String offerId, THYSpeq speq) {
        // Category used for every lookup below, including the offer item match.
        String speqCategory = CatalogType.SPEQ.getCatalogType();
        // Lookups below only consider the offer item matching this equipment
        List<OfferItem> speqOfferItems = new ArrayList<>();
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
        // The SSR type is fixed here, so callers do not set it for sports equipment.
        emdFareItemInfo.setSsrType(SsrType.SPORTS_EQUIPMENT.name());

    }

    /**
     * The SSR type, SSR code and ancillary type come from the caller, not from the offer. Only the
     * ids, category, segments and fare are looked up.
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
     * Returns the id of the first offer item whose catalog type, passenger RPH and one of the
     * service's segment RPHs all match. Segments are compared as strings, so segmentRph 2 matches
     * "2" but not "02". A null segment, empty RPH or empty list gives null.
     */
    private static String getOfferItemId(Integer segmentRph, String rph, List<OfferItem> offerItems, String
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
     * Like the offer item id lookup, but the service must also match the equipment by
     * specification. The whole offer item is returned so its id and fare come from the same item.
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
        // Both specification lists need at least three entries. A service with no specification
        // list never matches, and the equipment's third value is compared by equals, so equal
        // values in different case do not match.
        return thyService.getSpecificationList() != null
                && thyService.getSpecificationList().get(2) != null
                && ((Specification) thyService.getSpecificationList().get(2)).getValue()
                .equals(((Specification) speq.getSpecificationList().get(2)).getValue());
    }

    /**
     * The fare is the base fare of the whole offer item's total, taken from the first matching
     * item in list order.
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
     * Bundle offer items are appended in place to the caller's list, and that same list is
     * returned. Null is returned only when both inputs are empty.
     */
    public static List<OfferItem> getTotalOfferItem(List<OfferItem> offerItemList, List<BundleOffer> bundleOfferItemList) {
        if ((offerItemList == null || offerItemList.isEmpty()) && CollectionUtil.isNullOrEmpty(bundleOfferItemList))
            return null;

        if (bundleOfferItemList != null) {
            for (BundleOffer bundleOffer : bundleOfferItemList) {
                offerItemList.addAll(bundleOffer.getOfferItemList());
            }
        }

        return offerItemList;
    }

    /**
     * Fares are summed per catalog key, and PETC and AVIH both add into the shared PETC_AVIH key.
     * Items of any other catalog type are left out, and an empty input gives null rather than an
     * empty map.
     */
    public static HashMap<String, TotalFare> getAncillaryOfferFare(List<OfferItem> offerItemList) {
        if (CollectionUtil.isNullOrEmpty(offerItemList)) return null;

        HashMap<String, TotalFare> thyAncillaryOfferHashMap = new HashMap<>();

        for (OfferItem offerItem : offerItemList) {
            // Catalog types are matched against toString(), while the map keys use
            // getCatalogType().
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
                sumOfAncillaryFare(offerItem.getTotalFare(), thyAncillaryOfferHashMap, CatalogType.PETC_AVIH.getCatalogType());

            } else if (offerItem.getCatalogType().equals(CatalogType.AVIH.toString())) {
                sumOfAncillaryFare(offerItem.getTotalFare(), thyAncillaryOfferHashMap, CatalogType.PETC_AVIH.getCatalogType());

            } else if (offerItem.getCatalogType().equals(CatalogType.PACKAGE.toString())) {
                sumOfAncillaryFare(offerItem.getTotalFare(), thyAncillaryOfferHashMap, CatalogType.PACKAGE.getCatalogType());

            }
        }

        return thyAncillaryOfferHashMap;
    }

}
