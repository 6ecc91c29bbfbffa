/*
 * Gathers contact and route details with two subscription flags for one promotion sign-up. getCall
 * passes the instance to the provider's savePromotion, tagged SAVE_PROMOTION. Only phone, tckn,
 * passport and the two flags have getters, so the other fields can be set but not read back
 * through this class.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

public class SavePromotionRequest extends BaseRequest
{
	private String destinationLocation;
	private String email;
	private String name;
	private String originLocation;
	private String passport;
	private String phone;
	private String surname;
	private String tckn;
	/**
	 * Both subscription flags are primitive booleans and start false, so a request built without
	 * calling their setters subscribes through neither channel.
	 */
	private boolean subscribeWithPhone;
	private boolean subscribeWithEmail;

	public String getPhone()
	{
		return phone;
	}

	public void setPhone(String phone)
	{
		this.phone = phone;
	}

	public String getTckn()
	{
		return tckn;
	}

	public void setTckn(String tckn)
	{
		this.tckn = tckn;
	}

	public String getPassport()
	{
		return passport;
	}

	public void setPassport(String passport)
	{
		this.passport = passport;
	}

	/**
	 * Reads the email flag only; it does not check whether an email address was set.
	 */
	public boolean isSubscribeWithEmail()
	{
		return subscribeWithEmail;
	}

	public void setSubscribeWithEmail(boolean subscribeWithEmail)
	{
		this.subscribeWithEmail = subscribeWithEmail;
	}

	@Override
	public Call getCall()
	{
		return ServiceProvider.getProvider().savePromotion(this);
	}

	@Override
	public ServiceMethod getServiceMethod()
	{
		return ServiceMethod.SAVE_PROMOTION;
	}

	public void setDestinationLocation(String destinationLocation)
	{
		this.destinationLocation = destinationLocation;
	}

	/**
	 * Independent of isSubscribeWithEmail: both, one or neither flag may be true.
	 */
	public boolean isSubscribeWithPhone()
	{
		return subscribeWithPhone;
	}

	public void setSubscribeWithPhone(boolean subscribeWithPhone)
	{
		this.subscribeWithPhone = subscribeWithPhone;
	}

	public void setEmail(String email)
	{
		this.email = email;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setOriginLocation(String originLocation)
	{
		this.originLocation = originLocation;
	}

	public void setSurname(String surname)
	{
		this.surname = surname;
	}
}
