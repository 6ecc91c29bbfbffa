/*
 * Holds the totals for one currency from a cart reply, and turns a list of them back into a JSON
 * array that uses the same three keys the constructor reads.
 */
package aero.panasonic.inflight.services.globalcart.data;

import aero.panasonic.inflight.services.utils.Log;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Store information of a total price
 */
public class TotalPrice {
    private String currency;
    private double totalAmount;
    private double totalDiscountAmount;

    public TotalPrice(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            throw new JSONException("null json object");
        }

        currency = jsonObject.optString("currency", "USD");
        // A missing total reads as Double.MAX_VALUE and a missing discount reads as -1, and
        // toJsonArray writes both defaults back unchanged.
        totalAmount = jsonObject.optDouble("total_amount", Double.MAX_VALUE);
        totalDiscountAmount = jsonObject.optDouble("total_discount_amount", -1);
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * A null list yields an empty array. An entry whose put fails is logged and left out while the
     * rest are still added, so the output can be shorter than the input.
     */
    public static JSONArray toJsonArray(List<TotalPrice> totalPrices) {
        JSONArray array = new JSONArray();
        if (totalPrices != null) {
            for (TotalPrice totalPrice : totalPrices) {
                try {
                    JSONObject object = new JSONObject();
                    object.put("currency", totalPrice.getCurrency());
                    object.put("total_amount", totalPrice.totalAmount);
                    object.put("total_discount_amount", totalPrice.totalDiscountAmount);
                    array.put(object);
                } catch (JSONException e) {
                    Log.exception(e);
                }
            }
        }

        return array;
    }
}
