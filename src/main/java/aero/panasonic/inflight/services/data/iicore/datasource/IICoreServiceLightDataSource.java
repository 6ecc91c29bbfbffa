package aero.panasonic.inflight.services.data.iicore.datasource;

import aero.panasonic.inflight.services.data.iicore.cp.IICoreQuery;
import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Passenger service states read from the IICore service light content provider: the reading
 * lights of the seat and the attendant call.
 */
public class IICoreServiceLightDataSource {

    private static final String TAG = IICoreServiceLightDataSource.class.getSimpleName();

    /** Base of the service light provider's URIs; each value is read from base + "/" + key. */
    private static final String SERVICE_LIGHT_URI = "content://aero.panasonic.iicore.servicelight";

    private final IICoreQuery query;

    public IICoreServiceLightDataSource(Context context) {
        query = new IICoreQuery(context);
    }

    /**
     * One state per reading light of the seat; empty when the provider has none.
     */
    public List<Integer> getReadingLight() {
        List<Integer> states = new ArrayList<Integer>();
        try {
            for (int state : query.queryIntegers(IICoreQuery.formatUri(SERVICE_LIGHT_URI + "/reading_light"))) {
                states.add(state);
            }
        } catch (IICoreQuery.IICoreQueryFormatException e) {
            Log.w(TAG, "getReadingLight(): " + e.getMessage());
        }
        return states;
    }

    /**
     * The attendant call state; 0 (off) when the provider has none.
     */
    public int getAttendantCall() {
        try {
            return query.queryInteger(IICoreQuery.formatUri(SERVICE_LIGHT_URI + "/attendant_call"));
        } catch (IICoreQuery.IICoreQueryFormatException e) {
            Log.w(TAG, "getAttendantCall(): " + e.getMessage());
            return 0;
        }
    }
}
