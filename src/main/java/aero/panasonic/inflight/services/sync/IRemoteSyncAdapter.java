package aero.panasonic.inflight.services.sync;

import android.os.Bundle;

/**
 * A remote end (the paired seat, the ground) that user data of one group is synchronised with.
 * Adapters register with {@link RemoteSyncAdapterManager}; the controllers send their requests to
 * the available, active adapter with the highest priority.
 */
public interface IRemoteSyncAdapter {
    int getRefId();

    RemoteSyncAdapterManager.GroupName getGroupName();

    boolean isAvailable();

    boolean isActive();

    int getPriority();

    void setPriority(int priority);

    /** Sends the request and returns the response text. */
    String sendRequest(Bundle request);
}
