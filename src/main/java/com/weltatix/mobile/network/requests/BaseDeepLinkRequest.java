/*
 * Abstract base fixing a URL and a deep link request type at construction; only the constructor
 * writes either field.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.requests.model.THYDeepLinkRequestType;

public abstract class BaseDeepLinkRequest extends BaseRequest {
    private String url;
    private THYDeepLinkRequestType type;

    public BaseDeepLinkRequest(String url, THYDeepLinkRequestType type) {
        this.url = url;
        this.type = type;
    }

}
