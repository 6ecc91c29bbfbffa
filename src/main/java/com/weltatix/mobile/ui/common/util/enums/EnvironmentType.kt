/*
 * Lists the known environment names, and parse maps a string back to its constant.
 */
package com.weltatix.mobile.ui.common.util.enums

import android.text.TextUtils

enum class EnvironmentType(val value: String) {

    GTEST("GTEST"),
    WEBT("WEBT"),
    DCSQ("DCSQ");

    companion object {
        /**
         * Compares with TextUtils.equals, so unknown or null input returns null.
         */
        fun parse(value: String?): EnvironmentType? {
            for (iterator in values()) {
                if (TextUtils.equals(iterator.value, value)) {
                    return iterator
                }
            }
            return null
        }
    }
}
