/*
 * Serializable record of three flags fixed at construction: gdpr, terms and conditions, and
 * modified.
 */
package com.weltatix.mobile.network.requests.model;

import java.io.Serializable;

public class ConfirmationInfo implements Serializable {
    private boolean gdpr;
    private boolean termsAndConditions;
    /**
     * modified has no getter, unlike the other two flags.
     */
    private boolean modified;

    public ConfirmationInfo(boolean gdpr, boolean termsAndConditions, boolean modified) {
        this.gdpr = gdpr;
        this.termsAndConditions = termsAndConditions;
        this.modified = modified;
    }

    public boolean isGdpr() {
        return gdpr;
    }

    public boolean isTermsAndConditions() {
        return termsAndConditions;
    }
}
