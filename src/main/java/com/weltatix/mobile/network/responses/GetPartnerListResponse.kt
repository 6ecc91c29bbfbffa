/*
 * Holds a THYOtherPartner payload that only this class can reassign, because its setter is
 * private.
 */
package com.weltatix.mobile.network.responses

import com.weltatix.mobile.network.responses.model.THYOtherPartner

class GetPartnerListResponse : BaseResponse() {
    var resultInfo: THYOtherPartner? = null
        private set
}
