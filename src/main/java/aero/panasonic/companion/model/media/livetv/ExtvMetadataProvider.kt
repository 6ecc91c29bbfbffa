package aero.panasonic.companion.model.media.livetv

import kotlin.Unit

/**
 * Provide a list of [LiveTVChannel] VIA extv metadata
 */
interface ExtvMetadataProvider {

    /**
     * request the list of channels
     *
     * @param successListener listener for success
     * @param errorListener listener for errors
     */
    fun requestChannelList(successListener: (List<LiveTVChannel>) -> Unit, errorListener: () -> Unit)
}
