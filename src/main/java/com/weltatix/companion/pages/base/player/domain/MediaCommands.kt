/*
 * Bundles the seven seat-back player use cases into one dependency; every method is a suspend call
 * that forwards to its use case without extra logic, so callers must run it from a coroutine.
 */
package com.weltatix.companion.pages.base.player.domain

class MediaCommands(
    private val sendPlayCommand: SendPlayCommand,
    private val sendPauseCommand: SendPauseCommand,
    private val sendStopCommand: SendStopCommand,
    private val sendSeekToCommand: SendSeekToCommand,
    private val sendSetVolumeCommand: SendSetVolumeCommand,
    private val sendPlayPreviousCommand: SendPlayPreviousCommand,
    private val sendPlayNextCommand: SendPlayNextCommand
) {
    suspend fun play() {
        sendPlayCommand()
    }

    suspend fun pause() {
        sendPauseCommand()
    }

    suspend fun stop() {
        sendStopCommand()
    }

    /**
     * The second is passed through unchanged with no range check here; setVolume does the same
     * with volume.
     */
    suspend fun seekTo(targetSecond: Int) {
        sendSeekToCommand(targetSecond)
    }

    suspend fun setVolume(volume: Int) {
        sendSetVolumeCommand(volume)
    }

    suspend fun playPrevious() {
        sendPlayPreviousCommand()
    }

    suspend fun playNext() {
        sendPlayNextCommand()
    }
}
