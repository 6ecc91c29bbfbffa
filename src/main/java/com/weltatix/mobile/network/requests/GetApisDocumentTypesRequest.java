/*
 * Asks getApisDocumentTypes for document types given a segment list and a type string, both
 * carried in the object passed to the call.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.network.responses.model.THYSegment;

import java.util.ArrayList;

import retrofit2.Call;

public class GetApisDocumentTypesRequest extends BaseRequest {
    /**
     * Stores the caller's list as given.
     */
    private ArrayList<THYSegment> segmentList;
    private String type;

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().getApisDocumentTypes(this);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.GET_APIS_DOCUMENT_TYPES;
    }

    public void setSegmentList(ArrayList<THYSegment> segmentList) {
        this.segmentList = segmentList;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Overrides the base duration value with 5.0, the same figure EnterApisRequest returns.
     */
    @Override
    public float successFulRequestDuration() {
        return 5.0f;
    }
}
