/*
 * Wraps one base fare amount as a THYFare, with only a getter.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

public class THYTransferOperation implements Serializable{
    private THYFare baseFare;

    public THYFare getBaseFare() {
        return baseFare;
    }
}
