package com.aldarex.arktckk.layout.frontside;

/**
 * Outcome of reading this side of the identity card.
 */
public interface UITCKKFrontSideReaderListener {
    void onReadSuccessfully();

    void onReadFailed(int statusCode);

    void onReadTimeout();
}
