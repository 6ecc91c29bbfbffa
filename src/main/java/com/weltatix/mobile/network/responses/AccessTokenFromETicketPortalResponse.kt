/*
 * Response wrapper whose resultInfo holds the e-ticket portal token data.
 */
package com.weltatix.mobile.network.responses

import com.weltatix.mobile.network.responses.model.AccessTokenFromETicketPortal

class AccessTokenFromETicketPortalResponse : BaseResponse() {
    var resultInfo: AccessTokenFromETicketPortal? = null
}
