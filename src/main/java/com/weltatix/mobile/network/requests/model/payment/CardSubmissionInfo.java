/*
 * Serializable pair of flags: whether a card was submitted, and whether that submission was
 * approved.
 */
package com.weltatix.mobile.network.requests.model.payment;

import java.io.Serializable;

public class CardSubmissionInfo implements Serializable {
    private Boolean isCardSubmission;
    private Boolean isCardSubmissionApproved;

    /**
     * The flags are boxed, so either may be null.
     */
    public CardSubmissionInfo(Boolean isCardSubmission, Boolean isCardSubmissionApproved) {
        this.isCardSubmission = isCardSubmission;
        this.isCardSubmissionApproved = isCardSubmissionApproved;
    }

}
