/*
 * Extends the base response with a school list result that code outside the class can only read.
 */
package com.weltatix.mobile.network.responses.model

import com.weltatix.mobile.network.responses.BaseResponse

class StudentSchoolListResponse : BaseResponse() {
    var resultInfo: StudentSchoolListResultInfo? = null
        private set
}
