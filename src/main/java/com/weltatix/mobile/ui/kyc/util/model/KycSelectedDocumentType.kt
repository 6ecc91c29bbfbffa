/*
 * Identity-document choices; ACKyc forwards NFC tags only for PASSPORT, TCKK_FRONT and TCKK_BACK.
 */
package com.weltatix.mobile.ui.kyc.util.model

enum class KycSelectedDocumentType {
    NONE,
    TCKK,
    PASSPORT,
    TCKK_FRONT,
    TCKK_BACK
}
