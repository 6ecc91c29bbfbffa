package com.aldarex.arktcnc.backside;

/**
 * Outcome of reading this side of the identity card.
 */
public interface UITCNCBackSideReaderListener {
    void onReadSuccessfully();

    void onReadFailed(int statusCode);

    void onReadTimeout();
}
