/*
 * Asks checkCanPurchase whether an amount can be bought, passing this object with the amount and
 * the purchaseEmd flag.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

public class CheckCanPurchaseRequest extends BaseRequest {
    /**
     * Primitive fields: amount stays 0.0 and purchaseEmd stays false if their setters are never
     * called.
     */
    private double amount;
    private boolean purchaseEmd;

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().checkCanPurchase(this);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.CHECK_CAN_PURCHASE;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setPurchaseEmd(boolean purchaseEmd) {
        this.purchaseEmd = purchaseEmd;
    }
}
