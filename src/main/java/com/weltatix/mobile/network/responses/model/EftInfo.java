/*
 * Mutable bank-transfer details for EFT payment: a reference number, the receiver and its
 * description, the bank name, the IBAN and a ticket time limit, all kept as strings.
 */
package com.weltatix.mobile.network.responses.model;

public class EftInfo {

    private String eftReferenceNumber;
    private String receiver;
    private String receiverDesc;
    private String bankName;
    /**
     * The IBAN is stored exactly as given, with no format check in this class.
     */
    private String iban;
    /**
     * Kept as a raw string; parsing it into a date or time is up to callers, and its format
     * depends on the data received.
     */
    private String ticketTimeLimit;

    public String getEftReferenceNumber() {
        return eftReferenceNumber;
    }

    public void setEftReferenceNumber(String eftReferenceNumber) {
        this.eftReferenceNumber = eftReferenceNumber;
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

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getIban() {
        return iban;
    }

    public void setIban(String iban) {
        this.iban = iban;
    }

    public String getTicketTimeLimit() {
        return ticketTimeLimit;
    }

    public void setTicketTimeLimit(String ticketTimeLimit) {
        this.ticketTimeLimit = ticketTimeLimit;
    }

}
