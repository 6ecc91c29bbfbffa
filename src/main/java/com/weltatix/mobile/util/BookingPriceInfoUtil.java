/*
 * Helpers over booking price data. They mark which price view model is selected, pull fares and
 * currency from a THYBookingPriceInfo, classify price types and find entries by type. The fare and
 * currency getters return null when any object along their path is null.
 */
package com.weltatix.mobile.util;

import com.weltatix.mobile.network.responses.model.THYBookingPriceInfo;
import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationInformation;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.ui.booking.util.enums.BookingPriceType;
import com.weltatix.mobile.ui.booking.viewmodel.PriceInfoViewModel;

import java.util.List;

public final class BookingPriceInfoUtil {
    private BookingPriceInfoUtil() {
    }

    public static void clearBookingPriceInfoSelectedDetail(List<PriceInfoViewModel> bookingPriceInfos, BookingPriceType excludeBookingPriceInfo) {
        if (CollectionUtil.isNullOrEmpty(bookingPriceInfos)) {
            return;
        }

        for (PriceInfoViewModel priceInfoViewModel : bookingPriceInfos) {
            // With no type given, every entry is deselected. Otherwise entries whose type name
            // equals the given one become selected and all others are deselected, so the parameter
            // names the entry to keep.
            if (excludeBookingPriceInfo == null) {
                priceInfoViewModel.setSelected(false);
            } else {
                priceInfoViewModel.setSelected(StringsUtil.equals(priceInfoViewModel.getBookingPriceType().name(), excludeBookingPriceInfo.name()));
            }
        }
    }

    public static String getCurrencyCode(THYBookingPriceInfo priceInfo) {
        // hasCurrencyInfo checks the whole chain down to the currency code, so a null result means
        // some link in that chain was missing.
        if (hasCurrencyInfo(priceInfo)) {
            return priceInfo.getPassengerFare().getTotalFare().getCurrencyCode();
        }
        return null;
    }

    public static THYOriginDestinationInformation getOriginDestinationInformation(THYBookingPriceInfo bookingPriceInfo) {
        if (bookingPriceInfo == null) return null;
        return bookingPriceInfo.getOriginDestinationInformation();
    }

    public static THYFare getTotalFare(THYBookingPriceInfo bookingPriceInfo) {
        if(bookingPriceInfo == null || bookingPriceInfo.getPassengerFare() == null)
            return null;
        // Returns the grand total fare, not the total fare that getCurrencyCode reads.
        return bookingPriceInfo.getPassengerFare().getGrandTotalFare();
    }

    public static THYFare getAwardBaseFare(THYBookingPriceInfo bookingPriceInfo){
        if(bookingPriceInfo == null || bookingPriceInfo.getPassengerFare() == null)
            return null;
        return bookingPriceInfo.getPassengerFare().getBaseFare();

    }

    public static boolean hasCurrencyInfo(THYBookingPriceInfo priceInfo) {
        return (priceInfo != null && priceInfo.getPassengerFare() != null && priceInfo.getPassengerFare().getTotalFare() != null && priceInfo.getPassengerFare().getTotalFare().getCurrencyCode() != null);
    }

    public static boolean isBusinessClass(BookingPriceType bookingPriceType) {
        if (bookingPriceType == null) {
            return false;
        }

        // Only BR, BP, BG and BU count as business class; every other type, and null, gives false.
        switch (bookingPriceType) {
            case BR:
                return true;
            case BP:
                return true;
            case BG:
                return true;
            case BU:
                return true;
            default:
                return false;
        }
    }

    public static boolean hasNoBookingPriceType(THYOriginDestinationOption originDestinationOption) {
        // True only when the list is non-null and non-empty, CollectionUtil.hasItem is false for
        // it, and its first entry has no price type.
        return (originDestinationOption != null && !CollectionUtil.isNullOrEmpty(originDestinationOption.getBookingPriceInfos()) &&
                !CollectionUtil.hasItem(originDestinationOption.getBookingPriceInfos()) &&
                originDestinationOption.getBookingPriceInfos().get(0).getBookingPriceType() == null);

    }

    public static THYBookingPriceInfo getBookingPriceInfo(THYOriginDestinationOption originDestinationOption, BookingPriceType type){
        if(originDestinationOption != null && !CollectionUtil.isNullOrEmpty(originDestinationOption.getBookingPriceInfos()) && type != null){
            for(THYBookingPriceInfo bookingPriceInfo : originDestinationOption.getBookingPriceInfos()){
                // Entries with no type are skipped, and types match by enum name. The first match
                // wins, and a null type returns null.
                if(bookingPriceInfo.getBookingPriceType() != null && StringsUtil.equals(bookingPriceInfo.getBookingPriceType().name(),type.name())){
                    return bookingPriceInfo;
                }
            }
        }
        return null;
    }

    public static PriceInfoViewModel getPriceInfoModel(List<PriceInfoViewModel> priceInfoViewModelList, BookingPriceType bookingPriceType) {
        if(CollectionUtil.isNullOrEmpty(priceInfoViewModelList)){
            return null;
        }

        for(PriceInfoViewModel priceInfoViewModel : priceInfoViewModelList){
            // Matches by identity, which is exact for enum constants. A null bookingPriceType
            // never matches, because entries with a null type are skipped.
            if(priceInfoViewModel.getBookingPriceType() !=null && priceInfoViewModel.getBookingPriceType() == bookingPriceType){
                return priceInfoViewModel;
            }
        }

        return null;
    }
}
