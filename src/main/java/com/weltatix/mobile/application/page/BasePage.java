package com.weltatix.mobile.application.page;
import com.weltatix.mobile.network.requests.model.THYCreditCardInfo;
import com.weltatix.mobile.network.responses.model.THYCancelPriceItem;
import com.weltatix.mobile.network.responses.model.THYExtraBaggageFareMap;
import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationInformation;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.network.responses.model.THYPackageOffer;
import com.weltatix.mobile.network.responses.model.THYPort;
import com.weltatix.mobile.network.responses.model.THYQueryAncillary;
import com.weltatix.mobile.ui.booking.util.enums.BookingPriceType;
import com.weltatix.mobile.ui.booking.util.model.ContactPassenger;
import com.weltatix.mobile.ui.booking.util.model.FlightItem;
import com.weltatix.mobile.ui.common.util.enums.AncillaryType;
import com.weltatix.mobile.ui.common.util.enums.TripType;
import com.weltatix.mobile.ui.reissue.PageDataReissue;
import com.weltatix.mobile.ui.reissue.util.enums.FlowType;
import com.weltatix.mobile.util.BookingUtil;
import com.weltatix.mobile.util.CollectionUtil;
import com.weltatix.mobile.util.PriceUtil;
import com.weltatix.mobile.util.ancillary.BaseAncillaryViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;

/**
 * Implements Serializable, so every non-transient field must hold a serializable value, or writing
 * the page out throws NotSerializableException.
 */
public class BasePage implements Serializable {

    private THYQueryAncillary ancillary;
    private HashSet<AncillaryType> selectedAncillary;
    private ContactPassenger contactPassenger;
    private FlowType flowType;
    private ArrayList<FlightItem> flightItems;

    private String browserSessionId;
    private String worldPaySessionId;

    private ArrayList<THYCancelPriceItem> cancelPricesItem;
    private ArrayList<THYOriginDestinationOption> checkInFlights;
    private ArrayList<THYOriginDestinationOption> currentFlights;

    private THYFare discount;
    private THYFare grandTotal;
    private THYFare grandMile;

    private THYFare baggageFare;
    private THYFare speqFare;
    private THYFare seatFare;
    private THYFare seatFareMile;
    private THYFare cipFare;
    private THYFare paidMealFare;
    private THYFare petcAvihFare;


    private THYFare baggageFareMile;
    private THYFare cipFareMile;
    private THYFare speqFareMile;

    private THYOriginDestinationInformation departureInformation;
    private THYOriginDestinationInformation returnInformation;

    private THYCreditCardInfo creditCardData;
    private String creditCardPaymentToken;
    private String starterCurrency;

    private String freePromoCode;

    private THYFare initialBaggegeFare;
    private THYFare initialSeatFare;
    private THYFare initialSpeqFare;
    private THYFare initialPaidMealFare;
    private THYFare initialGrandTotal;

    private THYFare convertedFare;
    private THYPackageOffer selectedPackageOffer;

    private boolean addPackageFareBreakdown;
    private THYFare selectedSeatPackageOfferFare;

    private THYExtraBaggageFareMap extraBaggageFareMap;

    private ArrayList<BaseAncillaryViewModel> baggageDetailViewModels;

    /**
     * Defaults to ONEWAY, so a page whose trip type is never set takes the one-way path in
     * getAllInformation.
     */
    private TripType tripType = TripType.ONEWAY;

    private BookingPriceType selectedMultiCityPriceType;

    public ArrayList<THYOriginDestinationInformation> getAllInformation(boolean isFromPayment) {
        ArrayList<THYOriginDestinationInformation> informations = new ArrayList<>();
        // The ternary reduces to: isAward() is true and this page is not a PageDataReissue. So the
        // built lists are used when there are no current flights, when called from payment, or for
        // award pages outside reissue. Otherwise each current flight option is wrapped on its own.
        if (currentFlights == null || isFromPayment || (isAward() ? !(this instanceof PageDataReissue && isAward()) : false)) {
            // Multi-city returns here and never reaches the departure/return handling below.
            if (tripType == TripType.MULTICITY && flightItems != null) {
                for (FlightItem flightItem : flightItems) {
                    BookingPriceType priceType = getSelectedMultiCityPriceType();
                    if (priceType != null) {
                        // The chosen multi-city price type is stamped on the first option of every
                        // leg before that leg is checked for null or empty options.
                        flightItem.getSelectedInformation().getOriginDestinationOptions()
                                .get(0).setPriceType(priceType);

                    }

                    // Legs with no selected information or no options are left out, so the result
                    // can be shorter than flightItems.
                    if (flightItem.getSelectedInformation() != null && !CollectionUtil.isNullOrEmpty(flightItem.getSelectedInformation().getOriginDestinationOptions())) {
                        BookingUtil.setBrandCodeBySegment(flightItem.getSelectedInformation().getOriginDestinationOptions().get(0));
                        informations.add(flightItem.getSelectedInformation());
                    }
                }
                return informations;
            }

            // Departure and return are each added only when set. A page with only one of them
            // yields a one-element list.
            if (departureInformation != null) {

                informations.add(departureInformation);
                if (!CollectionUtil.isNullOrEmpty(departureInformation.getOriginDestinationOptions()))
                    BookingUtil.setBrandCodeBySegment(departureInformation.getOriginDestinationOptions().get(0));
            }

            if (returnInformation != null) {
                informations.add(returnInformation);
            }

            // Both entries are taken out and added back in departure, return order, with
            // BookingUtil.updateBookingPriceInfo called on the pair in between. Brand codes are
            // set only when both legs have options.
            if (getTripType() == TripType.ROUNDTRIP && departureInformation != null && returnInformation != null) {
                informations.remove(departureInformation);
                informations.remove(returnInformation);

                BookingUtil.updateBookingPriceInfo(departureInformation, returnInformation);

                if (!CollectionUtil.isNullOrEmpty(departureInformation.getOriginDestinationOptions())
                        && !CollectionUtil.isNullOrEmpty(returnInformation.getOriginDestinationOptions())) {
                    BookingUtil.setBrandCodeBySegment(departureInformation.getOriginDestinationOptions().get(0));
                    BookingUtil.setBrandCodeBySegment(returnInformation.getOriginDestinationOptions().get(0));
                }

                informations.add(departureInformation);
                informations.add(returnInformation);
            }
        } else {
            // One new information object per current flight option. Three options give three
            // entries, each with its brand code set by segment.
            for (THYOriginDestinationOption option : currentFlights) {
                THYOriginDestinationInformation info = new THYOriginDestinationInformation();
                BookingUtil.setBrandCodeBySegment(option);
                info.addOriginDestinationOption(option);
                informations.add(info);
            }
        }
        return informations;
    }

    /**
     * isStopOver sends a multi-city trip down the departure/return path and pairs the two legs the
     * same way as a round trip. Unlike the one-argument overload, this one sets no brand codes and
     * has no award rule.
     */
    public ArrayList<THYOriginDestinationInformation> getAllInformation(boolean isFromPayment, boolean isStopOver) {
        ArrayList<THYOriginDestinationInformation> informations = new ArrayList<>();
        if (currentFlights == null || isFromPayment) {
            if (tripType == TripType.MULTICITY && !isStopOver) {
                // flightItems is iterated without a null check here, unlike the one-argument
                // overload.
                for (FlightItem flightItem : flightItems) {

                    BookingPriceType priceType = getSelectedMultiCityPriceType();
                    if (priceType != null) {
                        flightItem.getSelectedInformation().getOriginDestinationOptions()
                                .get(0).setPriceType(priceType);

                    }

                    informations.add(flightItem.getSelectedInformation());
                }
            } else {
                if (departureInformation != null) {
                    informations.add(departureInformation);
                }

                if (returnInformation != null) {
                    informations.add(returnInformation);
                }
                if ((getTripType() == TripType.ROUNDTRIP || isStopOver) && departureInformation != null && returnInformation != null) {
                    informations.remove(departureInformation);
                    informations.remove(returnInformation);
                    BookingUtil.updateBookingPriceInfo(departureInformation, returnInformation);
                    informations.add(departureInformation);
                    informations.add(returnInformation);
                }
            }
        } else {
            // Same wrapping as the other overload, one information per option, but the options'
            // brand codes are left as they are.
            for (THYOriginDestinationOption option : currentFlights) {
                THYOriginDestinationInformation info = new THYOriginDestinationInformation();
                info.addOriginDestinationOption(option);
                informations.add(info);
            }
        }
        return informations;
    }

    public THYQueryAncillary getAncillary() {
        return ancillary;
    }

    public void setAncillary(THYQueryAncillary ancillary) {
        this.ancillary = ancillary;
    }

    public HashSet<AncillaryType> getSelectedAncillary() {
        return selectedAncillary;
    }

    public void setSelectedAncillary(HashSet<AncillaryType> selectedAncillary) {
        this.selectedAncillary = selectedAncillary;
    }

    /**
     * Sums every paid ancillary whose currency code is not "MILE". The currency code and sign come
     * from the last fare that matched, so all counted fares are taken to share one currency. For
     * example, a seat at 10 and baggage at 25 in the same currency give 35, labelled with the
     * baggage fare's currency. Returns null when nothing matched, not a zero fare.
     */
    public THYFare getAncillaryTotalFareWithoutMile() {

        THYFare fare = null;
        double sumAncillariesFare = 0;
        if (hasPaymentForSeat() && !seatFare.getCurrencyCode().equals("MILE")) {
            sumAncillariesFare = PriceUtil.sumDoublePrices(seatFare.getAmount(), sumAncillariesFare);
            fare = seatFare;
        }

        if (hasPaymentForBaggage() && !baggageFare.getCurrencyCode().equals("MILE")) {
            sumAncillariesFare = PriceUtil.sumDoublePrices(baggageFare.getAmount(), sumAncillariesFare);
            fare = baggageFare;
        }
        if (hasPaymentForPaidMeal() && !paidMealFare.getCurrencyCode().equals("MILE")) {
            sumAncillariesFare = PriceUtil.sumDoublePrices(paidMealFare.getAmount(), sumAncillariesFare);
            fare = paidMealFare;
        }
        if (hasPaymentForSpeq() && !speqFare.getCurrencyCode().equals("MILE")) {
            sumAncillariesFare = PriceUtil.sumDoublePrices(speqFare.getAmount(), sumAncillariesFare);
            fare = speqFare;
        }
        if (hasPaymentForCip() && !cipFare.getCurrencyCode().equals("MILE")) {
            sumAncillariesFare = PriceUtil.sumDoublePrices(cipFare.getAmount(), sumAncillariesFare);
            fare = cipFare;
        }
        if (hasPaymentForPetcAvih() && !petcAvihFare.getCurrencyCode().equals("MILE")) {
            sumAncillariesFare = PriceUtil.sumDoublePrices(petcAvihFare.getAmount(), sumAncillariesFare);
            fare = petcAvihFare;
        }
        // Package and seat-package offers count only when addPackageFareBreakdown is set, in both
        // this total and the mile total.
        if (addPackageFareBreakdown && hasPaymentForPackageOffer() && !selectedPackageOffer.getPackageOfferFare().getCurrencyCode().equals("MILE")) {
            sumAncillariesFare = PriceUtil.sumDoublePrices(selectedPackageOffer.getPackageOfferFare().getAmount(), sumAncillariesFare);
            fare = selectedPackageOffer.getPackageOfferFare();
        }
        if (addPackageFareBreakdown && hasPaymentForSeatPackageOffer() && !selectedSeatPackageOfferFare.getCurrencyCode().equals("MILE")) {
            sumAncillariesFare = PriceUtil.sumDoublePrices(selectedSeatPackageOfferFare.getAmount(), sumAncillariesFare);
            fare = selectedSeatPackageOfferFare;
        }

        if (fare == null) {
            return null;
        } else {
            return new THYFare(fare.getCurrencyCode(),
                    fare.getCurrencySign(),
                    sumAncillariesFare);
        }
    }

    /**
     * Mile counterpart of the method above. For seat, baggage, speq and cip, the main fare is used
     * if it is in "MILE". Otherwise the separate *FareMile field is used, so at most one of the
     * pair is counted. Paid meal and petc/avih have no mile field and count only when their main
     * fare is in miles.
     */
    public THYFare getAncillaryTotalFareWithMile() {

        THYFare fare = null;
        double sumAncillariesFare = 0;

        // If seatFare is 5000 in MILE and seatFareMile also holds miles, only the 5000 is added.
        if (hasPaymentForSeat() && seatFare.getCurrencyCode().equals("MILE")) {
            sumAncillariesFare = PriceUtil.sumDoublePrices(seatFare.getAmount(), sumAncillariesFare);
            fare = seatFare;
        } else if (hasPaymentForSeatWithMile() && seatFareMile.getCurrencyCode().equals("MILE")) {
            sumAncillariesFare = PriceUtil.sumDoublePrices(seatFareMile.getAmount(), sumAncillariesFare);
            fare = seatFareMile;
        }

        if (hasPaymentForBaggage() && baggageFare.getCurrencyCode().equals("MILE")) {
            sumAncillariesFare = PriceUtil.sumDoublePrices(baggageFare.getAmount(), sumAncillariesFare);
            fare = baggageFare;
        } else if (hasPaymentForBaggageWithMile() && baggageFareMile.getCurrencyCode().equals("MILE")) {
            sumAncillariesFare = PriceUtil.sumDoublePrices(baggageFareMile.getAmount(), sumAncillariesFare);
            fare = baggageFareMile;
        }

        if (hasPaymentForSpeq() && speqFare.getCurrencyCode().equals("MILE")) {
            sumAncillariesFare = PriceUtil.sumDoublePrices(speqFare.getAmount(), sumAncillariesFare);
            fare = speqFare;
        } else if (hasPaymentForSpeqWithMile() && speqFareMile.getCurrencyCode().equals("MILE")) {
            sumAncillariesFare = PriceUtil.sumDoublePrices(speqFareMile.getAmount(), sumAncillariesFare);
            fare = speqFareMile;
        }

        if (hasPaymentForPaidMeal() && paidMealFare.getCurrencyCode().equals("MILE")) {
            sumAncillariesFare = PriceUtil.sumDoublePrices(paidMealFare.getAmount(), sumAncillariesFare);
            fare = paidMealFare;
        }

        if (hasPaymentForCip() && cipFare.getCurrencyCode().equals("MILE")) {
            sumAncillariesFare = PriceUtil.sumDoublePrices(cipFare.getAmount(), sumAncillariesFare);
            fare = cipFare;
        } else if (hasPaymentForCipWithMile() && cipFareMile.getCurrencyCode().equals("MILE")) {
            sumAncillariesFare = PriceUtil.sumDoublePrices(cipFareMile.getAmount(), sumAncillariesFare);
            fare = cipFareMile;
        }

        if (hasPaymentForPetcAvih() && petcAvihFare.getCurrencyCode().equals("MILE")) {
            sumAncillariesFare = PriceUtil.sumDoublePrices(petcAvihFare.getAmount(), sumAncillariesFare);
            fare = petcAvihFare;
        }
        if (addPackageFareBreakdown && hasPaymentForPackageOffer() && selectedPackageOffer.getPackageOfferFare().getCurrencyCode().equals("MILE")) {
            sumAncillariesFare = PriceUtil.sumDoublePrices(selectedPackageOffer.getPackageOfferFare().getAmount(), sumAncillariesFare);
            fare = selectedPackageOffer.getPackageOfferFare();
        }
        if (addPackageFareBreakdown && hasPaymentForSeatPackageOffer() && selectedSeatPackageOfferFare.getCurrencyCode().equals("MILE")) {
            sumAncillariesFare = PriceUtil.sumDoublePrices(selectedSeatPackageOfferFare.getAmount(), sumAncillariesFare);
            fare = selectedSeatPackageOfferFare;
        }

        if (fare == null) {
            return null;
        } else {
            return new THYFare(fare.getCurrencyCode(),
                    fare.getCurrencySign(),
                    sumAncillariesFare);
        }
    }

    /**
     * Taken from the first flight item only. Null when there are no flight items.
     */
    public THYPort getArrivalPort() {
        if (flightItems == null || flightItems.isEmpty()) {
            return null;
        } else {
            return flightItems.get(0).getSelectedTo();
        }
    }

    public ArrayList<BaseAncillaryViewModel> getBaggageDetailViewModels() {
        return baggageDetailViewModels;
    }

    public void setBaggageDetailViewModels(ArrayList<BaseAncillaryViewModel> baggageDetailViewModels) {
        this.baggageDetailViewModels = baggageDetailViewModels;
    }

    public THYFare getPaidMealFare() {
        return paidMealFare;
    }

    public void setPaidMealFare(THYFare paidMealFare) {
        this.paidMealFare = paidMealFare;
    }

    public THYFare getBaggageFare() {
        return baggageFare;
    }

    public void setBaggageFare(THYFare baggageFare) {
        this.baggageFare = baggageFare;
    }

    public THYFare getBaggageFareMile() {
        return baggageFareMile;
    }

    public void setBaggageFareMile(THYFare baggageFareMile) {
        this.baggageFareMile = baggageFareMile;
    }

    public THYFare getInitialBaggegeFare() {
        return initialBaggegeFare;
    }

    public void setInitialBaggegeFare(THYFare initialBaggegeFare) {
        this.initialBaggegeFare = initialBaggegeFare;
    }

    public THYFare getInitialSpeqFare() {
        return initialSpeqFare;
    }

    public void setInitialSpeqFare(THYFare initialSpeqFare) {
        this.initialSpeqFare = initialSpeqFare;
    }

    public THYFare getInitialSeatFare() {
        return initialSeatFare;
    }

    public void setInitialSeatFare(THYFare initialSeatFare) {
        this.initialSeatFare = initialSeatFare;
    }

    public THYFare getInitialPaidMealFare() {
        return initialPaidMealFare;
    }

    public void setInitialPaidMealFare(THYFare initialPaidMealFare) {
        this.initialPaidMealFare = initialPaidMealFare;
    }

    public String getBrowserSessionId() {
        return browserSessionId;
    }

    public void setBrowserSessionId(String browserSessionId) {
        this.browserSessionId = browserSessionId;
    }

    public String getWorldPaySessionId() {
        return worldPaySessionId;
    }

    public void setWorldPaySessionId(String worldPaySessionId) {
        this.worldPaySessionId = worldPaySessionId;
    }

    public ArrayList<THYCancelPriceItem> getCancelPricesItem() {
        return cancelPricesItem;
    }

    public void setCancelPricesItem(ArrayList<THYCancelPriceItem> cancelPricesItem) {
        this.cancelPricesItem = cancelPricesItem;
    }

    public ArrayList<THYOriginDestinationOption> getCheckInFlights() {
        return checkInFlights;
    }

    public void setCheckInFlights(ArrayList<THYOriginDestinationOption> checkInFlights) {
        this.checkInFlights = checkInFlights;
    }

    public ContactPassenger getContactPassenger() {
        return contactPassenger;
    }

    public void setContactPassenger(ContactPassenger contactPassenger) {
        this.contactPassenger = contactPassenger;
    }

    public String getCountryCode() {
        // The country code comes from the first option of the first information. Returns null when
        // there is no information or its option list is null.
        ArrayList<THYOriginDestinationInformation> infos = getAllInformation();
        if (infos.isEmpty() || infos.get(0).getOriginDestinationOptions() == null || infos.get(0).getOriginDestinationOptions().get(0) == null)
            return null;
        else
            return infos.get(0).getOriginDestinationOptions().get(0).getCountryCode();
    }

    public THYCreditCardInfo getCreditCardData() {
        return creditCardData;
    }

    public void setCreditCardData(THYCreditCardInfo creditCardData) {
        this.creditCardData = creditCardData;
    }

    /**
     * Null when no card data has been set.
     */
    public String getCreditCardNo() {
        return creditCardData == null ? null : creditCardData.getCardNo();
    }

    public String getCreditCardPaymentToken() {
        return creditCardPaymentToken;
    }

    /**
     * Returns this so the call can be chained.
     */
    public BasePage setCreditCardPaymentToken(String creditCardPaymentToken) {
        this.creditCardPaymentToken = creditCardPaymentToken;
        return this;
    }

    /**
     * Captured lazily from the first getCurrencyCode call and kept until clearStartedCurrency.
     * Later currency changes don't affect it. A null result is not stored, so the next call tries
     * again.
     */
    public String getStarterCurrency() {
        if (starterCurrency == null)
            starterCurrency = getCurrencyCode();

        return starterCurrency;
    }

    public void clearStartedCurrency() {
        starterCurrency = null;
    }

    /**
     * Only-seat flows report the seat fare's currency. Everything else reports the grand total's
     * currency, which prefers convertedFare.
     */
    public String getCurrencyCode() {
        if (isOnlySeatFlow() && seatFare != null)
            return seatFare.getCurrencyCode();
        return getGrandTotal() == null ? null : getGrandTotal().getCurrencyCode();
    }

    public ArrayList<THYOriginDestinationOption> getCurrentFlights() {
        return currentFlights;
    }

    public void setCurrentFlights(ArrayList<THYOriginDestinationOption> currentFlights) {
        this.currentFlights = currentFlights;
    }

    public Date getDepartureDate() {
        if (flightItems == null || flightItems.isEmpty()) {
            return null;
        } else {
            return flightItems.get(0).getDepartureDate();
        }
    }

    public THYOriginDestinationInformation getDepartureInformation() {
        return departureInformation;
    }

    public void setDepartureInformation(THYOriginDestinationInformation departureInformation) {
        this.departureInformation = departureInformation;
    }

    /**
     * Taken from the first flight item only. Null when there are no flight items.
     */
    public THYPort getDeparturePort() {
        if (flightItems == null || flightItems.isEmpty()) {
            return null;
        } else {
            return flightItems.get(0).getSelectedFrom();
        }
    }

    public THYFare getDiscount() {
        return discount;
    }

    public void setDiscount(THYFare discount) {
        this.discount = discount;
    }

    public THYExtraBaggageFareMap getExtraBaggageFareMap() {
        return extraBaggageFareMap;
    }

    public void setExtraBaggageFareMap(THYExtraBaggageFareMap extraBaggageFareMap) {
        this.extraBaggageFareMap = extraBaggageFareMap;
    }

    /**
     * flightItems takes priority. currentFlights is consulted only when there are no flight items.
     * Returns null when both are empty or null.
     */
    public Date getFirstDepartureDate() {
        if (flightItems != null && !flightItems.isEmpty())
            return flightItems.get(0).getDepartureDate();
        else if (currentFlights != null && currentFlights.size() > 0)
            return currentFlights.get(0).getFirstDepartureDate();
        return null;
    }

    public ArrayList<FlightItem> getFlightItems() {
        return flightItems;
    }

    public void setFlightItems(ArrayList<FlightItem> flightItems) {
        this.flightItems = flightItems;
    }

    public FlowType getFlowType() {
        return flowType;
    }

    public void setFlowType(FlowType flowType) {
        this.flowType = flowType;
    }

    public String getFreePromoCode() {
        return freePromoCode;
    }

    public void setFreePromoCode(String freePromoCode) {
        this.freePromoCode = freePromoCode;
    }

    public THYFare getGrandMile() {
        return grandMile;
    }

    public void setGrandMile(THYFare grandMile) {
        this.grandMile = grandMile;
    }

    /**
     * convertedFare, when set, hides grandTotal. setGrandTotal then has no visible effect through
     * this getter until convertedFare is null.
     */
    public THYFare getGrandTotal() {
        return convertedFare != null ? convertedFare : grandTotal;
    }

    public THYFare getInitialGrandTotal() {
        return initialGrandTotal;
    }

    public void setInitialGrandTotal(THYFare initialGrandTotal) {
        this.initialGrandTotal = initialGrandTotal;
    }

    public void setGrandTotal(THYFare grandTotal) {
        this.grandTotal = grandTotal;
    }

}
