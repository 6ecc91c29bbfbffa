/*
 * Sends a POST that creates a new cart from a map of item URIs to quantities, and hands the
 * resulting ShoppingCart, parsed from the reply's "data" object, to an
 * OnShoppingCartCreateListener. The constructor registers an internal adapter with the base
 * request. The adapter reads the listener field only when a reply arrives, so the listener may be
 * set any time before then. Unlike the add and update requests, the body carries no cart_id.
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
 * Represent for a request for creating a shopping cart.
 */
public class CreateShoppingCartRequest extends ShoppingCartRequest {
    private Map<String, Integer> items;
    private OnShoppingCartCreateListener listener;

    private final JsonRequestListener dataListener = new JsonRequestListener() {
        @Override
        public void onDataReceived(Bundle data, JSONObject dataJson) {
            // Without a listener, both results and errors are silently ignored.
            if (listener != null) {
                try {
                    // A reply without a "data" object makes ShoppingCart throw, and the catch
                    // below turns that into error code 4098.
                    ShoppingCart cart = new ShoppingCart(dataJson.optJSONObject("data"));
                    listener.onShoppingCartCreated(cart);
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

    public CreateShoppingCartRequest() {
        setListener(dataListener);
    }

    public CreateShoppingCartRequest setItems(Map<String, Integer> items) {
        this.items = items;
        return this;
    }

    public CreateShoppingCartRequest setOnShoppingCartCreateListener(OnShoppingCartCreateListener l) {
        this.listener = l;
        return this;
    }

    @Override
    public String getRequestPath() {
        return "/inflight/services/catalogs/global_cart/v1/create";
    }

    /**
     * Items {"sku1"=1, "sku2"=3} produce
     * {"params":{"items":[{"uri":"sku1","quantity":1},{"uri":"sku2","quantity":3}]}}, in the map's
     * iteration order. A null or empty map sends an empty array.
     */
    @Override
    public byte[] getBody() {
        JSONObject response = new JSONObject();
        JSONObject params = new JSONObject();
        JSONArray itemArray = new JSONArray();
        try {
            if (items != null) {
                for (Map.Entry entry : items.entrySet()) {
                    try {
                        JSONObject itemObject = new JSONObject();
                        itemObject.put("uri", entry.getKey());
                        itemObject.put("quantity", entry.getValue());
                        itemArray.put(itemObject);

                    } catch (JSONException e) {
                        // Only the failing item is dropped; the others still go into the array.
                        Log.exception(e);
                    }
                }
            }
            params.put("items", itemArray);
            response.put("params", params);
        } catch (JSONException e) {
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
    public interface OnShoppingCartCreateListener extends RequestListener {
        /**
         * Carry the result of a shopping cart by {@link ShoppingCart}.
         */
        void onShoppingCartCreated(ShoppingCart result);
    }
}
