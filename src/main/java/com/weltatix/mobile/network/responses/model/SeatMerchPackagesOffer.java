/*
 * Subclass of Offer that adds no members, so it behaves exactly as Offer but remains a separate
 * type that code can tell apart.
 */
package com.weltatix.mobile.network.responses.model;

public class SeatMerchPackagesOffer extends Offer {
}
