/*
 * Holds two meal item lists; getBabyMealList returns babyItemList and getMealList returns
 * ssrItemList, so the getter names differ from the field names.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.ArrayList;

public class THYMealInfo implements Serializable {

    private ArrayList<THYMealItem> babyItemList;
    private ArrayList<THYMealItem> ssrItemList;

    public ArrayList<THYMealItem> getBabyMealList() {
        return babyItemList;
    }

    public ArrayList<THYMealItem> getMealList() {
        return ssrItemList;
    }
}
