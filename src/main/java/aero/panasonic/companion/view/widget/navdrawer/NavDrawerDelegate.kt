/*
 * Connects a DrawerLayout, its Toolbar and an ActionBarDrawerToggle to a drawer-menu presenter,
 * and builds the drawer's menu from definitions filtered by enabled services and plane-server
 * reachability. setupDrawerMenu registers the delegate as a listener and creates the toggle. Its
 * onInfoUpdate call reaches refreshDrawer, which installs the click handler and calls
 * loadDrawerContent. That registers a ping listener whose results go through loadMenu into
 * presentMenuItems. The isLoadingMenu flag, activePlaneConnection, currentMenuItem and entryPoint
 * are shared by these paths and by back handling. onDestroy must be called to remove the listeners
 * that setup added.
 */
package aero.panasonic.companion.view.widget.navdrawer

import aero.panasonic.companion.R
import aero.panasonic.companion.analytics.AnalyticsManager
import aero.panasonic.companion.di.ContainerManager
import aero.panasonic.companion.model.flight.SatelliteConnectivityProvider
import aero.panasonic.companion.model.navigation.EntryPointProvider
import aero.panasonic.companion.model.navigation.MenuItemDefinitionProvider
import aero.panasonic.companion.model.network.NetworkDao
import aero.panasonic.companion.model.system.ServicesProvider
import aero.panasonic.companion.view.config.Module
import aero.panasonic.companion.view.connectinggate.ConnectingFlightProvider
import aero.panasonic.companion.view.stringresolver.StringResolver
import aero.panasonic.companion.view.widget.home.BadgeDrawableToolbar

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentActivity

import io.reactivex.disposables.CompositeDisposable

/**
 * Service-map changes and connecting-gate badge updates both arrive through the implemented
 * listener interfaces, and both lead to the drawer content being reloaded.
 */
class NavDrawerDelegate(
        private val navigationDrawerModule: NavigationDrawerModule<*>,
        private val activity: FragmentActivity,
        private val drawerLayout: DrawerLayout,
        private val toolbar: Toolbar,
        private val servicesProvider: ServicesProvider,
        private val analyticsManager: AnalyticsManager,
        private val satelliteConnectivityProvider: SatelliteConnectivityProvider,
        private val targetScreenIntentInflator: TargetScreenIntentInflator,
        private val menuItemDefinitionProvider: MenuItemDefinitionProvider,
        private val networkDao: NetworkDao,
        private val entryPointProvider: EntryPointProvider
) : ServicesProvider.OnServicesChangeListener, ConnectingFlightProvider.OnConnectingGateInfoUpdate {
    /**
     * Conditions a menu definition may list; presentMenuItems shows an item when its list is empty
     * or any listed condition holds, and each SERVICE_ENABLED_* value is checked against one
     * service key in the enabled-services map.
     */
    enum class MenuItemDisplayRequirement {
        SERVICE_ENABLED_MAP,
        SERVICE_ENABLED_CORE_MAP,
        SERVICE_ENABLED_VOD,
        SERVICE_ENABLED_AOD,
        SERVICE_ENABLED_VIDEO_NEWS,
        SERVICE_ENABLED_USER_1,
        SERVICE_ENABLED_USER_2,
        SERVICE_ENABLED_USER_3,
        SERVICE_ENABLED_USER_4,
        SERVICE_ENABLED_USER_5,

        /**
         * Checked against the plane-server ping result, and also marks the item so that a click
         * first requests satellite connectivity.
         */
        SATELLITE_INTERNET_CONNECTED,

        PLANE_SERVER_DISCONNECTED,
        PLANE_SERVER_CONNECTED
    }

    /**
     * Stays null until setupDrawerMenu runs, so every method that reaches it with ?. does nothing
     * before that call.
     */
    private var drawerToggle: ActionBarDrawerToggle? = null
    /**
     * Makes presenter.onDrawerOpenedFirstTime fire once for the lifetime of this delegate.
     */
    private var firstTimeOpening = true
    private var presenter: DrawerMenuPresenter<out DrawerMenuPresenter.DrawerMenuView>
    private val disposable = CompositeDisposable()
    /**
     * Set to the presented item whose intent matches this activity; launchItem stores it as the
     * entry point when leaving, so back can return here.
     */
    private var currentMenuItem: MenuItem? = null
    /**
     * Item the provider reports as the entry point; onBackPressed navigates to it.
     */
    private var entryPoint: MenuItem? = null
    /**
     * Kept so onConfigurationChanged can reapply the indicator state after the toggle handles the
     * new configuration.
     */
    private var isDrawerEnabled = true
    private var connectingFlightProvider: ConnectingFlightProvider? = null
    /**
     * True while a definition request is in flight; ping results that arrive meanwhile are
     * dropped, not queued.
     */
    private var isLoadingMenu = false
    /**
     * At most one listener is registered; each loadDrawerContent unregisters the previous one
     * before adding its own.
     */
    private var pingListener: NetworkDao.PingListener? = null

    init {
        this.presenter = navigationDrawerModule.presenter
    }

    /**
     * Call once before the other public methods.
     */
    fun setupDrawerMenu() {
        connectingFlightProvider = ContainerManager.getInstance().component.connectingFlightProvider
        connectingFlightProvider?.addListener(this)
        servicesProvider.addListener(this)

        val currentActivity = activity
        val currentDrawerLayout = drawerLayout
        val currentToolbar = toolbar
        drawerToggle = object : ActionBarDrawerToggle(currentActivity, currentDrawerLayout, currentToolbar,
                R.string.pacm_access_open_drawer, R.string.pacm_access_close_drawer) {
            override fun onDrawerOpened(drawerView: View) {
                super.onDrawerOpened(drawerView)
                if (firstTimeOpening) {
                    firstTimeOpening = false
                    presenter.onDrawerOpenedFirstTime()
                }
            }
        }
        drawerToggle?.isDrawerIndicatorEnabled = true

        // drawerToggle was assigned just above, so it is non-null here.
        drawerLayout.setDrawerListener(drawerToggle!!)
        drawerLayout.isFocusable = false
        // The navigation button opens the start drawer when it is closed and closes it when it is
        // open.
        toolbar.setNavigationOnClickListener { if (drawerLayout.isDrawerOpen(GravityCompat.START)) drawerLayout.closeDrawer(GravityCompat.START) else drawerLayout.openDrawer(GravityCompat.START) }

        // onInfoUpdate calls refreshDrawer, which already registers a ping listener; the
        // loadDrawerContent below replaces that listener with a new one that has the same services
        // map.
        onInfoUpdate(ConnectingFlightProvider.showBadge)
        loadDrawerContent(servicesProvider.getEnabledServices())
    }

    fun setDrawerEnabled(enabled: Boolean) {
        this.isDrawerEnabled = enabled
        drawerToggle?.isDrawerIndicatorEnabled = enabled

        // Locking closed, together with hiding the indicator above, keeps the drawer from being
        // opened by swipe or by the button.
        val mode = if (enabled) DrawerLayout.LOCK_MODE_UNLOCKED else DrawerLayout.LOCK_MODE_LOCKED_CLOSED
        drawerLayout.setDrawerLockMode(mode)
    }

    /**
     * Unregisters everything setupDrawerMenu and loadDrawerContent registered.
     */
    fun onDestroy() {
        servicesProvider.removeListener(this)
        connectingFlightProvider?.removeListener(this)
        disposable.clear()
        pingListener?.let { networkDao.unregisterListener(it) }
    }

    /**
     * Re-attaches the module view, which clears the container, and then swaps the ping listener.
     * The new listener keeps this call's enabledServices, so later pings rebuild the menu with
     * that map until the next call.
     */
    private fun loadDrawerContent(enabledServices: Map<String, Boolean>) {
        val container = drawerLayout.findViewById<ViewGroup>(R.id.drawer_menu_container)
        if (container != null) {
            navigationDrawerModule.attachView(activity, container)
        }

        pingListener?.let { networkDao.unregisterListener(it) }
        pingListener = object : NetworkDao.PingListener {
            override fun onConnectionReceived(isPlaneServerConnected: Boolean) {
                // Read by the click handler to decide whether a satellite connectivity request is
                // made.
                activePlaneConnection = isPlaneServerConnected
                loadMenu(enabledServices, isPlaneServerConnected)
            }
        }
        pingListener?.let { networkDao.registerListener(it) }
    }

    /**
     * The success and failure callbacks both clear the flag. On failure an empty set is presented,
     * which presentMenuItems passes on only if the presenter has no items yet.
     */
    private fun loadMenu(enabledServices: Map<String, Boolean>, connectedToPlane: Boolean) {
        if (isLoadingMenu) {
            return
        } else {
            isLoadingMenu = true
            menuItemDefinitionProvider.requestMenuItems(
                {
                    menuItemDefinitions: Set<MenuItem.Definition> ->
                    presentMenuItems(menuItemDefinitions, enabledServices, connectedToPlane)
                    isLoadingMenu = false
                },
                {
                    presentMenuItems(emptySet(), enabledServices, connectedToPlane)
                    isLoadingMenu = false
                }
            )
        }
    }

    /**
     * Folds the definitions into a LinkedHashSet, so definition order is kept and equal MenuItems
     * collapse into one. Example: requirements [PLANE_SERVER_DISCONNECTED, SERVICE_ENABLED_VOD]
     * with connectedToPlane true and svcPedVOD enabled gives false, then true, so the item is
     * shown.
     */
    private fun presentMenuItems(menuItemDefinitions: Set<MenuItem.Definition>, enabledServices: Map<String, Boolean>, connectedToPlane: Boolean) {
        val menuItems = menuItemDefinitions.fold(LinkedHashSet<MenuItem>()) { set, definition ->
            var needsSatelliteConnection = false
            // Shown when there are no requirements or at least one of them is met
            val shouldDisplay = definition.displayRequirement.isEmpty() || definition.displayRequirement.any { requirement ->
                when (requirement) {
                    MenuItemDisplayRequirement.SERVICE_ENABLED_AOD ->
                        return@any ServicesProvider.isServiceEnabled("svcPedAOD", enabledServices)
                    MenuItemDisplayRequirement.SERVICE_ENABLED_CORE_MAP ->
                        return@any ServicesProvider.isServiceEnabled("svcPedCoreBcastMap", enabledServices)
                    MenuItemDisplayRequirement.SERVICE_ENABLED_MAP ->
                        return@any ServicesProvider.isServiceEnabled("svcPedBcastMap", enabledServices)
                    MenuItemDisplayRequirement.SERVICE_ENABLED_USER_1 ->
                        return@any ServicesProvider.isServiceEnabled("svcUser001", enabledServices)
                    MenuItemDisplayRequirement.SERVICE_ENABLED_USER_2 ->
                        return@any ServicesProvider.isServiceEnabled("svcUser002", enabledServices)
                    MenuItemDisplayRequirement.SERVICE_ENABLED_USER_3 ->
                        return@any ServicesProvider.isServiceEnabled("svcUser003", enabledServices)
                    MenuItemDisplayRequirement.SERVICE_ENABLED_USER_4 ->
                        return@any ServicesProvider.isServiceEnabled("svcUser004", enabledServices)
                    MenuItemDisplayRequirement.SERVICE_ENABLED_USER_5 ->
                        return@any ServicesProvider.isServiceEnabled("svcUser005", enabledServices)
                    MenuItemDisplayRequirement.SERVICE_ENABLED_VOD ->
                        return@any ServicesProvider.isServiceEnabled("svcPedVOD", enabledServices)
                    MenuItemDisplayRequirement.SERVICE_ENABLED_VIDEO_NEWS ->
                        return@any ServicesProvider.isServiceEnabled("svcPedVideoNews", enabledServices)
                    MenuItemDisplayRequirement.SATELLITE_INTERNET_CONNECTED -> {
                        needsSatelliteConnection = true
                        return@any connectedToPlane
                    }
                    MenuItemDisplayRequirement.PLANE_SERVER_CONNECTED -> {
                        return@any connectedToPlane
                    }
                    MenuItemDisplayRequirement.PLANE_SERVER_DISCONNECTED -> {
                        return@any !connectedToPlane
                    }
                }
            }

            if (shouldDisplay) {
                val iconSource = definition.iconSource
                val labelSource = definition.labelSource
                val isTopLevel = definition.isTopLevel
                // Each displayed item gets its intent built here, and that intent is used for the
                // current-activity check and for launching.
                val intent = targetScreenIntentInflator.inflate(definition.targetScreenIntentDefinition, activity)
                val menuItem = MenuItem(
                        label = labelSource,
                        iconSource = iconSource,
                        needsSatelliteConnection = needsSatelliteConnection,
                        isTopLevel = isTopLevel,
                        intent = intent,
                        activity = activity
                )
                set.add(menuItem)

                // If several items match the current activity, the last one in definition order
                // sets currentMenuItem and the title.
                if (menuItem.isCurrentActivity) {
                    currentMenuItem = menuItem
                    activity.setTitle(StringResolver(activity.resources).resolve(menuItem.label))
                }

                if (entryPointProvider.isEntryPoint(menuItem)) {
                    entryPoint = menuItem
                }
            }

            set
        }

        // Presents when the presenter is empty, or when the new set differs and is not empty.
        // Example: a failed request yields an empty set, which is ignored if items are already
        // shown, so the previous menu stays.
        if (presenter.currentItems.isEmpty() || (presenter.currentItems != menuItems && !menuItems.isEmpty())) {
            presenter.present(menuItems)
        }
    }

    private fun launchItem(it: MenuItem) {
        val intent = it.intent
        // Only ACTION_VIEW intents that have data are reported to analytics as a browser screen
        // change.
        if (isActionViewIntent(intent) && intent.data != null) {
            val data = intent.data?.toString()
            if (data != null) {
                analyticsManager.browserScreenChange(data)
            }
        }


        if (!isLaunchingCurrentActivity(intent)) {
            activity.startActivity(intent)
            // Top-level, non-view items replace this activity with no transition animation; view
            // intents leave it on the back stack.
            if (it.isTopLevel && !isActionViewIntent(intent)) {
                activity.finish()
                activity.overridePendingTransition(0, 0)
            }
            // Records the screen being left, not the launched item, as the entry point.
            if (entryPointProvider.needsEntryPoint()) {
                currentMenuItem?.apply {
                    entryPointProvider.setEntryPoint(this)
                }
            }
        } else {
            // Selecting the screen already showing only closes the drawer.
            drawerLayout.closeDrawers()
        }
    }

    private fun isLaunchingCurrentActivity(intent: Intent): Boolean {
        // An intent without a component cannot be matched to this activity, so it counts as a
        // different screen.
        if (intent.component == null) return false
        // A match needs the same class name and extras that are either both null or equal under
        // Bundle.equals.
        return (intent.component?.className == activity.javaClass.name
                && if (intent.extras == null) activity.intent.extras == null else intent.extras == activity.intent.extras)
    }

    private fun isActionViewIntent(intent: Intent): Boolean {
        return intent.action != null && intent.action == Intent.ACTION_VIEW
    }

    /**
     * Reloads content and reinstalls the click handler; it runs on every badge update through
     * onInfoUpdate.
     */
    fun refreshDrawer() {
        loadDrawerContent(servicesProvider.getEnabledServices())
        presenter.setOnMenuItemClickListener {
            it -> run {
                // Clicking the current activity's item launches nothing; the drawer still closes
                // below.
                if (!it.isCurrentActivity) {
                    // Connectivity is requested only when the item needs it and the last ping
                    // reported the plane server reachable; otherwise the item launches directly.
                    if (it.needsSatelliteConnection && activePlaneConnection) {
                        satelliteConnectivityProvider.requestConnectivity(
                                {
                                    available ->
                                        if (available) {
                                            launchItem(it)
                                        } else {
                                            showContentUnavailable()
                                        }
                                },
                                { showContentUnavailable() }
                        )
                    } else {
                        launchItem(it)
                    }
                }
                // Runs right away, without waiting for the connectivity callback.
                drawerLayout.closeDrawers()
            }
        }
    }

    fun syncState() {
        // Updates the indicator to match the drawer's open or closed state.
        drawerToggle?.syncState()
    }

    fun onConfigurationChanged(newConfig: Configuration) {
        drawerToggle?.onConfigurationChanged(newConfig)
        // Reapplies the enabled state after the toggle processes the new configuration.
        drawerToggle?.isDrawerIndicatorEnabled = isDrawerEnabled
    }

    fun onOptionsItemSelected(item: android.view.MenuItem): Boolean {
        // Returns false until setupDrawerMenu has created the toggle.
        return drawerToggle?.onOptionsItemSelected(item) ?: false
    }

    /**
     * Returns true when it navigated to the entry point. At the entry point it clears it and
     * returns false so the caller handles back normally, and with no entry point it also returns
     * false.
     */
    fun onBackPressed(): Boolean {
        return entryPoint?.let {
            if (!it.isCurrentActivity) {
                launchItem(it)
                true
            } else {
                entryPointProvider.clearEntryPoint()
                false
            }
        } ?: false
    }

    /**
     * Only re-registers the ping listener with the new map; the menu is rebuilt when the next ping
     * result arrives.
     */
    override fun onServicesChange(services: Map<String, Boolean>) {
        loadDrawerContent(services)
    }

    /**
     * Stays false until the first ping result, so satellite requests are skipped before then.
     */
    private var activePlaneConnection = false

    override fun onInfoUpdate(badgeVisibility: Boolean) {
        // A new badge drawable is built on each update; it shows the "i" badge only when the badge
        // is visible and ConnectingFlightProvider.isWatched is false, and is transparent
        // otherwise.
        val menuDrawable = BadgeDrawableToolbar(activity.baseContext)
        if (badgeVisibility && !ConnectingFlightProvider.isWatched) {
            menuDrawable.setBadgeText("i")
        } else {
            menuDrawable.setBackgroundColor(Color.TRANSPARENT)

        }
        drawerToggle?.setDrawerArrowDrawable(menuDrawable)
        // The icon color is set after the drawable replaces the previous one, so it applies to the
        // new drawable.
        drawerToggle?.drawerArrowDrawable?.color = ContextCompat.getColor(activity.baseContext, R.color.pacm_top_bar_icons)
        refreshDrawer()
    }

    /**
     * Shown both when connectivity is reported unavailable and when the connectivity request
     * fails.
     */
    internal fun showContentUnavailable() {
        val unavailableDialog = AlertDialog.Builder(activity).apply {
            setMessage(R.string.pacm_content_unavailable)
            setPositiveButton(R.string.pacm_ok, object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    dialog.dismiss()
                }
            })
        }
        unavailableDialog.show()
    }

    /**
     * The default attachView replaces the container's content with the module's created view and
     * attaches that view to the presenter, so createView must return a View.
     */
    interface NavigationDrawerModule<V: DrawerMenuPresenter.DrawerMenuView> : Module<DrawerMenuPresenter<V>, V> {
        fun attachView(context: Context, viewGroup: ViewGroup) {
            val view = createView(context)
            viewGroup.removeAllViews()
            viewGroup.addView(view as View)

            presenter.attachView(view)
        }
    }
}
