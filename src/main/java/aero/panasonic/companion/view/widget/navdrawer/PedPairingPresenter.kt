/*
 * Keeps the nav-drawer pairing indicator in step with network connectivity, the current flight and
 * seat pairing. Three inputs feed updateConnectionState: flight-info and connectivity emissions,
 * pairing-status callbacks and refreshView. That method caches connectivity and picks one of three
 * view states. attach registers the status listener, and present starts the combined stream.
 * detachView undoes both and drops the view and handler, so later updates do nothing.
 */
package aero.panasonic.companion.view.widget.navdrawer

import aero.panasonic.companion.connectivity.PairStateManager
import aero.panasonic.companion.connectivity.PairingManager
import aero.panasonic.companion.model.flight.FlightInfo
import aero.panasonic.companion.model.flight.FlightInfoProvider
import aero.panasonic.companion.model.network.NetworkDao
import aero.panasonic.inflight.services.seatpairing.SeatPairingV1

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import org.slf4j.LoggerFactory

class PedPairingPresenter(
    private val pairingManager: PairingManager,
    private val flightInfoProvider: FlightInfoProvider,
    private val networkDao: NetworkDao,
) : PairingModulePresenter<PedPairActionHandler> {

    companion object {
        @JvmStatic
        private val LOG = LoggerFactory.getLogger("pairing_module")
    }

    private var pairActionHandler: PedPairActionHandler? = null

    private var uiStateView: PairUiStateView? = null

    /**
     * Ignores the status passed in and re-reads isPaired, reusing the last cached connectivity and
     * flight number.
     */
    private val pairStatusChangeListener = PairingManager.PairStatusChangeListener { _: SeatPairingV1.PairStatus ->
        updateConnectionState(connected, pairingManager.isPaired, flightNumber)
    }

    /**
     * Last connectivity value rendered; only updateConnectionState writes it, so handleFlightInfo
     * compares against what the view last showed.
     */
    private var connected = false
    private var flightNumber: String? = null

    override fun attach(uiStateView: PairUiStateView, pairActionHandler: PedPairActionHandler) {
        this.uiStateView = uiStateView
        this.pairActionHandler = pairActionHandler
        pairingManager.registerStatusChangeListener(pairStatusChangeListener)
    }

    private val disposable = CompositeDisposable()

    override fun present() {
        disposable.addAll(
            Observables
                .combineLatest(flightInfoProvider.flightInfo(), networkDao.connected())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = this::handleError, onNext = this::handleFlightInfo)
        )
    }

    private fun handleFlightInfo(pair: Pair<FlightInfo, Boolean>) {
        val (flightInfo, networkIsConnected) = pair
        // Any FlightInfo other than Current, or one without a flight, yields null, which is later
        // shown as an empty string.
        val newFlightNumber = (flightInfo as? FlightInfo.Current)?.currentFlightInfo?.flight?.flightNumber
        // Skips re-rendering when neither value changed; for example, a repeated emission of the
        // same flight with connectivity true is dropped.
        if (this.flightNumber != newFlightNumber || this.connected != networkIsConnected) {
            this.flightNumber = newFlightNumber
            updateConnectionState(networkIsConnected, pairingManager.isPaired, flightNumber)
        }
    }

    private fun handleError(throwable: Throwable) {
        LOG.error("Error getting flight status", throwable)
        // An error ends the combined stream, so the view is redrawn from cached values and no
        // further flight updates arrive until present runs again.
        updateConnectionState(connected, pairingManager.isPaired, flightNumber)
    }

    override fun detachView() {
        uiStateView = null
        pairActionHandler = null
        pairingManager.unregisterStatusChangeListener(pairStatusChangeListener)
        disposable.clear()
    }

    /**
     * The parameters share names with the fields; this.connected is the cached field and connected
     * is the argument.
     */
    @Suppress("NAME_SHADOWING")
    private fun updateConnectionState(connected: Boolean, paired: Boolean, flightNumber: String?) {
        this.connected = connected
        LOG.debug("updating connection state. connected: $connected, paired: $paired, flightNumber: $flightNumber")
        // Connectivity takes precedence: without network the view shows no Wi-Fi even if the
        // pairing manager still reports paired.
        if (!connected) {
            uiStateView?.showWifiNo()
        } else {
            if (paired) {
                uiStateView?.showWifiYesPairedYes(pairingManager.seatNumber ?: "")
            } else {
                uiStateView?.showWifiYesPairedNoFlightNumber(flightNumber ?: "")
            }
        }
    }

    override fun refreshView() {
        updateConnectionState(connected, pairingManager.isPaired, flightNumber)
    }

    override fun onConnectivityClicked() {
        // A null state is ignored, and states not listed below open no prompt.
        pairingManager.getState { state: PairStateManager.State? ->
            state?.let {
                when (it) {
                    PairStateManager.State.WIFI_YES_PAIRED_NO -> pairActionHandler?.launchPairingPrompt()
                    PairStateManager.State.WIFI_YES_PAIRED_YES -> {
                        // The unpair callback calls unpair only when the prompt invokes it.
                        pairActionHandler?.launchUnpairPrompt(
                            pairingManager.seatNumber,
                            PedPairingModule.UnpairCallback { pairingManager.unpair() }
                        )
                    }
                    PairStateManager.State.WIFI_NO -> pairActionHandler?.launchConnectToWifiPrompt()
                    else -> {
                        // other states need no action
                    }
                }
            }
        }
    }
}
