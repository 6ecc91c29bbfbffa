/*
 * Fetches the notification permission list with no parameters. getCall calls
 * getNotificationPermissionList directly, the request has no fields of its own, and it is tagged
 * GET_NOTIFICATION_PERMISSION_LIST.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

public class GetNotificationPermissionRequest extends BaseRequest {

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().getNotificationPermissionList();
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.GET_NOTIFICATION_PERMISSION_LIST;
    }

}
