/*
 * View model for one passenger's seat row in the ancillary list, reporting itself as
 * PASSENGER_SEAT. Setters return this so a caller can build the row in one chain; fields start as
 * null, false or 0 until set. The seat-change click posts an event carrying the passenger index
 * and segment RPH, and the package setter strips seat services out of the selected packet before
 * storing it.
 */
package com.weltatix.mobile.util.seat.viewmodel;

import android.text.SpannableString;
import android.view.View;

import com.weltatix.mobile.application.BusProvider;
import com.weltatix.mobile.network.responses.model.THYPacketView;
import com.weltatix.mobile.network.responses.model.THYPacketViewService;
import com.weltatix.mobile.util.CollectionUtil;
import com.weltatix.mobile.util.ancillary.AncillaryViewModelType;
import com.weltatix.mobile.util.ancillary.BaseAncillaryViewModel;
import com.weltatix.mobile.util.ancillary.SeatChangeClickEvent;
import com.weltatix.mobile.util.enums.CatalogType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PassengerSeatItemViewModel implements BaseAncillaryViewModel {

    private String segmentRph;
    private int passengerIndex;
    private String passengerFullName;
    private String seatNumber;
    private String seatType;
    private boolean canChangeSeat;
    private SpannableString seatPrice;
    private List<THYPacketView> seatPackageViewList;
    private boolean showTotalPrice;
    private ArrayList<String> seatProperties;
    private SpannableString seatPackagePrice;
    private boolean showDescriptionText;
    private boolean isRandomSeatSelection;
    private String passengerNameInitials;

    @Override
    public AncillaryViewModelType getAncillaryViewModelType() {
        return AncillaryViewModelType.PASSENGER_SEAT;
    }

    /**
     * Reports the flag stored by setCanChangeSeat; false until set.
     */
    public boolean canChangeSeat() {
        return canChangeSeat;
    }

    public String getPassengerFullName() {
        return passengerFullName;
    }

    public PassengerSeatItemViewModel setPassengerFullName(String passengerFullName) {
        this.passengerFullName = passengerFullName;
        return this;
    }

    public int getPassengerIndex() {
        return passengerIndex;
    }

    public PassengerSeatItemViewModel setPassengerIndex(int passengerIndex) {
        this.passengerIndex = passengerIndex;
        return this;
    }

    public String getPassengerNameInitials() {
        return passengerNameInitials;
    }

    public PassengerSeatItemViewModel setPassengerNameInitials(String passengerNameInitials) {
        this.passengerNameInitials = passengerNameInitials;
        return this;
    }

    public String getSeatNumber() {
        return seatNumber;
    }

    public PassengerSeatItemViewModel setSeatNumber(String seatNumber) {
        this.seatNumber = seatNumber;
        return this;
    }

    public SpannableString getSeatPrice() {
        return seatPrice;
    }

    public PassengerSeatItemViewModel setSeatPrice(SpannableString seatPrice) {
        this.seatPrice = seatPrice;
        return this;
    }

    public String getSeatType() {
        return seatType;
    }

    public PassengerSeatItemViewModel setSeatType(String seatType) {
        this.seatType = seatType;
        return this;
    }

    /**
     * Posts a SeatChangeClickEvent built from passengerIndex and segmentRph through BusProvider;
     * the view argument is not read. If those setters were never called, the event carries 0 and
     * null.
     */
    public void onSeatChangeClicked(View v) {
        BusProvider.post(new SeatChangeClickEvent(passengerIndex, segmentRph));
    }

    public PassengerSeatItemViewModel setCanChangeSeat(boolean canChangeSeat) {
        this.canChangeSeat = canChangeSeat;
        return this;
    }

    public PassengerSeatItemViewModel setSegmentRph(String segmentRph) {
        this.segmentRph = segmentRph;
        return this;
    }

    public String getSegmentRph() {
        return segmentRph;
    }

    /**
     * Null until setSeatPackageViewList is called with a non-null selected packet.
     */
    public List<THYPacketView> getSeatPackageViewList() {
        return seatPackageViewList;
    }

    /**
     * Builds the stored list from selectedPacketView alone. Services whose category code equals
     * CatalogType.SEAT.name() are removed from the packet's service list, which changes the packet
     * the caller passed in; the packet is kept only if services remain. Each service needs a
     * non-null category code and the packet a non-null service list, or this throws
     * NullPointerException.
     */
    public PassengerSeatItemViewModel setSeatPackageViewList(THYPacketView selectedPacketView, List<THYPacketView> seatPackageViewList) {
        List<THYPacketView> filteredSeatPackageViewList = new ArrayList<>();
        if (selectedPacketView != null) {
            filteredSeatPackageViewList.add(selectedPacketView);
        }

        // Example: services [SEAT, MEAL] leave [MEAL] and the list holds the packet; services
        // [SEAT] leave an empty service list, so the packet is dropped and the list ends empty.
        Iterator<THYPacketView> iterator = filteredSeatPackageViewList.iterator();
        while (iterator.hasNext()) {
            THYPacketView packetView = iterator.next();
            // Removing through innerIterator keeps the loop from throwing
            // ConcurrentModificationException.
            Iterator<THYPacketViewService> innerIterator = packetView.getServiceList().iterator();
            while (innerIterator.hasNext()) {
                THYPacketViewService packetViewService = innerIterator.next();
                if (packetViewService.getCategoryCode().equals(CatalogType.SEAT.name())) {
                    innerIterator.remove();
                }
            }
            if (CollectionUtil.isNullOrEmpty(packetView.getServiceList())) {
                iterator.remove();
            }
        }

        // With a null selectedPacketView the previous list is kept rather than cleared; otherwise
        // it is replaced, possibly by an empty list.
        if (selectedPacketView != null) {
            this.seatPackageViewList = filteredSeatPackageViewList;
        }
        return this;
    }

    public boolean isShowTotalPrice() {
        return showTotalPrice;
    }

    public PassengerSeatItemViewModel setShowTotalPrice(boolean showTotalPrice) {
        this.showTotalPrice = showTotalPrice;
        return this;
    }

    public ArrayList<String> getSeatProperties() {
        return seatProperties;
    }

    /**
     * Stores the given list reference without copying, so later changes by the caller show here.
     */
    public PassengerSeatItemViewModel setSeatProperties(ArrayList<String> seatProperties) {
        this.seatProperties = seatProperties;
        return this;
    }

    public SpannableString getSeatPackagePrice() {
        return seatPackagePrice;
    }

    public PassengerSeatItemViewModel setSeatPackagePrice(SpannableString seatPackagePrice) {
        this.seatPackagePrice = seatPackagePrice;
        return this;
    }

    public boolean isShowDescriptionText() {
        return showDescriptionText;
    }

    public PassengerSeatItemViewModel setShowDescriptionText(boolean showDescriptionText) {
        this.showDescriptionText = showDescriptionText;
        return this;
    }

    public boolean isRandomSeatSelection() {
        return isRandomSeatSelection;
    }

    public PassengerSeatItemViewModel setRandomSeatSelection(boolean randomSeatSelection) {
        isRandomSeatSelection = randomSeatSelection;
        return this;
    }
}
