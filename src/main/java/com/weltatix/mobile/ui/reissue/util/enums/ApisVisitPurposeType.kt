/*
 * Pairs the two visit purposes with type strings identical to their constant names.
 */
package com.weltatix.mobile.ui.reissue.util.enums

enum class ApisVisitPurposeType(var type: String) {
    TOURIST("TOURIST"),
    BUSINESS("BUSINESS")
}
