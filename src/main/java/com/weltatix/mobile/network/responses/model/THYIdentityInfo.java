package com.weltatix.mobile.network.responses.model;

import com.weltatix.mobile.util.enums.GenderType;
import com.weltatix.mobile.util.enums.IDPassGenderType;

import java.io.Serializable;
import java.util.Date;

/**
 * Identity part of a member profile: name, surname, date of birth, gender and titles. modified
 * marks the part as changed in an update request.
 */
public class THYIdentityInfo implements Serializable {
    private String name;
    private String surname;
    private Date birthDate;
    private GenderType gender;
    /**
     * Public so that it reads as iDPassGender from Kotlin, the name the profile form uses.
     */
    public IDPassGenderType iDPassGender;
    private THYKeyValue title;
    private THYKeyValue academicTitle;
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

    public THYKeyValue getTitle() {
        return title;
    }

    public THYKeyValue getAcademicTitle() {
        return academicTitle;
    }

    public void setAcademicTitle(THYKeyValue academicTitle) {
        this.academicTitle = academicTitle;
    }

    public boolean isModified() {
        return modified;
    }

    public void setModified(boolean modified) {
        this.modified = modified;
    }

    /**
     * The name, surname and date of birth as a THYName; null when there is no name.
     */
    public THYName getNameObject() {
        if (name == null) {
            return null;
        }
        return new THYName(name, surname, birthDate);
    }
}
