/*
 * Per-item EMD detail with coupon number, EMD number and SSR code strings; it declares no
 * accessors.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

public class THYEmdDetailItem implements Serializable {

    private String couponNumber;
    private String emdNumber;
    private String ssrCode;
}
