/*
 * Sends a list of itinerary options, a currency and a transaction type to the provider's
 * getCardLogoOrder under GET_CARD_LOGO_ORDER, passing the whole object; successFulRequestDuration
 * is overridden to return 5.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.ui.miles.model.enums.MileOperationType;
import com.weltatix.mobile.ui.miles.model.enums.TransactionType;

import java.util.ArrayList;

import retrofit2.Call;

public class GetCardLogoOrderRequest extends BaseRequest {

    private ArrayList<THYOriginDestinationOption> optionList;
    private String transactionType;
    private String currency;

    @Override
    public float successFulRequestDuration() {
        return 5;
    }

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().getCardLogoOrder(this);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.GET_CARD_LOGO_ORDER;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setOptionList(ArrayList<THYOriginDestinationOption> optionList) {
        this.optionList = optionList;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(TransactionType transactionType) {
        this.transactionType = transactionType.name();
    }

    /**
     * Unlike the matching overload in GetCardInfoRequest, this one has no null check, so a null
     * MileOperationType throws NullPointerException; both overloads write the same string field.
     */
    public void setTransactionType(MileOperationType transactionType) {
        this.transactionType = transactionType.getType();
    }

}
