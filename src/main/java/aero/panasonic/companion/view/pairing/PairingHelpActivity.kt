/*
 * Sets up the pairing help screen. After the base creation step it injects its dependencies from
 * the shared container, then builds the chrome, announcement and connectivity delegates and
 * registers them with the base activity.
 */
package aero.panasonic.companion.view.pairing

import aero.panasonic.companion.R
import aero.panasonic.companion.analytics.AnalyticsManager
import aero.panasonic.companion.di.ContainerManager
import aero.panasonic.companion.view.BaseActivity
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory
import aero.panasonic.companion.view.chrome.ChromeDelegateFactory
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory
import aero.panasonic.companion.view.player.miniplayer.MiniPlayerDelegateFactory
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegateFactory
import android.os.Bundle
import javax.inject.Inject

class PairingHelpActivity : BaseActivity() {

    @Inject
    lateinit var analyticsManager: AnalyticsManager


    @Inject
    lateinit var miniPlayerDelegateFactory: MiniPlayerDelegateFactory

    @Inject
    lateinit var navToolbarDelegateFactory: NavToolbarDelegateFactory

    @Inject
    lateinit var chromeDelegateFactory: ChromeDelegateFactory

    @Inject
    lateinit var announcementDelegateFactory: AnnouncementDelegateFactory

    @Inject
    lateinit var connectivityDelegateFactory: ConnectivityDelegateFactory

    override fun onCreateInternal(savedInstanceState: Bundle?) {

        super.onCreateInternal(savedInstanceState)

        val container = ContainerManager.getInstance()
        // Injection has to happen before any factory field is read, because reading a lateinit
        // field before it is set throws.
        container.getComponent().inject(this)

        val announcementDelegate = announcementDelegateFactory.create(this)
        val chromeDelegate = chromeDelegateFactory.create(this)

        // Controller Configuration.
        chromeDelegate.setContentLayoutId(R.layout.pacm_activity_pairing_help)
        chromeDelegate.setEnableBackNavigationArrow(true)
        // The toolbar delegate is built from the chrome delegate, so the chrome delegate has to
        // exist first.
        chromeDelegate.setToolbarDelegate(navToolbarDelegateFactory.create(chromeDelegate))

        // These three delegates are the only ones registered here; the injected mini-player
        // factory is not used to build one.
        setDelegates(
            chromeDelegate,
            announcementDelegate,
            connectivityDelegateFactory.create(this)
        )
    }
}
