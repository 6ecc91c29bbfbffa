package com.weltatix.mobile.util.enums

/**
 * SDK choices; the sdkType strings differ from the constant names for WORLDPAY and NONE.
 */
enum class SDKType(val sdkType: String) {
    WORLDPAY("WorldPay"),NUVEI("NUVEI"),NONE("None")
}
