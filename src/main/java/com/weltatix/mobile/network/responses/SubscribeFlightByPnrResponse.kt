/*
 * Adds nothing to BaseResponse, so only the inherited fields are available.
 */
package com.weltatix.mobile.network.responses

class SubscribeFlightByPnrResponse : BaseResponse()
