/*
 * Holds the state of the seat selection pages on top of the reissue page data: the chosen flight,
 * segment, passenger and seat offer, plus agency and refund details. Three constructors copy
 * shared fields from booking, reissue or miles page data, and each copies a different set of
 * fields. The agency map built by setAgencyAddedPassengers drives isAgency. It also filters the
 * list given to setExitTravelerPassengers, so filtering applies only to calls made after that map
 * is filled. The departure date and ports are not stored here; they are read from the first flight
 * item.
 */
package com.weltatix.mobile.ui.seat;

import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;
import com.weltatix.mobile.network.responses.model.OfferItem;
import com.weltatix.mobile.network.responses.model.SeatMerchPackagesOffer;
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment;
import com.weltatix.mobile.network.responses.model.THYFlightCode;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationInformation;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.network.responses.model.THYPort;
import com.weltatix.mobile.network.responses.model.THYRefundableSeatInfo;
import com.weltatix.mobile.ui.booking.PageDataBooking;
import com.weltatix.mobile.ui.booking.util.model.FlightItem;
import com.weltatix.mobile.ui.miles.model.PageDataMiles;
import com.weltatix.mobile.ui.reissue.PageDataReissue;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class PageDataSeat extends PageDataReissue
{
    /**
     * Each constructor fills this from the source's currency code. It is kept apart from
     * defaultCurrencyCode.
     */
    private String currency;
    /**
     * Backs the overridden getDefaultCurrencyCode, so reads through that getter come from this
     * field and not from the parent's storage.
     */
    private String defaultCurrencyCode;
    /**
     * Backs the overridden page ticket getter and setter. The reissue and booking constructors
     * fill it from their source.
     */
    private String pageTicket;
    /**
     * Exposed through getOriginDestinationOptions. Booking and miles sources fill it from their
     * additional information, and reissue sources from their added-all information.
     */
    private ArrayList<THYOriginDestinationInformation> originDestinationInformationList;
    /**
     * setAirTraveller writes the traveler list onto the first option of this list only.
     */
    private ArrayList<THYOriginDestinationOption> exitFlights;

    private ArrayList<THYTravelerPassenger> seatSelectedTravelerPassengers;

    private String selectedOptionRph;
    private String selectedSegmentRph;
    private THYFlightCode selectedFlightCode;
    private boolean includeUnchargable;

    /**
     * Keyed by passenger rph and built only by setAgencyAddedPassengers. While it is null or
     * empty, isAgency is false and setExitTravelerPassengers stores passengers unfiltered.
     */
    private HashMap<String, THYTravelerPassenger> agencyPassengersMap;

    private boolean isInternationalSeatFree;

    private Date selectedFlightDepartureDate;

    private boolean isSeatSellCallCompleted;

    private THYTravelerPassenger selectedPassenger;
    /**
     * Boxed Integer, so null here means no index has been set.
     */
    private Integer selectedPassengerIndex;
    private boolean fromAccessibility;

    private boolean seatFromDetails;

    private ArrayList<THYRefundableSeatInfo> refundableSeatList;
    private ArrayList<THYOriginDestinationOption> originDestinationOptionList;

    private THYBookingFlightSegment segment;
    private List<THYOriginDestinationOption> showedOptions;

    /**
     * Backs the overridden getter and setter, so the seat offer copied in the reissue constructor
     * lands in this field.
     */
    private SeatMerchPackagesOffer seatMerchPackagesOffer;

    private OfferItem catalogOfferItem;

    /**
     * Leaves every field of this class at its default. Callers fill the state through the setters.
     */
    public PageDataSeat()
    {
        super();
    }

    /**
     * setExitTravelerPassengers runs while agencyPassengersMap is still null, so it stores the
     * booking's passengers unfiltered. setTravelerPassengers later sets the same list again. The
     * origin-destination information is taken from the booking's additional information.
     */
    public PageDataSeat(PageDataBooking pageDataBooking)
    {
        super();

        setDepartureInformation(pageDataBooking.getDepartureInformation());
        setReturnInformation(pageDataBooking.getReturnInformation());
        setPassengerTypes(pageDataBooking.getPassengerTypes());
        setPnr(pageDataBooking.getPnr());
        setToken(pageDataBooking.getToken());
        setLastName(pageDataBooking.getLastName());
        setTicketed(pageDataBooking.isTicketed());
        setContactPassenger(pageDataBooking.getContactPassenger());
        setOriginDestinationOptions(pageDataBooking.getAdditionalInformation());
        setPassengerTypes(pageDataBooking.getPassengerTypes());
        setExitTravelerPassengers(pageDataBooking.getTravelerPassengers());
        setFlightItems(pageDataBooking.getFlightItems());
        setAdditionalInformation(pageDataBooking.getAdditionalInformation());
        setInsuranceSelected(pageDataBooking.isInsuranceSelected());
        setAncillary(pageDataBooking.getAncillary());
        setTripType(pageDataBooking.getTripType());
        setDefaultCurrencyCode(pageDataBooking.getDefaultCurrencyCode());
        setCurrentFlights(pageDataBooking.getCurrentFlights());
        setJsessionId(pageDataBooking.getJsessionId());
        setPageTicket(pageDataBooking.getPageTicket());
        setTravelerPassengers(pageDataBooking.getTravelerPassengers());
        setDomesticFlight(pageDataBooking.isDomesticFlight());
        setGrandTotal(pageDataBooking.getGrandTotal());
        setCurrency(pageDataBooking.getCurrencyCode());
        setExtraSeatSelected(pageDataBooking.isExtraSeatSelected());
        setUserPromoCode(pageDataBooking.getUserPromoCode());
        setInternationalSeatFree(pageDataBooking.isInternationalSeatFree());
        setSelectedPetcAvihMap(pageDataBooking.getSelectedPetcAvihMap());
        setPassengerFares(pageDataBooking.getPassengerFares());
        setTax(pageDataBooking.getTax());
        setBaggageFare(pageDataBooking.getBaggageFare());
        setPaidMealFare(pageDataBooking.getPaidMealFare());
        setSpeqFare(pageDataBooking.getSpeqFare());
        setSelectedPackageOffer(pageDataBooking.getSelectedPackageOffer());
        setPackageOfferFare(pageDataBooking.getPackageOfferFare());
        setSelectedSeatPackageOffer(pageDataBooking.getSelectedSeatPackageOffer());
        setSelectedCipOffer(pageDataBooking.getSelectedCipOffer());
        setPetcAvihFare(pageDataBooking.getPetcAvihFare());
    }
    /**
     * Copies reissue state, including price models, EMD info, reaccommodation data, payment flags
     * and flow type. Order matters for passengers: the reissue passengers are stored first,
     * unfiltered because no agency map exists yet. Then, when agency passengers exist,
     * setAgencyAddedPassengers builds the rph map and replaces the traveler list with a copy of
     * the agency list. This constructor does not call setToken.
     */
    public PageDataSeat(PageDataReissue pageDataReissue)
    {
        super();

        setDepartureInformation(pageDataReissue.getDepartureInformation());
        setReturnInformation(pageDataReissue.getReturnInformation());
        setPassengerTypes(pageDataReissue.getPassengerTypes());
        setPnr(pageDataReissue.getPnr());
        setLastName(pageDataReissue.getLastName());
        setTicketed(pageDataReissue.isTicketed());
        setContactPassenger(pageDataReissue.getContactPassenger());

        setOriginDestinationOptions(pageDataReissue.getAddedAllInformation());
        setExitTravelerPassengers(pageDataReissue.getTravelerPassengers());
        setFlightItems(pageDataReissue.getFlightItems());
        setAdditionalInformation(pageDataReissue.getAdditionalInformation());
        setInsuranceSelected(pageDataReissue.isInsuranceSelected());
        setAncillary(pageDataReissue.getAncillary());
        setTripType(pageDataReissue.getTripType());
        setDefaultCurrencyCode(pageDataReissue.getDefaultCurrencyCode());
        setCurrentFlights(pageDataReissue.getCurrentFlights());
        setJsessionId(pageDataReissue.getJsessionId());
        setPageTicket(pageDataReissue.getPageTicket());
        setReissueType(pageDataReissue.getReissueType());
        setPriceModels(pageDataReissue.getPriceModels());
        setTravelerPassengers(pageDataReissue.getTravelerPassengers());
        setDomesticFlight(pageDataReissue.isDomesticFlight());
        setAddedOptions(pageDataReissue.getAddedOptions());
        // Only changes anything if exitFlights already holds at least one option by this point.
        setAirTraveller(pageDataReissue.getTravelerPassengers());
        setGrandTotal(pageDataReissue.getGrandTotal());
        setCurrency(pageDataReissue.getCurrencyCode());
        setUpdateForm(pageDataReissue.isUpdateForm());
        setCardSubmissionNeeded(pageDataReissue.isCardSubmissionNeeded());
        setRefund(pageDataReissue.isRefund());
        setFull(pageDataReissue.isFull());
        setIrrType(pageDataReissue.getIrrType());
        setAllEMDinfo(pageDataReissue.getAllEMDinfo());
        setCancelPrices(pageDataReissue.getCancelPrices());
        setAcceptedFlights(pageDataReissue.isAcceptedFlights());
        setAllFlightsWithSuggested(pageDataReissue.getAllFlightsWithSuggested());
        setReaccFlightSegmentList(pageDataReissue.getReaccFlightSegmentList());
        setAllocatePayback(pageDataReissue.getAllocatePayback());
        setPaidForReissue(pageDataReissue.isPaidForReissue());
        setRemovedOptions(pageDataReissue.getRemovedOptions());
        setUpdatedFlightIndexs(pageDataReissue.getUpdatedFlightIndexs());
        setUpdatedFlights(pageDataReissue.getUpdatedFlights());
        setAddedPassengers(pageDataReissue.getAddedPassengers());
        setReissuePassengerStatusList(pageDataReissue.getReissuePassengerStatusList());
        setGoToPayment(pageDataReissue.isGoToPayment());
        setCreditCardData(pageDataReissue.getCreditCardData());
        setFlowType(pageDataReissue.getFlowType());
        setUserPromoCode(pageDataReissue.getUserPromoCode());
        setThyReservationDetailInfo(pageDataReissue.getThyReservationDetailInfo());
        setInternationalSeatFree(pageDataReissue.isInternationalSeatFree());
        setSeatMerchPackagesOffer(pageDataReissue.getSeatMerchPackagesOffer());
        setSelectedPackageOffer(pageDataReissue.getSelectedPackageOffer());
        setPackageOfferFare(pageDataReissue.getPackageOfferFare());
        setPassengerPetcAvihList(pageDataReissue.getPassengerPetcAvihList());
        setPassengerETicketInfoList(pageDataReissue.getPassengerETicketInfoList());

        // A non-null agency list is what switches this object into agency mode. Passing a new
        // ArrayList means the source's own list object is not the one handed on.
        if (pageDataReissue.getAgencyPassengers() != null)
        {
            setAgencyAddedPassengers(new ArrayList<THYTravelerPassenger>(pageDataReissue.getAgencyPassengers()));
        }
    }
    /**
     * Copies miles state, including the grand mile total. Unlike the other two constructors, it
     * does not call setFlightItems, setToken, setPageTicket, setJsessionId or
     * setExitTravelerPassengers.
     */
    public PageDataSeat(PageDataMiles pageDataMiles)
    {
        super();
        setPnr(pageDataMiles.getPnr());
        setLastName(pageDataMiles.getLastName());
        setTicketed(pageDataMiles.isTicketed());
        setContactPassenger(pageDataMiles.getContactPassenger());
        setDomesticFlight(pageDataMiles.isDomesticFlight());
        setPassengerTypes(pageDataMiles.getPassengerTypes());
        setOriginDestinationOptions(pageDataMiles.getAdditionalInformation());
        setTripType(pageDataMiles.getTripType());
        setDefaultCurrencyCode(pageDataMiles.getDefaultCurrencyCode());
        setDepartureInformation(pageDataMiles.getDepartureInformation());
        setReturnInformation(pageDataMiles.getReturnInformation());
        setTravelerPassengers(pageDataMiles.getTravelerPassengers());
        setCurrency(pageDataMiles.getCurrencyCode());
        setGrandTotal(pageDataMiles.getGrandTotal());
        setGrandMile(pageDataMiles.getGrandMile());
        setUserPromoCode(pageDataMiles.getUserPromoCode());
        setInternationalSeatFree(pageDataMiles.isInternationalSeatFree());
        setPassengerFares(pageDataMiles.getPassengerFares());
        setTax(pageDataMiles.getTax());
        setBaggageFare(pageDataMiles.getBaggageFare());
        setPaidMealFare(pageDataMiles.getPaidMealFare());
        setSpeqFare(pageDataMiles.getSpeqFare());
        setSelectedPackageOffer(pageDataMiles.getSelectedPackageOffer());
        setPackageOfferFare(pageDataMiles.getPackageOfferFare());
    }

    /**
     * Returns the destination port chosen on the first flight item, or null when the flight item
     * list is null or empty. Each element is cast to FlightItem, so a list holding another type
     * throws ClassCastException here.
     */
    @Override
    public THYPort getArrivalPort()
    {
        if (getFlightItems() != null && !getFlightItems().isEmpty())
        {
            return ((FlightItem) getFlightItems().get(0)).getSelectedTo();
        }
        return null;
    }

    /**
     * Uses the same first-item rule as getArrivalPort, so any later flight items are never
     * consulted. Returns null when there are no flight items.
     */
    @Override
    public Date getDepartureDate()
    {
        if (getFlightItems() != null && !getFlightItems().isEmpty())
        {
            return ((FlightItem) getFlightItems().get(0)).getDepartureDate();
        }
        return null;
    }

    /**
     * Origin counterpart of getArrivalPort. It reads getSelectedFrom of the first flight item, or
     * returns null when there is none.
     */
    @Override
    public THYPort getDeparturePort()
    {
        if (getFlightItems() != null && !getFlightItems().isEmpty())
        {
            return ((FlightItem) getFlightItems().get(0)).getSelectedFrom();
        }
        return null;
    }

    /**
     * True only after setAgencyAddedPassengers has run with at least one passenger. An empty
     * agency list leaves the map empty, so this stays false.
     */
    @Override
    public boolean isAgency()
    {
        return agencyPassengersMap != null && !agencyPassengersMap.isEmpty();
    }

    /**
     * Keeps, in input order, each passenger whose rph is a key in agencyPassengersMap. For
     * example, with map keys "1" and "3" and input rphs "1", "2", "3", the result holds the
     * passengers with rph "1" and "3". Requires a non-null map, which setExitTravelerPassengers
     * ensures by calling this only when isAgency is true. A null input list throws.
     */
    private ArrayList<THYTravelerPassenger> filterAndParsePassengers(ArrayList<THYTravelerPassenger> newPassengers)
    {
        ArrayList<THYTravelerPassenger> passengerArrayList = new ArrayList<THYTravelerPassenger>();

        for (THYTravelerPassenger traveler : newPassengers)
        {
            if (agencyPassengersMap.containsKey(traveler.getRph()))
            {
                passengerArrayList.add(traveler);
            }
        }

        return passengerArrayList;
    }

    @Override
    public String getDefaultCurrencyCode()
    {
        return defaultCurrencyCode;
    }

    public void setDefaultCurrencyCode(String defaultCurrencyCode)
    {
        this.defaultCurrencyCode = defaultCurrencyCode;
    }

    public String getCurrency()
    {
        return currency;
    }

    public THYFlightCode getSelectedFlightCode()
    {
        return selectedFlightCode;
    }

    public void setCurrency(String currency)
    {
        this.currency = currency;
    }

    public ArrayList<THYOriginDestinationOption> getExitFlights()
    {
        return exitFlights;
    }

    public void setExitFlights(ArrayList<THYOriginDestinationOption> exitFlights)
    {
        this.exitFlights = exitFlights;
    }

    /**
     * Returns the parent's traveler list, which setExitTravelerPassengers may have filtered down
     * to agency passengers.
     */
    public ArrayList<THYTravelerPassenger> getExitTravelerPassengers()
    {
        return getTravelerPassengers();
    }

    /**
     * In agency mode this stores a new filtered list, so passengers whose rph is not in the agency
     * map are dropped. Otherwise it stores the given list itself.
     */
    public void setExitTravelerPassengers(ArrayList<THYTravelerPassenger> travelerPassengers)
    {
        if (isAgency())
        {
            setTravelerPassengers(filterAndParsePassengers(travelerPassengers));
        }
        else
        {
            setTravelerPassengers(travelerPassengers);
        }
    }

    /**
     * Puts the given passengers on the first exit flight option only. It does nothing when
     * exitFlights is null or empty.
     */
    private void setAirTraveller(ArrayList<THYTravelerPassenger> travelerPassengers)
    {
        if (exitFlights != null && !exitFlights.isEmpty())
        {
            exitFlights.get(0).setAirTravellerList(travelerPassengers);
        }
    }

    /**
     * Stores the reference as given without copying, so later changes made through the caller's
     * list show up in getOriginDestinationOptions.
     */
    private void setOriginDestinationOptions(ArrayList<THYOriginDestinationInformation> originDestinationOptions)
    {
        this.originDestinationInformationList = originDestinationOptions;
    }

    public ArrayList<THYOriginDestinationInformation> getOriginDestinationOptions()
    {
        return originDestinationInformationList;
    }

    @Override
    public String getPageTicket()
    {
        return pageTicket;
    }

    @Override
    public void setPageTicket(String pageTicket)
    {
        this.pageTicket = pageTicket;
    }

    public String getSelectedOptionRph()
    {
        return selectedOptionRph;
    }

    public void setSelectedFlightCode(THYFlightCode selectedFlightCode)
    {
        this.selectedFlightCode = selectedFlightCode;
    }

    public void setSelectedFlightDepartureDate(Date departureDate)
    {
        this.selectedFlightDepartureDate = departureDate;
    }

    public void setSelectedOptionRph(String selectedOptionRph)
    {
        this.selectedOptionRph = selectedOptionRph;
    }

    public boolean isIncludeUnchargable()
    {
        return includeUnchargable;
    }

    public void setIncludeUnchargable(boolean includeUnchargable)
    {
        this.includeUnchargable = includeUnchargable;
    }

    /**
     * Rebuilds the map from scratch, discarding agency passengers from any earlier call.
     * Passengers sharing an rph collapse to the last one in the map, while the traveler list, a
     * fresh copy of the input, still holds all of them. A null list throws.
     */
    public void setAgencyAddedPassengers(ArrayList<THYTravelerPassenger> agencyAddedPassengers)
    {
        agencyPassengersMap = new HashMap<String, THYTravelerPassenger>();
        for (THYTravelerPassenger passenger : agencyAddedPassengers)
        {
            agencyPassengersMap.put(passenger.getRph(), passenger);
        }

        // Replacing the traveler list here means any list set earlier, including one set through
        // setExitTravelerPassengers, is overwritten by the agency passengers.
        setTravelerPassengers(new ArrayList<THYTravelerPassenger>(agencyAddedPassengers));
    }


    public boolean isSeatSellCallCompleted()
    {
        return isSeatSellCallCompleted;
    }

    public void setSeatSellCallCompleted(boolean seatSellCallCompleted)
    {
        isSeatSellCallCompleted = seatSellCallCompleted;
    }

    public Integer getSelectedPassengerIndex()
    {
        return selectedPassengerIndex;
    }

    /**
     * Returns this so the call can be chained with further calls on the same object.
     */
    public PageDataSeat setSelectedPassengerIndex(Integer selectedPassengerIndex)
    {
        this.selectedPassengerIndex = selectedPassengerIndex;
        return this;
    }

    public Date getSelectedFlightDepartureDate()
    {
        return selectedFlightDepartureDate;
    }

    @Override
    public SeatMerchPackagesOffer getSeatMerchPackagesOffer()
    {
        return seatMerchPackagesOffer;
    }

    /**
     * Overridden so the offer is kept in this class's field, which the overridden getter reads.
     */
    @Override
    public void setSeatMerchPackagesOffer(SeatMerchPackagesOffer seatMerchPackagesOffer)
    {
        this.seatMerchPackagesOffer = seatMerchPackagesOffer;
    }

    public void setSeatFromDetails(boolean seatFromDetails)
    {
        this.seatFromDetails = seatFromDetails;
    }

    public boolean getSeatFromDetails()
    {
        return seatFromDetails;
    }

    public boolean isFromAccessibility()
    {
        return fromAccessibility;
    }

    public void setFromAccessibility(boolean fromAccessibility)
    {
        this.fromAccessibility = fromAccessibility;
    }

    public ArrayList<THYRefundableSeatInfo> getRefundableSeatList()
    {
        return refundableSeatList;
    }

    public void setRefundableSeatList(ArrayList<THYRefundableSeatInfo> refundableSeatList)
    {
        this.refundableSeatList = refundableSeatList;
    }

    public ArrayList<THYOriginDestinationOption> getOriginDestinationOptionList()
    {
        return originDestinationOptionList;
    }

    /**
     * None of the constructors here sets this list; it is filled only through this setter. It is
     * separate from the origin-destination information list.
     */
    public void setOriginDestinationOptionList(ArrayList<THYOriginDestinationOption> originDestinationOptionList)
    {
        this.originDestinationOptionList = originDestinationOptionList;
    }

    public String getSelectedSegmentRph()
    {
        return selectedSegmentRph;
    }

    public void setSelectedSegmentRph(String selectedSegmentRph)
    {
        this.selectedSegmentRph = selectedSegmentRph;
    }

    public THYBookingFlightSegment getSegment()
    {
        return segment;
    }

    public void setSegment(THYBookingFlightSegment segment)
    {
        this.segment = segment;
    }

    public List<THYOriginDestinationOption> getShowedOptions()
    {
        return showedOptions;
    }

    /**
     * Stores the caller's list by reference, so later changes to that list are visible through
     * getShowedOptions.
     */
    public void setShowedOptions(List<THYOriginDestinationOption> showedOptions)
    {
        this.showedOptions = showedOptions;
    }

    public OfferItem getCatalogOfferItem() {
        return catalogOfferItem;
    }

    /**
     * Plain holder for the catalog offer item; no code in this class reads the field besides its
     * getter.
     */
    public void setCatalogOfferItem(OfferItem catalogOfferItem) {
        this.catalogOfferItem = catalogOfferItem;
    }
}
