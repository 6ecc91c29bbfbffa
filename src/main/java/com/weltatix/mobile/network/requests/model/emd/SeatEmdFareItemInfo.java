/*
 * Describes one seat ancillary item tied to a single segment index, with the SEAT SSR type stamped
 * at construction. Overridden setters return this subclass for chaining, and the check-in seat
 * subclass narrows them again.
 */
package com.weltatix.mobile.network.requests.model.emd;

import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.util.payment.SsrType;

public class SeatEmdFareItemInfo extends BaseEmdFareItemInfo
{
    private Integer segmentIndex;

    public SeatEmdFareItemInfo()
    {
        // Also runs for subclasses, since their constructors call this one implicitly.
        super.setSsrType(SsrType.SEAT.name());
    }

    /**
     * Declared here rather than on the base, so the check-in seat subclass overrides it with its
     * own return type.
     */
    public SeatEmdFareItemInfo setSegmentIndex(Integer segmentIndex)
    {
        this.segmentIndex = segmentIndex;
        return this;
    }

    @Override
    public SeatEmdFareItemInfo setAncillaryItemType(String ancillaryItemType)
    {
        super.setAncillaryItemType(ancillaryItemType);
        return this;
    }

    @Override
    public SeatEmdFareItemInfo setBaseFare(THYFare baseFare)
    {
        super.setBaseFare(baseFare);
        return this;
    }

    @Override
    public SeatEmdFareItemInfo setPassengerIndex(Integer passengerIndex)
    {
        super.setPassengerIndex(passengerIndex);
        return this;
    }

    public Integer getSegmentIndex()
    {
        return segmentIndex;
    }
}
