/*
 * Holds a passenger status type string and a refund fare, with no accessors for either.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

/**
 * Reissue passenger status class
 */

public class THYReissuePassengerStatus implements Serializable {

    private String type;
    private THYFare refundFare;
}
