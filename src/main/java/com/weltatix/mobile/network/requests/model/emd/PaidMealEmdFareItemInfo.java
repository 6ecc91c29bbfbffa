/*
 * Describes one paid-meal ancillary item. The constructor stamps the PAID_MEAL SSR type. Both a
 * single segment index and the base segment list can be set, and the overrides keep setter chains
 * typed to this class.
 */
package com.weltatix.mobile.network.requests.model.emd;

import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.util.payment.SsrType;

import java.util.List;

public class PaidMealEmdFareItemInfo extends BaseEmdFareItemInfo
{
    public PaidMealEmdFareItemInfo()
    {
        super.setSsrType(SsrType.PAID_MEAL.name());
    }

    /**
     * Separate from the base segmentIndexList.
     */
    private Integer segmentIndex;

    public PaidMealEmdFareItemInfo setSegmentIndex(Integer segmentIndex)
    {
        this.segmentIndex = segmentIndex;
        return this;
    }

    @Override
    public PaidMealEmdFareItemInfo setBaseFare(THYFare baseFare)
    {
        super.setBaseFare(baseFare);
        return this;
    }

    @Override
    public PaidMealEmdFareItemInfo setPassengerIndex(Integer passengerIndex)
    {
        super.setPassengerIndex(passengerIndex);
        return this;
    }

    /**
     * Narrows the return type of the base setter so the chain stays on this class.
     */
    @Override
    public PaidMealEmdFareItemInfo setSegmentIndexList(List<String> segmentIndexList)
    {
        super.setSegmentIndexList(segmentIndexList);
        return this;
    }

    public Integer getSegmentIndex()
    {
        return segmentIndex;
    }
}
