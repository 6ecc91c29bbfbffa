/*
 * Requests the wishlist. Nothing from this object is sent, because getCall passes no arguments to
 * the provider.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

public class GetWishlistRequest extends BaseRequest {

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().getWishList();
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.GET_WISHLIST;
    }

}
