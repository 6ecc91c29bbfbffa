package aero.panasonic.companion.model.media.livetv

/**
 * Supplies the live TV channels, from the program guide or from the external TV station list.
 */
interface LiveTVChannelProvider {
    fun requestChannels(listener: (List<LiveTVChannel>) -> Unit, errorListener: () -> Unit)
}
