/*
 * Adds no fields or methods, so callers read only what BaseResponse defines.
 */
package com.weltatix.mobile.network.responses

class GetWalletAcceptOfferResponse : BaseResponse()
