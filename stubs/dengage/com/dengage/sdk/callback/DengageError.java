/*
 * Stand-in for the Dengage SDK (not served): DengageError.
 */
package com.dengage.sdk.callback;

public class DengageError {
    private final String errorMessage;

    public DengageError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
