/*
 * The array lists attribute ids for the styleable, and each index constant gives that attribute's
 * position in it, from 0 to 2.
 */
package com.aldarex.arkpassport;

public final class R$styleable {
    public static final int[] UITCPassportFrontSideReader = {2130970065, 2130970334, 2130970365};
    public static final int UITCPassportFrontSideReader_showCameraOverlay = 0;
    public static final int UITCPassportFrontSideReader_timeoutDurationMs = 1;
    public static final int UITCPassportFrontSideReader_torchEnabled = 2;

    private R$styleable() {
    }
}
