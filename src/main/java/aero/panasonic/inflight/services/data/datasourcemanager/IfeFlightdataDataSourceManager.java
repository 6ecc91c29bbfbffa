package aero.panasonic.inflight.services.data.datasourcemanager;

import aero.panasonic.inflight.services.data.IfeDataSourceManager;
import aero.panasonic.inflight.services.data.iicore.datasource.IICoreFlightdataDataSource;

import android.content.Context;

/**
 * This class manages Ife Flight data Datasource instance
 */

public class IfeFlightdataDataSourceManager implements IfeDataSourceManager {

    private IICoreFlightdataDataSource dataSource;

    /**
     * Each manager creates its own data source from the given context.
     */
    public IfeFlightdataDataSourceManager(Context context) {
        dataSource = new IICoreFlightdataDataSource(context);
    }

    /**
     * The raw value of one flight data field, null when the data source has none.
     */
    public String getField(int fieldId) {
        return dataSource.queryFromIIcoreQuery(fieldId);
    }
}
