/*
 * An abstract passenger record that adds a frequent-flyer number, program name and card type to
 * BasePassenger and leaves date of birth and infant status to subclasses.
 */
package com.weltatix.mobile.ui.checkin.util.model;

import com.weltatix.mobile.network.responses.BasePassenger;

import java.util.Date;

public abstract class PassengerDetail extends BasePassenger {

    private String ffpProgramsNumber;
    private String ffpProgramsName;
    private String ffpProgramCardType;

    public PassengerDetail() {
    }

    public String getFFNumber() {
        return ffpProgramsNumber;
    }

    public void setFFNumber(String FFNumber) {
        this.ffpProgramsNumber = FFNumber;
    }

    public String getFFProgramCardType() {
        return ffpProgramCardType;
    }

    public String getFFProgramme() {
        return ffpProgramsName;
    }

    public void setFFProgramme(String FFProgramme) {
        this.ffpProgramsName = FFProgramme;
    }

    /**
     * The setter is named setFFPProgramCardType while its getter is getFFProgramCardType, and
     * neither matches the field names.
     */
    public void setFFPProgramCardType(String ffpProgramCardType) {
        this.ffpProgramCardType = ffpProgramCardType;
    }

    public abstract boolean isTravellingWithInfant();

    public abstract Date getDateOfBirth();

    public abstract void setDateOfBirth(Date birthDate);
}
