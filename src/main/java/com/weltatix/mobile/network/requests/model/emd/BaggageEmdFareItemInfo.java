/*
 * Describes one extra-baggage ancillary item for an EMD fare request, adding passenger type,
 * baggage segments, requested quantity and specifications to the base fields. The constructor
 * stamps the SSR type, and the overridden base setters narrow their return type so a setter chain
 * keeps this subclass type.
 */
package com.weltatix.mobile.network.requests.model.emd;

import com.weltatix.mobile.network.responses.model.Specification;
import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.util.enums.PassengerTypeCode;
import com.weltatix.mobile.util.payment.SsrType;

import java.util.List;

public class BaggageEmdFareItemInfo extends BaseEmdFareItemInfo
{
    public BaggageEmdFareItemInfo()
    {
        // Stores the enum constant's name string; the public base setSsrType could still replace
        // it later.
        super.setSsrType(SsrType.EXTRA_BAGGAGE.name());
    }

    private PassengerTypeCode passengerTypeCode;
    private List<String> baggageSegmentList;
    /**
     * Boxed, so it stays null until set instead of defaulting to 0.
     */
    private Integer requestedQuantity;
    private List<Specification> specificationList;

    /**
     * Delegates to the base setter and returns this as the subclass, so subclass-only setters such
     * as setRequestedQuantity can follow in the same chain.
     */
    @Override
    public BaggageEmdFareItemInfo setAncillaryItemType(String ancillaryItemType)
    {
        super.setAncillaryItemType(ancillaryItemType);
        return this;
    }

    @Override
    public BaggageEmdFareItemInfo setBaseFare(THYFare baseFare)
    {
        super.setBaseFare(baseFare);
        return this;
    }

    @Override
    public BaggageEmdFareItemInfo setPassengerIndex(Integer passengerIndex)
    {
        super.setPassengerIndex(passengerIndex);
        return this;
    }

    public BaggageEmdFareItemInfo setRequestedQuantity(Integer requestedQuantity)
    {
        this.requestedQuantity = requestedQuantity;
        return this;
    }

    public BaggageEmdFareItemInfo setPassengerTypeCode(PassengerTypeCode passengerTypeCode)
    {
        this.passengerTypeCode = passengerTypeCode;
        return this;
    }

    public BaggageEmdFareItemInfo setBaggageSegmentList(List<String> baggageSegmentList)
    {
        this.baggageSegmentList = baggageSegmentList;
        return this;
    }

    public Integer getRequestedQuantity()
    {
        return requestedQuantity;
    }

    public List<Specification> getSpecificationList()
    {
        return specificationList;
    }

    /**
     * Returns void, unlike the other setters here, so it ends a chain.
     */
    public void setSpecificationList(List<Specification> specificationList)
    {
        this.specificationList = specificationList;
    }
}
