/*
 * Sends member details for account creation: setMemberDetailInfo fills the payload, then getCall
 * hands this object to the provider's getCreateMember, tagged GET_CREATE_MEMBERS.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.network.responses.model.THYMemberDetailInfo;

import retrofit2.Call;

public class GetCreateMemberRequest extends BaseRequest {

	/**
	 * Stored by reference, so any change the caller makes to the same object after the set is
	 * still carried by this request.
	 */
	private THYMemberDetailInfo memberDetailInfo;

	@Override
	public Call getCall() {
		return ServiceProvider.getProvider().getCreateMember(this);
	}

	@Override
	public ServiceMethod getServiceMethod() {
		return ServiceMethod.GET_CREATE_MEMBERS;
	}

	public void setMemberDetailInfo(THYMemberDetailInfo memberDetailInfo) {
		this.memberDetailInfo = memberDetailInfo;
	}
}
