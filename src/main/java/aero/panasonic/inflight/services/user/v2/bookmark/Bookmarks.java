package aero.panasonic.inflight.services.user.v2.bookmark;

import aero.panasonic.inflight.services.IInFlightCallback;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.common.v2.Bookmark;
import aero.panasonic.inflight.services.user.v2.ConflictStrategy;
import aero.panasonic.inflight.services.user.v2.Sync;
import aero.panasonic.inflight.services.user.v2.UserOperationException;

import android.content.Context;

import java.util.List;
import java.util.Map;

public class Bookmarks extends Sync {

    /**
     * Fallback conflicting key for conflict items that arrive without a conflict_key.
     */
    public class ConflictKeys {
        public static final String BOOKMARKS = "bookmarks";
    }

    /**
     * Assigned in the constructor, so it is never null. Every public operation delegates to it.
     */
    private IBookmarkController controller;

    public static void initService(Context context, IInFlightCallback callback, InFlight aeroCallBack)
    {
        String pService = InFlightServices.BOOKMARK_V2_SERVICE.getServiceName();
        if (aeroCallBack == null)
            aeroCallBack = new InFlight();

        // Check for Api compatibility
        if (aeroCallBack.checkCompatibility(context, pService, "04.27.00.0", callback)) {
            // Callback success initializing service
            Bookmarks bookmarkInfo = new Bookmarks(context);
            if (callback != null)
                callback.onInitServiceComplete(bookmarkInfo, pService);
        }
    }

    /**
     * Private so that instances exist only after initService has passed its compatibility check.
     */
    private Bookmarks(Context context) {
        this.controller = new BookmarkController(context);
    }

    /**
     * Get all the bookmarks mapped by their corresponding category
     */
    public Map<String, List<Bookmark>> getItems() {
        return controller.getBookmarkItems();
    }

    /**
     * Add a bookmark to the bookmark list
     * @param bookmarkItem The bookmark to be added
     * @return boolean The method returns <b>true</b> if the add operation success.
     * Returns <b>false</b> if is was not possible to add the bookmark.
     * @throws UserOperationException
     */
    public boolean add(Bookmark bookmarkItem) throws UserOperationException {
        return controller.addBookmark(bookmarkItem);
    }

    /**
     * Remove the specified bookmark
     * @param bookmarkItem The bookmark to be removed
     * @return boolean The method returns <b>true</b> if the remove operation success. Returns <b>false</b> if is was not possible
     * to remove the bookmark
     * @throws UserOperationException
     */
    public boolean remove(Bookmark bookmarkItem) throws UserOperationException{
        return controller.removeBookmark(bookmarkItem);
    }

    /**
     * Remove the specified bookmark.
     * This overload is heavily discouraged, prefer to use the Bookmark object.
     * @param pKey The bookmark id to be removed
     * @return boolean The method returns <b>true</b> if the remove operation success. Returns <b>false</b> if is was not possible
     * to remove the bookmark
     * @throws UserOperationException
     */
    public boolean remove(String pKey) throws UserOperationException{
        return controller.removeBookmark(pKey);
    }

    @Override
    public void setSyncListener(SyncListener pListener)
    {
        controller.setSyncListener(pListener);
    }

    @Override
    public void setConflictStrategy(ConflictStrategy pStrategy)
    {
        controller.setConflictStrategy(pStrategy);
    }

    @Override
    public void synchronize()
    {
        controller.synchronize();
    }

    /**
     * Narrows the return type to bookmark conflicts. The list comes from the controller, not from
     * the field in Sync, so setConflicts does not change what this returns.
     */
    @Override
    public List<BookmarkConflictItem> getConflicts()
    {
        return controller.getConflicts();
    }

    /**
     * Clears the Bookmark list removing all bookmarks from the current profile<br>
     * @throws UserOperationException
     */
    public void clear() throws UserOperationException{
        controller.clear();
    }

    @Override
    public String toString() {
        // Always returns an empty string, so logging an instance shows no content.
        return "";
    }
}
