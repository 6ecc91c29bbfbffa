/*
 * Fetches the notification list. Instead of sending this object, getCall passes only the inherited
 * isAsync() flag, turned into the string "true" or "false", and the call is tagged
 * GET_NOTIFICATION_LIST.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

public class GetNotificationListRequest extends BaseRequest {

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().getNotificationList(Boolean.toString(isAsync()));
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.GET_NOTIFICATION_LIST;
    }

}
