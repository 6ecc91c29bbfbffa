package aero.panasonic.companion.model.media.livetv

import kotlin.Unit

/**
 * new instance of [EPGChannelProvider] based on the program guide
 * provider that is passed in
 *
 * @param programGuideProvider the [ProgramGuideProvider] that request the program guide
 */
class EPGChannelProvider(private val programGuideProvider: ProgramGuideProvider) : LiveTVChannelProvider {

    override fun requestChannels(listener: (List<LiveTVChannel>) -> Unit, errorListener: () -> Unit) {
        programGuideProvider.getPrograms(object : ProgramGuideProvider.ProgramRequestListener {
            override fun onProgramsReceived(channels: List<LiveTVChannel>?) {
                // A null channel list is reported as an empty list, not an error. toList() hands
                // the listener its own copy.
                listener(channels?.toList().orEmpty())
            }

            override fun onError() {
                errorListener()
            }
        })
    }
}
