package com.weltatix.mobile.network.responses.model

import java.io.Serializable

/**
 * A device the member is signed in on: its id and name, and whether notifications are allowed on
 * it (see NotificationAllowStatus).
 */
class THYMemberDeviceDetail : Serializable {
    var deviceId: String? = null
    var deviceName: String? = null
    var notificationAllowStatus: String? = null
}
