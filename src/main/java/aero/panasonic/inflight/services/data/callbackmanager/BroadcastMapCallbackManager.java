/*
 * Fans flight map events out to remote callbacks. Each callback is kept in two places: a map from
 * reference id, which decides who gets addressed, and a RemoteCallbackList, which gives the
 * snapshot a broadcast walks. The MapEventListener returned by getListener is the entry point.
 * Image notifications become a JSON file-path payload for every mapped callback. Activation
 * completion goes only to the callback found under the version number, and errors are only logged.
 * Each broadcast is bracketed by beginBroadcast and finishBroadcast.
 */
package aero.panasonic.inflight.services.data.callbackmanager;

import aero.panasonic.inflight.services.data.datasourcemanager.FileStoreDataSourceManager;
import aero.panasonic.inflight.services.data.listener.MapEventListener;
import aero.panasonic.inflight.services.ifeservice.aidl.IFlightMapImageEventCallback;
import aero.panasonic.inflight.services.utils.Log;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BroadcastMapCallbackManager {
  private static final String TAG = BroadcastMapCallbackManager.class.getSimpleName();
  /**
   * Maps reference id to callback. A callback must also be a value here to receive image updates,
   * and unsubscribe uses this map to find the list entry to drop.
   */
  private Map<Integer, IFlightMapImageEventCallback> mReferenceCallbackMap = new HashMap<>();
  public RemoteCallbackList<IFlightMapImageEventCallback> mCallbacks = new RemoteCallbackList<>();

  /**
   * Register a new External Callback
   * @param refId ref id
   * @param callback flight map image event callback
   */
  public void subscribe(int refId, IFlightMapImageEventCallback callback) {
    Log.v(TAG, "subscribe() " + refId);
    if (callback != null) {
      mReferenceCallbackMap.put(refId, callback);
      mCallbacks.register(callback);
    }
  }

  /**
   * Registers again the callback already stored under refId. An unknown id does nothing, so this
   * overload cannot create a new subscription.
   */
  public void subscribe(int refId) {
    if (mReferenceCallbackMap.containsKey(refId)) {
      subscribe(refId, mReferenceCallbackMap.get(refId));
    }
  }

  /**
   * Unregister callback
   * @param refId ref id
   */
  public void unsubscribe(int refId) {
    // Unknown ids are ignored, so a second unsubscribe for the same id does nothing.
    if (mReferenceCallbackMap.containsKey(refId)) {
      try {
        // A beginBroadcast while another broadcast is still open throws IllegalStateException,
        // which the catch below logs.
        int numCallbacks = mCallbacks.beginBroadcast();
        for (int i = 0; i < numCallbacks; i++) {
          final IFlightMapImageEventCallback callback = mCallbacks.getBroadcastItem(i);
          // Compares by identity, so only the binder stored under refId is told its unsubscribe is
          // done.
          if (null != callback && (mReferenceCallbackMap.get(refId) == callback)) {
            try {
              callback.onUnsuscribeDone();
            }
            catch (RemoteException e) {
              // Unregistering inside the loop is allowed because the loop walks the snapshot taken
              // by beginBroadcast.
              mCallbacks.unregister(callback);
              e.printStackTrace();
            }
          }
        }
        mCallbacks.finishBroadcast();
      } catch (IllegalStateException | NullPointerException illegalStateException) {
        Log.exception(illegalStateException);
      }
      // Removal comes after the notification loop so that the map lookup inside the loop still
      // finds the callback.
      mCallbacks.unregister(mReferenceCallbackMap.remove(refId));
    }
  }

  /**
   * Get listener
   * @return Map event listener
   */
  public MapEventListener getListener() {
    return listener;
  }

  /**
   * Created once per manager, so every getListener call returns this same instance.
   */
  private MapEventListener listener = new MapEventListener() {
    @Override
    public void onImageReceived(String data) {
      triggerImageReceived(data);
    }

    @Override
    public void onActivateMapDone(int version) {
      triggerOnActivateMapDone(version);
    }

    @Override
    public void onError(String data) {
      onBroadcastMapEventError(data);
    }
  };

  /**
   * Trigger a External Callback about a received map image
   * @param data Change Event data
   */
  private void triggerImageReceived(String data) {
    // The payload shape is {"file_path":[imageInfo]}. If reading or serialising the image info
    // fails, the object stays empty and callbacks receive "{}".
    JSONObject file_path = new JSONObject();
    try {
      FileStoreDataSourceManager fileStoreDataSourceManager = FileStoreDataSourceManager.getInstance();

      JSONArray imagePathJsonArray = new JSONArray();

      JSONObject imageInfoObject = fileStoreDataSourceManager.getImageInfo(data).toJsonObject();
      imagePathJsonArray.put(imageInfoObject);

      file_path.put("file_path", imagePathJsonArray);
    } catch (JSONException ex) {
      Log.exception(ex);
    }
    catch (IOException io) {
      Log.exception(io);
    }
    // The incoming image identifier is replaced by this JSON text, so callbacks never see the raw
    // value.
    data = file_path.toString();

    try {
      int numCallbacks = mCallbacks.beginBroadcast();
      for (int i = 0; i < numCallbacks; i++) {
        final IFlightMapImageEventCallback callback = mCallbacks.getBroadcastItem(i);
        // A callback that is in the list but no longer mapped to any reference id is skipped.
        if (mReferenceCallbackMap.containsValue(callback)) {
          try {
            callback.onFlightMapImageAvailableResolutionUpdate(data);
          } catch (RemoteException e) {
            mCallbacks.unregister(callback);
            e.printStackTrace();
          }
        }
      }
      mCallbacks.finishBroadcast();
    }catch (IllegalStateException | NullPointerException illegalStateException) {
      Log.exception(illegalStateException);
    }
  }

  /**
   * Trigger External Callback about the Map Activate Done
   */
  private void triggerOnActivateMapDone(int version) {
    Log.v(TAG, "triggerOnActivateMapDone() " + version);
    try {
      int numCallbacks = mCallbacks.beginBroadcast();
      for (int i = 0; i < numCallbacks; i++) {
        final IFlightMapImageEventCallback callback = mCallbacks.getBroadcastItem(i);
        // The version number is used as the reference-id key, so only a callback subscribed under
        // a refId equal to version is notified. With no such key, get returns null and no callback
        // is called.
        if (null != callback && (mReferenceCallbackMap.get(version) == callback)) {
          try {
            callback.onActivateDone();
          } catch (RemoteException e) {
            mCallbacks.unregister(callback);
            e.printStackTrace();
          }
        }
      }
      mCallbacks.finishBroadcast();
    } catch (IllegalStateException | NullPointerException illegalStateException) {
      Log.exception(illegalStateException);
    }

  }

  /**
   * Broadcast map error
   * @param errorMessage error message
   */
  private void onBroadcastMapEventError(String errorMessage) {
    // Errors are only logged; no remote callback is informed.
    Log.e(TAG, "onBroadcastMapEventError() " + errorMessage);
  }
}
