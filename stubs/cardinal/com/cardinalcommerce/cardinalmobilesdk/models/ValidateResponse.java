/*
 * Stand-in for the Cardinal Mobile SDK (not served): ValidateResponse.
 */
package com.cardinalcommerce.cardinalmobilesdk.models;

public class ValidateResponse {
    private final boolean isValidated;
    private final CardinalActionCode actionCode;
    private final String errorDescription;

    public ValidateResponse(boolean isValidated, CardinalActionCode actionCode, String errorDescription) {
        this.isValidated = isValidated;
        this.actionCode = actionCode;
        this.errorDescription = errorDescription;
    }

    public boolean isValidated() {
        return isValidated;
    }

    public CardinalActionCode getActionCode() {
        return actionCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
}
