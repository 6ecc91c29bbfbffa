/*
 * Holds a THYThreeDData payload that Gson fills from the JSON key resultInfo rather than from the
 * field name threeDData.
 */
package com.weltatix.mobile.network.responses;

import com.google.gson.annotations.SerializedName;
import com.weltatix.mobile.network.responses.model.THYThreeDData;

public class GetThreeDDataResponse extends BaseResponse {

	// "resultInfo"
	@SerializedName("resultInfo")
	//Its real key resultInfo
	private THYThreeDData threeDData;

	public THYThreeDData getThreeDData() {
		return threeDData;
	}
}
