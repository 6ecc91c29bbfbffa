/*
 * Answers passenger-type questions and builds passenger-type requests. The isAllPassengers checks
 * share isPassengersTypesMatches, which tests every passenger's type code against a set of allowed
 * codes. The birthday-limit and hasPassengerType lookups scan a list of THYPassengerTypeReq for
 * the first entry with a given code. getPassengerTypeRequest assembles a GetPassengerTypeRequest
 * with one or two origin-destination legs built from the selected airports and dates.
 */
package com.weltatix.mobile.util;

import android.text.TextUtils;

import com.weltatix.mobile.network.requests.GetPassengerTypeRequest;
import com.weltatix.mobile.network.requests.model.THYDepartureDateTimeReq;
import com.weltatix.mobile.network.requests.model.THYOriginDestinationInformationReq;
import com.weltatix.mobile.network.requests.model.THYPassengerTypeReq;
import com.weltatix.mobile.network.responses.model.THYPassengerType;
import com.weltatix.mobile.network.responses.model.THYPort;
import com.weltatix.mobile.ui.checkin.util.model.PassengerDetail;
import com.weltatix.mobile.ui.common.util.enums.TripType;
import com.weltatix.mobile.ui.miles.model.enums.TransactionType;
import com.weltatix.mobile.util.enums.PassengerTypeCode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class PassengerTypeUtil {
    private PassengerTypeUtil() {
    }

    /**
     * Both CHD and UNN count as child types, for isChild and isAllPassengersChild alike.
     */
    private static final PassengerTypeCode[] CHILD_TYPES = {PassengerTypeCode.CHD, PassengerTypeCode.UNN};

    /**
     * An empty list yields true, since no passenger fails the match; a list of only CHD and UNN
     * passengers also yields true.
     */
    public static boolean isAllPassengersChild(List<? extends PassengerDetail> passengers) {
        return isPassengersTypesMatches(passengers, CHILD_TYPES);
    }

    public static boolean isAllPassengersInfant(List<? extends PassengerDetail> passengers) {
        return isPassengersTypesMatches(passengers, PassengerTypeCode.INF);
    }

    /**
     * Returns the default minimum date of the first entry whose type code matches, as a Calendar.
     * Returns null if the list is null or empty or has no match.
     */
    public static Calendar getPassengerMinBirthdayDate(PassengerTypeCode passengerTypeCode, ArrayList<THYPassengerTypeReq> passengerTypeList) {

        if (!CollectionUtil.isNullOrEmpty(passengerTypeList)) {
            if (!TextUtils.isEmpty(passengerTypeCode.name())) {
                for (THYPassengerTypeReq thyPassengerTypeReq : passengerTypeList) {
                    if (thyPassengerTypeReq.getTypeCode() == passengerTypeCode) {
                        return DateUtil.getCalendarFromDate(thyPassengerTypeReq.getDefaultMinDate());
                    }
                }
            }
        }

        return null;
    }

    /**
     * Same lookup as the minimum, but returns the matching entry's default maximum date.
     */
    public static Calendar getPassengerMaxBirthdayDate(PassengerTypeCode passengerTypeCode, ArrayList<THYPassengerTypeReq> passengerTypeList) {
        if (!CollectionUtil.isNullOrEmpty(passengerTypeList)) {
            if (!TextUtils.isEmpty(passengerTypeCode.name())) {
                for (THYPassengerTypeReq thyPassengerTypeReq : passengerTypeList) {
                    if (thyPassengerTypeReq.getTypeCode() == passengerTypeCode) {
                        return DateUtil.getCalendarFromDate(thyPassengerTypeReq.getDefaultMaxDate());
                    }
                }
            }
        }
        return null;
    }

    public static boolean isAllPassengersStudent(List<? extends PassengerDetail> passengers) {
        return isPassengersTypesMatches(passengers, PassengerTypeCode.ZS);
    }

    /**
     * A null item gives false, since neither child code equals null.
     */
    public static boolean isChild(PassengerTypeCode item) {
        return Arrays.asList(CHILD_TYPES).contains(item);
    }

    /**
     * Unlike the other lookups, this one does no null or empty check, so the list must not be
     * null; an empty list gives false.
     */
    public static boolean isInfantAvailable(ArrayList<THYPassengerType> passengerTypeList) {
        for (THYPassengerType thyPassengerType : passengerTypeList) {
            if (thyPassengerType.getType().equals(PassengerTypeCode.INF)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stops at the first passenger whose code is outside typeCode: with CHILD_TYPES, passengers
     * CHD then INF return false on the second. Returns true when every code matches, including for
     * an empty list.
     */
    private static boolean isPassengersTypesMatches(List<? extends PassengerDetail> passengers, PassengerTypeCode... typeCode) {
        int count = passengers.size();
        for (int i = 0; i < count; i++) {
            if (!Arrays.asList(typeCode).contains(passengers.get(i).getPassengerTypeCode())) {
                return false;
            }
        }
        return true;
    }

    /**
     * A null or empty list gives false.
     */
    public static boolean hasPassengerType(ArrayList<THYPassengerTypeReq> passengerTypeList, PassengerTypeCode passengerType) {
        if (!CollectionUtil.isNullOrEmpty(passengerTypeList)) {
            for (THYPassengerTypeReq thyPassengerTypeReq : passengerTypeList) {
                if (thyPassengerTypeReq.getTypeCode() == passengerType) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Copies the type code and the default minimum and maximum dates into a new request object.
     */
    public static THYPassengerTypeReq convertToTHYPassengerTypeReq(THYPassengerType passengerType) {
        THYPassengerTypeReq passengerTypeReq = new THYPassengerTypeReq();

        passengerTypeReq.setDefaultMaxDate(passengerType.getDefaultMaxDate());
        passengerTypeReq.setDefaultMinDate(passengerType.getDefaultMinDate());
        passengerTypeReq.setTypeCode(passengerType.getType());

        return passengerTypeReq;
    }

    /**
     * The outbound leg always runs on beginDate from selectedFrom to selectedTo, and endDate is
     * read only for ROUNDTRIP. Both ports need a city with a country, since their country codes
     * are read through them.
     */
    public static GetPassengerTypeRequest getPassengerTypeRequest(Date beginDate, Date endDate, THYPort selectedFrom, THYPort selectedTo, TripType tripType, TransactionType transactionType, boolean awardTicket) {
        THYOriginDestinationInformationReq goDate = new THYOriginDestinationInformationReq();
        goDate.setDepartureDateTime(new THYDepartureDateTimeReq(beginDate));
        goDate.setDepartureAirportCode(selectedFrom.getCode());
        goDate.setArrivalAirportCode(selectedTo.getCode());
        goDate.setOriginCountryCode(selectedFrom.getCity().getCountry().getCode());
        goDate.setDestinationCountryCode(selectedTo.getCity().getCountry().getCode());
        // Neither end is marked multiport, on either leg.
        goDate.setOriginMultiport(false);
        goDate.setDestinationMultiport(false);

        ArrayList<THYOriginDestinationInformationReq> originDestinationInformationList = new ArrayList<>();
        originDestinationInformationList.add(goDate);

        // The return leg swaps both the airport codes and the country codes of the
        // outbound leg.
        if (tripType == TripType.ROUNDTRIP) {
            THYOriginDestinationInformationReq returnDate = new THYOriginDestinationInformationReq();
            returnDate.setDepartureDateTime(new THYDepartureDateTimeReq(endDate));
            returnDate.setDepartureAirportCode(selectedTo.getCode());
            returnDate.setArrivalAirportCode(selectedFrom.getCode());
            returnDate.setOriginCountryCode(selectedTo.getCity().getCountry().getCode());
            returnDate.setDestinationCountryCode(selectedFrom.getCity().getCountry().getCode());
            returnDate.setOriginMultiport(false);
            returnDate.setDestinationMultiport(false);
            originDestinationInformationList.add(returnDate);
        }

        GetPassengerTypeRequest getPassengerTypeRequest = new GetPassengerTypeRequest();
        getPassengerTypeRequest.setTapToCancelEnable(true);
        getPassengerTypeRequest.setOriginDestinationInformationList(originDestinationInformationList);
        // The request carries the trip type's value, the award-ticket flag and the transaction
        // type as given, with tap-to-cancel enabled.
        getPassengerTypeRequest.setTripType(tripType.getValue());
        getPassengerTypeRequest.setHasAwardTicketBefore(awardTicket);
        getPassengerTypeRequest.setTransactionType(transactionType);

        return getPassengerTypeRequest;
    }

    /**
     * False for a null request or a CD type code, and true for any other type.
     */
    public static boolean isFFidRequired(THYPassengerTypeReq passengerTypeReq) {
        return passengerTypeReq != null && passengerTypeReq.getTypeCode() != PassengerTypeCode.CD;
    }
}
