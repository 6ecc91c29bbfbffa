/*
 * Deletes a saved search identified by savedSequence, passing this object to deleteSearch.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

public class DeleteSavedSearchRequest extends BaseRequest {
    /**
     * Primitive, so it is 0 if setSavedSequence is never called, and that 0 is sent as is.
     */
    private int savedSequence;

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().deleteSearch(this);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.DELETE_SEARCH;
    }

    public void setSavedSequence(int savedSequence) {
        this.savedSequence = savedSequence;
    }
}
