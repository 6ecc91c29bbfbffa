/*
 * Resolves a manage-booking deep link. The constructor hands the URL to the base class with the
 * MANAGE_BOOKING type, and getCall sends the object to retrieveReservationDetailByDeepLink, tagged
 * MANAGE_BOOKING_DEEP_LINK.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.network.requests.model.THYDeepLinkRequestType;

import retrofit2.Call;

public class ManageBookingDeepLinkRequest extends BaseDeepLinkRequest {
    public ManageBookingDeepLinkRequest(String url) {
        super(url, THYDeepLinkRequestType.MANAGE_BOOKING);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.MANAGE_BOOKING_DEEP_LINK;
    }

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().retrieveReservationDetailByDeepLink(this);
    }
}
