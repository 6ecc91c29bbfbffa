/*
 * Requests the all_items path and delivers the carts in the reply's "data" array to an
 * OnShoppingCartReceiveListener as a Set of ShoppingCart. This class overrides neither the body
 * nor the method, so both come from the base request. As in the other requests, the constructor
 * wires an internal adapter that forwards results and errors to the listener.
 */
package aero.panasonic.inflight.services.globalcart.request;

import aero.panasonic.inflight.services.data.fs.volley.JsonRequestListener;
import aero.panasonic.inflight.services.data.fs.volley.RequestListener;
import aero.panasonic.inflight.services.globalcart.data.ShoppingCart;
import aero.panasonic.inflight.services.utils.Log;

import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetAllItemRequest extends ShoppingCartRequest {
    private OnShoppingCartReceiveListener listener;

    private final JsonRequestListener dataListener = new JsonRequestListener() {
        @Override
        public void onDataReceived(Bundle data, JSONObject dataJson) {
            if (listener != null) {
                try {
                    // getJSONArray throws when "data" is missing or is not an array, which ends in
                    // error code 4098 and no carts at all.
                    JSONArray array = dataJson.getJSONArray("data");
                    Set<ShoppingCart> shoppingCarts = new HashSet<>();
                    for(int i = 0; i < array.length(); i++) {
                        // Carts with the same cart_id collapse into one Set entry: entries with
                        // ids "a", "a" and "b" give two carts. A non-object entry yields null,
                        // ShoppingCart throws, and the whole reply becomes error 4098.
                        shoppingCarts.add(new ShoppingCart(array.optJSONObject(i)));
                    }
                    listener.onShoppingCartReceived(shoppingCarts);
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

    public GetAllItemRequest() {
        setListener(dataListener);
    }

    public GetAllItemRequest setOnShoppingCartReceiveListener(OnShoppingCartReceiveListener l) {
        this.listener = l;
        return this;
    }

    @Override
    public String getRequestPath() {
        return "/inflight/services/catalogs/global_cart/v1/all_items";
    }

    /**
     * A event listener for a callback.
     */
    public interface OnShoppingCartReceiveListener extends RequestListener {
        /**
         * Carry the result of shopping carts by a {@link Set} of {@link ShoppingCart}.
         */
        void onShoppingCartReceived(Set<ShoppingCart> result);
    }
}
