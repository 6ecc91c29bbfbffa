/*
 * Hosts a featured screen whose content is driven by FeaturedPresenter. onCreateInternal injects
 * dependencies, builds the chrome, toolbar, announcement, parental and connectivity delegates,
 * picks an advertising zone, may ask for notification permission and applies the locale. It then
 * attaches the presenter, which calls back through loadTemplate, loadModules, show/hideLoading and
 * refreshTemplate. The companion flags langConfig and intentLang are shared by every instance in
 * the process, and onBackPressed clears them.
 */
package aero.panasonic.companion.view

import aero.panasonic.ModuleLifeCycle
import aero.panasonic.companion.R
import aero.panasonic.companion.analytics.AnalyticsVisitor
import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.configuration.FeaturedScreenIntentDefinition
import aero.panasonic.companion.connectivity.IFEConnectivityHelper
import aero.panasonic.companion.di.ContainerManager
import aero.panasonic.companion.model.advertising.ZoneNameProvider
import aero.panasonic.companion.model.flight.FlightInfoProvider
import aero.panasonic.companion.model.locale.LocaleHelper
import aero.panasonic.companion.model.playlist.AudioPlaylistDao
import aero.panasonic.companion.util.VectorDrawableUtils
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory
import aero.panasonic.companion.view.appinfo.ParentalIndicatorDelegateFactory
import aero.panasonic.companion.view.chrome.ChromeDelegateFactory
import aero.panasonic.companion.view.config.FeaturedModule
import aero.panasonic.companion.view.config.FeaturedConfiguration
import aero.panasonic.companion.view.config.TemplateView
import aero.panasonic.companion.view.connectinggate.ConnectingFlightProvider
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory
import aero.panasonic.companion.view.featured.FeaturedPresenter
import aero.panasonic.companion.view.player.miniplayer.MiniPlayerDelegateFactory
import aero.panasonic.companion.view.search.SearchActivity
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegateFactory

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

import java.util.ArrayList

/**
 * The Int type parameter is a layout resource id: loadTemplate inflates it and casts the root to
 * TemplateView.
 */
class FeaturedActivity : BaseActivity(), FeaturedPresenter.View<Int> {

  // --- Start of Featured Sub-Module --- //

  /**
   * Interface to remove dependency from implementation to Featured Activity
   */
  interface FeaturedView {

    /**
     * Called at the end of onCreateInternal, after the delegates are set and before the presenter
     * attaches; onDestroy runs from onDestroyInternal.
     */
    fun onCreate(activity: Activity)
    fun onDestroy(activity: Activity)

    companion object {

      /**
       * Empty stub view implementation that maintains clean contract of other objects
       */
      val EMPTY = object: FeaturedView {

        override fun onCreate(activity: Activity) { }
        override fun onDestroy(activity: Activity) { }
      }
    }
  }
  // --- End of Featured Sub-Module --- //

  companion object {

    private const val EXTRA_LANGUAGE = "extra_language"
    private const val EXTRA_SHOW_MENU = "extra_show_menu"
    private const val EXTRA_TITLE = "extra_title"
    private const val EXTRA_ZONE_PATH = "extra_zone_path"

    /**
     * Process-wide flag written only by updateLanguageStatus and reset to false on back press.
     */
    @JvmField
    var langConfig = false
    /**
     * Language taken from the first launch intent in module mode. Because onCreateInternal only
     * reads the extra while this is empty, later launches keep the first value until onBackPressed
     * clears it.
     */
    @JvmField
    var intentLang = ""

    /**
     * Packs the definition into extras that onCreateInternal reads back. The analytics name goes
     * under a literal key instead of a constant.
     */
    @JvmStatic
    fun createIntent(context: Context, fsid: FeaturedScreenIntentDefinition): Intent {

      val i = Intent(context, FeaturedActivity::class.java)

      i.putExtra(EXTRA_TITLE, fsid.title)
      i.putExtra(EXTRA_SHOW_MENU, fsid.showMenu)
      i.putExtra(EXTRA_ZONE_PATH, fsid.zonePath)
      i.putExtra("extra:analytics_name", fsid.analyticsName)
      i.putExtra(EXTRA_LANGUAGE, fsid.language)

      return i
    }

    const val CONFIG_QUALIFIER_NAME = "home"

  }
  /**
   * Declared as a field initializer so the launcher is registered before the activity starts, as
   * the Activity Result API requires; the callback takes no action on the result.
   */
  private val requestPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isAllowed ->

  }

  /**
   * All lateinit dependencies below are filled by the inject call in onCreateInternal. Reading one
   * earlier throws UninitializedPropertyAccessException.
   */
  lateinit var ifeConnectivityHelper: IFEConnectivityHelper
  lateinit var navToolbarDelegateFactory: NavToolbarDelegateFactory
  lateinit var announcementDelegateFactory: AnnouncementDelegateFactory
  lateinit var chromeDelegateFactory: ChromeDelegateFactory
  lateinit var flightInfoProvider: FlightInfoProvider
  lateinit var connectingFlightProvider: ConnectingFlightProvider
  lateinit var zoneNameProvider: ZoneNameProvider
  lateinit var parentalIndicatorDelegateFactory: ParentalIndicatorDelegateFactory
  lateinit var connectivityDelegateFactory: ConnectivityDelegateFactory
  lateinit var miniPlayerDelegateFactory: MiniPlayerDelegateFactory
  internal lateinit var featuredConfiguration: FeaturedConfiguration<Int>
  lateinit var view: FeaturedView

  /**
   * Lazy so the presenter is built on first use in onCreateInternal, after injection has set
   * featuredConfiguration and the providers; networkDao comes from the base class.
   */
  private val presenter: FeaturedPresenter<Int> by lazy {

    FeaturedPresenter(
      featuredConfiguration = featuredConfiguration,
      networkDao = networkDao,
      flightInfoProvider = flightInfoProvider,
      ifeConnectivityHelper = ifeConnectivityHelper,
      connectingFlightProvider = connectingFlightProvider)
  }

  private lateinit var contentContainer: ViewGroup
  private lateinit var templateView: TemplateView

  override fun onCreateInternal(savedInstanceState: Bundle?) {

    super.onCreateInternal(savedInstanceState)

    // Must run before any factory below is used, since the factories are injected here.
    ContainerManager.getInstance().component.inject(this)

    val adp = announcementDelegateFactory.create(this)
    val chDelegate = chromeDelegateFactory.create(this)

    chDelegate.setContentLayoutId(R.layout.pacm_activity_faux_featured)
    chDelegate.setToolbarDelegate(navToolbarDelegateFactory.create(chDelegate))
    // If from main menu, let's not show the back nav arrow on toolbar
    chDelegate.setEnableBackNavigationArrow(!intent.getBooleanExtra(EXTRA_SHOW_MENU, false))

    // The zone-path extra wins. Without it the home-screen zone name is used, and if both are null
    // no zone is set.
    intent.getStringExtra(EXTRA_ZONE_PATH)?.let {
      chDelegate.setAdvertisingZoneName(it)
    } ?:zoneNameProvider.getHomeScreenZoneName()?.let {
      chDelegate.setAdvertisingZoneName(it)
    }

    // request notification permission
    if (appConfiguration.getPlaybackMode() == AppConfiguration.PlaybackMode.LOCAL_ONLY && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      // Runs only for LOCAL_ONLY playback on API 33 or newer, and prompts only when
      // POST_NOTIFICATIONS is not already granted.
      when {
        ContextCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED -> {
          // permission granted
        }

        else -> {
          requestPermissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
        }
      }
    }

    if (intent.hasExtra(EXTRA_TITLE)) {
      title = intent.getStringExtra(EXTRA_TITLE)
    }
    // In module mode the locale is updated only once per intentLang lifetime. Otherwise it is
    // updated only when no language code has been chosen yet.
    if (appConfiguration.isConfiguredAsModules()) {
      if (intent.hasExtra(EXTRA_LANGUAGE) && intentLang.isEmpty()) {
        intentLang = intent.getStringExtra(EXTRA_LANGUAGE) ?: ""
        LocaleHelper(appConfiguration, languageControlManager, this).updateLocale(false)
      }
    } else {
      if (languageControlManager.languageCode.isNullOrEmpty()) {
        LocaleHelper(appConfiguration, languageControlManager, this).updateLocale(false)
      }
    }
    val pDelegate = parentalIndicatorDelegateFactory.create(this)
    setDelegates(chDelegate, adp, pDelegate, connectivityDelegateFactory.create(this))

    // Assigned before present() because loadTemplate adds the inflated template into this
    // container.
    contentContainer = findViewById(R.id.featuredContentContainer)

    view.onCreate(this)
    // Attach before present so the presenter's callbacks reach this activity.
    presenter.attachView(this)
    presenter.present()
  }

  override fun onDestroyInternal() {

    super.onDestroyInternal()

    view.onDestroy(this)
    // Detaching stops the presenter from calling back into a destroyed activity.
    presenter.detachView()

  }

  override fun onBackPressed() {
    // Clears the shared language state so the next FeaturedActivity launch reads its language
    // extra again, and resets the playlist flag.
    super.onBackPressed()
    if (appConfiguration.isConfiguredAsModules()) {
      ModuleLifeCycle.getInstance().setEntertainmentStatus(false)
    }
    langConfig = false
    intentLang = ""
    AudioPlaylistDao.isItemAddedFirst = true
  }

  override fun onStartInternal() {

    super.onStartInternal()
    // Refreshes on every start, including returning from SearchActivity or another screen.
    presenter.refresh()
  }

  override fun loadModules(modules: Collection<FeaturedModule<*, *>>) {
    // Copies the modules into an ArrayList for TemplateView.load. This needs loadTemplate to have
    // run first, since templateView is lateinit.
    templateView.load(ArrayList(modules))
  }

  override fun showLoading() {

    findViewById<View>(R.id.loading).visibility = View.VISIBLE
  }

  override fun hideLoading() {

    findViewById<View>(R.id.loading).visibility = View.GONE
  }

  override fun loadTemplate(templateId: Int) {
    val inflater = LayoutInflater.from(this)
    // Inflating with attachToRoot false gives layout params from the container without adding the
    // view. removeAllViews then replaces any earlier template rather than stacking a second one.
    templateView = inflater.inflate(templateId, contentContainer, false) as TemplateView
    contentContainer.removeAllViews()
    contentContainer.addView(templateView.view)
  }

  override fun refreshTemplate() {
    // Same precondition as loadModules: templateView must already be inflated.
    templateView.refresh()
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    menuInflater.inflate(R.menu.pacm_actionbar_search, menu)
    val searchItem = menu.findItem(R.id.search_icon)
    // Replaces the menu's icon with a vector drawable tinted with the top-bar icon color.
    updateSearchIcon(searchItem)
    super.onCreateOptionsMenu(menu)
    // Returning true makes the search item show even though the base result is ignored.
    return true
  }
  private fun updateSearchIcon(searchItem: MenuItem) {
    searchItem.icon = VectorDrawableUtils.createVectorDrawable(this, R.drawable.pacm_ic_menu_search, R.color.pacm_top_bar_icons)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // Handle item selection
      if (item.itemId == R.id.search_icon) {
        // Opens search with the entertainment hint and consumes the click; other items fall
        // through to the base class.
        startActivity(SearchActivity.newIntent(this, getString(R.string.pacm_search_hint_entertainment)))
        return true
      }
    return super.onOptionsItemSelected(item)
  }

  override fun accept(visitor: AnalyticsVisitor): String {
    // Double dispatch, so the visitor's overload for this activity produces the analytics name.
    return visitor.visit(this)
  }

  override fun updateLanguageStatus(langStatus: Boolean) {
    // Stored in the companion flag, so the value is visible to every instance and survives until
    // the next back press.
    langConfig = langStatus
  }
}
