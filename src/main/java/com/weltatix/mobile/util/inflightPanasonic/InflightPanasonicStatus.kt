/*
 * Status values that InflightPanasonicResult.Failure carries, with exactly three constants.
 */
package com.weltatix.mobile.util.inflightPanasonic

enum class InflightPanasonicStatus {
    READY, NOT_READY, INACTIVE;
}
