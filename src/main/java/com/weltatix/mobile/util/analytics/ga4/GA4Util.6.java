package com.weltatix.mobile.util.analytics.ga4;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.weltatix.mobile.application.page.BasePage;
import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.network.responses.model.TotalFare;
import com.weltatix.mobile.ui.baggage.model.SelectedExtraBaggage;
import com.weltatix.mobile.ui.booking.util.model.FlightItem;
import com.weltatix.mobile.ui.common.util.enums.AncillaryType;
import com.weltatix.mobile.ui.common.util.enums.PaymentType;
import com.weltatix.mobile.ui.common.util.enums.TripType;
import com.weltatix.mobile.util.enums.CatalogType;
import com.weltatix.mobile.util.logger.L;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kotlin.Pair;

/**
 * Builds GA4 parameter bundles from a BasePage and sends them through sendDataToFirebase. Each
 * public send*Event returns at once and does the work on the RxJava io scheduler.
 */
public final class GA4Util {
    /**
     * These statics are shared by every call and every io thread and are not reset here.
     * legPriceList is passed as-is and can still be null when processTripType gets it.
     */
    private static List<Double> legPriceList = null;
    private static Double extraSeatPrice = 0.0;
    private static Map<String, SelectedExtraBaggage> selectedExtraBaggageMapManageBooking = null;

    private static Pair<Double, String> getTotalAncillaryTax(HashMap<String, TotalFare> ancillaryOfferFare) {
        String currencyCode = "";
        double totalTax = 0.0d;
        // A null map value makes this loop throw, so every value must be non-null. Tax amounts are
        // summed, but the currency code is taken from the last entry visited that has a tax fare.
        // HashMap iteration order is unspecified, so that entry can be any of them. An empty map,
        // or one with no tax fares, returns (0.0, "").
        for (Map.Entry<String, TotalFare> entry : ancillaryOfferFare.entrySet()) {
            if (entry.getValue().getTaxFare() != null) {
                totalTax += entry.getValue().getTaxFare().getAmount();
                currencyCode = entry.getValue().getTaxFare().getCurrencyCode();
            }
        }

        return new Pair<>(totalTax, currencyCode);
    }

    private static void processManageBookingShippingInfo(BasePage basePage, THYFare totalAMountAncillary, HashSet<AncillaryType> selectedAncillary, Bundle shipping) {
        THYOriginDestinationOption currentOption = basePage.getCurrentFlights().get(0);

        Pair<String, String> minimBrandNameAndCode = new Pair<>("", "");
        if (basePage.getCurrentFlights() != null) {
            minimBrandNameAndCode = getBrandNameAndCode(basePage.getCurrentFlights());
        }

        String currencyCode;
        // With no ancillary total, the page currency is used for both the reported currency and
        // the VALUE conversion, and VALUE is computed from 0.0.
        if (totalAMountAncillary != null) {
            currencyCode = totalAMountAncillary.getCurrencyCode();
        } else {
            currencyCode = basePage.getCurrencyCode();
        }
        shipping.putString(FirebaseAnalytics.Param.CURRENCY, getCurrencyCode(currencyCode, "EUR"));
        // The SHIPPING rate is looked up with the page currency, while VALUE below uses
        // currencyCode, which can come from the ancillary total instead.
        shipping.putDouble(FirebaseAnalytics.Param.SHIPPING, calculateCurrencyRate(basePage.getTax().getServiceFeeTax().getAmount(),
                getTargetCurrencyRate(basePage.getCurrencyCode(), "EUR")));
        shipping.putString(FirebaseAnalytics.Param.SHIPPING_TIER, "");
        shipping.putDouble(FirebaseAnalytics.Param.VALUE, calculateCurrencyRate(totalAMountAncillary != null ? totalAMountAncillary.getAmount() : 0.0, getTargetCurrencyRate(currencyCode, "EUR")));
        shipping.putString("cd_event_category", "Purchase Additional Services");
        shipping.putString("item_list_name", "Manage Booking");

        shipping.putString("cd_item_contents", "additional services");
        shipping.putString("cd_item_flight_destination", getFirstOptionArrAirportCode(basePage.getFlightItems()));
        shipping.putString("cd_item_flight_destination_city", getFirstOptionArrCityCode(basePage.getFlightItems()));
        shipping.putString("cd_item_flight_destination_country", getFirstOptionArrCountryCode(basePage.getFlightItems()));
        shipping.putString("cd_item_flight_origin", getFirstOptionDepAirportCode(basePage.getFlightItems()));
        shipping.putString("cd_item_flight_origin_city", getFirstOptionDepCityCode(basePage.getFlightItems()));
        shipping.putString("cd_item_flight_origin_country", getFirstOptionDepCountryCode(basePage.getFlightItems()));
        shipping.putDouble("cm_item_passenger_adult", getAdultPassengerQuantity(basePage.getPassengerTypes()));
        shipping.putDouble("cm_item_passenger_infant", getInfantPassengerQuantity(basePage.getPassengerTypes()));
        shipping.putDouble("cm_item_passenger_student", getStudentPassengerQuantity(basePage.getPassengerTypes()));
        shipping.putDouble("cm_item_passenger_child", getChildPassengerQuantity(basePage.getPassengerTypes()));
        shipping.putDouble("cm_item_passenger_veteran", getVeteranPassengerQuantity(basePage.getPassengerTypes()));
        shipping.putDouble("cm_item_passenger_disabled", getDisabledPassengerQuantity(basePage.getPassengerTypes()));
        shipping.putDouble("cm_item_passenger_teacher", getTeacherPassengerQuantity(basePage.getPassengerTypes()));
        shipping.putDouble("cm_item_passenger_senior", getSeniorPassengerQuantity(basePage.getPassengerTypes()));
        shipping.putString("cd_item_passenger_adult", String.valueOf(getAdultPassengerQuantity(basePage.getPassengerTypes())));
        shipping.putString("cd_item_passenger_infant", String.valueOf(getInfantPassengerQuantity(basePage.getPassengerTypes())));
        shipping.putString("cd_item_passenger_student", String.valueOf(getStudentPassengerQuantity(basePage.getPassengerTypes())));
        shipping.putString("cd_item_passenger_child", String.valueOf(getChildPassengerQuantity(basePage.getPassengerTypes())));
        shipping.putString("cd_item_passenger_veteran", String.valueOf(getVeteranPassengerQuantity(basePage.getPassengerTypes())));
        shipping.putString("cd_item_passenger_disabled", String.valueOf(getDisabledPassengerQuantity(basePage.getPassengerTypes())));
        shipping.putString("cd_item_passenger_teacher", String.valueOf(getTeacherPassengerQuantity(basePage.getPassengerTypes())));
        shipping.putString("cd_item_passenger_senior", String.valueOf(getSeniorPassengerQuantity(basePage.getPassengerTypes())));
        shipping.putString("cd_passenger_count", String.valueOf(getTotalPassengerQuantity(basePage.getPassengerTypes())));
        shipping.putDouble("cm_passenger_count", getTotalPassengerQuantity(basePage.getPassengerTypes()));

        shipping.putString("cd_item_codeshare", getSegmentCodeshareAirlineName(currentOption.getFlightSegments()));
        shipping.putString("cd_item_spa", isSegmentSpaFlight(currentOption.getFlightSegments().get(0)));
        shipping.putString("cd_item_flight_date", getFlightDate(basePage));
        shipping.putString(FirebaseAnalytics.Param.ITEM_ID, getItemIdRoute(basePage));
        shipping.putString(FirebaseAnalytics.Param.ITEM_BRAND, getAllSegmentsSummaryAirlineCodes(basePage.getCurrentFlights()));
        shipping.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, getRouteType(currentOption).toLowerCase());
        shipping.putString(FirebaseAnalytics.Param.ITEM_CATEGORY2, getBrandFamilyName(minimBrandNameAndCode.getSecond()));
        shipping.putString(FirebaseAnalytics.Param.ITEM_CATEGORY3, getTriptypeCategory(basePage.getFlightItems(), basePage.getTripType().getReadableName(), basePage.isStopoverFlow()));
        shipping.putString(FirebaseAnalytics.Param.ITEM_CATEGORY4, minimBrandNameAndCode.getFirst());
        shipping.putString(FirebaseAnalytics.Param.ITEM_CATEGORY5, isConnected(basePage.getCurrentFlights()));
        shipping.putString("cId", getConversationId());

        ArrayList<Bundle> items = new ArrayList<>();

        // ITEMS is always put, even as an empty list when no ancillary is selected.
        if (!selectedAncillary.isEmpty()) {
            items.addAll(getAncillaryOption(basePage, selectedAncillary));
        }
        shipping.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, items);
    }

    private static ArrayList<Bundle> getAncillaryOption(BasePage basePage, HashSet<AncillaryType> selectedAncillary) {
        ArrayList<Bundle> items = new ArrayList<>();
        // Each selected ancillary adds its own catalog items. An unknown type only logs and adds
        // nothing.
        for (AncillaryType ancillaryType : selectedAncillary) {
            switch (ancillaryType) {
                case BAGGAGE:
                    items.addAll(setAdditionalServiceAddToCartItem(basePage, CatalogType.XBAG));
                    break;
                case SPEQ:
                    items.addAll(setAdditionalServiceAddToCartItem(basePage, CatalogType.SPEQ));
                    break;
                case PETC_AVIH:
                    items.addAll(setAdditionalServiceAddToCartItem(basePage, CatalogType.PETC_AVIH));
                    break;
                case SEAT:
                    items.addAll(setAdditionalServiceAddToCartItem(basePage, CatalogType.SEAT));
                    // falls through to LOUNGE
                case LOUNGE:
                    items.addAll(setAdditionalServiceAddToCartItem(basePage, CatalogType.LNG));
                    break;
                default:
                    Log.d("Ga4", "Unknown Ancillary item");
            }
        }
        return items;
    }

    private static double getTotalExtraBaggagePrice(BasePage basePage, String segmentId) {
        try {
            Map<String, SelectedExtraBaggage> selectedExtraBaggageMap =
                    isManageBooking(basePage) ? selectedExtraBaggageMapManageBooking : basePage.getSelectedExtraBaggageMap();

            if (selectedExtraBaggageMap != null) {
                // Sums every selected baggage whose option id equals segmentId, each amount
                // converted on its own currency's rate against EUR. Two matching bags priced 30
                // and 45 add up to the sum of their two converted amounts. A null segmentId throws
                // inside the filter and ends in the catch below, giving 0.0.
                return selectedExtraBaggageMap
                        .values()
                        .stream()
                        .filter(selectedExtraBaggage -> segmentId.equals(selectedExtraBaggage.getOptionId()))
                        .mapToDouble(selectedExtraBaggage -> calculateCurrencyRate(selectedExtraBaggage.getTotalPrice().getAmount(),
                                getTargetCurrencyRate(selectedExtraBaggage.getTotalPrice().getCurrencyCode(), "EUR")))
                        .sum();
            }
        } catch (Exception e) {
            L.e(e);
            return 0.0d;
        }
        return 0.0d;
    }

    private static String getExtraBaggageUnitName(BasePage basePage, String segmentId) {
        String unitPrice = "none";
        try {
            Map<String, SelectedExtraBaggage> selectedExtraBaggageMap =
                    basePage.getSelectedExtraBaggageMap();

            if (selectedExtraBaggageMap != null) {
                List<SelectedExtraBaggage> selectedExtraBaggageMapList =
                        selectedExtraBaggageMap
                                .values()
                                .stream()
                                .filter(selectedBaggage -> segmentId.equals(selectedBaggage.getOptionId()))
                                .collect(Collectors.toList());

                // Only the first matching baggage's unit name is used. A null unit name throws and
                // is caught, leaving "none".
                unitPrice = selectedExtraBaggageMapList.get(0).getThyExtraBaggage().getUnitName().toLowerCase();
                // Capitalizes the first letter of anything other than "none" or "kg", so "PIECE"
                // becomes "Piece" while "KG" stays "kg". This runs only after a match was found,
                // so an empty match list makes get(0) throw before unitPrice is reassigned, and
                // "none" is returned.
                unitPrice = (!unitPrice.equalsIgnoreCase("none") && !unitPrice.equalsIgnoreCase("kg")) ? unitPrice.substring(0, 1).toUpperCase() + unitPrice.substring(1).toLowerCase() : unitPrice;
            }

        } catch (Exception e) {
            L.e(e);

        }
        return unitPrice;
    }

    public static void sendViewCardEvent(Context context, BasePage basePage) {
        Observable.fromCallable(() -> {
            sendViewCard(context, basePage);
            // fromCallable must emit a non-null value in RxJava 2, so a constant true is returned.
            // The subscription has no error handler, so sendViewCard has to catch everything
            // itself.
            return true;
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    private static void sendViewCard(Context context, BasePage basePage) {
        // Ensure context is not null before proceeding
        if (context == null) {
            return; // Exit the function if context is null
        }
        try {
            ArrayList<Bundle> items = new ArrayList<>();
            double payedAmount = calculateCurrencyRate(
                    basePage.getGrandTotal().getAmount() - extraSeatPrice,
                    getTargetCurrencyRate(basePage.getCurrencyCode(), "EUR")
            );

            Bundle shipping = new Bundle();
            for (THYOriginDestinationOption option : basePage.getOptionList()) {
                // items.size() is read before the add, so the option items get indexes 0, 1, 2 in
                // the order of getOptionList().
                items.add(getShippingOption(option, basePage, items.size()));
            }

            // processTripType runs before the ancillary items are appended, so the list it gets
            // holds only the flight items at this point.
            processTripType(basePage, items, payedAmount, legPriceList);
            addShipping(shipping, basePage, items);
            String pageType = "";
            // "ticket" when no ancillary is selected, "mixed" otherwise. A null ancillary set
            // throws and drops the event.
            if (basePage.getSelectedAncillary().isEmpty()) {
                pageType = "ticket";
            }else {
                pageType = "mixed";
            }

            if (!basePage.getSelectedAncillary().isEmpty()) {
                items.addAll(getAncillaryOption(basePage, basePage.getSelectedAncillary()));
            }
            shipping.putString("page_type", "flight summary");
            shipping.putString("cd_item_contents", pageType);
            // Put after all items are appended, so the bundle carries the full list.
            shipping.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, items);
            addShipping(shipping, basePage, items);
            sendDataToFirebase(context, "view_cart", shipping);
        } catch (Exception e) {
            L.e(e);
        }
    }

    public static void sendBeginCheckoutEvent(Context context, BasePage basePage) {
        Observable.fromCallable(() -> {
            sendBeginCheckout(context, basePage);
            return true;
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    private static void sendBeginCheckout(Context context, BasePage basePage) {
        // Ensure context is not null before proceeding
        if (context == null) {
            return; // Exit the function if context is null
        }

        try {
            ArrayList<Bundle> items = new ArrayList<>();
            // Computed in the same way as in sendViewCard, with the same shared extraSeatPrice.
            double payedAmount = calculateCurrencyRate(
                    basePage.getGrandTotal().getAmount() - extraSeatPrice,
                    getTargetCurrencyRate(basePage.getCurrencyCode(), "EUR")
            );

            Bundle shipping = new Bundle();
            for (THYOriginDestinationOption option : basePage.getOptionList()) {
                items.add(getShippingOption(option, basePage, items.size()));
            }

            processTripType(basePage, items, payedAmount, legPriceList);
            addShipping(shipping, basePage, items);
            String pageType = "";
            if (basePage.getSelectedAncillary().isEmpty()) {
                pageType = "ticket";
            }else {
                pageType = "mixed";
            }

            if (!basePage.getSelectedAncillary().isEmpty()) {
                items.addAll(getAncillaryOption(basePage, basePage.getSelectedAncillary()));
            }
            shipping.putString("page_type", "flight summary");
            shipping.putString("cd_item_contents", pageType);
            shipping.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, items);
            addShipping(shipping, basePage, items);

            sendDataToFirebase(context, "begin_checkout", shipping);
        } catch (Exception e) {
            L.e(e);
        }
    }

    public static void sendAddPaymentInfoEvent(Context context, BasePage basePage, int installmentNumber) {
        Observable.fromCallable(() -> {
            sendAddPaymentInfo(context, basePage, installmentNumber);
            return true;
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    private static void sendAddPaymentInfo(Context context, BasePage basePage, int installmentNumber) {
        // Ensure context is not null before proceeding
        if (context == null) {
            return; // Exit the function if context is null
        }
        try {
            ArrayList<Bundle> items = new ArrayList<>();
            // Computed in the same way as in sendViewCard, with the same shared extraSeatPrice.
            double payedAmount = calculateCurrencyRate(
                    basePage.getGrandTotal().getAmount() - extraSeatPrice,
                    getTargetCurrencyRate(basePage.getCurrencyCode(), "EUR")
            );

            Bundle shipping = new Bundle();
            for (THYOriginDestinationOption option : basePage.getOptionList()) {
                items.add(getShippingOption(option, basePage, items.size()));
            }

            processTripType(basePage, items, payedAmount, legPriceList);
            addShipping(shipping, basePage, items);
            String pageType = "";
            if (basePage.getSelectedAncillary().isEmpty()) {
                pageType = "ticket";
            }else {
                pageType = "mixed";
            }

            if (!basePage.getSelectedAncillary().isEmpty()) {
                items.addAll(getAncillaryOption(basePage, basePage.getSelectedAncillary()));
            }

            shipping.putString(FirebaseAnalytics.Param.SHIPPING_TIER, "");
            // Only this event sets SHIPPING, SHIPPING_TIER, PAYMENT_TYPE and the installment type,
            // and it tags page_type as "payment method".
            shipping.putDouble(FirebaseAnalytics.Param.SHIPPING, calculateCurrencyRate(basePage.getTax().getServiceFeeTax().getAmount(), getTargetCurrencyRate(basePage.getCurrencyCode(), "EUR")));
            shipping.putString(FirebaseAnalytics.Param.PAYMENT_TYPE, getPaymentType(basePage.getPaymentType()));
            shipping.putString("cd_installment_type", getInstallmentType(installmentNumber));
            shipping.putString("page_type", "payment method");
            shipping.putString("cd_item_contents", pageType);
            shipping.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, items);
            addShipping(shipping, basePage, items);

            sendDataToFirebase(context, "add_payment_info", shipping);

        } catch (Exception e) {
            L.e(e);
        }
    }

    public static String getPaymentType(PaymentType paymentType) {

        String tempPaymentType;

        // A null paymentType makes this switch throw a NullPointerException. Inside
        // sendAddPaymentInfo that is caught, and the whole event is dropped.
        switch (paymentType) {
            case CREDIT_CARD:
                tempPaymentType = "creditCard";
                break;
            case EFT:
                tempPaymentType = "eft";
                break;
            case BKM:
                tempPaymentType = "bkmExpress";
                break;
            case UNION:
                tempPaymentType = "unionPay";
                break;
            case SOFORT:
                tempPaymentType = "sofort";
                break;
            case IDEALBANK:
                tempPaymentType = "ideal";
                break;
            case RESERVATION:
                tempPaymentType = "reservation";
                break;
            case INTERNET_BANKING:
                tempPaymentType = "internetBanking";
                break;
            case PAYPAL:
                tempPaymentType = "payPal";
                break;
            case AWARD_WITH_MIL:
                tempPaymentType = "miles";
                break;
            case SHETAB:
                tempPaymentType = "shetab";
                break;
            case MILESANDSMILES:
                tempPaymentType = "msCreditCard";
                break;
            case KLARNA:
                tempPaymentType = "klarna";
                break;
            case SADAD:
                tempPaymentType = "sadad";
                break;
            case KNET:
                tempPaymentType = "knet";
                break;
            case ALI_PAY:
                tempPaymentType = "alipay";
                break;
            case CASH_AND_MILES:
                tempPaymentType = "cashMiles";
                break;
            case GIFT_CARD:
                tempPaymentType = "giftCard";
                break;
            case ANCILLARY_WITH_MIL:
                tempPaymentType = "ancillaryMiles";
                break;
            case GOOGLE_PAY:
                tempPaymentType = "googlePay";
                break;
            case WALLET:
                tempPaymentType = "TKWallet";
                break;
            case FREE_TICKET:
                tempPaymentType = "freeTicket";
                break;
            case FLY_NOW_PAY_LATER:
                tempPaymentType = "flyNowPayLater";
                break;
            // Any payment type not listed above, including constants added to PaymentType later,
            // is reported as "None". The exact casing of each value is what gets sent.
            default:
                tempPaymentType = "None";
                break;
        }
        return tempPaymentType;
    }

    public static void sendHomePageFlightSearchEvent(Context context, BasePage basePage, String eventCategory) {
        Observable.fromCallable(() -> {
            sendHomePageFlightSearch(context, basePage, eventCategory);
            return true;
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    private static void sendHomePageFlightSearch(Context context, BasePage basePage, String eventCategory) {

        // Ensure context is not null before proceeding
        if (context == null) {
            return; // Exit the function if context is null
        }
        try {
            Bundle bundle = new Bundle();
            bundle.putString("item_id", getItemIdRoute(basePage));
            // item_id and item_name both carry the same route string.
            bundle.putString("item_name", getItemIdRoute(basePage));
            bundle.putString("item_list_id", getListID(basePage.getTripType().toString(), basePage.isStopoverFlow()));
            bundle.putString("affiliation", "App");
            bundle.putString("item_category", getRouteType(basePage.getFlightItems()).toLowerCase());
            bundle.putString("item_category3", getTriptypeCategory(basePage.getFlightItems(), basePage.getTripType().getReadableName(), basePage.isStopoverFlow()));
            bundle.putString("item_category4", isBusinessSelected(basePage.isBusinessSelected()));

            bundle.putString("cd_stopover_type", getStopOverType(basePage, false, false, null, "Purchase"));
            // Leg count is the raw number of flight items. A null list throws here, and the catch
            // drops the event.
            bundle.putDouble("cm_leg_count", basePage.getFlightItems().size());
            // Uses the trip type's fixed count, so a round trip reports 2 whatever the item count.
            bundle.putString("cd_last_leg", String.valueOf(getLastLeg(basePage.getTripType(), basePage.getFlightItems())));
            bundle.putDouble("cm_passenger_count", getTotalPassengerQuantity(basePage.getPassengerTypes()));
            bundle.putString("cd_passenger_count", String.valueOf(getTotalPassengerQuantity(basePage.getPassengerTypes())));
            bundle.putDouble("cm_item_passenger_adult", getAdultPassengerQuantity(basePage.getPassengerTypes()));
            bundle.putDouble("cm_item_passenger_infant", getInfantPassengerQuantity(basePage.getPassengerTypes()));
            bundle.putDouble("cm_item_passenger_student", getStudentPassengerQuantity(basePage.getPassengerTypes()));
            bundle.putDouble("cm_item_passenger_child", getChildPassengerQuantity(basePage.getPassengerTypes()));
            bundle.putDouble("cm_item_passenger_veteran", getVeteranPassengerQuantity(basePage.getPassengerTypes()));
            bundle.putDouble("cm_item_passenger_disabled", getDisabledPassengerQuantity(basePage.getPassengerTypes()));
            bundle.putDouble("cm_item_passenger_teacher", getTeacherPassengerQuantity(basePage.getPassengerTypes()));
            bundle.putDouble("cm_item_passenger_senior", getSeniorPassengerQuantity(basePage.getPassengerTypes()));
            bundle.putString("cd_item_passenger_adult", String.valueOf(getAdultPassengerQuantity(basePage.getPassengerTypes())));
            bundle.putString("cd_item_passenger_infant", String.valueOf(getInfantPassengerQuantity(basePage.getPassengerTypes())));
            bundle.putString("cd_item_passenger_student", String.valueOf(getStudentPassengerQuantity(basePage.getPassengerTypes())));
            bundle.putString("cd_item_passenger_child", String.valueOf(getChildPassengerQuantity(basePage.getPassengerTypes())));
            bundle.putString("cd_item_passenger_veteran", String.valueOf(getVeteranPassengerQuantity(basePage.getPassengerTypes())));
            bundle.putString("cd_item_passenger_disabled", String.valueOf(getDisabledPassengerQuantity(basePage.getPassengerTypes())));
            bundle.putString("cd_item_passenger_teacher", String.valueOf(getTeacherPassengerQuantity(basePage.getPassengerTypes())));
            bundle.putString("cd_item_passenger_senior", String.valueOf(getSeniorPassengerQuantity(basePage.getPassengerTypes())));
            bundle.putString("cd_item_search_date", getCurrentDeviceDate());
            bundle.putString("cd_item_flight_destination", getFirstOptionArrAirportCode(basePage.getFlightItems()));
            bundle.putString("cd_item_flight_destination_city", getFirstOptionArrCityCode(basePage.getFlightItems()));
            bundle.putString("cd_item_flight_destination_country", getFirstOptionArrCountryCode(basePage.getFlightItems()));
            bundle.putString("cd_item_flight_origin", getFirstOptionDepAirportCode(basePage.getFlightItems()));
            bundle.putString("cd_item_flight_origin_city", getFirstOptionDepCityCode(basePage.getFlightItems()));
            bundle.putString("cd_item_flight_origin_country", getFirstOptionDepCountryCode(basePage.getFlightItems()));
            bundle.putString("cd_item_flight_date", getFlightDate(basePage));
            bundle.putString("cd_award_ticket", getAwardTicket(basePage.isAward()));
            bundle.putString("cId", getConversationId());
            bundle.putString("cd_event_category", eventCategory);

            sendDataToFirebase(context, "homepage_flight_search", bundle);

        } catch (Exception e) {
            L.e(e);
        }
    }

    private static int getLastLeg(TripType tripType, List<FlightItem> flightItems) {
        int lastLeg;
        // The switch compares tripType.toString() against literal names, so renaming the constants
        // or overriding toString changes the result. A null tripType throws.
        switch (tripType.toString()) {
            case "ONEWAY":
                lastLeg = 1;
                break;
            case "ROUNDTRIP":
                lastLeg = 2;
                break;
            default:
                // Any other trip type counts one leg per flight item, so three items give 3 and a
                // null list gives 0.
                lastLeg = flightItems != null ? flightItems.size() : 0;
        }
        return lastLeg;
    }

}
