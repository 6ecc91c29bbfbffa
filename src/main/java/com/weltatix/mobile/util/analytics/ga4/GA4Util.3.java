package com.weltatix.mobile.util.analytics.ga4;

import android.content.Context;
import android.os.Bundle;
import com.weltatix.mobile.application.page.BasePage;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationInformation;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.ui.booking.util.model.BookingSelectedFlightEvent;
import com.weltatix.mobile.util.logger.L;
import java.util.ArrayList;
import java.util.List;

/**
 * All state is static, so lists and categories set in one add-to-cart call carry into the next.
 * The lists start null and must be filled before either send method uses them.
 */
public final class GA4Util {
    private static String listingType = "list";

    /**
     * Indexed by leg; a null entry means no option index was recorded for that leg.
     */
    private static List<Integer> optionIndexList = null;
    private static List<Double> legPriceList = null;
    private static List<Double> totalPriceList = null;

    /**
     * When filled, it holds exactly three lowercase entries: route type, brand family and cabin.
     */
    private static List<String> itemCategories = new ArrayList<>();
    private static String firstLegItemCategory = "";


    /**
     * Sends add_to_cart for one leg. legIndex is zero-based into the price lists, optionIndexList
     * and, outside multicity, the option list. A null context sends nothing.
     */
    public static void sendAddtoCartLegsItems(Context context, BasePage basePage, THYOriginDestinationOption option, boolean isReturn, String currency, int legIndex, Double legPrice, List<String> fareBasisList, BookingSelectedFlightEvent bookingSelectedFlightEvent) {
        if (context == null) {
            return;
        }
        // Any runtime failure, such as a null list, an index out of range or an empty fare basis
        // list, is logged and the event is not sent. Sending is the last step, so nothing partial
        // goes out.
        try {
            // The leg price converted with the rate from getTargetCurrencyRate for currency to
            // EUR. It becomes the item price.
            double adultPriceOpt = calculateCurrencyRate(legPrice , getTargetCurrencyRate(currency, "EUR"));

            setSelectedPriceInfoList(basePage, isReturn, bookingSelectedFlightEvent.getBookingPriceInfo());
            initLegPriceList(basePage.getTripType().toString(), basePage.getFlightItems(), legIndex);
            // initLegPriceList must run first, because legPriceList starts null and set needs
            // legIndex to exist.
            legPriceList.set(legIndex, legPrice);
            setTotalPriceList(legIndex, basePage);
            double totalPrice = totalPriceList.get(legIndex);
            double totalPriceOpt = calculateCurrencyRate(totalPrice, getTargetCurrencyRate(currency, "EUR"));

            ArrayList<Bundle> cartItemsList = new ArrayList<>();
            ArrayList<THYOriginDestinationInformation> originDestinationInformationList = basePage.getAllInformation();

            int informationSize = originDestinationInformationList != null ? originDestinationInformationList.size() : 0;
            // optionIndexList must already hold an entry for legIndex. A null entry falls back to
            // option 0.
            int flightOptionIndex = optionIndexList.get(legIndex) != null ? optionIndexList.get(legIndex) : 0;

            // The code below reads cartItemsList.get(0). With no information entries the list
            // stays empty, so the event is dropped by the catch.
            if (informationSize > 0) {
                if (basePage.getTripType().toString().equals("MULTICITY")) {
                    cartItemsList.add(getFlightOptionMap(option, flightOptionIndex, 0, basePage, isReturn, legIndex + 1, "Add_To_Cart"));
                } else {
                    cartItemsList.add(getFlightOptionMap(basePage.getOptionList().get(legIndex), flightOptionIndex, 0, basePage, isReturn, legIndex + 1, "Add_To_Cart"));
                }
                // Only the first fare basis is sent.
                cartItemsList.get(0).putString("cd_item_fare_class", fareBasisList.get(0));
                cartItemsList.get(0).putString("cd_item_suggested", isRecommended(bookingSelectedFlightEvent.getBookingPriceInfo().isRecommended()));
            }

            // The brand and cabin of the passed option override the ones in the item. Otherwise
            // the first entry of the option list is used. A null cabin is sent as "".
            if (option != null) {
                cartItemsList.get(0).putString("item_category2", getBrandFamilyName(option.getBrandCode()));
                cartItemsList.get(0).putString("item_category4", option.getCabinType() != null ? option.getCabinType().toLowerCase() : "");
            } else if (basePage.getOptionList() != null) {
                cartItemsList.get(0).putString("item_category2", getBrandFamilyName(basePage.getOptionList().get(0).getBrandCode()));
                cartItemsList.get(0).putString("item_category4", basePage.getOptionList().get(0).getCabinType() != null ? basePage.getOptionList().get(0).getCabinType().toLowerCase() : "");
            }

            // itemCategories is filled only while empty, so it keeps the first leg's route, brand
            // and cabin for later calls. The order route, brand, cabin is read by index in
            // sendAddToCartItem.
            if ((itemCategories.isEmpty() && basePage.getTripType().toString().equals("ROUNDTRIP")) && option == null) {
                itemCategories.add(0, getRouteType(basePage.getSelectedFlights().get(0)).toLowerCase());
                itemCategories.add(1, getBrandFamilyName(basePage.getSelectedFlights().get(0).getBrandCode()).toLowerCase());
                itemCategories.add(2, basePage.getSelectedFlights().get(0).getCabinType() != null ? basePage.getSelectedFlights().get(0).getCabinType().toLowerCase() : "");
            }

            if (option != null && itemCategories.isEmpty()) {
                itemCategories.add(0, getRouteType(option).toLowerCase());
                itemCategories.add(1, getBrandFamilyName(option.getBrandCode()).toLowerCase());
                itemCategories.add(2, option.getCabinType() != null ? option.getCabinType().toLowerCase() : "");
            }

            cartItemsList.get(0).putDouble("cm_item_full_price", 0.0);
            cartItemsList.get(0).putDouble("price", adultPriceOpt);

            // Without a passed option, the option of the last information entry is used.
            THYOriginDestinationOption optionValue = option == null ? basePage.getOptionList().get(informationSize - 1) : option;
            // An empty string means unset. This method sets it only once, so it keeps the first
            // leg's route type.
            if (firstLegItemCategory.equals("")) {
                firstLegItemCategory = getRouteType(optionValue).toLowerCase();
            }

            Bundle itemsBundle = new Bundle();
            itemsBundle.putParcelableArrayList("items", cartItemsList);
            itemsBundle.putString("item_list_name", checkItemListNameForBooking(basePage));
            itemsBundle.putString("item_list_id", getListID(basePage.getTripType().toString(), basePage.isStopoverFlow()));
            itemsBundle.putString("currency", getCurrencyCode(currency, "EUR"));
            // value is the converted running total, while the item price is the converted leg
            // price.
            itemsBundle.putDouble("value", totalPriceOpt);
            itemsBundle.putString("cd_sort_type", getSortListType());
            itemsBundle.putString("cd_version_type", getVersionType());
            itemsBundle.putString("cd_item_flight_destination", getFirstOptionArrAirportCode(basePage.getFlightItems()));
            itemsBundle.putString("cd_item_flight_destination_city", getFirstOptionArrCityCode(basePage.getFlightItems()));
            itemsBundle.putString("cd_item_flight_destination_country", getFirstOptionArrCountryCode(basePage.getFlightItems()));
            itemsBundle.putString("cd_item_flight_origin", getFirstOptionDepAirportCode(basePage.getFlightItems()));
            itemsBundle.putString("cd_item_flight_origin_city", getFirstOptionDepCityCode(basePage.getFlightItems()));
            itemsBundle.putString("cd_item_flight_origin_country", getFirstOptionDepCountryCode(basePage.getFlightItems()));
            // Each passenger count is sent twice: as a double under cm_ keys and as a string under
            // cd_ keys.
            itemsBundle.putString("cd_item_passenger_adult", String.valueOf(getAdultPassengerQuantity(basePage.getPassengerTypes())));
            itemsBundle.putDouble("cm_item_passenger_adult", getAdultPassengerQuantity(basePage.getPassengerTypes()));
            itemsBundle.putDouble("cm_item_passenger_infant", getInfantPassengerQuantity(basePage.getPassengerTypes()));
            itemsBundle.putDouble("cm_item_passenger_student", getStudentPassengerQuantity(basePage.getPassengerTypes()));
            itemsBundle.putDouble("cm_item_passenger_child", getChildPassengerQuantity(basePage.getPassengerTypes()));
            itemsBundle.putDouble("cm_item_passenger_veteran", getVeteranPassengerQuantity(basePage.getPassengerTypes()));
            itemsBundle.putDouble("cm_item_passenger_teacher", getTeacherPassengerQuantity(basePage.getPassengerTypes()));
            itemsBundle.putDouble("cm_item_passenger_disabled", getDisabledPassengerQuantity(basePage.getPassengerTypes()));
            itemsBundle.putDouble("cm_item_passenger_senior", getSeniorPassengerQuantity(basePage.getPassengerTypes()));
            itemsBundle.putDouble("cm_passenger_count", getTotalPassengerQuantity(basePage.getPassengerTypes()));
            itemsBundle.putString("cd_passenger_count", String.valueOf(getTotalPassengerQuantity(basePage.getPassengerTypes())));
            itemsBundle.putString("cd_adult_count", String.valueOf(getAdultPassengerQuantity(basePage.getPassengerTypes())));
            itemsBundle.putString("cd_child_count", String.valueOf(getChildPassengerQuantity(basePage.getPassengerTypes())));
            itemsBundle.putString("cd_infant_count", String.valueOf(getInfantPassengerQuantity(basePage.getPassengerTypes())));
            itemsBundle.putString("cd_item_passenger_infant", String.valueOf(getInfantPassengerQuantity(basePage.getPassengerTypes())));
            itemsBundle.putString("cd_item_passenger_student", String.valueOf(getStudentPassengerQuantity(basePage.getPassengerTypes())));
            itemsBundle.putString("cd_item_passenger_child", String.valueOf(getChildPassengerQuantity(basePage.getPassengerTypes())));
            itemsBundle.putString("cd_item_passenger_veteran", String.valueOf(getVeteranPassengerQuantity(basePage.getPassengerTypes())));
            itemsBundle.putString("cd_item_passenger_disabled", String.valueOf(getDisabledPassengerQuantity(basePage.getPassengerTypes())));
            itemsBundle.putString("cd_item_passenger_teacher", String.valueOf(getTeacherPassengerQuantity(basePage.getPassengerTypes())));
            itemsBundle.putString("cd_item_passenger_senior", String.valueOf(getSeniorPassengerQuantity(basePage.getPassengerTypes())));
            itemsBundle.putString("cd_item_listing_type", listingType);
            itemsBundle.putString("cd_item_codeshare", getSegmentCodeshareAirlineName(optionValue.getFlightSegments()));
            // Only the first segment decides the spa flag, so the option needs at least one
            // segment.
            itemsBundle.putString("cd_item_spa", isSegmentSpaFlight(optionValue.getFlightSegments().get(0)));
            itemsBundle.putString("cd_item_search_date", getCurrentDeviceDate());
            itemsBundle.putString("cd_item_flight_date", getFlightDate(basePage));
            itemsBundle.putString("item_id", getItemIdRoute(basePage));
            itemsBundle.putString("item_category", getRouteType(optionValue).toLowerCase());
            itemsBundle.putString("item_category2", getBrandFamilyName(optionValue.getBrandCode()));
            itemsBundle.putString("item_category4", optionValue.getCabinType() != null ? optionValue.getCabinType().toLowerCase() : "");
            itemsBundle.putString("item_category3", getTriptypeCategory(basePage.getFlightItems(), basePage.getTripType().getReadableName(), basePage.isStopoverFlow()));
            itemsBundle.putString("item_category5", isConnected(optionValue));
            itemsBundle.putString("cd_stopover_type", getStopOverType(basePage, true, isReturn, null, "Add_To_Cart"));
            itemsBundle.putString("item_brand", getAllSegmentsSummaryAirlineCodes(optionValue));
            itemsBundle.putString("cId", getConversationId());

            sendDataToFirebase(context, "add_to_cart", itemsBundle);

        } catch (Exception e) {
            L.e(e);
        }
    }

    /**
     * Sends add_to_cart for the last information entry. Brand and cabin are reported as "mixed"
     * when they differ from the stored first-leg categories.
     */
    public static void sendAddToCartItem(Context context, BasePage basePage, boolean isReturn, String currency, Double legPrice, List<String> fareBasisList, BookingSelectedFlightEvent bookingSelectedFlightEvent) {
        if (context == null) {
            return;
        }
        try {
            ArrayList<Bundle> cartItemsList = new ArrayList<>();
            double totalPrice = 0;
            int flightOptionIndex;
            ArrayList<THYOriginDestinationInformation> originDestinationInformationList = basePage.getAllInformation();
            setSelectedPriceInfoList(basePage, isReturn, bookingSelectedFlightEvent.getBookingPriceInfo());

            int informationSize = originDestinationInformationList != null ? originDestinationInformationList.size() : 0;
            // If the last leg has no stored option index, the fallback is index 0 for one-way,
            // index 1 or 0 by isReturn for round trip, and 0 otherwise. An empty information list
            // makes get(-1) throw, and the event is dropped.
            if (optionIndexList.get(informationSize - 1) != null) {
                flightOptionIndex = optionIndexList.get(informationSize - 1);
            } else {
                flightOptionIndex = basePage.getTripType().toString().equals("ONEWAY") ? optionIndexList.get(0) : basePage.getTripType().toString().equals("ROUNDTRIP") ? isReturn ? optionIndexList.get(1) : optionIndexList.get(0) : 0;
            }
            if (basePage.getTripType().toString().equals("ONEWAY")) {
                if (itemCategories.isEmpty()) {
                    itemCategories.add(0, getRouteType(basePage.getOptionList().get(0)).toLowerCase());
                    itemCategories.add(1, getBrandFamilyName(basePage.getSelectedFlights().get(0).getBrandCode()).toLowerCase());
                    itemCategories.add(2, basePage.getSelectedFlights().get(0).getCabinType() != null ? basePage.getSelectedFlights().get(0).getCabinType().toLowerCase() : "");
                } else {
                    // Both branches store the same three entries. The list is replaced first
                    // because add at indexes 0 to 2 on a filled list would insert ahead of the old
                    // entries instead of overwriting them.
                    itemCategories = new ArrayList<>();
                    itemCategories.add(0, getRouteType(basePage.getOptionList().get(0)).toLowerCase());
                    itemCategories.add(1, getBrandFamilyName(basePage.getSelectedFlights().get(0).getBrandCode()).toLowerCase());
                    itemCategories.add(2, basePage.getSelectedFlights().get(0).getCabinType() != null ? basePage.getSelectedFlights().get(0).getCabinType().toLowerCase() : "");
                }
            }
            if (informationSize > 0) {
                cartItemsList.add(getFlightOptionMap(basePage.getOptionList().get(informationSize - 1), flightOptionIndex, informationSize - 1, basePage, isReturn, 0, "Add_To_Cart"));
                cartItemsList.get(0).putString("cd_item_fare_class", fareBasisList.get(0));
                cartItemsList.get(0).putString("cd_item_suggested", isRecommended(bookingSelectedFlightEvent.getBookingPriceInfo().isRecommended()));
                initLegPriceList(basePage.getTripType().toString(), basePage.getFlightItems(), informationSize - 1);
                legPriceList.set(informationSize - 1, legPrice);
                // This writes entry informationSize - 1 as the grand total minus the earlier
                // entries, and the next line reads that same entry back.
                setTotalPriceList(informationSize, basePage);
                totalPrice = totalPriceList.get(informationSize - 1);
                totalPrice = calculateCurrencyRate(totalPrice, getTargetCurrencyRate(currency, "EUR"));

            }
            if (basePage.getOptionList() != null) {
                cartItemsList.get(0).putString("item_category2", getBrandFamilyName(basePage.getOptionList().get(informationSize - 1).getBrandCode()));
            }
            if (basePage.getOptionList() != null) {
                cartItemsList.get(0).putString("item_category4", basePage.getOptionList().get(informationSize - 1).getCabinType() != null ? basePage.getOptionList().get(informationSize - 1).getCabinType().toLowerCase() : "");
            }

            // Round trip and multicity price the single item from the leg price.
            if (basePage.getTripType().toString().equals("ROUNDTRIP")) {
                setPriceAddToCartLegPrice(basePage, cartItemsList, 0, legPrice);
            } else if (basePage.getTripType().toString().equals("ONEWAY")) {
                cartItemsList.get(0).putDouble("cm_item_full_price", 0.0);
                int totalPassengerQty = getTotalPassengerQuantity(basePage.getPassengerTypes());
                // For one-way trips the item price is the converted total split per passenger, so
                // 300 EUR for 3 passengers gives 100. Zero passengers sends 0.0 instead of
                // dividing by zero.
                if (totalPassengerQty != 0) {
                    cartItemsList.get(0).putDouble("price", totalPrice / totalPassengerQty);
                } else {
                    cartItemsList.get(0).putDouble("price", 0.0);
                }
            } else {
                // Only one item is ever added above, so this index is 0.
                setPriceAddToCartLegPrice(basePage, cartItemsList, cartItemsList.size() - 1, legPrice);
            }

            THYOriginDestinationOption selectedOpt = basePage.getOptionList().get(informationSize - 1);

            Bundle itemsBundle = new Bundle();
            itemsBundle.putParcelableArrayList("items", cartItemsList);
            itemsBundle.putString("item_list_name", checkItemListNameForBooking(basePage));
            itemsBundle.putString("item_list_id", getListID(basePage.getTripType().toString(), basePage.isStopoverFlow()));
            itemsBundle.putString("currency", getCurrencyCode(currency, "EUR"));
            itemsBundle.putDouble("value", totalPrice);
            itemsBundle.putString("cd_sort_type", getSortListType());
            itemsBundle.putString("cd_version_type", getVersionType());
            itemsBundle.putString("cd_item_flight_destination", getFirstOptionArrAirportCode(basePage.getFlightItems()));
            itemsBundle.putString("cd_item_flight_destination_city", getFirstOptionArrCityCode(basePage.getFlightItems()));
            itemsBundle.putString("cd_item_flight_destination_country", getFirstOptionArrCountryCode(basePage.getFlightItems()));
            itemsBundle.putString("cd_item_flight_origin", getFirstOptionDepAirportCode(basePage.getFlightItems()));
            itemsBundle.putString("cd_item_flight_origin_city", getFirstOptionDepCityCode(basePage.getFlightItems()));
            itemsBundle.putString("cd_item_flight_origin_country", getFirstOptionDepCountryCode(basePage.getFlightItems()));
            itemsBundle.putString("cd_item_passenger_adult", String.valueOf(getAdultPassengerQuantity(basePage.getPassengerTypes())));
            itemsBundle.putDouble("cm_item_passenger_adult", getAdultPassengerQuantity(basePage.getPassengerTypes()));
            itemsBundle.putDouble("cm_item_passenger_infant", getInfantPassengerQuantity(basePage.getPassengerTypes()));
            itemsBundle.putDouble("cm_item_passenger_student", getStudentPassengerQuantity(basePage.getPassengerTypes()));
            itemsBundle.putDouble("cm_item_passenger_child", getChildPassengerQuantity(basePage.getPassengerTypes()));
            itemsBundle.putDouble("cm_item_passenger_veteran", getVeteranPassengerQuantity(basePage.getPassengerTypes()));
            itemsBundle.putDouble("cm_item_passenger_teacher", getTeacherPassengerQuantity(basePage.getPassengerTypes()));
            itemsBundle.putDouble("cm_item_passenger_disabled", getDisabledPassengerQuantity(basePage.getPassengerTypes()));
            itemsBundle.putDouble("cm_item_passenger_senior", getSeniorPassengerQuantity(basePage.getPassengerTypes()));
            itemsBundle.putDouble("cm_passenger_count", getTotalPassengerQuantity(basePage.getPassengerTypes()));
            itemsBundle.putString("cd_passenger_count", String.valueOf(getTotalPassengerQuantity(basePage.getPassengerTypes())));
            itemsBundle.putString("cd_adult_count", String.valueOf(getAdultPassengerQuantity(basePage.getPassengerTypes())));
            itemsBundle.putString("cd_child_count", String.valueOf(getChildPassengerQuantity(basePage.getPassengerTypes())));
            itemsBundle.putString("cd_infant_count", String.valueOf(getInfantPassengerQuantity(basePage.getPassengerTypes())));
            itemsBundle.putString("cd_item_passenger_infant", String.valueOf(getInfantPassengerQuantity(basePage.getPassengerTypes())));
            itemsBundle.putString("cd_item_passenger_student", String.valueOf(getStudentPassengerQuantity(basePage.getPassengerTypes())));
            itemsBundle.putString("cd_item_passenger_child", String.valueOf(getChildPassengerQuantity(basePage.getPassengerTypes())));
            itemsBundle.putString("cd_item_passenger_veteran", String.valueOf(getVeteranPassengerQuantity(basePage.getPassengerTypes())));
            itemsBundle.putString("cd_item_passenger_disabled", String.valueOf(getDisabledPassengerQuantity(basePage.getPassengerTypes())));
            itemsBundle.putString("cd_item_passenger_teacher", String.valueOf(getTeacherPassengerQuantity(basePage.getPassengerTypes())));
            itemsBundle.putString("cd_item_passenger_senior", String.valueOf(getSeniorPassengerQuantity(basePage.getPassengerTypes())));
            itemsBundle.putString("cd_item_listing_type", listingType);
            itemsBundle.putString("cd_item_codeshare", getSegmentCodeshareAirlineName(selectedOpt.getFlightSegments()));
            itemsBundle.putString("cd_item_spa", isSegmentSpaFlight(selectedOpt.getFlightSegments().get(0)));
            itemsBundle.putString("cd_item_search_date", getCurrentDeviceDate());
            itemsBundle.putString("cd_item_flight_date", getFlightDate(basePage));
            itemsBundle.putString("item_id", getItemIdRoute(basePage));
            // The route type comes from the categories stored on an earlier add, not from the
            // selected option. Fewer than three stored entries throws here and drops the event.
            itemsBundle.putString("item_category", itemCategories.get(0));
            // Brand is matched by substring against the brand stored for the first leg. A match
            // sends the current brand in its original case; a differing brand sends "mixed".
            if (itemCategories.get(1).contains(getBrandFamilyName(basePage.getOptionList().get(informationSize - 1).getBrandCode()).toLowerCase())) {
                itemsBundle.putString("item_category2", getBrandFamilyName(basePage.getOptionList().get(informationSize - 1).getBrandCode()));
            } else {
                itemsBundle.putString("item_category2", "mixed");
            }
            // The comparison value falls back to "" when the cabin is null, and any string
            // contains "", so a null cabin always keeps the stored cabin. A match sends the stored
            // lowercase cabin.
            if (itemCategories.get(2).contains(basePage.getOptionList().get(informationSize - 1).getCabinType() != null ? basePage.getOptionList().get(informationSize - 1).getCabinType().toLowerCase() : "")) {
                itemsBundle.putString("item_category4", itemCategories.get(2));
            } else {
                itemsBundle.putString("item_category4", "mixed");
            }

            itemsBundle.putString("item_category3", getTriptypeCategory(basePage.getFlightItems(), basePage.getTripType().getReadableName(), basePage.isStopoverFlow()));
            itemsBundle.putString("item_category5", isConnected(selectedOpt));
            itemsBundle.putString("cd_stopover_type", getStopOverType(basePage, true, true, null, "Add_To_Cart"));
            itemsBundle.putString("item_brand", getAllSegmentsSummaryAirlineCodes(selectedOpt));
            itemsBundle.putString("cId", getConversationId());

            sendDataToFirebase(context, "add_to_cart", itemsBundle);

        } catch (Exception e) {
            L.e(e);
        }
    }

    // The last counted entry takes the grand total minus the entries before it.
    private static void setTotalPriceList(int size, BasePage basePage) {
        // A size larger than the list changes nothing, and the caller then reads whatever the
        // entry already holds.
        if (size <= totalPriceList.size()) {
            double priceTotal = 0;
            // A missing grand total counts as 0, so the last entry becomes minus the earlier sum.
            // For example, earlier entries of 150 give -150.
            double totalPrice = basePage.getGrandTotal() != null ? basePage.getGrandTotal().getAmount() : 0;

            if (size != 0) {
                for (int i = 0; i < size - 1; i++) {
                    priceTotal += totalPriceList.get(i);
                }
                // For example, a grand total of 500 with entries [200, x] and size 2 sets entry 1
                // to 300.
                totalPriceList.set(size - 1, totalPrice - priceTotal);
            } else {
                // Size 0 puts the whole grand total into entry 0.
                totalPriceList.set(0, totalPrice);
            }
        }
    }

}
