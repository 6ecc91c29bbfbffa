package com.weltatix.mobile.util.enums

/**
 * Three gender values with NONE first, so its ordinal is 0.
 */
enum class IDPassGenderType {NONE,FEMALE,MALE}
