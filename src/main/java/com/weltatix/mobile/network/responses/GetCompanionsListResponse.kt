/*
 * Holds the companions list result, readable outside but assignable only within the class.
 */
package com.weltatix.mobile.network.responses

import com.weltatix.mobile.network.responses.model.THYGetCompanionsList

class GetCompanionsListResponse : BaseResponse() {
    var resultInfo: THYGetCompanionsList? = null
        private set
}
