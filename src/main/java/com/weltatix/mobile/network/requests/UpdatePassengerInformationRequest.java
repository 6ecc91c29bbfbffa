/*
 * Holds a passenger's contact and identity data for one booking, with several boolean switches and
 * a contact phone object. getCall sends it through the provider's updatePassengerInformation,
 * tagged UPDATE_PASSENGER_INFORMATION. Most fields have both a getter and a setter. contactPhone
 * and updateReasonDivide have only setters.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.network.requests.model.THYContactPhonePassenger;

import retrofit2.Call;

public class UpdatePassengerInformationRequest extends BaseRequest
{
	private String approvalCode;
	private String email;
	private String fullPhone;
	/**
	 * lastName and passengerLastName are separate fields, each with its own getter and setter, so
	 * setting one leaves the other unchanged.
	 */
	private String lastName;
	private String name;
	private String passengerIndex;
	private String passengerLastName;
	private String pnr;
	/**
	 * All four flags are primitive booleans that start false and cannot be null.
	 */
	private boolean agency;
	private boolean sendMail;
	private boolean award;
	private boolean tcc;
	private THYContactPhonePassenger contactPhone;
	/**
	 * Settable only, with no getter in this class.
	 */
	private boolean updateReasonDivide;

	@Override
	public Call getCall()
	{
		return ServiceProvider.getProvider().updatePassengerInformation(this);
	}

	@Override
	public ServiceMethod getServiceMethod()
	{
		return ServiceMethod.UPDATE_PASSENGER_INFORMATION;
	}

	/**
	 * Kept alongside the fullPhone string, and each is set on its own.
	 */
	public void setContactPhone(THYContactPhonePassenger contactPhone)
	{
		this.contactPhone = contactPhone;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email)
	{
		this.email = email;
	}

	public String getFullPhone() {
		return fullPhone;
	}

	public void setFullPhone(String fullPhone)
	{
		this.fullPhone = fullPhone;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName)
	{
		this.lastName = lastName;
	}

	public String getName() {
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getPassengerIndex() {
		return passengerIndex;
	}

	public void setPassengerIndex(String passengerIndex)
	{
		this.passengerIndex = passengerIndex;
	}

	public String getPassengerLastName() {
		return passengerLastName;
	}

	public void setPassengerLastName(String passengerLastName)
	{
		this.passengerLastName = passengerLastName;
	}

	public String getPnr() {
		return pnr;
	}

	public void setPnr(String pnr)
	{
		this.pnr = pnr;
	}

	/**
	 * Boolean getters here use the get prefix, and award and tcc also have is-prefixed forms.
	 */
	public boolean getSendMail() {
		return sendMail;
	}

	public void setSendMail(boolean sendMail)
	{
		this.sendMail = sendMail;
	}

	public boolean getAgency() {
		return agency;
	}

	public void setAgency(boolean agency)
	{
		this.agency = agency;
	}

	public String getApprovalCode() {
		return approvalCode;
	}

	public void setApprovalCode(String approvalCode)
	{
		this.approvalCode = approvalCode;
	}

	/**
	 * isAward and getAward return the same field, so either can be used.
	 */
	public boolean isAward()
	{
		return award;
	}

	public boolean getAward() {
		return award;
	}

	public void setAward(boolean award)
	{
		this.award = award;
	}

	/**
	 * isTcc and getTcc both return tcc, so they always agree.
	 */
	public boolean isTcc()
	{
		return tcc;
	}

	public boolean getTcc() {
		return tcc;
	}

	public void setTcc(boolean tcc)
	{
		this.tcc = tcc;
	}

	/**
	 * The only way to set this flag; it starts false.
	 */
	public void setUpdateReasonDivide(boolean updateReasonDivide)
	{
		this.updateReasonDivide = updateReasonDivide;
	}
}
