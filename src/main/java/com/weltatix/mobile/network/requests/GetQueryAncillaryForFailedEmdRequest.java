/*
 * Reuses every field and the GET_ANCILLARY_QUERY method of GetQueryAncillaryRequest, changing only
 * the provider call to getQueryAncillaryForFailedEmd.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

public class GetQueryAncillaryForFailedEmdRequest extends GetQueryAncillaryRequest
{

    @Override
    public Call getCall()
    {
        return ServiceProvider.getProvider().getQueryAncillaryForFailedEmd(this);
    }
}
