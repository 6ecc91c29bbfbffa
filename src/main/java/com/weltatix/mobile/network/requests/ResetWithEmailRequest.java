/*
 * Holds an email and an ffid for the reset-with-email service call. getCall passes the whole
 * instance to the shared ServiceProvider's getResetWithEmail, and getServiceMethod tags the call
 * as RESET_WITH_EMAIL.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

public class ResetWithEmailRequest extends BaseRequest
{
	private String email;
	private String ffid;

	@Override
	public Call getCall()
	{
		// The instance itself is the payload, so both setters must run before this is called.
		return ServiceProvider.getProvider().getResetWithEmail(this);
	}

	@Override
	public ServiceMethod getServiceMethod()
	{
		return ServiceMethod.RESET_WITH_EMAIL;
	}

	public void setEmail(String email)
	{
		this.email = email;
	}

	public void setFfid(String ffid)
	{
		this.ffid = ffid;
	}

	public String getFfid()
	{
		return ffid;
	}

	public String getEmail()
	{
		return this.email;
	}
}
