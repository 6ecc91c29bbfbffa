/*
 * Extends the seat fare item with reservation-side passenger and segment indexes. The SEAT SSR
 * type comes from the parent constructor, which runs implicitly. Every chainable setter from both
 * parents is overridden to return this type, so any setter chain keeps access to
 * setPassengerReservationIndex.
 */
package com.weltatix.mobile.network.requests.model.emd;

import com.weltatix.mobile.network.responses.model.THYFare;

import java.util.List;

public class CheckInSeatEmdFareItemInfo extends SeatEmdFareItemInfo
{
    private Integer passengerReservationIndex;
    /**
     * Kept apart from the base segmentIndexList.
     */
    private List<String> segmentReservationIndexList;

    public CheckInSeatEmdFareItemInfo setPassengerReservationIndex(Integer passengerReservationIndex)
    {
        this.passengerReservationIndex = passengerReservationIndex;
        return this;
    }

    public Integer getPassengerReservationIndex()
    {
        return passengerReservationIndex;
    }

    /**
     * Returns void, so it ends a setter chain.
     */
    public void setSegmentReservationIndexList(List<String> segmentReservationIndexList)
    {
        this.segmentReservationIndexList = segmentReservationIndexList;
    }

    public List<String> getSegmentReservationIndexList()
    {
        return segmentReservationIndexList;
    }

    @Override
    public CheckInSeatEmdFareItemInfo setPassengerIndex(Integer passengerIndex)
    {
        super.setPassengerIndex(passengerIndex);
        return this;
    }

    /**
     * Overrides the parent's own setter, which is not on the base; the value lands in the parent's
     * private field and is read back through getSegmentIndex.
     */
    @Override
    public CheckInSeatEmdFareItemInfo setSegmentIndex(Integer segmentIndex)
    {
        super.setSegmentIndex(segmentIndex);
        return this;
    }

    @Override
    public CheckInSeatEmdFareItemInfo setAncillaryItemType(String ancillaryItemType)
    {
        super.setAncillaryItemType(ancillaryItemType);
        return this;
    }

    @Override
    public CheckInSeatEmdFareItemInfo setBaseFare(THYFare baseFare)
    {
        super.setBaseFare(baseFare);
        return this;
    }

    /**
     * Keeps the base's boxed parameter, so a null argument still fails when the base unboxes it.
     */
    @Override
    public CheckInSeatEmdFareItemInfo setBookingIndex(Integer bookingIndex)
    {
        super.setBookingIndex(bookingIndex);
        return this;
    }
}
