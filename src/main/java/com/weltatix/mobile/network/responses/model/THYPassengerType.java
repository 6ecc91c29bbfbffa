/*
 * Holds one passenger category: its type code, age limits, default date bounds, discount flag and
 * quantity. The constructor copies part of these from a THYPassengerTypeReq. No code in this class
 * writes ageDescription, info, maxCount or name, so on objects built this way they stay null or 0.
 * Quantity is the only field that can change after construction.
 */
package com.weltatix.mobile.network.responses.model;

import com.weltatix.mobile.network.requests.model.THYPassengerTypeReq;
import com.weltatix.mobile.util.enums.PassengerTypeCode;

import java.io.Serializable;
import java.util.Date;

public class THYPassengerType implements Serializable {
    private String ageDescription;
    private Date defaultMaxDate;
    private Date defaultMinDate;
    private boolean discount;
    private int quantity;
    private String info;
    private int maxAge;
    private int maxCount;
    private int minAge;
    private String name;
    private PassengerTypeCode type;

    /**
     * Copies seven values from the request, which must be non-null because its getters are called
     * without a check. Fields the request does not supply keep their Java defaults.
     */
    public THYPassengerType(THYPassengerTypeReq thyPassengerTypeReq) {
        this.type = thyPassengerTypeReq.getPassengerType();
        this.minAge = thyPassengerTypeReq.getMinAge();
        this.maxAge = thyPassengerTypeReq.getMaxAge();
        this.defaultMaxDate = thyPassengerTypeReq.getDefaultMaxDate();
        this.defaultMinDate = thyPassengerTypeReq.getDefaultMinDate();
        this.discount = thyPassengerTypeReq.isDiscount();
        this.quantity = thyPassengerTypeReq.getQuantity();
    }

    public String getAgeDescription() {
        return this.ageDescription;
    }

    public Date getDefaultMaxDate() {
        return this.defaultMaxDate;
    }

    public Date getDefaultMinDate() {
        return this.defaultMinDate;
    }

    public String getInfo() {
        return this.info;
    }

    public int getMaxAge() {
        return this.maxAge;
    }

    public int getMaxCount() {
        return this.maxCount;
    }

    public int getMinAge() {
        return this.minAge;
    }

    public String getName() {
        return this.name;
    }

    public int getQuantity() {
        return this.quantity;
    }

    public PassengerTypeCode getType() {
        return this.type;
    }

    public boolean isDiscount() {
        return this.discount;
    }
    /**
     * Replaces the quantity copied from the request. There is no range check, so zero or negative
     * counts are stored as given.
     */
    public void setQuantity(int quantity){
        this.quantity=quantity;
    }
}
