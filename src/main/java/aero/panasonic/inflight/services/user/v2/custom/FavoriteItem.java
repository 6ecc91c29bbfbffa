package aero.panasonic.inflight.services.user.v2.custom;

import aero.panasonic.inflight.services.user.v2.ConflictResolution;
import aero.panasonic.inflight.services.user.v2.ConflictStrategy;
import aero.panasonic.inflight.services.user.v2.Sync;

import java.util.List;

import org.json.JSONObject;

/**
 * The FavoriteItem class is a no-op controller for the Custom class.
 */
final class FavoriteItem implements
    ICustomController
{
    /**
     * Holds no state, and every method ignores its arguments, so nothing persists between calls.
     */
    public FavoriteItem()
    {
    }

    /**
     * Does nothing.
     *
     * @param key     setting identifier.
     * @param setting The setting associated with the key.
     */
    @Override
    public final void addCustomSetting(String key, JSONObject setting)
    {
    }

    /**
     * @return always null.
     */
    @Override
    public final List<CustomConflictItem> getConflicts()
    {
        // Callers get null, not an empty list.
        return null;
    }

    /**
     * @param key Identifier of the setting.
     * @return always null.
     */
    @Override
    public final JSONObject getCustomSetting(String key)
    {
        // Null for every key, including keys just passed to addCustomSetting.
        return null;
    }

    /**
     * @return always null.
     */
    @Override
    public final JSONObject getCustomSetting()
    {
        return null;
    }

    /**
     * @param key to search by.
     * @return always null.
     */
    @Override
    public final JSONObject getRemoteCustom(String key)
    {
        // When no remote value was set, CustomConflictItem.getmRemoteCustom falls back to this
        // method, so with this controller it yields null.
        return null;
    }

    /**
     * Does nothing.
     *
     * @param key Identifier of the setting to be removed.
     */
    @Override
    public final void removeCustomSetting(String key)
    {
    }

    /**
     * Does nothing.
     *
     * @param action The resolution of this conflict.
     */
    @Override
    public final void resolveConflict(ConflictResolution action)
    {
    }

    /**
     * Does nothing.
     *
     * @param defaultResolutionPolicy the conflict resolution strategy.
     */
    @Override
    public final void setConflictStrategy(ConflictStrategy defaultResolutionPolicy)
    {
    }

    /**
     * Does nothing.
     *
     * @param cListener listener used to notify of callbacks on different results.
     */
    @Override
    public final void setSyncListener(Sync.SyncListener cListener)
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
