/*
 * Extends BaseResponse with a mutable resultInfo, null by default, for simulated reissue results.
 */
package com.weltatix.mobile.network.responses

import com.weltatix.mobile.network.responses.model.SimulateReissueForNameChangeResultInfo

class SimulateReissueForNameChangeResponse : BaseResponse() {

    var resultInfo: SimulateReissueForNameChangeResultInfo? = null

}
