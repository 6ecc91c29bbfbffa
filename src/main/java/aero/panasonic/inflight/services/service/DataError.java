package aero.panasonic.inflight.services.service;

/**
 * Errors the in-flight data service reports to its clients. Across the service boundary an error
 * travels as its {@link #getErrorId() id} and is turned back with {@link #getDataErrorById(int)}.
 */
public enum DataError {
    DATA_ERROR_UNKNOWN_ERROR("Unknown error"),
    DATA_ERROR_SERVER_ERROR("Server error"),
    DATA_ERROR_NETWORK_ERROR("Network error"),
    DATA_ERROR_NO_CONNECTION_ERROR("No connection"),
    DATA_ERROR_TIMEOUT("Request timed out"),
    DATA_ERROR_NOT_AUTHORIZED("Not authorized"),
    DATA_ERROR_ACCESS_FORBIDDEN("Access forbidden"),
    DATA_ERROR_MISSING_INVALID_TOKEN("Missing or invalid token"),
    DATA_ERROR_REQUIRED_FIELD_MISSING("Required field missing"),
    DATA_ERROR_SERVICE_NOT_FOUND("Service not found"),
    DATA_ERROR_NOT_PAIRED("Not paired"),
    DATA_ERROR_SERVER_RESPONSE_EMPTY("Server response empty"),
    DATA_ERROR_JSON_RESPONSE_EXCEPTION("Server response is not valid JSON");

    private final String message;

    DataError(String message) {
        this.message = message;
    }

    public int getErrorId() {
        return ordinal();
    }

    public String getMessage() {
        return message;
    }

    /** The error with this id; an unknown id gives {@link #DATA_ERROR_UNKNOWN_ERROR}. */
    public static DataError getDataErrorById(int errorId) {
        DataError[] errors = values();
        return errorId >= 0 && errorId < errors.length ? errors[errorId] : DATA_ERROR_UNKNOWN_ERROR;
    }
}
