/*
 * Holds a map from String keys to Boolean flags for address lines. Unboxing the result of get for
 * a missing key returns null and throws NullPointerException.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.Map;

public class THYAddressLineInfo implements Serializable {

    private Map<String, Boolean> addressLineMap;

    public Map<String, Boolean> getAddressLineMap() {
        return addressLineMap;
    }
}
