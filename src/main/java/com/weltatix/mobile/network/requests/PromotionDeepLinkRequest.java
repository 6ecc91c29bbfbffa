/*
 * Resolves a promotions deep link. The URL goes to the base class with the PROMOTIONS type, and
 * getCall sends the object to getPromotionByDeepLink, tagged GET_PROMOTIONS_DEEP_LINK.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.network.requests.model.THYDeepLinkRequestType;

import retrofit2.Call;

public class PromotionDeepLinkRequest extends BaseDeepLinkRequest {

    public PromotionDeepLinkRequest(String url) {
        super(url, THYDeepLinkRequestType.PROMOTIONS);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.GET_PROMOTIONS_DEEP_LINK;
    }

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().getPromotionByDeepLink(this);
    }
}
