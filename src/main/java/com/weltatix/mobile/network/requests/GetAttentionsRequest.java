/*
 * Fetches attentions of one type: getCall passes only attentionType to getAttentions, not the
 * whole object.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

public class GetAttentionsRequest extends BaseRequest {
    /**
     * Null until setAttentionType runs, and then passed as is to getAttentions.
     */
    private String attentionType;

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().getAttentions(attentionType);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.GET_ATTENTIONS;
    }

    public String getAttentionType() {
        return attentionType;
    }

    public void setAttentionType(String attentionType) {
        this.attentionType = attentionType;
    }
}
