/*
 * Fetches detail for one program id: set ffId, then getCall passes only that string to the
 * provider's getFFProgramDetail.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

public class GetFFProgramDetailRequest extends BaseRequest {


	private String ffId;

	@Override public Call getCall() {
		return ServiceProvider.getProvider().getFFProgramDetail(ffId);
	}

	@Override
	public ServiceMethod getServiceMethod() {
		return ServiceMethod.GET_FF_PROGRAM_DETAIL;
	}



	public String getFfId() {
		return ffId;
	}

	public void setFfId(String ffId) {
		this.ffId = ffId;
	}

	/**
	 * Overrides the base value with a fixed 5; GetFareNotesRequest returns the same value.
	 */
	@Override
	public float successFulRequestDuration() {
		return 5f;
	}
}
