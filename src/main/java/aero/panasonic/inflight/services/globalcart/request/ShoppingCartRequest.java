package aero.panasonic.inflight.services.globalcart.request;

import aero.panasonic.inflight.services.data.fs.volley.JsonRequest;

import java.util.Map;

/**
 * Base of the global cart requests: each carries the package name of the application whose cart
 * it works on, sent as a request header.
 */
public abstract class ShoppingCartRequest extends JsonRequest {

    private String packageName;

    public ShoppingCartRequest setPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    public String getPackageName() {
        return packageName;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = super.getHeaders();
        if (packageName != null) {
            headers.put(Constants.PACKAGE_NAME, packageName);
        }
        return headers;
    }
}
