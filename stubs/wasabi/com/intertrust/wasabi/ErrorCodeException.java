/*
 * Stand-in for Intertrust's Wasabi DRM SDK (com.intertrust.wasabi, not served):
 * ErrorCodeException, the failure of a Wasabi call.
 */
package com.intertrust.wasabi;

public class ErrorCodeException extends Exception {
    public static final int ERROR_NOT_AVAILABLE = -1;

    private final int errorCode;

    public ErrorCodeException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
