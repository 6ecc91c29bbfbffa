package com.weltatix.mobile.application.page;

import android.text.TextUtils;
import com.weltatix.mobile.network.requests.model.THYPassengerTypeReq;
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;
import com.weltatix.mobile.network.responses.model.CipLoungeCatalogFare;
import com.weltatix.mobile.network.responses.model.CipLoungeMerchPackagesOffer;
import com.weltatix.mobile.network.responses.model.THYBookingPriceInfo;
import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.network.responses.model.THYInstallmentOption;
import com.weltatix.mobile.network.responses.model.THYItinTotalFare;
import com.weltatix.mobile.network.responses.model.THYOffer;
import com.weltatix.mobile.network.responses.model.THYOffersInfo;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationAssistance;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationInformation;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationMeal;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.network.responses.model.THYPassengerBupInfo;
import com.weltatix.mobile.network.responses.model.THYPassengerExtraBaggageInfo;
import com.weltatix.mobile.network.responses.model.THYPassengerFare;
import com.weltatix.mobile.network.responses.model.THYPassengerPaidMealCatalog;
import com.weltatix.mobile.network.responses.model.THYPassengerPaidMealInfo;
import com.weltatix.mobile.network.responses.model.THYPaymentItem;
import com.weltatix.mobile.network.responses.model.THYPnrActions;
import com.weltatix.mobile.network.responses.model.THYPreferencesPaymentInfoItem;
import com.weltatix.mobile.network.responses.model.THYPspInfo;
import com.weltatix.mobile.network.responses.model.THYThreeDParam;
import com.weltatix.mobile.network.responses.model.TotalFare;
import com.weltatix.mobile.ui.booking.PageDataBooking;
import com.weltatix.mobile.ui.booking.util.model.FlightItem;
import com.weltatix.mobile.ui.checkin.PageDataCheckIn;
import com.weltatix.mobile.ui.common.util.PickPassengerController;
import com.weltatix.mobile.ui.common.util.enums.PaymentType;
import com.weltatix.mobile.ui.miles.model.enums.MileOperationType;
import com.weltatix.mobile.ui.miles.model.enums.PurchasingRoute;
import com.weltatix.mobile.ui.reissue.PageDataReissue;
import com.weltatix.mobile.ui.reissue.util.enums.FlowType;
import com.weltatix.mobile.ui.reissue.util.enums.ReissueActionType;
import com.weltatix.mobile.ui.reissue.util.enums.ReissueType;
import com.weltatix.mobile.ui.reissue.util.model.PriceModel;
import com.weltatix.mobile.ui.seat.PageDataSeat;
import com.weltatix.mobile.util.CollectionUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Page state shared by the booking, check-in, seat and reissue flows. Several getters check the
 * runtime subclass. Because the class is Serializable, every non-transient field added here must
 * hold Serializable values, element types of the lists and maps included, or serializing the page
 * fails.
 */
public class BasePage implements Serializable
{
    /**
     * setPnr ignores null and empty values for pnr; the other ids here are stored as given.
     */
    private String pnr, offerId, jsessionId, orderId;

    private ReissueType reissueType;
    /**
     * Starts as NONE rather than null, so getPaymentType() returns non-null until null is set
     * explicitly.
     */
    private PaymentType paymentType = PaymentType.NONE;
    private boolean currencyCodeChanged = false;

    private THYPnrActions pnrActions;

    private String pageTicket;
    private String offerFlow, offerOwner, offerTicketingCurrency;
    private THYOffer allOffer;
    private List<THYOriginDestinationMeal> passengerMeals;
    private ArrayList<THYPassengerTypeReq> passengerTypes;
    private ArrayList<THYItinTotalFare> itinTotalFareList;
    private HashMap<String, THYOffer> selectedOffer;
    private THYBookingPriceInfo priceInfo;
    private THYOffersInfo offersInfo;
    private THYFare offerPriceFare, offerMileFare, grandTotal;
    private List<THYOriginDestinationAssistance> passengerAssistances;
    private String lastDateReservation, lastName;
    private PickPassengerController pickPassengerController;
    private ArrayList<PriceModel> priceModels;
    private ArrayList<THYPassengerFare> passengerFares;
    private ArrayList<FlightItem> flightItems;
    private ArrayList<THYOriginDestinationOption> currentFlights;
    private List<THYThreeDParam> payParamList;
    private THYPspInfo pspTypeInfo;
    private ArrayList<THYPassengerExtraBaggageInfo> passengerBaggageList;
    private ArrayList<THYPreferencesPaymentInfoItem> paymentInfoList;
    private ArrayList<THYPaymentItem> paymentItems;
    private ArrayList<THYPassengerPaidMealInfo> passengerPaidMealList;
    private ArrayList<THYPassengerPaidMealCatalog> passengerPaidMealCatalogList;
    private ArrayList<CipLoungeCatalogFare> cipLoungeCatalogFareList;
    private CipLoungeMerchPackagesOffer cipLoungeMerchPackagesOffer;
    private THYPassengerBupInfo passengerBupInfo;
    private HashMap<String, TotalFare> ancillaryOfferFare;
    private THYInstallmentOption installmentOption;
    /**
     * Both counts default to 0 until set.
     */
    private int installmentCount,maxCompanionCount;
    private boolean hasPspTypeAsseco;
    private String invoiceLink;
    private HashMap<Integer,String> optionsFlightFamilyMap;
    /**
     * A boxed Boolean left null until set, so callers of getMultiCurrency() must handle null
     * before unboxing.
     */
    private Boolean multiCurrency = null;
    private MileOperationType mileType;
    /**
     * Defaults to MILE_TRANSACTIONS when no route is set.
     */
    private PurchasingRoute purchasingRoute = PurchasingRoute.MILE_TRANSACTIONS;

    public int getInstallmentCount()
    {
        return installmentCount;
    }

    public void setInstallmentCount(int installmentCount)
    {
        this.installmentCount = installmentCount;
    }

    public THYInstallmentOption getInstallmentOption()
    {
        return installmentOption;
    }

    public void setInstallmentOption(THYInstallmentOption installmentOption)
    {
        this.installmentOption = installmentOption;
    }

    public List<THYThreeDParam> getPayParamList()
    {
        return payParamList;
    }

    public void setPayParamList(List<THYThreeDParam> payParamList)
    {
        this.payParamList = payParamList;
    }

    public boolean isHasPspTypeAsseco()
    {
        return hasPspTypeAsseco;
    }

    public void setHasPspTypeAsseco(boolean hasPspTypeAsseco)
    {
        this.hasPspTypeAsseco = hasPspTypeAsseco;
    }

    public String getInvoiceLink()
    {
        return invoiceLink;
    }

    public void setInvoiceLink(String invoiceLink)
    {
        this.invoiceLink = invoiceLink;
    }

    /**
     * Returns the stored list itself, so changes made by a caller are visible on this page.
     */
    public ArrayList<THYItinTotalFare> getItinTotalFareList() {
        return itinTotalFareList;
    }

    public void setItinTotalFareList(ArrayList<THYItinTotalFare> itinTotalFareList) {
        this.itinTotalFareList = itinTotalFareList;
    }

    public String getJsessionId() {
        return jsessionId;
    }

    public void setJsessionId(String jsessionId) {
        this.jsessionId = jsessionId;
    }

    public String getPageTicket() {
        return pageTicket;
    }

    public void setPageTicket(String pageTicket) {
        this.pageTicket = pageTicket;
    }

    public String getLastDateReservation()
    {
        return lastDateReservation;
    }

    public void setLastDateReservation(String lastDateReservation)
    {
        this.lastDateReservation = lastDateReservation;
    }

    public Date getLastFlightFirstDapartureDate() {
        // Returns a date only when flightItems is null or empty and currentFlights has entries.
        // While flightItems has any element, this returns null.
        return CollectionUtil.isNullOrEmpty(flightItems) && !CollectionUtil.isNullOrEmpty(currentFlights) ?
                currentFlights.get(currentFlights.size() - 1).getFirstDepartureDate() : null;
    }

    /**
     * flightItems wins over currentFlights. Only the last element of either list is read, and null
     * is returned when both are null or empty.
     */
    public Date getLastFlightDate()
    {
        if (flightItems != null && !flightItems.isEmpty())
        {
            // A non-null return date on the last flight item is used; a one-way item falls back to
            // its departure date.
            return (flightItems.get(flightItems.size() - 1).getReturnDate() != null) ? flightItems.get(flightItems.size() - 1).getReturnDate() : flightItems.get(flightItems.size() - 1).getDepartureDate();
        }
        else if(currentFlights != null && currentFlights.size() > 0)
        {
            // A non-empty arrival time on the last current flight selects its last return date;
            // otherwise its first departure date is used.
            return !TextUtils.isEmpty(currentFlights.get(currentFlights.size() - 1).getArrivalTime()) ? currentFlights.get(currentFlights.size() - 1).getLastReturnDate() : currentFlights.get(currentFlights.size() - 1).getFirstDepartureDate();
        }

        return null;
    }

    public String getLastName()
    {
        return lastName;
    }

    public void setLastName(String lastName)
    {
        this.lastName = lastName;
    }

    public int getMaxCompanionCount() {
        return maxCompanionCount;
    }

    public void setMaxCompanionCount(int maxCompanionCount) {
        this.maxCompanionCount = maxCompanionCount;
    }

    public MileOperationType getMileType() {
        return mileType;
    }

    public void setMileType(MileOperationType mileType) {
        this.mileType = mileType;
    }

    public Boolean getMultiCurrency() {
        return multiCurrency;
    }

    public void setMultiCurrency(Boolean multiCurrency) {
        this.multiCurrency = multiCurrency;
    }

    public String getOfferFlow()
    {
        return offerFlow;
    }

    public void setOfferFlow(String offerFlow)
    {
        this.offerFlow = offerFlow;
    }

    public String getOfferId()
    {
        return offerId;
    }

    public void setOfferId(String offerId)
    {
        this.offerId = offerId;
    }

    public THYFare getOfferMileFare() {
        return offerMileFare;
    }

    public void setOfferMileFare(THYFare offerMileFare) {
        this.offerMileFare = offerMileFare;
    }

    public THYOffer getAllOffer() {
        return allOffer;
    }

    public void setAllOffer(THYOffer allOffer) {
        this.allOffer = allOffer;
    }

    /**
     * The map is returned as stored. Callers that modify it change the offer selection held by
     * this page.
     */
    public HashMap<String, THYOffer> getSelectedOffer() {
        return selectedOffer;
    }

    public void setSelectedOffer(HashMap<String, THYOffer> selectedOffer) {
        this.selectedOffer = selectedOffer;
    }

    /**
     * The map is returned as stored, as with getSelectedOffer().
     */
    public HashMap<String, TotalFare> getAncillaryOfferFare()
    {
        return ancillaryOfferFare;
    }

    public void setAncillaryOfferFare(HashMap<String, TotalFare> ancillaryOfferFare)
    {
        this.ancillaryOfferFare = ancillaryOfferFare;
    }

    public String getOfferOwner()
    {
        return offerOwner;
    }

    public void setOfferOwner(String offerOwner)
    {
        this.offerOwner = offerOwner;
    }

    public THYFare getOfferPriceFare() {
        return offerPriceFare;
    }

    public void setOfferPriceFare(THYFare offerPriceFare) {
        this.offerPriceFare = offerPriceFare;
    }

    public String getOfferTicketingCurrency()
    {
        return offerTicketingCurrency;
    }

    public void setOfferTicketingCurrency(String offerTicketingCurrency)
    {
        this.offerTicketingCurrency = offerTicketingCurrency;
    }

    public THYOffersInfo getOffersInfo() {
        return offersInfo;
    }

    public void setOffersInfo(THYOffersInfo offersInfo) {
        this.offersInfo = offersInfo;
    }

    /**
     * Collects the first option of each origin-destination information and skips entries whose
     * option list is null or empty. The result is never null. This is not a pure getter: every
     * collected option has its code-share flag overwritten with isCodeShare().
     */
    public ArrayList<THYOriginDestinationOption> getOptionList()
    {
        ArrayList<THYOriginDestinationOption> oodOptions = new ArrayList<>();

        ArrayList<THYOriginDestinationInformation> oodInfos = getAllInformation();

        if (oodInfos != null && oodInfos.size() > 0)
        {
            for (THYOriginDestinationInformation info : oodInfos)
            {
                if (info.getOriginDestinationOptions() != null && info.getOriginDestinationOptions().size() > 0)
                {
                    info.getOriginDestinationOptions().get(0).setCodeShare(isCodeShare());
                    oodOptions.add(info.getOriginDestinationOptions().get(0));
                }
            }
        }

        return oodOptions;
    }

    /**
     * Same as getOptionList(), except the information list comes from
     * getAllInformationStopOver(withStopOver). The collected options are modified in the same way.
     */
    public ArrayList<THYOriginDestinationOption> getOptionList(boolean withStopOver)
    {
        ArrayList<THYOriginDestinationOption> oodOptions = new ArrayList<>();

        ArrayList<THYOriginDestinationInformation> oodInfos = getAllInformationStopOver(withStopOver);

        if (oodInfos != null && oodInfos.size() > 0)
        {
            for (THYOriginDestinationInformation info : oodInfos)
            {
                if (info.getOriginDestinationOptions() != null && info.getOriginDestinationOptions().size() > 0)
                {
                    info.getOriginDestinationOptions().get(0).setCodeShare(isCodeShare());
                    oodOptions.add(info.getOriginDestinationOptions().get(0));
                }
            }
        }

        return oodOptions;
    }

    public HashMap<Integer, String> getOptionsFlightFamilyMap()
    {
        return optionsFlightFamilyMap;
    }

    public void setOptionsFlightFamilyMap(HashMap<Integer, String> optionsFlightFamilyMap)
    {
        this.optionsFlightFamilyMap = optionsFlightFamilyMap;
    }

    /**
     * Stays false until set; nothing in this class sets it automatically.
     */
    public boolean isCurrencyCodeChanged() {
        return currencyCodeChanged;
    }

    public void setCurrencyCodeChanged(boolean isCurrencyCodeChanged) {
        currencyCodeChanged = isCurrencyCodeChanged;
    }

    public String getOrderId()
    {
        return orderId;
    }

    public void setOrderId(String orderId)
    {
        this.orderId = orderId;
    }

    //returns original grand total value (excludes seat total)
    //To calculate with seat total, use getGrandTotalAmountWithSeatTotal()
    public THYFare getOriginalGrandTotal() {
        return grandTotal;
    }

    /**
     * Returns null when there is no grand total. The seat fare is added only when an exit seat is
     * selected and a seat fare exists. For example, a grand total of 100.0 with an exit-seat fare
     * of 25.0 gives 125.0, and without an exit seat it stays 100.0.
     */
    public Double getGrandTotalAmountWithSeatTotal() {
        if (getGrandTotal() == null) return null;

        double total = getGrandTotal().getAmount();
        if (isExitSeatSelected() && getSeatFare() != null) {
            total += getSeatFare().getAmount();
        }
        return total;
    }

    public List<THYOriginDestinationAssistance> getPassengerAssistances() {
        return passengerAssistances;
    }

    public void setPassengerAssistances(List<THYOriginDestinationAssistance> passengerAssistances) {
        this.passengerAssistances = passengerAssistances;
    }

    public ArrayList<THYPassengerExtraBaggageInfo> getPassengerBaggageList()
    {
        return passengerBaggageList;
    }

    public void setPassengerBaggageList(ArrayList<THYPassengerExtraBaggageInfo> passengerBaggageList)
    {
        this.passengerBaggageList = passengerBaggageList;
    }

    public THYPassengerBupInfo getPassengerBupInfo()
    {
        return passengerBupInfo;
    }

    public void setPassengerBupInfo(THYPassengerBupInfo passengerBupList)
    {
        this.passengerBupInfo = passengerBupList;
    }

    public ArrayList<THYPassengerPaidMealInfo> getPassengerPaidMealList() {
        return passengerPaidMealList;
    }

    public void setPassengerPaidMealList(ArrayList<THYPassengerPaidMealInfo> passengerPaidMealList) {
        this.passengerPaidMealList = passengerPaidMealList;
    }

    public ArrayList<THYPassengerPaidMealCatalog> getPassengerPaidMealCatalogList() {
        return passengerPaidMealCatalogList;
    }

    public void setPassengerPaidMealCatalogList(ArrayList<THYPassengerPaidMealCatalog> passengerPaidMealCatalogList) {
        this.passengerPaidMealCatalogList = passengerPaidMealCatalogList;
    }

    /**
     * The list is stored as passed, without a copy.
     */
    public void setCipLoungeCatalogFareList(ArrayList<CipLoungeCatalogFare> cipLoungeCatalogFareList) {
        this.cipLoungeCatalogFareList = cipLoungeCatalogFareList;
    }

    public ArrayList<CipLoungeCatalogFare> getCipLoungeCatalogFareList() {
        return cipLoungeCatalogFareList;
    }

    public void setCipLoungeMerchPackagesOffer(CipLoungeMerchPackagesOffer cipLoungeMerchPackagesOffer) {
        this.cipLoungeMerchPackagesOffer = cipLoungeMerchPackagesOffer;
    }

    public CipLoungeMerchPackagesOffer getCipLoungeMerchPackagesOffer() {
        return cipLoungeMerchPackagesOffer;
    }

    /**
     * A list set through setPassengerFares takes precedence over the one in priceInfo. The result
     * is null when neither is available.
     */
    public ArrayList<THYPassengerFare> getPassengerFares() {
        if (passengerFares != null) {
            return passengerFares;
        }

        if (priceInfo == null) return null;

        return priceInfo.getPassengerFares();
    }

    public void setPassengerFares(ArrayList<THYPassengerFare> passengerFares) {
        this.passengerFares = passengerFares;
    }

    public List<THYOriginDestinationMeal> getPassengerMeals()
    {
        return passengerMeals;
    }

    public void setPassengerMeals(List<THYOriginDestinationMeal> passengerMeals)
    {
        this.passengerMeals = passengerMeals;
    }

    public ArrayList<THYPassengerTypeReq> getPassengerTypes() {
        return passengerTypes;
    }

    public void setPassengerTypes(ArrayList<THYPassengerTypeReq> passengerTypes)
    {
        this.passengerTypes = passengerTypes;
    }

    /**
     * Only the first non-null assignment sticks. Once passengerTypes is set, later calls are
     * ignored, so use setPassengerTypes to replace it.
     */
    public void setPassengerIfNull(ArrayList<THYPassengerTypeReq> passengerTypes) {
        if (this.passengerTypes == null) {
            this.passengerTypes = passengerTypes;
        }
    }

    /**
     * The order of the checks decides which passenger list a flow sees. Agency reissue is tested
     * first, then check-in, then booking, then the generic fallback. Moving a branch changes the
     * result for subclasses that match more than one test.
     */
    public List<THYTravelerPassenger> getPassengersByPnrType() {
        // Agency reissue: the traveler passengers are used when every passenger is controlled and
        // an irr type is present, or when the flow is OUTBOUND.
        if (this instanceof PageDataReissue && isAgency()) {
            PageDataReissue reissue = (PageDataReissue) this;
            if ((reissue.isAllPassengerControlled() && reissue.getIrrType() != null) ||
                    this.getFlowType() == FlowType.OUTBOUND) {
                return getTravelerPassengers();
            }
            // With no agency passengers, a PageDataSeat that has added passengers gets those.
            // Otherwise the result is an empty list, never null.
            if (reissue.getAgencyPassengers() == null) {
                if (this instanceof PageDataSeat && getAddedPassengers() != null) {
                    return getAddedPassengers();
                }
                return new ArrayList<>();
            }
            return reissue.getAgencyPassengers();
        }

        if (this instanceof PageDataCheckIn) {
            return ((PageDataCheckIn) this).getBookingTravelerPassengers();
        }

        // A booking page returns its traveler passengers as soon as they are non-null, even when
        // the list is empty.
        if (this instanceof PageDataBooking && getTravelerPassengers() != null) {
            return getTravelerPassengers();
        }

        // Fallback: with no traveler passengers, a reissue page without added passengers gets its
        // air traveler list. Any other page gets the added passengers, which may be null.
        if (CollectionUtil.isNullOrEmpty(getTravelerPassengers())) {
            return this instanceof PageDataReissue && getAddedPassengers() == null ? ((PageDataReissue) this).getAirTravelerList() : getAddedPassengers();
        } else {
            return getTravelerPassengers();
        }

    }

    public ArrayList<THYPreferencesPaymentInfoItem> getPaymentInfoList() {
        return paymentInfoList;
    }

    public void setPaymentInfoList(ArrayList<THYPreferencesPaymentInfoItem> paymentInfoList) {
        this.paymentInfoList = paymentInfoList;
    }

    public ArrayList<THYPaymentItem> getPaymentItems() {
        return paymentItems;
    }

    public void setPaymentItems(ArrayList<THYPaymentItem> paymentItems) {
        this.paymentItems = paymentItems;
    }

    public PaymentType getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(PaymentType paymentType) {
        this.paymentType = paymentType;
    }

    public PickPassengerController getPickPassengerController() {
        return pickPassengerController;
    }

    public void setPickPassengerController(PickPassengerController pickPassengerController) {
        this.pickPassengerController = pickPassengerController;
    }

    public String getPnr() {
        return pnr;
    }

    /**
     * Null or empty values are ignored, so a known pnr cannot be blanked through this setter.
     * clearPnr() is the only way to reset it to null.
     */
    public void setPnr(String pnr) {
        if(pnr != null && !pnr.isEmpty()) {
            this.pnr = pnr;
        }
    }

    /**
     * Unlike setPnr, this sets the pnr to null unconditionally.
     */
    public void clearPnr() {
        this.pnr = null;
    }

    public THYPnrActions getPnrActions() {
        return pnrActions;
    }

    public void setPnrActions(THYPnrActions pnrActions) {
        this.pnrActions = pnrActions;
    }

    public ArrayList<PriceModel> getPriceModels() {
        return priceModels;
    }

    /**
     * The list is stored as passed, without a copy, so later changes by the caller show up here.
     */
    public void setPriceModels(ArrayList<PriceModel> priceModels) {
        this.priceModels = priceModels;
    }

    /**
     * Promotion dates are read from the first flight item only. The result is null when there are
     * no flight items.
     */
    public Date getPromotionEndDate()
    {
        return flightItems != null && !flightItems.isEmpty() ? flightItems.get(0).getPromotionEndDate() : null;
    }

    public Date getPromotionStartDate()
    {
        return flightItems != null && !flightItems.isEmpty() ? flightItems.get(0).getPromotionStartDate() : null;
    }

    public THYPspInfo getPspTypeInfo()
    {
        return pspTypeInfo;
    }

    public void setPspTypeInfo(THYPspInfo pspTypeInfo)
    {
        this.pspTypeInfo = pspTypeInfo;
    }

    public PurchasingRoute getPurchasingRoute() {
        return purchasingRoute;
    }

    public void setPurchasingRoute(PurchasingRoute purchasingRoute) {
        this.purchasingRoute = purchasingRoute;
    }

    /**
     * Maps the reissue type to its action type. Any other value, including a null reissueType,
     * yields null, so callers must handle null.
     */
    public ReissueActionType getReissueActionType() {
        if (reissueType == ReissueType.ADD_FLIGHT) {
            return ReissueActionType.ADD;
        } else if (reissueType == ReissueType.CANCEL_FLIGHT) {
            return ReissueActionType.REMOVE;
        } else if (reissueType == ReissueType.CHANGE_FLIGHT) {
            return ReissueActionType.CHANGE;
        } else if (reissueType == ReissueType.BUSSINESS_UPGRADE) {
            return ReissueActionType.BUSINESS_UPGRADE;
        } else if(reissueType == ReissueType.ADD_INFANT) {
            return ReissueActionType.ADD_INFANT;
        }

        return null;
    }

    public ReissueType getReissueType() {
        return reissueType;
    }

    /**
     * The value passed in becomes reissueType, which getReissueActionType() reads.
     */
    public void setReissueType(ReissueType irrType) {
        this.reissueType = irrType;
    }

}
