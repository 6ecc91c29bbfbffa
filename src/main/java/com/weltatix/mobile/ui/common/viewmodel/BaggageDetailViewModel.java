/*
 * Holds display data for one passenger's baggage on one flight: times, date, port details, the
 * standard, purchased and total baggage text, and the requested baggage fare. Visibility is kept
 * in two ways. The standard and purchased values are raw ints set by callers, while the warning is
 * a boolean mapped to View.VISIBLE or View.GONE when read. Tapping info posts an InfoClickedEvent
 * carrying optionId through BusProvider, so the screen reacts through the event bus rather than a
 * direct callback.
 */
package com.weltatix.mobile.ui.common.viewmodel;

import android.view.View;

import com.weltatix.mobile.application.BusProvider;
import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.ui.baggage.model.InfoClickedEvent;

import java.io.Serializable;
import java.util.Calendar;

public class BaggageDetailViewModel implements Serializable {

    private String flightArrivalTime;
    /**
     * Calendar is mutable and stored as passed, so changes the caller makes to it later show up
     * here.
     */
    private Calendar flightDate;
    private String flightDepartureTime;
    /**
     * Stored and returned exactly as given, with no mapping; if never set it is 0, the value of
     * View.VISIBLE.
     */
    private int isPurchasedVisible;
    /**
     * Same rule as isPurchasedVisible, including the default of 0.
     */
    private int isStandartVisible;
    private String optionId;
    private String passengerNameInitials;
    private PortViewModel portViewModel;
    private String purchasedBaggage;
    private THYFare requestedBaggageFare;
    private String standartBaggage;
    private String totalBaggage;
    private boolean isShowWarning;

    public String getFlightArrivalTime() {
        return flightArrivalTime;
    }

    public Calendar getFlightDate() {
        return flightDate;
    }

    public String getFlightDepartureTime() {
        return flightDepartureTime;
    }

    public THYFare getRequestedBaggageFare() {
        return requestedBaggageFare;
    }

    public void setFlightArrivalTime(String flightArrivalTime) {
        this.flightArrivalTime = flightArrivalTime;
    }

    public void setFlightDate(Calendar flightDate) {
        this.flightDate = flightDate;
    }

    public int getIsPurchasedVisible() {
        return isPurchasedVisible;
    }

    public void setFlightDepartureTime(String flightDepartureTime) {
        this.flightDepartureTime = flightDepartureTime;
    }

    public void setIsPurchasedVisible(int isPurchasedVisible) {
        this.isPurchasedVisible = isPurchasedVisible;
    }

    public int getIsStandartVisible() {
        return isStandartVisible;
    }

    public void setIsStandartVisible(int isStandartVisible) {
        this.isStandartVisible = isStandartVisible;
    }

    public String getOptionId() {
        return optionId;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }

    public String getPassengerNameInitials() {
        return passengerNameInitials;
    }

    public void setPassengerNameInitials(String passengerNameInitials) {
        this.passengerNameInitials = passengerNameInitials;
    }

    public PortViewModel getPortViewModel() {
        return portViewModel;
    }

    public void setPortViewModel(PortViewModel portViewModel) {
        this.portViewModel = portViewModel;
    }

    public String getPurchasedBaggage() {
        return purchasedBaggage;
    }

    public void setPurchasedBaggage(String purchasedBaggage) {
        this.purchasedBaggage = purchasedBaggage;
    }

    public String getStandartBaggage() {
        return standartBaggage;
    }

    public void setRequestedBaggageFare(THYFare requestedBaggageFare) {
        this.requestedBaggageFare = requestedBaggageFare;
    }

    public void setStandartBaggage(String standartBaggage) {
        this.standartBaggage = standartBaggage;
    }

    public String getTotalBaggage() {
        return totalBaggage;
    }

    public void setTotalBaggage(String totalBaggage) {
        this.totalBaggage = totalBaggage;
    }

    public int isShowWarning() {
        // Returns an int visibility rather than a boolean, despite the is prefix: true gives
        // View.VISIBLE, and false, the default, gives View.GONE.
        return isShowWarning ? View.VISIBLE : View.GONE;
    }

    public void onInfoClicked(View view) {
        // Sends the optionId held at tap time, which is null if setOptionId was never called;
        // every tap posts a new event with no check.
        BusProvider.post(new InfoClickedEvent(optionId));
    }

    public void setShowWarning(boolean showWarning) {
        isShowWarning = showWarning;
    }
}
