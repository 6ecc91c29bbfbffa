/*
 * Carries the booking-level details a check-in response returns: extra baggage, ticketing data and
 * four seat-related flags. Every field is read-only through a getter and none has a setter, so
 * values come only from however the object is populated.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

public class THYCheckInBookingInfo implements Serializable
{
	private THYExtraBaggage baggage;
	private THYTicketingInfo ticketingInfo;
	
	private boolean hasChargeableSeat;
	private boolean hasChargeableExitSeat;
	private boolean seatSelectionAllowed;
	private boolean canPurchaseNewSeat;

    public boolean canPurchaseNewSeat()
    {
        return canPurchaseNewSeat;
    }

	public THYTicketingInfo getTicketingInfo()
	{
		return ticketingInfo;
	}

	public boolean hasChargeableExitSeat()
	{
		return hasChargeableExitSeat;
	}

	public boolean isHasChargeableSeat()
	{
		return hasChargeableSeat;
	}

	public boolean isSeatSelectionAllowed()
	{
		return seatSelectionAllowed;
	}

	public THYExtraBaggage getBaggage()
	{
		return baggage;
	}
}
