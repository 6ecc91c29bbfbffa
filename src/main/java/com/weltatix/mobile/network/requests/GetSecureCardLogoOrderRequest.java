/*
 * Variant of GetCardLogoOrderRequest that calls setSecure in its constructor, so each instance
 * carries that setting before any other field is set. It swaps in the getSecureCardLogoOrder call
 * and the GET_SECURE_CARD_LOGO_ORDER method.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

/**
 * Kartların 3D Secure'e yönlendirilmek için gönderilen image bilgilerini istemek için kullanılır.
 */
public class GetSecureCardLogoOrderRequest extends GetCardLogoOrderRequest {

    public GetSecureCardLogoOrderRequest() {
        setSecure();
    }

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().getSecureCardLogoOrder(this);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.GET_SECURE_CARD_LOGO_ORDER;
    }

}
