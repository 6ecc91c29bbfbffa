package com.weltatix.mobile.util.analytics.ga4;

import android.content.Context;
import android.os.Bundle;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.weltatix.mobile.application.page.BasePage;
import com.weltatix.mobile.network.requests.model.THYContactPhonePassenger;
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;
import com.weltatix.mobile.network.requests.model.emd.CheckInSeatEmdFareItemInfo;
import com.weltatix.mobile.network.responses.model.PassengerService;
import com.weltatix.mobile.network.responses.model.Specification;
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment;
import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.network.responses.model.THYMemberDetailInfo;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.network.responses.model.THYSegment;
import com.weltatix.mobile.network.responses.model.THYService;
import com.weltatix.mobile.ui.booking.util.enums.BookingPriceType;
import com.weltatix.mobile.ui.booking.util.model.ContactPassenger;
import com.weltatix.mobile.ui.checkin.PageDataCheckIn;
import com.weltatix.mobile.ui.common.util.enums.TripType;
import com.weltatix.mobile.util.analytics.common.AnalyticsRouteType;
import com.weltatix.mobile.util.enums.CatalogType;
import com.weltatix.mobile.util.enums.MemberShipTypeBackground;
import com.weltatix.mobile.util.logger.L;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;

public final class GA4Util {

    /**
     * These fields are static, so their values last for the whole process and are shared by every
     * event built here.
     */
    private static String rhsWidgetName = "";
    private static List<Double> legPriceList = null;
    private static List<CheckInSeatEmdFareItemInfo> checkInSeatEmdFareItemInfos = null;
    private static boolean isTcknPopUpViewed = false;
    /**
     * This list is the fallback route source for check-in when the page has no current flights.
     */
    private static ArrayList<THYOriginDestinationOption> checkInOriginDestinationOptions = new ArrayList<>();

    private static void prepareCheckInAdditionItem(PageDataCheckIn pageDataCheckIn, ArrayList<Bundle> products) {
        // Each selected-service map that is present adds its products, always in SPEQ, extra
        // baggage, then lounge order; a null map adds nothing.
        if (pageDataCheckIn.getSelectedSpeqMap() != null) {
            products.addAll(setAdditionalServiceAddToCartItem(pageDataCheckIn, CatalogType.SPEQ));
        }
        if (pageDataCheckIn.getSelectedExtraBaggageMap() != null) {
            products.addAll(setAdditionalServiceAddToCartItem(pageDataCheckIn, CatalogType.XBAG));
        }
        if (pageDataCheckIn.getSelectedCipMap() != null) {
            products.addAll(setAdditionalServiceAddToCartItem(pageDataCheckIn, CatalogType.LNG));
        }
    }

    private static void checkInSeatSelectionAddToCartEvent(Context context, PageDataCheckIn pageDataCheckIn) {
        // The event is skipped without logging when the context, page data or check-in info is
        // null.
        if (context != null && pageDataCheckIn != null && pageDataCheckIn.getCheckInInfo() != null) {
            try {
                final Bundle ecommerceParam = new Bundle();
                // The seat total sums every item's base fare, counting a missing fare as 0, but
                // the conversion rate uses only the first item's currency code, so all items are
                // taken to share one currency. With a null or empty list the sum is 0 and the
                // source currency is "".
                final double eurFullPrice = calculateCurrencyRate(Optional.ofNullable(checkInSeatEmdFareItemInfos).orElse(Collections.emptyList()).stream().mapToDouble(seatInfo -> Optional.ofNullable(seatInfo.getBaseFare()).map(THYFare::getAmount).orElse(0.0)).sum(),
                        getTargetCurrencyRate(Optional.ofNullable(checkInSeatEmdFareItemInfos).orElse(Collections.emptyList()).stream().map(seatInfo -> Optional.ofNullable(seatInfo.getBaseFare()).map(THYFare::getCurrencyCode).orElse("")).findFirst().orElse(""), "EUR"));

                prepareCheckInECommerceBody(pageDataCheckIn, ecommerceParam, eurFullPrice, "oci seat selection");
                sendDataToFirebase(context, "Add_To_Cart", ecommerceParam);
            } catch (Exception e) {
                L.e(e);
            }

        }
    }

    private static String getSegmentCabinType(THYSegment segment) {
        // Only cabin codes C and Y are mapped; every other code reports "none".
        switch (segment.getCabinClassCode()) {
            case "C":
                return "business";
            case "Y":
                return "economy";
            default:
                return "none";
        }
    }

    private static String getSegmentCabinType(THYBookingFlightSegment segment) {
        // An empty cabin type gives "none". Lowercasing with an English locale keeps the value the
        // same on devices with a Turkish default locale.
        return segment.getCabinType().isEmpty() ? "none" : segment.getCabinType().toLowerCase(Locale.ENGLISH);
    }

    private static String getSegmentItemRoute(THYSegment segment) {
        if (segment == null) {
            return "none";
        }
        // Routes are classified by whether each end is in TR: both ends domestic, only departure
        // outbound, only arrival inbound, neither beyond.
        final boolean depTR = segment.getDepartureInformation().getCountryCode().equals("TR");
        final boolean arrTR = segment.getArrivalInformation().getCountryCode().equals("TR");
        if (depTR) {
            if (arrTR) {
                return AnalyticsRouteType.Domestic.name().toLowerCase(Locale.ENGLISH);
            } else {
                return AnalyticsRouteType.International_OutBound.name().toLowerCase(Locale.ENGLISH);
            }
        } else {
            if (arrTR) {
                return AnalyticsRouteType.International_InBound.name().toLowerCase(Locale.ENGLISH);
            } else {
                return AnalyticsRouteType.Beyond.name().toLowerCase(Locale.ENGLISH);
            }
        }
    }

    private static String getSegmentItemRoute(THYBookingFlightSegment segment) {
        if (segment == null) {
            return "none";
        }
        final boolean depTR = segment.getDepartureAirportObject().getCountryCode().equals("TR");
        final boolean arrTR = segment.getArrivalAirportObject().getCountryCode().equals("TR");
        if (depTR) {
            if (arrTR) {
                return AnalyticsRouteType.Domestic.name().toLowerCase(Locale.ENGLISH);
            } else {
                return AnalyticsRouteType.International_OutBound.name().toLowerCase(Locale.ENGLISH);
            }
        } else {
            if (arrTR) {
                return AnalyticsRouteType.International_InBound.name().toLowerCase(Locale.ENGLISH);
            } else {
                return AnalyticsRouteType.Beyond.name().toLowerCase(Locale.ENGLISH);
            }
        }
    }

    private static String getSegmentRoute(THYSegment thyBookingFlightSegment) {
        if (thyBookingFlightSegment == null) {
            return "none";
        }
        // The route is the departure and arrival airport codes joined by a hyphen.
        return thyBookingFlightSegment.getDepartureAirportCode() + "-" + thyBookingFlightSegment.getArrivalAirportCode();
    }

    private static String getSegmentRoute(THYBookingFlightSegment thyBookingFlightSegment) {
        if (thyBookingFlightSegment == null) {
            return "none";
        }
        return thyBookingFlightSegment.getDepartureAirportCode() + "-" + thyBookingFlightSegment.getArrivalAirportCode();
    }

    public static void sendCurrencyChangeEvent(Context context, String fromCurrency, String toCurrency, String pageName) {
        // The caller returns immediately and the event is built on the RxJava IO scheduler. The
        // called method catches its own exceptions, so the stream completes normally.
        Observable.fromCallable(() -> {
                    sendCurrencyChange(context, fromCurrency, toCurrency, pageName);
                    return true;
                })
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    private static void sendCurrencyChange(Context context, String fromCurrency, String toCurrency, String pageName) {
        if (context == null) {
            return;
        }
        try {
            Bundle event = new Bundle();
            event.putString("cd_currency_changed_from", fromCurrency);
            event.putString("cd_currency_changed_to", toCurrency);
            event.putString("page_type", pageName);
            event.putString("cId", getConversationId());
            sendDataToFirebase(context, "currency_change", event);

        } catch (Exception e) {
            L.e(e);
        }
    }

    public static void sendCustomButtonClickEvent(Context context, String buttonName, String pageName) {
        Observable.fromCallable(() -> {
                    sendCustomButtonClick(context, buttonName, pageName);
                    return true;
                })
                .subscribeOn(Schedulers.io())
                .subscribe();

    }

    private static void sendCustomButtonClick(Context context, String buttonName, String pageName) {
        if (context == null) {
            return;
        }
        try {
            Bundle event = new Bundle();
            event.putString("cd_button_name", buttonName);
            event.putString("page_type", pageName);
            event.putString("cId", getConversationId());
            sendDataToFirebase(context, "button_click", event);

        } catch (Exception e) {
            L.e(e);
        }
    }

    private static void tcknEventBody(Bundle eventParam, BasePage basePage, final THYMemberDetailInfo loginInfo, String pageName) {
        // The first option drives the codeshare, SPA and route-type fields. An empty or null
        // option list throws here, and the caller's catch logs it and drops the event.
        THYOriginDestinationOption selectedOption = basePage.getOptionList().get(0);

        String citizenshipValue = "";
        Pair<String, String> brandNameAndCode = new Pair<>("", "");
        if (basePage.getPickPassengerController().getSelectedPassengers() != null && !basePage.getPickPassengerController().getSelectedPassengers().isEmpty()) {
            // Vatandaşlık durumu(TR, Others)
            citizenshipValue = getCitizenshipStatus(basePage.getPickPassengerController().getSelectedPassengers());
        }
        // A missing login is reported as "Guest".
        final String loginStatus = loginInfo == null ? "Guest" : getLoginStatus(loginInfo); // Login status

        if (basePage.getOptionList() != null) {
            // Fiyatlama ailesi ve brand kodu verileri
            brandNameAndCode = getBrandNameAndCode(basePage.getOptionList());
        }
        eventParam.putString("citizenship", citizenshipValue);
        eventParam.putString("phone_area_code", getPhoneAreaCode(basePage));
        eventParam.putString("ms_login_status", loginStatus);
        eventParam.putString("page_type", pageName);
        eventParam.putString("item_list_id", getListID(basePage.getTripType().toString(), basePage.isStopoverFlow()));
        // The passenger count is sent twice, as a string dimension and as a numeric metric.
        eventParam.putString("cd_passenger_count", String.valueOf(getTotalPassengerQuantity(basePage.getPassengerTypes())));
        eventParam.putDouble("cm_passenger_count", getTotalPassengerQuantity(basePage.getPassengerTypes()));
        eventParam.putString("cd_sort_type", getSortListType());
        eventParam.putString("cd_item_flight_destination", getFirstOptionArrAirportCode(basePage.getFlightItems()));
        eventParam.putString("cd_item_flight_destination_city", getFirstOptionArrCityCode(basePage.getFlightItems()));
        eventParam.putString("cd_item_flight_destination_country", getFirstOptionArrCountryCode(basePage.getFlightItems()));
        eventParam.putString("cd_item_flight_origin", getFirstOptionDepAirportCode(basePage.getFlightItems()));
        eventParam.putString("cd_item_flight_origin_city", getFirstOptionDepCityCode(basePage.getFlightItems()));
        eventParam.putString("cd_item_flight_origin_country", getFirstOptionDepCountryCode(basePage.getFlightItems()));
        eventParam.putDouble("cm_item_passenger_senior", getSeniorPassengerQuantity(basePage.getPassengerTypes()));
        eventParam.putString("cd_item_passenger_senior", String.valueOf(getSeniorPassengerQuantity(basePage.getPassengerTypes())));
        eventParam.putString("cd_item_codeshare", getSegmentCodeshareAirlineName(selectedOption.getFlightSegments()));
        eventParam.putString("cd_item_spa",
                isSegmentSpaFlight(selectedOption.getFlightSegments().get(0)));
        eventParam.putString("cd_item_flight_date", getFlightDate(basePage));
        eventParam.putString("cd_item_search_date", getCurrentDeviceDate());
        eventParam.putString(FirebaseAnalytics.Param.ITEM_ID, getItemIdRoute(basePage));
        eventParam.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, getRouteType(selectedOption).toLowerCase());
        eventParam.putString(FirebaseAnalytics.Param.ITEM_CATEGORY2, getBrandFamilyName(brandNameAndCode.getSecond()));
        eventParam.putString(FirebaseAnalytics.Param.ITEM_CATEGORY3, getTriptypeCategory(basePage.getFlightItems(), basePage.getTripType().getReadableName(), basePage.isStopoverFlow()));
        eventParam.putString("item_category4", brandNameAndCode.getFirst());
        eventParam.putString("item_category5", isConnected(selectedOption));
        eventParam.putString("cId", getConversationId());
    }

    public static void sendTCKNPopUpViewEvent(Context context, BasePage basePage, final THYMemberDetailInfo loginInfo, String pageName, Boolean isSenior) {
        Observable.fromCallable(() -> {
                    sendTCKNPopUpView(context, basePage, loginInfo, pageName, isSenior);
                    return true;
                })
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    private static void sendTCKNPopUpView(Context context, BasePage basePage, final THYMemberDetailInfo loginInfo, String pageName, Boolean isSenior) {
        if (context == null) {
            return;
        }
        try {
            // The flag is static, is only ever set to true here, and is read by tckn_success as
            // "yes" or "no". A popup view anywhere earlier in the process therefore marks every
            // later success event.
            if (!isTcknPopUpViewed) {
                isTcknPopUpViewed = true;
            }
            Bundle event = new Bundle();
            event.putString("cd_event_category", tcknPopUpEventCategoryValue(isSenior));
            tcknEventBody(event, basePage, loginInfo, pageName);
            sendDataToFirebase(context, "tckn_popup_view", event);

        } catch (Exception e) {
            L.e(e);
        }
    }

    public static void sendTCKNPopUpButtonClickEvent(Context context, BasePage basePage, final THYMemberDetailInfo loginInfo, String pageName, Boolean isSenior, String buttonName) {
        Observable.fromCallable(() -> {
                    sendTCKNPopUpButtonClick(context, basePage, loginInfo, pageName, isSenior, buttonName);
                    return true;
                })
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    private static void sendTCKNPopUpButtonClick(Context context, BasePage basePage, final THYMemberDetailInfo loginInfo, String pageName, Boolean isSenior, String buttonName) {
        if (context == null) {
            return;
        }
        try {
            Bundle event = new Bundle();
            event.putString("cd_event_category", tcknPopUpEventCategoryValue(isSenior));
            event.putString("tckn_button_name", buttonName);
            tcknEventBody(event, basePage, loginInfo, pageName);
            sendDataToFirebase(context, "tckn_popup_button_click", event);

        } catch (Exception e) {
            L.e(e);
        }
    }

    public static void sendTCKNSuccessEvent(Context context, BasePage basePage, final THYMemberDetailInfo loginInfo, String pageName) {
        Observable.fromCallable(() -> {
                    sendTCKNSuccess(context, basePage, loginInfo, pageName);
                    return true;
                })
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    private static void sendTCKNSuccess(Context context, BasePage basePage, final THYMemberDetailInfo loginInfo, String pageName) {
        if (context == null) {
            return;
        }
        try {
            Bundle event = new Bundle();
            event.putString("tckn_popup_viewed", getTcknPopUpViewedValue());
            tcknEventBody(event, basePage, loginInfo, pageName);
            sendDataToFirebase(context, "tckn_success", event);

        } catch (Exception e) {
            L.e(e);
        }
    }

    private static String getPhoneAreaCode(BasePage basePage) {
        // Any missing link in the contact chain gives "".
        return Optional.ofNullable(basePage.getContactPassenger())
                .map(ContactPassenger::getContactPhonePassenger)
                .map(THYContactPhonePassenger::getPhoneCountryCode)
                .orElse("");
    }

    private static String getTcknPopUpViewedValue() {
        return isTcknPopUpViewed ? "yes" : "no";
    }

    public static String getExtraPopUpClickButtonName(Context context, boolean isUpgraded, BookingPriceType bookingPriceType) {
        if (context != null && bookingPriceType != null) {
            try {
                // This produces "Upgrade to" or "Stay on" followed by the localized status text.
                // Any failure while resolving the string gives "none".
                return String.format("%s %s", isUpgraded ? "Upgrade to" : "Stay on",
                        context.getString(bookingPriceType.getBookDesigStatusCodeType()));
            } catch (Exception e) {
                return "none";
            }
        }
        return "none";
    }

    public static long getRhsPurchaseDayUntilFlight(String date1Str, Date date2) {
        try {
            Date date = new SimpleDateFormat("d MMMM yyyy HH:mm", Locale.ENGLISH).parse(date1Str);
            if (date2 != null && date != null) {
                // The absolute difference makes the argument order irrelevant. Conversion
                // truncates, so 47 hours gives 1 day. A parse failure or null date gives 0.
                long difference = Math.abs(date2.getTime() - date.getTime());
                return TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS);
            }
        } catch (Exception e) {
            L.e(e);
        }
        return 0L;
    }

    public static long getRhsPurchaseHourUntilFlight(String date1Str, Date date2) {
        try {
            Date date = new SimpleDateFormat("d MMMM yyyy HH:mm", Locale.ENGLISH).parse(date1Str);
            if (date2 != null && date != null) {
                // Truncated to whole hours, so a 90-minute gap gives 1. Any parse failure returns
                // 0 rather than throwing.
                long difference = Math.abs(date2.getTime() - date.getTime());
                return TimeUnit.HOURS.convert(difference, TimeUnit.MILLISECONDS);
            }
        } catch (Exception e) {
            L.e(e);
        }
        return 0L;
    }

    public static long getCheckInHourUntilFlight(String date1Str, Date date2) {
        try {
            // This parser uses a different text format from the RHS methods; a string that does
            // not match it returns 0.
            Date date = new SimpleDateFormat("EEE MMM dd HH:mm:ss 'GMT'Z yyyy", Locale.ENGLISH).parse(date1Str);
            if (date2 != null && date != null) {
                long difference = Math.abs(date2.getTime() - date.getTime());
                return TimeUnit.HOURS.convert(difference, TimeUnit.MILLISECONDS);
            }
        } catch (Exception e) {
            L.e(e);
        }
        return 0L;
    }

    public static long getDatesDifferenceInMinutes(Date date1, Date date2) {
        if (date2 != null && date1 != null) {
            try {
                // Truncated to whole minutes, so 119 seconds gives 1. Either date being null gives
                // 0.
                long difference = Math.abs(date2.getTime() - date1.getTime());
                return TimeUnit.MINUTES.convert(difference, TimeUnit.MILLISECONDS);
            } catch (Exception e) {
                L.e(e);
                return 0L;
            }
        }
        return 0L;
    }

    private static String calculateRhsHoldingDuration(List<PassengerService> passengerServiceList) {
        try {
            // Only the first specification of the first service of the first passenger service is
            // read. A missing level or a non-numeric value throws and yields "none".
            Specification specification = passengerServiceList.get(0).getService().get(0)
                    .getSpecificationList().get(0);
            // Integer division drops the remainder, so "36" reports "1" and "23" reports "0".
            if (specification.getName().equals("OptionDuration")) {
                // Option duration is given in hours and reported in days
                return String.valueOf(Integer.parseInt(specification.getValue()) / 24);
            }
        } catch (Exception e) {
            L.e(e);
        }
        return "none";
    }

    private static void initWidgetName(String widgetName, String pageType) {
        // The stored name has the form widget|page, e.g. "Check In|home".
        rhsWidgetName = widgetName + "|" + pageType;
    }

    public static String getWidgetSize(String widgetLabel) {
        // The checks run in order, so a label containing both "small" and "large" reports "small".
        // A label matching none is returned unchanged.
        if (widgetLabel.contains("small")) {
            return "small";
        }
        if (widgetLabel.contains("medium")) {
            return "medium";
        }
        if (widgetLabel.contains("large")) {
            return "large";
        }
        return widgetLabel;
    }

    private static String getWidgetName(String widgetLabel) {
        // "checkin" is tested before "flightstatus", so a label holding both reports "Check In".
        if (widgetLabel.contains("checkin")) {
            return "Check In";
        }
        return widgetLabel.contains("flightstatus") ? "Flight Status" : widgetLabel;
    }

    public static String getCurrentLanguage(Context context) {
        return context.getResources().getConfiguration().locale.getLanguage().toUpperCase();
    }

    private static void processTripType(BasePage basePage, ArrayList<Bundle> products, double fullPrice, List<Double> legPriceList) {
        String tripType = basePage.getTripType().toString();
        // For a one-way trip the whole price goes on the first product. The per-passenger price
        // there is the full price divided by passenger count, e.g. 300.0 for 3 passengers gives
        // 100.0. The zero branch keeps the double division from producing Infinity or NaN. The
        // products list must hold at least one bundle.
        if (tripType.equals("ONEWAY")) {
            products.get(0).putDouble("cm_item_full_price", fullPrice);
            int totalPassengerQuantity = getTotalPassengerQuantity(basePage.getPassengerTypes());
            if (totalPassengerQuantity != 0) {
                products.get(0).putDouble("price", fullPrice / totalPassengerQuantity);
            } else {
                products.get(0).putDouble("price", 0.0);
            }
        } else {
            // Each leg gets its own price; a round trip always has two legs
            int legCount = tripType.equals("ROUNDTRIP") ? 2 : basePage.getFlightItems().size();
            for (int i = 0; i < legCount; i++) {
                setPriceAddToCart(basePage, legPriceList, fullPrice, products, i);
            }
        }
    }

    public static String getFullFlightRouteValue(BasePage basePage) {
        if (basePage == null) {
            return "";
        }
        // A null trip type counts as not multi-city. Multi-city and stopover flows take the
        // generic route builder; other flows split into booking and check-in.
        if (!Optional.ofNullable(basePage.getTripType()).map(TripType::isMultiCity).orElse(Boolean.FALSE)
                && !basePage.isStopoverFlow()) {
            if (!isCheckIn(basePage)) {
                return getFullRoute(Optional.ofNullable(basePage.getFlightItems()).orElse(new ArrayList<>()),
                        basePage.getTripType());
            }
            // When the page holds no current flights, the static check-in options are used, which
            // start as an empty list.
            return getFullRouteForCheckIn(Optional.ofNullable(basePage.getCurrentFlights())
                    .orElse(checkInOriginDestinationOptions), basePage.getTripType());
        }
        return fullFlightRoute(basePage);
    }

    private static String getCitizenshipStatus(List<THYTravelerPassenger> travelerPassengers) {
        String citizenship = "";
        // Any passenger with a TCKN document decides "TR" at once. Otherwise one non-null document
        // type is enough for "Others". An empty list, or all-null types, gives "".
        for (THYTravelerPassenger passenger : travelerPassengers) {
            String docType = passenger.getDocType();
            if (docType != null && docType.equalsIgnoreCase("TCKN")) {
                citizenship = "TR";
                break;
            }
            if (docType != null) {
                citizenship = "Others";
            }
        }
        return citizenship;
    }

    private static String getLoginStatus(THYMemberDetailInfo loginInfo) {
        MemberShipTypeBackground background = MemberShipTypeBackground.parse(loginInfo.getMyMiles().getCardType().getCode());
        return !background.getName().isEmpty() ? background.getName() : "";
    }

    // Returns the cabin type (first) and the brand code (second), "mixed" when the options differ
    private static Pair<String, String> getBrandNameAndCode(List<THYOriginDestinationOption> thyOriginDestinationOptions) {
        String brandCode = thyOriginDestinationOptions.get(0).getBrandCode() != null
                ? thyOriginDestinationOptions.get(0).getBrandCode() : "";
        int businessCount = 0;
        int economyCount = 0;
        for (int i = 0; i < thyOriginDestinationOptions.size(); i++) {
            THYOriginDestinationOption option = thyOriginDestinationOptions.get(i);
            if (option.getBrandCode() != null) {
                // Only options with a brand code are counted. A cabin type containing "economy" in
                // any case counts as economy; every other value counts as business.
                if (option.getCabinType().toLowerCase().contains("economy")) {
                    economyCount++;
                } else {
                    businessCount++;
                }
            }
            // Once any option's brand code differs, the result becomes "mixed" and stays that way,
            // because later codes are compared against "mixed". For example, A, A gives "A" and A,
            // B, A gives "mixed".
            if (!brandCode.equals(option.getBrandCode())) {
                brandCode = "mixed";
            } else {
                brandCode = option.getBrandCode();
            }
        }
        // This stays "mixed" when both kinds occur, and also when no option was counted at all.
        String cabinType = "mixed";
        if (economyCount > 0 && businessCount == 0) {
            cabinType = "economy";
        } else if (businessCount > 0 && economyCount == 0) {
            cabinType = "business";
        }
        return new Pair<>(cabinType, brandCode);
    }
}
