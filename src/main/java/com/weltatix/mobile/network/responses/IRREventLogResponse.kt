/*
 * Response type that adds no fields or behaviour of its own to BaseResponse.
 */
package com.weltatix.mobile.network.responses

class IRREventLogResponse : BaseResponse()
