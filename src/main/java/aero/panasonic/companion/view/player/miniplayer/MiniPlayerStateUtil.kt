package aero.panasonic.companion.view.player.miniplayer

/*
Sets the state of the Mini Player on the previous and next buttons
 */

class MiniPlayerStateUtil {

    /**
     * The state holds NULL until setState is called.
     */
    private var state: MiniPlayerState = MiniPlayerState.NULL

    fun setState(state: MiniPlayerState) {
        this.state = state
    }

    fun getState(): MiniPlayerState {
        return state
    }
}
