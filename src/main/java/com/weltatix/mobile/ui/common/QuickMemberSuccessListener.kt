/*
 * Dialog listener whose positive and close callbacks are both empty, so neither takes any action.
 */
package com.weltatix.mobile.ui.common

import com.weltatix.mobile.dialog.DGBase

class QuickMemberSuccessListener : DGBase.OnDialogListener() {
    override fun onPositiveClicked() {

    }

    override fun onClosedDialog() {

    }
}
