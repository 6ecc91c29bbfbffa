/*
 * Drives a pay-per-view purchase for one media URI: present asks the attached view to set up the
 * service, hands the resulting PayPerViewV1 to the provider, then starts a payment transaction.
 * Success or a failed service setup closes the view, while a payment error shows its description
 * first and then closes. Every view access is null-safe, so callbacks arriving after detach do
 * nothing.
 */
package aero.panasonic.companion.view.entertainment.detail

import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.model.payperview.PayPerViewProvider
import aero.panasonic.inflight.services.payperview.PayPerViewV1

class PaymentFormPresenter(private val payPerViewProvider: PayPerViewProvider, private val appConfiguration: AppConfiguration) {
    private var view: PaymentFormView? = null

    fun attach(view: PaymentFormView) {
        this.view = view
    }

    fun detach() {
        view = null
    }

    fun present(mediaUri: String) {
        view?.initPPVService(
            listener = { payPerViewV1: PayPerViewV1 ->
                payPerViewProvider.initializeService(payPerViewV1)
                payPerViewProvider.startPaymentTransaction(
                    mediaUri,
                    { close() },
                    { errorDescription: String ->
                        view?.showPurchaseError(errorDescription)
                        view?.close()
                    }
                )
            },
            errorListener = { close() }
        )
    }

    private fun close() {
        view?.close()
    }
}
