/*
 * Enum of four statuses, each keeping a lowercase label in a private final field.
 */
package aero.panasonic.inflight.services.extv;

public enum Status {

    ACTIVE("active"),
    INACTIVE("inactive"),
    AVAILABLE("available"),
    UNAVAILABLE("unavailable");

    private final String mStatus;

    Status(String status) {
        mStatus = status;
    }
}
