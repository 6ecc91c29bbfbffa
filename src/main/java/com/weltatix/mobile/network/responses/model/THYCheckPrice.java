/*
 * Wraps a single base fare for a price check, exposed read-only.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

public class THYCheckPrice implements Serializable
{
	private THYFare baseFare;
	
	public THYFare getBaseFare()
	{
		return baseFare;
	}
}
