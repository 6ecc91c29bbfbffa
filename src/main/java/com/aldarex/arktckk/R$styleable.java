/*
 * Attribute sets for the back-side and front-side readers, each with index constants into its
 * array.
 */
package com.aldarex.arktckk;

public final class R$styleable {
    /**
     * Both arrays hold the same three values in the same order.
     */
    public static final int[] UITCKKBackSideReader = {2130970065, 2130970334, 2130970365};
    /**
     * The index constants 0, 1 and 2 pick the overlay, timeout and torch entries in that order.
     */
    public static final int UITCKKBackSideReader_showCameraOverlay = 0;
    public static final int UITCKKBackSideReader_timeoutDurationMs = 1;
    public static final int UITCKKBackSideReader_torchEnabled = 2;
    public static final int[] UITCKKFrontSideReader = {2130970065, 2130970334, 2130970365};
    public static final int UITCKKFrontSideReader_showCameraOverlay = 0;
    public static final int UITCKKFrontSideReader_timeoutDurationMs = 1;
    public static final int UITCKKFrontSideReader_torchEnabled = 2;

    private R$styleable() {
    }
}
