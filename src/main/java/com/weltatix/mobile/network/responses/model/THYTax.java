/*
 * Holds tax line details together with a discount, a service fee tax and a total, each as a
 * THYFare.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.ArrayList;

public class THYTax implements Serializable{

    private ArrayList<THYDetail> details;
    private THYFare discount;
    private THYFare serviceFeeTax;
    private THYFare taxTotal;

    /**
     * Prints only the details list, so the discount, service fee tax and total never appear in the
     * string this method returns.
     */
    @Override
    public String toString() {
        return "THYTax{" +
                "details=" + details +
                '}';
    }

    public ArrayList<THYDetail> getDetails() {
        return details;
    }

    public THYFare getDiscount() {
        return discount;
    }

    public THYFare getServiceFeeTax() {
        return serviceFeeTax;
    }

    public THYFare getTaxTotal() {
        return taxTotal;
    }
}
