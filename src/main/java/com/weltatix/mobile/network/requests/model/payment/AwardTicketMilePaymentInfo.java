/*
 * Mutable holder pairing an award ticket's contact details with its price; the constructor sets
 * neither field, so both stay null until their setters run.
 */
package com.weltatix.mobile.network.requests.model.payment;

public class AwardTicketMilePaymentInfo {

    private AwardTicketContactInfo contactInfo;
    private AwardTicketPrice price;

    public AwardTicketMilePaymentInfo() {
    }

    public AwardTicketContactInfo getContactInfo() {
        return contactInfo;
    }

    public void setContactInfo(AwardTicketContactInfo contactInfo) {
        this.contactInfo = contactInfo;
    }

    public AwardTicketPrice getPrice() {
        return price;
    }

    public void setPrice(AwardTicketPrice price) {
        this.price = price;
    }

}
