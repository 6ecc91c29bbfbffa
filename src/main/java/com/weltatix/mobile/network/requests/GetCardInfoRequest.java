/*
 * Requests installment options for a card payment: getCall passes the object, with card number,
 * amount, currency, transaction type, PNR, surname and flags, to the provider's
 * getInstallmentOptions tagged GET_INSTALLMENT_OPTIONS. transactionType is a string that either of
 * two enum-typed setters fills, and successFulRequestDuration is overridden to return 5.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.ui.miles.model.enums.MileOperationType;
import com.weltatix.mobile.ui.miles.model.enums.TransactionType;

import retrofit2.Call;

public class GetCardInfoRequest extends BaseRequest {

    private String cardNo;
    /**
     * Boxed Double, so it is null until setAmount runs and a caller can set it back to null.
     */
    private Double amount;
    private String currency;
    private String transactionType;
    private boolean validation = false;
    /**
     * Field carries the is prefix itself; setMultiplePayment writes it and isMultiplePayment reads
     * it.
     */
    private boolean isMultiplePayment;
    private boolean domestic;

    private String pnr;
    private String surname;
    private int paymentType;

    /**
     * Returns the fixed value 5 in place of the inherited implementation.
     */
    @Override
    public float successFulRequestDuration() {
        return 5;
    }

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().getInstallmentOptions(this);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.GET_INSTALLMENT_OPTIONS;
    }


    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * Stores MileOperationType.getType(), and a null argument leaves the previous value. A bare
     * setTransactionType(null) does not compile, because both overloads take a reference type.
     */
    public void setTransactionType(MileOperationType mileOperationType) {
        if (mileOperationType != null) {
            this.transactionType = mileOperationType.getType();
        }
    }

    /**
     * Stores the constant's name(); unlike the other overload, a null argument throws
     * NullPointerException.
     */
    public void setTransactionType(TransactionType transactionType) {
        this.transactionType = transactionType.name();
    }

    public boolean isValidation() {
        return validation;
    }

    public void setValidation(boolean validation) {
        this.validation = validation;
    }

    public boolean isMultiplePayment() {
        return isMultiplePayment;
    }

    public void setMultiplePayment(boolean multiplePayment) {
        isMultiplePayment = multiplePayment;
    }

    public boolean isDomestic() {
        return domestic;
    }

    public void setDomestic(boolean domestic) {
        this.domestic = domestic;
    }

    public void setPnr(String pnr) {
        this.pnr = pnr;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

}
