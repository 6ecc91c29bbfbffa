/*
 * An Offer subtype that declares no members of its own.
 */
package com.weltatix.mobile.network.responses.model;

public class THYExtraBaggageMerchPackagesOffer extends Offer {

}
