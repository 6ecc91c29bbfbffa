/*
 * Extends BaseResponse with a publicly mutable resultInfo for reissue results, null by default.
 */
package com.weltatix.mobile.network.responses

import com.weltatix.mobile.network.responses.model.ReissueForNameChangeResultInfo

class ReissueForNameChangeResponse : BaseResponse() {

    var resultInfo: ReissueForNameChangeResultInfo? = null
}
