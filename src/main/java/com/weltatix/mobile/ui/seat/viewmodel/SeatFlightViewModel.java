/*
 * Models one flight in the seat flow. Its exit-seat passenger models are held through the base
 * class, alongside the flight wrapper, the starting module, a map of seats that cannot be chosen
 * and a manage-booking flag. clearSeatFare is the only method with logic: it wipes fare values
 * stored on the wrapped flight and on its travellers.
 */
package com.weltatix.mobile.ui.seat.viewmodel;

import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.ui.checkin.viewmodel.SeatViewModel;
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule;
import com.weltatix.mobile.ui.seat.viewmodel.base.BaseFlightViewModel;
import com.weltatix.mobile.util.CollectionUtil;
import com.weltatix.mobile.util.interfaces.SeatFlightWrapper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class SeatFlightViewModel extends BaseFlightViewModel<ExitPassengerViewModel> {

    private SeatFlightWrapper flight;
    private FlowStarterModule flowStarterModule;
    private HashMap<String, SeatViewModel> unSelectableSeats;
    private boolean isFromSeatManageBooking;

    /**
     * The date, passenger list and index go to the base class. The wrapper is kept here and can be
     * replaced through setFlight.
     */
    public SeatFlightViewModel(Calendar flightDate, SeatFlightWrapper flightWrapper, ArrayList<ExitPassengerViewModel> passengerViewModels, int index) {
        super(flightDate, passengerViewModels, index);
        this.flight = flightWrapper;
    }

    @Override
    public SeatFlightWrapper getFlight() {
        return flight;
    }

    public void setFlight(SeatFlightWrapper flight) {
        this.flight = flight;
    }

    public void clearSeatFare() {
        // Acts only when the wrapper is a THYOriginDestinationOption; other wrapper types are left
        // unchanged.
        if( flight!=null && flight instanceof  THYOriginDestinationOption) {
            ((THYOriginDestinationOption) flight).setExitSeatOptionTotalFare(null);
            // The total fare is cleared before this check, so a flight with no travellers still
            // loses its total.
            if (CollectionUtil.isNullOrEmpty(((THYOriginDestinationOption) flight).getAirTravellerList())) return;
            for (THYTravelerPassenger airtraveller : ((THYOriginDestinationOption) flight).getAirTravellerList()) {
                // Each step of the identifier, cabin element and seat chain is null-checked, so
                // travellers without a seat are skipped instead of failing.
                if ( airtraveller.getIdentifier()!=null && airtraveller.getIdentifier().getCabinElement() != null && airtraveller.getIdentifier().getCabinElement().getSeat()!=null) {
                    airtraveller.getIdentifier().getCabinElement().getSeat().setBaseFare(null);
                }
            }
        }
    }

    public FlowStarterModule getFlowStarterModule() {
        return flowStarterModule;
    }

    public void setFlowStarterModule(FlowStarterModule flowStarterModule) {
        this.flowStarterModule = flowStarterModule;
    }

    public HashMap<String, SeatViewModel> getUnSelectableSeats() {
        return unSelectableSeats;
    }

    public void setUnSelectableSeats(HashMap<String, SeatViewModel> unSelectableSeats) {
        this.unSelectableSeats = unSelectableSeats;
    }

    public boolean isFromSeatManageBooking() {
        return isFromSeatManageBooking;
    }

    public void setFromSeatManageBooking(boolean fromSeatManageBooking) {
        isFromSeatManageBooking = fromSeatManageBooking;
    }
}
