/*
 * Carries the details of one 3D payment action as a loggable network request. getServiceMethod
 * tags it with LOG_3D_ACTION, and getCall hands this object itself to the provider's
 * threeDActionLog call. Callers fill the fields through the setters and then ask for the call.
 */
package com.weltatix.mobile.network.requests.model;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.network.requests.BaseRequest;

import retrofit2.Call;

public class ThreeDActionLogRequest extends BaseRequest
{
    private String moduleType;
    private String sourceType;
    private String content;
    private String actionType;
    private String url;
    private String orderId;
    /**
     * Unset primitives keep their Java defaults: paymentType is 0, and externalPayment and
     * customTabs are false.
     */
    private int paymentType;
    private boolean externalPayment;
    private boolean customTabs;

    public String getModuleType() {
        return moduleType;
    }

    public void setModuleType(String moduleType)
    {
        this.moduleType = moduleType;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType)
    {
        this.sourceType = sourceType;
    }

    public boolean isCustomTabs() {
        return customTabs;
    }

    public void setCustomTabs(boolean customTabs)
    {
        this.customTabs = customTabs;
    }

    /**
     * Like setPaymentType and setContent, this has no matching getter in this class.
     */
    public void setExternalPayment(boolean externalPayment)
    {
        this.externalPayment = externalPayment;
    }

    public void setPaymentType(int paymentType)
    {
        this.paymentType = paymentType;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType)
    {
        this.actionType = actionType;
    }

    public void setContent(String content)
    {
        this.content = content;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId)
    {
        this.orderId = orderId;
    }

    public String getUrl()
    {
        return url;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }

    @Override
    public ServiceMethod getServiceMethod()
    {
        return ServiceMethod.LOG_3D_ACTION;
    }

    @Override
    public Call getCall()
    {
        // Looks up the provider through the static accessor on each invocation and passes this
        // request, with its current field values, as the argument.
        return ServiceProvider.getProvider().threeDActionLog(this);
    }
}
