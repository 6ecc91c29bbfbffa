/*
 * Formats and parses durations and dates for display. Int and Float seconds become a Duration and
 * share one formatter that prints mm:ss or hh:mm:ss. Minute counts and colon-separated strings
 * become hours-and-minutes text. The unit letters depend on whether the app locale's language
 * matches the Turkish language code. Epoch-millisecond values are formatted with SimpleDateFormat.
 */
package com.weltatix.companion.extensions

import com.weltatix.companion.CompanionAppModule
import com.weltatix.companion.CompanionModule
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

fun Int.formatDuration(withHours: Boolean = false): String {
    return this.seconds.formatDuration(withHours)
}

fun String.parseDurationToSeconds(): Int {
    // Non-numeric parts count as 0, and more than three parts returns 0. For example, "1:02:03"
    // gives 3600 + 120 + 3 = 3723.
    val parts = this.split(":").map { it.toIntOrNull() ?: 0 }
    return when (parts.size) {
        1 -> parts[0] // Yalnızca saniye
        2 -> parts[0] * 60 + parts[1] // mm:ss
        3 -> parts[0] * 3600 + parts[1] * 60 + parts[2] // hh:mm:ss
        else -> 0
    }
}

/**
 * Extension to format a time duration in seconds to a user-friendly string.
 */
fun Float.formatDuration(withHours: Boolean = false): String {
    // toInt truncates fractional seconds, so 59.9 prints as "00:59".
    return this.toInt().seconds.formatDuration(withHours)
}

fun Duration.formatDuration(alwaysShowHours: Boolean = false): String {
    // Hours are not wrapped at 24. So 3723 s gives "01:02:03" and 125 s gives "02:05", while
    // alwaysShowHours makes 125 s print as "00:02:05".
    val hours = this.inWholeHours
    val minutes = this.inWholeMinutes % 60
    val seconds = this.inWholeSeconds % 60

    return if (hours > 0 || alwaysShowHours) {
        String.format(
            "%02d:%02d:%02d",
            hours,
            minutes,
            seconds
        )
    } else {
        String.format(
            "%02d:%02d",
            minutes,
            seconds
        )
    }
}

fun Int.convertMinutesToHoursAndMinutes(): String {
    // Negative input returns an empty string. Otherwise 135 gives "2h 15m", or "2s 15dk" in
    // Turkish.
    if (this < 0) return ""

    val hours = this / 60
    val minutes = this % 60

    val format = if (CompanionModule.appLocale.language == CompanionAppModule.CompanionLanguage.TURKISH.languageCode) {
        "%ds %ddk"
    } else {
        "%dh %dm"
    }
    return String.format(CompanionModule.appLocale, format, hours, minutes)
}

fun String?.convertMinutesToHoursAndMinutes(): String {
    if (isNullOrBlank()) return ""

    // The text is read as hours:minutes:seconds, and missing or non-numeric parts count as 0.
    val parts = this.split(":").map { it.toIntOrNull() ?: 0 }
    val hours = parts.getOrNull(0) ?: 0
    val minutes = parts.getOrNull(1) ?: 0
    val seconds = parts.getOrNull(2) ?: 0

    // Any nonzero seconds round the minutes up by one, so "1:20:30" gives "1h 21m". A zero hour
    // part is dropped, so "0:45:00" gives "45m".
    val totalMinutes = minutes + if (seconds > 0) 1 else 0

    return if (CompanionModule.appLocale.language == CompanionAppModule.CompanionLanguage.TURKISH.languageCode) {
        if (hours != 0) {
            String.format(CompanionModule.appLocale, "%ds %ddk", hours, totalMinutes)
        } else {
            String.format(CompanionModule.appLocale,"%ddk", totalMinutes)
        }
    } else {
        if (hours != 0) {
            String.format(CompanionModule.appLocale,"%dh %dm", hours, totalMinutes)
        } else {
            String.format(CompanionModule.appLocale,"%dm", totalMinutes)
        }
    }
}

/**
 * Milisaniye cinsinden verilen tarihi belirtilen formatta biçimlendirir.
 *
 * @param pattern Kullanılacak tarih formatı (varsayılan: "d MMMM yyyy")
 * @param locale Kullanılacak yerel ayar (varsayılan: Locale.getDefault())
 * @return Biçimlendirilmiş tarih dizesi veya değer yoksa boş dize
 */
fun Long?.formatLocaleDateWithPattern(
    pattern: String = "d MMMM yyyy", locale: Locale = Locale.getDefault()
): String {
    // A null receiver returns an empty string. Otherwise the value is read as milliseconds since
    // the epoch, and a new formatter is built on each call.
    this ?: return ""
    return SimpleDateFormat(pattern, locale).format(Date(this))
}
