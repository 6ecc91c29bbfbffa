/*
 * Sends a POST naming one cart to delete and reports the outcome to an
 * OnShoppingCartDeleteListener. Success carries no data. The internal adapter treats any reply
 * without an "error" key as a successful deletion. Otherwise it routes an error code through the
 * same onError path used for failures reported by the base request.
 */
package aero.panasonic.inflight.services.globalcart.request;

import aero.panasonic.inflight.services.data.fs.volley.JsonRequestListener;
import aero.panasonic.inflight.services.data.fs.volley.RequestListener;
import aero.panasonic.inflight.services.utils.Log;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represent for a request for deleting a shopping cart.
 */
public class DeleteShoppingCartRequest extends ShoppingCartRequest {
    private String cartId;
    private OnShoppingCartDeleteListener listener;

    private final JsonRequestListener dataListener = new JsonRequestListener() {
        @Override
        public void onDataReceived(Bundle data, JSONObject dataJson) {
            // With no listener set, the reply is not inspected at all.
            if (listener != null) {
                // For {"error":{"code":7}} the listener gets onError(7). An "error" value that is
                // not an object, or that has no "code", yields 4098 instead.
                if (dataJson.has("error")){
                    JSONObject temp = dataJson.optJSONObject("error");
                    if(temp != null && temp.has("code")){
                        onError(temp.optInt("code"));
                    }else{
                        onError(4098);
                    }
                } else{
                    listener.onShoppingCartDeleted();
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

    public DeleteShoppingCartRequest() {
        setListener(dataListener);
    }

    public DeleteShoppingCartRequest setOnShoppingCartCreateListener(OnShoppingCartDeleteListener l) {
        this.listener = l;
        return this;
    }

    public DeleteShoppingCartRequest setShoppingCartId(String cartId) {
        this.cartId = cartId;
        return this;
    }

    @Override
    public String getRequestPath() {
        return "/inflight/services/catalogs/global_cart/v1/delete_cart";
    }

    /**
     * For cart "c1" the body is {"params":{"cart_id":"c1"}}, and no other fields are sent.
     */
    @Override
    public byte[] getBody() {
        JSONObject response = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            params.put("cart_id", cartId);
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
    public interface OnShoppingCartDeleteListener extends RequestListener {
        /**
         * Called when the shopping cart has been deleted.
         */
        void onShoppingCartDeleted();
    }
}
