package aero.panasonic.inflight.services.contentdiscovery;

import android.content.Context;
import android.os.Binder;

/**
 * In-process binder of the content-discovery service, handed out by IfeDataService.requestService("CONTENT_DISCOVERY") (its only
 * caller). The AIDL interface its clients would cast it to is not in this tree, so the binder carries
 * only its interface descriptor; a client finds no transactions on it.
 */
public class ContentDiscoveryService extends Binder {
    public static final String DESCRIPTOR = "aero.panasonic.inflight.services.contentdiscovery.IContentDiscoveryService";
    private static ContentDiscoveryService instance;
    private final Context context;

    private ContentDiscoveryService(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        attachInterface(null, DESCRIPTOR);
    }

    public static synchronized ContentDiscoveryService getInstance(Context context) {
        if (instance == null) {
            instance = new ContentDiscoveryService(context);
        }
        return instance;
    }

    public Context getContext() {
        return context;
    }
}
