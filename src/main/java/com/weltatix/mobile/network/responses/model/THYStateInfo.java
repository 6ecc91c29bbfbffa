package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

/**
 * A state reported for a check-in or a boarding pass, e.g. "PRINTED".
 */
public class THYStateInfo implements Serializable
{
	private String status;

	public String getStatus()
	{
		return status;
	}

	public void setStatus(String status)
	{
		this.status = status;
	}
}
