/*
 * Holds an earned miles count as an int, defaulting to 0.
 */
package com.weltatix.mobile.network.responses;

import java.io.Serializable;

public class THYMissingMileRetro implements Serializable {

    public int earnMiles;

    public int getEarnMiles() {
        return earnMiles;
    }

}
