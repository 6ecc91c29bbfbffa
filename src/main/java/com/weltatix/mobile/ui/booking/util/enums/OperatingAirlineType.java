/*
 * Three bare constants, AJ, TK and VF, with no fields and no lookup helper.
 */
package com.weltatix.mobile.ui.booking.util.enums;

public enum OperatingAirlineType {
    AJ, TK, VF
}
