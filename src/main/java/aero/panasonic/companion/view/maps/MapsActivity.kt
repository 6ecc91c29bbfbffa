/*
 * Screen that shows a map image supplied by an injected presenter, which calls back through
 * MapView with a bitmap or an error. onCreateInternal injects dependencies, builds the chrome,
 * announcement, parental and connectivity delegates, then attaches the presenter and asks it to
 * present. Each resume resets the title and schedules a delayed network check that may leave the
 * screen. Destroy detaches the presenter, disposes pending timers and dismisses any open dialog.
 */
package aero.panasonic.companion.view.maps

import aero.panasonic.companion.R
import aero.panasonic.companion.analytics.AnalyticsVisitor
import aero.panasonic.companion.configuration.MapScreenIntentDefinition
import aero.panasonic.companion.di.ContainerManager
import aero.panasonic.companion.model.advertising.ZoneNameProvider
import aero.panasonic.companion.model.network.NetworkDao
import aero.panasonic.companion.view.BaseActivity
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory
import aero.panasonic.companion.view.appinfo.ParentalIndicatorDelegateFactory
import aero.panasonic.companion.view.chrome.ChromeDelegateFactory
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory
import aero.panasonic.companion.view.player.miniplayer.MiniPlayerDelegateFactory
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegateFactory
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.view.WindowManager
import android.widget.ImageView
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class MapsActivity : BaseActivity(), MapsPresenter.MapView {

    /**
     * Gets one timer subscription per resume; all of them are disposed in onDestroyInternal.
     */
    private val disposable = CompositeDisposable()

    companion object {
        @JvmStatic
        fun createIntent(context: Context, msid: MapScreenIntentDefinition): Intent {
            val intent = Intent(context, MapsActivity::class.java)
            intent.putExtra(EXTRA_TOP_LEVEL, msid.isTopLevel)
            intent.putExtra(EXTRA_ZONE_PATH, msid.zonePath)
            intent.putExtra("extra:title", msid.title)
            intent.putExtra("extra:analytics_name", msid.analyticsName)
            return intent
        }

        private const val EXTRA_TOP_LEVEL = "extra:top_level"
        private const val EXTRA_ZONE_PATH = "extra:zone_path"
    }

    @Inject
    lateinit var navToolbarDelegateFactory: NavToolbarDelegateFactory
    @Inject
    lateinit var chromeDelegateFactory: ChromeDelegateFactory
    @Inject
    lateinit var connectivityDelegateFactory: ConnectivityDelegateFactory
    @Inject
    lateinit var miniPlayerDelegateFactory: MiniPlayerDelegateFactory
    @Inject
    lateinit var parentalIndicatorDelegateFactory: ParentalIndicatorDelegateFactory
    @Inject
    lateinit var announcementDelegateFactory: AnnouncementDelegateFactory

    @Inject
    lateinit var presenter: MapsPresenter

    @Inject
    lateinit var networkDao: NetworkDao

    @Inject
    lateinit var zoneNameProvider: ZoneNameProvider

    /**
     * The error dialog currently shown, if any. It is replaced by showError and dismissed on
     * destroy so it is not left attached to a destroyed activity.
     */
    private var alertDialog: AlertDialog? = null

    override fun onCreateInternal(savedInstanceState: Bundle?) {
        super.onCreateInternal(savedInstanceState)
        // Must run before any lateinit field below is read, or reading it throws
        // UninitializedPropertyAccessException.
        ContainerManager.getInstance().component.inject(this)

        val announcementDelegate = announcementDelegateFactory.create(this)
        // If the extra is missing the value is false, so the back arrow is enabled.
        val isTopLevel = intent.getBooleanExtra(EXTRA_TOP_LEVEL, false)
        val zonePath = intent.getStringExtra(EXTRA_ZONE_PATH)
        val chromeDelegate = chromeDelegateFactory.create(this).apply {
            setContentLayoutId(R.layout.pacm_activity_maps)
            // Inside apply, this is the chrome delegate, so the toolbar factory receives the
            // delegate, not the activity.
            setToolbarDelegate(navToolbarDelegateFactory.create(this))
            setEnableBackNavigationArrow(!isTopLevel)
            // Uses the intent's zone path if present, otherwise the provider's name. If both are
            // null, return@apply skips setting a zone.
            setAdvertisingZoneName(zonePath ?: zoneNameProvider.getZoneName(this@MapsActivity) ?: return@apply)
        }

        val pDelegate = parentalIndicatorDelegateFactory.create(this)
        val cDelegate = connectivityDelegateFactory.create(this)
        setDelegates(chromeDelegate, announcementDelegate, pDelegate, cDelegate)

        // On a landscape phone, the layout is also set directly and the window is made fullscreen.
        if(isLandscapePhone()){
            setContentView(R.layout.pacm_activity_maps)
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }

        // Attach comes before present so the presenter has a view to call back.
        presenter.attach(this)
        presenter.present()
    }

    private fun isLandscapePhone(): Boolean {
        // The force-portrait flag is read as "is a phone". For example, flag true and landscape
        // gives true; flag false gives false in any orientation.
        val isPhone = resources.getBoolean(R.bool.pacm_config_force_portrait)
        return if(isPhone){
            resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        }else{
            false
        }
    }

    override fun onResumeInternal() {
        super.onResumeInternal()
        // Set again on every resume from the intent extra, and null if that extra was never put.
        title = intent.getStringExtra("extra:title")
        // Leaves the screen when the onboard network is unreachable but the external one answers
        disposable.add(Completable.timer(3L, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe {
            // Fires on the main thread after 3 s. The external ping runs only when the onboard
            // ping reports false, and only a true external answer calls onBackPressed; any other
            // outcome leaves the screen as it is.
            networkDao.ping(object : NetworkDao.PingListener {
                override fun onConnectionReceived(available: Boolean) {
                    if(!available) {
                        networkDao.pingExternal(object : NetworkDao.PingListener {
                            override fun onConnectionReceived(available: Boolean) {
                                if(available) {
                                    onBackPressed()
                                }
                            }
                        })
                    }
                }
            })
        })
    }

    override fun onDestroyInternal() {
        super.onDestroyInternal()
        presenter.detach()
        // Disposes timers that have not fired yet; pings already started are not cancelled here.
        disposable.clear()
        alertDialog?.dismiss()
        alertDialog = null
    }

    override fun showFlightImage(image: Bitmap) {
        // The view is looked up on each call, so R.id.maps_image must be in the current layout or
        // the call throws.
        findViewById<ImageView>(R.id.maps_image).setImageBitmap(image)
    }

    override fun showError(error: String) {
        // No dialog is shown while finishing. Any earlier dialog is dismissed first so only one is
        // open, and Close has a null listener, so it only dismisses.
        if (!isFinishing) {
            alertDialog?.dismiss()
            alertDialog = AlertDialog.Builder(this)
                    .setMessage(error)
                    .setTitle(getString(R.string.pacm_error))
                    .setNeutralButton(getString(R.string.pacm_close), null)
                    .show()
        }
    }

    /**
     * The visitor's overload for MapsActivity supplies the analytics string.
     */
    override fun accept(visitor: AnalyticsVisitor): String {
        return visitor.visit(this)
    }

    /**
     * Returns true on every call, in every orientation and on every device type.
     */
    override fun overrideOrientationLock(): Boolean {
        return true
    }
}
