/*
 * Returns what profile creation produced: the travellers, their origin-destination information and
 * a reference number. Only the reference number has a setter, so it can be filled or replaced
 * after loading while the two lists stay as loaded.
 */
package com.weltatix.mobile.network.responses.model;

import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;

import java.io.Serializable;
import java.util.ArrayList;

public class THYCreateProfileResponse implements Serializable
{
	private ArrayList<THYTravelerPassenger> airTraveler;
	private ArrayList<THYOriginDestinationInformation> originDestinationInformationList;
    private String referenceNo;

	public ArrayList<THYTravelerPassenger> getAirTraveler()
	{
		return airTraveler;
	}

	public ArrayList<THYOriginDestinationInformation> getOriginDestinationInformationList()
	{
		return originDestinationInformationList;
	}

    public String getReferenceNo()
    {
        return referenceNo;
    }

    public void setReferenceNo(String referenceNo)
    {
        this.referenceNo = referenceNo;
    }
}
