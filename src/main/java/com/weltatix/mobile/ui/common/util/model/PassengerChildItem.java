/*
 * Serializable row for one passenger under a header, holding a checked state and an integer child
 * type. All three values are set at construction and can be changed later through the setters.
 */
package com.weltatix.mobile.ui.common.util.model;

import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;

import java.io.Serializable;

public class PassengerChildItem implements Serializable{
    private THYTravelerPassenger travelerPassenger;
    private boolean isChecked;
    private int childType;

    /**
     * Stores the passenger reference as given. For this row to serialize, that passenger object
     * must be serializable as well.
     */
    public PassengerChildItem(THYTravelerPassenger travelerPassenger, boolean isChecked, int childType){
        this.travelerPassenger = travelerPassenger;
        this.isChecked = isChecked;
        this.childType = childType;
    }

    public int getChildType() {
        return childType;
    }

    public void setChildType(int childType) {
        this.childType = childType;
    }

    public THYTravelerPassenger getTravelerPassenger(){
        return travelerPassenger;
    }

    public void setTravelerPassenger(THYTravelerPassenger travelerPassenger){
        this.travelerPassenger = travelerPassenger;
    }

    public boolean isChecked(){
        return isChecked;
    }

    /**
     * The setter is named setChecked while the getter is isChecked, following bean naming for a
     * boolean property.
     */
    public void setChecked(boolean checked){
        isChecked = checked;
    }
}
