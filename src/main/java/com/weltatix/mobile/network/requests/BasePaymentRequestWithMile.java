/*
 * Carries the fields for paying with miles: surnames, PNR, sale items, EMD fare items, infant map,
 * insurance price, transaction type, an award-ticket mile payment model, stop-over, source and
 * module data. It extends BaseRequest directly, so getCall and getServiceMethod return null until
 * a subclass overrides them. All fields are written through setters, and only stopOverInfo can be
 * read back.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.requests.model.emd.EmdFareItemInfoInterface;
import com.weltatix.mobile.network.requests.model.payment.AwardTicketMilePaymentInfo;
import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.ui.booking.util.model.StopOverInfo;
import com.weltatix.mobile.ui.miles.model.enums.TransactionType;
import com.weltatix.mobile.util.enums.SaleItemType;

import java.util.List;
import java.util.Map;

public abstract class BasePaymentRequestWithMile extends BaseRequest
{
	private List<String> surnameList;

	/**
	 * Stays 0 until setPaymentType is called; no range check is applied.
	 */
	private int paymentType;

	private List<SaleItemType> saleItemList;

	private String pnr;

	private List<EmdFareItemInfoInterface> emdFareItems;

	private Map<Integer, String> infantTcknMap;

	private THYFare insurancePrice;

	/**
	 * Typed as the TransactionType enum, whereas BaseNewPaymentRequest keeps a String under the
	 * same name.
	 */
	private TransactionType transactionType;

	/**
	 * Holds the award-ticket mile model, not the MilePaymentInfo type used by
	 * BaseNewPaymentRequest.
	 */
	private AwardTicketMilePaymentInfo milePaymentInfo;
	private StopOverInfo stopOverInfo;

	private String sourceType;

	private String moduleType;

	public void setSaleItemList(List<SaleItemType> saleItemList)
	{
		this.saleItemList = saleItemList;
	}

	public void setSourceType(String sourceType)
	{
		this.sourceType = sourceType;
	}

	public void setModuleType(String moduleType)
	{
		this.moduleType = moduleType;
	}

	public void setSurnameList(List<String> surnames)
	{
		this.surnameList = surnames;
	}

	public void setPaymentType(int paymentType)
	{
		this.paymentType = paymentType;
	}

	public void setTransactionType(TransactionType transactionType)
	{
		this.transactionType = transactionType;
	}

	public void setPnr(String pnr)
	{
		this.pnr = pnr;
	}

	public void setMilePaymentInfo(AwardTicketMilePaymentInfo milePaymentInfo)
	{
		this.milePaymentInfo = milePaymentInfo;
	}

	public void setEmdFareItems(List<EmdFareItemInfoInterface> items)
	{
		this.emdFareItems = items;
	}


	public void setInsurancePrice(THYFare insurancePrice)
	{
		this.insurancePrice = insurancePrice;
	}

	public void setInfantTcknMap(Map<Integer, String> infantTcknMap)
	{
		this.infantTcknMap = infantTcknMap;
	}

	public StopOverInfo getStopOverInfo()
	{
		return stopOverInfo;
	}

	public void setStopOverInfo(StopOverInfo stopOverInfo)
	{
		this.stopOverInfo = stopOverInfo;
	}
}
