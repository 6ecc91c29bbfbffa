package com.weltatix.mobile.util.ancillary;

import com.weltatix.mobile.R;
import com.weltatix.mobile.network.requests.model.SelectedPaidMeal;
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;
import com.weltatix.mobile.network.responses.PassengerCipLounge;
import com.weltatix.mobile.network.responses.model.CipLoungeCatalogFare;
import com.weltatix.mobile.network.responses.model.Fare;
import com.weltatix.mobile.network.responses.model.OfferItem;
import com.weltatix.mobile.network.responses.model.PassengerService;
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment;
import com.weltatix.mobile.network.responses.model.THYEmdPurchaseDetail;
import com.weltatix.mobile.network.responses.model.THYEmdPurchaseResultInfo;
import com.weltatix.mobile.network.responses.model.THYEmdSaleInfo;
import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.network.responses.model.THYPacketView;
import com.weltatix.mobile.network.responses.model.THYPacketViewService;
import com.weltatix.mobile.network.responses.model.THYService;
import com.weltatix.mobile.util.CollectionUtil;
import com.weltatix.mobile.util.PriceUtil;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.cip.viewmodel.OrderedCipAirportLoungeHeaderViewModel;
import com.weltatix.mobile.util.cip.viewmodel.PassengerCipVm;
import com.weltatix.mobile.util.enums.PassengerTypeCode;
import com.weltatix.mobile.util.flight.FlightUtil;
import com.weltatix.mobile.util.flight.viewmodel.OrderedBaggageFlightHeaderViewModel;
import com.weltatix.mobile.util.flight.viewmodel.OrderedFlightHeaderViewModel;
import com.weltatix.mobile.util.flight.viewmodel.OrderedPaidMealFlightHeaderViewModel;
import com.weltatix.mobile.util.flight.viewmodel.OrderedSpeqFlightHeaderViewModel;
import com.weltatix.mobile.util.paidmeal.viewmodel.PassengerPaidMealItemViewModel;
import com.weltatix.mobile.util.payment.SsrType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public class AncillaryUtil {

    /**
     * Builds the key for the selected paid meal and lounge maps as segment id, a comma, then
     * passenger id. For example, segment "2" and passenger "1" give "2,1". Entries stored under
     * keys built any other way are never found.
     */
    public static String formatIdByPassengerAndFlightSegment(String flightSegmentId, String passengerId) {
        return String.format(Locale.ENGLISH, "%s%s%s", flightSegmentId,
                ",", passengerId);
    }

    /**
     * Builds one paid meal row for each passenger whose selection on this segment has an SSR code,
     * each followed by a divider. Passengers with no selection or a null SSR code get no row, so
     * the result can be empty.
     */
    private static ArrayList<BaseAncillaryViewModel> getPassengerAncillaryPaidMealViewModels(String segmentRph, HashMap<String, SelectedPaidMeal> selectedPaidMeals,
                                                                                              ArrayList<THYTravelerPassenger> passengerList) {
        ArrayList<BaseAncillaryViewModel> passengerViewModels = new ArrayList<>();

        for (THYTravelerPassenger passenger : passengerList) {
            SelectedPaidMeal selectedPaidMeal = getSelectedPaidMealForPassenger(selectedPaidMeals, segmentRph, passenger.getRph());

            if (selectedPaidMeal != null) {
                if (selectedPaidMeal.getSsrCode() != null) {
                    passengerViewModels.add(AncillaryUtil.getPassengerAncillaryPaidMealViewModel(passenger, selectedPaidMeal));
                    passengerViewModels.add(new HorizontalDividerViewModel());
                }
            }
        }
        return passengerViewModels;
    }

    /**
     * Builds the lounge rows for one segment from the user's selections and the offer. An infant
     * with neither fare still gets a row, priced as free. Any other passenger with neither fare
     * gets no row. The two conditions below exclude each other, so each passenger adds at most one
     * row plus its divider.
     */
    private static ArrayList<BaseAncillaryViewModel> getPassengerAncillaryCipViewModels(String segmentRph, HashMap<String, CipLoungeCatalogFare> selectedCip, ArrayList<THYTravelerPassenger> passengerList,
                                                                                        OfferItem offerItem) {
        ArrayList<BaseAncillaryViewModel> passengerViewModels = new ArrayList<>();

        for (THYTravelerPassenger passenger : passengerList) {
            CipLoungeCatalogFare cipLoungeCatalogFare;
            cipLoungeCatalogFare = getSelectedCipForPassenger(selectedCip, segmentRph, passenger.getRph());

            Fare passengerFare = getCipFareFromOffer(segmentRph, passenger.getRph(), offerItem);

            // infant without a selected or offered lounge fare
            if (passenger.getPassengerTypeCode() == PassengerTypeCode.INF && cipLoungeCatalogFare == null && passengerFare == null) {
                passengerViewModels.add(AncillaryUtil.getPassengerAncillaryCipViewModel(passenger, null, null));
                passengerViewModels.add(new HorizontalDividerViewModel());
            }

            // passenger with a selected or offered lounge fare
            if (cipLoungeCatalogFare != null || passengerFare != null) {
                passengerViewModels.add(AncillaryUtil.getPassengerAncillaryCipViewModel(passenger, cipLoungeCatalogFare, passengerFare));
                passengerViewModels.add(new HorizontalDividerViewModel());
            }
        }
        return passengerViewModels;
    }

    /**
     * Builds the lounge rows from booked lounges instead of selections. The same infant rule
     * applies, and there is never a catalog fare, so the price comes only from the booked fare.
     */
    private static ArrayList<BaseAncillaryViewModel> getPassengerAncillaryCipViewModels(String segmentRph,
                                                                                        ArrayList<PassengerCipLounge> passengerCipLounges,
                                                                                        ArrayList<THYTravelerPassenger> passengerList) {
        ArrayList<BaseAncillaryViewModel> passengerViewModels = new ArrayList<>();

        for (THYTravelerPassenger passenger : passengerList) {
            Fare bookingFare = getCipFareFromPassengerCipLounge(segmentRph, passenger.getRph(), passengerCipLounges);


            // infant without a booked lounge fare
            if (passenger.getPassengerTypeCode() == PassengerTypeCode.INF && bookingFare == null) {
                passengerViewModels.add(AncillaryUtil.getPassengerAncillaryCipViewModel(passenger, null, null));
                passengerViewModels.add(new HorizontalDividerViewModel());
            }

            // passenger with a booked lounge fare
            if (bookingFare != null) {
                passengerViewModels.add(AncillaryUtil.getPassengerAncillaryCipViewModelTHYFare(passenger, null, bookingFare));
                passengerViewModels.add(new HorizontalDividerViewModel());
            }
        }
        return passengerViewModels;
    }

    /**
     * Finds the offered lounge fare for one passenger on one segment. The passenger id is parsed
     * with Integer.parseInt, so a non-numeric id throws NumberFormatException. A null offer yields
     * null.
     */
    private static Fare getCipFareFromOffer(String segmentRph, String id, OfferItem offerItem) {
        if (offerItem != null) {
            for (PassengerService passengerService : offerItem.getPassengerServiceList()) {
                if (passengerService.getPassengerRph() == Integer.parseInt(id)) {

                    for (THYService service : passengerService.getService()) {
                        // Only the first segment reference of each service is compared, so a
                        // service covering several segments matches only its first one. The first
                        // match wins.
                        String servicePassengerAndFlightId = service.getSegmentRphList().get(0);

                        if (servicePassengerAndFlightId.equals(segmentRph)) {
                            return service.getFare();
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Objects.equals tolerates null ids on either side. The first lounge matching both passenger
     * and segment wins, and a null list yields null.
     */
    private static Fare getCipFareFromPassengerCipLounge(String segmentRph, String id, ArrayList<PassengerCipLounge> passengerCipLounges) {
        if (passengerCipLounges != null) {
            for (PassengerCipLounge passengerCipLounge : passengerCipLounges) {
                if (Objects.equals(passengerCipLounge.getPassengerRph(), id) &&
                        Objects.equals(passengerCipLounge.getSegmentRph(), segmentRph)) {
                    return passengerCipLounge.getFare();
                }
            }
        }
        return null;
    }

    private static BaseAncillaryViewModel getPassengerAncillaryPaidMealViewModel(THYTravelerPassenger passenger, SelectedPaidMeal selectedPaidMeal) {
        PassengerPaidMealItemViewModel passengerPaidMealsItemViewModel = new PassengerPaidMealItemViewModel();


        passengerPaidMealsItemViewModel.setPassengerNameInitials(passenger.getFirstChars());
        passengerPaidMealsItemViewModel.setPassengerName(passenger.getFullName());
        passengerPaidMealsItemViewModel.setMealFare(selectedPaidMeal.getTotalPrice());
        passengerPaidMealsItemViewModel.setSsrCode(selectedPaidMeal.getSsrCode());
        passengerPaidMealsItemViewModel.setMealImageUrl(selectedPaidMeal.getMealImageUrl());
        passengerPaidMealsItemViewModel.setMealTitle(selectedPaidMeal.getMealTitle());
        passengerPaidMealsItemViewModel.setMealDescription(selectedPaidMeal.getMealDescription());
        passengerPaidMealsItemViewModel.setPassengerId(selectedPaidMeal.getPassengerRph());


        return passengerPaidMealsItemViewModel;
    }

    /**
     * Fills a lounge row and picks its price text. The money base fare of the passenger fare ranks
     * first, then its mile base fare, then the catalog fare's base fare line. If none is present
     * the text is empty. An infant with neither a catalog nor a passenger fare is shown as free.
     */
    private static BaseAncillaryViewModel getPassengerAncillaryCipViewModel(THYTravelerPassenger passenger, CipLoungeCatalogFare cipLoungeCatalogFare, Fare passengerFare) {
        PassengerCipVm passengerCipViewModel = new PassengerCipVm();

        passengerCipViewModel.setPassengerNameInitials(passenger.getFirstChars());
        passengerCipViewModel.setPassengerName(passenger.getFullName());
        passengerCipViewModel.setCipLoungeCatalogFare(cipLoungeCatalogFare);
        passengerCipViewModel.setPassengerId(passenger.getRph());
        passengerCipViewModel.setInfant(passenger.getPassengerTypeCode() == PassengerTypeCode.INF);
        passengerCipViewModel.setChd(passenger.getPassengerTypeCode() == PassengerTypeCode.CHD);

        String finalNetPrice;

        if (passenger.getPassengerTypeCode() == PassengerTypeCode.INF) {
            if (cipLoungeCatalogFare == null && passengerFare == null) {
                finalNetPrice = Strings.getString(R.string.CIPLoungeFree);
            } else {
                // The catalog line is used only when the catalog fare's inner fare has a base
                // fare. A passenger fare's amount, set below, replaces it.
                finalNetPrice = cipLoungeCatalogFare != null && cipLoungeCatalogFare.getFare().getBaseFare() != null ? getBaseFareLine(cipLoungeCatalogFare.getFare()) : "";
                if (passengerFare != null) {
                    THYFare baseFareMoney = passengerFare.getBaseFare();
                    THYFare baseFareMile = passengerFare.getBaseFareMile();

                    if (baseFareMoney != null) {
                        finalNetPrice = PriceUtil.getSpannableAmount(baseFareMoney).toString();
                    } else if (baseFareMile != null) {
                        finalNetPrice = PriceUtil.getSpannableAmount(baseFareMile).toString();
                    }
                }
            }
        } else{
            finalNetPrice = cipLoungeCatalogFare != null && cipLoungeCatalogFare.getFare().getBaseFare() != null ? getBaseFareLine(cipLoungeCatalogFare.getFare()) : "";
            if (passengerFare != null) {
                THYFare baseFareMoney = passengerFare.getBaseFare();
                THYFare baseFareMile = passengerFare.getBaseFareMile();

                if (baseFareMoney != null) {
                    finalNetPrice = PriceUtil.getSpannableAmount(baseFareMoney).toString();
                } else if (baseFareMile != null) {
                    finalNetPrice = PriceUtil.getSpannableAmount(baseFareMile).toString();
                }
            }
        }


        passengerCipViewModel.setPriceTextForDetail(finalNetPrice);

        return passengerCipViewModel;
    }

    /**
     * Same pricing rules as getPassengerAncillaryCipViewModel. It is called for booked lounges,
     * where the catalog fare is always null.
     */
    private static BaseAncillaryViewModel getPassengerAncillaryCipViewModelTHYFare(THYTravelerPassenger passenger, CipLoungeCatalogFare cipLoungeCatalogFare, Fare passengerFare) {
        PassengerCipVm passengerCipViewModel = new PassengerCipVm();

        passengerCipViewModel.setPassengerNameInitials(passenger.getFirstChars());
        passengerCipViewModel.setPassengerName(passenger.getFullName());
        passengerCipViewModel.setCipLoungeCatalogFare(cipLoungeCatalogFare);
        passengerCipViewModel.setPassengerId(passenger.getRph());
        passengerCipViewModel.setInfant(passenger.getPassengerTypeCode() == PassengerTypeCode.INF);
        passengerCipViewModel.setChd(passenger.getPassengerTypeCode() == PassengerTypeCode.CHD);

        String finalNetPrice;

        if (passenger.getPassengerTypeCode() == PassengerTypeCode.INF) {
            if (cipLoungeCatalogFare == null && passengerFare == null) {
                finalNetPrice = Strings.getString(R.string.CIPLoungeFree);
            } else {
                finalNetPrice = cipLoungeCatalogFare != null && cipLoungeCatalogFare.getFare().getBaseFare() != null ? getBaseFareLine(cipLoungeCatalogFare.getFare()) : "";
                if (passengerFare != null) {
                    THYFare baseFareMoney = passengerFare.getBaseFare();
                    THYFare baseFareMile = passengerFare.getBaseFareMile();

                    if (baseFareMoney != null) {
                        finalNetPrice = PriceUtil.getSpannableAmount(baseFareMoney).toString();
                    } else if (baseFareMile != null) {
                        finalNetPrice = PriceUtil.getSpannableAmount(baseFareMile).toString();
                    }
                }
            }
        } else{
            finalNetPrice = cipLoungeCatalogFare != null && cipLoungeCatalogFare.getFare().getBaseFare() != null ? getBaseFareLine(cipLoungeCatalogFare.getFare()) : "";
            if (passengerFare != null) {
                THYFare baseFareMoney = passengerFare.getBaseFare();
                THYFare baseFareMile = passengerFare.getBaseFareMile();

                if (baseFareMoney != null) {
                    finalNetPrice = PriceUtil.getSpannableAmount(baseFareMoney).toString();
                } else if (baseFareMile != null) {
                    finalNetPrice = PriceUtil.getSpannableAmount(baseFareMile).toString();
                }
            }
        }


        passengerCipViewModel.setPriceTextForDetail(finalNetPrice);

        return passengerCipViewModel;
    }

    /**
     * Returns null for a null or empty map and for a missing key. The key must be built by
     * formatIdByPassengerAndFlightSegment.
     */
    private static SelectedPaidMeal getSelectedPaidMealForPassenger(HashMap<String, SelectedPaidMeal> selectedPaidMeals, String segmentRph, String passengerRph) {
        if (CollectionUtil.isNullOrEmpty(selectedPaidMeals)) {
            return null;
        }

        SelectedPaidMeal selectedForPassenger = selectedPaidMeals.get(formatIdByPassengerAndFlightSegment(segmentRph, passengerRph));
        if (selectedForPassenger != null) {
            return selectedForPassenger;
        }

        return null;
    }

    private static CipLoungeCatalogFare getSelectedCipForPassenger(HashMap<String, CipLoungeCatalogFare> selectedCip, String segmentRph, String passengerRph) {
        if (CollectionUtil.isNullOrEmpty(selectedCip)) {
            return null;
        }

        CipLoungeCatalogFare selectedForPassenger = selectedCip.get(formatIdByPassengerAndFlightSegment(segmentRph, passengerRph));
        if (selectedForPassenger != null) {
            return selectedForPassenger;
        }

        return null;
    }

    private static BaseAncillaryViewModel getFlightHeaderViewModel(THYOriginDestinationOption segment, int segmentOrder) {

        return new OrderedFlightHeaderViewModel()
                .setArrivalCode(FlightUtil.getArrivalPortCode(segment))
                .setArrivalTime(segment.getArrivalTime())
                .setDepartureCode(FlightUtil.getDeparturePortCode(segment))
                .setDepartureTime(segment.getDepartureTime())
                .setArrivalName(String.format("%s", FlightUtil.getArrivalPort(segment).getName()))
                .setDepartureName(String.format("%s", FlightUtil.getDeparturePort(segment).getName()))
                .setOrder(String.valueOf(segmentOrder))
                .setOptionId(segment.getOptionId())
                .setFlightDateView(segment.getFirstDepartureDate());
    }

    private static BaseAncillaryViewModel getBaggageFlightHeaderViewModel(THYOriginDestinationOption segment, int segmentOrder) {

        return new OrderedBaggageFlightHeaderViewModel()
                .setArrivalCode(FlightUtil.getArrivalPortCode(segment))
                .setArrivalTime(segment.getArrivalTime())
                .setDepartureCode(FlightUtil.getDeparturePortCode(segment))
                .setDepartureTime(segment.getDepartureTime())
                .setArrivalName(String.format("%s", FlightUtil.getArrivalPort(segment).getName()))
                .setDepartureName(String.format("%s", FlightUtil.getDeparturePort(segment).getName()))
                .setOrder(String.valueOf(segmentOrder))
                .setOptionId(segment.getOptionId())
                .setFlightDateView(segment.getFirstDepartureDate());
    }

    private static BaseAncillaryViewModel getFlightHeaderViewModel(THYBookingFlightSegment segment, int segmentOrder) {

        return new OrderedSpeqFlightHeaderViewModel()
                .setArrivalCode(segment.getArrivalAirportCode())
                .setArrivalTime(segment.getArrivalTime())
                .setDepartureCode(segment.getDepartureAirportCode())
                .setDepartureTime(segment.getDepartureTime())
                .setOrder(String.valueOf(segmentOrder))
                .setArrivalName(String.format("%s", segment.getArrivalAirportName()))
                .setDepartureName(String.format("%s", segment.getDepartureAirportName()))
                .setFlightDateView(segment.getDepartureDate());
    }

    /**
     * Unlike the other header builders, a failed port name lookup here leaves the name empty
     * instead of aborting the whole header.
     */
    private static BaseAncillaryViewModel getSpeqFlightHeaderViewModel(THYOriginDestinationOption segment, int segmentOrder) {

        OrderedFlightHeaderViewModel orderedFlightHeaderViewModel = new OrderedSpeqFlightHeaderViewModel();

        orderedFlightHeaderViewModel.setArrivalCode(FlightUtil.getArrivalPortCode(segment));
        orderedFlightHeaderViewModel.setArrivalTime(segment.getArrivalTime());
        orderedFlightHeaderViewModel.setDepartureCode(FlightUtil.getDeparturePortCode(segment));
        orderedFlightHeaderViewModel.setDepartureTime(segment.getDepartureTime());
        orderedFlightHeaderViewModel.setOrder(String.valueOf(segmentOrder));

        try {
            orderedFlightHeaderViewModel.setArrivalName(String.format("%s", FlightUtil.getArrivalPort(segment).getName()));
        } catch (Exception e) {
            orderedFlightHeaderViewModel.setArrivalName("");
        }

        try {
            orderedFlightHeaderViewModel.setDepartureName(String.format("%s", FlightUtil.getDeparturePort(segment).getName()));
        } catch (Exception e) {
            orderedFlightHeaderViewModel.setDepartureName("");
        }
        orderedFlightHeaderViewModel.setFlightDateView(segment.getFirstDepartureDate());
        return orderedFlightHeaderViewModel;
    }

    /**
     * requireNonNull throws NullPointerException when no lounge name is found for the segment or
     * the departure port is missing. Callers should only build this header for segments that have
     * a lounge.
     */
    private static BaseAncillaryViewModel getCipAirportLoungeHeaderViewModel(THYBookingFlightSegment segment, HashMap<String, CipLoungeCatalogFare> selectedCipLoungeFare,
                                                                             OfferItem offerItem) {

        OrderedCipAirportLoungeHeaderViewModel orderedCipAirportLoungeHeaderViewModel = new OrderedCipAirportLoungeHeaderViewModel();

        orderedCipAirportLoungeHeaderViewModel.setAirportLoungeName(Objects.requireNonNull(getCipLoungeNameBySegmentRph(segment.getRph(), selectedCipLoungeFare, offerItem)));
        orderedCipAirportLoungeHeaderViewModel.setAirportName(Objects.requireNonNull(FlightUtil.getDeparturePort(segment)).getName());

        return orderedCipAirportLoungeHeaderViewModel;
    }

    /**
     * Same contract as the overload above, with the lounge name taken from booked lounges.
     */
    private static BaseAncillaryViewModel getCipAirportLoungeHeaderViewModel(THYBookingFlightSegment segment, ArrayList<PassengerCipLounge> passengerCipLounges
    ) {

        OrderedCipAirportLoungeHeaderViewModel orderedCipAirportLoungeHeaderViewModel = new OrderedCipAirportLoungeHeaderViewModel();

        orderedCipAirportLoungeHeaderViewModel.setAirportLoungeName(Objects.requireNonNull(getCipLoungeNameByPassengerCipLoungeList(segment.getRph(), passengerCipLounges)));
        orderedCipAirportLoungeHeaderViewModel.setAirportName(Objects.requireNonNull(FlightUtil.getDeparturePort(segment)).getName());

        return orderedCipAirportLoungeHeaderViewModel;
    }

    // A lounge name found in the offer item replaces one from the selected lounges.
    private static String getCipLoungeNameBySegmentRph(String segmentId, HashMap<String, CipLoungeCatalogFare> selectedCipLoungeFare,
                                                       OfferItem offerItem) {
        String segment = null;
        if (!CollectionUtil.isNullOrEmpty(selectedCipLoungeFare)) {
            for (Map.Entry<String, CipLoungeCatalogFare> entry:selectedCipLoungeFare.entrySet()) {
                // The segment id is parsed as an int to compare with the catalog's numeric segment
                // reference, so a non-numeric id throws. HashMap iteration order is unspecified,
                // so with several matching entries any one of them may supply the name.
                if (entry.getValue().getSegmentRph()==Integer.parseInt(segmentId)) {
                    segment = entry.getValue().getLoungeName();
                    break;
                }
            }
        }

        // The break below leaves only the service loop. A later passenger service that also
        // matches the segment therefore overwrites the name again.
        if (offerItem != null) {
            for (PassengerService passengerService : offerItem.getPassengerServiceList()) {
                for (THYService service : passengerService.getService()) {
                    String servicePassengerAndFlightId = service.getSegmentRphList().get(0);
                    if (servicePassengerAndFlightId.equals(segmentId)) {
                        // The name comes from the category of the first service in the first
                        // packet view of the passenger service, not from the matched service
                        // itself.
                        segment = ((THYPacketViewService) ((THYPacketView) passengerService
                                .getPacketViewList().get(0)).getServiceList().get(0)).getCategoryName();
                        break;
                    }
                }
            }
        }

        return segment;
    }

    /**
     * Carries the booking segment rph as the option id. Port names and flight date are left unset.
     */
    private static BaseAncillaryViewModel getPaidMealFlightHeaderViewModel(THYBookingFlightSegment segment, int segmentOrder) {
        return new OrderedFlightHeaderViewModel()
                .setArrivalCode(segment.getArrivalAirportCode())
                .setArrivalTime(segment.getArrivalTime())
                .setDepartureCode(segment.getDepartureAirportCode())
                .setDepartureTime(segment.getDepartureTime())
                .setOrder(String.valueOf(segmentOrder))
                .setOptionId(segment.getRph());
    }

    /**
     * Wraps an existing header in a baggage header that carries the editable flag.
     */
    private static BaseAncillaryViewModel getBaggageFlightHeaderViewModel(OrderedFlightHeaderViewModel orderedFlightHeaderViewModel, boolean isEditable) {
        OrderedBaggageFlightHeaderViewModel orderedPaidMealFlightHeaderViewModel = new OrderedBaggageFlightHeaderViewModel(orderedFlightHeaderViewModel);

        orderedPaidMealFlightHeaderViewModel.setEditable(isEditable);

        return orderedPaidMealFlightHeaderViewModel;
    }

    /**
     * Wraps an existing header in a paid meal header that carries the editable flag.
     */
    private static BaseAncillaryViewModel getEditablePaidMealFlightHeaderViewModel(OrderedFlightHeaderViewModel orderedFlightHeaderViewModel, boolean isEditable) {
        OrderedPaidMealFlightHeaderViewModel orderedPaidMealFlightHeaderViewModel = new OrderedPaidMealFlightHeaderViewModel(orderedFlightHeaderViewModel);

        orderedPaidMealFlightHeaderViewModel.setEditable(isEditable);

        return orderedPaidMealFlightHeaderViewModel;
    }

    /**
     * True when there is no result at all or when the success, fail and partial success lists are
     * all null or empty.
     */
    public static boolean isEmdPurchaseInfoNull(THYEmdPurchaseResultInfo emdPurchaseResultInfo) {
        return emdPurchaseResultInfo == null ||
                (CollectionUtil.isNullOrEmpty(emdPurchaseResultInfo.getSuccessList()) &&
                        CollectionUtil.isNullOrEmpty(emdPurchaseResultInfo.getFailList()) &&
                        CollectionUtil.isNullOrEmpty(emdPurchaseResultInfo.getPartialSuccessList()));
    }

    /**
     * Success and partial success details both count and the fail list is ignored. A detail
     * matches when one of its items has the requested SSR code. For the two package offer types,
     * the detail's package flags also count. The flags are only checked while iterating items, so
     * a detail with no items never matches.
     */
    public static boolean isAncillarySellSuccessful(SsrType ssrType, THYEmdPurchaseResultInfo emdPurchaseResultInfo) {
        if (emdPurchaseResultInfo != null && (!CollectionUtil.isNullOrEmpty(emdPurchaseResultInfo.getSuccessList())
                || !CollectionUtil.isNullOrEmpty(emdPurchaseResultInfo.getPartialSuccessList()))) {
            List<THYEmdPurchaseDetail> emdPurchaseDetailList = new ArrayList<>(emdPurchaseResultInfo.getSuccessList());
            if (!CollectionUtil.isNullOrEmpty(emdPurchaseResultInfo.getPartialSuccessList())) {
                emdPurchaseDetailList.addAll(emdPurchaseResultInfo.getPartialSuccessList());
            }

            for (THYEmdPurchaseDetail emdPurchaseDetail : emdPurchaseDetailList) {
                if (emdPurchaseDetail.getEmdItems() != null) {
                    for (THYEmdSaleInfo thyEmdSaleInfo : emdPurchaseDetail.getEmdItems()) {
                        if (thyEmdSaleInfo.getSsrCode() == ssrType ||
                                (ssrType == SsrType.PACKAGE_OFFER && emdPurchaseDetail.getMixPackageOffer()) ||
                                (ssrType == SsrType.SEAT_PACKAGE_OFFER && emdPurchaseDetail.getPackageOffer())) {
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }

    /**
     * Only the first item carrying the requested SSR code decides the result. Later items with the
     * same code are ignored, even if their sale outcome differs.
     */
    public static boolean isAncillarySellSuccessful(SsrType ssrType, List<THYEmdSaleInfo> emdSaleInfoList) {
        boolean isSuccess = false;

        if (CollectionUtil.isNullOrEmpty(emdSaleInfoList)) {
            return isSuccess;
        }

        for (THYEmdSaleInfo emd : emdSaleInfoList) {
            if (emd.getSsrCode() == ssrType) {
                isSuccess = emd.isSaleSuccessful();
                break;
            }
        }

        return isSuccess;
    }

    /**
     * True as soon as any item in any detail has the requested SSR code, whatever the item says
     * about the sale. The list passed in is therefore read as failed purchases. Details with null
     * or empty items are skipped.
     */
    public static boolean isAncillarySellFail(SsrType ssrType, List<THYEmdPurchaseDetail> emdPurchaseDetailList) {
        boolean isFail = false;

        if (CollectionUtil.isNullOrEmpty(emdPurchaseDetailList)) {
            return isFail;
        }

        for (THYEmdPurchaseDetail purchaseDetail : emdPurchaseDetailList) {
            if (CollectionUtil.isNullOrEmpty(purchaseDetail.getEmdItems())) {
                continue;
            }

            for (THYEmdSaleInfo emd : purchaseDetail.getEmdItems()) {
                if (ssrType == emd.getSsrCode()) {
                    return true;
                }
            }
        }

        return isFail;
    }

}
