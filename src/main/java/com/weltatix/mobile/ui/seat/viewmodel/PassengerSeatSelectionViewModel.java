/*
 * Presents one passenger's seat on one segment. The constructor reads the seat number and purchase
 * right from the passenger's identifier and fixes the edit label once. Getters format the seat for
 * display, and a click on the row sends the segment reference, exit-sell message and passenger
 * index to a listener set afterwards.
 */
package com.weltatix.mobile.ui.seat.viewmodel;

import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import com.weltatix.mobile.R;
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;
import com.weltatix.mobile.ui.seat.viewmodel.base.BasePassengerViewModel;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.interfaces.OnPassengerSeatEditListener;

public class PassengerSeatSelectionViewModel extends BasePassengerViewModel {

    private Spanned editTitle;
    private String seatNumber;
    private boolean businessUpgraded;
    private boolean canBuySeat;

    private String exitSellMessage;
    private OnPassengerSeatEditListener seatEditListener;
    private String segmentRph;
    private boolean isSeatDisable;

    public PassengerSeatSelectionViewModel(THYTravelerPassenger passenger, boolean isSeatDisable, int index) {
        super(passenger,index);
        // With no identifier, canBuySeat stays false and seatNumber stays null, so the label falls
        // to UnsuitableSeat or Unassigned.
        if(passenger.getIdentifier() != null) {
            canBuySeat = passenger.getIdentifier().isCanBuySeat();
            seatNumber = passenger.getIdentifier().getSeatNumber();
        }
        this.isSeatDisable = isSeatDisable;

        // An existing seat takes priority over the disabled flag: a passenger with seat 12A and
        // isSeatDisable true still gets Edit.
        if (!TextUtils.isEmpty(seatNumber)) {
            editTitle = Strings.getStringHtml(R.string.Edit);
        } else if(isSeatDisable) {
            editTitle = Strings.getStringHtml(R.string.UnsuitableSeat);
        } else {
            editTitle = Strings.getStringHtml(R.string.Unassigned);
        }
    }

    public Spanned getEditTitle() {
        return editTitle;
    }

    public String getSeatNumber() {
        // A null or empty seat number is shown as the NA string rather than blank.
        return TextUtils.isEmpty(seatNumber) ? Strings.getString(R.string.NA) : seatNumber;
    }

    public boolean isBusinessUpgraded() {
        return businessUpgraded;
    }

    public void setBusinessUpgraded(boolean businessUpgraded) {
        this.businessUpgraded = businessUpgraded;
    }

    public boolean isCanBuySeat() {
        return canBuySeat;
    }

    public boolean isSeatSelectionEnabled() {
        return canBuySeat && !isSeatDisable;
    }

    /**
     * The segment, message and listener setters must run before the click. With no listener set,
     * nothing happens.
     */
    public void onClickPassengerSeatEdit(View view) {
        if(seatEditListener != null) {
            seatEditListener.onSeatEditClicked(segmentRph,exitSellMessage,passengerIndex);
        }
    }

    public void setExitSellMessage(String exitSellMessage) {
        this.exitSellMessage = exitSellMessage;
    }

    public void setSeatEditListener(OnPassengerSeatEditListener seatEditListener) {
        this.seatEditListener = seatEditListener;
    }

    public void setSegmentRph(String segmentRph) {
        this.segmentRph = segmentRph;
    }
}
