package aero.panasonic.inflight.services.utils;

/** Kinds of remote-sync operation; the id travels in the OPERATION_TYPE extra. */
public enum RemoteSyncOperationType {
    SYNC_FAVORITES(1);

    private final int operationTypeId;

    RemoteSyncOperationType(int operationTypeId) {
        this.operationTypeId = operationTypeId;
    }

    public int getOperationTypeId() {
        return operationTypeId;
    }
}
