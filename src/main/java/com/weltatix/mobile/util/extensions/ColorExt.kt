/*
 * Resolves color resource ids against a Context, as a color int, a ColorStateList, or an RGB hex
 * string.
 */
package com.weltatix.mobile.util.extensions

import android.content.Context
import android.content.res.ColorStateList

import androidx.core.content.ContextCompat

fun Int.asColor(context: Context): Int = ContextCompat.getColor(context, this)

fun Int.toColorStateList(context: Context): ColorStateList? = ContextCompat.getColorStateList(context, this)

fun Int.getFormattedBackgroundColor(context: Context): String {
    // The mask drops the alpha byte, so a resolved 0xFF336699 becomes "#336699".
    return String.format("#%06X", 0xFFFFFF and this.asColor(context));
}
