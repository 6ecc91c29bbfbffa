/*
 * Decides when the mini player is shown or hidden, and forwards volume commands. After attach it
 * listens to the media player controller and the pairing manager. Playback and elapsed-time events
 * can show the player, while a stop, an unpaired status or non-current flight info hides it.
 * present hands both sub-presenters to the view and subscribes to flight info. detach clears those
 * subscriptions, detaches both sub-presenters and unregisters the listeners. The visible flag
 * records the last show or hide.
 */
package aero.panasonic.companion.view.player.miniplayer

import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.connectivity.PairingManager
import aero.panasonic.companion.model.flight.FlightInfo
import aero.panasonic.companion.model.flight.FlightInfoProvider
import aero.panasonic.companion.model.network.NetworkDao
import aero.panasonic.companion.util.NullObject
import aero.panasonic.companion.view.entertainment.detail.MediaDetailPresenter
import aero.panasonic.companion.view.player.miniplayer.MediaPlayerController.PlaybackState
import aero.panasonic.inflight.services.seatpairing.SeatPairingV1

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

class MiniPlayerPresenter(
    private val collapsedPresenter: CollapsedMiniPlayerPresenter,
    private val expandedPresenter: ExpandedMiniPlayerPresenter,
    private val mediaPlayerController: MediaPlayerController,
    private val pairingManager: PairingManager,
    private val networkDao: NetworkDao,
    private val appConfiguration: AppConfiguration,
    private val flightInfoProvider: FlightInfoProvider
) : MediaPlayerController.PlaybackStateChangeListener,
    PairingManager.PairStatusChangeListener {
    
    interface MiniPlayerView {
        fun presentCollapsed(presenter: CollapsedMiniPlayerPresenter)

        fun presentExpanded(
            presenter: ExpandedMiniPlayerPresenter,
            screenMediaUri: String,
            type: MediaDetailPresenter.Type
        )

        fun show()

        fun hide()
    }

    override fun onDurationChange(duration: Int) {}

    override fun onMediaChange(mediaUri: String) {}

    override fun onVolumeChanged(volume: Int) {}

    override fun onImageChange(mediaUri: String) {}

    companion object {
        private val NULL_VIEW: MiniPlayerView = NullObject.create(MiniPlayerView::class.java)
    }

    private val disposable = CompositeDisposable()

    /**
     * NULL_VIEW is the view before attach and after detach, so show, hide and present calls made
     * then do not reach a real view.
     */
    private var view: MiniPlayerView = NULL_VIEW
    private var visible = false
    
    internal fun isSeatbackPaired(): Boolean = pairingManager.isPaired

    internal fun attach(view: MiniPlayerView) {
        this.view = view
        mediaPlayerController.registerListener(this)
        pairingManager.registerStatusChangeListener(this)
    }

    internal fun detach() {
        disposable.clear()

        collapsedPresenter.detach()
        expandedPresenter.detach()

        mediaPlayerController.unregisterListener(this)
        pairingManager.unregisterStatusChangeListener(this)

        view = NULL_VIEW
    }

    /**
     * Each call adds another flight info subscription to the disposable, and these are released
     * only by detach.
     */
    fun present(screenMediaUri: String, type: MediaDetailPresenter.Type) {
        view.presentCollapsed(collapsedPresenter)
        view.presentExpanded(expandedPresenter, screenMediaUri, type)
        disposable.add(flightInfoProvider.flightInfo().subscribeBy { flightInfo ->
            if(flightInfo !is FlightInfo.Current) {
                hide()
            }
        })
    }

    /**
     * This path only ever shows the player, never hides it, and does nothing once visible is true.
     */
    override fun onElapsedTimeChanged(elapsedTime: Int) {
        if (visible) {
            // Mini player is already visible
            return
        }

        if (shouldShow()) {
            show()
        }
    }

    override fun onPlaybackStateChange(playbackState: PlaybackState) {
        when (playbackState) {
            PlaybackState.PLAYING,
            PlaybackState.PAUSED -> {
                // PLAYING or PAUSED shows the player only after the ping reports a connection and
                // shouldShow passes. This path does not check visible, so view.show can run again
                // while the player is already shown.
                networkDao.ping(object: NetworkDao.PingListener {
                    override fun onConnectionReceived(isConnected: Boolean) {
                        if(isConnected) {
                            if(shouldShow()) {
                                show()
                            }
                        }
                    }
                })
            }
            PlaybackState.STOPPED -> hide()
            else -> { }
        }
    }

    override fun onPairStatusChanged(status: SeatPairingV1.PairStatus) {
        when (status) {
            SeatPairingV1.PairStatus.NOT_PAIRED -> hide()
            else -> { }
        }
    }

    /**
     * Only REMOTE_ONLY playback mode needs pairing. With REMOTE_ONLY and a status of NOT_PAIRED it
     * returns false; with any other mode it returns true without looking at pairing.
     */
    private fun shouldShow(): Boolean {
        val screenRequiresPairing = appConfiguration.playbackMode == AppConfiguration.PlaybackMode.REMOTE_ONLY
        return if (!screenRequiresPairing) true else pairingManager.pairing.pairStatus == SeatPairingV1.PairStatus.PAIRED
    }

    private fun hide() {
        view.hide()
        visible = false
    }

    private fun show() {
        view.show()
        visible = true
    }

    internal fun increaseVolume() {
        mediaPlayerController.increaseVolume()
    }

    internal fun decreaseVolume() {
        mediaPlayerController.decreaseVolume()
    }

    fun isVideo(): Boolean {
        return expandedPresenter.isVideo()
    }
}
