/*
 * Maps provider strings to constants by exact match; null or unknown input such as "ml" yields
 * CAMPAIGN.
 */
package com.weltatix.mobile.network.responses.enums

enum class OfferProviderType(val type: String) {
    ML("ML"),
    CAMPAIGN("CAMPAIGN");

    companion object {
        fun getType(type: String?): OfferProviderType {
            return entries.firstOrNull { it.type == type } ?: CAMPAIGN
        }
    }
}
