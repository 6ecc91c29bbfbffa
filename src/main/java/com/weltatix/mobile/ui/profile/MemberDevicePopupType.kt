/*
 * Popup states for a member device, with NONE as an explicit choice.
 */
package com.weltatix.mobile.ui.profile

enum class MemberDevicePopupType {
    NONE,
    NEW_REGISTRATION,
    ALREADY_REGISTERED
}
