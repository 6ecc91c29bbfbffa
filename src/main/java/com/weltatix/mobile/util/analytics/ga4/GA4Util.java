package com.weltatix.mobile.util.analytics.ga4;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.weltatix.mobile.application.page.BasePage;
import com.weltatix.mobile.network.requests.model.emd.CheckInSeatEmdFareItemInfo;
import com.weltatix.mobile.network.responses.model.CurrencyConversionRate;
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment;
import com.weltatix.mobile.network.responses.model.THYBookingPriceInfo;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.network.responses.model.THYReservationOptionOfferItem;
import com.weltatix.mobile.ui.baggage.model.SelectedExtraBaggage;
import com.weltatix.mobile.ui.booking.util.enums.SortListType;
import com.weltatix.mobile.ui.booking.viewmodel.FlightSearchViewModel;
import com.weltatix.mobile.ui.booking.viewmodel.additionalservices.AdditionalServicesBaseViewModel;
import com.weltatix.mobile.ui.checkin.viewmodel.CheckInPassengerViewModel;
import com.weltatix.mobile.util.CollectionUtil;
import com.weltatix.mobile.util.analytics.ga4.model.BrandTypeEnum;
import com.weltatix.mobile.util.analytics.ga4.model.LoginEventCategory;
import com.weltatix.mobile.util.logger.L;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class GA4Util {

    /**
     * Stays at the recommended sort until a different sort type is stored.
     */
    private static String sortListType = SortListType.RECOMMENDED.getSortTypeValueForAnalytics();
    private static String listingType = "list";

    private static String rhsWidgetName = "";

    /**
     * Static state shared by every screen that reports to GA4. It lives as long as the process.
     */
    private static List<Integer> optionIndexList = null;

    private static List<Double> legPriceList = null;
    private static List<Double> totalPriceList = null;
    private static List<String> itemCategories = new ArrayList<>();
    private static List<String> fareBaseList = new ArrayList<>();
    private static String firstLegItemCategory = "";

    public static List<CurrencyConversionRate> currencyConversionRateList = new ArrayList<>();

    /**
     * Options already sent in a view_item_list event. It is written from io-scheduler threads.
     */
    private static List<THYOriginDestinationOption> cachedOptionList = new ArrayList<>();
    private static List<AdditionalServicesBaseViewModel> cachedAdditionalList = new ArrayList<>();
    /**
     * Null until the first onFlightsShown call. After that it keeps every reported position for
     * the life of the process, so a position is reported once.
     */
    private static List<Integer> changedViewItemIndexList = null;
    private static List<Integer> changedAdditionalViewItemIndexList = null;

    private static List<THYBookingPriceInfo> selectedPriceInfoList = null;
    private static THYReservationOptionOfferItem selectedReservationOptionOfferItem = null;
    private static String selectedEVisaPageType = null;
    
    /**
     * Fixed-size lists from Arrays.asList, so add or remove throws.
     */
    public static final List<String> targetCurrencyCodeList = Arrays.asList("USD", "EUR", "try".toUpperCase());
    public static final List<String> blockedCurrencyList = Arrays.asList("IRR", "IDR", "IDR");

    private static Double extraSeatPrice = 0.0;

    private static String checkInTouchPoint = "Manage Booking";

    private static List<Integer> checkInSelectedPassengerIndexes;

    private static List<CheckInSeatEmdFareItemInfo> checkInSeatEmdFareItemInfos = null;
    private static ArrayList<CheckInPassengerViewModel> checkInPassengerViewModels;
    private static boolean isTcknPopUpViewed = false;

    private static HashMap<String, String> userPropertyMap = null;

    private static ArrayList<THYOriginDestinationOption> savedOptionListManageBooking = null;
    private static Map<String, SelectedExtraBaggage> selectedExtraBaggageMapManageBooking = null;

    private static ArrayList<THYOriginDestinationOption> checkInOriginDestinationOptions = new ArrayList<>();

    private static LoginEventCategory loginEventCategory = LoginEventCategory.NONE;

    private static void sendDataToFirebase(Context context, String eventName, Bundle bundle) {
        // Any exception from Firebase or the logging is swallowed, so analytics never interrupts
        // the calling flow.
        try {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
            if (userPropertyMap != null) {
                addUserPropertyToEvent(firebaseAnalytics, eventName);
            }
            firebaseAnalytics.logEvent(eventName, bundle);
            addBundleToLog(eventName, bundle);
        } catch (Exception ignored) {

        }
    }

    private static void addUserPropertyToEvent(FirebaseAnalytics firebaseAnalytics, String eventName) {
        Bundle bundle = new Bundle();
        userPropertyMap.forEach((key, value) -> {
            firebaseAnalytics.setUserProperty(key, value);
            bundle.putString(key, value);
        });
        addBundleToLog(eventName + "-user_property", bundle);
        // Pending user properties are attached to one event only. Clearing the map means later
        // events skip them until the map is set again.
        userPropertyMap = null;
    }

    /**
     * Any failure, such as a null list, is rethrown wrapped in a RuntimeException.
     */
    private static List<List<THYOriginDestinationOption>> getChunkList(ArrayList<THYOriginDestinationOption> arrayToChunk, int chunkSize) {
        try {
            List<List<THYOriginDestinationOption>> parts = new ArrayList<>();
            final int listSize = arrayToChunk.size();

            for (int i = 0; i < listSize; i += chunkSize) {
                // Each chunk is a view backed by the source list, and the caller copies it before
                // use. Example: size 10 with chunkSize 7 gives [0,7) and [7,10). chunkSize must be
                // positive, because 0 never advances i.
                parts.add(arrayToChunk.subList(i, Math.min(listSize, i + chunkSize)));
            }
            return parts;
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    private static List<List<AdditionalServicesBaseViewModel>> getChunkListForAdditionalList(ArrayList<AdditionalServicesBaseViewModel> arrayToChunk, int chunkSize) {
        try {
            List<List<AdditionalServicesBaseViewModel>> parts = new ArrayList<>();
            final int listSize = arrayToChunk.size();

            for (int i = 0; i < listSize; i += chunkSize) {
                parts.add(arrayToChunk.subList(i, Math.min(listSize, i + chunkSize)));
            }
            return parts;
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    /**
     * view_item_list event: sends the newly visible flight options in chunks of 7.
     */
    public static void onFlightsShown(final Context context, final ArrayList<THYOriginDestinationOption> originDestinationOptionList,
                                      final int firstVisiblePos, final int lastVisiblePos, BasePage basePage, Boolean isReturn) {
        int firstVisible = firstVisiblePos;
        // An index range rejected by the check records and sends nothing.
        if (!isIndexesValidForList(originDestinationOptionList, firstVisible, lastVisiblePos)) return;

        ArrayList<THYOriginDestinationOption> optionListToView = new ArrayList<>();

        if (changedViewItemIndexList == null) {
            changedViewItemIndexList = new ArrayList<>();
        }

        // When the last recorded position lies below the first visible one, the scan restarts from
        // that recorded position so rows skipped by a fast scroll are still reported. Example:
        // recorded 0..4 and now visible 8..10 means the loop runs 4..10, skips 4 and sends 5..10.
        if (!changedViewItemIndexList.isEmpty() && changedViewItemIndexList.get(changedViewItemIndexList.size() - 1) < firstVisible) {
            firstVisible = changedViewItemIndexList.get(changedViewItemIndexList.size() - 1) ;
        }

        for (int i = firstVisible; i <= lastVisiblePos; i++) {
            if (!changedViewItemIndexList.contains(i)) {
                changedViewItemIndexList.add(i);
                optionListToView.add(originDestinationOptionList.get(i));
            }
        }

        // Each view_item_list event carries at most 7 items. For example, 10 new options become
        // chunks of 7 and 3, giving two events.
        List<List<THYOriginDestinationOption>> chunkList = getChunkList(optionListToView,7);

        // The index list is updated before this point on the caller's thread, so the next scroll
        // callback already sees these positions. Only the Firebase sends run on the io scheduler,
        // one event per chunk, in order.
        Observable.fromCallable(() -> {
                    if(!CollectionUtil.isNullOrEmpty(chunkList)){
                        for (List<THYOriginDestinationOption> optionOfChunkList:chunkList)
                        {
                            sendFlightDisplayed(context, new ArrayList<>(optionOfChunkList), basePage, isReturn);
                        }
                    }
                    return true;
                }
        ).subscribeOn(Schedulers.io()).subscribe();
    }

    /**
     * Builds a comma-separated list of "FROM-TO" pairs, one per flight, such as "AAA-BBB,BBB-CCC".
     * In check-in, each flight uses its first segment's departure and last segment's arrival, and
     * flights with no segments are left out. A null page gives an empty string.
     */
    private static String fullFlightRoute(BasePage basePage) {
        StringBuilder fullRoute = new StringBuilder();
        if (basePage != null) {
            if (!isCheckIn(basePage)) {
                for (int i = 0; i < basePage.getFlightItems().size(); i++) {
                    fullRoute.append(basePage.getFlightItems().get(i).getSelectedFrom().getCode());
                    fullRoute.append("-");
                    fullRoute.append(basePage.getFlightItems().get(i).getSelectedTo().getCode());
                    fullRoute.append(",");
                }
            } else {
                for (int i = 0; i < basePage.getCurrentFlights().size(); i++) {
                    final ArrayList<THYBookingFlightSegment> flightSegmentOfOption = basePage.getCurrentFlights().get(i).getSegments();

                    final THYBookingFlightSegment firstSegment = flightSegmentOfOption.stream().findFirst().orElse(null);
                    final THYBookingFlightSegment lastSegment = !flightSegmentOfOption.isEmpty() ? flightSegmentOfOption.get(flightSegmentOfOption.size() - 1) : null;

                    if (firstSegment != null && lastSegment != null) {
                        fullRoute.append(firstSegment.getDepartureAirportCode());
                        fullRoute.append("-");
                        fullRoute.append(lastSegment.getArrivalAirportCode());
                        fullRoute.append(",");
                    }
                }
            }
        }

        // Drop the trailing comma
        if (fullRoute.length() > 0) {
            fullRoute.delete(fullRoute.length() - 1, fullRoute.length());
        }
        return fullRoute.toString();
    }

    private static void sendFlightDisplayed(Context context, ArrayList<THYOriginDestinationOption> originDestinationOptionList, BasePage basePage, Boolean isReturn) {
        if (context == null) {
            return;
        }

        try {
            // A chunk is dropped only when every option in it was sent before. A chunk that partly
            // overlaps is sent whole, repeats included.
            if (cachedOptionList.containsAll(originDestinationOptionList)) {
                return;
            }

            cachedOptionList.addAll(originDestinationOptionList);

            ArrayList<Bundle> itemsBundles = new ArrayList<>();
            for (int index = 0; index < originDestinationOptionList.size(); index++) {
                THYOriginDestinationOption option = originDestinationOptionList.get(index);
                // Both index arguments restart at zero for every chunk, so positions are relative
                // to the chunk, not to the full result list.
                itemsBundles.add(getFlightOptionMap(option, 0, index, basePage, isReturn,index + 1 ,"View_Item_List"));
            }

            for (int i = 0; i < itemsBundles.size(); i++) {
                // This runs after getFlightOptionMap, so every item ends up with "none" for this
                // key whatever the builder put there.
                itemsBundles.get(i).putString("cd_item_suggested", "none");
            }

            // The first option of the chunk supplies the codeshare, SPA, route type and connection
            // fields for the whole event. Chunks are never empty, but an option with no segments
            // throws at get(0), and that exception is logged below.
            THYOriginDestinationOption option = originDestinationOptionList.get(0);

            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("items", itemsBundles);
            bundle.putString("item_list_id", getListID(basePage.getTripType().toString(), basePage.isStopoverFlow()));
            bundle.putString("item_list_name", checkItemListNameForBooking(basePage));

            bundle.putString("cd_sort_type", getSortListType());
            bundle.putString("cd_version_type", getVersionType());
            bundle.putString("cd_item_flight_destination", getFirstOptionArrAirportCode(basePage.getFlightItems()));
            bundle.putString("cd_item_flight_destination_city", getFirstOptionArrCityCode(basePage.getFlightItems()));
            bundle.putString("cd_item_flight_destination_country", getFirstOptionArrCountryCode(basePage.getFlightItems()));
            bundle.putString("cd_item_flight_origin", getFirstOptionDepAirportCode(basePage.getFlightItems()));
            bundle.putString("cd_item_flight_origin_city", getFirstOptionDepCityCode(basePage.getFlightItems()));
            bundle.putString("cd_item_flight_origin_country", getFirstOptionDepCountryCode(basePage.getFlightItems()));
            bundle.putDouble("cm_item_passenger_adult", getAdultPassengerQuantity(basePage.getPassengerTypes()));
            bundle.putDouble("cm_item_passenger_infant", getInfantPassengerQuantity(basePage.getPassengerTypes()));
            bundle.putDouble("cm_item_passenger_student", getStudentPassengerQuantity(basePage.getPassengerTypes()));
            bundle.putDouble("cm_item_passenger_child", getChildPassengerQuantity(basePage.getPassengerTypes()));
            bundle.putDouble("cm_item_passenger_veteran", getVeteranPassengerQuantity(basePage.getPassengerTypes()));
            bundle.putDouble("cm_item_passenger_teacher", getTeacherPassengerQuantity(basePage.getPassengerTypes()));
            bundle.putDouble("cm_item_passenger_disabled", getDisabledPassengerQuantity(basePage.getPassengerTypes()));
            bundle.putDouble("cm_item_passenger_senior", getSeniorPassengerQuantity(basePage.getPassengerTypes()));
            // Passenger counts go out twice, as doubles under cm_ keys and as strings under cd_
            // keys.
            bundle.putDouble("cm_passenger_count", getTotalPassengerQuantity(basePage.getPassengerTypes()));

            bundle.putString("cd_passenger_count", String.valueOf(getTotalPassengerQuantity(basePage.getPassengerTypes())));
            bundle.putString("cd_item_passenger_infant", String.valueOf(getInfantPassengerQuantity(basePage.getPassengerTypes())));
            bundle.putString("cd_item_passenger_student", String.valueOf(getStudentPassengerQuantity(basePage.getPassengerTypes())));
            bundle.putString("cd_item_passenger_adult", String.valueOf(getAdultPassengerQuantity(basePage.getPassengerTypes())));
            bundle.putString("cd_adult_count", String.valueOf(getAdultPassengerQuantity(basePage.getPassengerTypes())));
            bundle.putString("cd_child_count", String.valueOf(getChildPassengerQuantity(basePage.getPassengerTypes())));
            bundle.putString("cd_infant_count", String.valueOf(getInfantPassengerQuantity(basePage.getPassengerTypes())));
            bundle.putString("cd_item_passenger_child", String.valueOf(getChildPassengerQuantity(basePage.getPassengerTypes())));
            bundle.putString("cd_item_passenger_veteran", String.valueOf(getVeteranPassengerQuantity(basePage.getPassengerTypes())));
            bundle.putString("cd_item_passenger_disabled", String.valueOf(getDisabledPassengerQuantity(basePage.getPassengerTypes())));
            bundle.putString("cd_item_passenger_teacher", String.valueOf(getTeacherPassengerQuantity(basePage.getPassengerTypes())));
            bundle.putString("cd_item_passenger_senior", String.valueOf(getSeniorPassengerQuantity(basePage.getPassengerTypes())));


            bundle.putString("cd_item_listing_type", listingType);
            bundle.putString("cd_item_codeshare", getSegmentCodeshareAirlineName(option.getFlightSegments()));
            bundle.putString("cd_item_spa", isSegmentSpaFlight(option.getFlightSegments().get(0)));
            bundle.putString("cd_item_search_date", getCurrentDeviceDate());
            bundle.putString("cd_item_flight_date", getFlightDate(basePage));
            bundle.putString("item_id", getItemIdRoute(basePage));
            bundle.putString("item_category", getRouteType(option).toLowerCase());
            bundle.putString("item_category2", "");
            bundle.putString("item_category3", getTriptypeCategory(basePage.getFlightItems(), basePage.getTripType().getReadableName(), basePage.isStopoverFlow()));
            bundle.putString("item_category4", "");
            bundle.putString("item_category5", isConnected(option));
            bundle.putString("cd_stopover_type", getStopOverType(basePage, true, isReturn, null, "View_Item_List"));
            bundle.putString("item_brand", getAllSegmentsSummaryAirlineCodes(originDestinationOptionList));

            bundle.putString("cId", getConversationId());

            sendDataToFirebase(context, "view_item_list", bundle);
        } catch (Exception e) {
            L.e(e);
        }
    }

    /**
     * The selected-flight event is sent before the viewed-item event, both on an io thread.
     */
    public static void onItemViewed(final Context context, final FlightSearchViewModel flightSearchViewModel, final BasePage basePage, final boolean isReturn, final int index) {
        Observable.fromCallable(() -> {
                    sendSelectedFlight(context, flightSearchViewModel.getOption(), basePage, isReturn,index);
                    sendViewedItem(context, flightSearchViewModel, basePage, isReturn, index);
                    return true;
                }
        ).subscribeOn(Schedulers.io()).subscribe();
    }

    /**
     * Maps a brand code to its family name, and codes sharing a family return the same name. A
     * code with no BrandTypeEnum constant makes valueOf throw, and that code is logged and
     * returned unchanged. A null code also lands in the catch and returns null. A constant without
     * a case returns its raw code.
     */
    private static String getBrandFamilyName(String brandCode){
        try{
            BrandTypeEnum brandType = BrandTypeEnum.valueOf(brandCode);

            switch (brandType){
                case EF:
                case CL:
                    return "EcoFly";

                case LG:
                case XF:
                    return "ExtraFly";

                case FL:
                case PF:
                    return "PrimeFly";

                case BF:
                    return "BusinessFly";

                case BL:
                    return "BusinessPrime";

                case BS:
                case PS:
                    return "Promo";

                case RS:
                case BX:
                    return "Semi-Flexible";

                case BB:
                case FX:
                    return "Flexible";

                case JR:
                    return "EcoJet";

                case JS:
                    return "ExtraJet";

                case JF:
                    return "ComfortJet";

                case BU:
                    return "Business";

                case GN:
                    return "FlexFly";

                default:
                    return brandCode;
            }

        }catch (Exception e){
            L.e(e);
            return brandCode;
        }
    }
    /**
     * Returns the text before the first space: "Economy Class" gives "Economy", and text without a
     * space is returned whole. A null cabin throws.
     */
    public static String getFareClass(String cabin){
        String[] str = cabin.split(" ");
        return str[0];
    }

}
