/*
 * Holds the award type, trip type and origin-destination list for a spending-miles calculation,
 * and getCall sends the whole object through the provider's getCalculateSpendingMiles under
 * GET_CALCULATE_SPENDING_MILES.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * Description : Calculate Spending Miles
 */

public class GetCalculateSpendingMilesRequest extends BaseRequest {


    private String awardType;

    /**
     * Legs of the route, each a THYCalculatorOriginInfo; stored by reference and null until
     * setOriginDestinationInformationList runs.
     */
    private ArrayList<THYCalculatorOriginInfo> originDestinationInformationList;

    /**
     * The type of the trip (OW (One Way) or RT (Round Trip)).
     */
    private String tripType;

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().getCalculateSpendingMiles(this);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.GET_CALCULATE_SPENDING_MILES;
    }

    public void setAwardType(String awardType) {
        this.awardType = awardType;
    }

    public void setOriginDestinationInformationList(ArrayList<THYCalculatorOriginInfo> originDestinationInformationList) {
        this.originDestinationInformationList = originDestinationInformationList;
    }

    public void setTripType(String tripType) {
        // Stored as given; nothing checks it against the two codes named on the field.
        this.tripType = tripType;
    }

}
