/*
 * Turns favorites edits into broadcast requests to a separate service and mirrors the list that
 * service sends back. Public calls on the controller are wrapped as Messages and handed to a
 * background RequestThread. Its RequestHandler updates two bounded pending queues (items to add,
 * items to remove) and broadcasts the whole queue of the relevant kind through a PendingIntent.
 * Replies arrive through onRemoteMessageReceived, which replaces the favorites list, prunes both
 * pending queues and posts the listener callback to the thread that built the controller. The
 * favorites list is static, so every instance reads the same list and each new instance resets it
 * to empty; after onStop every request method does nothing.
 */
package aero.panasonic.inflight.services.user.favorites;

import aero.panasonic.inflight.services.user.utils.syncfavoritescallbackmanager.FavoritesSyncNotificationManager;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RemoteSyncIntentExtras;
import aero.panasonic.inflight.services.utils.RemoteSyncOperationType;

import android.annotation.TargetApi;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static aero.panasonic.inflight.services.utils.RemoteSyncIntentExtras.EVENT_DATA;
import static aero.panasonic.inflight.services.utils.RemoteSyncIntentExtras.EVENT_NAME;
import static aero.panasonic.inflight.services.utils.RemoteSyncIntentExtras.JSON_LIST;
import static aero.panasonic.inflight.services.utils.RemoteSyncIntentExtras.OPERATION_TYPE;
import static aero.panasonic.inflight.services.utils.RemoteSyncIntentExtras.PROPERTY_OWNER;
import static aero.panasonic.inflight.services.utils.RemoteSyncIntentExtras.REQUEST_ADD;
import static aero.panasonic.inflight.services.utils.RemoteSyncIntentExtras.REQUEST_ADD_ALL;
import static aero.panasonic.inflight.services.utils.RemoteSyncIntentExtras.REQUEST_GET_ALL;
import static aero.panasonic.inflight.services.utils.RemoteSyncIntentExtras.REQUEST_REMOVE;
import static aero.panasonic.inflight.services.utils.RemoteSyncIntentExtras.REQUEST_REMOVE_ALL;

/**
 * Gives callers no direct result: every add, remove and clear call returns at once with a fixed
 * value, and the list changes only when the service answers.
 */
class FavoritesRemoteSyncRequestController extends FavoritesSyncController {

    private static final String TAG = FavoritesRemoteSyncRequestController.class.getSimpleName();

    /**
     * Shared by all instances and replaced, never edited in place, by each service reply; getItems
     * hands out this reference, so a caller keeps the snapshot it got until it asks again.
     */
    private static ArrayList<FavoriteItem> favoriteItems;

    /**
     * Callback for every broadcast; it receives the request type's ordinal as the result code and
     * passes it to logSentMessage.
     */
    private PendingIntent.OnFinished onFinished;

    private Context appContext;

    /**
     * Null after onStop, which turns every request method into a no-op.
     */
    private RequestThread requestThread;
    /**
     * The instance's hashCode, used as its key with the notification manager.
     */
    private int subscriberId;
    private FavoritesListV1.RemoteFavoritesListUpdateListener remoteListUpdateListener;
    /**
     * Bounded at 1000 entries each; the same queue objects go to RequestThread and RequestHandler,
     * so handler edits and the pruning in onRemoteMessageReceived act on shared entries until a
     * populate request swaps the handler's add queue.
     */
    private BlockingQueue<FavoriteItem> itemsToAdd;
    private BlockingQueue<FavoriteItem> itemsToRemove;

    private String title;

    /**
     * Starts at -1 and then holds the id of the thread that ran the constructor.
     */
    private long handlerThreadId;
    /**
     * Made with the no-argument Handler constructor, so it is bound to the constructing thread's
     * Looper, which that thread must already have.
     */
    private Handler mainHandler;

    /**
     * Owns the background Looper; each send method is synchronized on this thread object, as is
     * onLooperPrepared, so a message is either sent straight to the handler or parked before the
     * flush, and is never lost between the two.
     */
    public static class RequestThread extends HandlerThread {

        private static final String TAG = RequestThread.class.getSimpleName();

        private BlockingQueue<FavoriteItem> itemsToRemove;
        private BlockingQueue<FavoriteItem> itemsToAdd;
        /**
         * Messages sent before the Looper was ready, kept in call order.
         */
        private List<Message> pendingMessages = new ArrayList<Message>();
        private RequestHandler requestHandler;
        private Context appContext;
        private PendingIntent.OnFinished onFinished;
        private String title;

        public RequestThread(Context appContext, String title, BlockingQueue<FavoriteItem> itemsToAdd, BlockingQueue<FavoriteItem> itemsToRemove, PendingIntent.OnFinished onFinished) {
            super(TAG + ".HandlerThread", Process.THREAD_PRIORITY_BACKGROUND);
            this.appContext = appContext;
            this.title = title;
            this.itemsToAdd = itemsToAdd;
            this.itemsToRemove = itemsToRemove;
            this.onFinished = onFinished;
        }

        @Override
        public synchronized void onLooperPrepared() {
            super.onLooperPrepared();
            // The handler can only exist once the Looper does, which is why earlier sends are
            // parked.
            requestHandler = new RequestHandler(getLooper(), appContext, title, itemsToAdd, itemsToRemove, onFinished);
            Log.v(TAG, "onLooperPrepared().. " + requestHandler + ": MessageQueue size: " + pendingMessages.size());
            // Deliver the requests that were queued before the handler existed
            while (!pendingMessages.isEmpty()) {
                Message msg = pendingMessages.remove(0);
                requestHandler.sendMessage(msg);
            }
        }

        /**
         * Drops every not-yet-handled message of each kind and clears the handler reference; a
         * message already being handled still finishes. Any send after this lands in
         * pendingMessages, since requestHandler is now null.
         */
        public final synchronized void cancelRequests() {
            if (requestHandler != null) {
                requestHandler.removeMessages(RequestHandler.MessageId.MsgCancelRequest.ordinal());
                requestHandler.removeMessages(RequestHandler.MessageId.MsgSendRemoveRequest.ordinal());
                requestHandler.removeMessages(RequestHandler.MessageId.MsgSendRemoveAllRequest.ordinal());
                requestHandler.removeMessages(RequestHandler.MessageId.MsgSendAddRequest.ordinal());
                requestHandler.removeMessages(RequestHandler.MessageId.MsgSendAddAllRequest.ordinal());
                requestHandler.removeMessages(RequestHandler.MessageId.MsgSendPopulateFavoritesRequest.ordinal());
                requestHandler.removeMessages(RequestHandler.MessageId.MsgSendRemoteMessageRequest.ordinal());
                requestHandler = null;
            }
        }

        /**
         * Wraps a ready-made bundle, such as the GET_ALL request, which the handler broadcasts
         * unchanged.
         */
        public final synchronized void sendRequestMessage(Bundle messageData) {
            Log.v(TAG, "sendRequestMessage() " + messageData);
            Message message = new Message();
            message.what = RequestHandler.MessageId.MsgSendRemoteMessageRequest.ordinal();
            message.setData(messageData);
            if (requestHandler != null) {
                requestHandler.sendMessage(message);
            } else {
                pendingMessages.add(message);
            }
        }

        /**
         * Precondition: jsonArray is non-null, because it is logged with toString before any
         * message is built.
         */
        public final synchronized void sendPopulateFavoritesRequest(JSONArray jsonArray) {
            Log.v(TAG, "sendPopulateFavoritesRequest() " + jsonArray.toString());
            Message message = new Message();
            message.what = RequestHandler.MessageId.MsgSendPopulateFavoritesRequest.ordinal();
            message.obj = jsonArray;
            if (requestHandler != null) {
                requestHandler.sendMessage(message);
            } else {
                pendingMessages.add(message);
            }
        }

        /**
         * The list travels by reference in Message.obj and is read later on the handler thread, so
         * changing it after this call changes what gets queued.
         */
        public final synchronized void sendAddAllFavoritesRequest(List<FavoriteItem> favoriteItems) {
            Log.v(TAG, "sendAddAllFavoritesRequest() " + favoriteItems);
            Message message = new Message();
            message.what = RequestHandler.MessageId.MsgSendAddAllRequest.ordinal();
            message.obj = favoriteItems;
            if (requestHandler != null) {
                requestHandler.sendMessage(message);
            } else {
                pendingMessages.add(message);
            }
        }

        public final synchronized void sendAddFavoritesRequest(FavoriteItem item) {
            Log.v(TAG, "sendAddFavoritesRequest() " + item);
            Message message = new Message();
            message.what = RequestHandler.MessageId.MsgSendAddRequest.ordinal();
            message.obj = item;
            if (requestHandler != null) {
                requestHandler.sendMessage(message);
            } else {
                pendingMessages.add(message);
            }
        }

        public final synchronized void sendRemoveRequestMessage(FavoriteItem object) {
            Log.v(TAG, "sendRemoveRequestMessage() " + object);
            Message message = new Message();
            message.what = RequestHandler.MessageId.MsgSendRemoveRequest.ordinal();
            message.obj = object;
            if (requestHandler != null) {
                requestHandler.sendMessage(message);
            } else {
                pendingMessages.add(message);
            }
        }

        /**
         * Parses the JSON on the caller's thread; the resulting item is then handled like any
         * other remove.
         */
        public final synchronized void sendRemoveRequestFromJson(String messageData) {
            FavoriteItem item = new FavoriteItem(messageData);
            Log.v(TAG, "sendRemoveRequestMessage() " + item);
            Message message = new Message();
            message.what = RequestHandler.MessageId.MsgSendRemoveRequest.ordinal();
            message.obj = item;
            if (requestHandler != null) {
                requestHandler.sendMessage(message);
            } else {
                pendingMessages.add(message);
            }
        }

        /**
         * Reads the shared list on the caller's thread; an index at or past its size sends
         * nothing. Example: with 3 favorites, index 3 is ignored while index 2 removes the last
         * one.
         */
        public final synchronized void sendRemoveRequestAt(int index) {
            if (getFavoriteItems().size() > index) {
                FavoriteItem item = getFavoriteItems().get(index);
                Log.v(TAG, "sendRemoveRequestMessage() " + item);
                Message message = new Message();
                message.what = RequestHandler.MessageId.MsgSendRemoveRequest.ordinal();
                message.obj = item;
                if (requestHandler != null) {
                    requestHandler.sendMessage(message);
                } else {
                    pendingMessages.add(message);
                }
            }
        }

        /**
         * Carries no payload; the handler builds the removal set from the favorites list as it
         * stands when the message runs.
         */
        public final synchronized void sendClearFavoritesRequestMessage() {
            Log.v(TAG, "sendClearFavoritesRequestMessage() ");
            Message message = new Message();
            message.what = RequestHandler.MessageId.MsgSendRemoveAllRequest.ordinal();
            if (requestHandler != null) {
                requestHandler.sendMessage(message);
            } else {
                pendingMessages.add(message);
            }
        }
    }

    /**
     * Runs on the RequestThread Looper, so its edits to the pending queues happen one at a time in
     * call order; each request broadcasts the full pending queue of its kind, not just the item in
     * hand.
     */
    public static class RequestHandler extends Handler {

        private static final String TAG = RequestHandler.class.getSimpleName();
        private String title;
        private BlockingQueue<FavoriteItem> itemsToRemove;
        private BlockingQueue<FavoriteItem> itemsToAdd;
        private PendingIntent.OnFinished onFinished;
        private Context appContext;

        public RequestHandler(Looper looper, Context appContext, String title, BlockingQueue<FavoriteItem> itemsToAdd, BlockingQueue<FavoriteItem> itemsToRemove, PendingIntent.OnFinished onFinished) {
            super(looper);
            this.appContext = appContext;
            this.title = title;
            this.onFinished = onFinished;
            this.itemsToAdd = itemsToAdd;
            this.itemsToRemove = itemsToRemove;
        }

        @Override
        public void handleMessage(final Message msg) {
            Log.v(TAG, "handleMessage() " + msg.toString());
            // Message.what holds a MessageId ordinal set by RequestThread; a value outside the
            // enum would throw here.
            final MessageId msgId = MessageId.values()[msg.what];
            switch (msgId) {
                case MsgSendRemoteMessageRequest:
                    sendBundle(msg.getData());
                    break;

                case MsgSendPopulateFavoritesRequest:
                    JSONArray jsonArray = (JSONArray) msg.obj;
                    if (jsonArray != null) {
                        // Replaces only this handler's add queue with one built from the JSON,
                        // dropping earlier pending adds; the controller and thread keep the
                        // previous queue object, which onRemoteMessageReceived still prunes.
                        itemsToAdd = queueFromJson(jsonArray);
                        sendBundle(buildAddedItemsBundle(REQUEST_ADD_ALL));
                    }
                    break;

                case MsgSendAddAllRequest:
                    List<FavoriteItem> favoriteItems = (List<FavoriteItem>) msg.obj;
                    addAllItems(favoriteItems);
                    break;

                case MsgSendAddRequest:
                    FavoriteItem item = (FavoriteItem) msg.obj;
                    Log.v(TAG, "add: " + getFavoriteItems() + ", items to add: " + itemsToAdd + ", items to remove: " + itemsToRemove);
                    // Skips items already in the list or already pending, so a repeated add sends
                    // nothing. Example: pending adds [A], list [B]; adding A or B does nothing,
                    // while adding C sends ADD with [A, C].
                    if (!getFavoriteItems().contains(item) && !itemsToAdd.contains(item)) {
                        Log.v(TAG, "add: " + getFavoriteItems() + ", items to add: " + itemsToAdd);
                        itemsToAdd.add(item);
                        // Cancels a pending removal of the same item, so an add after a remove
                        // leaves only the add.
                        if (itemsToRemove.contains(item)) {
                            itemsToRemove.remove(item);
                        }
                        sendBundle(buildAddedItemsBundle(REQUEST_ADD));
                    }
                    break;

                case MsgSendRemoveRequest:
                    item = (FavoriteItem) msg.obj;
                    // Unlike add, remove always broadcasts, even when the item was already pending
                    // removal or is not in the list.
                    if (!itemsToRemove.contains(item)) itemsToRemove.add(item);
                    if (itemsToAdd.contains(item)) itemsToAdd.remove(item);
                    sendBundle(buildRemovedItemsBundle(REQUEST_REMOVE));
                    break;
                case MsgSendRemoveAllRequest:
                    // Pending adds are dropped and every current favorite is queued for removal;
                    // addAll does not skip entries already queued, so a favorite already pending
                    // removal appears twice, and going past the free capacity throws
                    // IllegalStateException.
                    itemsToAdd.clear();
                    itemsToRemove.addAll(getFavoriteItems());
                    sendBundle(buildRemovedItemsBundle(REQUEST_REMOVE_ALL));
                    break;
                default:
                    break;
            }
        }

        /**
         * Merges the list into pending adds without duplicates and cancels matching pending
         * removals, then sends one ADD_ALL with the whole add queue. Unlike a single add, items
         * already in the favorites list are queued too, and add on the full bounded queue throws
         * IllegalStateException.
         */
        private void addAllItems(List<FavoriteItem> favoriteItems) {
            for (FavoriteItem item : favoriteItems) {
                if (!itemsToAdd.contains(item)) itemsToAdd.add(item);
                if (itemsToRemove.contains(item)) itemsToRemove.remove(item);
            }
            sendBundle(buildAddedItemsBundle(REQUEST_ADD_ALL));
        }

        /**
         * A JSONException on any element stops the loop there: the items before it are kept, the
         * rest are lost, and only a log line records it. Example: five elements with the third
         * failing yield a queue of two.
         */
        private static BlockingQueue<FavoriteItem> queueFromJson(JSONArray json) {
            // Leaves room for as many later adds as the controller's queue holds.
            BlockingQueue<FavoriteItem> blockingQueue = new ArrayBlockingQueue<FavoriteItem>(json.length() + 1000);
            try {
                for (int i = 0; i < json.length(); i++) {
                    JSONObject item = json.getJSONObject(i);
                    blockingQueue.add(new FavoriteItem(item));
                }
            } catch (JSONException e) {
                Log.e(TAG, e.getMessage());
            }
            return blockingQueue;
        }

        // Broadcasts the request bundle to the core service
        private void sendBundle(Bundle bundle) {
            try {
                // EVENT_NAME must hold a RemoteSyncIntentExtras; each bundle built in this class
                // sets it.
                RemoteSyncIntentExtras requestType = (RemoteSyncIntentExtras) bundle.getSerializable(EVENT_NAME.getKeyName());
                Intent intent = new Intent();
                intent.setAction("aero.panasonic.inflight.services.ifecoreservice");
                intent.putExtra(EVENT_NAME.getKeyName(), requestType);
                intent.putExtra(OPERATION_TYPE.getKeyName(), RemoteSyncOperationType.SYNC_FAVORITES.getOperationTypeId());
                intent.putExtra(EVENT_DATA.getKeyName(), bundle);

                PendingIntent pend;
                // The request code is the type's ordinal and FLAG_UPDATE_CURRENT is set, so
                // requests of one type share a PendingIntent whose extras are replaced by the
                // newest, while different types stay separate.
                pend = PendingIntent.getBroadcast(appContext, requestType.ordinal(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
                // The ordinal is also the initial result code, which onFinished hands to
                // logSentMessage to name the operation; no Handler is given for that callback.
                pend.send(requestType.ordinal(), onFinished, null);
            } catch (PendingIntent.CanceledException cencel) {
                Log.e(TAG, "PendingIntent.CanceledException: " + cencel.getMessage());
            }
        }

        /**
         * Serializes the add queue in its FIFO order under the owner title; an empty queue yields
         * an empty JSON array.
         */
        private Bundle buildAddedItemsBundle(RemoteSyncIntentExtras requestType) {
            JSONArray json = new JSONArray();
            for (FavoriteItem item : itemsToAdd) {
                json.put(item.toJson());
            }
            Bundle bundle = new Bundle();
            bundle.putString(PROPERTY_OWNER.getKeyName(), title);
            bundle.putString(JSON_LIST.getKeyName(), json.toString());
            bundle.putSerializable(EVENT_NAME.getKeyName(), requestType);
            return bundle;
        }

        /**
         * Same layout as buildAddedItemsBundle, taken from the removal queue; the queue's iterator
         * is weakly consistent, so pruning from another thread during the loop does not throw.
         */
        private Bundle buildRemovedItemsBundle(RemoteSyncIntentExtras requestType) {
            JSONArray json = new JSONArray();
            for (FavoriteItem item : itemsToRemove) {
                json.put(item.toJson());
            }
            Bundle bundle = new Bundle();
            bundle.putString(PROPERTY_OWNER.getKeyName(), title);
            bundle.putString(JSON_LIST.getKeyName(), json.toString());
            bundle.putSerializable(EVENT_NAME.getKeyName(), requestType);
            return bundle;
        }

        /**
         * Ordinals serve as Message.what values; MsgCancelRequest has no case in handleMessage and
         * is only named when cancelRequests removes messages.
         */
        public enum MessageId {
            MsgSendPopulateFavoritesRequest,
            MsgSendAddRequest,
            MsgSendAddAllRequest,
            MsgSendRemoveRequest,
            MsgSendRemoveAllRequest,
            MsgSendRemoteMessageRequest,
            MsgCancelRequest
        }
    }

    public static ArrayList<FavoriteItem> getFavoriteItems() {
        return favoriteItems;
    }

    /**
     * Static accessor the posted Runnable uses to read the listener field when it runs, not when
     * it was posted.
     */
    public static FavoritesListV1.RemoteFavoritesListUpdateListener getRemoteListUpdateListener(FavoritesRemoteSyncRequestController favoritesSyncController) {
        return favoritesSyncController.remoteListUpdateListener;
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * The queues and onFinished must exist before RequestThread is built with them; the thread
     * shares those exact objects. Must run on a thread with a Looper because of mainHandler.
     */
    public FavoritesRemoteSyncRequestController(Context context, String title) {
        appContext = context.getApplicationContext();
        subscriberId = this.hashCode();
        this.title = title;
        // Each new controller resets the list shared with any other live instance.
        FavoritesRemoteSyncRequestController.favoriteItems = new ArrayList<FavoriteItem>();
        itemsToAdd = new ArrayBlockingQueue<FavoriteItem>(1000);
        itemsToRemove = new ArrayBlockingQueue<FavoriteItem>(1000);
        onFinished = new PendingIntent.OnFinished() {
            @Override
            public void onSendFinished(PendingIntent pendingIntent, Intent intent, int i,
                                       String s, Bundle bundle) {
                logSentMessage(intent, i);
            }
        };
        handlerThreadId = -1;
        // Handler on the creating thread, used to deliver listener callbacks
        if (Thread.currentThread().getId() != handlerThreadId) {
            mainHandler = new Handler();
            handlerThreadId = Thread.currentThread().getId();
        }
        requestThread = new RequestThread(appContext, this.title, itemsToAdd, itemsToRemove, onFinished);
        // start leads to onLooperPrepared on the new thread; requests made before that are parked
        // in pendingMessages.
        requestThread.start();
        FavoritesSyncNotificationManager.getInstance().subscribe(subscriberId, this);
    }



    @Override
    public void setRemoteFavoritesListUpdateListener(FavoritesListV1.RemoteFavoritesListUpdateListener listener) {
        // The field is read again on the main thread when each update runs, so replacing or
        // clearing it also affects updates already posted.
        remoteListUpdateListener = listener;
    }



    @Override
    public void setSeatFavoritesListUpdateListener(FavoritesListV1.SeatFavoritesListUpdateListener listener) {

    }

    @Override
    public List<FavoriteItem> getItems() {
        // Returns the shared list itself, not a copy; it stays a stable snapshot because replies
        // replace the list rather than edit it.
        return favoriteItems;
    }

    @Override
    public ArrayList<FavoriteItem> getItemsByContentType(String contentType) {
        // Matches content types ignoring case and returns a new list, empty when nothing matches.
        ArrayList<FavoriteItem> results = new ArrayList<FavoriteItem>();
        for (FavoriteItem item : favoriteItems) {
            if (item.getContentType().equalsIgnoreCase(contentType)) {
                results.add(item);
            }
        }
        return results;
    }

    @Override
    public JSONArray toSerializedData() {
        // Returns null; lists are serialized only through the overloads below.
        return null;
    }

    @Override
    public String toSerializedData(List<FavoriteItem> items) {
        // Produces a JSON array string with one toJson entry per item in list order, the format
        // used for the GET_ALL bundle.
        JSONArray json = new JSONArray();
        for (FavoriteItem item : items) {
            json.put(item.toJson());
        }
        return json.toString();
    }

    @Override
    public String toSerializedData(FavoriteItem item) {
        // A single item is still wrapped in a one-element array, the same format the list form
        // uses.
        JSONArray json = new JSONArray();
        json.put(item.toJson());
        return json.toString();
    }

    @Override
    public void populateFavoritesFromJson(JSONArray json) {
        // Queues a populate request; the handler turns the array into its add queue and sends it
        // as ADD_ALL.
        if (requestThread != null) {
            requestThread.sendPopulateFavoritesRequest(json);
        }
    }

    @Override
    public void saveToDisk() {

    }

    @Override
    public boolean restoreFromDisk() {
        // Sends GET_ALL carrying the current items and returns false without waiting for any
        // answer.
        if (requestThread != null) {
            requestThread.sendRequestMessage(buildGetAllBundle());
        }
        return false;
    }

    @Override
    public void restoreFromDisk(ArrayList<FavoriteItem> items) {

    }

    @Override
    public int add(List<FavoriteItem> items) {
        // Returns 0 regardless of how many items end up queued.
        if (requestThread != null) {
            requestThread.sendAddAllFavoritesRequest(items);
        }
        return 0;
    }

    @Override
    public boolean add(FavoriteItem item) {
        // Returns false whether or not the item is later queued; duplicates are filtered on the
        // handler thread.
        if (requestThread != null) {
            requestThread.sendAddFavoritesRequest(item);
        }
        return false;
    }

    @Override
    public boolean remove(FavoriteItem favoriteItem) {
        if (requestThread != null) {
            requestThread.sendRemoveRequestMessage(favoriteItem);
        }
        return false;
    }

    @Override
    public boolean remove(String favoriteItemJson) {
        if (requestThread != null) {
            requestThread.sendRemoveRequestFromJson(favoriteItemJson);
        }
        return false;
    }

    @Override
    public void remove(int index) {
        if (requestThread != null) {
            requestThread.sendRemoveRequestAt(index);
        }
    }

    @Override
    public void clear() {
        if (requestThread != null) {
            requestThread.sendClearFavoritesRequestMessage();
        }
    }

    @Override
    public void populateFavorites(ArrayList<FavoriteItem> favorites) {
        // The favorites argument is not read; this sends the same GET_ALL request as
        // restoreFromDisk.
        if (requestThread != null) {
            requestThread.sendRequestMessage(buildGetAllBundle());
        }
    }

    /**
     * Built on the caller's thread from the shared list at call time, then forwarded unchanged by
     * the handler.
     */
    private Bundle buildGetAllBundle() {
        Bundle bundle = new Bundle();
        bundle.putString(PROPERTY_OWNER.getKeyName(), title);
        bundle.putString(JSON_LIST.getKeyName(), toSerializedData(favoriteItems));
        bundle.putSerializable(EVENT_NAME.getKeyName(), REQUEST_GET_ALL);
        return bundle;
    }

    @Override
    public String toString() {
        // One media URI per line, each followed by a newline; an empty list gives an empty string.
        String result = "";
        for (FavoriteItem item : favoriteItems) {
            result += item.getMediaUri() + "\n";
        }
        return result;
    }

    @Override
    public void onRemoteMessageReceived(Bundle bundle) {
        Log.v(TAG, "onRemoteMessageReceived : " + bundle.getString(JSON_LIST.getKeyName()));
        ArrayList<FavoriteItem> results;
        try {
            // A JSONException here leaves the list and both pending queues untouched.
            JSONArray jsonArray = new JSONArray(bundle.getString(JSON_LIST.getKeyName()));
            results = jsonToList(jsonArray);
            FavoritesRemoteSyncRequestController.favoriteItems = results;
            // Items the service no longer lists are no longer pending removal, and items it
            // confirmed are no longer pending addition.
            itemsToRemove.retainAll(results);
            // Example: pending adds [A, B], pending removes [C, D], reply [A, C] leaves adds [B]
            // and removes [C].
            itemsToAdd.removeAll(results);
            // The list and queues are updated on the caller's thread; only the listener call moves
            // to the constructing thread through mainHandler, and with no listener the update is
            // just stored.
            if (mainHandler != null && remoteListUpdateListener != null) {
                Log.v(TAG, "Posting Remote FavoritesList Update event: " + favoriteItems);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again because the listener may be cleared between posting and
                        // running.
                        if (getRemoteListUpdateListener(FavoritesRemoteSyncRequestController.this) != null) {
                            Log.v(getTag(), "Posting Remote FavoritesList Update event:..1 ");
                            // getFavoriteItems is read when the Runnable runs, so if a newer reply
                            // was processed in between, the listener gets that newer list.
                            getRemoteListUpdateListener(FavoritesRemoteSyncRequestController.this).onRemoteFavoritesListChanged(getFavoriteItems());
                        }
                    }
                });
            }
        } catch (JSONException e) {
            Log.e(TAG, e.getMessage());
        }
    }

    @Override
    @TargetApi(5)
    public void onStop() {
        Log.v(TAG, "onStop()");
        if (requestThread != null) {
            // quit stops the Looper so nothing more is handled; cancelRequests then drops queued
            // messages and clears the handler reference.
            requestThread.quit();
            requestThread.cancelRequests();
            // Clearing the thread makes each later request method a no-op and makes a second
            // onStop skip this block.
            requestThread = null;
        }
        appContext = null;
        super.onStop();
    }

    @Override
    public void finalize() throws Throwable {
        // The null check inside onStop skips the thread shutdown when onStop already ran.
        onStop();
        super.finalize();
    }

    /**
     * resultCode must be a RemoteSyncIntentExtras ordinal, as sendBundle passes it; a code outside
     * the enum throws, and a missing intent or EVENT_DATA bundle logs empty items.
     */
    public static void logSentMessage(Intent intent, int resultCode) {
        String jsonItems = "";
        if (intent != null) {
            Bundle eventData = intent.getBundleExtra(EVENT_DATA.getKeyName());
            if (eventData != null) {
                jsonItems = eventData.getString(JSON_LIST.getKeyName());
            }
        }
        Log.d(TAG, "Message sent: operation = " + RemoteSyncIntentExtras.values()[resultCode] +
                ", Items: " + jsonItems);
    }

}
