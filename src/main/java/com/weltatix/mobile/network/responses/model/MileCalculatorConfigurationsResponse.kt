/*
 * Response whose resultInfo holds the miles calculator settings; it stays null until filled.
 */
package com.weltatix.mobile.network.responses.model

import com.weltatix.mobile.network.responses.BaseResponse

class MileCalculatorConfigurationsResponse : BaseResponse() {
    var resultInfo: MileCalculatorConfigurationsResult? = null
}
