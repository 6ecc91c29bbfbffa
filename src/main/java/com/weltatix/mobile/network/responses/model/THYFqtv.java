/*
 * Holds a program membership's name, card number, airline code and membership type as plain
 * strings.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

public class THYFqtv implements Serializable
{
    private String programName;
    private String cardNumber;
    private String airlineCode;
    private String membershipType;

    public String getMembershipType() {
        return membershipType;
    }

    public String getAirlineCode() {
        return airlineCode;
    }

    public void setAirlineCode(String airlineCode) {
        this.airlineCode = airlineCode;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    /**
     * Joins the airline code and card number with no separator, so "TK" and "12345" give
     * "TK12345". A null part appears in the result as the text "null".
     */
    public String getMsNumber() {
        return this.airlineCode + this.cardNumber;
    }

    public String getProgramName()
    {
        return programName;
    }

    public void setProgramName(String programName)
    {
        this.programName = programName;
    }
}
