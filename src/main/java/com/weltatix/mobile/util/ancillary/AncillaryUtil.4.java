package com.weltatix.mobile.util.ancillary;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.weltatix.mobile.R;
import com.weltatix.mobile.network.requests.model.AlacartePassengerService;
import com.weltatix.mobile.network.requests.model.Service;
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;
import com.weltatix.mobile.network.responses.model.CipLoungeCatalogFare;
import com.weltatix.mobile.network.responses.model.OfferItem;
import com.weltatix.mobile.network.responses.model.PassengerService;
import com.weltatix.mobile.network.responses.model.THYExtraBaggage;
import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.network.responses.model.THYPacketView;
import com.weltatix.mobile.network.responses.model.THYPassengerExtraBaggageInfo;
import com.weltatix.mobile.network.responses.model.THYPassengerSpeqInfo;
import com.weltatix.mobile.network.responses.model.THYSegment;
import com.weltatix.mobile.network.responses.model.THYService;
import com.weltatix.mobile.network.responses.model.THYSpeq;
import com.weltatix.mobile.ui.baggage.model.SelectedExtraBaggage;
import com.weltatix.mobile.ui.checkin.viewmodel.CheckInFlightViewModel;
import com.weltatix.mobile.ui.checkin.viewmodel.CheckInPassengerViewModel;
import com.weltatix.mobile.ui.speq.model.SelectedSpeq;
import com.weltatix.mobile.util.CollectionUtil;
import com.weltatix.mobile.util.PriceUtil;
import com.weltatix.mobile.util.baggage.ExtraBaggageUtil;
import com.weltatix.mobile.util.enums.Categories;
import com.weltatix.mobile.util.flight.FlightUtil;
import com.weltatix.mobile.util.flight.viewmodel.OrderedFlightHeaderViewModel;
import com.weltatix.mobile.util.flight.viewmodel.OrderedSpeqFlightHeaderViewModel;
import com.weltatix.mobile.util.interfaces.CheckInFlightWrapper;
import com.weltatix.mobile.util.logger.RemoteLogger;
import com.weltatix.mobile.util.seat.SeatUtil;
import com.weltatix.mobile.util.seat.viewmodel.PassengerSeatItemViewModel;
import com.weltatix.mobile.util.speq.SpeqUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds list row view models for the seat and insurance pages, and turns selected extras
 * (baggage, SPEQ, CIP) into AlacartePassengerService request entries.
 */
public class AncillaryUtil
{
    //region CheckIn Seat Page Logic

    private static ArrayList<BaseAncillaryViewModel> setSeatPackageVMProperties
            (ArrayList<BaseAncillaryViewModel> viewList)
    {
        // The list is changed in place and returned as-is. The first seat row that has a seat
        // package list shows the description text, and the last such row shows the total price.
        // Rows of other types, and seat rows without a package list, are skipped. An empty or null
        // list is left untouched.
        if (!CollectionUtil.isNullOrEmpty(viewList))
        {
            boolean isFirstItem = true;
            int lastItemPosition = -1;
            for (BaseAncillaryViewModel ancillaryVM : viewList)
            {
                if (ancillaryVM instanceof PassengerSeatItemViewModel && ((PassengerSeatItemViewModel) ancillaryVM).getSeatPackageViewList() != null)
                {
                    if (isFirstItem)
                    {
                        ((PassengerSeatItemViewModel) ancillaryVM).setShowDescriptionText(true);
                        isFirstItem = false;
                    }
                    // indexOf returns the first position that equals this element, so the final
                    // value is the position of the last matching row as found by equals.
                    lastItemPosition = viewList.indexOf(ancillaryVM);
                }
            }
            if (lastItemPosition != -1)
            {
                PassengerSeatItemViewModel itemViewModel = (PassengerSeatItemViewModel)viewList.get(lastItemPosition);
                itemViewModel.setShowTotalPrice(true);
            }
        }
        return viewList;
    }

    public static ArrayList<? extends BaseAncillaryViewModel> getCheckInSeatViewModel(boolean isAlacarte,
                                                                                      CheckInFlightViewModel checkInFlightViewModel,
                                                                                      OfferItem selectedSeatPackageOfferItem,
                                                                                      THYFare selectedSeatPackageFare)
    {
        ArrayList<BaseAncillaryViewModel> ancillaryViewModelList = new ArrayList<>();
        if (checkInFlightViewModel != null && checkInFlightViewModel.getFlight() != null)
        {
            CheckInFlightWrapper flightWrapper = checkInFlightViewModel.getFlight();
            int size = flightWrapper.getSegments().size();
            for (int index = 0; index < size; index++)
            {
                ArrayList<BaseAncillaryViewModel> seatViewModels;
                THYSegment segment = (THYSegment) flightWrapper.getSegments().get(index);

                if (isAlacarte)
                {
                    seatViewModels = getCheckInSeatViewModelsForAlaCarte(segment, checkInFlightViewModel.getPassengerViewModels());
                }
                else
                {
                    seatViewModels = getCheckInViewModelsForSeatPackage(segment, checkInFlightViewModel.getPassengerViewModels(), selectedSeatPackageOfferItem, selectedSeatPackageFare);
                }

                // The header and its divider are added only when the segment has seat rows, but
                // the transparent divider is added for every segment. Order labels follow the
                // segment position (1-based), so a skipped segment leaves a gap in the numbering.
                if (!CollectionUtil.isNullOrEmpty(seatViewModels))
                {
                    ancillaryViewModelList.add(getCheckInFlightHeaderViewModel(segment, String.valueOf(index + 1)));
                    ancillaryViewModelList.add(new HorizontalDividerViewModel());
                    ancillaryViewModelList.addAll(seatViewModels);
                }
                ancillaryViewModelList.add(new TransparentDividerViewModel());
            }

            // Description and total-price flags are only set for seat packages; a la carte rows
            // keep their defaults.
            if (!isAlacarte)
            {
                setSeatPackageVMProperties(ancillaryViewModelList);
            }
        }
        return ancillaryViewModelList;
    }

    private static BaseAncillaryViewModel getCheckInFlightHeaderViewModel(THYSegment segmentItem, String order)
    {
        // A null segment yields a null header. The caller adds the result without checking it.
        if (segmentItem == null)
        {
            return null;
        }

        OrderedFlightHeaderViewModel flightHeaderViewModel = new OrderedSpeqFlightHeaderViewModel();
        flightHeaderViewModel.setArrivalCode(segmentItem.getArrivalAirportCode());
        flightHeaderViewModel.setDepartureCode(segmentItem.getDepartureAirportCode());
        // Names are shown as "city, airport name", for example "Istanbul, Istanbul Airport".
        flightHeaderViewModel.setArrivalName(String.format("%s, %s", segmentItem.getArrivalCity(), segmentItem.getArrivalAirportName()));
        flightHeaderViewModel.setDepartureName(String.format("%s, %s", segmentItem.getDepartureCity(), segmentItem.getDepartureAirportName()));
        flightHeaderViewModel.setArrivalTime(segmentItem.getArrivalInformation().getArrivalTime());
        flightHeaderViewModel.setDepartureTime(segmentItem.getDepartureInformation().getDepartureTime());
        flightHeaderViewModel.setFlightDateView(segmentItem.getDepartureDate());
        flightHeaderViewModel.setOrder(order);
        return flightHeaderViewModel;
    }

    private static ArrayList<BaseAncillaryViewModel> getCheckInSeatViewModelsForAlaCarte(THYSegment segmentItem, List<CheckInPassengerViewModel> checkInPassengerViewModels)
    {
        ArrayList<BaseAncillaryViewModel> seatViewModelList = new ArrayList<>();
        if (segmentItem == null)
        {
            return seatViewModelList;
        }
        // checkInPassengerViewModels must be non-null. Every row is followed by a horizontal
        // divider.
        for (CheckInPassengerViewModel passengerViewModel : checkInPassengerViewModels)
        {
            BaseAncillaryViewModel ancillaryViewModel = getPassengerAncillarySeatViewModel(passengerViewModel, segmentItem.getIndex(), null, null, true);
            if (ancillaryViewModel != null)
            {
                seatViewModelList.add(ancillaryViewModel);
                seatViewModelList.add(new HorizontalDividerViewModel());
            }
        }
        return seatViewModelList;
    }

    //endregion

    //region Seat Page Logic

    public static ArrayList<? extends BaseAncillaryViewModel> getDetailOfSelectedSeatsForAllTypes(List<THYOriginDestinationOption> list, boolean canChangeSeats, OfferItem selectedSeatPackageOfferItem, THYFare selectedSeatPackageFare, boolean isAgencyReservation,
                                                                                                  List<THYTravelerPassenger> travellerList)
    {
        ArrayList<BaseAncillaryViewModel> viewModelList = new ArrayList<>();
        if (CollectionUtil.isNullOrEmpty(list))
        {
            return viewModelList;
        }

        for (int index = 0; index < list.size(); index++)
        {
            THYOriginDestinationOption optionWrapper = list.get(index);
            ArrayList<BaseAncillaryViewModel> seatViewModels = getSeatViewModels(true,
                    optionWrapper,
                    canChangeSeats,
                    selectedSeatPackageOfferItem,
                    selectedSeatPackageFare,
                    isAgencyReservation,
                    travellerList);
            // A la carte rows come first for each option, then seat-package rows, under a single
            // header for that option.
            seatViewModels.addAll(getSeatViewModels(false,
                    optionWrapper,
                    canChangeSeats,
                    selectedSeatPackageOfferItem,
                    selectedSeatPackageFare,
                    isAgencyReservation,
                    travellerList));

            if (!CollectionUtil.isNullOrEmpty(seatViewModels))
            {
                viewModelList.add(getSpeqFlightHeaderViewModel(optionWrapper, index + 1));
                viewModelList.add(new HorizontalDividerViewModel());
                viewModelList.addAll(seatViewModels);
            }

            viewModelList.add(new TransparentDividerViewModel());
        }

        // This runs once over the combined list of all flights, so the description goes on the
        // first seat-package row of the first flight and the total price on the last seat-package
        // row of the last flight.
        setSeatPackageVMProperties(viewModelList);

        return viewModelList;
    }

    private static ArrayList<BaseAncillaryViewModel> getSeatViewModels(boolean isAlacarte, THYOriginDestinationOption optionWrapper, boolean canChangeSeats, OfferItem selectedSeatPackageOfferItem, THYFare selectedSeatPackageFare,
                                                                       boolean isAgencyReservation, List<THYTravelerPassenger> travellerList)
    {
        ArrayList<BaseAncillaryViewModel> ancillaryViewModelList = new ArrayList<>();

        if (optionWrapper == null ||
                CollectionUtil.isNullOrEmpty(optionWrapper.getAirTravellerList()) ||
                (isAlacarte ? SeatUtil.checkOptionHasSeatPackage(optionWrapper, selectedSeatPackageOfferItem) : false))
        {
            return ancillaryViewModelList;
        }

        // Only the rph of the option's first segment is used to match packages and seats for the
        // whole option.
        String segmentRph = FlightUtil.getSegmentRphForFirstSegment(optionWrapper);
        List<THYTravelerPassenger> airTravellerList = new ArrayList<>();
        // For agency reservations, only travellers whose rph appears in travellerList are kept, in
        // travellerList's order. A passenger listed twice there gives two rows. travellerList must
        // be non-null in this case, and every passenger rph must be non-null.
        if (!isAgencyReservation)
        {
            airTravellerList = optionWrapper.getAirTravellerList();
        }
        else
        {
            for (THYTravelerPassenger passenger : travellerList)
            {
                for (THYTravelerPassenger traveler : optionWrapper.getAirTravellerList())
                {
                    if (passenger.getRph().equals(traveler.getRph()))
                    {
                        airTravellerList.add(traveler);
                    }
                }
            }
        }
        for (THYTravelerPassenger airTraveller : airTravellerList)
        {
            BaseAncillaryViewModel viewModel;

            if (isAlacarte)
            {
                viewModel = getPassengerAncillarySeatViewModel(airTraveller, canChangeSeats, segmentRph, null, null, true);
            }
            else
            {
                viewModel = getViewModelForSeatPackage(airTraveller, segmentRph, selectedSeatPackageOfferItem, selectedSeatPackageFare, canChangeSeats);
            }
            if (viewModel != null)
            {
                ancillaryViewModelList.add(viewModel);
                ancillaryViewModelList.add(new HorizontalDividerViewModel());
            }
        }

        return ancillaryViewModelList;
    }

    private static BaseAncillaryViewModel getViewModelForSeatPackage(THYTravelerPassenger airTraveller, String segmentRph,
                                                                     OfferItem selectedSeatPackageOfferItem, THYFare selectedSeatPackageFare,
                                                                     boolean canChangeSeats)
    {
        if (selectedSeatPackageOfferItem != null && selectedSeatPackageOfferItem.getPassengerServiceList() != null)
        {
            for (PassengerService passengerService : selectedSeatPackageOfferItem.getPassengerServiceList())
            {
                for (THYService service : passengerService.getService())
                {
                    // The passenger is matched by comparing the rph as a string. The first service
                    // of that passenger whose segment list contains segmentRph decides the row.
                    // With no match, null is returned and the caller adds no row.
                    if (String.valueOf(passengerService.getPassengerRph()).equals(airTraveller.getRph()))
                    {
                        if (service.getSegmentRphList() != null)
                        {
                            for (String rph : service.getSegmentRphList())
                            {
                                if (rph.equals(segmentRph))
                                {
                                    return getPassengerAncillarySeatViewModel(airTraveller, canChangeSeats, segmentRph, passengerService.getPacketViewList(), selectedSeatPackageFare, false);
                                }
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    private static ArrayList<BaseAncillaryViewModel> getCheckInViewModelsForSeatPackage(THYSegment segmentItem,
                                                                                        List<CheckInPassengerViewModel> checkInPassengerViewModels,
                                                                                        OfferItem selectedSeatPackageOfferItem, THYFare selectedSeatPackageFare)
    {
        // This returns null, not an empty list, when the offer, its passenger services or the
        // passengers are missing. The caller tests with isNullOrEmpty, so both cases mean no rows
        // for the segment.
        if (selectedSeatPackageOfferItem != null && selectedSeatPackageOfferItem.getPassengerServiceList() != null && checkInPassengerViewModels != null)
        {
            List<THYPacketView> packetViewList;
            ArrayList<BaseAncillaryViewModel> seatViewModelList = new ArrayList<>();
            for (CheckInPassengerViewModel passengerViewModel : checkInPassengerViewModels)
            {
                packetViewList = null;
                for (PassengerService passengerService : selectedSeatPackageOfferItem.getPassengerServiceList())
                {
                    for (THYService service : passengerService.getService())
                    {
                        // The check-in passenger index plays the role of the passenger rph here;
                        // both are compared as strings.
                        if (String.valueOf(passengerService.getPassengerRph()).equals(String.valueOf(passengerViewModel.getPassengerIndex())))
                        {
                            if (service.getSegmentRphList() != null)
                            {
                                for (String rph : service.getSegmentRphList())
                                {
                                    if (rph.equals(segmentItem.getIndex().toString()))
                                    {
                                        packetViewList = passengerService.getPacketViewList();
                                        // This break leaves only the rph loop. The outer loops go
                                        // on, so if several passenger services match, the packet
                                        // list of the last one is kept.
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }

                // Passengers without a package for this segment get no row. Unlike the a la carte
                // path, no divider is added after each row.
                if (packetViewList != null)
                {
                    BaseAncillaryViewModel baseAncillaryViewModel = getPassengerAncillarySeatViewModel(passengerViewModel, segmentItem.getIndex(), packetViewList, selectedSeatPackageFare, false);
                    seatViewModelList.add(baseAncillaryViewModel);
                }
            }
            return seatViewModelList;
        }
        return null;
    }

    //endregion

    //region Insurance Logic

    public static ArrayList<? extends BaseAncillaryViewModel> getViewModelsForInsurance(List<THYOriginDestinationOption> optionList, THYFare insuranceFare, String[] descriptionList, String title)
    {
        ArrayList<BaseAncillaryViewModel> viewModelList = new ArrayList<>();
        if (CollectionUtil.isNullOrEmpty(optionList))
        {
            return viewModelList;
        }

        // Every flight gets a header, even if it has nothing else to show. The insurance fare and
        // its details follow once, after all flights, because insurance covers the whole trip.
        for (int index = 0; index < optionList.size(); index++)
        {
            viewModelList.add(getFlightHeaderViewModel(optionList.get(index), index + 1));
            viewModelList.add(new HorizontalDividerViewModel());
        }

        viewModelList.addAll(createInsuranceDetailViewModels(title, insuranceFare, descriptionList));

        return viewModelList;
    }

    private static List<? extends BaseAncillaryViewModel> createInsuranceDetailViewModels(String title, THYFare insuranceFare, String[] descriptionList)
    {
        List<BaseAncillaryViewModel> viewModelList = new ArrayList<>();

        viewModelList.add(new InsuranceFareViewModel(title, PriceUtil.getSpannableAmount(insuranceFare)));
        viewModelList.add(new HorizontalDividerViewModel());
        // With no description list, only the fare row and its divider are returned.
        if (descriptionList == null)
        {
            return viewModelList;
        }
        for (String description : descriptionList)
        {
            viewModelList.add(new InsuranceDetailViewModel(description, R.drawable.ic_check_green_vector));
        }
        return viewModelList;
    }

    //endregion

    //region Ala Carte Services Logic
    public static List<AlacartePassengerService> getAlacartePassengerServiceForBaggage(ArrayList<THYPassengerExtraBaggageInfo> passengerExtraBaggageInfoList)
    {
        List<AlacartePassengerService> alacartePassengerServiceList = new ArrayList<>();
        if (passengerExtraBaggageInfoList != null && passengerExtraBaggageInfoList.size() > 0)
        {
            for (THYPassengerExtraBaggageInfo extraBaggageInfo : passengerExtraBaggageInfoList)
            {
                if (extraBaggageInfo.getBaggage() != null)
                {
                    // One baggage info can produce both overweight entries (one per passenger
                    // service of the overweight offer item) and a separate extra-baggage entry.
                    if (extraBaggageInfo.getBaggage().getOverWeightItem() != null)
                    {
                        OfferItem selectedExtraBaggageOverWeightItem = extraBaggageInfo.getBaggage().getOverWeightItem().getOfferItem();
                        if (selectedExtraBaggageOverWeightItem != null)
                        {
                            for (PassengerService passengerService : selectedExtraBaggageOverWeightItem.getPassengerServiceList())
                            {
                                AlacartePassengerService alacartePassengerService = new AlacartePassengerService();
                                for (THYService service : passengerService.getService())
                                {
                                    List<Service> serviceList = new ArrayList<>();

                                    Service baggageService = new Service();

                                    baggageService.setCategory(service.getCategory());
                                    baggageService.setSpecificationList(service.getSpecificationList());
                                    baggageService.setSegmentRphList(getSegmentRphList(service.getSegmentRphList()));
                                    serviceList.add(baggageService);
                                    alacartePassengerService.setServiceList(serviceList);

                                }
                                alacartePassengerService.setPassengerRph(passengerService.getPassengerRph());
                                alacartePassengerServiceList.add(alacartePassengerService);
                            }
                        }
                    }

                    // An extra-baggage entry is built only when it has at least one specification
                    // and the requested quantity is above zero.
                    if (extraBaggageInfo.getBaggage().getSpecificationList() != null && extraBaggageInfo.getBaggage().getSpecificationList().size() > 0 && extraBaggageInfo.getBaggage().getRequestedExtraBaggageQuantity() > 0)
                    {
                        List<Service> serviceList = new ArrayList<>();

                        AlacartePassengerService alacartePassengerService = new AlacartePassengerService();

                        Service baggageService = new Service();
                        baggageService.setCategory(Categories.BAGGAGE.toString());
                        baggageService.setSpecificationList(extraBaggageInfo.getBaggage().getSpecificationList());
                        baggageService.setSegmentRphList(getSegmentRphList(extraBaggageInfo.getSegmentRphList()));

                        serviceList.add(baggageService);

                        // An empty passenger rph leaves the entry's rph at its default. A
                        // non-numeric rph makes parseInt throw NumberFormatException.
                        if (!TextUtils.isEmpty(extraBaggageInfo.getPassengerRph()))
                        {
                            alacartePassengerService.setPassengerRph(Integer.parseInt(extraBaggageInfo.getPassengerRph()));
                        }
                        alacartePassengerService.setServiceList(serviceList);

                        alacartePassengerServiceList.add(alacartePassengerService);
                    }

                }
            }
        }
        return alacartePassengerServiceList;
    }

    public static List<AlacartePassengerService> getAlacartePassengerServiceForSpeq(HashMap<String, SelectedSpeq> passengerSpeqList)
    {
        List<AlacartePassengerService> alacartePassengerServiceList = new ArrayList<>();

        List<THYPassengerSpeqInfo> passengerSpeqInfoList = getPassengerSpeqInfoListForSpeq(passengerSpeqList);

        // passengerSpeqList must be non-null; it is already read in the call above, before this
        // size check.
        if (passengerSpeqList.size() > 0)
        {
            for (THYPassengerSpeqInfo thyPassengerSpeqInfo : passengerSpeqInfoList)
            {
                // Only SPEQ items with a non-empty specification list become request entries, each
                // with category SPEQ and its own single-service list.
                if (thyPassengerSpeqInfo.getSpeq() != null && thyPassengerSpeqInfo.getSpeq().getSpecificationList() != null && thyPassengerSpeqInfo.getSpeq().getSpecificationList().size() > 0)
                {
                    List<Service> serviceList = new ArrayList<>();

                    AlacartePassengerService alacartePassengerService = new AlacartePassengerService();

                    Service baggageService = new Service();
                    baggageService.setCategory(Categories.SPEQ.toString());
                    baggageService.setSpecificationList(thyPassengerSpeqInfo.getSpecificationList());
                    baggageService.setSegmentRphList(getSegmentRphList(thyPassengerSpeqInfo.getSegmentRphList()));

                    serviceList.add(baggageService);
                    if (!TextUtils.isEmpty(thyPassengerSpeqInfo.getPassengerRph()))
                    {
                        alacartePassengerService.setPassengerRph(Integer.parseInt(thyPassengerSpeqInfo.getPassengerRph()));
                    }
                    alacartePassengerService.setServiceList(serviceList);
                    alacartePassengerServiceList.add(alacartePassengerService);
                }

            }
        }
        return alacartePassengerServiceList;
    }


    public static List<THYPassengerSpeqInfo> getPassengerSpeqInfoListForSpeq(HashMap<String, SelectedSpeq> passengerSpeqList)
    {
        List<THYPassengerSpeqInfo> passengerSpeqInfoList = new ArrayList<>();
        // Only SPEQ selections with a quantity above zero are kept. The map key is turned into the
        // passenger rph. HashMap iteration order is unspecified, so the output order is not stable
        // across runs.
        for (Map.Entry<String, SelectedSpeq> entry : passengerSpeqList.entrySet())
        {
            if (entry.getValue().getThySpeq().getQuantity() > 0)
            {
                THYSpeq thySpeq = entry.getValue().getThySpeq();
                String tempPassengerRph = SpeqUtil.getOptionIdFromKey(entry.getKey());
                passengerSpeqInfoList.add(new THYPassengerSpeqInfo(thySpeq, tempPassengerRph));
            }
        }
        return passengerSpeqInfoList;
    }

    public static ArrayList<THYPassengerExtraBaggageInfo> getPassengerBaggageInfoListForBaggage(HashMap<String, SelectedExtraBaggage> passengerExtraBaggage)
    {
        ArrayList<THYPassengerExtraBaggageInfo> passengerExtraBaggageInfoList = new ArrayList<>();
        for (Map.Entry<String, SelectedExtraBaggage> entry : passengerExtraBaggage.entrySet())
        {
            THYExtraBaggage extraBaggage = entry.getValue().getThyExtraBaggage();
            String passengerRph = ExtraBaggageUtil.getOptionIdFromKey(entry.getKey());
            // Entries without baggage are dropped. A NullPointerException is logged to Crashlytics
            // as a non-fatal report instead of being thrown. Any failure while serializing or
            // logging is swallowed, so the list built so far is still returned.
            if (extraBaggage != null)
            {
                passengerExtraBaggageInfoList.add(new THYPassengerExtraBaggageInfo(extraBaggage, passengerRph, extraBaggage.getOfferFare()));
            }
            else
            {
                try
                {
                    String json = new Gson().toJson(passengerExtraBaggageInfoList);
                    RemoteLogger.logExceptionToCrashlytics(new NullPointerException("Baggage is null. Object details: " + json));
                }
                catch (Exception e)
                {
                    // Logging failures are ignored
                }
            }

        }
        return passengerExtraBaggageInfoList;
    }

    public static List<AlacartePassengerService> getAlacartePassengerServiceListForCip(ArrayList<CipLoungeCatalogFare> cipLoungeCatalogFareList)
    {
        List<AlacartePassengerService> alacartePassengerServiceList = new ArrayList<>();
        // Each CIP lounge fare becomes its own request entry with category CIP. Entries for the
        // same passenger are combined later by mergeAlacartePassengerServiceList.
        if (cipLoungeCatalogFareList != null && !cipLoungeCatalogFareList.isEmpty())
        {
            for (CipLoungeCatalogFare currentCipLoungeCatalogFare : cipLoungeCatalogFareList)
            {
                List<Service> serviceList = new ArrayList<>();

                AlacartePassengerService alacartePassengerService = new AlacartePassengerService();

                Service cipLoungeService = new Service();
                cipLoungeService.setCategory(Categories.CIP.toString());
                cipLoungeService.setSpecificationList(currentCipLoungeCatalogFare.getSpecificationList());
                cipLoungeService.setSegmentRphList(getSegmentRphListForCip(currentCipLoungeCatalogFare));

                serviceList.add(cipLoungeService);
                alacartePassengerService.setPassengerRph(currentCipLoungeCatalogFare.getPassengerRph());
                alacartePassengerService.setServiceList(serviceList);

                alacartePassengerServiceList.add(alacartePassengerService);
            }
        }
        return alacartePassengerServiceList;
    }

    public static List<AlacartePassengerService> mergeAlacartePassengerServiceList(HashMap<Integer, Integer> passengerReservationRphIndexes, List<AlacartePassengerService> alacarteServiceList,
                                                                                   List<AlacartePassengerService> alacartePassengerServiceListForBaggage,
                                                                                   List<AlacartePassengerService> alacartePassengerServiceListForSpeq,
                                                                                   List<AlacartePassengerService> alacartePassengerServiceListForCip,
                                                                                   List<AlacartePassengerService> alacartePassengerServiceListForPetcAvih)
    {
        // Passenger rphs are compared with contains on a List of Integer, so each rph appears once
        // no matter how many services or source lists it shows up in.
        List<Integer> passengerRPHList = new ArrayList<>();
        for (AlacartePassengerService service : alacarteServiceList)
        {
            if (!passengerRPHList.contains(service.getPassengerRph()))
            {
                passengerRPHList.add(service.getPassengerRph());
            }
        }

        for (AlacartePassengerService service : alacartePassengerServiceListForBaggage)
        {
            if (!passengerRPHList.contains(service.getPassengerRph()))
            {
                passengerRPHList.add(service.getPassengerRph());
            }
        }

        for (AlacartePassengerService service : alacartePassengerServiceListForSpeq)
        {
            if (!passengerRPHList.contains(service.getPassengerRph()))
            {
                passengerRPHList.add(service.getPassengerRph());
            }
        }

        for (AlacartePassengerService service : alacartePassengerServiceListForCip)
        {
            if (!passengerRPHList.contains(service.getPassengerRph()))
            {
                passengerRPHList.add(service.getPassengerRph());
            }
        }

        for (AlacartePassengerService servicePetcAvih : alacartePassengerServiceListForPetcAvih)
        {
            if (!passengerRPHList.contains(servicePetcAvih.getPassengerRph()))
            {
                passengerRPHList.add(servicePetcAvih.getPassengerRph());
            }
        }

        // This appends every other source into the caller's alacarteServiceList, so that list is
        // changed in place and holds all entries after this call.
        alacarteServiceList.addAll(alacartePassengerServiceListForBaggage);
        alacarteServiceList.addAll(alacartePassengerServiceListForSpeq);
        alacarteServiceList.addAll(alacartePassengerServiceListForCip);
        alacarteServiceList.addAll(alacartePassengerServiceListForPetcAvih);

        List<AlacartePassengerService> newAlacarteList = new ArrayList<>();
        for (Integer rph : passengerRPHList)
        {
            AlacartePassengerService newAlacarte = new AlacartePassengerService();
            for (AlacartePassengerService service : alacarteServiceList)
            {
                // Merging works per passenger rph. Rphs are gathered once each, in the order first
                // seen: a la carte, then baggage, SPEQ, CIP and PETC/AVIH. Each rph gets one entry
                // holding the service lists of all its source entries, concatenated in that same
                // order. Example: a la carte [1:A] and baggage [2:B, 1:C] give rph order [1, 2]
                // and the result [1:{A, C}, 2:{B}].
                if (rph.intValue() == service.getPassengerRph())
                {
                    // The reservation rph is looked up only when a mapping is given; an rph
                    // missing from a non-empty map passes null to the setter.
                    if (!CollectionUtil.isNullOrEmpty(passengerReservationRphIndexes))
                    {
                        newAlacarte.setPassengerReservationRph(passengerReservationRphIndexes.get(rph));
                    }
                    newAlacarte.setPassengerRph(service.getPassengerRph());
                    if (newAlacarte.getServiceList() == null)
                    {
                        // The first matching entry's service list is taken by reference, not
                        // copied, so the later addAll calls also grow that source entry's list.
                        newAlacarte.setServiceList(service.getServiceList());
                    }
                    else
                    {
                        newAlacarte.getServiceList().addAll(service.getServiceList());
                    }
                }
            }
            newAlacarteList.add(newAlacarte);
        }
        return newAlacarteList;
    }

    //endregion
}
