/*
 * Requests the meal list; getCall passes only the isAsYouWish flag to the service provider, not
 * the object itself.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

public class GetMealListRequest extends BaseRequest {
    /**
     * A primitive boolean, so the call passes false until setAsYouWish(true) runs.
     */
    private boolean isAsYouWish;

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().getMealList(isAsYouWish);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.GET_MEAL_LIST;
    }

    public boolean isAsYouWish() {
        return isAsYouWish;
    }

    public void setAsYouWish(boolean asYouWish) {
        isAsYouWish = asYouWish;
    }
}
