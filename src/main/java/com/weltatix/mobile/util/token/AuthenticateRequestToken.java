/*
 * Request token carrying the base token fields plus an optional username; the setter returns this
 * so calls can be chained.
 */
package com.weltatix.mobile.util.token;

public class AuthenticateRequestToken extends BaseRequestToken
{
	private String username;

	public AuthenticateRequestToken(String token, String auth, String version, String language)
	{
		super(token, auth, version, language);
	}

	public String getUsername()
	{
		return username;
	}

	public AuthenticateRequestToken setUsername(String username)
	{
		this.username = username;
		return this;
	}
}
