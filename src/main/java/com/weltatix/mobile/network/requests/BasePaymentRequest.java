/*
 * Holds the fields shared by payment-step requests on top of BaseAncillaryRequest: track id,
 * passengers, payment info, 3-D parameters, billing, browser details, PSP info, contact and order
 * data. Each instance is fixed to one payment step at construction and reports GET_PAYMENT_METHOD
 * as its service method unless a subclass overrides it. Fields are filled through setters, and
 * only setCountryCode returns this for chaining.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.requests.model.THYBillingInfo;
import com.weltatix.mobile.network.requests.model.THYClientBrowserDetail;
import com.weltatix.mobile.network.requests.model.THYPaymentInfo;
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;
import com.weltatix.mobile.network.responses.model.BaseAncillaryRequest;
import com.weltatix.mobile.network.responses.model.THYContactInfo;
import com.weltatix.mobile.network.responses.model.THYPspInfo;
import com.weltatix.mobile.network.responses.model.THYThreeDParam;

import java.util.List;

public abstract class BasePaymentRequest extends BaseAncillaryRequest
{
	private String paymentTrackId;

	/**
	 * Transient, so the step is left out of Java serialization; only the constructor sets it and
	 * getPaymentStep reads it.
	 */
	private transient int paymentStep;

	private List<THYTravelerPassenger> airTravelerList;

	private THYPaymentInfo paymentInfo;

	/**
	 * This field and paymentCase are boxed, so null can mean "not set", distinct from false or 0.
	 */
	private Boolean cardSubmissionNeeded;

	private Integer paymentCase;

	private String surname;

	private String pnr;

	private List<THYThreeDParam> payParamList;

	private THYBillingInfo billingInfo;

	private THYClientBrowserDetail clientBrowserDetail;

	private THYPspInfo pspTypeInfo;

	private String orderId;
	private String countryCode;

	private boolean isMultiplePayment;

	private THYContactInfo contactInfo;

	private boolean baeVisaSelected;

	public boolean isBaeVisaSelected() {
		return baeVisaSelected;
	}

	public void setBaeVisaSelected(boolean baeVisaSelected) {
		this.baeVisaSelected = baeVisaSelected;
	}

	/**
	 * There is no no-argument constructor, so every subclass must pass a payment step to super.
	 */
	public BasePaymentRequest(int paymentStep)
	{
		this.paymentStep = paymentStep;
	}

	/**
	 * Every subclass that does not override this method reports the same service method.
	 */
	@Override
	public ServiceMethod getServiceMethod()
	{
		return ServiceMethod.GET_PAYMENT_METHOD;
	}

	public int getPaymentStep()
	{
		return paymentStep;
	}

	public void setPaymentTrackId(String paymentTrackId)
	{
		this.paymentTrackId = paymentTrackId;
	}

	public void setAirTravelerList(List<THYTravelerPassenger> airTravelerList)
	{
		this.airTravelerList = airTravelerList;
	}

	public void setPaymentInfo(THYPaymentInfo paymentInfo)
	{
		this.paymentInfo = paymentInfo;
	}

	public void setCardSubmissionNeeded(Boolean cardSubmissionNeeded)
	{
		this.cardSubmissionNeeded = cardSubmissionNeeded;
	}

	public void setPaymentCase(Integer paymentCase)
	{
		this.paymentCase = paymentCase;
	}

	public void setSurname(String surname)
	{
		this.surname = surname;
	}

	public void setPnr(String pnr)
	{
		this.pnr = pnr;
	}

	/**
	 * The 3-D parameter list is stored by reference in payParamList, without a copy.
	 */
	public void setPayParamList(List<THYThreeDParam> threeDParamList)
	{
		this.payParamList = threeDParamList;
	}

	public void setBillingInfo(THYBillingInfo billingInfo)
	{
		this.billingInfo = billingInfo;
	}

	public void setPspTypeInfo(THYPspInfo pspTypeInfo)
	{
		this.pspTypeInfo = pspTypeInfo;
	}

	public void setClientBrowserDetail(THYClientBrowserDetail clientBrowserDetail)
	{
		this.clientBrowserDetail = clientBrowserDetail;
	}

	public THYClientBrowserDetail getClientBrowserDetail()
	{
		return clientBrowserDetail;
	}

	public void setOrderId(String orderId)
	{
		this.orderId = orderId;
	}

	/**
	 * Returns this so the call can be chained, e.g. new SomeRequest(step).setCountryCode(code);
	 * the result is typed BasePaymentRequest, so subclass methods are not reachable later in that
	 * chain.
	 */
	public BasePaymentRequest setCountryCode(String countryCode)
	{
		this.countryCode = countryCode;
		return this;

	}

	public void setContactInfo(THYContactInfo contactInfo)
	{
		this.contactInfo = contactInfo;

	}
}
