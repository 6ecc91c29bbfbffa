package aero.panasonic.inflight.crew.services.crewcart;

import android.content.Context;
import android.os.Binder;

/**
 * In-process binder of the crew cart service, handed out by IfeDataService.requestService("CREW_CART_V1_SERVICE") (its only
 * caller). The AIDL interface its clients would cast it to is not in this tree, so the binder carries
 * only its interface descriptor; a client finds no transactions on it.
 */
public class CrewCartService extends Binder {
    public static final String DESCRIPTOR = "aero.panasonic.inflight.crew.services.crewcart.ICrewCartService";
    private static CrewCartService instance;
    private final Context context;

    private CrewCartService(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        attachInterface(null, DESCRIPTOR);
    }

    public static synchronized CrewCartService getInstance(Context context) {
        if (instance == null) {
            instance = new CrewCartService(context);
        }
        return instance;
    }

    public Context getContext() {
        return context;
    }
}
