/*
 * Shared numeric constants plus null-defaulting and resource lookups for numbers; UNDEFINED (-1)
 * marks a missing Int.
 */
package com.weltatix.mobile.util.extensions

import android.content.Context

import kotlin.math.ceil
import kotlin.math.pow

const val UNDEFINED = -1

const val FADED_ALPHA = .5f

const val ZERO_L = 0L

const val ZERO_D = 0.0

const val ZERO = 0

const val ONE = 1

const val TWO = 2

const val THREE = 3

const val FOUR = 4

const val FIVE = 5

const val SIX = 6

fun Int?.getOrZero(): Int = this ?: ZERO

fun Float?.getOrZero(): Float = this ?: 0f

fun Int?.getOrUndefined(): Int = this ?: UNDEFINED

fun Double?.getOrZero(): Double = this ?: ZERO_D

/**
 * The receiver is an integer resource id; a null context yields 0 instead of a lookup.
 */
fun Int.asInt(context: Context?): Int = context?.resources?.getInteger(this) ?: ZERO

/**
 * Rounds up to the leading digit's magnitude: 1234 has 4 digits, so the factor is 1000,
 * ceil(1.234) is 2, and the result is 2000.
 */
fun Int.roundToNearestTens(): Int = (10.0.pow(this.toString().length - 1)).let { factor ->
    ceil(this.div(factor)).times(factor)
}.toInt()
