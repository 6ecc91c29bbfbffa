/*
 * Adds a region string, readable but with no setter, to the key-value pair.
 */
package com.weltatix.mobile.network.responses.model;

public class THYKeyValueLanguage extends THYKeyValue {
    private String region;

    public String getRegion() {
        return region;
    }
}
