/*
 * Serializable header row for a passenger group, holding the passenger and an optional subtitle.
 */
package com.weltatix.mobile.ui.common.util.model;

import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;

import java.io.Serializable;

public class PassengerHeaderItem implements Serializable{
    private THYTravelerPassenger thyTravelerPassenger;
    private String subTitle;

    /**
     * The one-argument form leaves subTitle null, so code calling getSubTitle must handle null.
     */
    public PassengerHeaderItem(THYTravelerPassenger thyTravelerPassenger){
        this.thyTravelerPassenger = thyTravelerPassenger;
    }

    public PassengerHeaderItem(THYTravelerPassenger thyTravelerPassenger, String subTitle){
        this.thyTravelerPassenger = thyTravelerPassenger;
        this.subTitle = subTitle;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public THYTravelerPassenger getThyTravelerPassenger(){
        return thyTravelerPassenger;
    }

    public void setThyTravelerPassenger(THYTravelerPassenger thyTravelerPassenger){
        this.thyTravelerPassenger = thyTravelerPassenger;
    }
}
