/*
 * Wraps a list of THYBusinessMealMenu objects. toString prints the list, and each menu in it
 * prints through THYBusinessMealMenu.toString.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.ArrayList;

public class THYBusinessMealMenuList implements Serializable {

    /**
     * Despite its name, this list holds whole menus, not single meals.
     */
    private ArrayList<THYBusinessMealMenu> mealList;

    @Override
    public String toString() {
        return "THYBusinessMealMenuList{" +
                "mealList=" + mealList +
                '}';
    }

    public ArrayList<THYBusinessMealMenu> getMealList() {
        return mealList;
    }

    public void setMealList(ArrayList<THYBusinessMealMenu> mealList) {
        this.mealList = mealList;
    }
}
