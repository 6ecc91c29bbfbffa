/*
 * Holds the serializable state that a flight flow page carries between steps: selected legs,
 * passengers, ancillary selections with their money and mile fares, payment details and many flow
 * flags. Flow-specific behavior is chosen through instanceof checks against PageDataBooking,
 * PageDataCheckIn, PageDataSeat and PageDataReissue. Leg data comes either from the
 * departure/return informations and multi-city flight items or from currentFlights, and
 * getAllInformation decides which; the option, port, country and segment helpers all read through
 * it and so share its writes of price type and brand code onto the stored options. Totals are
 * computed on read: getGrandTotal prefers convertedFare, two ancillary totals split the paid fares
 * by the MILE currency code, and getTotalFare combines them by flow. The clear methods drop one
 * ancillary group at a time, and resetData returns a large set of fields to their starting values.
 */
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
import android.text.TextUtils;
import com.weltatix.mobile.network.requests.model.THYPassengerTypeReq;
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;
import com.weltatix.mobile.network.responses.model.CipLoungeCatalogFare;
import com.weltatix.mobile.network.responses.model.CipLoungeMerchPackagesOffer;
import com.weltatix.mobile.network.responses.model.THYBookingPriceInfo;
import com.weltatix.mobile.network.responses.model.THYInstallmentOption;
import com.weltatix.mobile.network.responses.model.THYItinTotalFare;
import com.weltatix.mobile.network.responses.model.THYOffer;
import com.weltatix.mobile.network.responses.model.THYOffersInfo;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationAssistance;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationMeal;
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
import com.weltatix.mobile.ui.checkin.PageDataCheckIn;
import com.weltatix.mobile.ui.common.util.PickPassengerController;
import com.weltatix.mobile.ui.common.util.enums.PaymentType;
import com.weltatix.mobile.ui.miles.model.enums.MileOperationType;
import com.weltatix.mobile.ui.miles.model.enums.PurchasingRoute;
import com.weltatix.mobile.ui.reissue.util.enums.ReissueActionType;
import com.weltatix.mobile.ui.reissue.util.enums.ReissueType;
import com.weltatix.mobile.ui.reissue.util.model.PriceModel;
import com.weltatix.mobile.ui.seat.PageDataSeat;
import java.util.HashMap;
import java.util.List;
import com.weltatix.mobile.network.responses.model.THYCityPromosyonInfo;
import com.weltatix.mobile.network.responses.model.THYPromotionInfo;
import com.weltatix.mobile.network.responses.model.THYReservationOptionOfferItem;
import com.weltatix.mobile.network.responses.model.THYReservationOptionsInfo;
import com.weltatix.mobile.network.responses.model.THYTax;
import com.weltatix.mobile.network.responses.model.THYTokenizationInfo;
import com.weltatix.mobile.ui.booking.util.model.SummaryInformationModel;
import com.weltatix.mobile.ui.miles.model.enums.TransactionDirectionType;
import com.weltatix.mobile.util.enums.SourceType;
import com.weltatix.mobile.util.flight.FlightUtil;
import com.weltatix.mobile.network.requests.GetMerchOfferPricingRequest;
import com.weltatix.mobile.network.requests.model.AlacartePassengerService;
import com.weltatix.mobile.network.requests.model.SelectedPaidMeal;
import com.weltatix.mobile.network.responses.model.AlacarteOffer;
import com.weltatix.mobile.network.responses.model.BundleOffer;
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment;
import com.weltatix.mobile.network.responses.model.THYFareInfo;
import com.weltatix.mobile.network.responses.model.THYFaresResponse;
import com.weltatix.mobile.ui.baggage.model.SelectedExtraBaggage;
import com.weltatix.mobile.ui.speq.model.SelectedSpeq;
import java.util.Map;
import com.weltatix.mobile.network.responses.model.DuTaxBean;
import com.weltatix.mobile.network.responses.model.Offer;
import com.weltatix.mobile.network.responses.model.OfferItem;
import com.weltatix.mobile.network.responses.model.SeatMerchPackagesOffer;
import com.weltatix.mobile.network.responses.model.THYBrandInfo;
import com.weltatix.mobile.network.responses.model.THYPassengerSpeqInfo;
import com.weltatix.mobile.network.responses.model.THYSpeqFareMap;
import com.weltatix.mobile.network.responses.model.XCoverInsuranceInfo;
import com.weltatix.mobile.ui.booking.util.model.EcoToPrimeComparingMap;
import com.weltatix.mobile.network.ErrorModel;
import com.weltatix.mobile.network.requests.GetFareNotesRequest;
import com.weltatix.mobile.network.requests.model.THYContactPhonePassenger;
import com.weltatix.mobile.network.requests.model.THYTkWalletInfo;
import com.weltatix.mobile.network.responses.GetFareNotesResponse;
import com.weltatix.mobile.network.responses.model.BaggageParameters;
import com.weltatix.mobile.network.responses.model.IrrEmdInfoModel;
import com.weltatix.mobile.network.responses.model.SeatRequestObject;
import com.weltatix.mobile.network.responses.model.SplitOfferItem;
import com.weltatix.mobile.network.responses.model.THYPassengerPetcAvihInfo;
import com.weltatix.mobile.network.responses.model.THYPaymentWalletInfo;
import com.weltatix.mobile.network.responses.model.THYPetcAvihCatalog;
import com.weltatix.mobile.ui.booking.stopover.viewmodel.StopOverAdapterViewModel;
import com.weltatix.mobile.ui.booking.util.model.BookingSelectedFlightEvent;
import com.weltatix.mobile.ui.petc.model.SelectedPetcAvih;
import com.weltatix.mobile.ui.wallet.util.enums.WalletPaymentActionType;
import com.weltatix.mobile.util.busevent.BrandSelectedChange;
import java.util.Set;
import com.weltatix.mobile.network.requests.CashAndMilesPrePaymentInfo;
import com.weltatix.mobile.network.requests.GiftCardPrePaymentInfo;
import com.weltatix.mobile.network.requests.model.emd.EmdFareItemInfoInterface;
import com.weltatix.mobile.network.responses.model.THYReissuePassengerStatus;
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule;
import java.util.HashSet;
import com.weltatix.mobile.network.responses.GetCalculateCancelFlightResponse;
import com.weltatix.mobile.network.requests.model.AirPassengerModel;
import com.weltatix.mobile.network.requests.model.payment.MilePaymentInfo;
import com.weltatix.mobile.network.responses.model.HotelReservationInfo;

/**
 * Because the class implements Serializable, every non-transient field is written with the page,
 * so a field added here must be of a serializable type or writing the object fails with
 * NotSerializableException. Most members are plain accessors; the rules live in the derived
 * getters (information lists, totals, ports, dates), in the map setters that merge instead of
 * replace, and in the clear and reset methods at the end.
 */
public class BasePage implements Serializable {

    private THYQueryAncillary ancillary;
    private HashSet<AncillaryType> selectedAncillary;
    private ContactPassenger contactPassenger;
    private FlowType flowType;
    /**
     * Per-leg selections made in the flow. The first item alone supplies the departure and arrival
     * ports, the departure, return and promotion dates, and setFlightItem replaces the whole list
     * with one item; multi-city trips read every item's selected information.
     */
    private ArrayList<FlightItem> flightItems;

    private String browserSessionId;
    private String worldPaySessionId;

    private ArrayList<THYCancelPriceItem> cancelPricesItem;
    private ArrayList<THYOriginDestinationOption> checkInFlights;
    /**
     * When non-null, getAllInformation builds its result from these options, one information per
     * option, instead of the departure/return informations or flight items. The one-argument form
     * ignores it when isFromPayment is true or the page is an award page that is not a
     * PageDataReissue; getFirstDepartureDate and getLastFlightDate fall back to it when there are
     * no flight items.
     */
    private ArrayList<THYOriginDestinationOption> currentFlights;

    private THYFare discount;
    /**
     * Raw total as stored by setGrandTotal and setFaresInfo. getGrandTotal returns convertedFare
     * instead whenever that is set, while getOriginalGrandTotal always returns this value.
     */
    private THYFare grandTotal;
    /**
     * Filled by setFaresInfo with the response grand total when the fares response is
     * multi-currency; in that case grandTotal receives the grand tax total instead.
     */
    private THYFare grandMile;

    /**
     * Per-ancillary fares, which may be priced in money or in miles. Each counts as paid when
     * PriceUtil.hasAmount accepts it, and the two ancillary totals sort them by whether the
     * currency code equals MILE.
     */
    private THYFare baggageFare;
    private THYFare speqFare;
    private THYFare seatFare;
    /**
     * Mile counterpart of seatFare: getAncillaryTotalFareWithMile uses it only when seatFare is
     * not a paid MILE fare, so the two are never summed together.
     */
    private THYFare seatFareMile;
    private THYFare cipFare;
    private THYFare paidMealFare;
    private THYFare petcAvihFare;


    /**
     * Mile counterparts of baggageFare, cipFare and speqFare, read through the WithMile payment
     * checks. Paid meal and petcAvih have no such counterpart.
     */
    private THYFare baggageFareMile;
    private THYFare cipFareMile;
    private THYFare speqFareMile;

    /**
     * The one-way and round-trip legs. getAllInformation lists them departure first, then return,
     * and resetData keeps departureInformation only when the trip is a round trip.
     */
    private THYOriginDestinationInformation departureInformation;
    private THYOriginDestinationInformation returnInformation;

    private THYCreditCardInfo creditCardData;
    private String creditCardPaymentToken;
    /**
     * Lazily cached by getStarterCurrency from the first non-null getCurrencyCode; set directly by
     * setStarterCurrency and dropped by clearStartedCurrency and resetData.
     */
    private String starterCurrency;

    private String freePromoCode;

    /**
     * Kept apart from the live fares; in this class they are only set, read back and nulled by
     * resetData, so no total reads them.
     */
    private THYFare initialBaggegeFare;
    private THYFare initialSeatFare;
    private THYFare initialSpeqFare;
    private THYFare initialPaidMealFare;
    private THYFare initialGrandTotal;

    /**
     * Overrides grandTotal in getGrandTotal, and through it in getCurrencyCode, getTotalFare,
     * getGrandTotalAmountWithSeatTotal and getStarterCurrency. resetData and
     * setConvertedFare(null) make grandTotal visible again.
     */
    private THYFare convertedFare;
    /**
     * The package fare lives inside this offer (getPackageOfferFare and setPackageOfferFare), so a
     * null offer means no package fare and no package payment.
     */
    private THYPackageOffer selectedPackageOffer;

    /**
     * Gates whether the package offer fare and the seat package fare join the two ancillary
     * totals; with it false those fares are left out even when paid.
     */
    private boolean addPackageFareBreakdown;
    /**
     * Read by hasPaymentForSeatPackageOffer and the ancillary totals, and returned by getTotalFare
     * in a seat-only flow when no seat fare is set. updateSeatPackageOfferItem fills it from the
     * item's base fare.
     */
    private THYFare selectedSeatPackageOfferFare;

    private THYExtraBaggageFareMap extraBaggageFareMap;

    private ArrayList<BaseAncillaryViewModel> baggageDetailViewModels;

    /**
     * Defaults to ONEWAY, and resetData sets it back to ONEWAY. MULTICITY and ROUNDTRIP change how
     * getAllInformation, getSelectedFlights and the selected port getters assemble legs.
     */
    private TripType tripType = TripType.ONEWAY;

    /**
     * When non-null, getAllInformation writes it onto the first option of every multi-city leg on
     * each call, so the stored options carry it afterwards.
     */
    private BookingPriceType selectedMultiCityPriceType;

    /**
     * Same as getAllInformation(false): the selection path is taken when currentFlights is null or
     * the page is an award page that is not a PageDataReissue; otherwise currentFlights is
     * wrapped. Callers such as getCountryCode, getOptionList and the segment methods go through
     * here and inherit its writes to the stored options.
     */
    public ArrayList<THYOriginDestinationInformation> getAllInformation() {
        return getAllInformation(false);
    }

    /**
     * The information list with the stop-over pairing of getAllInformation(boolean, boolean).
     */
    public ArrayList<THYOriginDestinationInformation> getAllInformationStopOver(boolean withStopOver) {
        // isFromPayment is fixed to false, so a non-null currentFlights wins over the stop-over
        // flag; the award flag is not consulted in this variant.
        return getAllInformation(false, withStopOver);
    }

    /**
     * Builds the origin-destination information list for the current flow. With currentFlights set
     * and neither isFromPayment nor an award non-reissue page, each current option is wrapped in
     * its own new information. Otherwise it returns the multi-city flight items' informations or
     * the departure/return pair. The call writes to stored objects: it stamps the multi-city price
     * type, calls BookingUtil.setBrandCodeBySegment on the first option of legs, and for round
     * trips calls BookingUtil.updateBookingPriceInfo.
     */
    public ArrayList<THYOriginDestinationInformation> getAllInformation(boolean isFromPayment) {
        ArrayList<THYOriginDestinationInformation> informations = new ArrayList<>();
        // The ternary reduces to isAward() && !(this instanceof PageDataReissue): award pages
        // other than reissue always read the selection, while award reissue pages and non-award
        // pages use currentFlights whenever it is set and isFromPayment is false.
        if (currentFlights == null || isFromPayment || (isAward() ? !(this instanceof PageDataReissue && isAward()) : false)) {
            // Multi-city returns early with the flight items' selected informations, without
            // looking at departure or return. Legs whose selected information is null or has no
            // options are skipped, so the list can be shorter than flightItems.
            if (tripType == TripType.MULTICITY && flightItems != null) {
                for (FlightItem flightItem : flightItems) {
                    BookingPriceType priceType = getSelectedMultiCityPriceType();
                    if (priceType != null && flightItem.getSelectedInformation() != null && !CollectionUtil.isNullOrEmpty(flightItem.getSelectedInformation().getOriginDestinationOptions())) {
                        // The chosen multi-city price type is stamped on the first option of every
                        // leg that has selected information with options.
                        flightItem.getSelectedInformation().getOriginDestinationOptions()
                                .get(0).setPriceType(priceType);

                    }

                    // The brand code is filled from the first option's segments before the leg is
                    // added, so callers receive the information with it already set.
                    if (flightItem.getSelectedInformation() != null && !CollectionUtil.isNullOrEmpty(flightItem.getSelectedInformation().getOriginDestinationOptions())) {
                        BookingUtil.setBrandCodeBySegment(flightItem.getSelectedInformation().getOriginDestinationOptions().get(0));
                        informations.add(flightItem.getSelectedInformation());
                    }
                }
                return informations;
            }

            // One-way and round-trip path: departure first, then return, each only when non-null;
            // a one-way page with a stray returnInformation still lists both.
            if (departureInformation != null) {

                informations.add(departureInformation);
                // Only the departure's first option gets a brand code here; the return's is set
                // only in the round-trip block below, and only when both legs have options.
                if (!CollectionUtil.isNullOrEmpty(departureInformation.getOriginDestinationOptions()))
                    BookingUtil.setBrandCodeBySegment(departureInformation.getOriginDestinationOptions().get(0));
            }

            if (returnInformation != null) {
                informations.add(returnInformation);
            }

            // For a round trip with both legs present the pair is taken out, priced together by
            // BookingUtil.updateBookingPriceInfo, and put back in departure, return order, so the
            // result is always exactly those two legs in that order.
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
            // Each current flight becomes a fresh one-option information. The options themselves
            // are the stored objects, so the brand code set here lands on the elements of
            // currentFlights.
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
     * Stop-over aware variant. Unlike the one-argument form it ignores the award flag, sets no
     * brand codes and does not filter multi-city legs: every flight item's selected information is
     * added as is.
     */
    public ArrayList<THYOriginDestinationInformation> getAllInformation(boolean isFromPayment, boolean isStopOver) {
        ArrayList<THYOriginDestinationInformation> informations = new ArrayList<>();
        if (currentFlights == null || isFromPayment) {
            // With isStopOver true a multi-city trip is read as a departure/return pair instead of
            // from the flight items.
            if (tripType == TripType.MULTICITY && !isStopOver) {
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
                // isStopOver also makes a non-round-trip pair be priced together by
                // BookingUtil.updateBookingPriceInfo; the legs end in departure, return order.
                if ((getTripType() == TripType.ROUNDTRIP || isStopOver) && departureInformation != null && returnInformation != null) {
                    informations.remove(departureInformation);
                    informations.remove(returnInformation);
                    BookingUtil.updateBookingPriceInfo(departureInformation, returnInformation);
                    informations.add(departureInformation);
                    informations.add(returnInformation);
                }
            }
        } else {
            // Same wrapping as in getAllInformation(boolean), but without setting brand codes on
            // the options.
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
     * Sums every paid ancillary whose currency code is not MILE, adding amounts with
     * PriceUtil.sumDoublePrices. Each matched fare becomes the template for code and sign, so the
     * result carries the currency of the last match in the order seat, baggage, paid meal, speq,
     * cip, petcAvih, package offer, seat package offer. Example: seat 20 EUR and baggage 30 EUR
     * give a new fare of 50 with the baggage fare's code and sign. Returns null when nothing
     * matched.
     */
    public THYFare getAncillaryTotalFareWithoutMile() {

        THYFare fare = null;
        double sumAncillariesFare = 0;
        // MILE-priced fares go to getAncillaryTotalFareWithMile instead, so no stored fare is
        // counted by both totals.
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
        // The package offer fare and the seat package fare count only when addPackageFareBreakdown
        // is set.
        if (addPackageFareBreakdown && hasPaymentForPackageOffer() && !selectedPackageOffer.getPackageOfferFare().getCurrencyCode().equals("MILE")) {
            sumAncillariesFare = PriceUtil.sumDoublePrices(selectedPackageOffer.getPackageOfferFare().getAmount(), sumAncillariesFare);
            fare = selectedPackageOffer.getPackageOfferFare();
        }
        if (addPackageFareBreakdown && hasPaymentForSeatPackageOffer() && !selectedSeatPackageOfferFare.getCurrencyCode().equals("MILE")) {
            sumAncillariesFare = PriceUtil.sumDoublePrices(selectedSeatPackageOfferFare.getAmount(), sumAncillariesFare);
            fare = selectedSeatPackageOfferFare;
        }

        // A new THYFare is built from the template's code and sign, so none of the stored fares is
        // changed by the sum.
        if (fare == null) {
            return null;
        } else {
            return new THYFare(fare.getCurrencyCode(),
                    fare.getCurrencySign(),
                    sumAncillariesFare);
        }
    }

    /**
     * Mile counterpart of the non-mile total. For seat, baggage, speq and cip it takes the main
     * fare when that is a paid MILE fare, else the separate mile fare when that is a paid MILE
     * fare. Paid meal, petcAvih and the two package fares count only through their main fare.
     * Example: seatFare 10 EUR, seatFareMile 5000 MILE and baggageFare 7000 MILE give 5000 plus
     * 7000, a new fare of 12000 in MILE. Returns null when nothing matched.
     */
    public THYFare getAncillaryTotalFareWithMile() {

        THYFare fare = null;
        double sumAncillariesFare = 0;

        // The else-if keeps one source per ancillary: a paid MILE seatFare shadows seatFareMile,
        // and seatFareMile is read only when seatFare is not.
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

        // Paid meal has no separate mile fare, so only a MILE-priced paidMealFare is counted here.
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
     * Read from the first flight item only, so on multi-leg trips it is the first leg's chosen
     * destination; null without items. getSelectedArrivalPort builds on this value.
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
        // there is no information or its option list is null or empty.
        ArrayList<THYOriginDestinationInformation> infos = getAllInformation();
        // Goes through getAllInformation(), so reading the country code also stamps the multi-city
        // price type and brand codes on the stored options.
        if (infos.isEmpty() || CollectionUtil.isNullOrEmpty(infos.get(0).getOriginDestinationOptions()) || infos.get(0).getOriginDestinationOptions().get(0) == null)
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
     * Null-safe: no card data gives null rather than an exception.
     */
    public String getCreditCardNo() {
        return creditCardData == null ? null : creditCardData.getCardNo();
    }

    public String getCreditCardPaymentToken() {
        return creditCardPaymentToken;
    }

    /**
     * Returns this so the token can be set in a call chain.
     */
    public BasePage setCreditCardPaymentToken(String creditCardPaymentToken) {
        this.creditCardPaymentToken = creditCardPaymentToken;
        return this;
    }

    /**
     * Caches the first currency seen. Once getCurrencyCode yields a value it is kept even if the
     * grand total or seat fare later changes currency, until clearStartedCurrency,
     * setStarterCurrency or resetData. While getCurrencyCode is null nothing is cached and the
     * next call tries again.
     */
    public String getStarterCurrency() {
        if (starterCurrency == null)
            starterCurrency = getCurrencyCode();

        return starterCurrency;
    }

    /**
     * Forces the next getStarterCurrency call to read the current currency code again.
     */
    public void clearStartedCurrency() {
        starterCurrency = null;
    }

    /**
     * In a seat-only flow with a seat fare the seat fare's currency wins; otherwise the currency
     * of getGrandTotal, which is the converted fare when one is set. Null when neither exists.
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

    /**
     * First flight item's departure date only; unlike getFirstDepartureDate it does not fall back
     * to currentFlights.
     */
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
     * First flight item's origin, or null without items; getSelectedDeparturePort refines it when
     * it is null or multiple.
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
     * Prefers the first flight item's departure date and falls back to the first current flight's
     * first departure date; null when both lists are null or empty.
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
     * convertedFare, once set, hides grandTotal from every derived total; use
     * getOriginalGrandTotal for the raw value.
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

    /**
     * Writes the raw total only; while convertedFare is set, getGrandTotal keeps returning the
     * converted value.
     */
    public void setGrandTotal(THYFare grandTotal) {
        this.grandTotal = grandTotal;
    }
    /**
     * Only set to non-empty values through setPnr; clearPnr and resetData null it.
     */
    private String pnr;
    private String offerId;
    private String jsessionId;
    private String orderId;

    private ReissueType reissueType;
    /**
     * Starts at NONE, and resetData restores NONE.
     */
    private PaymentType paymentType = PaymentType.NONE;
    private boolean currencyCodeChanged = false;

    private THYPnrActions pnrActions;

    private String pageTicket;
    private String offerFlow;
    private String offerOwner;
    private String offerTicketingCurrency;
    private THYOffer allOffer;
    private List<THYOriginDestinationMeal> passengerMeals;
    private ArrayList<THYPassengerTypeReq> passengerTypes;
    private ArrayList<THYItinTotalFare> itinTotalFareList;
    private HashMap<String, THYOffer> selectedOffer;
    /**
     * Fallback source for getPassengerFares, getManageBookingPassengerFares and getTax when their
     * own fields are null.
     */
    private THYBookingPriceInfo priceInfo;
    private THYOffersInfo offersInfo;
    private THYFare offerPriceFare;
    private THYFare offerMileFare;
    private List<THYOriginDestinationAssistance> passengerAssistances;
    private String lastDateReservation;
    private String lastName;
    private PickPassengerController pickPassengerController;
    private ArrayList<PriceModel> priceModels;
    private ArrayList<THYPassengerFare> passengerFares;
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
    /**
     * resetData does not clear this map, so it keeps its value across a reset unless replaced
     * through the setter.
     */
    private HashMap<String, TotalFare> ancillaryOfferFare;
    private THYInstallmentOption installmentOption;
    /**
     * Reset to 0 by resetData together with installmentOption, which goes back to null.
     */
    private int installmentCount;
    private int maxCompanionCount;
    private boolean hasPspTypeAsseco;
    private String invoiceLink;
    private HashMap<Integer,String> optionsFlightFamilyMap;
    /**
     * Three states: null until set, then true or false; resetData returns it to null.
     */
    private Boolean multiCurrency = null;
    private MileOperationType mileType;
    /**
     * Defaults to MILE_TRANSACTIONS, and resetData restores that value rather than null.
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

    /**
     * Answers only when flightItems is null or empty and currentFlights is not: the first
     * departure of the last current flight. With flight items present it returns null, unlike
     * getLastFlightDate.
     */
    public Date getLastFlightFirstDapartureDate() {
        return CollectionUtil.isNullOrEmpty(flightItems) && !CollectionUtil.isNullOrEmpty(currentFlights) ?
                currentFlights.get(currentFlights.size() - 1).getFirstDepartureDate() : null;
    }

    /**
     * Last trip date. From flight items it takes the last item's return date, falling back to its
     * departure date. From current flights it takes the last option's last return date when that
     * option has a non-empty arrival time, else its first departure date. Null when both lists are
     * null or empty.
     */
    public Date getLastFlightDate()
    {
        if (flightItems != null && !flightItems.isEmpty())
        {
            return (flightItems.get(flightItems.size() - 1).getReturnDate() != null) ? flightItems.get(flightItems.size() - 1).getReturnDate() : flightItems.get(flightItems.size() - 1).getDepartureDate();
        }
        else if(currentFlights != null && currentFlights.size() > 0)
        {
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

    public HashMap<String, THYOffer> getSelectedOffer() {
        return selectedOffer;
    }

    public void setSelectedOffer(HashMap<String, THYOffer> selectedOffer) {
        this.selectedOffer = selectedOffer;
    }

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
     * Collects the first option of each information from getAllInformation(), skipping
     * informations without options. The result is shorter than the informations list when some
     * have none, and index positions follow the leg order getAllInformation produces.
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
                    // The page's codeShare flag is written into the stored option on every call,
                    // so anyone holding the option sees it.
                    info.getOriginDestinationOptions().get(0).setCodeShare(isCodeShare());
                    oodOptions.add(info.getOriginDestinationOptions().get(0));
                }
            }
        }

        return oodOptions;
    }

    /**
     * Same collection built on getAllInformationStopOver, so a non-null currentFlights still wins
     * and no brand codes are set.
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
     * Adds the seat fare to getGrandTotal when any seats are selected, that is selectedFlightSeats
     * is non-empty. Example: grand total 400 and seat fare 25 give 425. Null when there is no
     * grand total; the seat fare's currency is not compared.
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
     * An explicitly set list wins; otherwise the list from priceInfo, or null when neither exists.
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
     * Keeps an existing list and fills passengerTypes only when none is set yet.
     */
    public void setPassengerIfNull(ArrayList<THYPassengerTypeReq> passengerTypes) {
        if (this.passengerTypes == null) {
            this.passengerTypes = passengerTypes;
        }
    }

    /**
     * Picks the passenger list by page type and flags, checking in this order: agency reissue,
     * check-in, booking, then a general fallback. The first matching branch returns.
     */
    public List<THYTravelerPassenger> getPassengersByPnrType() {
        if (this instanceof PageDataReissue && isAgency()) {
            PageDataReissue reissue = (PageDataReissue) this;
            // For an agency reissue, all-controlled passengers with an irregular type, or an
            // OUTBOUND flow, take the traveler passengers directly.
            if ((reissue.isAllPassengerControlled() && reissue.getIrrType() != null) ||
                    this.getFlowType() == FlowType.OUTBOUND) {
                return getTravelerPassengers();
            }
            // Without agency passengers a seat page falls back to added passengers, and any other
            // page gets an empty list rather than null.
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

        // A booking page with no traveler passengers falls through to the general rule below.
        if (this instanceof PageDataBooking && getTravelerPassengers() != null) {
            return getTravelerPassengers();
        }

        // With no traveler passengers, a reissue page whose getAddedPassengers is null uses its
        // air traveler list; every other page returns getAddedPassengers, which this class returns
        // as null.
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

    public void setPnr(String pnr) {
        // Null or empty values are ignored, so an existing PNR survives a value without one;
        // clearPnr is the way to drop it.
        if(pnr != null && !pnr.isEmpty()) {
            this.pnr = pnr;
        }
    }

    /**
     * Besides resetData, the only way to empty the PNR, since setPnr ignores null and empty input.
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

    public void setPriceModels(ArrayList<PriceModel> priceModels) {
        this.priceModels = priceModels;
    }

    public Date getPromotionEndDate()
    {
        // Both promotion dates come from the first flight item only; null without items.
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
     * Maps the five reissue types that have an action. Any other type, including PAY_FLY set by
     * setFaresInfo, and a null type give null, so isBusinessUpgradePayment is false for them.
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
     * The parameter is named irrType but it is stored as reissueType.
     */
    public void setReissueType(ReissueType irrType) {
        this.reissueType = irrType;
    }
	// region global vars
	private boolean agency;
	private boolean binPromotion;
	private String defaultCurrencyCode;
	private boolean insuranceXCoverAccepted;
	private boolean isAdditionalServicesCompleted;
	private boolean isAssingSeatCompleted;
	private boolean isCallCenterPnr;
	private boolean isCardListFull;
	private boolean isCardSubmissionNeeded;
	private boolean isDiscountedPassengerType;
	private boolean isDomesticFlight;
	private boolean isHolidayPnr;
	private boolean isSalesOfficePnr;
	private THYReservationOptionsInfo reservationOptionInfo;
	private THYPreferencesPaymentInfoItem savedCreditCard;
	private ArrayList<THYOriginDestinationOption> seatSellInfoOptions;
	private ArrayList<CipLoungeCatalogFare> selectedCipList;
	/**
	 * A non-empty list means seats are chosen; isExitSeatSelected tests exactly this, and
	 * clearSeatInfos nulls it.
	 */
	private ArrayList<THYOriginDestinationOption> selectedFlightSeats;
	private ArrayList<String> selectedFlightSeatsBefore;
	private ArrayList<THYOffer> selectedOffers;
	private THYReservationOptionOfferItem selectedReservationOption;
	private SourceType sourceType;
	/**
	 * Non-null marks a stop-over: setStopOverNumberOfDays turns isStopoverFlow on, and
	 * getSelectedFlights then reads departure/return even for multi-city trips.
	 */
	private String stopOverNumberOfDays;
	private SummaryInformationModel summaryInformationModel;
	private THYTax tax;
	private boolean tcc;
	private THYCityPromosyonInfo thyCityPromosyonInfo;
	private THYPromotionInfo thyPromotionInfo;
	/**
	 * Counter reset to 0 by resetData; availabilityTimeOutCount is a separate counter reset with
	 * it.
	 */
	private int timeOutCount;
	private String token;
	private THYTokenizationInfo tokenizationInfo;
	private TransactionDirectionType transactionDirectionType;
	private String transactionTime;
	private ArrayList<THYTravelerPassenger> travelerPassengers;
	private ArrayList<THYOriginDestinationOption> updatedFlights;
	private String userPromoCode;
	private boolean isInsuranceSelected = false;
	private boolean isManageBookingOpened = false;
	/**
	 * These initial values match what resetData restores, for example isLeftMenuSeatSellOpened
	 * true and selectedFlightPos -1.
	 */
	private boolean isLeftMenuSeatSellOpened = true;
	private boolean isBusinessSelected = false;
	private int selectedMultictyIndex = 0;
	/**
	 * Starts at -1, and resetData restores -1.
	 */
	private int selectedFlightPos = -1;
	private boolean isGoToPayment = false;
	private boolean award = false;
	// endregion

	// region getters setters
	public THYReservationOptionsInfo getReservationOptionInfo() {
		return reservationOptionInfo;
	}

	public void setReservationOptionInfo(THYReservationOptionsInfo reservationOptionInfo) {
		this.reservationOptionInfo = reservationOptionInfo;
	}

	/**
	 * First flight item's return date, or null without items; getLastFlightDate reads the last
	 * item instead.
	 */
	public Date getReturnDate() {
		if (flightItems != null && !flightItems.isEmpty()) {
			return flightItems.get(0).getReturnDate();
		}
		return null;
	}


	public THYOriginDestinationInformation getReturnInformation() {
		return returnInformation;
	}

	public void setReturnInformation(THYOriginDestinationInformation returnInformation) {
		this.returnInformation = returnInformation;
	}

	public THYPreferencesPaymentInfoItem getSavedCreditCard() {
		return savedCreditCard;
	}

	public void setSavedCreditCard(THYPreferencesPaymentInfoItem savedCreditCard) {
		this.savedCreditCard = savedCreditCard;
	}

	// region seat

	public THYFare getSeatFare() {
		return seatFare;
	}

	public void setSeatFare(THYFare seatFare) {
		this.seatFare = seatFare;
	}

	public THYFare getSeatFareMile() {
		return seatFareMile;
	}

	public void setSeatFareMile(THYFare seatFareMile) {
		this.seatFareMile = seatFareMile;
	}

	// endregion

	public ArrayList<THYOriginDestinationOption> getSeatSellInfoOptions() {
		return seatSellInfoOptions;
	}

	public void setSeatSellInfoOptions(ArrayList<THYOriginDestinationOption> seatSellInfoOptions) {
		this.seatSellInfoOptions = seatSellInfoOptions;
	}

	/**
	 * A single port from the first flight item is returned directly. When it is null or multiple,
	 * the port is read from the chosen options: for non-round trips the first option's arrival
	 * port, for round trips the first option's arrival port only if the == check against the
	 * second option's departure port holds, otherwise the item port as is. A round trip needs two
	 * options from getOptionList here, and each getOptionList call reruns getAllInformation.
	 */
	public THYPort getSelectedArrivalPort() {
		if (getArrivalPort() == null || getArrivalPort().isMultiple()) {
			if (getTripType() == TripType.ROUNDTRIP) {
				if (FlightUtil.getArrivalPort(getOptionList().get(0)) == FlightUtil.getDeparturePort(getOptionList().get(1))) {
					return FlightUtil.getArrivalPort(getOptionList().get(0));
				}
			} else {
				return FlightUtil.getArrivalPort(getOptionList().get(0));
			}
		} else {
			return getArrivalPort();
		}

		return getArrivalPort();
	}

	/**
	 * Mirror of getSelectedArrivalPort: a round trip returns the first option's departure port
	 * only if the == check against the second option's arrival port holds, otherwise the possibly
	 * null or multiple port of the first flight item.
	 */
	public THYPort getSelectedDeparturePort() {
		if (getDeparturePort() == null || getDeparturePort().isMultiple()) {

			if (getTripType() == TripType.ROUNDTRIP) {
				if (FlightUtil.getDeparturePort(getOptionList().get(0)) == FlightUtil.getArrivalPort(getOptionList().get(1))) {
					return FlightUtil.getDeparturePort(getOptionList().get(0));
				}
			} else {
				return FlightUtil.getDeparturePort(getOptionList().get(0));
			}

		} else {
			return getDeparturePort();
		}
		return getDeparturePort();
	}

	public int getSelectedFlightPos() {
		return selectedFlightPos;
	}

	public void setSelectedFlightPos(int selectedFlightPos) {
		this.selectedFlightPos = selectedFlightPos;
	}

	public ArrayList<THYOriginDestinationOption> getSelectedFlightSeats() {
		return selectedFlightSeats;
	}

	public void setSelectedFlightSeats(ArrayList<THYOriginDestinationOption> selectedFlightSeats) {
		this.selectedFlightSeats = selectedFlightSeats;
	}

	public ArrayList<String> getSelectedFlightSeatsBefore() {
		return selectedFlightSeatsBefore;
	}

	public void setSelectedFlightSeatsBefore(ArrayList<String> selectedFlightSeatsBefore) {
		this.selectedFlightSeatsBefore = selectedFlightSeatsBefore;
	}

	public void setSelectedCipList(ArrayList<CipLoungeCatalogFare> selectedCipList) {
		this.selectedCipList = selectedCipList;
	}

	public ArrayList<CipLoungeCatalogFare> getSelectedCipList() {
		return this.selectedCipList;
	}

	/**
	 * Multi-city without a stop-over takes the first option of each flight item; every other case
	 * adds all options of the departure and then the return information. Unlike getAllInformation
	 * it does not read currentFlights and sets no price type or brand code.
	 */
	public ArrayList<THYOriginDestinationOption> getSelectedFlights() {
		ArrayList<THYOriginDestinationOption> list = new ArrayList<>();

		// A non-null stopOverNumberOfDays sends a multi-city trip down the departure/return path.
		if (getTripType() == TripType.MULTICITY && stopOverNumberOfDays == null) {
			if (flightItems != null) {
				for (FlightItem item : flightItems) {
					list.add(item.getSelectedInformation().getOriginDestinationOptions().get(0));
				}
			}
		} else {
			if (getDepartureInformation() != null) {
				list.addAll(getDepartureInformation().getOriginDestinationOptions());
			}

			if (getReturnInformation() != null) {
				list.addAll(getReturnInformation().getOriginDestinationOptions());
			}
		}

		return list;
	}

	public int getSelectedMultictyIndex() {
		return selectedMultictyIndex;
	}

	public void setSelectedMultictyIndex(int selectedMultictyIndex) {
		this.selectedMultictyIndex = selectedMultictyIndex;
	}

	public ArrayList<THYOffer> getSelectedOffers() {
		return selectedOffers;
	}

	public void setSelectedOffers(ArrayList<THYOffer> selectedOffers) {
		this.selectedOffers = selectedOffers;
	}

	public THYReservationOptionOfferItem getSelectedReservationOption() {
		return selectedReservationOption;
	}

	public void setSelectedReservationOption(THYReservationOptionOfferItem selectedReservationOption) {
		this.selectedReservationOption = selectedReservationOption;
	}

	public SourceType getSourceType() {
		return sourceType;
	}

	public void setSourceType(SourceType sourceType) {
		this.sourceType = sourceType;
	}

	/**
	 * The enum constant name, or null when no source type is set.
	 */
	public String getSourceTypeAsString() {
		if (sourceType == null) {
			return null;
		}

		return sourceType.name();
	}

	public SummaryInformationModel getSummaryInformationModel() {
		return summaryInformationModel;
	}

	public void setSummaryInformationModel(SummaryInformationModel summaryInformationModel) {
		this.summaryInformationModel = summaryInformationModel;
	}

	/**
	 * An explicitly set tax wins; otherwise the tax from priceInfo, or null when neither exists.
	 * setFaresInfo leaves an earlier tax in place when the response has none.
	 */
	public THYTax getTax() {
		if (tax != null) {
			return tax;
		}

		if (priceInfo == null) {
			return null;
		}

		return priceInfo.getTax();
	}

	public void setTax(THYTax tax) {
		this.tax = tax;
	}

	public THYCityPromosyonInfo getThyCityPromosyonInfo() {
		return thyCityPromosyonInfo;
	}

	public void setThyCityPromosyonInfo(THYCityPromosyonInfo thyCityPromosyonInfo) {
		this.thyCityPromosyonInfo = thyCityPromosyonInfo;
	}

	public THYPromotionInfo getThyPromotionInfo() {
		return thyPromotionInfo;
	}

	public void setThyPromotionInfo(THYPromotionInfo thyPromotionInfo) {
		this.thyPromotionInfo = thyPromotionInfo;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public int getTimeOutCount() {
		return timeOutCount;
	}

	public void setTimeOutCount(int timeOutCount) {
		this.timeOutCount = timeOutCount;
	}

	public THYTokenizationInfo getTokenizationInfo() {
		return tokenizationInfo;
	}

	public void setTokenizationInfo(THYTokenizationInfo tokenizationInfo) {
		this.tokenizationInfo = tokenizationInfo;
	}

	/**
	 * @return total payment amount for special flows.
	 * <br/>For business upgrade returns offerPrice amount.
	 * <br/>For others returns grand total with seat amount.
	 */
	public Double getTotalAmountByFlow() {
		// Business upgrade is detected through getReissueActionType, that is reissueType
		// BUSSINESS_UPGRADE; a missing offer price gives null rather than a fallback to the grand
		// total.
		if (isBusinessUpgradePayment()) {
			if (getOfferPriceFare() != null) {
				return getOfferPriceFare().getAmount();
			}
			return null;
		} else {
			return getGrandTotalAmountWithSeatTotal();
		}

	}

	/**
	 * Amount due, chosen by flow. Seat-only flows return the stored seat fare or seat package
	 * fare. Any reissue type returns getGrandTotal alone. Otherwise the non-mile ancillary total
	 * and the grand total are added into a new fare whose currency comes from the grand total when
	 * present. Example: ancillaries 50 and grand total 400 give 450 in the grand total's currency;
	 * with no grand total the result is the 50 ancillary fare. Null when neither exists.
	 */
	public THYFare getTotalFare() {
		// A seat-only flow with neither seat fare nor seat package fare falls through to the rules
		// below.
		if (isOnlySeatFlow()) {
			if (getSeatFare() != null) {
				return getSeatFare();
			} else if (getSeatPackageOfferFare() != null) {
				return getSeatPackageOfferFare();
			}
		}

		// Any reissue type, including PAY_FLY from setFaresInfo, takes the grand total alone;
		// ancillary fares are not added to it.
		if (getReissueType() != null) {
			return getGrandTotal();
		}

		THYFare totalFare = null;
		double totalPrice = 0;

		// Only non-mile ancillaries are added here; mile-priced ones are left to
		// getAncillaryTotalFareWithMile.
		THYFare anAncillaryTotalFare = getAncillaryTotalFareWithoutMile();
		if (PriceUtil.hasAmount(anAncillaryTotalFare)) {
			totalPrice = PriceUtil.sumDoublePrices(anAncillaryTotalFare.getAmount(), totalPrice);
			totalFare = anAncillaryTotalFare;
		}

		THYFare aGrandTotal = getGrandTotal();
		if (aGrandTotal != null) {
			totalPrice = PriceUtil.sumDoublePrices(aGrandTotal.getAmount(), totalPrice);
			totalFare = aGrandTotal;
		}

		return totalFare == null ? null : new THYFare(totalFare.getCurrencyCode(), totalFare.getCurrencySign(), totalPrice);
	}

	// region total field module

	/**
	 * @return total passenger count
	 */
	public int getTotalPassengerCount() {
		// Adds up getQuantity over passengerTypes, for example 2 adults and 1 child give 3; a null
		// or empty list gives 0.
		int totalPassengerCount = 0;

		if (!CollectionUtil.isNullOrEmpty(passengerTypes)) {
			for (THYPassengerTypeReq passengerTypeReq : passengerTypes) {
				totalPassengerCount += passengerTypeReq.getQuantity();
			}
		}

		return totalPassengerCount;
	}

	public TransactionDirectionType getTransactionDirectionType() {
		return transactionDirectionType;
	}

	public void setTransactionDirectionType(TransactionDirectionType transactionDirectionType) {
		this.transactionDirectionType = transactionDirectionType;
	}

	public String getTransactionTime() {
		return transactionTime;
	}

	public void setTransactionTime(String transactionTime) {
		this.transactionTime = transactionTime;
	}

	public ArrayList<THYTravelerPassenger> getTravelerPassengers() {
		return travelerPassengers;
	}

	public void setTravelerPassengers(ArrayList<THYTravelerPassenger> travelerPassengers) {
		this.travelerPassengers = travelerPassengers;
	}

	public boolean isDiscountedPassengerType() {
		return isDiscountedPassengerType;
	}

	public void setDiscountedPassengerType(boolean discountedPassengerType) {
		isDiscountedPassengerType = discountedPassengerType;
	}

	public TripType getTripType() {
		return tripType;
	}

	public void setTripType(TripType tripType) {
		this.tripType = tripType;
	}

	public ArrayList<THYOriginDestinationOption> getUpdatedFlights() {
		return updatedFlights;
	}

	public void setUpdatedFlights(ArrayList<THYOriginDestinationOption> updatedFlights) {
		this.updatedFlights = updatedFlights;
	}

	/**
	 * An empty code is reported as null, so callers only need a null test.
	 */
	public String getUserPromoCode() {
		return TextUtils.isEmpty(userPromoCode) ? null : userPromoCode;
	}

	public void setUserPromoCode(String userPromoCode) {
		this.userPromoCode = userPromoCode;
	}

	/**
	 * Uses getTotalFare, so the flow rules there apply; a zero, negative or null total counts as
	 * no payment.
	 */
	public boolean hasAnyPaymentToFlightAndExit() {
		THYFare totalFare = getTotalFare();

		return totalFare != null && totalFare.getAmount() > 0;
	}

	/**
	 * Checks if at least one passenger has discounted passenger type
	 *
	 * @return true even if only one passenger has discounted type
	 */
	public boolean hasDiscountedPassengerType() {
		if (passengerTypes != null && passengerTypes.size() > 0) {
			for (THYPassengerTypeReq passengerTypeReq : passengerTypes) {
				if (passengerTypeReq.isDiscount()) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Detects if there is any other payment registered for current flow
	 *
	 * @return true if other payment is made and flow has additional payments.
	 * @see #hasPaymentAncillaryForRemovePopup()
	 */
	public boolean hasPaymentAncillary() {
		// Differs from hasPaymentAncillaryForRemovePopup: this one counts the paid meal and an
		// accepted insurance cover but not a reservation selection.
		return hasPaymentForSeat() || hasPaymentForSeatPackageOffer() || hasPaymentForBaggage() || hasPaymentForPaidMeal() || hasPaymentForCip() || hasPaymentForPackageOffer() || hasPaymentForSpeq() ||
				insuranceXCoverAccepted || hasPaymentForPetcAvih();
	}

	/**
	 * Detects if there is any other payment registered for current flow to display delete action popup msg
	 *
	 * @return true if other payment is made and flow has additional payments.
	 * @see #hasPaymentAncillary()
	 */
	public boolean hasPaymentAncillaryForRemovePopup() {
		// Counts a selected reservation but, unlike hasPaymentAncillary, neither the paid meal nor
		// insurance.
		return hasPaymentForSeat()
				|| hasPaymentForSeatPackageOffer()
				|| hasPaymentForBaggage()
				|| isReservationSelected()
				|| hasPaymentForPackageOffer()
				|| hasPaymentForCip()
				|| hasPaymentForSpeq()
				|| hasPaymentForPetcAvih();
	}

	/**
	 * @return true if there is at least 2 different additional payments.
	 */
	public boolean hasPaymentAtLeastTwoAncillary() {
		// Only seat, baggage and paid meal are considered; speq, cip, petcAvih and package
		// payments never make up a pair here.
		return (hasPaymentForSeat() && hasPaymentForBaggage()) || (hasPaymentForSeat() && hasPaymentForPaidMeal()) || (hasPaymentForBaggage() && hasPaymentForPaidMeal());
	}

	/**
	 * Each hasPaymentFor check is PriceUtil.hasAmount on one stored fare, and the clear methods
	 * null these fares.
	 */
	public boolean hasPaymentForBaggage() {
		return PriceUtil.hasAmount(baggageFare);
	}

	public boolean hasPaymentForSpeq() {
		return PriceUtil.hasAmount(speqFare);
	}

	/**
	 * The WithMile checks read the separate mile fares; in this class only
	 * getAncillaryTotalFareWithMile uses them.
	 */
	public boolean hasPaymentForBaggageWithMile() {
		return PriceUtil.hasAmount(baggageFareMile);
	}

	/**
	 * The package fare is read from inside the offer, so a null offer counts as no payment.
	 */
	public boolean hasPaymentForPackageOffer() {
		return selectedPackageOffer != null && PriceUtil.hasAmount(selectedPackageOffer.getPackageOfferFare());
	}

	public boolean hasPaymentForSeatPackageOffer() {
		return PriceUtil.hasAmount(selectedSeatPackageOfferFare);
	}

	public boolean hasPaymentForSpeqWithMile() {
		return PriceUtil.hasAmount(speqFareMile);
	}

	/**
	 * @return true if any paid meal order has been made
	 */
	public boolean hasPaymentForPaidMeal() {
		return PriceUtil.hasAmount(paidMealFare);
	}

	public boolean hasPaymentForCip() {
		return PriceUtil.hasAmount(cipFare);
	}

	public boolean hasPaymentForPetcAvih() {
		return PriceUtil.hasAmount(petcAvihFare);
	}

	public boolean hasPaymentForCipWithMile() {
		return PriceUtil.hasAmount(cipFareMile);
	}

	public boolean hasPaymentForSeat() {
		return PriceUtil.hasAmount(seatFare);
	}

	public boolean hasPaymentForSeatWithMile() {
		return PriceUtil.hasAmount(seatFareMile);
	}

	//endregion

	public boolean isAdditionalServicesCompleted() {
		return isAdditionalServicesCompleted;
	}

	public void setAdditionalServicesCompleted(boolean additionalServicesCompleted) {
		isAdditionalServicesCompleted = additionalServicesCompleted;
	}

	/**
	 * getPassengersByPnrType reads this to pick agency passengers on reissue pages.
	 */
	public boolean isAgency() {
		return agency;
	}

	public void setAgency(boolean agency) {
		this.agency = agency;
	}

	public boolean isCallCenterPnr() {
		return isCallCenterPnr;
	}

	public void setCallCenterPnr(boolean callCenterPnr) {
		this.isCallCenterPnr = callCenterPnr;
	}

	public boolean isSalesOfficePnr() {
		return isSalesOfficePnr;
	}

	public void setSalesOfficePnr(boolean salesOfficePnr) {
		this.isSalesOfficePnr = salesOfficePnr;
	}

	public boolean isAssingSeatCompleted() {
		return isAssingSeatCompleted;
	}

	public void setAssingSeatCompleted(boolean assingSeatCompleted) {
		isAssingSeatCompleted = assingSeatCompleted;
	}

	/**
	 * getAllInformation(boolean) reads this: award pages that are not a PageDataReissue ignore
	 * currentFlights.
	 */
	public boolean isAward() {
		return award;
	}

	public boolean isTcc() {
		return tcc;
	}

	public void setAward(boolean award) {
		this.award = award;
	}

	public void setTcc(boolean tcc) {
		this.tcc = tcc;
	}

	public boolean isHolidayPnr() {
		return isHolidayPnr;
	}

	public void setHolidayPnr(boolean holidayPnr) {
		isHolidayPnr = holidayPnr;
	}

	public boolean isBinPromotion() {
		return binPromotion;
	}

	public void setBinPromotion(boolean binPromotion) {
		this.binPromotion = binPromotion;
	}

	public boolean isBusinessSelected() {
		return isBusinessSelected;
	}

	public void setBusinessSelected(boolean businessSelected) {
		isBusinessSelected = businessSelected;
	}

	/**
	 * @return true if payment request came from business upgrade page
	 */
	public boolean isBusinessUpgradePayment() {
		return getReissueActionType() == ReissueActionType.BUSINESS_UPGRADE;
	}

	public boolean isCardListFull() {
		return isCardListFull;
	}

	public void setCardListFull(boolean cardListFull) {
		isCardListFull = cardListFull;
	}

	public boolean isCardSubmissionNeeded() {
		return isCardSubmissionNeeded;
	}

	public void setCardSubmissionNeeded(boolean cardSubmissionNeeded) {
		isCardSubmissionNeeded = cardSubmissionNeeded;
	}

	public boolean isDomesticFlight() {
		return isDomesticFlight;
	}

	public void setDomesticFlight(boolean domesticFlight) {
		isDomesticFlight = domesticFlight;
	}

	/**
	 * True whenever selectedFlightSeats holds any option. This one test drives isOnlySeatFlow,
	 * isMenuSeatSell, isReissueExitFlow and the seat-inclusive grand total.
	 */
	public boolean isExitSeatSelected() {
		return !CollectionUtil.isNullOrEmpty(selectedFlightSeats);
	}

	public boolean isGoToPayment() {
		return isGoToPayment;
	}

	public void setGoToPayment(boolean goToPayment) {
		isGoToPayment = goToPayment;
	}

	/**
	 * Writes the same field as setDefaultCurrencyCode.
	 */
	public void setDefaultEmdCurrency(String code) {
		defaultCurrencyCode = code;
	}

	public String getDefaultCurrencyCode() {
		return defaultCurrencyCode;
	}

	public boolean isInsuranceSelected() {
		return isInsuranceSelected;
	}

	public void setInsuranceSelected(boolean insuranceSelected) {
		isInsuranceSelected = insuranceSelected;
	}

	public boolean isManageBookingOpened() {
		return isManageBookingOpened;
	}

	public void setManageBookingOpened(boolean manageBookingOpened) {
		isManageBookingOpened = manageBookingOpened;
	}

	public boolean isLeftMenuSeatSellOpened() {
		return isLeftMenuSeatSellOpened;
	}
    private AlacarteOffer alacarteOffer;
    private ArrayList<THYOriginDestinationOption> allSelectedFlightSeats;
    private Double awardTicketCurrentMileAmount;
    private String carbonOffsetUrl;
    private GetMerchOfferPricingRequest getMerchOfferPricingRequest;
    private boolean isCameFromMyTripsFlow;
    private boolean isPassengerTypeStudent;
    private boolean isPayAndFly;
    private boolean isPnrHasAtLeastOneInternationalFlight;
    private boolean isPromoCodeActive;
    private boolean isPromoCodeAvailable;
    private boolean isPromoCodeUsable;
    private boolean isRefund;
    private boolean isSummaryPromoCodeAvailable;
    /**
     * Hold the passenger types and travelers from before updateTravelersAndPassengerType until
     * updateTravelersAndPassengerTypesToOriginal restores and nulls them.
     */
    private ArrayList<THYPassengerTypeReq> originalPassengerTypes;
    private ArrayList<THYTravelerPassenger> originalTravelerPassengers;
    private ArrayList<BaseAncillaryViewModel> paidMealDetailViewModels;
    private boolean reissued;
    private boolean reservationOptionExist;
    /**
     * Selection maps whose setters merge new entries into the stored map, except
     * selectedPaidMealMap, which is replaced.
     */
    private HashMap<String, SelectedSpeq> selectedSpeq;
    private HashMap<String, SelectedExtraBaggage> selectedExtraBaggageMap;
    private HashMap<String, SelectedExtraBaggage> selectedOverWeightBaggageMap;
    private HashMap<String, SelectedPaidMeal> selectedPaidMealMap;
    /**
     * Rebuilt from getAllInformation() by the two flight-segment methods, set directly by
     * setAdditionalInformation, and nulled by resetData.
     */
    private ArrayList<THYOriginDestinationInformation> additionalInformation;
    private String awardAccountCode;
    private List<BundleOffer> bundleOfferList;
    private THYFare manageBookingTotalFare;
    private THYTax manageBookingTax;
    private ArrayList<THYPassengerFare> manageBookingPassengerFares;
    private ArrayList<THYOriginDestinationOption> optionListForPaidMeal;

    private List<AlacartePassengerService> alacartePassengerServiceList;

    public boolean isFlightHasDifferentAirline()
    {
        return isFlightHasDifferentAirline;
    }

    private boolean isManageMenu = false;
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

    /**
     * True when seats are selected and the source type is MENU.
     */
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
     * True when seats are selected, no baggage is paid and the source is MANAGE_FLIGHT, BANNER or
     * MENU. Other paid ancillaries such as meals or speq do not exclude it. When true,
     * getCurrencyCode and getTotalFare use the seat fare instead of the grand total.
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

    /**
     * True when seats are selected on a page whose source type is REISSUE.
     */
    public boolean isReissueExitFlow()
    {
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
     * Puts the page into the pay-and-fly state from a fares response: reissueType PAY_FLY,
     * go-to-payment on, refund off. faresInfo, its response and the response's price info are read
     * without null checks. A multi-currency response puts its grand total into grandMile and its
     * grand tax total into grandTotal; otherwise the price info tax, when present, and the grand
     * total are stored.
     */
    public void setFaresInfo(THYFareInfo faresInfo)
    {
        setReissueType(ReissueType.PAY_FLY);
        setGoToPayment(true);
        setRefund(false);

        THYFaresResponse faresResponse = faresInfo.getGetFaresResponse();
        // Because reissueType is now PAY_FLY, getTotalFare returns the grand total set here
        // without adding ancillaries.
        if (faresResponse.isMultiCurrency())
        {
            setGrandMile(faresResponse.getGrandTotal());
            setGrandTotal(faresResponse.getGrandTaxTotal());
        }
        else
        {
            // A null tax leaves any earlier tax in place, so getTax can still return it.
            if (faresResponse.getPriceInfo().getTax() != null)
            {
                setTax(faresResponse.getPriceInfo().getTax());
            }
            setGrandTotal(faresResponse.getGrandTotal());
        }
        // Passenger fares and price models are replaced in both branches; the models are parsed
        // from the response's price summary components by PriceUtil.parseInnerPriceModels.
        setPassengerFares(faresInfo.getGetFaresResponse().getPriceInfo().getPassengerFares());
        setPriceModels(PriceUtil.parseInnerPriceModels(faresInfo.getGetFaresResponse().getPriceSummaryComponents()));
    }

    /**
     * Replaces the whole list with a one-element list; earlier items are dropped.
     */
    public void setFlightItem(FlightItem flightItem)
    {
        ArrayList<FlightItem> list = new ArrayList<>();
        list.add(flightItem);
        this.flightItems = list;
    }

    /**
     * Flattens the flight segments of all options in order, skipping null options and options
     * without segments. Null or empty input gives null, not an empty list.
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
     * Two segments match when both have a non-empty full flight code and the codes are equal; any
     * missing part gives false.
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
     * Refreshes additionalInformation from getAllInformation() and copies brand names onto its
     * segments. For each segment of the first option of each information, the first segment in the
     * given options with the same full flight code supplies the brand name. Example: a stored
     * segment coded AB100 takes the brand name of the first AB100 segment in the list. Segments
     * without a match keep their brand name.
     */
    public void updateFlightSegmentsAdditionalInformation(ArrayList<THYOriginDestinationOption> thyOriginDestinationOptionList)
    {
        // additionalInformation is replaced before the early return, so it is refreshed even when
        // there is nothing to copy.
        additionalInformation = getAllInformation();

        ArrayList<THYBookingFlightSegment> flightSegmentArrayList = getFlightSegmentFromOptions(thyOriginDestinationOptionList);

        if (CollectionUtil.isNullOrEmpty(additionalInformation) || CollectionUtil.isNullOrEmpty(flightSegmentArrayList))
        {
            return;
        }

        for (int i = 0; i < additionalInformation.size(); i++)
        {
            THYOriginDestinationInformation origin = additionalInformation.get(i);

            // Informations with no first option, or whose first option has no segments, are
            // skipped.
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
                    // break stops at the first match, so later segments with the same code are not
                    // used.
                    break;
                }
            }
        }
    }

    /**
     * Pairs by index: the i-th given option's segments replace those of the first option of the
     * i-th information. The given list must not be longer than additionalInformation, since get(i)
     * is called on both.
     */
    public void setFlightSegmentsAdditionalInformation(ArrayList<THYOriginDestinationOption> originDestinationInformationList)
    {
        additionalInformation = getAllInformation();

        if (additionalInformation == null || originDestinationInformationList == null)
        {
            return;
        }
        for (int i = 0; i < originDestinationInformationList.size(); i++)
        {
            // A null given option or a null segment list leaves that information's segments
            // unchanged.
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

    /**
     * Switches the page to a discounted passenger set. It saves copies of travelerPassengers and
     * passengerTypes as originals, replaces travelers with a copy of airTravelerList and rebuilds
     * passengerTypes from it, one entry per distinct type key with a traveler count. Example: two
     * travelers of one type and one of another give two entries with quantities 2 and 1.
     * travelerPassengers and passengerTypes must be non-null, as the ArrayList copy constructor
     * throws on null.
     */
    public void updateTravelersAndPassengerType(ArrayList<THYTravelerPassenger> airTravelerList)
    {
        originalTravelerPassengers = new ArrayList<>(travelerPassengers);

        ArrayList<THYTravelerPassenger> airTravelerListCopy = new ArrayList<>(airTravelerList);
        travelerPassengers = airTravelerListCopy;

        Map<Integer, THYPassengerTypeReq> passengerTypeMap = new HashMap<>();

        for (THYTravelerPassenger traveler : airTravelerList)
        {
            // The key is the type code's string resource id, so types sharing that resource are
            // merged into one entry.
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
                // Every rebuilt entry is marked as discount, so hasDiscountedPassengerType returns
                // true afterwards for any non-empty traveler list.
                passengerTypeReq.setDiscount(true);
                passengerTypeMap.put(key, passengerTypeReq);
            }
        }

        originalPassengerTypes = new ArrayList<>(passengerTypes);
        // Built from HashMap values, so the entry order does not follow the travelers' order.
        passengerTypes = new ArrayList<>(passengerTypeMap.values());
        // The flag pairs with the saved originals; the restore method clears it first.
        setModifiedForDiscount(true);
    }

    /**
     * Restores the lists saved by updateTravelersAndPassengerType and nulls the saved copies. It
     * must follow that call: with no saved copies, the ArrayList copy constructor receives null
     * and throws NullPointerException.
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
     * Returns this so the code can be set in a call chain.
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

    /**
     * Public field with accessors; resetData sets it back to false.
     */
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
     * Returns a fresh empty map when none is stored, and that map is not kept, so entries put into
     * it are lost; setSelectedPaidMealMap is the way to store a selection.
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
     * Unlike the baggage, speq and petcAvih setters, this one replaces the stored map with the
     * given one instead of merging, and an empty map is stored as is.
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

    public HashMap<String, SelectedExtraBaggage> getSelectedExtraBaggageMap()
    {
        return selectedExtraBaggageMap;
    }

    /**
     * Null or empty clears the selection. Otherwise entries are merged into the stored map: keys
     * already present are overwritten and keys missing from the argument stay, so removing single
     * entries needs a clear first.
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

        // The caller's map is not stored; its entries are copied into the page's own map.
        this.selectedExtraBaggageMap.putAll(selectedExtraBaggageMap);
    }

    public HashMap<String, SelectedExtraBaggage> getSelectedOverWeightBaggageMap()
    {
        return selectedOverWeightBaggageMap;
    }

    /**
     * Same clear-or-merge rule as setSelectedExtraBaggageMap, applied to the overweight baggage
     * map.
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
     * Same fresh-empty-map behavior as getSelectedPaidMealMap: writes to the returned map are lost
     * when none is stored.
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
     * Null or empty clears the speq selection; otherwise entries are merged into the stored map,
     * overwriting same keys.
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
     * Falls back to the same priceInfo passenger fares as getPassengerFares, so both can return
     * the same list when neither field is set.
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

    private ArrayList<THYOriginDestinationOption> optionListForSpeq;
    private ArrayList<BaseAncillaryViewModel> speqDetailViewModels;

    private ArrayList<BaseAncillaryViewModel> cipDetailViewModels;
    private OfferItem selectedSpeqOffer;
    private OfferItem selectedCipOffer;

    private ArrayList<BaseAncillaryViewModel> packageOffersDetailViewModels;
    private THYFare selectedCipPackageOfferFare;

    private CipLoungeMerchPackagesOffer cipBundleOffer;
    private Offer speqBundleOffer;

    private String otherAirlineBookingReferenceId;
    private String reservationDateBooking;

    private String operatingAirlineCode;

    private HashMap<String, Integer> additionalServicesOrderMap;

    private THYFare selectedSpeqPackageOfferFare;
    private OfferItem selectedSeatOffer;

    private List<BundleOffer> bundlePackageOfferList;
    private THYFare bestFare;

    private boolean cipSelected;
    private boolean speqSelected;
    private boolean baeVisaSelected;

    private THYSpeqFareMap speqFareMap;

    private EcoToPrimeComparingMap ecoFlyEkstraFlyComparingMap;
    private EcoToPrimeComparingMap ecoJetEkstraJetComparingMap;

    private boolean comparePopupShowed;
    private boolean nonITTAllPassengersEntered;

    private boolean domesticBeforeReissue;
    private boolean multiCityComparePopupShowed;

    private String fareBasisCodeIrrAwardTicket;
    private boolean isInternationalSeatFree;

    private boolean isClearClicked;
    private boolean codeShare;
    private THYSpeqFareMap sportsEquipmentCatalogMap;
    private boolean isEcoFlyExtraFlyComparingPopupActive;
    private int nonInfantPassengerCount;

    public void setFlightHasDifferentAirline(boolean flightHasDifferentAirline) {
        isFlightHasDifferentAirline = flightHasDifferentAirline;
    }

    private DuTaxBean duTaxBean;

    private THYBrandInfo selectedBrandInfo;
    private String brandCode;
    private String brandName;

    private SeatMerchPackagesOffer seatMerchPackagesOffer;

    private Offer sportsEquipmentBundleOffer;

    private List<String> googlePaySupportedCardNetworkList;
    private List<String> googlePayAllowedCardAuthNetworkList;
    private String googlePayMerchantId;
    private String googlePayMerchantName;
    private String googlePayCountryCode;
    private String googlePaySignature;
    private String googlePayProtocolVersion;
    private String googlePaySignedMessage;
    private String googlePayGatewayName;

    private boolean otherAncillariesUnselected = false;

    private XCoverInsuranceInfo xCoverInsuranceDetailInfo;

    private Offer extraBaggageBundleOffer;
    private OfferItem selectedExtraBaggageOffer;
    private THYFare selectedExtraBaggagePackageOfferFare;

    private boolean fromConfirmationPage = false;

    private ArrayList<THYBrandInfo> brandInfoList;

    private ArrayList<THYPassengerSpeqInfo> passengerSpeqList;

    public ArrayList<THYBrandInfo> getBrandInfoList() {
        return brandInfoList;
    }

    public void setBrandInfoList(final ArrayList<THYBrandInfo> brandInfoList) {
        this.brandInfoList = brandInfoList;
    }

    public DuTaxBean getDuTaxBean() {
        return duTaxBean;
    }

    public void setDuTaxBean(final DuTaxBean duTaxBean) {
        this.duTaxBean = duTaxBean;
    }

    public int getNonInfantPassengerCount() {
        return nonInfantPassengerCount;
    }

    public void setNonInfantPassengerCount(final int nonInfantPassengerCount) {
        this.nonInfantPassengerCount = nonInfantPassengerCount;
    }

    public THYFare getBestFare() {
        return bestFare;
    }

    public void setBestFare(THYFare bestFare) {
        this.bestFare = bestFare;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setEcoFlyEkstraFlyComparingMap(final EcoToPrimeComparingMap ecoFlyEkstraFlyComparingMap) {
        this.ecoFlyEkstraFlyComparingMap = ecoFlyEkstraFlyComparingMap;
    }

    public EcoToPrimeComparingMap getEcoFlyEkstraFlyComparingMap() {
        return ecoFlyEkstraFlyComparingMap;
    }

    public void setEcoJetEkstraJetComparingMap(final EcoToPrimeComparingMap ecoJetEkstraJetComparingMap) {
        this.ecoJetEkstraJetComparingMap = ecoJetEkstraJetComparingMap;
    }

    public EcoToPrimeComparingMap getEcoJetEkstraJetComparingMap() {
        return ecoJetEkstraJetComparingMap;
    }

    public boolean isComparePopupShowed() {
        return comparePopupShowed;
    }

    public void setComparePopupShowed(final boolean comparePopupShowed) {
        this.comparePopupShowed = comparePopupShowed;
    }

    public boolean isNonITTAllPassengersEntered() {
        return nonITTAllPassengersEntered;
    }

    public void setNonITTAllPassengersEntered(final boolean nonITTAllPassengersEntered) {
        this.nonITTAllPassengersEntered = nonITTAllPassengersEntered;
    }

    public void setDomesticBeforeReissue(final boolean domesticBeforeReissue) {
        this.domesticBeforeReissue = domesticBeforeReissue;
    }

    public boolean isDomesticBeforeReissue() {
        return domesticBeforeReissue;
    }

    public boolean isMultiCityComparePopupShowed() {
        return multiCityComparePopupShowed;
    }

    public void setFareBasisCodeIrrAwardTicket(final String fareBasisCodeIrrAwardTicket) {
        this.fareBasisCodeIrrAwardTicket = fareBasisCodeIrrAwardTicket;
    }

    public String getFareBasisCodeIrrAwardTicket() {
        return fareBasisCodeIrrAwardTicket;
    }

    public boolean isInternationalSeatFree() {
        return isInternationalSeatFree;
    }

    public void setInternationalSeatFree(final boolean internationalSeatFree) {
        isInternationalSeatFree = internationalSeatFree;
    }

    public boolean isClearClicked() {
        return isClearClicked;
    }

    public void setClearClicked(final boolean clearClicked) {
        isClearClicked = clearClicked;
    }

    public boolean isCodeShare() {
        return codeShare;
    }

    public void setCodeShare(final boolean codeShare) {
        this.codeShare = codeShare;
    }

    public boolean isBaeVisaSelected() {
        return baeVisaSelected;
    }

    public void setBaeVisaSelected(boolean baeVisaSelected) {
        this.baeVisaSelected = baeVisaSelected;
    }

    public boolean isOtherAncillariesUnselected() {
        return otherAncillariesUnselected;
    }

    public void setOtherAncillariesUnselected(boolean otherAncillariesUnselected) {
        this.otherAncillariesUnselected = otherAncillariesUnselected;
    }

    public THYFare getSpeqFare() {
        return speqFare;
    }

    public void setSpeqFare(final THYFare speqFare) {
        this.speqFare = speqFare;
    }

    public boolean isSpeqSelected() {
        return speqSelected;
    }

    public void setSpeqSelected(final boolean speqSelected) {
        this.speqSelected = speqSelected;
    }

    public THYFare getCipFareMile() {
        return cipFareMile;
    }

    public void setCipFareMile(final THYFare cipFareMile) {
        this.cipFareMile = cipFareMile;
    }

    public THYFare getCipFare() {
        return cipFare;
    }

    public void setCipFare(final THYFare cipFare) {
        this.cipFare = cipFare;
    }

    public boolean isCipSelected() {
        return cipSelected;
    }

    public void setCipSelected(final boolean cipSelected) {
        this.cipSelected = cipSelected;
    }

    public ArrayList<THYOriginDestinationOption> getOptionListForSpeq() {
        return optionListForSpeq;
    }

    public void setOptionListForSpeq(final ArrayList<THYOriginDestinationOption> optionListForSpeq) {
        this.optionListForSpeq = optionListForSpeq;
    }

    public THYSpeqFareMap getSpeqFareMap() {
        return speqFareMap;
    }

    public void setSpeqFareMap(THYSpeqFareMap speqFareMap) {
        this.speqFareMap = speqFareMap;
    }

    public ArrayList<BaseAncillaryViewModel> getSpeqDetailViewModels() {
        return speqDetailViewModels;
    }

    public THYFare getSpeqFareMile() {
        return speqFareMile;
    }

    public void setSpeqFareMile(final THYFare speqFareMile) {
        this.speqFareMile = speqFareMile;
    }

    public void setSpeqDetailViewModels(final ArrayList<BaseAncillaryViewModel> speqDetailViewModels) {
        this.speqDetailViewModels = speqDetailViewModels;
    }

    public void setSpeqBundleOffer(final Offer speqBundleOffer) {
        this.speqBundleOffer = speqBundleOffer;
    }

    public Offer getSpeqBundleOffer() {
        return speqBundleOffer;
    }

    public ArrayList<BaseAncillaryViewModel> getCipDetailViewModels() {
        return cipDetailViewModels;
    }

    public void setCipDetailViewModels(final ArrayList<BaseAncillaryViewModel> cipDetailViewModels) {
        this.cipDetailViewModels = cipDetailViewModels;
    }

    public THYPackageOffer getSelectedPackageOffer() {
        return selectedPackageOffer;
    }

    /**
     * A non-null offer has its package offer item flagged as a mix package; the item is read
     * without a null check.
     */
    public void setSelectedPackageOffer(THYPackageOffer selectedPackageOffer) {
        this.selectedPackageOffer = selectedPackageOffer;

        if (selectedPackageOffer != null) {
            this.selectedPackageOffer.getPackageOfferItem().setMixPackageOffer(true);
        }
    }

    /**
     * Ignored when no offer is selected, since the fare is kept inside the offer.
     */
    public void setPackageOfferFare(final THYFare fare) {
        if (selectedPackageOffer != null) {
            selectedPackageOffer.setPackageOfferFare(fare);
        }
    }

    /**
     * Wraps the item in a new THYPackageOffer, replacing any earlier offer together with its fare;
     * null items are ignored.
     */
    public void updatePackageOfferItem(final OfferItem offerItem) {
        if (offerItem != null) {
            offerItem.setMixPackageOffer(true);
            setSelectedPackageOffer(new THYPackageOffer(offerItem));
        }
    }

    /**
     * Null-safe read of the fare kept inside the selected offer.
     */
    public THYFare getPackageOfferFare() {
        return selectedPackageOffer != null ? selectedPackageOffer.getPackageOfferFare() : null;
    }

    public OfferItem getSelectedCipOffer() {
        return selectedCipOffer;
    }

    public THYFare getSelectedCipPackageOfferFare() {
        return selectedCipPackageOfferFare;
    }

    public void setSelectedCipOffer(final OfferItem selectedCipOffer) {
        this.selectedCipOffer = selectedCipOffer;
    }

    public void setSelectedCipPackageOfferFare(final THYFare selectedCipPackageOfferFare) {
        this.selectedCipPackageOfferFare = selectedCipPackageOfferFare;
    }

    public void setCipBundleOffer(final CipLoungeMerchPackagesOffer cipBundleOffer) {
        this.cipBundleOffer = cipBundleOffer;
    }

    public List<BundleOffer> getBundlePackageOfferList() {
        return bundlePackageOfferList;
    }

    public OfferItem getSelectedSpeqOffer() {
        return selectedSpeqOffer;
    }

    public void setSelectedSpeqOffer(final OfferItem selectedSpeqOffer) {
        this.selectedSpeqOffer = selectedSpeqOffer;
    }

    public THYFare getSelectedSpeqPackageOfferFare() {
        return selectedSpeqPackageOfferFare;
    }

    public void setSelectedSpeqPackageOfferFare(final THYFare selectedSpeqPackageOfferFare) {
        this.selectedSpeqPackageOfferFare = selectedSpeqPackageOfferFare;
    }

    public CipLoungeMerchPackagesOffer getCipBundleOffer() {
        return cipBundleOffer;
    }

    public void setBundlePackageOfferList(List<BundleOffer> bundlePackageOfferList) {
        this.bundlePackageOfferList = bundlePackageOfferList;
    }

    public OfferItem getSelectedSeatPackageOffer() {
        return selectedSeatOffer;
    }

    /**
     * A non-null offer is flagged as a package offer when stored.
     */
    public void setSelectedSeatPackageOffer(final OfferItem selectedSeatOffer) {
        this.selectedSeatOffer = selectedSeatOffer;

        if (selectedSeatOffer != null) {
            this.selectedSeatOffer.setPackageOffer(true);
        }
    }

    /**
     * Selects the item as the seat package offer; null items leave the selection untouched.
     */
    public void updateSeatPackageOfferItem(final OfferItem offerItem) {
        if (offerItem != null) {
            offerItem.setPackageOffer(true);
            setSelectedSeatPackageOffer(offerItem);
            // The seat package fare is the base fare of the item's total fare, which
            // hasPaymentForSeatPackageOffer and the ancillary totals then read.
            setSeatPackageOfferFare(offerItem.getTotalFare().getBaseFare());
        }
    }

    public THYFare getSeatPackageOfferFare() {
        return selectedSeatPackageOfferFare;
    }

    public void setSeatPackageOfferFare(THYFare selectedSeatPackageOfferFare) {
        this.selectedSeatPackageOfferFare = selectedSeatPackageOfferFare;
    }

    public ArrayList<BaseAncillaryViewModel> getPackageOffersDetailViewModels() {
        return packageOffersDetailViewModels;
    }

    public void setPackageOffersDetailViewModels(final ArrayList<BaseAncillaryViewModel> packageOffersDetailViewModels) {
        this.packageOffersDetailViewModels = packageOffersDetailViewModels;
    }

    public String getOtherAirlineBookingReferenceId() {
        return otherAirlineBookingReferenceId;
    }

    public void setOtherAirlineBookingReferenceId(final String otherAirlineBookingReferenceId) {
        this.otherAirlineBookingReferenceId = otherAirlineBookingReferenceId;
    }

    public String getReservationDateBooking() {
        return reservationDateBooking;
    }

    public void setReservationDateBooking(final String reservationDateBooking) {
        this.reservationDateBooking = reservationDateBooking;
    }

    public String getOperatingAirlineCode() {
        return operatingAirlineCode;
    }

    public void setOperatingAirlineCode(final String operatingAirlineCode) {
        this.operatingAirlineCode = operatingAirlineCode;
    }

    public String getGooglePaySignature() {
        return googlePaySignature;
    }

    public void setGooglePaySignature(final String googlePaySignature) {
        this.googlePaySignature = googlePaySignature;
    }

    public String getGooglePayProtocolVersion() {
        return googlePayProtocolVersion;
    }

    public void setGooglePayProtocolVersion(String googlePayProtocolVersion) {
        this.googlePayProtocolVersion = googlePayProtocolVersion;
    }

    public String getGooglePaySignedMessage() {
        return googlePaySignedMessage;
    }

    public void setGooglePaySignedMessage(final String googlePaySignedMessage) {
        this.googlePaySignedMessage = googlePaySignedMessage;
    }

    public String getGooglePayGatewayName() {
        return googlePayGatewayName;
    }

    public void setGooglePayGatewayName(final String googlePayGatewayName) {
        this.googlePayGatewayName = googlePayGatewayName;
    }

    public String getGooglePayMerchantId() {
        return googlePayMerchantId;
    }

    public void setGooglePayMerchantId(final String googlePayMerchantId) {
        this.googlePayMerchantId = googlePayMerchantId;
    }

    public String getGooglePayMerchantName() {
        return googlePayMerchantName;
    }

    public void setGooglePayMerchantName(final String googlePayMerchantName) {
        this.googlePayMerchantName = googlePayMerchantName;
    }

    public String getGooglePayCountryCode() {
        return googlePayCountryCode;
    }

    public void setGooglePayCountryCode(final String googlePayCountryCode) {
        this.googlePayCountryCode = googlePayCountryCode;
    }

    public List<String> getGooglePayAllowedCardAuthNetworkList() {
        return googlePayAllowedCardAuthNetworkList;
    }

    public void setGooglePayAllowedCardAuthNetworkList(final List<String> googlePayAllowedCardAuthNetworkList) {
        this.googlePayAllowedCardAuthNetworkList = googlePayAllowedCardAuthNetworkList;
    }

    public List<String> getGooglePaySupportedCardNetworkList() {
        return googlePaySupportedCardNetworkList;
    }

    public void setGooglePaySupportedCardNetworkList(final List<String> googlePaySupportedCardNetworkList) {
        this.googlePaySupportedCardNetworkList = googlePaySupportedCardNetworkList;
    }

    public HashMap<String, Integer> getAdditionalServicesOrderMap() {
        return additionalServicesOrderMap;
    }

    public void setAdditionalServicesOrderMap(final HashMap<String, Integer> additionalServicesOrderMap) {
        this.additionalServicesOrderMap = additionalServicesOrderMap;
    }

    public THYSpeqFareMap getSportsEquipmentCatalogMap() {
        return sportsEquipmentCatalogMap;
    }

    public void setSportsEquipmentCatalogMap(final THYSpeqFareMap sportsEquipmentCatalogMap) {
        this.sportsEquipmentCatalogMap = sportsEquipmentCatalogMap;
    }

    public Offer getSportsEquipmentBundleOffer() {
        return sportsEquipmentBundleOffer;
    }

    public void setSportsEquipmentBundleOffer(final Offer sportsEquipmentBundleOffer) {
        this.sportsEquipmentBundleOffer = sportsEquipmentBundleOffer;
    }

    public void setEcoFlyExtraFlyComparingPopupActive(final boolean ecoFlyExtraFlyComparingPopupActive) {
        isEcoFlyExtraFlyComparingPopupActive = ecoFlyExtraFlyComparingPopupActive;
    }

    public boolean isEcoFlyExtraFlyComparingPopupActive() {
        return isEcoFlyExtraFlyComparingPopupActive;
    }

    public ArrayList<THYPassengerSpeqInfo> getPassengerSpeqList() {
        return passengerSpeqList;
    }

    public void setPassengerSpeqList(final ArrayList<THYPassengerSpeqInfo> passengerSpeqList) {
        this.passengerSpeqList = passengerSpeqList;
    }

    public boolean isAddPackageFareBreakdown() {
        return addPackageFareBreakdown;
    }

    public void setAddPackageFareBreakdown(boolean addPackageFareBreakdown) {
        this.addPackageFareBreakdown = addPackageFareBreakdown;
    }

    public XCoverInsuranceInfo getxCoverInsuranceDetailInfo() {
        return xCoverInsuranceDetailInfo;
    }

    public void setxCoverInsuranceDetailInfo(XCoverInsuranceInfo xCoverInsuranceDetailInfo) {
        this.xCoverInsuranceDetailInfo = xCoverInsuranceDetailInfo;
    }

    public boolean isInsuranceXCoverAccepted() {
        return insuranceXCoverAccepted;
    }

    public void setInsuranceXCoverAccepted(final boolean insuranceXCoverAccepted) {
        this.insuranceXCoverAccepted = insuranceXCoverAccepted;
    }

    public Offer getExtraBaggageBundleOffer() {
        return extraBaggageBundleOffer;
    }

    public void setExtraBaggageBundleOffer(Offer extraBaggageBundleOffer) {
        this.extraBaggageBundleOffer = extraBaggageBundleOffer;
    }

    public OfferItem getSelectedExtraBaggageOffer() {
        return selectedExtraBaggageOffer;
    }

    public void setSelectedExtraBaggageOffer(OfferItem selectedExtraBaggageOffer) {
        this.selectedExtraBaggageOffer = selectedExtraBaggageOffer;
    }

    public THYFare getSelectedExtraBaggagePackageOfferFare() {
        return selectedExtraBaggagePackageOfferFare;
    }

    public void setSelectedExtraBaggagePackageOfferFare(THYFare selectedExtraBaggagePackageOfferFare) {
        this.selectedExtraBaggagePackageOfferFare = selectedExtraBaggagePackageOfferFare;
    }

    public SeatMerchPackagesOffer getSeatMerchPackagesOffer() {
        return seatMerchPackagesOffer;
    }

    public void setSeatMerchPackagesOffer(SeatMerchPackagesOffer seatMerchPackagesOffer) {
        this.seatMerchPackagesOffer = seatMerchPackagesOffer;
    }

    public THYBrandInfo getSelectedBrandInfo() {
        return selectedBrandInfo;
    }

    public void setSelectedBrandInfo(THYBrandInfo selectedBrandInfo) {
        this.selectedBrandInfo = selectedBrandInfo;
    }

    public boolean isFromConfirmationPage() {
        return fromConfirmationPage;
    }

    public void setFromConfirmationPage(boolean fromConfirmationPage) {
        this.fromConfirmationPage = fromConfirmationPage;
    }

    private boolean showTaxId;
    private String taxId;
    private String taxCountryCode;
    private String taxMessage;
    private WalletPaymentActionType walletSelectedActionType;
    private THYTkWalletInfo tkWalletInfo;
    private boolean isWalletOtpRequired;
    private String walletPaymentPermission;
    private int walletSelectedPosition;
    private ArrayList<SplitOfferItem> splitOfferItem;
    private THYPaymentWalletInfo walletInfo;
    private boolean isWallet;
    private boolean isCreditCardForWallet;
    private THYFare selectedWalletBalanceFare;
    private String walletId;
    private ArrayList<IrrEmdInfoModel> irrEmdWarningInfoList;
    private ArrayList<THYPassengerPetcAvihInfo> passengerPetcAvihList;
    private BookingSelectedFlightEvent bookingSelectedFlightEventFirstFlight;
    private BookingSelectedFlightEvent bookingSelectedFlightEventReturnFlight;
    private EcoToPrimeComparingMap ecoToPrimeComparingMap;
    private BrandSelectedChange brandUpdateToPrimeFlyForFirstFlight;
    private BrandSelectedChange brandUpdateToPrimeFlyForReturnFlight;
    private Double firstFlightUpgradePriceForDifference;
    //This is for checking the trip is Stopover or not.
    private boolean isStopoverFlow = false;
    //isOfferExist: true if the offer exist, otherwise false
    private boolean isOfferExist = true;
    private String emailQuickSignUp;
    private boolean isRhsShowed;
    private boolean isRhsSelected;
    //offload
    private Boolean offload;
    //Prime fly
    private boolean isEcoFlyPrimeFlyComparingPopupActive;
    private boolean isFreeSeatChangeFromAccessibility = false;
    private String rhsToken;
    private ArrayList<String> awardSelectedFareClass;
    private GetFareNotesRequest getFareNotesRequest = null;
    private ErrorModel fareNotesErrorModel;
    private GetFareNotesResponse getFareNotesResponse = null;
    private String countryBasedAttentionMessage;
    private String countryBasedAttentionMessageTitle;
    private boolean buyWithMileCreditSelected = false;

    private Set<StopOverAdapterViewModel> stopOverAdapterViewModels;
    private ArrayList<SeatRequestObject> seatRequestList;
    private boolean dontCallGetBrandedFareNotes;
    private String timeCalledFares;
    private THYContactPhonePassenger contactPhonePassenger;
    private ArrayList<THYPetcAvihCatalog> petcAvihCatalogList;
    private BaggageParameters baggageParameters;
    /**
     * Defaults to true, and resetData restores true.
     */
    private boolean isGooglePay3DMandatory = true;
    private boolean groupPnr;
    private ArrayList<THYOriginDestinationOption> mixPackageOptionList;
    private String selectedSofortCountryCode;
    private THYFare grandTotalFare;
    private ArrayList<THYOriginDestinationOption> optionListForCip, optionListForBaggage, optionListForPetcAvih;
    private ArrayList<THYOriginDestinationOption> faresResponseOptionList;

    private int availabilityTimeOutCount = 0;
    /**
     * Stored as a copy by setSelectedCipMap.
     */
    private HashMap<String, CipLoungeCatalogFare> selectedCipMap;

    /**
     * Public field with accessors; resetData sets it back to false.
     */
    public boolean calledForCancellation;

    private HashMap<String, SelectedPetcAvih> selectedPetcAvihMap;
    //==============================================================================================
    // Getters & Setters
    //==============================================================================================

    //ecofly
    public boolean isEcoFlyPrimeFlyComparingPopupActive() {
        return isEcoFlyPrimeFlyComparingPopupActive;
    }

    public void setEcoFlyPrimeFlyComparingPopupActive(boolean ecoFlyPrimeFlyComparingPopupActive) {
        isEcoFlyPrimeFlyComparingPopupActive = ecoFlyPrimeFlyComparingPopupActive;
    }

    //ecofly to primeFly
    public EcoToPrimeComparingMap getEcoToPrimeComparingMap() {
        return ecoToPrimeComparingMap;
    }
    public void setEcoToPrimeComparingMap(EcoToPrimeComparingMap ecoToPrimeComparingMap) {
        this.ecoToPrimeComparingMap = ecoToPrimeComparingMap;
    }

    //Brand update to Prime Fly
    public BrandSelectedChange getBrandUpdateToPrimeFlyForFirstFlight() {
        return brandUpdateToPrimeFlyForFirstFlight;
    }
    public void setBrandUpdateToPrimeFlyForFirstFlight(BrandSelectedChange brandUpdateToPrimeFlyForFirstFlight) {
        this.brandUpdateToPrimeFlyForFirstFlight = brandUpdateToPrimeFlyForFirstFlight;
    }

    public BrandSelectedChange getBrandUpdateToPrimeFlyForReturnFlight() {
        return brandUpdateToPrimeFlyForReturnFlight;
    }
    public void setBrandUpdateToPrimeFlyForReturnFlight(BrandSelectedChange brandUpdateToPrimeFlyForReturnFlight) {
        this.brandUpdateToPrimeFlyForReturnFlight = brandUpdateToPrimeFlyForReturnFlight;
    }

    public BookingSelectedFlightEvent getBookingSelectedFlightEventFirstFlight() {
        return bookingSelectedFlightEventFirstFlight;
    }
    public void setBookingSelectedFlightEventFirstFlight(BookingSelectedFlightEvent bookingSelectedFlightEventFirstFlight) {
        this.bookingSelectedFlightEventFirstFlight = bookingSelectedFlightEventFirstFlight;
    }

    public BookingSelectedFlightEvent getBookingSelectedFlightEventReturnFlight() {
        return bookingSelectedFlightEventReturnFlight;
    }
    public void setBookingSelectedFlightEventReturnFlight(BookingSelectedFlightEvent bookingSelectedFlightEventReturnFlight) {
        this.bookingSelectedFlightEventReturnFlight = bookingSelectedFlightEventReturnFlight;
    }

    public Double getFirstFlightUpgradePriceForDifference() {
        return firstFlightUpgradePriceForDifference;
    }
    public void setFirstFlightUpgradePriceForDifference(Double firstFlightUpgradePriceForDifference) {
        this.firstFlightUpgradePriceForDifference = firstFlightUpgradePriceForDifference;
    }

    //primefly
    private boolean primeFlyUpgradeApprovedForBoth;
    public boolean isPrimeFlyUpgradeApprovedForBoth() {
        return primeFlyUpgradeApprovedForBoth;
    }
    public void setPrimeFlyUpgradeApprovedForBoth(boolean primeFlyUpgradeApprovedForBoth) {
        this.primeFlyUpgradeApprovedForBoth = primeFlyUpgradeApprovedForBoth;
    }
    /**
     * Drops the prime-fly upgrade state: the brand changes and selected flight events for both
     * legs, the price difference and the approval flag. The comparing maps and popup flags are
     * left as they are.
     */
    public void clearDataForPrimeFlyUpgrade(){
        setBrandUpdateToPrimeFlyForFirstFlight(null);
        setBrandUpdateToPrimeFlyForReturnFlight(null);
        setBookingSelectedFlightEventFirstFlight(null);
        setBookingSelectedFlightEventReturnFlight(null);
        setFirstFlightUpgradePriceForDifference(null);
        setPrimeFlyUpgradeApprovedForBoth(false);
    }
    //Cip
    public HashMap<String, CipLoungeCatalogFare> getSelectedCipMap() {
        return selectedCipMap;
    }
    /**
     * Stores a copy, so later changes to the caller's map do not reach the page; the
     * CipLoungeCatalogFare values themselves are shared. Null clears the selection.
     */
    public void setSelectedCipMap(HashMap<String, CipLoungeCatalogFare> selectedCipMap) {
        if (selectedCipMap != null) {
            this.selectedCipMap = new HashMap<>(selectedCipMap);
        }else{
            this.selectedCipMap = null;
        }
    }

    //Offload
    public Boolean getOffload() {
        return offload;
    }
    public void setOffload(Boolean offload) {
        this.offload = offload;
    }

    public ArrayList<THYOriginDestinationOption> getMixPackageOptionList() {
        return mixPackageOptionList;
    }
    public void setMixPackageOptionList(ArrayList<THYOriginDestinationOption> mixPackageOptionList) {
        this.mixPackageOptionList = mixPackageOptionList;
    }

    //Baggage
    public ArrayList<THYOriginDestinationOption> getOptionListForBaggage() {
        return optionListForBaggage;
    }
    public void setOptionListForBaggage(ArrayList<THYOriginDestinationOption> optionListForBaggage) {
        this.optionListForBaggage = optionListForBaggage;
    }
    //Cip
    public ArrayList<THYOriginDestinationOption> getOptionListForCip() {
        return optionListForCip;
    }
    public void setOptionListForCip(ArrayList<THYOriginDestinationOption> optionListForCip) {
        this.optionListForCip = optionListForCip;
    }

    //wallet payment
    public THYFare getSelectedWalletBalanceFare() {
        return selectedWalletBalanceFare;
    }
    public void setSelectedWalletBalanceFare(THYFare selectedWalletBalanceFare) {
        this.selectedWalletBalanceFare = selectedWalletBalanceFare;
    }
    public String getWalletId() {
        return walletId;
    }
    public void setWalletId(String walletId) {
        this.walletId = walletId;
    }

    //petcAvih
    public THYFare getPetcAvihFare() {
        return petcAvihFare;
    }
    public void setPetcAvihFare(THYFare petcAvihFare) {
        this.petcAvihFare = petcAvihFare;
    }

    /**
     * Returns a fresh empty map when none is stored; entries put into that map are not kept.
     */
    public HashMap<String, SelectedPetcAvih> getSelectedPetcAvihMap() {
        return selectedPetcAvihMap == null ? new HashMap<>() : selectedPetcAvihMap;
    }
    // Merges into the existing map; null clears it
    public void setSelectedPetcAvihMap(HashMap<String, SelectedPetcAvih> selectedPetcAvihMap) {
        if (selectedPetcAvihMap == null) {
            this.selectedPetcAvihMap = null;
        } else {
            if (this.selectedPetcAvihMap == null) {
                this.selectedPetcAvihMap = new HashMap<>();
            }
            this.selectedPetcAvihMap.putAll(selectedPetcAvihMap);
        }
    }
    /**
     * Replaces the map outright, with no copy and no merge, unlike setSelectedPetcAvihMap.
     */
    public void setSelectedPetcAvihMapForResult(HashMap<String, SelectedPetcAvih> selectedPetcAvihMap) {
        this.selectedPetcAvihMap = selectedPetcAvihMap;
    }
    public boolean isWalletOtpRequired() {
        return isWalletOtpRequired;
    }
    public void setWalletOtpRequired(boolean walletOtpRequired) {
        isWalletOtpRequired = walletOtpRequired;
    }
    public String getWalletPaymentPermission() {
        return walletPaymentPermission;
    }
    public void setWalletPaymentPermission(String walletPaymentPermission) {
        this.walletPaymentPermission = walletPaymentPermission;
    }
    public void setWalletSelectedPosition(int walletSelectedPosition) {
        this.walletSelectedPosition = walletSelectedPosition;
    }
    public int getWalletSelectedPosition() {
        return walletSelectedPosition;
    }
    public void setSplitOfferItem(ArrayList<SplitOfferItem> splitOfferItem) {
        this.splitOfferItem = splitOfferItem;
    }
    public ArrayList<SplitOfferItem> getSplitOfferItem() {
        return splitOfferItem;
    }
    public THYTkWalletInfo getTkWalletInfo() {
        return tkWalletInfo;
    }
    public void setTkWalletInfo(THYTkWalletInfo tkWalletInfo) {
        this.tkWalletInfo = tkWalletInfo;
    }
    public THYPaymentWalletInfo getWalletInfo() {
        return walletInfo;
    }
    public void setWalletInfo(THYPaymentWalletInfo walletInfo) {
        this.walletInfo = walletInfo;
    }
    public boolean isWallet() {
        return isWallet;
    }
    public void setWallet(boolean wallet) {
        isWallet = wallet;
    }
    public boolean isCreditCardForWallet() {
        return isCreditCardForWallet;
    }
    public void setCreditCardForWallet(boolean creditCardForWallet) {
        isCreditCardForWallet = creditCardForWallet;
    }
    public boolean isStopoverFlow() {
        return isStopoverFlow;
    }
    public void setStopoverFlow(boolean stopoverFlow) {
        isStopoverFlow = stopoverFlow;
    }
    public boolean isRhsShowed() {
        return isRhsShowed;
    }
    public void setRhsShowed(boolean rhsShowed) {
        isRhsShowed = rhsShowed;
    }
    public boolean isRhsSelected() {
        return isRhsSelected;
    }
    public void setRhsSelected(boolean rhsSelected) {
        isRhsSelected = rhsSelected;
    }
    public boolean isOfferExist() {
        return isOfferExist;
    }
    public void setOfferExist(boolean offerExist) {
        isOfferExist = offerExist;
    }

    public boolean isCalledForCancellation() {
        return calledForCancellation;
    }

    public void setCalledForCancellation(boolean calledForCancellation) {
        this.calledForCancellation = calledForCancellation;
    }
    public void setWalletSelectedActionType(WalletPaymentActionType walletSelectedActionType) {
        this.walletSelectedActionType = walletSelectedActionType;
    }
    public WalletPaymentActionType getWalletSelectedActionType() {
        return walletSelectedActionType;
    }
    public String getTaxId() {
        return taxId;
    }
    public void setTaxId(String taxId) {
        this.taxId = taxId;
    }
    public String getTaxCountryCode() {
        return taxCountryCode;
    }
    public void setTaxCountryCode(String taxCountryCode) {
        this.taxCountryCode = taxCountryCode;
    }
    public String getTaxMessage() {
        return taxMessage;
    }
    public void setTaxMessage(String taxMessage) {
        this.taxMessage = taxMessage;
    }
    public boolean isShowTaxId() {
        return showTaxId;
    }
    public void setShowTaxId(boolean showTaxId) {
        this.showTaxId = showTaxId;
    }
    public ArrayList<THYPetcAvihCatalog> getPetcAvihCatalogList() {
        return petcAvihCatalogList;
    }
    public void setPetcAvihCatalogList(ArrayList<THYPetcAvihCatalog> petcAvihCatalogList) {
        this.petcAvihCatalogList = petcAvihCatalogList;
    }
    public ArrayList<THYOriginDestinationOption> getOptionListForPetcAvih() {
        return optionListForPetcAvih;
    }

    public void setOptionListForPetcAvih(
            ArrayList<THYOriginDestinationOption> optionListForPetcAvih) {
        this.optionListForPetcAvih = optionListForPetcAvih;
    }

    public ArrayList<IrrEmdInfoModel> getIrrEmdWarningLabelList() {
        return irrEmdWarningInfoList;
    }
    public void setIrrEmdWarningLabelList(ArrayList<IrrEmdInfoModel> irrEmdWarningInfoList) {
        this.irrEmdWarningInfoList = irrEmdWarningInfoList;
    }
    public ArrayList<THYPassengerPetcAvihInfo> getPassengerPetcAvihList() {
        return passengerPetcAvihList;
    }
    public void setPassengerPetcAvihList(
            ArrayList<THYPassengerPetcAvihInfo> passengerPetcAvihList) {
        this.passengerPetcAvihList = passengerPetcAvihList;
    }
    public String getTimeCalledFares() {
        return timeCalledFares;
    }
    public void setTimeCalledFares(String timeCalledFares) {
        this.timeCalledFares = timeCalledFares;
    }
    public GetFareNotesResponse getGetFareNotesResponse() {
        return getFareNotesResponse;
    }
    public void setGetFareNotesResponse(GetFareNotesResponse getFareNotesResponse) {
        this.getFareNotesResponse = getFareNotesResponse;
    }
    public void setDontCallGetBrandedFareNotes(boolean setDontCallGetBrandedFareNotes) {
        this.dontCallGetBrandedFareNotes = setDontCallGetBrandedFareNotes;
    }
    public boolean isDontCallGetBrandedFareNotes() {
        return dontCallGetBrandedFareNotes;
    }
    public void setFareNotesErrorModel(ErrorModel errorModel) {
        fareNotesErrorModel = errorModel;
    }
    public ErrorModel getFareNotesErrorModel() {
        return fareNotesErrorModel;
    }
    public ArrayList<SeatRequestObject> getSeatRequestList() {
        return seatRequestList;
    }
    public void setSeatRequestList(ArrayList<SeatRequestObject> seatRequestList) {
        this.seatRequestList = seatRequestList;
    }
    public void setBuyWithMileCreditSelected(boolean buyWithMileCreditSelected){
        this.buyWithMileCreditSelected = buyWithMileCreditSelected;
    }
    public boolean getBuyWithMileCreditSelected(){
        return buyWithMileCreditSelected;
    }
    public String getCountryBasedAttentionMessageTitle() {
        return countryBasedAttentionMessageTitle;
    }
    public void setCountryBasedAttentionMessageTitle(String countryBasedAttentionMessageTitle) {
        this.countryBasedAttentionMessageTitle = countryBasedAttentionMessageTitle;
    }
    public String getCountryBasedAttentionMessage() {
        return countryBasedAttentionMessage;
    }
    public void setCountryBasedAttentionMessage(String countryBasedAttentionMessage) {
        this.countryBasedAttentionMessage = countryBasedAttentionMessage;
    }
    public Set<StopOverAdapterViewModel> getStopOverAdapterViewModels() {
        return stopOverAdapterViewModels;
    }
    public void setStopOverAdapterViewModels(Set<StopOverAdapterViewModel> stopOverAdapterViewModels) {
        this.stopOverAdapterViewModels = stopOverAdapterViewModels;
    }
    public String getStopOverNumberOfDays() {
        return stopOverNumberOfDays;
    }
    /**
     * A non-null value also turns isStopoverFlow on, but null leaves the flag as it is;
     * clearStopOverData resets the days, the flag and the adapter view models together.
     */
    public void setStopOverNumberOfDays(String stopOverNumberOfDays) {
        this.stopOverNumberOfDays = stopOverNumberOfDays;
        if(stopOverNumberOfDays != null){
            isStopoverFlow = true;
        }
    }
    /**
     * Counterpart of setStopOverNumberOfDays: afterwards getSelectedFlights reads multi-city
     * flight items again.
     */
    public void clearStopOverData() {
        this.stopOverNumberOfDays = null;
        this.isStopoverFlow = false;
        this.stopOverAdapterViewModels = null;
    }
    public GetFareNotesRequest getGetFareNotesRequest() { return getFareNotesRequest;}
    public void setGetFareNotesRequest(GetFareNotesRequest getFareNotesRequest) {this.getFareNotesRequest = getFareNotesRequest;}
    public ArrayList<String> getAwardSelectedFareClass() { return awardSelectedFareClass; }
    public void setAwardSelectedFareClass(ArrayList<String> awardSelectedFareClass) {
        this.awardSelectedFareClass = awardSelectedFareClass;
    }
    public int getAvailabilityTimeOutCount() {
        return availabilityTimeOutCount;
    }
    public void setAvailabilityTimeOutCount(int availabilityTimeOutCount) {
        this.availabilityTimeOutCount = availabilityTimeOutCount;
    }
    public void setSelectedSofortCountryCode(String countryCode) {
        this.selectedSofortCountryCode = countryCode;
    }
    public String getSelectedSofortCountryCode() {
        return selectedSofortCountryCode;
    }
    public boolean isFreeSeatChangeFromAccessibility() {
        return isFreeSeatChangeFromAccessibility;
    }
    public void setFreeSeatChangeFromAccessibility(boolean freeSeatChangeFromAccessibility) {
        isFreeSeatChangeFromAccessibility = freeSeatChangeFromAccessibility;
    }
    public String getRhsToken() {
        return rhsToken;
    }
    public void setRhsToken(String rhsToken) {
        this.rhsToken = rhsToken;
    }
    public boolean isGooglePay3DMandatory() {
        return isGooglePay3DMandatory;
    }
    public void setGooglePay3DMandatory(boolean googlePay3DMandatory) {
        isGooglePay3DMandatory = googlePay3DMandatory;
    }

    public boolean isGroupPnr() {
        return groupPnr;
    }

    public void setGroupPnr(boolean groupPnr) {
        this.groupPnr = groupPnr;
    }

    public THYFare getGrandTotalFare() {
        return grandTotalFare;
    }
    public void setGrandTotalFare(THYFare grandTotalFare) {
        this.grandTotalFare = grandTotalFare;
    }

    public ArrayList<THYOriginDestinationOption> getFaresResponseOptionList() {
        return faresResponseOptionList;
    }

    public void setFaresResponseOptionList(ArrayList<THYOriginDestinationOption> faresResponseOptionList) {
        this.faresResponseOptionList = faresResponseOptionList;
    }

    public BaggageParameters getBaggageParameters() {
        return baggageParameters;
    }

    public void setBaggageParameters(BaggageParameters baggageParameters) {
        this.baggageParameters = baggageParameters;
    }

    public THYContactPhonePassenger getContactPhonePassenger() {
        return contactPhonePassenger;
    }

    public void setContactPhonePassenger(THYContactPhonePassenger contactPhonePassenger) {
        this.contactPhonePassenger = contactPhonePassenger;
    }

    public String getEmailQuickSignUp() {
        return emailQuickSignUp;
    }

    public void setEmailQuickSignUp(String emailQuickSignUp) {
        this.emailQuickSignUp = emailQuickSignUp;
    }

    private String firstName;

    private boolean cancellationWithin24HoursPopupActive;
    private boolean promoCodeActiveAwardPaymentDetail;
    private boolean isFreeSeatChangeFromStandalone;
    private boolean multipleCheckInFlightAvailable;
    private boolean isFraudCheckRequestSent;
    private boolean walletAndOtherPaymentExist;
    private boolean showBaeVisaBanner;
    private boolean saveHesCode;
    private boolean reservationSelected;
    private boolean reservationPaymentMile;
    private boolean paymentProcessOnCustomTabs;
    private boolean isOndConversionedResponse;
    private boolean isLiftedOrFlown;
    private boolean isGCCreditCard;
    private boolean isGC;
    private boolean isFromNotification;
    private boolean isCheckInSummaryHub;
    private boolean isCarRentalAvailable;
    private boolean isCM;
    private boolean isBeyond;
    private boolean hidePromoCode;
    private boolean hesCodePassportMandatory;
    private boolean hesCodeAvailable;
    private int remainingMileAmount;
    private int messageExistPaymentType;
    private int indexOfPassenger;
    private GetCalculateCancelFlightResponse validateCancelAllMethodsResponse;
    private String requestTYSCurrencyForMile;
    private List<AirPassengerModel> passengerETicketInfoList;
    private MilePaymentInfo milePaymentInfo;
    private HotelReservationInfo hotelReservationInfo;

    private boolean gcMessageAvailable;
    private boolean cmMessageAvailable;

    private int stayDuration = 0;

    private String ancillaryPriceBreakDownPopUpText;
    private int addableInfantCount;
    private boolean ancillariesShouldBeRemoved;
    private String approvalCode;
    private boolean backFromMyTripsAdditional;
    private String carRentalDeeplinkUrl;
    private CashAndMilesPrePaymentInfo cashAndMilesInfo;
    private String changeType;
    private THYFare cmMileFare;
    private THYFare cmPriceFare;
    private String currentCountryCodeForPayPal;
    private List<EmdFareItemInfoInterface> emdFareItems;
    private boolean extraSeatSelected;
    private FlowStarterModule flowStarterModule;
    private FlowType fromAccessibilityFlow;
    private FlowType fromAncillaryBannerFlow;
    private String getCardInfoJWTValue;
    private GiftCardPrePaymentInfo giftCardInfo;
    private boolean isFromEditSelection;
    private boolean isTermsAndConditionsChecked;
    private THYOriginDestinationOption latestSeatedOption;
    private boolean isCancelApprovalCodeAvailable = false;

    /**
     * Returns the page to its starting state. The departure information survives only for round
     * trips, and that test reads tripType before tripType is set back to ONEWAY further down;
     * moving that reset above the test would clear the departure of every trip. Fields with
     * declared defaults get them again: paymentType NONE, purchasingRoute MILE_TRANSACTIONS,
     * selectedFlightPos -1, and isLeftMenuSeatSellOpened, isGooglePay3DMandatory and isOfferExist
     * true.
     */
    public void resetData() {
        if (!tripType.isRoundTrip())
            departureInformation = null;

        cancellationWithin24HoursPopupActive = false;
        gcMessageAvailable = false;
        cmMessageAvailable = false;
        stayDuration = 0;
        additionalInformation = null;
        pickPassengerController = null;
        lastName = null;
        firstName = null;
        if (contactPassenger != null) {
            contactPassenger = null;
        }
        grandTotal = null;
        grandTotalFare = null;
        initialGrandTotal = null;
        if (flightItems != null) {
            flightItems = null;
        }
        if (travelerPassengers != null) {
            travelerPassengers = null;
        }
        if (originalTravelerPassengers != null) {
            originalTravelerPassengers = null;
        }
        if (paymentInfoList != null) {
            paymentInfoList = null;
        }
        isDiscountedPassengerType = false;
        isInsuranceSelected = false;

        xCoverInsuranceDetailInfo = null;
        isPassengerTypeStudent = false;
        sourceType = null;
        otherAncillariesUnselected = false;
        isAdditionalServicesCompleted = false;
        isAssingSeatCompleted = false;
        seatFare = null;
        seatFareMile = null;
        seatSellInfoOptions = null;
        selectedFlightSeats = null;
        selectedFlightSeatsBefore = null;
        latestSeatedOption = null;
        allSelectedFlightSeats = null;
        selectedCipList = null;
        baggageDetailViewModels = null;
        paidMealDetailViewModels = null;
        speqDetailViewModels = null;
        cipDetailViewModels = null;
        // tripType goes back to ONEWAY only after the departure test at the top has used it.
        tripType = TripType.ONEWAY;
        isDomesticFlight = false;
        multiCurrency = null;
        pnr = null;
        isManageBookingOpened = false;
        isLeftMenuSeatSellOpened = true;
        isManageMenu = false;
        isCameFromMyTripsFlow = false;
        isClearClicked = false;
        pnrActions = null;
        paymentType = PaymentType.NONE;
        creditCardData = null;
        creditCardPaymentToken = null;
        installmentOption = null;
        savedCreditCard = null;
        token = null;
        timeOutCount = 0;
        this.availabilityTimeOutCount = 0;
        freePromoCode = null;
        installmentCount = 0;
        grandMile = null;
        discount = null;
        // Dropping convertedFare makes getGrandTotal fall back to grandTotal, which is nulled
        // above as well.
        convertedFare = null;
        ancillary = null;
        selectedAncillary = null;
        baggageFare = null;
        baggageFareMile = null;
        speqFareMile = null;
        paidMealFare = null;
        cipFare = null;
        cipFareMile = null;
        transactionDirectionType = null;
        transactionTime = null;
        lastDateReservation = null;
        flowType = null;
        reissued = false;

        isCardSubmissionNeeded = false;
        isSummaryPromoCodeAvailable = false;
        agency = false;

        passengerTypes = null;
        originalPassengerTypes = null;

        this.returnInformation = null;
        this.priceInfo = null;
        this.selectedMultiCityPriceType = null;
        this.summaryInformationModel = null;
        this.mileType = null;
        this.isCardListFull = false;
        this.jsessionId = null;
        this.pageTicket = null;
        this.maxCompanionCount = 0;
        this.isBusinessSelected = false;
        this.selectedMultictyIndex = 0;
        this.preSavedCardSelected = false;
        this.isPayAndFly = false;
        this.taxWithMiles = false;
        this.passengerBaggageList = null;
        this.passengerBupInfo = null;
        this.passengerPaidMealList = null;
        this.passengerSpeqList = null;
        this.passengerPaidMealCatalogList = null;
        this.cipLoungeCatalogFareList = null;
        this.cipLoungeMerchPackagesOffer = null;
        this.optionsFlightFamilyMap = null;
        this.currencyCodeChanged = false;
        orderId = null;
        starterCurrency = null;
        this.otherAirlineBookingReferenceId = null;
        this.reservationDateBooking = null;
        operatingAirlineCode = null;
        googlePaySignature = null;
        googlePayProtocolVersion = null;
        googlePaySignedMessage = null;
        googlePayGatewayName = null;
        googlePayMerchantId = null;
        googlePayMerchantName = null;
        googlePayCountryCode = null;
        googlePayAllowedCardAuthNetworkList = null;
        googlePaySupportedCardNetworkList = null;
        fromConfirmationPage = false;
        stopOverNumberOfDays = null;
        stopOverAdapterViewModels = null;
        checkInFlights = null;
        selectedFlightPos = -1;
        invoiceLink = null;
        isRefund = false;
        isGoToPayment = false;
        award = false;
        tcc = false;
        addableInfantCount = 0;
        tax = null;
        reissueType = null;

        priceModels = null;
        paymentItems = null;
        ticketed = false;
        updatedFlights = null;
        currentFlights = null;
        passengerFares = null;
        cancelPricesItem = null;
        passengerMeals = null;
        passengerAssistances = null;
        itinTotalFareList = null;
        brandInfoList = null;
        isPnrHasAtLeastOneInternationalFlight = false;
        isModifiedForDiscount = false;
        isPromoCodeActive = false;
        isPromoCodeAvailable = false;
        isPromoCodeUsable = false;
        hidePromoCode = false;
        isInternationalSeatFree = false;
        userPromoCode = null;
        carbonOffsetUrl = null;
        isCallCenterPnr = false;
        isSalesOfficePnr = false;
        this.isHolidayPnr = false;
        manageBookingTotalFare = null;
        manageBookingTax = null;
        manageBookingPassengerFares = null;
        fareBasisCodeIrrAwardTicket = null;
        duTaxBean = null;
        nonInfantPassengerCount = 0;
        bestFare = null;
        brandCode = null;
        brandName = null;
        nonITTAllPassengersEntered = false;
        isGooglePay3DMandatory = true;
        faresResponseOptionList = null;
        selectedBrandInfo = null;
        thyPromotionInfo = null;
        thyCityPromosyonInfo = null;

        // purchasingRoute goes back to its declared default rather than null.
        purchasingRoute = PurchasingRoute.MILE_TRANSACTIONS;
        binPromotion = false;
        awardSelectedFareClass = null;

        offerPriceFare = null;
        cmPriceFare = null;
        cmMileFare = null;
        offerMileFare = null;
        allOffer = null;
        selectedOffer = null;
        selectedOffers = null;
        offerId = null;
        offerFlow = null;
        offerOwner = null;
        offerTicketingCurrency = null;
        offersInfo = null;

        extraBaggageFareMap = null;
        extraBaggageBundleOffer = null;
        selectedExtraBaggageOffer = null;
        selectedExtraBaggagePackageOfferFare = null;
        selectedExtraBaggageMap = null;
        selectedOverWeightBaggageMap = null;
        selectedPaidMealMap = null;
        optionListForPaidMeal = null;
        singlePaidMealSelection = false;
        selectedReservationOption = null;
        reservationOptionInfo = null;
        reservationSelected = false;
        reservationPaymentMile = false;
        pspTypeInfo = null;
        browserSessionId = null;
        worldPaySessionId = null;
        tokenizationInfo = null;
        reservationOptionExist = false;
        hesCodeAvailable = false;
        hesCodePassportMandatory = false;
        insuranceXCoverAccepted = false;
        awardAccountCode = null;
        awardTicketCurrentMileAmount = null;
        extraSeatSelected = false;
        saveHesCode = false;
        isCheckInSummaryHub = false;
        irrEmdWarningInfoList = null;
        alacarteOffer = null;
        bundleOfferList = null;
        alacartePassengerServiceList = null;
        bundlePackageOfferList = null;
        getMerchOfferPricingRequest = null;
        isCM = false;
        isGC = false;
        isGCCreditCard = false;
        cashAndMilesInfo = null;
        giftCardInfo = null;
        milePaymentInfo = null;
        ancillariesShouldBeRemoved = false;
        defaultCurrencyCode = null;
        fromAccessibilityFlow = null;
        fromAncillaryBannerFlow = null;
        requestTYSCurrencyForMile = null;
        isEcoFlyExtraFlyComparingPopupActive = false;
        isEcoFlyPrimeFlyComparingPopupActive = false;
        backFromMyTripsAdditional = false;

        initialBaggegeFare = null;
        initialSeatFare = null;
        initialPaidMealFare = null;
        initialSpeqFare = null;

        ecoFlyEkstraFlyComparingMap = null;
        ecoJetEkstraJetComparingMap = null;
        ecoToPrimeComparingMap = null;
        comparePopupShowed = false;
        multiCityComparePopupShowed = false;
        domesticBeforeReissue = false;
        codeShare = false;
        baeVisaSelected = false;
        showBaeVisaBanner = false;
        cipSelected = false;
        isBeyond = false;

        selectedCipOffer = null;
        selectedCipPackageOfferFare = null;

        selectedSpeq = null;
        speqFareMap = null;
        speqFare = null;
        optionListForSpeq = null;
        speqSelected = false;
        speqBundleOffer = null;

        cipBundleOffer = null;
        selectedSpeqOffer = null;
        selectedSpeqPackageOfferFare = null;

        sportsEquipmentCatalogMap = null;
        sportsEquipmentBundleOffer = null;

        selectedSeatOffer = null;
        selectedSeatPackageOfferFare = null;
        seatMerchPackagesOffer = null;

        selectedPackageOffer = null;
        packageOffersDetailViewModels = null;

        approvalCode = null;
        isFlightHasDifferentAirline = false;
        validateCancelAllMethodsResponse = null;
        paymentProcessOnCustomTabs = false;
        flowStarterModule = null;
        remainingMileAmount = 0;
        this.multipleCheckInFlightAvailable = false;
        this.additionalServicesOrderMap = null;
        addPackageFareBreakdown = false;
        isTermsAndConditionsChecked = false;
        brandUpdateToPrimeFlyForFirstFlight = null;
        brandUpdateToPrimeFlyForReturnFlight = null;
        bookingSelectedFlightEventFirstFlight = null;
        bookingSelectedFlightEventReturnFlight = null;
        firstFlightUpgradePriceForDifference = null;
        primeFlyUpgradeApprovedForBoth = false;
        this.selectedCipMap = null;
        changeType = null;
        getCardInfoJWTValue = null;
        offload = null;
        mixPackageOptionList = null;
        optionListForBaggage = null;
        optionListForCip = null;
        isLiftedOrFlown = false;
        selectedWalletBalanceFare = null;
        passengerETicketInfoList = null;
        walletId = null;

        selectedPetcAvihMap = null;
        petcAvihFare = null;
        petcAvihCatalogList = null;
        optionListForPetcAvih = null;
        passengerPetcAvihList = null;

        taxId = null;
        taxCountryCode = null;
        taxMessage = null;
        timeCalledFares = null;
        showTaxId = false;
        isWalletOtpRequired = false;
        walletPaymentPermission = null;
        walletSelectedPosition = 0;
        splitOfferItem = null;
        tkWalletInfo = null;
        walletInfo = null;
        isWallet = false;
        isCreditCardForWallet = false;
        emdFareItems = null;
        isStopoverFlow = false;
        isRhsShowed = false;
        isRhsSelected = false;
        isOfferExist = true;
        calledForCancellation = false;
        countryBasedAttentionMessageTitle = null;
        countryBasedAttentionMessage = null;
        walletSelectedActionType = null;
        walletAndOtherPaymentExist = false;
        getFareNotesResponse = null;
        getFareNotesRequest = null;
        indexOfPassenger = 0;
        isFreeSeatChangeFromAccessibility = false;
        isFreeSeatChangeFromStandalone = false;
        isCancelApprovalCodeAvailable = false;
        rhsToken = null;
        seatRequestList = null;
        buyWithMileCreditSelected = false;
        dontCallGetBrandedFareNotes = false;
        isFromNotification=false;
        fareNotesErrorModel = null;
        selectedSofortCountryCode = null;
        baggageParameters = null;
        contactPhonePassenger = null;
        isOndConversionedResponse = false;
        groupPnr = false;
        emailQuickSignUp = null;
        isCarRentalAvailable = false;
        carRentalDeeplinkUrl = null;
        currentCountryCodeForPayPal = null;
        isFromEditSelection = false;
        hotelReservationInfo = null;
        payParamList = null;
        hasPspTypeAsseco = false;
        // Fields not listed here keep their values, for example ancillaryOfferFare,
        // isFraudCheckRequestSent, ancillaryPriceBreakDownPopUpText and
        // promoCodeActiveAwardPaymentDetail; a new field is cleared by a reset only if it is added
        // to this list.
        messageExistPaymentType = 0;
    }

    /**
     * resetData does not touch this flag, so it keeps its value across resets.
     */
    public boolean isFraudCheckRequestSent() {
        return isFraudCheckRequestSent;
    }

    public void setFraudCheckRequestSent(boolean isFraudCheckRequestSent) {
        this.isFraudCheckRequestSent = isFraudCheckRequestSent;
    }

    public boolean isFreeSeatChangeFromStandalone() {
        return isFreeSeatChangeFromStandalone;
    }

    public void setFreeSeatChangeFromStandalone(boolean freeSeatChangeFromStandalone) {
        isFreeSeatChangeFromStandalone = freeSeatChangeFromStandalone;
    }

    public boolean isCancelApprovalCodeAvailable() {

        return isCancelApprovalCodeAvailable;
    }

    public void setCancelApprovalCodeAvailable(boolean cancelApprovalCodeAvailable) {
        isCancelApprovalCodeAvailable = cancelApprovalCodeAvailable;
    }

    public String getCurrentCountryCodeForPayPal() {
        return currentCountryCodeForPayPal;
    }

    public void setCurrentCountryCodeForPayPal(String currentCountryCodeForPayPal) {
        this.currentCountryCodeForPayPal = currentCountryCodeForPayPal;
    }

    public THYOriginDestinationOption getLatestSeatedOption() {
        return latestSeatedOption;
    }

    public void setLatestSeatedOption(THYOriginDestinationOption latestSeatedOption) {
        this.latestSeatedOption = latestSeatedOption;
    }

    public boolean isTermsAndConditionsChecked() {
        return isTermsAndConditionsChecked;
    }

    public void setTermsAndConditionsChecked(boolean termsAndConditionsChecked) {
        isTermsAndConditionsChecked = termsAndConditionsChecked;
    }

    public boolean isFromEditSelection() {
        return isFromEditSelection;
    }

    public void setFromEditSelection(boolean fromEditSelection) {
        isFromEditSelection = fromEditSelection;
    }

    public String getAncillaryPriceBreakDownPopUpText() {
        return ancillaryPriceBreakDownPopUpText;
    }

    public void setAncillaryPriceBreakDownPopUpText(String ancillaryPriceBreakDownPopUpText) {
        this.ancillaryPriceBreakDownPopUpText = ancillaryPriceBreakDownPopUpText;
    }

    public int getStayDuration() {
        return stayDuration;
    }

    public void setStayDuration(int stayDuration) {
        this.stayDuration = stayDuration;
    }

    /**
     * Returns null at this level; no field backs it in this class.
     */
    public ArrayList<THYOriginDestinationOption> getAddedOptions() {
        return null;
    }

    /**
     * Returns null at this level; getPassengersByPnrType treats a null result as no added
     * passengers.
     */
    public ArrayList<THYTravelerPassenger> getAddedPassengers() {
        return null;
    }

    /**
     * Returns null at this level; no field backs it in this class.
     */
    public ArrayList<THYReissuePassengerStatus> getReissuePassengerStatusList() {
        return null;
    }

    /**
     * Returns null at this level; no field backs it in this class.
     */
    public ArrayList<THYOriginDestinationOption> getRemovedOptions() {
        return null;
    }


    public String getChangeType() {
        return changeType;
    }

    public void setChangeType(String changeType) {
        this.changeType = changeType;
    }

    /**
     * Null until one of the flight-segment methods or setAdditionalInformation fills it, and
     * nulled by resetData.
     */
    public ArrayList<THYOriginDestinationInformation> getAdditionalInformation() {
        return additionalInformation;
    }

    public boolean isMultipleCheckInFlightAvailable() {
        return multipleCheckInFlightAvailable;
    }

    public void setMultipleCheckInFlightAvailable(boolean multipleCheckInFlightAvailable) {
        this.multipleCheckInFlightAvailable = multipleCheckInFlightAvailable;
    }

    public boolean isWalletAndOtherPaymentExist() {
        return walletAndOtherPaymentExist;
    }

    public void setWalletAndOtherPaymentExist(boolean walletAndOtherPaymentExist) {
        this.walletAndOtherPaymentExist = walletAndOtherPaymentExist;
    }

    public boolean isShowBaeVisaBanner() {
        return showBaeVisaBanner;
    }

    public void setShowBaeVisaBanner(boolean showBaeVisaBanner) {
        this.showBaeVisaBanner = showBaeVisaBanner;
    }

    public boolean isSaveHesCode() {
        return saveHesCode;
    }

    public void setSaveHesCode(boolean saveHesCode) {
        this.saveHesCode = saveHesCode;
    }

    public boolean isReservationSelected() {
        return reservationSelected;
    }

    public void setReservationSelected(boolean reservationSelected) {
        this.reservationSelected = reservationSelected;
    }

    public boolean isReservationPaymentMile() {
        return reservationPaymentMile;
    }

    public void setReservationPaymentMile(boolean reservationPaymentMile) {
        this.reservationPaymentMile = reservationPaymentMile;
    }

    public boolean isPaymentProcessOnCustomTabs() {
        return paymentProcessOnCustomTabs;
    }

    public void setPaymentProcessOnCustomTabs(boolean paymentProcessOnCustomTabs) {
        this.paymentProcessOnCustomTabs = paymentProcessOnCustomTabs;
    }

    public boolean isOndConversionedResponse() {
        return isOndConversionedResponse;
    }

    public void setOndConversionedResponse(boolean isOndConversionedResponse) {
        this.isOndConversionedResponse = isOndConversionedResponse;
    }

    public boolean isLiftedOrFlown() {
        return isLiftedOrFlown;
    }

    public void setLiftedOrFlown(boolean isLiftedOrFlown) {
        this.isLiftedOrFlown = isLiftedOrFlown;
    }

    public boolean isGCCreditCard() {
        return isGCCreditCard;
    }

    public void setGCCreditCard(boolean isGCCreditCard) {
        this.isGCCreditCard = isGCCreditCard;
    }

    public boolean isGC() {
        return isGC;
    }

    public void setGC(boolean isGC) {
        this.isGC = isGC;
    }

    public boolean isFromNotification() {
        return isFromNotification;
    }

    public void setFromNotification(boolean isFromNotification) {
        this.isFromNotification = isFromNotification;
    }

    public boolean isCheckInSummaryHub() {
        return isCheckInSummaryHub;
    }

    public void setCheckInSummaryHub(boolean isCheckInSummaryHub) {
        this.isCheckInSummaryHub = isCheckInSummaryHub;
    }

    public boolean isCarRentalAvailable() {
        return isCarRentalAvailable;
    }

    public void setCarRentalAvailable(boolean isCarRentalAvailable) {
        this.isCarRentalAvailable = isCarRentalAvailable;
    }

    public boolean isCM() {
        return isCM;
    }

    public void setCM(boolean isCM) {
        this.isCM = isCM;
    }

    public boolean isBeyond() {
        return isBeyond;
    }

    public void setBeyond(boolean isBeyond) {
        this.isBeyond = isBeyond;
    }

    public boolean isHidePromoCode() {
        return hidePromoCode;
    }

    public void setHidePromoCode(boolean hidePromoCode) {
        this.hidePromoCode = hidePromoCode;
    }

    public boolean isHesCodePassportMandatory() {
        return hesCodePassportMandatory;
    }

    public void setHesCodePassportMandatory(boolean hesCodePassportMandatory) {
        this.hesCodePassportMandatory = hesCodePassportMandatory;
    }

    public boolean isHesCodeAvailable() {
        return hesCodeAvailable;
    }

    public void setHesCodeAvailable(boolean hesCodeAvailable) {
        this.hesCodeAvailable = hesCodeAvailable;
    }

    public int getRemainingMileAmount() {
        return remainingMileAmount;
    }

    public void setRemainingMileAmount(int remainingMileAmount) {
        this.remainingMileAmount = remainingMileAmount;
    }

    public int getMessageExistPaymentType() {
        return messageExistPaymentType;
    }

    public void setMessageExistPaymentType(int messageExistPaymentType) {
        this.messageExistPaymentType = messageExistPaymentType;
    }

    public int getIndexOfPassenger() {
        return indexOfPassenger;
    }

    public void setIndexOfPassenger(int indexOfPassenger) {
        this.indexOfPassenger = indexOfPassenger;
    }

    public GetCalculateCancelFlightResponse getValidateCancelAllMethodsResponse() {
        return validateCancelAllMethodsResponse;
    }

    public void setValidateCancelAllMethodsResponse(GetCalculateCancelFlightResponse validateCancelAllMethodsResponse) {
        this.validateCancelAllMethodsResponse = validateCancelAllMethodsResponse;
    }

    public String getRequestTYSCurrencyForMile() {
        return requestTYSCurrencyForMile;
    }

    public void setRequestTYSCurrencyForMile(String requestTYSCurrencyForMile) {
        this.requestTYSCurrencyForMile = requestTYSCurrencyForMile;
    }

    public List<AirPassengerModel> getPassengerETicketInfoList() {
        return passengerETicketInfoList;
    }

    public void setPassengerETicketInfoList(List<AirPassengerModel> passengerETicketInfoList) {
        this.passengerETicketInfoList = passengerETicketInfoList;
    }

    public MilePaymentInfo getMilePaymentInfo() {
        return milePaymentInfo;
    }

    public void setMilePaymentInfo(MilePaymentInfo milePaymentInfo) {
        this.milePaymentInfo = milePaymentInfo;
    }

    public HotelReservationInfo getHotelReservationInfo() {
        return hotelReservationInfo;
    }

    public void setHotelReservationInfo(HotelReservationInfo hotelReservationInfo) {
        this.hotelReservationInfo = hotelReservationInfo;
    }

    public CashAndMilesPrePaymentInfo getCashAndMilesInfo() {
        return cashAndMilesInfo;
    }

    public void setCashAndMilesInfo(CashAndMilesPrePaymentInfo cashAndMilesInfo) {
        this.cashAndMilesInfo = cashAndMilesInfo;
    }

    public GiftCardPrePaymentInfo getGiftCardInfo() {
        return giftCardInfo;
    }

    public void setGiftCardInfo(GiftCardPrePaymentInfo giftCardInfo) {
        this.giftCardInfo = giftCardInfo;
    }

    public THYFare getCmMileFare() {
        return cmMileFare;
    }

    public void setCmMileFare(THYFare cmMileFare) {
        this.cmMileFare = cmMileFare;
    }

    public THYFare getCmPriceFare() {
        return cmPriceFare;
    }

    public void setCmPriceFare(THYFare cmPriceFare) {
        this.cmPriceFare = cmPriceFare;
    }

    public List<EmdFareItemInfoInterface> getEmdFareItems() {
        return emdFareItems;
    }

    public void setEmdFareItems(List<EmdFareItemInfoInterface> emdFareItems) {
        this.emdFareItems = emdFareItems;
    }

    public FlowStarterModule getFlowStarterModule() {
        return flowStarterModule;
    }

    public void setFlowStarterModule(FlowStarterModule flowStarterModule) {
        this.flowStarterModule = flowStarterModule;
    }

    public boolean isExtraSeatSelected() {
        return extraSeatSelected;
    }

    public void setExtraSeatSelected(boolean extraSeatSelected) {
        this.extraSeatSelected = extraSeatSelected;
    }

    public boolean areAncillariesShouldBeRemoved() {
        return ancillariesShouldBeRemoved;
    }

    public void setAncillariesShouldBeRemoved(boolean ancillariesShouldBeRemoved) {
        this.ancillariesShouldBeRemoved = ancillariesShouldBeRemoved;
    }

    public BookingPriceType getSelectedMultiCityPriceType() {
        return selectedMultiCityPriceType;
    }

    public void setSelectedMultiCityPriceType(BookingPriceType selectedMultiCityPriceType) {
        this.selectedMultiCityPriceType = selectedMultiCityPriceType;
    }

    public boolean isCancellationWithin24HoursPopupActive() {
        return cancellationWithin24HoursPopupActive;
    }

    public void setCancellationWithin24HoursPopupActive(boolean cancellationWithin24HoursPopupActive) {
        this.cancellationWithin24HoursPopupActive = cancellationWithin24HoursPopupActive;
    }

    /**
     * Overwritten by the next updateFlightSegmentsAdditionalInformation or
     * setFlightSegmentsAdditionalInformation call, which rebuild it from getAllInformation().
     */
    public void setAdditionalInformation(ArrayList<THYOriginDestinationInformation> additionalInformation) {
        this.additionalInformation = additionalInformation;
    }

    /**
     * Drops the extra baggage selection and its fares.
     */
    public void clearBaggageInfos() {
        // extraBaggageFareMap and extraBaggageBundleOffer are kept; only the selection and its
        // fares go.
        selectedExtraBaggageMap = null;
        selectedOverWeightBaggageMap = null;
        selectedExtraBaggageOffer = null;
        selectedExtraBaggagePackageOfferFare = null;
        baggageFare = null;
        baggageFareMile = null;
    }

    /**
     * Drops the seat selection and its fares.
     */
    public void clearSeatInfos() {
        // Nulling selectedFlightSeats makes isExitSeatSelected false, which also ends the
        // seat-only, menu seat-sell and reissue exit flows; allSelectedFlightSeats,
        // selectedFlightSeatsBefore and latestSeatedOption are kept.
        selectedFlightSeats = null;
        seatFare = null;
        seatFareMile = null;
    }

    /**
     * Drops the seat package offer of the selection.
     */
    public void clearSeatPackageInfos() {
        // The offer read by getSelectedSeatPackageOffer and its fare go; seatMerchPackagesOffer
        // stays.
        selectedSeatOffer = null;
        selectedSeatPackageOfferFare = null;
    }

    /**
     * Drops the paid meal selection and its fare.
     */
    public void clearPaidMealInfos() {
        // The field is nulled directly, so the next getSelectedPaidMealMap returns a fresh empty
        // map.
        selectedPaidMealMap = null;
        paidMealFare = null;
    }

    /**
     * Drops the selected package offer.
     */
    public void clearPackageOffersInfos() {
        // Only the offer is dropped, and its fare with it; packageOffersDetailViewModels and
        // addPackageFareBreakdown stay.
        selectedPackageOffer = null;
    }

    /**
     * Drops the sports equipment selection and its fares.
     */
    public void clearSpeqInfos() {
        // speqFareMap, the catalog map and the bundle offers are kept; only the selection, its
        // fares and its flag go.
        selectedSpeq = null;
        speqFare = null;
        speqFareMile = null;
        speqSelected = false;
        selectedSpeqOffer = null;
        selectedSpeqPackageOfferFare = null;
    }

    /**
     * Drops the CIP lounge selection and its fares.
     */
    public void clearCipInfos() {
        // selectedCipList and cipDetailViewModels are kept; only the map selection, its fares,
        // flag and offer go.
        selectedCipMap = null;
        cipFare = null;
        cipFareMile = null;
        cipSelected = false;
        selectedCipOffer = null;
        selectedCipPackageOfferFare = null;
    }

    /**
     * Drops the pet/AVIH selection and its fare.
     */
    public void clearPetcAvihInfos() {
        // petcAvihCatalogList and passengerPetcAvihList are kept.
        selectedPetcAvihMap = null;
        petcAvihFare = null;
    }

    /**
     * Drops the ancillaries a promo code cannot be combined with: seat (with its package),
     * baggage, package offer, sports equipment, CIP lounge and pet/AVIH.
     */
    public void clearAncillaries() {
        // The paid meal, insurance and the BAE visa flag are outside this set and stay selected.
        clearSeatInfos();
        clearSeatPackageInfos();
        clearBaggageInfos();
        clearPackageOffersInfos();
        clearSpeqInfos();
        clearCipInfos();
        clearPetcAvihInfos();
    }

    /**
     * Drops every selected ancillary: those of clearAncillaries, the paid meal, insurance and the
     * BAE visa.
     */
    public void clearAncillary() {
        // insuranceXCoverAccepted is not cleared here, so hasPaymentAncillary can still be true
        // after this call; clearInsuranceInfos clears both insurance flags.
        clearAncillaries();
        clearPaidMealInfos();
        isInsuranceSelected = false;
        baeVisaSelected = false;
    }

    /**
     * Drops every selected ancillary of clearAncillary but the seat selection and its package.
     */
    public void clearAncillaryExceptSeat() {
        // The seat package offer stays as well, since clearSeatPackageInfos is not called.
        clearBaggageInfos();
        clearPackageOffersInfos();
        clearSpeqInfos();
        clearCipInfos();
        clearPetcAvihInfos();
        clearPaidMealInfos();
        isInsuranceSelected = false;
        baeVisaSelected = false;
    }

    /**
     * Drops the selected reservation (hold) option.
     */
    public void clearReservationInfos() {
        // reservationSelected is not reset here, and hasPaymentAncillaryForRemovePopup reads it.
        selectedReservationOption = null;
        reservationPaymentMile = false;
    }

    /**
     * Drops the insurance selection.
     */
    public void clearInsuranceInfos() {
        // Clears both insurance flags, including insuranceXCoverAccepted, which
        // hasPaymentAncillary counts.
        isInsuranceSelected = false;
        insuranceXCoverAccepted = false;
    }

    public String getApprovalCode() {
        return approvalCode;
    }

    public void setApprovalCode(String approvalCode) {
        this.approvalCode = approvalCode;
    }

    public ArrayList<IrrEmdInfoModel> getIrrEmdWarningInfoList() {
        return irrEmdWarningInfoList;
    }

    public void setIrrEmdWarningInfoList(ArrayList<IrrEmdInfoModel> irrEmdWarningInfoList) {
        this.irrEmdWarningInfoList = irrEmdWarningInfoList;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getGetCardInfoJWTValue() {
        return getCardInfoJWTValue;
    }

    public void setGetCardInfoJWTValue(String getCardInfoJWTValue) {
        this.getCardInfoJWTValue = getCardInfoJWTValue;
    }

    public void setFromAncillaryBannerFlow(FlowType fromAncillaryBannerFlow) {
        this.fromAncillaryBannerFlow = fromAncillaryBannerFlow;
    }

    public FlowType getFromAncillaryBannerFlow() {
        return fromAncillaryBannerFlow;
    }

    public FlowType getFromAccessibilityFlow() {
        return fromAccessibilityFlow;
    }

    public void setFromAccessibilityFlow(FlowType fromAccessibilityFlow) {
        this.fromAccessibilityFlow = fromAccessibilityFlow;
    }

    public String getCarRentalDeeplinkUrl() {
        return carRentalDeeplinkUrl;
    }

    public void setCarRentalDeeplinkUrl(String carRentalDeeplinkUrl) {
        this.carRentalDeeplinkUrl = carRentalDeeplinkUrl;
    }

    public boolean getbackFromMyTripsAdditional() {
        return backFromMyTripsAdditional;
    }

    public void setBackFromMyTripsAdditional(boolean backFromMyTripsAdditional) {
        this.backFromMyTripsAdditional = backFromMyTripsAdditional;
    }

    public int getAddableInfantCount() {
        return addableInfantCount;
    }

    public void setAddableInfantCount(int addableInfantCount) {
        this.addableInfantCount = addableInfantCount;
    }

    public THYFare getConvertedFare() {
        return convertedFare;
    }

    /**
     * Overrides the value getStarterCurrency would otherwise compute and cache.
     */
    public void setStarterCurrency(String starterCurrency) {
        this.starterCurrency = starterCurrency;
    }

    /**
     * Writes the same field as setDefaultEmdCurrency.
     */
    public void setDefaultCurrencyCode(String defaultCurrencyCode) {
        this.defaultCurrencyCode = defaultCurrencyCode;
    }

    /**
     * The first of the flight items, the one setFlightItem stores.
     */
    public FlightItem getFlightItem() {
        return CollectionUtil.isNullOrEmpty(flightItems) ? null : flightItems.get(0);
    }

    public boolean isPromoCodeActiveAwardPaymentDetail() {
        return promoCodeActiveAwardPaymentDetail;
    }

    public void setPromoCodeActiveAwardPaymentDetail(boolean promoCodeActiveAwardPaymentDetail) {
        this.promoCodeActiveAwardPaymentDetail = promoCodeActiveAwardPaymentDetail;
    }
}
