package com.weltatix.mobile.util.analytics.ga4;

import android.content.Context;
import android.os.Bundle;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.weltatix.mobile.application.page.BasePage;
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;
import com.weltatix.mobile.network.responses.model.THYCountryPhone;
import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.network.responses.model.THYMemberDetailInfo;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.ui.baggage.model.SelectedExtraBaggage;
import com.weltatix.mobile.ui.booking.PageDataBooking;
import com.weltatix.mobile.ui.common.util.enums.AncillaryType;
import com.weltatix.mobile.util.analytics.firebase.FlightOptionDetail;
import com.weltatix.mobile.util.logger.L;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;

/**
 * Static helpers that build GA4 item and event bundles and send them through sendDataToFirebase.
 * The static fields keep flow state between calls, so every caller in the process reads and writes
 * the same values.
 */
public final class GA4Util {
    private static List<Integer> optionIndexList = null;
    private static List<Double> legPriceList = null;
    private static ArrayList<THYOriginDestinationOption> savedOptionListManageBooking = null;
    private static Double extraSeatPrice = 0.0;
    private static Map<String, SelectedExtraBaggage> selectedExtraBaggageMapManageBooking = null;

    /**
     * Returns the leg number as a string for the cd_leg_order item field. basePage is cast to
     * PageDataBooking. If basePage is any other page type, or any lookup below throws, the
     * exception is logged and "" is returned instead of a number.
     */
    public static String getBookingLegOrder(BasePage basePage, int loopIndex, int quantity, String eventName) {
        try {
            PageDataBooking pageDataBooking = (PageDataBooking) basePage;
            String tripTypeName = basePage.getTripType().toString();

            if (tripTypeName.equals("ONEWAY")) {
                return "1";
            }

            if (tripTypeName.equals("ROUNDTRIP")) {
                // For a round-trip Purchase, only loopIndex 1 maps to "1". Any other value,
                // including 0, maps to "2", so callers must count from 1 here.
                if (eventName.equals("Purchase")) {
                    if (loopIndex == 1) {
                        return "1";
                    }
                    return "2";
                }

                // For an international round trip, page ticket "0" marks the outbound leg. Any
                // other page ticket value is treated as the return leg.
                if (!pageDataBooking.isDomesticFlight()) {
                    if (pageDataBooking.getPageTicket().equals("0")) {
                        return "1";
                    }
                    return "2";
                }

                // For a domestic round trip, no first flight selected yet means this is still the
                // outbound leg.
                if (pageDataBooking.getBookingSelectedFlightEventFirstFlight() == null) {
                    return "1";
                }

                // Needs optionIndexList to hold at least two entries, and its first entry to be
                // non-null. Otherwise the exception is caught and "" is returned. Only an
                // Add_To_Cart event whose first index is not 0 and whose second index is 0 counts
                // as leg "1". Every other case at this point is leg "2".
                if (optionIndexList.get(0) != 0 && optionIndexList.get(1) != null && optionIndexList.get(1) == 0 && eventName.equals("Add_To_Cart")) {
                    return "1";
                }

                return "2";
            }

            // All other trip types reach this point. A Purchase uses quantity as the leg number.
            // Otherwise the leg is the current city index plus one, so index 0 gives "1" and index
            // 2 gives "3".
            if (eventName.equals("Purchase")) {
                return String.valueOf(quantity);
            }

            return String.valueOf(pageDataBooking.getCurrentCityItemIndex() + 1);
        } catch (Exception e) {
            L.e(e);
            return "";
        }
    }

    /**
     * Builds one flight item bundle. Price, full price and discount are always 0, and leg count is
     * always 1. There is no catch in this method, so an empty segment list makes the get(0) calls
     * throw into the caller.
     */
    private static Bundle getFlightOptionMap(THYOriginDestinationOption optionList, int index, int quantity, BasePage basePage, boolean isMultiCity, int loopIndex, String eventName) {

        Bundle flightOptionMap = new Bundle();
        FlightOptionDetail flightOptionForGA4 = getFlightInfo(optionList);

        flightOptionMap.putString(FirebaseAnalytics.Param.ITEM_ID, getItemIdRoute(basePage));
        flightOptionMap.putString(FirebaseAnalytics.Param.ITEM_NAME, flightOptionForGA4.getRoute());
        flightOptionMap.putString(FirebaseAnalytics.Param.AFFILIATION, "App");

        // The first segment's operating airline is used only for Purchase events, and only when
        // segments are present. Every other case takes the airline from getFlightInfo.
        if (eventName.equals("Purchase") && optionList.getFlightSegments() != null) {
            flightOptionMap.putString(FirebaseAnalytics.Param.ITEM_BRAND, optionList.getFlightSegments().get(0).getOperatingAirlineCode());
        } else {
            flightOptionMap.putString(FirebaseAnalytics.Param.ITEM_BRAND, flightOptionForGA4.getOperationAirline());
        }

        flightOptionMap.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, getRouteType(optionList).toLowerCase());
        flightOptionMap.putString(FirebaseAnalytics.Param.ITEM_CATEGORY2, "");
        flightOptionMap.putString(FirebaseAnalytics.Param.ITEM_CATEGORY3, getTriptypeCategory(basePage.getFlightItems(), basePage.getTripType().getReadableName(), basePage.isStopoverFlow()));
        flightOptionMap.putString(FirebaseAnalytics.Param.ITEM_CATEGORY4, "");
        flightOptionMap.putString(FirebaseAnalytics.Param.ITEM_CATEGORY5, isConnected(optionList));
        flightOptionMap.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "");
        flightOptionMap.putDouble(FirebaseAnalytics.Param.PRICE, 0);
        flightOptionMap.putInt(FirebaseAnalytics.Param.QUANTITY, getTotalPassengerQuantity(basePage.getPassengerTypes()));

        // Add_To_Cart and Purchase report the caller's index. Other events report loopIndex.
        if (eventName.equals("Add_To_Cart") || eventName.equals("Purchase")) {
            flightOptionMap.putInt(FirebaseAnalytics.Param.INDEX, index);
        } else {
            flightOptionMap.putInt(FirebaseAnalytics.Param.INDEX, loopIndex);
        }

        flightOptionMap.putLong(FirebaseAnalytics.Param.DISCOUNT, 0);
        flightOptionMap.putString(FirebaseAnalytics.Param.ITEM_LIST_ID, getListID(basePage.getTripType().toString(), basePage.isStopoverFlow()));
        flightOptionMap.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, checkItemListNameForBooking(basePage));
        flightOptionMap.putString("cd_item_type", "ticket");
        // Can be "" when getBookingLegOrder fails.
        flightOptionMap.putString("cd_leg_order", getBookingLegOrder(basePage, loopIndex, quantity, eventName));
        flightOptionMap.putDouble("cm_item_full_price", 0);
        flightOptionMap.putDouble("cm_item_leg_count", 1);
        flightOptionMap.putString("cd_item_recommended", "no");
        flightOptionMap.putDouble("cm_item_passenger_number", getTotalPassengerQuantity(basePage.getPassengerTypes()));
        flightOptionMap.putString("cd_item_fare_class", "");
        flightOptionMap.putString("cd_item_codeshare", getSegmentCodeshareAirlineName(optionList.getFlightSegments()));
        flightOptionMap.putString("cd_item_spa", isSegmentSpaFlight(optionList.getFlightSegments().get(0)));
        flightOptionMap.putLong("cm_item_flight_duration", getTotalFlightDuration(optionList.getFlightSegments()));
        flightOptionMap.putString("cd_item_flight_origin_city", getSegmentDepCityCode(optionList.getFlightSegments().get(0)));
        flightOptionMap.putString("cd_item_full_flight_route", getFullFlightRouteValue(basePage));
        flightOptionMap.putString("cd_item_promotion", getPromotionValue(optionList));
        flightOptionMap.putString("cd_item_search_date", getCurrentDeviceDate());
        flightOptionMap.putString("cd_item_flight_date", getFlightDate(basePage));
        flightOptionMap.putString("cd_as_type", "");
        flightOptionMap.putString("cd_as_detail_product", "");

        // Only a Purchase passes quantity to getStopOverType. Other events pass null.
        if (eventName.equals("Purchase")) {
            flightOptionMap.putString("cd_stopover_type", getStopOverType(basePage, false, isMultiCity, quantity, eventName));
        } else {
            flightOptionMap.putString("cd_stopover_type", getStopOverType(basePage, false, isMultiCity, null, eventName));
        }

        flightOptionMap.putString(FirebaseAnalytics.Param.COUPON, "");

        return flightOptionMap;
    }

    /**
     * Fire-and-forget: the work runs on the io scheduler and the result is never read. The send
     * method catches its own exceptions, so a failed event is logged and the caller is not
     * affected. basePage is read on the background thread, not when this method is called.
     */
    public static void passengerInfoSuccess(Context context, BasePage basePage, THYMemberDetailInfo loginPageMemberInfo,
                                            THYTravelerPassenger contactPageInfo, String citizenship, List<THYCountryPhone> actualPhoneList) {
        Observable.fromCallable(() -> {
            sendPassengerInfoSuccess(context, basePage, loginPageMemberInfo, contactPageInfo, citizenship, actualPhoneList);
            return true;
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    private static void sendPassengerInfoSuccess(Context context, BasePage basePage, THYMemberDetailInfo loginPageMemberInfo,
                                                 THYTravelerPassenger contactPageInfo, String citizenship, List<THYCountryPhone> actualPhoneList) {
        // A null context drops the event silently.
        if (context == null) {
            return;
        }

        try {
            // An empty or null option list throws here. The catch then aborts the whole event, so
            // nothing is sent.
            THYOriginDestinationOption option = basePage.getOptionList().get(0);
            Bundle previousPageMap = new Bundle();

            String actualCitizenship = "";
            String loginStatus;
            Pair<String, String> brandCodeAndName = new Pair<>("", "");

            // Citizenship stays "" when no passengers are selected.
            if (basePage.getPickPassengerController().getSelectedPassengers() != null && !basePage.getPickPassengerController().getSelectedPassengers().isEmpty()) {
                actualCitizenship = getCitizenshipStatus(basePage.getPickPassengerController().getSelectedPassengers());
            }

            // A missing member record is reported as "Guest".
            if (loginPageMemberInfo == null) {
                loginStatus = "Guest";
            } else {
                loginStatus = getLoginStatus(loginPageMemberInfo);
            }

            if (basePage.getOptionList() != null) {
                brandCodeAndName = getBrandNameAndCode(basePage.getOptionList());
            }

            // Sets user properties before the event bundle is built. These properties stay set
            // even if a later step throws and the event itself is never sent.
            createUserPropertyMapForPassengerInfo(loginPageMemberInfo, contactPageInfo, citizenship, actualPhoneList);
            previousPageMap.putString("page_type", "passenger details");
            previousPageMap.putString("item_list_id", getListID(basePage.getTripType().toString(), basePage.isStopoverFlow()));
            previousPageMap.putString("cd_passenger_count", String.valueOf(getTotalPassengerQuantity(basePage.getPassengerTypes())));
            // The same count is sent twice: as a string under the cd_ key and as a number under
            // the cm_ key.
            previousPageMap.putDouble("cm_passenger_count", getTotalPassengerQuantity(basePage.getPassengerTypes()));
            previousPageMap.putDouble("cm_item_passenger_senior", getSeniorPassengerQuantity(basePage.getPassengerTypes()));
            previousPageMap.putString("cd_item_passenger_senior", String.valueOf(getSeniorPassengerQuantity(basePage.getPassengerTypes())));
            previousPageMap.putString("cd_sort_type", getSortListType());
            previousPageMap.putString("cd_item_flight_destination", getFirstOptionArrAirportCode(basePage.getFlightItems()));
            previousPageMap.putString("cd_item_flight_destination_city", getFirstOptionArrCityCode(basePage.getFlightItems()));
            previousPageMap.putString("cd_item_flight_destination_country", getFirstOptionArrCountryCode(basePage.getFlightItems()));
            previousPageMap.putString("cd_item_flight_origin", getFirstOptionDepAirportCode(basePage.getFlightItems()));
            previousPageMap.putString("cd_item_flight_origin_city", getFirstOptionDepCityCode(basePage.getFlightItems()));
            previousPageMap.putString("cd_item_flight_origin_country", getFirstOptionDepCountryCode(basePage.getFlightItems()));
            previousPageMap.putString("cd_item_codeshare", getSegmentCodeshareAirlineName(option.getFlightSegments()));
            previousPageMap.putString("cd_item_spa", isSegmentSpaFlight(option.getFlightSegments().get(0)));
            previousPageMap.putString("cd_item_flight_date", getFlightDate(basePage));
            previousPageMap.putString("cd_item_search_date", getCurrentDeviceDate());
            previousPageMap.putString("item_id", getItemIdRoute(basePage));
            previousPageMap.putString("phone_area_code", getPhoneAreaCode(basePage));
            previousPageMap.putString("citizenship", actualCitizenship);
            previousPageMap.putString("ms_login_status", loginStatus);
            previousPageMap.putString("item_category", getRouteType(option).toLowerCase());
            // The pair's second value is the brand name, passed through getBrandFamilyName. The
            // first value, used for item_category4, is the brand code.
            previousPageMap.putString("item_category2", getBrandFamilyName(brandCodeAndName.getSecond()));
            previousPageMap.putString("item_category3", getTriptypeCategory(basePage.getFlightItems(), basePage.getTripType().getReadableName(), basePage.isStopoverFlow()));
            previousPageMap.putString("item_category4", brandCodeAndName.getFirst());
            previousPageMap.putString("item_category5", isConnected(basePage.getOptionList()));
            previousPageMap.putString("cId", getConversationId());

            sendDataToFirebase(context, "passenger_info_success", previousPageMap);

        } catch (Exception e) {
            L.e(e);
        }
    }

    public static void passengerInfoCompleted(Context context, BasePage basePage, THYMemberDetailInfo loginPageMemberInfo,
                                              THYTravelerPassenger contactPageInfo, String citizenship, List<THYCountryPhone> actualPhoneList) {
        Observable.fromCallable(() -> {
            sendPassengerInfoCompleted(context, basePage, loginPageMemberInfo, contactPageInfo, citizenship, actualPhoneList);
            return true;
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    /**
     * Same keys and steps as sendPassengerInfoSuccess; only the event name differs. Keep the two
     * key lists in step when either one changes.
     */
    private static void sendPassengerInfoCompleted(Context context, BasePage basePage, THYMemberDetailInfo loginPageMemberInfo,
                                                   THYTravelerPassenger contactPageInfo, String citizenship, List<THYCountryPhone> actualPhoneList) {
        if (context == null) {
            return;
        }

        try {
            THYOriginDestinationOption option = basePage.getOptionList().get(0);
            Bundle previousPageMap = new Bundle();

            String actualCitizenship = "";
            String loginStatus;
            Pair<String, String> brandCodeAndName = new Pair<>("", "");

            if (basePage.getPickPassengerController().getSelectedPassengers() != null && !basePage.getPickPassengerController().getSelectedPassengers().isEmpty()) {
                actualCitizenship = getCitizenshipStatus(basePage.getPickPassengerController().getSelectedPassengers());
            }

            if (loginPageMemberInfo == null) {
                loginStatus = "Guest";
            } else {
                loginStatus = getLoginStatus(loginPageMemberInfo);
            }

            if (basePage.getOptionList() != null) {
                brandCodeAndName = getBrandNameAndCode(basePage.getOptionList());
            }

            createUserPropertyMapForPassengerInfo(loginPageMemberInfo, contactPageInfo, citizenship, actualPhoneList);
            previousPageMap.putString("page_type", "passenger details");
            previousPageMap.putString("item_list_id", getListID(basePage.getTripType().toString(), basePage.isStopoverFlow()));
            previousPageMap.putString("cd_passenger_count", String.valueOf(getTotalPassengerQuantity(basePage.getPassengerTypes())));
            previousPageMap.putDouble("cm_passenger_count", getTotalPassengerQuantity(basePage.getPassengerTypes()));
            previousPageMap.putDouble("cm_item_passenger_senior", getSeniorPassengerQuantity(basePage.getPassengerTypes()));
            previousPageMap.putString("cd_item_passenger_senior", String.valueOf(getSeniorPassengerQuantity(basePage.getPassengerTypes())));
            previousPageMap.putString("cd_sort_type", getSortListType());
            previousPageMap.putString("cd_item_flight_destination", getFirstOptionArrAirportCode(basePage.getFlightItems()));
            previousPageMap.putString("cd_item_flight_destination_city", getFirstOptionArrCityCode(basePage.getFlightItems()));
            previousPageMap.putString("cd_item_flight_destination_country", getFirstOptionArrCountryCode(basePage.getFlightItems()));
            previousPageMap.putString("cd_item_flight_origin", getFirstOptionDepAirportCode(basePage.getFlightItems()));
            previousPageMap.putString("cd_item_flight_origin_city", getFirstOptionDepCityCode(basePage.getFlightItems()));
            previousPageMap.putString("cd_item_flight_origin_country", getFirstOptionDepCountryCode(basePage.getFlightItems()));
            previousPageMap.putString("cd_item_codeshare", getSegmentCodeshareAirlineName(option.getFlightSegments()));
            previousPageMap.putString("cd_item_spa", isSegmentSpaFlight(option.getFlightSegments().get(0)));
            previousPageMap.putString("cd_item_flight_date", getFlightDate(basePage));
            previousPageMap.putString("cd_item_search_date", getCurrentDeviceDate());
            previousPageMap.putString("item_id", getItemIdRoute(basePage));
            previousPageMap.putString("phone_area_code", getPhoneAreaCode(basePage));
            previousPageMap.putString("citizenship", actualCitizenship);
            previousPageMap.putString("ms_login_status", loginStatus);
            previousPageMap.putString("item_category", getRouteType(option).toLowerCase());
            previousPageMap.putString("item_category2", getBrandFamilyName(brandCodeAndName.getSecond()));
            previousPageMap.putString("item_category3", getTriptypeCategory(basePage.getFlightItems(), basePage.getTripType().getReadableName(), basePage.isStopoverFlow()));
            previousPageMap.putString("item_category4", brandCodeAndName.getFirst());
            previousPageMap.putString("item_category5", isConnected(basePage.getOptionList()));
            previousPageMap.putString("cId", getConversationId());

            sendDataToFirebase(context, "passenger_info_completed", previousPageMap);

        } catch (Exception e) {
            L.e(e);
        }
    }

    public static void passengerInfoView(Context context, BasePage basePage, List<THYOriginDestinationOption> optionList) {
        Observable.fromCallable(() -> {
            sendPassengerInfoView(context, basePage, optionList);
            return true;
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    /**
     * The first option comes from the optionList argument. Brand and connection values still come
     * from basePage.getOptionList(), so the two lists can differ.
     */
    private static void sendPassengerInfoView(Context context, BasePage basePage, List<THYOriginDestinationOption> optionList) {
        if (context == null) {
            return;
        }

        try {
            THYOriginDestinationOption option = optionList.get(0);
            Pair<String, String> brandCodeAndName = new Pair<>("", "");

            if (basePage.getOptionList() != null) {
                brandCodeAndName = getBrandNameAndCode(basePage.getOptionList());
            }

            Bundle previousPageMap = new Bundle();
            previousPageMap.putString("page_type", "passenger details");
            previousPageMap.putString("item_list_id", getListID(basePage.getTripType().toString(), basePage.isStopoverFlow()));
            previousPageMap.putString("cd_passenger_count", String.valueOf(getTotalPassengerQuantity(basePage.getPassengerTypes())));
            previousPageMap.putDouble("cm_passenger_count", getTotalPassengerQuantity(basePage.getPassengerTypes()));
            previousPageMap.putDouble("cm_item_passenger_senior", getSeniorPassengerQuantity(basePage.getPassengerTypes()));
            previousPageMap.putString("cd_item_passenger_senior", String.valueOf(getSeniorPassengerQuantity(basePage.getPassengerTypes())));
            previousPageMap.putString("cd_sort_type", getSortListType());
            previousPageMap.putString("cd_item_flight_destination", getFirstOptionArrAirportCode(basePage.getFlightItems()));
            previousPageMap.putString("cd_item_flight_destination_city", getFirstOptionArrCityCode(basePage.getFlightItems()));
            previousPageMap.putString("cd_item_flight_destination_country", getFirstOptionArrCountryCode(basePage.getFlightItems()));
            previousPageMap.putString("cd_item_flight_origin", getFirstOptionDepAirportCode(basePage.getFlightItems()));
            previousPageMap.putString("cd_item_flight_origin_city", getFirstOptionDepCityCode(basePage.getFlightItems()));
            previousPageMap.putString("cd_item_flight_origin_country", getFirstOptionDepCountryCode(basePage.getFlightItems()));
            previousPageMap.putString("cd_item_codeshare", getSegmentCodeshareAirlineName(option.getFlightSegments()));
            previousPageMap.putString("cd_item_spa", isSegmentSpaFlight(option.getFlightSegments().get(0)));
            previousPageMap.putString("cd_item_flight_date", getFlightDate(basePage));
            previousPageMap.putString("cd_item_search_date", getCurrentDeviceDate());
            previousPageMap.putString("item_id", getItemIdRoute(basePage));
            previousPageMap.putString("item_category", getRouteType(option).toLowerCase());
            previousPageMap.putString("item_category2", getBrandFamilyName(brandCodeAndName.getSecond()));
            previousPageMap.putString("item_category3", getTriptypeCategory(basePage.getFlightItems(), basePage.getTripType().getReadableName(), basePage.isStopoverFlow()));
            previousPageMap.putString("item_category4", brandCodeAndName.getFirst());
            previousPageMap.putString("item_category5", isConnected(basePage.getOptionList()));
            previousPageMap.putString("cId", getConversationId());

            sendDataToFirebase(context, "passenger_info_view", previousPageMap);
        } catch (Exception e) {
            L.e(e);
        }
    }

    public static void sendAddShippingInfoEvent(Context context, BasePage basePage) {
        Observable.fromCallable(() -> {
            sendAddShippingInfo(context, basePage);
            return true;
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    private static void sendAddShippingInfo(Context context, BasePage basePage) {
        if (context == null) {
            return;
        }

        try {
            ArrayList<Bundle> items = new ArrayList<>();
            String contentType;
            // The stored extra seat price is subtracted before converting to EUR. For example, a
            // grand total of 500 with extraSeatPrice 40 converts 460. extraSeatPrice starts at
            // 0.0, so nothing is subtracted until it is set.
            double eurTotal = calculateCurrencyRate(basePage.getGrandTotal().getAmount() - extraSeatPrice, getTargetCurrencyRate(basePage.getCurrencyCode(), "EUR"));
            Bundle map = new Bundle();

            for (THYOriginDestinationOption option : basePage.getOptionList()) {
                // Passing items.size() numbers the flight items 0, 1, 2 in option order.
                items.add(getShippingOption(option, basePage, items.size()));
            }

            // processTripType and addShipping run before the ancillary items are appended, so both
            // see only flight items. legPriceList is static and may still be null at this point.
            processTripType(basePage, items, eurTotal, legPriceList);
            addShipping(map, basePage, items);

            // "ticket" when no ancillary is selected, "mixed" otherwise.
            if (basePage.getSelectedAncillary().isEmpty()) {
                contentType = "ticket";
            } else {
                contentType = "mixed";
            }

            if (!basePage.getSelectedAncillary().isEmpty()) {
                items.addAll(getAncillaryOption(basePage, basePage.getSelectedAncillary()));
            }

            map.putString("shipping_tier", "");
            // shipping carries the service fee tax converted to EUR, not a delivery cost.
            map.putDouble("shipping", calculateCurrencyRate(basePage.getTax().getServiceFeeTax().getAmount(), getTargetCurrencyRate(basePage.getCurrencyCode(), "EUR")));
            map.putString("page_type", "additional services listing");
            map.putString("cd_item_contents", contentType);
            map.putParcelableArrayList("items", items);

            sendDataToFirebase(context, "add_shipping_info", map);

        } catch (Exception e) {
            L.e(e);
        }
    }

    public static void sendAddShippingInfoManageBookingEvent(Context context, BasePage basePage, THYFare grandTotal, HashSet<AncillaryType> ancillaryTypes) {
        Observable.fromCallable(() -> {
            manageBookingAddShippingInfo(context, basePage, grandTotal, ancillaryTypes);
            return true;
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    /**
     * Unlike the other senders, this one has no null-context check before building the bundle.
     */
    private static void manageBookingAddShippingInfo(Context context, BasePage basePage, THYFare grandTotal, HashSet<AncillaryType> ancillaryTypes) {
        Bundle map = new Bundle();

        try {
            // The shared helper fills the map first. page_type is written afterwards, so it
            // replaces any page_type the helper may have put, because Bundle keeps only the last
            // value for a key.
            processManageBookingShippingInfo(basePage, grandTotal, ancillaryTypes, map);

            map.putString("page_type", "manage booking additional services listing");
            sendDataToFirebase(context, "add_shipping_info", map);
        } catch (Exception e) {
            L.e(e);
        }
    }

    public static void sendAddPaymentInfoManageBookingEvent(Context context, BasePage basePage, THYFare grandTotal, HashSet<AncillaryType> ancillaryTypes, String paymentInfo) {
        Observable.fromCallable(() -> {
            manageBookingAddPaymentInfo(context, basePage, grandTotal, ancillaryTypes, paymentInfo);
            return true;
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    /**
     * paymentInfo is also the event name. "add_payment_info" gives the payment page type, and any
     * other value, including null, gives the purchase page type.
     */
    private static void manageBookingAddPaymentInfo(Context context, BasePage basePage, THYFare grandTotal, HashSet<AncillaryType> ancillaryTypes, String paymentInfo) {
        Bundle map = new Bundle();

        try {
            processManageBookingShippingInfo(basePage, grandTotal, ancillaryTypes, map);

            Pair<Double, String> totalAncillaryTax = getTotalAncillaryTax(basePage.getAncillaryOfferFare());

            map.putString("payment_type", getPaymentType(basePage.getPaymentType()));
            map.putString("transaction_id", basePage.getPnr());
            // The tax is converted using the currency returned with the ancillary tax total, not
            // the page currency.
            map.putDouble(FirebaseAnalytics.Param.TAX, calculateCurrencyRate(totalAncillaryTax.getFirst(), getTargetCurrencyRate(totalAncillaryTax.getSecond(), "EUR")));
            map.putString("cd_last_leg", String.valueOf(getLastLeg(basePage.getTripType(), basePage.getFlightItems())));
            map.putString("cd_ticket_no", getTicketNumbers(basePage.getTravelerPassengers()));
            map.putString("cd_installment_type", getInstallmentType(basePage.getInstallmentCount()));
            map.putString("page_type", Objects.equals(paymentInfo, "add_payment_info") ? "manage booking payment" : "manage booking purchase");

            // A purchase ends the manage-booking flow, so the cached option list and baggage map
            // are cleared for the next flow. This only happens when every step above succeeded.
            if (Objects.equals(paymentInfo, "purchase")) {
                savedOptionListManageBooking = null;
                selectedExtraBaggageMapManageBooking = null;
            }

            sendDataToFirebase(context, paymentInfo, map);
        } catch (Exception e) {
            L.e(e);
        }
    }
}
