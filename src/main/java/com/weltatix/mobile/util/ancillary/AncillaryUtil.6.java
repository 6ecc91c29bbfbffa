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
import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.network.responses.model.THYPacketView;
import com.weltatix.mobile.network.responses.model.THYPacketViewService;
import com.weltatix.mobile.network.responses.model.THYPassengerSpeqInfo;
import com.weltatix.mobile.network.responses.model.THYService;
import com.weltatix.mobile.network.responses.model.THYSpeq;
import com.weltatix.mobile.ui.petc.PetcAvihUtil;
import com.weltatix.mobile.ui.petc.model.PetcAvihPassengerInfoVM;
import com.weltatix.mobile.ui.petc.model.SelectedPetcAvih;
import com.weltatix.mobile.util.CollectionUtil;
import com.weltatix.mobile.util.PassengerUtil;
import com.weltatix.mobile.util.PriceUtil;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.speq.SpeqUtil;
import com.weltatix.mobile.util.speq.viewmodel.PassengerSpeqItemViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AncillaryUtil {

    /**
     * Builds one speq row plus one horizontal divider per passenger rph for a single option. Rows
     * follow HashMap iteration order, not passenger order. Every rph in the map needs a matching
     * traveler, because the row builder reads the traveler's name and initials.
     */
    public static ArrayList<BaseAncillaryViewModel> getPassengerAncillarySpeqViewModels(List<THYPassengerSpeqInfo> speqInfo, String optionId, ArrayList<THYTravelerPassenger> travelerPassengerList, List<THYPassengerSpeqInfo> offerItemList, HashMap<String, OfferItem> successOfferMap) {
        ArrayList<BaseAncillaryViewModel> ancillaryViewModelArrayList = new ArrayList<>();

        HashMap<String, THYPassengerSpeqInfo> speqInfoMap = SpeqUtil.getOptionSpeqInfo(speqInfo, optionId);
        HashMap<String, THYTravelerPassenger> travelerPassengerIdMap = PassengerUtil.getTravelerPassengerIdMap(travelerPassengerList);

        if (offerItemList != null) {
            // The merge has to run before the loop, so passengers who appear only in offers also
            // get a row.
            addSpeqOfferToMap(speqInfoMap, offerItemList, optionId);
        }

        for (HashMap.Entry<String, THYPassengerSpeqInfo> speqInfoEntry : speqInfoMap.entrySet()) {
            String rph = speqInfoEntry.getKey();
            THYTravelerPassenger travelerPassenger = travelerPassengerIdMap.get(rph);

            THYPassengerSpeqInfo thyPassengerSpeqInfo = speqInfoEntry.getValue();
            // When the filter returns true the entry is skipped, so neither its row nor its
            // divider is added.
            if (filterFailedSportsEquipment(successOfferMap, thyPassengerSpeqInfo)) {
                continue;
            }
            BaseAncillaryViewModel baseAncillaryViewModel = getPassengerAncillarySpeqViewModel(travelerPassenger, thyPassengerSpeqInfo);
            ancillaryViewModelArrayList.add(baseAncillaryViewModel);
            ancillaryViewModelArrayList.add(new HorizontalDividerViewModel());
        }

        return ancillaryViewModelArrayList;
    }

    /**
     * Offers are merged into speqInfoMap in place. For an rph already in the map, only the packet
     * view and offer fare of that entry are overwritten. A new rph gets an entry built from just
     * rph, option id, packet view and fare. If offerItemList holds the same rph twice, the later
     * item's packet view and fare replace the earlier one's.
     */
    private static void addSpeqOfferToMap(HashMap<String, THYPassengerSpeqInfo> speqInfoMap, List<THYPassengerSpeqInfo> offerItemList, String optionId) {
        for (THYPassengerSpeqInfo offerItem : offerItemList) {
            if (speqInfoMap.get(offerItem.getPassengerRph()) != null) {
                speqInfoMap.get(offerItem.getPassengerRph()).setOptionPacketView(offerItem.getOptionPacketView());
                speqInfoMap.get(offerItem.getPassengerRph()).setOfferFare(offerItem.getOfferFare());
            } else {
                speqInfoMap.put(offerItem.getPassengerRph(), new THYPassengerSpeqInfo(offerItem.getPassengerRph(), optionId, offerItem.getOptionPacketView(), offerItem.getOfferFare()));
            }
        }
    }

    /**
     * The label uses only the first service's category name, so the packet view needs a non-empty
     * service list. A category "Golf" yields "Golf (" + SpeqPackage text + ")".
     */
    private static String getSpeqOfferText(THYPacketView packetView) {
        if (packetView == null) {
            return null;
        }

        String packageTranslation = Strings.getString(R.string.SpeqPackage);

        return ((THYPacketViewService) packetView.getServiceList().get(0)).getCategoryName() + " (" + packageTranslation + ")";
    }

    /**
     * With no speq, the row shows only the offer fare and packet view, and the rph comes from the
     * traveler. With a speq, the rph comes from the speq, and both quantities must be non-null
     * because toString is called on them.
     */
    private static BaseAncillaryViewModel getPassengerAncillarySpeqViewModel(THYTravelerPassenger passenger, THYPassengerSpeqInfo passengerSpeqInfo) {
        THYSpeq speq = passengerSpeqInfo.getSpeq();

        if (speq == null) {
            return new PassengerSpeqItemViewModel()
                    .setPassengerInitials(passenger.getFirstChars())
                    .setPassengerFullName(passenger.getFullName())
                    .setRequestedSpeqFare(getTotalSelectedSpeqFareWithOffer(null, null, passengerSpeqInfo.getOfferFare()))
                    .setOfferPacketView(passengerSpeqInfo.getOptionPacketView())
                    .setPassengerRph(passenger.getRph());
        } else {
            return new PassengerSpeqItemViewModel()
                    .setPassengerInitials(passenger.getFirstChars())
                    .setPassengerFullName(passenger.getFullName())
                    .setRequestedSpeqFare(getTotalSelectedSpeqFareWithOffer(speq.getFare(), speq.getSecondFare(), passengerSpeqInfo.getOfferFare()))
                    .setOfferPacketView(passengerSpeqInfo.getOptionPacketView())
                    .setRequestedSecondQuantity(speq.getSecondQuantity().toString())
                    .setSecondSpeqName(speq.getSecondSpeqName())
                    .setSpeqName(speq.getSpeqLabel()).setPassengerRph(speq.getPassengerRph())
                    .setRequestedFirstQuantity(speq.getQuantity().toString());
        }
    }

    private static BaseAncillaryViewModel getPassengerAccessibilitySpeqViewModel(THYTravelerPassenger passenger, THYPassengerSpeqInfo passengerSpeqInfo) {
        return new PassengerSpeqItemViewModel()
                .setPassengerInitials(passenger.getFirstChars())
                .setPassengerFullName(passenger.getFullName())
                .setRequestedSecondQuantity(passengerSpeqInfo.getQuantity())
                .setSpeqName(passengerSpeqInfo.getSpeqLabel()).setPassengerRph(passengerSpeqInfo.getPassengerRph())
                .setRequestedFirstQuantity(passengerSpeqInfo.getQuantity());
    }

    /**
     * This is the two-fare form without an offer. A null fare, or one without a base fare, is
     * skipped.
     */
    private static THYFare getTotalSelectedSpeqFare(Fare firstSpeqFare, Fare secondSpeqFare) {
        List<THYFare> fareList = new ArrayList<>();
        if (firstSpeqFare != null && firstSpeqFare.getBaseFare() != null) {
            fareList.add(firstSpeqFare.getBaseFare());
        }

        if (secondSpeqFare != null && secondSpeqFare.getBaseFare() != null) {
            fareList.add(secondSpeqFare.getBaseFare());
        }

        return PriceUtil.sumPrices(fareList);
    }


    /**
     * This sums the same way as the speq variant: each present base fare of first, second and
     * offer goes into one list.
     */
    private static THYFare getTotalSelectedExtraBaggageFareWithOffer(Fare firstFare, Fare secondFare, Fare offerFare) {
        List<THYFare> fareList = new ArrayList<>();
        if (firstFare != null && firstFare.getBaseFare() != null) {
            fareList.add(firstFare.getBaseFare());
        }

        if (secondFare != null && secondFare.getBaseFare() != null) {
            fareList.add(secondFare.getBaseFare());
        }

        if (offerFare != null && offerFare.getBaseFare() != null) {
            fareList.add(offerFare.getBaseFare());
        }

        return PriceUtil.sumPrices(fareList);
    }

    /**
     * A null fare, or a fare without a base fare, is skipped. When all three are missing, an empty
     * list is passed to sumPrices.
     */
    private static THYFare getTotalSelectedSpeqFareWithOffer(Fare firstSpeqFare, Fare secondSpeqFare, Fare offerFare) {
        List<THYFare> fareList = new ArrayList<>();
        if (firstSpeqFare != null && firstSpeqFare.getBaseFare() != null) {
            fareList.add(firstSpeqFare.getBaseFare());
        }

        if (secondSpeqFare != null && secondSpeqFare.getBaseFare() != null) {
            fareList.add(secondSpeqFare.getBaseFare());
        }

        if (offerFare != null && offerFare.getBaseFare() != null) {
            fareList.add(offerFare.getBaseFare());
        }

        return PriceUtil.sumPrices(fareList);
    }

    /**
     * Get paid meal detail list for the paid meal section
     *
     * @param options             flight options
     * @param travelerPassenger   list of passenger
     * @param selectedPaidMealMap selected paid meal map
     * @return list of paid meal details
     */
    public static ArrayList<BaseAncillaryViewModel> getPaidMealDetailViewModel(ArrayList<THYOriginDestinationOption> options, ArrayList<THYTravelerPassenger> travelerPassenger, HashMap<String, SelectedPaidMeal> selectedPaidMealMap) {

        ArrayList<BaseAncillaryViewModel> ancillaryViewModelArrayList = new ArrayList<>();

        // Nothing is built unless at least one paid meal is selected anywhere. Once one exists,
        // every segment below gets a header and divider, even with no meal of its own.
        if (CollectionUtil.isNullOrEmpty(options) || CollectionUtil.isNullOrEmpty(travelerPassenger) || CollectionUtil.isNullOrEmpty(selectedPaidMealMap)) {
            return ancillaryViewModelArrayList;
        }

        for (THYOriginDestinationOption option : options) {
            for (THYBookingFlightSegment segment : option.getFlightSegments()) {
                // The segment rph must parse as an int for the header number. A non-numeric rph
                // throws NumberFormatException.
                BaseAncillaryViewModel paidMealFlightHeaderViewModel = getPaidMealFlightHeaderViewModel(segment, Integer.parseInt(segment.getRph()));
                ancillaryViewModelArrayList.add(paidMealFlightHeaderViewModel);

                List<BaseAncillaryViewModel> passengerAncillaryCipViewModels = getPassengerAncillaryPaidMealViewModels(segment.getRph(), selectedPaidMealMap, travelerPassenger);
                ancillaryViewModelArrayList.addAll(passengerAncillaryCipViewModels);

                ancillaryViewModelArrayList.add(new TransparentDividerViewModel());

            }
        }
        return ancillaryViewModelArrayList;
    }

    /**
     * Get CIP detail list for CIP section for both offer and without offer
     *
     * @param options           flight options
     * @param travelerPassenger list of passenger
     * @param selectedCipMap    selected cip lounge map (optional)
     * @param offerItem         cip offer item (optional)
     * @return list of CIP details
     */
    public static ArrayList<BaseAncillaryViewModel> getCipDetailViewModel(ArrayList<THYOriginDestinationOption> options, ArrayList<THYTravelerPassenger> travelerPassenger, HashMap<String, CipLoungeCatalogFare> selectedCipMap, OfferItem offerItem) {
        ArrayList<BaseAncillaryViewModel> ancillaryViewModelArrayList = new ArrayList<>();

        // The section is built when either selected lounges or a campaign offer exists. A null
        // offer with an empty map yields an empty list.
        if (CollectionUtil.isNullOrEmpty(options) || CollectionUtil.isNullOrEmpty(travelerPassenger) || (CollectionUtil.isNullOrEmpty(selectedCipMap) && offerItem == null)) {
            return ancillaryViewModelArrayList;
        }

        for (THYOriginDestinationOption option : options) {
            for (THYBookingFlightSegment segment : option.getFlightSegments()) {
                // Segments without a lounge name from either source are skipped whole, with no
                // header and no divider.
                if (getCipLoungeNameBySegmentRph(segment.getRph(), selectedCipMap, offerItem) == null) {
                    continue;
                }

                // The header is built from the option, numbered by the segment rph. That rph must
                // be numeric, or parseInt throws NumberFormatException.
                BaseAncillaryViewModel flightHeaderViewModel = getSpeqFlightHeaderViewModel(option, Integer.parseInt(segment.getRph()));
                ancillaryViewModelArrayList.add(flightHeaderViewModel);


                BaseAncillaryViewModel cipAirportLoungeHeaderViewModel = getCipAirportLoungeHeaderViewModel(segment, selectedCipMap, offerItem);
                ancillaryViewModelArrayList.add(cipAirportLoungeHeaderViewModel);

                // Lounge availability only gates the passenger rows. The flight and lounge headers
                // above are added regardless.
                if (option.isCipLoungeAvailable()) {
                    List<BaseAncillaryViewModel> passengerAncillaryCipViewModels = getPassengerAncillaryCipViewModels(segment.getRph(), selectedCipMap, travelerPassenger, offerItem);
                    ancillaryViewModelArrayList.addAll(passengerAncillaryCipViewModels);
                }

                ancillaryViewModelArrayList.add(new TransparentDividerViewModel());
            }
        }
        return ancillaryViewModelArrayList;
    }

    public static ArrayList<BaseAncillaryViewModel> getCipDetailViewModel(ArrayList<THYOriginDestinationOption> options,
                                                                          ArrayList<THYTravelerPassenger> travelerPassenger,
                                                                          HashMap<String, CipLoungeCatalogFare> selectedCipMap,
                                                                          OfferItem offerItem, HashMap<String, OfferItem> succeedOfferMap) {
        ArrayList<BaseAncillaryViewModel> ancillaryViewModelArrayList = new ArrayList<>();

        if (CollectionUtil.isNullOrEmpty(options) || CollectionUtil.isNullOrEmpty(travelerPassenger) ||
                (CollectionUtil.isNullOrEmpty(selectedCipMap) && offerItem == null)) {
            return ancillaryViewModelArrayList;
        }

        // Filtering runs only for a non-empty success map. The early return above has already
        // checked the unfiltered inputs.
        if (!CollectionUtil.isNullOrEmpty(succeedOfferMap)) {
            selectedCipMap = filterCipAlaCarteInfoMap(succeedOfferMap, selectedCipMap);
            offerItem = filterCipBundleCampaignOffer(succeedOfferMap, offerItem);
        }

        for (THYOriginDestinationOption option : options) {
            for (THYBookingFlightSegment segment : option.getFlightSegments()) {
                if (getCipLoungeNameBySegmentRph(segment.getRph(), selectedCipMap, offerItem) == null) {
                    continue;
                }

                BaseAncillaryViewModel flightHeaderViewModel = getSpeqFlightHeaderViewModel(option, Integer.parseInt(segment.getRph()));
                ancillaryViewModelArrayList.add(flightHeaderViewModel);


                BaseAncillaryViewModel cipAirportLoungeHeaderViewModel = getCipAirportLoungeHeaderViewModel(segment, selectedCipMap, offerItem);
                ancillaryViewModelArrayList.add(cipAirportLoungeHeaderViewModel);

                // Unlike the overload without a success map, passenger rows are added without
                // checking option.isCipLoungeAvailable.
                List<BaseAncillaryViewModel> passengerAncillaryCipViewModels = getPassengerAncillaryCipViewModels(segment.getRph(), selectedCipMap, travelerPassenger, offerItem);
                ancillaryViewModelArrayList.addAll(passengerAncillaryCipViewModels);

                ancillaryViewModelArrayList.add(new TransparentDividerViewModel());
            }
        }
        return ancillaryViewModelArrayList;
    }



    public static ArrayList<BaseAncillaryViewModel> getSpeqDetailViewModelForAccessibility(THYOriginDestinationOption option, ArrayList<THYTravelerPassenger> travelerPassenger, List<THYPassengerSpeqInfo> speqInfo) {
        ArrayList<BaseAncillaryViewModel> ancillaryViewModelArrayList = new ArrayList<>();

        // An empty speq list or traveler list ends the method early with an empty list.
        if (option == null || CollectionUtil.isNullOrEmpty(travelerPassenger) || CollectionUtil.isNullOrEmpty(speqInfo)) {
            return ancillaryViewModelArrayList;
        }

        HashMap<String, ArrayList<THYPassengerSpeqInfo>> speqInfoMap = SpeqUtil.getOptionSpeqInfo(speqInfo, option);
        HashMap<String, THYTravelerPassenger> travelerPassengerIdMap = PassengerUtil.getTravelerPassengerIdMap(travelerPassenger);

        for (HashMap.Entry<String, ArrayList<THYPassengerSpeqInfo>> speqInfoEntry : speqInfoMap.entrySet()) {
            String rph = speqInfoEntry.getKey();
            THYTravelerPassenger travelerPassenger1 = travelerPassengerIdMap.get(rph);
            ArrayList<THYPassengerSpeqInfo> speqInfoList = speqInfoEntry.getValue();

            // Passengers whose rph has no traveler are dropped, together with their divider.
            if (travelerPassenger1 == null) continue;

            // The first speq of the passenger fills the first slot, a later one of the same passenger the second slot
            PassengerSpeqItemViewModel passengerSpeqItemViewModel = new PassengerSpeqItemViewModel();
            // The entry with the first rph fills the first slot. Every later entry with the same
            // rph overwrites the second slot, so with three speqs the third replaces the second.
            // The packet view always ends up as the last entry's. If the list is empty, the row is
            // still added with a null rph.
            for (THYPassengerSpeqInfo speqInfo1 : speqInfoList) {
                if (passengerSpeqItemViewModel.getPassengerRph() == null) {
                    passengerSpeqItemViewModel.setPassengerInitials(travelerPassenger1.getFirstChars())
                            .setPassengerFullName(travelerPassenger1.getFullName())
                            .setSpeqName(speqInfo1.getSpeqLabel()).setPassengerRph(speqInfo1.getPassengerRph())
                            .setRequestedFirstQuantity(speqInfo1.getQuantity())
                            .setOfferPacketView(speqInfo1.getOptionPacketView());
                } else if (passengerSpeqItemViewModel.getPassengerRph().equals(speqInfo1.getPassengerRph())) {
                    passengerSpeqItemViewModel.setSecondSpeqName(speqInfo1.getSpeqLabel())
                            .setRequestedSecondQuantity(speqInfo1.getQuantity()).setOfferPacketView(speqInfo1.getOptionPacketView());
                }
            }

            ancillaryViewModelArrayList.add(passengerSpeqItemViewModel);
            ancillaryViewModelArrayList.add(new HorizontalDividerViewModel());
        }

        return ancillaryViewModelArrayList;
    }


    /**
     * Get CIP detail list for accessibility section
     *
     * @param option                 flight option
     * @param travelerPassenger      list of passenger
     * @param passengerCipLoungeList passenger cip lounge list
     * @return list of CIP details
     */
    public static ArrayList<BaseAncillaryViewModel> getCipDetailViewModelForAccessibility(THYOriginDestinationOption option, ArrayList<THYTravelerPassenger> travelerPassenger, ArrayList<PassengerCipLounge> passengerCipLoungeList) {
        ArrayList<BaseAncillaryViewModel> ancillaryViewModelArrayList = new ArrayList<>();

        // Nothing is built without at least one passenger lounge entry.
        if (option == null || CollectionUtil.isNullOrEmpty(travelerPassenger) || CollectionUtil.isNullOrEmpty(passengerCipLoungeList)) {
            return ancillaryViewModelArrayList;
        }

        for (THYBookingFlightSegment segment : option.getFlightSegments()) {
            // The lookup returns an empty string, not null, when no entry matches this segment, so
            // the lounge header is left out only when a matching entry has a null lounge name.
            // Passenger rows and the divider below are added for every segment either way.
            if (getCipLoungeNameByPassengerCipLoungeList(segment.getRph(), passengerCipLoungeList) != null) {
                BaseAncillaryViewModel cipAirportLoungeHeaderViewModel = getCipAirportLoungeHeaderViewModel(segment, passengerCipLoungeList);
                ancillaryViewModelArrayList.add(cipAirportLoungeHeaderViewModel);
            }

            List<BaseAncillaryViewModel> passengerAncillaryCipViewModels = getPassengerAncillaryCipViewModels(segment.getRph(), passengerCipLoungeList, travelerPassenger);
            ancillaryViewModelArrayList.addAll(passengerAncillaryCipViewModels);

            ancillaryViewModelArrayList.add(new TransparentDividerViewModel());
        }

        return ancillaryViewModelArrayList;
    }

    /**
     * The first entry whose segment rph equals rph wins. Every entry needs a non-null segment rph
     * because equals is called on it. The method returns an empty string when nothing matches,
     * which callers must not read as a lounge name.
     */
    public static String getCipLoungeNameByPassengerCipLoungeList(String rph, ArrayList<PassengerCipLounge> passengerCipLoungeList) {
        for (PassengerCipLounge passengerCipLounge : passengerCipLoungeList) {
            if (passengerCipLounge.getSegmentRph().equals(rph)) {
                return passengerCipLounge.getLoungeName();
            }
        }

        return "";
    }

    /**
     * Get speq detail list for speq section for both offer and without offer
     *
     * @param options           flight options
     * @param travelerPassenger list of passenger
     * @param speqInfo          speq info
     * @param speqOfferItem     speq offer item
     * @return speq detail list
     */
    public static ArrayList<BaseAncillaryViewModel> getSpeqDetailViewModel(ArrayList<THYOriginDestinationOption> options, ArrayList<THYTravelerPassenger> travelerPassenger, List<THYPassengerSpeqInfo> speqInfo, OfferItem speqOfferItem, HashMap<String, OfferItem> successOfferMap) {
        ArrayList<BaseAncillaryViewModel> ancillaryViewModelArrayList = new ArrayList<>();

        // Unlike the CIP and meal builders, a null or empty speqInfo does not end the method
        // early. Offers alone can still produce rows.
        if (CollectionUtil.isNullOrEmpty(options) || CollectionUtil.isNullOrEmpty(travelerPassenger)) {
            return ancillaryViewModelArrayList;
        }

        for (int i = 0; i < options.size(); i++) {
            THYOriginDestinationOption option = options.get(i);
            List<THYPassengerSpeqInfo> offerList = new ArrayList<>();

            if (speqOfferItem != null) {
                for (PassengerService passengerService : speqOfferItem.getPassengerServiceList()) {
                    for (THYService service : passengerService.getService()) {
                        for (String segmentRph : service.getSegmentRphList()) {
                            // Offer services are matched against the option id, not a segment rph.
                            // A service listing that id twice adds two offer entries, and the
                            // later one wins in the merge.
                            if (segmentRph.equals(option.getOptionId())) {
                                offerList.add(new THYPassengerSpeqInfo(String.valueOf(passengerService.getPassengerRph()), option.getOptionId(), getPacketViewDetails(service.getCategory(), passengerService.getPacketViewList(), service.getDepartureAirportCode(), service.getArrivalAirportCode()), service.getFare()));
                            }
                        }
                    }
                }
            }

            ArrayList<BaseAncillaryViewModel> baseAncillaryViewModelSpeqList = getPassengerAncillarySpeqViewModels(speqInfo, option.getOptionId(), travelerPassenger, offerList, successOfferMap);

            // The option number is 1-based. The second option in the list is shown as 2.
            addViewModelInListForSpeq(ancillaryViewModelArrayList, option, baseAncillaryViewModelSpeqList, i + 1);
        }

        return ancillaryViewModelArrayList;
    }

    public static ArrayList<BaseAncillaryViewModel> getSpeqAccessibilityViewModel(THYOriginDestinationOption option, ArrayList<THYTravelerPassenger> travelerPassenger, List<THYPassengerSpeqInfo> speqInfo, OfferItem speqOfferItem, HashMap<String, OfferItem> successOfferMap) {
        ArrayList<BaseAncillaryViewModel> ancillaryViewModelArrayList = new ArrayList<>();

        if (option == null || CollectionUtil.isNullOrEmpty(travelerPassenger)) {
            return ancillaryViewModelArrayList;
        }

        List<THYPassengerSpeqInfo> offerList = new ArrayList<>();

        if (speqOfferItem != null) {
            for (PassengerService passengerService : speqOfferItem.getPassengerServiceList()) {
                for (THYService service : passengerService.getService()) {
                    for (String segmentRph : service.getSegmentRphList()) {
                        if (segmentRph.equals(option.getOptionId())) {
                            offerList.add(new THYPassengerSpeqInfo(String.valueOf(passengerService.getPassengerRph()), option.getOptionId(), getPacketViewDetails(service.getCategory(), passengerService.getPacketViewList(), service.getDepartureAirportCode(), service.getArrivalAirportCode()), service.getFare()));
                        }
                    }
                }
            }
        }

        ArrayList<BaseAncillaryViewModel> baseAncillaryViewModelSpeqList = getPassengerAncillarySpeqViewModels(speqInfo, option.getOptionId(), travelerPassenger, offerList, successOfferMap);

        // A single option is always numbered 1.
        addViewModelInListForSpeq(ancillaryViewModelArrayList, option, baseAncillaryViewModelSpeqList, 1);

        return ancillaryViewModelArrayList;
    }

    /**
     * This delegates with no success-offer map.
     */
    public static ArrayList<BaseAncillaryViewModel> getSpeqDetailViewModel(ArrayList<THYOriginDestinationOption> options, ArrayList<THYTravelerPassenger> travelerPassenger, List<THYPassengerSpeqInfo> speqInfo, OfferItem speqOfferItem) {
        return getSpeqDetailViewModel(options, travelerPassenger, speqInfo, speqOfferItem, null);
    }

    public static ArrayList<BaseAncillaryViewModel> getPetcAvihInfoViewModels(ArrayList<THYOriginDestinationOption> options,
                                                                              ArrayList<THYTravelerPassenger> travelerPassenger,
                                                                              HashMap<String, SelectedPetcAvih> selectedPetcAvihMap) {
        ArrayList<BaseAncillaryViewModel> ancillaryViewModelArrayList = new ArrayList<>();

        if (CollectionUtil.isNullOrEmpty(options) || CollectionUtil.isNullOrEmpty(travelerPassenger)) {
            return ancillaryViewModelArrayList;
        }

        for (THYOriginDestinationOption option : options) {
            for (THYBookingFlightSegment segment : option.getFlightSegments()) {
                ArrayList<BaseAncillaryViewModel> petcAvihInfoViewModelList = getPetcAvihInfoViewModelForOption(segment.getRph(), travelerPassenger, selectedPetcAvihMap);
                // The flight header is added only when this segment has passenger rows, but the
                // divider below is added for every segment.
                if (!CollectionUtil.isNullOrEmpty(petcAvihInfoViewModelList)) {
                    BaseAncillaryViewModel flightHeaderViewModel = getFlightHeaderViewModel(segment, Integer.parseInt(segment.getRph()));
                    ancillaryViewModelArrayList.add(flightHeaderViewModel);
                    ancillaryViewModelArrayList.addAll(petcAvihInfoViewModelList);
                }

                ancillaryViewModelArrayList.add(new TransparentDividerViewModel());
            }
        }

        return ancillaryViewModelArrayList;
    }

    public static ArrayList<BaseAncillaryViewModel> getPetcAvihInfoViewModelForOption(String rph, ArrayList<THYTravelerPassenger> travelerPassengerList, HashMap<String, SelectedPetcAvih> selectedPetcAvihMap) {
        ArrayList<BaseAncillaryViewModel> items = new ArrayList<>();

        // A null or empty selection map yields no rows for any passenger.
        if (CollectionUtil.isNullOrEmpty(selectedPetcAvihMap)) {
            return items;
        }

        for (THYTravelerPassenger travelerPassenger : travelerPassengerList) {
            // Line values 1 and 2 select the departure and arrival entries for this passenger on
            // this segment.
            SelectedPetcAvih departurePetcAvih = selectedPetcAvihMap.get(PetcAvihUtil.Companion.getPassengerIdWithPetcAvihLine(travelerPassenger.getRph(), rph, String.valueOf(1)));
            SelectedPetcAvih arrivalPetcAvih = selectedPetcAvihMap.get(PetcAvihUtil.Companion.getPassengerIdWithPetcAvihLine(travelerPassenger.getRph(), rph, String.valueOf(2)));

            // Passengers with neither entry get no row and no divider.
            if (departurePetcAvih == null && arrivalPetcAvih == null) {
                continue;
            }

            PetcAvihPassengerInfoVM petcAvihPassengerInfoVM = new PetcAvihPassengerInfoVM(rph, travelerPassenger.getFullName(), travelerPassenger.getFirstChars(), departurePetcAvih, arrivalPetcAvih);
            items.add(petcAvihPassengerInfoVM);
            items.add(new HorizontalDividerViewModel());
        }
        return items;
    }

    /**
     * This delegates with no success-offer map.
     */
    public static ArrayList<BaseAncillaryViewModel> getSpeqAccessibilityViewModel(THYOriginDestinationOption options, ArrayList<THYTravelerPassenger> travelerPassenger, List<THYPassengerSpeqInfo> speqInfo, OfferItem speqOfferItem) {
        return getSpeqAccessibilityViewModel(options, travelerPassenger, speqInfo, speqOfferItem, null);
    }
}
