/*
 * Extends the key-value pair with an apisCode string; the five-argument constructor passes the
 * first four values to the parent and stores the last one itself.
 */
package com.weltatix.mobile.network.responses.model;

public class THYKeyValueCountry extends THYKeyValue {
    private String apisCode;

    public THYKeyValueCountry() {
        super();
    }

    public THYKeyValueCountry(String code, String name, String partnerRetroUrl,
                              String retroType, String apisCode) {
        super(code, name, partnerRetroUrl, retroType);
        this.apisCode = apisCode;
    }

    public String getApisCode() {
        return apisCode;
    }

    public void setApisCode(String apisCode) {
        this.apisCode = apisCode;
    }
}
