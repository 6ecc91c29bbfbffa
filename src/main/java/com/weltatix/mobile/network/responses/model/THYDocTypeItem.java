/*
 * Holds a list of key-value document types and a flight index; the list is the only value the
 * getters expose.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.ArrayList;

public class THYDocTypeItem implements Serializable
{
	private ArrayList<THYKeyValue> docList;
	private int flightIndex;
	
	public ArrayList<THYKeyValue> getApisDocAdditional()
	{
		return docList;
	}
	
	public ArrayList<THYKeyValue> getApisDocPrimary()
	{
		return docList;
	}
}
