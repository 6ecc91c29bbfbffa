package com.aldarex.arktckk.layout.backside;

/**
 * Outcome of reading this side of the identity card.
 */
public interface UITCKKBackSideReaderListener {
    void onReadSuccessfully();

    void onReadFailed(int statusCode);

    void onReadTimeout();
}
