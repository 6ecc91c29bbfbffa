package com.weltatix.mobile.util.analytics.ga4;

import android.content.Context;
import android.os.Bundle;
import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.application.page.BasePage;
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;
import com.weltatix.mobile.network.requests.model.emd.CheckInSeatEmdFareItemInfo;
import com.weltatix.mobile.network.responses.model.CurrencyConversionRate;
import com.weltatix.mobile.network.responses.model.THYBookingPriceInfo;
import com.weltatix.mobile.network.responses.model.THYCountryPhone;
import com.weltatix.mobile.network.responses.model.THYMemberDetailInfo;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.network.responses.model.THYPort;
import com.weltatix.mobile.network.responses.model.THYReservationOptionOfferItem;
import com.weltatix.mobile.ui.booking.stopover.viewmodel.StopOverAdapterViewModel;
import com.weltatix.mobile.ui.booking.util.enums.SortListType;
import com.weltatix.mobile.ui.booking.util.model.FlightItem;
import com.weltatix.mobile.ui.booking.viewmodel.additionalservices.AdditionalServicesBaseViewModel;
import com.weltatix.mobile.ui.checkin.viewmodel.CheckInPassengerViewModel;
import com.weltatix.mobile.ui.common.util.enums.TripType;
import com.weltatix.mobile.util.CollectionUtil;
import com.weltatix.mobile.util.DateUtil;
import com.weltatix.mobile.util.analytics.firebase.FlightOptionDetail;
import com.weltatix.mobile.util.analytics.ga4.model.AjetRedirectPopUpEventType;
import com.weltatix.mobile.util.logger.L;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * All analytics state is static and shared by every screen until cleanAnalyticsData resets it.
 * Events are built on background threads.
 */
public final class GA4Util {

    /**
     * cleanSortListType restores this default.
     */
    private static String sortListType = SortListType.RECOMMENDED.getSortTypeValueForAnalytics();
    private static String listingType = "list";

    private static List<Integer> optionIndexList = null;

    /**
     * The list index is the leg index
     */
    private static List<Double> legPriceList = null;

    private static List<Double> totalPriceList = null;

    private static List<THYOriginDestinationOption> cachedOptionList = new ArrayList<>();
    private static List<Integer> changedViewItemIndexList = null;
    private static List<AdditionalServicesBaseViewModel> cachedAdditionalList = new ArrayList<>();
    private static List<Integer> changedAdditionalViewItemIndexList = null;
    public static List<CurrencyConversionRate> currencyConversionRateList = new ArrayList<>();

    private static List<THYBookingPriceInfo> selectedPriceInfoList = null;

    private static THYReservationOptionOfferItem selectedReservationOptionOfferItem = null;

    private static String rhsWidgetName = "";

    // E-Visa Workflow-----------------------------------------------------------------------------
    private static String selectedEVisaPageType = null;

    // Ancillary Manage Booking
    private static Double extraSeatPrice = 0.0;

    // CheckIn Workflow ---------------------------------------------------------------------------
    private static String checkInTouchPoint = "Manage Booking";
    private static List<Integer> checkInSelectedPassengerIndexes = null;
    private static List<CheckInSeatEmdFareItemInfo> checkInSeatEmdFareItemInfos = null;
    private static ArrayList<CheckInPassengerViewModel> checkInPassengerViewModels = null;

    // UserProperty -------------------------------------------------------------------------------
    private static boolean isTcknPopUpViewed = false;
    private static HashMap<String, String> userPropertyMap = null;

    public static String getSortListType() {
        return sortListType;
    }

    /**
     * Drops every cached option whose route matches a route in the filtered options, then clears
     * the changed view-item indexes and the cached additional list. Options with no flight info
     * are kept.
     */
    public static void setSortListType(String type, ArrayList<THYOriginDestinationOption> filteredOrgDestOptions) {
        sortListType = type;
        for (Iterator<THYOriginDestinationOption> it = cachedOptionList.iterator(); it.hasNext(); ) {
            FlightOptionDetail option = getFlightInfo(it.next());
            for (THYOriginDestinationOption selectedOption : filteredOrgDestOptions) {
                FlightOptionDetail selectedFlightInfo = getFlightInfo(selectedOption);
                if (option != null && selectedFlightInfo != null) {
                    if (Objects.equals(option.getRoute(), selectedFlightInfo.getRoute())) {
                        // Removal goes through the iterator because removing from cachedOptionList
                        // directly while looping over it throws ConcurrentModificationException.
                        // The break stops after one removal, since a second it.remove() for the
                        // same element throws IllegalStateException.
                        it.remove();
                        break;
                    }
                }
            }
        }
        cleanViewItemList();
    }

    public static void setTableToListingType() {
        listingType = "table";
    }

    public static void setListToListingType() {
        listingType = "list";
    }

    private static String getItemIdRoute(BasePage basePage) {
        ArrayList<FlightItem> flightItemList = basePage.getFlightItems();
        THYPort depPort = null;
        THYPort arrPort = null;
        if (flightItemList != null && !flightItemList.isEmpty()) {
            // Non-stopover one-way and round trips span from the first leg's origin to the last
            // leg's destination. Multi-city and stopover flows use only the first leg. Missing
            // ports give "".
            if (!basePage.getTripType().isMultiCity() && !basePage.isStopoverFlow()) {
                depPort = flightItemList.get(0).getSelectedFrom();
                arrPort = flightItemList.get(flightItemList.size() - 1).getSelectedTo();
            } else {
                depPort = flightItemList.get(0).getSelectedFrom();
                arrPort = flightItemList.get(0).getSelectedTo();
            }
        }
        if (depPort != null && arrPort != null) {
            return String.format("%s-%s", depPort.getCode(), arrPort.getCode());
        }
        return "";
    }

    /**
     * Matches on both base and target code and takes the first hit. Unlike getTargetCurrencyRate,
     * a missing rate gives 0, which calculateCurrencyRate turns into a price of 0.
     */
    private static double getTargetCurrencyRateForCustomMetricValue(String depCurCode, String targetCurCode) {
        if (currencyConversionRateList != null && !currencyConversionRateList.isEmpty()) {
            for (int i = 0; i < currencyConversionRateList.size(); i++) {
                if (currencyConversionRateList.get(i).getTargetCurrencyCode().equals(targetCurCode)
                        && currencyConversionRateList.get(i).getBaseCurrencyCode().equals(depCurCode)) {
                    return currencyConversionRateList.get(i).getRate();
                }
            }
        }

        return 0;
    }

    /**
     * Same lookup as getTargetCurrencyRateForCustomMetricValue, but a missing rate gives 1.0, so
     * the price keeps its value apart from rounding.
     */
    private static double getTargetCurrencyRate(String depCurCode, String targetCurCode) {
        if (currencyConversionRateList != null && !currencyConversionRateList.isEmpty()) {
            for (int i = 0; i < currencyConversionRateList.size(); i++) {
                if (currencyConversionRateList.get(i).getTargetCurrencyCode().equals(targetCurCode)
                        && currencyConversionRateList.get(i).getBaseCurrencyCode().equals(depCurCode)) {
                    return currencyConversionRateList.get(i).getRate();
                }
            }
        }

        return 1.0;
    }

    /**
     * Matches on the target code alone and stops at the first match. A zero rate, a null or empty
     * list, or no match all return depCurCode.
     */
    private static String getCurrencyCode(String depCurCode, String targetCurCode) {
        if (currencyConversionRateList != null && !currencyConversionRateList.isEmpty()) {
            for (int i = 0; i < currencyConversionRateList.size(); i++) {
                if (currencyConversionRateList.get(i).getTargetCurrencyCode().equals(targetCurCode)) {
                    if (currencyConversionRateList.get(i).getRate() == 0)
                        return depCurCode;
                    else
                        return currencyConversionRateList.get(i).getTargetCurrencyCode();
                }
            }
        }
        return depCurCode;
    }

    /**
     * This method converts the price with the given currency rate
     *
     * @param price the price to convert
     * @return the converted price, rounded to two decimals
     */
    private static double calculateCurrencyRate(double price, double targetCurrencyRate) {
        try {
            if (targetCurrencyRate == 0.0)
                return 0;

            double d = Double.parseDouble(String.valueOf(price).replace(",", "."));
            // Math.round keeps two decimals, rounding halves up; 123.456 at rate 1.0 gives
            // 12345.6, which rounds to 12346 and yields 123.46.
            return ((double) Math.round(d * targetCurrencyRate * 100)) / 100;
        } catch (Exception e) {
            L.e(e);
            return 0;
        }
    }

    /**
     * Stopover overrides the trip type. An unknown type gives "", and a null listType throws in
     * the switch, which is caught and also gives "".
     */
    private static String getListID(String listType, boolean isStopoverFlow) {
        try {
            if (isStopoverFlow) {
                return "stopover";
            }
            String listID = "";
            switch (listType) {
                case "ROUNDTRIP":
                    listID = "roundtrip";
                    break;
                case "ONEWAY":
                    listID = "oneway";
                    break;
                case "MULTICITY":
                    listID = "multicity";
                    break;
            }
            return listID;
        } catch (Exception e) {
            L.e(e);
            return "";
        }
    }

    /**
     * Returns "none" unless stopOverNumberOfDays is set. A selected model at position 0 marks
     * departure and one at position 1 marks return. For non-option-based purchases, productIndex 1
     * pairs with position 0 and productIndex 2 with position 1. A later matching model overwrites
     * an earlier one. Any exception is logged, and the value set so far is returned.
     */
    private static String getStopOverType(BasePage basePage, boolean isOptionBased, boolean isReturn, Integer productIndex, String requestField) {
        String stopOverType = "none";
        try {
            if (basePage != null && basePage.getStopOverNumberOfDays() != null) {
                if (!CollectionUtil.isNullOrEmpty(basePage.getStopOverAdapterViewModels())) {
                    for (StopOverAdapterViewModel model : basePage.getStopOverAdapterViewModels()) {
                        if (model.getSelected() && model.getPosition() != null) {
                            int intValue = model.getPosition();
                            if (requestField.equals("Purchase") && !isOptionBased && productIndex != null) {
                                if (intValue == 0 && productIndex == 1) {
                                    stopOverType = "stopover_departure_" + basePage.getStopOverNumberOfDays();
                                }
                                if (intValue == 1 && productIndex == 2) {
                                    stopOverType = "stopover_return_" + basePage.getStopOverNumberOfDays();
                                }
                            } else {
                                if (intValue == 0 && !isReturn) {
                                    stopOverType = "stopover_departure_" + basePage.getStopOverNumberOfDays();
                                } else if (intValue == 1 && isReturn) {
                                    stopOverType = "stopover_return_" + basePage.getStopOverNumberOfDays();
                                }
                            }
                        }
                    }
                }
                // This one is only for purchase events.
                if (isOptionBased && requestField.equals("Purchase") && productIndex != -1) {
                    stopOverType = productIndex == 0 ? "stopover_departure_" + basePage.getStopOverNumberOfDays() : "stopover_return_" + basePage.getStopOverNumberOfDays();
                }
            }
        } catch (Exception e) {
            L.e(e);
        }
        return stopOverType;
    }

    private static String getTriptypeCategory(ArrayList<FlightItem> flightItemList, String tripType, boolean isStopoverFlow) {
        if (CollectionUtil.isNullOrEmpty(flightItemList) || tripType == null) {
            return "";
        }
        // A stopover flow counts as a round trip only when the last leg exactly reverses the
        // first. IST-AMS followed by AMS-IST is ROUNDTRIP; anything else, including a single leg
        // with different ends, is MULTICITY.
        if (isStopoverFlow) {
            // this is roundtrip
            if (flightItemList.get(0).getSelectedFrom().getCode().equals(flightItemList.get(flightItemList.size() - 1).getSelectedTo().getCode())
                    && flightItemList.get(0).getSelectedTo().getCode().equals(flightItemList.get(flightItemList.size() - 1).getSelectedFrom().getCode())) {
                return TripType.ROUNDTRIP.getReadableName();
            }
            return TripType.MULTICITY.getReadableName();
        }
        return tripType;
    }

    /**
     * This method creates a list that stores the total prices of the legs.
     * The leg index of the list is based with total price index.
     */
    private static void initLegPriceList(String tripType, ArrayList<FlightItem> flightItemList, int pageIndex) {
        if (legPriceList == null) {
            legPriceList = new ArrayList<>();
        }
        if (legPriceList.isEmpty()) {
            if (tripType.equals("ONEWAY")) {
                legPriceList.add(0, 0.0);
            } else if (tripType.equals("ROUNDTRIP")) {
                for (int i = 0; i < 2; i++) {
                    legPriceList.add(i, 0.0);
                }
            } else if (tripType.equals("MULTICITY") && flightItemList != null) {
                for (int i = 0; i < flightItemList.size(); i++) {
                    legPriceList.add(i, 0.0);
                }
            }
            if (totalPriceList == null) {
                totalPriceList = new ArrayList<>();
            }
            // totalPriceList is sized to match legPriceList only when it is empty, so one slot per
            // leg holds only if both lists were reset together.
            if (totalPriceList.isEmpty()) {
                for (int i = 0; i < legPriceList.size(); i++) {
                    totalPriceList.add(0.0);
                }
            }
        }
    }

    /**
     * totalPriceList holds running totals, so a leg's own price is its entry minus the previous
     * one; with [100.0, 250.0], option 1 gives 150.0 and option 0 gives 100.0. When the list is
     * non-empty, option must lie within its range, since an out-of-range index is not caught here.
     * A null entry yields 0.0.
     */
    private static double calculateLegTotalPriceList(int option) {
        if (CollectionUtil.isNullOrEmpty(totalPriceList))
            return 0.0;
        double totalPriceValue;
        if (totalPriceList.get(option) != null) {
            totalPriceValue = totalPriceList.get(option);
            if (option != 0)
                totalPriceValue = totalPriceValue - totalPriceList.get(option - 1);
        } else {
            return 0.0;
        }
        return totalPriceValue;
    }

    private static int getSegmentCount(ArrayList<THYOriginDestinationOption> optionList) {
        int segmentCount = 0;
        if (CollectionUtil.isNullOrEmpty(optionList))
            return 0;
        for (THYOriginDestinationOption option : optionList) {
            if (option != null && option.getSegments() != null)
                segmentCount += option.getSegments().size();
        }
        return segmentCount;
    }

    /**
     * Each leg is converted at the rate found for the currency pair, and 1.0 is used when no pair
     * matches. A null legPriceList throws inside the try, is logged, and leaves nothing changed.
     */
    public static void convertLegPriceList(String currentCurrCode, String newCurrCode) {
        try {
            for (int i = 0; i < legPriceList.size(); i++) {
                legPriceList.set(i, calculateCurrencyRate(legPriceList.get(i), getTargetCurrencyRate(currentCurrCode, newCurrCode)));
            }
        } catch (Exception e) {
            L.e(e);
        }
    }

    /**
     * A null option, a null list or an out-of-range index all give "no".
     */
    private static String getIsRecommended(THYOriginDestinationOption option, int index) {
        THYBookingPriceInfo priceInfo = null;
        try {
            priceInfo = option.getBookingPriceInfos().get(index);
        } catch (Exception ignored) {
        }
        return priceInfo != null && priceInfo.isRecommended() ? "yes" : "no";
    }

    /**
     * selectedPriceInfoList must be non-null. Matching uses the equals of THYBookingPriceInfo
     * through contains. With no match, the answer comes from a default-constructed
     * THYBookingPriceInfo.
     */
    private static String getIsRecommended(THYOriginDestinationOption option) {
        THYBookingPriceInfo bookingPriceInfo2 = new THYBookingPriceInfo();
        for (THYBookingPriceInfo bookingPriceInfo : option.getBookingPriceInfos()) {
            if (selectedPriceInfoList.contains(bookingPriceInfo)) {
                bookingPriceInfo2 = bookingPriceInfo;
                break;
            }
        }
        if (bookingPriceInfo2.isRecommended())
            return "yes";
        else
            return "no";
    }

    private static String firstCharToUpper(String val) {
        if (val == null || val.isEmpty()) {
            return val;
        }
        return Character.toUpperCase(val.charAt(0)) + val.substring(1);
    }

    private static String charToUpper(String val) {
        String val2 = val;
        if (val2 == null || val2.isEmpty()) {
            return val2;
        }
        // Words must be separated by single spaces. A leading or doubled space produces an empty
        // word, and charAt(0) then throws. Trailing spaces are dropped by split.
        String[] arr = val.split(" ");
        for (int i = 0; i < arr.length; i++) {
            arr[i] = Character.toUpperCase(arr[i].charAt(0)) + arr[i].substring(1);
        }
        val2 = String.join(" ", arr);
        return val2;
    }

    /**
     * Cuts at the first occurrence of ch, so "TK1234-1" with '-' gives "TK1234". The string is
     * returned unchanged when ch is absent.
     */
    private static String removeAfterChar(String string, char ch) {
        int position = string.indexOf(ch);
        if (position != -1) {
            string = string.substring(0, position);
        }
        return string;
    }

    // Firebase Variables --------------------------------------------------------------------------
    /**
     * This method resets the cached analytics state
     */
    public static void cleanAnalyticsData() {
        cleanOptionIndexList();
        cleanCurrencyRateList();
        cleanPriceList();
        cleaCachedOptionList();
        cleanViewItemList();
        cleanSelectedPriceInfoList();
        setListToListingType();
        cleanRhsData();
        cleanSortListType();
        cleanAdditionalViewItemList();
        cleanSelectedEVisaPageType();
        cleanExtraSeatPrice();
        cleanTcknData();
        cleanCheckInData();
    }

    private static void cleanTcknData() {
        isTcknPopUpViewed = false;
    }

    private static void cleanCheckInData() {
        checkInTouchPoint = "Manage Booking";
        checkInSelectedPassengerIndexes = null;
        checkInSeatEmdFareItemInfos = null;
        checkInPassengerViewModels = null;
        cleanViewItemList();
    }

    private static void cleanExtraSeatPrice() {
        extraSeatPrice = 0.0;
    }

    public static void cleanAdditionalViewItemList() {
        changedAdditionalViewItemIndexList = null;
    }


    private static void cleanRhsData() {
        selectedReservationOptionOfferItem = null;
        rhsWidgetName = "";
    }

    private static void cleanSortListType() {
        sortListType = SortListType.RECOMMENDED.getSortTypeValueForAnalytics();
    }

    private static void cleanSelectedPriceInfoList() {
        selectedPriceInfoList = null;
    }

    public static void cleanViewItemList() {
        changedViewItemIndexList = null;
        cachedAdditionalList = new ArrayList<>();
    }

    private static void cleaCachedOptionList() {
        cachedOptionList = new ArrayList<>();
    }

    private static void cleanOptionIndexList() {
        optionIndexList = null;
    }

    private static void cleanCurrencyRateList() {
        // Set to null, not emptied, so every reader of this public list checks for null.
        currencyConversionRateList = null;
    }

    private static void cleanPriceList() {
        legPriceList = null;
        totalPriceList = null;
    }

    private static void cleanSelectedEVisaPageType() {
        selectedEVisaPageType = null;
    }

    // Firebase Events Triggers --------------------------------------------------------------------

    public static void setExtraSeatPrice(double extraSeatPrice) {
        GA4Util.extraSeatPrice = extraSeatPrice;
    }

    public static void sendHamburgerMenuItemClickEvent(Context context, String title, String clickButtonName) {
        // Runs on an RxJava io thread so the caller is not blocked. The callable returns true
        // because fromCallable may not emit null. Errors are caught inside sendItemClick.
        Observable.fromCallable(() -> {
            sendItemClick(context,
                    "hamburger_menu",
                    title,
                    clickButtonName);
            return true;
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    /**
     * A null context sends nothing. Only manage_booking_buttons clicks carry the conversation id
     * as "cId".
     */
    private static void sendItemClick(Context context, String category, String category2, String buttonName) {
        if (context == null) return;
        try {
            Bundle data = new Bundle();
            data.putString("cd_event_category", category);
            data.putString("cd_event_category2", category2);
            data.putString("cd_button_name", buttonName);
            if (category.equals("manage_booking_buttons")) {
                String conversationId = getConversationId();
                data.putString("cId", conversationId);
            }
            sendDataToFirebase(context, "button_click", data);
        } catch (Exception e) {
            L.e(e);
        }
    }

    public static void sendAjetRedirectPopUpEvent(Context context,
                                                  BasePage basePage,
                                                  AjetRedirectPopUpEventType eventType) {
        Observable.fromCallable(() -> {
            sendAjetRedirectPopUp(
                    context,
                    basePage,
                    eventType);

            return true;
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    /**
     * basePage must be non-null; otherwise the exception is logged and no event is sent.
     */
    private static void sendAjetRedirectPopUp(Context context, BasePage basePage, AjetRedirectPopUpEventType eventType) {
        if (context == null) return;
        try {
            Bundle data = new Bundle();

            ArrayList<FlightItem> flightItems = basePage.getFlightItems();

            data.putString("page_type", "flight listing");
            data.putString("cd_button_name", eventType.getButtonName());
            data.putString("item_category", getRouteType(flightItems).toLowerCase());
            data.putString("flight_destination_airport", getFirstOptionArrAirportCode(flightItems));
            data.putString("flight_destination_city", getFirstOptionArrCityCode(flightItems));
            data.putString("flight_destination_country", getFirstOptionArrCountryCode(flightItems));
            data.putString("flight_origin_airport", getFirstOptionDepAirportCode(flightItems));
            data.putString("flight_origin_city", getFirstOptionDepCityCode(flightItems));
            data.putString("flight_origin_country", getFirstOptionDepCountryCode(flightItems));

            sendDataToFirebase(context, eventType.getEventType(), data);
        } catch (Exception e) {
            L.e(e);
        }
    }

    private static String getConversationId() {
        return THYApp.getInstance().getConversationId();
    }

    public static void sendCheckInBoardingPassSharedEvent(Context context,
                                                          String shareType) {
        Observable.fromCallable(() -> {
            sendCheckInBoardingPassShared(
                    context,
                    shareType);

            return true;
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    private static void sendCheckInBoardingPassShared(Context context,
                                                      String shareType) {
        if (context == null) return;
        try {
            Bundle data = new Bundle();
            data.putString("cd_share_type", shareType);
            sendDataToFirebase(context, "checkin_bpass_share", data);
        } catch (Exception e) {
            L.e(e);
        }
    }

    public static void sendManageBookingItemClickEvent(Context context, String clickButtonName) {
        Observable.fromCallable(() -> {
            sendItemClick(context,
                    "manage_booking_buttons",
                    "Manage Booking",
                    clickButtonName);
            return true;
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    // User properties
    private static void createUserPropertyMapForPassengerInfo(THYMemberDetailInfo loginInfo, THYTravelerPassenger passengerInfo, String phoneCountryCode, List<THYCountryPhone> countryPhoneList) {
        // Each call replaces the whole map. Without login, the user fields are empty strings, but
        // the login status is still filled. loginInfo's nested details and passengerInfo are not
        // null-checked.
        userPropertyMap = new HashMap<>();
        if (loginInfo != null) {
            userPropertyMap.put("user_citizenship", loginInfo.getApisInfo().getNationality().getCode());
            userPropertyMap.put("user_age", String.valueOf(DateUtil.getUserCurrentAge(loginInfo.getApisInfo().getBirthDate())));
            userPropertyMap.put("user_gender", loginInfo.getApisInfo().getGender().getGenderTitle());
            userPropertyMap.put("user_phone_area_code", getPhoneCountryCode(loginInfo.getPersonalInfo().getMobilePhoneCountryCode(), countryPhoneList));
            userPropertyMap.put("user_ms_login_type", getLoginStatus(loginInfo));
            userPropertyMap.put("user_ms_login_status", getUserLoginStatus());
        } else {
            userPropertyMap.put("user_citizenship", "");
            userPropertyMap.put("user_age", "");
            userPropertyMap.put("user_gender", "");
            userPropertyMap.put("user_phone_area_code", "");
            userPropertyMap.put("user_ms_login_type", "");
            userPropertyMap.put("user_ms_login_status", getUserLoginStatus());
        }

        // "TR" whenever a document id is present, "Others" otherwise.
        userPropertyMap.put("contact_citizenship", passengerInfo.getDocID() != null ? "TR" : "Others");
        userPropertyMap.put("contact_age", String.valueOf(passengerInfo.getAge()));
        userPropertyMap.put("contact_gender", passengerInfo.getGender().getGenderTitle());
        userPropertyMap.put("contact_phone_area_code", getPhoneCountryCode(phoneCountryCode, countryPhoneList));
    }

    private static String getUserLoginStatus() {
        return THYApp.getInstance().getLoginInfo() != null ? "Registered" : "Guest";
    }

    private static String getPhoneCountryCode(String phone, List<THYCountryPhone> countryPhoneList) {
        // Uses the first matching entry found. With no match, the code comes from a
        // default-constructed THYCountryPhone.
        THYCountryPhone phoneCode = countryPhoneList.stream()
                .filter(e -> e.getPhone().equals(phone))
                .findAny().orElse(new THYCountryPhone());

        return phoneCode.getCode();
    }
}
