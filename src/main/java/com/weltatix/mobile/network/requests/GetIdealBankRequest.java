/*
 * Takes no input: getCall fetches the bank list from the service provider with no arguments, and
 * getServiceMethod reports GET_IDEAL_BANK.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

public class GetIdealBankRequest extends BaseRequest {

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().getIdealBankList();
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.GET_IDEAL_BANK;
    }
}
