package com.weltatix.mobile.network.requests.model.emd;

import com.weltatix.mobile.network.responses.model.Specification;

import java.util.List;

/**
 * Reservation-option item; carries the specifications of the offered service.
 */
public class ReservationEmdFareItemInfo extends BaseEmdFareItemInfo
{
    private List<Specification> specificationList;

    public void setSpecificationList(List<Specification> specificationList)
    {
        this.specificationList = specificationList;
    }
}
