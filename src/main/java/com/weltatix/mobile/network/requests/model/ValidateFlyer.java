/*
 * Gathers a passenger's name, birth date and frequent-flyer card data into one serializable value,
 * filled only through setters.
 */
package com.weltatix.mobile.network.requests.model;

import com.weltatix.mobile.network.responses.model.THYName;

import java.io.Serializable;
import java.util.Date;

public class ValidateFlyer implements Serializable
{
    private THYName name;
    private Date birthDate;
    private String ffpProgramCardType;
    private String ffpProgramsNumber;

    public void setBirthDate(Date birthDate)
    {
        this.birthDate = birthDate;
    }

    /**
     * The airline code argument is stored in ffpProgramCardType; the setter name does not match
     * the field.
     */
    public void setFfpAirlineCode(String ffpAirlineCode)
    {
        this.ffpProgramCardType = ffpAirlineCode;
    }

    /**
     * The number argument lands in ffpProgramsNumber.
     */
    public void setFfpNumber(String ffpNumber)
    {
        this.ffpProgramsNumber = ffpNumber;
    }

    public void setName(THYName name)
    {
        this.name = name;
    }
}
