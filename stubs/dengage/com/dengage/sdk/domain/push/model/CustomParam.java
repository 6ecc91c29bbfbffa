/*
 * Stand-in for the Dengage SDK (not served): CustomParam, a key/value of a push message.
 */
package com.dengage.sdk.domain.push.model;

import java.io.Serializable;

public class CustomParam implements Serializable {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
