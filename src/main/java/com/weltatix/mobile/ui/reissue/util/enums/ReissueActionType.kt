/*
 * Pairs each action with an upper-case code in which multiword names are joined without
 * underscores.
 */
package com.weltatix.mobile.ui.reissue.util.enums

enum class ReissueActionType(val action: String) {
    ADD("ADD"),
    REMOVE("REMOVE"),
    CHANGE("CHANGE"),
    BUSINESS_UPGRADE("BUSINESSUPGRADE"),
    ADD_INFANT("ADDINFANT")
}
