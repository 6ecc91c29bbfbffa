/*
 * Class with no fields or methods; an instance carries no data beyond its type.
 */
package com.weltatix.mobile.network.responses.model;

public class MissingBundleOfferItem {
}
