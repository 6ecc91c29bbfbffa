package com.weltatix.mobile.util;

import android.text.SpannableString;
import android.text.TextUtils;

import com.weltatix.mobile.application.page.BasePage;
import com.weltatix.mobile.network.requests.model.AlacartePassengerService;
import com.weltatix.mobile.network.requests.model.BundleOfferItem;
import com.weltatix.mobile.network.requests.model.Service;
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment;
import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.network.responses.model.THYOffer;
import com.weltatix.mobile.network.responses.model.THYOfferItem;
import com.weltatix.mobile.network.responses.model.THYOffersInfo;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.network.responses.model.THYVoucherOfferFlightSegment;
import com.weltatix.mobile.ui.reissue.util.enums.ReissueType;
import com.weltatix.mobile.ui.reissue.util.model.BUPOfferHeader;
import com.weltatix.mobile.ui.reissue.util.model.BUPOfferItem;
import com.weltatix.mobile.ui.reissue.util.model.BUPOfferVoucher;
import com.weltatix.mobile.ui.reissue.util.model.EmdPaymentType;
import com.weltatix.mobile.ui.reissue.viewholder.BaseBupAdapterItem;
import com.weltatix.mobile.util.flight.FlightUtil;
import com.weltatix.mobile.util.price.ParsedFare;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Helper class for business upgrade (BUP) offers
 */
public final class BupUtil {

    /**
     * Used as "S_<segmentRph>_<payment type>" by getOfferKey(THYOffer).
     */
    private final static String OFFER_KEY_FORMAT = "S_%s_%s";
    /**
     * Used as "<segmentRph>_<payment type>" by both getOfferId overloads.
     */
    private final static String OFFER_ID_FORMAT = "%s_%s";
    private final static String OFFER_PAYMENT_TYPE_CARD = "CREDIT_CARD";
    private final static String OFFER_PAYMENT_TYPE_MILE = "MILE";

    private BupUtil() {
        //Private constructor for util class
    }

    /**
     *
     * @param selectedOffers HashMap of all offers selected by the user
     * @param combinedOfferMap  Map of all combinations and offers sent by the server
     * @return  Returns the total price of the selected offers.
     * These offers can be either single or combined. Method decides automatically.
     */
    public static SpannableString calculatePriceForSelectedOffers(HashMap<String, THYOffer> selectedOffers, Map<String, THYOffer> combinedOfferMap){
        // A combined offer's price is used when one matches all selections. Otherwise the selected
        // offers are summed separately.
        ParsedFare fares = parseFaresForSelectedOffers(selectedOffers, combinedOfferMap);
        return PriceUtil.getSpannableAmountWithMile(fares.getCreditCardFare(), fares.getMileFare());
    }

    /**
     *
     * @param searchOffer   Offer to be searched for. Must have TotalAmount and SegmentRph parameters
     * @param offerList List of offers to search in
     * @return  Returns an offer from offer list, which has the same offer key as searchOffer parameter, except they're in separate reference objects.
     */
    private static THYOffer findOfferInListById(THYOffer searchOffer, List<THYOffer> offerList){
        if(searchOffer == null || CollectionUtil.isNullOrEmpty(offerList)){
            return null;
        }
        for(THYOffer offer : offerList){
            // The key is rebuilt from each offer's fields rather than read from its stored key. If
            // both offers lack a total amount, both keys are null, and TextUtils.equals treats
            // them as equal.
            if(TextUtils.equals(getOfferKey(offer), getOfferKey(searchOffer))){
                return offer;
            }
        }
        return null;
    }

    /**
     *
     * @param offer     Offer to get the Offer Key of
     * @return  Offer key of the {@link THYOffer} object. If total amount is null, null will be returned.
     */
    public static String getOfferKey(THYOffer offer){
        // A non-null total amount gives "S_<segmentRph>_MILE" when the currency code is exactly
        // "MILE", and "S_<segmentRph>_CREDIT_CARD" for any other code. For example, segment "2" in
        // USD gives "S_2_CREDIT_CARD". Two non-mile currencies for the same segment therefore
        // share a key.
        if(offer.getTotalAmount() == null) {
            return null;
        }else if(offer.getTotalAmount().getCurrencyCode().equals(OFFER_PAYMENT_TYPE_MILE)){
            return String.format(OFFER_KEY_FORMAT, offer.getSegmentRph(), offer.getTotalAmount().getCurrencyCode());
        }else{
            return String.format(OFFER_KEY_FORMAT, offer.getSegmentRph(), OFFER_PAYMENT_TYPE_CARD);
        }
    }

    /**
     *
     * @param searchOffer Offer to be searched for
     * @param offerForSingleFlights List of offers for each flight, separately
     * @param offerForAllFlights    List of offers for all flights combined
     * @return Returns either the offer found in offerForAllFlights or offerForSingleFlights (in that order), THYOffer object.
     * Null if nothing is found.
     */
    public static THYOffer findOfferInListsById(THYOffer searchOffer, List<THYOffer> offerForSingleFlights, List<THYOffer> offerForAllFlights){
        // Combined offers are searched first, so they take precedence over a single offer with the
        // same key.
        THYOffer offer = findOfferInListById(searchOffer, offerForAllFlights);
        if(offer == null){
            offer = findOfferInListById(searchOffer, offerForSingleFlights);
        }
        return offer;
    }

    /**
     * Returns an empty item when offerItem is null or its base fare has no currency code. A MILE
     * code, in any letter case, fills the mile slot, and any other code fills the price slot.
     */
    private static BUPOfferItem getBUPItemFromOffer(BundleOfferItem offerItem) {
        BUPOfferItem item = new BUPOfferItem();
        if (offerItem != null && !TextUtils.isEmpty(offerItem.getTotalFare().getBaseFare().getCurrencyCode())) {
            if(offerItem.getTotalFare().getBaseFare().getCurrencyCode().equalsIgnoreCase(EmdPaymentType.MILE.name())){
                item.setMileBundleOffer(offerItem);
            }else{
                item.setPriceBundleOffer(offerItem);
            }
        }
        return item;
    }

    private static THYOffer getCombinedOffer(HashMap<String, THYOffer> selectedOffers, Map<String, THYOffer> combinedOfferMap) {
        // Returns null if either map is null or empty, if the selected currency codes differ, or
        // if no combination has the built id.
        if(!CollectionUtil.isNullOrEmpty(selectedOffers) && !CollectionUtil.isNullOrEmpty(combinedOfferMap)) {

            String combinedOfferId = getCombinedOfferId(selectedOffers);

            if(BupUtil.isOfferTypesSame(selectedOffers) && combinedOfferMap.containsKey(combinedOfferId)){
                return combinedOfferMap.get(combinedOfferId);
            }
        }
        return null;
    }

    /**
     * The id is every selected offer key in sorted order, joined with no separator, then "_" and a
     * payment type. For example, keys "k2" and "k1" with payment type P give "k1k2_P", whichever
     * order the map iterates in.
     */
    private static String getCombinedOfferId(HashMap<String, THYOffer> selectedOffers) {
        TreeSet<String> segmentIdsOfOffers = BupUtil.getSegmentIdsOfOffers(selectedOffers);

        StringBuilder builder = new StringBuilder();
        String paymentType = "";
        // Each key is also used to look the offer up in selectedOffers, so the map must be keyed
        // by each offer's own offer key. Any other key returns null here.
        for(String segmentId : segmentIdsOfOffers){
            builder.append(segmentId);
            // The payment type of the last sorted key wins. This is only consulted when all
            // selected offers share one currency code.
            paymentType = selectedOffers.get(segmentId).getPaymentType();
        }

        return String.format("%s_%s", builder.toString(), paymentType);
    }

    private static TreeSet<String> getSegmentIdsOfOffers(HashMap<String, THYOffer> selectedOffers) {
        TreeSet<String> set = new TreeSet<>();
        for(String segmentId : selectedOffers.keySet()) {
            set.add(selectedOffers.get(segmentId).getOfferKey());
        }
        return set;
    }

    /**
     * Difference between the full and the discounted totals, as PriceUtil computes it. Returns
     * null without a discounted offer.
     */
    private static THYFare getDiscountDiff(THYOffer offer) {
        if(offer != null && offer.getDiscountedOffer() != null){
            return PriceUtil.getPriceDifference(offer.getTotalAmount(), offer.getDiscountedOffer().getTotalAmount());
        }
        return null;
    }

    private static ParsedFare getDiscountFaresForSelectedOffers(HashMap<String, THYOffer> selectedOffers) {

        if(CollectionUtil.isNullOrEmpty(selectedOffers)){
            return new ParsedFare();
        }

        THYFare priceFare = null;
        THYFare mileFare = null;

        for(THYOffer offer : selectedOffers.values()){
            // Offers without a discount add nothing. If no offer has one, both fares in the result
            // are null.
            if(offer.getDiscountedOffer() == null){
                continue;
            }

            THYFare discountDiff = getDiscountDiff(offer);

            if(isMileOffer(offer)){
                mileFare = setDiscount(mileFare, discountDiff);
            }else if(isPriceOffer(offer)){
                priceFare = setDiscount(priceFare, discountDiff);
            }
        }

        return new ParsedFare(priceFare, mileFare);
    }

    /**
     * The first non-null difference is deep-cloned, so summing never changes the offer's own fare.
     * The result keeps the currency of that first fare. A null discount stays null until a
     * non-null difference arrives.
     */
    private static THYFare setDiscount(THYFare discount, THYFare discountDiff) {
        if(discount == null){
            discount = Utils.deepClone(discountDiff);
        }else if(discountDiff != null){
            discount.setAmount(discount.getAmount() + discountDiff.getAmount());
        }
        return discount;
    }

    /**
     *
     * @param selectedOffers    List of offers to get the Offer Keys of
     * @return  Returns a list of Offer Keys of all offers given.
     * Null or empty parameters will result in no exceptions thrown, and will return an empty list.
     */
    public static List<String> getListOfSelectedOfferKeys(List<THYOffer> selectedOffers){
        ArrayList<String> list = new ArrayList<>();

        if(CollectionUtil.isNullOrEmpty(selectedOffers)){
            return list;
        }

        for(THYOffer offer : selectedOffers){
            // Reads each offer's stored key rather than building one with getOfferKey(THYOffer),
            // so the two may differ.
            list.add(offer.getOfferKey());
        }

        return list;
    }

    /**
     *
     * @param offer Single offer
     * @return  New {@link ParsedFare} instance containing either its mile or its credit card fare. This object will be returned even when the parameter offer is null.
     */
    public static ParsedFare getOfferFare(THYOffer offer) {
        if(offer == null){
            return new ParsedFare();
        }

        // The discounted offer's total is shown in place of the full price when present. The total
        // amount must be non-null, because isMileOffer reads its currency code.
        if(offer.getDiscountedOffer() != null){
            offer = offer.getDiscountedOffer();
        }

        ParsedFare fare = new ParsedFare();

        // Any currency other than MILE is treated as a credit card fare.
        if(isMileOffer(offer)){
            fare.setMileFare(offer.getTotalAmount());
        }else{
            fare.setCreditCardFare(offer.getTotalAmount());
        }

        return fare;
    }

    /**
     * Builds "<segmentRph>_MILE" or "<segmentRph>_CREDIT_CARD", for example "3_MILE". This must
     * match the string built by getOfferId(String, EmdPaymentType), or lookups in
     * parseSingleOffers miss. The enum is formatted through its toString in both.
     */
    private static String getOfferId(THYOffer offer) {
        if(offer.getTotalAmount() == null){
            return null;
        }else if(offer.getTotalAmount().getCurrencyCode().equalsIgnoreCase(EmdPaymentType.MILE.name())){
            return String.format(OFFER_ID_FORMAT, offer.getSegmentRph(), EmdPaymentType.MILE.name());
        }else{
            return String.format(OFFER_ID_FORMAT, offer.getSegmentRph(), EmdPaymentType.CREDIT_CARD);
        }
    }

    /**
     *
     * @param segmentId     Segment id of respective offer
     * @param paymentType   Either mile or credit card
     * @return  Returns a string containing the id of the respective offer.
     * These ids can be found in {@link BupUtil#parseSingleOffers(List, List, ArrayList)}
     */
    private static String getOfferId(String segmentId, EmdPaymentType paymentType) {
        return String.format(OFFER_ID_FORMAT, segmentId, paymentType);
    }

    private static HashMap<String, THYOffer> getOfferKeyMap(ArrayList<THYOffer> offers) {
        HashMap<String, THYOffer> map = new HashMap<>();

        if(CollectionUtil.isNullOrEmpty(offers)){
            return map;
        }

        for(THYOffer offer : offers){
            map.put(offer.getOfferKey(), offer);
        }
        return map;
    }

    /**
     *
     * @param selectedOffers    Offers to get the prices of
     * @return  Returns a new {@link ParsedFare} instance with the total prices contained, not differences.
     */
    public static ParsedFare getPricesForSelectedOffers(Collection<THYOffer> selectedOffers){

        if(CollectionUtil.isNullOrEmpty(selectedOffers)){
            return new ParsedFare();
        }

        THYFare priceFare = null;
        THYFare mileFare = null;

        for(THYOffer offer : selectedOffers){
            // The clone lets the offer be swapped for its discounted offer and its fare be summed
            // without touching the caller's objects. For example, card totals 100 and 150 give a
            // card fare of 250 and a null mile fare.
            THYOffer resolvedOffer = Utils.deepClone(offer);

            if(resolvedOffer.getDiscountedOffer() != null){
                resolvedOffer = resolvedOffer.getDiscountedOffer();
            }

            if(isMileOffer(resolvedOffer)){
                if(mileFare == null){
                    mileFare = Utils.deepClone(resolvedOffer.getTotalAmount());
                }else{
                    mileFare.setAmount(mileFare.getAmount() + resolvedOffer.getTotalAmount().getAmount());
                }
            }else if(isPriceOffer(resolvedOffer)){
                if(priceFare == null){
                    priceFare = Utils.deepClone(resolvedOffer.getTotalAmount());
                }else{
                    priceFare.setAmount(priceFare.getAmount() + resolvedOffer.getTotalAmount().getAmount());
                }
            }
        }

        return new ParsedFare(priceFare, mileFare);
    }

    /**
     *
     * @param selectedOffers    Offers to be calculated
     * @param combinedOfferMap  Map of combined offers (if any)
     * @return  Total of the differences of price or miles of these offers from their respective discounted offers.
     * If any of the parameters are null, or empty, discounts will be calculated from the values of selectedOffers, which won't cause any problems,
     * as long as they are correctly initialized.
     */
    public static SpannableString getReadableDiscountDiff(HashMap<String, THYOffer> selectedOffers, Map<String, THYOffer> combinedOfferMap) {
        THYOffer combinedOffer = getCombinedOffer(selectedOffers, combinedOfferMap);
        ParsedFare parsedDiff;

        if(combinedOffer != null){
            // With a combined price, the discount is the difference between the summed separate
            // totals and the combined total. For example, 100 + 150 against a combined 200 differ
            // by 50, with the sign PriceUtil gives.
            THYFare fare = sumOfferFares(selectedOffers);
            if(fare == null){
                return PriceUtil.getSpannableAmount(null);
            }else{
                return PriceUtil.getSpannableAmount(PriceUtil.getPriceDifference(fare, combinedOffer.getTotalAmount()));
            }
        }else {
            parsedDiff = BupUtil.getDiscountFaresForSelectedOffers(selectedOffers);
            return PriceUtil.getSpannableAmountWithMile(parsedDiff.getCreditCardFare(), parsedDiff.getMileFare());
        }
    }

    /**
     *
     * @param selectedOffer     Selected offer
     * @return  Difference between the selected offer's and its discounted offer's total fares.
     * If there is no Discounted Offer, the amount is built from a null fare.
     */
    public static SpannableString getReadableDiscountDiff(THYOffer selectedOffer){
        // With no discounted offer, the amount is built from a null fare.
        if(selectedOffer == null || selectedOffer.getDiscountedOffer() == null){
            return PriceUtil.getSpannableAmount(null);
        }
        return PriceUtil.getSpannableAmount(PriceUtil.getPriceDifference(selectedOffer.getTotalAmount(), selectedOffer.getDiscountedOffer().getTotalAmount()));
    }

    public static SpannableString getReadableOfferPrice(THYOffer offer){
        ParsedFare fares = getOfferFare(offer);
        return PriceUtil.getSpannableAmountWithMile(fares.getCreditCardFare(), fares.getMileFare());
    }

    private static HashMap<String, THYOffer> getSegmentIdOfferMap(List<THYOffer> offerList) {
        HashMap<String, THYOffer> map = new HashMap<>();

        if(CollectionUtil.isNullOrEmpty(offerList)){
            return map;
        }

        for(THYOffer offer : offerList){
            // Offers without a total amount are left out. A later offer with the same id replaces
            // an earlier one.
            String offerId = getOfferId(offer);
            if(offerId != null){
                map.put(offerId, offer);
            }
        }
        return map;
    }

    public static boolean hasDiscount(String totalDiscount) {
        return !PriceUtil.isPriceEmpty(totalDiscount);
    }

    /**
     *
     * @param offer THYOffer
     * @return  Returns whether offer is mile or not.
     */
    public static boolean isMileOffer(THYOffer offer) {
        return offer.getTotalAmount().getCurrencyCode().equalsIgnoreCase(EmdPaymentType.MILE.name());
    }

    public static boolean isMileOffer(HashMap<String, THYOffer> selectedOffers) {
        if(CollectionUtil.isNullOrEmpty(selectedOffers)){
            return false;
        }
        if(isOfferTypesSame(selectedOffers)){
            // Every offer has the same currency code here, so the first entry decides for all of
            // them.
            Map.Entry<String, THYOffer> offerEntry = selectedOffers.entrySet().iterator().next();
            return isMileOffer(offerEntry.getValue());
        }else{
            return false;
        }
    }

    private static boolean isOfferTypesSame(HashMap<String, THYOffer> selectedOffers) {
        if (CollectionUtil.isNullOrEmpty(selectedOffers)) {
            return false;
        }

        HashSet<String> offerTypeSet = new HashSet<>();

        String offerType;
        for (String segmentId : selectedOffers.keySet()) {
            offerType = selectedOffers.get(segmentId).getTotalAmount().getCurrencyCode();
            offerTypeSet.add(offerType);
        }

        // Null currency codes are ignored, so a mix of "MILE" and null still counts as one type.
        // An empty or all-null set gives false.
        offerTypeSet.removeAll(Collections.singleton(null));

        return offerTypeSet.size() == 1;
    }

    private static boolean isPriceOffer(THYOffer offer) {
        // Exact complement of isMileOffer, so every offer falls into exactly one of the two
        // accumulators.
        return !offer.getTotalAmount().getCurrencyCode().equalsIgnoreCase(EmdPaymentType.MILE.name());
    }

    public static ParsedFare parseFaresForSelectedOffers(HashMap<String, THYOffer> selectedOffers, Map<String, THYOffer> combinedOfferMap) {

        // selectedOffers must be non-null here. Its values() is read whenever no combinations
        // exist.
        if(CollectionUtil.isNullOrEmpty(combinedOfferMap)){
            return getPricesForSelectedOffers(selectedOffers.values());
        }

        // A combined price replaces the summed price only when every selection has the same
        // currency code and its id is in combinedOfferMap.
        THYOffer combinedOffer = getCombinedOffer(selectedOffers, combinedOfferMap);

        if(combinedOffer != null){
            return getOfferFare(combinedOffer);
        }else {
            return getPricesForSelectedOffers(selectedOffers.values());
        }
    }

    /**
     *
     * @param supplyPricesResponseBundleOfferItems  List of bundle offer items
     * @param LISTOriginDestinationOption   List of segments bundle offer items belong to. In other words, trip segments.
     * @param selectedOffersList    List of offers selected by the user. Should be empty if the flow did not involve any user interaction
     * @return  Returns list of {@link BaseBupAdapterItem} that contains bundle offers, or headers with empty items if there are no bundle offers
     */
    public static ArrayList<BaseBupAdapterItem> parseOfferForAll(List<BundleOfferItem> supplyPricesResponseBundleOfferItems, List<THYOriginDestinationOption> LISTOriginDestinationOption, ArrayList<THYOffer> selectedOffersList) {
        ArrayList<BaseBupAdapterItem> list = new ArrayList<>();
        // When there are no bundle items, this one empty item instance is added under every
        // header. A change made to it shows under all of them.
        BUPOfferItem item = new BUPOfferItem();

        if (CollectionUtil.isNullOrEmpty(supplyPricesResponseBundleOfferItems)) {
            for (THYOriginDestinationOption origin : LISTOriginDestinationOption) {
                list.add(new BUPOfferHeader(origin));
                list.add(item);
            }
        } else {
            // Bundle items are listed without headers, one per bundle item, in the given order.
            for (int i = 0; i < supplyPricesResponseBundleOfferItems.size(); i++) {
                item = getBUPItemFromOffer(supplyPricesResponseBundleOfferItems.get(i));
                setChosenItemsIfExists(item, selectedOffersList);
                list.add(item);
            }
        }
        return list;
    }

    /**
     *
     * @param offerList List of single offers sent by the server
     * @param flightSegments    List of flight segments the respective offers belong to
     * @param selectedOfferList List of offers selected by the user. Should be empty if the flow did not involve any user interaction
     * @return  List of {@link BaseBupAdapterItem} that contains headers and respective offers to be displayed.
     * For each flight segment, this method will return 1 header and an item holding a pair (or just 1) of single offers.
     * Pairs will contain two single offers, first of which shall have a payment type of {@link EmdPaymentType#CREDIT_CARD} which will have the price of the offer,
     * and second, of which shall have a payment type of {@link EmdPaymentType#MILE}, which will have the mile price of the offer respectively.
     */
    public static ArrayList<BaseBupAdapterItem> parseSingleOffers(List<THYOffer> offerList, List<THYOriginDestinationOption> flightSegments, ArrayList<THYOffer> selectedOfferList) {
        ArrayList<BaseBupAdapterItem> list = new ArrayList<>();

        if (CollectionUtil.isNullOrEmpty(offerList)){
            return list;
        }

        //Create ordered list of segments to be displayed and create map of the offers for faster search
        TreeMap<String, THYBookingFlightSegment> segmentIdMap = FlightUtil.getSegmentIdMap(flightSegments);
        HashMap<String, THYOffer> segmentIdOfferMap = getSegmentIdOfferMap(offerList);

        //Add 2 single offers to list, with their respective segments
        for (String segmentId : segmentIdMap.keySet()) {
            list.add(new BUPOfferHeader(segmentIdMap.get(segmentId)));

            // A missing offer for either payment type stays null in the item. A segment with no
            // offers still gets a header and an item.
            THYOffer priceOffer = segmentIdOfferMap.get(getOfferId(segmentId, EmdPaymentType.CREDIT_CARD));
            THYOffer mileOffer = segmentIdOfferMap.get(getOfferId(segmentId, EmdPaymentType.MILE));

            BUPOfferItem bupItem = new BUPOfferItem(priceOffer, mileOffer);
            setChosenItemsIfExists(bupItem, selectedOfferList);
            list.add(bupItem);
        }

        return list;
    }

    public static ArrayList<BaseBupAdapterItem> parseVoucherOffers(ArrayList<THYVoucherOfferFlightSegment> voucherSegmentList) {

        ArrayList<BaseBupAdapterItem> list = new ArrayList<>();
        if (CollectionUtil.isNullOrEmpty(voucherSegmentList)){
            return list;
        }

        TreeMap<String, THYBookingFlightSegment> segmentIdMap = FlightUtil.getSegmentIdMapFromVoucherOfferSegment(voucherSegmentList);
        // One voucher entry per segment, in key order, without headers.
        for(String segmentId : segmentIdMap.keySet()){
            list.add(new BUPOfferVoucher(segmentIdMap.get(segmentId)));
        }

        return list;
    }

    /**
     *
     * @param offerItem BUPOfferItem whose selectedOffer values will be checked and set
     * @param selectedOfferList This list will be checked for offers that are found in offerItem and if found, set to its selected field
     */
    private static void setChosenItemsIfExists(BUPOfferItem offerItem, ArrayList<THYOffer> selectedOfferList) {
        // The map is keyed by each offer's stored key. When keys repeat, the later offer
        // overwrites the earlier.
        HashMap<String, THYOffer> selectedOffersMap = getOfferKeyMap(selectedOfferList);

        //Look for the mile offer first. If it is not selected, look for the price offer. If neither is selected, do nothing.
        if(offerItem.getMileOffer() != null && selectedOffersMap.containsKey(offerItem.getMileOffer().getOfferKey())){
            offerItem.setSelectedOffer(offerItem.getMileOffer());
        }else if(offerItem.getOffer() != null && selectedOffersMap.containsKey(offerItem.getOffer().getOfferKey())){
            offerItem.setSelectedOffer(offerItem.getOffer());
        }
    }

    /**
     * parsedFare and offersInfo must be non-null. clearFlowValues resets exactly these fields, so
     * the two must be kept in step.
     */
    public static void setFlowValues(BasePage page, ParsedFare parsedFare, ArrayList<THYOffer> selectedOfferList, THYOffersInfo offersInfo) {
        page.setOfferPriceFare(parsedFare.getCreditCardFare());
        page.setOfferMileFare(parsedFare.getMileFare());
        page.setSelectedOffers(selectedOfferList);
        page.setReissueType(ReissueType.BUSSINESS_UPGRADE);
        page.setOfferFlow(offersInfo.getFlow());
        page.setOfferOwner(offersInfo.getOwner());
        page.setOfferId(offersInfo.getOfferId());
        page.setOfferTicketingCurrency(offersInfo.getTicketingCurrency());
    }

    public static ArrayList<THYOffer> getMileOffers(ArrayList<THYOffer> selectedOfferList) {
        ArrayList<THYOffer> mileOffers = new ArrayList<>();
        if(CollectionUtil.isNullOrEmpty(selectedOfferList)){
            return mileOffers;
        }

        // Mile offers keep their order from the input list.
        for(THYOffer offer : selectedOfferList){
            if(isMileOffer(offer)){
                mileOffers.add(offer);
            }
        }

        return mileOffers;
    }

    /**
     * Clears the bup related fields from the BasePage object passed through the parameter
     * @param page BasePage object to be cleared
     */
    public static void clearFlowValues(BasePage page) {
        page.setOfferPriceFare(null);
        page.setOfferMileFare(null);
        page.setSelectedOffers(null);
        page.setReissueType(null);
        page.setOfferFlow(null);
        page.setOfferOwner(null);
        page.setOfferId(null);
        page.setOfferTicketingCurrency(null);
    }

    /**
     * The first fare is copied through the THYFare constructor, so adding to it leaves the offer
     * unchanged. Its currency is kept and mile and card amounts are not separated, so this is only
     * meaningful when all offers share a type. Returns null for a null or empty map.
     */
    private static THYFare sumOfferFares(Map<String, THYOffer> selectedOffers) {
        if(CollectionUtil.isNullOrEmpty(selectedOffers)){
            return null;
        }

        Iterator<Map.Entry<String, THYOffer>> iterator = selectedOffers.entrySet().iterator();
        THYFare fare = new THYFare(iterator.next().getValue().getTotalAmount());

        while(iterator.hasNext()){
            fare.setAmount(fare.getAmount() + iterator.next().getValue().getTotalAmount().getAmount());
        }

        return fare;
    }

    public static List<AlacartePassengerService> getAlacartePassengerServiceForBusinessUpgrade(List<THYOffer > selectedOfferList) {
        List<AlacartePassengerService> alacartePassengerServiceList=new ArrayList<>();

        if (selectedOfferList != null && selectedOfferList.size()>0){
            for (THYOffer offer: selectedOfferList) {
                if (offer != null){
                    for (THYOfferItem item: offer.getOfferItemList()) {
                        if (item != null){
                            for (AlacartePassengerService passengerService: item.getPassengerServiceList()) {
                                // Each copy carries only the service category, the segment RPH
                                // list and the passenger RPH. Null offers and null items are
                                // skipped.
                                AlacartePassengerService orderPassengerService = new AlacartePassengerService();
                                List<Service> serviceList=new ArrayList<>();
                                for (Service service: passengerService.getServiceList()) {
                                    Service orderService = new Service();
                                    orderService.setCategory(service.getCategory());
                                    orderService.setSegmentRphList(service.getSegmentRphList());
                                    serviceList.add(orderService);
                                    orderPassengerService.setServiceList(serviceList);
                                }
                                orderPassengerService.setPassengerRph(passengerService.getPassengerRph());
                                alacartePassengerServiceList.add(orderPassengerService);
                            }
                        }
                    }
                }
            }
        }

        return alacartePassengerServiceList;
    }

    public static List<BundleOfferItem> getBundleOfferListForBusinessUpgrade(List<THYOffer> selectedOfferList,List<BundleOfferItem> offerList) {
        List<BundleOfferItem> bundleOfferList=new ArrayList<>();
        if (offerList != null && offerList.size()>0){
            // A bundle item is added once for every selected offer that shares its item id, and
            // follows the order of offerList. A null or empty list on either side gives an empty
            // result.
            for (BundleOfferItem bundleOfferItem: offerList) {
                if (selectedOfferList !=null && selectedOfferList.size()>0){
                    for (THYOffer offer:selectedOfferList) {
                        if (bundleOfferItem.getOfferItemID().equals(offer.getOfferItemID()))
                            bundleOfferList.add(bundleOfferItem);
                    }
                }
            }
        }
        return  bundleOfferList;
    }

    public static boolean isBundleOfferSelected(List<THYOffer> selectedOfferList,List<BundleOfferItem> offerList) {
        // Returns true on the first shared item id. Returns false if either list is null or empty.
        if (offerList != null && offerList.size()>0){
            for (BundleOfferItem bundleOfferItem: offerList) {
                if (selectedOfferList !=null && selectedOfferList.size()>0){
                    for (THYOffer offer:selectedOfferList) {
                        if (bundleOfferItem.getOfferItemID().equals(offer.getOfferItemID()))
                            return true;
                    }
                }
            }
        }

        return false;
    }

}
