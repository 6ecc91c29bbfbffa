/*
 * Dialog listener whose positive-button handler is empty and does not call the base handler.
 */
package com.weltatix.mobile.ui.main

import com.weltatix.mobile.dialog.DGBase

class MainActivitySetObservers2Listener : DGBase.OnDialogListener() {
    override fun onPositiveClicked() {

    }
}
