/*
 * Connects a native sync engine library to the Java remote sync adapters of one adapter group.
 * Java callers reach the engine through the seat-adapter methods, each of which logs and forwards
 * to a private native method. The engine calls back into the public onNative...CallbackTriggered
 * methods, which delegate to pull, push, pullSnapshot, pushSnapshot, isAvailable, isReliable and
 * getPriority. Each of those re-reads the group's adapters from the shared manager, stores one
 * available and active adapter in activeAdapter, and sends it a Bundle naming the method and the
 * group. init must run first, because it sets groupName, which every adapter lookup and request
 * uses.
 */
package aero.panasonic.inflight.services.user.v2.common;

import aero.panasonic.inflight.services.sync.IRemoteSyncAdapter;
import aero.panasonic.inflight.services.sync.RemoteSyncAdapterManager;
import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;
import android.os.Bundle;

import java.io.File;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NativeSyncController
        implements INativeSyncController, IRemoteAdapterOptionsCallback {
    private static final String TAG = NativeSyncController.class.getSimpleName();

    /**
     * Adapter picked by the most recent lookup. It is never reset to null, so when no adapter
     * qualifies on a later lookup, the one picked earlier is still used.
     */
    private IRemoteSyncAdapter activeAdapter;
    /**
     * Group's adapters, replaced by a fresh copy from the manager on every lookup, so adapters
     * registered after init are still seen.
     */
    private Map<RemoteSyncAdapterManager.Type, IRemoteSyncAdapter> adapters;
    private RemoteSyncAdapterManager adapterManager;
    private RemoteSyncAdapterManager.GroupName groupName;
    private Context context;

    static {
        // Runs once when the class is initialized, before any native method can be bound; if the
        // library cannot be loaded, Java throws UnsatisfiedLinkError and no instance can be
        // created.
        System.loadLibrary("syncclientenginestub");
    }

    public NativeSyncController(Context context) {
        this.context = context;
        this.adapterManager = RemoteSyncAdapterManager.getInstance();
    }

    @Override
    public void init(RemoteSyncAdapterManager.GroupName groupName, String idName) {
        this.groupName = groupName;
        // Each group gets its own private app directory, e.g. "inflight_sync_" followed by the
        // group's toString(); getDir creates it when absent. Requests below use name() lowercased
        // instead.
        String folder = "inflight_sync_" + groupName.toString();
        File db_path_file = context.getDir(folder, Context.MODE_PRIVATE);
        // The native engine keeps its database under this per-group path, so two groups never
        // share storage.
        nativeInit(groupName.toString(), db_path_file.getPath());
    }

    @Override
    public void registerSeatAdapterOption() {
        Log.v(TAG, "registerAdapterOptions");
        nativeRegisterSeatAdapterOptions();

    }

    @Override
    public void unregisterSeatAdapterOption() {
        Log.v(TAG, "unregisterAdapterOptions");
        nativeUnregisterSeatAdapterOptions();
    }

    @Override
    public boolean seatAdapterIsSyncable() {
        Log.v(TAG, "isSyncable");
        return nativeSeatAdapterIsSyncable();
    }

    @Override
    public String seatAdapterSync() {
        // Duration is logged in whole seconds by integer division, so a sync of 1999 ms logs 1 and
        // one under a second logs 0.
        long start = System.currentTimeMillis();
        String result = nativeSeatAdapterSync();
        Log.v(TAG, "sync took: " + (System.currentTimeMillis() - start) / 1000);
        Log.v(TAG, "sync results: " + result);
        return result;
    }

    @Override
    public String seatAdapterGetConflicts() {
        String conflicts = nativeSeatAdapterGetConflicts();
        Log.v(TAG, "getConflicts: " + conflicts);
        return conflicts;
    }

    @Override
    public boolean seatAdapterHasConflicts() {
        Log.v(TAG, "hasConflicts");
        return nativeSeatAdapterHasConflicts();
    }

    @Override
    public String seatAdapterResolveConflict(String key, String value) {
        Log.v(TAG, "resolveConflict: " + key + ", value: " + value);
        return nativeSeatAdapterResolveConflict(key, value);
    }

    @Override
    public String seatAdapterGetConflictSnapshots(String key) {
        Log.v(TAG, "conflict snapshot for: " + key);
        String res = nativeSeatAdapterGetConflictSnapshots(key);
        Log.v(TAG, "conflict snapshot received: " + res);
        return res;
    }

    @Override
    public SyncClientResult seatAdapterSetKeyValue(String key, String value) {
        Log.v(TAG, "setKeyValue: " + key + ", value: " + value);
        // The native int is used directly as an ordinal of SyncClientResult, so the enum's
        // constant order must match the native result codes; a code outside 0..values().length-1
        // throws ArrayIndexOutOfBoundsException.
        return SyncClientResult.values()[nativeSeatAdapterSetKeyValue(key, value)];
    }

    @Override
    public String seatAdapterGet(String key) {
        Log.e(TAG, "getValue: " + key);
        String res = nativeSeatAdapterGetValue(key);
        Log.e(TAG, "getValue result: " + res);
        return res;
    }

    @Override
    public SyncClientResult seatAdapterRemoveKeys(List<String> list) {
        // The native side takes a plain String array; an empty list becomes an empty array and is
        // still passed on.
        String[] array = list.toArray(new String[list.size()]);
        // Same ordinal mapping as seatAdapterSetKeyValue: the returned int must be a valid
        // SyncClientResult index.
        return SyncClientResult.values()[nativeSeatAdapterRemoveKeys(array)];
    }

    @Override
    public void clearRefs() {
        nativeClearRefs();
    }

    /**
     * Called from native code to pull transactions from the remote adapter.
     */
    public String onNativeSeatAdapterPullCallbackTriggered(String atid, int count) {
        Log.v(TAG, "onNativePullCallbackTriggered: " + atid);
        // Native entry point; all adapter selection and request building happen in pull.
        return pull(atid, count);
    }

    @Override
    public String pull(String atid, int count) {
        Log.v(TAG, "pull: " + atid + ", count: " + count);
        // When several adapters are available and active, the last one met in the map's iteration
        // order becomes activeAdapter.
        adapters = adapterManager.getAdapter(groupName);
        for (IRemoteSyncAdapter ra : adapters.values()) {
            if (ra.isAvailable() && ra.isActive()) {
                activeAdapter = ra;
            }
        }
        // Checks the field rather than the loop result, so an adapter chosen by an earlier call is
        // used when none qualifies now.
        if (activeAdapter != null) {
            long start = System.currentTimeMillis();
            IRemoteSyncAdapter remoteAdapter = activeAdapter;
            Bundle data = new Bundle();
            data.putString("methodname", "pullTransactions");
            data.putString("base_transaction_id", atid);
            // Group is sent as the enum name in lower case, e.g. a constant FOO is sent as "foo".
            data.putString("group_name", groupName.name().toLowerCase());
            data.putInt("count", count);
            String response = remoteAdapter.sendRequest(data);
            Log.v(TAG, "Pull transactions took: " + (System.currentTimeMillis() - start) / 1000);
            Log.v(TAG, "Pull transactions response: " + response);
            return response;
        } else {
            // With no adapter the engine gets "{}" instead of null, so it always receives a
            // parseable JSON object.
            return new JSONObject().toString();
        }

    }

    /**
     * Called from native code to push transactions to the remote adapter.
     */
    public int onNativeSeatAdapterPushCallbackTriggered(String transactions, String h_id, String t_id) {
        Log.v(TAG, "onNativePushCallbackTriggered: " + transactions + ", head_id = " + h_id
                + ", tailId = " + t_id);
        // Null or empty transactions skip push and report this value; an exception thrown by push
        // is logged and also reports it.
        RemoteAdapterResult result = RemoteAdapterResult.SYNC_CLIENT_ERROR_BAD_RESPONSE;
        try {
            if (transactions != null && !transactions.isEmpty()) {
                result = push(transactions, h_id, t_id);
            }
        } catch (Exception ex) {
            Log.exception(ex);
        }

        // Native code receives the ordinal, so RemoteAdapterResult's constant order is part of the
        // contract with the engine.
        return result.ordinal();
    }

    @Override
    public RemoteAdapterResult push(String transactions, String h_id, String t_id) {
        // Starting value that is returned unchanged when the response cannot be parsed as JSON.
        RemoteAdapterResult returnResult = RemoteAdapterResult.SYNC_CLIENT_REMOTE_ADAPTER_CONNECTION_ERROR;
        adapters = adapterManager.getAdapter(groupName);

        for (IRemoteSyncAdapter ra : adapters.values()) {
            if (ra.isAvailable() && ra.isActive()) {
                activeAdapter = ra;
            }
        }
        IRemoteSyncAdapter remoteAdapter = activeAdapter;
        if (remoteAdapter != null) {
            Bundle data = new Bundle();
            data.putString("methodname", "pushTransactions");
            data.putString("transactions", transactions);
            data.putString("group_name", groupName.name().toLowerCase());
            data.putString("h_id", h_id);
            data.putString("t_id", t_id);
            String response = remoteAdapter.sendRequest(data);
            Log.v(TAG, "Push transactions response: " + response);
            try {
                int data_ret = -1;
                // Response is expected as an object whose "data" or "error" member holds a JSON
                // string that is parsed a second time; "data" is checked first, and "error" only
                // when "data" is absent.
                JSONObject result_obj = new JSONObject(response);
                if (result_obj.has("data")) {
                    JSONObject data_obj = new JSONObject(result_obj.getString("data"));
                    if (data_obj.has("code")) {
                        data_ret = data_obj.getInt("code");
                    }
                    Log.v(TAG, "Push transactions data response: " + data_ret);
                } else {
                    if (result_obj.has("error")) {
                        JSONObject error_obj = new JSONObject(result_obj.getString("error"));
                        if (error_obj.has("code")) {
                            data_ret = error_obj.getInt("code");
                        }
                        Log.v(TAG, "Push transactions error response: " + data_ret);
                    }
                }

                // Code mapping, e.g. {"data":"{\"code\":401}"} gives NEED_PULL, 201 gives
                // TID_NOT_FOUND, 200 gives SUCCESS; 400, any other code, or a response with
                // neither member (data_ret stays -1) gives CONNECTION_ERROR.
                if (data_ret == HttpURLConnection.HTTP_OK) {
                    returnResult = RemoteAdapterResult.SYNC_CLIENT_REMOTE_ADAPTER_SUCCESS;
                } else if (data_ret == HttpURLConnection.HTTP_CREATED) {
                    returnResult = RemoteAdapterResult.SYNC_CLIENT_REMOTE_ADAPTER_TID_NOT_FOUND;
                } else if (data_ret == HttpURLConnection.HTTP_BAD_REQUEST) {
                    returnResult = RemoteAdapterResult.SYNC_CLIENT_REMOTE_ADAPTER_CONNECTION_ERROR;
                } else if (data_ret == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    returnResult = RemoteAdapterResult.SYNC_CLIENT_REMOTE_ADAPTER_NEED_PULL;
                } else {
                    returnResult = RemoteAdapterResult.SYNC_CLIENT_REMOTE_ADAPTER_CONNECTION_ERROR;
                }
            } catch (JSONException e) {
                Log.exception(e);
            }
        } else {
            returnResult = RemoteAdapterResult.SYNC_CLIENT_REMOTE_ADAPTER_CONNECTION_ERROR;
        }
        return returnResult;
    }

    /**
     * Called from native code to pull a snapshot from the remote adapter.
     */
    public String onNativeSeatAdapterPullSnapshotCallbackTriggered() {
        Log.v(TAG, "onNativePullSnapshotCallbackTriggered: ");
        return pullSnapshot();
    }

    @Override
    public String pullSnapshot() {
        adapters = adapterManager.getAdapter(groupName);
        for (IRemoteSyncAdapter ra : adapters.values()) {
            if (ra.isAvailable() && ra.isActive()) {
                activeAdapter = ra;
            }
        }
        IRemoteSyncAdapter remoteAdapter = activeAdapter;
        if (remoteAdapter != null) {
            try {
                Bundle data = new Bundle();
                data.putString("methodname", "pullSnapshot");
                data.putString("group_name", groupName.name().toLowerCase());
                String response = remoteAdapter.sendRequest(data);
                Log.v(TAG, "Pull snapshot response: " + response);
                // Only the inner "data" object is returned, reserialized; e.g.
                // {"data":"{\"k\":1}"} yields {"k":1}.
                JSONObject result_obj = new JSONObject(response);
                if (result_obj.has("data")) {
                    String resString = result_obj.getString("data");
                    result_obj = new JSONObject(resString);
                    Log.v(TAG, "Pull snapshot data response: " + result_obj);
                    return result_obj.toString();
                }
            } catch (JSONException e) {
                Log.exception(e);
            }

            // Reached when the response has no "data" member or parsing fails, so the engine still
            // receives "{}".
            return new JSONObject().toString();
        } else {
            return new JSONObject().toString();
        }
    }

    /**
     * Called from native code to push a snapshot to the remote adapter.
     */
    public int onNativeSeatAdapterPushSnapshotCallbackTriggered(String snapshot) {
        Log.v(TAG, "onNativePushSnapshotCallbackTriggered: " + snapshot);
        // Null or empty snapshot, or an exception from pushSnapshot, reports BAD_RESPONSE as its
        // ordinal.
        RemoteAdapterResult result = RemoteAdapterResult.SYNC_CLIENT_ERROR_BAD_RESPONSE;
        try {
            if (snapshot != null && !snapshot.isEmpty()) {
                result = pushSnapshot(snapshot);
            }
        } catch (Exception ex) {
            Log.exception(ex);
        }
        return result.ordinal();
    }

    @Override
    public RemoteAdapterResult pushSnapshot(String snapshot) {
        adapters = adapterManager.getAdapter(groupName);
        for (IRemoteSyncAdapter ra : adapters.values()) {
            if (ra.isAvailable() && ra.isActive()) {
                activeAdapter = ra;
            }
        }
        IRemoteSyncAdapter remoteAdapter = activeAdapter;
        if (remoteAdapter != null) {
            Bundle data = new Bundle();
            data.putString("methodname", "pushSnapshot");
            data.putString("group_name", groupName.name().toLowerCase());
            data.putString("snapshot", snapshot);
            // The adapter's response is neither read nor checked here.
            remoteAdapter.sendRequest(data);
            // SUCCESS is returned whenever an adapter exists and sendRequest returns, whatever the
            // response says.
            return RemoteAdapterResult.SYNC_CLIENT_REMOTE_ADAPTER_SUCCESS;

        } else {
            // Unlike push, a missing adapter here reports NOT_FOUND instead of CONNECTION_ERROR.
            return RemoteAdapterResult.SYNC_CLIENT_REMOTE_ADAPTER_NOT_FOUND;
        }

    }

    public boolean onNativeSeatAdapterIsAvailableCallbackTriggered() {
        return isAvailable();
    }

    @Override
    public boolean isAvailable() {
        adapters = adapterManager.getAdapter(groupName);
        for (IRemoteSyncAdapter ra : adapters.values()) {
            if (ra.isAvailable() && ra.isActive()) {
                activeAdapter = ra;
            }
        }
        IRemoteSyncAdapter remoteAdapter = activeAdapter;
        // True only when an adapter has been picked and still reports itself available at this
        // moment.
        return remoteAdapter != null && remoteAdapter.isAvailable();
    }

    public boolean onNativeSeatAdapterIsReliableCallbackTriggered() {
        return isReliable();
    }

    @Override
    public boolean isReliable() {
        adapters = adapterManager.getAdapter(groupName);
        for (IRemoteSyncAdapter ra : adapters.values()) {
            if (ra.isAvailable() && ra.isActive()) {
                activeAdapter = ra;
            }
        }
        IRemoteSyncAdapter remoteAdapter = activeAdapter;
        // Uses the same test as isAvailable, so both methods return the same value for the same
        // adapter state.
        return remoteAdapter != null && remoteAdapter.isAvailable();
    }

    public int onNativeSeatAdapterGetPriorityCallbackTriggered() {
        return getPriority();
    }

    @Override
    public int getPriority() {
        adapters = adapterManager.getAdapter(groupName);
        for (IRemoteSyncAdapter ra : adapters.values()) {
            if (ra.isAvailable() && ra.isActive()) {
                activeAdapter = ra;
            }
        }
        if (activeAdapter != null) {
            return activeAdapter.getPriority();
        } else {
            // -1 tells the engine that no adapter has a priority to report.
            return -1;
        }
    }

    /**
     * Implemented in the loaded library; the engine calls back into the
     * onNative...CallbackTriggered methods of this instance.
     */
    private native void nativeClearRefs();

    private native void nativeInit(String group, String db_path);

    private native void nativeRegisterSeatAdapterOptions();

    private native void nativeUnregisterSeatAdapterOptions();

    private native boolean nativeSeatAdapterIsSyncable();

    private native String nativeSeatAdapterSync();

    private native String nativeSeatAdapterGetConflictSnapshots(String snapshot_id);

    private native boolean nativeSeatAdapterHasConflicts();

    private native String nativeSeatAdapterGetConflicts();

    private native int nativeSeatAdapterSetKeyValue(String key, String value);

    private native String nativeSeatAdapterGetValue(String key);

    private native String nativeSeatAdapterResolveConflict(String key, String target_snapshot_id);

    private native int nativeSeatAdapterRemoveKeys(String[] list);


}
