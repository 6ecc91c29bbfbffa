/*
 * Turns Live TV screen actions into calls on the player held in the screen state. Each event reads
 * the current mediaPlayerState once from the StateFlow and acts only when it is Success, so an
 * event sent while the state is anything else does nothing. Callers go through execute, which runs
 * the event's safeExecute and logs any Exception instead of rethrowing it. Play, Pause, PlayNext
 * and PlayPrevious first query the player and skip the call when the player reports it would have
 * no effect.
 */
package com.weltatix.companion.pages.livetv.viewmodel

import aero.panasonic.inflight.services.mediaplayer.MediaPlayerType
import aero.panasonic.inflight.services.mediaplayer.MediaPlayerV1
import android.graphics.Rect
import android.util.Log
import android.view.ViewGroup
import kotlinx.coroutines.flow.StateFlow

sealed class CompanionMediaPlayerEvents {
    /**
     * Holds the player call for one event and may throw, since execute catches and logs any
     * Exception raised here.
     */
    abstract fun safeExecute(state: StateFlow<CompanionLiveTvScreenState>)

    /**
     * Entry point for dispatching an event: no Exception escapes, so a failing player call leaves
     * the caller running and only writes an error log.
     */
    fun execute(state: StateFlow<CompanionLiveTvScreenState>) {
        try {
            safeExecute(state)
        } catch (e: Exception) {
            // Uses the tag MediaPlayerEvents and the event's class name, so a failing Stop logs
            // "Stop failed" with the exception attached; "Unknown" is used when simpleName is
            // null.
            Log.e(
                "MediaPlayerEvents",
                "${this::class.simpleName ?: "Unknown"} failed",
                e
            )
        }
    }

    data object Stop : CompanionMediaPlayerEvents() {
        override fun safeExecute(state: StateFlow<CompanionLiveTvScreenState>) {
            // Reads the state's value at the moment of dispatch; later state changes do not affect
            // this call.
            val currentState = state.value.mediaPlayerState

            when (currentState) {
                is CompanionLiveTvMediaPlayerState.Success -> {
                    currentState.mediaPlayer.stop()
                }

                else -> {
                    // NO-OP
                }
            }

        }
    }

    /**
     * Sets the player up for TV playback inside the given overlay and view, with an optional
     * rectangle that may be null.
     */
    data class Initialize(
        val mediaPlayer: MediaPlayerV1,
        val mediaPlayerRect: Rect?,
        val overlayUI: ViewGroup,
        val view: ViewGroup,
    ) : CompanionMediaPlayerEvents() {
        override fun safeExecute(state: StateFlow<CompanionLiveTvScreenState>) {
            when (state.value.mediaPlayerState) {
                is CompanionLiveTvMediaPlayerState.Success -> {
                    // Initializes the player carried by this event rather than the one in state,
                    // yet only runs when the state already holds Success.
                    mediaPlayer.initialize(
                        MediaPlayerType.TV,
                        mediaPlayerRect,
                        overlayUI,
                        view,
                    )
                }

                else -> {
                    // NO-OP
                }
            }
        }
    }

    data class LoadMedia(
        val uris: List<String>,
    ) : CompanionMediaPlayerEvents() {
        override fun safeExecute(state: StateFlow<CompanionLiveTvScreenState>) {
            val currentState = state.value.mediaPlayerState

            when (currentState) {
                is CompanionLiveTvMediaPlayerState.Success -> {
                    // Copies the URI list into a new ArrayList before handing it to the player; an
                    // empty list is passed on as an empty ArrayList.
                    currentState.mediaPlayer.loadMedia(
                        ArrayList<String>(uris),
                    )
                }

                else -> {
                    // NO-OP
                }
            }

        }
    }

    data object Play : CompanionMediaPlayerEvents() {
        override fun safeExecute(state: StateFlow<CompanionLiveTvScreenState>) {
            val currentState = state.value.mediaPlayerState

            when (currentState) {
                is CompanionLiveTvMediaPlayerState.Success -> {
                    val mediaPlayer = currentState.mediaPlayer

                    // Only resumes when the player reports paused, so sending Play to a playing
                    // stream makes no call.
                    if (mediaPlayer.paused()) {
                        mediaPlayer.play()
                    }
                }

                else -> {
                    // no-op
                }
            }
        }
    }

    data object Pause : CompanionMediaPlayerEvents() {
        override fun safeExecute(state: StateFlow<CompanionLiveTvScreenState>) {
            val currentState = state.value.mediaPlayerState

            when (currentState) {
                is CompanionLiveTvMediaPlayerState.Success -> {
                    val mediaPlayer = currentState.mediaPlayer

                    // Mirror of Play: pauses only a running player, so two Pause events in a row
                    // call pause once.
                    if (!mediaPlayer.paused()) {
                        mediaPlayer.pause()
                    }
                }

                else -> {
                    // no-op
                }
            }
        }
    }

    data object Show : CompanionMediaPlayerEvents() {
        override fun safeExecute(state: StateFlow<CompanionLiveTvScreenState>) {
            val currentState = state.value.mediaPlayerState

            when (currentState) {
                is CompanionLiveTvMediaPlayerState.Success -> {
                    // Show and Hide forward straight to the player with no visibility check, so
                    // each event makes exactly one call.
                    currentState.mediaPlayer.show()
                }

                else -> {
                    // NO-OP
                }
            }
        }
    }

    data object Hide : CompanionMediaPlayerEvents() {
        override fun safeExecute(state: StateFlow<CompanionLiveTvScreenState>) {
            val currentState = state.value.mediaPlayerState

            when (currentState) {
                is CompanionLiveTvMediaPlayerState.Success -> {
                    currentState.mediaPlayer.hide()
                }

                else -> {
                    // NO-OP
                }
            }
        }
    }

    data class PlayByIndex(
        val index: Int,
    ) : CompanionMediaPlayerEvents() {
        override fun safeExecute(state: StateFlow<CompanionLiveTvScreenState>) {
            val currentState = state.value.mediaPlayerState

            when (currentState) {
                is CompanionLiveTvMediaPlayerState.Success -> {
                    // The index is passed on unchecked; if the player throws an Exception for an
                    // out-of-range value, execute logs it.
                    currentState.mediaPlayer.playlistPlayItemByIndex(index)
                }

                else -> {
                    // NO-OP
                }
            }
        }
    }

    data object PlayNext : CompanionMediaPlayerEvents() {
        override fun safeExecute(state: StateFlow<CompanionLiveTvScreenState>) {
            val currentState = state.value.mediaPlayerState

            when (currentState) {
                is CompanionLiveTvMediaPlayerState.Success -> {
                    val mediaPlayer = currentState.mediaPlayer

                    // When playlistHasNext is false, as at the end of the playlist, the event
                    // makes no call.
                    if (mediaPlayer.playlistHasNext()) {
                        mediaPlayer.playlistPlayNext()
                    }
                }

                else -> {
                    // no-op
                }
            }
        }
    }

    data object PlayPrevious : CompanionMediaPlayerEvents() {
        override fun safeExecute(state: StateFlow<CompanionLiveTvScreenState>) {
            val currentState = state.value.mediaPlayerState

            when (currentState) {
                is CompanionLiveTvMediaPlayerState.Success -> {
                    val mediaPlayer = currentState.mediaPlayer

                    // Likewise, when playlistHasPrevious is false, as at the start of the
                    // playlist, no call is made.
                    if (mediaPlayer.playlistHasPrevious()) {
                        mediaPlayer.playlistPlayPrevious()
                    }
                }

                else -> {
                    // no-op
                }
            }
        }
    }

    data class SetViewPort(
        val rect: Rect?
    ) : CompanionMediaPlayerEvents() {
        override fun safeExecute(state: StateFlow<CompanionLiveTvScreenState>) {
            val currentState = state.value.mediaPlayerState

            when (currentState) {
                is CompanionLiveTvMediaPlayerState.Success -> {
                    // A null rect is forwarded as is; how it is handled is left to setViewPort.
                    currentState.mediaPlayer.setViewPort(rect)
                }

                else -> {
                    // no-op
                }
            }
        }
    }

    data object RequestFullScreen : CompanionMediaPlayerEvents() {
        override fun safeExecute(state: StateFlow<CompanionLiveTvScreenState>) {
            val currentState = state.value.mediaPlayerState

            when (currentState) {
                is CompanionLiveTvMediaPlayerState.Success -> {
                    // Goes straight to the player without checking whether it is already full
                    // screen; CancelFullScreen below behaves the same way.
                    currentState.mediaPlayer.requestFullScreen()
                }

                else -> {
                    // no-op
                }
            }
        }
    }

    data object CancelFullScreen : CompanionMediaPlayerEvents() {
        override fun safeExecute(state: StateFlow<CompanionLiveTvScreenState>) {
            val currentState = state.value.mediaPlayerState

            when (currentState) {
                is CompanionLiveTvMediaPlayerState.Success -> {
                    currentState.mediaPlayer.cancelFullScreen()
                }

                else -> {
                    // no-op
                }
            }
        }
    }
}
