package aero.panasonic.inflight.services.user.favorites;

import aero.panasonic.inflight.services.data.iicore.datasource.IICoreConfigDataSource;
import aero.panasonic.inflight.services.data.iicore.datasource.SeatDisplayLru;
import aero.panasonic.inflight.services.user.utils.RemoteMessageReceivedListener;
import aero.panasonic.inflight.services.user.utils.syncfavoritescallbackmanager.FavoritesSyncNotificationReceiver;
import aero.panasonic.inflight.services.user.utils.syncfavoritescallbackmanager.FavoritesSyncReceiverHandlerThread;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.Utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * FavoritesSyncController is a base class for Favorites Sync controllers.
 * This class is not intended to be instantiated.
 * @see {@link FavoritesRemoteSyncRequestController}
 * @see {@link FavoritesRemoteSyncController}
 */
abstract class FavoritesSyncController extends FavoritesBaseController implements RemoteMessageReceivedListener {
	private static FavoritesSyncController instance;
	private static FavoritesSyncNotificationReceiver notificationReceiver;
	static private FavoritesSyncReceiverHandlerThread handlerThread;
	static private Handler handler;
	private static Context appContext;
	private static SeatDisplayLru config;
	private final static String CN = FavoritesSyncController.class.getSimpleName();

	/**
	 * Static factory method that creates and returns a {@link FavoritesRemoteSyncController}
	 * if the configured seat display IP is local, or a {@link FavoritesRemoteSyncRequestController}
	 * that requests the favorites from that remote host otherwise.
	 */
	public synchronized static FavoritesSyncController getInstance(Context c){

		if (instance == null){
			appContext = c;

			config = IICoreConfigDataSource.getInstance(c.getApplicationContext()).getIICoreConfig().get(0);

			if(Utils.isLocal(config.ip)){
				Log.v(CN, "Instantiating FRSC: ");
				instance = new FavoritesRemoteSyncController(c.getApplicationContext());
			}
			else{
				Log.v(CN, "Instantiating FRSRC: ");
				instance = new FavoritesRemoteSyncRequestController(c.getApplicationContext(), config.ip);
			}

			// start handler thread AT LAST
			handlerThread = new FavoritesSyncReceiverHandlerThread("FavoritesReceiverHandlerThread");
			handlerThread.start();
			handler = handlerThread.getHandler();

			notificationReceiver = new FavoritesSyncNotificationReceiver();
			IntentFilter filter = new IntentFilter("aero.panasonic.inflight.services.user.utils.FavoritesSyncNotificationReceiver");
			c.registerReceiver(notificationReceiver, filter, null /* broadcastPermission=null */, handler);
		}

		return instance;
	}

	/**
	 * Sets the listener to notify when the remote favorites list has changed.
	 * @param listener listener to notify
	 */
	public abstract void setRemoteFavoritesListUpdateListener(FavoritesListV1.RemoteFavoritesListUpdateListener listener);

	/**
	 * Sets the listener to notify when the seat favorites list has changed.
	 * @param listener listener to notify
	 * @hide
	 */
	public abstract void setSeatFavoritesListUpdateListener(FavoritesListV1.SeatFavoritesListUpdateListener listener);

	/**
	 * Translates a JSONArray containing Favorites into a List of Favorite objects.
	 * 
	 * @param jao JSON Array containing Favorites.
	 * @return List of {@link FavoriteItem} objects.
	 */
	public ArrayList<FavoriteItem> jsonToList(JSONArray jao){
		ArrayList<FavoriteItem> favorites = new ArrayList<FavoriteItem>(); 
		try {
			for(int i = 0; i < jao.length(); i++){
				FavoriteItem f = new FavoriteItem(jao.getJSONObject(i));
				favorites.add(f);
			}
		} catch (JSONException e) {
			Log.e(CN, e.getMessage());
		}

		return favorites;
	}


	/**
	 * Stops listening for remote sync notifications.
	 */
	@TargetApi(Build.VERSION_CODES.ECLAIR)
	public void onStop(){
		Log.v(CN, "onStop()");
		synchronized (FavoritesSyncController.class) {
			if (instance != this || notificationReceiver == null) {
				return;
			}
			appContext.unregisterReceiver(notificationReceiver);
			notificationReceiver = null;
			instance = null;
		}
	}

	@Override
	public void finalize() throws Throwable {
		onStop();
		super.finalize();
	}



	// Begin Abstract Methods

	// FavoritesBaseController Methods Overrides
	public abstract boolean add(FavoriteItem favorite);
	public abstract int add(List<FavoriteItem> favorites);
	public abstract boolean remove(FavoriteItem favorite);
	public abstract boolean remove(String favoriteAssetId);
	public abstract void remove(int position);
	public abstract boolean restoreFromDisk();
	public abstract void clear();
	public abstract List<FavoriteItem> getItems();


	/**
	 * Reloads the contents of the list using the given favorites.
	 * @param  favorites favorites to restore.
	 */
	public abstract void restoreFromDisk(ArrayList<FavoriteItem> favorites);
	/**
	 * Populate the Favorites list with an Initial set of Favorites
	 * @param f initial favorites
	 */
	public abstract void populateFavorites(ArrayList<FavoriteItem> f);
	/**
	 * Saves the list to disk.
	 * To reload the list from disk use {@link #restoreFromDisk()}
	 * @see #restoreFromDisk()
	 */
	public abstract void saveToDisk();

	public abstract void onRemoteMessageReceived(Bundle data);
	/**
	 * Get Favorites by Content Type
	 * @param contentType content type of the favorites to return.
	 */
	public abstract ArrayList<FavoriteItem> getItemsByContentType(String contentType);

	/**
	 * Serializes a {@link FavoriteItem} into a string. 
	 * @param f to serialize.
	 * @return the serialized favorite string.
	 */
	public abstract String toSerializedData(FavoriteItem f);
	/**
	 * Serializes a list of {@link FavoriteItem} into a string. 
	 * @param f to serialize.
	 * @return the serialized favorite string.
	 */
	public abstract String toSerializedData(List<FavoriteItem> f);

	@Override
	public abstract JSONArray toSerializedData();

	@Override
	public abstract String toString();
}
