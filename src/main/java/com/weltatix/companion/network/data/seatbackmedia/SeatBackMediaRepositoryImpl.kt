/*
 * Relays media commands from the companion device to a paired seatback screen through the inflight
 * seat-pairing SDK, reaching its services through the shared sdkManager. Transport commands such
 * as play, pause, seek and volume go through the optional seat media remote controller. Queue
 * loading and track codes go through the seat pairing service's remote media queue, and launching
 * goes through the seat remote control service. Every SDK call takes a callback that only logs
 * under the "PacMedia" tag, so callers of these suspend functions get no success or error value
 * back.
 */
package com.weltatix.companion.network.data.seatbackmedia

import aero.panasonic.inflight.services.seatpairing.SeatMediaRemoteControlAttribute
import aero.panasonic.inflight.services.seatpairing.SeatMediaRemoteController
import aero.panasonic.inflight.services.seatpairing.SeatPairingV1
import aero.panasonic.inflight.services.seatpairing.SeatRemoteControlV1
import aero.panasonic.inflight.services.seatpairing.SeatRemoteMediaQueueV1
import aero.panasonic.inflight.services.seatpairing.model.MediaQueueRequestItem
import android.util.Log
import com.weltatix.companion.model.MediaType
import com.weltatix.companion.network.service.CompanionSdkManagerV2
import org.json.JSONObject

/**
 * Holds no state besides sdkManager and looks the services up again on every call, so each command
 * uses whatever service instances the manager holds at that moment.
 */
class SeatBackMediaRepositoryImpl(
    private val sdkManager: CompanionSdkManagerV2
) : SeatBackMediaRepository {

    /**
     * Adapts two optional lambdas to the SDK listener interface, so each transport command can
     * supply its own log text; a null lambda turns that callback into a no-op.
     */
    private fun getSeatMediaRemoteControlListener(
        onSuccess: (() -> Unit)? = null,
        onError: ((SeatMediaRemoteController.Error?) -> Unit)? = null
    ): SeatMediaRemoteController.SeatMediaRemoteControlListener {
        return object : SeatMediaRemoteController.SeatMediaRemoteControlListener {
            override fun onSeatMediaRemoteControlCommandSendSuccess() {
                onSuccess?.invoke()
            }

            override fun onSeatMediaRemoteControlCommandSendError(error: SeatMediaRemoteController.Error?) {
                onError?.invoke(error)
            }
        }
    }


    /**
     * The safe call means that when seatMediaRemoteController is null nothing is sent and no
     * listener fires, so the command is dropped without any log line; the same holds for every
     * transport command below.
     */
    override suspend fun sendPlayCommand() {
        sdkManager.seatRemoteControlService.seatMediaRemoteController
            ?.sendPlayMediaItemCmd(getSeatMediaRemoteControlListener(onSuccess = {
                Log.d("PacMedia", "sendPlayMediaItemCmd :: onSeatMediaRemoteControlCommandSendSuccess")
            }, onError = {
                Log.d("PacMedia", "sendPlayMediaItemCmd :: onSeatMediaRemoteControlCommandSendError : $it")
            }))
    }

    override suspend fun sendPauseCommand() {
        sdkManager.seatRemoteControlService.seatMediaRemoteController
            ?.sendPauseMediaItemCmd(getSeatMediaRemoteControlListener(onSuccess = {
                Log.d("PacMedia", "sendPauseMediaItemCmd :: onSeatMediaRemoteControlCommandSendSuccess")
            }, onError = {
                Log.d("PacMedia", "sendPauseMediaItemCmd :: onSeatMediaRemoteControlCommandSendError : $it")
            }))
    }

    override suspend fun sendStopCommand() {
        sdkManager.seatRemoteControlService.seatMediaRemoteController
            ?.sendStopMediaItemCmd(getSeatMediaRemoteControlListener(onSuccess = {
                Log.d("PacMedia", "sendStopMediaItemCmd :: onSeatMediaRemoteControlCommandSendSuccess")
            }, onError = {
                Log.d("PacMedia", "sendStopMediaItemCmd :: onSeatMediaRemoteControlCommandSendError : $it")
            }))
    }

    /**
     * The position is forwarded unchanged with no range check here, so its units and valid range
     * are whatever the SDK accepts.
     */
    override suspend fun sendSeekToCommand(position: Int) {
        sdkManager.seatRemoteControlService.seatMediaRemoteController
            ?.sendSeekToCmd(position, getSeatMediaRemoteControlListener(onSuccess = {
                Log.d("PacMedia", "sendSeekToCommand :: onSeatMediaRemoteControlCommandSendSuccess")
            }, onError = {
                Log.d("PacMedia", "sendSeekToCommand :: onSeatMediaRemoteControlCommandSendError : $it")
            }))
    }

    /**
     * The volume value is passed through without clamping, so any bounds are left to the SDK.
     */
    override suspend fun sendSetVolumeCommand(value: Int) {
        sdkManager.seatRemoteControlService.seatMediaRemoteController
            ?.sendSetVolumeCmd(value, getSeatMediaRemoteControlListener(onSuccess = {
                Log.d("PacMedia", "sendSetVolumeCmd :: onSeatMediaRemoteControlCommandSendSuccess")
            }, onError = {
                Log.d("PacMedia", "sendSetVolumeCmd :: onSeatMediaRemoteControlCommandSendError : $it")
            }))
    }

    override suspend fun sendPlayNextCommand() {
        sdkManager.seatRemoteControlService.seatMediaRemoteController
            ?.sendPlayNextTrackCmd(getSeatMediaRemoteControlListener(onSuccess = {
                Log.d("PacMedia", "sendPlayNextTrackCmd :: onSeatMediaRemoteControlCommandSendSuccess")
            }, onError = {
                Log.d("PacMedia", "sendPlayNextTrackCmd :: onSeatMediaRemoteControlCommandSendError : $it")
            }))
    }

    override suspend fun sendPlayPreviousCommand() {
        sdkManager.seatRemoteControlService.seatMediaRemoteController
            ?.sendPlayPreviousTrackCmd(getSeatMediaRemoteControlListener(onSuccess = {
                Log.d("PacMedia", "sendPlayPreviousTrackCmd :: onSeatMediaRemoteControlCommandSendSuccess")
            }, onError = {
                Log.d("PacMedia", "sendPlayPreviousTrackCmd :: onSeatMediaRemoteControlCommandSendError : $it")
            }))
    }

    /**
     * Casts the pairing service to SeatPairingV1, so a service of another type fails with a cast
     * exception. It then loads the queue with the start timestamp defaulting to 0 when null,
     * repeat mode NONE and a fixed true flag.
     */
    override suspend fun playMedia(
        ids: List<String>,
        type: String?,
        catalogId: String?,
        timeStamp: Int?,
        isLoadStartPlay: Boolean?
    ) {
        val mediaQueue = ids.map { MediaQueueRequestItem(it, it, type, catalogId) }
        // Builds one queue item per id, using the id for both leading fields. The JSON gets
        // "source":"playlist" only when isLoadStartPlay is true; false or null leaves it empty.
        // For example, ids ["a","b"] with true yields two items, each carrying
        // {"source":"playlist"}.
        val mediaQueueDetails = ids.map{
            val jsonObject = JSONObject().apply {
                isLoadStartPlay?.let {
                    if(it) put("source", "playlist")
                }
            }
            MediaQueueRequestItem(it, it, type, catalogId, jsonObject)
        }
        (sdkManager.seatPairingService.getService() as SeatPairingV1).getSeatRemoteMediaQueue().loadMediaQueue(mediaQueueDetails, timeStamp ?: 0, SeatRemoteMediaQueueV1.RepeatModeType.NONE, true, object : SeatRemoteMediaQueueV1.SeatRemoteMediaQueueUpdateCommandListener {
            // The reply payload from the SDK is only logged and is not parsed or returned.
            override fun onSeatRemoteMediaQueueCommandSendSuccess(map: JSONObject?) {
                Log.d("PacMedia", "onSeatRemoteMediaQueueCommandSendSuccess : $map")
            }

            override fun onSeatRemoteMediaQueueCommandSendError(error: aero.panasonic.inflight.services.seatpairing.Error?) {
                Log.d("PacMedia", "onSeatRemoteMediaQueueCommandSendError : $error")
            }
        })
    }

    override suspend fun launchMedia(
        id: String?,
        type: String?,
        soundTrack: String?,
        subtitle: String?,
        mediaType: MediaType?
    ) {
        // The first apply fills in the soundtrack and subtitle, and the second runs with that
        // attribute as this, which is why the launchMedia call can pass this as its attribute
        // argument.
        SeatMediaRemoteControlAttribute().apply {
            this.soundTrack = soundTrack
            this.subtitle = subtitle
        }.apply {
            // The isInitialized check runs before getInstanceOrThrow, so launching is skipped
            // silently when the service is not ready. mediaType?.type forwards null when no media
            // type is given.
            if(sdkManager.seatRemoteControlService.isInitialized())
                sdkManager.seatRemoteControlService.getInstanceOrThrow().launchMedia(id, type, mediaType?.type, this, object : SeatRemoteControlV1.SeatRemoteControlListener {
                    override fun onSeatRemoteControlCommandSendSuccess() {
                        Log.d("PacMedia", "launchMedia :: onSeatRemoteControlCommandSendSuccess")
                    }

                    override fun onSeatRemoteControlCommandSendError(error: SeatRemoteControlV1.Error?) {
                        Log.d("PacMedia", "launchMedia :: onSeatRemoteControlCommandSendError :: $error")
                    }
                })
        }
    }

    /**
     * Unlike launchMedia, this calls getInstanceOrThrow with no isInitialized check first. A null
     * code is forwarded as is, and the code is written into both log lines so they can be matched
     * to the request.
     */
    override suspend fun setSoundtrackCode(code: String?) {
        sdkManager.seatPairingService.getInstanceOrThrow().seatRemoteMediaQueue.setSoundtrackCode(code, object : SeatRemoteMediaQueueV1.SeatRemoteMediaQueueListener {
            override fun onSeatRemoteMediaQueueCommandSendSuccess() {
                Log.d("PacMedia", "setSoundtrackCode :: $code :: onSeatRemoteMediaQueueCommandSendSuccess")
            }

            override fun onSeatRemoteMediaQueueCommandSendError(error: aero.panasonic.inflight.services.seatpairing.Error?) {
                Log.d("PacMedia", "setSoundtrackCode :: $code :: onSeatRemoteMediaQueueCommandSendError : $error")
            }
        })
    }

    /**
     * Follows the same path as setSoundtrackCode, through the pairing service's remote media
     * queue, with the same unguarded instance lookup and pass-through of a null code.
     */
    override suspend fun setSubtitleCode(code: String?) {
        sdkManager.seatPairingService.getInstanceOrThrow().seatRemoteMediaQueue.setSubtitleCode(code, object : SeatRemoteMediaQueueV1.SeatRemoteMediaQueueListener {
            override fun onSeatRemoteMediaQueueCommandSendSuccess() {
                Log.d("PacMedia", "setSubtitleCode :: $code :: onSeatRemoteMediaQueueCommandSendSuccess")
            }

            override fun onSeatRemoteMediaQueueCommandSendError(error: aero.panasonic.inflight.services.seatpairing.Error?) {
                Log.d("PacMedia", "setSubtitleCode :: $code :: onSeatRemoteMediaQueueCommandSendError : $error")
            }
        })

    }

}
