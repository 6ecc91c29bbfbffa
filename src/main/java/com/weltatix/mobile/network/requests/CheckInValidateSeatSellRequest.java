/*
 * Validates a check-in seat sale: a passenger and seat properties are attached through chainable
 * setters and the object is sent to checkInValidateSeatSell.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.network.requests.model.THYSeatPassenger;
import com.weltatix.mobile.network.requests.model.THYSeatProps;

import retrofit2.Call;

public class CheckInValidateSeatSellRequest extends BaseRequest {
    private THYSeatPassenger seatPassenger;
    private THYSeatProps seatProperties;

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().checkInValidateSeatSell(this);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.VALIDATE_CHECK_IN_SEAT_SELL;
    }

    /**
     * Returns this so calls can be chained, e.g. new
     * CheckInValidateSeatSellRequest().setSeatPassenger(p).setSeatProps(s).
     */
    public CheckInValidateSeatSellRequest setSeatPassenger(THYSeatPassenger seatPassenger) {
        this.seatPassenger = seatPassenger;
        return this;
    }

    /**
     * Stores into seatProperties, so the setter name and the field name differ.
     */
    public CheckInValidateSeatSellRequest setSeatProps(THYSeatProps seatProps) {
        this.seatProperties = seatProps;
        return this;
    }
}
