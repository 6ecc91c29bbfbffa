/*
 * Checks that every top-level key of a JSON object is one of three allowed property names before
 * passing the object to a SeatPropertyRequestSender built from SeatPairingV1. A single unknown key
 * rejects the whole object with SEAT_PAIRING_RESULT_INVALID_PARAMS, and nothing is sent. Otherwise
 * the sender is called, SEAT_PARING_RESULT_QUEUED is returned, and the outcome is reported later
 * through the listener.
 */
package aero.panasonic.inflight.services.seatpairing;

import java.util.Iterator;

import org.json.JSONObject;

public class SeatPropertyTransferV1
{
    private SeatPropertyRequestSender sender;
    /**
     * Compared with equals, so key matching is exact and case-sensitive.
     */
    private String[] validKeys = {
            KEY_PERSONALIZED_DISPLAY_MESSAGE,
            KEY_USER_PREFERENCES,
            KEY_USER_PROFILE,
    };

    public static final String KEY_PERSONALIZED_DISPLAY_MESSAGE = "display_message";
    public static final String KEY_USER_PREFERENCES = "user_preferences";
    public static final String KEY_USER_PROFILE = "user_profile";

    public SeatPropertyTransferV1(SeatPairingV1 seatPairingV1)
    {
        sender = new SeatPropertyRequestSender(seatPairingV1);
    }

    /**
     * An empty object has no keys to check and is still sent; a null object throws
     * NullPointerException.
     */
    public SeatPairingV1.Status sendRequestToSetSeatProperty(JSONObject jsonObject, SeatPropertyTransferListener listener)
    {
        Iterator<String> i = jsonObject.keys();
        while (i.hasNext())
        {
            String key = i.next();
            if (!isValidKey(key))
            {
                return SeatPairingV1.Status.SEAT_PAIRING_RESULT_INVALID_PARAMS;
            }
        }
        sender.sendSetSeatPropertyRequest(jsonObject, listener);
        return SeatPairingV1.Status.SEAT_PARING_RESULT_QUEUED;
    }

    private boolean isValidKey(String key)
    {
        boolean success = false;
        for (String validKey : validKeys)
        {
            if (validKey.equals(key))
            {
                success = true;
                break;
            }
        }

        return success;
    }

    public interface SeatPropertyTransferListener
    {
        void onSeatPropertyTransferSuccess();

        void onSeaPropertyTransferError(Error err);
    }
}
