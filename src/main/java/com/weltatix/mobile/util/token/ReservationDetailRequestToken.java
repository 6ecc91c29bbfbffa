/*
 * Request token for a reservation detail lookup, adding a pnr string to the base token fields; the
 * setter returns this so calls chain.
 */
package com.weltatix.mobile.util.token;

public class ReservationDetailRequestToken extends BaseRequestToken
{
	private String pnr;

	public ReservationDetailRequestToken(String token, String auth, String version, String language)
	{
		super(token, auth, version, language);
	}

	public String getPnr()
	{
		return pnr;
	}

	public ReservationDetailRequestToken setPnr(String pnr)
	{
		this.pnr = pnr;
		return this;
	}
}
