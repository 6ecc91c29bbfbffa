/*
 * Holds the shared services a flight tracker delegate needs, so callers only have to supply the
 * view. Each create call builds a new FlightTrackerDelegate around the given view. The stored
 * dependencies are passed in the fixed order the delegate constructor expects.
 */
package aero.panasonic.companion.view.widget.flighttracker

import aero.panasonic.companion.analytics.AnalyticsManager
import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.connectivity.IFEConnectivityHelper
import aero.panasonic.companion.model.flight.FlightInfoProvider
import aero.panasonic.companion.model.flight.SatelliteConnectivityProvider
import aero.panasonic.companion.model.network.NetworkDao
import aero.panasonic.companion.view.formatting.TimeFormatter

class FlightTrackerDelegateFactory(
        private val timeFormatter: TimeFormatter,
        private val satelliteConnectivityProvider: SatelliteConnectivityProvider,
        private val appConfiguration: AppConfiguration,
        private val analyticsManager: AnalyticsManager,
        private val flightInfoProvider: FlightInfoProvider,
        private val networkDao: NetworkDao,
        private val ifeConnectivityHelper: IFEConnectivityHelper) {

    /**
     * Returns a fresh delegate on every call and caches nothing, so two views never share a
     * delegate from this factory.
     */
    fun create(flightTrackerView: FlightTrackerView): FlightTrackerDelegate {
        return FlightTrackerDelegate(
                flightTrackerView, timeFormatter, satelliteConnectivityProvider,
                appConfiguration, analyticsManager, flightInfoProvider, networkDao, ifeConnectivityHelper)
    }
}
