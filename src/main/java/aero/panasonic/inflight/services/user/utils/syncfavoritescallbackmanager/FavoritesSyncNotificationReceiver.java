/*
 * Receives favorites sync broadcasts and passes on only complete ones. An intent needs both the
 * event-name and operation-type extras, and its event data bundle goes to the shared
 * FavoritesSyncNotificationManager only when the operation type equals the SYNC_FAVORITES id.
 */
package aero.panasonic.inflight.services.user.utils.syncfavoritescallbackmanager;

import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RemoteSyncIntentExtras;
import aero.panasonic.inflight.services.utils.RemoteSyncOperationType;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * This class is a Broadcast Receiver for intents relating to the favorites sync controller.
 */
public class FavoritesSyncNotificationReceiver extends BroadcastReceiver {
	private final static String TAG = FavoritesSyncNotificationReceiver.class.getSimpleName();

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.v(TAG, "FavoritesSyncNotificationReceiver.onReceive() ");

		// The EVENT_DATA extra is not required, so data below may be null and is forwarded as it
		// is.
		if (!intent.hasExtra(RemoteSyncIntentExtras.EVENT_NAME.getKeyName()) || 
			!intent.hasExtra(RemoteSyncIntentExtras.OPERATION_TYPE.getKeyName()))
			return;

		// The event name is used only in the log line below.
		RemoteSyncIntentExtras eventName =  ((RemoteSyncIntentExtras)intent.getSerializableExtra(RemoteSyncIntentExtras.EVENT_NAME.getKeyName()));
		// The extra is known to exist, so -1 comes back only if it does not hold an int, and -1
		// then fails the comparison below.
		int operationType = intent.getIntExtra(RemoteSyncIntentExtras.OPERATION_TYPE.getKeyName(), -1);
		Bundle data = intent.getBundleExtra(RemoteSyncIntentExtras.EVENT_DATA.getKeyName());
		Log.v(TAG, "FavoritesSyncNotificationReceiver.onReceive() " + eventName + " : " + data);

		// Any other operation type is logged and then dropped.
		if(operationType == RemoteSyncOperationType.SYNC_FAVORITES.getOperationTypeId())
			FavoritesSyncNotificationManager.getInstance().triggerRemoteFavoritesChangedEvents(data);
	}
}
