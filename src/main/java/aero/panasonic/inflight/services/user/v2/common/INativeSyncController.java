package aero.panasonic.inflight.services.user.v2.common;

import aero.panasonic.inflight.services.sync.RemoteSyncAdapterManager;

import java.util.List;

/**
 * Calls into the native sync client for one group of user data (preferences, bookmarks, ...).
 */
public interface INativeSyncController {

    void init(RemoteSyncAdapterManager.GroupName groupName, String idName);

    void registerSeatAdapterOption();

    void unregisterSeatAdapterOption();

    boolean seatAdapterIsSyncable();

    String seatAdapterSync();

    String seatAdapterGetConflicts();

    boolean seatAdapterHasConflicts();

    String seatAdapterResolveConflict(String key, String value);

    String seatAdapterGetConflictSnapshots(String key);

    SyncClientResult seatAdapterSetKeyValue(String key, String value);

    String seatAdapterGet(String key);

    SyncClientResult seatAdapterRemoveKeys(List<String> list);

    void clearRefs();
}
