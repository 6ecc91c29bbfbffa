/*
 * A serializable wrapper around the list of meal detail page models. The thank-you screen hands
 * this list to its pager adapter and shows the page indicator only when the list has more than one
 * entry.
 */
package com.weltatix.mobile.ui.paidmeal.model;

import java.io.Serializable;
import java.util.ArrayList;

public class PaidMealSelectionDetailDialogPagerVM implements Serializable {

    private ArrayList<PaidMealSelectionDetailPagerVM> paidMealSelectionDetailPagerVMList;

    public ArrayList<PaidMealSelectionDetailPagerVM> getPaidMealSelectionDetailPagerVMList() {
        return paidMealSelectionDetailPagerVMList;
    }

    public void setPaidMealSelectionDetailPagerVMList(ArrayList<PaidMealSelectionDetailPagerVM> paidMealSelectionDetailPagerVMList) {
        this.paidMealSelectionDetailPagerVMList = paidMealSelectionDetailPagerVMList;
    }
}
