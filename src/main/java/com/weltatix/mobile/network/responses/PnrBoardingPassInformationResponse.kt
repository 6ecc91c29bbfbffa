/*
 * Base response plus a nullable result carrying PNR boarding pass information.
 */
package com.weltatix.mobile.network.responses

import com.weltatix.mobile.network.responses.model.PnrBoardingPassInformationResultInfo

class PnrBoardingPassInformationResponse : BaseResponse() {
    var resultInfo: PnrBoardingPassInformationResultInfo? = null

}
