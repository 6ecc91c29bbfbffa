/*
 * Shows the video playlist held by VideoPlaylistManager in the activity's PlaylistViewGroup and
 * sends the view's play, remove and move events straight back to that manager. onCreate looks up
 * the view, registers this delegate as a PlaylistChangeListener and draws the list. Every change
 * notice redraws the list in full, and onDestroy unregisters the delegate. The item presenter
 * marks as playing the row whose media the manager reports as currently playing.
 */
package aero.panasonic.companion.view.entertainment.playlist

import aero.panasonic.companion.R
import aero.panasonic.companion.model.playlist.PlaylistChangeListener
import aero.panasonic.companion.model.playlist.PlaylistItem
import aero.panasonic.companion.model.playlist.VideoPlaylistManager
import aero.panasonic.companion.view.widget.toolbar.ToolbarDelegate

import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity

/**
 * The video playlist of the playlist screen: its items in the playlist view; tapping an item plays
 * it from there, swiping removes it, dragging reorders it.
 */
class VideoPlaylistDelegate internal constructor(
    private val activity: AppCompatActivity,
    private val videoPlaylistManager: VideoPlaylistManager,
    private val toolbarDelegate: ToolbarDelegate
) : PlaylistActivity.PlaylistDelegate, PlaylistChangeListener {

    /**
     * Assigned in onCreate before the listener is registered, so change callbacks always find it
     * set.
     */
    private lateinit var playlist: PlaylistViewGroup

    private val itemPlayListener = PlaylistPresenter.ItemPlayListener { item -> videoPlaylistManager.play(item.media) }

    /**
     * The second argument is ignored, so every removal reaches the manager the same way.
     */
    private val itemRemoveListener = PlaylistPresenter.ItemRemoveListener { item, _ ->
        videoPlaylistManager.removeFromPlaylist(item.media)
    }

    private val itemMoveListener = PlaylistPresenter.ItemMoveListener { from, to ->
        videoPlaylistManager.movePlaylistItem(from, to)
    }

    private val itemPresenter = object : PlaylistItemPresenter {
        override fun present(
            view: PlaylistItemPresenter.PlaylistItemView,
            item: PlaylistItem,
            playListener: PlaylistPresenter.ItemPlayListener,
            removeListener: PlaylistPresenter.ItemRemoveListener
        ) {
            view.setTitle(item.title)
            view.setSubtitle(item.subtitle)
            view.setImage(item.media)
            refreshState(view, item)
            // Tapping the row and choosing "play now" from the overflow menu both lead to the same
            // play listener.
            view.setItemClickListener { playListener.onPlayItem(item) }
            view.setOverflowClickListener(object : PlaylistItemPresenter.OverflowClickListener {
                override fun onPlayNowClicked() = playListener.onPlayItem(item)

                // Passes true as the second argument, which this delegate's remove listener
                // ignores.
                override fun onRemoveClicked() = removeListener.onItemRemoved(item, true)
            })
        }

        override fun refreshState(itemView: PlaylistItemPresenter.PlaylistItemView, playlistItem: PlaylistItem) {
            // Only two states are used here: PLAYING for the manager's current media and INACTIVE
            // for every other item.
            val state = if (videoPlaylistManager.isCurrentlyPlaying(playlistItem.media))
                PlaylistItemPresenter.State.PLAYING else PlaylistItemPresenter.State.INACTIVE
            itemView.setState(state, PlaylistItemPresenter.Mode.VIDEO)
        }
    }

    override fun onCreate() {
        playlist = activity.findViewById(R.id.playlist)
        // A title passed in the intent extra takes priority. The default video playlist title is
        // set only when that extra is absent.
        if (activity.intent.getStringExtra("extra:title") == null) {
            activity.setTitle(R.string.pacm_video_playlist)
        }
        // Paired with unregisterListener in onDestroy. Without that call the manager would keep
        // calling a delegate whose activity has been destroyed.
        videoPlaylistManager.registerListener(this)
        showPlaylist()
    }

    /**
     * This delegate adds no menu items and handles no menu selections.
     */
    override fun onCreateOptionsMenu(menu: Menu) = Unit

    override fun onOptionsItemSelected(item: MenuItem) = Unit

    override fun onDestroy() {
        videoPlaylistManager.unregisterListener(this)
    }

    override fun onPlaylistChanged() {
        showPlaylist()
    }

    private fun showPlaylist() {
        val items = videoPlaylistManager.playlistItems
        // An empty playlist shows the video empty state instead of an empty list.
        if (items.isEmpty()) {
            playlist.showEmpty(PlaylistPresenter.PlaylistMode.VIDEO)
        } else {
            playlist.showMedia(items, itemPresenter, PlaylistPresenter.PlaylistMode.VIDEO,
                itemPlayListener, itemRemoveListener, itemMoveListener)
        }
    }
}
