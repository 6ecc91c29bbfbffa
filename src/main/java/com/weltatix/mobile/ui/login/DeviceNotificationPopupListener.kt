/*
 * Handles the buttons of a notification popup during sign-up. A positive answer enqueues a device
 * save request with ACTIVE status. A negative answer enqueues one with PASSIVE status when
 * isAlready is false, and otherwise continues the sign-up flow directly without any request.
 */
package com.weltatix.mobile.ui.login

import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.dialog.DGWarning
import com.weltatix.mobile.network.requests.SaveMemberDeviceRequest
import com.weltatix.mobile.ui.profile.model.enums.NotificationAllowStatus

class DeviceNotificationPopupListener(
    private val warning: DGWarning,
    private val isAlready: Boolean,
    private val signUp: FRSignUp
) : DGBase.OnDialogListener() {

    override fun onPositiveClicked() {
        warning.enqueue(
            SaveMemberDeviceRequest(
                true,
                NotificationAllowStatus.ACTIVE.status
            )
        )
    }

    override fun onNegativeClicked() {
        if (!isAlready) {
            warning.enqueue(
                SaveMemberDeviceRequest(
                    true,
                    NotificationAllowStatus.PASSIVE.status
                )
            )
        } else {
            signUp.continueSignUpFlow()
        }
    }
}
