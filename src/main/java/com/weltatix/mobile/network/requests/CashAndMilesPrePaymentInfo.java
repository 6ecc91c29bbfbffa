/*
 * Serializable holder for cash-and-miles data sent before payment: booking price info, a master
 * offer id and a list of offers, read and written through plain getters and setters.
 * BaseNewPaymentRequest keeps one in its cashAndMilesInfo field.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.responses.model.THYBookingPriceInfo;
import com.weltatix.mobile.network.responses.model.THYCMOffer;

import java.io.Serializable;
import java.util.List;

public class CashAndMilesPrePaymentInfo implements Serializable
{
	public THYBookingPriceInfo getPriceInfo()
	{
		return priceInfo;
	}

	public void setPriceInfo(THYBookingPriceInfo priceinfo)
	{
		this.priceInfo = priceinfo;
	}

	public String getMasterOfferID()
	{
		return masterOfferID;
	}

	public void setMasterOfferID(String masterofferid)
	{
		this.masterOfferID = masterofferid;
	}

	public List<THYCMOffer> getCmOfferList()
	{
		return cmOfferList;
	}

	/**
	 * Stores the caller's list, and getCmOfferList returns that same instance, not a copy.
	 */
	public void setCmOfferList(List<THYCMOffer> cmofferlist)
	{
		this.cmOfferList = cmofferlist;
	}

	/**
	 * For Java serialization of this object to succeed, the price info and every offer in the list
	 * must themselves be serializable whenever they are set.
	 */
	private THYBookingPriceInfo priceInfo;

	private String masterOfferID;

	private List<THYCMOffer> cmOfferList;

}
