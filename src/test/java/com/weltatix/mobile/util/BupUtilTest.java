/*
 * Builds THYOffer objects with Gson from hand-written JSON and checks how BupUtil totals upgrade
 * offers and keys them. The json helper leaves each offer object open, so callers can add fields
 * such as a nested discountedOffer before closing it, while offer closes it at once.
 */
package com.weltatix.mobile.util;

import com.google.gson.Gson;
import com.weltatix.mobile.network.responses.model.THYOffer;
import com.weltatix.mobile.util.price.ParsedFare;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The business-upgrade sums and keys: BupUtil, on offers as the backend sends them. */
public class BupUtilTest {

    /**
     * The last brace closes only totalAmount, so the caller must append the brace that ends the
     * offer, as offer and the discounted case both do.
     */
    private static String json(String segmentRph, String currency, double amount) {
        return "{\"segmentRph\":\"" + segmentRph + "\",\"totalAmount\":{\"currencyCode\":\"" + currency
                + "\",\"amount\":" + amount + "}";
    }

    private static THYOffer offer(String segmentRph, String currency, double amount) {
        return new Gson().fromJson(json(segmentRph, currency, amount) + "}", THYOffer.class);
    }

    @Test
    public void cardAndMileOffersAreSummedApartAndADiscountCountsAtItsAmount() {
        // Two card offers of 282 and 270 EUR, the second with a 200 EUR discountedOffer, and one
        // 28200 MILE offer: the card total 482 is 282 + 200, so the discount stands in for 270,
        // and miles are kept out of it.
        ParsedFare fare = BupUtil.getPricesForSelectedOffers(Arrays.asList(
                offer("1", "EUR", 282),
                new Gson().fromJson(json("2", "EUR", 270) + ",\"discountedOffer\":" + json("2", "EUR", 200) + "}}",
                        THYOffer.class),
                offer("3", "MILE", 28200)));
        assertEquals(482, fare.getCreditCardFare().getAmount(), 0.001);
        assertEquals(28200, fare.getMileFare().getAmount(), 0.001);
    }

    @Test
    public void anOfferIsKeyedByItsSegmentAndWhetherItIsPaidInMiles() {
        // The key is S_, the segmentRph and then MILE for MILE currency or CREDIT_CARD for any
        // other; an offer with no fields gives null.
        assertEquals("S_2_CREDIT_CARD", BupUtil.getOfferKey(offer("2", "USD", 10)));
        assertEquals("S_2_MILE", BupUtil.getOfferKey(offer("2", "MILE", 1000)));
        assertNull(BupUtil.getOfferKey(new THYOffer()));
    }
}
