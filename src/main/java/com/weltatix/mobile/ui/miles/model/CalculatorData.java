/*
 * Serializable holder for a route query: outbound and return dates plus an origin and a
 * destination, each kept both as a display value and as a code. Every field is a plain property
 * with no defaults or checks, so any of them may be null until it is set.
 */
package com.weltatix.mobile.ui.miles.model;

import java.io.Serializable;
import java.util.Date;

public class CalculatorData implements Serializable {

    /**
     * The setters store the given Date reference, so changing that Date afterwards also changes
     * what this object returns.
     */
    private Date departureDate;
    private Date returnDate;

    private String selectedFrom;
    private String selectedFromCode;
    private String selectedTo;
    private String selectedToCode;

    public Date getDepartureDate() {
        return departureDate;
    }

    public void setDepartureDate(Date departureDate) {
        this.departureDate = departureDate;
    }

    public Date getReturnDate() {
        return returnDate;
    }

    public void setReturnDate(Date returnDate) {
        this.returnDate = returnDate;
    }

    public String getSelectedFrom() {
        return selectedFrom;
    }

    public void setSelectedFrom(String selectedFrom) {
        this.selectedFrom = selectedFrom;
    }

    public String getSelectedFromCode() {
        return selectedFromCode;
    }

    public void setSelectedFromCode(String selectedFromCode) {
        this.selectedFromCode = selectedFromCode;
    }

    public String getSelectedTo() {
        return selectedTo;
    }

    public void setSelectedTo(String selectedTo) {
        this.selectedTo = selectedTo;
    }

    public String getSelectedToCode() {
        return selectedToCode;
    }

    public void setSelectedToCode(String selectedToCode) {
        this.selectedToCode = selectedToCode;
    }
}
