/*
 * Turns media-player broadcast events into changes to a PlayingState. Each change goes to the
 * owner as a transform through onStateUpdate. registerEvents must run first: it stores the player
 * and subscribes a receiver to the player event action on the local broadcast manager.
 * unregisterEvents undoes both. Each event name selects a set of refresh steps. The steps that
 * query the stored player do nothing once it is null, while the buffering and stalling flags are
 * set from the event alone.
 */
package com.weltatix.companion.pages.livetv.viewmodel

import aero.panasonic.inflight.services.mediaplayer.MediaPlayerV1
import aero.panasonic.inflight.services.mediaplayer.MediaPlayerV1Events
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * onStateUpdate receives a function from old state to new state, so each update changes only its
 * own fields and keeps the rest.
 */
class MediaPlayerEventHandler(
    private val appContext: Context,
    private val onStateUpdate: (update: (PlayingState) -> PlayingState) -> Unit
) {
    private var mediaPlayer: MediaPlayerV1? = null

    private val playerEventReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent or a missing eventName extra gives null, which matches no branch
            // below, so the broadcast is ignored.
            val eventName = intent?.let { getEventName(it) }
            when {
                eventName == MediaPlayerV1Events.TIME_UPDATE.toString() ||
                eventName == MediaPlayerV1Events.PLAY.toString() ||
                eventName == MediaPlayerV1Events.PLAYING.toString() ||
                eventName == MediaPlayerV1Events.PAUSE.toString() ||
                eventName == MediaPlayerV1Events.STOP.toString() ||
                eventName == MediaPlayerV1Events.ENDED.toString() -> {
                    // Any playback event refreshes the playing, navigation and screen flags from
                    // the player and clears both the buffering and stalling flags.
                    updatePlaybackState()
                    updateNavigationState()
                    updateScreenMode()
                    updateBufferingState(false)
                    updateStallingState(false)
                }
                eventName == MediaPlayerV1Events.PLAYLIST_INDEX_CHANGE.toString() ||
                eventName == MediaPlayerV1Events.PLAYLIST_CHANGE.toString() -> {
                    updateNavigationState()
                }
                eventName == MediaPlayerV1Events.FULL_SCREEN_CHANGE.toString() -> {
                    updateScreenMode()
                }
                eventName == MediaPlayerV1Events.BUFFERING.toString() ||
                eventName == MediaPlayerV1Events.WAITING.toString() -> {
                    // Buffering or waiting sets buffering but clears stalling; only STALLED sets
                    // both.
                    updateBufferingState(true)
                    updateStallingState(false)
                }
                eventName == MediaPlayerV1Events.STALLED.toString() -> {
                    updateBufferingState(true)
                    updateStallingState(true)
                }
                eventName == MediaPlayerV1Events.CAN_PLAY.toString() ||
                eventName == MediaPlayerV1Events.LOADED_DATA.toString() -> {
                    updateBufferingState(false)
                    updateStallingState(false)
                }
                eventName == MediaPlayerV1Events.ERROR.toString() -> {
                    // Errors change no state; the message comes from the errorMessage key of the
                    // data bundle and may be null.
                    handlePlayerError(intent?.let { getErrorMessage(it) })
                }
            }
        }
    }

    fun registerEvents(player: MediaPlayerV1) {
        mediaPlayer = player
        try {
            // Failures while registering are logged, not thrown, so the player stays stored even
            // if no events arrive.
            LocalBroadcastManager.getInstance(appContext)
                .registerReceiver(
                    playerEventReceiver,
                    IntentFilter("aero.panasonic.inflight.services.mediaplayer.MEDIA_PLAYER_EVENT")
                )
        } catch (e: Exception) {
            Log.e("LiveTV", "Error registering broadcast receiver", e)
        }
    }

    fun unregisterEvents() {
        try {
            LocalBroadcastManager.getInstance(appContext)
                .unregisterReceiver(playerEventReceiver)
            // The player is cleared only after the receiver is removed; if removal throws, the
            // reference stays set.
            mediaPlayer = null
        } catch (e: Exception) {
            Log.e("LiveTV", "Error unregistering broadcast receiver", e)
        }
    }

    private fun updatePlaybackState() {
        mediaPlayer?.let { player ->
            try {
                // Exceptions from the player or the callback are logged and leave the state
                // unchanged.
                onStateUpdate { it.copy(isPlaying = !player.paused()) }
            } catch (e: Exception) {
                Log.e("LiveTV", "Error updating playback state", e)
            }
        }
    }

    private fun updateNavigationState() {
        mediaPlayer?.let { player ->
            try {
                // The index is read now, but hasNext and hasPrevious are read inside the
                // transform, when the caller applies it.
                val currentIndex = player.playlistGetCurrentItemIndex()
                onStateUpdate { state ->
                    state.copy(
                        currentChannelIndex = currentIndex,
                        hasNext = player.playlistHasNext(),
                        hasPrevious = player.playlistHasPrevious()
                    )
                }
            } catch (e: Exception) {
                Log.e("LiveTV", "Error updating navigation state", e)
            }
        }
    }

    private fun updateScreenMode() {
        mediaPlayer?.let { player ->
            try {
                onStateUpdate { it.copy(isFullScreen = player.isFullScreen()) }
            } catch (e: Exception) {
                Log.e("LiveTV", "Error updating screen mode", e)
            }
        }
    }

    /**
     * Buffering and stalling updates do not touch the player, so they still reach the state after
     * unregisterEvents has cleared it.
     */
    private fun updateBufferingState(isBuffering: Boolean) {
        onStateUpdate { it.copy(isBuffering = isBuffering) }
    }

    private fun updateStallingState(isStalling: Boolean) {
        onStateUpdate { it.copy(isStalling = isStalling) }
    }

    private fun handlePlayerError(errorMessage: String?) {
        Log.e("LiveTV", "Player error: $errorMessage")
    }
}

/**
 * Event names arrive as the eventName string extra and are compared to the toString values of
 * MediaPlayerV1Events.
 */
private fun getEventName(intent: Intent): String? {
    return intent.getStringExtra("eventName")
}

private fun getErrorMessage(intent: Intent): String? {
    return intent.getBundleExtra("data")?.getString("errorMessage")
}
