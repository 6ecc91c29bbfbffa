package com.weltatix.mobile.util.enums

/**
 * Reissue entry points, each carrying a string value identical to its constant name.
 */
enum class ReissueInstanceType(val instanceType: String) {
    DEEPLINK("DEEPLINK"),OUTBOUND("OUTBOUND"),NOTIFICATION("NOTIFICATION"),FROMMYFLIGHTSADDFLIGHT("FROMMYFLIGHTSADDFLIGHT"),WIDGET("WIDGET")
}
