/*
 * Declares suspend operations for remote media control: launching one item with optional
 * soundtrack, subtitle and type, queueing a list of URIs, changing soundtrack or subtitle codes,
 * and sending transport, volume and seek commands.
 */
package com.weltatix.companion.network.data.seatbackmedia

import com.weltatix.companion.model.MediaType

interface SeatBackMediaRepository {
    suspend fun launchMedia(mediaUri: String?, globalUri: String?, soundtrackCode: String?, subtitleCode: String?, type: MediaType?)
    /**
     * Start index and shuffle are nullable, so callers may leave both unspecified.
     */
    suspend fun playMedia(uris: List<String>, sourceId: String?, sourceName: String?, startIndex: Int?, shuffle: Boolean?)
    suspend fun setSoundtrackCode(code: String?)
    suspend fun setSubtitleCode(code: String?)
    suspend fun sendPauseCommand()
    suspend fun sendStopCommand()
    suspend fun sendPlayCommand()
    suspend fun sendSetVolumeCommand(volume: Int)
    suspend fun sendPlayPreviousCommand()
    suspend fun sendPlayNextCommand()
    suspend fun sendSeekToCommand(position: Int)
}
