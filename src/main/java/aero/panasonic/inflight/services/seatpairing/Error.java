/*
 * Defines the error kinds reported to seat pairing clients, each holding a numeric code from 1500
 * to 1507. It also maps failures from two sources onto those kinds: DataError values from the data
 * layer and integer API error codes. getErrorId and getErrorById convert to and from the
 * constant's declaration position, and getErrorMessage gives fixed text for display.
 */
package aero.panasonic.inflight.services.seatpairing;

import aero.panasonic.inflight.services.service.DataError;

import android.util.Log;

public enum Error {
    ERROR_UNKNOWN(1500),
    ERROR_BAD_REQUEST(1501),
    ERROR_INTERNAL(1502),
    ERROR_TIMEOUT(1503),
    ERROR_BAD_RESPONSE(1504),
    ERROR_SERVICE_NOT_FOUND(1505),
    ERROR_NOT_PAIRED(1506),
    ERROR_PA_IN_PROGRESS(1507);
    private int value;

    Error(int value) {
        this.value = value;
    }

    /**
     * Returns the declaration position, not the stored code: ERROR_TIMEOUT gives 3, not 1503. The
     * result therefore pairs with getErrorById rather than with the numeric codes.
     */
    public final int getErrorId() {
        return this.ordinal();
    }

    /**
     * Inverse of getErrorId: id 3 maps back to ERROR_TIMEOUT. An id below 0 or above 7 throws
     * ArrayIndexOutOfBoundsException, and reordering the constants changes what any stored id
     * means.
     */
    public static Error getErrorById(int id) {
        return Error.values()[id];
    }

    /**
     * Static Method to fetch error string based on error enum
     * @param error  Error enum object
     * @return The error string associated with this enum value
     */
    public static String getErrorMessage(Error error) {
        switch (error) {
            case ERROR_BAD_REQUEST:
                return "Bad request. Parameters missing / incorrect";
            case ERROR_BAD_RESPONSE:
                return "Bad response";
            case ERROR_INTERNAL:
                return "Invalid auth token";
            case ERROR_NOT_PAIRED:
                return "Not Paired with Remote Seatback";
            case ERROR_SERVICE_NOT_FOUND:
                return "Pairing Service not found";
            case ERROR_TIMEOUT:
                return "Server timed out while waiting for confirmation from Seat";
            case ERROR_UNKNOWN:
                return "General server side error";
            case ERROR_PA_IN_PROGRESS:
                return "Seat PA in progress. Cannot complete request";
            default:
                return "Error code not found.";
        }
    }

    /**
     * This method returns the error message of the Error enum object
     * @return Error message associated with the enum object
     */
    public final String getErrorMessage() {
        return Error.getErrorMessage(this);
    }

    public static Error fromDataError(DataError error) {
        // Five transport-level failures (server, network, no connection, access forbidden,
        // timeout) all collapse into ERROR_TIMEOUT. Any DataError not listed here falls through to
        // ERROR_UNKNOWN below.
        switch (error) {
            case DATA_ERROR_SERVER_ERROR:
            case DATA_ERROR_NETWORK_ERROR:
            case DATA_ERROR_NO_CONNECTION_ERROR:
            case DATA_ERROR_ACCESS_FORBIDDEN:
            case DATA_ERROR_TIMEOUT:
                return ERROR_TIMEOUT;
            case DATA_ERROR_SERVICE_NOT_FOUND:
                return ERROR_SERVICE_NOT_FOUND;
            case DATA_ERROR_REQUIRED_FIELD_MISSING:
                return ERROR_BAD_REQUEST;
        }
        return ERROR_UNKNOWN;
    }

    public static Error fromApitError(int error) {
        Log.d("Error", "fromApitError: error="+error);
        // Only API codes 4000, 4001 and 5010 have a dedicated mapping; for example 5010 becomes
        // ERROR_PA_IN_PROGRESS. Any other code, including 0, yields ERROR_UNKNOWN.
        switch (error) {
            case 4000: return ERROR_BAD_REQUEST;
            case 4001: return ERROR_INTERNAL;
            case 5010: return ERROR_PA_IN_PROGRESS;
        }

        return ERROR_UNKNOWN;
    }
}
