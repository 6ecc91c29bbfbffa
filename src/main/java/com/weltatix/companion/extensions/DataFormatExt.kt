/*
 * Small string helpers that unwrap bracketed raw values, strip backslashes and take the text after
 * "url:".
 */
package com.weltatix.companion.extensions

fun String.rawData(): String {
    // format : ["name"]
    return this.removeSurrounding(prefix = "[\"", suffix = "\"]")
}

fun String.rawUrl(): String {
    // For example, ["a\/b"] becomes a/b.
    return this.rawData().replace("\\","")
}

fun String.extractFlightMapUrl(): String {
    return this.substringAfter("url:")
}
