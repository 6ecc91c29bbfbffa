/*
 * BUP-offers request. It carries a currency, a module and source type, a reservation identifier
 * built from pnr and surname, a passenger e-ticket list and one flag. getCall passes the whole
 * object to getBupOffers. The reservation identifier has no getter, so it is only carried with the
 * request.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.application.page.ModuleType;
import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.network.requests.model.AirPassengerModel;
import com.weltatix.mobile.network.responses.model.THYReservationIdentifier;
import com.weltatix.mobile.util.enums.SourceType;

import java.util.List;

import retrofit2.Call;

public class GetBupOffersRequest extends BaseRequest {
    private String currency;
    private ModuleType moduleType;
    private SourceType sourceType;
    /**
     * Never assigned directly; it is built only inside setReservationIdentifier.
     */
    private THYReservationIdentifier reservationIdentifier;
    private boolean nonITTAllPassengersEntered;
    /**
     * Stored and returned as the same list reference, with no copy made.
     */
    private List<AirPassengerModel> passengerETicketInfoList;

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().getBupOffers(this);
    }


    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.GET_BUP_OFFERS;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public ModuleType getModuleType() {
        return moduleType;
    }

    public void setModuleType(ModuleType moduleType) {
        this.moduleType = moduleType;
    }

    public SourceType getSourceType() {
        return sourceType;
    }

    public void setSourceType(SourceType sourceType) {
        this.sourceType = sourceType;
    }

    /**
     * Builds a fresh THYReservationIdentifier on every call and replaces any earlier one; the
     * arguments go to the constructor in the order pnr, then surname.
     */
    public void setReservationIdentifier(String pnr, String surname) {
        THYReservationIdentifier reservationIdentifier = new THYReservationIdentifier(pnr, surname);
        this.reservationIdentifier = reservationIdentifier;
    }

    /**
     * This and getNonITTAllPassengersEntered below return the same field, so either accessor gives
     * the same result.
     */
    public boolean isNonITTAllPassengersEntered() {
        return nonITTAllPassengersEntered;
    }

    public boolean getNonITTAllPassengersEntered() {
        return nonITTAllPassengersEntered;
    }

    public void setNonITTAllPassengersEntered(boolean nonITTAllPassengersEntered) {
        this.nonITTAllPassengersEntered = nonITTAllPassengersEntered;
    }

    public List<AirPassengerModel> getPassengerETicketInfoList() {
        return passengerETicketInfoList;
    }

    public void setPassengerETicketInfoList(List<AirPassengerModel> passengerETicketInfoList) {
        this.passengerETicketInfoList = passengerETicketInfoList;
    }
}
