/*
 * Request object for the award ticket prepayment step, adding a country code, mile payment
 * details, a mile operation flag and a card save status to the shared award payment fields.
 * getCall sends it through awardTicketPrePayment under the AWARD_TICKET_PREPAYMENT method.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.network.requests.model.payment.AwardTicketMilePaymentInfo;

import retrofit2.Call;

public class AwardTicketPrePaymentRequest extends BaseAwardTicketPaymentRequest      {
    private String countryCode;
    private AwardTicketMilePaymentInfo milePaymentInfo;
    /**
     * Reads back as false, and cardSaveStatus as 0, until their setters are called.
     */
    private boolean isMileOperation;
    private int cardSaveStatus;

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public AwardTicketMilePaymentInfo getMilePaymentInfo() {
        return milePaymentInfo;
    }

    public void setMilePaymentInfo(AwardTicketMilePaymentInfo milePaymentInfo) {
        this.milePaymentInfo = milePaymentInfo;
    }

    public boolean isMileOperation() {
        return isMileOperation;
    }

    /**
     * Writes the isMileOperation field; the setter name drops the is prefix.
     */
    public void setMileOperation(boolean mileOperation) {
        isMileOperation = mileOperation;
    }

    public int getCardSaveStatus() {
        return cardSaveStatus;
    }

    public void setCardSaveStatus(int cardSaveStatus) {
        this.cardSaveStatus = cardSaveStatus;
    }

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().awardTicketPrePayment(this);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.AWARD_TICKET_PREPAYMENT;
    }
}
