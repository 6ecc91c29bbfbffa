/*
 * Contract the payment presenter drives: service setup answers through one of two callbacks, then
 * the view shows errors or closes.
 */
package aero.panasonic.companion.view.entertainment.detail

import aero.panasonic.inflight.services.payperview.PayPerViewV1

interface PaymentFormView {
    fun initPPVService(listener: (payPerViewV1: PayPerViewV1) -> Unit, errorListener: () -> Unit)
    fun showPurchaseError(errorDescription: String)
    fun close()
}
