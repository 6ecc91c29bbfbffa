/*
 * Names the two baggage kinds offered on the type selection screen.
 */
package com.weltatix.mobile.ui.baggage.model

enum class BaggageType {
    XBAG, OVERWEIGHT
}
