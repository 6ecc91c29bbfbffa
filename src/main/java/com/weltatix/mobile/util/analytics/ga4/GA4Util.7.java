package com.weltatix.mobile.util.analytics.ga4;

import android.content.Context;
import android.os.Bundle;
import com.weltatix.mobile.application.page.BasePage;
import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.network.responses.model.THYMemberDetailInfo;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.network.responses.model.THYReservationOptionOfferItem;
import com.weltatix.mobile.ui.baggage.PageDataExtraBaggage;
import com.weltatix.mobile.ui.booking.PageDataBooking;
import com.weltatix.mobile.ui.booking.util.model.FlightItem;
import com.weltatix.mobile.ui.booking.viewmodel.additionalservices.AdditionalServicesBaseViewModel;
import com.weltatix.mobile.ui.cip.PageDataCip;
import com.weltatix.mobile.ui.common.util.enums.TripType;
import com.weltatix.mobile.ui.petc.PageDataPetcAvih;
import com.weltatix.mobile.ui.seat.PageDataSeat;
import com.weltatix.mobile.ui.speq.PageDataSpeq;
import com.weltatix.mobile.util.CollectionUtil;
import com.weltatix.mobile.util.analytics.firebase.FlightOptionDetail;
import com.weltatix.mobile.util.logger.L;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Pair;

public final class GA4Util {
    private static String listingType = "list";
    private static String rhsWidgetName = "";
    private static List<Integer> optionIndexList = null;
    private static List<String> fareBaseList = new ArrayList<>();
    private static List<AdditionalServicesBaseViewModel> cachedAdditionalList = new ArrayList<>();
    private static List<Integer> changedAdditionalViewItemIndexList = null;

    private static void addShipping(Bundle shippingProduct, BasePage basePage, ArrayList<Bundle> listingProducts) {
        // The first option supplies the codeshare and SPA values below, and only its first segment
        // is checked for SPA.
        THYOriginDestinationOption option = basePage.getOptionList().get(0);
        Pair<String, String> brandNameCodeData = new Pair<>("", "");
        if (basePage.getOptionList() != null){
                brandNameCodeData = getBrandNameAndCode(basePage.getOptionList());
        }

        // initialize
        int triggerIndex = -1;

        // Ends as the last position whose stopover type is not "none", or -1 if the list is empty
        // or every entry is "none". A product without the key also counts, because null is not
        // equal to "none".
        for (int i = 0; i < listingProducts.size(); i++) {
            if (!Objects.equals(listingProducts.get(i).get("cd_stopover_type"), "none")) {
                triggerIndex = i;
            }
        }

        // ecommerce
        shippingProduct.putString("currency", getCurrencyCode(basePage.getCurrencyCode(), "EUR"));
        // The total fare is converted with the EUR target rate, and the currency code is resolved
        // with EUR as the fallback.
        shippingProduct.putDouble("value", calculateCurrencyRate(basePage.getTotalFare().getAmount(), getTargetCurrencyRate(basePage.getCurrencyCode(), "EUR")));

        // item listing
        shippingProduct.putString("item_list_id", getListID(basePage.getTripType().toString(),basePage.isStopoverFlow()));

        shippingProduct.putString("item_list_name", checkItemListNameForBooking(basePage));

        // sort-filtering-promotions
        shippingProduct.putString("cd_sort_type", getSortListType());

        // flight-details
        shippingProduct.putString("cd_item_flight_destination", getFirstOptionArrAirportCode(basePage.getFlightItems()));
        shippingProduct.putString("cd_item_flight_destination_city", getFirstOptionArrCityCode(basePage.getFlightItems()));
        shippingProduct.putString("cd_item_flight_destination_country", getFirstOptionArrCountryCode(basePage.getFlightItems()));
        shippingProduct.putString("cd_item_flight_origin", getFirstOptionDepAirportCode(basePage.getFlightItems()));
        shippingProduct.putString("cd_item_flight_origin_city", getFirstOptionDepCityCode(basePage.getFlightItems()));
        shippingProduct.putString("cd_item_flight_origin_country", getFirstOptionDepCountryCode(basePage.getFlightItems()));
        // passenger-details
        shippingProduct.putDouble("cm_item_passenger_adult", getAdultPassengerQuantity(basePage.getPassengerTypes()));
        shippingProduct.putDouble("cm_item_passenger_infant", getInfantPassengerQuantity(basePage.getPassengerTypes()));
        shippingProduct.putDouble("cm_item_passenger_student", getStudentPassengerQuantity(basePage.getPassengerTypes()));
        shippingProduct.putDouble("cm_item_passenger_child", getChildPassengerQuantity(basePage.getPassengerTypes()));
        shippingProduct.putDouble("cm_item_passenger_veteran", getVeteranPassengerQuantity(basePage.getPassengerTypes()));
        shippingProduct.putDouble("cm_item_passenger_disabled", getDisabledPassengerQuantity(basePage.getPassengerTypes()));
        shippingProduct.putDouble("cm_item_passenger_teacher", getTeacherPassengerQuantity(basePage.getPassengerTypes()));
        shippingProduct.putDouble("cm_item_passenger_senior", getSeniorPassengerQuantity(basePage.getPassengerTypes()));
        // The cd_ strings repeat the cm_ counts above as text. Both sets read the same getters, so
        // they stay equal.
        shippingProduct.putString("cd_item_passenger_adult", String.valueOf(getAdultPassengerQuantity(basePage.getPassengerTypes())));
        shippingProduct.putString("cd_item_passenger_infant", String.valueOf(getInfantPassengerQuantity(basePage.getPassengerTypes())));
        shippingProduct.putString("cd_item_passenger_student", String.valueOf(getStudentPassengerQuantity(basePage.getPassengerTypes())));
        shippingProduct.putString("cd_item_passenger_child", String.valueOf(getChildPassengerQuantity(basePage.getPassengerTypes())));
        shippingProduct.putString("cd_item_passenger_veteran", String.valueOf(getVeteranPassengerQuantity(basePage.getPassengerTypes())));
        shippingProduct.putString("cd_item_passenger_disabled", String.valueOf(getDisabledPassengerQuantity(basePage.getPassengerTypes())));
        shippingProduct.putString("cd_item_passenger_teacher", String.valueOf(getTeacherPassengerQuantity(basePage.getPassengerTypes())));
        shippingProduct.putString("cd_item_passenger_senior", String.valueOf(getSeniorPassengerQuantity(basePage.getPassengerTypes())));

        shippingProduct.putString("cd_passenger_count", String.valueOf(getTotalPassengerQuantity(basePage.getPassengerTypes())));
        shippingProduct.putDouble("cm_passenger_count", getTotalPassengerQuantity(basePage.getPassengerTypes()));
        shippingProduct.putString("cd_item_listing_type", listingType);

        // custom-dimensions-tags
        shippingProduct.putString("cd_item_codeshare", getSegmentCodeshareAirlineName(option.getFlightSegments()));
        shippingProduct.putString("cd_item_spa", isSegmentSpaFlight(option.getFlightSegments().get(0)));
        shippingProduct.putString("cd_item_flight_date", getFlightDate(basePage));
        shippingProduct.putString("cd_item_search_date", getCurrentDeviceDate());

        // item
        shippingProduct.putString("item_id", getItemIdRoute(basePage));
        shippingProduct.putString("item_category", getRouteType(option).toLowerCase());
        shippingProduct.putString("item_category2", getBrandFamilyName(brandNameCodeData.getSecond()));
        shippingProduct.putString("item_category3", getTriptypeCategory(basePage.getFlightItems(), basePage.getTripType().getReadableName(),basePage.isStopoverFlow()));
        shippingProduct.putString("item_category4", brandNameCodeData.getFirst());
        shippingProduct.putString("item_category5", isConnected(basePage.getOptionList()));
        // Always uses the "Purchase" context and the position found by the loop above.
        shippingProduct.putString("cd_stopover_type", getStopOverType(basePage, true, true, triggerIndex,"Purchase"));
        shippingProduct.putString("item_brand", getAllSegmentsSummaryAirlineCodes(basePage.getOptionList()));

        //common
        shippingProduct.putString("cId", getConversationId());
    }

    private static Bundle getShippingOption(THYOriginDestinationOption option, BasePage basePage, int index) {
        FlightOptionDetail flightOptionDetail = getFlightInfo(option);
        // Without a cabin type, category 4 is sent as an empty string.
        String fareClass = option.getCabinType() != null ? option.getCabinType().toLowerCase() : "";
        Bundle products = new Bundle();

        // Uses the stored list position when one exists for this leg, otherwise the leg position
        // itself.
        int finalIndex = (optionIndexList.get(index) != null)
                ? optionIndexList.get(index)
                : index;
        products.putString("item_id", getItemIdRoute(basePage));
        products.putString("item_name", flightOptionDetail.getRoute());
        products.putString("affiliation", "App");
        products.putString("coupon", "");
        // Coupon and discount are fixed values; no promotion discount is applied per product.
        products.putLong("discount", 0);
        products.putInt("index", finalIndex);
        products.putString("item_brand", flightOptionDetail.getOperationAirline());
        products.putString("item_category", getRouteType(option).toLowerCase());
        products.putString("item_category2", getBrandFamilyName(option.getBrandCode()));
        products.putString("item_category3", getTriptypeCategory(basePage.getFlightItems(), basePage.getTripType().getReadableName(), basePage.isStopoverFlow()));
        products.putString("item_category4", fareClass);
        products.putString("item_category5", isConnected(option));
        products.putString("item_list_id", getListID(basePage.getTripType().toString(), basePage.isStopoverFlow()));
        products.putString("item_list_name", checkItemListNameForBooking(basePage));
        products.putString("item_variant", "");
        products.putInt("quantity", getTotalPassengerQuantity(basePage.getPassengerTypes()));

        // itinerary
        products.putString("cd_as_type", "");
        products.putString("cd_as_detail_product", "");
        products.putString("cd_item_type", "ticket");
        // Leg order is 1-based: leg position 0 is sent as "1".
        products.putString("cd_leg_order", String.valueOf(index + 1));
        // Each product describes exactly one leg.
        products.putDouble("cm_item_leg_count", 1);
        products.putDouble("cm_item_passenger_number", getTotalPassengerQuantity(basePage.getPassengerTypes()));

        // flight details
        products.putString("cd_item_fare_class", getFareClass(fareBaseList.get(index)));
        products.putString("cd_item_codeshare", getSegmentCodeshareAirlineName(option.getFlightSegments()));
        products.putString("cd_item_spa", isSegmentSpaFlight(option.getFlightSegments().get(0)));
        products.putString("cd_item_search_date", getCurrentDeviceDate());
        products.putLong("cm_item_flight_duration", getTotalFlightDuration(option.getFlightSegments()));
        products.putString("cd_item_flight_origin_city", getSegmentDepCityCode(option.getFlightSegments().get(0)));
        products.putString("cd_item_flight_date", getFlightDate(basePage));
        products.putString("cd_item_full_flight_route", getFullFlightRouteValue(basePage));
        products.putString("cd_item_promotion", getPromotionValue(option));
        // This passes the 1-based leg position, while addShipping passes the 0-based trigger
        // position found in its loop.
        products.putString("cd_stopover_type", getStopOverType(basePage, false, true, index + 1,"Purchase"));
        products.putString("cd_item_suggested", getIsRecommended(option));
        return products;

    }

    /**
     * We're using PageDataExtraBaggage, PageDataPetcAvih and PageDataSpeq from booking
     * so check isTicketed() to differ between stand alone
     */
    private static String checkItemListNameForBooking(BasePage pageData) {
        // Only these page types can count as availability listings, and only while not yet
        // ticketed.
        boolean isStandAlone = ((pageData instanceof PageDataBooking)
                || (pageData instanceof PageDataExtraBaggage)
                || (pageData instanceof PageDataPetcAvih)
                || (pageData instanceof PageDataSpeq)
                || (pageData instanceof PageDataSeat)
                || (pageData instanceof PageDataCip)) && !pageData.isTicketed();

        // Manage booking and check-in are tested before the availability case and win over it.
        // Anything else gets "none".
        if (isManageBooking(pageData)){
            return "Manage Booking";

        }else if (isCheckIn(pageData)){
            return "Checkin";

        }else{
            if (isStandAlone) return "Availability";
        }
        return "none";
    }

    private static String checkEventCategoryForEVisa(BasePage basePage) {

        // Only an unticketed booking page counts as availability. Every other page, of any type,
        // is reported as stand alone.
        if (basePage instanceof PageDataBooking && !basePage.isTicketed()){
            return "Availability";
        }

        return "Stand Alone";
    }

    public static void sendWidgetCheckEvent(Context context, ArrayList<Pair<String, Integer>> widgetList) {
        // Sent on the io scheduler. Entries with an empty name are skipped, and the integer in
        // each pair is not read.
        Observable.fromCallable(() -> {
                    for (Pair<String, Integer> item : widgetList) {
                        if (!item.getFirst().isEmpty()) {
                            sendWidgetCheck(context, item.getFirst());
                        }
                    }
                    // fromCallable needs a non-null result, so a constant true is returned.
                    return true;
                })
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    private static void sendWidgetCheck(Context context, String widgetName) {
        // Without a context, no event is sent and nothing is logged.
        if (context == null) return;
        // Failures are logged here rather than thrown, so the background stream does not end in an
        // error.
        try {
            Bundle checkWidget = new Bundle();
            // Widget names are lowercased before the name and size lookups.
            checkWidget.putString("widget_name", getWidgetName(widgetName.toLowerCase()));
            checkWidget.putString("widget_lang", getCurrentLanguage(context));
            checkWidget.putString("widget_size", getWidgetSize(widgetName.toLowerCase()));
            sendDataToFirebase(context, "widget_check", checkWidget);
        } catch (Exception e) {
            L.e(e);
        }
    }

    public static void sendWidgetInboundEvent(Context context, String widgetName, String widgetButton, String widgetStatus) {
        Observable.fromCallable(() -> {
                    sendWidgetInbound(context, widgetName, widgetButton, widgetStatus);
                    return true;
                })
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    private static void sendWidgetInbound(Context context, String widgetName, String widgetButton, String widgetStatus) {
        if (context == null) return;
        try {
            Bundle inboundWidget = new Bundle();
            inboundWidget.putString("widget_name", getWidgetName(widgetName.toLowerCase()));
            inboundWidget.putString("widget_brand", "ExampleAir");
            inboundWidget.putString("widget_button_name", widgetButton);
            inboundWidget.putString("widget_status", widgetStatus);
            inboundWidget.putString("widget_lang", getCurrentLanguage(context));
            inboundWidget.putString("widget_size", getWidgetSize(widgetName.toLowerCase()));
            sendDataToFirebase(context, "widget_inbound", inboundWidget);
        } catch (Exception e) {
            L.e(e);
        }
    }

    private static void baseRhsBody(Bundle base, BasePage pageData, Pair<String, String> nameAndCode, double price, String loginStatus, String pageType) {
        base.putString("flight_destination_airport", getFirstOptionArrAirportCode(pageData.getFlightItems()));
        base.putString("flight_origin_country", getFirstOptionDepCountryCode(pageData.getFlightItems()));
        base.putString("flight_origin_city", getFirstOptionDepCityCode(pageData.getFlightItems()));
        base.putString("flight_destination_city", getFirstOptionArrCityCode(pageData.getFlightItems()));
        base.putString("flight_destination_country", getFirstOptionArrCountryCode(pageData.getFlightItems()));
        base.putString("flight_origin_airport", getFirstOptionDepAirportCode(pageData.getFlightItems()));
        base.putString("currency", getCurrencyCode(pageData.getCurrencyCode(), "EUR"));
        base.putDouble("price", price);
        base.putString("item_category", getRouteType(pageData.getFlightItems()).toLowerCase());
        base.putString("item_category2", getBrandFamilyName(nameAndCode.getSecond()));
        base.putString("item_category3", getTriptypeCategory(pageData.getFlightItems(), pageData.getTripType().getReadableName(),pageData.isStopoverFlow()));
        base.putString("item_category4", nameAndCode.getFirst());
        base.putString("item_category5", isConnected(pageData.getOptionList()));
        base.putString("page_type", pageType);
        base.putString("ms_login_status", loginStatus);
        base.putString("widget_name", rhsWidgetName);
        base.putString("cId", getConversationId());
    }

    public static void sendRhsHoldButtonClickEvent(Context context, BasePage basePage, String pageType, String widgetName, THYMemberDetailInfo memberInfo, THYFare offer) {
        Observable.fromCallable(() -> {
                    sendRhsHoldButton(context, basePage, pageType, widgetName, offer, memberInfo);
                    return true;
                })
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    private static void sendRhsHoldButton(Context context, BasePage basePage, String pageType, String widgetName, THYFare offer, THYMemberDetailInfo memberInfo) {
        if (context == null) return;
        try {
            // Runs before baseRhsBody, which writes the static rhsWidgetName into the event.
            initWidgetName(widgetName, pageType);
            Pair<String, String> nameAndCode = getBrandFamily(basePage);

            String loginStatus = checkLoginStatus(memberInfo);

            double price = checkHoldButtonPrice(basePage, offer);

            Bundle rhsClickEvent = new Bundle();
            baseRhsBody(rhsClickEvent, basePage, nameAndCode, price, loginStatus, pageType);

            sendDataToFirebase(context, "rhs_hold_button_click", rhsClickEvent);

        } catch (Exception e) {
            L.e(e);
        }
    }

    /**
     * Price priority: the explicit offer first, then the first reservation option item, otherwise
     * 0.
     */
    private static double checkHoldButtonPrice(BasePage basePage, THYFare offer) {
        double price;
        if (offer != null) {
            price = calculateRhsPrice(offer);
        } else if (basePage.getReservationOptionInfo() != null
                && basePage.getReservationOptionInfo().getItemList() != null
                && !basePage.getReservationOptionInfo().getItemList().isEmpty()) {

            price = calculateRhsPrice(basePage, basePage.getReservationOptionInfo().getItemList().get(0));
        } else price = 0;
        return price;
    }

    public static void sendRhsOptionViewEvent(Context context, BasePage basePage, THYMemberDetailInfo memberDetailInfo, String pageType) {
        Observable.fromCallable(() -> prepareAndSendRhsOptionView(context, basePage, memberDetailInfo, pageType))
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * The login status and brand family are computed once and shared by every offer event.
     */
    private static boolean prepareAndSendRhsOptionView(Context context, BasePage pageData, THYMemberDetailInfo memberDetailInfo, String pageType) {

        try {
            String loginStatus = checkLoginStatus(memberDetailInfo);
            Pair<String, String> nameAndCode = getBrandFamily(pageData);
            // One event is sent per offer item. An exception stops the remaining items, and the
            // method still returns true.
            for (THYReservationOptionOfferItem offerItem : getReservationOptionOfferItems(pageData)) {
                double price = calculateRhsPrice(pageData, offerItem);

                String holdingDuration = calculateRhsHoldingDuration(offerItem.getPassengerServiceList());

                // Offers whose holding duration is "none" are not sent at all.
                if (!holdingDuration.equals("none")) { // send only with valid value
                    sendRhsOptionView(context, pageData, loginStatus, nameAndCode, price, holdingDuration, pageType);
                }

            }

        } catch (Exception e) {
            L.e(e);
        }

        return true;
    }

    public static void sendViewAdditionalServicesEvent(Context context, BasePage pageData, List<AdditionalServicesBaseViewModel> viewModelList, int firstPos, int lastPos) {

        // An invalid range returns before any position is recorded, so those rows can be reported
        // later.
        if (!isIndexesValidForList(viewModelList, firstPos, lastPos)) {
            return;
        }

        ArrayList<AdditionalServicesBaseViewModel> scrolledViewItemList = new ArrayList<>();

        // This list is static and is never cleared here, so positions stay recorded across calls
        // and screens until something else resets it.
        if (changedAdditionalViewItemIndexList == null) {
            changedAdditionalViewItemIndexList = new ArrayList<>();
        }

        // define start pos for loop, avoid duplicate of indexes
        int startLoopPos;
        // Start at the last recorded position when it lies below firstPos, so rows skipped by a
        // fast scroll are also reported. Example: recorded 0..4, visible 8..10, so the loop runs
        // 4..10 and adds 5..10; 4 is skipped as already recorded.
        startLoopPos = firstPos;

        if (!changedAdditionalViewItemIndexList.isEmpty()) {
            if (changedAdditionalViewItemIndexList.get(changedAdditionalViewItemIndexList.size() - 1) < firstPos) {
                startLoopPos = changedAdditionalViewItemIndexList.get(changedAdditionalViewItemIndexList.size() - 1);
            }
        }

        // collect only positions not reported yet, so scrolling up and down does not repeat items
        for (int i = startLoopPos; i <= lastPos; i++) {
            if (!changedAdditionalViewItemIndexList.contains(i)) {
                changedAdditionalViewItemIndexList.add(i);
                scrolledViewItemList.add(viewModelList.get(i));
            }
        }

        // split list into chunks of 7 items
        List<List<AdditionalServicesBaseViewModel>> splitListViewItem = getChunkListForAdditionalList(scrolledViewItemList, 7);

        Observable.fromCallable(() -> {
                    if (!CollectionUtil.isNullOrEmpty(splitListViewItem)) {
                        for (List<AdditionalServicesBaseViewModel> item : splitListViewItem) {
                            prepareViewItemListAdditionalService(context, item, pageData);
                        }
                    }
                    return true;
                })
                .subscribeOn(Schedulers.io())
                .subscribe();

    }

    /**
     * Without a context, the items are not cached either, so they can be sent on a later call.
     */
    private static void prepareViewItemListAdditionalService(Context context, List<AdditionalServicesBaseViewModel> scrolledViewItemList, BasePage pageData) {
        if (context == null) return;
        // send only when the list holds items not sent before
        if (!cachedAdditionalList.containsAll(scrolledViewItemList)) {
            cachedAdditionalList.addAll(scrolledViewItemList);
            try {

                // This must run before prepareAdditionalService, because for manage booking and
                // check-in it replaces the page's flight items with ones built from the current
                // flights.
                prepareManageBookingViewItemList(pageData);
                prepareAdditionalService(context, pageData, "view_item_list", false, isManageBooking(pageData) ? "manage booking additional services listing" : "additional services listing", 0.0, setAdditionalServiceViewItemList(pageData, scrolledViewItemList));
            } catch (Exception e) {
                L.e(e);
            }
        }
    }

    private static void prepareManageBookingViewItemList(BasePage basePage) {
        // Only manage booking and check-in pages have their flight items rewritten. Other pages
        // keep their own.
        if (isManageBooking(basePage) || isCheckIn(basePage)) {
            // init
            ArrayList<FlightItem> flightItemArrayList = new ArrayList<>();

            // check and write from currentFlights
            if (basePage.getTripType() == TripType.MULTICITY) {
                // Multicity gives one item per current flight, from its first segment's departure
                // to its last segment's arrival, with no return date.
                basePage.getCurrentFlights().forEach(item -> {
                    FlightItem flightItem = new FlightItem();

                    flightItem.setSelectedFrom(item.getFlightSegments().get(0).getDepartureAirportObject());
                    flightItem.setSelectedTo(item.getFlightSegments().get(item.getFlightSegments().size() - 1).getArrivalAirportObject());
                    flightItem.setDepartureDate(item.getFlightSegments().get(0).getDepartureDate());
                    flightItem.setReturnDate(null);

                    flightItemArrayList.add(flightItem);
                });

            } else {

                FlightItem flightItem = new FlightItem();

                // Other trip types give a single item built from the first current flight.
                flightItem.setSelectedFrom(basePage.getCurrentFlights().get(0).getFlightSegments().get(0).getDepartureAirportObject());
                flightItem.setSelectedTo(basePage.getCurrentFlights().get(0).getFlightSegments().get(basePage.getCurrentFlights().get(0).getFlightSegments().size() - 1).getArrivalAirportObject());
                flightItem.setDepartureDate(basePage.getCurrentFlights().get(0).getFlightSegments().get(0).getDepartureDate());

                if (basePage.getTripType() == TripType.ROUNDTRIP) {
                    // Round trip takes the return date from the first segment of the last current
                    // flight. Example: flights A→B then B→A give the departure date of the B→A
                    // flight.
                    flightItem.setReturnDate(basePage.getCurrentFlights().get(basePage.getCurrentFlights().size() - 1).getFlightSegments().get(0).getDepartureDate());

                } else {
                    flightItem.setReturnDate(null);
                }

                flightItemArrayList.add(flightItem);
            }

            // This replaces the page's flight items, so later readers of getFlightItems see these
            // built items.
            basePage.setFlightItems(flightItemArrayList);
        }
    }
}
