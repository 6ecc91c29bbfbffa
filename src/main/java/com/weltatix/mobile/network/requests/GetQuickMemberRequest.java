/*
 * Sends member details for a quick login under GET_QUICK_MILES_LOGIN, with getCall passing this
 * object to the provider's getQuickMember. Each field has a matching getter and setter, and none
 * of them checks its value.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.network.responses.model.THYMemberDetailInfo;

import retrofit2.Call;

public class GetQuickMemberRequest extends BaseRequest
{
    /**
     * Stores the caller's THYMemberDetailInfo reference, not a copy, so later changes to that
     * object show up in this request.
     */
    private THYMemberDetailInfo memberDetailInfo;
    private String moduleType;
    private String mobileSourceType;
    /**
     * A boxed Boolean, so getEmbeddedError returns null until a value is set; unboxing that null
     * into a boolean throws a NullPointerException.
     */
    private Boolean embeddedError;

    @Override
    public Call getCall()
    {
        return ServiceProvider.getProvider().getQuickMember(this);
    }

    @Override
    public ServiceMethod getServiceMethod()
    {
        return ServiceMethod.GET_QUICK_MILES_LOGIN;
    }

    public THYMemberDetailInfo getMemberDetailInfo() {
        return memberDetailInfo;
    }

    public void setMemberDetailInfo(THYMemberDetailInfo memberDetailInfo)
    {
        this.memberDetailInfo = memberDetailInfo;
    }

    public Boolean getEmbeddedError() {
        return embeddedError;
    }

    public void setEmbeddedError(Boolean embeddedError)
    {
        this.embeddedError = embeddedError;
    }

    public String getMobileSourceType() {
        return mobileSourceType;
    }

    public void setMobileSourceType(String mobileSourceType) {
        this.mobileSourceType = mobileSourceType;
    }

    public String getModuleType() {
        return moduleType;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }
}
