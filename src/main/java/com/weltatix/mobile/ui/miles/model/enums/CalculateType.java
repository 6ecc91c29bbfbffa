/*
 * Names the two directions a miles calculation runs: earning miles or spending them.
 */
package com.weltatix.mobile.ui.miles.model.enums;

public enum CalculateType {
    EARN,
    SPEND;
}
