/*
 * One name-value pair whose fields Gson binds to matching JSON keys.
 */
package com.weltatix.mobile.network.responses.model

import com.google.gson.annotations.SerializedName

data class SpecificationList(
    @SerializedName("name") val name: String = "",
    @SerializedName("value") val value: String = ""
)
