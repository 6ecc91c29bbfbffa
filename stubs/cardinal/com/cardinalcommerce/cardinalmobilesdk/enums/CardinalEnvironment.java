/*
 * Stand-in for the Cardinal Mobile SDK (not served): CardinalEnvironment.
 */
package com.cardinalcommerce.cardinalmobilesdk.enums;

public enum CardinalEnvironment {
    STAGING,
    PRODUCTION
}
