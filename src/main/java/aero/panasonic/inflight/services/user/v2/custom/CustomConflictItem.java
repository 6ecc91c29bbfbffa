package aero.panasonic.inflight.services.user.v2.custom;

import aero.panasonic.inflight.services.user.v2.ConflictItem;
import aero.panasonic.inflight.services.user.v2.ConflictResolution;

import java.lang.ref.WeakReference;
import java.util.Date;

import org.json.JSONObject;

/**
 * The class CustomConflictItem represents the conflict item returned when there is a conflict to be resolved.
 */
public class CustomConflictItem extends ConflictItem {

    /** The key with a conflict */
    private String conflictingKey;

    /** The timestamp of the local value */
    public long mLocalTimestamp;

    /** The timestamp of the remote value */
    public long mRemoteTimestamp;

    /** Weak reference to the custom controller */
    private WeakReference<ICustomController> controllerRef;

    /** The local custom setting */
    private JSONObject localCustom;

    /** The remote custom setting */
    private JSONObject remoteCustom;

    /**
     * Sets the key with a conflict.
     *
     * @param conflictingKey the key with a conflict
     */
    public void setConflictingKey(final String conflictingKey)  {
        this.conflictingKey = conflictingKey;
    }

    /**
     * Gets the key with the conflict.
     *
     * @return the key with the conflict
     */
    public String getConflictingKey()  {
        return conflictingKey;
    }

    /**
     * Gets the local timestamp of the value.
     *
     * @return the local timestamp of the value, or null if it is not set
     */
    public Date getLocalTimestamp() {
        // Zero or negative counts as unset, so the default of 0 yields null rather than the epoch.
        // Example: 1500 gives a Date 1.5 seconds after the epoch.
        return mLocalTimestamp > 0 ? new Date(mLocalTimestamp) : null;
    }

    /**
     * Sets the local timestamp for the local value.
     *
     * @param localTimestamp the local timestamp for the local value
     */
    public void setLocalTimestamp(long localTimestamp)   {
        this.mLocalTimestamp = localTimestamp;
    }

    /**
     * Gets the remote timestamp of the value.
     *
     * @return the remote timestamp of the value, or null if it is not set
     */
    public Date getRemoteTimestamp() {
        // Same rule as the local timestamp: values of 0 or less yield null.
        return mRemoteTimestamp > 0 ? new Date(mRemoteTimestamp) : null;
    }

    /**
     * Sets the remote timestamp for the remote value.
     *
     * @param remoteTimestamp the remote timestamp for the remote value
     */
    public void setRemoteTimestamp(long remoteTimestamp)   {
        this.mRemoteTimestamp = remoteTimestamp;
    }

    /**
     * Gets the local custom.
     *
     * @return the local custom
     */
    public JSONObject getLocalCustom() {

        // A value set through setLocalCustom takes precedence over asking the controller.
        if (localCustom != null) {
            return localCustom;
        }
        else if (controllerRef != null && controllerRef.get() != null) {
            // This is the controller's whole set of settings, not only the entry for
            // conflictingKey.
            return controllerRef.get().getCustomSetting();
        }
        else {
            // Reached only when localCustom is null and the controller is gone, so this returns
            // null.
            return localCustom;
        }
    }

    /**
     * Sets the local custom.
     *
     * @param jsonLocal   JSONObject containing the local information for the conflict.
     */
    public void setLocalCustom(JSONObject jsonLocal) {
        this.localCustom = jsonLocal;
    }

    /**
     * Gets the remote custom
     *
     * @return the remote custom.
     */
    public JSONObject getmRemoteCustom() {

        if (remoteCustom != null) {
            return remoteCustom;
        }
        else if (controllerRef != null && controllerRef.get() != null) {
            // The remote value is looked up with mConflictJsonItem, which is inherited from
            // ConflictItem.
            return controllerRef.get().getRemoteCustom(mConflictJsonItem);
        }
        else {
            return remoteCustom;
        }
    }

    /**
     * Sets the remote custom
     *
     * @param remote   JSONObject containing the remote information for the conflict.
     */
    public void setmRemoteCustom(JSONObject remote) {
        this.remoteCustom = remote;
    }

    /**
     * Resolves the conflict through the controller, if it is still available.
     *
     * @param action the action for resolving this conflict.
     */
    @Override
    public void resolveConflict(final ConflictResolution action) {
        // The controller is held weakly so this item does not keep it alive; once it has been
        // collected, the resolution is silently dropped.
        if (controllerRef != null && controllerRef.get() != null) {
            controllerRef.get().resolveConflict(action);
        }
    }

}
