package aero.panasonic.companion.util;

import aero.panasonic.companion.model.media.livetv.LiveTVProgram;

import java.util.Date;

import org.joda.time.DateTime;

/*
 *Utility class for EPG Time.
 */
public class EPGTimeUtils {

    /*
     * @param programEntry
     * @return Start time of program
     * @description Returns the start time of a program. If the program starts
     * before the EPG Start time and ends after it, returns the EPG Start time,
     * else returns the program start time.
     */
    public static Date getStartTime(LiveTVProgram programEntry) {

        // Worked example: a program that starts 10:10 and lasts 60 minutes, viewed at 10:35, is
        // clipped to the grid start of 10:30. One that has already ended, or starts later, keeps
        // its own start.
        DateTime startTime = new DateTime(programEntry.getOffsetStartTime().getTime());
        DateTime endTime = startTime.plusMinutes(programEntry.getOffsetDuration());
        if (startTime.isBefore(getBeginDate())
                && endTime.isAfter(getBeginDate())) {
            long time = ((getBeginDate())).getMillis();
            return new Date(time);
        }
        return programEntry.getOffsetStartTime();
    }

    /*
     * @param programEntry
     * @return Duration of program
     * @description Returns the duration of a program. If the program starts
     * before the EPG Start time and ends after it, returns the duration from
     * the EPG Start time to the program end, else returns the full duration.
     */
    public static int getDuration(LiveTVProgram programEntry) {

        DateTime startTime = new DateTime(programEntry.getOffsetStartTime().getTime());
        DateTime endTime = startTime.plusMinutes(programEntry.getOffsetDuration());
        DateTime fromEPG = getBeginDate();
        if (startTime.isBefore(fromEPG) && endTime.isAfter(fromEPG)) {
            // Milliseconds are cut down to whole minutes. In the 10:10 + 60 minutes example viewed
            // at 10:35, this gives 40. getStartTime clips the same case, so both agree.
            long expectedDuration = (endTime.getMillis() - fromEPG.getMillis()) / 1000L / 60L;
            return (int) expectedDuration;
        }
        return programEntry.getOffsetDuration();
    }

    /*
     * @return EPG Start Date
     * @description Returns the EPG Start Date, rounded down to the full or half hour
     */
    public static DateTime getBeginDate() {


        // Only the minutes are removed. Seconds and milliseconds are kept, so 10:47:15 becomes
        // 10:30:15, not 10:30:00.
        DateTime now = DateTime.now();
        int nowMin = now.getMinuteOfHour();
        if (nowMin == 0 || nowMin == 30) {
            return now;
        } else {
            if (nowMin > 0 && nowMin < 30) {
                return now.minusMinutes(nowMin);
            } else {
                return now.minusMinutes(nowMin - 30);
            }
        }
    }
}
