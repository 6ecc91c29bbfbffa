/*
 * Keeps a favorites list in memory as FavoriteItem objects and persists it as one JSON array in
 * the app-private file PACFavortiesList.json. saveToDisk serializes each item through
 * FavoriteItem.toJson, and restoreFromDisk parses the file back through jsonToList, replacing the
 * in-memory list. Duplicates are kept out by FavoriteItem.equals, which compares media URIs
 * ignoring case. Only the context constructor sets up the context and the list; after the
 * no-argument constructor, or after onStop clears the context, list or disk calls hit null fields
 * and throw NullPointerException.
 */
package aero.panasonic.inflight.services.user.favorites;

import aero.panasonic.inflight.services.utils.FileUtil;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.Log;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * This class keeps a Favorites List in memory and persists it to the application's private files.
 */
class FavoritesController extends FavoritesBaseController {
    private static final String TAG = "BuildConfig";
    private Context appContext;
    /**
     * This field is replaced wholesale by populateFavoritesFromJson and restoreFromDisk, so a list
     * obtained earlier from getItems no longer reflects later changes.
     */
    private ArrayList<FavoriteItem> items;

    public FavoritesController() {}

    /**
     * Primary constructor.
     *
     * @param context application context
     */
    public FavoritesController(Context context) {
        appContext = context.getApplicationContext();
        items = new ArrayList<>();
    }

    @Override
    public void populateFavoritesFromJson(JSONArray favoritesJson) {
        // Entries are taken as they are, so duplicate URIs in the JSON are not removed here,
        // unlike in add.
        items = jsonToList(favoritesJson);
    }

    @Override
    public ArrayList<FavoriteItem> jsonToList(JSONArray jsonFavorites) {
        ArrayList<FavoriteItem> list = new ArrayList<>();

        // A JSONException on a non-object entry ends the loop and keeps what was parsed so far;
        // for example, [obj, obj, "x", obj] yields two items.
        try {
            for (int i = 0; i < jsonFavorites.length(); i++) {
                FavoriteItem item = new FavoriteItem(jsonFavorites.getJSONObject(i));
                list.add(item);
            }
        } catch (JSONException e) {
            Log.e(TAG, e.getMessage());
        }
        return list;
    }

    @Override
    public void setSeatFavoritesListUpdateListener(FavoritesListV1.SeatFavoritesListUpdateListener listener) {
        // Not implemented
    }

    @Override
    public void setRemoteFavoritesListUpdateListener(FavoritesListV1.RemoteFavoritesListUpdateListener listener) {
        // Not implemented
    }

    /**
     * This method will be called to restore the Favorites from
     * the local file system. It will use the previous data
     * it saved via call to saveToDisk().
     *
     * @return status of the operation
     */
    @Override
    public boolean restoreFromDisk() {
        // The result stays true only when the file opens and parses; on either failure the current
        // list is left unchanged.
        boolean saved = true;
        aero.panasonic.inflight.services.utils.Log.v(TAG, "restoreFromDisk: " + appContext);
        try {
            FileInputStream inputStream = appContext.openFileInput(
                    "PACFavortiesList.json");
            items = jsonToList(new JSONArray(FileUtil.inputStreamToString(
                    inputStream)));

        } catch (FileNotFoundException e) {
            saved = false;
            Log.w(TAG, "FileNotFoundException: Favorites List file was not " +
                    "found on disk.Verify the Favorites List was saved" +
                    " previously through a successful call to " +
                    "FavoritesListV1.saveToDisk(Context)");

        } catch (JSONException e) {
            saved = false;
            Log.e(TAG, e.getMessage());
        }

        return saved;
    }

    @Override
    public List<FavoriteItem> getItems() {
        return items;
    }

    /**
     * This method will be called to save the Favorites data in the Local
     * file system, so it can be restored later using restoreFromDisk().
     */
    @Override
    public void saveToDisk() {
        OutputStream outputStream = null;
        try {
            // MODE_PRIVATE replaces any earlier file, so the file holds only the list as of this
            // call.
            outputStream = appContext.openFileOutput(
                    "PACFavortiesList.json",
                    Context.MODE_PRIVATE);
            JSONArray data = toSerializedData();
            outputStream.write(data.toString().getBytes());
            outputStream.close();
        } catch (FileNotFoundException e) {
            Log.e(TAG, e.getMessage());
            return;
        } catch (IOException e) {
            Log.e(TAG, e.getMessage());
            return;
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    Log.e(TAG, e.getMessage());
                }
            }
        }
    }

    @Override
    public int add(List<FavoriteItem> newItems) {
        // The result counts only items that were not already present; adding [a, A, b] to an empty
        // list returns 2, since "a" and "A" match.
        int added = 0;
        for (FavoriteItem item : newItems) {
            if (add(item)) {
                added++;
            }
        }

        return added;
    }

    @Override
    public boolean add(FavoriteItem newItem) {
        boolean needToAdd = false;

        // contains scans the list linearly using FavoriteItem.equals, so the URI check ignores
        // case.
        if (!items.contains(newItem)) {
            items.add(newItem);
            needToAdd = true;
        }
        return needToAdd;
    }

    @Override
    public boolean remove(FavoriteItem item) {
        return items.remove(item);
    }

    @Override
    public boolean remove(String mediaUri) {
        // A probe item holding only the URI is enough, because equality depends on the media URI
        // alone; only the first match is removed.
        return items.remove(new FavoriteItem(mediaUri));
    }

    @Override
    public void remove(int index) {
        // An index outside the list makes ArrayList throw IndexOutOfBoundsException.
        items.remove(index);
    }

    @Override
    public void clear() {
        items.clear();
    }

    @Override
    public ArrayList<FavoriteItem> getItemsByContentType(String contentType) {
        ArrayList<FavoriteItem> itemsByType = new ArrayList<>();
        for (FavoriteItem item : this.items) {
            // Items restored from JSON without a content type hold "", so they match only an empty
            // filter.
            if ((item.getContentType()).equalsIgnoreCase(contentType)) {
                itemsByType.add(item);
            }
        }

        return itemsByType;
    }

    @Override
    public JSONArray toSerializedData() {
        JSONArray jsonArray = new JSONArray();
        for (FavoriteItem item : items) {
            jsonArray.put(item.toJson());
        }
        return jsonArray;
    }

    @Override
    public String toString() {
        StringBuilder favorites = new StringBuilder();
        for (FavoriteItem item : items) {
            // Every URI is followed by a newline, including the last.
            favorites.append(item.getMediaUri() + '\n');
        }
        return favorites.toString();
    }

    @Override
    @TargetApi(5)
    public void onStop() {
        aero.panasonic.inflight.services.utils.Log.v(TAG, "onStop()");
        // Releasing the context lets it be collected; save or restore afterwards needs a new
        // controller.
        this.appContext = null;
    }

    @Override
    public void finalize() throws Throwable {
        onStop();
        super.finalize();
    }

}
