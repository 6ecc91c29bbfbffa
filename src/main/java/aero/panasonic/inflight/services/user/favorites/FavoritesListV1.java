package aero.panasonic.inflight.services.user.favorites;

import aero.panasonic.inflight.services.IInFlightCallback;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.ServiceUtil;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * To check the compatibility of this service, use {@link InFlightServices#FAVORITES_LIST_V1_SERVICE}
 */
public class FavoritesListV1 {
    /**
     * Name of the app-private file that controllers read and write. Renaming it leaves a
     * previously saved list unfound, so restoreFromDisk returns false.
     */
    public static final String STORED_FILE_NAME = "PACFavortiesList.json";
    private static final String TAG = "FavoritesListV1";
    private FavoritesBaseController controller = null;
    private ArrayList<FavoriteItem> items;

    public static void initService(final Context context, IInFlightCallback callback, InFlight inFlight) {
        final String serviceName = InFlightServices.FAVORITES_LIST_V1_SERVICE.getServiceName();

        if (inFlight == null) {
            inFlight = new InFlight();
        }

        if (!inFlight.checkCompatibility(context, serviceName, "04.27.00.0", callback)) {
            return;
        }

        // Only this path, through the Context constructor, gives the instance a controller. The
        // other constructors leave it null.
        FavoritesListV1 instance = new FavoritesListV1(context.getApplicationContext());

        if (callback != null) {
            callback.onInitServiceComplete(instance, serviceName);
        }

    }

    /**
     * No controller is set, so every operation logs a warning and returns its fallback value, and
     * getItems returns this empty list.
     */
    public FavoritesListV1() {
        items = new ArrayList<>();
    }

    /**
     * This constructor also sets no controller. The parsed items are visible only through
     * getItems, and no other method reads or changes them.
     */
    public FavoritesListV1(JSONArray jsonArray) {
        items = jsonToList(jsonArray);
    }

    /**
     * Populates the favorites list from serialized JSON data.
     *
     * @param obj
     */
    public void fromSerializedData(JSONArray obj) {
        // The array replaces the controller's list. Without a controller it is ignored.
        if (this.controller != null) {
            this.controller.populateFavoritesFromJson(obj);
        } else {
            Log.w(TAG, "Please use initService to initialize the FavoritesListV1.");
        }
    }


    /**
     * Constructor.
     */
    public FavoritesListV1(Context context) {
        items = new ArrayList<>();
        // Off seatback, each instance gets its own FavoritesControllerImpl. On seatback, all
        // instances share the FavoritesSyncController returned by getInstance, so they see the
        // same list.
        if (!ServiceUtil.isOnSeatback()) {
            Log.v(TAG, "Instantiating FC");
            this.controller = new FavoritesController(context.getApplicationContext());
        } else {
            Log.v(TAG, "Instantiating FSC");
            this.controller = FavoritesSyncController.getInstance(context.getApplicationContext());
        }
        // Restores as soon as the controller exists, so a saved list is loaded before the first
        // call. Whether restoring succeeded is not reported to the caller.
        restoreFromDisk(context);
    }

    /**
     * Initialize items with the data loaded from the JSONArray.
     *
     * @param obj
     */
    private static ArrayList<FavoriteItem> jsonToList(JSONArray obj) {
        // Parsing stops at the first element that fails and returns the items read before it. For
        // example, a bad third element yields two items. A null array throws NullPointerException.
        ArrayList<FavoriteItem> items = new ArrayList<>();
        FavoriteItem item;
        try {
            for (int i = 0; i < obj.length(); i++) {
                item = new FavoriteItem(obj.getJSONObject(i));
                items.add(item);
            }
        } catch (JSONException e) {
            Log.e(TAG, e.getMessage());
        }

        return items;
    }

    /**
     * Get items.
     *
     * @return items
     */
    public List<FavoriteItem> getItems() {
        if (this.controller != null) {
            return this.controller.getItems();
        } else {
            Log.w(TAG, "Please use initService to initialize the FavoritesListV1.");
        }

        // Without a controller, this is the list filled by the constructor, returned directly
        // rather than copied.
        return items;
    }

    /**
     * Write favorites items to disk
     */
    public void saveToDisk(Context context) {
        if (this.controller != null) {
            this.controller.saveToDisk();
        } else {
            Log.w(TAG, "Please use initService to initialize the FavoritesListV1.");
        }

    }

    /**
     * @return Boolean indicating successful restoration of FavoritesListV1.
     */
    public boolean restoreFromDisk(Context context) {
        if (this.controller != null) {
            return this.controller.restoreFromDisk();
        } else {
            Log.w(TAG, "Please use initService to initialize the FavoritesListV1.");
        }
        return false;
    }

    /**
     * Adds the given items to the favorites list.
     *
     * @param items list of items to add
     */

    public int add(List<FavoriteItem> items) {
        if (this.controller != null) {
            return this.controller.add(items);
        } else {
            Log.w(TAG, "Please use initService to initialize the FavoritesListV1.");
        }
        // Fallbacks without a controller are 0 here, false for the add and remove methods, an
        // empty list or array, or "".
        return 0;
    }

    /**
     * Adds the item to the favorites list.
     *
     * @param item
     */
    public boolean add(FavoriteItem item) {
        if (this.controller != null) {
            return this.controller.add(item);
        } else {
            Log.w(TAG, "Please use initService to initialize the FavoritesListV1.");
        }
        return false;
    }

    /**
     * Removes the item from the favorites list.
     *
     * @param bookmark
     */
    public boolean remove(FavoriteItem bookmark) {
        if (this.controller != null) {
            return this.controller.remove(bookmark);
        } else {
            Log.w(TAG, "Please use initService to initialize the FavoritesListV1.");
        }
        return false;
    }

    /**
     * Remove the favorites item having the mediaUri parameter.
     *
     * @param mediaUri
     */
    public boolean remove(String mediaUri) {
        if (this.controller != null) {
            return this.controller.remove(mediaUri);
        } else {
            Log.w(TAG, "Please use initService to initialize the FavoritesListV1.");
        }
        return false;
    }

    /**
     * Remove the favorites items found in the index
     *
     * @param index
     */
    public void remove(int index) {
        if (this.controller != null) {
            this.controller.remove(index);
        } else {
            Log.w(TAG, "Please use initService to initialize the FavoritesListV1.");
        }
    }

    /**
     * Remove all elements in the list.
     */
    public void clear() {
        if (this.controller != null) {
            this.controller.clear();
        } else {
            Log.w(TAG, "Please use initService to initialize the FavoritesListV1.");
        }
    }


    /**
     * Get list of items with the specified contentType.
     *
     * @param contentType Content type of the items to be return
     * @return ArrayList of FavoriteItems with the corresponding content type
     */
    public ArrayList<FavoriteItem> getItemsByContentType(String contentType) {
        if (this.controller != null) {
            return this.controller.getItemsByContentType(contentType);
        } else {
            Log.w(TAG, "Please use initService to initialize the FavoritesListV1.");
        }
        // A new list is returned on each call, so changing it affects nothing.
        return new ArrayList<>();
    }

    /**
     * Serializes the favorites list to JSON.
     */
    public JSONArray toSerializedData() {
        if (this.controller != null) {
            return this.controller.toSerializedData();
        } else {
            Log.w(TAG, "Please use initService to initialize the FavoritesListV1.");
        }
        return new JSONArray();
    }


    @Override
    public String toString() {
        if (this.controller != null) {
            return this.controller.toString();
        } else {
            Log.w(TAG, "Please use initService to initialize the FavoritesListV1.");
        }
        return "";
    }

    /**
     * Set listener for updating Seat FavoritesList
     */
    public void setSeatFavoritesListUpdateListener(SeatFavoritesListUpdateListener listener) {
        if (this.controller != null) {
            this.controller.setSeatFavoritesListUpdateListener(listener);
        } else {
            Log.w(TAG, "Please use initService to initialize the FavoritesListV1.");
        }
    }


    /**
     * Set listener for updates of the remote FavoritesList
     *
     * @param listener
     */
    public void setRemoteFavoritesListUpdateListener(RemoteFavoritesListUpdateListener listener) {
        if (this.controller != null) {
            this.controller.setRemoteFavoritesListUpdateListener(listener);
        } else {
            Log.w(TAG, "Please use initService to initialize the FavoritesListV1.");
        }
    }


    /**
     * Interface for notifying seatback applications of modifications to an application's
     * version of the FavoritesListV1 resident on seatback.
     */
    public interface SeatFavoritesListUpdateListener {
        public void onFavoriteItemsAdded(List<FavoriteItem> addedItems);

        public void onFavoriteItemsRemoved(List<FavoriteItem> removedItems);
    }

    /**
     * Interface for notifying seat applications that the seatback has updated the FavoritesListV1
     */
    public interface RemoteFavoritesListUpdateListener {
        /**
         * @param items
         */
        public void onRemoteFavoritesListChanged(List<FavoriteItem> items);
    }

}
