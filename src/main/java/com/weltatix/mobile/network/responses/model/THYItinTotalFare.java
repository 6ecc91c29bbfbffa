/*
 * Holds two ticket designator strings, each with a getter and a setter.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

public class THYItinTotalFare implements Serializable
{
    private String ticketDesignatorCode;
    /**
     * Stored separately from ticketDesignatorCode; setting one never changes the other.
     */
    private String inputTicketDesigCode;

    public String getInputTicketDesigCode()
    {
        return inputTicketDesigCode;
    }

    public void setInputTicketDesigCode(String inputTicketDesigCode)
    {
        this.inputTicketDesigCode = inputTicketDesigCode;
    }


    public String getTicketDesignatorCode()
    {
        return ticketDesignatorCode;
    }

    public void setTicketDesignatorCode(String ticketDesignatorCode)
    {
        this.ticketDesignatorCode = ticketDesignatorCode;
    }


}
