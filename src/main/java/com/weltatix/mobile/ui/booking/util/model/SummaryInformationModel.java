/*
 * Serializable set of six strings: bankName, eftReferenceNumber, iban, receiver, receiverDesc and
 * ticketTimeLimit. Each has a getter and a setter, and no value is checked.
 */
package com.weltatix.mobile.ui.booking.util.model;

import java.io.Serializable;

public class SummaryInformationModel implements Serializable {
    private String bankName;
    private String eftReferenceNumber;
    /**
     * No format check is made; any string, including null or empty, is accepted and returned
     * unchanged.
     */
    private String iban;
    private String receiver;
    private String receiverDesc;
    /**
     * Held as text, not as a date, so whatever format the caller sets is returned unchanged, with
     * no parsing or comparison here.
     */
    private String ticketTimeLimit;

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getEftReferenceNumber() {
        return eftReferenceNumber;
    }

    public void setEftReferenceNumber(String eftReferenceNumber) {
        this.eftReferenceNumber = eftReferenceNumber;
    }

    public String getIban() {
        return iban;
    }

    public void setIban(String iban) {
        this.iban = iban;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getReceiverDesc() {
        return receiverDesc;
    }

    public void setReceiverDesc(String receiverDesc) {
        this.receiverDesc = receiverDesc;
    }

    public String getTicketTimeLimit() {
        return ticketTimeLimit;
    }

    public void setTicketTimeLimit(String ticketTimeLimit) {
        this.ticketTimeLimit = ticketTimeLimit;
    }
}
