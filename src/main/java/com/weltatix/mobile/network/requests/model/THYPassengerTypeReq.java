/*
 * Describes one passenger type in a booking request: the type code, how many passengers of that
 * type, an age range, default minimum and maximum dates, and a discount flag. It can pass between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must write and read
 * the seven fields in the same order. It is also Serializable.
 */
package com.weltatix.mobile.network.requests.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.weltatix.mobile.util.enums.PassengerTypeCode;

import java.io.Serializable;
import java.util.Date;

public class THYPassengerTypeReq implements Serializable, Parcelable {


    private Date defaultMaxDate;
    private Date defaultMinDate;
    private int maxAge;
    private int minAge;
    private int quantity;
    private PassengerTypeCode passengerType;
    private boolean discount;

    public THYPassengerTypeReq() {

    }

    /**
     * Leaves the ages at 0, the dates at null and discount at false.
     */
    public THYPassengerTypeReq(PassengerTypeCode passengerType, int quantity) {
        this.passengerType = passengerType;
        this.quantity = quantity;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; reordering one side without
     * the other shifts every later value. discount comes back true for any non-zero byte.
     */
    public THYPassengerTypeReq(Parcel in) {
        passengerType = (PassengerTypeCode) in.readSerializable();
        quantity = in.readInt();
        minAge = in.readInt();
        maxAge = in.readInt();
        defaultMinDate = (Date) in.readSerializable();
        defaultMaxDate = (Date) in.readSerializable();
        discount = in.readByte() != 0;
    }

    /**
     * Android finds this public static field named CREATOR to rebuild instances and arrays from a
     * Parcel.
     */
    public static final Creator<THYPassengerTypeReq> CREATOR = new Creator<THYPassengerTypeReq>() {
        @Override
        public THYPassengerTypeReq createFromParcel(Parcel in) {
            return new THYPassengerTypeReq(in);
        }

        @Override
        public THYPassengerTypeReq[] newArray(int size) {
            return new THYPassengerTypeReq[size];
        }
    };

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(passengerType);
        dest.writeInt(quantity);
        dest.writeInt(minAge);
        dest.writeInt(maxAge);
        dest.writeSerializable(defaultMinDate);
        dest.writeSerializable(defaultMaxDate);
        // The boolean is written as one byte, 1 for true and 0 for false, which the constructor
        // turns back into a boolean.
        dest.writeByte((byte) (discount ? 1 : 0));
    }

    public Date getDefaultMaxDate() {
        return defaultMaxDate;
    }

    public void setDefaultMaxDate(Date defaultMaxDate) {
        this.defaultMaxDate = defaultMaxDate;
    }

    public Date getDefaultMinDate() {
        return defaultMinDate;
    }

    public void setDefaultMinDate(Date defaultMinDate) {
        this.defaultMinDate = defaultMinDate;
    }

    public int getMaxAge() {
        return maxAge;
    }

    public void setMaxAge(int maxAge) {
        this.maxAge = maxAge;
    }

    public int getMinAge() {
        return minAge;
    }

    public void setMinAge(int minAge) {
        this.minAge = minAge;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    /**
     * getTypeCode/setTypeCode and getPassengerType/setPassengerType read and write the same
     * passengerType field, so either pair can be used.
     */
    public PassengerTypeCode getTypeCode() {
        return passengerType;
    }

    public void setTypeCode(PassengerTypeCode passengerType) {
        this.passengerType = passengerType;
    }


    public boolean isDiscount() {
        return discount;
    }

    public void setDiscount(boolean discount) {
        this.discount = discount;
    }

    public PassengerTypeCode getPassengerType() {
        return passengerType;
    }

    public void setPassengerType(PassengerTypeCode passengerType) {
        this.passengerType = passengerType;
    }
}
