package aero.panasonic.inflight.services.data.iicore.datasource;

import aero.panasonic.inflight.services.data.iicore.cp.IICoreQuery;
import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;

/**
 * Aircraft system states read from the IICore system content provider: PA (public address)
 * state, decompression and weight on wheels.
 */
public class IICoreSystemDataSource {

    private static final String TAG = IICoreSystemDataSource.class.getSimpleName();

    /** Base of the system provider's URIs; each value is read from base + "/" + key. */
    private static final String SYSTEM_URI = "content://aero.panasonic.iicore.system";

    private final IICoreQuery query;

    public IICoreSystemDataSource(Context context) {
        query = new IICoreQuery(context);
    }

    /**
     * The PA state; 0 (no announcement) when the provider has none.
     */
    public int getPaState() {
        try {
            return query.queryInteger(IICoreQuery.formatUri(SYSTEM_URI + "/pa_state"));
        } catch (IICoreQuery.IICoreQueryFormatException e) {
            Log.w(TAG, "getPaState(): " + e.getMessage());
            return 0;
        }
    }

    public boolean getDecompressionStatus() {
        try {
            return query.queryBoolean(IICoreQuery.formatUri(SYSTEM_URI + "/decompression"));
        } catch (IICoreQuery.IICoreQueryFormatException e) {
            Log.w(TAG, "getDecompressionStatus(): " + e.getMessage());
            return false;
        }
    }

    public boolean getWeightOnWheelsStatus() {
        try {
            return query.queryBoolean(IICoreQuery.formatUri(SYSTEM_URI + "/weight_on_wheels"));
        } catch (IICoreQuery.IICoreQueryFormatException e) {
            Log.w(TAG, "getWeightOnWheelsStatus(): " + e.getMessage());
            return false;
        }
    }
}
