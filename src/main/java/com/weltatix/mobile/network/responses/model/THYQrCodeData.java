/*
 * Read-only fields for a QR code and barcode display: identifier, name and surname, airline
 * designator, ffid, version numbers, tier levels with an expiry date, and a paid lounge indicator
 * with its own expiry date. Every field is a String with a getter and no setter.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

/**
 * Qr code and barcode display class
 */

public class THYQrCodeData implements Serializable {
    private String identifier;
    private String surname;
    private String name;
    private String airlineDesignator;
    private String ffid;
    private String airlineVersionNumber;
    private String starAllianceVersion;
    private String airlineTierLevel;
    private String allianceTierLevel;
    /**
     * Expiry dates are raw strings, so no date parsing or validation happens here; a caller that
     * compares them must parse them first.
     */
    private String allianceTierExpireDate;
    private String paidLoungeIndicator;
    private String paidLoungeExpireDate;

    public String getAirlineDesignator() {
        return airlineDesignator;
    }

    public String getAirlineTierLevel() {
        return airlineTierLevel;
    }

    public String getAirlineVersionNumber() {
        return airlineVersionNumber;
    }

    public String getAllianceTierExpireDate() {
        return allianceTierExpireDate;
    }

    public String getAllianceTierLevel() {
        return allianceTierLevel;
    }

    public String getFfid() {
        return ffid;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getName() {
        return name;
    }

    public String getPaidLoungeExpireDate() {
        return paidLoungeExpireDate;
    }

    public String getPaidLoungeIndicator() {
        return paidLoungeIndicator;
    }

    public String getStarAllianceVersion() {
        return starAllianceVersion;
    }

    public String getSurname() {
        return surname;
    }
}
