/*
 * Holds login details for a seat (device name, display message, frequent flyer number and email)
 * and builds a JSON object from them. toJson includes only the frequent flyer number and the
 * email, each lower-cased and hashed with SHA-256, and leaves out any that are null or empty. An
 * empty object results when neither is set.
 */
package aero.panasonic.inflight.services.seatpairing;

import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class SeatLoginAttr {
    private String deviceName;
    private String messageToDisplay;
    private String frequentFlyerNumber;
    private String emailId;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getMessageToDisplay() {
        return messageToDisplay;
    }

    public void setMessageToDisplay(String messageToDisplay) {
        this.messageToDisplay = messageToDisplay;
    }

    public String getFrequentFlyerNumber() {
        return frequentFlyerNumber;
    }

    public void setFrequentFlyerNumber(String frequentFlyerNumber) {
        this.frequentFlyerNumber = frequentFlyerNumber;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Lower-casing before hashing makes the same value in any letter case give the same
            // hash, so "AB123" and "ab123" produce identical output.
            if (frequentFlyerNumber != null && !frequentFlyerNumber.isEmpty()) {
                String hashedFrequentFlyerNumber = Utils.computeSHA256(frequentFlyerNumber.toLowerCase());
                jsonObject.put("frequent_flyer_number", hashedFrequentFlyerNumber);
            }
            if (emailId != null && !emailId.isEmpty()) {
                String hashedEmailId = Utils.computeSHA256(emailId.toLowerCase());
                jsonObject.put("email_address", hashedEmailId);
            }
        } catch (JSONException e) {
            Log.exception(e);
        } catch (Exception e) {
            Log.exception(e);
        }
        return jsonObject;
    }
}
