/*
 * Holds the latest values reported through the listener callbacks in state flows and exposes
 * read-only views of them through the collect methods. Wi-Fi changes also mark root init as
 * connection lost for the non-IFE states and clear media unless paired. Media updates are routed
 * by playback state to playing, paused or stopped handlers. The playing handler starts a
 * background ticker that advances the elapsed position each second while paired, and a mutex
 * guards the position fields and media emissions shared by the handlers and the ticker.
 */
package com.weltatix.companion.network

import aero.panasonic.inflight.services.seatpairing.SeatMediaRemoteController
import com.weltatix.companion.CompanionRootInitData
import com.weltatix.companion.CompanionRootInitState
import com.weltatix.companion.model.FlightOption
import com.weltatix.companion.network.model.CompanionFavoriteItem
import com.weltatix.companion.network.model.PlayingMedia
import com.weltatix.companion.network.service.air.SeatPairingService
import com.weltatix.companion.pages.parentalcontrol.presentation.ParentalControlOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

internal class CompanionSdkListenerImpl: CompanionSdkListener {
    private val _flow = MutableStateFlow(CompanionConnectionState.UNKNOWN)
    private val flow = _flow.asStateFlow()

    private val _flowSeat = MutableStateFlow<SeatPairingService.SeatPairingState>(SeatPairingService.SeatPairingState.Unknown)
    private val flowSeat = _flowSeat.asStateFlow()

    private val _flowMedia = MutableStateFlow<PlayingMedia?>(null)
    private val flowMedia = _flowMedia.asStateFlow()
    /**
     * Local copy of the playback position that the ticker increments; it is read and written only
     * under mediaMutex.
     */
    private var elapsedSeconds: Float = 0f
    /**
     * The ticker coroutine; at most one runs at a time because onMediaPlaying returns early while
     * it is active.
     */
    private var job: Job? = null
    private var totalSeconds: Float? = null
    /**
     * Serializes updates from the media handlers with each tick so a tick cannot overwrite a newer
     * reported position.
     */
    private val mediaMutex = Mutex()


    private val _flowParentalControl = MutableStateFlow<ParentalControlOption?>(null)
    private val flowParentalControl = _flowParentalControl.asStateFlow()

    private val _flowFavorite = MutableStateFlow<List<CompanionFavoriteItem>>(emptyList())
    private val flowFavorite = _flowFavorite.asStateFlow()

    private val _flowFlightMap = MutableStateFlow<String>("")
    private val flowFlightMap = _flowFlightMap.asStateFlow()

    private val _flowRootInitData = MutableStateFlow<CompanionRootInitData>(CompanionRootInitData())
    private val flowRootInitData = _flowRootInitData.asStateFlow()


    override suspend fun onWifiConnectionChanged(state: CompanionConnectionState) {
        _flow.emit(state)
        when (state) {
            CompanionConnectionState.NO_IFE_NO_INTERNET_WIFI_CONNECTED,
            CompanionConnectionState.NO_IFE_NO_WIFI,
            CompanionConnectionState.UNKNOWN -> {
                // copy keeps the flight option and other fields and replaces only the root init
                // state.
                _flowRootInitData.emit(_flowRootInitData.value.copy(
                    rootInitState = CompanionRootInitState.ConnectionLost
                ))
            }
            else -> {

            }
        }
        // A paired state keeps the current media; any other state clears it and cancels the ticker
        // through onMediaStop.
        if (state.isIFEPaired()) {
            return
        }
        onMediaStop()
    }

    override suspend fun onSeatPairingChanged(state: SeatPairingService.SeatPairingState) {
        _flowSeat.emit(state)
    }

    override suspend fun onParentalControlChanged(option: ParentalControlOption?) {
        _flowParentalControl.emit(option)
    }

    override suspend fun onFlightMapChanged(flightMapUrl: String) {
        _flowFlightMap.emit(flightMapUrl)
    }

    override suspend fun onFavoritesChanged(list: List<CompanionFavoriteItem>) {
        _flowFavorite.emit(list)
    }

    override suspend fun onRootInitDataChanged(data: CompanionRootInitData) {
       _flowRootInitData.emit(data)
    }

    override suspend fun onFlightDataChanged(option: FlightOption) {
        // Replaces only the flight option, so a ConnectionLost state set by a Wi-Fi change
        // survives.
        _flowRootInitData.emit(_flowRootInitData.value.copy(flightOption = option))
    }

    override suspend fun collectWifiSharedFlow() : Flow<CompanionConnectionState> {
        return flow
    }
    override suspend fun collectSeatbackFlow() : Flow<SeatPairingService.SeatPairingState> {
        return flowSeat
    }
    override suspend fun collectMediaInfoFlow() : Flow<PlayingMedia?> {
        return flowMedia
    }

    override suspend fun collectParentalControlFlow() : Flow<ParentalControlOption?> {
        return flowParentalControl
    }
    override suspend fun collectFlightMapFlow() : Flow<String> {
        return flowFlightMap
    }
    override suspend fun collectFavoriteFlow() : Flow<List<CompanionFavoriteItem>> {
        return flowFavorite
    }
    override suspend fun collectRootInitState() : Flow<CompanionRootInitData> {
        return flowRootInitData
    }

    override suspend fun onActiveMediaChanged(media: PlayingMedia?) {
        // A null media falls to the else branch, so onMediaPlaying emits null and resets
        // elapsedSeconds to 0.
        when (media?.mediaPlaybackState) {
            SeatMediaRemoteController.MediaPlaybackState.STATE_PAUSED -> onMediaPaused(media)
            SeatMediaRemoteController.MediaPlaybackState.STATE_STOPPED -> onMediaStop()
            else -> onMediaPlaying(media)
        }
    }
    private suspend fun onMediaPlaying(media: PlayingMedia?) {
        mediaMutex.withLock {
            _flowMedia.emit(media)
            elapsedSeconds = media?.elapsedSeconds ?: 0f
            totalSeconds = media?.totalSeconds
        }
        // A running ticker picks up the new elapsedSeconds and totalSeconds on its next tick, so
        // no second job is started.
        if (job?.isActive == true) {
            return
        }

        // Advances the playback position once per second while paired with the IFE
        job = CoroutineScope(Dispatchers.IO).launch {
                // The pairing check happens once at launch; when unpaired, the media is still
                // emitted but never advanced.
                if (!flow.value.isIFEPaired()) {
                    return@launch
                }

                // The first tick comes one second after the reported position was stored.
                delay(MEDIA_DELAY)
                while (true) {
                    mediaMutex.withLock {
                    // Checks cancellation after taking the lock, so a pause or stop that cancelled
                    // the job while it waited does not emit a stale position.
                    ensureActive()
                    if (_flowMedia.value?.isPlaying == true) {
                        // With totalSeconds 60, an elapsed value of 59 becomes 60, reaches the
                        // total and wraps to 0.
                        elapsedSeconds++
                        totalSeconds?.let {
                            if (elapsedSeconds >= it)
                                elapsedSeconds = 0f
                        }
                    }
                    // Emits on every tick even when not playing; a null media stays null through
                    // the safe call.
                    _flowMedia.emit(_flowMedia.value?.copy(
                        elapsedSeconds = elapsedSeconds
                    ))
                    }

                    // Ends the ticker once pairing is lost; a later playing update starts a new
                    // one.
                    if (!flow.value.isIFEPaired()) {
                        break
                    }
                    delay(MEDIA_DELAY)
                }

        }
    }
    private suspend fun onMediaPaused(media: PlayingMedia?) = mediaMutex.withLock {
        elapsedSeconds = media?.elapsedSeconds ?: 0f
        totalSeconds = media?.totalSeconds
        // Cancels the ticker so the paused position stays fixed until a playing update starts a
        // new job.
        if (job?.isActive == true) {
            job?.cancel()
        }

        _flowMedia.emit(media)
    }

    override suspend fun onMediaStop() = mediaMutex.withLock {
        if (_flowMedia.value != null) {
            _flowMedia.emit(null)
        }

        if (job?.isActive == true) {
            job?.cancel()
        }
        // Resets the position so the next playing update starts from its own reported values.
        elapsedSeconds = 0f
        totalSeconds = null
    }

    companion object {
        /**
         * Tick interval in milliseconds, one second per increment of elapsedSeconds.
         */
        private const val MEDIA_DELAY = 1000L
    }
}
