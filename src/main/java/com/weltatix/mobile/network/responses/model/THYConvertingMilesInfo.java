/*
 * Wraps the single integer result of a miles conversion, which is 0 until set.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

public class THYConvertingMilesInfo implements Serializable
{
	private int result;
	
	public int getResult()
	{
		return result;
	}
}
