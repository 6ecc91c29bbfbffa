/*
 * Defines the playback control contract: transport, seek and volume commands, plus registration of
 * listeners that receive playback state, media, elapsed time, duration, volume and image updates.
 * It also declares listener types for favorite changes and TV media changes.
 */
package aero.panasonic.companion.view.player.miniplayer

import aero.panasonic.companion.model.media.Media

interface MediaPlayerController {
    fun increaseVolume()

    fun decreaseVolume()

    fun play()

    fun pause()

    fun stop()

    fun previousTrack()

    fun nextTrack()

    fun jumpForward()

    fun jumpBackward()

    fun setVolume(volume: Int)

    fun seekTo(seekToPosition: Int)

    fun registerListener(listener: PlaybackStateChangeListener)

    fun unregisterListener(listener: PlaybackStateChangeListener)

    /**
     * LocalMediaPlayerController reports both Stopped and PlaylistEnd as STOPPED.
     */
    enum class PlaybackState {
        PLAYING,
        PAUSED,
        STOPPED
    }

    /**
     * Implementers must provide every callback, and the media URI callbacks always take a non-null
     * string.
     */
    interface PlaybackStateChangeListener {
        fun onPlaybackStateChange(playbackState: PlaybackState)

        fun onMediaChange(mediaUri: String)

        fun onElapsedTimeChanged(elapsedTime: Int)

        fun onDurationChange(duration: Int)

        fun onVolumeChanged(volume: Int)

        fun onImageChange(mediaUri: String)
    }

    interface FavoriteStateChangeListener {
        fun onFavoriteChanged(mediaUri: String)
    }

    interface ExtvStateChangeListener {
        fun onTVMediaChanged(media: Media)
    }
}
