package com.weltatix.mobile.util.analytics.ga4;

import android.content.Context;
import android.os.Bundle;
import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.application.page.BasePage;
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.ui.booking.util.model.FlightItem;
import com.weltatix.mobile.util.logger.L;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Builds and sends GA4 booking events to Firebase. The static fields below are shared by every
 * call, so each event reads whatever values were last stored in them.
 */
public final class GA4Util {

    private static String listingType = "list";

    private static List<Integer> optionIndexList = null;

    private static List<Double> legPriceList = null;

    /**
     * This is subtracted from the grand total before item prices are derived. It starts at 0.0,
     * which leaves the total unchanged.
     */
    private static Double extraSeatPrice = 0.0;


    /* Purchase */
    public static void sendPurchaseItem(final BasePage page, Context context, List<String> selectedFlightBrands, ArrayList<THYTravelerPassenger> travelerPassengers) {
        if (context == null) {
            return;
        }
        try {

            int legNumber = page.getOptionList().size();
            int brandFamilyCountBusiness = 0;
            int brandFamilyCountEconomy = 0;
            String mostlyBrandFamilyName = "";

            double currencyRate = getTargetCurrencyRate(page.getCurrencyCode(), "EUR");
            // The extra seat price is taken off the page grand total before conversion to EUR. For
            // example, 1000 with an extra seat price of 50 leaves 950 to convert. Only the item
            // prices use this figure; "value" further down is built from the total fare.
            double grandTotalAmount = page.getGrandTotal().getAmount() - extraSeatPrice;
            double grandTotal = calculateCurrencyRate(grandTotalAmount, currencyRate);

            ArrayList<Bundle> items = new ArrayList<>();
            // This stays -1 when no leg has a stopover. Otherwise it ends as the index of the last
            // leg whose cd_stopover_type is not "none".
            int stopOverCount = -1;
            // The first option alone supplies the codeshare, spa, route category and connection
            // fields of the event.
            THYOriginDestinationOption originDestinationOption = page.getOptionList().get(0);
            // This is declared outside the loop, so a null entry in optionIndexList makes that leg
            // reuse the previous leg's index, or 0 for the first leg.
            int legOptionIndex = 0;
            for (int i = 0; i < legNumber; i++) {
                // If getAllInformation() is null, no leg items are built. The brand-family loop
                // then fails on items.get(i), so this check does not give a partial event.
                if (page.getAllInformation() != null) {
                    THYOriginDestinationOption legOption = page.getOptionList().get(i);

                    // optionIndexList and legPriceList start out null and are only read here. If
                    // either is still null, the exception lands in the catch below and no purchase
                    // event is sent.
                    if (optionIndexList.get(i) != null) {
                        legOptionIndex = optionIndexList.get(i);
                    }


                    //build the parameter bundle
                    Bundle bundle = getFlightOptionMap(legOption, legOptionIndex, i + 1, page, true, (i + 1), "Purchase");
                    bundle.putString("cd_item_fare_class", selectedFlightBrands.get(i));
                    bundle.putString("cd_item_suggested", getIsRecommended(legOption));
                    items.add(bundle);
                    if (!bundle.get("cd_stopover_type").equals("none")) {
                        stopOverCount = i;
                    }
                }
            }
            // brand familyleri set ediyoruz
            for (int i = 0; i < legNumber; i++) {
                if (page.getOptionList().get(i).getBrandCode() != null) {
                    String cabinType = page.getOptionList().get(i).getCabinType().toLowerCase();
                    if (cabinType.contains("economy")) {
                        brandFamilyCountEconomy++;
                    } else {
                        brandFamilyCountBusiness++;
                    }
                    items.get(i).putString("item_category2", getBrandFamilyName(page.getOptionList().get(i).getBrandCode()));
                    items.get(i).putString("item_category4", page.getOptionList().get(i).getCabinType().toLowerCase().toLowerCase());
                } else {
                    String cabinType = page.getOptionList().get(i).getCabinType().toLowerCase();
                    if (cabinType.contains("economy")) {
                        brandFamilyCountEconomy++;
                    } else {
                        brandFamilyCountBusiness++;
                    }
                    items.get(i).putString("item_category2", getBrandFamilyName(page.getSelectedFlights().get(i).getBrandCode()));
                    items.get(i).putString("item_category4", page.getOptionList().get(i).getCabinType().toLowerCase());
                }
            }

            // The summary brand family is the first leg's family when every item shares it. For
            // example, legs A, A give "A" and legs A, B give "mixed".
            String itemCategory2 = items.get(0).getString("item_category2");
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getString("item_category2").equals(itemCategory2)) {
                    mostlyBrandFamilyName = items.get(i).getString("item_category2");
                } else {
                    mostlyBrandFamilyName = "mixed";
                    break;
                }
            }

            // For a round trip, leg 0 carries the whole grand total as full price and leg 1
            // carries 0. Each leg's "price" comes from legPriceList. Other trip types that are not
            // one-way get one price entry per flight item.
            if (page.getTripType().toString().equals("ROUNDTRIP")) {
                setPriceAddToCart(page, legPriceList, grandTotal, items, 0);
                setPriceAddToCart(page, legPriceList, grandTotal, items, 1);
            } else if (page.getTripType().toString().equals("ONEWAY")) {
                items.get(0).putDouble("cm_item_full_price", grandTotal);
                // The one-way price is per passenger. For example, 900 for 3 passengers gives 300.
                // With zero passengers, this double division yields Infinity or NaN instead of
                // throwing.
                items.get(0).putDouble("price", grandTotal / getTotalPassengerQuantity(page.getPassengerTypes()));
            } else {
                for (int i = 0; i < page.getFlightItems().size(); i++) {
                    setPriceAddToCart(page, legPriceList, grandTotal, items, i);
                }
            }

            String mostlyBrandFamilyNameCategory4;

            // Every cabin type not containing "economy" is counted as business. Any mix of the two
            // counts reports "mixed".
            if (brandFamilyCountEconomy > 0 && brandFamilyCountBusiness == 0) {
                mostlyBrandFamilyNameCategory4 = "economy";
            } else if (brandFamilyCountBusiness > 0 && brandFamilyCountEconomy == 0) {
                mostlyBrandFamilyNameCategory4 = "business";
            } else {
                mostlyBrandFamilyNameCategory4 = "mixed";
            }

            String purchaseDate = "";
            boolean dateDetected = false;


            // A single date is reported when a round trip returns on its departure day. The same
            // applies when a multi-city or stopover trip's first and last legs share a flight
            // date. In those cases the flight date becomes the departure date written twice,
            // joined by " | ".
            if (((page.getTripType().isRoundTrip() && page.getDepartureDate().equals(page.getReturnDate())) || ((page.getTripType().isMultiCity() || page.isStopoverFlow())
                    && items.get(0).getString("cd_item_flight_date").equals(items.get(legNumber - 1).getString("cd_item_flight_date"))))) {
                dateDetected = true;
                purchaseDate = getDateForPurchase(items.size(), page);
            }

            // The contents type is decided from the ancillary selection before ancillary bundles
            // are added to items.
            String itemContents = "mixed";
            if (page.getSelectedAncillary().isEmpty()) {
                itemContents = "ticket";
            }


            // Ancillary items are appended only after every per-leg step has indexed items by leg.
            // Positions 0 to legNumber-1 must stay the flight legs.
            if (!page.getSelectedAncillary().isEmpty()) {
                items.addAll(getAncillaryOption(page, page.getSelectedAncillary()));
            }


            Bundle itemsBundle = new Bundle();
            itemsBundle.putParcelableArrayList("items", items);
            itemsBundle.putString("cd_item_contents", itemContents);
            itemsBundle.putString("item_list_id", getListID(page.getTripType().toString(), page.isStopoverFlow()));
            itemsBundle.putString("item_list_name", checkItemListNameForBooking(page));
            itemsBundle.putString("currency", getCurrencyCode(page.getCurrencyCode(), "EUR"));
            itemsBundle.putString("cd_originalCurrency", page.getCurrencyCode());
            itemsBundle.putDouble("value", calculateCurrencyRate(page.getTotalFare().getAmount(), getTargetCurrencyRate(page.getCurrencyCode(), "EUR")));
            itemsBundle.putDouble("cm_valueTRY", calculateCurrencyRate(page.getTotalFare().getAmount(), getTargetCurrencyRateForCustomMetricValue(page.getCurrencyCode(), "TRY")));
            itemsBundle.putDouble("cm_valueUSD", calculateCurrencyRate(page.getTotalFare().getAmount(), getTargetCurrencyRateForCustomMetricValue(page.getCurrencyCode(), "USD")));
            itemsBundle.putDouble("cm_valueEUR", calculateCurrencyRate(page.getTotalFare().getAmount(), getTargetCurrencyRateForCustomMetricValue(page.getCurrencyCode(), "EUR")));
            itemsBundle.putDouble("cm_valueOriginal", page.getTotalFare().getAmount());
            // The transaction id is the PNR, a hyphen, and the first flight's departure date as
            // yyyyMMdd.
            itemsBundle.putString("transaction_id", page.getPnr() + "-" + dateFormatForPurchase(((FlightItem) page.getFlightItems().get(0)).getDepartureDate()));
            itemsBundle.putString("payment_type", getPaymentType(page.getPaymentType()));
            itemsBundle.putString("shipping_tier", "");
            itemsBundle.putDouble("shipping", calculateCurrencyRate(page.getTax().getServiceFeeTax().getAmount(), getTargetCurrencyRate(page.getCurrencyCode(), "EUR")));
            itemsBundle.putDouble("tax", calculateCurrencyRate(page.getTax().getTaxTotal().getAmount(), getTargetCurrencyRate(page.getCurrencyCode(), "EUR")));
            itemsBundle.putString("cd_installment_type", getInstallmentType(page));
            itemsBundle.putString("cd_ticket_no", getTicketNumbers(travelerPassengers));
            itemsBundle.putString("cd_sort_type", getSortListType());
            itemsBundle.putString("cd_version_type", getVersionType());
            itemsBundle.putString("cd_item_flight_destination", getFirstOptionArrAirportCode(page.getFlightItems()));
            itemsBundle.putString("cd_item_flight_destination_city", getFirstOptionArrCityCode(page.getFlightItems()));
            itemsBundle.putString("cd_item_flight_destination_country", getFirstOptionArrCountryCode(page.getFlightItems()));
            itemsBundle.putString("cd_item_flight_origin", getFirstOptionDepAirportCode(page.getFlightItems()));
            itemsBundle.putString("cd_item_flight_origin_city", getFirstOptionDepCityCode(page.getFlightItems()));
            itemsBundle.putString("cd_item_flight_origin_country", getFirstOptionDepCountryCode(page.getFlightItems()));
            itemsBundle.putString("cd_item_passenger_adult", String.valueOf(getAdultPassengerQuantity(page.getPassengerTypes())));
            itemsBundle.putDouble("cm_item_passenger_adult", getAdultPassengerQuantity(page.getPassengerTypes()));
            itemsBundle.putDouble("cm_item_passenger_infant", getInfantPassengerQuantity(page.getPassengerTypes()));
            itemsBundle.putDouble("cm_item_passenger_student", getStudentPassengerQuantity(page.getPassengerTypes()));
            itemsBundle.putDouble("cm_item_passenger_child", getChildPassengerQuantity(page.getPassengerTypes()));
            itemsBundle.putDouble("cm_item_passenger_veteran", getVeteranPassengerQuantity(page.getPassengerTypes()));
            itemsBundle.putDouble("cm_item_passenger_teacher", getTeacherPassengerQuantity(page.getPassengerTypes()));
            itemsBundle.putDouble("cm_item_passenger_disabled", getDisabledPassengerQuantity(page.getPassengerTypes()));
            itemsBundle.putDouble("cm_item_passenger_senior", getSeniorPassengerQuantity(page.getPassengerTypes()));
            itemsBundle.putString("cd_passenger_count", String.valueOf(getTotalPassengerQuantity(page.getPassengerTypes())));
            itemsBundle.putString("cd_adult_count", String.valueOf(getAdultPassengerQuantity(page.getPassengerTypes())));
            itemsBundle.putString("cd_child_count", String.valueOf(getChildPassengerQuantity(page.getPassengerTypes())));
            itemsBundle.putString("cd_infant_count", String.valueOf(getInfantPassengerQuantity(page.getPassengerTypes())));
            itemsBundle.putString("cd_item_passenger_infant", String.valueOf(getInfantPassengerQuantity(page.getPassengerTypes())));
            itemsBundle.putString("cd_item_passenger_student", String.valueOf(getStudentPassengerQuantity(page.getPassengerTypes())));
            itemsBundle.putString("cd_item_passenger_child", String.valueOf(getChildPassengerQuantity(page.getPassengerTypes())));
            itemsBundle.putString("cd_item_passenger_veteran", String.valueOf(getVeteranPassengerQuantity(page.getPassengerTypes())));
            itemsBundle.putString("cd_item_passenger_disabled", String.valueOf(getDisabledPassengerQuantity(page.getPassengerTypes())));
            itemsBundle.putString("cd_item_passenger_teacher", String.valueOf(getTeacherPassengerQuantity(page.getPassengerTypes())));
            itemsBundle.putString("cd_item_passenger_senior", String.valueOf(getSeniorPassengerQuantity(page.getPassengerTypes())));
            itemsBundle.putString("cd_item_listing_type", listingType);
            itemsBundle.putString("cd_item_codeshare", getSegmentCodeshareAirlineName(originDestinationOption.getFlightSegments()));
            itemsBundle.putString("cd_item_spa", isSegmentSpaFlight((THYBookingFlightSegment) originDestinationOption.getFlightSegments().get(0)));
            itemsBundle.putString("cd_item_search_date", getCurrentDeviceDate());
            itemsBundle.putString("cd_item_flight_date", dateDetected ? purchaseDate : getFlightDate(page));
            itemsBundle.putString("item_id", getItemIdRoute(page));
            itemsBundle.putString("item_category", getRouteType(originDestinationOption).toLowerCase());
            itemsBundle.putString("item_category2", mostlyBrandFamilyName);
            itemsBundle.putString("item_category3", getTriptypeCategory(page.getFlightItems(), page.getTripType().getReadableName(), page.isStopoverFlow()));
            itemsBundle.putString("item_category4", mostlyBrandFamilyNameCategory4.toLowerCase());
            itemsBundle.putString("item_category5", isConnected(originDestinationOption));
            itemsBundle.putInt("cm_segment_count", getSegmentCount(page.getOptionList()));
            itemsBundle.putInt("cm_ticket_count", getTotalPassengerQuantity(page.getPassengerTypes()));
            itemsBundle.putInt("cm_leg_count", legNumber);
            itemsBundle.putString("cd_ticket_count", String.valueOf(getTotalPassengerQuantity(page.getPassengerTypes())));
            itemsBundle.putString("cd_segment_count", String.valueOf(getSegmentCount(page.getOptionList())));
            itemsBundle.putString("cd_last_leg", String.valueOf(getLastLeg(page.getTripType(), page.getFlightItems())));
            itemsBundle.putString("cd_stopover_type", getStopOverType(page, true, true, stopOverCount, "Purchase"));
            itemsBundle.putDouble("cm_passenger_count", getTotalPassengerQuantity(page.getPassengerTypes()));
            itemsBundle.putString("item_brand", getAllSegmentsSummaryAirlineCodes(page.getOptionList()));
            itemsBundle.putString("page_type", "purchase");
            itemsBundle.putString("site_language", THYApp.getInstance().getLanguageItem().getLanguageCode().toLowerCase(Locale.ENGLISH));
            itemsBundle.putString("cId", getConversationId());
            // send necessary params to Firebase
            sendDataToFirebase(context, "purchase", itemsBundle);

            // The e-visa completion event is sent only after the purchase event, and only when
            // that visa was selected.
            if (page.isBaeVisaSelected()) {
                sendEVisaComplete(context, page);
            }

        } catch (Exception e) {
            L.e(e);
        }
    }

    /**
     * Collects every non-empty e-ticket number of every passenger, joined through
     * appendWithDelimiter with " | ". With no passengers or no numbers, the result is an empty
     * string.
     */
    private static String getTicketNumbers(ArrayList<THYTravelerPassenger> travelerPassengers) {
        StringBuilder ticketNumbers = new StringBuilder();
        Iterator<THYTravelerPassenger> iterator = travelerPassengers.iterator();
        while (iterator.hasNext()) {
            for (String item : iterator.next().getETicketNumbers()) {
                if (!item.isEmpty()) {
                    appendWithDelimiter(ticketNumbers, item, " | ");
                }
            }
        }
        String partnerTicketNumber = ticketNumbers.toString();
        return partnerTicketNumber;
    }


    /**
     * A null, 0 or 1 installment count reports "in_advance". For example, 3 reports
     * "3_installment".
     */
    private static String getInstallmentType(BasePage page) {
        String result = "in_advance";
        Integer in = page.getInstallmentCount();
        if (in != null && in != 0 && in != 1) {
            result = in + "_installment";
        }
        return result;
    }

    /**
     * Same mapping as the page overload, for an int that cannot be null.
     */
    private static String getInstallmentType(int in) {
        String result = "in_advance";
        if (in != 0 && in != 1) {
            result = in + "_installment";
        }
        return result;
    }

    /**
     * Returns the departure date twice, joined by " | ". It is empty when there are no flights, or
     * when the page or its departure date is null.
     */
    private static String getDateForPurchase(int flightCount, BasePage page) {
        String date = "";
        if (flightCount != 0 && page != null && page.getDepartureDate() != null) {
            date += getSearchDate(page.getDepartureDate()) + " | " + getSearchDate(page.getDepartureDate());
        }
        return date;
    }

    /**
     * A new formatter is made per call because SimpleDateFormat is not thread-safe, and events are
     * also built on IO threads. A null date makes format throw, which is logged and turned into an
     * empty string.
     */
    private static String dateFormatForPurchase(Date date) {
        try {
            SimpleDateFormat originalFormat = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
            return originalFormat.format(date);
        } catch (Exception e) {
            L.e("Exception", e.getMessage());
            return "";
        }
    }


    /**
     * Only leg 0 carries the full price, so the total appears once across the items. An empty
     * legPriceList gives every leg the first selected flight's total fare. An index past the
     * list's end throws to the caller.
     */
    private static void setPriceAddToCart(final BasePage page, List<Double> legPriceList, double grandTotal, ArrayList<Bundle> items, int legIndex) {
        if (legIndex == 0) {
            items.get(legIndex).putDouble("cm_item_full_price", grandTotal);
        } else {
            items.get(legIndex).putDouble("cm_item_full_price", 0.0);
        }
        double price = 0.0;
        if (legPriceList.isEmpty()) {
            price = page.getBookingSelectedFlightEventFirstFlight().getBookingPriceInfo().getPassengerFare().getTotalFare().getAmount();
        } else {
            price = legPriceList.get(legIndex);
        }
        double currencyRate = getTargetCurrencyRate(page.getCurrencyCode(), "EUR");
        double calculatedPrice = calculateCurrencyRate(price, currencyRate);
        items.get(legIndex).putDouble("price", calculatedPrice);
    }

    /**
     * Unlike setPriceAddToCart, this always zeroes the full price and converts the given price.
     */
    private static void setPriceAddToCartLegPrice(final BasePage page, ArrayList<Bundle> items, int legIndex, Double price) {
        items.get(legIndex).putDouble("cm_item_full_price", 0.0);
        double currencyRate = getTargetCurrencyRate(page.getCurrencyCode(), "EUR");
        double calculatedPrice = calculateCurrencyRate(price, currencyRate);
        items.get(legIndex).putDouble("price", calculatedPrice);
    }

    /**
     * Sends the selected flight event on a background thread.
     */
    public static void onFlightSelected(final Context context, final THYOriginDestinationOption option, final BasePage page, final boolean hasStopoverFlight, final int listSize) {
        // The event is built and sent on an RxJava IO thread, so the caller does not wait for it.
        // No error handler is given, so sendSelectedFlight catches its own exceptions.
        Observable.fromCallable(() -> {
            sendSelectedFlight(context, option, page, hasStopoverFlight, listSize);
            return true;
        }).subscribeOn(Schedulers.io()).subscribe();

    }


    /**
     * Sends the select_item event for one chosen option. The brand family fields are sent empty,
     * and the stopover count is passed as null.
     */
    private static void sendSelectedFlight(final Context context, final THYOriginDestinationOption option, final BasePage page, final boolean hasStopoverFlight, final int listSize) {
        if (context == null) {
            return;
        }
        // listSize is the number of legs already chosen, so the new selection is leg listSize + 1.
        // For example, 1 earlier leg makes this leg 2.
        int legNumber = listSize + 1;
        try {
            Bundle bundle = getFlightOptionMap(option, 0, 0, page, hasStopoverFlight, legNumber, "Select_Item");
            ArrayList<Bundle> items = new ArrayList<>();
            items.add(bundle);
            // items holds only the single option bundle here.
            for (int i = 0; i < items.size(); i++) {
                items.get(i).putString("cd_item_suggested", "none");
            }
            Bundle itemsBundle = new Bundle();
            itemsBundle.putParcelableArrayList("items", items);
            itemsBundle.putString("item_list_id", getListID(page.getTripType().toString(), page.isStopoverFlow()));
            itemsBundle.putString("item_list_name", checkItemListNameForBooking(page));
            itemsBundle.putString("cd_sort_type", getSortListType());
            itemsBundle.putString("cd_version_type", getVersionType());
            itemsBundle.putString("cd_item_flight_destination", getFirstOptionArrAirportCode(page.getFlightItems()));
            itemsBundle.putString("cd_item_flight_destination_city", getFirstOptionArrCityCode(page.getFlightItems()));
            itemsBundle.putString("cd_item_flight_destination_country", getFirstOptionArrCountryCode(page.getFlightItems()));
            itemsBundle.putString("cd_item_flight_origin", getFirstOptionDepAirportCode(page.getFlightItems()));
            itemsBundle.putString("cd_item_flight_origin_city", getFirstOptionDepCityCode(page.getFlightItems()));
            itemsBundle.putString("cd_item_flight_origin_country", getFirstOptionDepCountryCode(page.getFlightItems()));
            itemsBundle.putString("cd_item_passenger_adult", String.valueOf(getAdultPassengerQuantity(page.getPassengerTypes())));
            itemsBundle.putDouble("cm_item_passenger_adult", getAdultPassengerQuantity(page.getPassengerTypes()));
            itemsBundle.putDouble("cm_item_passenger_infant", getInfantPassengerQuantity(page.getPassengerTypes()));
            itemsBundle.putDouble("cm_item_passenger_student", getStudentPassengerQuantity(page.getPassengerTypes()));
            itemsBundle.putDouble("cm_item_passenger_child", getChildPassengerQuantity(page.getPassengerTypes()));
            itemsBundle.putDouble("cm_item_passenger_veteran", getVeteranPassengerQuantity(page.getPassengerTypes()));
            itemsBundle.putDouble("cm_item_passenger_teacher", getTeacherPassengerQuantity(page.getPassengerTypes()));
            itemsBundle.putDouble("cm_item_passenger_disabled", getDisabledPassengerQuantity(page.getPassengerTypes()));
            itemsBundle.putDouble("cm_item_passenger_senior", getSeniorPassengerQuantity(page.getPassengerTypes()));
            itemsBundle.putDouble("cm_passenger_count", getTotalPassengerQuantity(page.getPassengerTypes()));
            itemsBundle.putString("cd_passenger_count", String.valueOf(getTotalPassengerQuantity(page.getPassengerTypes())));
            itemsBundle.putString("cd_adult_count", String.valueOf(getAdultPassengerQuantity(page.getPassengerTypes())));
            itemsBundle.putString("cd_child_count", String.valueOf(getChildPassengerQuantity(page.getPassengerTypes())));
            itemsBundle.putString("cd_infant_count", String.valueOf(getInfantPassengerQuantity(page.getPassengerTypes())));
            itemsBundle.putString("cd_item_passenger_infant", String.valueOf(getInfantPassengerQuantity(page.getPassengerTypes())));
            itemsBundle.putString("cd_item_passenger_student", String.valueOf(getStudentPassengerQuantity(page.getPassengerTypes())));
            itemsBundle.putString("cd_item_passenger_child", String.valueOf(getChildPassengerQuantity(page.getPassengerTypes())));
            itemsBundle.putString("cd_item_passenger_veteran", String.valueOf(getVeteranPassengerQuantity(page.getPassengerTypes())));
            itemsBundle.putString("cd_item_passenger_disabled", String.valueOf(getDisabledPassengerQuantity(page.getPassengerTypes())));
            itemsBundle.putString("cd_item_passenger_teacher", String.valueOf(getTeacherPassengerQuantity(page.getPassengerTypes())));
            itemsBundle.putString("cd_item_passenger_senior", String.valueOf(getSeniorPassengerQuantity(page.getPassengerTypes())));
            itemsBundle.putString("cd_item_listing_type", listingType);
            itemsBundle.putString("cd_item_codeshare", getSegmentCodeshareAirlineName(option.getFlightSegments()));
            itemsBundle.putString("cd_item_spa", isSegmentSpaFlight((THYBookingFlightSegment) option.getFlightSegments().get(0)));
            itemsBundle.putString("cd_item_search_date", getCurrentDeviceDate());
            itemsBundle.putString("cd_item_flight_date", getFlightDate(page));
            itemsBundle.putString("item_id", getItemIdRoute(page));
            itemsBundle.putString("item_category", getRouteType(option).toLowerCase());
            itemsBundle.putString("item_category2", "");
            itemsBundle.putString("item_category3", getTriptypeCategory(page.getFlightItems(), page.getTripType().getReadableName(), page.isStopoverFlow()));
            itemsBundle.putString("item_category4", "");
            itemsBundle.putString("item_category5", isConnected(option));
            itemsBundle.putString("cd_stopover_type", getStopOverType(page, true, hasStopoverFlight, null, "Select_Item"));
            itemsBundle.putString("item_brand", getAllSegmentsSummaryAirlineCodes(option));
            itemsBundle.putString("cId", getConversationId());

            // send necessary params to Firebase
            sendDataToFirebase(context, "select_item", itemsBundle);

        } catch (Exception e) {
            L.e(e);
        }

    }

}
