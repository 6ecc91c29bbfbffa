/*
 * Time-of-day bands, each with an index and start and end times as four-digit hour-minute strings.
 * parse maps an index back to its band.
 */
package com.weltatix.mobile.ui.flightstatus.util.enums;

public enum TimeFrame {

    /**
     * ALL_TIME covers the whole day and overlaps the others. Neighbouring bands share boundaries,
     * for example MORNING ends at 1000 where MIDDAY starts.
     */
    ALL_TIME(0, "0000", "2359"),
    MORNING(1, "0600", "1000"),
    MIDDAY(2, "1000", "1400"),
    AFTERNOON(3, "1400", "1800"),
    EVENING(4, "1800", "2200"),
    NIGHT(5, "2200", "2359"),
    LATE_NIGHT(6, "0000", "0600");

    private int index;
    private String startTime;
    private String endTime;

    TimeFrame(int index, String startTime, String endTime) {
        this.index = index;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * Returns null for any index outside 0 to 6.
     */
    public static TimeFrame parse(int index) {
        TimeFrame timeFrame = null;
        for (TimeFrame tframe : TimeFrame.values()) {
            if (tframe.getIndex() == index) {
                timeFrame = tframe;
                break;
            }
        }
        return timeFrame;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getIndex() {
        return index;
    }

    public String getStartTime() {
        return startTime;
    }
}
