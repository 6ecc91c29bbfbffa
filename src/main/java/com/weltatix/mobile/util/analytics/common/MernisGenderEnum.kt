package com.weltatix.mobile.util.analytics.common

/**
 * Pairs each gender constant with the uppercase Turkish word held in gender.
 */
enum class MernisGenderEnum(val gender: String) {
    MALE("ERKEK"),
    FEMALE("KADIN")
}
