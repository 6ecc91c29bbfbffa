/*
 * Maps the JSON key "resultInfo" onto a property named info, holding the nullable country data.
 */
package com.weltatix.mobile.network.responses

import com.google.gson.annotations.SerializedName
import com.weltatix.mobile.network.CountryResponseModel

class GetCountryListResponse : BaseResponse() {

    @SerializedName("resultInfo")
    var info: CountryResponseModel? = null
        private set
}
