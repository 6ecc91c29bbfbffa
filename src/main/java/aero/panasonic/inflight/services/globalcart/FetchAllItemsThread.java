/*
 * Sends one asynchronous fetch of all carts for a single package. It builds a GetAllItemRequest
 * whose listener points back to this thread, then hands it to the service's request queue. The
 * thread only enqueues the request, and results arrive later through FetchAllItemsListener.
 */
package aero.panasonic.inflight.services.globalcart;

import aero.panasonic.inflight.services.data.fs.volley.JsonRequest;
import aero.panasonic.inflight.services.globalcart.request.GetAllItemRequest;
import com.android.volley.toolbox.StringRequest;

final class FetchAllItemsThread extends Thread {
    public final GlobalCartService service;
    public final String packageName;

    public FetchAllItemsThread(GlobalCartService service, String packageName) {
        this.service = service;
        this.packageName = packageName;
    }

    @Override
    public final void run() {
        StringRequest request = new GetAllItemRequest()
                .setOnShoppingCartReceiveListener(new FetchAllItemsListener(this))
                .setPackageName(packageName)
                .getRequest();
        // The tag is the request class's simple name, the same for every package, unlike the
        // per-call message ids used elsewhere.
        request.setTag(GetAllItemRequest.class.getSimpleName());
        JsonRequest.printRequest(request);
        service.requestQueue.submitRequest(request);
    }
}
