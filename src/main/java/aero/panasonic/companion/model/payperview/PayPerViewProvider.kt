package aero.panasonic.companion.model.payperview

import aero.panasonic.inflight.services.payperview.PayPerViewV1

/**
 * Wraps a PayPerViewV1 service set through initializeService. The purchase-info listener gets two
 * flags: first whether purchase is required, then whether the media itself can be bought.
 */
interface PayPerViewProvider {

    /**
     * Sets the [PayPerViewV1] service used by this provider
     */
    fun initializeService(payPerViewV1: PayPerViewV1)

    /**
     * @return true after [initializeService] has been called with a [PayPerViewV1] instance
     */
    fun isInitialized(): Boolean

    /**
     * Requests purchase info. Whether the item is free or not and if it is purchasable
     *
     * @param mediaUri the uri for the media to be purchased
     * @param listener called after the request for purchase info to access [mediaUri] occurs
     */
    fun requestPurchaseRequired(mediaUri: String, listener: (Boolean, Boolean) -> Unit)

    /**
     * starts the transaction for [mediaUri].
     *
     * @param mediaUri the media uri to be purchased
     * @param completeListener called when the transaction for [mediaUri] completes successfully
     * @param errorListener called when the request for payment transaction fails
     */
    fun startPaymentTransaction(mediaUri: String, completeListener: () -> Unit, errorListener: (String) -> Unit)

}
