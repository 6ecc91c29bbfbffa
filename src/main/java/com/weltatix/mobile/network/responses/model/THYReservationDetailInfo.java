/*
 * Holds the full detail of one reservation as a flat set of fields: fare totals, itinerary lists,
 * lists of purchased extras, display messages and a large group of boolean flags. The fields are
 * filled by mapping response data onto them (the Gson annotations fix a few JSON keys), and
 * callers then read them through getters. A smaller set of setters lets callers overwrite some
 * values afterwards. Getters hand back the stored lists and maps themselves rather than copies, so
 * a change made through one caller is seen by every other reader of the same instance. The only
 * computed value is isLowestBrandsAvailable, which combines five of the stored flags.
 */
package com.weltatix.mobile.network.responses.model;

import com.google.gson.annotations.SerializedName;
import com.weltatix.mobile.network.requests.model.THYPassengerTypeReq;
import com.weltatix.mobile.network.requests.model.THYPhoneNumber;
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;
import com.weltatix.mobile.network.responses.THYWaiverInfo;
import com.weltatix.mobile.util.enums.IRRType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Because this class implements Serializable, every non-null object reachable from its fields must
 * also be Serializable. Otherwise writing an instance with ObjectOutputStream throws
 * NotSerializableException, so any new field of a custom type has to follow the same rule.
 */
public class THYReservationDetailInfo implements Serializable {
    private THYFare grandTotal;
    private boolean hasTCRR;
    private boolean segmentInequality;
    private boolean taxWithMiles;

    private WkScInfo wkScInfo;
    private THYReservationOptionDetail reservationOptionDetail;

    private ArrayList<THYEMDInfo> emdInfos;
    private String pnr;
    private ArrayList<THYEMDInfo> dividedPnrEmdInfoList;
    private ArrayList<THYTravelerPassenger> airTravelerList;

    private THYPnrActions pnrActions;
    private ArrayList<THYOriginDestinationOption> originDestinationOptionList;
    private ArrayList<THYOriginDestinationOption> ticketOptionList;
    private ArrayList<THYOriginDestinationOption> pastFlightList;
    /**
     * This field is public, unlike every other field, so callers can read or replace it directly
     * as well as through getAvailabilityInfoByOndMessageList. Both paths use the same list
     * reference.
     */
    public ArrayList<String> availabilityInfoByOndMessageList;
    private THYFareSummary fareSummary;
    private ArrayList<THYPassengerExtraBaggageInfo> passengerBaggageList;
    private BaggageParameters baggageParameters;

    private ArrayList<SeatRequestObject> seatRequestList;
    /**
     * Typed as the List interface rather than ArrayList, like passengerMealList and
     * passengerAssistanceList, so code that reads it gets only List methods.
     */
    private List<String> divertedRphList;
    private List<THYOriginDestinationMeal> passengerMealList;
    private ArrayList<THYBookingFlightSegment> reaccFlightSegmentList;
    private ArrayList<THYPassengerPetcAvihInfo> passengerPetcAvihList;
    private List<THYOriginDestinationAssistance> passengerAssistanceList;
    /**
     * Typed as the concrete HashMap, so a replacement value must also be a HashMap. Iteration
     * order over its keys is not defined, so nothing should depend on the order in which entries
     * come out.
     */
    private HashMap<String, THYFare> paymentTypePurchasedEmdFareMap;
    private ArrayList<THYPassengerPaidMealInfo> passengerPaidMealList;
    private ArrayList<THYPassengerSpeqInfo> passengerSpeqList;
    private EmdRefundLabelInfo emdRefundLabelInfo;
    private EmdRefundLabelInfo volEmdRelocateLabelInfo;
    private HotelReservationInfo hotelReservationInfo;
    /**
     * The annotation value is the same as the field name, so its only effect is to pin the JSON
     * key. The field can be renamed without breaking the mapping as long as the annotation stays;
     * carbonOffsetUrl below works the same way.
     */
    @SerializedName("refundableSeatList")
    private ArrayList<THYRefundableSeatInfo> refundableSeatList;

    /**
     * From here down to issueDate the dates are kept as raw strings. This class never parses or
     * checks them, so any parsing or format handling is left to the code that reads them.
     */
    private String lastDateReservation;
    private String reservationDate;
    private String statusCode;
    private String surname;
    private String transactionDate;
    private String tripType;
    private String issueDate;
    private String barWarningMessage;
    @SerializedName("carbonOffsetUrl")
    private String carbonOffsetUrl;
    private String invoiceLink;
    private String combinedMessage;
    private String fqtrProgramNumber;
    private THYWaiverInfo waiverInfo;
    private THYPhoneNumber contact;
    private THYOhalInfo ohalInfo;
    private THYFareOther fareOther;
    /**
     * Because it is a primitive long, an absent value reads as 0 and not as null.
     */
    private long minSuggestionTimeDifference;

    private ArrayList<THYPassengerPaidMealCatalog> passengerPaidMealCatalogList;
    private ArrayList<THYPaymentItem> paymentItems;

    private ArrayList<THYItinTotalFare> itinTotalFareList;

    /**
     * This boxed Boolean starts as false when nothing assigns it. However, setOffload accepts
     * null, so a caller that unboxes getOffload into a boolean must handle null or it will get a
     * NullPointerException.
     */
    private Boolean offload = false;
    private ArrayList<THYOriginDestinationOption> checkinOptionList;
    /**
     * Maps the JSON key irrStatus onto a field named irrType, which getIRRType exposes. If the
     * field is renamed, the annotation must be kept or the value will stop being read.
     */
    @SerializedName("irrStatus")
    private IRRType irrType;
    private ArrayList<IrrEmdInfoModel> irrEmdWarningInfoList;
    private String defaultEmdCurrencyCode;
    private String nameChangeInfoMessage;
    /**
     * Together with irrDateRangeUp this is a primitive int, so a range that is not supplied reads
     * as 0, and callers cannot tell that apart from an explicit 0.
     */
    private int irrDateRangeDown;
    private int irrDateRangeUp;
    private int totalEarningMilesFromFlight;
    private String pnrUpdateFailMessage;
    private IRREventLogInfo irrLogInfo;

    private boolean hideConfirmFlightButton = false;

    private String countryBasedAttentionTitle;
    private String countryBasedAttentionMessage;
    private String wkScWithNoIndicatorMessage;
    private ArrayList<AirportMapItem> airportMapList;

    /**
     * Unlike the other flags it starts as true, so when the mapped data leaves it untouched it
     * counts as having a ticket designator code. Only isTicketDesignatorCodeExist reads it, and
     * this class never sets it.
     */
    private boolean ticketDesignatorCodeExist = true;

    /**
     * From here on the flags default to false. Flags that have only a getter are set solely by the
     * mapping that fills the object, never by calls in this class.
     */
    private boolean success;
    private boolean openAddPassenger;
    private boolean noitin;
    private boolean divert;
    private boolean showMsBanner;
    private boolean walletAndOtherPaymentExist;
    private boolean ticketed;
    private boolean dividedPnr;
    private boolean tcc;
    private boolean updateForm;
    private boolean award;
    private boolean lowestBrandsAvailable;
    private boolean hasExtraSeat;
    private boolean callCenterPnr;
    private boolean salesOfficePnr;
    private boolean agency;
    private boolean groupPnr;
    private boolean exchangedFlightStatusExist;
    private boolean checkFlightDifferentActive;
    private boolean canCheckReservationMiniRules;
    private boolean bupRelocateSuccessful;
    private boolean pnrValidForNameChange;
    private boolean pnrUpdateFail;
    private boolean showBaggageTrackingButton;
    private boolean businessCabinFall;
    private boolean purge;
    private boolean asYouWishEligible;
    private boolean cardSubmissionNeeded;
    private boolean domestic;
    private boolean grandTotalPayment;
    private boolean irrChangeEnable;
    private boolean reissued;
  	
  	//holiday pnr
    private boolean holidayPnr;

    // Covid19Insurance
    private boolean covid19InsuranceSellable;

    private boolean wkScWithNoIndicator;

    public boolean isOpenAddPassenger() {
        return openAddPassenger;
    }

    public boolean isTaxWithMiles() {
        return taxWithMiles;
    }

    public void setTaxWithMiles(boolean taxWithMiles) {
        this.taxWithMiles = taxWithMiles;
    }

    /**
     * Returns the stored list, or null when none was supplied. No empty-list fallback is applied
     * here or in the other list getters.
     */
    public ArrayList<IrrEmdInfoModel> getIrrEmdWarningInfoList() {
        return irrEmdWarningInfoList;
    }

    /**
     * Also acts as one of the vetoes in isLowestBrandsAvailable: when divert is true, lowest
     * brands count as unavailable whatever lowestBrandsAvailable holds.
     */
    public boolean isDivert() {
        return divert;
    }

    public List<String> getDivertedRphList() {
        return divertedRphList;
    }

    public ArrayList<THYOriginDestinationOption> getTicketOptionList() {
        return ticketOptionList;
    }


    /**
     * Purge is another veto in isLowestBrandsAvailable, as are noitin and segmentInequality below.
     * Any one of them being true forces that method to return false.
     */
    public boolean isPurge() {
        return purge;
    }

    public boolean isNoitin() {
        return noitin;
    }

    public boolean isSegmentInequality() {
        return segmentInequality;
    }

    public boolean isWalletAndOtherPaymentExist() {
        return walletAndOtherPaymentExist;
    }

    public boolean isHideConfirmFlightButton() {
        return hideConfirmFlightButton;
    }

    public HotelReservationInfo getHotelReservationInfo() {
        return hotelReservationInfo;
    }

    public void setHotelReservationInfo(HotelReservationInfo hotelReservationInfo) {
        this.hotelReservationInfo = hotelReservationInfo;
    }

    public ArrayList<String> getAvailabilityInfoByOndMessageList() {
        return availabilityInfoByOndMessageList;
    }

    public ArrayList<SeatRequestObject> getSeatRequestList() {
        return seatRequestList;
    }

    public void setSeatRequestList(ArrayList<SeatRequestObject> seatRequestList) {
        this.seatRequestList = seatRequestList;
    }

    public WkScInfo getWkScInfo() {
        return wkScInfo;
    }

    public boolean isSalesOfficePnr() {
        return salesOfficePnr;
    }

    public boolean isCallCenterPnr() {
        return callCenterPnr;
    }

    public THYFare getGrandTotal() {
        return grandTotal;
    }

    public ArrayList<THYTravelerPassenger> getAirTravelerList() {
        return airTravelerList;
    }

    public ArrayList<THYOriginDestinationOption> getCheckinOptionList() {
        return checkinOptionList;
    }

    public THYPhoneNumber getContact() {
        return contact;
    }

    public void setContact(THYPhoneNumber contact) {
        this.contact = contact;
    }

    public ArrayList<THYEMDInfo> getEmdInfos() {
        return emdInfos;
    }

    public THYFareSummary getFareSummary() {
        return fareSummary;
    }

    public IRRType getIRRType() {
        return irrType;
    }

    public String getInvoiceLink() {
        return invoiceLink;
    }


    public int getIrrDateRangeDown() {
        return irrDateRangeDown;
    }

    public int getIrrDateRangeUp() {
        return irrDateRangeUp;
    }

    public ArrayList<THYItinTotalFare> getItinTotalFareList() {
        return itinTotalFareList;
    }

    public String getLastDateReservation() {
        return lastDateReservation;
    }

    public String getSurname() {
        return surname;
    }

    public long getMinSuggestionTimeDifference() {
        return minSuggestionTimeDifference;
    }

    public THYOhalInfo getOhalInfo() {
        return ohalInfo;
    }

    public THYWaiverInfo getWaiverInfo() {
        return waiverInfo;
    }

    public ArrayList<THYOriginDestinationOption> getOriginDestinationOptionList() {
        return originDestinationOptionList;
    }

    public String getDefaultEmdCurrencyCode() {
        return defaultEmdCurrencyCode;
    }

    public List<THYOriginDestinationAssistance> getPassengerAssistanceList() {
        return passengerAssistanceList;
    }

    public ArrayList<THYPassengerExtraBaggageInfo> getPassengerBaggageList() {
        return passengerBaggageList;
    }

    public List<THYOriginDestinationMeal> getPassengerMealList() {
        return passengerMealList;
    }

    public ArrayList<THYPassengerPaidMealInfo> getPassengerPaidMealList() {
        return passengerPaidMealList;
    }

    public ArrayList<THYPassengerTypeReq> getPassengerTypeQuantityList() {
        return passengerTypeQuantityList;
    }

    /**
     * This field is declared among the methods rather than with the other fields. Its position has
     * no effect on mapping or serialization, and a getter may refer to it before its declaration.
     */
    private ArrayList<THYPassengerTypeReq> passengerTypeQuantityList;

    public ArrayList<THYPaymentItem> getPaymentItems() {
        return paymentItems;
    }

    /**
     * Returns the live map, so putting or removing entries through the result changes this
     * instance directly.
     */
    public HashMap<String, THYFare> getPaymentTypePurchasedEmdFareMap() {
        return paymentTypePurchasedEmdFareMap;
    }

    public boolean isTicketDesignatorCodeExist() { return ticketDesignatorCodeExist; }

    public String getPnr() {
        return pnr;
    }

    public THYPnrActions getPnrActions() {
        return pnrActions;
    }

    public String getReservationDate() {
        return reservationDate;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public String getTripType() {
        return tripType;
    }

    public void setTripType(String tripType) {
        this.tripType = tripType;
    }

    public boolean isAgency() {
        return agency;
    }

    public boolean isAsYouWishEligible() {
        return asYouWishEligible;
    }

    public boolean isAward() {
        return award;
    }

    public boolean isCardSubmissionNeeded() {
        return cardSubmissionNeeded;
    }

    public boolean isDomestic() {
        return domestic;
    }

    public boolean isGrandTotalPayment() {
        return grandTotalPayment;
    }

    public boolean isIrrChangeEnable() {
        return irrChangeEnable;
    }

    public boolean isReissued() {
        return reissued;
    }

    public boolean isTicketed() {
        return ticketed;
    }

    public boolean isUpdateForm() {
        return updateForm;
    }

    public THYReservationOptionDetail getReservationOptionDetail() {
        return reservationOptionDetail;
    }

    public String getBarWarningMessage() {
        return barWarningMessage;
    }

    public boolean isHasExtraSeat() {
        return hasExtraSeat;
    }

    public void setHasExtraSeat(boolean hasExtraSeat) {
        this.hasExtraSeat = hasExtraSeat;
    }

    public ArrayList<THYPassengerPaidMealCatalog> getPassengerPaidMealCatalogList() {
        return passengerPaidMealCatalogList;
    }

    public boolean isHolidayPnr() {
        return holidayPnr;
    }

    public boolean isCovid19InsuranceSellable() {return covid19InsuranceSellable;}

    public String getCarbonOffsetUrl() {
        return carbonOffsetUrl;
    }

    public void setCarbonOffsetUrl(String carbonOffsetUrl) {
        this.carbonOffsetUrl = carbonOffsetUrl;
    }

    public boolean isTcc() {
        return tcc;
    }

    public void setTcc(boolean tcc) {
        this.tcc = tcc;
    }

    public THYFareOther getFareOther() {
        return fareOther;
    }

    public ArrayList<THYPassengerSpeqInfo> getPassengerSpeqList() {
        return passengerSpeqList;
    }

    public void setPassengerSpeqList(ArrayList<THYPassengerSpeqInfo> passengerSpeqList) {
        this.passengerSpeqList = passengerSpeqList;
    }

    /**
     * May return null if setOffload was given null, even though the field starts as false.
     */
    public Boolean getOffload() {
        return offload;
    }

    public void setOffload(Boolean offload) {
        this.offload = offload;
    }

    public ArrayList<THYBookingFlightSegment> getReaccFlightSegmentList() {
        return reaccFlightSegmentList;
    }

    public ArrayList<THYPassengerPetcAvihInfo> getPassengerPetcAvihList() {
        return passengerPetcAvihList;
    }

    public ArrayList<THYRefundableSeatInfo> getRefundableSeatList() {
        return refundableSeatList;
    }

    public void setRefundableSeatList(ArrayList<THYRefundableSeatInfo> refundableSeatList) {
        this.refundableSeatList = refundableSeatList;
    }

    public IRREventLogInfo getIrrLogInfo() {
        return irrLogInfo;
    }

    public void setIrrLogInfo(IRREventLogInfo irrLogInfo) {
        this.irrLogInfo = irrLogInfo;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public ArrayList<THYOriginDestinationOption> getPastFlightList() {
        return pastFlightList;
    }

    public void setPastFlightList(ArrayList<THYOriginDestinationOption> pastFlightList) {
        this.pastFlightList = pastFlightList;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getCombinedMessage() {
        return combinedMessage;
    }

    public void setCombinedMessage(String combinedMessage) {
        this.combinedMessage = combinedMessage;
    }

    public boolean isBusinessCabinFall() {
        return businessCabinFall;
    }

    public String getCountryBasedAttentionTitle() {
        return countryBasedAttentionTitle;
    }

    public void setCountryBasedAttentionTitle(String countryBasedAttentionTitle) {
        this.countryBasedAttentionTitle = countryBasedAttentionTitle;
    }

    public String getCountryBasedAttentionMessage() {
        return countryBasedAttentionMessage;
    }

    public void setCountryBasedAttentionMessage(String countryBasedAttentionMessage) {
        this.countryBasedAttentionMessage = countryBasedAttentionMessage;
    }

    public EmdRefundLabelInfo getEmdRefundLabelInfo() {
        return emdRefundLabelInfo;
    }

    public void setPnr(String pnr) {
        this.pnr = pnr;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public void setOriginDestinationOptionList(ArrayList<THYOriginDestinationOption> originDestinationOptionList) {
        this.originDestinationOptionList = originDestinationOptionList;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public ArrayList<THYEMDInfo> getDividedPnrEmdInfoList() {
        return dividedPnrEmdInfoList;
    }

    public void setDividedPnrEmdInfoList(ArrayList<THYEMDInfo> dividedPnrEmdInfoList) {
        this.dividedPnrEmdInfoList = dividedPnrEmdInfoList;
    }

    public boolean isGroupPnr() {
        return groupPnr;
    }

    public void setGroupPnr(boolean groupPnr) {
        this.groupPnr = groupPnr;
    }

    public boolean isExchangedFlightStatusExist() {
        return exchangedFlightStatusExist;
    }

    public boolean isHasTCRR() {
        return hasTCRR;
    }

    public BaggageParameters getBaggageParameters() {
        return baggageParameters;
    }

    public void setBaggageParameters(BaggageParameters baggageParameters) {
        this.baggageParameters = baggageParameters;
    }

    public boolean isDividedPnr() {
        return dividedPnr;
    }

    public EmdRefundLabelInfo getVolEmdRelocateLabelInfo() {
        return volEmdRelocateLabelInfo;
    }

    public boolean isCheckFlightDifferentActive() {
        return checkFlightDifferentActive;
    }

    public void setCheckFlightDifferentActive(boolean checkFlightDifferentActive) {
        this.checkFlightDifferentActive = checkFlightDifferentActive;
    }

    /**
     * This is computed rather than a plain getter. The stored lowestBrandsAvailable flag counts
     * only when noitin, divert, segmentInequality and purge are all false. For example, with the
     * stored flag true, divert false and purge true, the result is false; with the stored flag
     * true and all four vetoes false, it is true. The method goes through the is-getters, so a
     * subclass that overrides one of them changes this result as well.
     */
    public boolean isLowestBrandsAvailable() {
        return lowestBrandsAvailable && !isNoitin() && !isDivert() && !isSegmentInequality() &&
                !isPurge();
    }

    public boolean isCanCheckReservationMiniRules() {
        return canCheckReservationMiniRules;
    }

    public void setCanCheckReservationMiniRules(boolean canCheckReservationMiniRules) {
        this.canCheckReservationMiniRules = canCheckReservationMiniRules;
    }
  	
    public boolean isBupRelocateSuccessful() {
        return bupRelocateSuccessful;
    }

    /**
     * It is read alongside getNameChangeInfoMessage, but the class does not tie the flag to
     * whether that message is present. Either can be set without the other.
     */
    public boolean isPnrValidForNameChange() {
        return pnrValidForNameChange;
    }

    public String getNameChangeInfoMessage() {
        return nameChangeInfoMessage;
    }

    public boolean isShowMsBanner() {
        return showMsBanner;
    }

    /**
     * It is paired with getPnrUpdateFailMessage, which comes from a separate field. A true flag
     * does not guarantee that the message is non-null.
     */
    public boolean isPnrUpdateFail() {
        return pnrUpdateFail;
    }

    public String getPnrUpdateFailMessage() {
        return pnrUpdateFailMessage;
    }

    public boolean isShowBaggageTrackingButton() {
        return showBaggageTrackingButton;
    }

    public void setShowBaggageTrackingButton(boolean showBaggageTrackingButton) {
        this.showBaggageTrackingButton = showBaggageTrackingButton;
    }

    public String getFqtrProgramNumber() {
        return fqtrProgramNumber;
    }

    public int getTotalEarningMilesFromFlight() {
        return totalEarningMilesFromFlight;
    }

    /**
     * Replaces the mapped total outright; nothing here adds to it or checks it against the flight
     * data.
     */
    public void setTotalEarningMilesFromFlight(int totalEarningMilesFromFlight) {
        this.totalEarningMilesFromFlight = totalEarningMilesFromFlight;
    }

    /**
     * Read together with getWkScWithNoIndicatorMessage, but the flag and the message are
     * independent fields. Check the message for null even when the flag is true.
     */
    public boolean isWkScWithNoIndicator() {
        return wkScWithNoIndicator;
    }

    public String getWkScWithNoIndicatorMessage() {
        return wkScWithNoIndicatorMessage;
    }

    /**
     * Returns the stored list or null. Like the other getters, it never substitutes an empty list.
     */
    public ArrayList<AirportMapItem> getAirportMapList() {
        return airportMapList;
    }
}
