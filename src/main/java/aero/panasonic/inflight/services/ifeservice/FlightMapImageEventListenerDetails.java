/*
 * Holds a map image listener's reference id, its replaceable callback and an active flag.
 */
package aero.panasonic.inflight.services.ifeservice;

import aero.panasonic.inflight.services.ifeservice.aidl.IFlightMapImageEventCallback;

public class FlightMapImageEventListenerDetails {
    private IFlightMapImageEventCallback callback;
    private int refId;
    /**
     * Starts false; only setActive changes it, and the constructor does not set it.
     */
    private boolean active;

    public FlightMapImageEventListenerDetails(int refId, IFlightMapImageEventCallback callback) {
        this.refId = refId;
        this.callback = callback;
    }

    /**
     * Add callback.
     *
     * @param callback new callback, replacing the current one
     */

    public void addCallback(IFlightMapImageEventCallback callback) {
        this.callback = callback;
    }

    public int getRefId() {
        return this.refId;
    }

    public IFlightMapImageEventCallback getCallback() {
        return this.callback;
    }

    public boolean isActive() {
        return this.active;
    }


    /**
     * Callers set this flag; within this class it is read only by isActive.
     */
    public void setActive(boolean active) {
        this.active = active;

    }

}
