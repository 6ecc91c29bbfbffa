package aero.panasonic.inflight.services.user.v2.common;

/**
 * Result of a push to the remote adapter. The ordinal is handed back to the native sync client,
 * so the order of the constants is the contract with the native codes.
 */
public enum RemoteAdapterResult {
    SYNC_CLIENT_REMOTE_ADAPTER_SUCCESS,
    SYNC_CLIENT_REMOTE_ADAPTER_CONNECTION_ERROR,
    SYNC_CLIENT_REMOTE_ADAPTER_TID_NOT_FOUND,
    SYNC_CLIENT_REMOTE_ADAPTER_NEED_PULL,
    SYNC_CLIENT_REMOTE_ADAPTER_NOT_FOUND,
    SYNC_CLIENT_ERROR_BAD_RESPONSE
}
