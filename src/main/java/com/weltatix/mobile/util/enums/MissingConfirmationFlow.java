/*
 * Names two outcomes, CONTINUE or TURN_BACK; the enum itself holds no data or behaviour.
 */
package com.weltatix.mobile.util.enums;

public enum MissingConfirmationFlow {
    CONTINUE,
    TURN_BACK
}
