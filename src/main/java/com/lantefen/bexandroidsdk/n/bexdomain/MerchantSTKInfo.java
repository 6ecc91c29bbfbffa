/*
 * Plain holder of a merchant's id, display name and logo address, all strings with no checks. The
 * accessors only read and write the public fields.
 */
package com.lantefen.bexandroidsdk.n.bexdomain;

import java.io.Serializable;

/**
 * A merchant (charity) the round-up amount can go to.
 */
public class MerchantSTKInfo implements Serializable {
    public String merchantId;
    public String name;
    /**
     * Stored as given; nothing here loads or validates the address.
     */
    public String logoUrl;

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }
}
