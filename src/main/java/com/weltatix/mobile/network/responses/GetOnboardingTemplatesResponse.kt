/*
 * Data class whose equals and hashCode use only resultInfo, ignoring inherited BaseResponse
 * fields.
 */
package com.weltatix.mobile.network.responses

import com.google.gson.annotations.SerializedName

data class GetOnboardingTemplatesResponse(
    @SerializedName("resultInfo")
    var resultInfo : OnboardingTemplatesResultInfo? = null
) : BaseResponse()
