/*
 * Turns booking response objects (origin-destination options, price infos, mini rules, fare notes
 * and brand infos) into the view models and selection events that booking screens display.
 * Everything is static, and no state is kept beyond constants. Domestic brand cards are looked up
 * in each option's mini-rules map by brand code, or by fare class for award tickets. International
 * cards are looked up by code in a separate brand info list. Fare rule screens get flat, ordered
 * lists in which header models come before their item models. The selection-event builders settle
 * on one price info, write its price type back onto the option and copy its codes into the event.
 */
package com.weltatix.mobile.util.booking;

import android.graphics.Color;
import android.text.SpannableString;

import com.weltatix.mobile.R;
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;
import com.weltatix.mobile.network.responses.model.CarryOnBaggageAllowance;
import com.weltatix.mobile.network.responses.model.MiniRulesInfo;
import com.weltatix.mobile.network.responses.model.OfferItem;
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment;
import com.weltatix.mobile.network.responses.model.THYBookingPriceInfo;
import com.weltatix.mobile.network.responses.model.THYBrandInfo;
import com.weltatix.mobile.network.responses.model.THYBrandPackageContent;
import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.network.responses.model.THYFareNotesResponse;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationInformation;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.network.responses.model.THYRebook;
import com.weltatix.mobile.ui.booking.util.enums.BrandListType;
import com.weltatix.mobile.ui.booking.util.model.BookingSelectedFlightEvent;
import com.weltatix.mobile.ui.booking.viewmodel.AncillaryFlightViewModel;
import com.weltatix.mobile.ui.booking.viewmodel.BrandRulesViewModel;
import com.weltatix.mobile.ui.booking.viewmodel.BrandViewModel;
import com.weltatix.mobile.ui.booking.viewmodel.FareRulesAbroadViewModel;
import com.weltatix.mobile.ui.booking.viewmodel.FareRulesViewModel;
import com.weltatix.mobile.ui.booking.viewmodel.FlightDetailViewModel;
import com.weltatix.mobile.ui.booking.viewmodel.FlightSearchViewModel;
import com.weltatix.mobile.ui.booking.viewmodel.FlightSummaryFlightViewModel;
import com.weltatix.mobile.ui.common.util.enums.InternationalPackageContentType;
import com.weltatix.mobile.ui.common.util.enums.TripType;
import com.weltatix.mobile.util.AvailabilityUtil;
import com.weltatix.mobile.util.CollectionUtil;
import com.weltatix.mobile.util.PassengerTypeUtil;
import com.weltatix.mobile.util.PriceUtil;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.StringsUtil;
import com.weltatix.mobile.util.Utils;
import com.weltatix.mobile.util.ancillary.AncillaryUtil;
import com.weltatix.mobile.util.busevent.BookingPriceSelectedEvent;
import com.weltatix.mobile.util.busevent.BrandSelectedChange;
import com.weltatix.mobile.util.enums.FlightListType;
import com.weltatix.mobile.util.enums.RecyclerItemState;
import com.weltatix.mobile.util.flight.FlightRouteViewUtil;
import com.weltatix.mobile.util.flight.FlightUtil;
import com.weltatix.mobile.util.milesandsmiles.MilesAndSmilesUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Holds only static builders: callers pass in response models and get new view-model lists back.
 * Some methods also write into the option or brand info they are given, as noted where that
 * happens.
 */
public class BookingViewModelCreator {

    /**
     * Fare-notes modes read by shouldEnableFareNotesType. 2 turns notes off, 4 shows them only for
     * domestic options and 8 always shows them; any other value also turns them off.
     */
    private static final int HIDE_FARE_NOTES = 2;
    private static final int SHOW_FARE_NOTES_FOR_ONLY_DOMESTIC = 4;
    private static final int SHOW_FARE_NOTES = 8;
    private static String economyText = "ECONOMY";
    /**
     * Compared with getBookingPriceTypeAsString() to decide whether the business last-seat
     * counters are copied onto a brand card.
     */
    private static String businessText = "BUSINESS";

    /**
     * Builds one detail row. An option counts as domestic when FlightUtil finds no international
     * flight in it; that flag both feeds the fare-notes mode check and is stored on the model.
     * Example: mode SHOW_FARE_NOTES_FOR_ONLY_DOMESTIC on an international option gives
     * showFareNotes false.
     */
    private static FlightDetailViewModel createFlightDetailViewModelForFlight(THYOriginDestinationOption originDestinationOption,
                                                                              boolean isHideCabinClass,
                                                                              boolean isEnableFlightDetail, int showFareType) {
        FlightDetailViewModel flightDetailViewModel = new FlightDetailViewModel(originDestinationOption);
        boolean isDomestic = !FlightUtil.hasInternationalFlight(originDestinationOption);
        flightDetailViewModel.setShowFareNotes(shouldEnableFareNotesType(showFareType, isDomestic));
        flightDetailViewModel.setDomestic(isDomestic);
        flightDetailViewModel.setHideCabinClass(isHideCabinClass);
        // Brand color of the option's selected brand, or -1 when it cannot be resolved; see
        // getPriceColorForSelectedBrand.
        flightDetailViewModel.setPriceColor(getPriceColorForSelectedBrand(originDestinationOption));
        flightDetailViewModel.setEnableFlightDetail(isEnableFlightDetail);
        return flightDetailViewModel;
    }

    /**
     * Maps each option, in input order, to a detail row with the same cabin, detail and fare-notes
     * settings; an empty list gives an empty result.
     */
    private static List<FlightDetailViewModel> createFlightDetailViewModelsForFlights(ArrayList<THYOriginDestinationOption> originOptions,
                                                                                      boolean isHideCabinClass,
                                                                                      boolean isEnableFlightDetail, int showFareType) {
        List<FlightDetailViewModel> flightDetailViewModels = new ArrayList<>();
        for (THYOriginDestinationOption originDestinationOption : originOptions) {
            flightDetailViewModels.add(createFlightDetailViewModelForFlight(originDestinationOption, isHideCabinClass,
                    isEnableFlightDetail, showFareType));
        }
        return flightDetailViewModels;
    }


    /**
     * Pairs each option with the fare note at the same index. fareNotesResponses must therefore
     * hold at least as many entries as there are options, or get(i) throws
     * IndexOutOfBoundsException. The student, multi-flight, award and one-way flags are worked out
     * once and copied onto every row.
     */
    public static List<FareRulesAbroadViewModel> getAbroadFareRulesViewModels(ArrayList<THYOriginDestinationOption> originDestinationOptions,
                                                                              ArrayList<THYFareNotesResponse> fareNotesResponses,
                                                                              List<THYTravelerPassenger> thyTravelerPassengers, boolean isFromAward, boolean isOneWay) {
        // Called before the loop because the loop pairs options with fare notes by position, so
        // the option order has to be settled first.
        FlightUtil.orderOptionsBySegments(originDestinationOptions);

        boolean isMultiCity = FlightUtil.hasMultipleFlights(originDestinationOptions);
        boolean isAllPassengersStudent = PassengerTypeUtil.isAllPassengersStudent(thyTravelerPassengers);
        List<FareRulesAbroadViewModel> fareRulesAbroadViewModels = new ArrayList<>();
        for (int i = 0; i < originDestinationOptions.size(); i++) {
            FareRulesAbroadViewModel fareRulesAbroadViewModel = new FareRulesAbroadViewModel();
            fareRulesAbroadViewModel.setAwardTicket(isFromAward);
            fareRulesAbroadViewModel.setFareNote(fareNotesResponses.get(i));
            fareRulesAbroadViewModel.setOneWay(isOneWay);
            // Uses a bare FlightDetailViewModel, without the fare-notes, cabin or color settings
            // that createFlightDetailViewModelForFlight applies.
            fareRulesAbroadViewModel.setFlightDetailViewModel(new FlightDetailViewModel(originDestinationOptions.get(i)));
            fareRulesAbroadViewModel.setAllPassengersStudent(isAllPassengersStudent);
            fareRulesAbroadViewModel.setHasMultipleFlights(isMultiCity);
            fareRulesAbroadViewModels.add(fareRulesAbroadViewModel);
        }
        return fareRulesAbroadViewModels;
    }

    /**
     * Returns an empty list for a null or empty options list. Otherwise it returns one model per
     * option, in order, each carrying the same mode and flow flags.
     */
    public static List<AncillaryFlightViewModel> getAncillaryFlightViewModels(ArrayList<THYOriginDestinationOption> originDestinationOptions,
                                                                              int ancillaryMode,
                                                                              boolean isTicketingFlow, boolean isMenuFlow,
                                                                              ArrayList<THYOriginDestinationInformation> currentFlightList,
                                                                              boolean isLeftSeatSellMenuOpened,
                                                                              OfferItem offerItem) {
        List<AncillaryFlightViewModel> ancillaryFlightViewModels = new ArrayList<>();
        if (CollectionUtil.isNullOrEmpty(originDestinationOptions)) return ancillaryFlightViewModels;

        for (THYOriginDestinationOption originDestinationOption : originDestinationOptions) {
            AncillaryFlightViewModel ancillaryFlightViewModel = new AncillaryFlightViewModel(originDestinationOption);
            ancillaryFlightViewModel.setMode(ancillaryMode);
            ancillaryFlightViewModel.setFreeSeatVisible(isTicketingFlow);
            ancillaryFlightViewModel.setMenuFlow(isMenuFlow);
            ancillaryFlightViewModel.setLeftMenuSeatSellOpened(isLeftSeatSellMenuOpened);
            // The international free-seat flag is set only for non-domestic options, and only when
            // a non-empty current flight list is supplied. It reads the first segment's
            // seat-selection flag, so such options need at least one segment.
            if (!originDestinationOption.isDomesticOption()
                    && currentFlightList != null
                    && !currentFlightList.isEmpty()) {
                ancillaryFlightViewModel.setInternationalSeatFree(originDestinationOption.getFlightSegments().get(0).isSeatSelection());
            }
            //if offer and specialOffer package belongs to this options and package contains, set specialOffer visible
            if (offerItem != null && AncillaryUtil.checkFlightHasMLOffer(originDestinationOption, offerItem)) {
                ancillaryFlightViewModel.setShowSpecialOffer(true);
            }
            ancillaryFlightViewModels.add(ancillaryFlightViewModel);

        }
        return ancillaryFlightViewModels;
    }

    /**
     * Returns true when the option's first-segment flight number matches a segment of a
     * return-flight option anywhere in currentFlightList. It scans every information, option and
     * segment and returns on the first hit; an empty current list gives false.
     */
    public static boolean getReturnFlightStatus(THYOriginDestinationOption option,
                                                ArrayList<THYOriginDestinationInformation> currentFlightList) {
        for (THYOriginDestinationInformation information : currentFlightList) {
            for (THYOriginDestinationOption currentDestOption : information.getOriginDestinationOptions()) {
                for (THYBookingFlightSegment currentFlightSegment : currentDestOption.getFlightSegments()) {
                    // A flight-number match inside an option that is not a return flight does not
                    // count, and the search goes on.
                    if (option.getFlightSegments().get(0).getFlightCode().getFlightNumber().equals(currentFlightSegment.getFlightNumber())
                            && currentDestOption.isReturnFlight()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Picks the first price info whose booking designator list is non-empty, and falls back to the
     * first entry when none has one. On an empty list get(0) throws IndexOutOfBoundsException, so
     * callers need at least one price info.
     */
    private static THYBookingPriceInfo getBookingPriceInfo(ArrayList<THYBookingPriceInfo> bookingPriceInfos) {
        for (THYBookingPriceInfo bookingPriceInfo : bookingPriceInfos) {
            if (!CollectionUtil.isNullOrEmpty(bookingPriceInfo.getResBookDesigCodeList())) {
                return bookingPriceInfo;
            }
        }
        return bookingPriceInfos.get(0);
    }

    public static BookingPriceSelectedEvent getBookingPriceSelectedEvent(int position) {
        return new BookingPriceSelectedEvent(position);
    }

    /**
     * Turns one brand's mini rules into icon-and-text rows in a fixed order: checked baggage,
     * carry-on, seat selection, status miles, bonus miles, extra miles. Each row appears only when
     * its value or flag is present, and a null input gives an empty list.
     */
    private static ArrayList<BrandRulesViewModel> getBrandRules(MiniRulesInfo miniRulesInfo) {
        ArrayList<BrandRulesViewModel> brandRulesViewModels = new ArrayList<>();
        if (miniRulesInfo == null) return brandRulesViewModels;

        if (miniRulesInfo.getCheckedBaggageAllowance() != null) {
            String checkedText = Strings.getString(R.string.CheckedBaggageStatus,
                    miniRulesInfo.getCheckedBaggageAllowance().getKilos());
            brandRulesViewModels.add(new BrandRulesViewModel(R.drawable.ic_suitcase_black, checkedText));
        }

        CarryOnBaggageAllowance carryOnBaggageAllowance = miniRulesInfo.getCarryOnBaggageAllowance();
        if (carryOnBaggageAllowance != null) {
            String carryText = "";
            // More than one piece uses the multi-piece format, filled with kilos then pieces; 2
            // pieces of 8 kilos, for example, fills both slots. 0 or 1 piece falls back to the
            // single-piece text, which takes kilos only.
            if (carryOnBaggageAllowance.getPieces() > 1) {
                carryText = String.format(
                        Strings.getString(R.string.MiniRuleCarryOnBaggageMultiPiece),
                        carryOnBaggageAllowance.getKilos(),
                        carryOnBaggageAllowance.getPieces()
                );
            } else {
                carryText = Strings.getString(R.string.CarryOnBaggageStatus,
                        miniRulesInfo.getCarryOnBaggageAllowance().getKilos());
            }
            brandRulesViewModels.add(new BrandRulesViewModel(R.drawable.ic_baggage_black, carryText));
        }

        if (miniRulesInfo.isSeatSelection()) {
            brandRulesViewModels.add(new BrandRulesViewModel(R.drawable.ic_seat_black,
                    Strings.getString(R.string.SeatSelection)));
        }

        if (miniRulesInfo.isStatuMile()) {
            String statuMile = Strings.getString(R.string.BrandStatusMile, miniRulesInfo.getStatuMileAmount());
            brandRulesViewModels.add(new BrandRulesViewModel(R.drawable.ic_statu_mile_black, statuMile));
        }

        if (miniRulesInfo.isBonusMile()) {
            String bonusMile = Strings.getString(R.string.BrandBonusMile, miniRulesInfo.getBonusMileAmount());
            brandRulesViewModels.add(new BrandRulesViewModel(R.drawable.ic_bonus_mile_black, bonusMile));
        }

        if (miniRulesInfo.isExtraMile()) {
            String extraMile = Strings.getString(R.string.BrandExtraMile, miniRulesInfo.getExtraMileAmount());
            // Extra miles reuse the bonus-mile icon.
            brandRulesViewModels.add(new BrandRulesViewModel(R.drawable.ic_bonus_mile_black, extraMile));
        }

        return brandRulesViewModels;
    }

    /**
     * Wraps each brand rule row in its own FareRulesViewModel and keeps the order; null or empty
     * input gives an empty list.
     */
    private static ArrayList<FareRulesViewModel> getFareRulesBrandModels(ArrayList<BrandRulesViewModel> items) {
        ArrayList<FareRulesViewModel> fareRulesViewModels = new ArrayList<>();
        if (CollectionUtil.isNullOrEmpty(items)) return fareRulesViewModels;

        for (BrandRulesViewModel brandRulesViewModel : items) {
            FareRulesViewModel fareRulesViewModel = new FareRulesViewModel();
            fareRulesViewModel.setBrandRulesViewModel(brandRulesViewModel);
            fareRulesViewModels.add(fareRulesViewModel);
        }
        return fareRulesViewModels;
    }

    /**
     * Builds the domestic brand cards for one option by pairing each price info with the mini
     * rules found in the option's map. Returns empty when either the map or the price infos are
     * null or empty. Price infos whose key has no mini rules are skipped and take no index, so
     * indexes stay contiguous. For award tickets the result is reordered by
     * sortAsAwardReturnBrandRule.
     */
    public static List<BrandViewModel> getBrandViewModels(THYOriginDestinationOption selectedOption,
                                                          int optionIndex,
                                                          boolean isChange, boolean isAwardTicket,
                                                          boolean isMultiBrandAward,
                                                          ArrayList<String> awardDepartFareClassList) {
        Map<String, MiniRulesInfo> miniRulesInfoMap = selectedOption.getMiniRulesInfoMap();
        List<THYBookingPriceInfo> bookingPriceInfos = selectedOption.getBookingPriceInfos();
        List<BrandViewModel> viewModels = new ArrayList<>();
        if (CollectionUtil.isNullOrEmpty(miniRulesInfoMap)
                || CollectionUtil.isNullOrEmpty(bookingPriceInfos)) return viewModels;

        int index = 0;
        for (THYBookingPriceInfo bookingPriceInfo : bookingPriceInfos) {
            BrandViewModel brandViewModel = new BrandViewModel();
            boolean isBusiness = AvailabilityUtil.isBusiness(bookingPriceInfo.getCabinType());
            String key;
            // Non-award lookups use the first brand code and award lookups the first fare class;
            // that list must be non-empty or get(0) throws.
            if (!isAwardTicket) {
                key = bookingPriceInfo.getBrandCodeList().get(0);
            } else {
                key = bookingPriceInfo.getFareClassList().get(0);
                if (bookingPriceInfo.getFareClassVisibleName() != null) {
                    brandViewModel.setAwardTicketBrandName(bookingPriceInfo.getFareClassVisibleName());
                }
                // Only multi-brand award flows mark the card as a return-flight brand and attach
                // the depart fare classes, which sortAsAwardReturnBrandRule checks later.
                if (isMultiBrandAward) {
                    brandViewModel.setReturnFlightBrand(true);
                    brandViewModel.setAwardDepartFareClassList(awardDepartFareClassList);
                }
            }
            MiniRulesInfo rulesInfo = miniRulesInfoMap.get(key);
            // The skip happens before setIndex. With three price infos where the middle one has no
            // rules, for example, the kept cards get indexes 0 and 1.
            if (rulesInfo == null) continue;

            brandViewModel.setIndex(index);
            brandViewModel.setBusiness(isBusiness);
            // Uses the running index, so only the odd positions among kept cards get a cabin
            // label.
            brandViewModel.setCabinType(getCabinType(index, isBusiness));
            brandViewModel.setResBookDesigCode(getResBookDesigCodeClass(bookingPriceInfo.getResBookDesigCodeList()));
            // The fare basis text is built from the fare class list, through the same formatter as
            // the booking designators.
            brandViewModel.setFareBasisCode(getResBookDesigCodeClass(bookingPriceInfo.getFareClassList()));
            // Last-seat counters are copied only for the business price type, and only when the
            // option has a last-seat bean. The null check on the type string comes first because
            // equals is called on it.
            if (bookingPriceInfo.getBookingPriceTypeAsString() != null
                    && selectedOption.getLastSeatCountBean() != null
                    && bookingPriceInfo.getBookingPriceTypeAsString().equals(businessText)) {
                brandViewModel.setShowLastSeatCountBusiness(selectedOption.getLastSeatCountBean().getShowLastSeatCountBusiness());
                brandViewModel.setLastBusinessSeatCount(selectedOption.getLastSeatCountBean().getLastSeatCountBusiness());
                brandViewModel.setShowLastSeatCountBusinessPromo(selectedOption.getLastSeatCountBean().getShowLastSeatCountBusinessPromotion());
                brandViewModel.setLastBusinessPromoSeatCount(selectedOption.getLastSeatCountBean().getLastSeatCountBusinessPromotion());
            }
            // The price is the total fee when present, then the base fare for award tickets that
            // have one, and otherwise the total fare. A card with no passenger fare gets no price.
            if (bookingPriceInfo.getPassengerFare() != null) {
                if (bookingPriceInfo.getPassengerFare().getTotalFee() != null) {
                    brandViewModel.setPrice(PriceUtil.getSpannableAmount(bookingPriceInfo.getPassengerFare().getTotalFee()));
                } else if (isAwardTicket && bookingPriceInfo.getPassengerFare().getBaseFare() != null) {
                    brandViewModel.setPrice(PriceUtil.getSpannableAmount(bookingPriceInfo.getPassengerFare().getBaseFare()));
                } else {
                    brandViewModel.setPrice(PriceUtil.getSpannableAmount(bookingPriceInfo.getPassengerFare().getTotalFare()));
                }
            }
            brandViewModel.setBaggageInfo(bookingPriceInfo.getBaggageBrandPackageContent());
            brandViewModel.setOptionIndex(optionIndex);
            // Same map lookup as rulesInfo above, which is known to be non-null at this point.
            brandViewModel.setInfo(miniRulesInfoMap.get(key));
            brandViewModel.setDomesticReissue(isChange);
            brandViewModel.setBookingPriceInfo(bookingPriceInfo);
            // The card is added before the last two setters run; the list holds the same object,
            // so those values still appear on the returned card.
            viewModels.add(brandViewModel);
            brandViewModel.setThyRefundBrandPackageContent(bookingPriceInfo.getThyRefundBrandPackageContent());
            brandViewModel.setThyReissueBrandPackageContent(bookingPriceInfo.getThyReissueBrandPackageContent());
            // Incremented only for cards that were kept.
            index++;
        }
        return sortAsAwardReturnBrandRule(viewModels, isAwardTicket);
    }

    /**
     * For award tickets, moves return-flight cards whose brand family is missing from the depart
     * fare class list to the end, keeping the relative order of both groups. It then renumbers all
     * indexes from 0. Example: cards A, B, C where only B fails the check become A, C, B with
     * indexes 0, 1, 2. Non-award lists come back untouched.
     */
    private static List<BrandViewModel> sortAsAwardReturnBrandRule(List<BrandViewModel> viewModels, boolean isAwardTicket) {
        if (isAwardTicket) {
            List<BrandViewModel> willStayInService = new ArrayList<>();

            Iterator<BrandViewModel> iterator = viewModels.iterator();
            while (iterator.hasNext()) {
                BrandViewModel item = iterator.next();
                // A card with no depart fare class list stays where it is. getInfo() is non-null
                // here because getBrandViewModels only keeps cards with a mini-rules entry.
                if (item.isReturnFlightBrand()
                        && !CollectionUtil.isNullOrEmpty(item.getAwardDepartFareClassList())
                        && !item.getAwardDepartFareClassList().contains(item.getInfo().getBrandFamily())) {
                    willStayInService.add(item);
                    // Removing through the iterator avoids a ConcurrentModificationException while
                    // the list is being walked.
                    iterator.remove();
                }
            }

            viewModels.addAll(willStayInService);
            // Only indexes are rewritten; cabin labels keep the values computed from the earlier
            // positions.
            setNewIndexForModels(viewModels);
        }
        return viewModels;
    }

    /**
     * Writes each card's list position into its index, starting at 0.
     */
    private static void setNewIndexForModels(List<BrandViewModel> viewModels) {
        int index = 0;
        for (BrandViewModel brandViewModel : viewModels) {
            brandViewModel.setIndex(index);
            index++;
        }
    }

    /**
     * Example: index 1 with a business price gives the business text, while index 0 or 2 gives an
     * empty string. A negative index never gets a label, because -1 % 2 is -1 in Java.
     */
    public static String getCabinType(int index, boolean isBusiness) {
        //only odd indexes get a cabin label
        if (index % 2 == 1) {
            return isBusiness ?
                    Strings.getString(R.string.AvailabilityBusiness) :
                    Strings.getString(R.string.AvailabilityEconomy);
        }
        return "";
    }

    /**
     * Builds the flat fare rules list for one domestic option in display order: header, rebook
     * header and items, refund header and items, the joined additional rules, an award note, an
     * award baggage model, then a mini-rules model. Every non-null row is then marked with
     * isDomestic.
     */
    public static List<FareRulesViewModel> getDomesticFareRulesViewModels(THYOriginDestinationOption option,
                                                                          THYFareNotesResponse fareNote,
                                                                          boolean isAward, boolean isDomestic) {
        List<FareRulesViewModel> fareRulesViewModels = new ArrayList<>();

        String brand = option.getFlightCabinsText();
        // Both null and the literal text "null" fall back to the cheapest booking price type. The
        // header needs a non-null brand because toUpperCase is called on it.
        if (brand == null || brand.equals("null")) {
            brand = option.getCheapestBookingPriceType();
        }

        //create header model
        FareRulesViewModel headerModel = new FareRulesViewModel();
        headerModel.setFareNote(fareNote);
        // Locale.ENGLISH keeps upper-casing the same on every device locale; "i", for example,
        // always becomes "I". The fare basis codes from FlightUtil follow in parentheses.
        headerModel.setHeader(brand.toUpperCase(Locale.ENGLISH) + " (" +
                FlightUtil.getFareBasisCodes(option.getFlightSegments(), option.getCabinType()) + ")");
        fareRulesViewModels.add(headerModel);

        fareRulesViewModels.addAll(getFareRulesModels(fareNote, isAward));

        //generate additional rules model list
        StringBuilder additionalRulesText = new StringBuilder();
        // Joins all additional rules into one text with a blank line between them, so ["A","B"]
        // gives "A\n\nB". The length check keeps a separator off the front.
        if (!CollectionUtil.isNullOrEmpty(fareNote.getAdditionalRuleList())) {
            for (String additionalRule : fareNote.getAdditionalRuleList()) {
                if (additionalRulesText.length() != 0) {
                    additionalRulesText.append("\n\n");
                }
                additionalRulesText.append(additionalRule);
            }
        }
        ArrayList<String> additionalRuleModels = new ArrayList<>();
        // The joined text is always added, even when empty. getFareRulesInfoModels then drops
        // empty strings, so having no rules means having no row.
        additionalRuleModels.add(additionalRulesText.toString());

        if (isAward) {
            // Award tickets add one more info row, built from the FareNotesDesc_3 resource through
            // Strings.getStringHtmlPure.
            additionalRuleModels.add(Strings.getStringHtmlPure(R.string.FareNotesDesc_3, true).toString());
        }

        fareRulesViewModels.addAll(getFareRulesInfoModels(additionalRuleModels));

        //get brand rules models
        FareRulesViewModel fareRulesBrandViewModel = new FareRulesViewModel();
        fareRulesBrandViewModel.setFareNote(fareNote);

        // Only award tickets add this row; it carries baggage amounts parsed from the fare note
        // text.
        if (isAward) {
            fareRulesBrandViewModel.setMiniRulesInfo(getMiniRulesForAwardTicket(fareNote));
            fareRulesViewModels.add(fareRulesBrandViewModel);
        }

        // Whether the mini-rules row is added depends on the color code of the brand model built
        // above, whether or not that model was added to the list.
        if (fareRulesBrandViewModel.getColorCode() != -1) {
            FareRulesViewModel fareRulesViewModel = new FareRulesViewModel();
            fareRulesViewModel.setMiniRulesInfo(fareNote.getMiniRules());
            fareRulesViewModels.add(fareRulesViewModel);
        }

        // Runs last so that every row, including the headers and items from getFareRulesModels,
        // carries the same domestic flag.
        for (int i = 0; i < fareRulesViewModels.size(); i++) {
            if (fareRulesViewModels.get(i) != null) {
                fareRulesViewModels.get(i).setDomestic(isDomestic);
            }
        }
        return fareRulesViewModels;
    }

    /**
     * Builds mini rules for award tickets from fare note text by pulling numbers out of the
     * carry-on and baggage amount strings. A result of -1 leaves that allowance's kilos unset.
     * Both allowance objects are always attached, so neither is null afterwards.
     */
    private static MiniRulesInfo getMiniRulesForAwardTicket(THYFareNotesResponse thyFareNotesResponse) {
        MiniRulesInfo miniRulesInfo = new MiniRulesInfo();
        miniRulesInfo.setBrandTitle(thyFareNotesResponse.getBaggageTitle());
        CarryOnBaggageAllowance carryOnBaggageAllowance = new CarryOnBaggageAllowance();
        int carryOnBaggageAllowanceKilos = MilesAndSmilesUtil.getNumberFromString(thyFareNotesResponse.getCarryOnBaggageAllowance());
        int baggageAmountKilos = MilesAndSmilesUtil.getNumberFromString(thyFareNotesResponse.getBaggageAmount());
        CarryOnBaggageAllowance checkedBaggageAllowance = new CarryOnBaggageAllowance();
        if (carryOnBaggageAllowanceKilos != -1) {
            carryOnBaggageAllowance.setKilos(carryOnBaggageAllowanceKilos);
        }
        if (baggageAmountKilos != -1) {
            checkedBaggageAllowance.setKilos(baggageAmountKilos);
        }
        miniRulesInfo.setCarryOnBaggageAllowance(carryOnBaggageAllowance);
        miniRulesInfo.setCheckedBaggageAllowance(checkedBaggageAllowance);
        return miniRulesInfo;
    }

    /**
     * Passes the code list with a "-" separator to StringsUtil.convertStringListToString and
     * formats the result into the AvailabilityFareClassAnd resource.
     */
    private static String getResBookDesigCodeClass(ArrayList<String> resBookDesigCodeList) {
        return Strings.getString(R.string.AvailabilityFareClassAnd,
                StringsUtil.convertStringListToString("-", resBookDesigCodeList));
    }

    /**
     * Copies the leg index and flow flags onto a new model without reading any response data.
     */
    public static FareRulesViewModel getFareRuleViewModel(int fareRuleLeg,
                                                          boolean isTermConditionsActive,
                                                          boolean isOneWay,
                                                          boolean isManageBooking, boolean isFromPayment,
                                                          boolean isDomesticFlight) {
        FareRulesViewModel fareRulesViewModel = new FareRulesViewModel();
        fareRulesViewModel.setFlightIndex(fareRuleLeg);
        fareRulesViewModel.setTermConditions(isTermConditionsActive);
        fareRulesViewModel.setOneWay(isOneWay);
        fareRulesViewModel.setFromManageBooking(isManageBooking);
        fareRulesViewModel.setFromPayment(isFromPayment);
        fareRulesViewModel.setDomestic(isDomesticFlight);
        return fareRulesViewModel;
    }

    /**
     * Makes one additional-rule row per non-empty string, in order, skipping empty strings. Null
     * or empty input gives an empty list. Example: ["x", ""] gives one row.
     */
    private static ArrayList<FareRulesViewModel> getFareRulesInfoModels(ArrayList<String> infos) {
        ArrayList<FareRulesViewModel> fareRulesViewModels = new ArrayList<>();
        if (CollectionUtil.isNullOrEmpty(infos)) return fareRulesViewModels;

        for (String bim : infos) {
            FareRulesViewModel fareRulesViewModel = new FareRulesViewModel();
            fareRulesViewModel.setAdditionalRule(bim);
            if (!bim.isEmpty())
                fareRulesViewModels.add(fareRulesViewModel);
        }
        return fareRulesViewModels;
    }

    /**
     * Makes one row per rebook or refund item, in order. setRebook is called twice with different
     * argument types: the boolean marks the section and the THYRebook is the item itself.
     */
    public static List<FareRulesViewModel> getFareRulesList(ArrayList<THYRebook> rebookItemList, boolean isRebook, boolean isAwardTicket) {
        List<FareRulesViewModel> models = new ArrayList<>();
        for (THYRebook thyRebook : rebookItemList) {
            FareRulesViewModel rebookModel = new FareRulesViewModel();
            rebookModel.setRebook(isRebook);
            rebookModel.setAwardTicket(isAwardTicket);
            rebookModel.setRebook(thyRebook);
            models.add(rebookModel);
        }
        return models;
    }

    /**
     * Builds the rebook header, rebook items, refund header and refund items, in that order. Both
     * item lists are iterated by getFareRulesList, so the fare note must carry non-null lists.
     */
    private static ArrayList<FareRulesViewModel> getFareRulesModels(THYFareNotesResponse thyFareNotesResponse, boolean isAwardTicket) {
        ArrayList<FareRulesViewModel> fareRulesViewModels = new ArrayList<>();
        //create a model for rebook item
        FareRulesViewModel rebookItemHeader = new FareRulesViewModel();
        rebookItemHeader.setItemHeader(thyFareNotesResponse.getRebookTitle());
        rebookItemHeader.setActionIconId(R.drawable.ic_rebook);
        // The rebook flag on each header tells the two sections apart; of the two headers, only
        // the refund header also gets the award flag.
        rebookItemHeader.setRebook(true);
        fareRulesViewModels.add(rebookItemHeader);

        //put rebook item list into fare notes
        fareRulesViewModels.addAll(getFareRulesList(thyFareNotesResponse.getRebookItemList(), true, isAwardTicket));

        //create a model for refund item
        FareRulesViewModel refundItemHeader = new FareRulesViewModel();
        refundItemHeader.setItemHeader(thyFareNotesResponse.getRefundTitle());
        refundItemHeader.setActionIconId(R.drawable.ic_refund);
        refundItemHeader.setRebook(false);
        refundItemHeader.setAwardTicket(isAwardTicket);
        fareRulesViewModels.add(refundItemHeader);

        //put refund item list into fare notes
        fareRulesViewModels.addAll(getFareRulesList(thyFareNotesResponse.getRefundItemList(), false, isAwardTicket));
        return fareRulesViewModels;
    }

    /**
     * Bare detail rows, one per option, with none of the fare-notes, cabin or color settings.
     */
    public static List<FlightDetailViewModel> getFlightDetails(ArrayList<THYOriginDestinationOption> options) {
        List<FlightDetailViewModel> flightDetailViewModels = new ArrayList<>();
        for (THYOriginDestinationOption option : options) {
            flightDetailViewModels.add(new FlightDetailViewModel(option));
        }
        return flightDetailViewModels;
    }

    /**
     * A domestic PNR gets SHOW_FARE_NOTES and any other PNR gets HIDE_FARE_NOTES. Flight detail is
     * always enabled in this flow.
     */
    public static List<FlightDetailViewModel> getFlightDetailsForManageBooking(ArrayList<THYOriginDestinationOption> options,
                                                                               boolean isDomesticPnr,
                                                                               boolean isHideCabinClassVisible, boolean isHolidayPnr) {
        int showFareNotes = HIDE_FARE_NOTES;
        if (isDomesticPnr) {
            showFareNotes = isHolidayPnr && !isDomesticPnr ? HIDE_FARE_NOTES : SHOW_FARE_NOTES;
        }
        return createFlightDetailViewModelsForFlights(options, isHideCabinClassVisible,
                true, showFareNotes);

    }


    /**
     * Reservation-option rows show the cabin class, disable flight detail and always hide fare
     * notes.
     */
    public static List<FlightDetailViewModel> getFlightDetailsForReservationOption(ArrayList<THYOriginDestinationOption> options) {
        return createFlightDetailViewModelsForFlights(options, false,
                false, HIDE_FARE_NOTES);
    }

    /**
     * Builds a fare from the option's currency code, currency sign and cheapest price as a double;
     * getCheapestPriceAmount must be non-null for doubleValue.
     */
    private static SpannableString getFlightSearchPrice(THYOriginDestinationOption option) {
        THYFare thyFare = new THYFare(option.getCurrencyCode(), option.getCurrencySign(), option.getCheapestPriceAmount().doubleValue());
        return PriceUtil.getSpannableAmount(thyFare);
    }

    /**
     * Builds one domestic search row per option, numbered from 0 in input order. Each row gets its
     * route, brand cards, cheapest price, availability flags and booking price view models. A row
     * whose option ID equals the selected row's option ID is collapsed and inherits that row's
     * selected price.
     */
    public static List<FlightSearchViewModel> getFlightSearchList(ArrayList<THYOriginDestinationOption> originDestinationOptionList,
                                                                  FlightSearchViewModel selectedFlightSearchViewModel,
                                                                  FlightListType flightListType,
                                                                  boolean isChange, TripType tripType,
                                                                  String oldCabinType,
                                                                  boolean isAwardTicket, boolean isMultiBrandAward,
                                                                  ArrayList<String> awardDepartFareClassList) {

        List<FlightSearchViewModel> flightSearchViewModels = new ArrayList<>();
        int index = 0;
        for (THYOriginDestinationOption originDestinationOption : originDestinationOptionList) {
            FlightSearchViewModel flightSearchViewModel = new FlightSearchViewModel();
            flightSearchViewModel.setIndex(index);
            flightSearchViewModel.setReissue(isChange);
            flightSearchViewModel.setOption(originDestinationOption);
            flightSearchViewModel.setFlightRouteViewModel(FlightRouteViewUtil.getViewModelForFlights(originDestinationOption));
            // The brand cards' domestic-reissue flag is whether oldCabinType is given, while the
            // row's own reissue flag comes from isChange.
            flightSearchViewModel.setBrandViewModels(getBrandViewModels(originDestinationOption, index,
                    oldCabinType != null, isAwardTicket, isMultiBrandAward, awardDepartFareClassList));
            flightSearchViewModel.setPrice(getFlightSearchPrice(originDestinationOption));
            flightSearchViewModel.setHasPriceOption(FlightUtil.setHasPriceOption(originDestinationOption));
            flightSearchViewModel.setHasOnlyBusiness(FlightUtil.hasOnlyBusinessClass(originDestinationOption));
            flightSearchViewModel.setHasNoAvailableSeat(!FlightUtil.hasAvailableSeats(originDestinationOption));
            flightSearchViewModel.setType(flightListType);

            if (tripType == TripType.MULTICITY) {
                flightSearchViewModel.setMulti(true);
            }

            if (tripType == TripType.MULTICITY) {
                flightSearchViewModel.setMulti(true);
            }

            // Last-seat counts are copied only when the option has a last-seat bean; otherwise the
            // row keeps its defaults.
            if (originDestinationOption.getLastSeatCountBean() != null) {
                flightSearchViewModel.setLastBusinessSeatCount(originDestinationOption.getLastSeatCountBean().getLastSeatCountBusiness());
                flightSearchViewModel.setLastEconomySeatCount(originDestinationOption.getLastSeatCountBean().getLastSeatCountEconomy());
                flightSearchViewModel.setShowLastSeatCountBusiness(originDestinationOption.getLastSeatCountBean().getShowLastSeatCountBusiness());
                flightSearchViewModel.setShowLastSeatCountEconomy(originDestinationOption.getLastSeatCountBean().getShowLastSeatCountEconomy());
            }

            THYBookingPriceInfo selectedPrice = null;
            // equals is called on the selected option's ID, so a selected option needs a non-null
            // ID.
            if (selectedFlightSearchViewModel != null
                    && selectedFlightSearchViewModel.getOption() != null
                    && selectedFlightSearchViewModel.getOption().getOptionId().equals(flightSearchViewModel.getOption().getOptionId())) {
                flightSearchViewModel.setCollapsed(true);
                flightSearchViewModel.setRecyclerItemState(RecyclerItemState.COLLAPSE);
                if (selectedFlightSearchViewModel.getSelectedPrice() != null) {
                    selectedPrice = selectedFlightSearchViewModel.getSelectedPrice();
                }
            }

            // Runs after the collapse check so that the chosen price, or null when nothing
            // matched, reaches PriceUtil together with the row.
            PriceUtil.getBookingPriceViewModels(flightSearchViewModel, originDestinationOption, flightListType, selectedPrice);
            if(oldCabinType != null) {
                flightSearchViewModel.setOldCabinType(oldCabinType);
            }
            flightSearchViewModels.add(flightSearchViewModel);
            index++;
        }

        return flightSearchViewModels;
    }

    /**
     * International counterpart of getFlightSearchList: brand cards come from
     * getInternationalBrandViewModels and the brand info list rather than from mini rules.
     * Multi-city trips without a bound-based fare show the difference with the best fare plus the
     * cheapest flag; other trips show the cheapest price.
     */
    public static List<FlightSearchViewModel> getInternationalFlightSearchList(ArrayList<THYOriginDestinationOption> originDestinationOptionList,
                                                                               FlightSearchViewModel selectedFlightSearchViewModel,
                                                                               FlightListType flightListType,
                                                                               ArrayList<THYBrandInfo> brandInfoList,
                                                                               TripType tripType,
                                                                               boolean isFromReissueFlow,
                                                                               boolean justFlexibleBrands,
                                                                               boolean isBoundBasedFareResponse) {

        List<FlightSearchViewModel> flightSearchViewModels = new ArrayList<>();
        int index = 0;
        for (THYOriginDestinationOption originDestinationOption : originDestinationOptionList) {
            FlightSearchViewModel flightSearchViewModel = new FlightSearchViewModel();
            flightSearchViewModel.setIndex(index);
            flightSearchViewModel.setOption(originDestinationOption);
            flightSearchViewModel.setFlightRouteViewModel(FlightRouteViewUtil.getViewModelForFlights(originDestinationOption));
            flightSearchViewModel.setInternationalBrandViewModels(getInternationalBrandViewModels(originDestinationOption, brandInfoList, index, tripType, isFromReissueFlow, justFlexibleBrands, isBoundBasedFareResponse));

            if (originDestinationOption.getLastSeatCountBean() != null) {
                flightSearchViewModel.setLastBusinessSeatCount(originDestinationOption.getLastSeatCountBean().getLastSeatCountBusiness());
                flightSearchViewModel.setLastEconomySeatCount(originDestinationOption.getLastSeatCountBean().getLastSeatCountEconomy());
                flightSearchViewModel.setShowLastSeatCountBusiness(originDestinationOption.getLastSeatCountBean().getShowLastSeatCountBusiness());
                flightSearchViewModel.setShowLastSeatCountEconomy(originDestinationOption.getLastSeatCountBean().getShowLastSeatCountEconomy());
            }

            if (tripType == TripType.MULTICITY) {
                // Bound-based multi-city fares show the option's cheapest price, as other trip
                // types do, but still get the multi and cheapest flags.
                if (isBoundBasedFareResponse) {
                    flightSearchViewModel.setPrice(getFlightSearchPrice(originDestinationOption));
                } else {
                    flightSearchViewModel.setPrice(PriceUtil.getMultiCityFlightSpannableString(originDestinationOption.getDifferenceWithBestFare()));
                }
                flightSearchViewModel.setCheapest(originDestinationOption.isCheapest());
                flightSearchViewModel.setMulti(true);
            } else {
                flightSearchViewModel.setPrice(getFlightSearchPrice(originDestinationOption));
            }

            flightSearchViewModel.setBoundBasedFareResponse(isBoundBasedFareResponse);
            flightSearchViewModel.setHasPriceOption(FlightUtil.setHasPriceOption(originDestinationOption));
            flightSearchViewModel.setHasOnlyBusiness(FlightUtil.hasOnlyBusinessClass(originDestinationOption));
            flightSearchViewModel.setHasNoAvailableSeat(!FlightUtil.hasAvailableSeats(originDestinationOption));
            flightSearchViewModel.setType(flightListType);
            flightSearchViewModel.setReissue(isFromReissueFlow);

            // Same selection matching as the domestic list: the matching row collapses and passes
            // its chosen price on.
            THYBookingPriceInfo selectedPrice = null;
            if (selectedFlightSearchViewModel != null
                    && selectedFlightSearchViewModel.getOption() != null
                    && selectedFlightSearchViewModel.getOption().getOptionId().equals(flightSearchViewModel.getOption().getOptionId())) {
                flightSearchViewModel.setCollapsed(true);
                flightSearchViewModel.setRecyclerItemState(RecyclerItemState.COLLAPSE);
                if (selectedFlightSearchViewModel.getSelectedPrice() != null) {
                    selectedPrice = selectedFlightSearchViewModel.getSelectedPrice();
                }
            }
            PriceUtil.getBookingPriceViewModels(flightSearchViewModel, originDestinationOption, flightListType, selectedPrice);

            flightSearchViewModels.add(flightSearchViewModel);
            index++;
        }

        return flightSearchViewModels;
    }

    /**
     * For callers without a bound-based fare response; it passes false, so multi-city rows show
     * the difference with the best fare.
     */
    public static List<FlightSearchViewModel> getInternationalFlightSearchList(ArrayList<THYOriginDestinationOption> originDestinationOptionList,
                                                                               FlightSearchViewModel selectedFlightSearchViewModel,
                                                                               FlightListType flightListType,
                                                                               ArrayList<THYBrandInfo> brandInfoList,
                                                                               TripType tripType,
                                                                               boolean isFromReissueFlow,
                                                                               boolean justFlexibleBrands) {
       return getInternationalFlightSearchList(originDestinationOptionList, selectedFlightSearchViewModel, flightListType, brandInfoList,
                tripType, isFromReissueFlow, justFlexibleBrands, false);
    }

    /**
     * Builds international brand cards, one per price info. Texts and package contents are copied
     * straight from the price info, and the brand info is looked up by the first brand code.
     * Multi-city without a bound-based fare uses the difference with the best fare as price, and
     * other cases use the total fare.
     */
    private static List<BrandViewModel> getInternationalBrandViewModels(THYOriginDestinationOption selectedOption,
                                                                        ArrayList<THYBrandInfo> brandInfoList,
                                                                        int optionIndex,
                                                                        TripType tripType,
                                                                        boolean isFromReissueFlow,
                                                                        boolean justFlexibleBrands,
                                                                        boolean isBoundBasedFareResponse) {
        List<THYBookingPriceInfo> bookingPriceInfos = selectedOption.getBookingPriceInfos();

        List<BrandViewModel> viewModels = new ArrayList<>();
        // kept across iterations: a price info without brand codes reuses the previous brand info
        THYBrandInfo brandInfo = null;
        int index = 0;
        for (THYBookingPriceInfo bookingPriceInfo : bookingPriceInfos) {
            if (bookingPriceInfo.getBrandCodeList() != null && !bookingPriceInfo.getBrandCodeList().isEmpty()) {
                // Each lookup returns a deep copy. For a price info with no baggage package, it
                // first strips the baggage content from the list entry itself.
                brandInfo = getBrandInfoFromListWithBaggageInfo(brandInfoList, bookingPriceInfo.getBrandCodeList().get(0), bookingPriceInfo.getBaggageBrandPackageContent());
            }
            boolean isBusiness = AvailabilityUtil.isBusiness(bookingPriceInfo.getCabinType());
            BrandViewModel brandViewModel = new BrandViewModel();
            brandViewModel.setIndex(index);
            brandViewModel.setBusiness(isBusiness);
            brandViewModel.setCabinType(getCabinType(index, isBusiness));
            brandViewModel.setResBookDesigCode(getResBookDesigCodeClass(bookingPriceInfo.getResBookDesigCodeList()));
            brandViewModel.setFareBasisCode(getResBookDesigCodeClass(bookingPriceInfo.getFareBasisCodeList()));
            brandViewModel.setReissue(isFromReissueFlow);
            brandViewModel.setBaggageInfoForEcoFlyExtraFlyComparingPopup(bookingPriceInfo.getBaggageInfoForEcoFlyExtraFlyComparingPopup());
            brandViewModel.setBaggageInfoForComparingPopup(bookingPriceInfo.getBaggageInfoForComparingPopup());
            brandViewModel.setRefundPenaltyForEcoFlyExtraFlyComparingPopupFormatted(bookingPriceInfo.getRefundPenaltyForEcoFlyExtraFlyComparingPopupFormatted());
            brandViewModel.setReissuePenaltyForEcoFlyExtraFlyComparingPopupFormatted(bookingPriceInfo.getReissuePenaltyForEcoFlyExtraFlyComparingPopupFormatted());
            brandViewModel.setBaggageInfo(bookingPriceInfo.getBaggageBrandPackageContent());
            brandViewModel.setThyRefundBrandPackageContent(bookingPriceInfo.getThyRefundBrandPackageContent());
            brandViewModel.setThyReissueBrandPackageContent(bookingPriceInfo.getThyReissueBrandPackageContent());
            if (bookingPriceInfo.getBookingPriceTypeAsString() != null
                    && selectedOption.getLastSeatCountBean() != null
                    && bookingPriceInfo.getBookingPriceTypeAsString().equals(businessText)) {
                brandViewModel.setShowLastSeatCountBusiness(selectedOption.getLastSeatCountBean().getShowLastSeatCountBusiness());
                brandViewModel.setLastBusinessSeatCount(selectedOption.getLastSeatCountBean().getLastSeatCountBusiness());
            }
            // A multi-city price info without a difference value leaves the card without a price.
            if (tripType == TripType.MULTICITY && !isBoundBasedFareResponse) {
                if (bookingPriceInfo.getDifferenceWithBestFare() != null) {
                    brandViewModel.setPrice(PriceUtil.getMultiCityFlightSpannableString(bookingPriceInfo.getDifferenceWithBestFare()));
                }
            } else {
                if (bookingPriceInfo.getPassengerFare() != null)
                    brandViewModel.setPrice(PriceUtil.getSpannableAmount(bookingPriceInfo.getPassengerFare().getTotalFare()));
            }
            brandViewModel.setOptionIndex(optionIndex);
            brandViewModel.setBrandInfo(brandInfo);
            brandViewModel.setBookingPriceInfo(bookingPriceInfo);
            // With justFlexibleBrands only FX and BB brands are kept; skipped brands don't take an index.
            if (justFlexibleBrands && brandInfo != null) {
                if (brandInfo.getCode().equals(BrandListType.FX.toString())
                        || brandInfo.getCode().equals(BrandListType.BB.toString())) {
                    viewModels.add(brandViewModel);
                } else {
                    // continue also skips index++, so a dropped card leaves no gap. Brands FX,
                    // another code, BB, for example, give indexes 0 and 1.
                    continue;
                }
            } else {
                // Reached when justFlexibleBrands is off or no brand info has been resolved yet;
                // the card is kept in both cases.
                viewModels.add(brandViewModel);
            }
            index++;
        }

        return viewModels;
    }

    /**
     * Finds the first brand info whose code equals the given code and returns a deep copy, or null
     * when the list is null or has no match. When no baggage package is passed, the last BAGGAGE
     * entry is removed from that brand's package list in brandInfoList itself before copying.
     * Later lookups on the same list therefore no longer see it.
     */
    public static THYBrandInfo getBrandInfoFromListWithBaggageInfo(ArrayList<THYBrandInfo> brandInfoList, String code,
                                                                   THYBrandPackageContent baggageBrandPackageContent) {
        THYBrandPackageContent willRemovedPackage = null;
        if (brandInfoList == null) {
            return null;
        }
        THYBrandInfo brandInfo = null;
        for (THYBrandInfo info : brandInfoList) {
            // equals is called on each info's code, so list entries need non-null codes.
            if (info.getCode().equals(code)) {
                brandInfo = info;
                if (brandInfo.getBrandPackageContentList() != null) {
                    for (THYBrandPackageContent brandPackageContent : brandInfo.getBrandPackageContentList()) {
                        if (brandPackageContent.getType() == InternationalPackageContentType.BAGGAGE && baggageBrandPackageContent == null) {
                            willRemovedPackage = brandPackageContent;
                        }
                    }
                    if (willRemovedPackage != null) {
                        // The removal acts on the element in the caller's list, not on the copy
                        // returned below.
                        brandInfo.getBrandPackageContentList().remove(willRemovedPackage);
                    }
                }
                // Only the first matching code is used.
                break;
            }
        }
        return brandInfo != null ? Utils.deepClone(brandInfo) : null;
    }

    public static FlightSummaryFlightViewModel getFlightTotalPriceViewModel(THYFare totalFare) {
        return new FlightSummaryFlightViewModel(totalFare);
    }

    /**
     * Returns -1 when the option has no mini-rules map, no brand code, or no entry for that code.
     * Otherwise it parses the entry's brand color string with Color.parseColor, which throws
     * IllegalArgumentException for a string it cannot parse.
     */
    private static int getPriceColorForSelectedBrand(THYOriginDestinationOption option) {
        if (CollectionUtil.isNullOrEmpty(option.getMiniRulesInfoMap()) || option.getBrandCode() == null) {
            return -1;
        }
        if (!option.getMiniRulesInfoMap().containsKey(option.getBrandCode()))
            return -1;
        return Color.parseColor(option.getMiniRulesInfoMap()
                .get(option.getBrandCode())
                .getBrandColor());
    }

    /**
     * Looks up the price info by the mini rules' brand family when the change carries mini rules,
     * and otherwise uses the change's own price info. The chosen price type is written onto the
     * option, which the event also references. Brand code and key are set only when mini rules are
     * present.
     */
    public static BookingSelectedFlightEvent getSelectedFlightEvent(THYOriginDestinationOption originDestinationOption,
                                                                    BrandSelectedChange brandSelectedChange) {

        THYBookingPriceInfo bookingPriceInfo = null;
        if (brandSelectedChange.getMiniRulesInfo() != null) {
            bookingPriceInfo = FlightUtil.getBookingPriceInfoByBrandFamily(originDestinationOption.getBookingPriceInfos(), brandSelectedChange.getMiniRulesInfo().getBrandFamily());
        }
        if (bookingPriceInfo == null) {
            bookingPriceInfo = brandSelectedChange.getPriceInfo();
        }

        // If both lookups yield null this line throws NullPointerException, so one of them must
        // yield a price info.
        originDestinationOption.setPriceType(bookingPriceInfo.getBookingPriceType());

        BookingSelectedFlightEvent selectedFlightEvent = new BookingSelectedFlightEvent();
        selectedFlightEvent.setBookingPriceInfo(bookingPriceInfo);
        selectedFlightEvent.setCabinType(bookingPriceInfo.getCabinType());
        selectedFlightEvent.setResBookDesigCodeList(bookingPriceInfo.getResBookDesigCodeList());
        selectedFlightEvent.setFareBasisCodeList(bookingPriceInfo.getFareBasisCodeList());
        selectedFlightEvent.setOriginDestinationOption(originDestinationOption);
        if(brandSelectedChange.getMiniRulesInfo() != null){
            selectedFlightEvent.setBrandCode(brandSelectedChange.getMiniRulesInfo().getBrandFamily());
            selectedFlightEvent.setBrandKey(brandSelectedChange.getMiniRulesInfo().getBrandKey());
        }
        selectedFlightEvent.setPosition(brandSelectedChange.getOptionPosition());

        return selectedFlightEvent;
    }

    /**
     * International selection: looks up the price info by the selected brand info's code, falls
     * back to the change's price info and writes its price type onto the option. The brand key
     * always comes from the first fare basis code of the change's own price info, not the resolved
     * one.
     */
    public static BookingSelectedFlightEvent getSelectedFlightEvent(THYOriginDestinationOption originDestinationOption,
                                                                    BrandSelectedChange brandSelectedChange,
                                                                    boolean isInternationalFlight) {
        THYBookingPriceInfo bookingPriceInfo = FlightUtil.getBookingPriceInfoByBrandFamily(originDestinationOption.getBookingPriceInfos(), brandSelectedChange.getBrandInfo().getCode());
        if (bookingPriceInfo == null) {
            bookingPriceInfo = brandSelectedChange.getPriceInfo();
        }

        originDestinationOption.setPriceType(bookingPriceInfo.getBookingPriceType());

        BookingSelectedFlightEvent selectedFlightEvent = new BookingSelectedFlightEvent();
        selectedFlightEvent.setCabinType(bookingPriceInfo.getCabinType());
        selectedFlightEvent.setResBookDesigCodeList(bookingPriceInfo.getResBookDesigCodeList());
        selectedFlightEvent.setFareBasisCodeList(bookingPriceInfo.getFareBasisCodeList());
        selectedFlightEvent.setBrandCode(brandSelectedChange.getBrandInfo().getCode());
        selectedFlightEvent.setBrandKey(brandSelectedChange.getPriceInfo().getFareBasisCodeList().get(0));
        selectedFlightEvent.setPosition(brandSelectedChange.getOptionPosition());

        // Copies per-segment brand codes onto the option's segments by position, so
        // brandCodeListBySegment needs at least one entry per segment. The event's brand code is
        // overwritten on each pass and ends as the last segment's code; segments coded A then B
        // leave B.
        if (originDestinationOption.getFlightSegments() != null && bookingPriceInfo.getBrandCodeListBySegment() != null) {
            for (int i = 0; i < originDestinationOption.getFlightSegments().size(); i++) {
                originDestinationOption.getFlightSegments().get(i).setBrandCode(bookingPriceInfo.getBrandCodeListBySegment().get(i));
                selectedFlightEvent.setBrandCode(originDestinationOption.getFlightSegments().get(i).getBrandCode());
            }
        }
        selectedFlightEvent.setBookingPriceInfo(bookingPriceInfo);
        selectedFlightEvent.setOriginDestinationOption(originDestinationOption);

        return selectedFlightEvent;
    }

    /**
     * Picks the price info through getBookingPriceInfo, so the first one with booking designators
     * wins. Cabin type and brand fields are left unset.
     */
    public static BookingSelectedFlightEvent getSelectedFlightEvent(THYOriginDestinationOption originDestinationOption,
                                                                    int position) {
        THYBookingPriceInfo bookingPriceInfo = getBookingPriceInfo(originDestinationOption.getBookingPriceInfos());
        originDestinationOption.setPriceType(bookingPriceInfo.getBookingPriceType());

        BookingSelectedFlightEvent selectedFlightEvent = new BookingSelectedFlightEvent();
        selectedFlightEvent.setBookingPriceInfo(bookingPriceInfo);
        selectedFlightEvent.setResBookDesigCodeList(bookingPriceInfo.getResBookDesigCodeList());
        selectedFlightEvent.setFareBasisCodeList(bookingPriceInfo.getFareBasisCodeList());
        selectedFlightEvent.setOriginDestinationOption(originDestinationOption);
        selectedFlightEvent.setPosition(position);
        return selectedFlightEvent;
    }

    /**
     * Same price pick as the position-based event above, plus the cabin type. Brand code and key
     * come from the first brand code and first fare basis code, and only when those lists are
     * non-empty.
     */
    public static BookingSelectedFlightEvent getInternationalSelectedFlightEvent(THYOriginDestinationOption originDestinationOption,
                                                                                 int position) {
        THYBookingPriceInfo bookingPriceInfo = getBookingPriceInfo(originDestinationOption.getBookingPriceInfos());
        originDestinationOption.setPriceType(bookingPriceInfo.getBookingPriceType());

        BookingSelectedFlightEvent selectedFlightEvent = new BookingSelectedFlightEvent();
        selectedFlightEvent.setBookingPriceInfo(bookingPriceInfo);
        selectedFlightEvent.setResBookDesigCodeList(bookingPriceInfo.getResBookDesigCodeList());
        selectedFlightEvent.setFareBasisCodeList(bookingPriceInfo.getFareBasisCodeList());
        selectedFlightEvent.setOriginDestinationOption(originDestinationOption);
        selectedFlightEvent.setPosition(position);

        selectedFlightEvent.setCabinType(bookingPriceInfo.getCabinType());
        if (bookingPriceInfo.getBrandCodeList() != null && !bookingPriceInfo.getBrandCodeList().isEmpty()) {
            selectedFlightEvent.setBrandCode(bookingPriceInfo.getBrandCodeList().get(0));
        }
        if (bookingPriceInfo.getFareBasisCodeList() != null && !bookingPriceInfo.getFareBasisCodeList().isEmpty()) {
            selectedFlightEvent.setBrandKey(bookingPriceInfo.getFareBasisCodeList().get(0));
        }

        return selectedFlightEvent;
    }

    /**
     * Uses the price info given by the caller, but takes the cabin type from the option rather
     * than from that price info.
     */
    public static BookingSelectedFlightEvent getSelectedFlightEvent(THYOriginDestinationOption originDestinationOption,
                                                                    THYBookingPriceInfo bookingPriceInfo, int position) {
        originDestinationOption.setPriceType(bookingPriceInfo.getBookingPriceType());

        BookingSelectedFlightEvent selectedFlightEvent = new BookingSelectedFlightEvent();
        selectedFlightEvent.setBookingPriceInfo(bookingPriceInfo);
        selectedFlightEvent.setResBookDesigCodeList(bookingPriceInfo.getResBookDesigCodeList());
        selectedFlightEvent.setFareBasisCodeList(bookingPriceInfo.getFareBasisCodeList());
        selectedFlightEvent.setOriginDestinationOption(originDestinationOption);
        selectedFlightEvent.setPosition(position);
        selectedFlightEvent.setCabinType(originDestinationOption.getCabinType());
        return selectedFlightEvent;
    }

    /**
     * Makes one summary row per option, in input order.
     */
    public static ArrayList<FlightSummaryFlightViewModel> getSummaryFlights(ArrayList<THYOriginDestinationOption> options) {
        ArrayList<FlightSummaryFlightViewModel> flightSummaryFlightViewModels = new ArrayList<>();
        for (THYOriginDestinationOption option : options) {
            flightSummaryFlightViewModels.add(new FlightSummaryFlightViewModel(option));
        }
        return flightSummaryFlightViewModels;
    }

    /**
     * Maps a fare-notes mode to a yes/no answer: 4 returns isDomestic, 8 returns true, and 2 or
     * any other value returns false. Example: mode 4 with a domestic option gives true.
     */
    private static boolean shouldEnableFareNotesType(int fareNotesState, boolean isDomestic){
        switch (fareNotesState){
            case SHOW_FARE_NOTES_FOR_ONLY_DOMESTIC:
                return isDomestic;
            case SHOW_FARE_NOTES:
                return true;
            default:
                return false;
        }
    }
}
