package com.weltatix.mobile.util.enums

/**
 * Selection allowed not at all, for one item, or for several.
 */
enum class ItemSelectionMode {
    NONE, SINGLE, MULTIPLE
}
