/*
 * Abstract base holding the inputs that updated-availability requests share: session id, page
 * ticket, recommendation id, outbound and inbound flight ids, non-infant passenger count,
 * passenger types, a DuTaxBean, a fare family and an extra-seat flag. It declares no getCall or
 * getServiceMethod of its own. Each field has a plain getter and setter that subclasses and
 * callers use to fill the request.
 */
package com.weltatix.mobile.network.requests;

import com.google.gson.annotations.SerializedName;
import com.weltatix.mobile.network.requests.model.THYPassengerTypeReq;
import com.weltatix.mobile.network.responses.model.DuTaxBean;

import java.util.ArrayList;

public abstract class GetUpdatedAvailabilityBaseRequest extends BaseRequest{
	/**
	 * Gson writes and reads this field under the key jSessionId rather than sessionId.
	 */
	@SerializedName("jSessionId")
	private String sessionId;
	private String pageTicket;
	/**
	 * This and the other int fields default to 0 until they are set, so a value of 0 cannot be
	 * told apart from an unset one.
	 */
	private int recommendationId;

	private int outboundFlightId;
	private int inboundFlightId;
	private int nonInfantPassengerCount;

	private ArrayList<THYPassengerTypeReq> passengerTypeList;

	private DuTaxBean duTaxBean;

	private String fareFamily;

	/**
	 * Primitive, so it is false until setExtraSeatSelected(true) is called.
	 */
	private boolean extraSeatSelected;

	/**
	 * The accessors are named passengerTypes while the field is passengerTypeList, and the list
	 * reference is stored and returned as it is, without a copy.
	 */
	public ArrayList<THYPassengerTypeReq> getPassengerTypes()
	{
		return passengerTypeList;
	}

	public void setPassengerTypes(ArrayList<THYPassengerTypeReq> passengerTypes)
	{
		this.passengerTypeList = passengerTypes;
	}

	public String getSessionId()
	{
		return sessionId;
	}

	public void setSessionId(String sessionId)
	{
		this.sessionId = sessionId;
	}

	public String getPageTicket()
	{
		return pageTicket;
	}

	public void setPageTicket(String pageTicket)
	{
		this.pageTicket = pageTicket;
	}

	public int getRecommendationId()
	{
		return recommendationId;
	}

	public void setRecommendationId(int recommendationId)
	{
		this.recommendationId = recommendationId;
	}

	public int getOutboundFlightId()
	{
		return outboundFlightId;
	}

	public void setOutboundFlightId(int outboundFlightId)
	{
		this.outboundFlightId = outboundFlightId;
	}

	public int getInboundFlightId()
	{
		return inboundFlightId;
	}

	public void setInboundFlightId(int inboundFlightId)
	{
		this.inboundFlightId = inboundFlightId;
	}

	public int getNonInfantPassengerCount()
	{
		return nonInfantPassengerCount;
	}

	public void setNonInfantPassengerCount(int nonInfantPassengerCount)
	{
		this.nonInfantPassengerCount = nonInfantPassengerCount;
	}

	public DuTaxBean getDuTaxBean()
	{
		return duTaxBean;
	}

	public void setDuTaxBean(DuTaxBean duTaxBean)
	{
		this.duTaxBean = duTaxBean;
	}

	public String getFareFamily()
	{
		return fareFamily;
	}

	public void setFareFamily(String fareFamily)
	{
		this.fareFamily = fareFamily;
	}

	public boolean isExtraSeatSelected()
	{
		return extraSeatSelected;
	}

	public void setExtraSeatSelected(boolean extraSeatSelected)
	{
		this.extraSeatSelected = extraSeatSelected;
	}
}
