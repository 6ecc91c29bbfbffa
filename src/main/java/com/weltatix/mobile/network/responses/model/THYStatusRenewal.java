/*
 * Holds two counts, one for a first term and one for a second term.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

public class THYStatusRenewal implements Serializable {

    /**
     * These are boxed Integers, so they stay null when unset, and unboxing one into an int without
     * a null check throws NullPointerException.
     */
    private Integer requiredCountForFirstTerm;
    private Integer requiredCountForSecondTerm;

    public Integer getRequiredCountForFirstTerm() {
        return requiredCountForFirstTerm;
    }

    public Integer getRequiredCountForSecondTerm() {
        return requiredCountForSecondTerm;
    }
}
