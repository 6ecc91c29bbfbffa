/*
 * Builds the POST body that adds quantities of items to the cart named by cart_id, and turns the
 * service reply into a ShoppingCart for the caller's listener. The constructor registers an
 * internal JsonRequestListener with the base request. That adapter parses the "data" object of
 * each reply and forwards the cart, or an error code, to whichever OnShoppingCartItemAddListener
 * is set when the reply arrives. Setters return this so calls can be chained before the request is
 * sent.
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
 * Represent for a request for adding items to a shopping cart.
 */
public class AddShoppingCartItemsRequest extends ShoppingCartRequest {
    private String cartId;
    private Map<String, Integer> items;
    private OnShoppingCartItemAddListener listener;

    private final JsonRequestListener dataListener = new JsonRequestListener() {
        @Override
        public void onDataReceived(Bundle data, JSONObject dataJson) {
            // With no listener set, replies and errors are dropped.
            if (listener != null) {
                try {
                    // If the reply has no "data" object, optJSONObject gives null and ShoppingCart
                    // throws, so the catch reports code 4098 through onError instead.
                    ShoppingCart cart = new ShoppingCart(dataJson.optJSONObject("data"));
                    listener.onShoppingCartItemAdded(cart);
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

    public AddShoppingCartItemsRequest() {
        setListener(dataListener);
    }

    public AddShoppingCartItemsRequest setShoppingCartId(String cartId) {
        this.cartId = cartId;
        return this;
    }

    public AddShoppingCartItemsRequest setItems(Map<String, Integer> items) {
        this.items = items;
        return this;
    }

    public AddShoppingCartItemsRequest setOnShoppingCartItemAddListener(OnShoppingCartItemAddListener l) {
        this.listener = l;
        return this;
    }

    @Override
    public String getRequestPath() {
        return "/inflight/services/catalogs/global_cart/v1/add_items";
    }

    /**
     * For cart "c1" and items {"sku1"=2}, the body is
     * {"params":{"cart_id":"c1","items":[{"uri":"sku1","quantity":2}]}}. A null map still sends an
     * empty items array.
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
                        // A failing item is logged and skipped, so the remaining items are still
                        // sent.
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
     public interface OnShoppingCartItemAddListener extends RequestListener {
        /**
         * Carry the result of a shopping cart by {@link ShoppingCart}.
         */
        void onShoppingCartItemAdded(ShoppingCart result);
    }
}
