/*
 * Carries the FNPL countries payload in a nullable, publicly writable resultInfo.
 */
package com.weltatix.mobile.network.responses

import com.weltatix.mobile.network.responses.model.THYFNPLResultInfo

class GetFNPLCountriesResponse: BaseResponse() {
    var resultInfo: THYFNPLResultInfo? = null
}
