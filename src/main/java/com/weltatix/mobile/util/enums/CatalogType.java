package com.weltatix.mobile.util.enums;

/**
 * Ancillary catalog types. The catalog type string is the code the services use for an offer
 * item's catalog type (the same as the constant's name, so valueOf reads it back).
 */
public enum CatalogType {
    SEAT("SEAT"),
    XBAG("XBAG"),
    RESERVATION("RESERVATION"),
    INSURANCE("INSURANCE"),
    PAIDMEAL("PAIDMEAL"),
    BAEVISA("BAEVISA"),
    PACKAGE("PACKAGE"),
    SPEQ("SPEQ"),
    LNG("LNG"),
    PETC_AVIH("PETC_AVIH"),
    SEAT_MIX_PACKAGE("SEAT_MIX_PACKAGE"),
    OBAG("OBAG"),
    PETC("PETC"),
    AVIH("AVIH"),
    BUP("BUP");

    private final String catalogType;

    CatalogType(String catalogType) {
        this.catalogType = catalogType;
    }

    public String getCatalogType() {
        return catalogType;
    }
}
