package aero.panasonic.inflight.services.sync;

import java.util.HashMap;
import java.util.Map;

/**
 * RemoteSyncAdapterManager is a Singleton used for registering and unregistering the remote adapter
 * instances and notifying the listener registered for the adapter's group.
 */
public class RemoteSyncAdapterManager {

    /**
     * One instance per process. finalize() clears it, so a later getInstance() builds a new, empty
     * manager.
     */
    private static RemoteSyncAdapterManager instance;
    /**
     * At most one adapter per type per group. Registering a second adapter of the same type in a
     * group replaces the first.
     */
    private Map<GroupName, Map<Type, IRemoteSyncAdapter>> adaptersByGroup;
    private Map<GroupName, IRemoteSyncAdapterRegisterListener> listenersByGroup;

    /**
     * Represents what kind of remote sync adapters it is.
     */
    public enum Type {
        SEAT, GROUND
    }

    /**
     * Represents group names of different sync adapter groups.
     */
    public enum GroupName {
        PREFERENCES("preferences"),
        BOOKMARKS("bookmark"),
        PLAYLIST("playlist"),
        PROFILE("profile");


        public String gName;

        GroupName(String groupName) {
            this.gName = groupName;
        }

        /**
         * Returns the group string, not the constant name. For example, BOOKMARKS prints
         * "bookmark".
         */
        @Override
        public final String toString() {
            return gName;
        }
    }

    /**
     * Get the singleton instance.
     *
     * @return the instance
     */
    public synchronized static RemoteSyncAdapterManager getInstance() {
        if (instance == null) {
            instance = new RemoteSyncAdapterManager();
        }
        return instance;
    }

    /**
     * Default constructor to initialize the internal structures
     */
    private RemoteSyncAdapterManager() {
        adaptersByGroup = new HashMap<>();
        listenersByGroup = new HashMap<>();
    }

    /**
     * Register an adapter for the given type
     *
     * @param type - Seat or ground
     * @param adapter - {@link IRemoteSyncAdapter} instance
     * @return true if registration is successful, false otherwise
     */
    public boolean registerAdapter(Type type, IRemoteSyncAdapter adapter) {
        Map<Type, IRemoteSyncAdapter> adaptersByGroupLookup = adaptersByGroup
                .get(adapter.getGroupName());
        if (adaptersByGroupLookup == null) {
            adaptersByGroupLookup = new HashMap<>();
        }

        adaptersByGroupLookup.put(type, adapter);
        // Written back because the inner map may have just been created above.
        adaptersByGroup.put(adapter.getGroupName(), adaptersByGroupLookup);

        IRemoteSyncAdapterRegisterListener listener = listenersByGroup.get(adapter.getGroupName());
        if (listener != null) {
            // The listener runs after the adapter is stored, so it can already see it through
            // getAdapter().
            listener.onAdapterRegistered(type, adapter.getRefId(), adapter);
        }
        return true;
    }

    public boolean unregisterAdapter(Type type, IRemoteSyncAdapter adapter) {
        Map<Type, IRemoteSyncAdapter> adaptersByGroupLookup = adaptersByGroup
                .get(adapter.getGroupName());
        // Removal happens only while the adapter is still the one registered for the type in its
        // group. An emptied group stays in the map, so later calls for it return false.
        if (adaptersByGroupLookup != null && !adaptersByGroupLookup.isEmpty()
                && adaptersByGroupLookup.get(type) == adapter) {
            adaptersByGroupLookup.remove(type);
            IRemoteSyncAdapterRegisterListener listener = listenersByGroup
                    .get(adapter.getGroupName());
            if (listener != null) {
                listener.onAdapterUnregistered(type, adapter.getRefId(), adapter);
            }
            return true;
        }
        return false;
    }

    /**
     * Get all the adapters for a given group
     *
     * @param groupName name of the group
     * @return map of adapters held inside the group
     */
    public Map<Type, IRemoteSyncAdapter> getAdapter(GroupName groupName) {
        // Returns null for a group that never had an adapter. Otherwise returns the manager's own
        // inner map.
        return adaptersByGroup.get(groupName);
    }

    public void setRemoteAdapterRegisteredListener(GroupName name,
            IRemoteSyncAdapterRegisterListener listener) {
        // One listener per group; a later call replaces the earlier listener.
        listenersByGroup.put(name, listener);
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        adaptersByGroup.clear();
        adaptersByGroup = null;
        instance = null;
    }

}
