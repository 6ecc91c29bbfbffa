/*
 * Shows the favorites screen as a tabbed pager with one list fragment per favorites category, plus
 * an optional sync action in the toolbar. onCreateInternal injects dependencies, builds the
 * chrome, toolbar and delegates, subscribes to flight info updates, then attaches the presenter
 * and asks it to present. The presenter calls back through the FavoritesView methods to fill the
 * pager, drive the sync dialog and show the unpaired or too-many-items dialogs. A flight info
 * emission only sets a flag, so the list reloads at the next resume. The last selected tab is kept
 * in shared preferences and restored when the pager is first built.
 */
package aero.panasonic.companion.view.favorites.v2

import aero.panasonic.companion.R
import aero.panasonic.companion.analytics.AnalyticsManager
import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.configuration.FavoritesScreenIntentDefinition
import aero.panasonic.companion.di.ContainerManager
import aero.panasonic.companion.model.advertising.ZoneNameProvider
import aero.panasonic.companion.model.flight.UpcomingFlightInfoProvider
import aero.panasonic.companion.model.network.NetworkDao
import aero.panasonic.companion.model.system.PairingAvailabilityProvider
import aero.panasonic.companion.util.VectorDrawableUtils
import aero.panasonic.companion.view.BaseActivity
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory
import aero.panasonic.companion.view.appinfo.ParentalIndicatorDelegateFactory
import aero.panasonic.companion.view.chrome.ChromeDelegateFactory
import aero.panasonic.companion.view.config.FavoritesConfiguration
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory
import aero.panasonic.companion.view.favorites.FavoriteSyncDialogFragment
import aero.panasonic.companion.view.player.miniplayer.MiniPlayerDelegateFactory
import aero.panasonic.companion.view.pairing.SeatbackPairActivity
import aero.panasonic.companion.view.stringresolver.StringResolver
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegate
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegateFactory

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

/**
 * Each read calls findViewById again, so the view is looked up on every access rather than stored.
 */
private val FavoritesActivity.viewPager: ViewPager get() = findViewById(R.id.viewPager)
private val FavoritesActivity.pagerIndicator: aero.panasonic.companion.view.widget.TabContainer get() = findViewById(R.id.pagerIndicator)

class FavoritesActivity : BaseActivity(), FavoritesView {
    companion object {
        private const val KEY_INDEX = "index"
        private const val KEY_SCROLL = "scrollPosition"
        private const val EXTRA_TOP_LEVEL = "extra:top_level"
        private const val EXTRA_ZONE_PATH = "extra:zone_path"
        /**
         * The title extra uses a literal key, and onCreateInternal reads it back with that same
         * literal, so the two must stay in step.
         */
        fun createIntent(context: Context, fsid: FavoritesScreenIntentDefinition): Intent {
            val intent = Intent(context, FavoritesActivity::class.java)
            intent.putExtra(EXTRA_TOP_LEVEL, fsid.isTopLevel)
            intent.putExtra(EXTRA_ZONE_PATH, fsid.zonePath)
            intent.putExtra("extra:title", fsid.title)
            intent.putExtra("extra:analytics_name", fsid.analyticsName)
            return intent
        }
    }

    // Set by showSyncing. The later sync callbacks use safe calls, so they do nothing if no sync
    // dialog was ever shown.
    private var syncingDialog: FavoriteSyncDialogFragment? = null
    private lateinit var navToolbarDelegate: NavToolbarDelegate
    private var flightInfoDisposable: Disposable? = null
    // Written by the flight info subscriber and read and cleared in onResumeInternal. Both run on
    // the main thread because the stream observes on AndroidSchedulers.mainThread().
    private var flightInfoChanged = false

    @Inject
    lateinit var presenter: FavoritesPresenter

    @Inject
    lateinit var announcementDelegateFactory: AnnouncementDelegateFactory

    @Inject
    lateinit var miniPlayerDelegateFactory: MiniPlayerDelegateFactory

    @Inject
    lateinit var parentalIndicatorDelegateFactory: ParentalIndicatorDelegateFactory

    @Inject
    lateinit var connectivityDelegateFactory: ConnectivityDelegateFactory

    @Inject
    lateinit var chromeDelegateFactory: ChromeDelegateFactory

    @Inject
    lateinit var navToolbarDelegateFactory: NavToolbarDelegateFactory

    @Inject
    lateinit var appConfiguration: AppConfiguration

    @Inject
    lateinit var networkDao: NetworkDao

    @Inject
    lateinit var stringResolver: StringResolver

    @Inject
    lateinit var pairingAvailabilityProvider: PairingAvailabilityProvider

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var upcomingFlightInfoProvider: UpcomingFlightInfoProvider

    @Inject
    lateinit var zoneNameProvider: ZoneNameProvider

    override fun onCreateInternal(savedInstanceState: Bundle?) {
        super.onCreateInternal(savedInstanceState)
        // Injection has to come first: every factory used below is a lateinit field and would
        // throw if it were read before this call.
        ContainerManager.getInstance().component.inject(this)
        val announcementDelegate = announcementDelegateFactory.create(this)
        val isTopLevel = intent.getBooleanExtra(EXTRA_TOP_LEVEL, false)
        val chromeDelegate = chromeDelegateFactory.create(this)
        chromeDelegate.setContentLayoutId(R.layout.pacm_activity_favorites)
        navToolbarDelegate = navToolbarDelegateFactory.create(chromeDelegate)
        chromeDelegate.setToolbarDelegate(navToolbarDelegate)
        // A missing extra reads as false, so the back arrow is shown unless the intent marks the
        // screen as top level.
        chromeDelegate.setEnableBackNavigationArrow(!isTopLevel)
        // The zone comes from the intent when present and otherwise from the provider. If both are
        // null, an empty zone name is passed on.
        var zonePath = intent.getStringExtra(EXTRA_ZONE_PATH)
        if (zonePath == null) {
            zonePath = zoneNameProvider.getZoneName(this)
        }
        chromeDelegate.setAdvertisingZoneName(zonePath ?: "")
        val parentalDelegate = parentalIndicatorDelegateFactory.create(this)
        val connectivityDelegate = connectivityDelegateFactory.create(this)
        setDelegates(chromeDelegate, announcementDelegate, parentalDelegate, connectivityDelegate)
        chromeDelegate.setShadowVisibility(View.GONE)

        // Falls back to the localized favorites string when the intent carries no title.
        val title = intent.getStringExtra("extra:title") ?: getString(R.string.pacm_favorites)
        setTitle(title)

        // Any flight info update makes the list reload on the next resume
        flightInfoDisposable = upcomingFlightInfoProvider.flightInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    flightInfoChanged = true
                }, { e ->
                    Log.w("FavoritesActivity", "Flight info stream terminated with an error", e)
                })
        // Copies the configuration's layout direction onto the decor view, so right-to-left
        // locales mirror the whole window.
        window.decorView.layoutDirection = resources.configuration.layoutDirection

        // The presenter is attached before present() so it has a view to call back into.
        presenter.attach(this)
        presenter.present()
    }

    override fun onResumeInternal() {
        super.onResumeInternal()
        // Several emissions while paused still cause only one present() call, because the flag is
        // simply cleared after the reload.
        if (flightInfoChanged) {
            presenter.present()
            flightInfoChanged = false
        }
    }

    override fun onDestroyInternal() {
        super.onDestroyInternal()
        // The subscription is disposed before detaching, so no flag update arrives after
        // destruction.
        flightInfoDisposable?.dispose()
        presenter.detach()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The sync item is inflated only when syncing can be initiated and the sync option
        // includes favourites (BOTH_FAVOURITES_AND_PLAYLIST or FAVOURITES_ONLY). Any other option
        // takes the else branch.
        if (appConfiguration.canInitiateFavoritesSyncing() && (appConfiguration.syncOption == AppConfiguration.SyncOption.BOTH_FAVOURITES_AND_PLAYLIST || appConfiguration.syncOption == AppConfiguration.SyncOption.FAVOURITES_ONLY)) {
            menuInflater.inflate(R.menu.pacm_actionbar_favorites_sync, menu)
            val sync = menu?.findItem(R.id.sync)
            sync?.icon = VectorDrawableUtils.createVectorDrawable(this, R.drawable.pacm_ic_playlist_sync, R.color.pacm_top_bar_icons)
            // Visibility follows the ping result. Until the callback fires, the item keeps its
            // inflated visibility.
            networkDao.ping(NetworkDao.PingListener {
                sync?.isVisible = it
            })
        } else {
            // This menu is not inflated here, so hiding only takes effect if an item with this id
            // is already in the menu.
            val sync = menu?.findItem(R.id.sync)
            sync?.isVisible = false
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.sync -> {
                // Consumes the click. The presenter then drives the sync dialog through
                // showSyncing, showSyncComplete and showSyncError.
                presenter.sync()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun showCategories(categories: List<FavoritesConfiguration.FavoritesCategory>) {
        // The pager is built only once. Later present() calls, such as after a flight info change,
        // keep the existing adapter and tabs.
        if (viewPager.adapter != null) return
        // Setting the limit to the category count keeps every page alive. For example, with 4
        // categories no page is ever destroyed while swiping.
        viewPager.offscreenPageLimit = categories.size
        viewPager.adapter = FavoritesPagerAdapter(categories, stringResolver, supportFragmentManager, this)
        pagerIndicator.setViewPager(viewPager)

        val sharedPrefs = getSharedPreferences("favorites_index", Context.MODE_PRIVATE)
        // Tabs expand to fill the width for up to three categories. With 3 they expand; with 4
        // they do not.
        pagerIndicator.setExpand(categories.size <= 3)
        // This second binding adds a listener that saves the selected page under KEY_INDEX in the
        // favorites_index preferences file.
        pagerIndicator.setViewPager(viewPager, object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                sharedPrefs.edit().putInt(KEY_INDEX, position).apply()
            }
        })
        // Restores the saved page without animation, defaulting to 0. ViewPager clamps an index
        // beyond the last page to the last page.
        viewPager.setCurrentItem(sharedPrefs.getInt(KEY_INDEX, 0), false)
    }

    override fun showSyncing() {
        // The returned dialog is kept so that the completion, failure and dismissal callbacks can
        // reach it.
        syncingDialog = showSyncDialog()
    }

    override fun showSyncComplete() {
        syncingDialog?.showSuccess()
    }

    override fun showSyncError() {
        syncingDialog?.showFail()
    }

    private fun showSyncDialog(): FavoriteSyncDialogFragment {
        // An analytics event is recorded each time the sync dialog opens.
        analyticsManager.onScreenEvent(AnalyticsManager.EventType.FAVORITES_SYNC)
        val listType = getString(R.string.pacm_favorites)
        // The message is built by formatting pacm_syncing with the localized favorites name.
        val message = getString(R.string.pacm_syncing, listType)
        val dialog = FavoriteSyncDialogFragment.newInstance(message)
        dialog.show(supportFragmentManager, "SyncDialog")
        return dialog
    }

    override fun showUnpairedDialog() {
        val itemsTitle = resources.getString(R.string.pacm_sync_unpaired_favorites)
        val listType = resources.getString(R.string.pacm_favorites)
        // Declared as var because the pairing-unavailable branch replaces the message.
        var dialogMessage = resources.getString(R.string.pacm_sync_unpaired, itemsTitle, listType)

        val builder = AlertDialog.Builder(this)

        // The dialog is built only once availability is reported. If pairing is available, it
        // offers to open SeatbackPairActivity; otherwise it shows an informational dialog with
        // only an OK button.
        pairingAvailabilityProvider.isPairingAvailable {
            if (it) {
                builder.setTitle(R.string.pacm_pair_with_seatback_title)
                        .setMessage(dialogMessage)
                        .setPositiveButton(R.string.pacm_pair) { dialog, _ ->
                            dialog.dismiss()
                            startActivity(Intent(this, SeatbackPairActivity::class.java))
                        }.setNegativeButton(R.string.pacm_cancel) { dialog, _ ->
                            dialog.dismiss()
                        }.show()
            } else {
                dialogMessage = resources.getString(R.string.pacm_pairing_notavailable_dialog_msg)
                builder.setTitle(R.string.pacm_seatback_only_dialog_title)
                        .setMessage(dialogMessage)
                        .setPositiveButton(R.string.pacm_ok) { dialog, _ ->
                            dialog.dismiss()
                        }.show()
            }
        }
    }

    override fun showTooManyItemsDialog(maxItems: Int, clickListener: () -> Unit) {
        // maxItems is formatted into the message. For example, 50 yields the too-many-tracks text
        // naming 50.
        val dialogMessage = resources.getString(R.string.pacm_too_many_tracks, maxItems)
        val builder = AlertDialog.Builder(this)
        builder.setMessage(dialogMessage)
        builder.setCancelable(true)
        builder.setPositiveButton(R.string.pacm_okay) { dialog, _ ->
            dialog.dismiss()
            // The callback runs only after OK is pressed. Because the dialog is cancelable,
            // dismissing it with back or an outside tap skips the callback.
            clickListener()
        }
        builder.show()
    }

    override fun dismissSyncDialogIfNecessary() {
        // Does nothing if the sync dialog was never shown.
        syncingDialog?.dismiss()
    }

    // FragmentStatePagerAdapter creates one list fragment per category on demand. Tab titles are
    // resolved through stringResolver with the activity as context.
    class FavoritesPagerAdapter(private val categories: List<FavoritesConfiguration.FavoritesCategory>, private val stringResolver: StringResolver, fragmentManager: FragmentManager, private val activity: Activity) : FragmentStatePagerAdapter(fragmentManager) {
        override fun getCount(): Int {
            return categories.size
        }

        override fun getItem(position: Int): FavoritesListFragment {
            // The position indexes straight into categories, which is valid because getCount
            // returns the list size.
            return FavoritesListFragment.newInstance(categories[position])
        }

        override fun getPageTitle(position: Int): String {
            val title = categories[position].title
            return stringResolver.resolve(activity, title)
        }
    }
}
