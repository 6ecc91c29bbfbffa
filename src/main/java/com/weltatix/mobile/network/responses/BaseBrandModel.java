package com.weltatix.mobile.network.responses;

import java.io.Serializable;

/**
 * The brand (fare family) a flight was chosen in: brand code, name and key (fare basis), and the
 * cabin type.
 */
public class BaseBrandModel implements Serializable {
    private String brandCode;
    private String brandName;
    private String brandKey;
    private String cabinType;

    public String getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandKey() {
        return brandKey;
    }

    public void setBrandKey(String brandKey) {
        this.brandKey = brandKey;
    }

    public String getCabinType() {
        return cabinType;
    }

    public void setCabinType(String cabinType) {
        this.cabinType = cabinType;
    }
}
