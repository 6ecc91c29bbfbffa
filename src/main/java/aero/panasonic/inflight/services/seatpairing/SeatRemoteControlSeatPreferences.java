package aero.panasonic.inflight.services.seatpairing;

/**
 * SeatRemoteControlSeatPreferences sets attributes for Seat pairing.
 *
 * @see SeatRemoteControlV1#loadSeatPreferences(SeatRemoteControlSeatPreferences,
 *      SeatRemoteControlV1.SeatRemoteControlListener)
 */

public class SeatRemoteControlSeatPreferences {

    /**
     * Personalized display message. Stays null until setPersonalizedDisplayMessage is called.
     */
    private String status = null;

    /**
     * Sets Personalized Display Message
     *
     * @param status message value.
     */
    public void setPersonalizedDisplayMessage(String status) {
        this.status = status;
    }

    public final String getPersonalizedDisplayMessage() {
        return status;
    }
}
