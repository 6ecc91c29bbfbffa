/*
 * Origins of a KYC flow; ACKyc stores BIOMETRIC_ENROLLMENT's name as the app-wide source type.
 */
package com.weltatix.mobile.ui.kyc.util.model

enum class KycSourceType {
    FEEDBACK_FORM,
    PROFILE,
    AWARD_TICKET,
    BIOMETRIC_ENROLLMENT
}
