package com.weltatix.mobile.util.ancillary;

import android.text.TextUtils;

import com.weltatix.mobile.R;
import com.weltatix.mobile.network.GetAncillaryAskResponse;
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;
import com.weltatix.mobile.network.responses.model.BaggageParameters;
import com.weltatix.mobile.network.responses.model.BaseFare;
import com.weltatix.mobile.network.responses.model.CipLoungeCatalogFare;
import com.weltatix.mobile.network.responses.model.Fare;
import com.weltatix.mobile.network.responses.model.OfferItem;
import com.weltatix.mobile.network.responses.model.OverWeightOfferCatalogItem;
import com.weltatix.mobile.network.responses.model.PassengerService;
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment;
import com.weltatix.mobile.network.responses.model.THYExtraBaggage;
import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.network.responses.model.THYPacketView;
import com.weltatix.mobile.network.responses.model.THYPassengerExtraBaggageInfo;
import com.weltatix.mobile.network.responses.model.THYSeat;
import com.weltatix.mobile.network.responses.model.THYService;
import com.weltatix.mobile.ui.checkin.viewmodel.CheckInPassengerViewModel;
import com.weltatix.mobile.ui.checkin.viewmodel.SeatViewModel;
import com.weltatix.mobile.util.CollectionUtil;
import com.weltatix.mobile.util.PassengerUtil;
import com.weltatix.mobile.util.PriceUtil;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.baggage.ExtraBaggageUtil;
import com.weltatix.mobile.util.baggage.viewmodel.PassengerBaggageItemViewModel;
import com.weltatix.mobile.util.enums.CatalogType;
import com.weltatix.mobile.util.enums.PassengerTypeCode;
import com.weltatix.mobile.util.seat.SeatSelectionEvent;
import com.weltatix.mobile.util.seat.SeatViewUtil;
import com.weltatix.mobile.util.seat.viewmodel.PassengerSeatItemViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AncillaryUtil {

    /**
     * Null or empty entries are skipped and the input order is kept. A non-numeric entry throws
     * NumberFormatException.
     */
    public static List<Integer> getSegmentRphList(List<String> segmentRphListString) {
        List<Integer> segmentRphList = new ArrayList<>();
        for (String segmentRph : segmentRphListString) {
            if (!TextUtils.isEmpty(segmentRph)) {
                segmentRphList.add(Integer.parseInt(segmentRph));
            }
        }
        return segmentRphList;
    }

    /**
     * Wraps the lounge fare's single segment rph so it fits list-based callers.
     */
    private static List<Integer> getSegmentRphListForCip(CipLoungeCatalogFare currentCipLoungeCatalogFare) {
        List<Integer> segmentRphList = new ArrayList<>();
        segmentRphList.add(currentCipLoungeCatalogFare.getSegmentRph());
        return segmentRphList;
    }

    /**
     * Sums the base amounts of lounge (LNG) offers that involve no child or infant. For example,
     * two adult lounge offers of 30 and 45 give 75. Currency code and sign come from the last
     * matching offer. With no match the amount is 0 and the currency stays unset.
     */
    public static THYFare getCipFareByAncillaryAskFare(GetAncillaryAskResponse getAncillaryAskResponse, ArrayList<THYTravelerPassenger> travelerPassengers) {
        THYFare cipFare = new THYFare();
        double amount = 0;
        for (OfferItem offerItem : getAncillaryAskResponse.getResultInfo().getAlacarteOffer().getOfferItemList()) {
            if (!isInfantOrChd(offerItem, travelerPassengers) && offerItem.getCatalogType().equals(CatalogType.LNG.getCatalogType())) {
                cipFare.setCurrencyCode(offerItem.getTotalFare().getBaseFare().getCurrencyCode());
                cipFare.setCurrencySign(offerItem.getTotalFare().getBaseFare().getCurrencySign());
                amount += offerItem.getTotalFare().getBaseFare().getAmount();
            }
        }
        cipFare.setAmount(amount);
        return cipFare;
    }

    /**
     * True when any passenger service of the offer belongs to a CHD or INF traveler. Traveler rphs
     * are parsed as integers, so a non-numeric rph throws. An offer with no passenger services
     * gives false.
     */
    public static boolean isInfantOrChd(OfferItem offerItem, ArrayList<THYTravelerPassenger> travelerPassengers) {
        boolean isInfantOrChd = false;
        for (PassengerService passengerService : offerItem.getPassengerServiceList()) {
            for (THYTravelerPassenger travelerPassenger : travelerPassengers) {
                if (passengerService.getPassengerRph() == Integer.parseInt(travelerPassenger.getRph()) &&
                        (travelerPassenger.getPassengerTypeCode() == PassengerTypeCode.CHD || travelerPassenger.getPassengerTypeCode() == PassengerTypeCode.INF)) {
                    isInfantOrChd = true;
                }
            }
        }
        return isInfantOrChd;
    }

    /**
     * An extra seat counts only when the extra-seat identifier exists and has a non-empty seat
     * number.
     */
    private static boolean hasExtraSeat(THYTravelerPassenger thyTravelerPassenger) {
        return thyTravelerPassenger != null && thyTravelerPassenger.getExtraSeatPassengerIdentifier() != null &&
                !TextUtils.isEmpty(thyTravelerPassenger.getExtraSeatPassengerIdentifier().getSeatNumber());
    }

    /**
     * The leading space lets the extra seat be appended to the main seat, e.g. "12A" + " 12B"
     * shows "12A 12B". Without an extra seat this returns "".
     */
    private static String getExtraSeatNumber(THYTravelerPassenger thyTravelerPassenger) {
        return hasExtraSeat(thyTravelerPassenger) ?
                " " + thyTravelerPassenger.getExtraSeatPassengerIdentifier().getSeatNumber() : "";
    }

    /**
     * The seat price is shown only when there is no extra seat. With an extra seat, or a null
     * passenger, it returns null.
     */
    private static THYFare getExtraSeatPrice(THYTravelerPassenger thyTravelerPassenger) {
        return thyTravelerPassenger != null && !hasExtraSeat(thyTravelerPassenger)
                ? thyTravelerPassenger.getIdentifier().getSeatFare() : null;
    }

    /**
     * An extra-seat selection suppresses the price. Otherwise the seat's base fare is preferred
     * over the view model's seat fare.
     */
    private static THYFare getExtraSeatPrice(SeatSelectionEvent seatSelectionEvent) {

        if (seatSelectionEvent != null) {
            if (seatSelectionEvent.getExtraSeatViewModel() != null && seatSelectionEvent.getExtraSeatViewModel().getThySeat() != null) {
                return null;
            }

            if (seatSelectionEvent.getViewModel() != null && seatSelectionEvent.getViewModel().getThySeat() != null) {
                if (seatSelectionEvent.getViewModel().getThySeat().getBaseFare() != null) {
                    return seatSelectionEvent.getViewModel().getThySeat().getBaseFare();
                }
                return seatSelectionEvent.getViewModel().getSeatFare();
            }
        }

        return null;
    }

    /**
     * Same leading-space rule as the passenger variant. Returns "" when no extra seat is selected.
     */
    private static String getExtraSeatNumber(SeatSelectionEvent seatSelectionEvent) {
        return (seatSelectionEvent != null && seatSelectionEvent.getExtraSeatViewModel() != null &&
                seatSelectionEvent.getExtraSeatViewModel().getThySeat() != null) ?
                " " + seatSelectionEvent.getExtraSeatViewModel().getThySeat().getSeatNumber() : "";
    }

    /**
     * Builds the seat row for a booking passenger. Returns null when the passenger or its
     * identifier is missing.
     */
    private static BaseAncillaryViewModel getPassengerAncillarySeatViewModel(THYTravelerPassenger passenger,
                                                                             boolean canChangeSeats,
                                                                             String segmentRph, List<THYPacketView> seatPackageViewList,
                                                                             THYFare selectedSeatPackageFare, boolean showTotalPrice) {
        if (passenger != null && passenger.getIdentifier() != null) {
            THYPacketView packageView = null;
            // Segment rph is 1-based, so rph "2" selects index 1 of the package list. The size
            // check keeps the lookup inside the list. parseInt throws on a non-numeric rph.
            if (seatPackageViewList != null && seatPackageViewList.size() > 1 && seatPackageViewList.size() > Integer.parseInt(segmentRph) - 1) {
                packageView = seatPackageViewList.get(Integer.parseInt(segmentRph) - 1);
            }

            return new PassengerSeatItemViewModel().setPassengerFullName(passenger.getFullName())
                    .setPassengerNameInitials(passenger.getFirstChars())
                    .setCanChangeSeat(canChangeSeats)
                    .setSegmentRph(segmentRph)
                    .setPassengerIndex(passenger.getIndex())
                    .setSeatNumber(passenger.getIdentifier().getSeatNumber() != null
                            ? passenger.getIdentifier().getSeatNumber() + getExtraSeatNumber(passenger) : "")
                    .setSeatPrice(PriceUtil.getSpannableAmount(getExtraSeatPrice(passenger)))
                    .setSeatType(SeatViewUtil.getSeatTypeName(passenger.getIdentifier()))
                    .setSeatPackageViewList(seatPackageViewList != null && seatPackageViewList.size() > Integer.parseInt(segmentRph) - 1 ? seatPackageViewList.get(Integer.parseInt(segmentRph) - 1) : packageView, seatPackageViewList)
                    .setShowTotalPrice(showTotalPrice)
                    .setSeatPackagePrice(PriceUtil.getSpannableAmount(selectedSeatPackageFare))
                    .setSeatProperties(SeatViewUtil.getSeatPropertiesFromCabinElement(passenger.getIdentifier().getCabinElement()));
        }
        return null;
    }

    /**
     * Check-in variant. The summary and the seat map are both keyed by the Integer segment rph,
     * and the seat cannot be changed from here.
     */
    private static BaseAncillaryViewModel getPassengerAncillarySeatViewModel(CheckInPassengerViewModel checkInPassengerViewModel,
                                                                             Integer segmentRph,
                                                                             List<THYPacketView> seatPackageViewList,
                                                                             THYFare selectedSeatPackageFare, boolean showTotalPrice) {
        if (checkInPassengerViewModel != null && !CollectionUtil.isNullOrEmpty(checkInPassengerViewModel.getSeatsCheckInSummaryInfo())) {
            THYPacketView packageView = null;
            if (seatPackageViewList != null && seatPackageViewList.size() > 1) {
                packageView = seatPackageViewList.get(segmentRph - 1);
            }

            SeatSelectionEvent seatSelectionEvent = checkInPassengerViewModel.getSeatsCheckInSummaryInfo().get(segmentRph);
            if (seatSelectionEvent != null && seatSelectionEvent.getViewModel() != null) {
                SeatViewModel seatViewModel = seatSelectionEvent.getViewModel();
                THYSeat thySeat = seatViewModel.getThySeat();
                // A row is built only when the summary's seat still equals the passenger's
                // recorded seat for this segment. Otherwise null is returned.
                if (thySeat != null && thySeat.getSeatNumber().equals(checkInPassengerViewModel.getSeats().get(segmentRph))) {
                    // Random selection is assumed unless the flag is explicitly FALSE, so a null
                    // flag counts as random.
                    return new PassengerSeatItemViewModel().setPassengerFullName(checkInPassengerViewModel.getFullName())
                            .setPassengerNameInitials(checkInPassengerViewModel.getInitials())
                            .setCanChangeSeat(false)
                            .setSegmentRph(String.valueOf(segmentRph))
                            .setPassengerIndex(checkInPassengerViewModel.getPassengerIndex())
                            .setSeatNumber(thySeat.getSeatNumber() + getExtraSeatNumber(seatSelectionEvent))
                            .setSeatType(SeatViewUtil.getSeatTextByType(thySeat.getSeatType().value()))
                            .setSeatPackageViewList(seatPackageViewList != null ? seatPackageViewList.get(segmentRph - 1) : packageView,
                                    seatPackageViewList)
                            .setShowTotalPrice(showTotalPrice)
                            .setSeatPackagePrice(PriceUtil.getSpannableAmount(selectedSeatPackageFare))
                            .setSeatPrice(PriceUtil.getSpannableAmount(getExtraSeatPrice(seatSelectionEvent)))
                            .setRandomSeatSelection(seatViewModel.getRandomSelection() == null || seatViewModel.getRandomSelection() != Boolean.FALSE)
                            .setSeatProperties(SeatViewUtil.getSeatProperties(thySeat.getProperties()));
                }
            }
        }
        return null;
    }

    /**
     * Delegates with no baggage parameters, so overweight kg per piece is shown as 0.
     */
    public static ArrayList<BaseAncillaryViewModel> getBaggageDetailViewModel(ArrayList<THYOriginDestinationOption> originDestinationOptionList,
                                                                              ArrayList<THYTravelerPassenger> passengerList,
                                                                              ArrayList<THYPassengerExtraBaggageInfo> extraBaggagePrices,
                                                                              OfferItem offerItem, String baggage,
                                                                              HashMap<String, OfferItem> failedXBag) {

        return getBaggageDetailViewModel(originDestinationOptionList, passengerList, extraBaggagePrices, offerItem, baggage, failedXBag, null);
    }

    /**
     * For each origin-destination option, offer services are collected when one of their segment
     * rphs matches a flight segment of that option. One entry is added per matching segment.
     * Entries for the same passenger are later collapsed by passenger rph.
     */
    public static ArrayList<BaseAncillaryViewModel> getBaggageDetailViewModel(ArrayList<THYOriginDestinationOption> originDestinationOptionList,
                                                                              ArrayList<THYTravelerPassenger> passengerList,
                                                                              ArrayList<THYPassengerExtraBaggageInfo> extraBaggagePrices,
                                                                              OfferItem offerItem, String baggage,
                                                                              HashMap<String, OfferItem> failedXBag, BaggageParameters baggageParameters) {
        ArrayList<BaseAncillaryViewModel> viewModels = new ArrayList<>();

        if (!CollectionUtil.isNullOrEmpty(originDestinationOptionList) && !CollectionUtil.isNullOrEmpty(passengerList)) {
            for (int i = 0; i < originDestinationOptionList.size(); i++) {
                THYOriginDestinationOption originDestinationOption = originDestinationOptionList.get(i);
                List<THYPassengerExtraBaggageInfo> extraBaggageOffers = new ArrayList<>();
                if (offerItem != null) {
                    for (PassengerService passengerService : offerItem.getPassengerServiceList()) {
                        for (THYService service : passengerService.getService()) {
                            for (String segmentRph : service.getSegmentRphList()) {
                                for (THYBookingFlightSegment flightSegment : originDestinationOption.getFlightSegments()) {
                                    if (segmentRph.equals(flightSegment.getRph())) {
                                        // The packet view and specifications always come from the
                                        // first entry of the passenger service, whichever service
                                        // matched.
                                        extraBaggageOffers.add(new THYPassengerExtraBaggageInfo(String.valueOf(passengerService.getPassengerRph()),
                                                originDestinationOption.getOptionId(), passengerService.getPacketViewList().get(0), service.getFare(),
                                                passengerService.getService().get(0).getSpecificationList()));
                                    }
                                }
                            }
                        }
                    }
                }

                ArrayList<BaseAncillaryViewModel> seatList = getPassengerAncillaryBaggageViewModels(extraBaggagePrices, originDestinationOption.getOptionId(),
                        passengerList, baggage, extraBaggageOffers, failedXBag, baggageParameters);
                // i + 1 gives the 1-based flight number shown in the header.
                addViewModelInList(viewModels, originDestinationOption, seatList, i + 1);
            }
        }
        return viewModels;
    }

    /**
     * Delegates with no failed-baggage map.
     */
    public static ArrayList<BaseAncillaryViewModel> getBaggageDetailViewModel(ArrayList<THYOriginDestinationOption> originDestinationOptionList,
                                                                              ArrayList<THYTravelerPassenger> passengerList,
                                                                              ArrayList<THYPassengerExtraBaggageInfo> extraBaggagePrices,
                                                                              OfferItem offerItem, String baggage) {

        return getBaggageDetailViewModel(originDestinationOptionList, passengerList, extraBaggagePrices, offerItem, baggage, null);
    }

    /**
     * A flight only gets a header and trailing divider when it has at least one passenger row.
     * Flights without rows add nothing.
     */
    private static void addViewModelInList(ArrayList<BaseAncillaryViewModel> viewModels,
                                           THYOriginDestinationOption originDestinationOption,
                                           ArrayList<BaseAncillaryViewModel> baseAncillaryViewModelBaggageList, int i) {
        if (!CollectionUtil.isNullOrEmpty(baseAncillaryViewModelBaggageList)) {
            viewModels.add(getBaggageFlightHeaderViewModel(originDestinationOption, i));
            viewModels.addAll(baseAncillaryViewModelBaggageList);
            viewModels.add(new TransparentDividerViewModel());
        }
    }

    /**
     * Unlike the baggage variant, the header and divider are added even when the speq list is
     * empty.
     */
    private static void addViewModelInListForSpeq(ArrayList<BaseAncillaryViewModel> viewModels, THYOriginDestinationOption originDestinationOption,
                                           ArrayList<BaseAncillaryViewModel> baseAncillaryViewModelSpeqList, int i) {
            viewModels.add(getSpeqFlightHeaderViewModel(originDestinationOption, i));
            viewModels.addAll(baseAncillaryViewModelSpeqList);
            viewModels.add(new TransparentDividerViewModel());
    }

    private static ArrayList<BaseAncillaryViewModel> getPassengerAncillaryBaggageViewModels
            (ArrayList<THYPassengerExtraBaggageInfo> extraBaggagePrices, String optionId,
             ArrayList<THYTravelerPassenger> passengerList, String baggage,
             List<THYPassengerExtraBaggageInfo> extraBaggageOfferListByOption, HashMap<String, OfferItem> failedXBag,
             BaggageParameters baggageParameters) {
        ArrayList<BaseAncillaryViewModel> baseAncillaryViewModelList = new ArrayList<>();
        //Get passengers baggage order info for option Id
        HashMap<String, THYPassengerExtraBaggageInfo> extraBaggageInfoMap = ExtraBaggageUtil.
                getOptionBaggageInfo(extraBaggagePrices, optionId);
        //To identify passenger from passengerId
        HashMap<String, THYTravelerPassenger> passengerMap = PassengerUtil.getTravelerPassengerIdMap(passengerList);

        if (extraBaggageOfferListByOption != null) {
            addExtraBaggageOfferToMap(extraBaggageInfoMap, extraBaggageOfferListByOption, optionId);
        }

        // extraBaggageInfoMap is a HashMap keyed by passenger rph, so passenger rows come out in
        // no guaranteed order.
        for (Map.Entry<String, THYPassengerExtraBaggageInfo> entry : extraBaggageInfoMap.entrySet()) {
            THYTravelerPassenger passenger = passengerMap.get(entry.getKey());
            THYPassengerExtraBaggageInfo xBagInfo = entry.getValue();
            // Rows are skipped when the rph has no matching passenger, when the info is null, or
            // when filterFailedBaggageInfo reports the info as failed.
            if (passenger != null && xBagInfo != null && !filterFailedBaggageInfo(failedXBag, xBagInfo)) {
                // The bundle unit name is set here because the requested-quantity text below
                // formats with it.
                xBagInfo.setBundleOfferUnitName(ExtraBaggageUtil.getUnitNameForBaggageBundleOffer(extraBaggagePrices,xBagInfo));
                BaseAncillaryViewModel passengerViewModel = getPassengerAncillaryBaggageViewModel(passenger, xBagInfo, baggage, baggageParameters);
                baseAncillaryViewModelList.add(passengerViewModel);
                baseAncillaryViewModelList.add(new HorizontalDividerViewModel());
            }
        }

        return baseAncillaryViewModelList;
    }

    /**
     * Offers are merged by passenger rph. An existing entry keeps its baggage but has its packet
     * view, offer fare and specifications overwritten. A missing rph gets a new entry for this
     * option. If the same rph appears twice, the last offer wins.
     */
    private static void addExtraBaggageOfferToMap(HashMap<String, THYPassengerExtraBaggageInfo> extraBaggageInfoMap,
                                                  List<THYPassengerExtraBaggageInfo> extraBaggageOfferListByOption,
                                                  String optionId) {
        for (THYPassengerExtraBaggageInfo passengerExtraBaggageInfo : extraBaggageOfferListByOption) {
            if (extraBaggageInfoMap.get(passengerExtraBaggageInfo.getPassengerRph()) != null) {
                extraBaggageInfoMap.get(passengerExtraBaggageInfo.getPassengerRph()).setPacketView(passengerExtraBaggageInfo.getPacketView());
                extraBaggageInfoMap.get(passengerExtraBaggageInfo.getPassengerRph()).setOfferFare(passengerExtraBaggageInfo.getOfferFare());
                extraBaggageInfoMap.get(passengerExtraBaggageInfo.getPassengerRph()).setSpecificationList(passengerExtraBaggageInfo.getSpecificationList());
            } else {
                extraBaggageInfoMap.put(passengerExtraBaggageInfo.getPassengerRph(),
                        new THYPassengerExtraBaggageInfo(passengerExtraBaggageInfo.getPassengerRph(), optionId, passengerExtraBaggageInfo.getPacketView(),
                                passengerExtraBaggageInfo.getOfferFare(),passengerExtraBaggageInfo.getSpecificationList()));
            }
        }
    }

    private static BaseAncillaryViewModel getPassengerAncillaryBaggageViewModel(THYTravelerPassenger thyTravelerPassenger,
                                                                                THYPassengerExtraBaggageInfo thyPassengerExtraBaggageInfo,
                                                                                String baggage, BaggageParameters baggageParameters) {
        THYExtraBaggage baggageInfo = thyPassengerExtraBaggageInfo.getBaggage();
        PassengerBaggageItemViewModel viewModel = new PassengerBaggageItemViewModel();
        viewModel.setPassengerInitials(thyTravelerPassenger.getFirstChars());
        viewModel.setPassengerFullName(thyTravelerPassenger.getFullName());

        if (baggageInfo != null) {

            // A missing requested price is replaced in place by a zero base fare, so the fare
            // total below always has a value. This mutates the caller's baggage info.
            if (baggageInfo.getRequestedExtraBaggagePrice() == null) {
                Fare fare = new Fare(null);
                THYFare baseFare = new BaseFare();
                baseFare.setAmount(0d);
                fare.setBaseFare(baseFare);
                baggageInfo.setRequestedExtraBaggagePrice(fare);
            }

            //Display standard and over weight baggage info
            OverWeightOfferCatalogItem overWeightOfferCatalogItem = baggageInfo.getOverWeightItem();
            // The standard baggage line is visible only when the free quantity is above 0.
            viewModel.setStandardVisibility(baggageInfo.getFreeQuantity() > 0);
            if (overWeightOfferCatalogItem != null) {
                // Free pieces are reduced by both the offered overweight pieces and the already
                // purchased overweight pieces, floored at 0. For example, free 2, overweight 1 and
                // purchased 1 gives 0 standard pieces.
                if (overWeightOfferCatalogItem.getPieceQuantity() != null && overWeightOfferCatalogItem.getPieceQuantity() > 0 && baggageInfo.getFreeQuantity() > 0) {
                    int remainingFreeQuantity = Math.max(baggageInfo.getFreeQuantity()
                            - (overWeightOfferCatalogItem.getPieceQuantity() + baggageInfo.getPurchasedOverWeightQuantity()), 0);
                    String standardBaggageQuantity = ExtraBaggageUtil.formatBaggageText(remainingFreeQuantity, baggageInfo.getUnitName());
                    viewModel.setStandardBaggage(standardBaggageQuantity + " " + baggage);
                } else {
                    String standardBaggageQuantity = ExtraBaggageUtil.formatBaggageText(baggageInfo.getFreeQuantity(), baggageInfo.getUnitName());
                    viewModel.setStandardBaggage(standardBaggageQuantity + " " + baggage);
                }
                //Edit over weight num
                int totalOverWeightQuantity = overWeightOfferCatalogItem.getPieceQuantity() + baggageInfo.getPurchasedOverWeightQuantity();
                // Total overweight is the offered pieces plus the purchased overweight pieces. The
                // per-piece kg is "0" when no baggage parameters are given.
                viewModel.setOverWeightBaggage(ExtraBaggageUtil.formatOverWeightBaggageText(totalOverWeightQuantity, baggageInfo.getUnitName(),
                        String.valueOf(baggageParameters != null ? baggageParameters.getOverweightKgForPiece() : 0),
                        Strings.getString(R.string.OverWeightKg), Strings.getString(R.string.OverWeightBaggage)));
            } else {
                // Without an overweight item, only purchased overweight pieces reduce the free
                // allowance, floored at 0. For example, free 3 and purchased 1 shows 2.
                String standardBaggageQuantity = ExtraBaggageUtil.formatBaggageText(Math.max(baggageInfo.getFreeQuantity()
                        - baggageInfo.getPurchasedOverWeightQuantity(), 0), baggageInfo.getUnitName());
                viewModel.setStandardBaggage(standardBaggageQuantity + " " + baggage);
            }

            String extraBaggageQuantity = ExtraBaggageUtil.formatBaggageText(baggageInfo.getRequestedExtraBaggageQuantity(), baggageInfo.getUnitName());
            String extraBaggageText = extraBaggageQuantity + " " + Strings.getString(R.string.ExtraBaggage);
            viewModel.setExtraBaggage(baggageInfo.getRequestedExtraBaggageQuantity(), extraBaggageText);
            viewModel.setRequestedQuantity(baggageInfo.getRequestedExtraBaggageQuantity());
        }
        // The bundle label uses the category name of the packet view's first service. It is empty
        // when there is no packet view.
        viewModel.setBundleBaggage(thyPassengerExtraBaggageInfo.getPacketView() != null
                ? thyPassengerExtraBaggageInfo.getPacketView().getServiceList().get(0).getCategoryName() + " "
                + Strings.getString(R.string.BundleBaggage) : "");
        // Purchased extra quantity is 0 when the passenger has no baggage info.
        int purchasedExtraBaggageQuantity = baggageInfo != null ? baggageInfo.getRequestedExtraBaggageQuantity() : 0;

        // The bundle quantity is read from the second specification entry. A non-empty list
        // therefore needs at least two entries, and that value must parse as an integer. With no
        // specifications the bundle adds 0.
        int bundleOfferExtraBaggageQuantity = !CollectionUtil.isNullOrEmpty(thyPassengerExtraBaggageInfo.getSpecificationList())
                ? Integer.parseInt(thyPassengerExtraBaggageInfo.getSpecificationList().get(1).getValue()) : 0;

        int totalSelectedBaggageQuantity = getTotalSelectedBaggageQuantityWithOffer(purchasedExtraBaggageQuantity, bundleOfferExtraBaggageQuantity);
        String extraBaggageQuantityText = ExtraBaggageUtil.formatBaggageText(totalSelectedBaggageQuantity, thyPassengerExtraBaggageInfo.getBundleOfferUnitName());
        viewModel.setRequestedBaggage(extraBaggageQuantityText);
        // Without baggage info only the offer fare contributes to the requested fare.
        viewModel.setRequestedBaggageFare(getTotalSelectedSpeqFareWithOffer(baggageInfo != null ? baggageInfo.getRequestedExtraBaggagePrice() : null,
                null, thyPassengerExtraBaggageInfo.getOfferFare()));
        return viewModel;
    }
}
