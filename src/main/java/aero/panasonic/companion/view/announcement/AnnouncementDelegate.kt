/*
 * Shows a dimmed, non-cancelable dialog while a mandatory cabin announcement plays, and a separate
 * zonal dialog for non-mandatory announcements that a paired user can dismiss. On resume it
 * listens for system event broadcasts and subscribes to the PA and ZONAL_PA events through
 * SystemV1, and the receiver routes each event to the start or end methods. Every dialog is shown
 * only after a network ping succeeds; once one is showing, a ping repeats every 14 seconds and
 * closes the dialog on failure, and connectivity broadcasts can also close it. Pause undoes the
 * subscriptions, and pair status changes show a short-lived unpair dialog.
 */
package aero.panasonic.companion.view.announcement

import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.connectivity.NetworkConnectivityReceiver
import aero.panasonic.companion.connectivity.PairingManager
import aero.panasonic.companion.model.flight.CurrentFlightInfoProvider
import aero.panasonic.companion.model.network.NetworkDao
import aero.panasonic.companion.model.system.PairingAvailabilityProvider
import aero.panasonic.companion.userdata.UserDataStore
import aero.panasonic.companion.util.defaultSchedulers
import aero.panasonic.companion.view.FeaturedActivity
import aero.panasonic.companion.view.SplashActivity
import aero.panasonic.companion.view.delegate.ActivityDelegate
import aero.panasonic.companion.view.pairing.SeatbackPairActivity
import aero.panasonic.inflight.services.IInFlightCallback
import aero.panasonic.inflight.services.InFlight
import aero.panasonic.inflight.services.InFlightIntentActions
import aero.panasonic.inflight.services.InFlightIntentExtras
import aero.panasonic.inflight.services.seatpairing.SeatPairingV1
import aero.panasonic.inflight.services.systemevents.SystemV1
import aero.panasonic.inflight.services.systemevents.SystemV1Events

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

import java.util.concurrent.TimeUnit

import org.json.JSONObject
import org.slf4j.LoggerFactory

/**
 * Share announcement related functionality between activities
 */
class AnnouncementDelegate(
        private val activity: Activity,
        private val appConfiguration: AppConfiguration,
        private val inFlight: InFlight,
        private val pairingManager: PairingManager,
        private val currentFlightInfoProvider: CurrentFlightInfoProvider,
        private val userDataStore: UserDataStore,
        private val networkDao: NetworkDao,
        private val connectivityReceiver: NetworkConnectivityReceiver,
        private val pairingAvailabilityProvider: PairingAvailabilityProvider) : ActivityDelegate, PairingManager.PairStatusChangeListener {

    /**
     * Non-null only while the mandatory dialog is on screen: it is set after a successful ping in
     * onAnnouncementStarted and reset in onAnnouncementEnded, so it also blocks building a second
     * dialog.
     */
    private var announcementDialog: Dialog? = null
    /**
     * Same lifecycle as announcementDialog, but for the zonal dialog, managed by
     * onNMAnnouncementStarted and onNonAnnouncementEnded.
     */
    private var nonMandatoryAnnouncementDialog: Dialog? = null
    /**
     * True from the moment a zonal dialog is built until onNonAnnouncementEnded resets it; public
     * so the hosting code can read it.
     */
    var isZonalPA: Boolean = false
    private lateinit var localBroadcastManager: LocalBroadcastManager
    private var systemV1: SystemV1? = null
    /**
     * Passed to SystemV1 subscribe in onResume and to unSubscribe in onPause; PA drives the
     * mandatory dialog and ZONAL_PA drives the zonal one.
     */
    private val mandatory_event: List<SystemV1Events> = listOf(SystemV1Events.PA)
    private val nonmandatory_event: List<SystemV1Events> = listOf(SystemV1Events.ZONAL_PA)

    companion object {
        val LOG = LoggerFactory.getLogger(AnnouncementDelegate::class.java)
        // Period of the ping timer that onConnectivityChange starts; with a dialog shown at t=0
        // the first check runs at t=14 s.
        const val CONNECTION_RESET_INTERVAL = 14L // seconds
        // Message code that messageHandler acts on; onPause removes any pending message with this
        // code.
        const val CONNECTION_RESET_WHAT = 14
        // Lives in the companion object, so every delegate instance shares it: after the user
        // dismisses a zonal dialog, later ZONAL_PA events are dropped until onNonAnnouncementEnded
        // clears it.
        var IS_ZONAL_PA_DISMISSED = false
    }

    private val localReceiver = object : BroadcastReceiver() {

        // Events are dropped while networkStatus is false. For PA, a state of 1 shows the
        // mandatory dialog and 0 hides it; a missing bundle leaves state null and does nothing,
        // while a bundle without the key reads as 0 through Bundle.getInt and ends the
        // announcement.
        override fun onReceive(context: Context, intent: Intent) {
            val eventName = intent.getStringExtra(InFlightIntentExtras.EVENT_NAME.getKeyName())
            if(eventName != null && networkStatus) {
                if (eventName == SystemV1Events.getSystemV1EventName(SystemV1Events.ZONAL_PA)) {
                    if (!IS_ZONAL_PA_DISMISSED) {
                        val eventBundle = intent.getBundleExtra(InFlightIntentExtras.EVENT_DATA.getKeyName())
                        processBundleData(eventBundle, intent)
                    }
                } else if (eventName == SystemV1Events.getSystemV1EventName(SystemV1Events.PA)) {
                    val eventBundle = intent.getBundleExtra(InFlightIntentExtras.EVENT_DATA.getKeyName())
                    val state = eventBundle?.getInt(InFlightIntentExtras.STATE.getKeyName())
                    when (state) {
                        0 -> {
                            onAnnouncementEnded()
                        }
                        1 -> {
                            onAnnouncementStarted()
                        }
                    }
                }
            }
        }
    }

    /**
     * Parses the bundle's "state" string as a JSON object keyed by cabin zone. A non-empty object
     * goes on to the zone check only when the int read from the same EVENT_DATA bundle is between
     * 0 and 10. An empty object closes both dialogs.
     */
    fun processBundleData(eventBundle: Bundle?, intent: Intent) {
        val zonePaJson = JSONObject(eventBundle?.getString("state"))
        if (zonePaJson.length() != 0) {
            val eventChildBundle = intent.getBundleExtra(InFlightIntentExtras.EVENT_DATA.getKeyName())
            val mandatoryState = eventChildBundle?.getInt(InFlightIntentExtras.STATE.getKeyName())

            when (mandatoryState) {
                0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10 -> {
                    checkNonMandatoryPA(zonePaJson)
                }
            }
        } else {
            onNonAnnouncementEnded()
            onAnnouncementEnded()
        }
    }


    /**
     * Only the key equal to the value from getmCabinZoneIndex counts; other zones are skipped. For
     * example, {"3":["non_mandatory"]} with zone index "3" on a paired device shows the zonal
     * dialog. {"3":["mandatory"]} instead shows the mandatory dialog and closes any zonal one. The
     * array is matched as text, so "non_mandatory" anywhere in it selects the zonal path.
     */
    private fun checkNonMandatoryPA(zonePaJson: JSONObject) {
        if (zonePaJson.length() != 0) {
            val paElement = zonePaJson.keys()
            while (paElement.hasNext()) {
                val zone = paElement.next()
                if (zone == pairingManager.getmCabinZoneIndex()) {
                    val array = zonePaJson.getJSONArray(zone).toString()
                    if (array.contains("non_mandatory") && pairingManager.isPaired()) {
                        onNMAnnouncementStarted()
                    } else {
                        onAnnouncementStarted()
                        onNonAnnouncementEnded()
                    }
                }
            }
        }
    }

    private val disposable = CompositeDisposable()
    /**
     * Bound to the main looper, so handleMessage runs on the UI thread. It calls
     * SplashActivity.reset only for CONNECTION_RESET_WHAT, and not when the app is configured as
     * modules or the activity is finishing.
     */
    private val messageHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == CONNECTION_RESET_WHAT && !appConfiguration.isConfiguredAsModules() && !activity.isFinishing) {
                SplashActivity.reset(activity)
            }
        }
    }

    /**
     * Returns false so the host activity still handles the back press itself.
     */
    override fun onBackPressed(): Boolean {
        return false
    }

    override fun onCreate() {
        // localBroadcastManager is lateinit and set only here, so onResume and onPause depend on
        // onCreate having run first.
        localBroadcastManager = LocalBroadcastManager.getInstance(activity)
        pairingManager.registerStatusChangeListener(this)
    }

    /**
     * Each connectivity value from the receiver is handled on the default schedulers. When the
     * device is connected, a ping still decides: a failed ping closes the mandatory dialog, while
     * a showing zonal dialog is closed whatever the ping returns. When disconnected, both dialogs
     * close. The subscription lives in disposable and is cleared in onPause.
     */
    private fun subscribeConnectivity() {
        disposable.add(connectivityReceiver.isConnected()
                .defaultSchedulers()
                .subscribeBy(onNext = {
                    if (it) {
                        networkDao.ping(object : NetworkDao.PingListener {
                            override fun onConnectionReceived(connected: Boolean) {
                                if (!connected && announcementDialog != null && announcementDialog!!.isShowing) {
                                    onAnnouncementEnded()
                                }
                                if (nonMandatoryAnnouncementDialog != null && nonMandatoryAnnouncementDialog!!.isShowing) {
                                    onNonAnnouncementEnded()
                                }
                            }
                        })
                    } else {
                        if (announcementDialog != null && announcementDialog!!.isShowing) {
                            onAnnouncementEnded()
                        }
                        if (nonMandatoryAnnouncementDialog != null && nonMandatoryAnnouncementDialog!!.isShowing) {
                            onNonAnnouncementEnded()
                        }
                    }
                }))
    }

    /**
     * Current ping-timer subscription from onConnectivityChange; lateinit, so the end and restart
     * paths that dispose it rely on a timer having been started first.
     */
    private lateinit var connectivityDisposable: Disposable

    /**
     * Disposes and removes any earlier timer before starting a new one, so only one ping timer
     * runs. On each tick a failed ping closes whichever dialog is showing and stops the timer; a
     * successful ping changes nothing.
     */
    private fun onConnectivityChange() {
        if (::connectivityDisposable.isInitialized) {
            connectivityDisposable.dispose()
            disposable.remove(connectivityDisposable)
        }
        val observable = Observable.interval(CONNECTION_RESET_INTERVAL, TimeUnit.SECONDS)
        connectivityDisposable = observable.defaultSchedulers()
                .subscribeBy(onNext = {
                    networkDao.ping(object : NetworkDao.PingListener {
                        override fun onConnectionReceived(connected: Boolean) {
                            if (announcementDialog != null && announcementDialog!!.isShowing && !connected) {
                                onAnnouncementEnded()
                                connectivityDisposable.dispose()
                            }
                            if (nonMandatoryAnnouncementDialog != null && nonMandatoryAnnouncementDialog!!.isShowing && !connected) {
                                onNonAnnouncementEnded()
                                connectivityDisposable.dispose()
                            }
                        }
                    })
                })
        disposable.add(connectivityDisposable)
    }


    /**
     * disposable.dispose here makes the composite refuse later additions, unlike the clear in
     * onPause. An IllegalArgumentException from unregistering a receiver that is not registered is
     * logged rather than thrown.
     */
    override fun onDestroy() {
        pairingManager.unregisterStatusChangeListener(this)
        disposable.dispose()
        try {
            activity.unregisterReceiver(connectivityReceiver)
        } catch (e: IllegalArgumentException) {
            LOG.warn("Failed to unregister", e)
        }
    }

    /**
     * Unsubscribes both event lists and drops the SystemV1 reference so onResume initializes a
     * fresh one. clear keeps the composite usable for the next resume.
     */
    override fun onPause() {
        try {
            localBroadcastManager.unregisterReceiver(localReceiver)
        } catch (e: IllegalArgumentException) {
            LOG.warn("Failed to unregister", e)
        }
        systemV1?.let {
            it.unSubscribe(mandatory_event)
            it.unSubscribe(nonmandatory_event)
            systemV1 = null
        }
        messageHandler.removeMessages(CONNECTION_RESET_WHAT)

        disposable.clear()
        announcementDialog?.isShowing
        // Each of these pings restarts the timer when connected, after the clear above, so a
        // dialog that is still showing keeps being checked every 14 seconds while paused.
        networkDao.ping(object : NetworkDao.PingListener {
            override fun onConnectionReceived(connected: Boolean) {
                if (connected) {
                    onConnectivityChange()
                }
            }
        })
        nonMandatoryAnnouncementDialog?.isShowing
        networkDao.ping(object : NetworkDao.PingListener {
            override fun onConnectionReceived(connected: Boolean) {
                if (connected) {
                    onConnectivityChange()
                }
            }
        })
    }

    /**
     * Defaults to true and is updated only by the paired branch of the ping in onResume; the local
     * receiver ignores events while it is false.
     */
    private var networkStatus = true

    /**
     * Registers for ACTION_SYSTEM_EVENT on the local broadcast manager; an
     * IllegalArgumentException from either call in this block is logged and does not stop the rest
     * of resume.
     */
    override fun onResume() {
        try {
            localBroadcastManager.registerReceiver(localReceiver, IntentFilter(InFlightIntentActions.ACTION_SYSTEM_EVENT.getIntentAction()))
            activity.unregisterReceiver(connectivityReceiver)
        } catch (e: IllegalArgumentException) {
            LOG.warn("Failed to register", e)
        }

        // Initialization is asynchronous: the event subscriptions happen only in
        // onInitServiceComplete, and a failure or a non-SystemV1 service leaves systemV1 null.
        SystemV1.initService(activity, "localSystem", object : IInFlightCallback {
            override fun onInitServiceFailed(moduleName: String, error: InFlight.Error) {

            }

            override fun onInitServiceComplete(service: Any?, moduleName: String) {
                if (service != null) {
                    systemV1 = service as? SystemV1
                    systemV1?.let {
                        it.subscribe(mandatory_event)
                        it.subscribe(nonmandatory_event)
                    }
                }
            }
        }, inFlight)

        // An unpaired device always goes to the pairing prompt, whatever the ping returns. A
        // paired one closes the mandatory dialog and records the ping result in networkStatus.
        networkDao.ping(object : NetworkDao.PingListener {
            override fun onConnectionReceived(connected: Boolean) {
                if ((connected && !pairingManager.isPaired()) || !pairingManager.isPaired()) {
                    showPairDialog()
                } else {
                    onAnnouncementEnded()
                    networkStatus = connected
                }
            }
        })
        // Listens for CONNECTIVITY_ACTION broadcasts; onDestroy unregisters this receiver.
        activity.registerReceiver(connectivityReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        subscribeConnectivity()
    }

    private fun showPairDialog() {
        //only display aircraft wireless welcome to flight message once per user
        if (activity is FeaturedActivity && !userDataStore.hasShownInitialPairPrompt() && appConfiguration.playbackMode != AppConfiguration.PlaybackMode.LOCAL_ONLY) {
            // The flag is set right away, not when the dialog appears, so a failed flight number
            // lookup (whose error callback is empty) or unavailable pairing still counts as the
            // one prompt.
            currentFlightInfoProvider.getFlightNumber({ flightNumber -> showSeatbackPairingRequiredDialog(flightNumber) }, {})
            userDataStore.setShownInitialPairPrompt(true)
        }
    }

    @SuppressLint("StringFormatInvalid")
    private fun showSeatbackPairingRequiredDialog(flightNumber: String) {
        // Nothing is shown when pairing is unavailable. Pair dismisses the dialog and opens
        // SeatbackPairActivity, and Cancel only dismisses it.
        pairingAvailabilityProvider.isPairingAvailable({ isAvailable ->
            if (isAvailable) {
                //present alert with pairing option
                AlertDialog.Builder(activity)
                        .setTitle(activity.getString(aero.panasonic.companion.R.string.pacm_welcome_to_flight, flightNumber))
                        .setMessage(activity.getString(aero.panasonic.companion.R.string.pacm_use_your_device))
                        .setPositiveButton(aero.panasonic.companion.R.string.pacm_pair, { dialog, which ->
                            dialog.dismiss()
                            activity.startActivity(Intent(activity, SeatbackPairActivity::class.java))
                        })
                        .setNegativeButton(aero.panasonic.companion.R.string.pacm_cancel, { dialog, which ->
                            dialog.dismiss()
                        })
                        .show()
            }
        })
    }

    fun onAnnouncementStarted() {
        // The dialog is built up front but is shown and stored only if the ping succeeds and no
        // dialog was stored in the meantime; that second null check keeps overlapping pings from
        // showing two dialogs. Showing it starts the 14 second timer.
        if (announcementDialog == null && !activity.isFinishing) {
            try {
                val dialog = Dialog(activity)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(aero.panasonic.companion.R.layout.pacm_dialog_pa)
                dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                dialog.window?.setDimAmount(0.5f)
                dialog.setCancelable(false)
                networkDao.ping(object : NetworkDao.PingListener {
                    override fun onConnectionReceived(connected: Boolean) {
                        if (connected && announcementDialog == null) {
                            dialog.show()
                            announcementDialog = dialog
                            onConnectivityChange()
                        }
                    }
                })
                // Clears the dim flag that was added above when the dialog goes away.
                dialog.setOnDismissListener {
                    dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                }

            } catch (e: Exception) {
                LOG.warn("Error showing dialog", e)
            }
        } else {
            // With a dialog already present, a successful ping restarts the timer instead of
            // building another dialog.
            announcementDialog?.isShowing
            networkDao.ping(object : NetworkDao.PingListener {
                override fun onConnectionReceived(connected: Boolean) {
                    if (connected) {
                        connectivityDisposable.dispose()
                        disposable.remove(connectivityDisposable)
                        onConnectivityChange()
                    }
                }
            })
        }
    }

    private fun onNMAnnouncementStarted() {
        // Works like onAnnouncementStarted, but the dialog hides its message text and is shown
        // only when the device is still paired at ping time.
        if (nonMandatoryAnnouncementDialog == null && !activity.isFinishing) {
            try {
                val dialog = Dialog(activity)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setCancelable(false)
                dialog.setContentView(aero.panasonic.companion.R.layout.pacm_dialog_pa)
                dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                dialog.window?.setDimAmount(0.5f)
                dialog.setCancelable(false)
                (dialog.findViewById<TextView>(aero.panasonic.companion.R.id.pa_message))!!.visibility = View.GONE
                (dialog.findViewById<Button>(aero.panasonic.companion.R.id.pacm_dismiss_pa))!!.apply {
                    // The dismiss button is visible only to a paired device; checked once, when
                    // the dialog is built.
                    visibility = if (!pairingManager.isPaired()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                    setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View) {
                            // The flag is set after onNonAnnouncementEnded, which resets it to
                            // false, so it stays true and keeps later zonal events from reopening
                            // the dialog.
                            onNonAnnouncementEnded()
                            IS_ZONAL_PA_DISMISSED = true
                        }
                    })
                }
                isZonalPA = true
                networkDao.ping(object : NetworkDao.PingListener {
                    override fun onConnectionReceived(connected: Boolean) {
                        if (connected && pairingManager.isPaired() && nonMandatoryAnnouncementDialog == null) {
                            dialog.show()
                            nonMandatoryAnnouncementDialog = dialog
                            onConnectivityChange()
                        }
                    }
                })
                dialog.setOnDismissListener {
                    dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                }

            } catch (e: Exception) {
                LOG.warn("Error showing dialog", e)
            }
        } else {
            nonMandatoryAnnouncementDialog?.isShowing
            networkDao.ping(object : NetworkDao.PingListener {
                override fun onConnectionReceived(connected: Boolean) {
                    if (connected) {
                        connectivityDisposable.dispose()
                        disposable.remove(connectivityDisposable)
                        onConnectivityChange()
                    }
                }
            })
        }
    }

    /**
     * Skipped while the activity is finishing, so the reference stays. Otherwise the field is
     * nulled even if dismissing or stopping the timer throws, which lets the next PA start build a
     * fresh dialog.
     */
    fun onAnnouncementEnded() {
        if (announcementDialog != null && !activity.isFinishing) {
            try {
                announcementDialog?.dismiss()
                connectivityDisposable.dispose()
                disposable.remove(connectivityDisposable)
            } catch (e: Exception) {
                LOG.warn("Error dismissing dialog", e)
            }
            announcementDialog = null
        }
    }

    /**
     * Besides closing the zonal dialog and stopping the timer, this resets isZonalPA and the
     * shared dismissal flag, so the next ZONAL_PA event is processed again.
     */
    fun onNonAnnouncementEnded() {
        if (nonMandatoryAnnouncementDialog != null && !activity.isFinishing) {
            try {
                nonMandatoryAnnouncementDialog?.dismiss()
                connectivityDisposable.dispose()
                disposable.remove(connectivityDisposable)
            } catch (e: Exception) {
                LOG.warn("Error dismissing dialog", e)
            }
            nonMandatoryAnnouncementDialog = null
            isZonalPA = false
            IS_ZONAL_PA_DISMISSED = false
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return false
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        return false
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        return false
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return false
    }

    override fun onPostCreate() {
    }

    override fun onStart() {
    }

    override fun onStop() {
    }

    /**
     * When true, cancelling the unpair dialog or its automatic dismissal calls
     * activity.onBackPressed.
     */
    var goBackOnUnpair = false
    /**
     * Read once at construction and refreshed after every status change, so the unpair dialog
     * appears only on a change from paired to NOT_PAIRED.
     */
    private var wasPaired: Boolean = pairingManager.isPaired()
    /**
     * The no-argument Handler uses the looper of the thread that constructs the delegate.
     */
    private val unpairHandler = Handler()
    /**
     * The unpair dialog is skipped in LOCAL_ONLY playback or while the activity is finishing.
     * After 3000 ms a dialog that is still showing is dismissed and, if goBackOnUnpair is set,
     * back is pressed. A user cancel goes through the cancel listener instead, and the delayed
     * check then finds it closed, so back is pressed once.
     */
    override fun onPairStatusChanged(status: SeatPairingV1.PairStatus?) {
        if (status == SeatPairingV1.PairStatus.NOT_PAIRED && wasPaired && appConfiguration.playbackMode != AppConfiguration.PlaybackMode.LOCAL_ONLY && !activity.isFinishing) {
            val dialog = Dialog(activity).apply {
                setOnCancelListener { if (goBackOnUnpair) activity.onBackPressed() }
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setContentView(aero.panasonic.companion.R.layout.pacm_unpair_dialog)
                setCancelable(true)
            }
            dialog.show()
            unpairHandler.postDelayed({
                if (dialog.isShowing) {
                    dialog.dismiss()
                    if (goBackOnUnpair) activity.onBackPressed()
                }
            }, 3000)
        }
        wasPaired = pairingManager.isPaired()
    }
}
