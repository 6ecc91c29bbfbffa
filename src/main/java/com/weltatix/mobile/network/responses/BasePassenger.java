/*
 * Holds the data of one passenger: citizenship, email, TCKN, a name object, contact info, gender
 * and document type. Each name setter creates the THYName holder on first use, so given name,
 * surname and prefix can be set in any order. When no name is set, the name getters return
 * fallbacks instead of failing. Subclasses must supply getIndex and may override the password
 * methods, which do nothing here.
 */
package com.weltatix.mobile.network.responses;

import com.weltatix.mobile.network.responses.model.THYContactInfo;
import com.weltatix.mobile.network.responses.model.THYName;
import com.weltatix.mobile.ui.profile.model.enums.CitizienType;
import com.weltatix.mobile.util.enums.GenderType;
import com.weltatix.mobile.util.enums.PassengerTypeCode;

import java.io.Serializable;

public abstract class BasePassenger implements Serializable {
    private String citizenship;
    private String email;
    private String tckn;
    private THYName name;
    private THYContactInfo contactInfo;
    /**
     * Public and stored as the ordinal of a GenderType; setSex writes it and getSex converts it
     * back through GenderType.parse.
     */
    public int gender;

    /**
     * Every new passenger starts with the name of CitizienType.TC as its document type until
     * setDocType changes it.
     */
    private String docType = CitizienType.TC.getName();

    private PassengerTypeCode passengerTypeCode;

    public abstract Integer getIndex();

    /**
     * Defaults shared by the three password methods: this getter returns null, isPasswordShown
     * returns false, and setPassword ignores its argument unless a subclass overrides them.
     */
    public String getPassword() {
        return null;
    }

    public boolean isPasswordShown() {
        return false;
    }

    public void setPassword(String password) {
    }

    public String getCitizenship() {
        return citizenship;
    }

    public void setCitizenship(String citizenship) {
        this.citizenship = citizenship;
    }

    public THYContactInfo getContactInfo() {
        // Creates an empty contact info on first call and keeps it in the field, so this getter
        // never returns null and later calls return the same object.
        if (contactInfo == null) {
            contactInfo = new THYContactInfo();
        }
        return contactInfo;
    }

    public void setContactInfo(THYContactInfo contactInfo) {
        this.contactInfo = contactInfo;
    }

    public String getDocType() {
        return docType;
    }

    public void setDocType(String docType) {
        this.docType = docType;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFirstChars() {
        // getFirstChars and getFullName both return an empty string when no name object exists,
        // rather than throwing.
        return name != null ? name.getFirstChars() : "";
    }

    public String getFullName() {
        return name != null ? name.getFullName() : "";
    }

    public String getName() {
        // Returns the four-letter text "null", not a null reference, when no name object exists;
        // getSurname does the same, while getNamePrefix returns a real null.
        return name == null ? "null" : name.getGivenName();
    }

    public void setName(String name) {
        // Creating the holder here lets the given name be set before the surname or the prefix
        // without losing either.
        if (this.name == null) {
            this.name = new THYName();
        }
        this.name.setGivenName(name);
    }

    public THYName getNameModel() {
        return name;
    }

    public String getNamePrefix() {
        return name == null ? null : name.getNamePrefix();
    }

    public void setNamePrefix(String name) {
        if (this.name == null) {
            this.name = new THYName();
        }
        this.name.setNamePrefix(name);
    }

    public PassengerTypeCode getPassengerTypeCode() {
        return passengerTypeCode;
    }

    public void setPassengerTypeCode(PassengerTypeCode passengerTypeCode) {
        this.passengerTypeCode = passengerTypeCode;
    }

    public GenderType getSex() {
        return GenderType.parse(gender);
    }

    public void setSex(GenderType sex) {
        // Stores the enum ordinal, so reordering the GenderType constants changes what gets stored
        // and what getSex returns; sex must not be null.
        this.gender = sex.ordinal();
    }

    public String getSurname() {
        return this.name == null ? "null" : this.name.getLastName();
    }

    public void setSurname(String surname) {
        if (this.name == null) {
            this.name = new THYName();
        }
        this.name.setLastName(surname);
    }

    public String getTCKN() {
        return tckn;
    }

    public void setTCKN(String TCKN) {
        this.tckn = TCKN;
    }

    public void setNameObject(THYName name) {
        // Replaces the whole name object, so any given name, surname or prefix set earlier is
        // lost; passing null makes the name getters return their fallbacks again.
        this.name = name;
    }


}
