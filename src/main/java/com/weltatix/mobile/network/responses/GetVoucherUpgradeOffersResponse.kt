/*
 * Carries an optional THYVoucherOffer payload, null until assigned, on a BaseResponse subclass.
 */
package com.weltatix.mobile.network.responses

import com.weltatix.mobile.network.responses.model.THYVoucherOffer

class GetVoucherUpgradeOffersResponse : BaseResponse() {

    var resultInfo: THYVoucherOffer? = null
}
