/*
 * Sends a POST that sets new quantities for items in the cart named by cart_id, and passes the
 * updated ShoppingCart from the reply's "data" object to an OnShoppingCartItemUpdateListener. The
 * body has the same shape as the add request's body, a cart_id plus a uri/quantity array, and is
 * built the same way. The constructor wires an internal adapter into the base request. That
 * adapter reads the listener field only when a reply or error arrives.
 */
package aero.panasonic.inflight.services.globalcart.request;

import aero.panasonic.inflight.services.data.fs.volley.JsonRequestListener;
import aero.panasonic.inflight.services.data.fs.volley.RequestListener;
import aero.panasonic.inflight.services.globalcart.data.ShoppingCart;
import aero.panasonic.inflight.services.utils.Log;

import android.os.Bundle;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represent for a request for updating item quantities in a shopping cart.
 */
public class UpdateShoppingCartItemsRequest extends ShoppingCartRequest {
    private String cartId;
    private Map<String, Integer> items;
    private OnShoppingCartItemUpdateListener listener;

    private final JsonRequestListener dataListener = new JsonRequestListener() {
        @Override
        public void onDataReceived(Bundle data, JSONObject dataJson) {
            // With no listener set, the reply is discarded.
            if (listener != null) {
                try {
                    // A missing "data" object gives null here, ShoppingCart throws, and the catch
                    // sends 4098 to onError.
                    ShoppingCart cart = new ShoppingCart(dataJson.optJSONObject("data"));
                    listener.onShoppingCartItemUpdated(cart);
                } catch (JSONException e) {
                    Log.exception(e);
                    onError(4098);
                }
            }
        }
        @Override
        public void onError(int code) {
            if (listener != null) {
                listener.onError(code);
            }
        }
    };

    public UpdateShoppingCartItemsRequest() {
        setListener(dataListener);
    }

    public UpdateShoppingCartItemsRequest setShoppingCartId(String cartId) {
        this.cartId = cartId;
        return this;
    }

    public UpdateShoppingCartItemsRequest setItems(Map<String, Integer> items) {
        this.items = items;
        return this;
    }

    public UpdateShoppingCartItemsRequest setOnShoppingCartItemUpdateListener(OnShoppingCartItemUpdateListener l) {
        this.listener = l;
        return this;
    }

    @Override
    public String getRequestPath() {
        return "/inflight/services/catalogs/global_cart/v1/update_items_quantity";
    }

    /**
     * For cart "c1" and items {"sku1"=0}, the body is
     * {"params":{"cart_id":"c1","items":[{"uri":"sku1","quantity":0}]}}. A null map sends an empty
     * items array.
     */
    @Override
    public byte[] getBody() {
        JSONObject response = new JSONObject();
        JSONObject params = new JSONObject();
        JSONArray itemArray = new JSONArray();
        try {
            params.put("cart_id", cartId);
            if (items != null) {
                for (Map.Entry entry : items.entrySet()) {
                    try {
                        JSONObject itemObject = new JSONObject();
                        itemObject.put("uri", entry.getKey());
                        itemObject.put("quantity", entry.getValue());
                        itemArray.put(itemObject);

                    } catch (JSONException e) {
                        // A failing entry is logged and skipped, and the rest of the map is still
                        // sent.
                        Log.exception(e);
                    }
                }
            }
            params.put("items", itemArray);
            response.put("params", params);
        } catch (JSONException e) {
            // If one of the outer puts fails, the partly built object is still serialized and
            // returned.
            Log.exception(e);
        }
        return response.toString().getBytes();
    }

    @Override
    public int getMethod() {
        // POST
        return 1;
    }

    /**
     * A event listener for a callback.
     */
    public interface OnShoppingCartItemUpdateListener extends RequestListener {
        /**
         * Carry the result of a shopping cart by {@link ShoppingCart}.
         */
        void onShoppingCartItemUpdated(ShoppingCart result);
    }
}
