/*
 * Requests reservation details from a given outbound URL. The constructor requires the URL,
 * setOutboundURL can replace it later, and getCall passes this object to
 * reservationDetailsInfoForOutbound.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

public class GetReservationDetailOutboundRequest extends BaseRequest
{

    private String outboundURL;

    public void setOutboundURL(String outboundURL)
    {
        this.outboundURL = outboundURL;
    }

    /**
     * No no-argument constructor is declared, so every instance is created with a URL argument,
     * though that argument may still be null.
     */
    public GetReservationDetailOutboundRequest(String outboundURL)
    {
        this.outboundURL = outboundURL;

    }

    @Override
    public Call getCall()
    {
        return ServiceProvider.getProvider().reservationDetailsInfoForOutbound(this);
    }

    @Override
    public ServiceMethod getServiceMethod()
    {
        return ServiceMethod.GET_RESERVATION_DETAIL_OUTBOUND;
    }

}
