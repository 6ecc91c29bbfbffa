/*
 * Describes a conflict on the additional key-value data and lets the conflict handler inspect both
 * sides and resolve it. Each map getter returns the explicitly set map first. When none is set, it
 * fetches the map lazily from the controller held by weak reference, and rebuilds the remote side
 * from mConflictJsonItem. Resolution is forwarded to that same controller.
 */
package aero.panasonic.inflight.services.user.v2.additional;

import aero.panasonic.inflight.services.user.v2.ConflictItem;
import aero.panasonic.inflight.services.user.v2.ConflictResolution;

import java.lang.ref.WeakReference;
import java.util.Map;

public class AdditionalConflictItem extends ConflictItem {
    /**
     * Held weakly so this item does not keep the controller alive; once the controller is
     * collected, the getters fall back to the stored maps and resolveConflict does nothing.
     */
    private WeakReference<IAdditionalController> controllerRef;
    // Custom fields for resolving additional conflicts
    private String conflictingKey;
    public long mLocalTimestamp;
    public long mRemoteTimestamp;

    private Map<String, String> localAdditional;
    private Map<String, String> remoteAdditional;

    public void setConflictingKey(String pKey){ conflictingKey = pKey; }
    public String getConflictingKey(){return conflictingKey;}

    public Map<String, String> getLocalAdditional() {
        if (localAdditional != null)
            return localAdditional;

        // Both checks are needed: the field itself may be null, and get() returns null after
        // collection.
        if (controllerRef != null && controllerRef.get() != null)
            return controllerRef.get().getAdditional();

        return localAdditional;
    }
    public void setLocalAdditional(Map<String, String> pAdditional) { localAdditional = pAdditional; }

    public Map<String, String> getRemoteAdditional() {
        if (remoteAdditional != null)
            return remoteAdditional;

        // The controller parses the remote map out of the raw conflict JSON.
        if (controllerRef != null && controllerRef.get() != null)
            return controllerRef.get().getRemoteAdditional(mConflictJsonItem);

        return remoteAdditional;
    }
    public void setRemoteAdditional(Map<String, String> pAdditional) { remoteAdditional = pAdditional; }

    /**
     * Whenever it's possible to resolve a conflict, it need to be done calling this method
     * @see aero.panasonic.inflight.services.user.v2.Sync
     * @param pResolution The {@link ConflictResolution} strategy to be used
     */
    @Override
    public void resolveConflict(ConflictResolution pResolution)
    {
        // Passes only the resolution, not this item, and is silently dropped when no controller is
        // reachable.
        if (controllerRef != null && controllerRef.get() != null)
            controllerRef.get().resolveConflict(pResolution);
    }
}
