/*
 * Wires the mini player into one activity. On creation it attaches an ad banner to the expanded
 * view and asks a media player provider for a MediaPlayerV1. Only when that player arrives does it
 * attach the shared MiniPlayerPresenter, with a view whose callbacks bind the collapsed and
 * expanded presenters to their view groups and pass show and hide to the chrome delegate. It then
 * presents the media named in the launching intent. Volume keys go to the presenter while a
 * seatback is paired, and expanding the bottom sheet requests a banner ad.
 */
package aero.panasonic.companion.view.player.miniplayer

import aero.panasonic.companion.R
import aero.panasonic.companion.model.advertising.AdvertisingManager
import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.network.NetworkDao
import aero.panasonic.companion.view.advertising.AdPresenter
import aero.panasonic.companion.view.chrome.ChromeDelegate
import aero.panasonic.companion.view.delegate.ActivityDelegate
import aero.panasonic.companion.view.entertainment.AudioSelectorDelegate
import aero.panasonic.companion.view.entertainment.detail.MediaDetailPresenter
import aero.panasonic.companion.view.player.MediaPlayerProvider
import aero.panasonic.companion.view.player.MediaPlayerProviderFactory
import aero.panasonic.inflight.services.mediaplayer.MediaPlayerV1

import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class MiniPlayerDelegate(
    private val activity: AppCompatActivity,
    private val miniPlayerViewGroup: MiniPlayerViewGroup,
    private val presenter: MiniPlayerPresenter,
    private val audioSelectorDelegate: AudioSelectorDelegate,
    private val playbackLocationDelegate: PlaybackLocationDelegate,
    private val mediaPlayerProviderFactory: MediaPlayerProviderFactory,
    private val chromeDelegate: ChromeDelegate,
    advertisingManager: AdvertisingManager,
    networkDao: NetworkDao
) : ActivityDelegate {
    override fun onCreate() {
        // The banner is bound to the expanded view group only, and its close button hides the ad
        // through the same AdPresenter.
        adPresenter.attach(miniPlayerViewGroup.expandedMiniPlayerViewGroup)
        miniPlayerViewGroup.expandedMiniPlayerViewGroup.findViewById<View>(R.id.bannerCloseBtn)
            .setOnClickListener { adPresenter.explicitlyHideAd() }
        miniPlayerViewGroup.setAudioSelectorDelegate(audioSelectorDelegate)
        miniPlayerViewGroup.setPlaybackLocationDelegate(playbackLocationDelegate)

        // Presenter attach and present happen only inside the success callback. If the provider
        // reports an error, the presenter stays unattached, nothing is presented and only a
        // warning is logged.
        val mediaPlayerProvider = mediaPlayerProviderFactory.create(activity, miniPlayerViewGroup)
        mediaPlayerProvider.provideMediaPlayer(object: MediaPlayerProvider.OnMediaPlayerInitializedCallback {
            override fun onMediaPlayerInitialized(mediaPlayerV1: MediaPlayerV1) {
                presenter.attach(object : MiniPlayerPresenter.MiniPlayerView {
                    override fun presentCollapsed(presenter: CollapsedMiniPlayerPresenter) {
                        presenter.attach(miniPlayerViewGroup.collapsedMiniPlayerViewGroup, false)
                    }

                    override fun presentExpanded(presenter: ExpandedMiniPlayerPresenter, screenMediaUri: String, type: MediaDetailPresenter.Type) {
                        // The expanded view group gets the player before its presenter is attached
                        // and asked to present.
                        miniPlayerViewGroup.expandedMiniPlayerViewGroup.setMediaPlayer(mediaPlayerV1)
                        presenter.attach(miniPlayerViewGroup.expandedMiniPlayerViewGroup)
                        presenter.present(screenMediaUri, type)
                    }

                    override fun show() {
                        chromeDelegate.onShowMiniPlayer()
                    }

                    override fun hide() {
                        chromeDelegate.onHideMiniPlayer()
                    }
                })
                // A missing extra, or one that is not a Media, yields null, and the presenter then
                // receives an empty URI.
                val media: Media? = activity.intent.getSerializableExtra("extra:media") as? Media
                // An absent type extra falls back to NORMAL, but a string that matches no Type
                // constant makes valueOf throw IllegalArgumentException.
                val type: MediaDetailPresenter.Type = activity.intent.getStringExtra("extra:type")
                    ?.let { MediaDetailPresenter.Type.valueOf(it) }
                    ?: MediaDetailPresenter.Type.NORMAL
                presenter.present(media?.mediaUri ?: "", type)
            }

            override fun onError(e: Exception) {
                LOG.warn("Error presenting miniplayer", e)
            }
        })
    }

    override fun onPostCreate() {}

    /**
     * This runs even when the provider failed and the presenter was never attached.
     */
    override fun onDestroy() {
        presenter.detach()
        adPresenter.detach()
        playbackLocationDelegate.onDestroy()
        audioSelectorDelegate.onDestroy()
    }

    override fun onStart() {}

    override fun onResume() {}

    override fun onPause() {}

    override fun onStop() {}

    override fun onCreateOptionsMenu(menu: Menu) = false

    override fun onOptionsItemSelected(item: MenuItem) = false

    override fun onBackPressed() = false

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Volume keys are consumed only while paired; otherwise false is returned, so the event is
        // not treated as handled here.
        if (!presenter.isSeatbackPaired()) {
            return false
        }

        return when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP -> {
                presenter.increaseVolume()
                true
            }
            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                presenter.decreaseVolume()
                true
            }
            else -> false
        }
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent) = false

    /**
     * Only expansion requests an ad, and collapsing does nothing here. The slot name depends on
     * whether the expanded presenter holds video.
     */
    fun onBottomSheetStateChange(isExpanded: Boolean) {
        if(isExpanded) {
            adPresenter.present(if (presenter.isVideo()) "b_app_mini_videoplayer" else "b_app_mini_audioplayer")
        }
    }


    companion object {
        private val LOG: Logger = LoggerFactory.getLogger(MiniPlayerDelegate::class.java)
    }

    private val adPresenter: AdPresenter

    /**
     * AdPresenter is built here from the integer banner width and height resources.
     * advertisingManager and networkDao are plain constructor parameters used only for it.
     */
    init {
        val bannerWidth = activity.resources.getInteger(R.integer.pacm_banner_width)
        val bannerHeight = activity.resources.getInteger(R.integer.pacm_banner_height)
        adPresenter = AdPresenter(advertisingManager, bannerWidth, bannerHeight, networkDao)
    }
}
