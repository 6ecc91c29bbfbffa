/*
 * Adapts the audio playlist screen: the hosting activity drives it through lifecycle and menu
 * callbacks, and the presenter drives it through view methods that it forwards to the playlist
 * view group, the toolbar, dialogs or the local media player. onCreate must run before anything
 * else, because it assigns the lateinit view, launcher and player provider that almost every other
 * method dereferences. Every player-side action (launching, stopping, removing, reordering,
 * re-queuing on undo) first asks the provider for a MediaPlayerV1 and then acts inside the
 * callback, so it runs only once the player is ready. Menu state is rebuilt whenever the presenter
 * calls refreshMenu, which invalidates the options menu.
 */
package aero.panasonic.companion.view.entertainment.playlist

import aero.panasonic.companion.R
import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.model.audio.AudioManager
import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.network.NetworkDao
import aero.panasonic.companion.model.playlist.AudioPlaylistDao
import aero.panasonic.companion.model.playlist.AudioPlaylistManager
import aero.panasonic.companion.model.playlist.PlaylistItem
import aero.panasonic.companion.model.system.InFlightPairingAvailabilityProvider
import aero.panasonic.companion.util.VectorDrawableUtils
import aero.panasonic.companion.view.entertainment.MediaLauncher
import aero.panasonic.companion.view.entertainment.MediaLauncherFactory
import aero.panasonic.companion.view.favorites.FavoriteSyncDialogFragment
import aero.panasonic.companion.view.pairing.SeatbackPairActivity
import aero.panasonic.companion.view.player.AodMediaPlayerProvider
import aero.panasonic.companion.view.player.MediaPlayerProvider
import aero.panasonic.companion.view.player.MediaPlayerProviderFactory
import aero.panasonic.companion.view.widget.MessageDialogFragment
import aero.panasonic.companion.view.widget.toolbar.ToolbarDelegate
import aero.panasonic.inflight.services.mediaplayer.MediaPlayerV1

import android.content.DialogInterface
import android.content.Intent
import android.view.Menu
import android.view.MenuItem

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import io.reactivex.disposables.CompositeDisposable

import org.joda.time.Period
import org.joda.time.format.PeriodFormatterBuilder
import org.slf4j.LoggerFactory

/**
 * Implements both the activity-facing delegate and the presenter-facing view, so one instance
 * receives calls from both sides.
 */
class AudioPlaylistDelegate internal constructor(
        private val activity: AppCompatActivity,
        private val presenter: AudioPlaylistPresenter,
        private val appConfiguration: AppConfiguration,
        private val audioPlaylistManager: AudioPlaylistManager,
        private val mediaLauncherFactory: MediaLauncherFactory,
        private val mediaPlayerProviderFactory: MediaPlayerProviderFactory,
        private val toolbarDelegate: ToolbarDelegate,
        private val audioManager: AudioManager,
        private val networkDao: NetworkDao,
        private val removeItemFromPlayer: RemoveItemFromPlayer,
        private val pairingAvailabilityProvider: InFlightPairingAvailabilityProvider
) : PlaylistActivity.PlaylistDelegate, PlaylistPresenter.PlaylistView {

    companion object {
        private val LOG = LoggerFactory.getLogger(AudioPlaylistDelegate::class.java)
    }

    /**
     * These three are assigned only in onCreate; touching any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var playlist: PlaylistViewGroup
    private lateinit var mediaLauncher: MediaLauncher
    private lateinit var mediaPlayerProvider: AodMediaPlayerProvider

    /**
     * Null until showSyncing runs; showSyncSuccess and showSyncError do nothing while it is null.
     */
    private var syncDialogFragment: FavoriteSyncDialogFragment? = null
    private val disposable = CompositeDisposable()

    override fun onCreate() {
        // The view group is found before the presenter is attached, because present() may call
        // showMedia or showEmpty, which use it.
        playlist = activity.findViewById(R.id.playlist)

        presenter.attach(this)
        presenter.present()

        // The default title is applied only when the launching intent carries no "extra:title"
        // string extra.
        if (activity.intent.getStringExtra("extra:title") == null) {
            activity.setTitle(R.string.pacm_music_playlist)
        }

        mediaLauncher = mediaLauncherFactory.create(activity)
        // The provider is built with the playlist view group; all later player access goes through
        // it.
        mediaPlayerProvider = mediaPlayerProviderFactory.create(activity, playlist)
    }

    /**
     * Detaching first stops further presenter callbacks into this view. The sync dialog is
     * dismissed only when the activity is not finishing.
     */
    override fun onDestroy() {
        presenter.detach()
        disposable.clear()
        if (!activity.isFinishing) syncDialogFragment?.dismiss()
    }

    override fun onCreateOptionsMenu(menu: Menu) {
        val sync = menu.findItem(R.id.sync)
        val clear = menu.findItem(R.id.clear)

        val clearIcon = VectorDrawableUtils.createVectorDrawable(activity, R.drawable.pacm_ic_playlist_clear, R.color.pacm_top_bar_icons)
        // Alpha 127 dims the icon to about half opacity when the cached list is empty; 255 is
        // fully opaque.
        clearIcon?.alpha = if (audioPlaylistManager.playlistItems.isEmpty()) 127 else 255
        // The async result sets alpha again on the same drawable instance, possibly after it is
        // assigned below; a null list counts as non-empty, giving 255.
        audioPlaylistManager.getAsyncPlaylistItems(AudioPlaylistDao.PlaylistHandler { list ->
            clearIcon?.alpha = if (list != null && list.isEmpty()) 127 else 255
        })
        clear.icon = clearIcon

        // Sync visibility is decided only when the ping answers, so the item keeps its prior state
        // until then. For example, connected with mode LOCAL_ONLY hides it, and connected in
        // another mode with syncing allowed and option PLAYLIST_ONLY shows it.
        networkDao.ping(object : NetworkDao.PingListener {
            override fun onConnectionReceived(connected: Boolean) {
                if (appConfiguration.getPlaybackMode() !== AppConfiguration.PlaybackMode.LOCAL_ONLY
                        && connected) {
                    if (appConfiguration.canInitiateFavoritesSyncing() && (appConfiguration.getSyncOption() === AppConfiguration.SyncOption.BOTH_FAVOURITES_AND_PLAYLIST || appConfiguration.getSyncOption() === AppConfiguration.SyncOption.PLAYLIST_ONLY)) {
                        sync.icon = VectorDrawableUtils.createVectorDrawable(activity, R.drawable.pacm_ic_playlist_sync, R.color.pacm_top_bar_icons)
                        sync.isVisible = true
                    } else {
                        sync.isVisible = false
                    }
                } else {
                    sync.isVisible = false
                }
            }
        })

    }

    override fun onOptionsItemSelected(item: MenuItem) {
        if (item.itemId == R.id.sync) {
            presenter.sync()
        } else if (item.itemId == R.id.clear && audioPlaylistManager.playlistItems.size > 0) {
            MessageDialogFragment.newInstance(object : MessageDialogFragment.Callback {
                override fun onOkay() {
                    presenter.clear()
                }
            },
                    R.string.pacm_clear_playlist,
                    R.string.pacm_playlist_clear_message,
                    R.string.pacm_clear_all,
                    R.string.pacm_cancel
            ).show(activity.supportFragmentManager, "CLEAR")
        }
    }

    override fun showEmpty(mode: PlaylistPresenter.PlaylistMode) {
        playlist.showEmpty(mode)
    }

    override fun showMedia(items: List<PlaylistItem>,
                           itemPresenter: PlaylistItemPresenter,
                           playlistMode: PlaylistPresenter.PlaylistMode,
                           itemPlayListener: PlaylistPresenter.ItemPlayListener,
                           itemRemoveListener: PlaylistPresenter.ItemRemoveListener,
                           itemMoveListener: PlaylistPresenter.ItemMoveListener) {
        playlist.showMedia(items, itemPresenter, playlistMode, itemPlayListener, itemRemoveListener, itemMoveListener)
    }

    override fun showRemovedSnackbar(media: Media, undoClickListener: PlaylistPresenter.UndoClickListener) {
        playlist.showRemovedSnackbar(media, undoClickListener)
    }

    /**
     * Restores the row at its old index. In LOCAL_ONLY mode it also re-inserts the media URI into
     * the audio queue at that index once the player is ready; player errors are only logged.
     */
    override fun undoRemove(index: Int, media: Media) {
        playlist.undoRemove(index)
        if (appConfiguration.getPlaybackMode() === AppConfiguration.PlaybackMode.LOCAL_ONLY) {
            mediaPlayerProvider.provideMediaPlayer(object : MediaPlayerProvider.OnMediaPlayerInitializedCallback {
                override fun onMediaPlayerInitialized(mediaPlayerV1: MediaPlayerV1) {
                    audioManager.addToQueue(media.mediaUri, index, mediaPlayerV1)
                }

                override fun onError(e: Exception) {
                    LOG.error("Error initializing media player", e)
                }
            })
        }
    }

    override fun notifyRemove(index: Int) {
        playlist.notifyRemove(index)
    }

    override fun showFab(clickListener: PlaylistPresenter.PlayButtonClickListener) {
        playlist.showFab(clickListener)
    }

    override fun hideFab() {
        playlist.hideFab()
    }

    /**
     * The index is ignored; the whole list is refreshed.
     */
    override fun notifyItemStateChange(index: Int) {
        playlist.notifyItemsChanged()
    }

    /**
     * Invalidating makes onCreateOptionsMenu run again, which recomputes the clear icon alpha and
     * pings again for sync visibility.
     */
    override fun refreshMenu() {
        activity.invalidateOptionsMenu()
    }

    /**
     * Gets the player, then launches the audio list at the given index. Of the launch callbacks,
     * only the pairing-required and connection-required cases show anything, each through the
     * launcher's own dialog; other outcomes and player init errors are ignored.
     */
    override fun onMediaLaunch(mediaList: List<Media>, index: Int, categoryId: String?) {
        mediaPlayerProvider.provideMediaPlayer(object : MediaPlayerProvider.OnMediaPlayerInitializedCallback {
            override fun onMediaPlayerInitialized(mediaPlayerV1: MediaPlayerV1) {
                mediaLauncher.launchAudio(mediaList, index, categoryId, true, mediaPlayerV1, object : MediaLauncher.LaunchMediaCallback {
                    override fun launchDeviceChooser(deviceChooserCallback: MediaLauncher.DeviceChooserCallback) {
                        //no-op
                    }

                    override fun launchError() {
                        //no-op
                    }

                    override fun onSuccess() {
                        //no-op
                    }

                    override fun showSeatbackPairingRequiredDialog() {
                        mediaLauncher.showSeatbackPairingRequiredDialog(activity, true)
                    }

                    override fun showConnectionToPlaneRequiredDialog() {
                        mediaLauncher.showConnectionToPlaneRequiredDialog(activity)
                    }
                })
            }

            override fun onError(e: Exception) {
                //no-op
            }
        })
    }

    /**
     * The title is the syncing string formatted with the playlist name; the caller keeps the
     * returned fragment.
     */
    private fun showSyncDialog(): FavoriteSyncDialogFragment {
        val playlistName = activity.getString(R.string.pacm_music_playlist)
        val title = activity.getString(R.string.pacm_syncing, playlistName)
        val fragment = FavoriteSyncDialogFragment.newInstance(title)
        fragment.show(activity.supportFragmentManager, "SyncDialog")
        return fragment
    }

    /**
     * Keeping the fragment lets the later success or error call update this same dialog.
     */
    override fun showSyncing() {
        syncDialogFragment = showSyncDialog()
    }

    override fun showSyncSuccess() {
        syncDialogFragment?.showSuccess()
    }

    override fun showSyncError() {
        syncDialogFragment?.showFail()
    }

    /**
     * The message is built before the availability check. If pairing is available, the dialog
     * offers Pair, which starts SeatbackPairActivity. If it is not, the message is replaced and
     * only OK is shown. The local playlist string shadows the field of the same name.
     */
    override fun showPairDialog() {
        val dialogBuilder = AlertDialog.Builder(activity)
        val unpairedAudioPlaylist = activity.resources.getString(R.string.pacm_sync_unpaired_audio_playlist)
        val playlist = activity.resources.getString(R.string.pacm_music_playlist)
        var msg = activity.resources.getString(R.string.pacm_sync_unpaired, unpairedAudioPlaylist, playlist)
        pairingAvailabilityProvider.isPairingAvailable({ available ->
            if (available) {
                val okListener = DialogInterface.OnClickListener { dialog, which ->
                    dialog.dismiss()
                    val pairActivityIntent = Intent(activity, SeatbackPairActivity::class.java)
                    activity.startActivity(pairActivityIntent)
                }
                val noListener = DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() }
                dialogBuilder.setTitle(R.string.pacm_pair_with_seatback_title)
                        .setMessage(msg)
                        .setPositiveButton(R.string.pacm_pair, okListener)
                        .setNegativeButton(R.string.pacm_cancel, noListener)
                        .show()
            } else {
                msg = activity.resources.getString(R.string.pacm_pairing_notavailable_dialog_msg)
                dialogBuilder.setTitle(R.string.pacm_seatback_only_dialog_title)
                        .setMessage(msg)
                        .setPositiveButton(R.string.pacm_ok) { dialog, id -> dialog.dismiss() }
                        .show()
            }
        })
    }

    /**
     * Any exception from stop is caught and printed, and player init errors are ignored, so this
     * never throws to the presenter.
     */
    override fun stopLocalPlayback() {
        mediaPlayerProvider.provideMediaPlayer(object : MediaPlayerProvider.OnMediaPlayerInitializedCallback {
            override fun onMediaPlayerInitialized(mediaPlayerV1: MediaPlayerV1) {
                try {
                    mediaPlayerV1.stop()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onError(e: Exception) {

            }
        })
    }

    /**
     * Removal from the player queue is handled by removeItemFromPlayer once the player is ready;
     * init errors are ignored.
     */
    override fun onLocalItemRemoved(media: Media) {
        mediaPlayerProvider.provideMediaPlayer(object : MediaPlayerProvider.OnMediaPlayerInitializedCallback {
            override fun onMediaPlayerInitialized(mediaPlayerV1: MediaPlayerV1) {
                removeItemFromPlayer.removeItem(media, mediaPlayerV1)
            }

            override fun onError(e: Exception) {

            }

        })
    }

    /**
     * Forwards the move to the audio queue with the same start and target indices, so the queue
     * order follows the list order.
     */
    override fun onReorder(startIndex: Int, newIndex: Int) {
        mediaPlayerProvider.provideMediaPlayer(object : MediaPlayerProvider.OnMediaPlayerInitializedCallback {
            override fun onMediaPlayerInitialized(mediaPlayerV1: MediaPlayerV1) {
                audioManager.onQueueItemMoved(startIndex, newIndex, mediaPlayerV1)
            }

            override fun onError(e: Exception) {

            }
        })
    }

    /**
     * The seconds become milliseconds for a Period, which fills only the time fields. For example,
     * 3725 seconds gives 1h 2m 5s. Minutes and seconds are always printed with two digits, while
     * zero hours are omitted, so 3725 prints "01:02:05" and 125 prints "02:05".
     */
    override fun updateSubtitle(itemCount: Int, durationInSeconds: Int) {
        val p = Period((durationInSeconds * 1000).toLong())
        val formatter = PeriodFormatterBuilder()
                .minimumPrintedDigits(2)
                .appendHours()
                .appendSeparator(":")
                .printZeroAlways()
                .appendMinutes()
                .appendSeparator(":")
                .minimumPrintedDigits(2)
                .printZeroAlways()
                .appendSeconds()
                .toFormatter()
        val duration = p.toString(formatter)

        // itemCount selects the plural form and is also the first format argument, followed by the
        // duration text.
        val subtitle = activity.resources.getQuantityString(R.plurals.pacm_audio_playlist_subtitle,
                itemCount,
                itemCount, duration)
        toolbarDelegate.toolbar.subtitle = subtitle
    }
}
