/*
 * Receives a read's outcome: success, failure with an int code, or timeout.
 */
package com.aldarex.arktcnc.frontside;

public interface UITCNCFrontSideReaderListener {
    public void onReadSuccessfully();
    public void onReadFailed(int statusCode);
    public void onReadTimeout();
}
