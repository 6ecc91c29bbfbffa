/*
 * Offer subtype with no members of its own; GetMerchOfferPricingInfo holds one as its
 * alacarteOffer.
 */
package com.weltatix.mobile.network.responses.model;

public class AlacarteOffer extends Offer {
}
