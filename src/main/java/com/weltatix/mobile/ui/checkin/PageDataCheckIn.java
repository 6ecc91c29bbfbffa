/*
 * Holds the state of one check-in flow as a BasePage: the chosen flight and its index, the
 * check-in info and passenger lists, per-passenger Apis records, seat-map, seat-purchase and offer
 * data, return tags and a set of flow flags. Most members are plain accessors, and the logic sits
 * in setCheckInInfo, getCheckInPassengersByPnrType and the Apis methods. setCheckInInfo and
 * getCheckInPassengersByPnrType both read the agency passenger list, so the order of
 * setAgencyPassengers and setCheckInInfo decides which list ends up in the check-in info.
 * getApisInfo, setApisInfo and setTHYApisInfo share one passenger-keyed map that is built on first
 * write.
 */
package com.weltatix.mobile.ui.checkin;

import android.text.TextUtils;

import com.weltatix.mobile.application.page.BasePage;
import com.weltatix.mobile.network.MernisInfoModel;
import com.weltatix.mobile.network.requests.model.THYAssignSeatInfo;
import com.weltatix.mobile.network.requests.model.THYPhoneNumber;
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;
import com.weltatix.mobile.network.requests.model.emd.CheckInSeatEmdFareItemInfo;
import com.weltatix.mobile.network.responses.model.CarbonOffsetInfo;
import com.weltatix.mobile.network.responses.model.HotelReservationInfo;
import com.weltatix.mobile.network.responses.model.Offer;
import com.weltatix.mobile.network.responses.model.THYApisCheckinInfo;
import com.weltatix.mobile.network.responses.model.THYApisDocumentData;
import com.weltatix.mobile.network.responses.model.THYApisInfo;
import com.weltatix.mobile.network.responses.model.THYCheckinInfo;
import com.weltatix.mobile.network.responses.model.THYKeyValueCountry;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationFlight;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.network.responses.model.THYPassenger;
import com.weltatix.mobile.network.responses.model.THYSeatMapResponseInfo;
import com.weltatix.mobile.network.responses.model.THYSeatPurchaseTransaction;
import com.weltatix.mobile.ui.checkin.viewmodel.CheckInFlightViewModel;
import com.weltatix.mobile.util.CollectionUtil;
import com.weltatix.mobile.util.DateUtil;
import com.weltatix.mobile.util.checkin.CheckInUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PageDataCheckIn extends BasePage {
    private THYOriginDestinationFlight flight;
    private int selectedFlightArrayIndex;
    private THYPassenger selectedPassenger;
    private THYCheckinInfo checkInInfo;
    private THYPassenger apisPassenger;
    private THYPassenger apisInfantPassenger;
    /**
     * Stays null until the first setApisInfo call, and getApisInfo treats that as having no entry.
     * Lookups go through THYPassenger's equals and hashCode, so a passenger is found only if it
     * matches a stored key under those methods.
     */
    private HashMap<THYPassenger, THYApisCheckinInfo> selectedFlightApisInfo;
    /**
     * Starts false and changes only through setNextFlightCheckinAvailable.
     */
    private boolean isNextFlightCheckinAvailable = false;
    /**
     * Starts as an empty list, so the getter returns non-null until the setter replaces it,
     * possibly with null.
     */
    private ArrayList<THYApisDocumentData> apisDocumentList = new ArrayList<>();
    private boolean hasExtraSeat;
    /**
     * Marked transient, so Java serialization of this page data leaves it out and it is null after
     * deserialization.
     */
    private transient THYSeatMapResponseInfo seatMapResponseInfo;

    /**
     * Also transient, like the seat map above, so it must be set again after deserialization. Each
     * Integer key maps to a list of seat assignments.
     */
    private transient HashMap<Integer, ArrayList<THYAssignSeatInfo>> assignSeatInfoMap;

    public boolean isRandomSelection() {
        return isRandomSelection;
    }

    public void setRandomSelection(boolean randomSelection) {
        isRandomSelection = randomSelection;
    }

    /**
     * Held alongside seatPaymentRequired, and both are only stored and returned here.
     */
    private THYSeatPurchaseTransaction seatPurchaseTransaction;
    private boolean isRandomSelection;

    private CheckInFlightViewModel flightViewModel;

    private ArrayList<Integer> selectedPassengerIndex;
    private String tagToReturnSeatSelection;
    private String tagToReturnBeginningOfFlow;
    private boolean seatPaymentRequired;
    private ArrayList<THYOriginDestinationOption> checkinOriginDestinationOptions;
    /**
     * Starts false and is only changed through setNextSegmentCheckIn.
     */
    private boolean nextSegmentCheckIn = false;
    private List<THYPassenger> agencyPassengers;
    private ArrayList<THYTravelerPassenger> bookingTravelerPassengers;
    private HotelReservationInfo hotelReservationInfo;
    private ArrayList<String> memberFlightPnrList;
    private List<CheckInSeatEmdFareItemInfo> seatEmdFareItemInfo;
    private boolean seatRefundCompleted;
    private Offer seatPackageOffer;
    private boolean checkInCatalogBannerFlow;
    private boolean backFromCheckInCatalogBanner;
    private THYPhoneNumber primaryContact;
    private CarbonOffsetInfo carbonOffsetInfo;
    private MernisInfoModel adultMernisInfo;
    private MernisInfoModel infantMernisInfo;

    public ArrayList<String> getMemberFlightPnrList() {
        return memberFlightPnrList;
    }

    public void setMemberFlightPnrList(ArrayList<String> memberFlightPnrList) {
        this.memberFlightPnrList = memberFlightPnrList;
    }

    public boolean isSeatRefundCompleted() {
        return seatRefundCompleted;
    }

    public void setSeatRefundCompleted(boolean seatRefundCompleted) {
        this.seatRefundCompleted = seatRefundCompleted;
    }

    /**
     * Overrides the BasePage accessor so the hotel reservation is kept in this page's own field.
     */
    @Override
    public HotelReservationInfo getHotelReservationInfo() {
        return hotelReservationInfo;
    }

    @Override
    public void setHotelReservationInfo(HotelReservationInfo hotelReservationInfo) {
        this.hotelReservationInfo = hotelReservationInfo;
    }

    public THYPassenger getApisInfantPassenger() {
        return apisInfantPassenger;
    }

    public void setApisInfantPassenger(THYPassenger apisInfantPassenger) {
        this.apisInfantPassenger = apisInfantPassenger;
    }

    public THYPassenger getApisPassenger() {
        return apisPassenger;
    }

    public void setApisPassenger(THYPassenger apisPassenger) {
        this.apisPassenger = apisPassenger;
    }

    public ArrayList<THYApisDocumentData> getApisDocumentList() {
        return apisDocumentList;
    }

    public void setApisDocumentList(ArrayList<THYApisDocumentData> apisDocumentList) {
        this.apisDocumentList = apisDocumentList;
    }

    public List<THYPassenger> getAgencyPassengers() {
        return agencyPassengers;
    }

    public ArrayList<THYTravelerPassenger> getBookingTravelerPassengers() {
        return bookingTravelerPassengers;
    }

    /**
     * The getter's name differs from both the field and its setter, setSeatEmdFareItemInfo, though
     * all three refer to the same list.
     */
    public List<CheckInSeatEmdFareItemInfo> getSeatEmdFareItemInfoList() {
        return seatEmdFareItemInfo;
    }

    public void setBookingTravelerPassengers(ArrayList<THYTravelerPassenger> bookingTravelerPassengers) {
        this.bookingTravelerPassengers = bookingTravelerPassengers;
    }

    public void setSeatEmdFareItemInfo(List<CheckInSeatEmdFareItemInfo> emdFareItemInfo) {
        this.seatEmdFareItemInfo = emdFareItemInfo;
    }

    public void setAgencyPassengers(List<THYPassenger> agencyPassengers) {
        this.agencyPassengers = agencyPassengers;
    }

    /**
     * @return the THYApisCheckinInfo of selected flight which belongs to given thyPassenger
     */
    public THYApisCheckinInfo getApisInfo(THYPassenger thyPassenger) {
        // Returns null in three cases: no map has been built yet, the passenger is null, or the
        // passenger has no entry. Callers cannot tell these cases apart.
        if (selectedFlightApisInfo == null || thyPassenger == null) {
            return null;
        }
        return selectedFlightApisInfo.get(thyPassenger);
    }

    public THYCheckinInfo getCheckInInfo() {
        return checkInInfo;
    }

    /**
     * The given info is stored as is. In the agency case, its passenger list is then overwritten,
     * so the argument must be non-null whenever that branch runs.
     */
    public void setCheckInInfo(THYCheckinInfo checkInInfo) {
        this.checkInInfo = checkInInfo;

        // The agency list replaces the server list only if setAgencyPassengers was called before
        // this method. If it is set later, this step does not happen, and
        // getCheckInPassengersByPnrType has to choose between the two lists at read time.
        if (isAgency() && getAgencyPassengers() != null) {
            this.checkInInfo.setPassengerList(getAgencyPassengers());
        }
    }

    public THYOriginDestinationFlight getFlight() {
        return flight;
    }

    public void setFlight(THYOriginDestinationFlight flight) {
        this.flight = flight;
    }

    /**
     * Returns a new empty list when no check-in info is stored. Otherwise it returns the agency
     * passengers only if all four conditions hold; in every other case it returns the check-in
     * info's own list, which may be null.
     */
    public List<THYPassenger> getCheckInPassengersByPnrType() {
        if (checkInInfo == null) {
            return new ArrayList<>();
        }
        // All four conditions must hold: isAgency() from BasePage is true, CheckInUtil does not
        // ask to skip adding agency passengers, the agency list has entries, and the info's list
        // is null or empty. For example, with two agency passengers and an empty server list, the
        // two agency passengers are returned. A non-empty server list always wins.
        if (isAgency() && !CheckInUtil.Companion.shouldSkipAgencyAddPassenger(getCheckInInfo().getPassengerList())
                && !CollectionUtil.isNullOrEmpty(getAgencyPassengers())
                && CollectionUtil.isNullOrEmpty(getCheckInInfo().getPassengerList())) {
            return getAgencyPassengers();
        } else {
            return getCheckInInfo().getPassengerList();
        }
    }

    public int getSelectedFlightArrayIndex() {
        return selectedFlightArrayIndex;
    }

    /**
     * This setter's name differs from the field and from getTagToReturnSeatSelection, but it
     * writes the value that getter returns.
     */
    public void setSeatSelectionReturnTag(String tagToReturnSeatSelection) {
        this.tagToReturnSeatSelection = tagToReturnSeatSelection;
    }

    public String getTagToReturnSeatSelection() {
        return tagToReturnSeatSelection;
    }

    public String getTagToReturnBeginningOfFlow() {
        return tagToReturnBeginningOfFlow;
    }

    public void setTagToReturnBeginningOfFlow(String tagToReturnBeginningOfFlow) {
        this.tagToReturnBeginningOfFlow = tagToReturnBeginningOfFlow;
    }

    public void setSelectedFlightArrayIndex(int selectedFlightArrayIndex) {
        this.selectedFlightArrayIndex = selectedFlightArrayIndex;
    }

    public THYPassenger getSelectedPassenger() {
        return selectedPassenger;
    }

    public void setSelectedPassenger(THYPassenger selectedPassenger) {
        this.selectedPassenger = selectedPassenger;
    }

    public ArrayList<Integer> getSelectedPassengerIndex() {
        return selectedPassengerIndex;
    }

    public void setSelectedPassengerIndex(ArrayList<Integer> selectedPassengerIndex) {
        this.selectedPassengerIndex = selectedPassengerIndex;
    }

    public boolean isNextFlightCheckinAvailable() {
        return isNextFlightCheckinAvailable;
    }

    public void setNextFlightCheckinAvailable(boolean nextFlightCheckinAvailable) {
        isNextFlightCheckinAvailable = nextFlightCheckinAvailable;
    }

    /**
     * Sets the THYApisCheckinInfo of selected flight to given thyPassenger
     *
     * @param thyPassenger Selected passenger to set apis info
     * @param apisInfo     THYApisCheckinInfo info related to thyPassenger
     */
    public void setApisInfo(THYPassenger thyPassenger, THYApisCheckinInfo apisInfo) {
        // The map is created lazily here, which is why getApisInfo checks it for null.
        if (selectedFlightApisInfo == null) {
            selectedFlightApisInfo = new HashMap<>();
        }
        // Writing a second record for an equal passenger replaces the first one.
        selectedFlightApisInfo.put(thyPassenger, apisInfo);
    }

    /**
     * Fetches the passenger's record, or creates and registers an empty one first. The record is
     * registered before it is filled, so later getApisInfo calls return this same object with the
     * copied values.
     */
    public void setTHYApisInfo(THYPassenger thyPassenger, THYApisInfo thyApisInfo) {
        THYApisCheckinInfo thyApisCheckinInfo = getApisInfo(thyPassenger);
        if (thyApisCheckinInfo == null) {
            thyApisCheckinInfo = new THYApisCheckinInfo();
            setApisInfo(thyPassenger, thyApisCheckinInfo);
        }
        // Copies data only while the record has no nationality or its nationality's Apis code is
        // empty, so an existing nationality is never overwritten. If a first call copies a
        // nationality with a non-empty code, a second call changes nothing. When this branch runs,
        // thyApisInfo must be non-null.
        if (thyApisCheckinInfo.getNationality() == null || TextUtils.isEmpty(thyApisCheckinInfo.getNationality().getApisCode())) {
            // Nationality, passport number, names and issuing country are copied even when null.
            // Birthday, gender and expiry, by contrast, keep their previous values when the source
            // field is null.
            thyApisCheckinInfo.setNationality(thyApisInfo.getNationality());
            thyApisCheckinInfo.setPassportNo(thyApisInfo.getPassportNumber());
            if (thyApisInfo.getBirthDate() != null) {
                thyApisCheckinInfo.setBirthday(DateUtil.getFormatedDateTime(thyApisInfo.getBirthDate()));
            }
            if (thyApisInfo.getGender() != null) {
                // Gender is stored as the enum's ordinal, so reordering that enum's constants
                // would change the stored values.
                thyApisCheckinInfo.setGender(thyApisInfo.getGender().ordinal());
            }
            if (thyApisInfo.getPassportExpireDate() != null) {
                thyApisCheckinInfo.setDateOfDocumentExpiration(DateUtil.getFormatedDateTime(thyApisInfo.getPassportExpireDate()));
            }
            // The document type is always set to the literal "P", whatever the source holds.
            thyApisCheckinInfo.setDocumentType("P");
            thyApisCheckinInfo.setLastName(thyApisInfo.getSurname());
            thyApisCheckinInfo.setName(thyApisInfo.getName());
            // The cast throws ClassCastException if the passport country is a non-null object that
            // is not a THYKeyValueCountry.
            thyApisCheckinInfo.setCountryOfIssuance((THYKeyValueCountry) thyApisInfo.getPassportCountry());
        }
    }

    public boolean isSeatPaymentRequired() {
        return seatPaymentRequired;
    }

    public void setSeatPaymentRequired(boolean seatPaymentRequired) {
        this.seatPaymentRequired = seatPaymentRequired;
    }

    public THYSeatPurchaseTransaction getSeatPurchaseTransaction() {
        return seatPurchaseTransaction;
    }

    public void setSeatPurchaseTransaction(THYSeatPurchaseTransaction seatPurchaseTransaction) {
        this.seatPurchaseTransaction = seatPurchaseTransaction;
    }

    public CheckInFlightViewModel getFlightViewModel() {
        return flightViewModel;
    }

    /**
     * Returns this so calls can be chained, unlike the other setters here.
     */
    public PageDataCheckIn setFlightViewModel(CheckInFlightViewModel flightViewModel) {
        this.flightViewModel = flightViewModel;
        return this;
    }

    public boolean isHasExtraSeat() {
        return hasExtraSeat;
    }

    public void setHasExtraSeat(boolean hasExtraSeat) {
        this.hasExtraSeat = hasExtraSeat;
    }

    /**
     * Has no field of its own: it reports true exactly when the inherited getSeatFare() is
     * non-null.
     */
    @Override
    public boolean isExitSeatSelected() {
        return getSeatFare() != null;
    }

    public HashMap<Integer, ArrayList<THYAssignSeatInfo>> getAssignSeatInfoMap() {
        return assignSeatInfoMap;
    }

    /**
     * The map is stored by reference, and the field is transient, so the map is not kept across
     * serialization.
     */
    public void setAssignSeatInfoMap(HashMap<Integer, ArrayList<THYAssignSeatInfo>> assignSeatInfoMap) {
        this.assignSeatInfoMap = assignSeatInfoMap;
    }

    public THYSeatMapResponseInfo getSeatMapResponseInfo() {
        return seatMapResponseInfo;
    }

    public void setSeatMapResponseInfo(THYSeatMapResponseInfo seatMapResponseInfo) {
        // Like the assignment map, this is stored in a transient field and must be supplied again
        // after the page data is deserialized.
        this.seatMapResponseInfo = seatMapResponseInfo;
    }

    public void setSeatPackageOffer(Offer seatPackageOffer) {
        this.seatPackageOffer = seatPackageOffer;
    }

    public Offer getSeatPackageOffer() {
        return seatPackageOffer;
    }

    public boolean isCheckInCatalogBannerFlow() {
        return checkInCatalogBannerFlow;
    }

    public void setCheckInCatalogBannerFlow(boolean checkInCatalogBannerFlow) {
        this.checkInCatalogBannerFlow = checkInCatalogBannerFlow;
    }

    public boolean isBackFromCheckInCatalogBanner() {
        return backFromCheckInCatalogBanner;
    }

    public void setBackFromCheckInCatalogBanner(boolean backFromCheckInCatalogBanner) {
        this.backFromCheckInCatalogBanner = backFromCheckInCatalogBanner;
    }

    public boolean isNextSegmentCheckIn() {
        return nextSegmentCheckIn;
    }

    public void setNextSegmentCheckIn(boolean nextSegmentCheckIn) {
        this.nextSegmentCheckIn = nextSegmentCheckIn;
    }

    public ArrayList<THYOriginDestinationOption> getCheckinOriginDestinationOptions() {
        return checkinOriginDestinationOptions;
    }

    public void setCheckinOriginDestinationOptions(ArrayList<THYOriginDestinationOption> checkinOriginDestinationOptions) {
        this.checkinOriginDestinationOptions = checkinOriginDestinationOptions;
    }

    public CarbonOffsetInfo getCarbonOffsetInfo() {
        return carbonOffsetInfo;
    }

    public void setCarbonOffsetInfo(CarbonOffsetInfo carbonOffsetInfo) {
        this.carbonOffsetInfo = carbonOffsetInfo;
    }

    public MernisInfoModel getAdultMernisInfo() {
        return adultMernisInfo;
    }

    /**
     * Adult and infant records are kept in separate fields, just as apisPassenger and
     * apisInfantPassenger are.
     */
    public void setAdultMernisInfo(MernisInfoModel adultMernisInfo) {
        this.adultMernisInfo = adultMernisInfo;
    }

    public MernisInfoModel getInfantMernisInfo() {
        return infantMernisInfo;
    }

    public void setInfantMernisInfo(MernisInfoModel infantMernisInfo) {
        this.infantMernisInfo = infantMernisInfo;
    }

    public THYPhoneNumber getPrimaryContact() {
        return primaryContact;
    }

    public void setPrimaryContact(THYPhoneNumber primaryContact) {
        this.primaryContact = primaryContact;
    }
}
