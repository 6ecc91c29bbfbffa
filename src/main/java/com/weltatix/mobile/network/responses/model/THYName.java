/*
 * Serializable person name with a given name, a last name, an optional prefix and a birth date
 * kept as a string. The constructors differ in how they treat null, and the helper methods join or
 * abbreviate the stored parts without trimming.
 */
package com.weltatix.mobile.network.responses.model;

import com.weltatix.mobile.util.DateUtil;

import java.io.Serializable;
import java.util.Date;

public class THYName implements Serializable
{
    private String givenName;
    private String lastName;
    private String birthDate;
    private String namePrefix;

    public THYName()
    {

    }

    /**
     * Replaces each null argument with an empty string, so names built here never print as "null"
     * in getFullName.
     */
    public THYName(String name, String lastName)
    {
        this.givenName = name;
        this.lastName = lastName;

        if (name == null)
        {
            this.givenName = "";
        }
        if (lastName == null)
        {
            this.lastName = "";
        }

    }


    /**
     * Stores both names as passed, nulls included; a non-null date is turned into text by
     * DateUtil.dateToString, while a null date leaves birthDate null.
     */
    public THYName(String name, String lastName, Date birthDate)
    {
        this.givenName = name;
        this.lastName = lastName;
        if (birthDate != null)
        {
            this.birthDate = DateUtil.dateToString(birthDate);
        }
    }

    /**
     * A null source leaves every field null.
     */
    public THYName(THYName name)
    {
        if (name != null)
        {
            this.lastName = name.getLastName();
            this.givenName = name.getGivenName();
            this.namePrefix = name.getNamePrefix();
        }
    }

    @Override
    public String toString()
    {
        return "THYName{" +
                "givenName='" + givenName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", birthDate='" + birthDate + '\'' +
                ", namePrefix='" + namePrefix + '\'' +
                '}';
    }

    /**
     * Joins the first letter of each name, e.g. "Ann" and "Bell" give "AB". A null or empty part
     * throws inside the try, and the catch then returns "" rather than a single initial.
     */
    public String getFirstChars()
    {
        try
        {
            return givenName.substring(0, 1) + lastName.substring(0, 1);
        } catch (Exception e)
        {
            return "";
        }
    }

    /**
     * Joins with one space; Java string concatenation renders a null part as the text "null".
     */
    public String getFullName()
    {
        return this.givenName + " " + this.lastName;
    }

    public String getFullNameWithPrefix()
    {
        return this.namePrefix + " " + this.givenName + " " + this.lastName;
    }

    public String getGivenName()
    {
        return this.givenName;
    }

    public void setGivenName(String name)
    {
        this.givenName = name;
    }

    public String getLastName()
    {
        return this.lastName;
    }

    public void setLastName(String name)
    {
        this.lastName = name;
    }

    public String getNamePrefix()
    {
        return this.namePrefix;
    }

    public void setNamePrefix(String name)
    {
        this.namePrefix = name;
    }

    public void setBirthDate(String date)
    {
        this.birthDate = date;
    }
}
