/*
 * Adds no fields of its own: it reuses BenefitBaseRequest's data and supplies only the provider's
 * saveProgram call and the SAVE_PROGRAM tag.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.network.requests.model.BenefitBaseRequest;

import retrofit2.Call;

public class SaveProgramRequest extends BenefitBaseRequest
{
	@Override
	public Call getCall()
	{
		return ServiceProvider.getProvider().saveProgram(this);
	}

	@Override
	public ServiceMethod getServiceMethod()
	{
		return ServiceMethod.SAVE_PROGRAM;
	}
}
