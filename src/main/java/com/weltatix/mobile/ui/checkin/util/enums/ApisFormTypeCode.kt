/*
 * Gives the six form types the numbers 1 to 6 and groups those raw numbers into domestic, abroad,
 * America and infant sets. Callers pass the Int form type. parse turns it back into a constant,
 * and each check compares it against the constants' numbers. Two of the sets overlap, so one
 * number can pass several checks: 5 passes both the America and the infant checks.
 */
package com.weltatix.mobile.ui.checkin.util.enums

enum class ApisFormTypeCode(@JvmField val formType: Int) {
    DOMESTIC(1),
    ABROAD(2),
    ABROAD_WITH_INFANT(3),
    AMERICA(4),
    AMERICA_WITH_INFANT(5),
    DOMESTIC_WITH_INFANT(6);

    companion object {
        @JvmStatic
        fun parse(formTypeCode: Int): ApisFormTypeCode? {
            // Scans the six constants in turn, so any number outside 1 to 6, such as 0 or 7,
            // yields null.
            values().forEach {
                if (formTypeCode == it.formType) return it
            }
            return null
        }

        //    1,6
        @JvmStatic
        fun isDomesticFormType(formType: Int): Boolean =
            when (formType) {
                DOMESTIC.formType -> true
                DOMESTIC_WITH_INFANT.formType -> true
                else -> false
            }

        // 2,4
        @JvmStatic
        fun isInternationalFormType(formType: Int): Boolean =
            when (formType) {
                // Only the abroad and America types without an infant count here, so 3 and 5 give
                // false.
                ABROAD.formType -> true
                AMERICA.formType -> true
                else -> false
            }

        // 2,3
        @JvmStatic
        fun isAbroadFormType(formType: Int): Boolean =
            when (formType) {
                ABROAD.formType -> true
                ABROAD_WITH_INFANT.formType -> true
                else -> false
            }

        // 4,5
        @JvmStatic
        fun isAmericaFormType(formType: Int): Boolean =
            when (formType) {
                AMERICA.formType -> true
                AMERICA_WITH_INFANT.formType -> true
                else -> false
            }

        // 3,5,6
        @JvmStatic
        fun isInfantFormType(formType: Int): Boolean =
            when (formType) {
                // 6 matches here, and 3 and 5 fall through to the abroad-and-America infant check,
                // so 1, 2 and 4 give false.
                DOMESTIC_WITH_INFANT.formType -> true
                else -> isAbroadAndAmericaInfantFormType(formType)
            }

        // 3,5
        @JvmStatic
        fun isAbroadAndAmericaInfantFormType(formType: Int): Boolean =
            when (formType) {
                ABROAD_WITH_INFANT.formType -> true
                AMERICA_WITH_INFANT.formType -> true
                else -> false
            }
    }
}
