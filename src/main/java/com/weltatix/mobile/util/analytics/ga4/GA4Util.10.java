package com.weltatix.mobile.util.analytics.ga4;

import android.content.Context;
import android.os.Bundle;
import com.weltatix.mobile.application.page.BasePage;
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment;
import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.network.responses.model.THYMemberDetailInfo;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.network.responses.model.THYReservationOptionOfferItem;
import com.weltatix.mobile.network.responses.model.TotalFare;
import com.weltatix.mobile.ui.booking.FRBookingAdditionalServices;
import com.weltatix.mobile.ui.booking.util.model.FlightItem;
import com.weltatix.mobile.ui.common.FRAddContactInfo;
import com.weltatix.mobile.ui.common.FRPickPassenger;
import com.weltatix.mobile.util.logger.L;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import java.util.Optional;

import kotlin.Pair;

/**
 * Static analytics helpers. Each public method queues its work on the RxJava io scheduler and
 * returns at once. The private senders catch any exception, log it through L.e and drop that
 * event, and send nothing when the context is null.
 */
public final class GA4Util {
    /**
     * Written only by sendEVisaButtonClick and reused by the eVisa info view, info click and
     * complete events. Until a button click has run, those events carry a null page type.
     */
    private static String selectedEVisaPageType = null;

    /**
     * Set only inside the sendRhsOptionClickEvent task. Every other RHS event that reads it needs
     * an option click to have run first; while it is still null, the getPassengerServiceList call
     * throws inside the sender's try, and that event is logged and not sent.
     */
    private static THYReservationOptionOfferItem selectedReservationOptionOfferItem = null;

    //    *********** RHS(Reservation Hold) ANALYTICS EVENTS ***********

    private static double calculateRhsPrice(BasePage basePage, THYReservationOptionOfferItem rhsItem) {
        // Any null along the chain (item, total fare, base fare, amount) yields 0.0, so a missing
        // fare reports a price of zero instead of failing.
        double amount = (double) Optional.ofNullable(rhsItem)
                .map(THYReservationOptionOfferItem::getTotalFare)
                .map(TotalFare::getBaseFare)
                .map(THYFare::getAmount)
                .orElse(0.0);

        // The rate is looked up from the page's currency code, not from the fare's own currency.
        // The fare amount is therefore assumed to be in the page currency.
        double currencyRate = getTargetCurrencyRate(basePage.getCurrencyCode(), "EUR");
        return calculateCurrencyRate(amount, currencyRate);
    }

    /**
     * Unlike the overload above, this one takes the currency from the fare itself. A null fare
     * throws, and the caller's try turns that into a logged, unsent event.
     */
    private static double calculateRhsPrice(THYFare rhsPrice) {
        double currencyRate = getTargetCurrencyRate(rhsPrice.getCurrencyCode(), "EUR");
        return calculateCurrencyRate(rhsPrice.getAmount(), currencyRate);
    }

    /**
     * "rhs_option_view" event
     */
    private static void sendRhsOptionView(Context context, BasePage basePage, String loginStatus, Pair<String, String> brandFamily,
                                          double cmFlightPrice, String cdHoldingDuration, String eventCategory) {
        // A null context sends nothing, before any bundle work is done.
        if (context == null) return;
        try {
            final Bundle ecommerceBundle = new Bundle();
            // The shared RHS fields are written first. Any event-specific key put afterwards with
            // the same name would replace the shared value in the Bundle.
            baseRhsBody(ecommerceBundle, basePage, brandFamily, cmFlightPrice, loginStatus,
                    eventCategory);
            ecommerceBundle.putString("holding_duration", cdHoldingDuration);
            sendDataToFirebase(context, "rhs_option_view", ecommerceBundle);
        } catch (Exception exception) {
            L.e(exception);
        }
    }

    /**
     * "rhs_option_click" event
     */
    public static void sendRhsOptionClickEvent(Context context, BasePage basePage,
                                               THYReservationOptionOfferItem selectedReservationOption, THYMemberDetailInfo loginInfo,
                                               String eventCategory) {
        Observable.fromCallable(() -> {
                    // The field is written on the io thread when this task runs, not on the
                    // calling thread. It is written before sending, so this click event already
                    // reports the newly chosen option.
                    selectedReservationOptionOfferItem = selectedReservationOption;
                    sendSelectedRhsOption(context, "rhs_option_click", basePage, loginInfo, eventCategory);
                    return true;
                }).subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * "rhs_flight_summary_view" event
     */
    public static void sendRhsFlightSummaryViewEvent(Context context, BasePage basePage,
                                                     THYMemberDetailInfo loginInfo, String eventCategory) {
        Observable.fromCallable(() -> {
                    sendSelectedRhsOption(context, "rhs_flight_summary_view", basePage, loginInfo, eventCategory);
                    return true;
                }).subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * "rhs_flight_summary_click" event
     */
    public static void sendRhsFlightSummaryClickEvent(Context context, BasePage basePage,
                                                      THYMemberDetailInfo loginInfo, String eventCategory) {
        Observable.fromCallable(() -> {
            sendSelectedRhsOption(context, "rhs_flight_summary_click", basePage,
                    loginInfo, eventCategory);
            return true;
        }).subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * "rhs_popup_info_view" event
     */
    public static void sendRhsPopUpInfoViewEvent(Context context, BasePage basePage,
                                                 THYMemberDetailInfo loginInfo, String eventCategory) {
        Observable.fromCallable(() -> {
                    sendSelectedRhsOption(context, "rhs_popup_info_view", basePage, loginInfo, eventCategory);
                    return true;
                }).subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * "rhs_popup_info_click" event
     */
    public static void sendRhsPopUpInfoClickEvent(Context context, BasePage basePage,
                                                  THYMemberDetailInfo loginInfo, String eventCategory) {
        Observable.fromCallable(() -> {
            sendSelectedRhsOption(context, "rhs_popup_info_click", basePage,
                    loginInfo, eventCategory);
            return true;
        }).subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * "rhs_payment_method_view" event
     */
    public static void sendRhsPaymentMethodViewEvent(Context context, BasePage basePage,
                                                     THYMemberDetailInfo loginInfo, String eventCategory) {
        Observable.fromCallable(() -> {
                    sendSelectedRhsOption(context, "rhs_payment_method_view", basePage, loginInfo, eventCategory);
                    return true;
                }).subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * "rhs_payment_method_click" event
     */
    public static void sendRhsPaymentMethodSelectEvent(Context context, BasePage basePage,
                                                       THYMemberDetailInfo loginInfo, String eventCategory) {
        Observable.fromCallable(() -> {
                    sendRhsPaymentMethod(context, basePage, loginInfo, "rhs_payment_method_click", eventCategory);
                    return true;
                }).subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * "rhs_payment_view" event
     */
    public static void sendRhsPaymentViewEvent(Context context, BasePage basePage,
                                               THYMemberDetailInfo loginInfo, String eventCategory) {
        Observable.fromCallable(() -> {
                    sendRhsPaymentMethod(context, basePage, loginInfo, "rhs_payment_view", eventCategory);
                    return true;
                }).subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * "rhs_payment_click" event
     */
    public static void sendRhsPaymentClickEvent(Context context, BasePage basePage,
                                                THYMemberDetailInfo loginInfo, String eventCategory) {
        Observable.fromCallable(() -> {
                    sendRhsPaymentMethod(context, basePage, loginInfo, "rhs_payment_click", eventCategory);
                    return true;
                }).subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * "rhs_leave_intention_view" event
     */
    public static void sendRhsLeaveIntentionViewEvent(Context context, String fragmentName,
                                                      BasePage basePage, THYFare selectedPrice, THYMemberDetailInfo loginInfo) {
        Observable.fromCallable(() -> {
            sendRhsLeaveIntentionView(context, fragmentName, basePage, selectedPrice, loginInfo);
            return true;
        }).subscribeOn(Schedulers.io())
                .subscribe();
    }

    private static void sendRhsLeaveIntentionView(Context context, String fragmentName, BasePage basePage,
                                                  THYFare selectedPrice, THYMemberDetailInfo loginInfo) {
        // With no context there is nothing to send through, so the event is skipped silently.
        if (context == null) {
            return;
        }

        try {
            // Brand family, login status and price are all computed inside the try, so a failure
            // in any of them only drops this event.
            Pair<String, String> brandFamily = getBrandFamily(basePage);
            String loginStatus = checkLoginStatus(loginInfo);
            double cmFlightPrice = calculateRhsPrice(selectedPrice);
            // The same page type is used both for the widget name and as the event category in the
            // RHS body.
            String pageType = getPageType(fragmentName);
            initWidgetName("Leave Intention", pageType);
            Bundle ecommerceBundle = new Bundle();
            baseRhsBody(ecommerceBundle, basePage, brandFamily, cmFlightPrice, loginStatus,
                    pageType);

            sendDataToFirebase(context, "rhs_leave_intention_view", ecommerceBundle);
        } catch (Exception exception) {
            L.e(exception);
        }
    }

    /**
     * Sends the RHS hold button event for the page of the given fragment.
     */
    public static void sendRhsLeaveIntentionPositiveButtonClickEvent(Context context, String gaFragmentName,
                                                                     BasePage basePage, THYFare selectedPrice, THYMemberDetailInfo loginInfo) {
        Observable.fromCallable(() -> {
                    // The event category is derived from the fragment name, with "none" for
                    // unknown fragments.
                    String eventCategory = getPageType(gaFragmentName);
                    sendRhsHoldButton(context, basePage, eventCategory, "", selectedPrice, loginInfo);
                    return true;
                }).subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Matches against getSimpleName, so callers must pass the fragment's simple class name. Null,
     * or any other name, yields "none".
     */
    private static String getPageType(String fragmentName) {
        if (fragmentName != null) {
            if (fragmentName.equals(FRPickPassenger.class.getSimpleName())) {
                return "passenger details";
            } else if (fragmentName.equals(FRAddContactInfo.class.getSimpleName())) {
                return "contact information";
            } else if (fragmentName.equals(FRBookingAdditionalServices.class.getSimpleName())) {
                return "additional services listing";
            }
        }

        return "none";
    }

    /**
     * Shared by the payment method and payment events. It adds payment_type to the fields sent by
     * sendSelectedRhsOption.
     */
    private static void sendRhsPaymentMethod(Context context, BasePage basePage, THYMemberDetailInfo loginInfo,
                                             String event, String eventCategory) {
        if (context == null) return;
        try {
            Pair<String, String> brandFamily = getBrandFamily(basePage);
            String loginStatus = checkLoginStatus(loginInfo);
            double cmFlightPrice = calculateRhsPrice(basePage, selectedReservationOptionOfferItem);
            // This holding duration comes from the statically stored option, not from an argument.
            // It needs a prior option click, as with the price above.
            String cdHoldingDuration = calculateRhsHoldingDuration(selectedReservationOptionOfferItem.getPassengerServiceList());

            Bundle ecommerceBundle = new Bundle();
            baseRhsBody(ecommerceBundle, basePage, brandFamily, cmFlightPrice, loginStatus,
                    eventCategory);
            ecommerceBundle.putString("holding_duration", cdHoldingDuration);
            // The payment type is read from the page at send time, so it reflects whatever the
            // page holds when this task runs on the io thread.
            ecommerceBundle.putString("payment_type", getPaymentType(basePage.getPaymentType()));
            sendDataToFirebase(context, event, ecommerceBundle);
        } catch (Exception exception) {
            L.e(exception);
        }
    }

    /**
     * Shared by the option click, flight summary and popup info events. Only the event name and
     * category differ between them.
     */
    private static void sendSelectedRhsOption(Context context, String event, BasePage basePage,
                                              THYMemberDetailInfo loginInfo, String eventCategory) {
        if (context == null) return;
        try {
            Pair<String, String> brandFamily = getBrandFamily(basePage);
            String loginStatus = checkLoginStatus(loginInfo);
            double cmFlightPrice = calculateRhsPrice(basePage, selectedReservationOptionOfferItem);
            String cdHoldingDuration = calculateRhsHoldingDuration(selectedReservationOptionOfferItem.getPassengerServiceList());

            Bundle ecommerceBundle = new Bundle();
            baseRhsBody(ecommerceBundle, basePage, brandFamily, cmFlightPrice, loginStatus,
                    eventCategory);
            ecommerceBundle.putString("holding_duration", cdHoldingDuration);
            sendDataToFirebase(context, event, ecommerceBundle);
        } catch (Exception exception) {
            L.e(exception);
        }
    }

    /**
     * "rhs_hold_purchase" event
     */
    public static void sendRhsHoldPurchaseEvent(Context context, BasePage basePage,
                                                THYMemberDetailInfo loginInfo, String purchaseDate) {
        Observable.fromCallable(() -> {
                    sendRhsHoldPurchase(context, basePage, loginInfo, purchaseDate);
                    return true;
                }).subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Builds the hold purchase event. It relies on the stored option, a non-empty flight item list
     * and the page's PNR.
     */
    private static void sendRhsHoldPurchase(Context context, BasePage basePage,
                                            THYMemberDetailInfo loginInfo, String purchaseDate) {
        if (context == null) {
            return;
        }

        try {
            Pair<String, String> brandFamily = getBrandFamily(basePage);
            String loginStatus = checkLoginStatus(loginInfo);
            double cmFlightPrice = calculateRhsPrice(basePage, selectedReservationOptionOfferItem);
            String cdHoldingDuration = calculateRhsHoldingDuration(selectedReservationOptionOfferItem.getPassengerServiceList());
            // The category is fixed for this event, unlike the other RHS events, which take it
            // from the caller.
            String eventCategory = "purchase";

            Bundle ecommerceBundle = new Bundle();
            baseRhsBody(ecommerceBundle, basePage, brandFamily, cmFlightPrice, loginStatus,
                    eventCategory);
            ecommerceBundle.putString("holding_duration", cdHoldingDuration);
            ecommerceBundle.putString("payment_type", getPaymentType(basePage.getPaymentType()));

            // Counts are sent twice: as a double under the cm_ key and as a string under the cd_
            // key. The ticket count is always 0 for a hold purchase.
            ecommerceBundle.putDouble("cm_ticket_count", 0);
            ecommerceBundle.putString("cd_ticket_count", String.valueOf(0));

            ecommerceBundle.putDouble("cm_segment_count", getSegmentCount(basePage.getOptionList()));
            ecommerceBundle.putString("cd_segment_count", String.valueOf(getSegmentCount(basePage.getOptionList())));

            // The leg count is the number of flight items. A null list throws and the event is
            // dropped.
            ecommerceBundle.putDouble("cm_leg_count", basePage.getFlightItems().size());
            ecommerceBundle.putString("cd_leg_count", String.valueOf(basePage.getFlightItems().size()));

            ecommerceBundle.putDouble("cm_passenger_count", getTotalPassengerQuantity(basePage.getPassengerTypes()));
            ecommerceBundle.putString("cd_passenger_count", String.valueOf(getTotalPassengerQuantity(basePage.getPassengerTypes())));

            // Day and hour offsets use only the first flight item's departure date. An empty
            // flight list throws here, and the event is not sent.
            ecommerceBundle.putString("day_until_flight", String.valueOf(getRhsPurchaseDayUntilFlight(purchaseDate, ((FlightItem) basePage.getFlightItems().get(0)).getDepartureDate())));
            ecommerceBundle.putString("hour_until_flight", String.valueOf(getRhsPurchaseHourUntilFlight(purchaseDate, ((FlightItem) basePage.getFlightItems().get(0)).getDepartureDate())));

            // The value is the PNR joined to the formatted first departure date with a hyphen, so
            // the same PNR on different flights yields distinct values.
            ecommerceBundle.putString("pnr", basePage.getPnr() + "-" + dateFormatForPurchase(((FlightItem) basePage.getFlightItems().get(0)).getDepartureDate()));

            sendDataToFirebase(context, "rhs_hold_purchase", ecommerceBundle);
        } catch (Exception exception) {
            L.e(exception);
        }
    }


    //    *********** eVisa ANALYTICS EVENTS ***********

    /**
     * "evisa_button_click" event
     */
    public static void sendEVisaButtonClickEvent(Context context, BasePage basePage, String pageType) {
        Observable.fromCallable(() -> {
                    sendEVisaButtonClick(context, basePage, pageType);
                    return true;
                }).subscribeOn(Schedulers.io())
                .subscribe();
    }


    /**
     * Sends the eVisa button click and records its page type for the later eVisa events.
     */
    private static void sendEVisaButtonClick(Context context, BasePage basePage, String pageType) {
        if (context == null) return;
        try {
            // The page type is kept statically so later eVisa events on other screens report the
            // same page type as this click.
            selectedEVisaPageType = pageType;

            Bundle ecommerceBundle = new Bundle();
            ecommerceBundle.putString("page_type", selectedEVisaPageType);
            ecommerceBundle.putString("phone_area_code", getPhoneAreaCode(basePage));
            ecommerceBundle.putString("cd_event_category", checkEventCategoryForEVisa(basePage));
            // The second category is the stored page type passed through charToUpper, so it
            // matches page_type apart from case.
            ecommerceBundle.putString("cd_event_category2", charToUpper(selectedEVisaPageType));

            // The passenger total is computed twice, once for the numeric key and once for the
            // string key.
            ecommerceBundle.putDouble("cm_passenger_count", getTotalPassengerQuantity(basePage.getPassengerTypes()));
            ecommerceBundle.putString("cd_passenger_count", String.valueOf(getTotalPassengerQuantity(basePage.getPassengerTypes())));

            // evisa_destination and flight_destination_country carry the same value, the first
            // option's arrival country code.
            ecommerceBundle.putString("evisa_destination", getFirstOptionArrCountryCode(basePage.getFlightItems()));
            ecommerceBundle.putString("flight_destination_airport", getFirstOptionArrAirportCode(basePage.getFlightItems()));
            ecommerceBundle.putString("flight_destination_city", getFirstOptionArrCityCode(basePage.getFlightItems()));
            ecommerceBundle.putString("flight_destination_country", getFirstOptionArrCountryCode(basePage.getFlightItems()));

            ecommerceBundle.putString("flight_origin_airport", getFirstOptionDepAirportCode(basePage.getFlightItems()));
            ecommerceBundle.putString("flight_origin_city", getFirstOptionDepCityCode(basePage.getFlightItems()));
            ecommerceBundle.putString("flight_origin_country", getFirstOptionDepCountryCode(basePage.getFlightItems()));

            sendDataToFirebase(context, "evisa_button_click", ecommerceBundle);
        } catch (Exception exception) {
            L.e(exception);
        }
    }

    /**
     * "evisa_info_view" event
     */
    public static void sendEVisaInfoViewEvent(Context context, BasePage basePage) {
        Observable.fromCallable(() -> {
                    sendEVisaInfoView(context, basePage);
                    return true;
                }).subscribeOn(Schedulers.io())
                .subscribe();
    }


    /**
     * Unlike the button click, this reads the stored page type rather than taking one, so it
     * depends on an earlier sendEVisaButtonClick.
     */
    private static void sendEVisaInfoView(Context context, BasePage basePage) {
        if (context == null) return;
        try {
            Bundle ecommerceBundle = new Bundle();
            ecommerceBundle.putString("page_type", selectedEVisaPageType);
            ecommerceBundle.putString("phone_area_code", getPhoneAreaCode(basePage));
            ecommerceBundle.putString("cd_event_category", checkEventCategoryForEVisa(basePage));
            ecommerceBundle.putString("cd_event_category2", charToUpper(selectedEVisaPageType));

            ecommerceBundle.putDouble("cm_passenger_count", getTotalPassengerQuantity(basePage.getPassengerTypes()));
            ecommerceBundle.putString("cd_passenger_count", String.valueOf(getTotalPassengerQuantity(basePage.getPassengerTypes())));

            ecommerceBundle.putString("evisa_destination", getFirstOptionArrCountryCode(basePage.getFlightItems()));
            ecommerceBundle.putString("flight_destination_airport", getFirstOptionArrAirportCode(basePage.getFlightItems()));
            ecommerceBundle.putString("flight_destination_city", getFirstOptionArrCityCode(basePage.getFlightItems()));
            ecommerceBundle.putString("flight_destination_country", getFirstOptionArrCountryCode(basePage.getFlightItems()));

            ecommerceBundle.putString("flight_origin_airport", getFirstOptionDepAirportCode(basePage.getFlightItems()));
            ecommerceBundle.putString("flight_origin_city", getFirstOptionDepCityCode(basePage.getFlightItems()));
            ecommerceBundle.putString("flight_origin_country", getFirstOptionDepCountryCode(basePage.getFlightItems()));

            sendDataToFirebase(context, "evisa_info_view", ecommerceBundle);
        } catch (Exception exception) {
            L.e(exception);
        }
    }

    /**
     * "evisa_info_click" event
     */
    public static void sendEVisaInfoClickEvent(Context context, BasePage basePage,
                                               String info) {
        Observable.fromCallable(() -> {
                    sendEVisaInfoClick(context, basePage, info);
                    return true;
                }).subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Same payload as the info view, plus the clicked item's text under cd_button_name.
     */
    private static void sendEVisaInfoClick(Context context, BasePage basePage,
                                           String info) {
        if (context == null) return;
        try {
            Bundle ecommerceBundle = new Bundle();
            ecommerceBundle.putString("page_type", selectedEVisaPageType);
            ecommerceBundle.putString("phone_area_code", getPhoneAreaCode(basePage));

            ecommerceBundle.putString("cd_event_category", checkEventCategoryForEVisa(basePage));
            ecommerceBundle.putString("cd_event_category2", charToUpper(selectedEVisaPageType));

            ecommerceBundle.putDouble("cm_passenger_count", getTotalPassengerQuantity(basePage.getPassengerTypes()));
            ecommerceBundle.putString("cd_passenger_count", String.valueOf(getTotalPassengerQuantity(basePage.getPassengerTypes())));

            ecommerceBundle.putString("evisa_destination", getFirstOptionArrCountryCode(basePage.getFlightItems()));
            ecommerceBundle.putString("flight_destination_airport", getFirstOptionArrAirportCode(basePage.getFlightItems()));
            ecommerceBundle.putString("flight_destination_city", getFirstOptionArrCityCode(basePage.getFlightItems()));
            ecommerceBundle.putString("flight_destination_country", getFirstOptionArrCountryCode(basePage.getFlightItems()));

            ecommerceBundle.putString("flight_origin_airport", getFirstOptionDepAirportCode(basePage.getFlightItems()));
            ecommerceBundle.putString("flight_origin_city", getFirstOptionDepCityCode(basePage.getFlightItems()));
            ecommerceBundle.putString("flight_origin_country", getFirstOptionDepCountryCode(basePage.getFlightItems()));

            ecommerceBundle.putString("cd_button_name", info);

            sendDataToFirebase(context, "evisa_info_click", ecommerceBundle);
        } catch (Exception exception) {
            L.e(exception);
        }
    }

    /**
     * "evisa_complete" event
     */
    private static void sendEVisaComplete(Context context, BasePage basePage) {
        if (context == null) return;
        try {
            Bundle ecommerceBundle = new Bundle();
            ecommerceBundle.putString("page_type", selectedEVisaPageType);
            ecommerceBundle.putString("phone_area_code", getPhoneAreaCode(basePage));

            ecommerceBundle.putString("cd_event_category", checkEventCategoryForEVisa(basePage));
            ecommerceBundle.putString("cd_event_category2", charToUpper(selectedEVisaPageType));

            ecommerceBundle.putDouble("cm_passenger_count", getTotalPassengerQuantity(basePage.getPassengerTypes()));
            ecommerceBundle.putString("cd_passenger_count", String.valueOf(getTotalPassengerQuantity(basePage.getPassengerTypes())));

            ecommerceBundle.putString("evisa_destination", getFirstOptionArrCountryCode(basePage.getFlightItems()));
            ecommerceBundle.putString("flight_destination_airport", getFirstOptionArrAirportCode(basePage.getFlightItems()));
            ecommerceBundle.putString("flight_destination_city", getFirstOptionArrCityCode(basePage.getFlightItems()));
            ecommerceBundle.putString("flight_destination_country", getFirstOptionArrCountryCode(basePage.getFlightItems()));

            ecommerceBundle.putString("flight_origin_airport", getFirstOptionDepAirportCode(basePage.getFlightItems()));
            ecommerceBundle.putString("flight_origin_city", getFirstOptionDepCityCode(basePage.getFlightItems()));
            ecommerceBundle.putString("flight_origin_country", getFirstOptionDepCountryCode(basePage.getFlightItems()));

            sendDataToFirebase(context, "evisa_complete", ecommerceBundle);
        } catch (Exception exception) {
            L.e(exception);
        }
    }


    //    *********** ExtraPopUp ANALYTICS EVENTS ***********

    /**
     * "extra_pop_up_view" event
     */
    public static void sendExtraPopUpViewEvent(Context context, THYOriginDestinationOption optionItem,
                                               BasePage basePage, Double minPrice) {
        Observable.fromCallable(() -> {
                    sendExtraPopUpView(context, optionItem, basePage, minPrice);
                    return true;
                }).subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Sends the extra popup event with the price converted to EUR and scaled by passenger count.
     */
    private static void sendExtraPopUpView(Context context, THYOriginDestinationOption optionItem, BasePage basePage, Double minPrice) {
        if (context == null && minPrice <= 0) return;
        try {
            double currencyRate = getTargetCurrencyRate(basePage.getCurrencyCode(), "EUR");
            // The converted minimum price is multiplied by the passenger total, never by less than
            // 1. A null passenger list also counts as 1. For example, a converted 120.0 with 3
            // passengers reports 360.0, and with 0 passengers reports 120.0.
            double totalPrice = calculateCurrencyRate(minPrice, currencyRate) * Math.max(basePage.getPassengerTypes() != null ? getTotalPassengerQuantity(basePage.getPassengerTypes()) : 1, 1);
            Bundle ecommerceBundle = new Bundle();
            ecommerceBundle.putDouble("cm_item_extra_price", totalPrice);
            ecommerceBundle.putString("currency", "EUR");
            // A null trip type throws here and drops the event.
            ecommerceBundle.putString("item_list_id", getListID(basePage.getTripType().toString(), basePage.isStopoverFlow()));

            ecommerceBundle.putDouble("cd_passenger_count", getTotalPassengerQuantity(basePage.getPassengerTypes()));
            ecommerceBundle.putString("cm_passenger_count", String.valueOf(getTotalPassengerQuantity(basePage.getPassengerTypes())));
            ecommerceBundle.putString("cd_sort_type", getSortListType());

            ecommerceBundle.putString("cd_item_flight_destination", getFirstOptionArrAirportCode(basePage.getFlightItems()));
            ecommerceBundle.putString("cd_item_flight_destination_city", getFirstOptionArrCityCode(basePage.getFlightItems()));
            ecommerceBundle.putString("cd_item_flight_destination_country", getFirstOptionArrCountryCode(basePage.getFlightItems()));

            ecommerceBundle.putString("cd_item_flight_origin", getFirstOptionDepAirportCode(basePage.getFlightItems()));
            ecommerceBundle.putString("cd_item_flight_origin_city", getFirstOptionDepCityCode(basePage.getFlightItems()));
            ecommerceBundle.putString("cd_item_flight_origin_country", getFirstOptionDepCountryCode(basePage.getFlightItems()));

            // The codeshare name is taken from the option's whole segment list, while the spa flag
            // below uses only the first segment.
            ecommerceBundle.putString("cd_item_codeshare", getSegmentCodeshareAirlineName(optionItem.getFlightSegments()));
            // The spa flag looks only at the first segment of the option. An option with no
            // segments throws and the event is not sent.
            ecommerceBundle.putString("cd_item_spa", isSegmentSpaFlight((THYBookingFlightSegment) optionItem.getFlightSegments().get(0)));

            ecommerceBundle.putString("cd_item_flight_date", getFlightDate(basePage));
            // The search date is the device's current date when the task runs, not when the popup
            // was shown.
            ecommerceBundle.putString("cd_item_search_date", getCurrentDeviceDate());

            ecommerceBundle.putString("item_id", getItemIdRoute(basePage));
            ecommerceBundle.putString("item_category", getRouteType(optionItem).toLowerCase());
            // The trip category uses the readable trip type name, while item_list_id above uses
            // toString of the same trip type.
            ecommerceBundle.putString("item_category3", getTriptypeCategory(basePage.getFlightItems(), basePage.getTripType().getReadableName(), basePage.isStopoverFlow()));
            ecommerceBundle.putString("item_category5", isConnected(optionItem));
            ecommerceBundle.putString("cId", getConversationId());

            sendDataToFirebase(context, "extra_pop_up_view", ecommerceBundle);
        } catch (Exception exception) {
            L.e(exception);
        }
    }
}
