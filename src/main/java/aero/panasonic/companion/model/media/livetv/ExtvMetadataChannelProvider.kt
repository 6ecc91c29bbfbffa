package aero.panasonic.companion.model.media.livetv

import kotlin.Unit

/**
 * new instance of [ExtvMetadataChannelProvider] with
 * provided [ExtvMetadataProvider]
 *
 * @param extvMetadataProvider the [ExtvMetadataProvider] that provides the channels
 */
class ExtvMetadataChannelProvider(private val extvMetadataProvider: ExtvMetadataProvider) : LiveTVChannelProvider {

    override fun requestChannels(listener: (List<LiveTVChannel>) -> Unit, errorListener: () -> Unit) {
        // Results and errors pass straight through, with no filtering and no empty-list
        // substitution.
        extvMetadataProvider.requestChannelList({
            listener(it)
        }, {
            errorListener()
        })
    }
}
