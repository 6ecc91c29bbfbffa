/*
 * Pairs each document kind with a one-letter type code, except NONE, whose code is empty.
 */
package com.weltatix.mobile.ui.reissue.util.enums

enum class ApisDocumentType(var type: String) {
    TCKN("U"),
    PASSPORT("P"),
    NEW_TCKN("I"),
    NONE("")
}
