/*
 * Holds nullable string values that Gson reads from a JSON object, each field bound to an
 * upper-case key by its SerializedName annotation.
 */
package com.weltatix.mobile.network.responses.model

import com.google.gson.annotations.SerializedName

/**
 * A key missing from the JSON leaves its field null, so check each value before use.
 */
data class ClientSdkMasked(
	@SerializedName("TK_PUSH_S") val tkPushS: String?,
	@SerializedName("ADJUST") val adjust: String?,
	@SerializedName("TK_PUSH") val tkPush: String?,
	@SerializedName("LANRALIA") val lanralia: String?,
	@SerializedName("DENGAGE") val dengage: String?,
	@SerializedName("SM_CONFIG") val smConfig: String?,
	@SerializedName("HUAWEI") val huawei: String?,
	@SerializedName("STORYLY") val storyly: String?,
	@SerializedName("HUAWEI_WATCH_APPID") val huaweiWatchAppId: String?,
	@SerializedName("HUAWEI_WATCH_FINGERPRINT") val huaweiWatchFingerPrint: String?
)
