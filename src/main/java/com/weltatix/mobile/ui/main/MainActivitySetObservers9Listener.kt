/*
 * Dialog listener that runs the base positive handling first and then asks the activity's view
 * model to open settings with the activity's current intent.
 */
package com.weltatix.mobile.ui.main

import com.weltatix.mobile.dialog.DGBase

class MainActivitySetObservers9Listener(val activity: MainActivity) : DGBase.OnDialogListener() {
    override fun onPositiveClicked() {
        super.onPositiveClicked()
        activity.viewModel.openSettingsAc(activity.intent)
    }
}
