package aero.panasonic.companion.model.media.livetv;

import java.io.Serializable;
import java.util.Date;

/**
 * One program of a live TV channel's guide. The offset start time and duration are clipped to the
 * guide window; start time and duration are the program's own.
 */
public class LiveTVProgram implements Serializable {

    private String title;
    private String description;
    private Date startTime;
    private int duration;
    private Date offsetStartTime;
    private int offsetDuration;
    private boolean extendsToPast;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    /** Minutes. */
    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public Date getOffsetStartTime() {
        return offsetStartTime;
    }

    public void setOffsetStartTime(Date offsetStartTime) {
        this.offsetStartTime = offsetStartTime;
    }

    /** Minutes. */
    public int getOffsetDuration() {
        return offsetDuration;
    }

    public void setOffsetDuration(int offsetDuration) {
        this.offsetDuration = offsetDuration;
    }

    /** True when the program started before the guide window. */
    public boolean extendsToPast() {
        return extendsToPast;
    }

    public void setExtendsToPast(boolean extendsToPast) {
        this.extendsToPast = extendsToPast;
    }
}
