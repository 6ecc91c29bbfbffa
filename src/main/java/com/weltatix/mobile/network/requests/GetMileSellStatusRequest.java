/*
 * Describes a mile sell status query: the two setters fill the fields, and getCall passes this
 * object to the provider's getMileSellStatus, tagged GET_MILE_SELL_STATUS.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.ui.miles.model.enums.MileOperationType;

import retrofit2.Call;

public class GetMileSellStatusRequest extends BaseRequest {

    private String mileType;
    private String sponsoredFfID;

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().getMileSellStatus(this);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.GET_MILE_SELL_STATUS;
    }

    public void setFfIDNumber(String sponsoredFfID) {
        this.sponsoredFfID = sponsoredFfID;
    }

    /**
     * Stores the constant's name() text rather than the enum itself, and a null argument throws
     * NullPointerException.
     */
    public void setMileType(MileOperationType mileType) {
        this.mileType = mileType.name();
    }

}
