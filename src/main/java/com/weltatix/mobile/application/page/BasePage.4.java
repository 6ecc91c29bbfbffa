package com.weltatix.mobile.application.page;

import android.text.TextUtils;
import com.weltatix.mobile.network.requests.GetMerchOfferPricingRequest;
import com.weltatix.mobile.network.requests.model.AlacartePassengerService;
import com.weltatix.mobile.network.requests.model.SelectedPaidMeal;
import com.weltatix.mobile.network.requests.model.THYPassengerTypeReq;
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;
import com.weltatix.mobile.network.responses.model.AlacarteOffer;
import com.weltatix.mobile.network.responses.model.BundleOffer;
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment;
import com.weltatix.mobile.network.responses.model.THYBookingPriceInfo;
import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.network.responses.model.THYFareInfo;
import com.weltatix.mobile.network.responses.model.THYFaresResponse;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationInformation;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.network.responses.model.THYPassengerFare;
import com.weltatix.mobile.network.responses.model.THYTax;
import com.weltatix.mobile.ui.baggage.model.SelectedExtraBaggage;
import com.weltatix.mobile.ui.booking.util.model.FlightItem;
import com.weltatix.mobile.ui.reissue.util.enums.ReissueType;
import com.weltatix.mobile.ui.speq.model.SelectedSpeq;
import com.weltatix.mobile.util.CollectionUtil;
import com.weltatix.mobile.util.PriceUtil;
import com.weltatix.mobile.util.ancillary.BaseAncillaryViewModel;
import com.weltatix.mobile.util.enums.SourceType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the state shared by the booking, ancillary and payment pages. The class is Serializable,
 * so every non-transient field added here must also be serializable, or writing the page fails.
 */
public class BasePage implements Serializable
{
    private AlacarteOffer alacarteOffer;
    private ArrayList<THYOriginDestinationOption> allSelectedFlightSeats;
    private Double awardTicketCurrentMileAmount;
    private String carbonOffsetUrl;
    private THYFare convertedFare;
    private GetMerchOfferPricingRequest getMerchOfferPricingRequest;
    private ArrayList<FlightItem> flightItems;
    private boolean isCameFromMyTripsFlow;
    private boolean isPassengerTypeStudent;
    private boolean isPayAndFly;
    private boolean isPnrHasAtLeastOneInternationalFlight;
    private boolean isPromoCodeActive;
    private boolean isPromoCodeAvailable;
    private boolean isPromoCodeUsable;
    private boolean isRefund;
    private boolean isSummaryPromoCodeAvailable;
    private ArrayList<THYPassengerTypeReq> originalPassengerTypes;
    private ArrayList<THYTravelerPassenger> originalTravelerPassengers;
    private ArrayList<BaseAncillaryViewModel> paidMealDetailViewModels;
    private ArrayList<THYPassengerTypeReq> passengerTypes;
    private THYBookingPriceInfo priceInfo;
    private boolean reissued;
    private boolean reservationOptionExist;
    private HashMap<String, SelectedSpeq> selectedSpeq;
    private HashMap<String, SelectedExtraBaggage> selectedExtraBaggageMap;
    private HashMap<String, SelectedExtraBaggage> selectedOverWeightBaggageMap;
    private HashMap<String, SelectedPaidMeal> selectedPaidMealMap;
    private ArrayList<THYTravelerPassenger> travelerPassengers;
    private ArrayList<THYOriginDestinationInformation> additionalInformation;
    private String awardAccountCode;
    private List<BundleOffer> bundleOfferList;
    private THYFare manageBookingTotalFare;
    private THYTax manageBookingTax;
    private ArrayList<THYPassengerFare> manageBookingPassengerFares;
    private ArrayList<THYOriginDestinationOption> optionListForPaidMeal;

    private List<AlacartePassengerService> alacartePassengerServiceList;

    private SourceType sourceType;

    public boolean isFlightHasDifferentAirline()
    {
        return isFlightHasDifferentAirline;
    }

    private boolean isManageMenu = false;

    /**
     * Starts open, while the manage menu flag starts false.
     */
    private boolean isLeftMenuSeatSellOpened = true;
    private boolean isFlightHasDifferentAirline;

    public void setLeftMenuSeatSellOpened(boolean leftMenuSeatSellOpened)
    {
        isLeftMenuSeatSellOpened = leftMenuSeatSellOpened;
    }

    public boolean isManageMenu()
    {
        return isManageMenu;
    }

    public void setManageMenu(boolean manageMenu)
    {
        isManageMenu = manageMenu;
    }

    public boolean isCameFromMyTripsFlow()
    {
        return isCameFromMyTripsFlow;
    }

    public void setCameFromMyTripsFlow(boolean cameFromMyTripsFlow)
    {
        isCameFromMyTripsFlow = cameFromMyTripsFlow;
    }

    public boolean isMenuSeatSell()
    {
        return isExitSeatSelected() && sourceType != null && sourceType == SourceType.MENU;
    }

    private boolean isModifiedForDiscount;

    public boolean isModifiedForDiscount()
    {
        return isModifiedForDiscount;
    }

    public void setModifiedForDiscount(boolean modifiedForDiscount)
    {
        isModifiedForDiscount = modifiedForDiscount;
    }

    /**
     * Counts as a seat-only flow only when an exit seat is selected, no baggage is being paid for,
     * and the flow started from manage flight, a banner or the menu.
     */
    public boolean isOnlySeatFlow()
    {
        return isExitSeatSelected() && !hasPaymentForBaggage() && sourceType != null &&
                (sourceType == SourceType.MANAGE_FLIGHT ||
                        sourceType == SourceType.BANNER ||
                        sourceType == SourceType.MENU);
    }

    public boolean isPassengerTypeStudent()
    {
        return isPassengerTypeStudent;
    }

    public void setPassengerTypeStudent(boolean passengerTypeStudent)
    {
        isPassengerTypeStudent = passengerTypeStudent;
    }

    public boolean isPayAndFly()
    {
        return isPayAndFly;
    }

    public void setPayAndFly(boolean payAndFly)
    {
        isPayAndFly = payAndFly;
    }

    public boolean isPnrHasAtLeastOneInternationalFlight()
    {
        return isPnrHasAtLeastOneInternationalFlight;
    }

    public void setPnrHasAtLeastOneInternationalFlight(boolean pnrHasAtLeastOneInternationalFlight)
    {
        isPnrHasAtLeastOneInternationalFlight = pnrHasAtLeastOneInternationalFlight;
    }

    private boolean preSavedCardSelected;

    public boolean isPreSavedCardSelected()
    {
        return preSavedCardSelected;
    }

    public void setPreSavedCardSelected(boolean preSavedCardSelected)
    {
        this.preSavedCardSelected = preSavedCardSelected;
    }

    public boolean isPromoCodeActive()
    {
        return isPromoCodeActive;
    }

    public void setPromoCodeActive(boolean promoCodeActive)
    {
        isPromoCodeActive = promoCodeActive;
    }

    public boolean isPromoCodeUsable()
    {
        return isPromoCodeUsable;
    }

    public void setPromoCodeUsable(boolean promoCodeUsable)
    {
        isPromoCodeUsable = promoCodeUsable;
    }

    public boolean isPromoCodeAvailable()
    {
        return isPromoCodeAvailable;
    }

    public void setPromoCodeAvailable(boolean promoCodeAvailable)
    {
        isPromoCodeAvailable = promoCodeAvailable;
    }

    public boolean isSummaryPromoCodeAvailable()
    {
        return isSummaryPromoCodeAvailable;
    }

    public void setSummaryPromoCodeAvailable(boolean summaryPromoCodeAvailable)
    {
        isSummaryPromoCodeAvailable = summaryPromoCodeAvailable;
    }

    public boolean isRefund()
    {
        return isRefund;
    }

    public void setRefund(boolean refund)
    {
        isRefund = refund;
    }

    public boolean isReissueExitFlow()
    {
        // A reissue exit flow needs both an exit seat selection and a reissue source type.
        return isExitSeatSelected() && isSourceTypeReissue();
    }

    public boolean isReissued()
    {
        return reissued;
    }

    public void setReissued(boolean reissued)
    {
        this.reissued = reissued;
    }

    public boolean isSourceTypeReissue()
    {
        return sourceType != null && sourceType == SourceType.REISSUE;
    }

    private boolean taxWithMiles;

    public boolean isTaxWithMiles()
    {
        return taxWithMiles;
    }

    private boolean ticketed;

    public boolean isTicketed()
    {
        return ticketed;
    }

    public void setTicketed(boolean ticketed)
    {
        this.ticketed = ticketed;
    }

    public void setConvertedFare(THYFare convertedFare)
    {
        this.convertedFare = convertedFare;
    }

    /**
     * Always marks the page as a pay-and-fly reissue heading to payment and clears the refund
     * flag, before the amounts are taken from the fares response.
     */
    public void setFaresInfo(THYFareInfo faresInfo)
    {
        setReissueType(ReissueType.PAY_FLY);
        setGoToPayment(true);
        setRefund(false);

        THYFaresResponse faresResponse = faresInfo.getGetFaresResponse();
        // In a multi-currency response, the response grand total is stored as miles and the grand
        // tax total as the money total. The tax is set only in the single-currency branch. Both
        // branches need getPriceInfo to be non-null, because it is read again for the passenger
        // fares.
        if (faresResponse.isMultiCurrency())
        {
            setGrandMile(faresResponse.getGrandTotal());
            setGrandTotal(faresResponse.getGrandTaxTotal());
        }
        else
        {
            if (faresResponse.getPriceInfo().getTax() != null)
            {
                setTax(faresResponse.getPriceInfo().getTax());
            }
            setGrandTotal(faresResponse.getGrandTotal());
        }
        setPassengerFares(faresInfo.getGetFaresResponse().getPriceInfo().getPassengerFares());
        setPriceModels(PriceUtil.parseInnerPriceModels(faresInfo.getGetFaresResponse().getPriceSummaryComponents()));
    }

    /**
     * Replaces any existing flight items with a list holding just this one.
     */
    public void setFlightItem(FlightItem flightItem)
    {
        ArrayList<FlightItem> list = new ArrayList<>();
        list.add(flightItem);
        this.flightItems = list;
    }

    /**
     * Returns null for a null or empty input. Returns an empty list when options exist but none
     * has segments, so callers must handle both results. Null options are skipped.
     */
    public ArrayList<THYBookingFlightSegment> getFlightSegmentFromOptions(ArrayList<THYOriginDestinationOption> thyOriginDestinationOptionList)
    {
        if (CollectionUtil.isNullOrEmpty(thyOriginDestinationOptionList))
        {
            return null;
        }

        ArrayList<THYBookingFlightSegment> flightSegmentList = new ArrayList<>();
        for (int i = 0; i < thyOriginDestinationOptionList.size(); i++)
        {
            THYOriginDestinationOption option = thyOriginDestinationOptionList.get(i);

            if (option == null)
            {
                continue;
            }

            if (!CollectionUtil.isNullOrEmpty(option.getFlightSegments()))
            {
                flightSegmentList.addAll(option.getFlightSegments());
            }
        }

        return flightSegmentList;
    }

    /**
     * Two segments match only when both have a non-empty full flight code and the codes are equal.
     * Segments without a code never match, not even each other.
     */
    public boolean flightSegmentControl(THYBookingFlightSegment flightSegment, THYBookingFlightSegment flightSegment2)
    {
        if (flightSegment == null || flightSegment2 == null || flightSegment.getFlightCode() == null || TextUtils.isEmpty(flightSegment.getFlightCode().getFullCode()) || flightSegment2.getFlightCode() == null || TextUtils.isEmpty(flightSegment2.getFlightCode().getFullCode()))
        {
            return false;
        }

        return flightSegment.getFlightCode().getFullCode().equals(flightSegment2.getFlightCode().getFullCode());
    }

    /**
     * Copies brand names onto the segments held in additionalInformation, matching segments by
     * full flight code. Only the first option of each information entry is updated. For each
     * segment the first matching code wins, so a later duplicate code in the argument is ignored.
     * additionalInformation is refreshed from getAllInformation even when the method then returns
     * early.
     */
    public void updateFlightSegmentsAdditionalInformation(ArrayList<THYOriginDestinationOption> thyOriginDestinationOptionList)
    {
        additionalInformation = getAllInformation();

        ArrayList<THYBookingFlightSegment> flightSegmentArrayList = getFlightSegmentFromOptions(thyOriginDestinationOptionList);

        if (CollectionUtil.isNullOrEmpty(additionalInformation) || CollectionUtil.isNullOrEmpty(flightSegmentArrayList))
        {
            return;
        }

        for (int i = 0; i < additionalInformation.size(); i++)
        {
            THYOriginDestinationInformation origin = additionalInformation.get(i);

            if (origin == null || CollectionUtil.isNullOrEmpty(origin.getOriginDestinationOptions()) || origin.getOriginDestinationOptions().get(0) == null || CollectionUtil.isNullOrEmpty(origin.getOriginDestinationOptions().get(0).getFlightSegments()))
            {
                continue;
            }

            for (int x = 0; x < origin.getOriginDestinationOptions().get(0).getFlightSegments().size(); x++)
            {
                THYBookingFlightSegment flightSegment = origin.getOriginDestinationOptions().get(0).getFlightSegments().get(x);
                for (int y = 0; y < flightSegmentArrayList.size(); y++)
                {
                    if (!flightSegmentControl(flightSegment, flightSegmentArrayList.get(y)))
                    {
                        continue;
                    }

                    flightSegment.setBrandName(flightSegmentArrayList.get(y).getBrandName());
                    break;
                }
            }
        }
    }

    public void setFlightSegmentsAdditionalInformation(ArrayList<THYOriginDestinationOption> originDestinationInformationList)
    {
        additionalInformation = getAllInformation();

        if (additionalInformation == null || originDestinationInformationList == null)
        {
            return;
        }
        for (int i = 0; i < originDestinationInformationList.size(); i++)
        {
            // Lists are matched by position: entry i of the argument supplies the segments for the
            // first option of entry i of additionalInformation. Other options of that entry are
            // left as they are. The argument must therefore not be longer than
            // additionalInformation, and entries whose segments are null are skipped rather than
            // cleared.
            if (additionalInformation.get(i).getOriginDestinationOptions() != null
                    && additionalInformation.get(i).getOriginDestinationOptions().size() > 0
                    && additionalInformation.get(i).getOriginDestinationOptions().get(0) != null
                    && originDestinationInformationList.get(i) != null
                    && originDestinationInformationList.get(i).getFlightSegments() != null)
            {
                additionalInformation.get(i).getOriginDestinationOptions().get(0).setFlightSegments(originDestinationInformationList.get(i).getFlightSegments());
            }
        }
    }

    public void setPriceInfo(THYBookingPriceInfo priceInfo)
    {
        this.priceInfo = priceInfo;
    }

    public THYBookingPriceInfo getPriceInfo()
    {
        return priceInfo;
    }

    public void setTaxWithMiles(boolean taxWithMiles)
    {
        this.taxWithMiles = taxWithMiles;
    }

    public void setAwardTicketCurrentMileAmount(Double awardTicketCurrentMileAmount)
    {
        this.awardTicketCurrentMileAmount = awardTicketCurrentMileAmount;
    }

    public Double getAwardTicketCurrentMileAmount()
    {
        return awardTicketCurrentMileAmount;
    }

    public void updateTravelersAndPassengerType(ArrayList<THYTravelerPassenger> airTravelerList)
    {
        // The current lists are snapshotted before being replaced so that
        // updateTravelersAndPassengerTypesToOriginal can restore them. travelerPassengers and
        // passengerTypes must be non-null here, because copying a null list throws. A second call
        // before restoring overwrites the snapshot with the already modified lists.
        originalTravelerPassengers = new ArrayList<>(travelerPassengers);

        ArrayList<THYTravelerPassenger> airTravelerListCopy = new ArrayList<>(airTravelerList);
        travelerPassengers = airTravelerListCopy;

        // Passenger types are rebuilt by grouping travelers on the string resource of their type
        // code. For example, two adults and one child give two entries with quantities 2 and 1.
        // The order of the new list follows HashMap iteration, not traveler order.
        Map<Integer, THYPassengerTypeReq> passengerTypeMap = new HashMap<>();

        for (THYTravelerPassenger traveler : airTravelerList)
        {
            Integer key = traveler.getPassengerTypeCode().getStringRes();
            THYPassengerTypeReq value = passengerTypeMap.get(key);

            if (value != null)
            {
                value.setQuantity(value.getQuantity() + 1);
            }
            else
            {
                THYPassengerTypeReq passengerTypeReq = new THYPassengerTypeReq();
                passengerTypeReq.setTypeCode(traveler.getPassengerTypeCode());
                passengerTypeReq.setQuantity(1);
                // Every rebuilt passenger type is flagged as discounted.
                // setModifiedForDiscount(true) below records that the lists differ from the
                // originals.
                passengerTypeReq.setDiscount(true);
                passengerTypeMap.put(key, passengerTypeReq);
            }
        }

        originalPassengerTypes = new ArrayList<>(passengerTypes);
        passengerTypes = new ArrayList<>(passengerTypeMap.values());
        setModifiedForDiscount(true);
    }

    /**
     * Must only follow updateTravelersAndPassengerType. The snapshots are cleared afterwards, so a
     * second call, or a call with no earlier update, fails on copying a null list.
     */
    public void updateTravelersAndPassengerTypesToOriginal()
    {
        setModifiedForDiscount(false);

        passengerTypes = new ArrayList<>(originalPassengerTypes);
        travelerPassengers = new ArrayList<>(originalTravelerPassengers);

        originalPassengerTypes = null;
        originalTravelerPassengers = null;
    }

    public boolean isReservationOptionExist()
    {
        return reservationOptionExist;
    }

    public void setReservationOptionExist(boolean reservationOptionExist)
    {
        this.reservationOptionExist = reservationOptionExist;
    }

    public String getAwardAccountCode()
    {
        return awardAccountCode;
    }

    /**
     * Returns this so that calls can be chained.
     */
    public BasePage setAwardAccountCode(String awardAccountCode)
    {
        this.awardAccountCode = awardAccountCode;


        return this;
    }

    public ArrayList<THYOriginDestinationOption> getAllSelectedFlightSeats()
    {
        return allSelectedFlightSeats;
    }

    public void setAllSelectedFlightSeats(ArrayList<THYOriginDestinationOption> allSelectedFlightSeats)
    {
        this.allSelectedFlightSeats = allSelectedFlightSeats;

    }

    public ArrayList<BaseAncillaryViewModel> getPaidMealDetailViewModels()
    {
        return paidMealDetailViewModels;
    }

    public void setPaidMealDetailViewModels(ArrayList<BaseAncillaryViewModel> paidMealDetailViewModels)
    {
        this.paidMealDetailViewModels = paidMealDetailViewModels;
    }

    public boolean singlePaidMealSelection;

    public boolean isSinglePaidMealSelection()
    {
        return singlePaidMealSelection;
    }

    public void setSinglePaidMealSelection(boolean singlePaidMealSelection)
    {
        this.singlePaidMealSelection = singlePaidMealSelection;
    }

    /**
     * Returns a fresh empty map while none is set. Writes to it are lost unless it is passed back
     * to setSelectedPaidMealMap.
     */
    public HashMap<String, SelectedPaidMeal> getSelectedPaidMealMap()
    {
        if (selectedPaidMealMap == null)
        {
            return new HashMap<>();
        }
        return selectedPaidMealMap;
    }

    /**
     * Unlike the baggage and speq setters, this replaces the map with the argument rather than
     * merging into it.
     */
    public void setSelectedPaidMealMap(HashMap<String, SelectedPaidMeal> selectedPaidMealMap)
    {
        if (selectedPaidMealMap == null)
        {
            this.selectedPaidMealMap = null;
            return;
        }
        if (this.selectedPaidMealMap == null)
        {
            this.selectedPaidMealMap = new HashMap<>();
        }
        this.selectedPaidMealMap = selectedPaidMealMap;
    }

    /**
     * Unlike the paid meal and speq getters, this can return null.
     */
    public HashMap<String, SelectedExtraBaggage> getSelectedExtraBaggageMap()
    {
        return selectedExtraBaggageMap;
    }

    /**
     * Merges into the existing map instead of replacing it. For example, holding {A} and passing
     * {B} leaves {A, B}. Passing null or an empty map drops every earlier selection.
     */
    public void setSelectedExtraBaggageMap(HashMap<String, SelectedExtraBaggage> selectedExtraBaggageMap)
    {
        if (CollectionUtil.isNullOrEmpty(selectedExtraBaggageMap))
        {
            this.selectedExtraBaggageMap = null;
            return;
        }

        if (this.selectedExtraBaggageMap == null)
        {
            this.selectedExtraBaggageMap = new HashMap<>();
        }

        this.selectedExtraBaggageMap.putAll(selectedExtraBaggageMap);
    }

    public HashMap<String, SelectedExtraBaggage> getSelectedOverWeightBaggageMap()
    {
        return selectedOverWeightBaggageMap;
    }

    /**
     * Same merge rule as the extra baggage map. A non-empty argument adds to or overwrites keys,
     * and a null or empty one clears the whole map.
     */
    public void setSelectedOverWeightBaggageMap(HashMap<String, SelectedExtraBaggage> selectedOverWeightBaggageMap)
    {
        if (CollectionUtil.isNullOrEmpty(selectedOverWeightBaggageMap))
        {
            this.selectedOverWeightBaggageMap = null;
            return;
        }

        if (this.selectedOverWeightBaggageMap == null)
        {
            this.selectedOverWeightBaggageMap = new HashMap<>();
        }

        this.selectedOverWeightBaggageMap.putAll(selectedOverWeightBaggageMap);
    }

    /**
     * Returns a fresh empty map while nothing is selected. Entries put into that map are not kept,
     * so callers must store changes through setSelectedSpeqMap.
     */
    public HashMap<String, SelectedSpeq> getSelectedSpeqMap()
    {
        if (selectedSpeq == null)
        {
            return new HashMap<>();
        }
        return selectedSpeq;
    }

    /**
     * Same merge rule as the baggage maps: non-empty input is merged by key, and null or empty
     * input clears all selections.
     */
    public void setSelectedSpeqMap(HashMap<String, SelectedSpeq> selectedSpeq)
    {
        if (CollectionUtil.isNullOrEmpty(selectedSpeq))
        {
            this.selectedSpeq = null;
            return;
        }

        if (this.selectedSpeq == null)
        {
            this.selectedSpeq = new HashMap<>();
        }

        this.selectedSpeq.putAll(selectedSpeq);
    }

    public ArrayList<THYOriginDestinationOption> getOptionListForPaidMeal()
    {
        return optionListForPaidMeal;
    }

    public void setOptionListForPaidMeal(ArrayList<THYOriginDestinationOption> optionListForPaidMeal)
    {
        this.optionListForPaidMeal = optionListForPaidMeal;
    }

    public AlacarteOffer getAlacarteOffer()
    {
        return alacarteOffer;
    }

    public void setAlacarteOffer(AlacarteOffer alacarteOffer)
    {
        this.alacarteOffer = alacarteOffer;
    }

    public List<AlacartePassengerService> getAlacartePassengerServiceList()
    {
        return alacartePassengerServiceList;
    }

    public void setAlacartePassengerServiceList(List<AlacartePassengerService> alacartePassengerServiceList)
    {
        this.alacartePassengerServiceList = alacartePassengerServiceList;
    }

    public List<BundleOffer> getBundleOfferList()
    {
        return bundleOfferList;
    }

    public void setBundleOfferList(List<BundleOffer> bundleOfferList)
    {
        this.bundleOfferList = bundleOfferList;
    }

    public GetMerchOfferPricingRequest getGetMerchOfferPricingRequest()
    {
        return getMerchOfferPricingRequest;
    }

    public void setGetMerchOfferPricingRequest(GetMerchOfferPricingRequest getMerchOfferPricingRequest)
    {
        this.getMerchOfferPricingRequest = getMerchOfferPricingRequest;
    }

    public String getCarbonOffsetUrl()
    {
        return carbonOffsetUrl;
    }

    public void setCarbonOffsetUrl(String carbonOffsetUrl)
    {
        this.carbonOffsetUrl = carbonOffsetUrl;
    }

    public void setManageBookingTotalFare(THYFare manageBookingTotalFare)
    {
        this.manageBookingTotalFare = manageBookingTotalFare;
    }

    public THYFare getManageBookingTotalFare()
    {
        return manageBookingTotalFare;
    }

    public THYTax getManageBookingTax()
    {
        return manageBookingTax;
    }

    public void setManageBookingTax(THYTax manageBookingTax)
    {
        this.manageBookingTax = manageBookingTax;
    }

    /**
     * Prefers the fares set explicitly for manage booking and falls back to the passenger fares of
     * priceInfo. The result is null only when neither is available.
     */
    public ArrayList<THYPassengerFare> getManageBookingPassengerFares()
    {
        if (manageBookingPassengerFares != null)
        {
            return manageBookingPassengerFares;
        }
        else if (priceInfo == null)
        {
            return null;
        }

        return priceInfo.getPassengerFares();
    }

    public void setManageBookingPassengerFares(ArrayList<THYPassengerFare> manageBookingPassengerFares)
    {
        this.manageBookingPassengerFares = manageBookingPassengerFares;
    }
}
