/*
 * Holds one flight's date, its position in a list, a selection flag and the view models of its
 * passengers, generic over the passenger model type. Subclasses supply the flight itself through
 * getFlight. updatePassengerData copies document types from check-in info onto the passengers
 * whose index matches. Instances are Serializable, so the date, the list and every passenger model
 * are serialized with them.
 */
package com.weltatix.mobile.ui.seat.viewmodel.base;

import com.weltatix.mobile.network.responses.model.THYCheckinInfo;
import com.weltatix.mobile.network.responses.model.THYPassenger;
import com.weltatix.mobile.ui.checkin.viewmodel.CheckInPassengerViewModel;
import com.weltatix.mobile.util.interfaces.FlightWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;

public abstract class BaseFlightViewModel<T extends BasePassengerViewModel> implements Serializable {

    public Calendar flightDate;

    private ArrayList<T> passengerViewModels;

    private int listIndex;

    public boolean selected = false;

    /**
     * Copies the date and list position from another flight model but takes a new passenger list,
     * so a flight can be rebuilt around passenger models of another type.
     */
    public BaseFlightViewModel(BaseFlightViewModel baseFlightViewModel, ArrayList<T> viewModelsForPassengers) {
        this.flightDate = baseFlightViewModel.getFlightDate();
        this.passengerViewModels = viewModelsForPassengers;
        this.listIndex = baseFlightViewModel.getListIndex();
    }

    public BaseFlightViewModel(Calendar flightDate, ArrayList<T> passengerViewModels, int listIndex) {
        this.flightDate = flightDate;
        this.passengerViewModels = passengerViewModels;
        this.listIndex = listIndex;
    }

    public Calendar getFlightDate() {
        return flightDate;
    }

    public void setFlightDate(Calendar flightDate) {
        this.flightDate = flightDate;
    }

    public int getListIndex() {
        return listIndex;
    }

    public void setListIndex(int listIndex) {
        this.listIndex = listIndex;
    }

    public ArrayList<T> getPassengerViewModels() {
        return passengerViewModels;
    }

    /**
     * Compares each passenger model with every check-in passenger by index and copies the document
     * type on a match. Each element is cast to CheckInPassengerViewModel as it is iterated, so the
     * list must hold that type. Passengers with no match keep their current document type.
     */
    public void updatePassengerData(THYCheckinInfo checkinInfo) {
        for (CheckInPassengerViewModel checkInPassengerViewModel : (ArrayList<CheckInPassengerViewModel>) passengerViewModels) {
            for (THYPassenger passenger : checkinInfo.getPassengerList()) {
                if (checkInPassengerViewModel.passengerIndex.equals(passenger.getIndex())) {
                    checkInPassengerViewModel.setDocumentType(passenger.getDocType());
                }
            }
        }
    }

    public abstract FlightWrapper getFlight();

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
