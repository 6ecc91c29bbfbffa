package aero.panasonic.inflight.services.globalcart.data;

import aero.panasonic.inflight.services.utils.Log;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Store information of an item of a shopping cart: the item's uri and its quantity.
 */
public class Item {
    private String uri;
    private int quantity;

    /**
     * A null object throws JSONException, which fails the whole cart. A missing quantity becomes 0.
     */
    public Item(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            throw new JSONException("null json object");
        }

        uri = jsonObject.optString("uri", "");
        quantity = jsonObject.optInt("quantity", 0);
    }

    public String getUri() {
        return uri;
    }

    public int getQuantity() {
        return quantity;
    }

    /**
     * A null list gives an empty array. An entry whose put throws is logged and left out.
     */
    public static JSONArray toJsonArray(List<Item> items) {
        JSONArray array = new JSONArray();
        if (items != null) {
            for (Item item : items) {
                try {
                    JSONObject object = new JSONObject();
                    object.put("uri", item.getUri());
                    object.put("quantity", item.getQuantity());
                    array.put(object);
                } catch (JSONException e) {
                    Log.exception(e);
                }
            }
        }

        return array;
    }

    @Override
    public int hashCode() {
        return 31 * uri.hashCode() + quantity;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Item)) return false;
        return ((Item) o).uri.equals(this.uri) && ((Item) o).quantity == this.quantity;
    }
}
