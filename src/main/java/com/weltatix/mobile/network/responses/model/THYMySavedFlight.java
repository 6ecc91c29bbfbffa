/*
 * Serializable record of one saved flight search: a fare family, trip and transaction type
 * strings, route and passenger lists built from request-model types, a save date, a sequence
 * number and an award-ticket flag. Every field has a plain getter and setter with no checks, so
 * values pass through unchanged.
 */
package com.weltatix.mobile.network.responses.model;

import com.weltatix.mobile.network.requests.model.THYOriginDestinationInformationReq;
import com.weltatix.mobile.network.requests.model.THYPassengerTypeReq;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class THYMySavedFlight implements Serializable
{
    private String fareFamily;
    /**
     * The getter and setter share this list by reference, so edits through either side show up in
     * the other; null is accepted.
     */
    private ArrayList<THYOriginDestinationInformationReq> originDestinationInformationList;
    private ArrayList<THYPassengerTypeReq> passengerTypeList;
    /**
     * Date is mutable and is stored as given, so changing the passed-in Date later also changes
     * this saved date.
     */
    private Date savedDate;
    private int savedSequence;
    private String transactionType;
    private String tripType;
    /**
     * Read by isAwardTicket and written by setAwardTicket; false until set.
     */
    private boolean isAwardTicket ;

    public String getFareFamily()
    {
        return fareFamily;
    }

    public void setFareFamily(String fareFamily)
    {
        this.fareFamily = fareFamily;
    }

    public ArrayList<THYOriginDestinationInformationReq> getOriginDestinationInformationList()
    {
        return originDestinationInformationList;
    }

    public void setOriginDestinationInformationList(ArrayList<THYOriginDestinationInformationReq> originDestinationInformationList)
    {
        this.originDestinationInformationList = originDestinationInformationList;
    }

    public ArrayList<THYPassengerTypeReq> getPassengerTypeList()
    {
        return passengerTypeList;
    }

    public void setPassengerTypeList(ArrayList<THYPassengerTypeReq> passengerTypeList)
    {
        this.passengerTypeList = passengerTypeList;
    }

    public Date getSavedDate() {
		return savedDate;
	}

	public void setSavedDate(Date savedString) {
		this.savedDate = savedString;
	}

	public int getSavedSequence()
    {
        return savedSequence;
    }

    public void setSavedSequence(int savedSequence)
    {
        this.savedSequence = savedSequence;
    }

    public String getTransactionType()
    {
        return transactionType;
    }

    public void setTransactionType(String transactionType)
    {
        this.transactionType = transactionType;
    }

    public String getTripType()
    {
        return tripType;
    }

    public void setTripType(String tripType)
    {
        this.tripType = tripType;
    }

    public boolean isAwardTicket() {
        return isAwardTicket;
    }

    public void setAwardTicket(boolean awardTicket) {
        isAwardTicket = awardTicket;
    }
}
