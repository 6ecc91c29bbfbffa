/*
 * Response holding a mutable THYWithdrawInfo result that stays null until assigned.
 */
package com.weltatix.mobile.network.responses

import com.weltatix.mobile.network.responses.model.THYWithdrawInfo

class WithdrawResponse : BaseResponse() {

    var resultInfo: THYWithdrawInfo? = null
}
