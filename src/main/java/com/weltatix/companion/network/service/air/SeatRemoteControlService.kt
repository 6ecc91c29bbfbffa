package com.weltatix.companion.network.service.air

import aero.panasonic.inflight.services.seatpairing.SeatMediaRemoteController
import aero.panasonic.inflight.services.seatpairing.SeatRemoteControlV1

import android.util.Log

import com.weltatix.companion.network.model.PlayingMedia
import com.weltatix.companion.network.service.SdkService
import com.weltatix.companion.network.service.SdkServiceEvent

import kotlinx.coroutines.CompletableDeferred

/**
 * Service responsible for managing the lifecycle and events of the [SeatRemoteControlV1] SDK component.
 *
 * This service handles:
 * - Initialization of the [SeatRemoteControlV1] instance
 * - Tracking seat media playback state via [SeatMediaRemoteController]
 * - Notifying external listeners via [SdkServiceEvent]
 *
 * Special attention is paid to media events on the "MediaQueuePlayer" channel for playback updates.
 *
 * @constructor Initializes the service with no parameters.
 */
class SeatRemoteControlService : SdkService<SeatRemoteControlV1, SeatRemoteControlV1.SeatRemoteControllerInfoChangedListener> {

    /**
     * Underlying [SeatRemoteControlV1] instance.
     */
    private var seatRemoteControlV1: SeatRemoteControlV1? = null

    /**
     * Deferred that completes when the service is fully initialized.
     */
    override var serviceInitialization = CompletableDeferred<Unit>()

    /**
     * Current media remote controller associated with the seat.
     */
    private var currentSeatMediaRemoteController: SeatMediaRemoteController? = null

    /**
     * Callback used to notify external systems of service events.
     */
    override var notifier: ((SdkServiceEvent) -> Unit)? = null

    /**
     * Returns a fully qualified log tag for identifying this service.
     *
     * @return A string tag used for logging.
     */
    override val tag: String get() {
        // The class is final, so this tag is always "PacSdk:SeatRemoteControlService" and matches
        // the tag read inside getInstanceOrThrow and resetService.
        return "PacSdk:${this::class.java.simpleName}"
    }

    /**
     * Sets a notifier for dispatching [SdkServiceEvent] events.
     *
     * @param eventNotifier A lambda to handle emitted events.
     */
    override fun setServiceEventNotifier(eventNotifier: ((SdkServiceEvent) -> Unit)?) {
        this.notifier = eventNotifier
    }

    /**
     * Initializes the [SeatRemoteControlV1] SDK instance, registers the controller listener
     * and notifies that the seat pairing session object is set.
     * Also completes the service initialization deferred.
     */
    override fun initService() {
        // A new instance replaces any earlier one; the listener is attached before
        // SetSeatPairingSessionObject fires, so receivers of that event get an instance that
        // already reports controller changes.
        seatRemoteControlV1 = SeatRemoteControlV1()
        seatRemoteControlV1?.setSeatRemoteControllerInfoChangedListener(getCallback())
        notifier?.invoke(SdkServiceEvent.SetSeatPairingSessionObject)

        // Completed last, so coroutines suspended in getService resume only after
        // seatRemoteControlV1 is set. On a repeated call the deferred is already complete and this
        // has no effect.
        serviceInitialization.complete(Unit)
    }

    /**
     * Returns the initialized [SeatRemoteControlV1] instance or throws.
     *
     * @throws IllegalStateException If the SDK instance is not initialized.
     */
    override fun getInstanceOrThrow(): SeatRemoteControlV1 {
        // Throws before the first initService and again after resetService, until initService
        // runs.
        return seatRemoteControlV1 ?: throw IllegalStateException("Service instance for ${tag} is not initialized yet!")
    }

    /**
     * Suspends until the service is ready, then returns the [SeatRemoteControlV1] SDK instance.
     *
     * @return The initialized [SeatRemoteControlV1] instance.
     */
    override suspend fun getService(): SeatRemoteControlV1 {
        // The deferred is read when the call starts; resetService swaps in a new one, which only a
        // later initService completes.
        serviceInitialization.await()
        return getInstanceOrThrow()
    }

    /**
     * Suspends until the service initialization is complete.
     */
    override suspend fun awaitServiceReady() {
        serviceInitialization.await()
    }

    /**
     * Checks whether the [SeatRemoteControlV1] instance has been initialized.
     *
     * @return True if the SDK instance and initialization deferred are ready.
     */
    override fun isInitialized(): Boolean {
        // Both checks are needed: the instance is assigned before the deferred completes, and
        // resetService clears the instance and replaces the deferred.
        return seatRemoteControlV1 != null && serviceInitialization.isCompleted
    }

    /**
     * Resets the service state by clearing the SDK instance, controller, and initialization deferred.
     */
    override fun resetService() {
        seatRemoteControlV1 = null
        currentSeatMediaRemoteController = null
        // A fresh, uncompleted deferred makes later getService and awaitServiceReady calls suspend
        // until the next initService.
        serviceInitialization = CompletableDeferred()

        Log.d(tag, "Service for ${tag} has been reset.")
    }

    /**
     * Creates and returns a callback listener for media controller changes.
     *
     * - Detects & stores the active [SeatMediaRemoteController].
     * - Extracts and dispatches playback info for the "MediaQueuePlayer" channel.
     *
     * @param onError Optional error handler.
     * @param onSuccess Optional success handler.
     * @return A [SeatRemoteControlV1.SeatRemoteControllerInfoChangedListener] instance for handling controller changes.
     */
    override fun getCallback(
        onError: ((Throwable) -> Unit)?,
        onSuccess: ((SeatRemoteControlV1) -> Unit)?
    ): SeatRemoteControlV1.SeatRemoteControllerInfoChangedListener {
        // Only the controller argument is used. Only the "MediaQueuePlayer" id updates stored
        // state and emits an event; every other id is only logged.
        return SeatRemoteControlV1.SeatRemoteControllerInfoChangedListener { seatMediaRemoteController, _, _, ->
            when (seatMediaRemoteController.seatPlayerInfo.remoteControllerId) {
                "MediaQueuePlayer" -> {
                    // Stored before the event is sent, so seatMediaRemoteController already
                    // returns this controller when listeners handle OnActiveMediaChanged.
                    currentSeatMediaRemoteController = seatMediaRemoteController

                    // isPlaying is true only for STATE_PLAYING; paused, stopped and every other
                    // state give false. The raw state is also passed for finer checks.
                    val playingMedia = PlayingMedia(
                        mediaUri = seatMediaRemoteController.seatPlayerInfo.mediaUri,
                        isPlaying = seatMediaRemoteController.seatPlayerInfo.mediaPlaybackState == SeatMediaRemoteController.MediaPlaybackState.STATE_PLAYING,
                        volumeLevel = seatMediaRemoteController.seatPlayerInfo.volume,
                        elapsedSeconds = seatMediaRemoteController.seatPlayerInfo.mediaElapsedTime,
                        selectedSoundtrackLanguage = seatMediaRemoteController.seatPlayerInfo.soundTrack,
                        selectedSubtitleLanguage = seatMediaRemoteController.seatPlayerInfo.subtitle,
                        mediaPlaybackState = seatMediaRemoteController.seatPlayerInfo.mediaPlaybackState
                    )

                    // Duration is logged but not copied into PlayingMedia.
                    Log.d(
                        "PacMedia",
                        "Playing media - uri: ${seatMediaRemoteController.seatPlayerInfo.mediaUri} " +
                                "- duration: ${seatMediaRemoteController.seatPlayerInfo.duration}" +
                                " - elapsed time: ${seatMediaRemoteController.seatPlayerInfo.mediaElapsedTime} - state: ${seatMediaRemoteController.seatPlayerInfo.mediaPlaybackState}"
                    )

                    // With no notifier the event is dropped, but the stored controller is still
                    // updated.
                    notifier?.invoke(SdkServiceEvent.OnActiveMediaChanged(playingMedia))
                }
                "player2" -> {
                    // "player2" changes are logged only; the stored controller and listeners are
                    // left untouched.
                    Log.e("PacMedia", "Audio channel info changed")

                }

                else -> {
                    // Unknown ids are ignored apart from this log entry.
                    Log.e(
                        "PacMedia",
                        "Media channel ${seatMediaRemoteController.seatPlayerInfo.remoteControllerId} not supported"
                    )
                }
            }
        }
    }

    /**
     * Provides access to the current media controller, if active.
     */
    val seatMediaRemoteController: SeatMediaRemoteController?
        get() = currentSeatMediaRemoteController
}
