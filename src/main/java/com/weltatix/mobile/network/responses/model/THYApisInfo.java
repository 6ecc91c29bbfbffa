/*
 * Serializable holder for a member's passport fields: name, surname, birth date, gender,
 * nationality, passport country, number and expiry. It has only plain getters and setters, with no
 * validation, formatting or link between fields.
 */
package com.weltatix.mobile.network.responses.model;

import com.weltatix.mobile.util.enums.GenderType;

import java.io.Serializable;
import java.util.Date;

/**
 * APIS (passport) part of a member profile. modified marks the part as changed in an update
 * request.
 */
public class THYApisInfo implements Serializable {
    private String name;
    private String surname;
    /**
     * Both Date fields are mutable, and their getters return the stored instance itself, so
     * changing the returned Date changes this object.
     */
    private Date birthDate;
    private GenderType gender;
    private THYKeyValueCountry nationality;
    /**
     * Typed THYKeyValue, unlike nationality above, which is THYKeyValueCountry; code that copies
     * one into the other must respect that difference.
     */
    private THYKeyValue passportCountry;
    private String passportNumber;
    private Date passportExpireDate;
    /**
     * Primitive, so a newly built instance, or one deserialised without this flag, counts as
     * unchanged until setModified(true) is called.
     */
    private boolean modified;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public Date getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(Date birthDate) {
        this.birthDate = birthDate;
    }

    public GenderType getGender() {
        return gender;
    }

    public void setGender(GenderType gender) {
        this.gender = gender;
    }

    public THYKeyValueCountry getNationality() {
        return nationality;
    }

    public void setNationality(THYKeyValueCountry nationality) {
        this.nationality = nationality;
    }

    public THYKeyValue getPassportCountry() {
        return passportCountry;
    }

    public void setPassportCountry(THYKeyValue passportCountry) {
        this.passportCountry = passportCountry;
    }

    public String getPassportNumber() {
        return passportNumber;
    }

    public void setPassportNumber(String passportNumber) {
        this.passportNumber = passportNumber;
    }

    public Date getPassportExpireDate() {
        return passportExpireDate;
    }

    public void setPassportExpireDate(Date passportExpireDate) {
        this.passportExpireDate = passportExpireDate;
    }

    public boolean isModified() {
        return modified;
    }

    public void setModified(boolean modified) {
        this.modified = modified;
    }
}
