package aero.panasonic.inflight.services.user.utils.syncfavoritescallbackmanager;

import aero.panasonic.inflight.services.user.utils.RemoteMessageReceivedListener;
import aero.panasonic.inflight.services.utils.Log;

import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * This class dispatches remote favorites sync events to the subscribed listeners.
 */
public class FavoritesSyncNotificationManager {
    
    private static FavoritesSyncNotificationManager instance;   
    private final static String TAG = FavoritesSyncNotificationManager.class.getSimpleName();
    private Map<Integer, WeakReference<RemoteMessageReceivedListener>> onRemoteFavoritesListChanged =
    	new ConcurrentHashMap<Integer, WeakReference <RemoteMessageReceivedListener>>();
	
	/**
	 * Create an instance 
	 */
	private FavoritesSyncNotificationManager() {
	}
	
	/**
	 * Gets an instance of this class.
	 *
	 * @return an instance of this class.
	 */
	public static synchronized FavoritesSyncNotificationManager getInstance(){
        if (instance == null){
            instance = new FavoritesSyncNotificationManager();
        }
 
        return instance;
    }
	
	/**
	 * Subscribe an instance to know if favorites list has been changed.
	 * @param listRefId   is the ref id of the instance who wants to know.
	 * @param instance instance of {@link RemoteMessageReceivedListener} to notify when favorites list has changed
	 */
	public void subscribe(int listRefId, RemoteMessageReceivedListener instance){
		Log.v(TAG, "subscribe() refId = " + listRefId + ", count: " + onRemoteFavoritesListChanged.size());
		onRemoteFavoritesListChanged.put(listRefId, new WeakReference<RemoteMessageReceivedListener>(instance));
	}
	
	public void unsubscribe(int listRefId) {
		Log.v(TAG, "unsubscribe() refId = " + listRefId);
		onRemoteFavoritesListChanged.remove(listRefId);
	}
	
	/** 
	 * 
	 * @param data containing the sync result  
	 */
	public void triggerRemoteFavoritesChangedEvents(Bundle data) {
		Log.v(TAG, "triggerRemoteFavoritesChangedEvents() " + data);

		Set<Integer> array = onRemoteFavoritesListChanged.keySet();
		Iterator<Integer> iterator = array.iterator();
		while (iterator.hasNext()) {
			int listRefId = iterator.next();
			Log.v(TAG, "notifyRemoteFavoritesChangedEvent() " + data);
			
			WeakReference<RemoteMessageReceivedListener> ref = onRemoteFavoritesListChanged.get(listRefId);
			RemoteMessageReceivedListener listener = ref == null ? null : ref.get();
			if(onRemoteFavoritesListChanged == null || listener == null)
				continue;
			
			// Notify the subscribers
			try{
				listener.onRemoteMessageReceived(data);
			} catch(Exception e) {
				Log.e(TAG, "notifyRemoteFavoritesChangedEvent() " + e.getMessage());
				Log.i(TAG, "clear() " + listRefId);
				onRemoteFavoritesListChanged.remove(listRefId);
			}
		}
	}
}
