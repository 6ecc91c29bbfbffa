/*
 * Holds a booking contact's email, phone details, index and name, built either empty or from a
 * THYPhoneNumber. First and last names come from their own fields, or are split out of contactName
 * when those fields are empty. uniqueID links the contact to a traveler through isContain, and the
 * custom writeObject and readObject keep the transient fields in Java serialization.
 */
package com.weltatix.mobile.ui.booking.util.model;

import android.text.TextUtils;

import com.weltatix.mobile.network.requests.model.THYContactPhonePassenger;
import com.weltatix.mobile.network.requests.model.THYPhoneNumber;
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class ContactPassenger implements Serializable {

	private String contactEmail;
    private THYContactPhonePassenger contactPhonePassenger;
    private String contactIndex;
    /**
     * firstName and uniqueID are transient, so Gson leaves them out of the JSON; writeObject and
     * readObject carry them through Java serialization, so they survive a round trip.
     * getFirstName falls back to contactName only when firstName is empty.
     */
    private transient String firstName;
    private String lastName;
    private String contactName;
    private boolean sendMail;
    private transient String uniqueID;

    /**
     * A null argument returns early and leaves every field at its default. Otherwise contactIndex
     * and uniqueID both take the phone's contact index, which is the value isContain later
     * compares with a traveler's rph.
     */
    public ContactPassenger(THYPhoneNumber phoneNumberList) {

        if(phoneNumberList == null)
            return;

        setContactPhonePassenger(phoneNumberList.getContactPhone());
        setContactEmail(phoneNumberList.getContactEmail());
        setContactName(phoneNumberList.getContactName());
        setContactIndex(phoneNumberList.getContactPhone().getContactIndex());
        setUniqueID(phoneNumberList.getContactPhone().getContactIndex());
    }
    
    public ContactPassenger() {
        	
	}

    public String getContactEmail() {
        return contactEmail;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public String getContactIndex() {
        return contactIndex;
    }

    public void setContactIndex(String contactIndex) {
        this.contactIndex = contactIndex;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public THYContactPhonePassenger getContactPhonePassenger() {
        return contactPhonePassenger;
    }

    public void setContactPhonePassenger(THYContactPhonePassenger contactPhonePassenger) {
        this.contactPhonePassenger = contactPhonePassenger;
    }

    /**
     * When firstName is empty, the first word of contactName is used only if the name has two or
     * more words; for example, "Jane Q Doe" gives "Jane". The split is on single spaces, so double
     * or leading spaces produce empty pieces.
     */
    public String getFirstName() {

        if (TextUtils.isEmpty(firstName)
                && !TextUtils.isEmpty(contactName)) {

            String[] nameSurname = contactName.split(" ");

            if(nameSurname.length > 1)
                return nameSurname[0];
            else
                return firstName;

        } else {
            return firstName;
        }
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /**
     * Unlike getFirstName, this uses the last piece of any contactName that yields at least one
     * piece after splitting. So "Jane Q Doe" gives "Doe", and a one-word name gives that word.
     */
    public String getLastName() {

        if (TextUtils.isEmpty(lastName)
                && !TextUtils.isEmpty(contactName)) {

            String[] nameSurname = contactName.split(" ");

            if(nameSurname.length >= 1)
                return nameSurname[nameSurname.length - 1];
            else
                return lastName;

        } else {
            return lastName;
        }
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getUniqueID() {
        return uniqueID;
    }

    public void setUniqueID(String uniqueID) {
        this.uniqueID = uniqueID;
    }

    /**
     * Matches only when uniqueID is non-empty and equal to the passenger's rph, so a contact
     * without a uniqueID never matches.
     */
    public boolean isContain(THYTravelerPassenger passenger) {
        if(!TextUtils.isEmpty(uniqueID) && uniqueID.equals(passenger.getRph())) {
            return true;
        }

        return false;
    }

    /**
     * Writes firstName and then uniqueID after the default fields. readObject must read them back
     * in that same order, or the two values swap.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeObject(firstName);
        out.writeObject(uniqueID);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        firstName = (String) in.readObject();
        uniqueID = (String) in.readObject();
    }

    public boolean isSendMail() {
        return sendMail;
    }

    public void setSendMail(boolean sendMail) {
        this.sendMail = sendMail;
    }
}
