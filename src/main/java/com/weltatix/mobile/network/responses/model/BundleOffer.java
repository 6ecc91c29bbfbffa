/*
 * Offer subtype with no members; GetMerchOfferPricingInfo uses it for both its bundle and campaign
 * lists.
 */
package com.weltatix.mobile.network.responses.model;

public class BundleOffer extends Offer {
}
