/*
 * Answers reading-light and attendant-call queries by forwarding each to one
 * IICoreServiceLightDataSource, which the constructor builds from the given Context and later
 * calls reuse. Each getter logs at verbose level, then returns the data source's result unchanged.
 */
package aero.panasonic.inflight.services.data.datasourcemanager;

import aero.panasonic.inflight.services.data.IfeDataSourceManager;
import aero.panasonic.inflight.services.data.iicore.datasource.IICoreServiceLightDataSource;
import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;

import java.util.List;

/**
 * This class manages Ife Passenger Service System Datasource instance
 */

public class IfePssDataSourceManager implements IfeDataSourceManager {

    private static final String TAG = "IfePssDataSourceManager";

    private IICoreServiceLightDataSource dataSource;

    public IfePssDataSourceManager(Context context) {
        dataSource = new IICoreServiceLightDataSource(context);
    }

    /**
     * Nothing is cached here, so every call queries the data source again.
     */
    public List<Integer> getReadingLight() {
        Log.v(TAG, "getReadingLight(): ");
        return dataSource.getReadingLight();
    }

    /**
     * Attendant call status
     * 
     * @return Status of attendant call
     * */
    public int getAttendantCall() {
        Log.v(TAG, "getAttendantCall(): ");
        return dataSource.getAttendantCall();
    }
}
