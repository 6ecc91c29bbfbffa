/*
 * Converts a colon-separated time string of one to three numeric parts into total seconds, where
 * "01:30" gives 1*60 + 30 = 90.
 */
package com.weltatix.companion.network.utils

/**
 * Converts a time string in "HH:mm:ss", "mm:ss" or "ss" format to total floating point seconds.
 */
fun timeStringToSeconds(time: String): Float {
    // Any part that isn't a number, such as an empty string, throws NumberFormatException before
    // the size check.
    val parts = time.split(":").map { it.toFloat() }
    
    val hours: Float
    val minutes: Float
    val seconds: Float
    
    // Four or more parts fall to else and throw.
    when (parts.size) {
        3 -> {
            hours = parts[0]
            minutes = parts[1]
            seconds = parts[2]
        }
        2 -> {
            hours = 0f
            minutes = parts[0]
            seconds = parts[1]
        }
        1 -> {
            hours = 0f
            minutes = 0f
            seconds = parts[0]
        }
        else -> {
            throw IllegalArgumentException("Invalid time format")
        }
    }
    
    return (hours * 3600) + (minutes * 60) + seconds
}
