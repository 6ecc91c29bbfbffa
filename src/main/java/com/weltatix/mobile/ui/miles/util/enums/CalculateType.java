/*
 * Two-way flag telling whether miles are earned or spent.
 */
package com.weltatix.mobile.ui.miles.util.enums;

public enum CalculateType {
    EARN,
    SPEND;

    CalculateType() {
    }
}
