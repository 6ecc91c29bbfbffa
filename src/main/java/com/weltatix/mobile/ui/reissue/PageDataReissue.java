/*
 * Holds the state of a reissue flow as a page object built on BasePage: the flights being added or
 * removed, passengers, IRR and EMD data, wallet refund details, fares and many UI flags.
 * setReservationDetail is the main entry point. It copies one reservation detail into this class's
 * own fields and into inherited ones, and chooses the current flights by whether an IRR type is
 * present. It also derives fares and per-catalog ancillary totals from the fare summary, builds
 * the contact passenger and can start an IRR event log request. Most other members are plain
 * accessors that callers write and read between steps, so what a getter returns depends on the
 * order of those calls. getAddedAllInformation and getCurrencyCodeForAncillary compute results
 * from addedOptions, removedOptions and the inherited fares.
 */
package com.weltatix.mobile.ui.reissue;

import android.text.TextUtils;

import com.weltatix.mobile.application.page.BasePage;
import com.weltatix.mobile.network.requests.model.THYDivideReservationModel;
import com.weltatix.mobile.network.requests.model.THYPhoneNumber;
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;
import com.weltatix.mobile.network.responses.GetReservationDetailResponse;
import com.weltatix.mobile.network.responses.OthelloMeal;
import com.weltatix.mobile.network.responses.THYWaiverInfo;
import com.weltatix.mobile.network.responses.model.EmdRefundLabelInfo;
import com.weltatix.mobile.network.responses.model.MealQrCodeRestaurantDetails;
import com.weltatix.mobile.network.responses.model.THYAllocatePayback;
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment;
import com.weltatix.mobile.network.responses.model.THYEMDInfo;
import com.weltatix.mobile.network.responses.model.THYMemberFlight;
import com.weltatix.mobile.network.responses.model.THYOhalInfo;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationInformation;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.network.responses.model.THYPaymentItem;
import com.weltatix.mobile.network.responses.model.THYPort;
import com.weltatix.mobile.network.responses.model.THYPriceSummary;
import com.weltatix.mobile.network.responses.model.THYReissuePassengerStatus;
import com.weltatix.mobile.network.responses.model.THYReservationDetailInfo;
import com.weltatix.mobile.network.responses.model.THYReservationOptionDetail;
import com.weltatix.mobile.network.responses.model.TotalFare;
import com.weltatix.mobile.network.responses.model.WalletRefundOfferInfo;
import com.weltatix.mobile.ui.booking.util.model.ContactPassenger;
import com.weltatix.mobile.ui.common.util.enums.TripType;
import com.weltatix.mobile.ui.reissue.util.enums.FlowType;
import com.weltatix.mobile.ui.reissue.util.enums.ReissueType;
import com.weltatix.mobile.util.CollectionUtil;
import com.weltatix.mobile.util.ReissueUtil;
import com.weltatix.mobile.util.ancillary.AncillaryUtil;
import com.weltatix.mobile.util.enums.CatalogType;
import com.weltatix.mobile.util.enums.IRRType;
import com.weltatix.mobile.util.flight.FlightUtil;
import com.weltatix.mobile.util.irr.IRREventLogUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Extends BasePage. setReservationDetail calls BasePage's setters (setTcc, setPnr,
 * setCurrentFlights, setGrandTotal and others) and this class's own setters. Several overrides,
 * such as getAddedOptions, getFromAncillaryBannerFlow and isHolidayPnr, read or write fields
 * declared here instead of the base page.
 */
public class PageDataReissue extends BasePage {
    /**
     * Options the user is adding. Null until setAddedOptions runs. For any reissue type other than
     * CANCEL_FLIGHT, getAddedAllInformation wraps each option on its own.
     * getCurrencyCodeForAncillary falls back to the first option's cheapest price currency.
     */
    private ArrayList<THYOriginDestinationOption> addedOptions;
    /**
     * Starts as an empty list, but setReservationDetail assigns whatever the detail's
     * getTicketOptionList() returns. After that call the empty default no longer holds, and the
     * field is null if the detail gives null.
     */
    private ArrayList<THYOriginDestinationOption> ticketOptionList = new ArrayList<>();
    /**
     * Stays null unless setAddedPassengers is called. While it is null, getAddedPassengers returns
     * the inherited traveler passengers.
     */
    private ArrayList<THYTravelerPassenger> addedPassengers;
    private THYPort arrivalPort, departurePort;
    /**
     * Starts empty, then setReservationDetail fills it from the detail's getAirTravelerList().
     * That same getter also feeds the inherited traveler passengers and, for some agency
     * reservations, agencyPassengers.
     */
    private List<THYTravelerPassenger> airTravelerList = new ArrayList<>();
    /**
     * Written by setReservationDetail only when the page is an agency reservation, the detail does
     * not allow adding passengers, and its traveler list is non-empty. In every other case it
     * keeps its previous value, which starts as null.
     */
    private List<THYTravelerPassenger> agencyPassengers;

    private ArrayList<THYEMDInfo> allEMDinfo;
    private ArrayList<THYEMDInfo> irrRefundEMD;
    /**
     * setReservationDetail assigns this only when an IRR type is present. It then receives the
     * detail's full option list, while the current flights receive the parseHKAndWKFlights result.
     */
    private ArrayList<THYOriginDestinationOption> allFlightsWithSuggested;

    private ArrayList<THYAllocatePayback> allocatePayback;
    private ArrayList<THYPriceSummary> cancelPrices;
    private boolean isRedirectEnable = false;

    /**
     * Defaults to true. setReservationDetail overwrites it only when the detail carries pnr
     * actions, copying their isPayAndFly value, so a detail without pnr actions leaves the earlier
     * value in place.
     */
    private boolean isPayAndFlyButtonEnable = true;

    private Date departureDate;
    private ArrayList<THYReissuePassengerStatus> reissuePassengerStatusList;
    private ArrayList<THYPaymentItem> irrPaymentItems;
    private ArrayList<THYPaymentItem> unFilteredPaymentItems;
    private IRRType irrType;
    private EmdRefundLabelInfo emdRefundLabelInfo;
    private ArrayList<THYOriginDestinationOption> removedOptions;
    private boolean paidForReissue = false;
    private boolean updateForm;
    private boolean irrChangeEnable;
    private THYOhalInfo ohalInfo;
    private THYWaiverInfo waiverInfo;
    private String reservationDate;
    private boolean isFull;
    private THYMemberFlight thyMemberFlight;
    private ArrayList<Integer> updatedFlightIndexs;
    private ArrayList<Integer> updatedFlightIndexesForRemove;
    /**
     * Read and written through geteTicketNumber and seteTicketNumber, not through accessors named
     * after the field.
     */
    private String ticketNumber;
    private GetReservationDetailResponse reservationDetailResponse;
    /**
     * Both this field and thyReservationDetailInfo below get the same detail object from
     * setReservationDetail. Each also has its own setter, so a later call to only one of them lets
     * them point to different objects. The IRR log check at the end of setReservationDetail reads
     * this field.
     */
    private THYReservationDetailInfo reservationDetailInfo;
    private THYReservationOptionDetail reservationOptionDetail;
    private THYReservationDetailInfo thyReservationDetailInfo;
    /**
     * minSuggestionTimeDifference and the two IRR date range bounds are copied unchanged from the
     * detail on each setReservationDetail call. Nothing in this class reads them back.
     */
    private long minSuggestionTimeDifference;
    private int irrDateRangeDown;
    private int irrDateRangeUp;
    private FlowType fromAncillaryBannerFlow;
    private ArrayList<String> surnameListForCheckSurname;
    private boolean acceptedFlights = false;
    private boolean milePriceUpdated;
    private boolean purge;
    private boolean noitin;
    private boolean irr;

    /**
     * Null by default. setReservationDetail never writes it; only setIrrDepartureDate does.
     */
    private Date irrDepartureDate = null;
    private boolean showBaggageTrackingButton;
    private boolean allPassengerControlled = false;
    private ArrayList<OthelloMeal> othelloMealList;
    private boolean othelloHasHotelRight = false;
    private boolean hideConfirmFlightButton = false;
    private String oldCabinType;
    private boolean fromDashboardWKSCInfo = false;
    /**
     * setReservationDetail raises this to true when the detail carries IRR log info. Nothing in
     * this class lowers it again, short of an explicit setSendIRREventLog(false).
     */
    private boolean isSendIRREventLog = false;
    /**
     * Defaults to true. This flag is independent of ticketDesignatorCode; setting one never
     * changes the other.
     */
    private boolean ticketDesignatorCodeExist = true;
    private boolean segmentInequality = false;
    private boolean agencyFromDashboard = false;
    /**
     * Paired with walletRefundOfferSelected. Passing null to setWalletRefundOfferInfo also clears
     * the selection, but setWalletRefundOfferSelected accepts true whether or not an offer is
     * present.
     */
    private WalletRefundOfferInfo walletRefundOfferInfo = null;
    private String walletRefundOfferNotApplicableMessage = null;
    private boolean walletRefundOfferSelected = false;
    /**
     * Defaults to true, so the EMD warning label list counts as shown until a caller turns it off.
     */
    private boolean isShowEmdWarningLabelList = true;
    private boolean isClickedFromSavedFlight = false;
    private boolean isHolidayPnr;
    private String barWarningMessage;
    private boolean hasCompletedSSR = false;
    /**
     * Assigned only in the IRR branch of setReservationDetail. A detail without an IRR type leaves
     * the list from any earlier call untouched.
     */
    private ArrayList<THYBookingFlightSegment> reaccFlightSegmentList;
    private boolean checkFlightDifferentActive = false;
    private String petcAvihOptionInfo = null;
    private String fqtrProgramNumber;
    private boolean wkScWithNoIndicator;
    private String wkScWithNoIndicatorMessage;

    public boolean isMilePriceUpdated() {
        return milePriceUpdated;
    }

    public void setMilePriceUpdated(boolean milePriceUpdated) {
        this.milePriceUpdated = milePriceUpdated;
    }


    /**
     * Holds a whole reservation detail object kept apart from the current one. Only setPastFlights
     * writes it; setReservationDetail does not.
     */
    private THYReservationDetailInfo pastFlights;
    private ArrayList<THYOriginDestinationOption> cancelledFlightInfoList;

    public ArrayList<String> getMemberFlightPnrList() {
        return memberFlightPnrList;
    }

    public void setMemberFlightPnrList(ArrayList<String> memberFlightPnrList) {
        this.memberFlightPnrList = memberFlightPnrList;
    }

    private ArrayList<String> memberFlightPnrList;

    public boolean isDivert() {
        return divert;
    }

    public void setDivert(boolean divert) {
        this.divert = divert;
    }

    /**
     * Defaults to false and, like divertedRphList, is only written through its own setter.
     */
    private boolean divert = false;

    public List<String> getDivertedRphList() {
        return divertedRphList;
    }

    public void setDivertedRphList(List<String> divertedRphList) {
        this.divertedRphList = divertedRphList;
    }

    private List<String> divertedRphList;


    public boolean isHasCompletedSSR() {
        return hasCompletedSSR;
    }

    public void setHasCompletedSSR(boolean hasCompletedSSR) {
        this.hasCompletedSSR = hasCompletedSSR;
    }

    public boolean isAgencyFromDashboard() {
        return agencyFromDashboard;
    }

    public void setAgencyFromDashboard(boolean fromDashboard) {
        this.agencyFromDashboard = fromDashboard;
    }

    public boolean isSegmentInequality() {
        return segmentInequality;
    }

    public void setSegmentInequality(boolean segmentInequality) {
        this.segmentInequality = segmentInequality;
    }

    public boolean isIrr() {
        return irr;
    }

    public void setIrr(boolean irr) {
        this.irr = irr;
    }

    public boolean isPurge() {
        return purge;
    }

    public void setPurge(boolean purge) {
        this.purge = purge;
    }

    public List<THYTravelerPassenger> getAirTravelerList() {
        return airTravelerList;
    }

    public void setAirTravelerList(List<THYTravelerPassenger> airTravelerList) {
        this.airTravelerList = airTravelerList;
    }

    public boolean isNoitin() {
        return noitin;
    }

    public void setNoitin(boolean noitin) {
        this.noitin = noitin;
    }

    public ArrayList<THYOriginDestinationOption> getTicketOptionList() {
        return ticketOptionList;
    }

    public void setTicketOptionList(ArrayList<THYOriginDestinationOption> ticketOptionList) {
        this.ticketOptionList = ticketOptionList;
    }

    public boolean isTicketDesignatorCodeExist() {
        return ticketDesignatorCodeExist;
    }

    public void setTicketDesignatorCodeExist(boolean ticketDesignatorCodeExist) {
        this.ticketDesignatorCodeExist = ticketDesignatorCodeExist;
    }

    public String getOldCabinType() {
        return oldCabinType;
    }

    public void setOldCabinType(String oldCabinType) {
        this.oldCabinType = oldCabinType;
    }

    public boolean isHideConfirmFlightButton() {
        return hideConfirmFlightButton;
    }

    public void setHideConfirmFlightButton(boolean hideConfirmFlightButton) {
        this.hideConfirmFlightButton = hideConfirmFlightButton;
    }

    public ArrayList<OthelloMeal> getOthelloMealList() {
        return othelloMealList;
    }

    public void setOthelloMealList(ArrayList<OthelloMeal> othelloMealList) {
        this.othelloMealList = othelloMealList;
    }

    public boolean getOthelloHasHotelRight() {
        return othelloHasHotelRight;
    }

    public void setOthelloHasHotelRight(boolean othelloHasHotelRight) {
        this.othelloHasHotelRight = othelloHasHotelRight;
    }

    public ArrayList<String> getSurnameListForCheckSurname() {
        return surnameListForCheckSurname;
    }

    public void setSurnameListForCheckSurname(ArrayList<String> surnameListForCheckSurname) {
        this.surnameListForCheckSurname = surnameListForCheckSurname;
    }

    /**
     * Only stores the reference. Unlike setReservationDetail, it copies none of the detail's
     * values into the page's other fields.
     */
    public void setReservationDetailInfo(THYReservationDetailInfo reservationDetail) {
        this.reservationDetailInfo = reservationDetail;
    }

    public THYReservationDetailInfo getReservationDetailInfo() {
        return reservationDetailInfo;
    }

    public GetReservationDetailResponse getReservationDetailResponse() {
        return reservationDetailResponse;
    }

    /**
     * Kept apart from the reservation detail info. setReservationDetail never assigns this
     * response.
     */
    public void setReservationDetailResponse(GetReservationDetailResponse reservationDetail) {
        this.reservationDetailResponse = reservationDetail;
    }

    @Override
    public ArrayList<THYOriginDestinationOption> getAddedOptions() {
        return addedOptions;
    }

    public void setAddedOptions(ArrayList<THYOriginDestinationOption> addedOption) {
        this.addedOptions = addedOption;
    }

    @Override
    public FlowType getFromAncillaryBannerFlow() {
        return fromAncillaryBannerFlow;
    }

    @Override
    public void setFromAncillaryBannerFlow(FlowType fromAncillaryBannerFlow) {
        this.fromAncillaryBannerFlow = fromAncillaryBannerFlow;
    }

    // Falls back to the reservation's traveler passengers when none were added
    @Override
    public ArrayList<THYTravelerPassenger> getAddedPassengers() {
        // Only null triggers the fallback. An empty addedPassengers list is returned as it is, not
        // replaced by the traveler passengers.
        return this.addedPassengers == null ?
                getTravelerPassengers() :
                this.addedPassengers;
    }

    public void setAddedPassengers(ArrayList<THYTravelerPassenger> addedPassengers) {
        this.addedPassengers = addedPassengers;
    }

    @Override
    public THYPort getArrivalPort() {
        return arrivalPort;
    }

    public void setArrivalPort(THYPort arrivalPort) {
        this.arrivalPort = arrivalPort;
    }

    /**
     * Picks a currency code by priority: the grand total path first, then the seat fare, then the
     * first added option. For example, with no grand total set and a seat fare whose currency code
     * is non-empty, the second branch returns that seat fare's code.
     */
    public String getCurrencyCodeForAncillary() {
        // The first check is on the grand total's own currency code, but what this branch returns
        // is the base page's getCurrencyCode() result.
        if (getGrandTotal() != null && !TextUtils.isEmpty(getGrandTotal().getCurrencyCode()))
            return super.getCurrencyCode();
        else if (getSeatFare() != null && !TextUtils.isEmpty(getSeatFare().getCurrencyCode()))
            return getSeatFare().getCurrencyCode();
        else if (!CollectionUtil.isNullOrEmpty(addedOptions))
            return addedOptions.get(0).getCheapestPriceCurrency();

        // Reached when neither the grand total nor the seat fare has a non-empty code and
        // addedOptions is null or empty.
        return null;
    }

    @Override
    public Date getDepartureDate() {
        return departureDate;
    }

    public void setDepartureDate(Date departureDate) {
        this.departureDate = departureDate;
    }

    @Override
    public THYPort getDeparturePort() {
        return departurePort;
    }

    public void setDeparturePort(THYPort departurePort) {
        this.departurePort = departurePort;
    }

    @Override
    public ArrayList<THYReissuePassengerStatus> getReissuePassengerStatusList() {
        return reissuePassengerStatusList;
    }

    public void setReissuePassengerStatusList(ArrayList<THYReissuePassengerStatus> reissuePassengerStatusList) {
        this.reissuePassengerStatusList = reissuePassengerStatusList;
    }

    @Override
    public ArrayList<THYOriginDestinationOption> getRemovedOptions() {
        return removedOptions;
    }

    public void setRemovedOptions(ArrayList<THYOriginDestinationOption> removedOption) {
        this.removedOptions = removedOption;
    }

    /**
     * Delegates unchanged. setReservationDetail writes this flag through the matching override
     * below, so both routes end in the base page's implementation.
     */
    @Override
    public boolean isPnrHasAtLeastOneInternationalFlight() {
        return super.isPnrHasAtLeastOneInternationalFlight();
    }

    @Override
    public void setPnrHasAtLeastOneInternationalFlight(boolean pnrHasAtLeastOneInternationalFlight) {
        super.setPnrHasAtLeastOneInternationalFlight(pnrHasAtLeastOneInternationalFlight);
    }

    /**
     * Builds the contact passenger that setReservationDetail stores. It copies the contact's
     * phone, email and name and takes the last name from the caller, not from the contact. contact
     * must be non-null; setReservationDetail checks that before calling.
     */
    private ContactPassenger getPassenger(THYPhoneNumber contact, String lastname) {
        ContactPassenger passenger = new ContactPassenger();
        passenger.setContactPhonePassenger(contact.getContactPhone());
        passenger.setContactEmail(contact.getContactEmail());
        passenger.setContactName(contact.getContactName());
        passenger.setLastName(lastname);
        // The contact index serves as both the contact index and the unique ID. Without a phone
        // object, both are left at whatever a new ContactPassenger holds.
        if (contact.getContactPhone() != null) {
            passenger.setContactIndex(contact.getContactPhone().getContactIndex());
            passenger.setUniqueID(contact.getContactPhone().getContactIndex());
        }

        return passenger;
    }

    /**
     * Wraps each option in a new information object of its own, so the result has exactly as many
     * entries as the source list. A null or empty source yields an empty list, never null.
     */
    public ArrayList<THYOriginDestinationInformation> getAddedAllInformation() {
        ArrayList<THYOriginDestinationInformation> allInformations = new ArrayList<>();
        // Only CANCEL_FLIGHT reads removedOptions. A null reissue type, or any other type, reads
        // addedOptions. For example, a cancel with two removed options returns two informations
        // with one option each, even if addedOptions holds five.
        if (getReissueType() != null && getReissueType() == ReissueType.CANCEL_FLIGHT) {
            if (removedOptions != null && !removedOptions.isEmpty()) {
                for (THYOriginDestinationOption wasLift : removedOptions) {
                    THYOriginDestinationInformation information = new THYOriginDestinationInformation();
                    information.addOriginDestinationOption(wasLift);
                    allInformations.add(information);
                }
            }
        } else {
            if (addedOptions != null && !addedOptions.isEmpty()) {
                for (THYOriginDestinationOption wasLift : addedOptions) {
                    THYOriginDestinationInformation information = new THYOriginDestinationInformation();
                    information.addOriginDestinationOption(wasLift);
                    allInformations.add(information);
                }
            }
        }

        return allInformations;
    }

    public boolean isPayAndFlyButtonEnable() {
        return isPayAndFlyButtonEnable;
    }

    public void setPayAndFlyButtonEnable(boolean payAndFlyButtonEnable) {
        isPayAndFlyButtonEnable = payAndFlyButtonEnable;
    }

    public List<THYTravelerPassenger> getAgencyPassengers() {
        return agencyPassengers;
    }

    public void setAgencyPassengers(List<THYTravelerPassenger> agencyPassengers) {
        this.agencyPassengers = agencyPassengers;
    }

    public ArrayList<THYEMDInfo> getAllEMDinfo() {
        return allEMDinfo;
    }

    public void setAllEMDinfo(ArrayList<THYEMDInfo> allEMDinfo) {
        this.allEMDinfo = allEMDinfo;
    }

    public ArrayList<THYOriginDestinationOption> getAllFlightsWithSuggested() {
        return allFlightsWithSuggested;
    }

    public void setAllFlightsWithSuggested(ArrayList<THYOriginDestinationOption> allFlightsWithSuggested) {
        this.allFlightsWithSuggested = allFlightsWithSuggested;
    }

    public ArrayList<THYAllocatePayback> getAllocatePayback() {
        return allocatePayback;
    }

    public void setAllocatePayback(ArrayList<THYAllocatePayback> allocatePayback) {
        this.allocatePayback = allocatePayback;
    }

    public ArrayList<THYPriceSummary> getCancelPrices() {
        return cancelPrices;
    }

    public void setCancelPrices(ArrayList<THYPriceSummary> cancelPrices) {
        this.cancelPrices = cancelPrices;
    }

    public int getIrrDateRangeDown() {
        return irrDateRangeDown;
    }

    public void setIrrDateRangeDown(int irrDateRangeDown) {
        this.irrDateRangeDown = irrDateRangeDown;
    }

    public int getIrrDateRangeUp() {
        return irrDateRangeUp;
    }

    public void setIrrDateRangeUp(int irrDateRangeUp) {
        this.irrDateRangeUp = irrDateRangeUp;
    }

    public Date getIrrDepartureDate() {
        return irrDepartureDate;
    }

    public void setIrrDepartureDate(Date irrDepartureDate) {
        this.irrDepartureDate = irrDepartureDate;
    }

    public ArrayList<THYPaymentItem> getIrrPaymentItems() {
        return irrPaymentItems;
    }

    public void setIrrPaymentItems(ArrayList<THYPaymentItem> irrPaymentItems) {
        this.irrPaymentItems = irrPaymentItems;
    }

    public IRRType getIrrType() {
        return irrType;
    }

    public void setEmdRefundLabelInfo(EmdRefundLabelInfo emdRefundLabelInfo) {
        this.emdRefundLabelInfo = emdRefundLabelInfo;
    }

    public EmdRefundLabelInfo getEmdRefundLabelInfo() {
        return emdRefundLabelInfo;
    }

    public void setIrrType(IRRType irrType) {
        this.irrType = irrType;
    }

    public long getMinSuggestionTimeDifference() {
        return minSuggestionTimeDifference;
    }

    public void setMinSuggestionTimeDifference(long minSuggestionTimeDifference) {
        this.minSuggestionTimeDifference = minSuggestionTimeDifference;
    }

    public THYOhalInfo getOhalInfo() {
        return ohalInfo;
    }

    public void setOhalInfo(THYOhalInfo ohalInfo) {
        this.ohalInfo = ohalInfo;
    }

    public THYWaiverInfo getWaiverInfo() {
        return waiverInfo;
    }

    public void setWaiverInfo(THYWaiverInfo waiverInfo) {
        this.waiverInfo = waiverInfo;
    }

    public String getReservationDate() {
        return reservationDate;
    }

    public void setReservationDate(String reservationDate) {
        this.reservationDate = reservationDate;
    }

    public THYMemberFlight getThyMemberFlight() {
        return thyMemberFlight;
    }

    public void setThyMemberFlight(THYMemberFlight thyMemberFlight) {
        this.thyMemberFlight = thyMemberFlight;
    }

    public ArrayList<Integer> getUpdatedFlightIndexs() {
        return updatedFlightIndexs;
    }

    public void setUpdatedFlightIndexs(ArrayList<Integer> updatedFlightIndexes) {
        this.updatedFlightIndexs = updatedFlightIndexes;
    }

    public ArrayList<Integer> getUpdatedFlightIndexesForRemove() {
        return updatedFlightIndexesForRemove;
    }

    public void setUpdatedFlightIndexesForRemove(ArrayList<Integer> updatedFlightIndexesForRemove) {
        this.updatedFlightIndexesForRemove = updatedFlightIndexesForRemove;
    }

    public String geteTicketNumber() {
        return ticketNumber;
    }

    public void seteTicketNumber(String eTicketNumber) {
        this.ticketNumber = eTicketNumber;
    }

    public boolean isAcceptedFlights() {
        return acceptedFlights;
    }

    public void setAcceptedFlights(boolean acceptedFlights) {
        this.acceptedFlights = acceptedFlights;
    }

    public boolean isAllPassengerControlled() {
        return allPassengerControlled;
    }

    public void setAllPassengerControlled(boolean allPassengerControlled) {
        this.allPassengerControlled = allPassengerControlled;
    }

    public boolean isFull() {
        return isFull;
    }

    public void setFull(boolean full) {
        isFull = full;
    }

    public boolean isIrrChangeEnable() {
        return irrChangeEnable;
    }

    public void setIrrChangeEnable(boolean irrChangeEnable) {
        this.irrChangeEnable = irrChangeEnable;
    }

    public boolean isPaidForReissue() {
        return paidForReissue;
    }

    public void setPaidForReissue(boolean paidForReissue) {
        this.paidForReissue = paidForReissue;
    }

    public boolean isRedirectEnable() {
        return isRedirectEnable;
    }

    public void setRedirectEnable(boolean redirectEnable) {
        isRedirectEnable = redirectEnable;
    }

    public boolean isUpdateForm() {
        return updateForm;
    }

    public void setUpdateForm(boolean updateForm) {
        this.updateForm = updateForm;
    }

    /**
     * Copies a reservation detail into the page. The detail is dereferenced at once, so it must be
     * non-null. lastname is used only for the contact passenger. The steps read values that
     * earlier steps wrote: the IRR type, agency flag, award flag and reservationDetailInfo are all
     * set before the checks that read them. Reordering the calls would make those checks see stale
     * values.
     */
    public void setReservationDetail(THYReservationDetailInfo thyReservationDetailInfo, String lastname) {
        setTcc(thyReservationDetailInfo.isTcc());
        setAward(thyReservationDetailInfo.isAward());
        setReservationDate(thyReservationDetailInfo.getReservationDate());
        // Trip type is parsed here on every call and parsed again further down only when the
        // detail's trip type string is non-empty. For an empty string, the value from this first
        // parse is the one that stays.
        setTripType(TripType.parse(thyReservationDetailInfo.getTripType()));
        setPnr(thyReservationDetailInfo.getPnr());
        setTravelerPassengers(thyReservationDetailInfo.getAirTravelerList());
        setTicketed(thyReservationDetailInfo.isTicketed());
        setPassengerTypes(thyReservationDetailInfo.getPassengerTypeQuantityList());
        setPaymentItems(thyReservationDetailInfo.getPaymentItems());
        setCheckInFlights(thyReservationDetailInfo.getCheckinOptionList());
        setPassengerMeals(thyReservationDetailInfo.getPassengerMealList());
        setPassengerAssistances(thyReservationDetailInfo.getPassengerAssistanceList());
        setInvoiceLink(thyReservationDetailInfo.getInvoiceLink());
        setTransactionTime(thyReservationDetailInfo.getTransactionDate());
        setLastDateReservation(thyReservationDetailInfo.getLastDateReservation());
        setReissued(thyReservationDetailInfo.isReissued());
        setPnrActions(thyReservationDetailInfo.getPnrActions());
        setDefaultEmdCurrency(thyReservationDetailInfo.getDefaultEmdCurrencyCode());
        setGoToPayment(thyReservationDetailInfo.isGrandTotalPayment());
        setCardSubmissionNeeded(thyReservationDetailInfo.isCardSubmissionNeeded());
        // Must run before the current-flight selection below, which branches on getIrrType(). Any
        // later IRR-dependent step reads this value too.
        setIrrType(thyReservationDetailInfo.getIRRType());
        setOhalInfo(thyReservationDetailInfo.getOhalInfo());
        setWaiverInfo(thyReservationDetailInfo.getWaiverInfo());
        setAgency(thyReservationDetailInfo.isAgency());
        setAllEMDinfo(thyReservationDetailInfo.getEmdInfos());
        setMinSuggestionTimeDifference(thyReservationDetailInfo.getMinSuggestionTimeDifference());
        setIrrDateRangeUp(thyReservationDetailInfo.getIrrDateRangeUp());
        setIrrDateRangeDown(thyReservationDetailInfo.getIrrDateRangeDown());
        setUpdateForm(thyReservationDetailInfo.isUpdateForm());
        setIrrChangeEnable(thyReservationDetailInfo.isIrrChangeEnable());
        setItinTotalFareList(thyReservationDetailInfo.getItinTotalFareList());
        setPassengerBaggageList(thyReservationDetailInfo.getPassengerBaggageList());
        setPassengerPaidMealList(thyReservationDetailInfo.getPassengerPaidMealList());
        setPassengerPaidMealCatalogList(thyReservationDetailInfo.getPassengerPaidMealCatalogList());
        setPassengerPetcAvihList(thyReservationDetailInfo.getPassengerPetcAvihList());
        setDomesticFlight(thyReservationDetailInfo.isDomestic());
        setAgency(thyReservationDetailInfo.isAgency());
        setCallCenterPnr(thyReservationDetailInfo.isCallCenterPnr());
        setSalesOfficePnr(thyReservationDetailInfo.isSalesOfficePnr());
        setReservationOptionDetail(thyReservationDetailInfo.getReservationOptionDetail());
        setBarWarningMessage(thyReservationDetailInfo.getBarWarningMessage());
        setHolidayPnr(thyReservationDetailInfo.isHolidayPnr());
        // Both this field and reservationDetailInfo receive the same object. The IRR log check at
        // the end reads reservationDetailInfo, so it depends on the call on the next line having
        // already run.
        setThyReservationDetailInfo(thyReservationDetailInfo);
        setReservationDetailInfo(thyReservationDetailInfo);
        setHotelReservationInfo(thyReservationDetailInfo.getHotelReservationInfo());
        setSeatRequestList(thyReservationDetailInfo.getSeatRequestList());
        setIssueDate(thyReservationDetailInfo.getIssueDate());
        // Feeds this class's own airTravelerList from the same getter used for the inherited
        // traveler passengers above.
        setAirTravelerList(thyReservationDetailInfo.getAirTravelerList());

        setTicketOptionList(thyReservationDetailInfo.getTicketOptionList());
        setSegmentInequality(thyReservationDetailInfo.isSegmentInequality());
        setBaggageParameters(thyReservationDetailInfo.getBaggageParameters());
        setCheckFlightDifferentActive(thyReservationDetailInfo.isCheckFlightDifferentActive());
        setCanCheckReservationMiniRules(thyReservationDetailInfo.isCanCheckReservationMiniRules());
        setTaxWithMiles(thyReservationDetailInfo.isTaxWithMiles());
        setWkScWithNoIndicator(thyReservationDetailInfo.isWkScWithNoIndicator());
        setWkScWithNoIndicatorMessage(thyReservationDetailInfo.getWkScWithNoIndicatorMessage());
        // isAgency() is consulted only after setAgency has received this detail's agency flag.
        // When the condition fails, agencyPassengers is left as it was, not cleared.
        if (isAgency() && !thyReservationDetailInfo.isOpenAddPassenger() && !CollectionUtil.isNullOrEmpty(thyReservationDetailInfo.getAirTravelerList())) {
            setAgencyPassengers(thyReservationDetailInfo.getAirTravelerList());
        }
        // Without pnr actions the pay-and-fly flag keeps its current value, which is true for a
        // fresh page.
        if (thyReservationDetailInfo.getPnrActions() != null)
            setPayAndFlyButtonEnable(thyReservationDetailInfo.getPnrActions().isPayAndFly());

        // With an IRR type, current flights come from the filtered parseHKAndWKFlights result, and
        // the full list goes to allFlightsWithSuggested. Without one, the full list becomes the
        // current flights and the two IRR-only fields keep their earlier values.
        if (getIrrType() != null) {
            // The utility's result is copied into a new ArrayList before being handed to
            // setCurrentFlights.
            setCurrentFlights(new ArrayList<>(ReissueUtil.Companion
                    .parseHKAndWKFlights(thyReservationDetailInfo.getOriginDestinationOptionList())));
            setAllFlightsWithSuggested(thyReservationDetailInfo.getOriginDestinationOptionList());
            setReaccFlightSegmentList(thyReservationDetailInfo.getReaccFlightSegmentList());

        } else {
            setCurrentFlights(thyReservationDetailInfo.getOriginDestinationOptionList());
        }

        if (!TextUtils.isEmpty(thyReservationDetailInfo.getTripType()))
            setTripType(TripType.parse(thyReservationDetailInfo.getTripType()));

        // When the detail has no fare summary, none of the fare, ancillary or passenger fare
        // setters run. Fares stored by an earlier call remain.
        if (thyReservationDetailInfo.getFareSummary() != null) {
            setMultiCurrency(thyReservationDetailInfo.getFareSummary().isMultiCurrency());
            // For an award reservation with a multi-currency summary, the grand mile receives the
            // summary's grand total and the grand total receives only the tax total. In every
            // other case the grand total and grand total mile are copied straight across. The
            // multi-currency flag itself is stored either way.
            if (thyReservationDetailInfo.getFareSummary().isMultiCurrency() && isAward()) {
                setGrandMile(thyReservationDetailInfo.getFareSummary().getGrandTotal());
                setGrandTotal(thyReservationDetailInfo.getFareSummary().getTax().getTaxTotal());
            } else {
                setGrandTotal(thyReservationDetailInfo.getFareSummary().getGrandTotal());
                setGrandMile(thyReservationDetailInfo.getFareSummary().getGrandTotalMile());
            }
            setTax(thyReservationDetailInfo.getFareSummary().getTax());
            // Each optional fare is stored only when present. If a summary has a seat fare but no
            // baggage fare, only setSeatFare runs, and a baggage fare from an earlier call stays
            // in place.
            if (thyReservationDetailInfo.getFareSummary().getSeatFare() != null)
                setSeatFare(thyReservationDetailInfo.getFareSummary().getSeatFare());
            if (thyReservationDetailInfo.getFareSummary().getSeatFareMile() != null)
                setSeatFareMile(thyReservationDetailInfo.getFareSummary().getSeatFareMile());
            if (thyReservationDetailInfo.getFareSummary().getBaggageFare() != null)
                setBaggageFare(thyReservationDetailInfo.getFareSummary().getBaggageFare());
            if (thyReservationDetailInfo.getFareSummary().getBaggageFareMile() != null)
                setBaggageFareMile(thyReservationDetailInfo.getFareSummary().getBaggageFareMile());
            if (thyReservationDetailInfo.getFareSummary().getPaidMealFare() != null)
                setPaidMealFare(thyReservationDetailInfo.getFareSummary().getPaidMealFare());
            if (thyReservationDetailInfo.getFareSummary().getSpeqFare() != null)
                setSpeqFare(thyReservationDetailInfo.getFareSummary().getSpeqFare());
            if (thyReservationDetailInfo.getFareSummary().getSpeqFareMile() != null)
                setSpeqFareMile(thyReservationDetailInfo.getFareSummary().getSpeqFareMile());
            if (thyReservationDetailInfo.getFareSummary().getCipLoungeFare() != null)
                setCipFare(thyReservationDetailInfo.getFareSummary().getCipLoungeFare());
            if (thyReservationDetailInfo.getFareSummary().getCipLoungeFareMile() != null)
                setCipFareMile(thyReservationDetailInfo.getFareSummary().getCipLoungeFareMile());
            if (thyReservationDetailInfo.getFareSummary().getPetcAvihFare() != null)
                setPetcAvihFare(thyReservationDetailInfo.getFareSummary().getPetcAvihFare());
            // A new map on every call. Each non-null item fare list is passed to
            // AncillaryUtil.sumOfAncillaryFare together with this map and the string of its
            // catalog type: XBAG, SPEQ, LNG, SEAT or PETC_AVIH.
            HashMap<String, TotalFare> ancillaryOfferFare = new HashMap<>();
            if (thyReservationDetailInfo.getFareSummary().getBaggageItemFare() != null)
                AncillaryUtil.sumOfAncillaryFare(thyReservationDetailInfo.getFareSummary().getBaggageItemFare(), ancillaryOfferFare, CatalogType.XBAG.getCatalogType());
            if (thyReservationDetailInfo.getFareSummary().getSportsEquipmentItemFare() != null)
                AncillaryUtil.sumOfAncillaryFare(thyReservationDetailInfo.getFareSummary().getSportsEquipmentItemFare(), ancillaryOfferFare, CatalogType.SPEQ.getCatalogType());
            if (thyReservationDetailInfo.getFareSummary().getCipLoungeItemFare() != null)
                AncillaryUtil.sumOfAncillaryFare(thyReservationDetailInfo.getFareSummary().getCipLoungeItemFare(), ancillaryOfferFare, CatalogType.LNG.getCatalogType());
            if (thyReservationDetailInfo.getFareSummary().getSeatItemFare() != null)
                AncillaryUtil.sumOfAncillaryFare(thyReservationDetailInfo.getFareSummary().getSeatItemFare(), ancillaryOfferFare, CatalogType.SEAT.getCatalogType());
            if (thyReservationDetailInfo.getFareSummary().getPetcAvihItemFare() != null)
                AncillaryUtil.sumOfAncillaryFare(thyReservationDetailInfo.getFareSummary().getPetcAvihItemFare(), ancillaryOfferFare, CatalogType.PETC_AVIH.getCatalogType());

            // The map is stored only when at least one entry was added to it. With no item fares,
            // the ancillary offer fare from an earlier call is kept.
            if (!CollectionUtil.isNullOrEmpty(ancillaryOfferFare))
                setAncillaryOfferFare(ancillaryOfferFare);

            // Passenger fares are stored whenever a fare summary exists, even if the summary's
            // list is empty or null.
            setPassengerFares(thyReservationDetailInfo.getFareSummary().getPassengerFares());
        }

        // No contact on the detail means the contact passenger is not touched, so a previous one
        // survives.
        if (thyReservationDetailInfo.getContact() != null)
            setContactPassenger(getPassenger(thyReservationDetailInfo.getContact(), lastname));

        // Computed from the detail's full option list, not from the current flights. In the IRR
        // case the flag can therefore reflect flights that the filtered current-flight list leaves
        // out.
        setPnrHasAtLeastOneInternationalFlight(
                FlightUtil.hasInternationalFlight(
                        thyReservationDetailInfo.getOriginDestinationOptionList()));

        // Reads the field assigned a few lines above, which here is the same object as the
        // parameter. When log info exists, a request is built from it and the send flag is raised.
        if(reservationDetailInfo.getIrrLogInfo() != null) {
            IRREventLogUtil.Companion.createIRREventLogRequestWithReservationDetail(reservationDetailInfo.getIrrLogInfo());
            setSendIRREventLog(true);
        }
    }

    public void setReservationOptionDetail(THYReservationOptionDetail reservationOptionDetail) {
        this.reservationOptionDetail = reservationOptionDetail;
    }

    public THYReservationOptionDetail getReservationOptionDetail() {
        return reservationOptionDetail;
    }

    public String getBarWarningMessage() {
        return barWarningMessage;
    }

    public void setBarWarningMessage(String barWarningMessage) {
        this.barWarningMessage = barWarningMessage;
    }

    public ArrayList<THYOriginDestinationOption> getRemovedOptionListForIrr() {
        return removedOptionListForIrr;
    }

    public void setRemovedOptionListForIrr(ArrayList<THYOriginDestinationOption> removedOptionListForIrr) {
        this.removedOptionListForIrr = removedOptionListForIrr;
    }

    /**
     * Separate from removedOptions. getAddedAllInformation never reads this list, and
     * setReservationDetail does not fill it.
     */
    private ArrayList<THYOriginDestinationOption> removedOptionListForIrr;

    @Override
    public boolean isHolidayPnr() {
        return isHolidayPnr;
    }

    @Override
    public void setHolidayPnr(boolean holidayPnr) {
        isHolidayPnr = holidayPnr;
    }

    public THYReservationDetailInfo getThyReservationDetailInfo() {
        return thyReservationDetailInfo;
    }

    public void setThyReservationDetailInfo(THYReservationDetailInfo thyReservationDetailInfo) {
        this.thyReservationDetailInfo = thyReservationDetailInfo;
    }

    public ArrayList<THYBookingFlightSegment> getReaccFlightSegmentList() {
        return reaccFlightSegmentList;
    }

    public void setReaccFlightSegmentList(ArrayList<THYBookingFlightSegment> reaccFlightSegmentList) {
        this.reaccFlightSegmentList = reaccFlightSegmentList;
    }

    public List<THYTravelerPassenger> getSelectedPassengers() {
        return selectedPassengers;
    }

    public void setSelectedPassengers(List<THYTravelerPassenger> selectedPassengers) {
        this.selectedPassengers = selectedPassengers;
    }

    /**
     * Separate from addedPassengers and agencyPassengers. Only setSelectedPassengers writes it,
     * and getAddedPassengers does not fall back to it.
     */
    private List<THYTravelerPassenger> selectedPassengers;

    public THYReservationDetailInfo getPastFlights() {
        return pastFlights;
    }

    public void setPastFlights(THYReservationDetailInfo pastFlights) {
        this.pastFlights = pastFlights;
    }

    public boolean isSendIRREventLog() {
        return isSendIRREventLog;
    }

    public void setSendIRREventLog(boolean sendIRREventLog) {
        isSendIRREventLog = sendIRREventLog;
    }

    public boolean isFromDashboardWKSCInfo() {
        return fromDashboardWKSCInfo;
    }

    public void setFromDashboardWKSCInfo(boolean fromDashboardWKSCInfo) {
        this.fromDashboardWKSCInfo = fromDashboardWKSCInfo;
    }


    public ArrayList<MealQrCodeRestaurantDetails> getQrCodeMealRestaurantDetailList() {
        return qrCodeMealRestaurantDetailList;
    }

    public void setQrCodeMealRestaurantDetailList(ArrayList<MealQrCodeRestaurantDetails> qrCodeMealRestaurantDetailList) {
        this.qrCodeMealRestaurantDetailList = qrCodeMealRestaurantDetailList;
    }

    /**
     * Only written through setQrCodeMealRestaurantDetailList; setReservationDetail does not fill
     * it.
     */
    private ArrayList<MealQrCodeRestaurantDetails> qrCodeMealRestaurantDetailList;

    public boolean isPnrDivideFlow() {
        return pnrDivideFlow;
    }

    public void setPnrDivideFlow(boolean pnrDivideFlow) {
        this.pnrDivideFlow = pnrDivideFlow;
    }

    /**
     * Defaults to false. It is independent of oldPnrInfo and newPnrInfo, which can be set whether
     * or not this flag is on.
     */
    private boolean pnrDivideFlow = false;

    public THYReservationDetailInfo getNewPnrInfo() {
        return newPnrInfo;
    }

    public void setNewPnrInfo(THYReservationDetailInfo newPnrInfo) {
        this.newPnrInfo = newPnrInfo;
    }

    public THYDivideReservationModel getOldPnrInfo() {
        return oldPnrInfo;
    }

    public void setOldPnrInfo(THYDivideReservationModel oldPnrInfo) {
        this.oldPnrInfo = oldPnrInfo;
    }

    public boolean isOldContactSwitchedToNewPnr() {
        return oldContactSwitchedToNewPnr;
    }

    public void setOldContactSwitchedToNewPnr(boolean oldContactSwitchedToNewPnr) {
        this.oldContactSwitchedToNewPnr = oldContactSwitchedToNewPnr;
    }

    /**
     * The two sides of a divide use different types: the old side is a THYDivideReservationModel,
     * the new side a full THYReservationDetailInfo. Both stay null until their setters run. The
     * contact switch flag defaults to false.
     */
    private THYDivideReservationModel oldPnrInfo;
    private THYReservationDetailInfo newPnrInfo;
    private boolean oldContactSwitchedToNewPnr = false;

    public THYTravelerPassenger getSelectedContactPassenger() {
        return selectedContactPassenger;
    }

    public void setSelectedContactPassenger(THYTravelerPassenger selectedContactPassenger) {
        this.selectedContactPassenger = selectedContactPassenger;
    }

    /**
     * Separate from the inherited contact passenger built by getPassenger. Setting one does not
     * change the other.
     */
    private THYTravelerPassenger selectedContactPassenger;

    public WalletRefundOfferInfo getWalletRefundOfferInfo() {
        return walletRefundOfferInfo;
    }

    /**
     * Setting a non-null offer leaves the current selection as it is. Clearing the offer with null
     * also forces the selection to false, so isWalletRefundOfferSelected cannot report a selection
     * for a missing offer after that call.
     */
    public void setWalletRefundOfferInfo(WalletRefundOfferInfo walletRefundOfferInfo) {
        this.walletRefundOfferInfo = walletRefundOfferInfo;
        if (walletRefundOfferInfo == null) {
            walletRefundOfferSelected = false;
        }
    }

    /**
     * Both wallet ID accessors delegate unchanged to the base page. The wallet ID is not stored in
     * this class.
     */
    @Override
    public String getWalletId() {
        return super.getWalletId();
    }

    @Override
    public void setWalletId(String walletId) {
        super.setWalletId(walletId);
    }

    public ArrayList<THYOriginDestinationOption> getLiftedListForRemove() {
        return liftedListForRemove;
    }

    public void setLiftedListForRemove(ArrayList<THYOriginDestinationOption> liftedListForRemove) {
        this.liftedListForRemove = liftedListForRemove;
    }

    /**
     * Only written through setLiftedListForRemove. Neither getAddedAllInformation nor
     * setReservationDetail reads or writes it.
     */
    private ArrayList<THYOriginDestinationOption> liftedListForRemove;

    public String getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    /**
     * Filled by setReservationDetail with the detail's issue date as a string. This class does not
     * parse it.
     */
    private String issueDate;

    public boolean isWalletRefundOfferSelected() {
        return walletRefundOfferSelected;
    }

    public void setWalletRefundOfferSelected(boolean walletRefundOfferSelected) {
        this.walletRefundOfferSelected = walletRefundOfferSelected;
    }

    public boolean isShowEmdWarningLabelList() {
        return isShowEmdWarningLabelList;
    }

    public void setShowEmdWarningLabelList(boolean showEmdWarningLabelList) {
        isShowEmdWarningLabelList = showEmdWarningLabelList;
    }

    public String getWalletRefundOfferNotApplicableMessage() {
        return walletRefundOfferNotApplicableMessage;
    }

    public boolean isExchangedFlightStatusExist() {
        return exchangedFlightStatusExist;
    }

    public void setExchangedFlightStatusExist(boolean exchangedFlightStatusExist) {
        this.exchangedFlightStatusExist = exchangedFlightStatusExist;
    }

    /**
     * Defaults to false and is only written through its own setter.
     */
    private boolean exchangedFlightStatusExist;

    public void setWalletRefundOfferNotApplicableMessage(String walletRefundOfferNotApplicableMessage) {
        this.walletRefundOfferNotApplicableMessage = walletRefundOfferNotApplicableMessage;
    }

    /**
     * setReservationDetail passes the detail's payment items to the inherited setPaymentItems, not
     * here. This list and irrPaymentItems are only written through their own setters.
     */
    public ArrayList<THYPaymentItem> getUnFilteredPaymentItems() {
        return unFilteredPaymentItems;
    }

    public void setUnFilteredPaymentItems(ArrayList<THYPaymentItem> unFilteredPaymentItems) {
        this.unFilteredPaymentItems = unFilteredPaymentItems;
    }

    public String getTicketDesignatorCode() {
        return ticketDesignatorCode;
    }

    public void setTicketDesignatorCode(String ticketDesignatorCode) {
        this.ticketDesignatorCode = ticketDesignatorCode;
    }

    /**
     * Independent of ticketDesignatorCodeExist. Storing a code does not raise that flag, and
     * clearing the flag does not remove the code.
     */
    private String ticketDesignatorCode;

    public boolean isClickedFromSavedFlight() {
        return isClickedFromSavedFlight;
    }

    public void setClickedFromSavedFlight(boolean clickedFromSavedFlight) {
        isClickedFromSavedFlight = clickedFromSavedFlight;
    }

    /**
     * Both approval-code accessors delegate unchanged to the base page.
     */
    @Override
    public boolean isCancelApprovalCodeAvailable() {
        return super.isCancelApprovalCodeAvailable();
    }

    @Override
    public void setCancelApprovalCodeAvailable(boolean cancelApprovalCodeAvailable) {
        super.setCancelApprovalCodeAvailable(cancelApprovalCodeAvailable);
    }

    public EmdRefundLabelInfo getVolEmdRelocateLabelInfo() {
        return volEmdRelocateLabelInfo;
    }

    public void setVolEmdRelocateLabelInfo(EmdRefundLabelInfo volEmdRelocateLabelInfo) {
        this.volEmdRelocateLabelInfo = volEmdRelocateLabelInfo;
    }

    /**
     * Same type as emdRefundLabelInfo but stored separately, so setting one leaves the other
     * untouched.
     */
    private EmdRefundLabelInfo volEmdRelocateLabelInfo;

    public ArrayList<THYOriginDestinationOption> getCancelledFlightInfoList() {
        return cancelledFlightInfoList;
    }

    public void setCancelledFlightInfoList(ArrayList<THYOriginDestinationOption> cancelledFlightInfoList) {
        this.cancelledFlightInfoList = cancelledFlightInfoList;
    }

    /**
     * Overwritten from the detail on every setReservationDetail call, regardless of the IRR branch
     * taken.
     */
    public boolean isCheckFlightDifferentActive() {
        return checkFlightDifferentActive;
    }

    public void setCheckFlightDifferentActive(boolean checkFlightDifferentActive) {
        this.checkFlightDifferentActive = checkFlightDifferentActive;
    }

    /**
     * Not touched by setReservationDetail. The passenger PETC/AVIH list and fare from the detail
     * go to inherited setters instead.
     */
    public String getPetcAvihOptionInfo() {
        return petcAvihOptionInfo;
    }

    public void setPetcAvihOptionInfo(String petcAvihOptionInfo) {
        this.petcAvihOptionInfo = petcAvihOptionInfo;
    }

    public boolean isSaveFlightToDevice() {
        return isSaveFlightToDevice;
    }

    public void setSaveFlightToDevice(boolean saveFlightToDevice) {
        isSaveFlightToDevice = saveFlightToDevice;
    }

    /**
     * Defaults to false and is only written through setSaveFlightToDevice.
     */
    private boolean isSaveFlightToDevice;

    public boolean isCanCheckReservationMiniRules() {
        return canCheckReservationMiniRules;
    }

    public void setCanCheckReservationMiniRules(boolean canCheckReservationMiniRules) {
        this.canCheckReservationMiniRules = canCheckReservationMiniRules;
    }

    /**
     * Defaults to false. Every setReservationDetail call overwrites it with the detail's value.
     */
    private boolean canCheckReservationMiniRules = false;

    public THYTravelerPassenger getSelectedNameChangePassenger() {
        return selectedNameChangePassenger;
    }

    public void setSelectedNameChangePassenger(THYTravelerPassenger selectedNameChangePassenger) {
        this.selectedNameChangePassenger = selectedNameChangePassenger;
    }

    /**
     * Separate from selectedContactPassenger and selectedPassengers. Each is written only through
     * its own setter.
     */
    private THYTravelerPassenger selectedNameChangePassenger;

    public boolean isShowBaggageTrackingButton() {
        return showBaggageTrackingButton;
    }

    public void setShowBaggageTrackingButton(boolean showBaggageTrackingButton) {
        this.showBaggageTrackingButton = showBaggageTrackingButton;
    }

    /**
     * Not filled by setReservationDetail; only setFqtrProgramNumber writes it.
     */
    public String getFqtrProgramNumber() {
        return fqtrProgramNumber;
    }

    public void setFqtrProgramNumber(String fqtrProgramNumber) {
        this.fqtrProgramNumber = fqtrProgramNumber;
    }


    /**
     * setReservationDetail fills this flag and its message together from the same detail. Their
     * own setters can change them one at a time afterwards.
     */
    public boolean isWkScWithNoIndicator() {
        return wkScWithNoIndicator;
    }

    public void setWkScWithNoIndicator(boolean wkScWithNoIndicator) {
        this.wkScWithNoIndicator = wkScWithNoIndicator;
    }

    public String getWkScWithNoIndicatorMessage() {
        return wkScWithNoIndicatorMessage;
    }

    public void setWkScWithNoIndicatorMessage(String wkScWithNoIndicatorMessage) {
        this.wkScWithNoIndicatorMessage = wkScWithNoIndicatorMessage;
    }
}
