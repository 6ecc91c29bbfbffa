/*
 * Supplies the screen chrome for each hosting activity by building a ChromeDelegate from shared
 * collaborators injected once through the constructor. The factory keeps no state of its own
 * beyond these references. Every call to create returns a new delegate bound to the given
 * activity, and all such delegates receive the same collaborator references. Callers need only the
 * activity at creation time, because everything else is fixed when the factory is built.
 */
package aero.panasonic.companion.view.chrome

import aero.panasonic.companion.analytics.AnalyticsManager
import aero.panasonic.companion.connectivity.PairingManager
import aero.panasonic.companion.model.advertising.AdvertisingManager
import aero.panasonic.companion.model.flight.SatelliteConnectivityProvider
import aero.panasonic.companion.model.navigation.EntryPointProvider
import aero.panasonic.companion.model.navigation.MenuItemDefinitionProvider
import aero.panasonic.companion.model.network.NetworkDao
import aero.panasonic.companion.model.system.ServicesProvider
import aero.panasonic.companion.view.player.miniplayer.MiniPlayerDelegateFactory
import aero.panasonic.companion.view.widget.flighttracker.FlightTrackerDelegateFactory
import aero.panasonic.companion.view.widget.navdrawer.NavDrawerDelegate
import aero.panasonic.companion.view.widget.navdrawer.TargetScreenIntentInflator

import androidx.appcompat.app.AppCompatActivity

/**
 * Factory for creating instances of [ChromeDelegate]
 *
 * @see ChromeDelegate
 */
class ChromeDelegateFactory(private val flightTrackerDelegateFactory: FlightTrackerDelegateFactory,
                            private val advertisingManager: AdvertisingManager,
                            private val navigationDrawerModule: NavDrawerDelegate.NavigationDrawerModule<*>,
                            private val servicesProvider: ServicesProvider,
                            private val analyticsManager: AnalyticsManager,
                            private val satelliteConnectivityProvider: SatelliteConnectivityProvider,
                            private val targetScreenIntentInflater: TargetScreenIntentInflator,
                            private val menuItemDefinitionProvider: MenuItemDefinitionProvider,
                            private val pairingManager: PairingManager,
                            private val miniPlayerDelegateFactory: MiniPlayerDelegateFactory,
                            private val networkDao: NetworkDao,
                            private val entryPointProvider: EntryPointProvider) {

    /**
     * Creates a new instance of [ChromeDelegate].
     *
     * @param activity The activity which hosts the chrome.
     */
    fun create(activity: AppCompatActivity): ChromeDelegate {
        // Nothing is cached, so calling create twice for one activity gives two separate
        // delegates. The arguments are positional and follow a different order from this factory's
        // constructor, for example the inflater comes before the satellite provider. Any
        // reordering here must keep each value in the matching parameter slot of ChromeDelegate.
        return ChromeDelegate(activity,
                flightTrackerDelegateFactory,
                navigationDrawerModule,
                servicesProvider,
                analyticsManager,
                targetScreenIntentInflater,
                satelliteConnectivityProvider,
                menuItemDefinitionProvider,
                advertisingManager,
                pairingManager,
                miniPlayerDelegateFactory,
                networkDao,
                entryPointProvider)
    }
}
