/*
 * Holds one passenger's contact details (email, contact index, name, a THYContactPhonePassenger
 * phone block, an int gender and a passenger index), and only the contact name has a setter, so
 * the others can only be read through this class.
 */
package com.weltatix.mobile.network.requests.model;

import java.io.Serializable;

public class THYPhoneNumber implements Serializable {
    
    private String contactEmail;
    private String contactIndex;
    private String contactName;
    private THYContactPhonePassenger contactPhone;
    /**
     * Gender is kept as a raw int, with no mapping to an enum here.
     */
    private int gender;
    private int passengerIndex;

    
    public String getContactEmail() {
        return contactEmail;
    }

    
    public String getContactIndex() {
        return contactIndex;
    }

    
    public String getContactName() {
        return contactName;
    }

    
    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    
    public THYContactPhonePassenger getContactPhone() {
        return contactPhone;
    }

    
    public int getGender() {
        return gender;
    }

    
    public int getPassengerIndex() {
        return passengerIndex;
    }
    
    
}
