package aero.panasonic.inflight.services.data.datasourcemanager;

import aero.panasonic.inflight.services.data.IfeDataSourceManager;
import aero.panasonic.inflight.services.data.iicore.datasource.IICoreSystemDataSource;

import android.content.Context;

/**
 * This class manages Ife System Datasource instance
 */

public class IfeSystemDataSourceManager implements IfeDataSourceManager {

    private IICoreSystemDataSource dataSource;

    /**
     * Each manager creates its own data source from the given context.
     */
    public IfeSystemDataSourceManager(Context context) {
        dataSource = new IICoreSystemDataSource(context);
    }

    /**
     * Get the PA state
     * @return the PA state
     */
    public int getPaStatus() {
        // This delegates to getPaState(); the value is passed through unchanged.
        return dataSource.getPaState();
    }

    /**
     * Get the decompression status
     * @return the decompression status
     */
    public boolean getDecompressionStatus() {
        return dataSource.getDecompressionStatus();
    }

    /**
     * Get the weight on wheels status
     * @return the weight on wheels status
     */
    public boolean getWeightOnWheelsStatus() {
        return dataSource.getWeightOnWheelsStatus();
    }
}
