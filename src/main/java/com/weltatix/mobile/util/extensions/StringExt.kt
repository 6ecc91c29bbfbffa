/*
 * Shared string constants and String helpers for null handling, removing characters, case changes
 * and HTML rendering; resource ids resolve through Strings.
 */
package com.weltatix.mobile.util.extensions

import android.annotation.SuppressLint
import android.text.Html
import android.text.SpannableString
import android.text.Spanned

import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.StringsUtil

import java.util.Locale

/**
 * Extension functions for String classes
 */
const val EMPTY_STRING = ""
const val PLUS_STRING = "+"
const val DOUBLE_SLASH_STRING = "//"
const val ZERO_PERCENT = "%0"
const val PERCENTAGE_STRING = "%"
const val TWO_DOTS_STRING = ":"
const val STRING_COMMA = ","
const val STRING_COMMA_WITH_SPACE = ", "
const val STRING_DOT_AND_SPACE = ". "
const val STRING_DOT = "."
const val STRING_DOLLAR = "$"
const val STRING_PLUS = "+"
const val STRING_FORMAT_PLUS = "+ %s"
const val STRING_CROSS = " x "
const val SEPARATOR_FLIGHT = "|"
const val NEW_LINE_STRING = "\n"
const val DOUBLE_NEW_LINE_STRING = "\n\n"
const val HYPEN_STRING = "-"
const val HYPEN_STRING_WITH_SPACE = " - "
const val SLASH_STRING = "/"
const val STRING_SLASH_WITH_SPACE = " / "
const val OPEN_CURLY_BRACKET = "{"
const val CLOSE_CURLY_BRACKET = "}"
const val OPEN_PARENTHESES = "("
const val CLOSE_PARENTHESES = ")"
const val EXTRA_SPACE = " "
const val EXTRA_SPACE_SINGLE = ' '
const val ZERO_STRING = "0"
const val ONE_STRING = "1"
const val TWO_STRING = "2"
const val EQUAL_STRING = "="
const val STRING_FORMAT = "%s"
const val STRING_FORMAT_TWICE = "%s %s"
const val STRING_FORMAT_WITH_COMMA_AND_SPACE = "%s, %s"
const val STRING_FORMAT_TWO_DIGITS = "%02d"
const val REGEX_SPACE_CHARACTER = "\\s"
const val STRING_FORMAT_WITH_SPACE = "%s "

const val UNDER_SCORE_STRING = "_"
const val STRING_FORMAT_MULTIPLE_KEY = "%s%s%s"
const val UNDERSCORE_CHARACTER = "_"
const val STRING_STAR = "*"
const val AMPERSAND = "&"
const val FAHRENHEIT_SYMBOL = "°F"
const val CELSIUS_SYMBOL = "°C"

fun String?.isNotNullAndEmpty() = this?.isEmpty()?.not() == true

fun String?.isNotNullAndBlank() = this?.isBlank()?.not() == true

fun String?.ifNull(block: () -> String) = this ?: block()

/**
 * The fallback comes from block only when the receiver is null or has zero length; a blank string
 * such as " " is kept.
 */
fun String?.ifNullOrEmpty(block: () -> String) = if (isNullOrEmpty()) block().orEmpty() else this

fun String.removeWhiteSpaces(): String {
    // The regex \s also removes tabs and newlines, not only spaces.
    return this.replace(REGEX_SPACE_CHARACTER.toRegex(), EMPTY_STRING).trim()
}

fun String.removeSpaces(): String {
    // Only the plain space character is removed; tabs and newlines stay.
    return this.replace(EXTRA_SPACE, EMPTY_STRING).trim()
}

fun String.removePlusCharacter(): String {
    return this.replace(PLUS_STRING, EMPTY_STRING)
}

/**
 * "123" becomes "TK  123", with two spaces after TK.
 */
fun String.addTKAndFfId() = "TK " + " " + this

fun String.extractNumbers(): String {
    val regex = "[^0-9]".toRegex()
    // Every non-digit is dropped: "+90 (212) 555" becomes "90212555".
    return this.replace(regex, "")
}

fun String.equalsIgnoreCase(other: String?) = other?.let {
    // Both sides are uppercased in the default locale; a null other always gives false.
    this.uppercase(Locale.getDefault()) ==
            it.uppercase(Locale.getDefault())
} == true

fun String.concatenateWithParentheses(other: String) = "$this $OPEN_PARENTHESES$other$CLOSE_PARENTHESES"

/**
 * Only newline characters are removed.
 */
fun String.removeBackslashes() = this.replace(NEW_LINE_STRING, EMPTY_STRING)

fun Int.getString() = Strings.getString(this)

fun String.capitalizeFirstLetter(): String {
    // An empty receiver throws, because substring(0, 1) needs at least one character.
    return this.substring(0, 1).uppercase(Locale.ROOT) + this.substring(1).lowercase(Locale.ROOT)
}

fun Int.getHtmlText(): Spanned = Strings.getString(this, true).getHtmlText()

fun String.toCamelCase(): String {
    // Splits on single spaces only, so consecutive spaces produce empty words, which are kept as
    // they are.
    return this.lowercase(Locale.ROOT).split(" ").joinToString(" ") { it.capitalize() }
}

@SuppressLint("ObsoleteSdkInt")
fun String?.getHtmlText(): Spanned {
    // Null or empty input yields an empty SpannableString and never reaches Html.fromHtml.
    if (StringsUtil.isEmpty(this)) {
        return SpannableString(EMPTY_STRING)
    }
    return Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
}

fun String?.orEmpty() = this ?: EMPTY_STRING
