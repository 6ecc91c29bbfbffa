/*
 * Holds one route query: the chosen origin and destination, each as display text and as a separate
 * code, plus departure and return dates. Text and code are set independently, so nothing keeps a
 * name matched to its code.
 */
package com.weltatix.mobile.ui.miles.util.model;

import java.io.Serializable;
import java.util.Date;

public class CalculatorData implements Serializable {
    public String selectedFrom;
    public String selectedTo;
    public String selectedFromCode;
    public String selectedToCode;
    /**
     * The getters hand back the stored Date object itself, so a caller that changes it also
     * changes this model.
     */
    public Date departureDate;
    /**
     * Stays null until setReturnDate is called.
     */
    public Date returnDate;

    public Date getDepartureDate() {
        return departureDate;
    }

    public Date getReturnDate() {
        return returnDate;
    }

    public String getSelectedFrom() {
        return selectedFrom;
    }

    public String getSelectedFromCode() {
        return selectedFromCode;
    }

    public String getSelectedTo() {
        return selectedTo;
    }

    public String getSelectedToCode() {
        return selectedToCode;
    }

    public void setDepartureDate(Date departureDate) {
        this.departureDate = departureDate;
    }

    public void setReturnDate(Date returnDate) {
        this.returnDate = returnDate;
    }

    public void setSelectedFrom(String selectedFrom) {
        this.selectedFrom = selectedFrom;
    }

    public void setSelectedFromCode(String selectedFromCode) {
        this.selectedFromCode = selectedFromCode;
    }

    public void setSelectedTo(String selectedTo) {
        this.selectedTo = selectedTo;
    }

    public void setSelectedToCode(String selectedToCode) {
        this.selectedToCode = selectedToCode;
    }
}
