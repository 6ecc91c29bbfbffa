package aero.panasonic.inflight.services.user.favorites;

import aero.panasonic.inflight.services.user.utils.syncfavoritescallbackmanager.FavoritesSyncNotificationManager;
import aero.panasonic.inflight.services.utils.FileUtil;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RemoteSyncIntentExtras;
import aero.panasonic.inflight.services.utils.RemoteSyncOperationType;

import android.annotation.TargetApi;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Implementation of {@link FavoritesListV1} for synchronizing seat favorites list with
 * the remote favorites list.
 *
 */
class FavoritesRemoteSyncController extends FavoritesSyncController {
    /**
     * Keeps the seat's list in memory and, after each change, broadcasts the whole serialized list
     * from a background thread. The remote side always receives the full list, never only the
     * difference.
     */
    private final static String TAG = "FavoritesRemoteSyncController";

    private ArrayList<FavoriteItem> items;
    private RequestHandlerThread requestThread;
    private Context context;
    private Handler handler;
    private long threadId;
    private final int id;

    // Application's listener for adding/removing items locally
    private FavoritesListV1.SeatFavoritesListUpdateListener seatListener;

    /**
     * Sets the listener asked for updating Seat FavoritesList
     */
    @Override
    public void setSeatFavoritesListUpdateListener(FavoritesListV1.SeatFavoritesListUpdateListener listener) {
        this.seatListener = listener;
    }

    /*
     * (non-Javadoc)
	 * @see aero.panasonic.inflight.services.user.favorites.FavoritesSyncController#setRemoteFavoritesListUpdateListener(aero.panasonic.inflight.services.user.favorites.FavoritesListV1.RemoteFavoritesListUpdateListener)
	 */
    @Override
    public void setRemoteFavoritesListUpdateListener(FavoritesListV1.RemoteFavoritesListUpdateListener listener) {
        // Not implemented on Seat
    }

    /**
     * Performs basic initialization
     *
     * @param context
     */
    public FavoritesRemoteSyncController(Context context) {
        this.context = context.getApplicationContext();
        // The hash code is the key used to subscribe to remote messages, so it is computed once
        // and kept.
        this.id	= this.hashCode();

        this.items = new ArrayList<>();

        // Thread ids are positive, so the check below always passes and the handler is bound to
        // the constructing thread's Looper. That thread must have a Looper, or new Handler()
        // throws. Seat listener callbacks run on that thread.
        this.threadId = -1; // initialize to non zero value

        // Bind the handler to the creating thread
        if(Thread.currentThread().getId() != threadId) {
            handler = new Handler();
            threadId = Thread.currentThread().getId();
        }

        // Started before any update can be sent. Updates sent before its Looper is ready are
        // queued and flushed in order.
        requestThread = new RequestHandlerThread(this.context);
        requestThread.start();

        // Subscribe for remote messages
        FavoritesSyncNotificationManager.getInstance().subscribe(this.id, this);
    }

    /*
     * (non-Javadoc)
     * @see aero.panasonic.inflight.services.user.favorites.FavoritesSyncController#populateFavoritesFromJson(org.json.JSONArray)
     */
    @Override
    public void populateFavoritesFromJson(JSONArray jsonArray) {
        this.items = jsonToList(jsonArray);

        // Update remote favorites list copy on FC side
        if(this.requestThread!= null){
            this.requestThread.sendEventUpdate(toSerializedData().toString());
        }
    }

    /*
     * (non-Javadoc)
     * @see aero.panasonic.inflight.services.user.favorites.FavoritesSyncController#restoreFromDisk()
     */
    @Override
    public boolean restoreFromDisk() {
        Log.v(TAG,"restoreFromDisk: " + this.context);

        // If the file is missing, the list keeps its current contents, that list is still
        // broadcast, and false is returned. If the JSON is malformed, nothing is broadcast and
        // false is returned.
        boolean restored = false;
        try {

            FileInputStream io = this.context.openFileInput(FavoritesListV1.STORED_FILE_NAME);
            // File exists and there is content.
            JSONArray jsonArray = new JSONArray(FileUtil.inputStreamToString(io));
            this.items = jsonToList(jsonArray);
            restored = true;

            // Update remote favorites list copy on FC side
            if(this.requestThread!= null){
                this.requestThread.sendEventUpdate(toSerializedData().toString());
            }

        } catch (FileNotFoundException e) {
            android.util.Log.w(TAG, "FileNotFoundException: Favorites List file was not found on disk."
                    + "Verify the Favorites List was saved previously through a successful call "
                    + "to FavoritesListV1.saveToDisk(Context)");

            // Update remote favorites list copy on FC side
            if(this.requestThread!= null){
                this.requestThread.sendEventUpdate(toSerializedData().toString());
            }
        } catch (JSONException e) {
            android.util.Log.e(TAG, e.getMessage());
        }
        return restored;
    }

    /**
     * Replaces the favorites list with the given items and sends the update to the remote side.
     */
    @Override
    public void restoreFromDisk(ArrayList<FavoriteItem> items)
    {
        // The caller's list is stored, not copied, so later changes the caller makes to it alter
        // this list without any broadcast.
        this.items = items;

        // Update remote favorites list copy on FC side
        if(this.requestThread!= null){
            this.requestThread.sendEventUpdate(toSerializedData().toString());
        }
    }

    /**
     * Writes the favorites list to disk.
     */
    @Override
    public void saveToDisk() {

        // Save to disk seat side favorites list
        OutputStream os = null;
        try {
            // MODE_PRIVATE replaces any earlier file content with the current list.
            os = this.context.openFileOutput(FavoritesListV1.STORED_FILE_NAME,Context.MODE_PRIVATE);

            String jsonString = this.toSerializedData().toString();
            os.write(jsonString.getBytes());
            os.close();

        } catch (FileNotFoundException e) {
            android.util.Log.e(TAG, e.getMessage());
        } catch (IOException e) {
            android.util.Log.e(TAG, e.getMessage());
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    android.util.Log.e(TAG, e.getMessage());
                }
            }
        }
    }

    /*
     * (non-Javadoc)
     * @see aero.panasonic.inflight.services.user.favorites.FavoritesSyncController#getItems()
     */
    @Override
    public List<FavoriteItem> getItems() {
        // The live list is returned, so changing it bypasses the broadcast.
        return this.items;
    }

    /*
     * (non-Javadoc)
     * @see aero.panasonic.inflight.services.user.favorites.FavoritesSyncController#getItemsByContentType(java.lang.String)
     */
    @Override
    public ArrayList<FavoriteItem> getItemsByContentType(String contentType) {
        ArrayList<FavoriteItem> itemsByContentType = new ArrayList<FavoriteItem>();

        for (FavoriteItem item : items) {
            // Matches ignoring case, and a null contentType matches nothing. Every item must have
            // a non-null content type.
            if(item.getContentType().equalsIgnoreCase(contentType)){
                itemsByContentType.add(item);
            }
        }

        return itemsByContentType;
    }

    /*
     * (non-Javadoc)
     * @see aero.panasonic.inflight.services.user.favorites.FavoritesSyncController#add(java.util.List)
     */
    @Override
    public int add(List<FavoriteItem> items) {
        //Merge the seat and remote list of favorites
        for (FavoriteItem item : items) {
            // Items equal to one already present are skipped, including duplicates within the
            // given list: [A] plus [A, B, B] gives [A, B].
            if(!this.items.contains(item)){
                this.items.add(item);
            }
        }

        // Update remote list favorites list copy on FC side
        if(this.requestThread!= null){
            // The broadcast goes out even when nothing was added, and the return value is always
            // 0.
            this.requestThread.sendEventUpdate(toSerializedData().toString());
        }

        return 0;
    }

    /*
     * (non-Javadoc)
     * @see aero.panasonic.inflight.services.user.favorites.FavoritesSyncController#add(aero.panasonic.inflight.services.user.favorites.FavoriteItem)
     */
    @Override
    public boolean add(FavoriteItem item) {
        // Broadcasts only when the item was actually added.
        if (!this.items.contains(item)){
            this.items.add(item);

            // Update remote favorites list copy on FC side
            if(this.requestThread!= null){
                this.requestThread.sendEventUpdate(toSerializedData().toString());
            }

            return true;
        }

        return false;
    }

    /*
     * (non-Javadoc)
     * @see aero.panasonic.inflight.services.user.favorites.FavoritesSyncController#remove(aero.panasonic.inflight.services.user.favorites.FavoriteItem)
     */
    @Override
    public boolean remove(FavoriteItem item) {

        // Removes the first equal item. The broadcast goes out even if nothing matched, and the
        // result is true only if an item was removed.
        boolean removed = this.items.remove(item);

        // Update remote favorites list copy on FC side
        if(this.requestThread!= null){
            this.requestThread.sendEventUpdate(toSerializedData().toString());
        }

        return removed;
    }

    /*
     * (non-Javadoc)
     * @see aero.panasonic.inflight.services.user.favorites.FavoritesSyncController#remove(java.lang.String)
     */
    @Override
    public boolean remove(String mediaUri) {

        // Removes the first item equal to one built from mediaUri alone, so matching depends on
        // how FavoriteItem equality treats such an item.
        boolean removed = this.items.remove(new FavoriteItem(mediaUri));

        // Update remote favorites list copy on FC side
        if(this.requestThread!= null){
            this.requestThread.sendEventUpdate(toSerializedData().toString());
        }

        return removed;
    }

    /*
     * (non-Javadoc)
     * @see aero.panasonic.inflight.services.user.favorites.FavoritesSyncController#remove(int)
     */
    @Override
    public void remove(int index) {
        // An index out of range throws IndexOutOfBoundsException before any broadcast.
        this.items.remove(index);

        // Update remote favorites list copy on FC side
        if(this.requestThread!= null){
            this.requestThread.sendEventUpdate(toSerializedData().toString());
        }
    }

    /*
     * (non-Javadoc)
     * @see aero.panasonic.inflight.services.user.favorites.FavoritesSyncController#clear()
     */
    @Override
    public void clear() {
        this.items.clear();

        // Update remote list on FC side
        if(this.requestThread!= null){
            this.requestThread.sendEventUpdate(toSerializedData().toString());
        }
    }

    /**
     * Synchronizes favorites list with the items from the list provided
     * @param newFavoritesList
     */
    @Override
    public void populateFavorites(ArrayList<FavoriteItem> newFavoritesList) {

        // The given list is stored, not copied, and is broadcast in full.
        this.items = newFavoritesList;

        // Update remote favorites list copy on FC and Setback side.
        if(this.requestThread!= null){
            this.requestThread.sendEventUpdate(toSerializedData().toString());
        }
    }

    /*
     * (non-Javadoc)
     * @see aero.panasonic.inflight.services.user.favorites.FavoritesSyncController#toSerializedData(java.util.List)
     */
    @Override
    public String toSerializedData(List<FavoriteItem> items) {
        JSONArray jsonArray = new JSONArray();

        for (FavoriteItem favoriteItem : items) {
            jsonArray.put(favoriteItem.toJson());
        }

        return jsonArray.toString();
    }

    /*
     * (non-Javadoc)
     * @see aero.panasonic.inflight.services.user.favorites.FavoritesSyncController#toSerializedData(aero.panasonic.inflight.services.user.favorites.FavoriteItem)
     */
    @Override
    public String toSerializedData(FavoriteItem favoriteItem) {

        JSONArray jsonArray = new JSONArray();
        jsonArray.put(favoriteItem.toJson());

        return jsonArray.toString();
    }

    /*
     * (non-Javadoc)
     * @see aero.panasonic.inflight.services.user.favorites.FavoritesSyncController#toSerializedData()
     */
    @Override
    public JSONArray toSerializedData() {
        JSONArray jsonArray = new JSONArray();

        for (FavoriteItem favoriteItem : this.items) {
            jsonArray.put(favoriteItem.toJson());
        }
        return jsonArray;
    }

    /*
     * (non-Javadoc)
     * @see aero.panasonic.inflight.services.user.favorites.FavoritesSyncController#toString()
     */
    @Override
    public String toString() {
        String items = "";
        for (FavoriteItem item : this.items) {
            // Each media URI is followed by a newline, and an empty list gives "".
            items += item.getMediaUri() + "\n";
        }
        return items;
    }

    /**
     * Applies an add or remove request received from the remote side and notifies the seat listener.
     */
    @Override
    public void onRemoteMessageReceived(Bundle data) {
        Log.v(TAG, "onRemoteMessageReceived : " +  data);

        try {

            // A missing event name makes the switch throw. The general catch logs it, and nothing
            // is applied or posted.
            RemoteSyncIntentExtras extras = (RemoteSyncIntentExtras) data.getSerializable(RemoteSyncIntentExtras.EVENT_NAME.getKeyName());
            String syncListStr 	= data.getString(RemoteSyncIntentExtras.JSON_LIST.getKeyName());
            // This local list shadows the field. The same parsed objects go into the field and to
            // the listener.
            final ArrayList<FavoriteItem> items		= jsonToList(new JSONArray(syncListStr));

            Log.v(TAG, "onRemoteMessageReceived : " +  extras);

            switch (extras) {
                case REQUEST_ADD:
                    Log.v(TAG, "addItems : " +  items);
                    // Goes through add, so the merged list is broadcast back out once.
                    this.add(items);
                    break;

                case REQUEST_REMOVE:
                    // Items are removed one at a time, and each triggers its own broadcast: three
                    // items mean three broadcasts.
                    removeItems(items);
                    break;

                // REQUEST_ADD_ALL and REQUEST_REMOVE_ALL change nothing here, yet they still reach
                // the listener below.
                default:
                    break;
            }

            // Post event to the handler's thread.
            if(this.handler != null
                    && this.seatListener != null) {

                Log.v(TAG, "Posting Remote FavoritesList Update event: operation: " + extras + " , "
                        + items);
                handler.post(new Runnable() {

                    public void run() {
                        // Checked again because the listener can be replaced or cleared before the
                        // posted task runs.
                        if(seatListener != null) {
                            if(extras == RemoteSyncIntentExtras.REQUEST_ADD ||
                                    extras == RemoteSyncIntentExtras.REQUEST_ADD_ALL ) {
                                seatListener.onFavoriteItemsAdded(items);
                            }

                            if(extras == RemoteSyncIntentExtras.REQUEST_REMOVE ||
                                    extras == RemoteSyncIntentExtras.REQUEST_REMOVE_ALL) {
                                seatListener.onFavoriteItemsRemoved(items);
                            }
                        }
                    }
                });
            }

        }
        catch(JSONException ex) {
            Log.e(TAG, "Exception occurred while adding items: "+ex.getMessage());
        }
        catch(Exception ex) {
            Log.e(TAG, ex.getMessage());
        }
    }

    /**
     * Method used to remove the given items from remote list
     * @param items
     */
    private void removeItems(List<FavoriteItem> items){
        Log.v(TAG, "removeItems : " +  items);

        for (FavoriteItem item : items) {
            remove(item);
        }
    }

    /**
     * Cleanup resources
     */
    @TargetApi(Build.VERSION_CODES.ECLAIR)
    @Override
    public void onStop()
    {
        Log.v(TAG, "onStop()");

        // quit() stops the request thread's Looper and drops any update not yet handled.
        // Afterwards the context is null, so saveToDisk and restoreFromDisk must not be called
        // again.
        if(this.requestThread != null) {
            this.requestThread.quit();
            this.requestThread.cleanup();
            this.requestThread = null;
        }

        this.context = null;
        super.onStop();
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#finalize()
     */
    @Override
    public void finalize() throws Throwable {
        this.onStop();

        super.finalize();
    }

    /**
     * Converts json given list to bundle in order to send this information to Setback
     * @param syncListStr json list as a string
     * @return the bundle information containing all the data
     */
    public static Bundle toBundle(final String syncListStr)
    {
        Bundle extras = new Bundle();

        extras.putSerializable(RemoteSyncIntentExtras.EVENT_NAME.getKeyName(), RemoteSyncIntentExtras.EVENT_DATA_UPDATE_FAVORITES_LIST);
        extras.putString(RemoteSyncIntentExtras.JSON_LIST.getKeyName(), 	syncListStr);

        // Names the receiving class by its full name, and the two must match.
        extras.putString(RemoteSyncIntentExtras.EVENT_RECEIVER.getKeyName(),
                "aero.panasonic.inflight.services.user.utils.FavoritesSyncNotificationReceiver");
        return extras;
    }

    /**
     * Sends favorites list updates to the remote side as broadcasts, using its own thread.
     */

    public static class RequestHandler extends Handler
    {
        private static final String TAG = RequestHandler.class.getSimpleName();

        private Context context = null;

        public RequestHandler(Looper looper, Context context) {
            super(looper);
            this.context = context;
        }

        public enum MessageId {
            MsgSendSetRequest,
            MsgSendRemoteMessageRequest,
            MsgCancelRequest
        };

        @Override
        public void handleMessage(Message msg) {
            Log.v(TAG, "handleMessage() " + msg.toString());

            // msg.what must be a MessageId ordinal, so reordering the enum changes which request a
            // code means. Only MsgSendRemoteMessageRequest does anything.
            MessageId id = MessageId.values()[msg.what];
            String strJson = (String)msg.obj;
            Bundle extras;

            switch (id) {
                case MsgSendSetRequest :
                    // Not handled
                    break;
                case MsgSendRemoteMessageRequest:
                    try {
                        // Deliver the pending intent.

                        RemoteSyncIntentExtras eventName = RemoteSyncIntentExtras.EVENT_DATA_UPDATE_FAVORITES_LIST;

                        Intent intent = new Intent();
                        intent.setAction("aero.panasonic.inflight.services.ifecoreservice");
                        intent.putExtra(RemoteSyncIntentExtras.EVENT_NAME.getKeyName(), eventName);
                        intent.putExtra(RemoteSyncIntentExtras.OPERATION_TYPE.getKeyName(), RemoteSyncOperationType.SYNC_FAVORITES.getOperationTypeId());

                        extras = FavoritesRemoteSyncController.toBundle(strJson);
                        intent.putExtra(RemoteSyncIntentExtras.EVENT_DATA.getKeyName(), extras);

                        // With a fixed request code and FLAG_UPDATE_CURRENT, the same
                        // PendingIntent is reused and its extras are replaced by the newest list
                        // each time.
                        PendingIntent request = PendingIntent.getBroadcast(this.context, eventName.ordinal(),
                                intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        request.send();
                    } catch (PendingIntent.CanceledException e) {
                        Log.e(TAG, "PendingIntent.CanceledException: " + e.getMessage());
                    }
                    break;
            }
        }
    }

    public static class RequestHandlerThread extends HandlerThread
    {
        private static final String TAG = RequestHandlerThread.class.getSimpleName();

        private RequestHandler handler = null;
        private List<Message> pendingMessages = new ArrayList<Message>();
        private Context context = null;

        public RequestHandlerThread(Context context) {
            super(TAG + ".HandlerThread", Process.THREAD_PRIORITY_BACKGROUND);
            this.context = context;
        }

        @Override
        public void onLooperPrepared() {
            super.onLooperPrepared();

            // Created on this thread once its Looper exists. Until then, sendEventUpdate queues
            // messages.
            synchronized (pendingMessages) {
                handler = new RequestHandler(getLooper(), this.context);

                Log.v(TAG, "onLooperPrepared().. " + handler + ": MessageQueue size: " + pendingMessages.size());

                // Now, that the handler is ready we can send messages.
                while(!pendingMessages.isEmpty()) {
                    // Messages are flushed in arrival order, so the most recent list is handled last.
                    handler.sendMessage(pendingMessages.remove(0));
                }
            }
        }

        /**
         * Removes pending messages from the handler and releases it.
         * Called after quit() from FavoritesRemoteSyncController#onStop()
         */
        public void cleanup() {

            if(handler != null) {
                // Afterwards the handler is null, so further sendEventUpdate calls only queue
                // messages, which are never delivered.
                handler.removeMessages(RequestHandler.MessageId.MsgCancelRequest.ordinal());
                handler.removeMessages(RequestHandler.MessageId.MsgSendSetRequest.ordinal());
                handler = null;
            }
        }

        /**
         * Retrieves the current handler
         * @return The RequestHandler
         */
        public Handler getHandler() {
            return this.handler;
        }

        /**
         * Sends a message to the current handler, or queues it until the handler is ready
         * @param strJson Request to send
         */
        public void sendEventUpdate(String strJson)
        {
            Log.v(TAG, "sendRequestMessage() " + strJson);
            // Send message to internal handler

            Message msg = new Message();
            msg.obj = strJson;

            Bundle extras = new Bundle();

            Log.v(TAG, "sending event update as remote message" + this.handler);
            msg.what = RequestHandler.MessageId.MsgSendRemoteMessageRequest.ordinal();

            // The handler reads only msg.obj, and this bundle is always empty.
            msg.setData(extras);

            synchronized (pendingMessages) {
                if(this.handler != null) {
                    Log.v(TAG, "sendRequestMessage() to handler: ");
                    this.handler.sendMessage(msg);
                } else {
                    pendingMessages.add(msg);
                }
            }
        }
    }
}
