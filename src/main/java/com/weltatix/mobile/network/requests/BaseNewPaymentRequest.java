/*
 * Collects everything a newer-style payment submission carries as plain fields filled through
 * setters: passengers, PNR, sale items, EMD fare items, insurance, wallet, gift card,
 * cash-and-miles data and one info model per payment method. It declares no call or service
 * method, so BaseRequest's defaults return null until a concrete subclass overrides them. Callers
 * fill only the fields that fit the chosen payment; the rest stay null, false or zero. Setters
 * store the given references as they are, so a list or map changed after being set is also changed
 * inside the request.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.requests.model.THYTkWalletInfo;
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;
import com.weltatix.mobile.network.requests.model.emd.EmdFareItemInfoInterface;
import com.weltatix.mobile.network.requests.model.payment.AliPayInfo;
import com.weltatix.mobile.network.requests.model.payment.BkmInfo;
import com.weltatix.mobile.network.requests.model.payment.CreditCardPaymentInfo;
import com.weltatix.mobile.network.requests.model.payment.EftPaymentInfo;
import com.weltatix.mobile.network.requests.model.payment.FNPLInfo;
import com.weltatix.mobile.network.requests.model.payment.GooglePayInfo;
import com.weltatix.mobile.network.requests.model.payment.IdealInfo;
import com.weltatix.mobile.network.requests.model.payment.KlarnaInfo;
import com.weltatix.mobile.network.requests.model.payment.KnetInfo;
import com.weltatix.mobile.network.requests.model.payment.MilePaymentInfo;
import com.weltatix.mobile.network.requests.model.payment.PayPalInfo;
import com.weltatix.mobile.network.requests.model.payment.QiwiInfo;
import com.weltatix.mobile.network.requests.model.payment.SadadInfo;
import com.weltatix.mobile.network.requests.model.payment.SamanbankInfo;
import com.weltatix.mobile.network.requests.model.payment.SofortInfo;
import com.weltatix.mobile.network.requests.model.payment.UnionPayInfo;
import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.network.responses.model.THYSeatPurchaseTransaction;
import com.weltatix.mobile.network.responses.model.XCoverInsuranceInfo;
import com.weltatix.mobile.ui.booking.util.model.StopOverInfo;
import com.weltatix.mobile.util.enums.SaleItemType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Abstract, so only subclasses are instantiated; none of its fields are transient, so all of them
 * belong to the Java-serialized form inherited from BaseRequest.
 */
public abstract class BaseNewPaymentRequest extends BaseRequest
{
	private boolean isGCCredidCard;

	private String paymentTrackId;

	private List<String> surnameList;

	/**
	 * Plain int with no range check; it stays 0 when setPaymentType is never called.
	 */
	private int paymentType;

	private List<SaleItemType> saleItemList;

	private ArrayList<THYTravelerPassenger> airTravelerList;

	private String pnr;

	private List<EmdFareItemInfoInterface> emdFareItems;

	/**
	 * Integer keys map to String values; setInfantTcknMap stores the caller's map by reference,
	 * with no copy and no checks.
	 */
	private Map<Integer, String> infantTcknMap;

	private boolean isMileOperation;

	/**
	 * Holds a CashAndMilesPrePaymentInfo, whose price info, master offer id and offer list travel
	 * with the request; that class is Serializable, so it can sit inside this Serializable object.
	 */
	private CashAndMilesPrePaymentInfo cashAndMilesInfo;
	private GiftCardPrePaymentInfo giftCardDetailInfo;

	private THYTkWalletInfo tkWalletInfo;

	/**
	 * Set separately from insurancePrice through its own setter; nothing in this class checks that
	 * the flag and the price agree.
	 */
	private boolean insuranceExist;

	private THYFare insurancePrice;

	private String orderId;

	private String taxId;

	private String transactionType;

	private String sourceType;

	private String moduleType;

	private THYSeatPurchaseTransaction seatPurchaseTransaction;
	private String requestTYSCurrencyForMile;

	private boolean baeVisaSelected;

	public boolean isBaeVisaSelected() {
		return baeVisaSelected;
	}

	public void setBaeVisaSelected(boolean baeVisaSelected) {
		this.baeVisaSelected = baeVisaSelected;
	}

	public void setRequestTYSCurrencyForMile(String requestTYSCurrencyForMile) {
		this.requestTYSCurrencyForMile = requestTYSCurrencyForMile;
	}

	public GiftCardPrePaymentInfo getGiftCardDetailInfo()
	{
		return giftCardDetailInfo;
	}

	private StopOverInfo stopOverInfo;

	private XCoverInsuranceInfo xCoverInsuranceInfo;

	public boolean isGCCredidCard()
	{
		return isGCCredidCard;
	}

	public void setGCCredidCard(boolean GCCredidCard)
	{
		isGCCredidCard = GCCredidCard;
	}

	public void setMileOperation(boolean mileOperation)
	{
		isMileOperation = mileOperation;
	}

	public void setCashAndMilesInfo(CashAndMilesPrePaymentInfo cashAndMilesInfo)
	{
		this.cashAndMilesInfo = cashAndMilesInfo;
	}

	public void setGiftCardDetailInfo(GiftCardPrePaymentInfo giftCardDetailInfo)
	{
		this.giftCardDetailInfo = giftCardDetailInfo;
	}


	/**
	 * Together with payPalInfo, this is the only payment-method model that a getter can read back.
	 * Each payment-method field in the region below has its own setter, and no setter clears
	 * another, so setting two methods leaves both populated in the request.
	 */
	private CreditCardPaymentInfo creditCardInfo;

	//region All Payment Type Information Models
	private EftPaymentInfo eftPaymentInfo;

	private AliPayInfo aliPayInfo;

	private GooglePayInfo googlePayInfo;

	private IdealInfo idealInfo;

	private KlarnaInfo klarnaInfo;

	private PayPalInfo payPalInfo;

	private FNPLInfo fnplInfo;

	private SamanbankInfo samanbankInfo;

	private SofortInfo sofortInfo;

	private QiwiInfo qiwiInfo;

	private MilePaymentInfo milePaymentInfo;

	private SadadInfo sadadInfo;

	private UnionPayInfo unionPayInfo;
	private KnetInfo knetInfo;

	private BkmInfo bkmInfo;
	//endregion

	public void setKnetInfo(KnetInfo knetInfo)
	{
		this.knetInfo = knetInfo;
	}

	public void setAliPayInfo(AliPayInfo aliPayInfo)
	{
		this.aliPayInfo = aliPayInfo;
	}

	public void setGooglePayInfo(GooglePayInfo googlePayInfo)
	{
		this.googlePayInfo = googlePayInfo;
	}

	public void setBkmInfo(BkmInfo bkmInfo)
	{
		this.bkmInfo = bkmInfo;
	}

	public void setCreditCardInfo(CreditCardPaymentInfo creditCardInfo)
	{
		this.creditCardInfo = creditCardInfo;
	}

	public CreditCardPaymentInfo getCreditCardInfo()
	{
		return creditCardInfo;
	}

	public void setEftPaymentInfo(EftPaymentInfo eftPaymentInfo)
	{
		this.eftPaymentInfo = eftPaymentInfo;
	}

	/**
	 * Stores the caller's list as emdFareItems without copying it, so items added to that list
	 * later are also in the request.
	 */
	public void setEmdFareItems(List<EmdFareItemInfoInterface> items)
	{
		this.emdFareItems = items;
	}

	public void setIdealInfo(IdealInfo idealInfo)
	{
		this.idealInfo = idealInfo;
	}

	public void setKlarnaInfo(KlarnaInfo klarnaInfo)
	{
		this.klarnaInfo = klarnaInfo;
	}

	public void setPayPalInfo(PayPalInfo payPalInfo)
	{
		this.payPalInfo = payPalInfo;
	}

	/**
	 * Returns the stored PayPal model, or null if setPayPalInfo was never called.
	 */
	public PayPalInfo getPayPalInfo()
	{
		return payPalInfo;
	}
	public void setFnplInfo(FNPLInfo fnplInfo)
	{
		this.fnplInfo = fnplInfo;
	}

	public void setMilePaymentInfo(MilePaymentInfo milePaymentInfo)
	{
		this.milePaymentInfo = milePaymentInfo;
	}

	public void setModuleType(String moduleType)
	{
		this.moduleType = moduleType;
	}

	public String getSourceType()
	{
		return sourceType;
	}

	public void setOrderId(String oderId)
	{
		this.orderId = oderId;
	}


	public void setPaymentTrackId(String paymentTrackId)
	{
		this.paymentTrackId = paymentTrackId;
	}

	public void setTaxId(String taxId)
	{
		this.taxId = taxId;
	}

	/**
	 * The int is passed straight through without validation; any value, including negative ones,
	 * is accepted.
	 */
	public void setPaymentType(int paymentType)
	{
		this.paymentType = paymentType;
	}

	public void setPnr(String pnr)
	{
		this.pnr = pnr;
	}


	public void setQiwiInfo(QiwiInfo qiwiInfo)
	{
		this.qiwiInfo = qiwiInfo;
	}

	public void setSadadInfo(SadadInfo sadadInfo)
	{
		this.sadadInfo = sadadInfo;
	}

	public void setSamanbankInfo(SamanbankInfo samanbankInfo)
	{
		this.samanbankInfo = samanbankInfo;
	}

	public void setSofortInfo(SofortInfo sofortInfo)
	{
		this.sofortInfo = sofortInfo;
	}

	public void setSourceType(String sourceType)
	{
		this.sourceType = sourceType;
	}

	/**
	 * Keeps the caller's list itself, and getSurnameList returns that same instance, so edits made
	 * through either reference change the request.
	 */
	public void setSurnameList(List<String> surnames)
	{
		this.surnameList = surnames;
	}

	public List<String> getSurnameList()
	{
		return surnameList;
	}

	public void setTransactionType(String transactionType)
	{
		this.transactionType = transactionType;
	}

	public void setUnionPayInfo(UnionPayInfo unionPayInfo)
	{
		this.unionPayInfo = unionPayInfo;
	}

	/**
	 * Stores the list by reference; getSaleItemList hands back this same instance.
	 */
	public void setSaleItemList(List<SaleItemType> saleItemList)
	{
		this.saleItemList = saleItemList;

	}

	public void setInfantTcknMap(Map<Integer, String> infantTcknMap)
	{
		this.infantTcknMap = infantTcknMap;

	}

	public void setSeatPurchaseTransaction(THYSeatPurchaseTransaction seatPurchaseTransaction)
	{
		this.seatPurchaseTransaction = seatPurchaseTransaction;
	}

	public void setInsuranceExist(boolean insuranceExist)
	{
		this.insuranceExist = insuranceExist;
	}

	public void setInsurancePrice(THYFare insurancePrice)
	{
		this.insurancePrice = insurancePrice;
	}

	/**
	 * Returns the stored ArrayList itself, so passengers added or removed through the result
	 * change the request directly.
	 */
	public ArrayList<THYTravelerPassenger> getAirTravelerList()
	{
		return airTravelerList;
	}

	/**
	 * Accepts only an ArrayList, unlike BasePaymentRequest.setAirTravelerList, which takes any
	 * List.
	 */
	public void setAirTravelerList(ArrayList<THYTravelerPassenger> airTravelerList)
	{
		this.airTravelerList = airTravelerList;
	}

	public void setxCoverInsuranceInfo(XCoverInsuranceInfo xCoverInsuranceInfo)
	{
		this.xCoverInsuranceInfo = xCoverInsuranceInfo;
	}

	public void setTkWalletInfo(THYTkWalletInfo tkWalletInfo)
	{
		this.tkWalletInfo = tkWalletInfo;
	}

	public List<SaleItemType> getSaleItemList()
	{
		return saleItemList;
	}

	/**
	 * Returns null until setStopOverInfo has been called.
	 */
	public StopOverInfo getStopOverInfo()
	{
		return stopOverInfo;
	}

	public void setStopOverInfo(StopOverInfo stopOverInfo)
	{
		this.stopOverInfo = stopOverInfo;
	}


}
