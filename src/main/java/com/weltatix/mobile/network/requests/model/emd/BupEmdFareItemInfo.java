/*
 * Describes one BUP ancillary item, adding segment list, specifications, a single segment index
 * and passenger type to the base fields. The constructor stamps the SSR type as BUP. Only
 * setPassengerIndex is overridden with this subclass's return type; other inherited setters still
 * return the base type in a chain.
 */
package com.weltatix.mobile.network.requests.model.emd;

import com.weltatix.mobile.network.responses.model.Specification;
import com.weltatix.mobile.util.enums.PassengerTypeCode;
import com.weltatix.mobile.util.payment.SsrType;

import java.util.List;

public class BupEmdFareItemInfo extends BaseEmdFareItemInfo
{
    public BupEmdFareItemInfo()
    {
        super.setSsrType(SsrType.BUP.name());
    }

    private List<String> bupSegmentList;
    private List<Specification> specificationList;
    /**
     * Boxed, so null until set.
     */
    private Integer segmentIndex;
    private PassengerTypeCode passengerTypeCode;

    /**
     * Returns void, so it cannot be chained.
     */
    public void setSegmentIndex(Integer segmentIndex)
    {
        this.segmentIndex = segmentIndex;
    }

    @Override
    public BupEmdFareItemInfo setPassengerIndex(Integer passengerIndex)
    {
        super.setPassengerIndex(passengerIndex);
        return this;
    }

    public void setPassengerTypeCode(PassengerTypeCode passengerTypeCode)
    {
        this.passengerTypeCode = passengerTypeCode;
    }

    /**
     * Chainable, but no getter exposes this list here.
     */
    public BupEmdFareItemInfo setBupSegmentList(List<String> bupSegmentList)
    {
        this.bupSegmentList = bupSegmentList;
        return this;
    }

    public void setSpecificationList(List<Specification> specificationList)
    {
        this.specificationList = specificationList;
    }
}
