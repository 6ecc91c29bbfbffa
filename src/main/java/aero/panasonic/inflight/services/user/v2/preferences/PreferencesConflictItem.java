/*
 * Holds one preferences sync conflict parsed from a JSON object: the raw conflict text, the local
 * and remote values with their timestamps, and the key the conflict concerns. The controller is
 * reached through a weak reference. When no item has been set directly, the local and remote
 * preference getters go to the controller, and resolveConflict always does; once the controller is
 * gone, those calls return null or do nothing.
 */
package aero.panasonic.inflight.services.user.v2.preferences;

import aero.panasonic.inflight.services.user.v2.ConflictItem;
import aero.panasonic.inflight.services.user.v2.ConflictResolution;
import aero.panasonic.inflight.services.utils.Log;

import java.lang.ref.WeakReference;
import java.util.Date;

import org.json.JSONObject;

public class PreferencesConflictItem extends ConflictItem {

  private final static String TAG = PreferencesConflictItem.class.getSimpleName();

  /**
   * Weak, so this item does not keep the controller alive; each use checks get() for null.
   */
  private WeakReference<IPreferencesController> controllerRef;

  private PreferenceItem localPreferences;
  private PreferenceItem remotePreferences;

  public long mLocalTimestamp;
  public long mRemoteTimestamp;

  private String conflictingKey;

  public PreferencesConflictItem(IPreferencesController controller, JSONObject conflictItemAsJson) {
    Log.v(TAG, "CustomConflictItem() " + conflictItemAsJson);

    this.controllerRef = new WeakReference<IPreferencesController>(controller);

    // The full JSON text is kept so the controller can later derive the remote preferences from
    // it.
    this.mConflictJsonItem = conflictItemAsJson.toString();

    key = conflictItemAsJson.optString("conflict_key");

    mLocalJsonItem = conflictItemAsJson.optString("local_value");
    mRemoteJsonItem = conflictItemAsJson.optString("remote_value");


    // optLong yields 0 when a timestamp is absent, which the timestamp getters report as null.
    mLocalTimestamp = conflictItemAsJson.optLong("local_timestamp");
    mRemoteTimestamp = conflictItemAsJson.optLong("remote_timestamp");

    // An absent or empty conflict_key falls back to the preferences conflict key; otherwise only
    // the part after the first tilde is kept, e.g. "user~genre" becomes "genre".
    String conflictingKey = (key == null || key.isEmpty()) ? Preferences.ConflictKeys.PREFERENCES : key;
    if (conflictingKey.contains("~"))
      conflictingKey = conflictingKey.substring(conflictingKey.indexOf("~") + 1,
          conflictingKey.length());
    this.conflictingKey = conflictingKey;
  }

  public final String getLocalJsonItem() {
    return mLocalJsonItem;
  }

  public final String getRemoteJsonItem() {
    return mRemoteJsonItem;
  }

  public final String getConflictJsonItem() {
    return mConflictJsonItem;
  }

  public void setConflictingKey(String conflictingKey) {
    this.conflictingKey = conflictingKey;
  }

  public String getConflictingKey() {
    return this.conflictingKey;
  }

  public Date getLocalTimestamp() {
    // Zero or a negative value means no time was given.
    if (this.mLocalTimestamp > 0) {
      return new Date(this.mLocalTimestamp);
    }
    return null;
  }

  public void setLocalTimestamp(long timestamp) {
    this.mLocalTimestamp = timestamp;
  }

  public Date getRemoteTimestamp() {
    if (this.mRemoteTimestamp > 0) {
      return new Date(this.mRemoteTimestamp);
    }
    return null;
  }

  public void setRemoteTimestamp(long timestamp) {
    this.mRemoteTimestamp = timestamp;
  }

  public PreferenceItem getLocalPreferences() {
    // A directly set item takes priority; otherwise the controller's current preferences are
    // fetched on each call and not cached.
    if (this.localPreferences != null) {
      return this.localPreferences;
    }
    if (this.controllerRef.get() != null) {
      return this.controllerRef.get().getPreferences();
    }
    return this.localPreferences;
  }

  public void setLocalPreferences(PreferenceItem item) {
    this.localPreferences = item;
  }

  public PreferenceItem getRemotePreferences() {
    if (this.remotePreferences != null) {
      return this.remotePreferences;
    }
    if (this.controllerRef.get() != null) {
      // Asks the controller to build the remote item from the stored conflict JSON.
      return this.controllerRef.get().getRemotePreferences(this.mConflictJsonItem);
    }
    return this.remotePreferences;
  }

  public void setRemotePreferences(PreferenceItem item) {
    this.remotePreferences = item;
  }

  @Override
  public void resolveConflict(ConflictResolution conflictResolution) {

    // If the controller has been collected, the resolution is dropped without any error.
    if (this.controllerRef.get() != null) {
      this.controllerRef.get().resolveConflict(this, conflictResolution);
    }
  }

}
