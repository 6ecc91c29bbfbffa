/*
 * Holds a read-only snapshot of one traveller for exit-seat checks. The constructor passes the
 * passenger and index to the base class, then copies the birth date, type code, SSR code, infant
 * flag and extra-seat flag into fields that only getters expose.
 */
package com.weltatix.mobile.ui.seat.viewmodel;

import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;
import com.weltatix.mobile.ui.seat.viewmodel.base.BasePassengerViewModel;
import com.weltatix.mobile.util.enums.PassengerTypeCode;

import java.util.Date;

public class ExitPassengerViewModel extends BasePassengerViewModel {

    private Date birthDate;
    private PassengerTypeCode passengerTypeCode;
    private String ssrCode;
    private boolean accompanied;
    private boolean extraSeatSelected;

    /**
     * The passenger is dereferenced directly, so it must be non-null. Later changes to it are not
     * reflected in these fields.
     */
    public ExitPassengerViewModel(THYTravelerPassenger passenger, int index) {
        super(passenger,index);
        birthDate = passenger.getDateOfBirth();
        passengerTypeCode = passenger.getPassengerTypeCode();
        ssrCode = passenger.getSsrCode();
        accompanied = passenger.isTravellingWithInfant();
        extraSeatSelected = passenger.isHasExtraSeat();
    }

    public Date getBirthDate() {
        return birthDate;
    }

    public PassengerTypeCode getPassengerTypeCode() {
        return passengerTypeCode;
    }

    public String getSsrCode() {
        return ssrCode;
    }

    public boolean isAccompanied() {
        return accompanied;
    }

    public boolean isExtraSeatSelected() {
        return extraSeatSelected;
    }
}
