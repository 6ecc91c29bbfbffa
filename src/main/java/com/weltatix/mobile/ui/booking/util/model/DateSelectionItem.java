/*
 * Serializable holder for one calendar day with its THYFare price, an integer price rate and a
 * cheapest-day flag, each set and returned unchanged. priceRate and cheapestDay stay at 0 and
 * false until set.
 */
package com.weltatix.mobile.ui.booking.util.model;

import com.weltatix.mobile.network.responses.model.THYFare;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

public class DateSelectionItem implements Serializable {

    private Calendar date;
    private THYFare price;
    private int priceRate;
    private boolean cheapestDay;
    private Date selectedDate;

    public Calendar getDate() {
        return date;
    }

    public void setDate(Calendar date) {
        this.date = date;
    }

    public THYFare getPrice() {
        return price;
    }

    public void setPrice(THYFare price) {
        this.price = price;
    }

    public int getPriceRate() {
        return priceRate;
    }

    public void setPriceRate(int priceRate) {
        this.priceRate = priceRate;
    }

    public boolean isCheapestDay() {
        return cheapestDay;
    }

    public void setCheapestDay(boolean cheapestDay) {
        this.cheapestDay = cheapestDay;
    }
}
