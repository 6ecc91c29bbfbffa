/*
 * Pairs PNR, OTHER and EMD with type strings identical to their constant names.
 */
package com.weltatix.mobile.ui.reissue.util.enums

enum class DocumentType(var type: String) {
    PNR("PNR"),
    OTHER("OTHER"),
    EMD("EMD"),
}
