/*
 * Wraps a single long maximum mile limit, which is zero until a response fills it.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

public class THYExpireMileLimitInfo implements Serializable {

    private long maxMileLimit;

    public long getMaxMileLimit() {
        return maxMileLimit;
    }

}
