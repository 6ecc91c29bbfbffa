/*
 * Formats fare amounts into styled Android text and builds the fare and payment request objects
 * sent from the booking flow. Request builders copy the origin-destination data and strip price
 * info from it before handing it to a GetFaresRequest. Display code funnels every price through
 * getSpannableAmount(THYFare), which looks up a CurrencyDetail parsed from preferences and picks a
 * mile, point, formatted-decimal or plain layout. Sums go through sumPrices and sumDoublePrices,
 * which add amounts as BigDecimal and skip invalid fares. The static multiCityFlight flag links
 * getMultiCityFlightSpannableString to the next formatting call, so those two must run back to
 * back.
 */
package com.weltatix.mobile.util;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;

import com.google.gson.reflect.TypeToken;
import com.weltatix.mobile.R;
import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.network.requests.GetFaresOfAvailabilityRequest;
import com.weltatix.mobile.network.requests.GetFaresRequest;
import com.weltatix.mobile.network.requests.model.THYCreditCardInfo;
import com.weltatix.mobile.network.requests.model.THYPassengerTypeReq;
import com.weltatix.mobile.network.requests.model.THYPaymentInfo;
import com.weltatix.mobile.network.responses.model.CurrencyDetail;
import com.weltatix.mobile.network.responses.model.OfferItem;
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment;
import com.weltatix.mobile.network.responses.model.THYBookingPriceInfo;
import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.network.responses.model.THYItinTotalFare;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationInformation;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.network.responses.model.THYPriceSummary;
import com.weltatix.mobile.network.responses.model.TotalFare;
import com.weltatix.mobile.ui.booking.util.enums.BookingPriceType;
import com.weltatix.mobile.ui.booking.viewmodel.BrandViewModel;
import com.weltatix.mobile.ui.booking.viewmodel.FlightSearchViewModel;
import com.weltatix.mobile.ui.booking.viewmodel.PriceInfoViewModel;
import com.weltatix.mobile.ui.reissue.util.model.PriceModel;
import com.weltatix.mobile.util.enums.FlightListType;
import com.weltatix.mobile.util.extensions.SpannableStringExtKt;
import com.weltatix.mobile.util.flight.FlightUtil;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Helper for currency and price string.
 */
public final class PriceUtil {
    private static List<CurrencyDetail> currencyDetails;
    /**
     * Shared static switch that makes the string-parts builder print a leading "+" and put the
     * currency sign last; getMultiCityFlightSpannableString sets it and only that builder reads
     * and resets it to false.
     */
    private static boolean multiCityFlight = false;

    /**
     * Private so the class is only used through its static methods.
     */
    private PriceUtil() {

    }


    /**
     * @param values provide all prices that will summed
     * @return sum price in double value of list
     */
    public static double sumDoublePrices(double... values) {
        // Adds through BigDecimal to avoid binary rounding drift: 0.1 and 0.2 give 0.3 here, while
        // plain double addition gives 0.30000000000000004.
        BigDecimal totalSum = BigDecimal.ZERO;
        for (double value : values) {
            // String.valueOf keeps the shortest decimal form of the double, so new BigDecimal sees
            // "0.1" rather than its exact binary expansion; a NaN or infinite value makes the
            // constructor throw NumberFormatException.
            totalSum = totalSum.add(new BigDecimal(String.valueOf(value)));
        }

        // With no arguments the loop is skipped and the result is 0.0.
        return totalSum.doubleValue();
    }

    private static boolean canShowReminders(THYFare thyFare) {
        String currencyCode = thyFare.getCurrencyCode();

        if (TextUtils.isEmpty(currencyCode)) {
            return true;
        }

        currencyCode = currencyCode.toLowerCase(Locale.ENGLISH);

        return TextUtils.equals(currencyCode, "try")
                || TextUtils.equals(currencyCode, "jpy");
    }

    /**
     * Sets null all {@link THYBookingPriceInfo} in {@link THYOriginDestinationInformation}.
     *
     * @param informations provides list of {@link THYOriginDestinationInformation} which contains
     *                     list of {@link THYOriginDestinationOption} to be cleared at {@link
     *                     THYBookingPriceInfo} fields
     */
    public static ArrayList<THYOriginDestinationInformation> clearBookingPriceInfoAtInformation(ArrayList<THYOriginDestinationInformation> informations) {
        // A null or empty list is handed back as is, so callers get back exactly what they passed
        // in.
        if (CollectionUtil.isNullOrEmpty(informations)) {
            return informations;
        }

        // Mutates the option objects inside each information entry; callers that must keep their
        // data pass a copy, as createFaresRequest does.
        for (THYOriginDestinationInformation information : informations) {
            clearBookingPriceInfoAtOptions(information.getOriginDestinationOptions());
        }

        return informations;
    }

    /**
     * Sets null all {@link THYBookingPriceInfo} in {@link THYOriginDestinationOption}.
     *
     * @param options provides list of {@link THYOriginDestinationOption} to be cleared at {@link
     *                THYBookingPriceInfo} fields
     */
    public static ArrayList<THYOriginDestinationOption> clearBookingPriceInfoAtOptions(ArrayList<THYOriginDestinationOption> options) {
        // Null or empty input is returned unchanged without any work.
        if (CollectionUtil.isNullOrEmpty(options)) {
            return options;
        }

        for (THYOriginDestinationOption option : options) {
            // Every option loses its booking price infos, so the request carries routes without
            // previously loaded prices.
            option.setBookingPriceInfos(null);
        }

        return options;
    }

    /**
     * Creates and updates {@link GetFaresOfAvailabilityRequest}
     *
     * @param flightSegments      provides list of {@link THYBookingFlightSegment} to update
     *                            parameter at request
     * @param passengerTypes      provides list of {@link THYPassengerTypeReq} to update parameter
     *                            at request
     * @param isTapToCancel       provides whether the request is cancelled on destroy
     * @param tapToCancelEnable   provides whether tap to cancel is enabled for the request
     * @param isAsync             Split the request into parts
     * @param setExtraSeatEnabled provides whether extra seat is selected
     */
    public static GetFaresOfAvailabilityRequest createFaresOfAvailabilityRequest(ArrayList<THYBookingFlightSegment> flightSegments,
                                                                                 ArrayList<THYPassengerTypeReq> passengerTypes, boolean isTapToCancel,
                                                                                 boolean tapToCancelEnable, boolean isAsync, boolean setExtraSeatEnabled) {
        // Plain field mapping; note that isTapToCancel feeds setCancelOnDestroy while
        // tapToCancelEnable feeds setTapToCancelEnable.
        GetFaresOfAvailabilityRequest request = new GetFaresOfAvailabilityRequest();
        request.setTapToCancelEnable(tapToCancelEnable);
        request.setCancelOnDestroy(isTapToCancel);
        request.setPassengerTypeList(passengerTypes);
        request.setFlightSegments(flightSegments);
        request.setAsync(isAsync);
        // setExtraSeatEnabled is stored as the request's extra-seat-selected flag.
        request.setExtraSeatSelected(setExtraSeatEnabled);
        return request;
    }


    /**
     * Creates {@link GetFaresRequest} with extra seat parameters.
     */
    public static GetFaresRequest createFaresRequest(ArrayList<THYPassengerTypeReq> passengerTypes,
                                                     String pnr,
                                                     String lastName,
                                                     String resStatus,
                                                     ArrayList<THYOriginDestinationInformation> allInformation,
                                                     ArrayList<THYItinTotalFare> itinTotalFareList,
                                                     String currencyCode,
                                                     String originalCurrencyCode,
                                                     Boolean isTaxWithMiles,
                                                     Boolean isAwardTicket,
                                                     ArrayList<THYOriginDestinationOption> originFlights,
                                                     boolean enableTapToCancelChecker,
                                                     boolean extraMoneyInside,
                                                     boolean extraSeatEnabled) {
        // Builds the shared request through the twelve-argument overload first, then adds the two
        // extra-seat flags on top.
        GetFaresRequest faresRequest = createFaresRequest(passengerTypes, pnr, lastName, resStatus,
                allInformation, itinTotalFareList, currencyCode, originalCurrencyCode, isTaxWithMiles, isAwardTicket,
                originFlights, enableTapToCancelChecker);
        // extraMoneyInside becomes the extra-seat-selected flag and extraSeatEnabled becomes the
        // validate-extra-seat flag; swapping them changes what the request asks for.
        faresRequest.setExtraSeatSelected(extraMoneyInside);
        faresRequest.setValidateExtraSeat(extraSeatEnabled);
        return faresRequest;
    }

    /**
     * Creates {@link GetFaresRequest}
     *
     * @param passengerTypes           provides list of {@link THYPassengerTypeReq} to update parameter
     * @param pnr                      provides pnr
     * @param lastName                 provides lastName of passenger with booking
     * @param resStatus                provides reservation status
     * @param allInformation           provides list of {@link THYOriginDestinationInformation} to
     *                                 update parameter at request after its BookingPriceInfos are
     *                                 cleared.
     * @param itinTotalFareList        provides itin total fare list to update parameter at request.
     * @param currencyCode             provides currency code to update parameter at request.
     * @param originalCurrencyCode     provides original currency code to add selected currency
     * @param isTaxWithMiles           provides java.lang.Boolean if the flight is cash or miles
     * @param isAwardTicket            provides java.lang.Boolean if the flight is award or not
     * @param originFlights            provides ArrayList<THYOriginDestinationOption> flights to send
     *                                 the origins
     * @param enableTapToCancelChecker provides boolean to set TapToCancelEnable param to true or false
     */
    public static GetFaresRequest createFaresRequest(ArrayList<THYPassengerTypeReq> passengerTypes,
                                                     String pnr,
                                                     String lastName,
                                                     String resStatus,
                                                     ArrayList<THYOriginDestinationInformation> allInformation,
                                                     ArrayList<THYItinTotalFare> itinTotalFareList,
                                                     String currencyCode,
                                                     String originalCurrencyCode,
                                                     Boolean isTaxWithMiles,
                                                     Boolean isAwardTicket,
                                                     ArrayList<THYOriginDestinationOption> originFlights,
                                                     boolean enableTapToCancelChecker,
                                                     boolean extraMoneyInside,
                                                     boolean extraSeatEnabled,
                                                     String selectedSRPromoCode) {
        // Same extra-seat handling as the fourteen-argument overload, plus an optional SR promo
        // code.
        GetFaresRequest faresRequest = createFaresRequest(passengerTypes, pnr, lastName, resStatus,
                allInformation, itinTotalFareList, currencyCode, originalCurrencyCode, isTaxWithMiles, isAwardTicket,
                originFlights, enableTapToCancelChecker);
        faresRequest.setExtraSeatSelected(extraMoneyInside);
        faresRequest.setValidateExtraSeat(extraSeatEnabled);
        // The SR code is set only when non-null, so the request keeps its own default otherwise.
        if (selectedSRPromoCode != null)
            faresRequest.setSkyScannerSr(selectedSRPromoCode);
        return faresRequest;
    }

    /**
     * Creates {@link GetFaresRequest}
     *
     * @param passengerTypes           provides list of {@link THYPassengerTypeReq} to update parameter
     * @param pnr                      provides pnr
     * @param lastName                 provides lastName of passenger with booking
     * @param resStatus                provides reservation status
     * @param allInformation           provides list of {@link THYOriginDestinationInformation} to
     *                                 update parameter at request after its BookingPriceInfos are
     *                                 cleared.
     * @param itinTotalFareList        provides itin total fare list to update parameter at request.
     * @param currencyCode             provides currency code to update parameter at request.
     * @param originalCurrencyCode     provides original currency code to add selected currency
     * @param isTaxWithMiles           provides java.lang.Boolean if the flight is cash or miles
     * @param isAwardTicket            provides java.lang.Boolean if the flight is award or not
     * @param originFlights            provides ArrayList<THYOriginDestinationOption> flights to send
     *                                 the origins
     * @param enableTapToCancelChecker provides boolean to set TapToCancelEnable param to true or false
     */
    public static GetFaresRequest createFaresRequest(ArrayList<THYPassengerTypeReq> passengerTypes,
                                                     String pnr,
                                                     String lastName,
                                                     String resStatus,
                                                     ArrayList<THYOriginDestinationInformation> allInformation,
                                                     ArrayList<THYItinTotalFare> itinTotalFareList,
                                                     String currencyCode,
                                                     String originalCurrencyCode,
                                                     Boolean isTaxWithMiles,
                                                     Boolean isAwardTicket,
                                                     ArrayList<THYOriginDestinationOption> originFlights,
                                                     boolean enableTapToCancelChecker) {

        // Base builder that the extra-seat overloads delegate to; allInformation must be non-null
        // because copyInformationList iterates it directly.
        GetFaresRequest faresRequest = new GetFaresRequest();
        faresRequest.setPassengerTypeList(passengerTypes);
        faresRequest.setReferenceNo(pnr);
        faresRequest.setResStatus(resStatus);
        // Clearing runs on the list returned by copyInformationList rather than on allInformation
        // itself, then that cleared list is added to the request.
        faresRequest.addOriginDestinationInformation(clearBookingPriceInfoAtInformation(copyInformationList(allInformation)));
        faresRequest.setCurrency(currencyCode);
        faresRequest.setOriginalCurrency(originalCurrencyCode);
        faresRequest.setTaxWithMiles(isTaxWithMiles);
        faresRequest.setAwardTicket(isAwardTicket);
        faresRequest.setLastName(lastName);
        faresRequest.setItinTotalFareList(itinTotalFareList);

        // originFlights goes through Utils.deepClone before its price infos are nulled, so the
        // clearing acts on the cloned options.
        faresRequest.setOriginSeatFlight(
                clearBookingPriceInfoAtOptions(Utils.deepClone(originFlights)));

        faresRequest.setTapToCancelEnable(enableTapToCancelChecker);

        return faresRequest;
    }



    /**
     * Creates {@link GetFaresRequest}
     *
     * @param passengerTypes           provides list of {@link THYPassengerTypeReq} to update parameter
     * @param pnr                      provides pnr
     * @param lastName                 provides lastName of passenger with booking
     * @param resStatus                provides reservation status
     * @param allInformation           provides list of {@link THYOriginDestinationInformation} to
     *                                 update parameter at request after its BookingPriceInfos are
     *                                 cleared.
     * @param itinTotalFareList        provides itin total fare list to update parameter at request.
     * @param currencyCode             provides currency code to update parameter at request.
     * @param originalCurrencyCode     provides original currency code to add selected currency
     * @param isTaxWithMiles           provides java.lang.Boolean if the flight is cash or miles
     * @param isAwardTicket            provides java.lang.Boolean if the flight is award or not
     * @param originFlights            provides ArrayList<THYOriginDestinationOption> flights to send
     *                                 the origins
     * @param enableTapToCancelChecker provides boolean to set TapToCancelEnable param to true or false
     */
    public static GetFaresRequest createFaresRequest(ArrayList<THYPassengerTypeReq> passengerTypes,
                                                     String pnr,
                                                     String lastName,
                                                     String resStatus,
                                                     ArrayList<THYOriginDestinationInformation> allInformation,
                                                     ArrayList<THYItinTotalFare> itinTotalFareList,
                                                     String currencyCode,
                                                     String originalCurrencyCode,
                                                     Boolean isTaxWithMiles,
                                                     Boolean isAwardTicket,
                                                     ArrayList<THYOriginDestinationOption> originFlights,
                                                     boolean enableTapToCancelChecker,
                                                     String selectedSr) {

        // Repeats the twelve-argument builder step for step and only adds the SR code at the end;
        // keep both in sync when changing the request fields.
        GetFaresRequest faresRequest = new GetFaresRequest();
        faresRequest.setPassengerTypeList(passengerTypes);
        faresRequest.setReferenceNo(pnr);
        faresRequest.setResStatus(resStatus);
        faresRequest.addOriginDestinationInformation(clearBookingPriceInfoAtInformation(copyInformationList(allInformation)));
        faresRequest.setCurrency(currencyCode);
        faresRequest.setOriginalCurrency(originalCurrencyCode);
        faresRequest.setTaxWithMiles(isTaxWithMiles);
        faresRequest.setAwardTicket(isAwardTicket);
        faresRequest.setLastName(lastName);
        faresRequest.setItinTotalFareList(itinTotalFareList);

        faresRequest.setOriginSeatFlight(
                clearBookingPriceInfoAtOptions(Utils.deepClone(originFlights)));

        faresRequest.setTapToCancelEnable(enableTapToCancelChecker);

        // A null SR code leaves the request's field untouched.
        if (selectedSr != null) {
            faresRequest.setSkyScannerSr(selectedSr);
        }

        return faresRequest;
    }

    /**
     * @return list of {@link THYBookingPriceInfo} which is selected while filtering by {@link
     * THYBookingPriceInfo#isSelectedPrice()}
     */
    public static ArrayList<THYBookingPriceInfo> getSelectedBookingPriceInfos(ArrayList<THYBookingPriceInfo> priceInfos) {
        // Null or empty input yields null, not an empty list.
        if (CollectionUtil.isNullOrEmpty(priceInfos)) {
            return null;
        }

        // Keeps original order; only entries whose isSelectedPrice is true pass.
        List<THYBookingPriceInfo> selectPriceInfos = new ArrayList<>();
        for (THYBookingPriceInfo priceInfo : priceInfos) {
            if (priceInfo.isSelectedPrice()) {
                selectPriceInfos.add(priceInfo);
            }
        }

        // When nothing is selected the result is null as well, so callers see the same value for
        // empty input and for no selection.
        return CollectionUtil.isNullOrEmpty(selectPriceInfos)
                ? null : new ArrayList<>(selectPriceInfos);
    }

    /**
     * Provides a copy of the given list of {@link THYOriginDestinationInformation} in which each
     * {@link THYOriginDestinationOption} keeps only its selected {@link THYBookingPriceInfo}s, as
     * returned by {@link #getSelectedBookingPriceInfos}.
     *
     * @param informations provides list of {@link THYOriginDestinationInformation} to be copied
     * @return copied {@link THYOriginDestinationInformation} list, or the parameter itself when it
     * is null or empty
     */
    public static ArrayList<THYOriginDestinationInformation> getInformationsWithSelectedBookingPriceInfos(ArrayList<THYOriginDestinationInformation> informations) {
        // Null or empty input is returned as the same reference.
        if (CollectionUtil.isNullOrEmpty(informations)) {
            return informations;
        }

        // Rebinds the parameter to a new list of copied information objects, so the outer list
        // passed in is not the one returned.
        informations = copyInformationList(informations);
        for (THYOriginDestinationInformation information : informations) {
            if (!CollectionUtil.isNullOrEmpty(information.getOriginDestinationOptions())) {
                for (THYOriginDestinationOption options : information.getOriginDestinationOptions()) {
                    // Replaces each option's price infos with the selected subset; an option with
                    // no selected price ends up with null.
                    options.setBookingPriceInfos(getSelectedBookingPriceInfos(options.getBookingPriceInfos()));
                }
            }
        }
        return informations;
    }

    /**
     * @return {@link ArrayList<THYOriginDestinationInformation>} created and added informations to
     * list which is equal to informations at parameter
     */
    public static ArrayList<THYOriginDestinationInformation> copyInformationList(ArrayList<THYOriginDestinationInformation> informations) {
        // Iterates the list directly, so a null argument throws NullPointerException; callers
        // check for null or empty first.
        ArrayList<THYOriginDestinationInformation> copiedInformationList = new ArrayList<>();
        for (THYOriginDestinationInformation information : informations) {
            // Each entry goes through the THYOriginDestinationInformation copy constructor,
            // keeping input order.
            copiedInformationList.add(new THYOriginDestinationInformation(information));
        }
        return copiedInformationList;
    }

    /**
     * @param originDestinationOption includes bookingPriceInfo to create with selectedPriceInfo
     * @param selectedPriceInfo       to set its selected price. Selected Price list added to
     *                                flightSearchViewModel.
     */
    public static void getBookingPriceViewModels(FlightSearchViewModel flightSearchViewModel,
                                                 THYOriginDestinationOption originDestinationOption,
                                                 FlightListType flightListType,
                                                 THYBookingPriceInfo selectedPriceInfo) {
        // A null or domestic option returns early without touching flightSearchViewModel, so its
        // earlier price view models stay in place.
        if (originDestinationOption == null || originDestinationOption.isDomesticOption()) {
            return;
        }

        List<PriceInfoViewModel> priceViewModels = new ArrayList<>();
        PriceInfoViewModel priceInfoViewModel;

        // Builds one view model per BookingPriceType constant, in enum order, whether or not the
        // option has a price of that type.
        for (BookingPriceType type : BookingPriceType.values()) {
            THYBookingPriceInfo bookingPriceInfo = FlightUtil.getBookingPriceInfoByPriceInfo(
                    originDestinationOption.getBookingPriceInfos(), type);

            priceInfoViewModel = new PriceInfoViewModel();
            // A type with no matching price info still gets a row, titled from the type alone and
            // marked as having no price.
            if (bookingPriceInfo == null) {
                priceInfoViewModel.setCabinTitle(getCabinTitle(type, flightListType));
                priceInfoViewModel.setNoPriceVisible(true);
            } else {
                priceInfoViewModel.setCabinTitle(getCabinTitleByBookingPrice(bookingPriceInfo,
                        flightListType));

                // Price text is set only when a passenger fare exists; getSpannableAmount turns a
                // null total fare into the sold-out character, so the price is non-null whenever
                // the passenger fare is.
                if (bookingPriceInfo.getPassengerFare() != null) {
                    priceInfoViewModel.setPrice(
                            getSpannableAmount(bookingPriceInfo.getPassengerFare().getTotalFare()));

                    // A zero or negative total counts as no price, because hasAmount needs an
                    // amount above 0.
                    priceInfoViewModel.setNoPriceVisible(
                            !hasAmount((bookingPriceInfo.getPassengerFare().getTotalFare())));
                }
            }

            priceInfoViewModel.setBookingPriceType(type);

            // Business rows get the brown checkbox and background, all others the blue and gray
            // ones.
            priceInfoViewModel.setBusiness(BookingPriceInfoUtil.isBusinessClass(type));
            if (priceInfoViewModel.isBusiness()) {
                priceInfoViewModel.setRadioDrawable(R.drawable.bg_checkbox_brown);
                priceInfoViewModel.setBackgroundColorId(R.color.white_brown);
            } else {
                priceInfoViewModel.setRadioDrawable(R.drawable.bg_checkbox_blue_small);
                priceInfoViewModel.setBackgroundColorId(R.color.white_gray);
            }

            // Matching is by price type only; the flight search model then receives this option's
            // price info of that type, which is null when the option lacks it.
            if (selectedPriceInfo != null && selectedPriceInfo.getBookingPriceType() == priceInfoViewModel.getBookingPriceType()) {
                priceInfoViewModel.setSelected(true);
                flightSearchViewModel.setSelectedPrice(bookingPriceInfo);
            }
            priceViewModels.add(priceInfoViewModel);
        }
        // Best-price visibility is decided only for international economy lists, and only from the
        // BG row; other list types leave it as it was.
        if (flightListType == FlightListType.INTERNATIONAL_ECONOMY) {
            for (PriceInfoViewModel viewModel : priceViewModels) {
                if (viewModel.getBookingPriceType() == BookingPriceType.BG) {
                    // Any BG row that passed through the passenger-fare branch has a non-null
                    // price, even when it shows the sold-out character.
                    flightSearchViewModel.setBestPriceVisible(viewModel.getPrice() != null);
                }
            }
        }
        // Replaces the whole list on the view model, one entry per price type.
        flightSearchViewModel.setPriceViewModels(priceViewModels);
    }

    /**
     * @return {@link THYFare} price model amount when it exists and has amount
     */
    public static THYFare getBrandTotalFare(BrandViewModel brandViewModel) {
        // Returns a fare only when every link down to the total fare exists and its amount is
        // above 0; a zero or negative total yields null like a missing one.
        if (brandViewModel != null
                && brandViewModel.getBookingPriceInfo() != null
                && brandViewModel.getBookingPriceInfo().getPassengerFare() != null
                && hasAmount(brandViewModel.getBookingPriceInfo().getPassengerFare().getTotalFare())) {
            return brandViewModel.getBookingPriceInfo().getPassengerFare().getTotalFare();
        }
        return null;
    }

    /**
     * Provides cabin title by {@link FlightListType} and {@link BookingPriceType} selection. Default
     * value is an empty string.
     *
     * @return custom cabin titles for domestic and international options. If invalid customer
     * group type has been selected returns empty string as default
     */
    private static String getCabinTitle(BookingPriceType bookingPriceType, FlightListType flightListType) {
        // Any type not matched below keeps the empty title.
        String cabinTitle = "";
        // Domestic lists map ER to Promo and EU to Flex; every other type stays empty.
        if (flightListType == FlightListType.DOMESTIC) {
            if (bookingPriceType == BookingPriceType.ER) {
                cabinTitle = Strings.getString(R.string.Promo);
            } else if (bookingPriceType == BookingPriceType.EU) {
                cabinTitle = Strings.getString(R.string.Flex);
            } else if (bookingPriceType == BookingPriceType.STUPEX) {
                // Domestic student fares have no title.
            }
        } else {
            // Non-domestic lists reuse the same three titles across economy and business types, so
            // ER and BR both read SemiFlex, EU and BU both Flex, and EP and BP both Promo.
            if (bookingPriceType == BookingPriceType.ER) {
                cabinTitle = Strings.getString(R.string.SemiFlex);
            } else if (bookingPriceType == BookingPriceType.EU) {
                cabinTitle = Strings.getString(R.string.Flex);
            } else if (bookingPriceType == BookingPriceType.EP) {
                cabinTitle = Strings.getString(R.string.Promo);
            } else if (bookingPriceType == BookingPriceType.BU) {
                cabinTitle = Strings.getString(R.string.Flex);
            } else if (bookingPriceType == BookingPriceType.BP) {
                cabinTitle = Strings.getString(R.string.Promo);
            } else if (bookingPriceType == BookingPriceType.BR) {
                cabinTitle = Strings.getString(R.string.SemiFlex);
            } else if (bookingPriceType == BookingPriceType.STUPEX) {
                cabinTitle = Strings.getString(R.string.Student);
            }
        }

        return cabinTitle;
    }

    /**
     * @return {@link String} title of {@link THYBookingPriceInfo} between international and
     * domestic
     */
    private static String getCabinTitleByBookingPrice(THYBookingPriceInfo bookingPriceInfo, FlightListType flightListType) {
        // A missing price info or price type gives null here, unlike getCabinTitle, which never
        // returns null.
        if (bookingPriceInfo != null && bookingPriceInfo.getBookingPriceType() != null) {
            return getCabinTitle(bookingPriceInfo.getBookingPriceType(), flightListType);
        } else {
            return null;
        }
    }

    public static CurrencyDetail getCurrencyDetail(String currencyCode) {
        // Parses the stored JSON on every call; null is returned for an empty code or when the
        // parsed list is null or empty.
        List<CurrencyDetail> currencyDetails = getCurrencyDetails(currencyCode);
        if (CollectionUtil.isNullOrEmpty(currencyDetails)) {
            return null;
        }

        // Returns the first entry whose code equals the argument exactly, case-sensitively, or
        // null when none matches.
        for (CurrencyDetail currency : currencyDetails) {
            if (TextUtils.equals(currency.getCurrencyCode(), currencyCode)) {
                return currency;
            }
        }

        return null;
    }

    private static List<CurrencyDetail> getCurrencyDetails(String currencyCode) {
        // The code is only used as a guard here; the whole stored list is returned regardless of
        // its value.
        if (StringsUtil.isEmpty(currencyCode)) {
            return null;
        }

        // The anonymous TypeToken subclass keeps the generic List<CurrencyDetail> type so Gson can
        // build CurrencyDetail elements instead of maps.
        Type listMapType = new TypeToken<List<CurrencyDetail>>() {
        }.getType();
        // Reads the cached currency-detail JSON from preferences through the application's Gson
        // instance.
        return THYApp.getInstance().getGson()
                .fromJson(Preferences.getString(Preferences.Keys.INIT_CURRENCY_DETAILS), listMapType);
    }

    public static THYPaymentInfo getPaymentInfo(int paymentType, THYFare grandTotal, THYCreditCardInfo creditCardInfo) {
        // Delegates with a null country code.
        return getPaymentInfo(paymentType, grandTotal, creditCardInfo, null);
    }

    public static THYPaymentInfo getPaymentInfo(int paymentType, THYFare grandTotal, THYCreditCardInfo creditCardInfo, String countryCode) {
        THYPaymentInfo paymentInfo = new THYPaymentInfo();
        // grandTotal must be non-null; the amount is sent as Double.toString text, so 150 becomes
        // "150.0" and 12.5 becomes "12.5".
        paymentInfo.setAmount(Double.toString(grandTotal.getAmount()));
        paymentInfo.setCurrency(grandTotal.getCurrencyCode());
        paymentInfo.setPaymentType(paymentType);
        paymentInfo.setCountryCode(countryCode);
        paymentInfo.setCreditCardInfo(creditCardInfo);

        return paymentInfo;
    }

    public static String getPriceAsString(double price, String currencySign) {
        // Formats with no decimals using English digits and half-up rounding, so 12.5 with "TRY"
        // becomes "13 TRY".
        return String.format(Locale.ENGLISH, "%.0f %s", price, currencySign);
    }

    public static String getPriceAsString2Digit(double price, String currencySign) {
        // Always two decimals, for example 7.5 with "EUR" gives "7.50 EUR".
        return String.format(Locale.ENGLISH, "%.2f %s", price, currencySign);
    }

    public static String getPriceAsString2DigitWithMile(double price,
                                                        String currencySign,
                                                        double mile,
                                                        String mileCurrencySign) {
        // The cash part always comes first, with two decimals.
        String priceAsString = String.format(Locale.ENGLISH, "%.2f %s", price, currencySign);
        String mileAsString = "";

        // mileCurrencySign only decides whether the mile part is shown; the printed label is the
        // localized Miles string, not this argument.
        if (mileCurrencySign != null && !mileCurrencySign.isEmpty()) {
            priceAsString += " " + Strings.getString(R.string.Or) + " ";
            // Miles are printed without decimals, so 1500.6 appears as "1501" followed by the
            // Miles label.
            mileAsString = String.format(Locale.ENGLISH, "%.0f %s", mile, Strings.getString(R.string.Miles));
            priceAsString += mileAsString;
        }

        return priceAsString;
    }

    public static THYFare getPriceDifference(THYFare moreExpensivePrice, THYFare lessExpensivePrice) {
        // Starts from Utils.deepClone of the more expensive fare, so the result keeps that fare's
        // currency code and sign.
        THYFare clonedFare = Utils.deepClone(moreExpensivePrice);
        // Currencies are not compared, and swapping the arguments gives a negative amount, for
        // example 80 minus 100 gives -20.
        clonedFare.setAmount(clonedFare.getAmount() - lessExpensivePrice.getAmount());
        return clonedFare;
    }

    public static THYFare getPriceSummary(String priceType, ArrayList<THYPriceSummary> priceLists) {
        for (THYPriceSummary itemForPrice : priceLists) {
            // The summary type is lower-cased with the device default locale before an exact
            // comparison, so priceType must already be lower case to match; the first match wins
            // and its base fare is returned.
            if (itemForPrice.getType().toLowerCase().equals(priceType)) {
                return itemForPrice.getPassengerFare().getBaseFare();
            }
        }
        return null;
    }

    public static SpannableString getSpannableAmount(THYFare fare) {
        // A null fare or one without a currency code shows the sold-out character instead of an
        // amount.
        if (fare == null || TextUtils.isEmpty(fare.getCurrencyCode())) {
            return new SpannableString(Strings.getString(R.string.SoldOutChar));
        }

        // Looked up before branching because the mile, point and formatted paths all read it.
        CurrencyDetail currencyDetail = getCurrencyDetail(fare.getCurrencyCode());


        // Mile fares compare with the exact upper-case code, and the sign is written onto the fare
        // object passed in before formatting.
        if (TextUtils.equals(fare.getCurrencyCode(), "MILE")) {
            if (currencyDetail != null && currencyDetail.getCurrencySign() != null) {
                // A sign from the currency detail wins; otherwise the localized Miles label is
                // used.
                fare.setCurrencySign(currencyDetail.getCurrencySign());
            } else {
                fare.setCurrencySign(Strings.getString(R.string.Miles));
            }

            // The mile text is bold as a whole and the amount is cast to int, so 1500.9 shows as
            // 1500 with grouping.
            return SpannableString.valueOf(getMileSpannableStringWithPosition(currencyDetail, fare));
        } else if (TextUtils.equals(fare.getCurrencyCode(), "PTS")) {
            SpannableStringBuilder span = new SpannableStringBuilder();
            if (currencyDetail != null && currencyDetail.getCurrencyPosition() == CurrencyDetail.CurrencyPosition.LEFT) {
                span.append(fare.getCurrencySign());
                span.append(" ");
                span.append(Utils.getDotedString(String.valueOf((int) fare.getAmount())));
            } else {
                span.append(Utils.getDotedString(String.valueOf((int) fare.getAmount())));
                span.append(" ");
                span.append(fare.getCurrencySign());
            }

            return SpannableString.valueOf(span);
        } else if (currencyDetail != null && currencyDetail.getDecimalCount() != -1) {
            // Rounding and formatting act on the result of Utils.deepClone; a null clone falls
            // back to the sold-out character.
            THYFare newFare = Utils.deepClone(fare);

            if (newFare == null) {
                return new SpannableString(Strings.getString(R.string.SoldOutChar));
            }

            // Rounding currencies always round up: 99.01 becomes 100.0, and 99.0 stays 99.0.
            if (currencyDetail.isRoundingCurrency()) {
                newFare.setAmount(Math.ceil(newFare.getAmount()));
            }
            // BigDecimal.valueOf uses the double's shortest text, so 100.0 becomes "100.0" and
            // 1234.5 becomes "1234.5" without exponent notation after toPlainString.
            BigDecimal decimal = BigDecimal.valueOf(newFare.getAmount());

            String priceStr = decimal.toPlainString();
            // When the fare reports isNegative, a minus sign is placed in front of the plain
            // string.
            if (newFare.isNegative()) {
                priceStr = "-" + decimal.toPlainString();
            }

            String mainPrice = null;
            String pennyPrice;
            // Falls back to "." as the grouping sign when the detail has none, for the split case
            // below.
            String groupingSign = StringsUtil.isEmpty(currencyDetail.getGroupingSign())
                    ? "." : currencyDetail.getGroupingSign();
            // Splits on a literal dot; "1234.5" gives ["1234", "5"].
            String[] splitArray = StringsUtil.getSplitValues(priceStr, "\\.");
            // A string with no fractional part keeps no penny part; note that this branch passes
            // the detail's raw grouping sign, not the "." fallback.
            if (splitArray == null || splitArray.length <= 1) {
                pennyPrice = null;
                mainPrice = Utils.getDotedString(priceStr, currencyDetail.getGroupingSign());
            } else {
                mainPrice = Utils.getDotedString(splitArray[0], groupingSign);
                String splitPennyPrice = String.valueOf(splitArray[1]);
                // Extra fraction digits are cut, not rounded: "345" with a decimal count of 2
                // becomes "34", and a count of 0 gives an empty penny string.
                if (splitPennyPrice.length() >= currencyDetail.getDecimalCount()) {
                    pennyPrice = String.valueOf(splitArray[1]).substring(0, currencyDetail.getDecimalCount());
                } else {

                    // Short fractions are padded with zeros up to the decimal count, so "5" with a
                    // count of 2 becomes "50".
                    StringBuilder pennyPriceBuilder = new StringBuilder(splitPennyPrice);
                    for (int i = 0; i < currencyDetail.getDecimalCount() - splitPennyPrice.length(); i++) {
                        pennyPriceBuilder.append("0");
                    }
                    pennyPrice = pennyPriceBuilder.toString();
                }
            }

            // The currency code, not a sign, is what appears next to the amount; for 1234.5 with
            // two decimals it renders the grouped "1234", the decimal sign, a raised "50" and the
            // code.
            return SpannableString.valueOf(getSpannableAmount(mainPrice, pennyPrice,
                    currencyDetail.getDecimalSign(),
                    newFare.getCurrencyCode(),
                    currencyDetail.getCurrencyPosition() == CurrencyDetail.CurrencyPosition.LEFT));
        } else {
            // Reached for any code other than MILE or PTS that has no usable currency detail.
            return getSpannableAmountWithoutCurrencyDetail(fare);
        }
    }

    private static SpannableStringBuilder
    getMileSpannableStringWithPosition(CurrencyDetail currencyDetail, THYFare fare) {
        SpannableStringBuilder span = new SpannableStringBuilder();
        if (currencyDetail != null && currencyDetail.getCurrencyPosition() == CurrencyDetail.CurrencyPosition.LEFT) {
            span.append(fare.getCurrencySign());
            span.append(" ");
            span.append(Utils.getDotedString((int) fare.getAmount()));
        } else {
            span.append(Utils.getDotedString((int) fare.getAmount()));
            span.append(" ");
            span.append(fare.getCurrencySign());
        }

        SpannableStringExtKt.setSpanSafely(span, new StyleSpan(Typeface.BOLD), 0, span.length(), 0);

        return span;
    }

    /**
     * Same decimal formatting as getSpannableAmount(THYFare) but with the caller's currency sign
     * shown instead of the code and no mile or point handling; thyFare must be non-null because
     * its code is read first.
     */
    public static SpannableString getSpannableAmountForTkMoney(THYFare thyFare, String currencySign) {
        CurrencyDetail currencyDetail = getCurrencyDetail(thyFare.getCurrencyCode());
        // A decimal count of -1 or a missing detail falls back to the plain layout, which shows
        // the currency code rather than currencySign.
        if (currencyDetail != null && currencyDetail.getDecimalCount() != -1) {
            THYFare newFare = Utils.deepClone(thyFare);

            if (currencyDetail.isRoundingCurrency() && newFare != null) {
                newFare.setAmount(Math.ceil(newFare.getAmount()));
            }

            String mainPrice = null;
            String pennyPrice;
            String priceStr = null;

            // priceStr stays null when the clone is null, and the split below then works from that
            // null string.
            if (newFare != null) {
                BigDecimal decimal = BigDecimal.valueOf(newFare.getAmount());
                priceStr = newFare.isNegative() ? "-" + decimal.toPlainString() : decimal.toPlainString();
            }

            String groupingSign = StringsUtil.isEmpty(currencyDetail.getGroupingSign())
                    ? "." : currencyDetail.getGroupingSign();
            String[] splitArray = StringsUtil.getSplitValues(priceStr, "\\.");
            if (splitArray == null || splitArray.length <= 1) {
                pennyPrice = null;
                mainPrice = Utils.getDotedString(priceStr, currencyDetail.getGroupingSign());
            } else {
                mainPrice = Utils.getDotedString(splitArray[0], groupingSign);
                String splitPennyPrice = String.valueOf(splitArray[1]);
                if (splitPennyPrice.length() >= currencyDetail.getDecimalCount()) {
                    pennyPrice = String.valueOf(splitArray[1]).substring(0, currencyDetail.getDecimalCount());
                } else {

                    StringBuilder pennyPriceBuilder = new StringBuilder(splitPennyPrice);
                    for (int i = 0; i < currencyDetail.getDecimalCount() - splitPennyPrice.length(); i++) {
                        pennyPriceBuilder.append("0");
                    }
                    pennyPrice = pennyPriceBuilder.toString();
                }
            }

            // Splitting, truncation and zero padding match getSpannableAmount(THYFare); for a
            // count of 2, 10.5 shows as 10 with a raised "50".
            return SpannableString.valueOf(getSpannableAmount(mainPrice, pennyPrice, currencyDetail.getDecimalSign(),
                    currencySign, currencyDetail.getCurrencyPosition() == CurrencyDetail.CurrencyPosition.LEFT));
        } else {
            // The fallback prints the fare's currency code, so the supplied currencySign is not
            // used on this path.
            return getSpannableAmountWithoutCurrencyDetail(thyFare);
        }
    }

    /**
     * Lays out the main price, the decimal sign, raised penny digits and the currency sign;
     * "1,234", "50", ".", "TRY" with the sign at the end gives bold "1,234." then superscript "50"
     * then bold " TRY".
     */
    private static SpannableStringBuilder getSpannableAmount(String mainPrice,
                                                             String pennyPriceStr,
                                                             String decimalSign,
                                                             String currencySign,
                                                             boolean currencySignAtFirst) {

        SpannableStringBuilder span = new SpannableStringBuilder();
        int nextSpanStartPosition = 0;

        // With an empty main price nothing is bolded and the superscript span below starts at 0,
        // covering the whole text.
        if (!TextUtils.isEmpty(mainPrice)) {
            // In multi-city mode the leading sign is suppressed even when the position is LEFT,
            // because the sign is printed at the end instead.
            if (currencySignAtFirst && !TextUtils.isEmpty(currencySign) && !multiCityFlight) {
                span.append(currencySign);
                span.append(" ");
            }

            // Multi-city amounts start with "+" so they read as a difference from the best fare.
            if (multiCityFlight) {
                span.append("+");
            }

            span.append(mainPrice);

            // The decimal sign is written only when penny digits exist, so a zero decimal count
            // yields "1,234" with no trailing separator.
            if (!TextUtils.isEmpty(pennyPriceStr)) {
                span.append(decimalSign);
            }

            // Records where the penny digits begin so the superscript span covers only them.
            nextSpanStartPosition = span.length();
            SpannableStringExtKt.setSpanSafely(span, new StyleSpan(Typeface.BOLD), 0, span.length(), 0);
        }

        // An empty penny string still appends nothing visible, and the superscript span then
        // covers an empty range.
        if (pennyPriceStr != null)
            span.append(pennyPriceStr);

        // The superscript runs from the end of the bold part to the current end, that is over the
        // penny digits only.
        SpannableStringExtKt.setSpanSafely(span,
                new TopAlignSuperscriptSpan(0.2f),
                nextSpanStartPosition,
                span.length(),
                0);

        // Grouped as (sign not first and sign present) or multi-city, so in multi-city mode the
        // sign is appended even when it is empty.
        if (!currencySignAtFirst && !TextUtils.isEmpty(currencySign) || multiCityFlight) {
            nextSpanStartPosition = span.length();
            span.append(" ");
            span.append(currencySign);
            SpannableStringExtKt.setSpanSafely(span,
                    new StyleSpan(Typeface.BOLD),
                    nextSpanStartPosition,
                    span.length(),
                    0);
        }

        // Clears the multi-city flag after each build so only the call that follows
        // getMultiCityFlightSpannableString is affected.
        multiCityFlight = false;

        return span;
    }

    /**
     * Defaults to the layout that puts the second amount on a new line.
     */
    public static SpannableString getSpannableAmountWithMile(THYFare priceTotalFare, THYFare mileTotalFare) {
        return getSpannableAmountWithMileWithLine(priceTotalFare, mileTotalFare, false);
    }

    /**
     * hasLine true joins the two amounts with " + " on one line; false starts the second amount on
     * a new line.
     */
    public static SpannableString getSpannableAmountWithMile(THYFare priceTotalFare, THYFare mileTotalFare, boolean hasLine) {
        return getSpannableAmountWithMileWithLine(priceTotalFare, mileTotalFare, hasLine);
    }

    /**
     * With both fares present they are merged or joined; with only one present it is formatted
     * alone; with neither the sold-out character is returned.
     */
    private static SpannableString getSpannableAmountWithMileWithLine(THYFare priceTotalFare, THYFare mileTotalFare, boolean hasLine) {
        if (priceTotalFare != null && mileTotalFare != null) {
            SpannableStringBuilder span = new SpannableStringBuilder();

            // Fares in the same currency are added into one amount instead of being shown as two
            // parts.
            if (!TextUtils.isEmpty(priceTotalFare.getCurrencyCode()) && priceTotalFare
                    .getCurrencyCode().equals(mileTotalFare.getCurrencyCode())) {
                List<THYFare> fareList = new ArrayList<>();
                fareList.add(priceTotalFare);
                fareList.add(mileTotalFare);
                // sumPrices skips fares with a zero amount; if both are skipped it returns null
                // and the sold-out character is shown.
                span.append(getSpannableAmount(sumPrices(fareList)));
            } else {
                // Right-to-left layouts put the cash amount first and the miles second;
                // left-to-right layouts do the opposite.
                if (Utils.isRTL()) {
                    span.append(getSpannableAmount(priceTotalFare));
                    if (hasAmount(mileTotalFare)) {
                        // The second part is added only when its amount is above 0, so a zero mile
                        // fare shows only the cash amount.
                        if (hasLine) {
                            span.append(" + ");
                        } else {
                            span.append("\n+ ");
                        }
                        span.append(getSpannableAmount(mileTotalFare));
                    }
                } else {
                    // The first part is always printed, even when its amount is zero.
                    span.append(getSpannableAmount(mileTotalFare));
                    if (hasAmount(priceTotalFare)) {
                        if (hasLine) {
                            span.append(" + ");
                        } else {
                            span.append("\n+ ");
                        }
                        span.append(getSpannableAmount(priceTotalFare));
                    }
                }

            }

            return SpannableString.valueOf(span);
        } else if (mileTotalFare != null) {
            return getSpannableAmount(mileTotalFare);
        } else if (priceTotalFare != null) {
            return getSpannableAmount(priceTotalFare);
        } else {
            // Neither fare present gives the sold-out character.
            return new SpannableString(Strings.getString(R.string.SoldOutChar));
        }
    }

    /**
     * Plain layout: the amount as Java prints the double, a space, then the bold currency code;
     * 12.5 EUR becomes "12.5 EUR".
     */
    private static SpannableString getSpannableAmountWithoutCurrencyDetail(THYFare fare) {
        SpannableStringBuilder span = new SpannableStringBuilder();
        // Only IRR amounts printed in exponent form are rewritten: 1.5E7 becomes "15000000"; other
        // codes keep String.valueOf output, exponent form included.
        if (TextUtils.equals(fare.getCurrencyCode(), "IRR")
                && String.valueOf(fare.getAmount()).contains("E")) {
            span.append(BigDecimal.valueOf(fare.getAmount()).toPlainString());
        } else {
            span.append(String.valueOf(fare.getAmount()));
        }
        // The space is left outside the bold span; only the code is bold.
        span.append(" ");
        int nextSpanStart = span.length();
        span.append(fare.getCurrencyCode());
        SpannableStringExtKt.setSpanSafely(span, new StyleSpan(Typeface.BOLD), nextSpanStart, span.length(), 0);
        return SpannableString.valueOf(span);
    }

    /**
     * Only strictly positive amounts count, so negative differences and zero fares both read as no
     * amount.
     */
    public static boolean hasAmount(THYFare fare) {
        return fare != null && fare.getAmount() > 0;
    }

    /**
     * True only when the text equals the sold-out character that the formatters use for missing
     * fares.
     */
    public static boolean isPriceEmpty(String priceString) {
        return TextUtils.equals(priceString, Strings.getString(R.string.SoldOutChar));
    }


    /**
     * Checks price and currency type of the fare.
     */
    private static boolean isValidFare(THYFare fare) {
        // Unlike hasAmount, negative amounts are valid here; only zero, a missing code or the "-"
        // code are rejected.
        return fare != null && fare.getAmount() != 0 && !TextUtils.isEmpty(fare.getCurrencyCode())
                && !TextUtils.equals(fare.getCurrencyCode(), "-");
    }


    /**
     * Parses inner price models and put it into view models list.
     */
    public static ArrayList<PriceModel> parseInnerPriceModels(ArrayList<THYPriceSummary> summaries) {
        // Null input gives null, and each nested level below follows the same rule for its
        // component list.
        if (summaries == null) {
            return null;
        }

        // Removes null entries from the caller's list itself, not from a copy.
        summaries.removeAll(Collections.singleton(null));

        ArrayList<PriceModel> priceModels = new ArrayList<>();
        for (THYPriceSummary summary : summaries) {
            PriceModel priceModel = new PriceModel(summary);
            // Recurses into the component list, so the model tree mirrors the summary tree; a
            // summary without components gets null children.
            priceModel.setPriceModels(parseInnerPriceModels(summary.getComponentList()));
            priceModels.add(priceModel);
        }

        return priceModels;
    }

    /**
     * Sums up all prices.
     *
     * @param fares Fares that will be summed up.
     */
    public static THYFare sumPrices(Collection<THYFare> fares) {
        // Stays null when the collection is null, empty or holds no valid fare.
        THYFare totalFare = null;

        if (fares != null && !fares.isEmpty()) {
            for (THYFare thyFare : fares) {
                // Invalid fares are skipped, so a null or zero entry in the middle does not stop
                // the sum.
                if (isValidFare(thyFare)) {
                    if (totalFare == null) {
                        // The first valid fare, through Utils.deepClone, sets the currency code
                        // and sign of the result.
                        totalFare = Utils.deepClone(thyFare);
                    } else {
                        // Later amounts are added without comparing currency codes, using
                        // BigDecimal addition; [10 TRY, null, 5.5 TRY] gives 15.5 TRY.
                        totalFare.setAmount(sumDoublePrices(totalFare.getAmount(), thyFare.getAmount()));
                    }
                }
            }
        }

        return totalFare;
    }

    /**
     * Sums offerItem price with another price.
     * @param baseFare THYFare that will be added OfferItem.
     * @param anserviaryOfferLst OfferItem value that added baseFare
     * @return Sum baseFare and offerItem
     */
    public static THYFare sumPriceWithOfferItemFare(THYFare baseFare, OfferItem anserviaryOfferLst) {
        // Returns baseFare itself when the offer or its total is missing; otherwise the sum can be
        // null if neither fare is valid.
        return anserviaryOfferLst == null || anserviaryOfferLst.getTotalFare() == null ? baseFare : PriceUtil.sumPrices(Arrays.asList(baseFare,anserviaryOfferLst.getTotalFare().getBaseFare()));
    }
    /**
     * Sums ancillary offers
     * @param thyAncillaryOfferHashMap Group of prices categories by type
     * @param anserviaryOfferLst Ancillary service price
     * @param catalogId GROUP ID
     */
    public static void offerItemFareSum(HashMap<String, TotalFare> thyAncillaryOfferHashMap, OfferItem anserviaryOfferLst, String catalogId){
        // Offers without a total fare leave the map unchanged.
        if (anserviaryOfferLst != null && anserviaryOfferLst.getTotalFare() != null) {
            // The first offer of a catalog starts from an empty TotalFare, whose null parts
            // sumPrices skips.
            if (!thyAncillaryOfferHashMap.containsKey(catalogId)) {
                // if not contain catalogId, new baseTotalFare object create
                thyAncillaryOfferHashMap.put(catalogId, new TotalFare());
            }
            TotalFare baseTotalFare = thyAncillaryOfferHashMap.get(catalogId);
            // Sum Fare
            if (baseTotalFare != null) {
                // Base, tax and non-tax base fares are accumulated separately per catalog ID; two
                // offers of 20 and 30 base fare under one ID leave 50 in the map.
                baseTotalFare.setBaseFare(PriceUtil.sumPrices(Arrays.asList(baseTotalFare.getBaseFare(), anserviaryOfferLst.getTotalFare().getBaseFare())));
                baseTotalFare.setTaxFare(PriceUtil.sumPrices(Arrays.asList(baseTotalFare.getTaxFare(), anserviaryOfferLst.getTotalFare().getTaxFare())));
                baseTotalFare.setNonTaxBaseFare(PriceUtil.sumPrices(Arrays.asList(baseTotalFare.getNonTaxBaseFare(), anserviaryOfferLst.getTotalFare().getNonTaxBaseFare())));
                thyAncillaryOfferHashMap.put(catalogId, baseTotalFare);
            }
        }
    }

    public static THYFare getFareForStringValues(String amountStr, String currencyCode) {
        // Text that TypeConverter.stringToDouble cannot turn into a number yields null, which
        // becomes an amount of 0.
        Double doubleValue = TypeConverter.stringToDouble(amountStr);
        return getFareForValues(doubleValue == null ? 0 : doubleValue, currencyCode);
    }

    public static THYFare getFareForValues(double amount, String currencyCode) {
        // A zero-amount fare built here is skipped by sumPrices and fails hasAmount.
        return new THYFare(currencyCode, null, amount);
    }

    /**
     * Sets the shared flag right before formatting so the builder prints "+" and the trailing
     * currency sign.
     */
    public static SpannableString getMultiCityFlightSpannableString(THYFare differenceWithBestFare) {
        multiCityFlight = true;
        // Mile, point and plain-layout fares never reach the string-parts builder, so on those
        // paths the flag stays set until the next formatting call that does reach it.
        return getSpannableAmount(differenceWithBestFare);
    }

    public static String getReplacedCommaWithDotString(String amountStr) {
        // Replaces every comma, so "12,50" becomes "12.50" but "1,234,50" becomes "1.234.50"; a
        // null argument throws NullPointerException.
        return amountStr.replace(",", ".");
    }
}
