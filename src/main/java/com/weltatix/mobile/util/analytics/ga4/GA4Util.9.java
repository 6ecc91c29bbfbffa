package com.weltatix.mobile.util.analytics.ga4;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import com.weltatix.mobile.application.page.BasePage;
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;
import com.weltatix.mobile.network.responses.model.CipLoungeCatalogFare;
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment;
import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.network.responses.model.THYMemberDetailInfo;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.network.responses.model.THYProperties;
import com.weltatix.mobile.network.responses.model.THYReservationOptionOfferItem;
import com.weltatix.mobile.network.responses.model.THYReservationOptionsInfo;
import com.weltatix.mobile.ui.baggage.model.SelectedExtraBaggage;
import com.weltatix.mobile.ui.checkin.viewmodel.SeatViewModel;
import com.weltatix.mobile.ui.petc.model.SelectedPetcAvih;
import com.weltatix.mobile.ui.speq.model.SelectedSpeq;
import com.weltatix.mobile.util.enums.CatalogType;
import com.weltatix.mobile.util.logger.L;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import kotlin.Pair;

// Builds and sends Google Analytics 4 e-commerce events for seats, additional services,
// language changes and related helpers.
public final class GA4Util {
    /**
     * Starts at 0.0 and is divided by the leg count to get a per-leg extra seat price.
     */
    private static Double extraSeatPrice = 0.0;
    private static ArrayList<THYOriginDestinationOption> savedOptionListManageBooking = null;
    private static Map<String, SelectedExtraBaggage> selectedExtraBaggageMapManageBooking = null;
    /**
     * Starts empty, so check-in lookups find nothing until it is filled.
     */
    private static ArrayList<THYOriginDestinationOption> checkInOriginDestinationOptions = new ArrayList<>();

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
}
