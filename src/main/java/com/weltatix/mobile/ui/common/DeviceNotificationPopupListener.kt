/*
 * Reacts to the two buttons of a device notification prompt: accepting saves the device with the
 * active status, and declining either saves the passive status or posts a LoginEvent.
 */
package com.weltatix.mobile.ui.common

import com.weltatix.mobile.application.BusProvider
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.dialog.DGWarning
import com.weltatix.mobile.network.requests.SaveMemberDeviceRequest
import com.weltatix.mobile.ui.profile.model.enums.NotificationAllowStatus
import com.weltatix.mobile.util.busevent.LoginEvent

class DeviceNotificationPopupListener(
    private val warning: DGWarning,
    private val isAlready: Boolean
) : DGBase.OnDialogListener() {

    override fun onPositiveClicked() {
        warning.enqueue(SaveMemberDeviceRequest(true, NotificationAllowStatus.ACTIVE.status))
    }

    /**
     * When isAlready is true, declining sends no save request and only posts a LoginEvent on the
     * bus.
     */
    override fun onNegativeClicked() {
        if (!isAlready) {
            warning.enqueue(SaveMemberDeviceRequest(true, NotificationAllowStatus.PASSIVE.status))
        } else {
            BusProvider.post(LoginEvent())
        }
    }
}
