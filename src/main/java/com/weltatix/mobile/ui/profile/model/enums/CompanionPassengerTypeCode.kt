/*
 * Lists four companion passenger type codes as enum constants.
 */
package com.weltatix.mobile.ui.profile.model.enums

enum class CompanionPassengerTypeCode {
    CHD, SPS, HEAD, OTHER
}
