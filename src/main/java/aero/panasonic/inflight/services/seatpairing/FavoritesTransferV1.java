package aero.panasonic.inflight.services.seatpairing;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Public facade over FavoritesTransferHandler. Each request method forwards its arguments
 * unchanged, and results come back through the listener rather than a return value.
 */
public class FavoritesTransferV1 {

    /**
     * Created once in the constructor and never replaced, so all requests from this object share
     * one controller.
     */
    private FavoritesTransferHandler favoritesTransfer;


    public FavoritesTransferV1(SeatPairingV1 controller) {
        this.favoritesTransfer = new FavoritesTransferHandler(controller);
    }

    /**
     * This method send add items request to seat
     * @param itemsToAdd  List of media items to add as JSONArray
     * @param favoritesIdentifier Identifier to uniquely associate media items
     * @param listener    Success/Failure of add items request
     */
    public void requestAddItemsToSeat(JSONArray itemsToAdd, JSONObject favoritesIdentifier, FavoritesTransferListener listener) {
        this.favoritesTransfer.requestAddItemsToSeat(itemsToAdd, favoritesIdentifier, listener);
    }

    /**
     * This method send load items request to seat
     * @param itemsToAdd  List of sorted media items to add as JSONArray
     * @param favoritesIdentifier Identifier to uniquely associate media items list
     * @param listener    Success/Failure of load items request
     */
    public void requestLoadItemsToSeat(JSONArray itemsToAdd, JSONObject favoritesIdentifier, FavoritesTransferListener listener) {
        // Add and load differ only in the controller method called; item order is passed through
        // as given, with no null checks here.
        this.favoritesTransfer.requestLoadItemsToSeat(itemsToAdd, favoritesIdentifier, listener);
    }

    /**
     * This method retrieves media items given a identifier from the seatback
     * @param favoritesIdentifier Identifier to uniquely associate media items list
     * @param listener    Success/Failure of retrieve media items from seat listener
     */
    public void requestAllItemsFromSeat(final JSONObject favoritesIdentifier, final FavoritesTransferListener listener) {
        this.favoritesTransfer.requestAllItemsFromSeat(favoritesIdentifier, listener);
    }

    /**
     * This method send remove items from list request to seat
     * @param itemsToRemove List of media items to remove as JSONArray
     * @param favoritesIdentifier Identifier to uniquely associate media items list
     * @param listener    Success/Failure of remove items request
     */
    public void requestRemoveItemsFromSeat(JSONArray itemsToRemove, JSONObject favoritesIdentifier, FavoritesTransferListener listener) {
        this.favoritesTransfer.requestRemoveItemsFromSeat(itemsToRemove, favoritesIdentifier, listener);
    }

    /**
     * This method send clear items request to seat
     * @param favoritesIdentifier Identifier to uniquely associate media items list
     * @param listener    Success/Failure of clear items request
     */
    public void requestClearItemsFromSeat(JSONObject favoritesIdentifier, FavoritesTransferListener listener) {
        this.favoritesTransfer.requestClearItemsFromSeat(favoritesIdentifier, listener);
    }

    /**
     * This method sets the listener for favorites transfer requests from the seat
     * @param listener listener for requests coming from the seat
     */
    public void setFavoritesTransferRequestFromSeatListener(FavoritesTransferRequestFromSeatListener listener) {
        // This listener receives requests that start at the seat, separate from the per-call
        // FavoritesTransferListener used for app-initiated requests.
        this.favoritesTransfer.setFavoritesTransferRequestFromSeatListener(listener);
    }

    /**
     * Callback listener for favorites transfer requests.
     */
    public interface FavoritesTransferListener {
        /**
         * To obtain the error value for any on-going request
         * @param error Error response enum
         */
        void onFavoritesTransferError(Error error);

        /**
         * Called with the seat's response for a successful request. Failures go to
         * onFavoritesTransferError, whose Error is the package-level enum because this class
         * declares no nested Error.
         */
        void onFavoritesTransferSuccess(JSONObject response);
    }

    /**
     * Callbacks for requests initiated by the seat: items to add or remove, or a fetch of all
     * items for an identifier.
     */
    public interface FavoritesTransferRequestFromSeatListener {

        void onFavoritesTransferRequestAddItemReceived(JSONArray items);

        void onFavoritesTransferRequestRemoveItemReceived(JSONArray items);

        void onFavoritesTransferRequestFetchAllReceived(JSONObject mapIdentifier);
    }
}
