/*
 * Carries one passenger's meal change: old and new meal codes, a list of meal strings, the pnr
 * number, last name, passenger index, an asYouWish flag and a THYMealOption. A caller fills it
 * through setters. getCall then hands the object itself to the shared provider's
 * updatePassengerMeal, and getServiceMethod tags it as UPDATE_PASSENGER_MEAL.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.network.requests.model.THYMealOption;

import java.util.ArrayList;

import retrofit2.Call;

public class UpdatePassengerMealRequest extends BaseRequest {
    private String oldMealCode;
    private String newMealCode;
    private ArrayList<String> mealList;
    private String pnrNumber;
    /**
     * asYouWish is the only field here with a getter; the other fields can be set but not read
     * back through this class.
     */
    private boolean asYouWish;
    private THYMealOption originDestinationOption;
    private String passengerIndex;
    private String lastName;

    /**
     * The whole object is passed as it stands, so every setter that matters must have run before
     * this is called.
     */
    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().updatePassengerMeal(this);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.UPDATE_PASSENGER_MEAL;
    }

    public boolean isAsYouWish() {
        return asYouWish;
    }

    public void setAsYouWish(boolean asYouWish) {
        this.asYouWish = asYouWish;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMealList(ArrayList<String> mealList) {
        this.mealList = mealList;
    }

    public void setNewMealCode(String newMealCode) {
        this.newMealCode = newMealCode;
    }

    public void setOldMealCode(String oldMealCode) {
        this.oldMealCode = oldMealCode;
    }

    public void setOriginDestinationOption(THYMealOption originDestinationOption) {
        this.originDestinationOption = originDestinationOption;
    }

    public void setPassengerIndex(String passengerIndex) {
        this.passengerIndex = passengerIndex;
    }

    public void setPnrNumber(String pnrNumber) {
        this.pnrNumber = pnrNumber;
    }
}
