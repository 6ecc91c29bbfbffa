package aero.panasonic.companion.view.entertainment.playlist

import aero.panasonic.companion.model.playlist.VideoPlaylistManager
import aero.panasonic.companion.view.widget.toolbar.ToolbarDelegate

import androidx.appcompat.app.AppCompatActivity

/**
 * Holds the shared dependencies so the playlist screen can get its video playlist delegate.
 */
class VideoPlaylistDelegateFactory(private val videoPlaylistManager: VideoPlaylistManager) {

    fun create(activity: AppCompatActivity, toolbarDelegate: ToolbarDelegate): VideoPlaylistDelegate =
        VideoPlaylistDelegate(activity, videoPlaylistManager, toolbarDelegate)
}
