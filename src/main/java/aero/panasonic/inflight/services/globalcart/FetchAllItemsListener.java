/*
 * Merges the carts returned by a GetAllItemRequest into the owning service's cache for the
 * thread's package, then reports readiness or failure back to the service. The thread supplies
 * both the package name and the service whose shared cart map is updated.
 */
package aero.panasonic.inflight.services.globalcart;

import aero.panasonic.inflight.services.globalcart.data.ShoppingCart;
import aero.panasonic.inflight.services.globalcart.request.GetAllItemRequest;
import aero.panasonic.inflight.services.utils.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

final class FetchAllItemsListener implements GetAllItemRequest.OnShoppingCartReceiveListener {
    private FetchAllItemsThread thread;

    public FetchAllItemsListener(FetchAllItemsThread thread) {
        this.thread = thread;
    }

    @Override
    public final void onShoppingCartReceived(Set<ShoppingCart> shoppingCarts) {
        Map<String, ShoppingCart> tempMap = thread.service.shoppingCarts
                .get(thread.packageName);
        // The flag is true only when the package had no cart map yet. Readiness is therefore
        // announced on the first fill after a clear, while later fetches just overwrite carts by
        // id.
        boolean ready = (tempMap == null);
        if (ready) {
            tempMap = new HashMap<>();
            thread.service.shoppingCarts.put(thread.packageName, tempMap);
        }
        // add new items to local storage
        for (ShoppingCart shoppingCart : shoppingCarts) {
            tempMap.put(shoppingCart.getShoppingCartId(), shoppingCart);
        }
        if (ready) {
            thread.service.onShoppingCartsReady(thread.packageName);
        }
    }

    @Override
    public final void onError(int errorId) {
        Log.e(GlobalCartService.TAG,
                "GetAllItemRequest.OnShoppingCartReceiveListener.onError() " + errorId);
        thread.service.onShoppingCartError(thread.packageName, errorId);
    }
}
