/*
 * Limits a Material 3 date picker to a window starting at the local calendar day, stored as
 * midnight UTC millis to match the picker's values. Both bounds are computed once, when the object
 * is first used.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.weltatix.companion.pages.components.pickers

import androidx.compose.material3.SelectableDates

import com.weltatix.companion.CompanionModule

import java.util.Calendar
import java.util.TimeZone

// Allows dates from today's midnight up to six months ahead
object CompanionSelectableDates : SelectableDates {
    private val calendar: Calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"), CompanionModule.appLocale).apply {
        val local = Calendar.getInstance(CompanionModule.appLocale)
        set(local.get(Calendar.YEAR), local.get(Calendar.MONTH), local.get(Calendar.DAY_OF_MONTH), 0, 0, 0)
        set(Calendar.MILLISECOND, 0)
    }
    /**
     * This must be read before sixMonthsLater, which mutates the same calendar.
     */
    private val now = calendar.timeInMillis
    private val sixMonthsLater = calendar.apply {
        add(Calendar.MONTH, 6)
    }.timeInMillis

    override fun isSelectableDate(utcTimeMillis: Long): Boolean {
        return utcTimeMillis <= sixMonthsLater && now <= utcTimeMillis
    }

    override fun isSelectableYear(year: Int): Boolean {
        val currentYear = Calendar.getInstance(CompanionModule.appLocale).get(Calendar.YEAR)
        // Years run from the local current year to the UTC year of the upper bound, so a window
        // crossing New Year allows two years.
        val maxYear = Calendar.getInstance(TimeZone.getTimeZone("UTC"), CompanionModule.appLocale).apply {
            timeInMillis = sixMonthsLater
        }.get(Calendar.YEAR)
        return currentYear <= year && year <= maxYear
    }
}
