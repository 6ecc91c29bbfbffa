/*
 * Marks which flow an ancillary query comes from: booking, reissue or check-in.
 */
package com.weltatix.mobile.util.enums;

public enum QueryAncillaryType {
    BOOKING,
    REISSUE,
    CHECK_IN
}
