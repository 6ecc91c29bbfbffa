/*
 * Package offer response with no members of its own, relying wholly on the base.
 */
package com.weltatix.mobile.network.responses

class PrePnrRHSOfferPackageResponse : BasePrePnrRHSOfferResponse()
