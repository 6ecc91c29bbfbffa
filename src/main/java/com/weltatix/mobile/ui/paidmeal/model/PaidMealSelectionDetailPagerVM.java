/*
 * A serializable model for one page of the meal detail pager. It pairs an origin-destination
 * option with the meal selection models shown for that option. Both fields are public and also
 * have getters and setters, so either way of access reads and changes the same values.
 */
package com.weltatix.mobile.ui.paidmeal.model;

import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.ui.paidmeal.viewmodel.FlightPaidMealSelectionVM;

import java.io.Serializable;
import java.util.ArrayList;

public class PaidMealSelectionDetailPagerVM implements Serializable {

    public THYOriginDestinationOption option;
    public ArrayList<FlightPaidMealSelectionVM> paidMealSelectionVMList;

    public ArrayList<FlightPaidMealSelectionVM> getPaidMealSelectionVMList() {
        return paidMealSelectionVMList;
    }

    public void setPaidMealSelectionVMList(ArrayList<FlightPaidMealSelectionVM> paidMealSelectionVMList) {
        this.paidMealSelectionVMList = paidMealSelectionVMList;
    }

    public THYOriginDestinationOption getOption() {
        return option;
    }

    public void setOption(THYOriginDestinationOption option) {
        this.option = option;
    }

}
