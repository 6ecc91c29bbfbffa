/*
 * Builds the updated-availability call from origin-destination entries and a segment list. getCall
 * passes the whole object to the provider, together with the hash token from the base class. Both
 * lists are stored as the given references, so later changes to the caller's lists appear in the
 * request.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.network.requests.model.THYOriginDestinationInformationReq;
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment;

import java.util.ArrayList;

import retrofit2.Call;

public class GetUpdatedAvailabilityRequest extends GetUpdatedAvailabilityBaseRequest {
    private ArrayList<THYOriginDestinationInformationReq> originDestinationInformationList;
    private ArrayList<THYBookingFlightSegment> outboundSegmentList;

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().getUpdatedAvailability(getHashToken(), this);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.GET_UPDATED_AVAILABILITY;
    }


    /**
     * The incoming segments go into outboundSegmentList. No other method writes that field.
     */
    public void setFlightSegments(ArrayList<THYBookingFlightSegment> flightSegments) {
        this.outboundSegmentList = flightSegments;
    }

    public void setOriginDestinationInformationList(ArrayList<THYOriginDestinationInformationReq> originDestinationInformationList) {
        this.originDestinationInformationList = originDestinationInformationList;
    }

    /**
     * Overrides the inherited duration with a fixed 5.
     */
    @Override
    public float successFulRequestDuration() {
        return 5;
    }
}
