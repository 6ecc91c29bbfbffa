/*
 * Wraps an AppCompatActivity's content in a ChromeViewGroup that supplies the toolbar, navigation
 * drawer, flight tracker indicator, a banner ad and a mini player shown as a bottom sheet; the
 * activity forwards its lifecycle, back, menu and key callbacks here. The configuration properties
 * must be set before onCreate, because onCreate reads them to build the view tree and then creates
 * the mini player delegate, the AdPresenter and the bottom sheet, in that order. Ads are requested
 * again on each start, on each pairing state update and on a zone name change while resumed.
 * AdPresenter answers through displayBanner and hideBanner. Every visibility change of the banner
 * or the mini player recomputes bottom margins so content and banner stay clear of the collapsed
 * mini player.
 */
package aero.panasonic.companion.view.chrome

import aero.panasonic.companion.R
import aero.panasonic.companion.analytics.AnalyticsManager
import aero.panasonic.companion.connectivity.PairStateManager
import aero.panasonic.companion.connectivity.PairingManager
import aero.panasonic.companion.model.advertising.AdvertisingManager
import aero.panasonic.companion.model.advertising.Banner
import aero.panasonic.companion.model.flight.SatelliteConnectivityProvider
import aero.panasonic.companion.model.navigation.EntryPointProvider
import aero.panasonic.companion.model.navigation.MenuItemDefinitionProvider
import aero.panasonic.companion.model.network.NetworkDao
import aero.panasonic.companion.model.system.ServicesProvider
import aero.panasonic.companion.util.Cleanup
import aero.panasonic.companion.view.KidsZoneActivity
import aero.panasonic.companion.view.advertising.AdPresenter
import aero.panasonic.companion.view.advertising.BannerAdView
import aero.panasonic.companion.view.delegate.ActivityDelegate
import aero.panasonic.companion.view.player.miniplayer.MiniPlayerDelegate
import aero.panasonic.companion.view.player.miniplayer.MiniPlayerDelegateFactory
import aero.panasonic.companion.view.player.miniplayer.MiniPlayerViewGroup
import aero.panasonic.companion.view.widget.ChromeViewGroup
import aero.panasonic.companion.view.widget.flighttracker.FlightTrackerDelegateFactory
import aero.panasonic.companion.view.widget.navdrawer.NavDrawerDelegate
import aero.panasonic.companion.view.widget.navdrawer.TargetScreenIntentInflator
import aero.panasonic.companion.view.widget.toolbar.ToolbarDelegate

import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Internal class used to decorate the activity
 */
class ChromeDelegate(val activity: AppCompatActivity,
                              private val flightTrackerDelegateFactory: FlightTrackerDelegateFactory,
                              private val navDrawerModule: NavDrawerDelegate.NavigationDrawerModule<*>,
                              private val servicesProvider: ServicesProvider,
                              private val analyticsManager: AnalyticsManager,
                              private val targetScreenIntentInflator: TargetScreenIntentInflator,
                              private val satelliteConnectivityProvider: SatelliteConnectivityProvider,
                              private val menuItemDefinitionProvider: MenuItemDefinitionProvider,
                              private val advertisingManager: AdvertisingManager,
                              private val pairingManager: PairingManager,
                              private val miniPlayerDelegateFactory: MiniPlayerDelegateFactory,
                              private val networkDao: NetworkDao,
                              private val entryPointProvider: EntryPointProvider) :
    ActivityDelegate,
    PairStateManager.OnStateUpdatedListener,
    AdPresenter.AdPresenterView {

    /**
     * All lateinit fields are assigned in onCreate; calling any method that reads them earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var chromeWrappedContentView: ChromeViewGroup
    private lateinit var contentFrame: ViewGroup
    private lateinit var bannerAdView: BannerAdView

    /**
     * Read in onCreate to turn the drawer off, and again on every back press and options item, so
     * changing it after onCreate affects navigation but not the drawer.
     */
    var enableBackNavigationArrow = false
    var enableContentBehindToolbar = false
    var toolbarDelegate : ToolbarDelegate? = null

    /**
     * Passed to ChromeViewGroup only in onCreate, so a value set afterwards has no effect on the
     * layout.
     */
    var contentLayoutId: Int = -1
        set(contentLayoutId) {
            field = contentLayoutId
        }
    /**
     * Stays empty until setAdvertisingZoneName is called; every ad request uses whatever value is
     * current at that moment.
     */
    private var advertisingZoneName = ""

    /**
     * True from onResume until onPause; setAdvertisingZoneName checks it to decide whether to
     * request an ad at once.
     */
    private var isAtLeastResumed: Boolean = false
    private lateinit var adPresenter: AdPresenter

    private lateinit var miniPlayerViewGroup : MiniPlayerViewGroup
    private lateinit var miniPlayerDelegate: MiniPlayerDelegate

    /**
     * Remains null until setUpBottomSheet runs at the end of onCreate.
     */
    private var bottomSheetBehavior : BottomSheetBehavior<*>? = null
    /**
     * Set by the bottom sheet callback and cleared directly by onBackPressed; onResume reads it to
     * restore the expanded appearance.
     */
    private var isMiniPlayerExpanded : Boolean = false

    override fun onCreate() {
        chromeWrappedContentView = ChromeViewGroup(
            activity,
            contentLayoutId,
            navDrawerModule,
            flightTrackerDelegateFactory,
            toolbarDelegate,
            servicesProvider,
            analyticsManager,
            targetScreenIntentInflator,
            satelliteConnectivityProvider,
            menuItemDefinitionProvider,
            networkDao,
            entryPointProvider
        )
        // The kids display swaps the flight tracker plane for the rocket drawable.
        val resource = if (KidsZoneActivity.useKidsDisplay(activity)) R.drawable.pacm_ic_rocket else R.drawable.pacm_flight_tracker_plane
        chromeWrappedContentView.setFlightTrackerIndicatorImage(resource)
        // The drawer is enabled only when the back arrow is off, which is why toolbar home clicks
        // go to the chrome in that mode.
        chromeWrappedContentView.setEnableDrawer(!enableBackNavigationArrow)
        activity.setContentView(chromeWrappedContentView)

        // These casts throw ClassCastException if the chrome layout lacks these ids or uses other
        // view types.
        contentFrame = chromeWrappedContentView.findViewById<View>(R.id.content_frame) as ViewGroup
        bannerAdView = chromeWrappedContentView.findViewById<View>(R.id.bannerAd) as BannerAdView
        val closeButton = bannerAdView.findViewById<View>(R.id.bannerCloseBtn)
        // The close button is optional. Its listener reads adPresenter only at click time, after
        // onCreate has assigned it.
        if(closeButton != null) {
            closeButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    adPresenter.explicitlyHideAd()
                }
            })
        }

        miniPlayerViewGroup = chromeWrappedContentView.findViewById<View>(R.id.miniPlayer) as MiniPlayerViewGroup
        // The delegate must exist before the bottom sheet setup, because the sheet callback
        // forwards state changes to it.
        miniPlayerDelegate = miniPlayerDelegateFactory.create(activity, miniPlayerViewGroup, this)
        miniPlayerDelegate.onCreate()

        // Making the chrome toolbar the support action bar is what routes menu creation and item
        // clicks through this class.
        activity.setSupportActionBar(chromeWrappedContentView.toolbar)

        if(enableContentBehindToolbar) {
            chromeWrappedContentView.layoutContentBehindToolbar()
        }

        // The banner dimensions come from integer resources and are handed to AdPresenter
        // unchanged.
        val adWidth = activity.resources.getInteger(R.integer.pacm_banner_width)
        val adHeight = activity.resources.getInteger(R.integer.pacm_banner_height)
        adPresenter = AdPresenter(advertisingManager, adWidth, adHeight, networkDao)
        // Once attached, the presenter can call displayBanner and hideBanner on this object.
        adPresenter.attach(this)

        // Runs last because it needs both miniPlayerViewGroup and miniPlayerDelegate to be
        // assigned.
        setUpBottomSheet()
    }

    override fun onPostCreate() {
        chromeWrappedContentView.onPostCreate()
        miniPlayerDelegate.onPostCreate()
    }

    override fun onResume() {
        isAtLeastResumed = true
        toolbarDelegate?.onResumeInternal()
        chromeWrappedContentView.onResume()
        miniPlayerDelegate.onResume()

        // Reapplies the end values of onSlide at offset 1 (alpha 0, rotation 0), so a sheet that
        // was expanded looks expanded again after resuming.
        if (isMiniPlayerExpanded) {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            miniPlayerViewGroup.setCollapsedAlpha(0f)
            miniPlayerViewGroup.setToggleRotation(0f)
        }
        miniPlayerDelegate.onResume()
    }

    override fun onPause() {
        isAtLeastResumed = false
        miniPlayerDelegate.onPause()
    }

    /**
     * The pairing listener is registered only between onStart and onStop. An ad is requested for
     * the current zone on every start.
     */
    override fun onStart() {
        miniPlayerDelegate.onStart()
        pairingManager.registerListener(this)
        adPresenter.present(advertisingZoneName)
    }

    override fun onStop() {
        chromeWrappedContentView.onStop()
        miniPlayerDelegate.onStop()
        pairingManager.unregisterListener(this)
    }

    /**
     * Tears down the chrome views, unbinds them, and detaches the presenter so it stops calling
     * back into this object.
     */
    override fun onDestroy() {
        chromeWrappedContentView.onDestroy()
        Cleanup.unbind(chromeWrappedContentView)
        adPresenter.detach()
        miniPlayerDelegate.onDestroy()
    }

    /**
     * While the sheet is expanded, a back press only collapses it and is consumed. Otherwise the
     * chrome handles it in drawer mode, and with a back arrow false lets the activity apply its
     * default handling.
     */
    override fun onBackPressed(): Boolean {
        if (isMiniPlayerExpanded) {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            // Cleared here at once rather than waiting for the callback, so a second quick back
            // press is not swallowed again.
            isMiniPlayerExpanded = false
            return true
        }
        return if (!enableBackNavigationArrow) {
            chromeWrappedContentView.onBackPressed()
        } else {
            false
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return miniPlayerDelegate.onCreateOptionsMenu(menu)
    }

    /**
     * Key events are never consumed here.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return false
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        return false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // With the back arrow, home behaves as a back press; without it, home goes to the
            // chrome (the drawer toggle) like any other item.
            android.R.id.home -> if (enableBackNavigationArrow) {
                activity.onBackPressed()
                return true
            } else if(chromeWrappedContentView.onOptionsItemSelected(item)) {
                return true
            }
            else -> if(chromeWrappedContentView.onOptionsItemSelected(item)) {
                return true
            }
        }

        return false
    }

    /**
     * The banner is made visible before the margin updates run, because both updates read its
     * visibility.
     */
    override fun displayBanner(banner : Banner) {
        bannerAdView.visibility = View.VISIBLE
        bannerAdView.load(banner)
        updateBannerAdPosition()
        updateContentFrameSize()
    }

    override fun hideBanner() {
        bannerAdView.visibility = View.GONE
        updateBannerAdPosition()
        updateContentFrameSize()
    }

    fun setContentFrameBackgroundColor(color: Int) {
        chromeWrappedContentView.setContentFrameBackgroundColor(color);
    }

    fun setContentDimVisibility(visibility: Int) {
        chromeWrappedContentView.setContentDimVisibility(visibility);
    }

    fun setShadowVisibility(visibility: Int) {
        chromeWrappedContentView.setShadowVisibility(visibility);
    }


    /**
     * #OnStateUpdatedListener
     */
    override fun onStateUpdated() {
        // Fires only while registered, between onStart and onStop, and requests an ad for the
        // current zone whether or not the activity is resumed.
        adPresenter.present(advertisingZoneName)
    }


    /**
     * When not resumed, the new zone is used on the next onStart or pairing update instead.
     */
    fun setAdvertisingZoneName(advertisingZoneName: String) {
        this.advertisingZoneName = advertisingZoneName
        if(isAtLeastResumed) {
            adPresenter.present(advertisingZoneName)
        }
    }

    fun isEnableBackNavigationArrow(): Boolean {
        return enableBackNavigationArrow
    }

    fun onShowMiniPlayer() {
        // On tablets the mini player appears only when paired with current media; on phones it
        // always appears. The margins are recomputed in both cases.
        if (activity.resources.getBoolean(R.bool.isTablet)) {
            if (pairingManager.isPaired() && pairingManager.currentMedia != null) {
                miniPlayerViewGroup.visibility = View.VISIBLE
            }
        } else {
            miniPlayerViewGroup.visibility = View.VISIBLE
        }
        updateBannerAdPosition()
        updateContentFrameSize()
    }

    fun onHideMiniPlayer() {
        miniPlayerViewGroup.visibility = View.GONE
        updateBannerAdPosition()
        updateContentFrameSize()
        // Hiding the view does not change the sheet state, so an expanded sheet is collapsed
        // explicitly.
        if (bottomSheetBehavior != null && bottomSheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * Content gets a bottom margin only when the mini player is not GONE and the banner is GONE.
     * With both shown, the content margin is 0 and the banner margin carries the collapsed height
     * instead; with both hidden, it is 0. INVISIBLE counts as shown.
     */
    private fun updateContentFrameSize() {
        val params = contentFrame.layoutParams as RelativeLayout.LayoutParams
        params.bottomMargin = 0
        if (miniPlayerViewGroup.visibility != View.GONE
            && bannerAdView.visibility == View.GONE) {
            params.bottomMargin = getCollapsedMiniPlayerHeight()
        }
        contentFrame.layoutParams = params
    }

    /**
     * The same dimension serves as the sheet peek height and both bottom margins, so they line up.
     */
    private fun getCollapsedMiniPlayerHeight() : Int {
        return activity.resources.getDimensionPixelSize(R.dimen.pacm_mini_player_collapsed_height)
    }

    /**
     * Places the banner directly above the collapsed mini player whenever the mini player is not
     * GONE.
     */
    private fun updateBannerAdPosition() {
        val params = bannerAdView.layoutParams as RelativeLayout.LayoutParams
        if (miniPlayerViewGroup.visibility == View.GONE) {
            params.bottomMargin = 0
        } else {
            params.bottomMargin = getCollapsedMiniPlayerHeight()
        }
        bannerAdView.layoutParams = params
    }

    private fun setUpBottomSheet() {
        // BottomSheetBehavior.from throws IllegalArgumentException unless the view is a
        // CoordinatorLayout child carrying a BottomSheetBehavior.
        bottomSheetBehavior = BottomSheetBehavior.from(miniPlayerViewGroup)
        bottomSheetBehavior?.peekHeight = getCollapsedMiniPlayerHeight()

        // Expanded collapses; every other state, including dragging or settling, expands.
        val toggleClickListener : View.OnClickListener = object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (bottomSheetBehavior != null && bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                } else {
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
        miniPlayerViewGroup.setToggleClickListener(toggleClickListener)

        bottomSheetBehavior?.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Only STATE_EXPANDED counts as expanded, so the dragging and settling states
                // clear the flag.
                isMiniPlayerExpanded = (newState == BottomSheetBehavior.STATE_EXPANDED)
                miniPlayerDelegate.onBottomSheetStateChange(isMiniPlayerExpanded)
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // The collapsed content fades out over the first half of the slide: offset 0 gives
                // alpha 1, 0.25 gives 0.5, and 0.5 or more gives 0.
                if (slideOffset <= 0.5f) {
                    miniPlayerViewGroup.setCollapsedAlpha(1f - (2 * slideOffset))
                } else {
                    miniPlayerViewGroup.setCollapsedAlpha(0f)
                }
                // The toggle turns from -180 when collapsed to 0 when expanded; for example,
                // offset 0.5 gives -90.
                miniPlayerViewGroup.setToggleRotation(-180 * (1 - slideOffset))
            }
        })
        // Hands the same behavior to the view group so it acts on the sheet this class controls.
        miniPlayerViewGroup.setBottomSheetBehavior(bottomSheetBehavior!!)
    }

    /*
     * The screens configure the chrome both with property assignments and with setter calls;
     * these give Kotlin callers the setter form (Java callers reach the property setters, whose
     * JVM names these functions must not take).
     */
    @JvmName("applyContentLayoutId")
    fun setContentLayoutId(contentLayoutId: Int) {
        // Like the other setters below, this only stores the value; it must be called before
        // onCreate to shape the views.
        this.contentLayoutId = contentLayoutId
    }

    @JvmName("applyToolbarDelegate")
    fun setToolbarDelegate(toolbarDelegate: ToolbarDelegate?) {
        this.toolbarDelegate = toolbarDelegate
    }

    @JvmName("applyEnableBackNavigationArrow")
    fun setEnableBackNavigationArrow(enableBackNavigationArrow: Boolean) {
        // After onCreate this still changes back and home handling, but the drawer keeps the state
        // chosen in onCreate.
        this.enableBackNavigationArrow = enableBackNavigationArrow
    }

    @JvmName("applyEnableContentBehindToolbar")
    fun setEnableContentBehindToolbar(enableContentBehindToolbar: Boolean) {
        // Read only in onCreate, so a later change has no effect.
        this.enableContentBehindToolbar = enableContentBehindToolbar
    }
}
