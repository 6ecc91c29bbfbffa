/*
 * Loads the live TV program guide into an attached view and marks where the flight ends on its
 * timeline. present shows loading and fetches channels; a non-empty list is passed on, and then
 * the timeline start and the longest channel's total duration are computed. That step subscribes
 * to flight info on an io thread, observed on the main thread. attach registers for guide updates
 * and detach unregisters and clears the flight-info subscription, so attach must come before
 * present for anything to show.
 */
package aero.panasonic.companion.view.entertainment.livetv

import aero.panasonic.companion.model.flight.FlightInfo
import aero.panasonic.companion.model.flight.FlightInfoProvider
import aero.panasonic.companion.model.media.livetv.LiveTVChannel
import aero.panasonic.companion.model.media.livetv.ProgramGuideProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.Date
import org.joda.time.LocalTime
import org.slf4j.LoggerFactory

class EPGPresenter(
    private val programGuideProvider: ProgramGuideProvider,
    private val flightInfoProvider: FlightInfoProvider
) : ProgramGuideProvider.ProgramUpdateListener {
    private var view: EPGView? = null
    private val disposable = CompositeDisposable()

    fun attach(view: EPGView) {
        this.view = view
        programGuideProvider.addListener(this)
    }

    fun detach() {
        view = null
        programGuideProvider.removeListener(this)
        // clear disposes the flight-info subscription but leaves the container usable for a later
        // attach.
        disposable.clear()
    }

    override fun onDataUpdate() {
        view?.showDataUpdate()
    }

    fun present() {
        view?.showLoading()
        programGuideProvider.getPrograms(object : ProgramGuideProvider.ProgramRequestListener {
            override fun onProgramsReceived(channels: List<LiveTVChannel>) {
                if (channels.isNotEmpty()) {
                    view?.setEPGChannels(channels)
                    setTimes(channels)
                } else {
                    view?.showEmpty()
                }
            }

            override fun onError() {
                view?.showError()
            }
        })
    }

    /**
     * Finds the earliest program start across all channels and the largest per-channel sum of
     * program durations, so gaps between programs are not counted. Example: one channel with
     * programs of 30 and 60 and another with one of 120 give longest 120.
     */
    private fun setTimes(channels: List<LiveTVChannel>) {
        var earliest: Date? = null
        var longest = 0
        channels.forEach { channel ->
            LOG.debug("Channel uri={}, title={}", channel.mediaUri, channel.title)
            var duration = 0
            channel.programs.forEach { tvSchedule ->
                LOG.debug("AirTime={}, title={}, duration={}", tvSchedule.offsetStartTime, tvSchedule.title, tvSchedule.offsetDuration)
                earliest = if (earliest != null) {
                    if (tvSchedule.offsetStartTime.time < earliest!!.time) {
                        tvSchedule.offsetStartTime
                    } else {
                        earliest
                    }
                } else {
                    tvSchedule.offsetStartTime
                }
                duration += tvSchedule.offsetDuration
            }
            if (duration > longest) {
                longest = duration
            }
        }
        // Round down to the half hour
        earliest?.let {
            // Half an hour in milliseconds; integer division truncates, so a time of 4,000,000 ms
            // becomes 2 × 1,800,000 = 3,600,000 ms.
            val epoch = 30 * 60 * 1000L
            earliest = Date(((it.time / epoch) * epoch))
        }
        // Skipped when no channel had any program, so neither the times nor the flight end line
        // are set.
        earliest?.let { earliestTime ->
            view?.setTimes(earliestTime, longest)
            disposable.add(
                flightInfoProvider.flightInfo()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onNext = { flightInfo: FlightInfo ->
                            handleFlightInfo(flightInfo, earliestTime)
                        },
                        onError = { t: Throwable ->
                            handleError(t)
                        }
                    )
            )
        }
    }

    /**
     * Only Current flight info with a positive time to destination draws the end line, using the
     * rounded timeline start as a local time plus the raw minute count. LocalTime wraps at
     * midnight, so 23:00 plus 90 minutes gives 00:30, isBefore fails and no line is drawn.
     */
    private fun handleFlightInfo(flightInfo: FlightInfo, earliest: Date) {
        if (flightInfo is FlightInfo.Current) {
            val minutesLeft = flightInfo.currentFlightInfo.timeToDestinationInMinutes
            if (minutesLeft > 0) {
                val now = LocalTime.now()
                val end = now.plusMinutes(minutesLeft)
                if (now.isBefore(end)) {
                    val earliestTime = LocalTime.fromDateFields(earliest)
                    view?.setFlightEndLine(earliestTime, minutesLeft)
                }
            }
        }
    }

    private fun handleError(t: Throwable) {
        LOG.error("Error receiving flight info", t)
    }

    companion object {
        private val LOG = LoggerFactory.getLogger(EPGPresenter::class.java)
    }
}
