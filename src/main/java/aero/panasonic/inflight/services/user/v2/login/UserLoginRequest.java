/*
 * Holds the two login credentials and turns them into a JSON body whose values are lowercased and
 * then hashed with Utils.computeSHA256.
 */
package aero.panasonic.inflight.services.user.v2.login;

import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class UserLoginRequest
{
    private String	frequentFlyerNumber;
    private String	emailId;
    
    public String getFrequentFlyerNumber() { return frequentFlyerNumber; }
    public void setFrequentFlyerNumber(String frequentFlyerNumber) { this.frequentFlyerNumber = frequentFlyerNumber; }
    
    public String getEmailId() { return emailId; }
    public void setEmailId(String emailId) { this.emailId = emailId; }
    
    public JSONObject toJson()
    {
        JSONObject retObj = new JSONObject();

        try
        {
            // Null or empty fields are left out, so a request with neither field set gives an
            // empty object.
            if ((frequentFlyerNumber != null) && !frequentFlyerNumber.isEmpty()) {
                // Lowercasing first means values that differ only in case, e.g. ABC123 and abc123,
                // give the same hash.
                retObj.put("frequent_flyer_number", Utils.computeSHA256(frequentFlyerNumber.toLowerCase()));
            }

            if ((emailId != null) && !emailId.isEmpty()) {
                retObj.put("email_address", Utils.computeSHA256(emailId.toLowerCase()));
            }
        }
        catch (final JSONException e) {
            Log.exception(e);
        }
        catch (final Exception e) {
            Log.exception(e);
        }

        return retObj;
    }
}
