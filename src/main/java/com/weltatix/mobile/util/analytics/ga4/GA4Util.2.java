package com.weltatix.mobile.util.analytics.ga4;

import android.content.Context;
import android.os.Bundle;
import com.weltatix.mobile.application.page.BasePage;
import com.weltatix.mobile.network.responses.model.THYBookingPriceInfo;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.ui.booking.PageDataBooking;
import com.weltatix.mobile.ui.booking.viewmodel.BrandViewModel;
import com.weltatix.mobile.ui.booking.viewmodel.FlightSearchViewModel;
import com.weltatix.mobile.util.analytics.ga4.model.FareTypeEnum;
import com.weltatix.mobile.util.logger.L;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The static fields keep state across calls for the whole process, not per screen.
 */
public final class GA4Util {
    private static String listingType = "list";
    private static List<Integer> optionIndexList = null;
    private static List<String> fareBaseList = new ArrayList<>();
    private static List<THYBookingPriceInfo> selectedPriceInfoList = null;

    private static void sendViewedItem(Context context, final FlightSearchViewModel option, final BasePage page, boolean isReturn, int position) {
        if (context == null) return;

        try {
            setOptionIndexList(page, isReturn, position);
            final ArrayList items = new ArrayList();
            final int size = option.getBrandViewModels().size();
            final THYOriginDestinationOption flightOption = option.getOption();

            // Both branches end with exactly size entries of "0". The list is rebuilt on every
            // call, so no codes from an earlier option remain. Index i here matches brand i and
            // item i below.
            if (fareBaseList.isEmpty()) {
                for (int i = 0; i < size; i++) {
                    fareBaseList.add(i, "0");
                }
            } else {
                fareBaseList = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    fareBaseList.add(i, "0");
                }
            }

            for (int i = 0; i < fareBaseList.size(); i++) {
                fareBaseList.set(i, option.getBrandViewModels().get(i).getFareBasisCode());
            }

            // One rate to EUR is computed per call and applied to every item price and to the
            // event value, so all amounts share one currency.
            final double currenyRate = getTargetCurrencyRate(option.getOption().getCurrencyCode(), "EUR");
            for (int i = 0; i < size; i++) {
                // option.getIndex() is zero-based; adding 1 gives a one-based list position, so
                // index 0 reports 1.
                items.add(getFlightOptionMap(flightOption, 0, i, page, isReturn, option.getIndex() + 1, "View_Item"));
                ((Bundle) items.get(i)).putString("cd_item_fare_class", getFareClass(fareBaseList.get(i)));
                // A brand with no fare still gets an item, priced 0.0, so item indexes stay
                // aligned with brand indexes.
                if (option.getBrandViewModels().get(i) != null && option.getBrandViewModels().get(i).getFare() != null) {
                    ((Bundle) items.get(i)).putDouble("price", calculateCurrencyRate(option.getBrandViewModels().get(i).getFare().getAmount(), currenyRate));
                } else {
                    ((Bundle) items.get(i)).putDouble("price", 0.0);
                }
            }

            for (int i = 0; i < size; i++) {
                // Multicity international brands take the first entry of the booking price info
                // brand code list instead of the brand info code. That list must be non-empty, or
                // the event is dropped.
                if (!option.getType().toString().equals("DOMESTIC")) {
                    //international: item_category2 holds the brand family name
                    if (!page.getTripType().isMultiCity()) {//!multicity for international
                        ((Bundle) items.get(i)).putString("item_category2", getBrandFamilyName(option.getBrandViewModels().get(i).getBrandInfo().getCode()));
                    } else {//multicity for international
                        ((Bundle) items.get(i)).putString("item_category2", getBrandFamilyName(option.getBrandViewModels().get(i).getBookingPriceInfo().getBrandCodeList().get(0)));
                    }
                    ((Bundle) items.get(i)).putString("item_category4", option.getBrandViewModels().get(i).getBookingPriceInfo().getCabinType() != null ? option.getBrandViewModels().get(i).getBookingPriceInfo().getCabinType().toLowerCase() : "");
                } else {
                    ((Bundle) items.get(i)).putString("item_category2", getBrandFamilyName(option.getBrandViewModels().get(i).getInfo().getBrandFamily()));
                    ((Bundle) items.get(i)).putString("item_category4", option.getBrandViewModels().get(i).getBookingPriceInfo().getCabinType() != null ? option.getBrandViewModels().get(i).getBookingPriceInfo().getCabinType().toLowerCase() : "");
                }
            }

            //item_category4 equals economy, business or mixed
            String item_category4Type;
            int businessFamilyCount = 0;
            int economyFamilyCount = 0;
            // Each brand counts as either business or economy, so the two counts always add up to
            // the number of brands.
            for (int i = 0; i < option.getBrandViewModels().size(); i++) {
                if (option.getBrandViewModels().get(i).isBusiness())
                    businessFamilyCount++;
                else
                    economyFamilyCount++;
            }

            //we calculate item_category2 attr with this.
            String categorytwo = ((Bundle) items.get(0)).getString("item_category2");
            // item_category2 for the whole event is the shared value if all items agree, otherwise
            // "mixed". With no items, items.get(0) above throws first, so the event is dropped.
            for (int i = 0; i < items.size(); i++) {
                if (((Bundle) items.get(i)).getString("item_category2").equals(categorytwo)) {
                    categorytwo = ((Bundle) items.get(i)).getString("item_category2");
                } else {
                    categorytwo = "mixed";
                    break;
                }
            }

            //item_category4
            if (economyFamilyCount > 0 && businessFamilyCount > 0) {
                item_category4Type = FareTypeEnum.mixed.getFareType();//mixed
            } else {
                if (economyFamilyCount > 0 && businessFamilyCount == 0) {
                    item_category4Type = FareTypeEnum.economy.getFareType();//economy
                } else {
                    item_category4Type = FareTypeEnum.business.getFareType();//business
                }
            }

            //cd_item_suggested
            for (int i = 0; i < items.size(); i++) {
                ((Bundle) items.get(i)).putString("cd_item_suggested", getIsRecommended(flightOption, i));
            }

            Bundle eventProperties = new Bundle();
            eventProperties.putParcelableArrayList("items", items);
            eventProperties.putString("item_list_id", getListID(page.getTripType().toString(), page.isStopoverFlow()));
            eventProperties.putString("currency", getCurrencyCode(option.getOption().getCurrencyCode(), "EUR"));
            // The event value is the highest brand fare, not the sum, converted with the same rate
            // as the item prices.
            eventProperties.putDouble("value", calculateCurrencyRate(maxBrandPriceValue(option), currenyRate));
            eventProperties.putString("cd_sort_type", getSortListType());
            eventProperties.putString("cd_version_type", getVersionType());
            eventProperties.putString("cd_item_flight_destination", getFirstOptionArrAirportCode(page.getFlightItems()));
            eventProperties.putString("cd_item_flight_destination_city", getFirstOptionArrCityCode(page.getFlightItems()));
            eventProperties.putString("cd_item_flight_destination_country", getFirstOptionArrCountryCode(page.getFlightItems()));
            eventProperties.putString("cd_item_flight_origin", getFirstOptionDepAirportCode(page.getFlightItems()));
            eventProperties.putString("cd_item_flight_origin_city", getFirstOptionDepCityCode(page.getFlightItems()));
            eventProperties.putString("cd_item_flight_origin_country", getFirstOptionDepCountryCode(page.getFlightItems()));
            eventProperties.putDouble("cm_item_passenger_adult", getAdultPassengerQuantity(page.getPassengerTypes()));
            eventProperties.putDouble("cm_item_passenger_infant", getInfantPassengerQuantity(page.getPassengerTypes()));
            eventProperties.putDouble("cm_item_passenger_student", getStudentPassengerQuantity(page.getPassengerTypes()));
            eventProperties.putDouble("cm_item_passenger_child", getChildPassengerQuantity(page.getPassengerTypes()));
            eventProperties.putDouble("cm_item_passenger_veteran", getVeteranPassengerQuantity(page.getPassengerTypes()));
            eventProperties.putDouble("cm_item_passenger_teacher", getTeacherPassengerQuantity(page.getPassengerTypes()));
            eventProperties.putDouble("cm_item_passenger_disabled", getDisabledPassengerQuantity(page.getPassengerTypes()));
            eventProperties.putDouble("cm_item_passenger_senior", getSeniorPassengerQuantity(page.getPassengerTypes()));
            eventProperties.putDouble("cm_passenger_count", getTotalPassengerQuantity(page.getPassengerTypes()));
            eventProperties.putString("cd_passenger_count", String.valueOf(getTotalPassengerQuantity(page.getPassengerTypes())));
            eventProperties.putString("cd_adult_count", String.valueOf(getAdultPassengerQuantity(page.getPassengerTypes())));
            eventProperties.putString("cd_child_count", String.valueOf(getChildPassengerQuantity(page.getPassengerTypes())));
            eventProperties.putString("cd_infant_count", String.valueOf(getInfantPassengerQuantity(page.getPassengerTypes())));
            eventProperties.putString("cd_item_passenger_adult", String.valueOf(getAdultPassengerQuantity(page.getPassengerTypes())));
            eventProperties.putString("cd_item_passenger_infant", String.valueOf(getInfantPassengerQuantity(page.getPassengerTypes())));
            eventProperties.putString("cd_item_passenger_student", String.valueOf(getStudentPassengerQuantity(page.getPassengerTypes())));
            eventProperties.putString("cd_item_passenger_child", String.valueOf(getChildPassengerQuantity(page.getPassengerTypes())));
            eventProperties.putString("cd_item_passenger_veteran", String.valueOf(getVeteranPassengerQuantity(page.getPassengerTypes())));
            eventProperties.putString("cd_item_passenger_disabled", String.valueOf(getDisabledPassengerQuantity(page.getPassengerTypes())));
            eventProperties.putString("cd_item_passenger_teacher", String.valueOf(getTeacherPassengerQuantity(page.getPassengerTypes())));
            eventProperties.putString("cd_item_passenger_senior", String.valueOf(getSeniorPassengerQuantity(page.getPassengerTypes())));
            eventProperties.putString("cd_item_listing_type", listingType);
            eventProperties.putString("cd_item_codeshare", getSegmentCodeshareAirlineName(flightOption.getFlightSegments()));
            // Only the first segment decides the spa flag, and an option with no segments throws
            // here.
            eventProperties.putString("cd_item_spa", isSegmentSpaFlight(flightOption.getFlightSegments().get(0)));
            eventProperties.putString("cd_item_search_date", getCurrentDeviceDate());
            eventProperties.putString("cd_item_flight_date", getFlightDate(page));
            eventProperties.putString("item_id", getItemIdRoute(page));
            eventProperties.putString("item_category", getRouteType(flightOption).toLowerCase());
            eventProperties.putString("item_category2", categorytwo);
            eventProperties.putString("item_category3", getTriptypeCategory(page.getFlightItems(), page.getTripType().getReadableName(), page.isStopoverFlow()));
            eventProperties.putString("item_category4", item_category4Type.toLowerCase());
            eventProperties.putString("item_category5", isConnected(flightOption));
            eventProperties.putString("cd_stopover_type", getStopOverType(page, true, isReturn, null, "View_Item"));
            eventProperties.putString("item_brand", getAllSegmentsSummaryAirlineCodes(option.getOption()));
            eventProperties.putString("cId", getConversationId());

            sendDataToFirebase(context, "view_item", eventProperties);
        } catch (Exception e) {
            // Any exception in the steps above stops here, so no view_item event is sent at all,
            // only logged. This covers an empty brand list, a brand without a fare for the max
            // price, and an empty segment list.
            L.e(e);
        }
    }

    private static void setOptionIndexList(BasePage page, boolean isReturn, int position) {

        String tripType = page.getTripType().toString();
        if (optionIndexList == null)
            optionIndexList = new ArrayList<>();
        // Slots are sized only once, while the list is empty: 1 for ONEWAY, 2 for ROUNDTRIP, one
        // per flight item for MULTICITY. Later calls never resize them, so a different trip type
        // in the same process reuses the old size. Any other trip type leaves the list empty and
        // nothing is stored.
        if (optionIndexList.isEmpty()) {
            if (tripType.equals("ONEWAY")) {
                optionIndexList.add(0, 0);
            } else {
                if (tripType.equals("ROUNDTRIP")) {
                    for (int i = 0; i < 2; i++)
                        optionIndexList.add(i, 0);
                } else {
                    if (tripType.equals("MULTICITY")) {
                        if (page.getFlightItems() != null) {
                            for (int i = 0; i < page.getFlightItems().size(); i++)
                                optionIndexList.add(i, 0);
                        }
                    }
                }
            }
        }
        if (tripType.equals("ONEWAY")) {
            // Positions are stored one-based, so a tapped position of 2 is stored as 3.
            optionIndexList.set(0, position + 1);
        } else {
            // ROUNDTRIP uses slot 0 for the outbound leg and slot 1 for the return leg.
            if (tripType.equals("ROUNDTRIP") && !isReturn) {
                optionIndexList.set(0, position + 1);
            } else {
                if (tripType.equals("ROUNDTRIP")) {
                    optionIndexList.set(1, position + 1);
                } else {
                    if (tripType.equals("MULTICITY")) {
                        PageDataBooking pageDataBooking = (PageDataBooking) page;

                        // getCurrentCityItemIndex must be below the slot count fixed on first use.
                        // Slots hold numbers, never null, so this check passes for any index in
                        // range. An index out of range throws IndexOutOfBoundsException to the
                        // caller.
                        if (optionIndexList.get(pageDataBooking.getCurrentCityItemIndex()) != null) {
                            optionIndexList.set(pageDataBooking.getCurrentCityItemIndex(), position + 1);
                        }
                    }
                }
            }
        }
    }

    private static void setSelectedPriceInfoList(BasePage page, boolean isReturn, THYBookingPriceInfo bookingPriceInfo){

        String tripType = page.getTripType().toString();
        if (selectedPriceInfoList == null)
            selectedPriceInfoList = new ArrayList<>();
        // Same slot layout as optionIndexList, but each slot starts as null until a price info is
        // chosen for that leg.
        if (selectedPriceInfoList.isEmpty()) {
            if (tripType.equals("ONEWAY")) {
                selectedPriceInfoList.add(0, null);
            } else {
                if (tripType.equals("ROUNDTRIP")) {
                    for (int i = 0; i < 2; i++)
                        selectedPriceInfoList.add(i, null);
                } else {
                    if (tripType.equals("MULTICITY")) {
                        if (page.getFlightItems() != null) {
                            for (int i = 0; i < page.getFlightItems().size(); i++)
                                selectedPriceInfoList.add(i, null);
                        }
                    }
                }
            }
        }
        if (tripType.equals("ONEWAY")) {
            selectedPriceInfoList.set(0, bookingPriceInfo);
        } else {
            if (tripType.equals("ROUNDTRIP") && !isReturn) {
                selectedPriceInfoList.set(0, bookingPriceInfo);
            } else {
                if (tripType.equals("ROUNDTRIP")) {
                    selectedPriceInfoList.set(1, bookingPriceInfo);
                } else {
                    if (tripType.equals("MULTICITY")) {
                        // The cast requires a MULTICITY page to be a PageDataBooking; any other
                        // page throws ClassCastException.
                        PageDataBooking pageDataBooking = (PageDataBooking) page;

                        // the slots start out null, so only the index range is checked here
                        if (pageDataBooking.getCurrentCityItemIndex() < selectedPriceInfoList.size()) {
                            selectedPriceInfoList.set(pageDataBooking.getCurrentCityItemIndex(), bookingPriceInfo);
                        }
                    }
                }
            }
        }
    }

    public static Double maxBrandPriceValue(FlightSearchViewModel option) {
        ArrayList<Double> priceList = new ArrayList<>();
        if (option != null && option.getBrandViewModels() != null) {
            for (BrandViewModel brandVM : option.getBrandViewModels()) {
                if (brandVM.getFare() != null) {
                    priceList.add(brandVM.getFare().getAmount());
                }
            }
        }
        // Collections.max throws NoSuchElementException when no brand has a fare, or when option
        // or its brand list is null. Brands with a null fare are skipped, so fares of 120.0 and
        // 340.0 plus one missing fare give 340.0.
        return Collections.max(priceList);
    }
}
