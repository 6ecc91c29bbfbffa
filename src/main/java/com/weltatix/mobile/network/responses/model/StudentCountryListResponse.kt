/*
 * Adds to BaseResponse a result info that outside code can read but not set.
 */
package com.weltatix.mobile.network.responses.model

import com.weltatix.mobile.network.responses.BaseResponse

class StudentCountryListResponse : BaseResponse() {
    var resultInfo: StudentCountryListResultInfo? = null
        private set
}
