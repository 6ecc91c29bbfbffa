/*
 * Carries an answer, a username and a numeric username type. getCall hands the instance to the
 * provider's getResetWithSecurityQuestion and tags it RESET_WITH_SECURITY_QUESTION.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

public class ResetWithSecurityQuestionRequest extends BaseRequest
{
	private String answer;
	private String username;
	/**
	 * A primitive int, so it reads 0 until setUsernameType is called, and no range check is made
	 * here.
	 */
	private int usernameType;

	@Override
	public Call getCall()
	{
		return ServiceProvider.getProvider().getResetWithSecurityQuestion(this);
	}

	@Override
	public ServiceMethod getServiceMethod()
	{
		return ServiceMethod.RESET_WITH_SECURITY_QUESTION;
	}

	public void setAnswer(String answer)
	{
		this.answer = answer;
	}

	public void setUsername(String username)
	{
		this.username = username;
	}

	public void setUsernameType(int usernameType)
	{
		this.usernameType = usernameType;
	}
}
