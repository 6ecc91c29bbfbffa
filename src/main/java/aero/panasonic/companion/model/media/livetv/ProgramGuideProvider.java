/*
 * Builds a live-TV guide from the in-flight ProgramGuideV1 service and turns its channels and
 * programs into LiveTVChannel and LiveTVProgram models. The constructor starts service setup
 * asynchronously, and until that callback stores the service, getPrograms reports an error. A
 * program is kept when it starts after the window begins and before it ends, or when it is already
 * airing as the window begins. The window starts at the current :00 or :30 and runs ten hours. A
 * program already airing is clipped to the window start ("carry forward"). Data-update
 * notifications from the service are passed on to registered ProgramUpdateListeners.
 */
package aero.panasonic.companion.model.media.livetv;

import aero.panasonic.companion.model.media.Image;
import aero.panasonic.inflight.services.IInFlightCallback;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.extv.Channel;
import aero.panasonic.inflight.services.extv.ChannelPrograms;
import aero.panasonic.inflight.services.extv.Images;
import aero.panasonic.inflight.services.extv.Program;
import aero.panasonic.inflight.services.extv.ProgramFilter;
import aero.panasonic.inflight.services.extv.ProgramGuideV1;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProgramGuideProvider {
    private static final Logger LOG = LoggerFactory.getLogger(ProgramGuideProvider.class);

    public interface ProgramRequestListener {
        void onProgramsReceived(List<LiveTVChannel> channels);
        void onError();
    }

    public interface ProgramUpdateListener {
        void onDataUpdate();
    }

    private ProgramGuideV1 programGuideV1;

    /**
     * updateListeners iterates this ArrayList directly, so listeners must not add or remove
     * themselves from inside onDataUpdate.
     */
    private List<ProgramUpdateListener> listeners = new ArrayList<>();

    public ProgramGuideProvider(Context context, InFlight inFlight) {
        ProgramGuideV1.initService(context, new IInFlightCallback() {
            @Override
            public void onInitServiceComplete(Object o, String s) {
                // A null service object leaves programGuideV1 unset without any log, so later
                // getPrograms calls keep failing.
                if (o != null) {
                    // Set from the init callback; getPrograms checks it for null, so requests made
                    // before setup completes go straight to onError.
                    programGuideV1 = (ProgramGuideV1) o;
                    programGuideV1.setDataUpdateListener(new ProgramGuideV1.DataUpdateListener() {

                        @Override
                        public void onDataUpdate() {
                            LOG.debug("Program guide data updated");
                            // Fans the service's update signal out to every registered listener;
                            // update errors are only logged and never reach listeners.
                            updateListeners();
                        }

                        @Override
                        public void onError(ProgramGuideV1.Error error) {
                            LOG.debug("Program guide data update error={}", error.name());
                        }
                    });
                }

            }

            @Override
            public void onInitServiceFailed(String s, InFlight.Error error) {
                LOG.error("Error initializing ProgramGuideV1. Error={}", error.name());
            }
        }, inFlight);
    }

    public void getPrograms(ProgramRequestListener listener) {
        if (programGuideV1 == null) {
            LOG.error("Program guide service not initialized");
            // The listener is still called exactly once, so callers waiting on a result are not
            // left hanging.
            listener.onError();
            return;
        }

        // Requests program guide data starting from now
        ProgramFilter programFilter = new ProgramFilter();
        long now = System.currentTimeMillis();
        programFilter.setRangeStartTime(new Date(now));

        programGuideV1.getPrograms(programFilter, new ProgramGuideV1.ProgramListener() {
            @Override
            public void onProgramsReceived(List<ChannelPrograms> list) {
                List<LiveTVChannel> channels = new ArrayList<>();
                for (ChannelPrograms channelPrograms : list) {
                    Channel programGuideChannel = channelPrograms.getChannel();
                    LiveTVChannel channel = new LiveTVChannel();
                    channel.setTitle(programGuideChannel.getTitle());
                    channel.setMediaUri(programGuideChannel.getMediaUri());
                    channel.setImages(getImages(programGuideChannel));

                    List<LiveTVProgram> programs = new ArrayList<>();
                    for (Program program : channelPrograms.getPrograms()) {
                        // Filtering happens per program before sorting; a channel whose programs
                        // are all rejected is still returned with an empty program list.
                        if (shouldAdd(program)) {
                            LiveTVProgram liveTVProgram = new LiveTVProgram();
                            liveTVProgram.setTitle(program.getTitle());
                            liveTVProgram.setDescription(program.getDescription());
                            // Both the clipped values (offset start and duration) and the raw
                            // airing time and duration are stored, so the view can choose which to
                            // show.
                            liveTVProgram.setOffsetDuration(getOffsetDuration(program));
                            liveTVProgram.setDuration(program.getDuration());
                            liveTVProgram.setOffsetStartTime(getOffsetStartTime(program));
                            liveTVProgram.setStartTime(program.getAiringTime());
                            // Marks carry-forward programs, using the same overlap test as
                            // getOffsetStartTime and getOffsetDuration.
                            liveTVProgram.setExtendsToPast(shouldExtend(program));
                            programs.add(liveTVProgram);
                        }
                    }

                    // Sorting by offset start rather than airing time puts a clipped carry-forward
                    // program first, at the window start.
                    Collections.sort(programs, new Comparator<LiveTVProgram>() {
                        @Override
                        public int compare(LiveTVProgram lhs, LiveTVProgram rhs) {
                            return lhs.getOffsetStartTime().compareTo(rhs.getOffsetStartTime());
                        }
                    });
                    channel.setPrograms(programs);
                    channels.add(channel);
                }
                // Called once with every channel converted; an empty service list yields an empty
                // channel list.
                listener.onProgramsReceived(channels);
            }

            @Override
            public void onError(ProgramGuideV1.Error error) {
                LOG.error("Error loading channels={}", error.name());
                listener.onError();
            }
        });
    }

    private List<Image> getImages(Channel programGuideChannel) {
        List<Image> images = new ArrayList<>();
        for (Images i : programGuideChannel.getImages()) {
            Image image = new Image();
            image.setUrl(i.getUrl());
            // Dimensions are stored as a two-element array, width first and then height.
            image.setDimen(new int[]{i.getWidth(), i.getHeight()});
            images.add(image);
        }
        return images;
    }

    /**
     * Rounds the current time down to the latest half hour, keeping seconds and milliseconds. For
     * example, 10:12 becomes 10:00 and 10:47 becomes 10:30 (47 − 17). Each call reads the clock
     * again, so repeated calls within one check can differ slightly.
     */
    private DateTime getBeginDate() {
        DateTime now = DateTime.now();
        int minute = now.getMinuteOfHour();
        if (minute == 0 || minute == 30)
            return now;
        else if (minute > 0 && minute < 30)
            return now.minusMinutes(minute);
        return now.minusMinutes(minute - 30);
    }

    private DateTime getEndDate() {
        // The window end is always ten hours after the rounded start, for example 10:30 to 20:30.
        return getBeginDate().plusHours(10);
    }

    /**
     * Helper method for the start time we should display, taking into account "carry forward" support
     * @return Date
     */
    private Date getOffsetStartTime(Program program) {
        // For example, a program airing at 9:45 for 60 minutes with the window beginning at 10:00
        // is shown starting at 10:00.
        DateTime start = new DateTime(program.getAiringTime().getTime());
        DateTime end = start.plusMinutes(program.getDuration());

        if (start.isBefore(getBeginDate()) && end.isAfter(getBeginDate()))
            return new Date(getBeginDate().getMillis());
        return program.getAiringTime();
    }

    /**
     * Helper method for duration we should display, taking into account "carry forward" support
     * @return duration in minutes
     */
    private int getOffsetDuration(Program program) {
        DateTime start = new DateTime(program.getAiringTime().getTime());
        DateTime end = start.plusMinutes(program.getDuration());
        final DateTime beginDate = getBeginDate();
        final DateTime endDate = getEndDate();
        // This cap only feeds the carry-forward calculation below; programs that start inside the
        // window keep their full duration.
        if (end.isAfter(endDate)) { // End date should be at max 10 hours past present
            end = endDate;
        }
        if (start.isBefore(beginDate) && end.isAfter(beginDate)) {
            // The overlap runs from the window start to the possibly capped end, then is rounded
            // to the nearest 15 minutes. For example, with the window beginning at 10:30, a
            // program from 10:00 lasting 50 minutes gives 20 minutes, and 20/15 = 1.33 rounds to
            // 15. An overlap of 7 minutes rounds to 0.
            int minutes = (int) ((end.getMillis() - beginDate.getMillis()) / 1000 / 60);
            return (int) (Math.rint(minutes / 15d) * 15);
        }
        // Programs that are not carry-forward return their unmodified duration in minutes.
        return program.getDuration();
    }

    /**
     * Helper method for determining if this item should be marked as "extends to past" offset
     */
    private boolean shouldExtend(Program program) {
        DateTime start = new DateTime(program.getAiringTime().getTime());
        DateTime end = start.plusMinutes(program.getDuration());
        DateTime beginDate = getBeginDate();

        return (start.isBefore(beginDate) && end.isAfter(beginDate));
    }

    private boolean shouldAdd(Program program) {
        DateTime start = new DateTime(program.getAiringTime().getTime());
        DateTime end = start.plusMinutes(program.getDuration());
        // A program starting strictly after the window start and before its end is kept as is.
        if (start.isAfter(getBeginDate()) && start.isBefore(getEndDate()))
            return true;
        else if (start.isBefore(getEndDate()) && end.isAfter(getBeginDate()) && start.isBefore(getBeginDate())) // Support adding carry forward program
            return getOffsetDuration(program) > 0;
        return false;
    }

    public void addListener(ProgramUpdateListener listener) {
        listeners.add(listener);
    }

    public void removeListener(ProgramUpdateListener listener) {
        listeners.remove(listener);
    }

    private void updateListeners() {
        for (ProgramUpdateListener l : listeners) {
            l.onDataUpdate();
        }
    }
}
