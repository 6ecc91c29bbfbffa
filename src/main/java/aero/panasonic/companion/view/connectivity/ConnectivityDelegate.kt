/*
 * Watches network state for one activity, shows a reusable dialog when the connection is lost,
 * then dismisses it and recreates the activity once it returns. Status changes from the
 * connectivity helper go through handleConnectionStatus, which pushes reachability results into
 * subject. onResume subscribes to subject, and in non-ground mode the DAO's ping results arrive in
 * onConnectionReceived. The companion flags and last status are shared by every instance, so one
 * activity's state carries over to the next. Subscriptions live in disposable and are cleared in
 * onPause, so only a later onResume restores them.
 */
package aero.panasonic.companion.view.connectivity

import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.connectivity.IFEConnectivityHelper
import aero.panasonic.companion.connectivity.NetworkConnectivityReceiver
import aero.panasonic.companion.connectivity.PairingManager
import aero.panasonic.companion.di.ContainerManager
import aero.panasonic.companion.model.network.NetworkDao
import aero.panasonic.companion.util.defaultSchedulers
import aero.panasonic.companion.view.delegate.ActivityDelegate

import android.app.Activity
import android.app.AlertDialog
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.TimeUnit

/**
 * activity is nullable, so each use goes through a safe call, and UI work also checks isFinishing.
 */
class ConnectivityDelegate(
        internal val activity: Activity?,
        private val appConfiguration: AppConfiguration,
        private val pairingManager: PairingManager,
        private val networkDao: NetworkDao,
        private val connectivityReceiver: NetworkConnectivityReceiver
) : ActivityDelegate, NetworkDao.PingListener {

    /**
     * Set in onCreate; onResume and onDestroy read it, so calling either before onCreate throws on
     * the lateinit access.
     */
    private lateinit var connectivityHelper: IFEConnectivityHelper
    /**
     * Built once by showNoConnectivityDialog and reused; dismissing it does not clear the
     * reference.
     */
    internal var dialog : AlertDialog? = null

    private var previousIFEConnected: Boolean? = null

    /**
     * onPause uses clear(), which disposes the current subscriptions but keeps the container
     * usable for the next onResume.
     */
    internal val disposable = CompositeDisposable()

    /**
     * A BehaviorSubject replays its latest value to each new subscriber, so the subscription made
     * in onResume reacts at once to a result that arrived earlier.
     */
    val subject: BehaviorSubject<Boolean> = BehaviorSubject.create()

    companion object {
        // Set when the dialog is shown or a drop is suspected, so a later true result still
        // triggers a refresh after the user has dismissed the dialog.
        internal var dialogDismissedCheckFlag = false
        // Gates the ping in handleConnectionStatus and the ground-mode recreate; it is cleared
        // before a recreate is scheduled and set again only on a change to DISCONNECTED.
        internal var refreshActivity = true
        // Starts at DISCONNECTED, so a first DISCONNECTED status does not count as a change.
        private var currentStatus = IFEConnectivityHelper.Status.DISCONNECTED
    }

    override fun onBackPressed() = false

    override fun onCreateOptionsMenu(menu: Menu) = false

    override fun onCreate() {
        connectivityHelper = ContainerManager.getInstance().getConnectivityHelper()
        connectivityHelper.addListener(statusChangedListener)
    }

    override fun onDestroy() {
        connectivityHelper.removeListener(statusChangedListener)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent) = false

    override fun onKeyUp(keyCode: Int, event: KeyEvent) = false

    override fun onOptionsItemSelected(item: MenuItem): Boolean = false

    /**
     * The receiver is unregistered in both modes; only non-ground mode registered this delegate as
     * a ping listener in onResume.
     */
    override fun onPause() {
        if (appConfiguration.supportsGroundMode()){
            activity?.unregisterReceiver(connectivityReceiver)
        } else{
            networkDao.unregisterListener(this)
            activity?.unregisterReceiver(connectivityReceiver)
        }
        disposable.clear()
    }

    override fun onPostCreate() = Unit

    override fun onResume() {
        if (appConfiguration.supportsGroundMode()){
            activity?.registerReceiver(connectivityReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
            // In ground mode the broadcast receiver decides first: false shows the dialog at once,
            // true waits for subject to report reachability.
            disposable.add(connectivityReceiver.isConnected()
                    .defaultSchedulers()
                    .subscribeBy(onNext = {
                        if (!it) {
                            onConnectivityDropped()
                        } else {
                            disposable.add(isConnected()
                                    .defaultSchedulers()
                                    .subscribeBy(onNext = {
                                        if ((dialog?.isShowing == true || dialogDismissedCheckFlag) && it && refreshActivity) {
                                            // Cleared before scheduling, so later true emissions,
                                            // such as the repeated ground-mode pings, do not queue
                                            // a second recreate.
                                            refreshActivity = false
                                            // The finishing check inside runs after the 2 second
                                            // delay, so an activity closed during the wait is left
                                            // alone.
                                            disposable.add(Completable.timer(2, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                                                    .subscribe {
                                                        activity?.let { activity ->
                                                            if (!activity.isFinishing) {
                                                                dialogDismissedCheckFlag = false
                                                                dialog?.dismiss()
                                                                activity.recreate()
                                                            }
                                                        }
                                                    })
                                        }
                                    }))
                        }
                    }))
        } else {
            // Outside ground mode, the DAO's ping results arrive through onConnectionReceived.
            networkDao.registerListener(this)
            activity?.registerReceiver(connectivityReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
            disposable.add(isConnected()
                    .defaultSchedulers()
                    .subscribeBy(onNext = {
                        if ((dialog?.isShowing == true || dialogDismissedCheckFlag) && it) {
                            activity?.let { activity ->
                                if (!activity.isFinishing) {
                                    dialogDismissedCheckFlag = false
                                    dialog?.dismiss()
                                    // This activity class only gets the dialog dismissed and is
                                    // not recreated.
                                    if (activity.javaClass.simpleName != "MediaPlayerActivity") {
                                        activity.recreate()
                                    }
                                }
                            }
                        }
                    }))
        }
        connectivityHelper.addListener(statusChangedListener)
        // Applies the helper's current status now instead of waiting for the next change, so each
        // resume requests a fresh result.
        handleConnectionStatus(connectivityHelper.currentStatus)
    }

    override fun onStart() = Unit

    override fun onStop() = Unit

    override fun onConnectionReceived(connected: Boolean) {
        if (!connected) {
            // A failed ping is checked against the device's own network state: no network counts
            // as a drop.
            disposable.add(connectivityReceiver.isConnected()
                    .defaultSchedulers()
                    .subscribeBy(onNext = {
                        if (!it) {
                            onConnectivityDropped()
                        } else {
                            // With a network up, a reachable external host still shows the dialog;
                            // an unreachable one only sets the flag, so the next true result
                            // refreshes the activity.
                            disposable.add(isExternalConnected()
                                    .defaultSchedulers()
                                    .subscribeBy(onNext = {
                                        if (it) {
                                            onConnectivityDropped()
                                        } else {
                                            dialogDismissedCheckFlag = true
                                        }
                                    }))
                        }
                    }))
        } else {
            // A successful ping only dismisses; recreation is left to the subject subscription
            // from onResume.
            dialog?.dismiss()
        }
    }

    internal fun onConnectivityDropped() {
        // The bookmark is saved before the dialog appears.
        pairingManager.saveBookmark()
        showNoConnectivityDialog()
    }

    /**
     * A single instance, so the object passed to addListener is the same one removeListener later
     * removes.
     */
    private val statusChangedListener = object : IFEConnectivityHelper.OnConnectionStatusChangedListener{
        override fun onConnectionStatusChanged(status: IFEConnectivityHelper.Status) {
            handleConnectionStatus(status)
        }
    }

    /**
     * Does nothing when activity is null or finishing; the dialog is built on the first call only,
     * and each call sets the flag.
     */
    private fun showNoConnectivityDialog() {
        // make sure that activity is active
        activity?.let {
            if (!it.isFinishing) {
                if (dialog == null) {
                    // build dialog first time, cache it
                    dialog = ConnectivityDroppedDialogFactory.create(
                            it,
                            appConfiguration.isConfiguredAsModules(),
                            appConfiguration.getOnExitModulesHandler())
                    dialogDismissedCheckFlag = true
                    dialog?.show()
                } else {
                    dialogDismissedCheckFlag = true
                    dialog?.show()
                }
            }

        }
    }

    //region connectivity
    fun isConnected(): Observable<Boolean> = subject

    /**
     * DISCONNECTED emits false at once, while the connected cases emit later from ping callbacks.
     */
    fun handleConnectionStatus(connectionStatus: IFEConnectivityHelper.Status){
        when (connectionStatus) {
            IFEConnectivityHelper.Status.IFE_CONNECTED ->{
                if (ConnectivityDelegate.refreshActivity){
                    // Pings only while refreshActivity is true; once a recreate is scheduled,
                    // IFE_CONNECTED just records the status.
                    networkDao.ping(object : NetworkDao.PingListener{
                        override fun onConnectionReceived(isConnected: Boolean) {
                            subject.onNext(isConnected)
                        }
                    })
                }
                currentStatus = IFEConnectivityHelper.Status.IFE_CONNECTED}
            IFEConnectivityHelper.Status.GROUND_MODE -> {
                if (ConnectivityDelegate.refreshActivity){
                    // After 1 second, repeat(5) resubscribes to the cold observable, so five
                    // external pings run in sequence and each result goes to subject.
                    Completable.timer(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                            .subscribe {
                                disposable.add(isExternalConnected().defaultSchedulers().repeat(5).subscribeBy(onNext = { subject.onNext(it) }))
                            }
                }

                currentStatus = IFEConnectivityHelper.Status.GROUND_MODE
            }
            IFEConnectivityHelper.Status.DISCONNECTED ->{
                // Compared before currentStatus is updated below: IFE_CONNECTED then DISCONNECTED
                // sets both flags, but a second DISCONNECTED leaves them unchanged.
                if(connectionStatus != currentStatus){
                    ConnectivityDelegate.dialogDismissedCheckFlag = true
                    ConnectivityDelegate.refreshActivity = true
                }
                currentStatus = IFEConnectivityHelper.Status.DISCONNECTED
                subject.onNext(false)
            }
            else -> {
                // do nothing
            }
        }
    }

    /**
     * Cold observable: each subscription starts a new external ping, emits the callback's result
     * and then completes.
     */
    internal fun isExternalConnected(): Observable<Boolean>{
        return Observable.create{ emitter: ObservableEmitter<Boolean> ->
            networkDao.pingExternal( object: NetworkDao.PingListener {
                override fun onConnectionReceived(isConnected: Boolean) {
                   emitter.onNext(isConnected)
                    emitter.onComplete()
                }
            })
        }
    }
    //endregion
}
