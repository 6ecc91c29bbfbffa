/*
 * Hosts a collapsed and an expanded mini-player, both inflated from one layout, and forwards each
 * setup call to the child that owns it. The audio-selector delegate, the playback-location
 * delegate and the bottom sheet behavior go to the expanded view. The toggle click listener,
 * toggle rotation and alpha go to the collapsed view. Both child references are set in the
 * constructor, so every forwarding method can be called right after construction.
 */
package aero.panasonic.companion.view.player.miniplayer

import aero.panasonic.companion.R
import aero.panasonic.companion.view.entertainment.AudioSelectorDelegate
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

class MiniPlayerViewGroup(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    internal val collapsedMiniPlayerViewGroup: CollapsedMiniPlayerViewGroup
    internal val expandedMiniPlayerViewGroup: ExpandedMiniPlayerViewGroup

    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    init {
        // Inflating with this group as root attaches the layout's children directly here, so both
        // ids looked up next must exist in that layout.
        LayoutInflater.from(context).inflate(R.layout.pacm_mini_player, this)
        collapsedMiniPlayerViewGroup = findViewById(R.id.collapsedMiniPlayer)
        expandedMiniPlayerViewGroup = findViewById(R.id.expandedMiniPlayer)
    }

    fun setAudioSelectorDelegate(audioSelectorDelegate: AudioSelectorDelegate) {
        expandedMiniPlayerViewGroup.setAudioSelectorDelegate(audioSelectorDelegate)
    }

    fun setPlaybackLocationDelegate(playbackLocationDelegate: PlaybackLocationDelegate) {
        expandedMiniPlayerViewGroup.setPlaybackLocationDelegate(playbackLocationDelegate)
    }

    fun setBottomSheetBehavior(bottomSheetBehavior: BottomSheetBehavior<*>) {
        this.bottomSheetBehavior = bottomSheetBehavior
        // Hand the behavior over once the expanded view has been laid out
        expandedMiniPlayerViewGroup.viewTreeObserver.addOnGlobalLayoutListener(
                object: ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Removing the listener first makes the hand-over happen once, on the
                        // first layout pass, instead of on every later layout.
                        expandedMiniPlayerViewGroup.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        expandedMiniPlayerViewGroup.setBottomSheetBehavior(bottomSheetBehavior)
                    }
                }
        )
    }

    /**
     * The listener goes on the whole collapsed view, so a tap anywhere on the bar acts as the
     * toggle.
     */
    fun setToggleClickListener(onClickListener: View.OnClickListener) {
        collapsedMiniPlayerViewGroup.setOnClickListener(onClickListener)
    }

    fun setToggleRotation(rotation: Float) {
        collapsedMiniPlayerViewGroup.setToggleRotation(rotation)
    }

    fun setCollapsedAlpha(alpha: Float) {
        collapsedMiniPlayerViewGroup.setCollapsedAlpha(alpha)
    }

}
