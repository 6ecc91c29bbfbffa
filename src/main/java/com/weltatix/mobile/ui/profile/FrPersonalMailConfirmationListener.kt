package com.weltatix.mobile.ui.profile

import com.weltatix.mobile.network.requests.EmailConfirmationRequest
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.util.extensions.gone

class FrPersonalMailConfirmationListener(
    private val personal: FrPersonal
) : DGBase.OnDialogListener() {

    override fun onPositiveClicked() {
        // The block is hidden as soon as the request is queued, without waiting for the server's
        // response.
        personal.enqueue(EmailConfirmationRequest())
        // Mark the confirmation mail as sent
        personal.viewModel.mailConfirmationSendWithText = true
        // Hide not verified block after verification email sent
        with(personal.binding) {
            frPersonalRlMailVerification.gone()
        }
    }
}
