/*
 * Holds one origin-destination journey option: an ordered list of flight segments, its booking
 * price infos, and many server-provided flags and prevention messages for extras. Schedule values
 * are read from the first or last segment. These include departure and arrival times, ports,
 * brand, cabin, country and dates. The domestic and irregularity checks scan every segment
 * instead. Currency, sign and amount come from scanning bookingPriceInfos against each info's
 * selected flag and the current priceType, falling back to the cheapest-price fields when nothing
 * matches. The option acts as its own FlightWrapper for the seat and flight-detail interfaces.
 */
package com.weltatix.mobile.network.responses.model;

import android.text.TextUtils;
import android.view.View;

import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;
import com.weltatix.mobile.ui.booking.util.enums.BookingPriceType;
import com.weltatix.mobile.ui.booking.util.model.EcoToPrimeComparingMap;
import com.weltatix.mobile.ui.common.util.model.FlightDetail;
import com.weltatix.mobile.util.CollectionUtil;
import com.weltatix.mobile.util.DateUtil;
import com.weltatix.mobile.util.enums.FlightIRRStatus;
import com.weltatix.mobile.util.flight.FlightUtil;
import com.weltatix.mobile.util.interfaces.FlightWrapper;
import com.weltatix.mobile.util.interfaces.SeatFlightWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

public class THYOriginDestinationOption implements Serializable, SeatFlightWrapper, FlightDetail {
    private String optionId;
    private boolean cheapest;
    private boolean businessUpgrade;
    private double cheapestPriceAmount;
    private String cheapestPriceCurrency;
    private String currencySign;
    private long journeyDuration;
    private ArrayList<THYBookingPriceInfo> bookingPriceInfos;
    private ArrayList<THYBookingFlightSegment> flightSegments;
    private boolean isReturnFlight = false;
    private int dateDifference;
    private BookingPriceType priceType;
    private boolean isChangedFlight = false;
    private boolean checkinAvailable = false;
    private long remainingTimeToLastCheckin;
    private long remainingTimeToCheckinOpening;
    private boolean exitSellEnable = false;
    private String exitSellMessage;

    private String pnr;
    private String mergedFligthNumbersWithoutTK;
    private ArrayList<THYTravelerPassenger> airTravellerList;
    private boolean asYouWishEligible;
    private THYFare exitSeatOptionTotalFare;
    /**
     * Transient, so Java serialization skips it and a deserialized option reads false until
     * setSelectionMade is called again.
     */
    private transient boolean selectionMade;

    private boolean fromTicket = false;

    private Map<String, MiniRulesInfo> miniRulesInfoMap;
    private String extraBaggagePreventionMessage;
    private Integer updatedOptionId;
    private String paidMealPreventionMessage;
    private boolean paidMealAvailable;
    private THYFare differenceWithBestFare;
    private boolean containAjetSegmentPopup;
    private boolean disableForChangeFlight;

    private boolean isCodeShare;
    private String cheapestBookingPriceType;

    private boolean sportsEquipmentAvailable;
    private String sportsEquipmentPreventionMessage;

    private boolean petcAvihAvailable;
    private String petcAvihPreventionMessage;

    private boolean cipLoungeAvailable;
    private String cipLoungePreventionMessage;

    private boolean createBoardingPass = false;
    private boolean showBoardingPass = false;

    private String reservationDate;
    private String customerKey;

    private boolean overWeightBaggageAvailable;

    private String myFlightsIrrMessage;

    private EcoToPrimeComparingMap ecoFlyPrimeFlyComparingMap;

    private LastSeatCountBean lastSeatCountBean;

    private String ajetDeeplinkUrl;
    private boolean ajetDeeplinkInterline;

    private boolean domesticInBeyond;
    private long remainingOptionTime;

    public THYOriginDestinationOption() {
    }

    /**
     * Copies field by field. Lists, the map and fare objects are assigned by reference, so the
     * copy shares them with opt and a change to one list shows in both. Fields not assigned here
     * keep their defaults in the copy. These include the CIP lounge, boarding pass, reservation
     * date, customer key, IRR message, comparing map, last-seat bean, deeplink, domesticInBeyond
     * and remaining option time fields.
     */
    public THYOriginDestinationOption(THYOriginDestinationOption opt) {
        this.optionId = opt.optionId;
        this.cheapest = opt.cheapest;
        this.businessUpgrade = opt.businessUpgrade;
        this.cheapestPriceAmount = opt.cheapestPriceAmount;
        this.cheapestPriceCurrency = opt.cheapestPriceCurrency;
        this.currencySign = opt.currencySign;
        this.journeyDuration = opt.journeyDuration;
        this.bookingPriceInfos = opt.bookingPriceInfos;
        this.flightSegments = opt.flightSegments;
        this.isReturnFlight = opt.isReturnFlight;
        this.dateDifference = opt.dateDifference;
        this.priceType = opt.priceType;
        this.isChangedFlight = opt.isChangedFlight;
        this.checkinAvailable = opt.checkinAvailable;
        this.remainingTimeToLastCheckin = opt.remainingTimeToLastCheckin;
        this.remainingTimeToCheckinOpening = opt.remainingTimeToCheckinOpening;
        this.exitSellEnable = opt.exitSellEnable;
        this.exitSellMessage = opt.exitSellMessage;
        this.pnr = opt.pnr;
        this.mergedFligthNumbersWithoutTK = opt.mergedFligthNumbersWithoutTK;
        this.airTravellerList = opt.airTravellerList;
        this.asYouWishEligible = opt.asYouWishEligible;
        this.exitSeatOptionTotalFare = opt.exitSeatOptionTotalFare;
        this.selectionMade = opt.selectionMade;
        this.miniRulesInfoMap = opt.miniRulesInfoMap;
        this.extraBaggagePreventionMessage = opt.extraBaggagePreventionMessage;
        this.updatedOptionId = opt.updatedOptionId;
        this.paidMealPreventionMessage = opt.paidMealPreventionMessage;
        this.paidMealAvailable = opt.paidMealAvailable;
        this.differenceWithBestFare = opt.differenceWithBestFare;
        this.containAjetSegmentPopup = opt.containAjetSegmentPopup;
        this.disableForChangeFlight = opt.disableForChangeFlight;
        this.isCodeShare = opt.isCodeShare;
        this.cheapestBookingPriceType = opt.cheapestBookingPriceType;
        this.sportsEquipmentAvailable = opt.sportsEquipmentAvailable;
        this.sportsEquipmentPreventionMessage = opt.sportsEquipmentPreventionMessage;
        this.petcAvihAvailable = opt.petcAvihAvailable;
        this.petcAvihPreventionMessage = opt.petcAvihPreventionMessage;
        this.fromTicket = opt.fromTicket;
        this.overWeightBaggageAvailable = opt.overWeightBaggageAvailable;
    }

    /**
     * A stored flag set with the data, not derived from the segments as isDomesticOption is.
     */
    public boolean isDomesticInBeyond() {
        return domesticInBeyond;
    }

    public boolean isFromTicket() {
        return fromTicket;
    }

    public void setFromTicket(boolean fromTicket) {
        this.fromTicket = fromTicket;
    }

    public LastSeatCountBean getLastSeatCountBean() {
        return lastSeatCountBean;
    }

    public String getCheapestBookingPriceType() {
        return cheapestBookingPriceType;
    }

    public boolean isPaidMealAvailable() {
        return paidMealAvailable;
    }

    public String getPaidMealPreventionMessage() {
        return paidMealPreventionMessage;
    }

    public boolean isCipLoungeAvailable() {
        return cipLoungeAvailable;
    }

    public String getCipLoungePreventionMessage() {
        return cipLoungePreventionMessage;
    }

    @Override
    public String getArrivalTime() {
        // Returns the literal text "null", not a null reference, when there are no segments or the
        // last segment has no arrival date-time, so callers always get a string.
        if (CollectionUtil.isNullOrEmpty(flightSegments)) {
            return "null";
        } else if (flightSegments.get(flightSegments.size() - 1).getArrivalDateTime() != null) {
            return DateUtil.getTimeWithoutDate(flightSegments.get(flightSegments.size() - 1).getArrivalDateTime());
        } else {
            return "null";
        }
    }

    @Override
    public long getDateDiffrence() {
        return dateDifference;
    }

    @Override
    public String getDepartureTime() {
        // Uses the first segment's departure date-time. Unlike getArrivalTime, it does not check
        // that value for null before formatting.
        if (CollectionUtil.isNullOrEmpty(flightSegments)) {
            return "null";
        } else {
            return DateUtil.getTimeWithoutDate(flightSegments.get(0).getDepartureDateTime());
        }
    }

    /**
     * Lists the departure airport of each segment plus the last arrival, so each connection point
     * comes from the next leg's departure. IST→FRA, FRA→JFK gives [IST, FRA, JFK]. An empty
     * list gives an empty result.
     */
    @Override
    public ArrayList<String> getPorts() {
        ArrayList<String> ports = new ArrayList<>();
        // A null list returns the empty list. An empty list matches none of the size branches
        // below and also returns it empty.
        if (flightSegments == null) {
            return ports;
        }

        if (flightSegments.size() == 1) {
            ports.add(flightSegments.get(0).getDepartureAirportCode());
            ports.add(flightSegments.get(0).getArrivalAirportCode());
        } else if (flightSegments.size() == 2) {
            ports.add(flightSegments.get(0).getDepartureAirportCode());
            ports.add(flightSegments.get(1).getDepartureAirportCode());
            ports.add(flightSegments.get(1).getArrivalAirportCode());
        } else if (flightSegments.size() == 3) {
            ports.add(flightSegments.get(0).getDepartureAirportCode());
            ports.add(flightSegments.get(1).getDepartureAirportCode());
            ports.add(flightSegments.get(2).getDepartureAirportCode());
            ports.add(flightSegments.get(2).getArrivalAirportCode());
        } else if (flightSegments.size() > 3) {
            for (THYBookingFlightSegment segment : flightSegments)
                ports.add(segment.getDepartureAirportCode());
            ports.add(flightSegments.get(flightSegments.size() - 1).getArrivalAirportCode());
        }
        return ports;
    }

    @Override
    public ArrayList<THYBookingFlightSegment> getSegments() {
        return flightSegments;
    }

    @Override
    public long getTotalDuration() {
        return journeyDuration;
    }

    public String getCurrencyCode() {
        // A price info is used when it is selected, or when priceType is set and equals its
        // booking price type. The first such info with a total fare, or else a
        // difference-with-best-fare, decides the currency. A matching info with neither is
        // skipped. Example: with priceType null, [unselected A, selected B with total fare]
        // returns B's currency. bookingPriceInfos must be non-null or the loop throws
        // NullPointerException.
        for (THYBookingPriceInfo priceInfo : bookingPriceInfos) {
            if (!priceInfo.isSelectedPrice() && (priceType == null || priceInfo.getBookingPriceType() != priceType)) {
                continue;
            }
            if (priceInfo.getPassengerFare() != null && priceInfo.getPassengerFare().getTotalFare() != null) {
                return priceInfo.getPassengerFare().getTotalFare().getCurrencyCode();
            } else if(priceInfo.getDifferenceWithBestFare() != null) {
                return priceInfo.getDifferenceWithBestFare().getCurrencyCode();
            }

        }
        // Reached when no info matched or none of the matches carried a fare.
        return this.cheapestPriceCurrency;
    }

    public String getCurrencySign() {
        // Uses a different matching rule from getCurrencyCode: a selected info counts only when
        // every segment is domestic, and a priceType match counts as before. isDomesticOption is
        // re-evaluated on each pass. Example: an international option with priceType null skips
        // every info and returns the stored currencySign.
        for (THYBookingPriceInfo priceInfo : bookingPriceInfos) {
            if (!(isDomesticOption() && priceInfo.isSelectedPrice()) && (priceType == null || priceInfo.getBookingPriceType() != priceType)) {
                continue;
            }
            if (priceInfo.getPassengerFare() != null && priceInfo.getPassengerFare().getTotalFare() != null) {
                return priceInfo.getPassengerFare().getTotalFare().getCurrencySign();
            } else if (priceInfo.getPassengerFare() != null && priceInfo.getPassengerFare().getTotalFee() != null) {
                return priceInfo.getPassengerFare().getTotalFee().getCurrencySign();
            } else if (priceInfo.getDifferenceWithBestFare() != null) {
                return priceInfo.getDifferenceWithBestFare().getCurrencySign();
            }
        }

        return this.currencySign;
    }

    public double getAmount() {
        // Uses the same matching rule as getCurrencyCode. If the passenger fare has a total fare,
        // its amount is returned, otherwise the difference-with-best-fare amount.
        // cheapestPriceAmount is used when nothing matches.
        for (THYBookingPriceInfo priceInfo : bookingPriceInfos) {
            if (!priceInfo.isSelectedPrice() && (priceType == null || priceInfo.getBookingPriceType() != priceType)) {
                continue;
            }
            if (priceInfo.getPassengerFare() != null && priceInfo.getPassengerFare().getTotalFare() != null) {
                return priceInfo.getPassengerFare().getTotalFare().getAmount();
            } else if(priceInfo.getDifferenceWithBestFare() != null) {
                return priceInfo.getDifferenceWithBestFare().getAmount();
            }

        }
        // A primitive field, so this is 0.0 when the server sent no cheapest amount.
        return this.cheapestPriceAmount;
    }

    public ArrayList<THYTravelerPassenger> getAirTravellerList() {
        return airTravellerList;
    }

    public void setAirTravellerList(ArrayList<THYTravelerPassenger> airTravellerList) {
        this.airTravellerList = airTravellerList;
    }

    /**
     * Returns a real null on an empty or missing list, unlike getArrivalTime's "null" text.
     */
    public String getArrivalTimeLastSegment() {
        if (getFlightSegments() != null && !getFlightSegments().isEmpty()) {
            return getFlightSegments().get(getFlightSegments().size() - 1).getArrivalTime();
        }
        return null;
    }

    public ArrayList<THYBookingPriceInfo> getBookingPriceInfos() {
        return bookingPriceInfos;
    }

    /**
     * Brand code, brand name and cabin type all come from the first segment only.
     */
    public String getBrandCode() {
        if (flightSegments != null && !flightSegments.isEmpty()) {
            return flightSegments.get(0).getBrandCode();
        }
        return null;
    }

    public String getBrandName() {
        if (flightSegments != null && !flightSegments.isEmpty()) {
            return flightSegments.get(0).getBrandName();
        }
        return null;
    }

    public String getCabinType() {
        if (!CollectionUtil.isNullOrEmpty(flightSegments)) {
            return flightSegments.get(0).getCabinType();
        }
        // Returns an empty string rather than null when there are no segments, unlike the brand
        // getters.
        return "";
    }

    /**
     * Boxes the primitive field, so the result is never null.
     */
    public Double getCheapestPriceAmount() {
        return cheapestPriceAmount;
    }

    public String getCheapestPriceAmountAsString() {
        // Drops the fraction by splitting the double's string form at the dot, truncating rather
        // than rounding: 1250.75 becomes "1250.75" and then "1250".
        return (cheapestPriceAmount + "").split("\\.")[0];
    }

    public String getCheapestPriceCurrency() {
        return cheapestPriceCurrency;
    }

    /**
     * Stays null when the list is null or empty, the first segment is null, or it has no departure
     * airport object.
     */
    public String getCountryCode() {
        String countryCode = null;

        if (this.flightSegments != null && !this.flightSegments.isEmpty() && this.flightSegments.get(0) != null
                && this.flightSegments.get(0).getDepartureAirportObject() != null) {
            countryCode = this.flightSegments.get(0).getDepartureAirportObject().getCountryCode();
        }
        return countryCode;
    }

    public int getDateDifference() {
        return dateDifference;
    }

    public String getDepartureDate() {
        // Needs a non-null, non-empty segment list. getFirstDepartureDate is the null-returning
        // variant for the same segment.
        return DateUtil.getDateWithoutTime(flightSegments.get(0).getDepartureDate());
    }

    public THYFare getExitSeatOptionTotalFare() {
        return exitSeatOptionTotalFare;
    }

    public void setExitSeatOptionTotalFare(THYFare exitSeatOptionTotalFare) {
        this.exitSeatOptionTotalFare = exitSeatOptionTotalFare;
    }

    public String getExitSellMessage() {
        return exitSellMessage;
    }

    public void setExitSellMessage(String exitSellMessage) {
        this.exitSellMessage = exitSellMessage;
    }

    public Date getFirstDepartureDate() {
        if (CollectionUtil.isNullOrEmpty(flightSegments)) {
            return null;
        } else {
            return flightSegments.get(0).getDepartureDate();
        }
    }

    public String getFlightCabinsText() {
        // Passes this option to FlightUtil.
        return FlightUtil.getFlightCabinsText(this);
    }

    public String getFlightCabinsText(String fromState, boolean isClub, boolean showHeader) {
        // Does not use this option's data. It only forwards the three arguments to FlightUtil.
        return FlightUtil.getInternationalFlightCabinsText(fromState, isClub, showHeader);
    }

    public ArrayList<THYBookingFlightSegment> getFlightSegments() {
        return flightSegments;
    }

    public void setFlightSegments(ArrayList<THYBookingFlightSegment> flightSegments) {
        this.flightSegments = flightSegments;
    }

    /**
     * The same journeyDuration value as getTotalDuration, boxed.
     */
    public Long getJourneyDurationInMilis() {
        return journeyDuration;
    }

    public Date getLastReturnDate() {
        if (CollectionUtil.isNullOrEmpty(this.flightSegments)) {
            return null;
        } else {
            // The last segment's arrival date, whether or not this option is marked as a return
            // flight.
            return flightSegments.get(flightSegments.size() - 1).getArrivalDate();
        }
    }

    public Map<String, MiniRulesInfo> getMiniRulesInfoMap() {
        return miniRulesInfoMap;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }

    public String getOptionId() {
        return optionId;
    }

    public String getPnr() {
        return pnr;
    }

    public void setPnr(String pnr) {
        this.pnr = pnr;
    }

    public BookingPriceType getPriceType() {
        return priceType;
    }

    public void setPriceType(BookingPriceType priceType) {
        this.priceType = priceType;
    }

    public boolean hasCancelledIRRSegment() {
        boolean hasCancelledIRRSegment = false;
        if (getFlightSegments() != null && !getFlightSegments().isEmpty()) {
            for (THYBookingFlightSegment segment : getFlightSegments()) {
                // A segment counts when its status equals the name of FlightIRRStatus.WK or
                // FlightIRRStatus.NO, or it carries any non-empty indicator. TextUtils.equals
                // accepts null statuses. The loop stops at the first hit, and a null or empty list
                // gives false.
                if (TextUtils.equals(segment.getStatus(), FlightIRRStatus.WK.name())
                        || TextUtils.equals(segment.getStatus(), FlightIRRStatus.NO.name())
                        || !TextUtils.isEmpty(segment.getIndicator())) {
                    hasCancelledIRRSegment = true;
                    break;
                }
            }
        }
        return hasCancelledIRRSegment;
    }

    public boolean isBusinessUpgrade() {
        return businessUpgrade;
    }

    public boolean isChangedFlight() {
        return isChangedFlight;
    }

    public void setChangedFlight(boolean changedFlight) {
        isChangedFlight = changedFlight;
    }

    public boolean isCheapest() {
        return cheapest;
    }

    public boolean isDomesticOption() {
        // Starts true, so a null or empty segment list counts as domestic. The first non-domestic
        // segment makes it false.
        boolean isDomestic = true;
        if (getFlightSegments() != null && !getFlightSegments().isEmpty()) {
            for (THYBookingFlightSegment segment : getFlightSegments()) {
                if (!segment.isDomestic()) {
                    isDomestic = false;
                    break;
                }
            }
        }
        return isDomestic;
    }

    public boolean isExitSellEnable() {
        return exitSellEnable;
    }

    public void setExitSellEnable(boolean exitSellEnable) {
        this.exitSellEnable = exitSellEnable;
    }

    public boolean isReturnFlight() {
        return isReturnFlight;
    }

    public void setReturnFlight(boolean returnFlight) {
        isReturnFlight = returnFlight;
    }

    public boolean isSelectionMade() {
        return selectionMade;
    }

    /**
     * Returns this so the call can be chained.
     */
    public THYOriginDestinationOption setSelectionMade(boolean selectionMade) {
        this.selectionMade = selectionMade;
        return this;
    }

    public boolean isPurchaseExtraBaggageNotAvailable() {
        // Only nullness matters: any non-null message, even a blank one, marks extra baggage as
        // unavailable.
        return extraBaggagePreventionMessage != null;
    }

    public String getExtraBaggagePreventionMessage() {
        return extraBaggagePreventionMessage;
    }

    public void setBookingPriceInfos(ArrayList<THYBookingPriceInfo> bookingPriceInfos) {
        this.bookingPriceInfos = bookingPriceInfos;
    }

    public Integer getUpdatedOptionId() {
        return updatedOptionId;
    }

    public void setUpdatedOptionId(Integer updatedOptionId) {
        this.updatedOptionId = updatedOptionId;
    }

    public THYFare getDifferenceWithBestFare() {
        return differenceWithBestFare;
    }

    public boolean isAjetDominant() {
        // Reports the containAjetSegmentPopup flag.
        return containAjetSegmentPopup;
    }

    public boolean isDisableForChangeFlight() {
        return disableForChangeFlight;
    }

    public void setDisableForChangeFlight(boolean disableForChangeFlight) {
        this.disableForChangeFlight = disableForChangeFlight;
    }

    public boolean isCodeShare() {
        return isCodeShare;
    }

    public void setCodeShare(boolean codeShare) {
        isCodeShare = codeShare;
    }

    public String getSportsEquipmentPreventionMessage() {
        return sportsEquipmentPreventionMessage;
    }

    public boolean isSportEquipmentsAvailable() {
        return sportsEquipmentAvailable;
    }

    public EcoToPrimeComparingMap getEcoFlyPrimeFlyComparingMap() {
        return ecoFlyPrimeFlyComparingMap;
    }

    public boolean isPetcAvihAvailable() {
        return petcAvihAvailable;
    }

    public void setPetcAvihAvailable(boolean petcAvihAvailable) {
        this.petcAvihAvailable = petcAvihAvailable;
    }

    public String getPetcAvihPreventionMessage() {
        return petcAvihPreventionMessage;
    }

    public void setPetcAvihPreventionMessage(String petcAvihPreventionMessage) {
        this.petcAvihPreventionMessage = petcAvihPreventionMessage;
    }

    public boolean isCheckinAvailable() {
        return checkinAvailable;
    }

    public long getRemainingTimeToLastCheckin() {
        return remainingTimeToLastCheckin;
    }

    public void setRemainingTimeToLastCheckin(long remainingTimeToLastCheckin) {
        this.remainingTimeToLastCheckin = remainingTimeToLastCheckin;
    }

    public long getRemainingTimeToCheckinOpening() {
        return remainingTimeToCheckinOpening;
    }

    public void setRemainingTimeToCheckinOpening(long remainingTimeToCheckinOpening) {
        this.remainingTimeToCheckinOpening = remainingTimeToCheckinOpening;
    }

    public long getRemainingOptionTime() {
        return remainingOptionTime;
    }

    public void setRemainingOptionTime(long remainingOptionTime) {
        this.remainingOptionTime = remainingOptionTime;
    }

    public String getCustomerKey() {
        return customerKey;
    }

    public void setCustomerKey(String customerKey) {
        this.customerKey = customerKey;
    }

    public String getAjetDeeplinkUrl() {
        return ajetDeeplinkUrl;
    }

    public void setAjetDeeplinkUrl(String ziyaretDeeplinkUrl) {
        this.ajetDeeplinkUrl = ziyaretDeeplinkUrl;
    }

    public boolean isAjetDeeplinkInterline() {
        return ajetDeeplinkInterline;
    }

    public void setAjetDeeplinkInterline(boolean ziyaretDeeplinkInterline) {
        this.ajetDeeplinkInterline = ziyaretDeeplinkInterline;
    }

    public void setMyFlightsIrrMessage(String farequotefNewMessage) {
        this.myFlightsIrrMessage = farequotefNewMessage;
    }

    public String getMyFlightsIrrMessage() {
        return myFlightsIrrMessage;
    }

    public int getMyFlightsIrrMessageVisiblity() {
        // Gives an Android visibility constant ready for View.setVisibility: VISIBLE whenever a
        // message is set, GONE when it is null.
        return myFlightsIrrMessage != null ? View.VISIBLE : View.GONE;
    }

    @Override
    public FlightWrapper getDirection() {
        // The option is its own FlightWrapper, so the interfaces read segments and times directly
        // from it.
        return this;
    }

    @Override
    public boolean isCheckInEnable() {
        // Always false, independent of the checkinAvailable field that isCheckinAvailable returns.
        return false;
    }

    public boolean isOverWeightBaggageAvailable() {
        return overWeightBaggageAvailable;
    }

    public void setOverWeightBaggageAvailable(boolean overWeightBaggageAvailable) {
        this.overWeightBaggageAvailable = overWeightBaggageAvailable;
    }

    public String getMergedFligthNumbersWithoutTK() {
        return mergedFligthNumbersWithoutTK;
    }

    public boolean isCreateBoardingPass() {
        return createBoardingPass;
    }

    public boolean isShowBoardingPass() {
        return showBoardingPass;
    }

    public String getReservationDate() {
        return reservationDate;
    }
}
