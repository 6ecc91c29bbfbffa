/*
 * Issuing-state constants, each holding its MRZ code. fromMrz recognises only "TUR"; any other
 * code maps to DEFAULT.
 */
package com.aldarex.arkpassport.td3.universal.types;

public enum MrzIssueState {
    TURKEY("TUR"),
    MEXICO("MEX"),
    GEORGIA("GEO"),
    COLOMBIA("COL"),
    USA("USA"),
    GERMANY("D"),
    RUS("RUS"),
    ALGERIENNE("DZA"),
    BULGARIAN("BGR"),
    UAE("ARE"),
    UZBEK("UZB"),
    SOMALIAN("SOM"),

    DEFAULT("");

    final public String mrz;

    MrzIssueState(String mrz) {
        this.mrz = mrz;
    }

    /**
     * A null argument throws here, because switch on a String dereferences it.
     */
    public static MrzIssueState fromMrz(String mrz) {
        switch (mrz) {
            case "TUR": return TURKEY;
            default: return DEFAULT;
        }
    }
}
