/*
 * Each of four notification allow statuses carries a mutable string equal to its constant name.
 */
package com.weltatix.mobile.ui.profile.model.enums

enum class NotificationAllowStatus(var status: String) {
    ACTIVE("ACTIVE"), PASSIVE("PASSIVE"), REMOVE("REMOVE"), PENDING("PENDING")
}
