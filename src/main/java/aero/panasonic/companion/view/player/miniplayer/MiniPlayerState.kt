/*
 * Three mini player modes held by MiniPlayerStateUtil's state, which starts at NULL.
 */
package aero.panasonic.companion.view.player.miniplayer

enum class MiniPlayerState {
    NEXT_PREVIOUS_TRACK,
    BACK_FORWARD_30,
    NULL
}
