/*
 * Enumerates four speq names with no attached data.
 */
package com.weltatix.mobile.ui.speq.model;

public enum  THYSpeqName {
    FISH, SCUBA_DIVING, ARCHERY, HANG_GLIDING
}
