/*
 * Shows and dismisses a playback-location dialog for an activity, keeping the most recently
 * created fragment so it can be closed later. Each show call builds a new fragment and replaces
 * the stored reference.
 */
package aero.panasonic.companion.view.player.miniplayer

import androidx.appcompat.app.AppCompatActivity

class PlaybackLocationDelegate(private val activity: AppCompatActivity) {

    private var dialogFragment: PlaybackLocationDialogFragment? = null

    fun showPlaybackLocationDialog(stopClickListener: PlaybackLocationDialogFragment.StopClickListener) {
        dialogFragment = PlaybackLocationDialogFragment()
        dialogFragment?.setStopClickListener(stopClickListener)
        dialogFragment?.show(activity.supportFragmentManager, "playback_location")
    }

    fun hidePlaybackLocationDialog() {
        // Dismissing only while visible skips a fragment that was never shown or has already
        // closed.
        if (dialogFragment?.isVisible == true) {
            dialogFragment?.dismiss()
        }
    }

    fun onDestroy() {
        if (dialogFragment?.isVisible == true) {
            dialogFragment?.dismiss()
        }
    }

}
