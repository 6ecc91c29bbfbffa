/*
 * Adds nothing to BaseResponse and serves only as a separate reply type.
 */
package com.weltatix.mobile.network.responses.model

import com.weltatix.mobile.network.responses.BaseResponse

class DropSeatResponse: BaseResponse(){}
