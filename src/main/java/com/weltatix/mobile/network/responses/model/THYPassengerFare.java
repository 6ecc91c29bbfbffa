/*
 * Holds the fare breakdown for one passenger type: base, total and grand total fares, mile
 * amounts, tax, fee and how many passengers of that type are counted. Apart from totalFee, the
 * fields have no setters in this class.
 */
package com.weltatix.mobile.network.responses.model;

import com.weltatix.mobile.util.enums.PassengerTypeCode;

import java.io.Serializable;

public class THYPassengerFare implements Serializable {
    private PassengerTypeCode passengerTypeCode;
    private THYFare baseFare;
    private THYFare totalFare;
    private THYFare baseFareMile;
    private THYFare totalFareMile;
    private THYFare grandTotalFare;
    private THYTax tax;
    private THYFare totalFee;
    private int passengerTypeQuantity;

    public THYPassengerFare() {
    }


    public THYFare getBaseFare() {
        return baseFare;
    }

    public THYFare getBaseFareMile() {
        return baseFareMile;
    }

    public THYFare getGrandTotalFare() {
        return grandTotalFare;
    }

    /**
     * Returns the same count as getPassengerTypeQuantity, but as an int.
     */
    public int getPassengerCount() {
        return passengerTypeQuantity;
    }

    public PassengerTypeCode getPassengerTypeCode() {
        return passengerTypeCode;
    }

    /**
     * String form of the count, built by concatenation: 2 gives "2", and a count never set is 0
     * and gives "0".
     */
    public String getPassengerTypeQuantity() {
        return passengerTypeQuantity + "";
    }

    public THYFare getTotalFare() {
        return totalFare;
    }

    public THYFare getTotalFareMile() {
        return totalFareMile;
    }

    public THYFare getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(THYFare totalFee) {
        this.totalFee = totalFee;
    }

}
