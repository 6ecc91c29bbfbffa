package aero.panasonic.inflight.services.user.favorites;

import android.annotation.TargetApi;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * This class provides access to and control of a Favorites List, offline and online.
 */
abstract class FavoritesBaseController {

    /**
     * The context is ignored here; subclasses keep their own reference if they need one.
     */
    public FavoritesBaseController(Context context) {}

    /**
     * Leaves all state to the subclass; nothing is initialised at this level.
     */
    public FavoritesBaseController() {}

    /**
     * Saves the state of favorites list to the local file system.
     */
    public abstract void saveToDisk();

    /**
     * Retrieves the state of favorites list from the local file system.
     *
     * @return true if the favorites list was successfully retrieved from disk; false if the favorites list was not
     * stored in .json format on disk previously, or saveToDisk() was not previously called
     * successfully.
     */
    public abstract boolean restoreFromDisk();

    /**
     * adds a list of FavoriteItem to the list.
     *
     * @param items list of FavoriteItem to be added
     * @return number of items that were successfully added to the list
     */
    public abstract int add(List<FavoriteItem> items);

    /**
     * adds FavoriteItem to the list.
     *
     * @param item FavoriteItem to be added to the list
     * @return true if the item got added to the list
     */
    public abstract boolean add(FavoriteItem item);

    /**
     * removes the FavoriteItem.
     *
     * @param item FavoriteItem to be removed
     * @return true if the item was removed
     */
    public abstract boolean remove(FavoriteItem item);

    /**
     * Removes the FavoriteItem with the specified media Uri.
     *
     * @param mediaUri of the item to be removed
     * @return true if the item was removed
     */
    public abstract boolean remove(String mediaUri);

    /**
     * Removes the FavoriteItem at the specified position in this list.
     *
     * @param index index of the item to be removed
     */
    public abstract void remove(int index);

    /**
     * Removes favorite items from the list.
     */
    public abstract void clear();

    /**
     * Set the FavoriteListRemoteUpdate listener.
     *
     * @param favoriteListRemoteUpdate listener type instance
     */
    public abstract void setRemoteFavoritesListUpdateListener(FavoritesListV1.RemoteFavoritesListUpdateListener favoriteListRemoteUpdate);

    /**
     * Set the seatFavoriteListUpdateListener.
     *
     * @param seatFavoritesListController  seatFavoriteListUpdate listener type instance
     */
    public abstract void setSeatFavoritesListUpdateListener(FavoritesListV1.SeatFavoritesListUpdateListener seatFavoritesListController);

    /**
     * Returns a List containing list of the FavoritesItem.
     *
     * @return List of FavoritesItem
     */
    public abstract List<FavoriteItem> getItems();

    /**
     * Return a list of items filtered by the specified ContentType.
     *
     * @param type use ContentType to filter the items
     * @return a list of items filtered by the specified ContentType.
     */
    public abstract ArrayList<FavoriteItem> getItemsByContentType(String type);


    /**
     * Converts FavoritesItem list to a JSONArray.
     *
     * @return JSONArray created using FavoritesItem list
     */
    public abstract JSONArray toSerializedData();

    /**
     * Creates FavoritesItem list using the JSON array specified.
     *
     * @param json array of FavoritesItem
     * @return FavoritesItem list of favorites
     */
    public abstract ArrayList<FavoriteItem> jsonToList(JSONArray json);

    /**
     * Populate FavoritesItem list using the JSON array specified.
     *
     * @param favoritesArray array of FavoritesItem
     */
    public abstract void populateFavoritesFromJson(JSONArray favoritesArray);

    /**
     * Returns the favorites list as a String object.
     *
     * @return the favorites list as a String object
     */
    @Override
    public abstract String toString();

    /**
     * Releases the resources held by this controller.
     */
    @TargetApi(5)
    public abstract void onStop();

    /**
     * Only delegates to Object.finalize. FavoritesController overrides this to call onStop before
     * delegating, so subclasses that hold resources should release them before calling super.
     */
    @Override
    public void finalize() throws Throwable {
        super.finalize();
    }
}
