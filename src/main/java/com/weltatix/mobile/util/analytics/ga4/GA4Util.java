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
import com.weltatix.mobile.ui.booking.PageDataBooking;
import com.weltatix.mobile.ui.booking.viewmodel.BrandViewModel;
import com.weltatix.mobile.util.analytics.ga4.model.FareTypeEnum;
import java.util.Collections;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationInformation;
import com.weltatix.mobile.ui.booking.util.model.BookingSelectedFlightEvent;
import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;
import com.weltatix.mobile.ui.booking.util.model.FlightItem;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import com.weltatix.mobile.network.responses.model.THYCountryPhone;
import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.network.responses.model.THYMemberDetailInfo;
import com.weltatix.mobile.ui.common.util.enums.AncillaryType;
import com.weltatix.mobile.util.analytics.firebase.FlightOptionDetail;
import java.util.HashSet;
import java.util.Objects;
import kotlin.Pair;
import android.util.Log;
import com.weltatix.mobile.network.responses.model.TotalFare;
import com.weltatix.mobile.ui.common.util.enums.PaymentType;
import com.weltatix.mobile.ui.common.util.enums.TripType;
import com.weltatix.mobile.util.enums.CatalogType;
import java.util.stream.Collectors;
import com.weltatix.mobile.ui.baggage.PageDataExtraBaggage;
import com.weltatix.mobile.ui.cip.PageDataCip;
import com.weltatix.mobile.ui.petc.PageDataPetcAvih;
import com.weltatix.mobile.ui.seat.PageDataSeat;
import com.weltatix.mobile.ui.speq.PageDataSpeq;
import android.os.Parcelable;
import com.weltatix.mobile.adapter.recycler.viewholder.additionalservices.listener.AdditionalServicesSelectType;
import com.weltatix.mobile.network.responses.model.THYCheckinInfo;
import com.weltatix.mobile.network.responses.model.THYPort;
import com.weltatix.mobile.ui.checkin.PageDataCheckIn;
import java.util.Optional;
import com.weltatix.mobile.network.responses.model.CipLoungeCatalogFare;
import com.weltatix.mobile.network.responses.model.THYProperties;
import com.weltatix.mobile.network.responses.model.THYReservationOptionsInfo;
import com.weltatix.mobile.ui.checkin.viewmodel.SeatViewModel;
import com.weltatix.mobile.ui.petc.model.SelectedPetcAvih;
import com.weltatix.mobile.ui.speq.model.SelectedSpeq;
import com.weltatix.mobile.ui.booking.FRBookingAdditionalServices;
import com.weltatix.mobile.ui.common.FRAddContactInfo;
import com.weltatix.mobile.ui.common.FRPickPassenger;
import com.weltatix.mobile.network.responses.model.THYCheckInBookingInfo;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationFlight;
import com.weltatix.mobile.network.responses.model.THYPaymentTypeItem;
import com.weltatix.mobile.network.responses.model.THYSegment;
import com.weltatix.mobile.network.responses.model.THYTicketingInfo;
import com.weltatix.mobile.ui.seat.viewmodel.base.BasePassengerViewModel;
import com.weltatix.mobile.util.seat.SeatSelectionEvent;
import com.weltatix.mobile.network.responses.model.THYArrivalInformation;
import com.weltatix.mobile.network.responses.model.THYDepartureInformation;
import com.weltatix.mobile.network.responses.model.THYTerminalInformation;
import com.weltatix.mobile.network.requests.model.THYContactPhonePassenger;
import com.weltatix.mobile.network.responses.model.PassengerService;
import com.weltatix.mobile.network.responses.model.Specification;
import com.weltatix.mobile.network.responses.model.THYService;
import com.weltatix.mobile.ui.booking.util.enums.BookingPriceType;
import com.weltatix.mobile.ui.booking.util.model.ContactPassenger;
import com.weltatix.mobile.util.analytics.common.AnalyticsRouteType;
import com.weltatix.mobile.util.enums.MemberShipTypeBackground;
import java.util.concurrent.TimeUnit;
import android.text.TextUtils;
import com.weltatix.mobile.network.requests.model.THYPassengerTypeReq;
import com.weltatix.mobile.util.BookingPriceInfoUtil;
import com.weltatix.mobile.util.DateUtil;
import com.weltatix.mobile.util.enums.PassengerTypeCode;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;
import com.weltatix.mobile.ui.booking.stopover.viewmodel.StopOverAdapterViewModel;
import com.weltatix.mobile.util.analytics.ga4.model.AjetRedirectPopUpEventType;
import com.weltatix.mobile.ui.reissue.util.enums.FlowType;
import com.weltatix.mobile.util.analytics.ga4.model.LoginTypeEnum;
import com.weltatix.mobile.util.enums.SourceType;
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
        return cabin.split(" ")[0];
    }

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
            itemsBundle.putString("transaction_id", page.getPnr() + "-" + dateFormatForPurchase(page.getFlightItems().get(0).getDepartureDate()));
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
            itemsBundle.putString("cd_item_spa", isSegmentSpaFlight(originDestinationOption.getFlightSegments().get(0)));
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
            itemsBundle.putString("cd_item_spa", isSegmentSpaFlight(option.getFlightSegments().get(0)));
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

    private static void prepareAdditionalService(Context context, BasePage basePage, String eventName, Boolean set, String listName, Double value, ArrayList<? extends Parcelable> addOrSelectAdditionalService) {
        checkInOriginDestinationOptions = Optional.ofNullable(checkInOriginDestinationOptions).orElse(new ArrayList<>());
        List<THYOriginDestinationOption> baseOptions = Optional.ofNullable(basePage.getCurrentFlights()).orElse(new ArrayList<>());

        // The cached options are rebuilt when they are empty or their count differs from the
        // page's current flights. For example, a cache of 1 option against 2 current flights is
        // replaced, while a cache of 2 against 2 is kept as is.
        if (checkInOriginDestinationOptions.isEmpty() || checkInOriginDestinationOptions.size() != baseOptions.size()) {
            // With no current flights on a check-in page, the page's own check-in options seed the
            // cache instead.
            if (baseOptions.isEmpty() && basePage instanceof PageDataCheckIn) {
                checkInOriginDestinationOptions = Optional.ofNullable(((PageDataCheckIn) basePage).getCheckinOriginDestinationOptions())
                        .map(ArrayList::new).orElse(new ArrayList<>());
            } else
                checkInOriginDestinationOptions = new ArrayList<>(baseOptions);
        }

        // Manage booking is tested before check-in, so a page that is both takes its current
        // flights. Any other page uses its option list.
        ArrayList<THYOriginDestinationOption> oDOptionsList = isManageBooking(basePage) ?
                basePage.getCurrentFlights() : isCheckIn(basePage) ? checkInOriginDestinationOptions : basePage.getOptionList();
        Bundle bundle = new Bundle();

        // Only events with set true carry currency and value. select_item passes false, so it
        // sends neither.
        if (set) {
            bundle.putString("currency", getCurrencyCode(basePage.getCurrencyCode(), "EUR"));
            // The extra seat price only counts for cart events
            double calculatedValue = (eventName.equals("add_to_cart") || eventName.equals("remove_from_cart")
                    ? extraSeatPrice : 0.0) + value;
            // For example, with extraSeatPrice 30.0 and value 100.0, add_to_cart converts 130.0
            // while view_item converts 100.0. The conversion uses the rate from
            // getTargetCurrencyRate, called with "EUR" as its second argument.
            bundle.putDouble("value", calculateCurrencyRate(calculatedValue,
                    getTargetCurrencyRate(basePage.getCurrencyCode(), "EUR")));
        }

        // Check-in events take their route, passenger and segment fields from the cached check-in
        // options rather than from the booking getters below.
        if (isCheckIn(basePage)) {
            addCheckInSpecificAttributesForSelectItem(bundle, basePage, listName);
            addOptionListAttributesForAdditionalServices(bundle, oDOptionsList);
        } else {
            if (isManageBooking(basePage))
                bundle.putString("cd_event_category", "Purchase Additional Services");
            else {
                // These listing fields are written only in the booking flow. Manage booking gets
                // an event category in their place.
                bundle.putString("item_list_id", getListID(basePage.getTripType().toString(), basePage.isStopoverFlow()));
                bundle.putString("cd_item_listing_type", listingType);
                bundle.putString("cd_item_search_date", getCurrentDeviceDate());
                bundle.putString("cd_sort_type", getSortListType());
                bundle.putString("cd_stopover_type", getStopOverType(basePage, false, false, null, "Purchase"));
            }

            bundle.putString("item_list_name", checkItemListNameForBooking(basePage));
            bundle.putString("item_id", getItemIdRoute(basePage));
            bundle.putString("item_category", getRouteType(basePage.getFlightItems()).toLowerCase());
            bundle.putString("item_category2", getBrandFamilyName(getBrandFamily(basePage).getSecond()));
            bundle.putString("item_category4", getBrandFamily(basePage).getFirst());
            bundle.putString("item_category5", isConnected(oDOptionsList));
            bundle.putString("item_brand", getAllSegmentsSummaryAirlineCodes(oDOptionsList));
            // This needs a first option with segments. An empty list throws here, the calling send
            // method catches and logs it, and no event is sent.
            bundle.putString("cd_item_codeshare", getSegmentCodeshareAirlineName(oDOptionsList.get(0).getFlightSegments()));
            bundle.putString("cd_item_flight_date", getFlightDate(basePage));
            bundle.putString("cd_item_flight_destination", getFirstOptionArrAirportCode(basePage.getFlightItems()));
            bundle.putString("cd_item_flight_destination_city", getFirstOptionArrCityCode(basePage.getFlightItems()));
            bundle.putString("cd_item_flight_destination_country", getFirstOptionArrCountryCode(basePage.getFlightItems()));
            bundle.putString("cd_item_flight_origin", getFirstOptionDepAirportCode(basePage.getFlightItems()));
            bundle.putString("cd_item_flight_origin_city", getFirstOptionDepCityCode(basePage.getFlightItems()));
            bundle.putString("cd_item_flight_origin_country", getFirstOptionDepCountryCode(basePage.getFlightItems()));

            bundle.putString("cd_item_passenger_adult", String.valueOf(getAdultPassengerQuantity(basePage.getPassengerTypes())));
            bundle.putString("cd_item_passenger_child", String.valueOf(getChildPassengerQuantity(basePage.getPassengerTypes())));
            bundle.putString("cd_item_passenger_disabled", String.valueOf(getDisabledPassengerQuantity(basePage.getPassengerTypes())));
            bundle.putString("cd_item_passenger_infant", String.valueOf(getInfantPassengerQuantity(basePage.getPassengerTypes())));
            bundle.putString("cd_item_passenger_senior", String.valueOf(getSeniorPassengerQuantity(basePage.getPassengerTypes())));
            bundle.putString("cd_item_passenger_student", String.valueOf(getStudentPassengerQuantity(basePage.getPassengerTypes())));
            bundle.putString("cd_item_passenger_teacher", String.valueOf(getTeacherPassengerQuantity(basePage.getPassengerTypes())));
            bundle.putString("cd_item_passenger_veteran", String.valueOf(getVeteranPassengerQuantity(basePage.getPassengerTypes())));
            // This needs at least one segment on the first option.
            bundle.putString("cd_item_spa", isSegmentSpaFlight(oDOptionsList.get(0).getFlightSegments().get(0)));
            bundle.putString("cd_passenger_count", String.valueOf(getTotalPassengerQuantity(basePage.getPassengerTypes())));
            bundle.putDouble("cm_item_passenger_adult", getAdultPassengerQuantity(basePage.getPassengerTypes()));
            bundle.putDouble("cm_item_passenger_child", getChildPassengerQuantity(basePage.getPassengerTypes()));
            bundle.putDouble("cm_item_passenger_disabled", getDisabledPassengerQuantity(basePage.getPassengerTypes()));
            bundle.putDouble("cm_item_passenger_infant", getInfantPassengerQuantity(basePage.getPassengerTypes()));
            bundle.putDouble("cm_item_passenger_senior", getSeniorPassengerQuantity(basePage.getPassengerTypes()));
            bundle.putDouble("cm_item_passenger_student", getStudentPassengerQuantity(basePage.getPassengerTypes()));
            bundle.putDouble("cm_item_passenger_teacher", getTeacherPassengerQuantity(basePage.getPassengerTypes()));
            bundle.putDouble("cm_item_passenger_veteran", getVeteranPassengerQuantity(basePage.getPassengerTypes()));
            bundle.putDouble("cm_passenger_count", getTotalPassengerQuantity(basePage.getPassengerTypes()));
            bundle.putString("page_type", listName);
            bundle.putString("item_category3", getTriptypeCategory(basePage.getFlightItems(), basePage.getTripType().getReadableName(), basePage.isStopoverFlow()));
            bundle.putString("cId", getConversationId());
        }
        bundle.putParcelableArrayList("items", addOrSelectAdditionalService);
        sendDataToFirebase(context, eventName, bundle);
    }

    private static void addCheckInSpecificAttributesForSelectItem(Bundle additionalService, BasePage basePage, String listName) {
        // Only the first cached option is described. When the cache is null or empty, nothing is
        // added to the bundle.
        THYOriginDestinationOption originDestinationOption = Optional.ofNullable(checkInOriginDestinationOptions)
                .filter(list -> !list.isEmpty()).map(list -> list.get(0)).orElse(null);
        if (originDestinationOption == null) return;

        List<THYBookingFlightSegment> flightSegments = Optional.ofNullable(originDestinationOption.getFlightSegments()).orElse(new ArrayList<>());
        THYBookingFlightSegment firstSegment = flightSegments.stream().findFirst().orElse(null);
        // The origin comes from the first segment and the destination from the last. A trip A→B→C
        // is reported as origin A and destination C. A missing segment, airport or country yields
        // "".
        THYBookingFlightSegment lastSegment = flightSegments.isEmpty() ? null : flightSegments.get(flightSegments.size() - 1);

        String destinationAirport = Optional.ofNullable(lastSegment).map(THYBookingFlightSegment::getArrivalAirportCode).orElse("");
        String destinationCity = Optional.ofNullable(lastSegment).map(THYBookingFlightSegment::getArrivalCityCode).orElse("");
        String destinationCountry = Optional.ofNullable(lastSegment).map(THYBookingFlightSegment::getArrivalAirportObject).map(THYPort::getCountryCode).orElse("");
        String originAirport = Optional.ofNullable(firstSegment).map(THYBookingFlightSegment::getDepartureAirportCode).orElse("");
        String originCity = Optional.ofNullable(firstSegment).map(THYBookingFlightSegment::getDepartureCityCode).orElse("");
        String originCountry = Optional.ofNullable(firstSegment).map(THYBookingFlightSegment::getDepartureAirportObject).map(THYPort::getCountryCode).orElse("");

        int totalPassengerCount;
        // On a check-in page the total is the size of the check-in passenger list, or 0 when the
        // info or list is missing.
        if (basePage instanceof PageDataCheckIn) {
            totalPassengerCount = Optional.ofNullable(((PageDataCheckIn) basePage).getCheckInInfo())
                    .map(THYCheckinInfo::getPassengerList).map(List::size).orElse(0);
        } else {
            totalPassengerCount = getTotalPassengerQuantity(basePage.getPassengerTypes());
        }

        additionalService.putString("item_list_name", checkItemListNameForBooking(basePage));
        additionalService.putString("page_type", listName);
        additionalService.putString("cd_item_flight_destination", destinationAirport);
        additionalService.putString("cd_item_flight_destination_city", destinationCity);
        additionalService.putString("cd_item_flight_destination_country", destinationCountry);
        additionalService.putString("cd_item_flight_origin", originAirport);
        additionalService.putString("cd_item_flight_origin_city", originCity);
        additionalService.putString("cd_item_flight_origin_country", originCountry);
        additionalService.putDouble("cm_passenger_count", totalPassengerCount);
        additionalService.putString("cd_passenger_count", String.valueOf(totalPassengerCount));
        additionalService.putString("cd_chk_passenger", String.valueOf(checkInSelectedPassengerIndexes.size()));
        additionalService.putDouble("cm_chk_passenger", checkInSelectedPassengerIndexes.size());

        additionalService.putString("item_id", getSegmentsItemName(flightSegments));
        Optional.ofNullable(firstSegment).ifPresent(segment -> {
            additionalService.putString("cd_item_flight_date", getDepartureDate(firstSegment));
            additionalService.putString("item_category", getSegmentItemRoute(firstSegment));
            additionalService.putString("item_category4", getSegmentCabinType(firstSegment));
        });

        // More than one segment is reported as Connected. Zero or one segment is reported as
        // Direct.
        additionalService.putString("item_category5", flightSegments.size() > 1 ? "Connected" : "Direct");
        additionalService.putString("cd_stopover_type", getStopOverType(basePage, false, false, null, "Purchase"));
    }

    private static void addOptionListAttributesForAdditionalServices(Bundle additionalService, List<THYOriginDestinationOption> oDOptions) {
        // Returning early here means the get(0) calls below always find an element.
        if (oDOptions.isEmpty() || oDOptions.get(0).getFlightSegments().isEmpty())
            return;

        additionalService.putString("cd_item_codeshare", getSegmentCodeshareAirlineName(oDOptions.get(0).getFlightSegments()));
        additionalService.putString("cd_item_spa", isSegmentSpaFlight(oDOptions.get(0).getFlightSegments().get(0)));
        additionalService.putString("item_brand", getAllSegmentsSummaryAirlineCodes(oDOptions));
    }

    /**
     * One item bundle is built per view model for each leg. For example, 2 models over 3 legs give
     * 6 bundles, with legs numbered from 1.
     */
    private static ArrayList<Bundle> setAdditionalServiceViewItemList(BasePage basePage, List<AdditionalServicesBaseViewModel> viewModels) {
        ArrayList<Bundle> items = new ArrayList<>();
        // When the check-in cache is empty, the page's own check-in options are used. That branch
        // casts to PageDataCheckIn.
        ArrayList<THYOriginDestinationOption> optionList = isManageBooking(basePage) ? basePage.getCurrentFlights() :
                isCheckIn(basePage) ? (checkInOriginDestinationOptions.isEmpty() ? ((PageDataCheckIn) basePage).getCheckinOriginDestinationOptions() : checkInOriginDestinationOptions) :
                        basePage.getOptionList();
        for (AdditionalServicesBaseViewModel model : viewModels) {
            for (int i = 0; i < optionList.size(); i++) {
                Bundle bundle = new Bundle();
                additionalServiceItemBody(bundle, basePage, model.getCatalogType(), String.valueOf(i + 1), 0.0, -1, false);
                items.add(bundle);
            }
        }
        return items;
    }

    private static ArrayList<Bundle> setAdditionalServiceSelectItem(BasePage basePage, CatalogType catalogType) {
        ArrayList<Bundle> items = new ArrayList<>();
        ArrayList<THYOriginDestinationOption> optionList = basePage.isManageBookingOpened() ? basePage.getCurrentFlights() :
                isCheckIn(basePage) ? (checkInOriginDestinationOptions.isEmpty() ? ((PageDataCheckIn) basePage).getCheckinOriginDestinationOptions() : checkInOriginDestinationOptions) :
                        basePage.getOptionList();

        for (int i = 0; i < optionList.size(); i++) {
            Bundle bundle = new Bundle();
            additionalServiceItemBody(bundle, basePage, catalogType, String.valueOf(i + 1), 0.0, -1, false);
            items.add(bundle);
        }

        return items;
    }

    /**
     * Types not listed here map to null, and sendSelectItemAdditionalServices then drops the
     * event.
     */
    private static CatalogType findAdditionalServiceType(AdditionalServicesSelectType type) {
        switch (type) {
            case SELECT_PACKAGEOFFERS:
                return CatalogType.PACKAGE;
            case SELECT_BAGGAGE:
                return CatalogType.XBAG;
            case SELECT_INSURANCE:
                return CatalogType.INSURANCE;
            case SELECT_PETC_AVIH:
                return CatalogType.PETC_AVIH;
            case SELECT_SPEQ:
                return CatalogType.SPEQ;
            case SELECT_SEAT:
                return CatalogType.SEAT;
            case SELECT_CIPLOUNGE:
                return CatalogType.LNG;
            case SELECT_BAEVISA:
                return CatalogType.BAEVISA;
            default:
                return null;
        }
    }

    private static void additionalServiceItemBody(Bundle body, BasePage basePage, CatalogType catalogType, String legOrder, double price, int quantity, boolean isExtraSeat) {
        // legOrder is 1-based
        int index = Integer.parseInt(legOrder) - 1;
        THYOriginDestinationOption oDoption = null;
        if (isManageBooking(basePage)) {
            List<THYOriginDestinationOption> options = Optional.ofNullable(basePage.getCurrentFlights()).orElse(new ArrayList<>());
            // An index out of range leaves oDoption null.
            if (index >= 0 && index < options.size())
                oDoption = options.get(index);
        } else if (isCheckIn(basePage) && basePage instanceof PageDataCheckIn) {
            List<THYOriginDestinationOption> options = checkInOriginDestinationOptions.isEmpty() ? ((PageDataCheckIn) basePage).getCheckinOriginDestinationOptions() : checkInOriginDestinationOptions;
            if (index >= 0 && index < options.size())
                oDoption = options.get(index);
        } else {
            List<THYOriginDestinationOption> options = Optional.ofNullable(basePage.getOptionList()).orElse(new ArrayList<>());
            if (index >= 0 && index < options.size())
                oDoption = options.get(index);
        }
        FlightOptionDetail flightInfo = getFlightInfo(oDoption);
        // A quantity of -1 means it is derived from the catalog type and leg.
        quantity = quantity == -1 ? getAdditionalServiceQuantity(basePage, catalogType, legOrder) : quantity;
        // A quantity of 0 leaves the body empty. This also keeps the price division below from
        // dividing by zero.
        if (flightInfo == null || quantity == 0) return;

        String productName = isExtraSeat ? "Extra Seat" : getAdditionalServiceName(catalogType.name());
        String category = isCheckIn(basePage) ? basePage.getTripType().getReadableName() :
                getTriptypeCategory(basePage.getFlightItems(), basePage.getTripType().getReadableName(), basePage.isStopoverFlow());
        String flightRoute = isCheckIn(basePage) ? flightInfo.getRoute() : getItemIdRoute(basePage);
        // In check-in the passenger number is the item quantity. Elsewhere it is the booking's
        // total passenger count.
        Integer passengerCount = isCheckIn(basePage) ? quantity :
                getTotalPassengerQuantity(basePage.getPassengerTypes());
        // The search date and list id are written only in the plain booking flow, never in manage
        // booking or check-in.
        if (!isManageBooking(basePage) && !isCheckIn(basePage)) {
            body.putString("cd_item_search_date", getCurrentDeviceDate());
            body.putString("item_list_id", getListID(basePage.getTripType().toString(), basePage.isStopoverFlow()));
        }
        if (!isCheckIn(basePage)) {
            body.putString("cd_item_full_flight_route", getFullFlightRouteValue(basePage));
        } else {
            body.putString("affiliation", "App");
        }

        body.putString("cd_item_flight_date", getFlightDate(basePage));
        body.putString("cd_item_type", productName);
        body.putDouble("cm_item_passenger_number", passengerCount);
        body.putString("item_category", getRouteType(oDoption).toLowerCase());
        body.putString("item_category3", category);
        body.putString("item_category4", oDoption.getCabinType().toLowerCase());
        body.putString("item_id", flightRoute);
        body.putString("item_list_name", checkItemListNameForBooking(basePage));
        body.putString("item_name", flightInfo.getRoute());
        // The price is reported per unit. For example, 90.0 for a quantity of 3 is sent as 30.0.
        body.putDouble("price", price / quantity);
        body.putInt("quantity", quantity);
        body.putString("cd_leg_order", legOrder);
    }

    private static int getAdditionalServiceQuantity(BasePage basePage, CatalogType catalogType, String legOrder) {
        int quantity = 0;
        // Only XBAG has its own count. Every other catalog type falls through to the passenger
        // count below.
        switch (catalogType) {
            case XBAG:
                quantity = getExtraBaggageQuantity(basePage, legOrder);
        }

        // Without a specific count, every passenger is counted
        if (quantity == 0) {
            // This casts to PageDataCheckIn and reads its passenger list size.
            if (isCheckIn(basePage))
                quantity = ((PageDataCheckIn) basePage).getCheckInInfo().getPassengerList().size();
            else
                quantity = getTotalPassengerQuantity(basePage.getPassengerTypes());
        }

        return quantity;
    }

    private static int getExtraBaggageQuantity(BasePage basePage, String legOrder) {
        int quantity = 0;
        try {
            // Manage booking reads the static map held by this class. Other flows read the page's
            // selection map.
            Map<String, SelectedExtraBaggage> baggageMap = isManageBooking(basePage)
                    ? selectedExtraBaggageMapManageBooking
                    : basePage.getSelectedExtraBaggageMap();

            // This sums the selected quantities of the baggage entries whose optionId equals
            // legOrder. For example, entries of 1 and 2 for leg "1" give 3.
            if (baggageMap != null)
                quantity = baggageMap.values().stream()
                        .filter(baggage -> legOrder.equals(baggage.getOptionId()))
                        .mapToInt(SelectedExtraBaggage::getSelectedQuantity)
                        .sum();
        } catch (Exception ignored) {
        }

        // Any exception leaves 0 here, which makes the caller fall back to the passenger count.
        return quantity;
    }

    public static void sendSelectItemAdditionalServicesEvent(Context context, AdditionalServicesSelectType type, BasePage basePage) {
        // The event is built and sent on the io scheduler without blocking the caller. The Boolean
        // result is ignored.
        Observable.fromCallable(() -> {
            GA4Util.sendSelectItemAdditionalServices(context, basePage, type);
            return Boolean.TRUE;
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    private static void sendSelectItemAdditionalServices(Context context, BasePage basePage, AdditionalServicesSelectType type) {
        // A null context drops the event silently.
        if (context == null) return;

        CatalogType catalogType = findAdditionalServiceType(type);
        if (catalogType == null) return;

        // The page type names the flow, checked in the order check-in, manage booking, then
        // booking.
        String pageType = isCheckIn(basePage) ? "oci additional services listing" :
                isManageBooking(basePage) ? "manage booking additional services listing" : "additional services listing";

        try {
            prepareAdditionalService(context, basePage, "select_item", false,
                    pageType, 0.0, setAdditionalServiceSelectItem(basePage, catalogType));

        } catch (Exception e) {
            L.e(e);
        }
    }

    public static void sendAdditionalServiceViewItemEvent(Context context, BasePage basePage, String optionId, CatalogType catalogType) {
        Observable.fromCallable(() -> {
            GA4Util.sendAdditionalServiceViewItem(context, basePage, optionId, catalogType);
            return Boolean.TRUE;
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    private static void sendAdditionalServiceViewItem(Context context, BasePage basePage, String optionId, CatalogType catalogType) {
        // An empty optionId sends nothing.
        if (context == null || optionId.isEmpty()) return;

        try {
            prepareAdditionalService(context, basePage, "view_item", true,
                    isManageBooking(basePage) ? "manage booking additional services detail" : "additional services detail",
                    0.0, setAdditionalServiceViewItem(basePage, optionId, catalogType));
        } catch (Exception e) {
            L.e(e);
        }
    }

    public static void sendSeatSelectionViewItemEvent(Context context, BasePage basePage, String optionId, Integer totalPassengerCount) {
        Observable.fromCallable(() -> {
            sendSeatSelectionViewItem(context, basePage, optionId, totalPassengerCount);
            return Boolean.TRUE;
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    /**
     * optionId must not be null, because isEmpty runs before the try.
     */
    private static void sendSeatSelectionViewItem(Context context, BasePage basePage, String optionId, Integer totalPassengerQuantity) {
        if (context == null || optionId.isEmpty())
            return;

        try {
            // The index is -1 when no segment matches. get(-1) then throws later, so the event is
            // dropped and only logged.
            String optionIndex = String.valueOf(getOptionIndexForSeatSelection(basePage, optionId));
            prepareAdditionalService(
                    context, basePage, "view_item", true,
                    isManageBooking(basePage) ? "manage booking additional services detail" : "additional services detail", 0.0,
                    setSeatSelectionViewItem(basePage, optionIndex, totalPassengerQuantity)
            );
        } catch (Exception e) {
            L.e(e);
        }
    }

    /**
     * Returns the zero-based index of the first leg holding a segment with this RPH, or -1. Manage
     * booking searches the current flights, and legs without segments are skipped.
     */
    public static int getOptionIndexForSeatSelection(BasePage basePage, String optionId) {
        List<THYOriginDestinationOption> optionList;
        if (isManageBooking(basePage)) {
            optionList = basePage.getCurrentFlights();
        } else {
            optionList = basePage.getOptionList();
        }

        for (int i = 0; i < optionList.size(); i++) {
            THYOriginDestinationOption option = optionList.get(i);
            if (option.getFlightSegments() != null)
                for (THYBookingFlightSegment flightSegment : option.getFlightSegments()) {
                    if (flightSegment.getRph().equals(optionId)) {
                        return i;
                    }
                }
        }

        return -1;
    }

    /**
     * Same search, but check-in uses the static check-in list and segments are not null-checked. A
     * null segmentRph is compared as the text "null".
     */
    public static int getOptionIndexFindSegmentRph(BasePage basePage, Integer segmentRph) {
        List<THYOriginDestinationOption> optionList;
        if (isCheckIn(basePage)) {
            optionList = checkInOriginDestinationOptions;
        } else {
            optionList = basePage.getOptionList();
        }

        for (int i = 0; i < optionList.size(); i++) {
            THYOriginDestinationOption option = optionList.get(i);
            for (THYBookingFlightSegment flightSegment : option.getFlightSegments()) {
                if (flightSegment.getRph().equals(String.valueOf(segmentRph))) {
                    return i;
                }
            }
        }

        return -1;
    }

    private static ArrayList<? extends Parcelable> setSeatSelectionViewItem(BasePage basePage, String optionId, Integer totalPassengerQuantity) {
        ArrayList<Bundle> bundleList = new ArrayList<>();
        // Here optionId is the zero-based leg index from getOptionIndexForSeatSelection, and the
        // item id sent is option + 1. Example: "0" gives leg 1. An empty string falls back to
        // index 0.
        int option = optionId.isEmpty() ? 0 : Integer.parseInt(optionId);
        // A singleton list, so the loop below runs exactly once.
        List<THYOriginDestinationOption> thyOriginDestinationOptions = Collections.singletonList(basePage.getOptionList().get(option));

        int passengerQuantity;

        for (int i = 0; i < thyOriginDestinationOptions.size(); i++) {
            Bundle bundle = new Bundle();
            Bundle extraSeatBundle = new Bundle();
            // A non-null totalPassengerQuantity wins over the count derived from the page's
            // passenger types.
            passengerQuantity = totalPassengerQuantity != null ? (totalPassengerQuantity) : getTotalPassengerQuantity(basePage.getPassengerTypes());

            // The extra seat goes out as its own item with quantity 1 and the extra-seat flag, and
            // the regular item's count drops by one. Example: 3 passengers gives 1 extra seat and
            // 2 regular seats.
            if (basePage.isExtraSeatSelected()) {
                additionalServiceItemBody(extraSeatBundle, basePage, CatalogType.SEAT, String.valueOf(option + 1), 0.0, 1, true);
                bundleList.add(extraSeatBundle);

                passengerQuantity -= 1;
            }

            additionalServiceItemBody(bundle, basePage, CatalogType.SEAT, String.valueOf(option + 1), 0.0, passengerQuantity, false);

            bundleList.add(bundle);
        }

        return bundleList;

    }

    //ADDITIONAL SERVICE ADDTOCART **********
    public static void sendAdditionalServiceAddToCartEvent(Context context, BasePage basePage, CatalogType additionalService, THYFare fare) {
        // Fire-and-forget on the io scheduler. Failures inside the send are caught and logged
        // there, not passed to the subscriber.
        Observable.fromCallable(() -> {
            sendAdditionalServiceAddToCart(context, basePage, additionalService, fare);
            return true;
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    private static void sendAdditionalServiceAddToCart(Context context, BasePage basePage, CatalogType additionalService, THYFare fare) {
        if (context == null)
            return;

        try {
            if (isManageBooking(basePage)) {
                // Saves the option list and baggage map for later events in manage booking. Only
                // this add-to-cart path writes them.
                savedOptionListManageBooking = basePage.getOptionList();
                selectedExtraBaggageMapManageBooking = basePage.getSelectedExtraBaggageMap();
            }

            prepareAdditionalService(
                    context, basePage, "add_to_cart", true,
                    isManageBooking(basePage) ? "manage booking additional services detail" : "additional services detail",
                    (fare != null) ? fare.getAmount() : 0.0,
                    setAdditionalServiceAddToCartItem(basePage, additionalService)
            );
        } catch (Exception e) {
            L.e(e);
        }
    }

    //ADDITIONAL SERVICE REMOVE FROM CART **********
    public static void sendAdditionalServiceRemoveFromCartEvent(Context context, BasePage basePage, CatalogType additionalService, THYFare fare) {
        // Runs on the caller's thread, unlike the add-to-cart and language events, which run on
        // the io scheduler.
        sendAdditionalServiceRemoveFromCart(context, basePage, additionalService, fare);
    }

    private static void sendAdditionalServiceRemoveFromCart(Context context, BasePage basePage, CatalogType additionalService, THYFare fare) {
        if (context == null)
            return;

        try {
            prepareAdditionalService(
                    context, basePage, "remove_from_cart", true,
                    "additional services listing", (fare != null) ? fare.getAmount() : 0.0,
                    setAdditionalServiceAddToCartItem(basePage, additionalService)
            );
        } catch (Exception e) {
            L.e(e);
        }
    }


    private static ArrayList<Bundle> setAdditionalServiceAddToCartItem(BasePage basePage, CatalogType additionalService) {
        ArrayList<Bundle> arrayList = new ArrayList<>();
        ArrayList<THYOriginDestinationOption> optionList;

        if (isManageBooking(basePage)) {
            // In manage booking this is the list saved by the last add-to-cart call.
            // Remove-from-cart never saves it, so without an earlier add-to-cart it is null and
            // size() throws; the caller's try catches and logs that, and no event is sent.
            optionList = savedOptionListManageBooking;
        } else if (isCheckIn(basePage)) {
            optionList = checkInOriginDestinationOptions;
        } else {
            optionList = basePage.getOptionList();
        }

        // Double division, so an empty leg list gives NaN or Infinity instead of throwing; the
        // loop below then never runs and the value goes unused. Example: an extraSeatPrice of 60.0
        // over 2 legs gives 30.0 per leg.
        double extraSeatAveragePrice = extraSeatPrice / optionList.size();
        for (int i = 0; i < optionList.size(); i++) {
            String optionId = String.valueOf(i + 1);
            switch (additionalService) {
                case PETC_AVIH:
                    List<SelectedPetcAvih> selectedPetcAvihList;
                    if (basePage.getSelectedPetcAvihMap() != null) {
                        selectedPetcAvihList = basePage.getSelectedPetcAvihMap().values().stream()
                                .filter(item -> optionId.equals(item.getOptionId())).collect(Collectors.toList());
                    } else
                        break;

                    // Groups by pet kind and carry type joined with '_'. Each group becomes one
                    // item whose quantity is the number of pets in it.
                    selectedPetcAvihList.stream().collect(Collectors.groupingBy(firebasePetcAvihRemoveFromCart -> firebasePetcAvihRemoveFromCart.getPetKindInfo().getPetcAnimalKindDescription() + "_" + firebasePetcAvihRemoveFromCart.getCarryInfo().getPetcAvihCarryType()))
                            .forEach((petCarryType, index) -> {
                                String extraBaggageName = removeAfterChar(petCarryType, '_');
                                // The price is the group's summed base fare converted to EUR.
                                Pair<String, Double> selectedPetcAvihAverage = getAdditionalServiceAddToCartPriceAndAsType(basePage, additionalService, optionId, index, null, null);
                                Bundle bundle = new Bundle();
                                additionalServiceItemBody(bundle, basePage, additionalService, optionId, selectedPetcAvihAverage.getSecond(), index.size(), false);
                                bundle.putString("cd_as_detail_product", firstCharToUpper(extraBaggageName));
                                bundle.putString("cd_as_type", selectedPetcAvihAverage.getFirst());

                                arrayList.add(bundle);

                            });
                    break;

                case LNG:
                    List<CipLoungeCatalogFare> selectedLoungeFareList;
                    if (basePage.getSelectedCipMap() != null) {
                        selectedLoungeFareList = basePage.getSelectedCipMap().values().stream()
                                .filter(item -> optionId.equals(String.valueOf(getOptionIndexFindSegmentRph(basePage, item.getSegmentRph()) + 1)))
                                .collect(Collectors.toList());
                    } else
                        break;
                    // Groups by the value of the third specification entry, so every lounge fare
                    // needs at least three specifications or get(2) throws.
                    selectedLoungeFareList.stream().collect(Collectors.groupingBy(itemLngType -> itemLngType.getSpecificationList().get(2).getValue()))
                            .forEach((lngType, index) -> {
                                Bundle bundle = new Bundle();
                                int indexCount = index.size();
                                double selectedCipLoungePriceAndAsType = getAdditionalServiceAddToCartPriceAndAsType(basePage, additionalService, optionId, null, null, index).getSecond();
                                additionalServiceItemBody(bundle, basePage, additionalService, optionId, selectedCipLoungePriceAndAsType, indexCount, false);
                                bundle.putString("cd_as_detail_product", getLoungeAsDetailProduct(lngType, index));
                                bundle.putString("cd_as_type", lngType);

                                arrayList.add(bundle);
                            });
                    break;
                case SPEQ:
                    List<SelectedSpeq> speqList;
                    if (basePage.getSelectedSpeqMap() != null) {
                        speqList = basePage.getSelectedSpeqMap().values().stream().filter(speq -> optionId.equals(speq.getOptionId())).collect(Collectors.toList());
                    } else
                        break;
                    speqList.stream().collect(Collectors.groupingBy(speq -> speq.getThySpeq().getSpeqName()))
                            .forEach((speqName, index) -> {
                                Bundle bundle = new Bundle();
                                // Quantity is the sum of selected quantities across the group, not
                                // the number of entries.
                                int indexCount = getSelectedSpeqQuantity(index);
                                Pair<String, Double> selectedSpeqTotalPrice = getAdditionalServiceAddToCartPriceAndAsType(basePage, additionalService, optionId, null, index, null);
                                additionalServiceItemBody(bundle, basePage, additionalService, optionId, selectedSpeqTotalPrice.getSecond(), indexCount, false);
                                bundle.putString("cd_as_detail_product", "");
                                bundle.putString("cd_as_type", firstCharToUpper(selectedSpeqTotalPrice.getFirst()));

                                arrayList.add(bundle);
                            });
                    break;
                case XBAG: {
                    Pair<String, Double> selectedXBagAmount = getAdditionalServiceAddToCartPriceAndAsType(basePage, additionalService, optionId, null, null, null);
                    Bundle bundle = new Bundle();
                    // A leg whose extra baggage total is exactly 0.0 sends no item.
                    if (!selectedXBagAmount.getSecond().equals(0.0)) {
                        // A quantity of -1 is passed for extra baggage, as for view items.
                        additionalServiceItemBody(bundle, basePage, additionalService, optionId, selectedXBagAmount.getSecond(), -1, false);
                        bundle.putString("cd_as_detail_product", "");
                        bundle.putString("cd_as_type", selectedXBagAmount.getFirst());

                        arrayList.add(bundle);
                    }
                    break;
                }
                case SEAT:
                    if (basePage.getSelectedFlightSeats() == null)
                        break;
                    // Passengers are grouped as Extra, Paid or Free Standard; extra seats are reported as Paid
                    // with the average extra seat price per leg.
                    basePage.getSelectedFlightSeats().stream()
                            .filter(item -> optionId.equals(String.valueOf(getOptionIndexForSeatSelection(basePage, item.getOptionId()) + 1)))
                            .flatMap(item -> item.getAirTravellerList().stream())
                            .collect(Collectors.groupingBy(passenger -> {
                                // Extra seat wins over a paid fare. A passenger with a null seat
                                // fare or an amount of 0 counts as Free Standard.
                                if (passenger.isHasExtraSeat())
                                    return "Extra";
                                else if (passenger.getIdentifier().getSeatFare() != null && passenger.getIdentifier().getSeatFare().getAmount() != 0)
                                    return "Paid";
                                else
                                    return "Free Standard";
                            })).forEach((key, index) -> {
                        // Extra seats report the per-leg average extra seat price under the "Paid"
                        // label. Free Standard reports 0.0, and Paid reports the summed seat base
                        // fares. All three are converted to EUR below.
                        double totallPrice = extraSeatAveragePrice;
                        String asDetailProduct = key;

                        if (Objects.equals(key, "Extra")) {
                            asDetailProduct = "Paid";
                        } else if (Objects.equals(key, "Free Standard")) {
                            totallPrice = 0.0;
                        } else
                            totallPrice = getTotalSeatPrice(index);

                        int indexCount = index.size();
                        double currencyRate = getTargetCurrencyRate(basePage.getCurrencyCode(), "EUR");
                        totallPrice = calculateCurrencyRate(totallPrice, currencyRate);
                        Bundle bundle = new Bundle();
                        additionalServiceItemBody(bundle, basePage, additionalService, optionId, totallPrice, indexCount, key.equals("Extra"));
                        bundle.putString("cd_as_detail_product", asDetailProduct);
                        bundle.putString("cd_as_type", getSeatAsType(index));

                        arrayList.add(bundle);
                    });
                    break;
                default:
            }
        }

        return arrayList;
    }

    public static void sendLanguageCheckEvent(Context context, String siteLanguage) {
        Observable.fromCallable(() -> {
            sendLanguageCheck(context, siteLanguage);
            return true;
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    private static void sendLanguageCheck(Context context, String siteLanguage) {
        if (context == null)
            return;

        try {
            Bundle parameters = new Bundle();
            // Locale.ENGLISH keeps case mapping independent of the device locale. For example,
            // Turkish would map "I" to a dotless i.
            parameters.putString("site_language", siteLanguage.toLowerCase(Locale.ENGLISH));
            sendDataToFirebase(context, "language_check", parameters);
        } catch (Exception e) {
            L.e(e);
        }
    }

    public static void sendLanguageChangeEvent(Context context, String changedFromLanguage, String changedToLanguage) {
        Observable.fromCallable(() -> {
            sendLanguageChange(context, changedFromLanguage, changedToLanguage);
            return true;
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    private static void sendLanguageChange(Context context, String changedFromLanguage, String changedToLanguage) {
        // Both language strings must be non-null, because isEmpty runs before the try. An empty
        // one sends nothing.
        if (context == null || changedFromLanguage.isEmpty() || changedToLanguage.isEmpty())
            return;

        try {
            Bundle parameters = new Bundle();
            // Codes are sent in upper case with Locale.ENGLISH for the same locale-independent
            // mapping.
            parameters.putString("cd_language_changed_from", changedFromLanguage.toUpperCase(Locale.ENGLISH));
            parameters.putString("cd_language_changed_to", changedToLanguage.toUpperCase(Locale.ENGLISH));
            sendDataToFirebase(context, "language_change", parameters);
        } catch (Exception e) {
            L.e(e);
        }
    }

    /**
     * groupingBy never yields an empty group, so get(0) always has an element.
     */
    private static String getLoungeAsDetailProduct(String lngType, List<CipLoungeCatalogFare> index) {
        return lngType + " - " + index.get(0).getLoungeName();
    }

    private static int getSelectedSpeqQuantity(List<SelectedSpeq> selectedSpeqList) {
        return selectedSpeqList.stream().mapToInt(SelectedSpeq::getSelectedQuantity).sum();
    }

    /**
     * Each service type reads only its own list, and callers pass null for the rest. A null list
     * gives ("none", 0.0).
     */
    private static Pair<String, Double> getAdditionalServiceAddToCartPriceAndAsType(
            BasePage basePage, CatalogType additionalService,
            String option, List<SelectedPetcAvih> selectedPetcAvih, List<SelectedSpeq> selectedSpeqList, List<CipLoungeCatalogFare> selectedLoungeFareList) {
        switch (additionalService) {
            case XBAG:
                return new Pair<>(getExtraBaggageUnitName(basePage, option), getTotalExtraBaggagePrice(basePage, option));
            case LNG:
                if (selectedLoungeFareList != null) {
                    return new Pair<>("none", getTotalLoungePrice(basePage, selectedLoungeFareList));
                } else
                    return new Pair<>("none", 0.0);
            case SPEQ:
                if (selectedSpeqList != null) {
                    return new Pair<>(getSpeqAsType(selectedSpeqList.get(0)), getTotalSpeqPrice(selectedSpeqList));
                } else
                    return new Pair<>("none", 0.0);
            case PETC_AVIH:
                if (selectedPetcAvih != null) {
                    return new Pair<>(getPetcAvihType(selectedPetcAvih.get(0)), getAveragePetchAvihPrice(selectedPetcAvih));
                } else
                    return new Pair<>("none", 0.0);
            default:
                return new Pair<>("none", 0.0);
        }
    }

    private static Double getTotalLoungePrice(BasePage basePage, List<CipLoungeCatalogFare> selectedLoungeFareList) {
        double totalLoungePrice = selectedLoungeFareList.stream().mapToDouble(item -> item.getFare().getBaseFare().getAmount()).sum();
        double currencyRate = getTargetCurrencyRate(basePage.getCurrencyCode(), "EUR");
        return calculateCurrencyRate(totalLoungePrice, currencyRate);
    }


    /**
     * Sums the cabin seat's base fare, not the identifier seat fare that the Paid/Free grouping
     * tests.
     */
    private static Double getTotalSeatPrice(List<THYTravelerPassenger> selectedfFlightSeatsList) {
        return selectedfFlightSeatsList.stream().mapToDouble(property -> property.getIdentifier().getCabinElement().getSeat().getBaseFare().getAmount()).sum();
    }


    private static Double getTotalSeatViewModelPrice(List<SeatViewModel> selectedSeat) {
        return selectedSeat.stream().mapToDouble(seat -> seat.getSeatFare().getAmount()).sum();
    }

    /**
     * Distinct seat types are sorted and joined with "|". Example: "Exit|Standard".
     */
    private static String getSeatViewModelAsType(List<SeatViewModel> index) {

        List<String> commonProperties = index
                .stream()
                .map(seat -> {
                    THYProperties thyProperties = seat.getSeatProperties();

                    return determineSeatType(thyProperties, false);
                })
                .distinct().sorted()
                .collect(Collectors.toList());

        return commonProperties.stream().collect(Collectors.joining("|"));
    }

    private static String getSeatAsType(List<THYTravelerPassenger> index) {
        List<String> commonProperties = index
                .stream()
                .map(seat -> determineSeatType(seat.getIdentifier().getCabinElement().getSeat().getProperties(), seat.isHasExtraSeat()))
                .distinct().sorted()
                .collect(Collectors.toList());

        return commonProperties.stream().collect(Collectors.joining("|"));
    }

    private static String getCheckInSeatAsType(THYProperties thyProperties, Boolean isExtraSeat) {
          return determineSeatType(thyProperties, isExtraSeat);
    }

    private static String determineSeatType(THYProperties thyProperties, Boolean isExtraSeat) {
        boolean hasValidProperties = thyProperties != null &&
                (thyProperties.isBasinet() || thyProperties.isExit() || thyProperties.isLegroom() || thyProperties.isPreferred());

        // An extra seat or a seat with none of the four properties is always Standard. Otherwise
        // the first match wins, in the order Basinet, Exit, Legroom, Preferred.
        if (!hasValidProperties || Boolean.TRUE.equals(isExtraSeat)) {
            return "Standard";
        }

        if (thyProperties.isBasinet()) return "Basinet";
        if (thyProperties.isExit()) return "Exit";
        if (thyProperties.isLegroom()) return "Legroom";
        if (thyProperties.isPreferred()) return "Preferred";

        return "none";
    }

    private static String getSpeqAsType(SelectedSpeq selectedSpeq) {
        String typeName = selectedSpeq.getThySpeq().getSpeqName();
        typeName = typeName.replace("_", " ");
        // Underscores become spaces, and only the first letter is upper-cased. Example: "GOLF_BAG"
        // gives "Golf bag". An empty name makes substring throw.
        return typeName.substring(0, 1).toUpperCase(Locale.ENGLISH) + typeName.substring(1).toLowerCase(Locale.ENGLISH);
    }


    private static Double getTotalSpeqPrice(List<SelectedSpeq> selectedSpeqList) {
        double totalSpeqPrice = selectedSpeqList.stream().mapToDouble(item -> item.getTotalPrice().getAmount()).sum();
        // The rate is taken from the first item's currency, so all items are expected to share it.
        double currencyRate = getTargetCurrencyRate(selectedSpeqList.get(0).getTotalPrice().getCurrencyCode(), "EUR");
        return calculateCurrencyRate(totalSpeqPrice, currencyRate);
    }


    private static double getAveragePetchAvihPrice(List<SelectedPetcAvih> selectedPetcAvih) {
        double totalPetcAvih = selectedPetcAvih.stream().mapToDouble(item -> item.getOfferItem().getTotalFare().getBaseFare().getAmount()).sum();
        double currencyRate = getTargetCurrencyRate(selectedPetcAvih.get(0).getOfferItem().getTotalFare().getBaseFare().getCurrencyCode(), "EUR");
        return calculateCurrencyRate(totalPetcAvih, currencyRate);
    }

    private static String getPetcAvihType(SelectedPetcAvih selectedPetcAvih) {
        switch (selectedPetcAvih.getCarryInfo().getPetcAvihCarryType()) {
            case PETC:
                return "PetC-Cabin";
            case AVIH:
                return "Avih-Baggage";
            default:
                return "none";
        }
    }

    private static ArrayList<Bundle> setAdditionalServiceViewItem(BasePage basePage, String optionId, CatalogType additionalService) {
        ArrayList<Bundle> bundleList = new ArrayList<>();
        // Unlike setSeatSelectionViewItem, optionId here is the one-based leg number, so "2" reads
        // index 1. Only an empty string falls back to the first leg.
        int option = optionId.isEmpty() ? 0 : Integer.parseInt(optionId) - 1;
        List<THYOriginDestinationOption> thyOriginDestinationOptions = Collections.singletonList(basePage.getOptionList().get(option));


        for (int i = 0; i < thyOriginDestinationOptions.size(); i++) {
            Bundle bundle = new Bundle();
            // View items carry price 0.0 and quantity -1.
            additionalServiceItemBody(bundle, basePage, additionalService, optionId, 0.0, -1, false);
            bundleList.add(bundle);
        }

        return bundleList;
    }

    /**
     * Keys are CatalogType names. The map is rebuilt on every call.
     */
    private static String getAdditionalServiceName(String additionalService) {
        //If its not in Map return none
        Map<String, String> dict = new HashMap<>();
        dict.put(CatalogType.RESERVATION.name(), "Hold The Price");
        dict.put(CatalogType.XBAG.name(), "Extra Baggage");
        dict.put(CatalogType.SEAT.name(), "Seat Selection");
        dict.put(CatalogType.INSURANCE.name(), "Travel Insurance");
        dict.put(CatalogType.PETC_AVIH.name(), "Pet");
        dict.put(CatalogType.SPEQ.name(), "Sports Equipment");
        dict.put(CatalogType.PACKAGE.name(), "Package Offers");
        dict.put(CatalogType.LNG.name(), "Lounge");
        dict.put(CatalogType.BAEVISA.name(), "E Visa");
        return dict.getOrDefault(additionalService, "none");
    }

    /**
     * A missing member record means the user is reported as a guest.
     */
    private static String checkLoginStatus(THYMemberDetailInfo memberInfo) {
        if (memberInfo == null)
            return "Guest";
        else
            return getLoginStatus(memberInfo);
    }

    private static Pair<String, String> getBrandFamily(BasePage basePage) {
        List<THYOriginDestinationOption> thyOriginDestinationOptions;

        if (isManageBooking(basePage)) {
            thyOriginDestinationOptions = basePage.getCurrentFlights();
        } else if (isCheckIn(basePage)) {
            thyOriginDestinationOptions = checkInOriginDestinationOptions;
        } else {
            thyOriginDestinationOptions = basePage.getOptionList();
        }


        // Empty brand name and code when the chosen list is null.
        return thyOriginDestinationOptions != null ? getBrandNameAndCode(thyOriginDestinationOptions) : new Pair<>("", "");
    }

    private static List<THYReservationOptionOfferItem> getReservationOptionOfferItems(BasePage basePage) {
        THYReservationOptionsInfo optionsInfo = basePage.getReservationOptionInfo();
        // An empty list stands in for missing options info or a missing item list.
        return optionsInfo != null && optionsInfo.getItemList() != null ? optionsInfo.getItemList() : Collections.emptyList();
    }

    //    *********** RHS(Reservation Hold) ANALYTICS EVENTS ***********

    private static double calculateRhsPrice(BasePage basePage, THYReservationOptionOfferItem rhsItem) {
        // Any null along the chain (item, total fare, base fare, amount) yields 0.0, so a missing
        // fare reports a price of zero instead of failing.
        double amount = Optional.ofNullable(rhsItem)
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
            ecommerceBundle.putString("day_until_flight", String.valueOf(getRhsPurchaseDayUntilFlight(purchaseDate, basePage.getFlightItems().get(0).getDepartureDate())));
            ecommerceBundle.putString("hour_until_flight", String.valueOf(getRhsPurchaseHourUntilFlight(purchaseDate, basePage.getFlightItems().get(0).getDepartureDate())));

            // The value is the PNR joined to the formatted first departure date with a hyphen, so
            // the same PNR on different flights yields distinct values.
            ecommerceBundle.putString("pnr", basePage.getPnr() + "-" + dateFormatForPurchase(basePage.getFlightItems().get(0).getDepartureDate()));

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
            ecommerceBundle.putString("cd_item_spa", isSegmentSpaFlight(optionItem.getFlightSegments().get(0)));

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

    public enum CheckInEventType {
        NONE,
        SEAT_SELECTION,
        AS_COMPLETED
    }

    /**
     * Fire-and-forget on the io scheduler. sendExtraPopUpSelected catches its own exceptions, so
     * the subscription has no error handler.
     */
    public static void sendExtraPopUpSelectedEvent(Context context, THYOriginDestinationOption thyOriginDestinationOption, BasePage basePage, Double totalFare, String buttonName) {
        Observable.fromCallable(() -> {
            GA4Util.sendExtraPopUpSelected(context, thyOriginDestinationOption, basePage, totalFare, buttonName);
            return true;
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    /**
     * Builds and sends one "extra_pop_up_selected" event with prices converted to EUR. Any
     * exception is logged, and the event is not sent.
     */
    private static void sendExtraPopUpSelected(Context context, THYOriginDestinationOption thyOriginDestinationOption, BasePage basePage, Double totalFare, String buttonName) {
        if (context == null) return;
        try {
            double currencyRate = getTargetCurrencyRate(basePage.getCurrencyCode(), "EUR");

            // With no passenger types, the count falls back to 1.
            int totalPassengerQuantity = basePage.getPassengerTypes() != null ? getTotalPassengerQuantity(basePage.getPassengerTypes()) : 1;
            // Converted fare times passenger count; Math.max keeps a zero count from zeroing the
            // price. For example, 20.0 after conversion with 3 passengers gives 60.0.
            totalFare = calculateCurrencyRate(totalFare, currencyRate) * Math.max(totalPassengerQuantity, 1);

            Bundle eCommerceBody = new Bundle();

            eCommerceBody.putString("cd_button_name", buttonName);

            eCommerceBody.putDouble("cm_item_extra_price", totalFare);

            eCommerceBody.putString("currency", "EUR");

            eCommerceBody.putString("item_list_id", getListID(basePage.getTripType().toString(), basePage.isStopoverFlow()));

            eCommerceBody.putDouble("cd_passenger_count", getTotalPassengerQuantity(basePage.getPassengerTypes()));

            eCommerceBody.putString("cm_passenger_count", String.valueOf(getTotalPassengerQuantity(basePage.getPassengerTypes())));

            eCommerceBody.putString("cd_sort_type", getSortListType());

            eCommerceBody.putString("cd_item_flight_destination", getFirstOptionArrAirportCode(basePage.getFlightItems()));

            eCommerceBody.putString("cd_item_flight_destination_city", getFirstOptionArrCityCode(basePage.getFlightItems()));

            eCommerceBody.putString("cd_item_flight_destination_country", getFirstOptionArrCountryCode(basePage.getFlightItems()));

            eCommerceBody.putString("cd_item_flight_origin", getFirstOptionDepAirportCode(basePage.getFlightItems()));

            eCommerceBody.putString("cd_item_flight_origin_city", getFirstOptionDepCityCode(basePage.getFlightItems()));

            eCommerceBody.putString("cd_item_flight_origin_country", getFirstOptionDepCountryCode(basePage.getFlightItems()));

            eCommerceBody.putString("cd_item_codeshare", getSegmentCodeshareAirlineName(thyOriginDestinationOption.getFlightSegments()));

            // Only the first segment is inspected. An empty segment list throws here, and the
            // catch below drops the event.
            eCommerceBody.putString("cd_item_spa", isSegmentSpaFlight(thyOriginDestinationOption.getFlightSegments().get(0)));

            eCommerceBody.putString("cd_item_flight_date", getFlightDate(basePage));

            eCommerceBody.putString("cd_item_search_date", getCurrentDeviceDate());

            eCommerceBody.putString("item_id", getItemIdRoute(basePage));

            eCommerceBody.putString("item_category", getRouteType(thyOriginDestinationOption).toLowerCase());

            eCommerceBody.putString("item_category3", getTriptypeCategory(basePage.getFlightItems(), basePage.getTripType().getReadableName(), basePage.isStopoverFlow()));

            eCommerceBody.putString("item_category5", isConnected(thyOriginDestinationOption));

            eCommerceBody.putString("cId", getConversationId());

            sendDataToFirebase(context, "extra_pop_up_selected", eCommerceBody);
        } catch (Exception e) {
            L.e(e);
        }
    }

    /**
     * Unlike the other check-in senders, this one runs synchronously on the caller's thread. The
     * touch point is stored after cleanCheckInData, so the later events of this flow read the new
     * value.
     */
    public static void sendCheckInStartEvent(Context context, PageDataCheckIn pageDataCheckIn, THYMemberDetailInfo thyMemberDetailInfo, String checkInTouchPoint) {
        cleanCheckInData();
        GA4Util.checkInTouchPoint = checkInTouchPoint;
        processCheckInEvent(context, pageDataCheckIn, thyMemberDetailInfo, checkInTouchPoint, "checkin_start", CheckInEventType.NONE);
    }

    public static void sendCheckInPassengerView(Context context, PageDataCheckIn pageDataCheckIn, THYMemberDetailInfo thyMemberDetailInfo) {
        Observable.fromCallable(() -> {
            processCheckInEvent(context, pageDataCheckIn, thyMemberDetailInfo, GA4Util.checkInTouchPoint, "checkin_passenger_view", CheckInEventType.NONE);
            return true;
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    /**
     * The indexes are stored on the caller's thread before the task is queued. Every later
     * check-in event then reports only these passengers until the data is cleaned.
     */
    public static void sendCheckInPassengerCompletedEvent(Context context, PageDataCheckIn pageDataCheckIn, THYMemberDetailInfo thyMemberDetailInfo, List<Integer> selectedCheckInPassengerIndexes) {
        GA4Util.checkInSelectedPassengerIndexes = selectedCheckInPassengerIndexes;
        Observable.fromCallable(() -> {
            processCheckInEvent(context, pageDataCheckIn, thyMemberDetailInfo, GA4Util.checkInTouchPoint, "checkin_passenger_completed", CheckInEventType.NONE);
            return true;
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    public static void sendCheckInTncCompletedEvent(Context context, PageDataCheckIn pageDataCheckIn, THYMemberDetailInfo thyMemberDetailInfo) {
        Observable.fromCallable(() -> {
            processCheckInEvent(context, pageDataCheckIn, thyMemberDetailInfo, GA4Util.checkInTouchPoint, "checkin_tnc_completed", CheckInEventType.NONE);
            return true;
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    public static void sendCheckInSeatSelection(Context context, PageDataCheckIn pageDataCheckIn, THYMemberDetailInfo thyMemberDetailInfo, ArrayList<CheckInPassengerViewModel> passengerViewModels) {
        Observable.fromCallable(() -> {
            // These are captured when the background task runs, not when the method is called.
            // AS_COMPLETED later reads them.
            checkInSeatEmdFareItemInfos = pageDataCheckIn.getSeatEmdFareItemInfoList();
            checkInPassengerViewModels = passengerViewModels;
            processCheckInEvent(context, pageDataCheckIn, thyMemberDetailInfo, GA4Util.checkInTouchPoint, "checkin_seat_selection", CheckInEventType.SEAT_SELECTION);
            return true;
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    public static void sendCheckInAsCompletedEvent(Context context, PageDataCheckIn pageDataCheckIn, THYMemberDetailInfo thyMemberDetailInfo) {
        Observable.fromCallable(() -> {
            processCheckInEvent(context, pageDataCheckIn, thyMemberDetailInfo, GA4Util.checkInTouchPoint, "checkin_as_completed", CheckInEventType.AS_COMPLETED);
            return true;
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    public static void sendCheckInAddShippingInfoEvent(Context context, PageDataCheckIn pageDataCheckIn) {
        Observable.fromCallable(() -> {
            checkInAddShippingInfoEvent(context, pageDataCheckIn);
            return true;
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    /**
     * Sends "add_shipping_info" with the check-in total converted to EUR. Nothing is sent without
     * a context or check-in info.
     */
    private static void checkInAddShippingInfoEvent(Context context, PageDataCheckIn pageDataCheckIn) {
        if (context == null) return;

        if (pageDataCheckIn.getCheckInInfo() == null) return;

        try {
            Bundle eCommerceBody = new Bundle();

            double currencyRate = getTargetCurrencyRate(pageDataCheckIn.getTotalFare().getCurrencyCode(), "EUR");
            double totalFare = pageDataCheckIn.getTotalFare().getAmount();
            totalFare = calculateCurrencyRate(totalFare, currencyRate);


            // Shipping is always reported as 0 with an empty tier.
            eCommerceBody.putDouble("shipping", 0);
            eCommerceBody.putString("shipping_tier", "");
            eCommerceBody.putString("cd_item_contents", "additional services");

            prepareCheckInECommerceBody(pageDataCheckIn, eCommerceBody, totalFare, "oci additional services listing");
            sendDataToFirebase(context, "add_shipping_info", eCommerceBody);
        } catch (Exception e) {
            L.e(e);
        }
    }

    public static void sendCheckInAddPaymentInfoEvent(Context context, PageDataCheckIn pageDataCheckIn, THYPaymentTypeItem thyPaymentTypeItem) {
        Observable.fromCallable(() -> {
            checkInAddPaymentInfoEvent(context, pageDataCheckIn, thyPaymentTypeItem);
            return true;
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    private static void checkInAddPaymentInfoEvent(Context context, PageDataCheckIn pageDataCheckIn, THYPaymentTypeItem thyPaymentTypeItem) {
        if (context == null) return;

        if (pageDataCheckIn.getCheckInInfo() == null) return;

        try {
            Bundle eCommerceBody = new Bundle();

            double currencyRate = getTargetCurrencyRate(pageDataCheckIn.getTotalFare().getCurrencyCode(), "EUR");
            double totalFare = pageDataCheckIn.getTotalFare().getAmount();
            totalFare = calculateCurrencyRate(totalFare, currencyRate);
            // An unrecognised payment type id parses to null and is reported as PaymentType.NONE.
            PaymentType paymentType = PaymentType.parse(thyPaymentTypeItem.getPaymentTypeId());
            String newPaymentType = GA4Util.getPaymentType(paymentType == null ? PaymentType.NONE : paymentType);

            eCommerceBody.putDouble("shipping", 0);
            eCommerceBody.putString("shipping_tier", "");
            eCommerceBody.putString("cd_item_contents", "additional services");
            eCommerceBody.putString("payment_type", newPaymentType);

            prepareCheckInECommerceBody(pageDataCheckIn, eCommerceBody, totalFare, "oci payment");
            sendDataToFirebase(context, "add_payment_info", eCommerceBody);
        } catch (Exception e) {
            L.e(e);
        }
    }

    /**
     * Runs on whatever thread calls it. Exceptions are logged, and any events not yet sent for
     * this call are lost.
     */
    public static void processCheckInEvent(Context context, PageDataCheckIn pageDataCheckIn, THYMemberDetailInfo thyMemberDetailInfo, String checkInTouchPoint, String checkInEventName, CheckInEventType checkInEventType) {
        if (context == null) return;

        if (pageDataCheckIn.getCheckInInfo() == null) return;

        try {
            String userLoginStatus = GA4Util.checkLoginStatus(thyMemberDetailInfo);

            THYCheckinInfo thyCheckinInfo = pageDataCheckIn.getCheckInInfo();

            if (thyCheckinInfo == null || thyCheckinInfo.getPassengerList() == null) {
                return;
            }

            // AS_COMPLETED with cached options sends one event per passenger, option and segment,
            // priced with that passenger's ancillaries. Every other case sends one event per
            // selected passenger, flight and segment.
            if (GA4Util.checkInOriginDestinationOptions != null && !GA4Util.checkInOriginDestinationOptions.isEmpty() && checkInEventType == CheckInEventType.AS_COMPLETED) {
                thyCheckinInfo.getPassengerList().stream()
                        .forEach(passenger -> GA4Util.checkInOriginDestinationOptions.forEach(originDestinationOption -> {
                            // An option without segments produces no events.
                            if (originDestinationOption.getFlightSegments().isEmpty()) {
                                return;
                            }

                            // More than one segment counts as "Connected".
                            String routeType = originDestinationOption.getFlightSegments().size() > 1 ? "Connected" : "Direct";
                            originDestinationOption.getFlightSegments().forEach(segment -> {
                                String flightItemName = GA4Util.getSegmentItemName(segment.getDepartureAirportCode(), segment.getArrivalAirportCode());
                                // The ticket is matched by flight index equal to the segment
                                // index. "none" is used when there is no such flight or its
                                // booking or ticketing info is missing.
                                String ticketNumber = passenger.getPassengerFlightList().stream()
                                        .filter(flight -> flight != null && flight.getFlightIndex() == segment.getIndex())
                                        .findFirst()
                                        .flatMap(flight -> Optional.ofNullable(flight.getBookingInfo())
                                                .map(THYCheckInBookingInfo::getTicketingInfo)
                                                .map(THYTicketingInfo::getTicketNumber))
                                        .orElse("none");

                                // Takes the first cached seat EMD whose reservation index equals
                                // the segment index. The value is null when nothing was cached.
                                CheckInSeatEmdFareItemInfo passengerSeatEmdInfo = GA4Util.checkInSeatEmdFareItemInfos != null ? GA4Util.checkInSeatEmdFareItemInfos.stream()
                                        .filter(e -> e.getPassengerReservationIndex().equals(segment.getIndex()))
                                        .findFirst().orElse(null) : null;

                                // Stays empty when no passenger view models were cached or the
                                // seat has no properties.
                                String checkInSeatAsType = "";
                                if (GA4Util.checkInPassengerViewModels != null) {
                                    Optional<CheckInPassengerViewModel> checkInPassengerViewModelOptional = GA4Util.checkInPassengerViewModels.stream()
                                            .filter(e -> e.getPassengerIndex().equals(segment.getIndex())).findFirst();
                                    // Only the first entry of the seat summary is used.
                                    THYProperties thyProperties = checkInPassengerViewModelOptional
                                            .flatMap(e -> e.getSeatsCheckInSummaryInfo().values().stream().findFirst())
                                            .map(SeatSelectionEvent::getViewModel)
                                            .map(SeatViewModel::getSeatProperties)
                                            .orElse(null);
                                    boolean isExtraSeat = checkInPassengerViewModelOptional.map(BasePassengerViewModel::isHasExtraSeat).orElse(false);
                                    if (thyProperties != null) {
                                        checkInSeatAsType = GA4Util.getCheckInSeatAsType(thyProperties, isExtraSeat);
                                    }
                                }

                                // Special equipment and extra baggage prices are split evenly over the segments they cover
                                double speqFare = pageDataCheckIn.getSelectedSpeqMap().values().stream()
                                        .filter(e -> Integer.parseInt(e.getPassengerId()) == passenger.getIndex())
                                        .filter(e -> e.getThySpeq().getSegmentRphList() != null && e.getThySpeq().getSegmentRphList().contains(String.valueOf(segment.getIndex())))
                                        .mapToDouble(e -> {
                                            double totalPrice = Optional.ofNullable(e.getTotalPrice()).map(THYFare::getAmount).orElse(0.0);
                                            // For example, 90.0 covering 3 segments adds 30.0 to
                                            // each. A zero segment count adds nothing instead of
                                            // dividing by zero.
                                            int segmentCount = e.getThySpeq().getSegmentRphList().size();
                                            return segmentCount > 0 ? totalPrice / segmentCount : 0;
                                        }).sum();


                                // A null baggage map counts as no baggage. A passenger rph that is
                                // not numeric throws, which ends the whole batch in the catch
                                // below.
                                double baggageFare = Optional.ofNullable(pageDataCheckIn.getSelectedExtraBaggageMap()).map(Map::values).orElse(Collections.emptyList()).stream()
                                        .filter(e -> Integer.parseInt(e.getThyExtraBaggage().getPassengerRph()) == passenger.getIndex())
                                        .filter(e -> e.getThyExtraBaggage().getSegmentRphList() != null && e.getThyExtraBaggage().getSegmentRphList().contains(String.valueOf(segment.getIndex())))
                                        .mapToDouble(e -> {
                                            double totalPrice = Optional.ofNullable(e.getTotalPrice()).map(THYFare::getAmount).orElse(0.0);
                                            int segmentCount = e.getThyExtraBaggage().getSegmentRphList().size();
                                            return segmentCount > 0 ? totalPrice / segmentCount : 0;
                                        })
                                        .sum();

                                // Lounge prices are not split. Each entry belongs to one segment,
                                // and only its base fare is counted, with 0 when the fare is
                                // missing.
                                double cipFare = Optional.ofNullable(pageDataCheckIn.getSelectedCipList()).orElse(new ArrayList<>()).stream()
                                        .filter(e -> String.valueOf(e.getPassengerRph()).equals(String.valueOf(passenger.getIndex())))
                                        .filter(e -> e.getSegmentRph() == segment.getIndex())
                                        .mapToDouble(e -> Optional.ofNullable(e.getFare()).map(fareCipExtra -> Optional.ofNullable(fareCipExtra.getBaseFare()).map(THYFare::getAmount).orElse(0.0)).orElse(0.0))
                                        .sum();

                                // The sum of this passenger's special equipment, baggage and
                                // lounge prices for this segment.
                                double totalPrice = speqFare + baggageFare + cipFare;

                                processCheckInAsEventBody(context, pageDataCheckIn, segment, userLoginStatus, flightItemName, routeType, ticketNumber, checkInTouchPoint, checkInEventName, passengerSeatEmdInfo, checkInSeatAsType, totalPrice);

                            });

                        }));
            } else {
                // A null selection reports all passengers.
                thyCheckinInfo.getPassengerList().stream().filter(passenger -> {
                            if (GA4Util.checkInSelectedPassengerIndexes == null) {
                                return true;
                            }

                            return GA4Util.checkInSelectedPassengerIndexes.contains(passenger.getIndex());
                        })
                        .forEach(passenger -> {

                            Iterable<THYOriginDestinationFlight> thyOriginDestinationFlights = thyCheckinInfo.getOriginDestinationFlightList();
                            // Without origin-destination flights this passenger produces no
                            // events.
                            if (thyOriginDestinationFlights == null) {
                                return;
                            }
                            thyOriginDestinationFlights.forEach(originDestinationFlight -> {
                                // The item name spans the whole flight, from the first departure
                                // to the last arrival, while one event is still sent per segment.
                                String flightItemName = GA4Util.getSegmentItemName(originDestinationFlight.getSegmentList());
                                String routeType = originDestinationFlight.getSegmentList().size() > 1 ? "Connected" : "Direct";

                                originDestinationFlight.getSegmentList().forEach(segment -> {
                                    String ticketNumber = passenger.getPassengerFlightList().stream()
                                            .filter(flight -> flight != null && flight.getFlightIndex() == segment.getIndex())
                                            .findFirst()
                                            .flatMap(flight -> Optional.ofNullable(flight.getBookingInfo())
                                                    .map(THYCheckInBookingInfo::getTicketingInfo)
                                                    .map(THYTicketingInfo::getTicketNumber))
                                            .orElse("none");

                                    // Takes the first cached seat EMD whose reservation index
                                    // equals the passenger index. The value is null when nothing
                                    // was cached.
                                    CheckInSeatEmdFareItemInfo passengerSeatEmdInfo = GA4Util.checkInSeatEmdFareItemInfos != null ? GA4Util.checkInSeatEmdFareItemInfos.stream()
                                            .filter(e -> e.getPassengerReservationIndex().equals(passenger.getIndex()))
                                            .findFirst().orElse(null) : null;

                                    String checkInSeatAsType = "";
                                    if (GA4Util.checkInPassengerViewModels != null) {
                                        Optional<CheckInPassengerViewModel> checkInPassengerViewModelOptional = GA4Util.checkInPassengerViewModels.stream()
                                                .filter(e -> e.getPassengerIndex().equals(passenger.getIndex())).findFirst();
                                        THYProperties thyProperties = checkInPassengerViewModelOptional
                                                .flatMap(e -> e.getSeatsCheckInSummaryInfo().values().stream().findFirst())
                                                .map(SeatSelectionEvent::getViewModel)
                                                .map(SeatViewModel::getSeatProperties)
                                                .orElse(null);
                                        boolean isExtraSeat = checkInPassengerViewModelOptional.map(BasePassengerViewModel::isHasExtraSeat).orElse(false);
                                        if (thyProperties != null) {
                                            checkInSeatAsType = GA4Util.getCheckInSeatAsType(thyProperties, isExtraSeat);
                                        }
                                    }

                                    processCheckInEventBody(context, pageDataCheckIn, segment, userLoginStatus, flightItemName, routeType, ticketNumber, checkInTouchPoint, checkInEventName, checkInEventType, passengerSeatEmdInfo, checkInSeatAsType);
                                });
                            });
                        });
            }
        } catch (Exception e) {
            L.e(e);
        }
    }

    /**
     * Route label from the first departure to the last arrival. For example, IST-FRA then FRA-JFK
     * gives "IST-JFK". An empty list gives "none".
     */
    private static String getSegmentsItemName(List<THYBookingFlightSegment> flightSegments) {
        if (flightSegments.isEmpty()) return "none";

        return flightSegments.get(0).getDepartureAirportCode() + "-" + flightSegments.get(flightSegments.size() - 1).getArrivalAirportCode();
    }

    private static String getSegmentItemName(ArrayList<THYSegment> flightSegments) {
        if (flightSegments.isEmpty()) return "none";

        return flightSegments.get(0).getDepartureInformation().getAirportCode() + "-" + flightSegments.get(flightSegments.size() - 1).getArrivalInformation().getAirportCode();
    }

    /**
     * Either code empty gives "none". A null code throws.
     */
    private static String getSegmentItemName(String departureAirportCode, String arrivalAirportCode) {
        if (departureAirportCode.isEmpty() || arrivalAirportCode.isEmpty()) return "none";

        return departureAirportCode + "-" + arrivalAirportCode;
    }


    /**
     * Builds the event for one booking segment. The seat fare and asTotalPrice are both converted
     * to EUR, and cd_as_detail_product falls back to "Free Standard" when the seat is not
     * auto-assigned and not paid.
     */
    private static void processCheckInAsEventBody(Context context, PageDataCheckIn pageDataCheckIn, THYBookingFlightSegment thyBookingFlightSegment, String pageName,
                                                  String segmentName, String itemExtraUpgrade, String eventName,
                                                  String eventCategoryStatus,
                                                  final String eventType, CheckInSeatEmdFareItemInfo checkInSeatEmdFareItemInfo,
                                                  String eventAS, double asTotalPrice) {

        Bundle extraUpgradeBody = new Bundle();
        // When there is no check-in info, "none" is sent in place of the PNR.
        extraUpgradeBody.putString("pnr",
                Optional.ofNullable(pageDataCheckIn.getCheckInInfo()).map(THYCheckinInfo::getPNRCode).orElse("none"));

        extraUpgradeBody.putString("cd_ticket_no", eventName);

        extraUpgradeBody.putString("ms_login_status", pageName);

        extraUpgradeBody.putString("cd_segment_order", String.valueOf(thyBookingFlightSegment.getIndex()));
        extraUpgradeBody.putString("cd_event_category", eventCategoryStatus);
        // Each event describes exactly one segment, so the segment count is fixed at 1.
        extraUpgradeBody.putDouble("cm_segment_count", 1);
        extraUpgradeBody.putString("cd_segment_route", getSegmentRoute(thyBookingFlightSegment));
        extraUpgradeBody.putString("item_name", segmentName);
        extraUpgradeBody.putString("affiliation", "App");
        extraUpgradeBody.putString("item_brand", thyBookingFlightSegment.getOperatingAirlineCode());
        extraUpgradeBody.putString("item_category", getSegmentItemRoute(thyBookingFlightSegment));
        extraUpgradeBody.putString("item_category4", getSegmentCabinType(thyBookingFlightSegment));
        extraUpgradeBody.putString("item_category5", itemExtraUpgrade);
        extraUpgradeBody.putString("hour_until_flight", String.valueOf(getCheckInHourUntilFlight(getCurrentDeviceTime(), thyBookingFlightSegment.getDepartureDate())));

        // Missing codes are sent as empty strings, so every key is always present in the bundle.
        extraUpgradeBody.putString("cd_item_flight_destination",
                Optional.ofNullable(thyBookingFlightSegment.getArrivalAirportCode()).orElse(""));
        extraUpgradeBody.putString("cd_item_flight_destination_city",
                Optional.ofNullable(thyBookingFlightSegment.getArrivalCityCode()).orElse(""));
        extraUpgradeBody.putString("cd_item_flight_destination_country",
                Optional.ofNullable(thyBookingFlightSegment.getArrivalAirportObject())
                        .map(THYPort::getCountryCode)
                        .orElse(""));
        extraUpgradeBody.putString("cd_item_flight_origin",
                Optional.ofNullable(thyBookingFlightSegment.getDepartureAirportCode()).orElse(""));
        extraUpgradeBody.putString("cd_item_flight_origin_city",
                Optional.ofNullable(thyBookingFlightSegment.getDepartureCityCode()).orElse(""));
        extraUpgradeBody.putString("cd_item_flight_origin_country",
                Optional.ofNullable(thyBookingFlightSegment.getDepartureAirportObject())
                        .map(THYPort::getCountryCode)
                        .orElse(""));
        extraUpgradeBody.putString("cd_item_flight_date", getDepartureDate(thyBookingFlightSegment));
        extraUpgradeBody.putString("cm_item_flight_duration",
                String.valueOf(getDatesDifferenceInMinutes(thyBookingFlightSegment.getDepartureDate(), thyBookingFlightSegment.getArrivalDate())));
        // With no fare info, price stays 0 and currency stays EUR. Otherwise the base fare is
        // converted with the rate from its own currency to EUR, and the reported currency comes
        // from getCurrencyCode.
        String currencyCode = "EUR";
        double baseFare = 0.0;
        if (checkInSeatEmdFareItemInfo != null && checkInSeatEmdFareItemInfo.getBaseFare() != null) {
            currencyCode = checkInSeatEmdFareItemInfo.getBaseFare().getCurrencyCode();
            double targetCurrencyRate = getTargetCurrencyRate(currencyCode, "EUR");
            baseFare = calculateCurrencyRate(checkInSeatEmdFareItemInfo.getBaseFare().getAmount(), targetCurrencyRate);
            currencyCode = getCurrencyCode(currencyCode, "EUR");
        }
        // cm_item_extra_price is independent of the seat fare. It is asTotalPrice converted from
        // the page's currency, not from the fare's currency.
        double baseFareForExtraUpgrade = calculateCurrencyRate(
                asTotalPrice,
                getTargetCurrencyRate(pageDataCheckIn.getCurrencyCode(), "EUR")
        );
        String extraUpgrade;
        // The checks run in order, so a random selection is labelled "Auto Assigned" even when it
        // carries a nonzero fare. The extra-seat flag alone is enough to mark the seat "Paid" when
        // the converted fare is 0.
        if (pageDataCheckIn.isRandomSelection()) {
            extraUpgrade = "Auto Assigned";
        } else if (pageDataCheckIn.isHasExtraSeat() || baseFare != 0) {
            extraUpgrade = "Paid";
        } else {
            extraUpgrade = "Free Standard";
        }
        extraUpgradeBody.putDouble("price", baseFare);
        extraUpgradeBody.putString("currency", currencyCode);
        extraUpgradeBody.putString("cd_as_type", eventAS);
        extraUpgradeBody.putString("cd_as_detail_product", extraUpgrade);
        extraUpgradeBody.putDouble("cm_item_extra_price", baseFareForExtraUpgrade);

        sendDataToFirebase(context, eventType, extraUpgradeBody);

    }

    /**
     * This is the THYSegment variant of the event above. City and country come from the arrival
     * and departure terminal info rather than port objects, and the price fields are added only
     * when checkInEventType is not NONE.
     */
    private static void processCheckInEventBody(Context context, PageDataCheckIn pageDataCheckIn, THYSegment thyBookingFlightSegment, String pageName,
                                                String segmentName, String itemExtraUpgrade, String eventName,
                                                String eventCategoryStatus,
                                                final String eventType, CheckInEventType checkInEventType,
                                                CheckInSeatEmdFareItemInfo checkInSeatEmdFareItemInfo, String eventAS) {

        Bundle extraUpgradeBody = new Bundle();
        extraUpgradeBody.putString("pnr",
                Optional.ofNullable(pageDataCheckIn.getCheckInInfo()).map(THYCheckinInfo::getPNRCode).orElse("none"));

        extraUpgradeBody.putString("cd_ticket_no", eventName);

        extraUpgradeBody.putString("ms_login_status", pageName);

        extraUpgradeBody.putString("cd_segment_order", String.valueOf(thyBookingFlightSegment.getIndex()));
        extraUpgradeBody.putString("cd_event_category", eventCategoryStatus);
        extraUpgradeBody.putDouble("cm_segment_count", 1);
        extraUpgradeBody.putString("cd_segment_route", getSegmentRoute(thyBookingFlightSegment));
        extraUpgradeBody.putString("item_name", segmentName);
        extraUpgradeBody.putString("affiliation", "App");
        extraUpgradeBody.putString("item_brand", thyBookingFlightSegment.getOperatingAirlineCode());
        extraUpgradeBody.putString("item_category", getSegmentItemRoute(thyBookingFlightSegment));
        extraUpgradeBody.putString("item_category4", getSegmentCabinType(thyBookingFlightSegment));
        extraUpgradeBody.putString("item_category5", itemExtraUpgrade);
        extraUpgradeBody.putString("hour_until_flight", String.valueOf(getCheckInHourUntilFlight(getCurrentDeviceTime(), thyBookingFlightSegment.getDepartureDate())));

        extraUpgradeBody.putString("cd_item_flight_destination",
                Optional.ofNullable(thyBookingFlightSegment.getArrivalAirportCode()).orElse(""));
        extraUpgradeBody.putString("cd_item_flight_destination_city",
                Optional.ofNullable(thyBookingFlightSegment.getArrivalInformation())
                        .map(THYTerminalInformation::getLocationCode).orElse(""));
        extraUpgradeBody.putString("cd_item_flight_destination_country",
                Optional.ofNullable(thyBookingFlightSegment.getArrivalInformation())
                        .map(THYTerminalInformation::getCountryCode)
                        .orElse(""));
        extraUpgradeBody.putString("cd_item_flight_origin",
                Optional.ofNullable(thyBookingFlightSegment.getDepartureAirportCode()).orElse(""));
        extraUpgradeBody.putString("cd_item_flight_origin_city",
                Optional.ofNullable(thyBookingFlightSegment.getDepartureInformation())
                        .map(THYTerminalInformation::getLocationCode).orElse(""));
        extraUpgradeBody.putString("cd_item_flight_origin_country",
                Optional.ofNullable(thyBookingFlightSegment.getDepartureInformation())
                        .map(THYTerminalInformation::getCountryCode)
                        .orElse(""));
        extraUpgradeBody.putString("cd_item_flight_date", getDepartureDate(thyBookingFlightSegment));
        // When the terminal info is missing, null dates are passed to getDatesDifferenceInMinutes.
        extraUpgradeBody.putString("cm_item_flight_duration",
                String.valueOf(getDatesDifferenceInMinutes(
                        Optional.ofNullable(thyBookingFlightSegment.getDepartureInformation())
                                .map(THYDepartureInformation::getDepartureDate).orElse(null),
                        Optional.ofNullable(thyBookingFlightSegment.getArrivalInformation())
                                .map(THYArrivalInformation::getArrivalDate).orElse(null))));


        // A NONE event carries only the segment fields, with no price, currency or AS keys.
        if (checkInEventType != CheckInEventType.NONE) {
            double fare = 0;
            String currencyCode = "EUR";
            if (checkInSeatEmdFareItemInfo != null) {
                if (checkInSeatEmdFareItemInfo.getBaseFare() != null) {
                    currencyCode = checkInSeatEmdFareItemInfo.getBaseFare().getCurrencyCode();
                    double targetCurrencyRate = getTargetCurrencyRate(currencyCode, "EUR");
                    fare = calculateCurrencyRate(checkInSeatEmdFareItemInfo.getBaseFare().getAmount(), targetCurrencyRate);
                    currencyCode = getCurrencyCode(currencyCode, "EUR");
                }
            }
            String extraUpgrade;
            if (pageDataCheckIn.isRandomSelection()) {
                extraUpgrade = "Auto Assigned";
            } else if (pageDataCheckIn.isHasExtraSeat() || fare != 0) {
                extraUpgrade = "Paid";
            } else {
                // Here the fallback label is "Extra", not the "Free Standard" used by
                // processCheckInAsEventBody.
                extraUpgrade = "Extra";
            }
            extraUpgradeBody.putDouble("price", fare);
            extraUpgradeBody.putString("currency", currencyCode);
            extraUpgradeBody.putString("cd_as_type", eventAS);
            extraUpgradeBody.putString("cd_as_detail_product", extraUpgrade);
            // Only AS_COMPLETED adds cm_item_extra_price, and its value is always 0.
            if (checkInEventType == CheckInEventType.AS_COMPLETED)
                extraUpgradeBody.putDouble("cm_item_extra_price", 0);
        }

        sendDataToFirebase(context, eventType, extraUpgradeBody);

    }



    /**
     * Fire-and-forget: the event is built and sent on an RxJava io thread, so the calling thread
     * does not wait. The returned value is ignored.
     */
    public static void sendCheckInSeatSelectionViewItem(Context context, PageDataCheckIn pageDataCheckIn) {

        Observable.fromCallable(() -> {
                    checkInSeatSelectionViewItemEvent(context, pageDataCheckIn);
                    return true;
                })
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Returns without sending anything when the context, the page data or its check-in info is
     * null.
     */
    private static void checkInSeatSelectionViewItemEvent(Context context, PageDataCheckIn pageDataCheckIn) {
        if (context == null || pageDataCheckIn == null || pageDataCheckIn.getCheckInInfo() == null) {
            return;
        }

        // Only NullPointerException and IndexOutOfBoundsException are caught. They are logged and
        // the event is dropped.
        try {

            Bundle checkInBundle = new Bundle();
            ArrayList<Bundle> products = new ArrayList<>();
            Bundle itemSeatSelectionBundle = new Bundle();

            checkInBundle.putString("currency", "EUR");
            checkInBundle.putDouble("value", 0.0);
            checkInBundle.putString("item_list_name", "Checkin");
            checkInBundle.putString("page_type", "oci seat selection");

            // Only the first origin-destination option is reported. When the list is null or
            // empty, no event is sent.
            THYOriginDestinationOption originDestinationOption = Optional.ofNullable(pageDataCheckIn.getCheckinOriginDestinationOptions())
                    .filter(list -> !list.isEmpty())
                    .map(list -> list.get(0))
                    .orElse(null);
            if (originDestinationOption == null)
                return;
            List<THYBookingFlightSegment> originDestinationOptionBookingFlightSegments = Optional.ofNullable(originDestinationOption.getFlightSegments())
                    .orElse(new ArrayList<>());
            THYBookingFlightSegment segment = originDestinationOptionBookingFlightSegments
                    .stream()
                    .findFirst()
                    .orElse(null);

            // Origin comes from the first segment and destination from the last. For segments A→B
            // and B→C this gives origin A and destination C. With an empty segment list, both
            // sides are sent as empty strings.
            THYBookingFlightSegment lastSegment = originDestinationOptionBookingFlightSegments
                    .isEmpty() ? null : originDestinationOptionBookingFlightSegments
                    .get(originDestinationOptionBookingFlightSegments.size() - 1);

            final String arrivalPortCode = Optional.ofNullable(lastSegment)
                    .map(THYBookingFlightSegment::getArrivalAirportCode).orElse("");
            final String arrivalCityCode = Optional.ofNullable(lastSegment)
                    .map(THYBookingFlightSegment::getArrivalCityCode)
                    .orElse("");
            final String arrivalCountryCode = Optional.ofNullable(lastSegment)
                    .map(THYBookingFlightSegment::getArrivalAirportObject).map(THYPort::getCountryCode)
                    .orElse("");

            checkInBundle.putString("cd_item_flight_destination", arrivalPortCode);
            checkInBundle.putString("cd_item_flight_destination_city", arrivalCityCode);
            checkInBundle.putString("cd_item_flight_destination_country", arrivalCountryCode);


            String departurePortCode = Optional.ofNullable(segment)
                    .map(THYBookingFlightSegment::getDepartureAirportCode).orElse("");
            String departureCityCode = Optional.ofNullable(segment)
                    .map(THYBookingFlightSegment::getDepartureCityCode)
                    .orElse("");
            String departureCountryCode = Optional.ofNullable(segment).map(THYBookingFlightSegment::getDepartureAirportObject)
                    .map(THYPort::getCountryCode)
                    .orElse("");
            checkInBundle.putString("cd_item_flight_origin", departurePortCode);
            checkInBundle.putString("cd_item_flight_origin_city", departureCityCode);
            checkInBundle.putString("cd_item_flight_origin_country", departureCountryCode);

            // A null passenger list counts as 0 passengers.
            final int passengerCount = Optional.ofNullable(pageDataCheckIn.getCheckInInfo().getPassengerList())
                    .map(List::size)
                    .orElse(0);

            checkInBundle.putString("cd_passenger_count", String.valueOf(passengerCount));
            checkInBundle.putDouble("cm_passenger_count", passengerCount);
            // This is the number of passengers selected for check-in, which can be smaller than
            // the total passenger count above.
            checkInBundle.putString("cd_chk_passenger", String.valueOf(checkInSelectedPassengerIndexes.size()));
            checkInBundle.putDouble("cm_chk_passenger", checkInSelectedPassengerIndexes.size());
            checkInBundle.putString("cd_item_codeshare", getSegmentCodeshareAirlineName(originDestinationOptionBookingFlightSegments));
            checkInBundle.putString("cd_item_spa", isSegmentSpaFlight(segment));
            checkInBundle.putString("item_id", getSegmentsItemName(originDestinationOptionBookingFlightSegments));
            checkInBundle.putString("item_brand",
                    Optional.ofNullable(segment)
                            .map(THYBookingFlightSegment::getOperatingAirlineCode)
                            .orElse(""));

            checkInBundle.putString("item_category", getSegmentItemRoute(segment));
            // The flight date and cabin keys are only added when a first segment exists. Otherwise
            // they are absent from the bundle rather than empty.
            Optional.ofNullable(segment).ifPresent(s -> {
                checkInBundle.putString("cd_item_flight_date", getDepartureDate(segment));
                checkInBundle.putString("item_category4", getSegmentCabinType(segment));
            });

            //flight connection status
            checkInBundle.putString("item_category5", originDestinationOptionBookingFlightSegments.size() > 1 ? "Connected" : "Direct");
            //stopover
            checkInBundle.putString("cd_stopover_type", getStopOverType(pageDataCheckIn, false, false, null, "Purchase"));


            itemSeatSelectionBundle.putString("item_id", getSegmentsItemName(originDestinationOptionBookingFlightSegments));
            itemSeatSelectionBundle.putString("item_name", getSegmentsItemName(originDestinationOptionBookingFlightSegments));
            itemSeatSelectionBundle.putString("affiliation", "App");
            itemSeatSelectionBundle.putString("item_category", getSegmentItemRoute(segment));

            Optional.ofNullable(segment).ifPresent(s -> {
                itemSeatSelectionBundle.putString("item_category4", getSegmentCabinType(segment));
                itemSeatSelectionBundle.putString("cd_item_flight_date", getDepartureDate(segment));
            });

            // A view item event carries no price, so the value is always 0.
            itemSeatSelectionBundle.putDouble("value", 0.0);
            // The quantity is one seat per selected passenger.
            itemSeatSelectionBundle.putDouble("quantity", checkInSelectedPassengerIndexes.size());
            itemSeatSelectionBundle.putString("item_list_name", "Checkin");
            itemSeatSelectionBundle.putString("cd_item_type", "Seat Selection");
            itemSeatSelectionBundle.putDouble("cm_item_passenger_number", passengerCount);

            products.add(itemSeatSelectionBundle);

            // The items list always holds the single seat selection item.
            checkInBundle.putParcelableArrayList("items", products);

            sendDataToFirebase(context, "View_Item", checkInBundle);


        } catch (NullPointerException | IndexOutOfBoundsException e) {
            L.e(e);
        }
    }

    public static void sendCheckInSeatSelectionAddToCart(Context context, PageDataCheckIn pageDataCheckIn) {
        Observable.fromCallable(() -> {
                    checkInSeatSelectionAddToCartEvent(context, pageDataCheckIn);
                    return true;
                })
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Fills the given bundle in place. When there is no origin-destination option it returns early
     * and leaves the bundle untouched. getCheckInInfo() must be non-null, because it is
     * dereferenced without a check.
     */
    private static void prepareCheckInECommerceBody(PageDataCheckIn pageDataCheckIn, Bundle checkInPaymentBundle,
                                                    Double lastTotalPriceSelectedItemEvent, String eventType) {
        THYOriginDestinationOption originDestinationOption = Optional.ofNullable(pageDataCheckIn.getCheckinOriginDestinationOptions())
                .filter(list -> !list.isEmpty())
                .map(list -> list.get(0))
                .orElse(null);
        if (originDestinationOption == null) return;

        List<THYBookingFlightSegment> originDestinationOptionBookingFlightSegments = Optional.ofNullable(originDestinationOption.getFlightSegments())
                .orElse(new ArrayList<>());
        THYBookingFlightSegment segment = originDestinationOptionBookingFlightSegments
                .stream()
                .findFirst()
                .orElse(null);

        THYBookingFlightSegment lastSegment = originDestinationOptionBookingFlightSegments
                .isEmpty() ? null : originDestinationOptionBookingFlightSegments
                .get(originDestinationOptionBookingFlightSegments.size() - 1);

        final String arrivalPortCode = Optional.ofNullable(lastSegment)
                .map(THYBookingFlightSegment::getArrivalAirportCode).orElse("");
        final String arrivalCityCode = Optional.ofNullable(lastSegment)
                .map(THYBookingFlightSegment::getArrivalCityCode).orElse("");
        final String arrivalCountryCode = Optional.ofNullable(lastSegment)
                .map(THYBookingFlightSegment::getArrivalAirportObject).map(THYPort::getCountryCode)
                .orElse("");

        String departurePortCode = Optional.ofNullable(segment)
                .map(THYBookingFlightSegment::getDepartureAirportCode).orElse("");
        String departureCityCode = Optional.ofNullable(segment)
                .map(THYBookingFlightSegment::getDepartureCityCode).orElse("");
        String departureCountryCode = Optional.ofNullable(segment).map(THYBookingFlightSegment::getDepartureAirportObject)
                .map(THYPort::getCountryCode).orElse("");


        String itemCategory5 = originDestinationOptionBookingFlightSegments.size() > 1 ? "Connected" : "Direct";

        final int passengerCount = Optional.ofNullable(pageDataCheckIn.getCheckInInfo().getPassengerList())
                .map(List::size)
                .orElse(0);
        ArrayList<Bundle> products = new ArrayList<>();

        checkInPaymentBundle.putString("currency", "EUR");
        // lastTotalPriceSelectedItemEvent is unboxed by putDouble, so a null value throws.
        checkInPaymentBundle.putDouble("value", lastTotalPriceSelectedItemEvent);
        checkInPaymentBundle.putString("item_list_name", "Checkin");
        // The page type is whatever event type the caller passes in.
        checkInPaymentBundle.putString("page_type", eventType);

        checkInPaymentBundle.putString("cd_item_flight_destination", arrivalPortCode);
        checkInPaymentBundle.putString("cd_item_flight_destination_city", arrivalCityCode);
        checkInPaymentBundle.putString("cd_item_flight_destination_country", arrivalCountryCode);

        checkInPaymentBundle.putString("cd_item_flight_origin", departurePortCode);
        checkInPaymentBundle.putString("cd_item_flight_origin_city", departureCityCode);
        checkInPaymentBundle.putString("cd_item_flight_origin_country", departureCountryCode);

        checkInPaymentBundle.putString("cd_passenger_count", String.valueOf(passengerCount));
        checkInPaymentBundle.putDouble("cm_passenger_count", passengerCount);
        checkInPaymentBundle.putString("cd_chk_passenger", String.valueOf(checkInSelectedPassengerIndexes.size()));
        checkInPaymentBundle.putDouble("cm_chk_passenger", checkInSelectedPassengerIndexes.size());
        checkInPaymentBundle.putString("cd_item_codeshare", getSegmentCodeshareAirlineName(originDestinationOptionBookingFlightSegments));
        checkInPaymentBundle.putString("cd_item_spa", isSegmentSpaFlight(segment));
        checkInPaymentBundle.putString("item_id", getSegmentsItemName(originDestinationOptionBookingFlightSegments));
        checkInPaymentBundle.putString("item_brand",
                Optional.ofNullable(segment)
                        .map(THYBookingFlightSegment::getOperatingAirlineCode)
                        .orElse(""));

        checkInPaymentBundle.putString("item_category", getSegmentItemRoute(segment));
        Optional.ofNullable(segment).ifPresent(s -> {
            checkInPaymentBundle.putString("cd_item_flight_date", getDepartureDate(segment));
            checkInPaymentBundle.putString("item_category4", getSegmentCabinType(segment));
        });
        checkInPaymentBundle.putString("item_category5", itemCategory5);
        checkInPaymentBundle.putString("cd_stopover_type", getStopOverType(pageDataCheckIn, false, false, null, "Purchase"));

        //Prepare seat item
        prepareCheckInSeatItem(originDestinationOptionBookingFlightSegments, segment, passengerCount, products);
        // Seat items are added first and the additional items after them, so seat bundles always
        // come first in "items".
        prepareCheckInAdditionItem(pageDataCheckIn, products);


        checkInPaymentBundle.putParcelableArrayList("items", products);
    }

    /**
     * Groups every selected seat across all passengers by its purchase label and adds one item
     * bundle per label, so there are at most three bundles.
     */
    private static void prepareCheckInSeatItem(List<THYBookingFlightSegment> originDestinationOptionBookingFlightSegments, THYBookingFlightSegment segment,
                                               int passengerCount, ArrayList<Bundle> products) {
        // A passenger with no seat summary map contributes nothing. Summary entries without a view
        // model are dropped before grouping.
        checkInPassengerViewModels.stream()
                .flatMap(x -> Optional.ofNullable(x.getSeatsCheckInSummaryInfo())
                        .orElse(new HashMap<>())
                        .values()
                        .stream())
                .map(SeatSelectionEvent::getViewModel)
                .filter(Objects::nonNull)
                .collect(Collectors.groupingBy(seat -> {
                    double price = Optional.ofNullable(seat.getSeatFare())
                            .map(THYFare::getAmount)
                            .orElse(0.0);
                    // A null random-selection flag counts as "Auto Assigned". A seat with no fare
                    // has price 0 and is labelled "Free Standard" unless it is auto-assigned.
                    if (seat.getRandomSelection() == null || seat.getRandomSelection())
                        return "Auto Assigned";
                    else return price != 0 ? "Paid" : "Free Standard";
                }))
                .forEach((key, value) -> {
                    final int quantity = value.size();
                    // Only the "Paid" group carries a summed price. The other groups always report
                    // 0.
                    final double price = Objects.equals(key, "Paid") ? getTotalSeatViewModelPrice(value).doubleValue() : 0;
                    // groupingBy never creates an empty group, so a seat is always found here.
                    SeatViewModel anySeat = value.stream().findAny().orElse(null);
                    Objects.requireNonNull(anySeat);
                    // The rate is taken from one seat of the group, so all seats in a group are
                    // treated as sharing one currency.
                    double convertedPrice = calculateCurrencyRate(
                            price,
                            getTargetCurrencyRate(anySeat.getSeatFare().getCurrencyCode(), "EUR")
                    );
                    Bundle seat = new Bundle();
                    seat.putString("item_id", getSegmentsItemName(originDestinationOptionBookingFlightSegments));
                    seat.putString("item_name", getSegmentsItemName(originDestinationOptionBookingFlightSegments));
                    seat.putString("affiliation", "App");
                    seat.putString("item_category", getSegmentItemRoute(segment));
                    Optional.ofNullable(segment).ifPresent(s -> {
                        seat.putString("item_category4", getSegmentCabinType(segment));
                        seat.putString("cd_item_flight_date", getDepartureDate(segment));
                    });
                    // The price is per seat. For example, 30 EUR paid for 3 seats gives price 10
                    // with quantity 3.
                    seat.putDouble("price", convertedPrice / (double) quantity);
                    seat.putDouble("quantity", quantity);
                    seat.putString("item_list_name", "Checkin");
                    seat.putString("cd_item_type", "Seat Selection");
                    seat.putDouble("cm_item_passenger_number", passengerCount);
                    seat.putString("cd_as_detail_product", key);
                    // The AS type is derived from the whole group, not from the single seat picked
                    // above.
                    seat.putString("cd_as_type", getSeatViewModelAsType(value));
                    products.add(seat);
                });
    }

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

    private static String getFullRoute(ArrayList<FlightItem> flightItems, TripType tripType) {
        if (flightItems == null || flightItems.isEmpty())
            return "";

        int flightSize = flightItems.size();
        THYPort originAirport = flightItems.get(0).getSelectedFrom();
        THYPort arrivalAirport = flightItems.get(flightSize - 1).getSelectedTo();

        if (originAirport == null || arrivalAirport == null) return "";

        if (tripType.getReadableName().equals("ONEWAY")) {
            return String.format("%s-%s", originAirport.getCode(), arrivalAirport.getCode());
        } else {
            // Any trip type other than ONEWAY gets an out-and-back pair from the first origin and
            // the last arrival. For example, IST to LHR gives "IST-LHR, LHR-IST". tripType must be
            // non-null.
            return String.format("%s-%s", originAirport.getCode(), arrivalAirport.getCode() + ", " + arrivalAirport.getCode() + "-" + originAirport.getCode());
        }
    }


    private static String getFullRouteForCheckIn(List<THYOriginDestinationOption> currentFlight, TripType tripType) {
        if (currentFlight == null || currentFlight.isEmpty())
            return "";

        THYOriginDestinationOption originAirport = currentFlight.stream().findFirst().orElse(null);
        // The return leg comes from the last option. With only one option that is the first option
        // again, so the same leg string is built twice.
        THYOriginDestinationOption arrivalAirport = currentFlight.size() > 1 ? currentFlight.get((currentFlight.size() - 1)) : originAirport;
        String fullRoute = getLegRoute(originAirport, tripType);
        String returnRoute = getLegRoute(arrivalAirport, tripType);

        return fullRoute + (!returnRoute.isEmpty() ? ", " + returnRoute : "");
    }

    private static String getLegRoute(THYOriginDestinationOption option, TripType tripType) {
        // Reads getSegments(), while the other route helpers read getFlightSegments(). The list
        // must be non-null.
        if (option == null || option.getSegments().isEmpty()) return "";
        THYBookingFlightSegment departureSegment = option.getSegments().stream().findFirst().orElse(null);
        THYBookingFlightSegment arrivalSegment = option.getSegments().get(option.getSegments().size() - 1);

        if (departureSegment == null || arrivalSegment == null) return "";

        THYPort originAirport = departureSegment.getDepartureAirportObject();
        THYPort arrivalAirport = arrivalSegment.getArrivalAirportObject();

        if (originAirport == null || arrivalAirport == null) return "";

        return String.format("%s-%s", originAirport.getCode(), arrivalAirport.getCode());
    }


    private static String getPromotionValue(THYOriginDestinationOption originDestinationOption) {
        // Both counts must be present, otherwise nothing is shown.
        if (originDestinationOption.getLastSeatCountBean() == null ||
                originDestinationOption.getLastSeatCountBean().getLastSeatCountEconomy() == null ||
                originDestinationOption.getLastSeatCountBean().getLastSeatCountBusiness() == null)
            return "";


        return originDestinationOption.getLastSeatCountBean().getLastSeatCountEconomy().toString()
                + " left all this price for economy class, "
                + originDestinationOption.getLastSeatCountBean().getLastSeatCountBusiness().toString()
                + " left all this price for business class.";

    }

    private static boolean isIndexesValidForList(Collection<?> list, int startIndex, int endIndex) {
        // Both indexes are inclusive. For a list of size 3, valid pairs lie in 0..2 with start <=
        // end.
        return list != null && !list.isEmpty() && startIndex >= 0 && endIndex >= 0 && (endIndex >= startIndex) && (endIndex < list.size());
    }

    /**
     * Counts flight items, not the segments inside them. Returns 0 when there are none.
     */
    public static int getFlightSegmentSize(BasePage basePage) {
        return basePage.getFlightItems() != null && !basePage.getFlightItems().isEmpty() ? basePage.getFlightItems().size() : 0;
    }

    private static String getAllSegmentsSummaryAirlineCodes(List<THYOriginDestinationOption> flightSegments) {
        // LinkedHashSet drops repeat codes and keeps the order they were first seen. For example,
        // TK, TK, LH gives "TK | LH".
        Set<String> airlineCodes = new LinkedHashSet<>();

        for (THYOriginDestinationOption option : flightSegments) {
            if (option == null || option.getFlightSegments() == null) continue;

            for (THYBookingFlightSegment segment : option.getFlightSegments()) {
                String airline = getSegmentAirline(segment);
                if (TextUtils.isEmpty(airline)) continue;
                airlineCodes.add(airline);
            }
        }

        return String.join(" | ", airlineCodes);
    }


    private static String getAllSegmentsSummaryAirlineCodes(THYOriginDestinationOption originDestinationOption) {
        Set<String> airlineCodes = new LinkedHashSet<>();

        if (originDestinationOption == null ||
                originDestinationOption.getFlightSegments() == null) return "";

        for (THYBookingFlightSegment segment : originDestinationOption.getFlightSegments()) {
            String airline = getSegmentAirline(segment);
            if (TextUtils.isEmpty(airline)) continue;
            airlineCodes.add(airline);
        }

        return String.join(" | ", airlineCodes);
    }

    public static FlightOptionDetail getFlightInfo(THYOriginDestinationOption flight) {
        // Returns null, not an empty detail, when there is no segment list.
        if (flight == null || flight.getFlightSegments() == null) {
            return null;
        }

        FlightOptionDetail flightDetail = new FlightOptionDetail();

        StringBuilder flightBuilder = new StringBuilder();
        StringBuilder operatingAirlineNamesBuilder = new StringBuilder();
        // A segment missing its flight number or airline is skipped in both builders, so position
        // n in one list matches position n in the other. For example, two segments give
        // "TK1,TK1979" and "TK | TK".
        for (THYBookingFlightSegment segment : flight.getFlightSegments()) {

            String flightNumber = getSegmentFlightNumber(segment);
            String operatingAirlineName = getSegmentAirline(segment);

            if (TextUtils.isEmpty(flightNumber) || TextUtils.isEmpty(operatingAirlineName)) {
                continue;
            }

            appendWithDelimiter(flightBuilder, flightNumber, ",");
            appendWithDelimiter(operatingAirlineNamesBuilder, operatingAirlineName, " | ");
        }


        flightDetail.setFlightNumber(flightBuilder.toString())
                .setOperationAirline(operatingAirlineNamesBuilder.toString())
                .setRoute(getRoute(flight));

        return flightDetail;
    }

    private static String getSegmentAirline(THYBookingFlightSegment segment) {
        return segment != null && segment.getFlightCode() != null ? segment.getFlightCode().getAirlineCode() : null;

    }


    private static String getSegmentDepAirportCode(THYBookingFlightSegment segment) {
        // Returns null when the segment or its flight code is missing, even though the code is
        // read from the segment itself.
        return segment != null && segment.getFlightCode() != null ? segment.getDepartureAirportCode() : null;
    }

    private static String getFirstOptionDepAirportCode(ArrayList<FlightItem> flightItems) {
        // Reads the first flight item only. Its selected port must be non-null.
        return flightItems == null || flightItems.isEmpty() ? "" : flightItems.get(0).getSelectedFrom().getCode();
    }


    private static String getSegmentDepCityCode(THYBookingFlightSegment segment) {
        return segment != null && segment.getFlightCode() != null ? segment.getDepartureCityCode() : null;
    }

    private static String getFirstOptionDepCityCode(ArrayList<FlightItem> flightItems) {
        return flightItems == null || flightItems.isEmpty() ? "" : flightItems.get(0).getSelectedFrom().getCityCode();
    }

    private static String getSegmentDepCountryCode(THYBookingFlightSegment segment) {
        return segment != null && segment.getFlightCode() != null ? segment.getDepartureAirportObject().getCountryCode() : null;
    }

    private static String getFirstOptionDepCountryCode(ArrayList<FlightItem> flightItems) {
        return flightItems == null || flightItems.isEmpty() ? "" : flightItems.get(0).getSelectedFrom().getCountryCode();
    }

    private static String getFirstOptionArrAirportCode(ArrayList<FlightItem> flightItems) {
        return flightItems == null || flightItems.isEmpty() ? "" : flightItems.get(0).getSelectedTo().getCode();
    }

    private static String getSegmentArrAirportCode(ArrayList<THYBookingFlightSegment> segments) {
        // Arrival values come from the last segment, so a connection reports its final stop.
        return segments == null || segments.isEmpty() ? "" : segments.get(segments.size() - 1).getArrivalAirportCode();
    }

    private static String getFirstOptionArrCityCode(ArrayList<FlightItem> flightItems) {
        return flightItems == null || flightItems.isEmpty() ? "" : flightItems.get(0).getSelectedTo().getCityCode();
    }

    private static String getSegmentArrCityCode(ArrayList<THYBookingFlightSegment> segments) {
        return segments == null || segments.isEmpty() ? "" : segments.get(segments.size() - 1).getArrivalCityCode();
    }

    private static String getSegmentArrCountryCode(ArrayList<THYBookingFlightSegment> segments) {
        return segments == null || segments.isEmpty() ? "" : segments.get(segments.size() - 1).getArrivalAirportObject().getCountryCode();
    }

    private static String getFirstOptionArrCountryCode(ArrayList<FlightItem> flightItems) {
        return flightItems == null || flightItems.isEmpty() ? "" : flightItems.get(0).getSelectedTo().getCountryCode();
    }


    private static String getSegmentFlightNumber(THYBookingFlightSegment segment) {
        // Joins the airline code and the number with no separator. For example, "TK" and "1" give
        // "TK1".
        return segment != null && segment.getFlightCode() != null ? String.format("%s%s", getSegmentAirline(segment), segment.getFlightCode().getFlightNumber()) : null;
    }

    // Passes only the first element seen for each key.
    public static <T> Predicate<T> distinctByKey(Function<? super T, ?> keyExtractor) {
        Map<Object, Boolean> seen = new ConcurrentHashMap<>();
        // putIfAbsent returns null only for the first time a key is seen, so later elements with
        // an equal key are filtered out. ConcurrentHashMap rejects null keys, so a null key
        // throws. The predicate keeps its state, so build a new one for each stream.
        return t -> seen.putIfAbsent(keyExtractor.apply(t), Boolean.TRUE) == null;
    }

    private static String getSegmentCodeshareAirlineName(List<THYBookingFlightSegment> flightSegments) {
        StringBuilder stringBuilder = new StringBuilder();
        // Only the first segment decides "none", and an empty list throws here because the call
        // sits outside the try. Callers must pass at least one segment.
        if (flightSegments.get(0).getCodeSharingAirline() == null) {
            return "none";
        } else {
            try {
                List<THYBookingFlightSegment> getCodeShareAirlineName = new ArrayList<>();
                // Duplicates are judged by the object getCodeSharingAirline returns. A segment
                // without a code-share airline gives a null key, which throws here; the catch
                // below then logs it and leaves the builder empty.
                getCodeShareAirlineName = flightSegments.stream().filter(distinctByKey(THYBookingFlightSegment::getCodeSharingAirline)).collect(Collectors.toList());

                for (int i = 0; i < getCodeShareAirlineName.size(); i++) {
                    // Every code gets a leading "|", so the result starts with it. For example,
                    // codes LH and UA give "|LH|UA".
                    stringBuilder.append("|");
                    stringBuilder.append(getCodeShareAirlineName.get(i).getCodeSharingAirline().getAirlineCode());
                }


            } catch (Exception e) {
                L.e(e);
            }


        }


        return stringBuilder.toString();
    }

    private static String isSegmentSpaFlight(THYBookingFlightSegment segment) {
        if (segment == null) return "";
        // A null segment gives "". Otherwise the value is "yes" or "none".
        return segment.isSpaFlight() ? "yes" : "none";
    }

    private static String getCurrentDeviceDate() {
        // Locale.ENGLISH keeps digits and names in Latin form whatever the device language. The
        // time zone is still the device's.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
    }

    private static String getCurrentDeviceTime() {
        return new SimpleDateFormat("EEE MMM dd HH:mm:ss 'GMT'Z yyyy",Locale.ENGLISH).format(new Date());
    }

    private static String getCurrentDeviceTimeHour(){
        // Uses the device locale, so digits can differ between devices. Output looks like
        // "14:03:27:045".
        return new SimpleDateFormat("HH:mm:ss:SSS", Locale.getDefault()).format(new Date());
    }

    private static String getFlightDate(BasePage basePage) {
        Date departureDate;
        if (isManageBooking(basePage)) {
            departureDate = Optional.ofNullable(basePage.getFlightItems())
                    .orElse(new ArrayList<>())
                    .stream()
                    .findFirst()
                    .map(FlightItem::getDepartureDate)
                    .orElse(null);
        } else if (isCheckIn(basePage)) {
            // Check-in looks for options in a fixed order: the page's current flights if there are
            // any, then the static list, then the options on the check-in page. The cast assumes
            // every check-in page is a PageDataCheckIn.
            departureDate = Optional.ofNullable(basePage.getCurrentFlights())
                    .filter(flights -> !flights.isEmpty())
                    .orElseGet(() -> {
                        ArrayList<THYOriginDestinationOption> checkinOriginDestinationOptions = Optional.ofNullable(checkInOriginDestinationOptions).orElse(new ArrayList<>());
                        if (checkinOriginDestinationOptions.isEmpty()) {
                            return Optional.ofNullable(((PageDataCheckIn) basePage).getCheckinOriginDestinationOptions()).orElse(new ArrayList<>());
                        } else {
                            return checkinOriginDestinationOptions;
                        }
                    })
                    .stream()
                    .findFirst()
                    .map(THYOriginDestinationOption::getFirstDepartureDate)
                    .orElse(null);
        } else {
            departureDate = basePage.getDepartureDate();
        }

        // If neither date is known the result is "", even for multi-city.
        if (getSearchDate(departureDate).isEmpty() && getSearchDate(basePage.getReturnDate()).isEmpty()) {
            return "";
        }

        // Multi-city and stopover flows ignore the departure date chosen above and list every
        // flight item's date in order.
        if (basePage.getTripType().isMultiCity() || basePage.isStopoverFlow()) {
            StringBuilder builder = new StringBuilder();
            if (!CollectionUtil.isNullOrEmpty(basePage.getFlightItems())) {
                for (int i = 0; i < basePage.getFlightItems().size(); i++) {
                    builder.append(getSearchDate(basePage.getFlightItems().get(i).getDepartureDate()));
                    builder.append(" | ");
                }
                // Removes the trailing " | ", which is three characters. Two items give
                // "yyyy-MM-dd | yyyy-MM-dd". With no flight items the result is "".
                builder.delete(builder.length() - 3, builder.length());
            }
            return builder.toString();
        } else {
            // The return date is appended only when it is non-null. A null departure with a known
            // return gives " | yyyy-MM-dd".
            return basePage.getReturnDate() != null ? getSearchDate(departureDate) + " | " + getSearchDate(basePage.getReturnDate()) : getSearchDate(departureDate);
        }
    }


    private static String getDepartureDate(THYBookingFlightSegment flightSegment) {
        return DateUtil.getDateWithoutTime(flightSegment.getDepartureDateTime());
    }

    private static String getDepartureDate(THYSegment flightSegment) {
        return DateUtil.getDateWithoutTime(flightSegment.getDepartureDate());
    }


    private static long getTotalFlightDuration(ArrayList<THYBookingFlightSegment> flightSegments) {
        // Milliseconds are summed first and converted once, so rounding happens only once. For
        // example, 90 min plus 45 min is 8,100,000 ms, which gives 135. Segments must be non-null.
        long totalTime = 0l;
        if (flightSegments == null || flightSegments.isEmpty()) return totalTime;

        for (THYBookingFlightSegment segment : flightSegments) {
            totalTime = totalTime + segment.getJourneyDurationInMilis();
        }
        totalTime = getFlightDurationInMinutes(totalTime);

        return totalTime;
    }

    private static long getFlightDurationInMinutes(long journeyDurationInMilis) {
        return DateUtil.milisecondsToMinutes(journeyDurationInMilis);
    }


    private static String getRoute(THYOriginDestinationOption flight) {
        if (flight == null || flight.getFlightSegments() == null || flight.getFlightSegments().isEmpty())
            return "";
        int flightSize = flight.getFlightSegments().size();
        THYPort originAirport = flight.getFlightSegments().get(0).getDepartureAirportObject();
        THYPort arrivalAirport = flight.getFlightSegments().get(flightSize - 1).getArrivalAirportObject();

        if (originAirport == null || arrivalAirport == null) return "";
        return String.format("%s-%s", originAirport.getCode(), arrivalAirport.getCode());
    }


    /**
     * Empty items are ignored, and the delimiter goes only between items. For example, "A", "",
     * "B" with "," gives "A,B".
     */
    public static void appendWithDelimiter(StringBuilder stringBuilder, String stringItem, String delimiter) {
        if (TextUtils.isEmpty(stringItem)) {
            return;
        }

        if (!TextUtils.isEmpty(stringBuilder.toString())) {
            stringBuilder.append(delimiter);
        }
        stringBuilder.append(stringItem);
    }

    private static String getFlightCabinClass(BookingPriceType bookingPriceType) {
        String cabinClass = "";

        if (bookingPriceType != null) {
            // Returns "" when the price type is null. Every price type that is not business counts
            // as "Economy".
            cabinClass = BookingPriceInfoUtil.isBusinessClass(bookingPriceType) ? "Business" : "Economy";
        }

        return cabinClass;
    }

    private static String getRouteType(THYOriginDestinationOption flight) {
        if (flight == null || flight.getFlightSegments() == null || flight.getFlightSegments().isEmpty())
            return "";
        int flightSize = flight.getFlightSegments().size();
        THYPort originAirport = flight.getFlightSegments().get(0).getDepartureAirportObject();
        THYPort arrivalAirport = flight.getFlightSegments().get(flightSize - 1).getArrivalAirportObject();

        if (originAirport == null || arrivalAirport == null) return "";

        // Only the two end points matter; intermediate stops never change the type.
        if (originAirport.isDomestic()) {
            if (arrivalAirport.isDomestic()) {
                return AnalyticsRouteType.Domestic.name();
            } else {
                return AnalyticsRouteType.International_OutBound.name();
            }
        } else {
            if (arrivalAirport.isDomestic()) {
                return AnalyticsRouteType.International_InBound.name();
            } else {
                return AnalyticsRouteType.Beyond.name();
            }
        }
    }

    /**
     * Same four-way split as above, using the first flight item's origin and the last item's
     * destination.
     */
    private static String getRouteType(List<FlightItem> flightItems) {
        if (flightItems == null || flightItems.isEmpty()) return "";
        int flightSize = flightItems.size();
        THYPort originAirport = flightItems.get(0).getSelectedFrom();
        THYPort arrivalAirport = flightItems.get(flightSize - 1).getSelectedTo();

        if (originAirport == null || arrivalAirport == null) return "";

        boolean isOriginDomestic = originAirport.isDomestic();
        boolean isArrivalDomestic = arrivalAirport.isDomestic();

        if (isOriginDomestic && isArrivalDomestic) {
            return AnalyticsRouteType.Domestic.name();
        } else if (isOriginDomestic && !isArrivalDomestic) {
            return AnalyticsRouteType.International_OutBound.name();
        } else if (!isOriginDomestic && isArrivalDomestic) {
            return AnalyticsRouteType.International_InBound.name();
        } else {
            return AnalyticsRouteType.Beyond.name();
        }
    }

    private static String isConnected(THYOriginDestinationOption originDestinationOption) {
        if (originDestinationOption == null || originDestinationOption.getFlightSegments() == null || originDestinationOption.getFlightSegments().isEmpty()) {
            return "";
        }

        return originDestinationOption.getFlightSegments().size() > 1 ? "Connected" : "Direct";
    }


    private static String isConnected(List<THYOriginDestinationOption> flightSegments) {
        if (flightSegments == null || flightSegments.isEmpty()) return "";

        boolean hasConnected = false;
        boolean hasDirect = false;

        for (THYOriginDestinationOption originDestinationOption : flightSegments) {
            if (originDestinationOption == null || originDestinationOption.getFlightSegments() == null || originDestinationOption.getFlightSegments().isEmpty())
                continue;

            if (originDestinationOption.getFlightSegments().size() > 1) {
                hasConnected = true;

            } else {
                hasDirect = true;
            }
        }

        // Options that are null or have no segments are skipped. If every option is skipped,
        // neither flag is set and the result is "Direct".
        if (hasConnected && hasDirect) {
            return "mixed";
        } else if (hasConnected) {
            return "Connected";
        } else {
            return "Direct";
        }
    }

    private static int getTotalPassengerQuantity(ArrayList<THYPassengerTypeReq> selectedPassengers) {
        if (selectedPassengers == null || selectedPassengers.isEmpty()) return 0;
        int totalPassengerCount = 0;
        for (THYPassengerTypeReq req : selectedPassengers) {
            // Sums every type. For example, 2 ADT plus 1 CHD gives 3.
            totalPassengerCount = totalPassengerCount + req.getQuantity();
        }

        return totalPassengerCount;
    }

    private static int getAdultPassengerQuantity(ArrayList<THYPassengerTypeReq> selectedPassengers) {
        int selectedAdultPassengerCount = 0;
        for (THYPassengerTypeReq req : selectedPassengers) {
            // The count is assigned, not added, so if a type appears more than once the last entry
            // wins. The same holds for every per-type count below. The list must be non-null.
            if (req.getPassengerType().equals(PassengerTypeCode.ADT))
                selectedAdultPassengerCount = req.getQuantity();
        }
        return selectedAdultPassengerCount;
    }

    private static int getStudentPassengerQuantity(ArrayList<THYPassengerTypeReq> selectedPassengers) {
        int selectedStudentPassengerCount = 0;
        for (THYPassengerTypeReq req : selectedPassengers) {
            if (req.getPassengerType().equals(PassengerTypeCode.ZS))
                selectedStudentPassengerCount = req.getQuantity();
        }
        return selectedStudentPassengerCount;
    }

    private static int getInfantPassengerQuantity(ArrayList<THYPassengerTypeReq> selectedPassengers) {
        int selectedInfantPassengerCount = 0;
        for (THYPassengerTypeReq req : selectedPassengers) {
            if (req.getPassengerType().equals(PassengerTypeCode.INF))
                selectedInfantPassengerCount = req.getQuantity();
        }
        return selectedInfantPassengerCount;
    }

    private static int getChildPassengerQuantity(ArrayList<THYPassengerTypeReq> selectedPassengers) {
        int selectedChildPassengerCount = 0;
        for (THYPassengerTypeReq req : selectedPassengers) {
            if (req.getPassengerType().equals(PassengerTypeCode.CHD))
                selectedChildPassengerCount = req.getQuantity();
        }
        return selectedChildPassengerCount;
    }

    private static int getVeteranPassengerQuantity(ArrayList<THYPassengerTypeReq> selectedPassengers) {
        int selectedVeteranPassengerCount = 0;
        for (THYPassengerTypeReq req : selectedPassengers) {
            if (req.getPassengerType().equals(PassengerTypeCode.MRE))
                selectedVeteranPassengerCount = req.getQuantity();
        }
        return selectedVeteranPassengerCount;
    }

    private static int getDisabledPassengerQuantity(ArrayList<THYPassengerTypeReq> selectedPassengers) {
        int selectedDisabledPassengerCount = 0;
        for (THYPassengerTypeReq req : selectedPassengers) {
            if (req.getPassengerType().equals(PassengerTypeCode.SB))
                selectedDisabledPassengerCount = req.getQuantity();
        }
        return selectedDisabledPassengerCount;
    }

    private static int getTeacherPassengerQuantity(ArrayList<THYPassengerTypeReq> selectedPassengers) {
        int selectedTeacherPassengerCount = 0;
        for (THYPassengerTypeReq req : selectedPassengers) {
            if (req.getPassengerType().equals(PassengerTypeCode.DT))
                selectedTeacherPassengerCount = req.getQuantity();
        }
        return selectedTeacherPassengerCount;
    }

    private static int getSeniorPassengerQuantity(ArrayList<THYPassengerTypeReq> selectedPassengers) {
        int selectedSeniorPassengerCount = 0;
        for (THYPassengerTypeReq req : selectedPassengers) {
            if (req.getPassengerType().equals(PassengerTypeCode.CD))
                selectedSeniorPassengerCount = req.getQuantity();
        }
        return selectedSeniorPassengerCount;

    }

    private static String getLastSeatCountEconomy(THYOriginDestinationOption originDestinationOption) {
        if (originDestinationOption == null || originDestinationOption.getLastSeatCountBean() == null || originDestinationOption.getLastSeatCountBean().getLastSeatCountEconomy() == null)
            return "";
        // Any positive count maps to "empty". Zero or a negative count maps to "full".
        return originDestinationOption.getLastSeatCountBean().getLastSeatCountEconomy() > 0 ? "empty" : "full";

    }

    private static String getLastSeatCountBusiness(THYOriginDestinationOption originDestinationOption) {
        if (originDestinationOption == null || originDestinationOption.getLastSeatCountBean() == null || originDestinationOption.getLastSeatCountBean().getLastSeatCountBusiness() == null)
            return "";
        return originDestinationOption.getLastSeatCountBean().getLastSeatCountBusiness() > 0 ? "empty" : "full";


    }

    private static String getFullFlightRouteForSegment(ArrayList<THYBookingFlightSegment> segments) {
        if (segments == null || segments.isEmpty()) return "";
        // Uses the first segment's departure city and the last segment's arrival city.
        return segments.get(0).getDepartureCity() + "-" + segments.get(segments.size() - 1).getArrivalCity();

    }

    private static String getSearchDate(Date date) {
        // A null date becomes "", which the callers above test with isEmpty().
        if (date == null) return "";
        return DateUtil.dateToStringAsEn(date, "yyyy-MM-dd");
    }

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

            double parsedPrice = Double.parseDouble(String.valueOf(price).replace(",", "."));
            // Math.round keeps two decimals, rounding halves up; 123.456 at rate 1.0 gives
            // 12345.6, which rounds to 12346 and yields 123.46.
            return ((double) Math.round(parsedPrice * targetCurrencyRate * 100)) / 100;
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
        THYBookingPriceInfo matchedPriceInfo = new THYBookingPriceInfo();
        for (THYBookingPriceInfo bookingPriceInfo : option.getBookingPriceInfos()) {
            if (selectedPriceInfoList.contains(bookingPriceInfo)) {
                matchedPriceInfo = bookingPriceInfo;
                break;
            }
        }
        if (matchedPriceInfo.isRecommended())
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

    private static boolean isManageBooking(BasePage basePage) {
        // Any one of these flow or source markers counts as manage booking.
        return basePage.isManageBookingOpened() ||
                basePage.getFlowType() == FlowType.SHOW_PNR_FORM ||
                basePage.getFlowType() == FlowType.SHOW_MY_FLIGHTS ||
                basePage.getSourceType() == SourceType.BANNER ||
                basePage.getSourceType() == SourceType.MANAGE_FLIGHT;
    }

    public static void sendSignUpEvent(Context context, THYMemberDetailInfo memberDetailInfo) {
        // Runs on the io scheduler, so callers never block; errors inside are caught and logged,
        // and a null context drops the event silently.
        Observable.fromCallable(() -> {
            // The user property map is rebuilt before the event is sent.
            createUserPropertyMapForLogin(memberDetailInfo);
            sendSignUp(context);
            return true;
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    private static void sendSignUp(Context context) {
        if (context == null) return;

        try {
            Bundle bundle = new Bundle();
            bundle.putString("method", "");
            bundle.putString("cd_event_category", "Individual");
            bundle.putString("cd_event_category2", loginEventCategory.getValue());
            // Category is one-shot: it is reset right after being read, so a value set via
            // setLoginEventCategory applies only to the next sign_up or login event, and later
            // events report NONE.
            loginEventCategory = LoginEventCategory.NONE;

            sendDataToFirebase(context, "sign_up", bundle);
        } catch (Exception ex) {
            L.e(ex);
        }
    }

    public static void sendLoginEvent(Context context, THYMemberDetailInfo memberDetailInfo, int loginType) {
        Observable.fromCallable(() -> {
            createUserPropertyMapForLogin(memberDetailInfo);
            sendLogin(context, loginType);
            return true;
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    private static void sendLogin(Context context, int loginType) {
        if (context == null) return;

        try {
            // A loginType code that matches no entry falls back to MEMBERSHIP_NUMBER instead of
            // failing.
            LoginTypeEnum lte = LoginTypeEnum.getEntries().stream().filter(lte1 -> lte1.getCode() == loginType).findAny().orElse(LoginTypeEnum.MEMBERSHIP_NUMBER);

            Bundle bundle = new Bundle();
            bundle.putString("method", "");
            bundle.putString("cd_event_category", "Individual");
            bundle.putString("cd_event_category2", loginEventCategory.getValue());
            bundle.putString("cd_event_category3", lte.getValue());
            // Reset after reading, like sign_up, so the category cannot leak into a later login.
            loginEventCategory = LoginEventCategory.NONE;

            sendDataToFirebase(context, "login", bundle);
        } catch (Exception ex) {
            L.e(ex);
        }
    }

    public static void sendLogoutEvent(Context context, THYMemberDetailInfo memberDetailInfo) {
        Observable.fromCallable(() -> {
            createUserPropertyMapForLogin(memberDetailInfo);
            sendLogout(context);
            return true;
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    private static void sendLogout(Context context) {
        if (context == null) return;

        try {
            Bundle bundle = new Bundle();
            // Logout always reports PROFILE, whatever category was set.
            bundle.putString("cd_event_category2", LoginEventCategory.PROFILE.getValue());

            sendDataToFirebase(context, "logout", bundle);
        } catch (Exception ex) {
            L.e(ex);
        }
    }

    private static void createUserPropertyMapForLogin(THYMemberDetailInfo thyMemberDetailInfo) {
        try {
            // A fresh map on every call; if a getter below throws, the map keeps only the entries
            // put before the failure.
            userPropertyMap = new HashMap<>();

            userPropertyMap.put("user_citizenship", thyMemberDetailInfo.getApisInfo().getNationality().getCode());
            userPropertyMap.put("user_age", String.valueOf(DateUtil.getUserCurrentAge(thyMemberDetailInfo.getApisInfo().getBirthDate())));
            userPropertyMap.put("user_gender", thyMemberDetailInfo.getApisInfo().getGender().getGenderTitle());
            // Only the exact code "90" maps to "TR"; any other code maps to "Others", and a null
            // code throws and is logged.
            userPropertyMap.put("user_phone_area_code", thyMemberDetailInfo.getPersonalInfo().getMobilePhoneCountryCode().equals("90") ? "TR" : "Others");
            userPropertyMap.put("user_ms_login_type", getLoginStatus(thyMemberDetailInfo));
            userPropertyMap.put("user_ms_login_status", getUserLoginStatus());
        } catch (Exception ex) {
            L.e(ex);
        }
    }

    public static void setLoginEventCategory(LoginEventCategory eventCategory) {
        loginEventCategory = eventCategory;
    }

    private static boolean isCheckIn(BasePage basePage) {
        // True when the page carries check-in info, or when any passenger view models are held.
        return (basePage instanceof PageDataCheckIn && ((PageDataCheckIn) basePage).getCheckInInfo() != null) ||
                (checkInPassengerViewModels != null && !checkInPassengerViewModels.isEmpty());
    }

    private static void addBundleToLog(String eventType, Bundle ecommerceBundle) {
    }

    private static String getAwardTicket(boolean isAwardTicket) {
        return isAwardTicket ? "yes" : "no";
    }

    private static String getVersionType() {
        return "1.41.3-prod";
    }

    private static String isBusinessSelected(boolean business) {
        return business ? "business" : "economy";
    }

    private static String isOrigin(boolean isBack) {
        return isBack ? "destination" : "origin";
    }

    private static String isRecommended(boolean recommended) {
        return recommended ? "yes" : "no";
    }

    private static String tcknPopUpEventCategoryValue(boolean isSenior) {
        return isSenior ? "TCKN Senior Popup" : "TCKN Standard Popup";
    }

}
