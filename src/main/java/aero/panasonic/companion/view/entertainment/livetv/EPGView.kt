/*
 * Display contract for the program guide: status states, channel data, the timeline start with the
 * longest duration, and the flight end line.
 */
package aero.panasonic.companion.view.entertainment.livetv

import aero.panasonic.companion.model.media.livetv.LiveTVChannel
import java.util.Date
import org.joda.time.LocalTime

interface EPGView {
    fun showLoading()
    fun showError()
    fun showEmpty()
    fun showDataUpdate()
    fun setEPGChannels(channels: List<LiveTVChannel>)
    fun setTimes(earliest: Date, longestChannel: Int)
    fun setFlightEndLine(earliest: LocalTime, minutesLeft: Int)
}
