/*
 * Dialog callbacks for FRPickPaymentMethod: positive calls its getCurrencyList, and negative keeps
 * the base behaviour.
 */
package com.weltatix.mobile.ui.payment

import com.weltatix.mobile.dialog.DGBase

class FRPickPaymentMethodDialogListener(
    private val paymentMethod : FRPickPaymentMethod
) : DGBase.OnDialogListener() {
    override fun onNegativeClicked() {
        super.onNegativeClicked()
    }

    override fun onPositiveClicked() {
        paymentMethod.getCurrencyList()
    }
}
