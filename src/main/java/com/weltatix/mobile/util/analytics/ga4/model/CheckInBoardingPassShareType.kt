package com.weltatix.mobile.util.analytics.ga4.model

/**
 * Names each way a boarding pass can be shared, with the label string kept in value.
 */
enum class CheckInBoardingPassShareType(val value: String) {
    SMS("SMS"), EMAIL("Email"), WALLET("Wallet")
}
