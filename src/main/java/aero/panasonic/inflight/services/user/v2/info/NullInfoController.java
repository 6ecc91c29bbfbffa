package aero.panasonic.inflight.services.user.v2.info;

import aero.panasonic.inflight.services.user.v2.ConflictItem;
import aero.panasonic.inflight.services.user.v2.ConflictResolution;
import aero.panasonic.inflight.services.user.v2.ConflictStrategy;
import aero.panasonic.inflight.services.user.v2.Sync;

import java.util.Map;

import org.json.JSONObject;

/**
 * A no-op controller for the Info class.
 */
final class NullInfoController implements
    IInfoController
{
    /**
     * Holds no state, and every method ignores its arguments, so nothing persists between calls.
     */
    public NullInfoController()
    {
    }

    /**
     * Does nothing.
     *
     * @param group name of the group
     * @param data  the data of the group
     */
    @Override
    public final void addInfoGroup(String group, JSONObject data)
    {
    }

    /**
     * @return always null.
     */
    @Override
    public final Map<String, JSONObject> getAllInfoGroups()
    {
        // Callers get null, not an empty map, so they must check before iterating.
        return null;
    }

    /**
     * @param group the group from which to get the values.
     * @return always null.
     */
    @Override
    public final JSONObject getInfo(String group)
    {
        // Null for every group, including groups just passed to addInfoGroup.
        return null;
    }

    /**
     * @param group the group from which to get the values.
     * @return always null.
     */
    @Override
    public final JSONObject getRemoteInfo(String group)
    {
        // Null for every group as well, so no remote data is ever available through this
        // controller.
        return null;
    }

    /**
     * Does nothing.
     *
     * @param group the group to remove
     */
    @Override
    public final void removeInfoGroup(String group)
    {
    }

    /**
     * Does nothing.
     *
     * @param localConflict the conflict to resolve
     * @param action the resolution to apply to the conflict
     */
    @Override
    public final void resolveConflict(final ConflictItem localConflict, final ConflictResolution action)
    {
    }

    /**
     * Does nothing.
     *
     * @param strategy strategy to use for notifying of conflict issues with the payload.
     */
    @Override
    public final void setConflictStrategy(ConflictStrategy strategy)
    {
    }

    /**
     * Does nothing.
     *
     * @param listener listener used to notify of callbacks and conflicts.
     */
    @Override
    public final void setSyncListener(Sync.SyncListener listener)
    {
    }

    /**
     * Does nothing.
     */
    @Override
    public final void synchronize()
    {
    }
}
