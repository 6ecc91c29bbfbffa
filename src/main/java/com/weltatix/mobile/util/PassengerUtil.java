/*
 * Static helpers that convert, filter and match passenger data between booking responses, request
 * models and seat or HES view models. Passengers are paired across lists either by their rph
 * string, by list position plus a space-stripped normalized full name, or by first e-ticket
 * number. Several methods write new values into the passed-in traveler objects, such as rph,
 * extra-seat rph, HES data and seat-package flags. Others build new objects, such as trimmed seat
 * options or view models. Validation of HES view models writes error flags and texts back into
 * each view model, and the result it returns tells the caller whether to proceed.
 */
package com.weltatix.mobile.util;

import android.text.TextUtils;

import com.weltatix.mobile.R;
import com.weltatix.mobile.network.requests.CreateProfileRequest;
import com.weltatix.mobile.network.requests.model.THYContactPhonePassenger;
import com.weltatix.mobile.network.requests.model.THYPassengerTypeReq;
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;
import com.weltatix.mobile.network.responses.BasePassenger;
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment;
import com.weltatix.mobile.network.responses.model.THYName;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.network.responses.model.THYPassenger;
import com.weltatix.mobile.network.responses.model.THYPassengerFlight;
import com.weltatix.mobile.network.responses.model.THYTravelerPassengerMeal;
import com.weltatix.mobile.ui.profile.model.enums.CitizienType;
import com.weltatix.mobile.ui.seat.viewmodel.ExitPassengerViewModel;
import com.weltatix.mobile.ui.seat.viewmodel.PassengerSeatSelectionViewModel;
import com.weltatix.mobile.ui.seat.viewmodel.base.BaseFlightViewModel;
import com.weltatix.mobile.ui.seat.viewmodel.base.BasePassengerViewModel;
import com.weltatix.mobile.util.enums.PassengerTypeCode;
import com.weltatix.mobile.util.flight.FlightUtil;
import com.weltatix.mobile.util.interfaces.CheckInFlightWrapper;
import com.weltatix.mobile.util.interfaces.SeatFlightWrapper;
import com.weltatix.mobile.util.seat.SeatUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PassengerUtil {
    /**
     * Decides whether contact info can be edited from the type/quantity list. Editing needs a
     * non-empty list and e-ticketing to be active. Exactly one non-infant passenger with zero or
     * one infant always allows editing. Otherwise the result is the negated boolean flag. Example:
     * 1 ADT plus 1 INF gives a total of 1 and an INF count of 1, so true. 2 ADT gives a total of
     * 2, so the flag decides.
     */
    public static boolean canEditContactInfo(boolean THYPassengerTypeReqLists, ArrayList<THYPassengerTypeReq> pnrPassengersList, boolean isETicketingActive) {
        if (CollectionUtil.isNullOrEmpty(pnrPassengersList)) {
            return false;
        } else if (!isETicketingActive) {
            return false;
        } else if (getTotalPassengerCount(pnrPassengersList) == 1 &&
                (getPassengerCountForType(pnrPassengersList, PassengerTypeCode.INF) == 0 || getPassengerCountForType(pnrPassengersList, PassengerTypeCode.INF) == 1)) {
            return true;
        } else
            return !THYPassengerTypeReqLists;
    }

    /**
     * Returns the quantity of the first entry whose type equals the requested code, or 0 when no
     * entry matches. Quantities of later duplicate entries of the same type are not added.
     */
    public static int getPassengerCountForType(ArrayList<THYPassengerTypeReq> passengers, PassengerTypeCode passengerType) {
        for (THYPassengerTypeReq passenger : passengers) {
            if (((THYPassengerTypeReq) passenger).getPassengerType().equals(passengerType)) {
                return passenger.getQuantity();
            }
        }
        return 0;
    }

    /**
     * Sums quantities of every non-infant entry. For example, ADT 2, CHD 1 and INF 1 gives 3,
     * because infants are not counted here.
     */
    public static int getTotalPassengerCount(ArrayList<THYPassengerTypeReq> passengers) {
        int passengerCount = 0;
        for (THYPassengerTypeReq p : passengers) {
            if (!p.getPassengerType().equals(PassengerTypeCode.INF)){
                passengerCount += p.getQuantity();
            }
        }
        return passengerCount;
    }

    /**
     * Creates a map of infant passenger indexes to their TCKN
     *
     * @param passengers passengers
     */
    public static Map<Integer, String> createTcknMapsForInfants(List<? extends BasePassenger> passengers) {
        // An empty or null input yields an empty map. When passengers exist but no infant has a
        // TCKN, null is returned instead, so callers must handle both results.
        if (CollectionUtil.isNullOrEmpty(passengers)) {
            return new HashMap<>();
        }
        Map<Integer, String> tcknMap = new HashMap<>();
        for (BasePassenger passenger : passengers) {
            if (passenger.getPassengerTypeCode() == PassengerTypeCode.INF && !StringsUtil.isEmpty(passenger.getTCKN())) {
                // Keyed by the passenger's index. If two infants share an index, the later one
                // overwrites the earlier.
                tcknMap.put(passenger.getIndex(), passenger.getTCKN());
            }
        }
        if (CollectionUtil.isNullOrEmpty(tcknMap)){
            return null;
        }else{
            return tcknMap;
        }
    }


    /**
     * @param travelerPassengers - passenger array list user compare
     * @param pageDataPassengers- page data page passenger list
     * @return - passenger arraylist with match rph
     */
    public static ArrayList<THYTravelerPassenger> filterPassengersByRph(List<THYTravelerPassenger> travelerPassengers, ArrayList<THYTravelerPassenger> pageDataPassengers) {
        // The result holds the page-data objects, not the input ones, ordered as in
        // travelerPassengers. Passengers with no matching rph are dropped, and either list being
        // empty yields an empty list.
        ArrayList<THYTravelerPassenger> filterTravelerPassengerList = new ArrayList<>();

        if(!CollectionUtil.isNullOrEmpty(travelerPassengers) && !CollectionUtil.isNullOrEmpty(pageDataPassengers)){
            HashMap<String, THYTravelerPassenger> passengerHashMap = getTravelerPassengerIdMap(pageDataPassengers);

            for (THYTravelerPassenger passenger : travelerPassengers){
                if (passengerHashMap.containsKey(passenger.getRph())) {
                    filterTravelerPassengerList.add(passengerHashMap.get(passenger.getRph()));
                }
            }
        }
        return filterTravelerPassengerList;
    }

    /**
     * Returns the position of the first entry whose passengerId equals the given passenger's. When
     * there is no match, a null passenger, or a null or empty list, it returns the index after the
     * last element checked: the list size, or 0 for an empty list.
     */
    public static int findPassengerIndexInMealList(THYTravelerPassengerMeal passenger, List<THYTravelerPassengerMeal> passengers) {
        int index = 0;
        if (!CollectionUtil.isNullOrEmpty(passengers)) {
            for (THYTravelerPassengerMeal traveler : passengers) {
                if (passenger != null && ((THYTravelerPassengerMeal) passenger).getPassengerId().equals(traveler.getPassengerId())) {
                    return index;
                }
                index++;
            }
        }
        return index;
    }

    public static ArrayList<String> getETicketNumberList(ArrayList<THYTravelerPassenger> passengers) {
        // Without a merge list, each passenger's first e-ticket number is collected as is.
        return getETicketNumberList(passengers, null);
    }

    public static ArrayList<String> getETicketNumberList(ArrayList<THYTravelerPassenger> passengers, ArrayList<THYTravelerPassenger> mergePageDataTravelerPassengers) {
        // A null or empty input gives null, not an empty list. Passengers without ticket numbers
        // are skipped.
        if (CollectionUtil.isNullOrEmpty(passengers))
            return null;
        ArrayList<String> ticketNumberList = new ArrayList<>();

        for (THYTravelerPassenger passenger : passengers) {
            List<String> nameList = passenger.getETicketNumbers();
            if (CollectionUtil.isNullOrEmpty(nameList)) {
                continue;
            }
            // Only the first ticket number of each passenger is used, even if several are present.
            String eTicketNumber = nameList.get(0);
            if (mergePageDataTravelerPassengers != null) {
                // With a merge list, the number is added only if page data holds it, so passengers
                // absent from page data contribute nothing.
                addMatchingTicketNumbers(mergePageDataTravelerPassengers, eTicketNumber, ticketNumberList);
            } else {
                ticketNumberList.add(eTicketNumber);
            }
        }
        return ticketNumberList;
    }

    private static void addMatchingTicketNumbers(ArrayList<THYTravelerPassenger> mergePageDataTravelerPassengers, String eTicketNumber, ArrayList<String> ticketNumberList) {
        for (THYTravelerPassenger pageDataTravelerPassenger : mergePageDataTravelerPassengers) {
            List<String> pageDataNumbers = pageDataTravelerPassenger.getETicketNumbers();
            if (CollectionUtil.isNullOrEmpty(pageDataNumbers)) {
                continue;
            }
            // Compares only first ticket numbers. The number is added once per matching page-data
            // passenger, so it can appear several times if page data repeats it.
            if (eTicketNumber.equals(pageDataNumbers.get(0))) {
                ticketNumberList.add(pageDataNumbers.get(0));
            }
        }
    }

    /**
     * Builds one name entry per traveler, in order, from the name, surname and a birth date
     * formatted by DateUtil's English formatter.
     */
    public static ArrayList<THYName> getGoogleTravelerPassengers(ArrayList<THYTravelerPassenger> travelerPassengers) {
        ArrayList<THYName> thyNames = new ArrayList<>();

        for (THYTravelerPassenger passenger : travelerPassengers)
            thyNames.add(new THYName(passenger.getName(), passenger.getSurname(), DateUtil.getFormatedDateAsEn(passenger.getDateOfBirth())));

        return thyNames;
    }

    /**
     * Transform list of passengers to viewmodel list
     * @param passengers passengers
     * @param canEditHesCode whether HES code is mandatory for passport holders
     */
    public static List<PassengerHesVM> getHesViewModelsForPassengers(List<THYTravelerPassenger> passengers, boolean canEditHesCode) {
        // A null or empty list gives an empty list. Each passenger yields one view model in input
        // order.
        if (CollectionUtil.isNullOrEmpty(passengers)) {
            return new ArrayList<>();
        }
        List<PassengerHesVM> viewModels = new ArrayList<>();
        for (THYTravelerPassenger passenger : passengers) {
            PassengerHesVM passengerHesVM = new PassengerHesVM()
                    .setPassengerName(passenger.getFullName())
                    .setPassengerIndex(passenger.getIndex())
                    .setPassengerType(passenger.getPassengerTypeCode())
                    .setHesCode(passenger.getHesCode())
                    .setDocId(passenger.getDocID());
            // The TCKN flag is set only when the document type string equals the TC enum name, and
            // is left at its default otherwise.
            if (StringsUtil.equals(passenger.getDocType(), CitizienType.TC.getName())) {
                passengerHesVM.setDocTypeTckn(true);
            }
            // Infants get optional hints and are never required to give a HES code for a passport.
            // All other passengers follow canEditHesCode.
            if (passenger.getPassengerTypeCode() == PassengerTypeCode.INF) {
                passengerHesVM
                        .setTcknInputHint(Strings.getString(R.string.TcknOptional))
                        .setPassportInputHint(Strings.getString(R.string.PassportNumberOptional))
                        .setHesCodeHint(Strings.getString(R.string.HesCodeHintOptional))
                        .setHesCodeMandatoryForPassport(false);
            } else {
                passengerHesVM
                        .setTcknInputHint(Strings.getString(R.string.Tckn))
                        .setPassportInputHint(Strings.getString(R.string.PassportNumber))
                        .setHesCodeHint(Strings.getString(R.string.HesCodeHint))
                        .setHesCodeMandatoryForPassport(canEditHesCode);
            }
            // The optional HES hint is set for every passenger regardless of type, in addition to
            // the type-specific hint above.
            passengerHesVM.setHesOptionalCodeHint(Strings.getString(R.string.HesCodeHintOptional));
            viewModels.add(passengerHesVM);
        }
        return viewModels;
    }

    /**
     * Returns null for a null or empty list or an index that CollectionUtil says is out of range,
     * so callers get null rather than an exception.
     */
    public static <T extends BasePassengerViewModel> T getPassengerAtPosition(ArrayList<T> passengerViewModelList, int index) {
        if (passengerViewModelList != null && !passengerViewModelList.isEmpty() && CollectionUtil.listContainsIndex(passengerViewModelList, index)) {
            return (T) passengerViewModelList.get(index);
        }
        return null;
    }

    /**
     * Keeps the PNR passenger flights whose flight index is among the selected flight's segment
     * indexes, in PNR order.
     */
    public static ArrayList<THYPassengerFlight> getPassengerFlights(THYPassenger pnrData, CheckInFlightWrapper selectedFlight) {
        ArrayList<THYPassengerFlight> selectedPassengerFlights = new ArrayList<>();
        Set<Integer> segmendIndexList = FlightUtil.getSegmentIndexSet(selectedFlight.getSegments());

        for (THYPassengerFlight passengerFlight : pnrData.getPassengerFlightList()) {
            if (segmendIndexList.contains(passengerFlight.getFlightIndex())) {
                selectedPassengerFlights.add(passengerFlight);
            }
        }
        return selectedPassengerFlights;
    }

    /**
     * Keyed by rph. A later passenger with the same rph replaces the earlier one, and a null list
     * gives an empty map.
     */
    public static HashMap<String, THYTravelerPassenger> getTravelerPassengerIdMap(ArrayList<THYTravelerPassenger> travelerPassengers) {
        HashMap<String, THYTravelerPassenger> mTravelerPassengerIdMap = new HashMap<>();
        if (travelerPassengers == null) {
            return mTravelerPassengerIdMap;
        }
        for (THYTravelerPassenger passenger : travelerPassengers){
            mTravelerPassengerIdMap.put(passenger.getRph(), passenger);
        }
        return mTravelerPassengerIdMap;
    }

    /**
     * Keyed by the passenger index as a string, so lookups must use the string form of the index.
     */
    public static HashMap<String, THYPassenger> getPassengerIDMap(ArrayList<THYPassenger> passengerList) {
        HashMap<String, THYPassenger> passengerMap = new HashMap<>();
        if (passengerList == null) {
            return passengerMap;
        }
        for (THYPassenger passenger : passengerList){
            passengerMap.put(passenger.getIndex().toString(), passenger);
        }
        return passengerMap;
    }

    /**
     * Builds a trimmed copy of the options that keeps only seated passengers. Options with a null
     * traveler list or no seated passenger are left out entirely. A null or empty input returns
     * null.
     */
    public static ArrayList<THYOriginDestinationOption> getPassengerSeats(ArrayList<THYOriginDestinationOption> options) {
        if (CollectionUtil.isNullOrEmpty(options)) {
            return null;
        }
        ArrayList<THYOriginDestinationOption> newAirFlights = new ArrayList<>();
        for (THYOriginDestinationOption option : options) {
            THYOriginDestinationOption newOption = new THYOriginDestinationOption();
            ArrayList<THYTravelerPassenger> newAirTraveller = new ArrayList<>();
            if (option.getAirTravellerList() == null) {
                continue;
            }
            for (THYTravelerPassenger passenger : option.getAirTravellerList()) {
                if (SeatUtil.hasPassengerSeated(passenger)) {
                    // A new traveler is filled with the identity, type and seat-related fields.
                    // Fields not copied here stay at their defaults.
                    THYTravelerPassenger seatedPassenger = new THYTravelerPassenger();
                    seatedPassenger.setNameObject(new THYName(passenger.getNameModel()));
                    seatedPassenger.setIdentifier(passenger.getIdentifier());
                    seatedPassenger.setSex(passenger.getSex());
                    seatedPassenger.setPassengerIndex(passenger.getPassengerIndex());
                    seatedPassenger.setRph(passenger.getRph());
                    seatedPassenger.setExtraSeatPassengerRph(passenger.getExtraSeatPassengerRph());
                    seatedPassenger.setAccompanied(passenger.isAccompanied());
                    seatedPassenger.setHasExtraSeat(passenger.isHasExtraSeat());
                    seatedPassenger.setHasSeatPackageOffer(passenger.isHasSeatPackageOffer());
                    seatedPassenger.setPassengerTypeCode(passenger.getPassengerTypeCode());
                    seatedPassenger.setDateOfBirth(passenger.getDateOfBirth());
                    // The extra-seat identifier is only copied when present, so the new object
                    // keeps its default otherwise.
                    if (passenger.getExtraSeatPassengerIdentifier() != null) {
                        seatedPassenger.setExtraSeatPassengerIdentifier(passenger.getExtraSeatPassengerIdentifier());
                    }
                    newAirTraveller.add(seatedPassenger);
                }
            }
            if (!CollectionUtil.isNullOrEmpty(newAirTraveller)) {
                newOption.setAirTravellerList(newAirTraveller);

                // Only the first flight segment of the option is copied, so each new option
                // carries exactly one segment.
                THYBookingFlightSegment segment = new THYBookingFlightSegment();
                segment.setDepartureAirportCode(option.getFlightSegments().get(0).getDepartureAirportCode());
                segment.setFlightCode(option.getFlightSegments().get(0).getFlightCode());
                segment.setDepartureDateTime(option.getFlightSegments().get(0).getDepartureDateTime());
                segment.setArrivalAirportCode(option.getFlightSegments().get(0).getArrivalAirportCode());
                segment.setArrivalDateTime(option.getFlightSegments().get(0).getArrivalDateTime());
                segment.setRph(option.getFlightSegments().get(0).getRph());
                segment.setFlightCode(option.getFlightSegments().get(0).getFlightCode());
                segment.setCabinType(option.getFlightSegments().get(0).getCabinType());
                segment.setMarketingAirline(option.getFlightSegments().get(0).getMarketingAirline());
                segment.setFareBasisCode(option.getFlightSegments().get(0).getFareBasisCode());
                segment.setOperatingAirlineFlightNumber(option.getFlightSegments().get(0).getOperatingAirlineFlightNumber());
                segment.setOperatingAirlineFareBasisCode(option.getFlightSegments().get(0).getOperatingAirlineFareBasisCode());
                segment.setOperatingAirlineCode(option.getFlightSegments().get(0).getOperatingAirlineCode());

                ArrayList<THYBookingFlightSegment> flightSegments = new ArrayList<>();
                flightSegments.add(segment);

                newOption.setFlightSegments(flightSegments);
                // The exit-seat total fare and option id are carried over so the trimmed option
                // can still be matched to the source option.
                newOption.setExitSeatOptionTotalFare(option.getExitSeatOptionTotalFare());
                newOption.setOptionId(option.getOptionId());
                newAirFlights.add(newOption);
            }
        }
        return newAirFlights;
    }

    public static ArrayList<THYPassengerTypeReq> getPassengerTypes(ArrayList<THYPassengerTypeReq> passengerTypeList, ArrayList<THYTravelerPassenger> travelerPassengers) {
        // A non-empty existing type list is returned unchanged. A new list is built only when it
        // is null or empty and travelers exist, and null is returned when both are empty.
        if (!CollectionUtil.isNullOrEmpty(passengerTypeList)) {
            return passengerTypeList;
        }
        if (CollectionUtil.isNullOrEmpty(travelerPassengers)) {
            return null;
        }

        passengerTypeList = new ArrayList<>();
        for (THYTravelerPassenger passenger : travelerPassengers) {
            // One entry per traveler with a type code. Only the type code is set, so two adults
            // give two separate ADT entries instead of one entry with a count.
            if(passenger.getPassengerTypeCode()!=null) {
                THYPassengerTypeReq thyPassengerTypeReq = new THYPassengerTypeReq();
                thyPassengerTypeReq.setTypeCode(passenger.getPassengerTypeCode());
                passengerTypeList.add(thyPassengerTypeReq);
            }
        }
        return passengerTypeList;
    }

    public static ArrayList<THYPassengerTypeReq> getSelectedPassengerTypes(ArrayList<THYPassengerTypeReq> myPassengers) {
        // Keeps the same type objects whose quantity is above zero. A null or empty input gives an
        // empty list.
        ArrayList<THYPassengerTypeReq> selectedPassengerTypeList = new ArrayList<>();
        if (myPassengers != null && !myPassengers.isEmpty()) {
            for (THYPassengerTypeReq pessenger : myPassengers){
                if (pessenger.getQuantity()>0) {
                    selectedPassengerTypeList.add(pessenger);
                }
            }
        }
        return selectedPassengerTypeList;
    }

    public static ArrayList<String> getTravelerPassengerTicketList(ArrayList<THYTravelerPassenger> travelerPassengerList) {
        ArrayList<String> ticketList = new ArrayList<>();

        // Collects each traveler's first e-ticket number. Travelers without numbers are skipped,
        // so the result can be shorter than the input.
        for (int n=0; n<travelerPassengerList.size(); n++) {
            if (!CollectionUtil.isNullOrEmpty(travelerPassengerList.get(n).getETicketNumbers())){
                 ticketList.add(travelerPassengerList.get(n).getETicketNumbers().get(0));
            }
        }
        return ticketList;
    }

    /**
     * Counts passenger view models, infants included, unlike the type-list overload that leaves
     * infants out. Null inputs give 0.
     */
    public static int getTotalPassengerCount(BaseFlightViewModel flightViewModel) {
        if(flightViewModel!=null && flightViewModel.getPassengerViewModels()!=null) {
            return flightViewModel.getPassengerViewModels().size();
        } else{
            return 0;
        }
    }

    /**
     * Matches the rph string against the decimal form of the index, for example index 2 matches
     * rph "2". An index of -1, a null or empty list, or no match returns null.
     */
    public static THYTravelerPassenger getTravelerPassengerByIndex(List<THYTravelerPassenger> travelerPassengers, int passengerIndex) {
        if(CollectionUtil.isNullOrEmpty(travelerPassengers) || passengerIndex==-1){
            return null;
        }
        for (THYTravelerPassenger passenger : travelerPassengers){
            if(passenger.getRph().equals(String.valueOf(passengerIndex))){
                return passenger;
            }
        }
        return null;
    }

    /**
     * Travelers with an extra-seat rph are matched on that value only, and their plain rph is
     * ignored. Travelers without one are matched on rph. The first match in list order wins.
     */
    public static THYTravelerPassenger getTravelerPassengerByIndexExtra(List<THYTravelerPassenger> travelerPassengers, int passengerIndex) {
        if(CollectionUtil.isNullOrEmpty(travelerPassengers) || passengerIndex==-1){
          return null;
        }
        for (THYTravelerPassenger passenger : travelerPassengers){
            if (passenger.getExtraSeatPassengerRph() != null) {
                if (passenger.getExtraSeatPassengerRph().equals(String.valueOf(passengerIndex))) {
                    return passenger;
                }
            } else  {
                if (passenger.getRph().equals(String.valueOf(passengerIndex))) {
                    return passenger;
                }
            }
        }
        return null;
    }

    /**
     * Builds a new traveler carrying only birth date, type, accompanied flag, SSR code and
     * extra-seat choice from the exit-seat view model. The identifier is set only when it is
     * non-null.
     */
    public static THYTravelerPassenger getTravelerPassenger(ExitPassengerViewModel passenger) {
        THYTravelerPassenger thyTravelerPassenger = new THYTravelerPassenger();
        thyTravelerPassenger.setDateOfBirth(passenger.getBirthDate());
        thyTravelerPassenger.setPassengerTypeCode(passenger.getPassengerTypeCode());
        thyTravelerPassenger.setAccompanied(passenger.isAccompanied());
        thyTravelerPassenger.setSsrCode(passenger.getSsrCode());
        thyTravelerPassenger.setHasExtraSeat(passenger.isExtraSeatSelected());
        if (passenger.getPassengerIdentifier() != null) {
            thyTravelerPassenger.setIdentifier(passenger.getPassengerIdentifier());
        }
        return thyTravelerPassenger;
    }

    private static ExitPassengerViewModel getViewModelForPassenger(THYTravelerPassenger passenger, SeatFlightWrapper selectedFlight) {
        // Every view model uses the same drawable from getDrawableForPassengerByBrand.
        ExitPassengerViewModel passengerViewModel = new ExitPassengerViewModel(passenger, getDrawableForPassengerByBrand());
        passengerViewModel.setWithInfant(passenger.isTravellingWithInfant());

        // Seats are filled only when the flight has segments and the first segment's index is not
        // -1. Otherwise the view model keeps its default seats.
        if (selectedFlight!=null && !CollectionUtil.isNullOrEmpty(selectedFlight.getSegments())){
            if(selectedFlight.getSegments().get(0).getIndex()!=-1){
                passengerViewModel.setSeats(SeatUtil.getPassengerSegmentSeats(passenger, selectedFlight.getSegments().get(0).getIndex()));
            }
        }
        return passengerViewModel;
    }

    /**
     * Infants are skipped unless hasInfantSeat is true. A null or empty list gives an empty
     * result.
     */
    public static ArrayList<ExitPassengerViewModel> getViewModelsForPassengers(List<THYTravelerPassenger> passengers, SeatFlightWrapper selectedFlight, boolean hasInfantSeat) {
        ArrayList<ExitPassengerViewModel> viewModels = new ArrayList<>();
        if (CollectionUtil.isNullOrEmpty(passengers)) {
            return viewModels;
        }
        for (THYTravelerPassenger passenger : passengers) {
            if(hasInfantSeat || passenger.getPassengerTypeCode()!=PassengerTypeCode.INF) {
                ExitPassengerViewModel viewModel = getViewModelForPassenger(passenger, selectedFlight);
                if (viewModel != null)
                    viewModels.add(viewModel);
            }
        }
        return viewModels;
    }

    /**
     * The view model is enabled either for an infant when neither ticket-seating-after nor
     * ticketing applies, or whenever the check-in seat status flag is active. In every other case
     * it is disabled.
     */
    public static PassengerSeatSelectionViewModel passengerSeatSelectionViewModel(THYTravelerPassenger passenger, boolean isActiveTicketSeatingAfter, String exitSellMessage, boolean isTicketed, boolean isActiveCheckInSeatStatus, boolean isTravellingWithInfant, String segmentRph) {
        boolean enableState = false;
        if(passenger.getPassengerTypeCode() == PassengerTypeCode.INF && !isActiveTicketSeatingAfter && !isTicketed) {
            enableState = true;
        }
        if (isActiveCheckInSeatStatus) {
            enableState = true;
        }
        PassengerSeatSelectionViewModel eligibilityVm = new PassengerSeatSelectionViewModel(passenger, enableState, getDrawableForPassengerByBrand());
        eligibilityVm.setSegmentRph(segmentRph);
        eligibilityVm.setExitSellMessage(exitSellMessage);
        eligibilityVm.setBusinessUpgraded(passenger.isBusinessUpgraded());
        eligibilityVm.setWithInfant(isTravellingWithInfant);
        return eligibilityVm;
    }

    /**
     * Runs only in the ticketing flow and when both lists are non-empty. For every traveler of
     * every output flight it applies the name-matching overload.
     */
    public static void setCreateProfileResponseRph(ArrayList<THYTravelerPassenger> startPageTravelerPassengers, ArrayList<THYOriginDestinationOption> outputFlights, boolean isTicketingFlow) {
        if(!isTicketingFlow){
            return;
        }

        if(CollectionUtil.isNullOrEmpty(outputFlights) || CollectionUtil.isNullOrEmpty(startPageTravelerPassengers)){
           return;
        }

        for (THYOriginDestinationOption flight : outputFlights){
            for (THYTravelerPassenger passenger : flight.getAirTravellerList()) {
                setCreateProfileResponseRph(startPageTravelerPassengers, passenger);
            }
        }
    }

    /**
     * Copies each traveler's extra-seat rph into its rph, so the rph becomes null where no
     * extra-seat rph is set.
     */
    public static void setCreateProfileResponseRph(ArrayList<THYTravelerPassenger> startPageTravelerPassengers) {
        for (THYTravelerPassenger passenger : startPageTravelerPassengers) {
            passenger.setRph(passenger.getExtraSeatPassengerRph());
        }
    }

    /**
     * Names are compared after removing spaces and normalizing, so "AB C" and "A BC" both become
     * "ABC" and match. The loop does not stop, so the last matching start-page passenger with a
     * non-empty extra-seat rph decides the rph.
     */
    public static void setCreateProfileResponseRph(ArrayList<THYTravelerPassenger> startPageTravelerPassengers, THYTravelerPassenger pageDataPassenger) {
        for (THYTravelerPassenger passenger : startPageTravelerPassengers) {
            if(Utils.normalizeString(pageDataPassenger.getNameModel().getFullName().replaceAll(" ", "")).equals(Utils.normalizeString(passenger.getNameModel().getFullName().replaceAll(" ", "")))){
                if(!TextUtils.isEmpty(passenger.getExtraSeatPassengerRph())){
                    pageDataPassenger.setRph(passenger.getExtraSeatPassengerRph());
                }
            }
        }
    }

    /**
     * Delegates with a start index of 0, so the numbering begins at "1".
     */
    private static ArrayList<THYTravelerPassenger> setUniqueID(ArrayList<THYTravelerPassenger> applySSRSeats, boolean isChanged) {
        return setUniqueID(0, applySSRSeats, isChanged);
    }

    /**
     * The counter is incremented before use, so numbering starts at startIndex + 1. For example,
     * startIndex 0 with three travelers gives rph "1", "2", "3". The same list is modified in
     * place and returned.
     */
    public static ArrayList<THYTravelerPassenger> setUniqueID(int startIndex, ArrayList<THYTravelerPassenger> applySSRSeats, boolean isChanged) {
        for (THYTravelerPassenger passenger : applySSRSeats) {
            startIndex++;
            passenger.setRph(Integer.toString(startIndex));
            // The changed flag is only ever set to true here and never cleared.
            if(isChanged) {
                passenger.setChanged(isChanged);
            }
        }
        return applySSRSeats;
    }

    /**
     * Numbers from "1" and leaves changed flags untouched.
     */
    public static ArrayList<THYTravelerPassenger> setUniqueID(ArrayList<THYTravelerPassenger> applySSRSeats) {
        return setUniqueID(applySSRSeats, false);
    }

    /**
     * Uses only the first traveler's last name. Null is returned for an empty list or a missing
     * name model.
     */
    public static String getPnrLastnameAirTravelerList(ArrayList<THYTravelerPassenger> airTravelerList){
        if (CollectionUtil.isNullOrEmpty(airTravelerList))
            return null;

        return airTravelerList.get(0).getNameModel() == null ? null:airTravelerList.get(0).getNameModel().getLastName();
    }

    /**
     * Copies the arguments into request fields one to one. modeCalledFares is stored in
     * timeCalledFares.
     */
    public static CreateProfileRequest createCreateProfileRequest(ArrayList<THYTravelerPassenger> airTravelerList, String contactEmail,  String contactIndex,String contactName, ArrayList<THYContactPhonePassenger> contactPhoneList, Date firstDepartureDate, String transactionID, String modeCalledFares) {
        CreateProfileRequest createProfileRequest = new CreateProfileRequest();
        createProfileRequest.airTraveler = airTravelerList;
        createProfileRequest.contactEmail = contactEmail;
        createProfileRequest.contactIndex = contactIndex;
        createProfileRequest.contactName = contactName;
        createProfileRequest.contactPhone = contactPhoneList;
        createProfileRequest.setFirstDepartureDate(firstDepartureDate);
        createProfileRequest.transactionID = transactionID;
        createProfileRequest.timeCalledFares = modeCalledFares;
        return createProfileRequest;
    }

    /**
     * Validates list of HES viewmodels
     *
     * @param hesViewModels list of PassengerHesVM
     * @param canEditHesCode whether HES code is mandatory for passport holders
     */
    public static boolean inputsValidForPassengers(List<PassengerHesVM> hesViewModels, boolean canEditHesCode) {
        // The loop does not stop at the first failure, so hasPassengerValidInputs runs for every
        // view model and each one gets its own error flags and texts. Once a failure occurs the
        // result stays false.
        boolean isValid = true;
        for (PassengerHesVM viewModel : hesViewModels) {
            if (!isValid || !hasPassengerValidInputs(viewModel, canEditHesCode)) {
                isValid = false;
            }
        }
        return isValid;
    }

    /**
     * Validates HES viewmodel, set error strings and flags for view. For example:
     * false if tckn is not valid
     * or hes code is mandatory or given and not valid
     *
     * @param viewModel hes viewmodel
     * @param canEditHesCode whether HES code is mandatory for passport holders
     */
    private static boolean hasPassengerValidInputs(PassengerHesVM viewModel, boolean canEditHesCode) {
        // No need to validate infants
        if (viewModel.getPassengerType() == PassengerTypeCode.INF) {
            // Infants pass without any checks, so any earlier error flags on their view model are
            // left as they are.
            return true;
        }

        // The overall result comes from the document check. The HES check below can only force
        // false, never true.
        boolean isValid = false;
        // TCKN is mandatory if viewModel is not INFANT and document type is TCKN
        if (viewModel.isDocTypeTckn() && !Utils.isValidTcNo(viewModel.getDocId())) {
            viewModel.setHasDocIdError(true);
            viewModel.setDocIdErrorText(Strings.getString(R.string.AddPassengerAlertIdentity0));
        } else if (!TextUtils.isEmpty(viewModel.getDocId()) && (TextUtils.isEmpty(viewModel.getDocId()) || viewModel.isDocTypeTckn() || Utils.isValidPassportNo(viewModel.getDocId()))) {
            isValid = true;
            viewModel.setHasDocIdError(false);
            viewModel.setDocIdErrorText(null);
        } else{
            viewModel.setHasDocIdError(true);
            viewModel.setDocIdErrorText(Strings.getString(R.string.PassportNumberValidateError));
        }

        // HES code is mandatory if the flag is set or document type is TCKN
        if (StringsUtil.isEmpty(viewModel.getHesCode()) && !isHesCodeMandatory(canEditHesCode, viewModel)) {
            // Empty optional hes code is ok
            viewModel.setHasHesError(false);
            viewModel.setHesCodeError(null);
        } else {
            // otherwise hes code needs to be valid
            if (!Utils.isValidHesCode(viewModel.getHesCode())) {
                viewModel.setHasHesError(true);
                viewModel.setHesCodeError(Strings.getString(R.string.HesCodeValidateError));
                // Returns early with false, but the document error flags set above stay on the
                // view model.
                return false;
            } else {
                viewModel.setHasHesError(false);
                viewModel.setHesCodeError(null);
            }
        }
        return isValid;
    }

    private static boolean isHesCodeMandatory(boolean canEditHesCode, PassengerHesVM viewModel) {
        // A HES code is mandatory when the flag is set or the document is a TCKN, so TCKN holders
        // always need one.
        return canEditHesCode || viewModel.isDocTypeTckn();
    }

    /**
     * Pairs passengers by list position, not by id, and updates only pairs whose space-stripped
     * normalized full names are equal. Extra page-data entries beyond the other list's length are
     * left untouched.
     */
    public static void updateExtraSeatInfoForPassengers(ArrayList<THYTravelerPassenger> pageDataPassengers, ArrayList<THYTravelerPassenger> passengers, boolean useRph) {
        if(CollectionUtil.isNullOrEmpty(pageDataPassengers)|| CollectionUtil.isNullOrEmpty(passengers)){
            return;
        }
        for (int count = 0 ; count < pageDataPassengers.size() ; count++)
        {
            // Skips positions with a missing name model on either side so that getFullName is not
            // called on null.
            if((pageDataPassengers.get(count).getNameModel() == null) ||
                    ((passengers.size() > count) && (passengers.get(count).getNameModel() == null))) {
                continue;
            }
            if(passengers.size() > count  && Utils.normalizeString(pageDataPassengers.get(count).getNameModel().getFullName().replaceAll(" ", "")).equals(Utils.normalizeString(passengers.get(count).getNameModel().getFullName().replaceAll(" ", "")))){
                // With useRph, the other passenger's plain rph is written into both the extra-seat
                // rph and the rph of the page-data passenger.
                if(useRph) {
                    pageDataPassengers.get(count).setExtraSeatPassengerRph(passengers.get(count).getRph());
                    pageDataPassengers.get(count).setRph(passengers.get(count).getRph());
                }
                pageDataPassengers.get(count).setHasExtraSeat(passengers.get(count).isHasExtraSeat());
            }
        }
    }

    /**
     * Same position-and-name pairing as the overload above, but it copies the extra-seat rph and
     * rph as they are from the other passenger, plus the extra-seat flag.
     */
    public static void updateExtraSeatInfoForPassengers(ArrayList<THYTravelerPassenger> pageDataPassengers, ArrayList<THYTravelerPassenger> passengers) {
        if(CollectionUtil.isNullOrEmpty(pageDataPassengers)|| CollectionUtil.isNullOrEmpty(passengers)){
            return;
        }
        for (int count = 0 ; count < pageDataPassengers.size() ; count++)
        {
            if((passengers.size() <= count) || (pageDataPassengers.get(count).getNameModel() == null) || (passengers.get(count).getNameModel() == null)) {
                continue;
            }
            if(Utils.normalizeString(pageDataPassengers.get(count).getNameModel().getFullName().replaceAll(" ", "")).equals(Utils.normalizeString(passengers.get(count).getNameModel().getFullName().replaceAll(" ", "")))){
                pageDataPassengers.get(count).setExtraSeatPassengerRph(passengers.get(count).getExtraSeatPassengerRph());
                pageDataPassengers.get(count).setRph(passengers.get(count).getRph());
                pageDataPassengers.get(count).setHasExtraSeat(passengers.get(count).isHasExtraSeat());
            }
        }
    }

    /**
     * Sets the same seat-package flag on every passenger. A null or empty list is ignored.
     */
    public static void updateSeatPackageSelectedInfoForPassengers(ArrayList<THYTravelerPassenger> passengers, boolean hasSelectedSeatPackage) {
        if(CollectionUtil.isNullOrEmpty(passengers)){
            return;
        }
        for (int count = 0 ; count < passengers.size() ; count++) {
            passengers.get(count).setHasSeatPackageOffer(hasSelectedSeatPackage);
        }
    }

    /**
     * Each HES view model is matched to a start-page traveler whose rph equals its passenger
     * index. View models without a match are skipped.
     */
    public static void updatePassengerForHesInfo(ArrayList<THYTravelerPassenger> startPageTravelerPassengers, List<PassengerHesVM> hesViewModels, boolean sendSelectedSavePassengersInMessage) {

        for (PassengerHesVM viewModel : hesViewModels) {
            THYTravelerPassenger updatedPassenger = getTravelerPassengerByIndex(startPageTravelerPassengers, viewModel.getPassengerIndex());
            if (updatedPassenger == null) {
                continue;
            }
            updatedPassenger.setHesCode(viewModel.getHesCode());
            // Only TCKN documents can have saveHesCodeCompanion true, and only when
            // sendSelectedSavePassengersInMessage is set. Other documents always get it false and
            // the OTHER document type.
            if (viewModel.isDocTypeTckn()) {
                updatedPassenger.setTcknSelected(true);
                updatedPassenger.setDocType(CitizienType.TC.getName());
                if (sendSelectedSavePassengersInMessage) {
                    updatedPassenger.setSaveHesCodeCompanion(true);
                } else {
                    updatedPassenger.setSaveHesCodeCompanion(false);
                }
            } else {
                updatedPassenger.setTcknSelected(false);
                updatedPassenger.setDocType(CitizienType.OTHER.getName());
                updatedPassenger.setSaveHesCodeCompanion(false);
            }
            // The document id is copied for every matched passenger, whatever the document type.
            updatedPassenger.setDocID(viewModel.getDocId());
        }
    }

    /**
     * Returns one surname per passenger in input order, or an empty list for null or empty input.
     */
    public static List<String> getSurnameListFromPassengers(List<? extends BasePassenger> passengers) {
        ArrayList<String> surnames = new ArrayList<>();
        if (CollectionUtil.isNullOrEmpty(passengers)) {
            return surnames;
        }
        for (BasePassenger passenger : passengers) {
           surnames.add(passenger.getSurname());
        }
        return surnames;
    }

    /**
     * Returns the same drawable in every case. All passenger view models built here use it.
     */
    private static int getDrawableForPassengerByBrand(){
        return R.drawable.circle_red_dark;
    }
}
