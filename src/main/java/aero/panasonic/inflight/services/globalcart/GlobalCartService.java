/*
 * Serves shopping carts to client processes over a binder interface, one cache per client package.
 * Callers register a callback under an id tied to a package name. That either reports cached carts
 * as ready or starts a FetchAllItemsThread to load them. Create, delete, add and update first
 * check the IfeService connection and generate a message id. They then queue a network request
 * whose listener updates the cache and calls the caller's callback with that id. The inner
 * IfeServiceConnection tracks the link to IfeService: disconnection clears the cache, reconnection
 * refetches every registered package, and each state change tells all callbacks whether carts are
 * available.
 */
package aero.panasonic.inflight.services.globalcart;

import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.data.fs.volley.JsonRequest;
import aero.panasonic.inflight.services.data.fs.volley.RequestQueue;
import aero.panasonic.inflight.services.globalcart.data.Item;
import aero.panasonic.inflight.services.globalcart.data.ShoppingCart;
import aero.panasonic.inflight.services.globalcart.data.TotalPrice;
import aero.panasonic.inflight.services.globalcart.request.AddShoppingCartItemsRequest;
import aero.panasonic.inflight.services.globalcart.request.Constants;
import aero.panasonic.inflight.services.globalcart.request.CreateShoppingCartRequest;
import aero.panasonic.inflight.services.globalcart.request.DeleteShoppingCartRequest;
import aero.panasonic.inflight.services.globalcart.request.UpdateShoppingCartItemsRequest;
import aero.panasonic.inflight.services.ifedataservice.aidl.globalcart.IGlobalCartCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.globalcart.IGlobalCartService;
import aero.panasonic.inflight.services.ifeservice.IfeService;
import aero.panasonic.inflight.services.ifeservice.aidl.IIfeServiceApi;
import aero.panasonic.inflight.services.ifeservice.aidl.IIfeServiceEventCallback;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.ServiceUtil;
import com.android.volley.toolbox.StringRequest;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

public class GlobalCartService extends IGlobalCartService.Stub {
    static final String TAG = GlobalCartService.class.getSimpleName();

    /**
     * Lazily created singleton returned by getInstance.
     */
    private static GlobalCartService INSTANCE;

    /**
     * Each prefix is joined to the shared counter by getRequestId, so ids look like "CSC0", then
     * "DSC1", then "ASCI2".
     */
    private static final String SERVICE_TYPE_CREATE_SHOPPING_CART = "CSC";
    private static final String SERVICE_TYPE_DELETE_SHOPPING_CART = "DSC";
    private static final String SERVICE_TYPE_ADD_SHOPPING_CART_ITEMS = "ASCI";
    private static final String SERVICE_TYPE_UPDATE_SHOPPING_CART_ITEMS = "USCI";
    /**
     * Returned in place of a message id when the IfeService connection is not ready; nothing is
     * queued in that case.
     */
    private static final String SERVICE_ERROR = "SERVICE_ERROR";

    /**
     * One counter is shared by every request type, so message ids never repeat across types within
     * this instance.
     */
    private volatile int serviceId = 0;
    /**
     * Maps caller id to package name, filled on registration; a lookup for an unregistered caller
     * yields null, which then misses every cache lookup.
     */
    private Map<Integer, String> packageNames =
            Collections.synchronizedMap(new HashMap<Integer, String>());
    /**
     * Maps caller id to client callback. An entry is removed when calling it throws
     * RemoteException. Code that iterates it synchronizes on the map itself, as a synchronized
     * map's views require.
     */
    private Map<Integer, IGlobalCartCallback> callbacks =
            Collections.synchronizedMap(new HashMap<Integer, IGlobalCartCallback>());
    /**
     * Maps package name to cart id to cart. The presence of a package's inner map means its carts
     * were fetched since the last clear, and registerGlobalCartCallback relies on that.
     * Package-private so FetchAllItemsListener can fill it.
     */
    Map<String, Map<String, ShoppingCart>> shoppingCarts =
            Collections.synchronizedMap(new HashMap<String, Map<String, ShoppingCart>>());
    /**
     * Package-private so FetchAllItemsThread can submit its request through the same queue.
     */
    RequestQueue requestQueue;
    /**
     * This instance's hash code, used to identify the service when registering for IfeService
     * events.
     */
    private int clientId;
    private IfeServiceConnection ifeServiceConnection;

    /**
     * Private so getInstance is the only way in; isReady stays false until the bind completes and
     * event registration succeeds.
     */
    private GlobalCartService(Context context) {
        clientId = hashCode();
        requestQueue = RequestQueue.getInstance(context, InFlightServices.GLOBAL_CART_V1);

        // Query the Android ID of this device
        Constants.queryAndroidId(context);

        // Bind to the IfeService
        ServiceUtil serviceUtil = new ServiceUtil(context);
        ifeServiceConnection = new IfeServiceConnection();
        serviceUtil.bindToIfeService(ifeServiceConnection, 73);
    }

    // To notify the client that shopping carts are ready to access
    final void onShoppingCartsReady(String packageName) {
        // Every registered caller whose package matches is notified, so several callers sharing a
        // package all hear it. A callback whose process is gone is removed through the iterator,
        // which is the only safe way to remove while iterating.
        synchronized (callbacks) {
            Iterator<Map.Entry<Integer, IGlobalCartCallback>> iterator = callbacks.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Integer, IGlobalCartCallback> entry = iterator.next();
                try {
                    if (packageName.equals(packageNames.get(entry.getKey()))) {
                        entry.getValue().onShoppingCartsReady();
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                    iterator.remove();
                }
            }
        }
    }

    // To notify the client that fetching the shopping carts failed
    final void onShoppingCartError(String packageName, int errorCode) {
        // Same iteration as onShoppingCartsReady, but it reports a failed fetch. An empty string
        // goes where request callbacks pass a message id, because no client call returned an id
        // for this fetch.
        synchronized (callbacks) {
            Iterator<Map.Entry<Integer, IGlobalCartCallback>> iterator = callbacks.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Integer, IGlobalCartCallback> entry = iterator.next();
                try {
                    if (packageName.equals(packageNames.get(entry.getKey()))) {
                        entry.getValue().onError("", errorCode);
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Only the Context of the first call is used; later calls ignore their argument and return the
     * existing instance.
     */
    public static GlobalCartService getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new GlobalCartService(context);
        }

        return INSTANCE;
    }

    /**
     * To register a GlobalCart specific callback
     *
     * @param callerId
     * @param packageName
     * @param callback
     * @throws RemoteException
     */
    @Override
    public void registerGlobalCartCallback(int callerId, String packageName, IGlobalCartCallback callback)
            throws RemoteException {
        // Registering the same caller id again replaces both its package and its callback.
        packageNames.put(callerId, packageName);
        callbacks.put(callerId, callback);

        // A cached package triggers onShoppingCartsReady, which notifies every caller of that
        // package, not just this one. Otherwise a fetch is started, and its listener notifies once
        // the package's map is created.
        if (shoppingCarts.get(packageName) != null) { // shopping carts are ready
            onShoppingCartsReady(packageName);
        } else {
            fetchAllItems(packageName);
        }
    }

    /**
     * To get shopping cart Id
     *
     * @param callerId
     * @return result
     * @throws RemoteException
     */
    @Override
    public Bundle getAvailableShoppingCart(int callerId)
            throws RemoteException {
        Log.v(TAG, "getAvailableShoppingCart()");
        Bundle result = new Bundle();
        HashSet<String> ids = new HashSet<>();
        // An unknown caller or an unfetched package leaves the set empty, but the
        // "SHOPPING_CART_IDS" key is always present in the result. The ids are copied into a new
        // HashSet rather than exposing the cache's key set.
        if (shoppingCarts.get(packageNames.get(callerId)) != null) {
            for (String id : shoppingCarts.get(packageNames.get(callerId)).keySet()) {
                ids.add(id);
            }
        }
        result.putSerializable("SHOPPING_CART_IDS", ids);
        return result;
    }

    /**
     * To create a new shopping cart asynchronously.
     * Callers of this method should registerGlobalCartCallback to receive its results.
     *
     * @param callerId    : The caller Id.
     * @param hashMapBundle : The extra data for this request, holding the items
     *                      under the key "SHOPPING_CART_ITEMS".
     * @return The request Id, or SERVICE_ERROR if the IfeService is not ready.
     * @throws RemoteException
     */
    @Override
    public String createShoppingCart(final int callerId, Bundle hashMapBundle)
            throws RemoteException {
        Log.v(TAG, "createShoppingCart() " + callerId);

        // Captured so the anonymous listener can reach the cache when the response arrives.
        final GlobalCartService service = this;
        if (!ifeServiceConnection.isReady()) {
            return SERVICE_ERROR;
        }

        // The id is made before the request so the returned value, the listener's callbacks and
        // the request tag all share it.
        final String messageId = getRequestId(SERVICE_TYPE_CREATE_SHOPPING_CART);

        CreateShoppingCartRequest.OnShoppingCartCreateListener onShoppingCartCreateListener
                = new CreateShoppingCartRequest.OnShoppingCartCreateListener() {

            @Override
            public final void onShoppingCartCreated(ShoppingCart shoppingCart) {
                Log.v(TAG, "onShoppingCartCreated()");
                // If the caller's package has no cached map, for example before its first fetch
                // completes, the new cart is not cached. Only the callback hears about it.
                Map<String, ShoppingCart> carts = service.shoppingCarts.get(packageNames.get(callerId));
                if (carts != null) {
                    carts.put(shoppingCart.getShoppingCartId(), shoppingCart);
                }
                try {
                    // The callback is looked up when the response arrives, so a caller that
                    // re-registered in between is answered on its new callback, and a removed
                    // caller gets nothing.
                    if (callbacks.get(callerId) != null) {
                        callbacks.get(callerId)
                        .onShoppingCartCreated(messageId, shoppingCart.getShoppingCartId());
                    }
                } catch (RemoteException e) {
                    Log.exception(e);
                    callbacks.remove(callerId);
                }
            }

            @Override
            public final void onError(int errorId) {
                Log.e(TAG,
                        "CreateShoppingCartRequest.OnShoppingCartCreateListener.onError() "
                                + errorId);
                try {
                    if (callbacks.get(callerId) != null) {
                        callbacks.get(callerId).onError(messageId, errorId);
                    }
                } catch (RemoteException e) {
                    Log.exception(e);
                    callbacks.remove(callerId);
                }
            }
        };
        // The bundle value must be a HashMap<String, Integer>; any other type fails this cast
        // before anything is queued.
        StringRequest request = new CreateShoppingCartRequest()
                .setItems(
                        (HashMap<String, Integer>) hashMapBundle.getSerializable("SHOPPING_CART_ITEMS"))
                .setOnShoppingCartCreateListener(onShoppingCartCreateListener)
                .setPackageName(packageNames.get(callerId))
                .getRequest();
        // Tagging with the message id ties the queued request to the id returned to the client.
        request.setTag(messageId);
        JsonRequest.printRequest(request);
        requestQueue.submitRequest(request);

        return messageId;
    }

    /**
     * To delete a series of shopping carts asynchronously.
     * Callers of this method should registerGlobalCartCallback to receive its results.
     *
     * @param callerId       : The caller Id.
     * @param hashSetBundle : The extra data for this request, holding the shopping cart Ids
     *                      as a HashSet under the key "SHOPPING_CART_IDS".
     * @return The request Id, or SERVICE_ERROR if the IfeService is not ready.
     * @throws RemoteException
     */
    @Override
    public String deleteShoppingCart(final int callerId, Bundle hashSetBundle)
            throws RemoteException {
        Log.v(TAG, "deleteShoppingCart() " + callerId);

        final GlobalCartService service = this;
        if (!ifeServiceConnection.isReady()) {
            return SERVICE_ERROR;
        }

        // If the key is missing, the set is null and no request is queued, yet a message id is
        // still generated and returned.
        HashSet<String> shoppingCartIds = (HashSet<String>) hashSetBundle
                .getSerializable("SHOPPING_CART_IDS");

        final String messageId = getRequestId(SERVICE_TYPE_DELETE_SHOPPING_CART);

        if (shoppingCartIds != null) {
            // One request is queued per cart id, all sharing one message id and tag. Deleting
            // {"a","b"} under "DSC4" therefore yields two separate callbacks, each for "DSC4".
            for (final String shoppingCartId : shoppingCartIds) {
                DeleteShoppingCartRequest.OnShoppingCartDeleteListener onShoppingCartCreateListener
                        = new DeleteShoppingCartRequest.OnShoppingCartDeleteListener() {

                    @Override
                    public final void onShoppingCartDeleted() {
                        Log.v(TAG,
                                "DeleteShoppingCartRequest.onShoppingCartDeleted() "
                                        + shoppingCartId);
                        Map<String, ShoppingCart> carts = service.shoppingCarts.get(packageNames.get(callerId));
                        if (carts != null) {
                            // Removes only the cart named by this particular request, captured
                            // from the loop variable.
                            carts.remove(shoppingCartId);
                        }
                        try {
                            if (callbacks.get(callerId) != null) {
                                callbacks.get(callerId).onOperationSucceed(messageId);
                            }
                        } catch (RemoteException e) {
                            Log.exception(e);
                            callbacks.remove(callerId);
                        }
                    }

                    @Override
                    public final void onError(int errorId) {
                        Log.e(TAG,
                                "DeleteShoppingCartRequest.OnShoppingCartDeleteListener.onError() "
                                        + errorId);
                        try {
                            if (callbacks.get(callerId) != null) {
                                callbacks.get(callerId).onError(messageId, errorId);
                            }
                        } catch (RemoteException e) {
                            Log.exception(e);
                            callbacks.remove(callerId);
                        }
                    }
                };
                StringRequest request = new DeleteShoppingCartRequest()
                        .setShoppingCartId(shoppingCartId)
                        .setOnShoppingCartCreateListener(onShoppingCartCreateListener)
                        .setPackageName(packageNames.get(callerId))
                        .getRequest();
                request.setTag(messageId);
                JsonRequest.printRequest(request);
                requestQueue.submitRequest(request);
            }
        }

        return messageId;
    }


    /**
     * To get the total price of a shopping cart.
     *
     * @param callerId       : The caller Id.
     * @param stringBundle : The extra data for this request, holding the shopping cart Id
     *                       under the key "SHOPPING_CART_ID".
     * @return The total price of the shopping cart as a JSON array string.
     * @throws RemoteException
     */
    @Override
    public String getTotalPrice(int callerId, Bundle stringBundle)
            throws RemoteException {

        // Reads only the local cache, so this works without the connection check the mutating
        // calls make.
        String shoppingCartId = stringBundle.getString("SHOPPING_CART_ID");
        Log.v(TAG, "getTotalPrice() " + shoppingCartId);

        // Each lookup can return null, so an unknown caller, an unfetched package and an unknown
        // cart id all fall through to the else branch.
        if (shoppingCartId != null
                && shoppingCarts.get(packageNames.get(callerId)) != null
                && shoppingCarts.get(packageNames.get(callerId)).get(shoppingCartId) != null) {
            return  TotalPrice.toJsonArray(
                    shoppingCarts.get(packageNames.get(callerId)).get(shoppingCartId)
                            .getTotalPrice()).toString();
        } else {
            // Null is passed to TotalPrice.toJsonArray, so the JSON returned for a missing cart is
            // decided there.
            return TotalPrice.toJsonArray(null).toString();
        }
    }

    /**
     * To get the items in a shopping cart.
     *
     * @param callerId       : The caller Id.
     * @param stringBundle : The extra data for this request, holding the shopping cart Id
     *                       under the key "SHOPPING_CART_ID".
     * @return The items of the shopping cart as a JSON array string.
     * @throws RemoteException
     */
    @Override
    public String getItems(int callerId, Bundle stringBundle)
            throws RemoteException {
        // Like getTotalPrice, this answers from the cache only and queues no request.
        String shoppingCartId = stringBundle.getString("SHOPPING_CART_ID");
        Log.v(TAG, "getItems() " + shoppingCartId);

        // The same three null checks as getTotalPrice guard the nested lookups.
        if (shoppingCartId != null
                && shoppingCarts.get(packageNames.get(callerId)) != null
                && shoppingCarts.get(packageNames.get(callerId)).get(shoppingCartId) != null) {
            return Item.toJsonArray(
                    shoppingCarts.get(packageNames.get(callerId)).get(shoppingCartId)
                            .getItems())
                    .toString();
        } else {
            // The form for a missing cart comes from Item.toJsonArray given null.
            return Item.toJsonArray(null).toString();
        }
    }

    /**
     * To add a collection of items to an existing shopping cart asynchronously.
     * Callers of this method should registerGlobalCartCallback to receive its results.
     *
     * @param callerId       : The caller Id.
     * @param hashMapBundle : The extra data for this request, holding the shopping cart Id
     *                      under "SHOPPING_CART_ID" and the items under "SHOPPING_CART_ITEMS".
     * @return The request Id, or SERVICE_ERROR if the IfeService is not ready.
     * @throws RemoteException
     */
    @Override
    public String addItems(final int callerId, Bundle hashMapBundle)
            throws RemoteException {
        Log.v(TAG, "addItems() " + callerId);

        final GlobalCartService service = this;
        if (!ifeServiceConnection.isReady()) {
            return SERVICE_ERROR;
        }

        // The prefix "ASCI" plus the shared counter gives ids such as "ASCI7".
        final String messageId = getRequestId(SERVICE_TYPE_ADD_SHOPPING_CART_ITEMS);

        AddShoppingCartItemsRequest.OnShoppingCartItemAddListener onShoppingCartCreateLister
                = new AddShoppingCartItemsRequest.OnShoppingCartItemAddListener() {

            @Override
            public final void onShoppingCartItemAdded(ShoppingCart shoppingCart) {
                Log.v(TAG, "AddShoppingCartItemsRequest.onShoppingCartItemAdded()");
                // The cart returned by the server replaces the cached entry under its id, so the
                // cache reflects the response rather than a local merge.
                Map<String, ShoppingCart> carts = service.shoppingCarts.get(packageNames.get(callerId));
                if (carts != null) {
                    carts.put(shoppingCart.getShoppingCartId(), shoppingCart);
                }
                // Success is reported as onOperationSucceed with the message id, not with cart
                // contents; clients read items back through getItems.
                if (callbacks.get(callerId) != null) {
                    try {
                        callbacks.get(callerId).onOperationSucceed(messageId);
                    } catch (RemoteException e) {
                        Log.exception(e);
                        callbacks.remove(callerId);
                    }
                }
            }

            @Override
            public final void onError(int errorId) {
                Log.e(TAG,
                        "AddShoppingCartItemsRequest.OnShoppingCartItemAddListener.onError() "
                                + errorId);
                try {
                    if (callbacks.get(callerId) != null) {
                        callbacks.get(callerId).onError(messageId, errorId);
                    }
                } catch (RemoteException e) {
                    Log.exception(e);
                    callbacks.remove(callerId);
                }
            }

        };
        // The cart id and items come from the bundle as given; the items must be a HashMap<String,
        // Integer>, or the cast fails before queuing.
        StringRequest request = new AddShoppingCartItemsRequest()
                .setShoppingCartId(hashMapBundle.getString("SHOPPING_CART_ID"))
                .setItems((HashMap<String, Integer>) hashMapBundle.getSerializable(
                        "SHOPPING_CART_ITEMS"))
                .setOnShoppingCartItemAddListener(onShoppingCartCreateLister)
                .setPackageName(packageNames.get(callerId))
                .getRequest();
        request.setTag(messageId);
        JsonRequest.printRequest(request);
        requestQueue.submitRequest(request);

        return messageId;
    }

    /**
     * To update the items of an existing shopping cart asynchronously.
     * Callers of this method should registerGlobalCartCallback to receive its results.
     *
     * @param callerId       : The caller Id.
     * @param hashMapBundle : The extra data for this request, holding the shopping cart Id
     *                      under "SHOPPING_CART_ID" and the items under "SHOPPING_CART_ITEMS".
     * @return The request Id, or SERVICE_ERROR if the IfeService is not ready.
     * @throws RemoteException
     */
    @Override
    public String updateItems(final int callerId, Bundle hashMapBundle)
            throws RemoteException {
        Log.v(TAG, "updateItems() " + callerId);

        final GlobalCartService service = this;
        if (!ifeServiceConnection.isReady()) {
            return SERVICE_ERROR;
        }

        // The "USCI" prefix lets update ids be told apart from add ids that share the same
        // counter.
        final String messageId = getRequestId(SERVICE_TYPE_UPDATE_SHOPPING_CART_ITEMS);

        UpdateShoppingCartItemsRequest.OnShoppingCartItemUpdateListener onShoppingCartCreateLister
                = new UpdateShoppingCartItemsRequest.OnShoppingCartItemUpdateListener() {

            @Override
            public final void onShoppingCartItemUpdated(ShoppingCart shoppingCart) {
                Log.v(TAG, "UpdateShoppingCartItemsRequest.onShoppingCartItemUpdated()");
                // As with adding items, the returned cart overwrites the cached one, and only when
                // the package's map exists.
                Map<String, ShoppingCart> carts = service.shoppingCarts.get(packageNames.get(callerId));
                if (carts != null) {
                    carts.put(shoppingCart.getShoppingCartId(), shoppingCart);
                }
                if (callbacks.get(callerId) != null) {
                    try {
                        callbacks.get(callerId).onOperationSucceed(messageId);
                    } catch (RemoteException e) {
                        Log.exception(e);
                        callbacks.remove(callerId);
                    }
                }
            }

            @Override
            public final void onError(int errorId) {
                Log.e(TAG,
                        "UpdateShoppingCartItemsRequest.OnShoppingCartItemUpdateListener.onError() "
                                + errorId);
                try {
                    if (callbacks.get(callerId) != null) {
                        callbacks.get(callerId).onError(messageId, errorId);
                    }
                } catch (RemoteException e) {
                    Log.exception(e);
                    callbacks.remove(callerId);
                }
            }

        };
        // Built the same way as an add request, differing only in request type and listener; the
        // tag is again the message id.
        StringRequest request = new UpdateShoppingCartItemsRequest()
                .setShoppingCartId(hashMapBundle.getString("SHOPPING_CART_ID"))
                .setItems((HashMap<String, Integer>) hashMapBundle.getSerializable(
                        "SHOPPING_CART_ITEMS"))
                .setOnShoppingCartItemUpdateListener(onShoppingCartCreateLister)
                .setPackageName(packageNames.get(callerId))
                .getRequest();
        request.setTag(messageId);
        JsonRequest.printRequest(request);
        requestQueue.submitRequest(request);

        return messageId;
    }

    /**
     * To check the compatibility of the calling client's data.
     * @param callerId : The caller Id.
     * @param dataType : The data type to be checked for the compatibility.
     * @param version : The current data version that the calling client has.
     * @return Always true.
     * @throws RemoteException
     */
    @Override
    public boolean isCompatible(int callerId, int dataType, String version)
            throws RemoteException {
        // Returns true for any data type and version without inspecting them.
        return true;
    }

    /**
     * Synchronized so concurrent binder calls get distinct numbers. Post-increment means the first
     * id is type plus "0". After Integer.MAX_VALUE the counter wraps to negative values.
     */
    private synchronized String getRequestId(String type) {
        return type + serviceId++;
    }

    // fetch all items in shopping carts
    private void fetchAllItems() {
        // Clearing the whole cache first makes every package's listener find no map, so readiness
        // is announced again after the refetch. Values repeat per caller, so a package shared by
        // two callers is fetched twice.
        shoppingCarts.clear();
        synchronized (packageNames) {
            for (String packageName : packageNames.values()) {
                fetchAllItems(packageName);
            }
        }
    }

    // To get all shopping carts' information into local first.
    private synchronized void fetchAllItems(String packageName) {
        // Returns at once after starting the thread; results arrive later through
        // FetchAllItemsListener.
        new FetchAllItemsThread(this, packageName).start();
    }

    // This class stands for a bridge that helps deal with the communication
    // between GlobalCartService and IfeService.
    public class IfeServiceConnection implements ServiceConnection {

        /**
         * Set when the bind completes and reset to null on onServiceDisconnected.
         */
        private IIfeServiceApi ifeService = null;
        /**
         * Set true only after event registration succeeds or on a RECONNECTION event, and set
         * false on DISCONNECTION.
         */
        private boolean bound;

        /*
         * Receives the events and connection state changes of the IfeService.
         */
        private IIfeServiceEventCallback.Stub eventCallback =
                new IIfeServiceEventCallback.Stub() {
                    @Override
                    public void onIfeServiceEvent(int eventId, String description)
                            throws RemoteException {

                        Log.v(TAG, "IfeServiceConnection.onIfeServiceEvent: "
                                + "eventId = " + eventId + ", msg = " + description);
                    }

                    @Override
                    public void onConnectionStateChange(int eventId, String description)
                            throws RemoteException {

                        Log.v(TAG, "IfeServiceConnection.onIfeServiceEvent: "
                                + "status = " + eventId + ", msg = " + description);
                        // The event id is used as an ordinal into IfeServiceEvent.values(), so it
                        // must lie within that enum's range.
                        switch (IfeService.IfeServiceEvent.values()[eventId]) {
                            case DISCONNECTION:
                                bound = false;
                                // Dropping the cache means later registrations start a fresh fetch
                                // instead of reporting stale carts as ready.
                                shoppingCarts.clear();
                                break;
                            case RECONNECTION:
                                bound = true;
                                // Refetches every registered package; readiness callbacks follow
                                // from each fetch's listener.
                                fetchAllItems();
                                break;
                            default:
                                break;
                        }
                        // Runs for every state change, including ones the switch ignores, and
                        // reports the current bound value.
                        notifyCallbacks();
                    }
                };

        public final boolean isReady() {
            // Both checks are needed: onServiceDisconnected clears the binder without touching
            // bound, and a failed registration leaves bound false with a binder present.
            return ifeService != null && bound;
        }

        @Override
        public void onServiceConnected(ComponentName component, IBinder binder) {
            Log.v(TAG, "GlobalCartService.IfeServiceConnection.onServiceConnected("
                    + component + ")");
            ifeService = IIfeServiceApi.Stub.asInterface((binder));
            if (ifeService != null) {
                Log.v(TAG, "bind to IfeService succeed");
                try {
                    // If registration throws, bound stays false, so mutating calls keep returning
                    // SERVICE_ERROR.
                    ifeService.registerIfeSystemEvent(clientId, eventCallback);
                    bound = true;
                } catch (RemoteException e) {
                    Log.exception(e);
                }
            }

        }

        @Override
        public void onServiceDisconnected(ComponentName component) {

            Log.v(TAG, "GlobalCartService.IfeServiceConnection.onServiceDisconnected("
                    + component + ")");
            ifeService = null;
        }

        public void notifyCallbacks() {
            // Unlike the readiness notices, this goes to every registered callback regardless of
            // package, dropping any that throw RemoteException.
            synchronized (callbacks) {
                Iterator<Map.Entry<Integer, IGlobalCartCallback>> iterator = callbacks.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<Integer, IGlobalCartCallback> entry = iterator.next();
                    try {
                        entry.getValue()
                                .onShoppingCartAvailabilityChanged(bound);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                        iterator.remove();
                    }
                }
            }
        }
    }
}
