/*
 * Non-nullable popup settings made of a country list and an integer dismiss-expiry value.
 */
package com.weltatix.mobile.network.responses.model

data class ArabicLanguagePopupInfo(
    val arabicLanguageCountryList: List<String>,
    val popupDismissExpireTime: Int
)
