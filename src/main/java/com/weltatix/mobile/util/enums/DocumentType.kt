package com.weltatix.mobile.util.enums

/**
 * Two document roles, ADDITIONAL and PRIMARY, carrying no data.
 */
enum class DocumentType {
    ADDITIONAL,PRIMARY
}
