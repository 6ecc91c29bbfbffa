/*
 * Adds spans after clamping the range into the text, so out-of-range indexes are trimmed to fit
 * instead of being passed through unchanged.
 */
package com.weltatix.mobile.util.extensions

import android.text.SpannableString
import android.text.SpannableStringBuilder

fun SpannableString.setSpanSafely(spanObject: Any, start: Int, end: Int, flags: Int) {
    // With length 10, start -3 and end 50 become 0 and 10; a start past end is not adjusted.
    this.setSpan(spanObject, start.validateStartIndex(), end.validateEndIndex(this.length), flags)
}

fun SpannableStringBuilder.setSpanSafely(spanObject: Any, start: Int, end: Int, flags: Int) {
    this.setSpan(spanObject, start.validateStartIndex(), end.validateEndIndex(this.length), flags)
}

private fun Int.validateEndIndex(length: Int): Int {
    // Only the upper bound is clamped here; a negative end passes through.
    return if (this > length) length else this
}

private fun Int.validateStartIndex(): Int {
    return if (this < ZERO) ZERO else this
}
