/*
 * Wraps a single URL for the availability deep-link service. The URL comes in through the
 * constructor and can be replaced with setUrl. getCall passes the whole object to
 * getAvailabilityDeepLink, and toString renders the URL.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

public class GetAvailabilityDeepLinkRequest extends BaseRequest {

    private String url;

    public GetAvailabilityDeepLinkRequest(String url) {
        this.url = url;
    }

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().getAvailabilityDeepLink(this);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.GET_AVAILABILITY_DEEP_LINK;
    }

    @Override
    public String toString() {
        // String concatenation turns a null url into the text "url=null", so this method does not
        // throw.
        return "GetAvailabilityDeepLinkRequest{" +
                "url=" + url +
                '}';
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
