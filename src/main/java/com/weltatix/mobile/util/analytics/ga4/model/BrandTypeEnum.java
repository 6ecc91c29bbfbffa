/*
 * Maps two-letter brand codes to display brand names. Code lookup goes through valueOf, which
 * throws IllegalArgumentException on an unknown code, and then getBrandName.
 */
package com.weltatix.mobile.util.analytics.ga4.model;

public enum BrandTypeEnum {
    EF("EcoFly"),
    XF("ExtraFly"),
    PF("PrimeFly"),
    /**
     * CL, LG and FL repeat the names of EF, XF and PF, so one brand name can belong to several
     * codes and cannot be mapped back to a single constant.
     */
    CL("EcoFly"),
    LG("ExtraFly"),
    FL("PrimeFly"),
    BF("BusinessFly"),
    BL("BusinessPrime"),
    PS("Promo"),
    RS("Restricted"),
    FX("Flexible"),
    BS("BusinessPromo"),
    BX("BusinessRestricted"),
    BB("BusinessFlexible"),
    JR("EcoJet"),
    JS("ExtraJet"),
    JF("ComfortJet"),
    BU("Business"),
    GN("FlexFly"),
    ;

    private final String brandName;

    BrandTypeEnum(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandName() {
        return brandName;
    }
}
