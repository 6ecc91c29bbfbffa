/*
 * Holds a single ticket number string, exposed read-only through its getter.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

public class THYTicketingInfo implements Serializable {

    private String ticketNumber;

    public String getTicketNumber() {
        return ticketNumber;
    }
}
