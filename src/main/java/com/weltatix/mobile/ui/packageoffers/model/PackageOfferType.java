/*
 * Tells packages for a single passenger apart from packages for several passengers.
 */
package com.weltatix.mobile.ui.packageoffers.model;

public enum PackageOfferType {
    SINGLE_PASSENGER_PACKAGE,
    MULTIPLE_PASSENGER_PACKAGE
}
