package aero.panasonic.inflight.services.data.datasourcemanager;

import aero.panasonic.inflight.services.data.IfeDataSourceManager;
import aero.panasonic.inflight.services.data.iicore.cp.IICoreQuery;
import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;

/**
 * This class manages Ife Settings Datasource instance
 */

public class IfeSettingsDataSourceManager implements IfeDataSourceManager {

    private static final String TAG = "IfeSettingsDataSourceManager";

    /** Base of the settings provider's URIs; each value is read from base + "/" + key. */
    private static final String SETTINGS_URI = "content://aero.panasonic.iicore.settings";

    private IICoreQuery query;

    public IfeSettingsDataSourceManager(Context context) {
        query = new IICoreQuery(context);
    }

    /**
     * The capsense LED state mask, one entry per LED; null when the provider has none.
     */
    public int[] getCapsenceLedStatus() {
        try {
            return query.queryIntegers(IICoreQuery.formatUri(SETTINGS_URI + "/capsense_led"));
        } catch (IICoreQuery.IICoreQueryFormatException e) {
            Log.w(TAG, "getCapsenceLedStatus(): " + e.getMessage());
            return null;
        }
    }
}
