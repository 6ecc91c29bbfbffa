/*
 * Holds one meal menu for a flight: a class code, a flight code, a service id and the list of
 * meals offered. toString writes all four fields, quoting the two strings and printing the list
 * through its own toString, so each meal prints the way THYBusinessMeal.toString formats it.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.ArrayList;

public class THYBusinessMealMenu implements Serializable {

    /**
     * Named clazz because class is a reserved word in Java and cannot be used as a field name.
     */
    private String clazz;
    private String flightCode;
    private ArrayList<THYBusinessMeal> mealList;
    /**
     * An int that stays 0 until setServiceId is called.
     */
    private int serviceId;

    @Override
    public String toString() {
        return "THYBusinessMealMenu{" +
                "clazz='" + clazz + '\'' +
                ", flightCode='" + flightCode + '\'' +
                ", mealList=" + mealList +
                ", serviceId=" + serviceId +
                '}';
    }

    public String getClazz() {
        return clazz;
    }

    public void setClazz(String clazz) {
        this.clazz = clazz;
    }

    public String getFlightCode() {
        return flightCode;
    }

    public void setFlightCode(String flightCode) {
        this.flightCode = flightCode;
    }

    public ArrayList<THYBusinessMeal> getMealList() {
        return mealList;
    }

    public void setMealList(ArrayList<THYBusinessMeal> mealList) {
        this.mealList = mealList;
    }

    public int getServiceId() {
        return serviceId;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }
}
