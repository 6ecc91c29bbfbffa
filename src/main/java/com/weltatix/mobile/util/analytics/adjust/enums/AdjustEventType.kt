/*
 * Maps each tracked event kind to the token string held in id, which stands for that event when it
 * is reported.
 */
package com.weltatix.mobile.util.analytics.adjust.enums

enum class AdjustEventType(val id: String) {
    PURCHASE("k5sf7d"),
    SEARCH("5etryn"),
    EXTRA_BAGGAGE_PURCHASE("9wzb6f"),
    SPEQ_PURCHASE("esq5ls"),
    PETC_AVIH_PURCHASE("6jd7fo")
}
