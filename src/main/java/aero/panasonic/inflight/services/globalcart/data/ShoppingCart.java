/*
 * Parses one cart object from a service reply into its id, a list of TotalPrice entries, an item
 * count and a list of Item entries, filling in defaults for missing keys. Carts compare and hash
 * by id alone, so a Set of them keeps one cart per cart_id.
 */
package aero.panasonic.inflight.services.globalcart.data;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Store information of the shopping cart
 */
public class ShoppingCart {
    private String cartId;
    private List<TotalPrice> totalPrices;
    private List<Item> items;
    private int totalItems;

    public ShoppingCart(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            throw new JSONException("null json object");
        }

        // A missing cart_id becomes "invalid_cart_id", so every cart without an id is equal to
        // every other such cart.
        cartId = jsonObject.optString("cart_id", "invalid_cart_id");

        totalPrices = new ArrayList<>();
        JSONArray array = jsonObject.optJSONArray("total_price");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                // getJSONObject throws if an entry is not an object, and that exception ends
                // parsing of the whole cart.
                totalPrices.add(new TotalPrice(array.getJSONObject(i)));
            }
        }

        totalItems = jsonObject.optInt("total_items", 0);

        items = new ArrayList<>();
        array = jsonObject.optJSONArray("items");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                items.add(new Item(array.optJSONObject(i)));
            }
        }
    }

    public String getShoppingCartId() {
        return cartId;
    }

    public List<TotalPrice> getTotalPrice() {
        return totalPrices;
    }

    public List<Item> getItems() {
        return items;
    }

    @Override
    public int hashCode() {
        return cartId.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ShoppingCart)) return false;
        return ((ShoppingCart) o).cartId.equals(this.cartId);
    }
}
