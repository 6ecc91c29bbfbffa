/*
 * Three states for a KYC profile page item: visible, hidden, disabled.
 */
package com.weltatix.mobile.ui.kyc.util.model

enum class KycProfilePageItemStatus {
    VISIBLE,
    HIDDEN,
    DISABLED
}
