package aero.panasonic.companion.view.player.miniplayer

/*
Sets the state of the Mini Player on the previous and next buttons
 */

class MiniPlayerStateUtil {

    /**
     * Which pair of buttons the expanded mini player shows; NULL until a media has been shown.
     */
    var state: MiniPlayerState = MiniPlayerState.NULL
}
