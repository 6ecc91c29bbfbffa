/*
 * Wraps one member detail object and sends it through the provider's updateMember when getCall
 * runs.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.network.responses.model.THYMemberDetailInfo;

import retrofit2.Call;

public class UpdateMemberRequest extends BaseRequest
{
	/**
	 * Public, so callers can assign it directly instead of through setMemberDetailInfo.
	 */
	public THYMemberDetailInfo memberDetailInfo;

	@Override
	public Call getCall()
	{
		return ServiceProvider.getProvider().updateMember(this);
	}

	@Override
	public ServiceMethod getServiceMethod()
	{
		return ServiceMethod.GET_MEMBER;
	}

	public void setMemberDetailInfo(THYMemberDetailInfo memberDetailInfo)
	{
		this.memberDetailInfo = memberDetailInfo;
	}
}
