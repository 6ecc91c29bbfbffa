/*
 * Holds whether the ground link is up plus two durations kept in seconds, which the getters report
 * as whole minutes. It is filled either from a JSON object or field by field through the setters.
 */
package aero.panasonic.inflight.services.exconnect.v1;

import org.json.JSONException;
import org.json.JSONObject;

public class GroundConnectivityStatus {

    private boolean isGroundLinkUp = false;
    private int timeUntilCoverageChangeSeconds = 0;
    private int totalCoverageRemainingSeconds = 0;

    public GroundConnectivityStatus() {
    }

    /**
     * getBoolean and getInt throw JSONException when a key is missing or of the wrong type.
     */
    public GroundConnectivityStatus(JSONObject param) throws JSONException {
        isGroundLinkUp = param.getBoolean("global_conn_enabled");
        // The value is discarded, but the key must still be present.
        param.getBoolean("internet_connectivity_status");
        timeUntilCoverageChangeSeconds = param.getInt("time_until_coverage_change");
        totalCoverageRemainingSeconds = param.getInt("total_coverage_remaining");

    }

    public boolean isGroundLinkUp() {
        return isGroundLinkUp;
    }

    public int getTimeUntilCoverageChange() {
        // Integer division truncates: 150 seconds gives 2, 59 gives 0.
        return timeUntilCoverageChangeSeconds / 60;
    }

    public int getTotalCoverageRemaining() {
        return totalCoverageRemainingSeconds / 60;
    }

    public final void setGroundLinkUp(boolean value) {
        isGroundLinkUp = value;
    }

    /**
     * Takes seconds, while the getter returns minutes.
     */
    public final void setTimeUntilCoverageChange(int value) {
        timeUntilCoverageChangeSeconds = value;
    }

    public final void setTotalCoverageRemaining(int value) {
        totalCoverageRemainingSeconds = value;
    }

}
