/*
 * Callbacks for a front-side read: failure with a code, success, or timeout.
 */
package com.aldarex.arkpassport.frontside;

public interface UIPassportFrontSideReaderListener {
    void onReadFailed(int statusCode);
    void onReadSuccessfully();
    void onReadTimeout();
}
