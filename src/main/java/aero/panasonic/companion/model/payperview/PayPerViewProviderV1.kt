/*
 * Implements PayPerViewProvider over a PayPerViewV1 service handed in through initializeService.
 * requestPurchaseRequired asks the service whether the media needs purchase and whether a bundle
 * with the media's own ID exists. It scans the bundles on the background executor and replies on
 * the UI executor. startPaymentTransaction applies the configured theme ID, fetches purchase info
 * again, and for a bundle matching the media URI chains the start and complete transaction calls,
 * ending in the completion or error listener.
 */
package aero.panasonic.companion.model.payperview

import aero.panasonic.companion.concurrent.UiExecutor
import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.inflight.services.payperview.PayPerViewV1
import aero.panasonic.inflight.services.payperview.PurchasableBundle

import java.util.concurrent.Executor

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class PayPerViewProviderV1(
    private val backgroundExecutor: Executor,
    private val uiExecutor: UiExecutor,
    private val appConfiguration: AppConfiguration
) : PayPerViewProvider {

    companion object {
        private val LOG: Logger = LoggerFactory.getLogger(PayPerViewProviderV1::class.java)
    }

    /**
     * Null until initializeService runs; isInitialized reports exactly this.
     */
    private var payPerViewV1: PayPerViewV1? = null

    override fun initializeService(payPerViewV1: PayPerViewV1) {
        this.payPerViewV1 = payPerViewV1
    }

    override fun requestPurchaseRequired(mediaUri: String, listener: (Boolean, Boolean) -> Unit) {
        LOG.debug("requesting purchase info for media uri:{}", mediaUri)

        payPerViewV1?.requestPurchaseInfo(mediaUri, object : PayPerViewV1.PurchaseInfoListener {
            override fun itemPurchaseInfo(isPurchaseRequired: Boolean, purchasableBundles: List<PurchasableBundle>?) {
                LOG.debug("purchase required = {}", isPurchaseRequired)

                // Bundle matching moves off the service callback onto backgroundExecutor, and the
                // result is handed back through uiExecutor, so listener runs on the UI side.
                backgroundExecutor.execute {
                    // true when one of the bundles is the media itself
                    var canOnboardPurchase = false
                    purchasableBundles?.forEach {
                        // The media counts as purchasable onboard when some bundle ID equals
                        // mediaUri exactly. For example, bundles ["a", mediaUri] give true, and a
                        // null or empty bundle list gives false.
                        if (it.bundleId == mediaUri) canOnboardPurchase = true
                    }

                    uiExecutor.execute {
                        listener(isPurchaseRequired, canOnboardPurchase)
                    }
                }
            }

            override fun onPayPerViewError(error: PayPerViewV1.Error?) {
                LOG.error("Error requesting purchase info={}", error?.name)
                // A failed lookup is reported as not required and not purchasable onboard.
                listener(false, false)
            }
        })
    }

    override fun startPaymentTransaction(mediaUri: String, completeListener: () -> Unit, errorListener: (String) -> Unit) {

        // The theme ID is applied only when the configuration supplies one; otherwise the service
        // keeps whatever theme it had.
        appConfiguration.ppvThemeId()?.let {
            payPerViewV1?.setThemeId(it)
        }

        payPerViewV1?.requestPurchaseInfo(mediaUri, object : PayPerViewV1.PurchaseInfoListener {
            override fun itemPurchaseInfo(purchaseRequired: Boolean, bundles: List<PurchasableBundle>?) {
                // Purchase info is fetched again here to get the PurchasableBundle object that
                // startPaymentTransaction needs, chosen by the same rule that the bundleId must
                // equal mediaUri.
                bundles?.forEach { bundle ->
                    if (bundle.bundleId == mediaUri) {

                        LOG.debug("starting payment transaction")
                        payPerViewV1?.startPaymentTransaction(bundle, object : PayPerViewV1.StartPaymentTransactionListener {
                            override fun onPaymentTransactionStarted(bundle: PurchasableBundle?) {
                                LOG.debug("payment transaction started/credentials submitted")
                                // Completion is requested only after the start callback fires, so
                                // the two service calls always run in this order.
                                payPerViewV1?.completePaymentTransaction(object : PayPerViewV1.CompletePaymentTransactionListener {
                                    override fun onPaymentCompleted(bundle: PurchasableBundle?) {
                                        LOG.debug("payment transaction completed")
                                        completeListener()
                                    }

                                    override fun onPayPerViewError(paypvError: PayPerViewV1.Error?) {
                                        LOG.error("error completing payment transaction={}", paypvError?.name)
                                        // A null error becomes the text "unknown error", so
                                        // errorListener always receives a string.
                                        errorListener(paypvError?.name ?: "unknown error")
                                    }

                                })

                            }

                            override fun onPayPerViewError(error: PayPerViewV1.Error?) {
                                LOG.error("error starting payment transaction={}", error?.name)
                                errorListener(error?.name ?: "unknown error")
                            }

                        })
                    }
                }
            }

            override fun onPayPerViewError(error: PayPerViewV1.Error?) {
                LOG.error("error requesting payment info={}", error?.name)
                errorListener(error?.name ?: "unknown error")
            }
        })
    }

    override fun isInitialized(): Boolean {
        return payPerViewV1 != null
    }
}
