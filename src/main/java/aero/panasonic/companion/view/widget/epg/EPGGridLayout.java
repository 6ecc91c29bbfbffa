/*
 * Lays out a live TV guide as a grid where each channel is one row and each column is a 15-minute
 * slot counted from the earliest program start across all channels. setData first finds that start
 * with getEarliestStartTime. It then walks each channel's programs in list order, adding a blank
 * spacer before a late first program, one EPGItemView per program, and a one-column placeholder
 * for a channel with no programs. A column cursor and a running end minute, both kept per row,
 * decide where each view starts and how many columns it spans, so programs follow one another with
 * no gap whatever their own start times.
 */
package aero.panasonic.companion.view.widget.epg;

import aero.panasonic.companion.R;
import aero.panasonic.companion.model.media.livetv.LiveTVChannel;
import aero.panasonic.companion.model.media.livetv.LiveTVProgram;
import aero.panasonic.companion.view.epg.EPGItemView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;

import java.util.Date;
import java.util.List;

public class EPGGridLayout extends GridLayout {

    private final LayoutInflater inflater;

    public EPGGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<LiveTVChannel> channels) {
        Date earliestStartTime = getEarliestStartTime(channels);
        for (int i = 0; i < channels.size(); i++) {
            // Both counters restart for each row: currentTimeUnit is the next free column, and
            // endMinute is the program end in minutes after the earliest start, kept unrounded.
            int currentTimeUnit = 0;
            int endMinute = 0;

            int marginSize = getResources().getDimensionPixelSize(R.dimen.pacm_epg_margin);
            for (int j = 0; j < channels.get(i).getPrograms().size(); j++) {
                LiveTVProgram program = channels.get(i).getPrograms().get(j);
                // Only the first program of a row can be preceded by a gap; a first program
                // starting exactly at the earliest start gets none.
                if (j == 0 && program.getOffsetStartTime().after(earliestStartTime)) {
                    // we need to create an empty program item and put it here.
                    float seconds = (program.getOffsetStartTime().getTime() - earliestStartTime.getTime()) / 1000f;
                    int minutes = Math.round(seconds / 60);
                    endMinute = minutes;
                    // Math.rint rounds half to even, so the gap becomes whole slots: 20 minutes
                    // gives 1.33, hence 15 and one spacer slot; 7 minutes gives 0 and no spacer,
                    // though endMinute still starts at 7.
                    int rounded = (int) (Math.rint(minutes / 15d) * 15);
                    if (rounded >= 15) {
                        View noLinearView = new View(getContext());
                        GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
                        int timeUnits = rounded / 15;
                        // Each slot is as wide as the row height dimension, so one slot is a
                        // square cell.
                        layoutParams.width = getResources().getDimensionPixelSize(R.dimen.pacm_epg_row_height) * timeUnits;
                        layoutParams.height = getResources().getDimensionPixelSize(R.dimen.pacm_epg_row_height);
                        GridLayout.Spec linearSpec = GridLayout.spec(i, 1);
                        GridLayout.Spec noLinearSpec = GridLayout.spec(currentTimeUnit, timeUnits);

                        layoutParams.rowSpec = linearSpec;
                        layoutParams.columnSpec = noLinearSpec;
                        noLinearView.setLayoutParams(layoutParams);

                        addView(noLinearView);
                        currentTimeUnit += timeUnits;
                    }
                }
                EPGItemView view = (EPGItemView) inflater.inflate(R.layout.pacm_epg_item, this, false);
                LayoutParams layoutParams = new LayoutParams();
                // The span ends at the program's end time rounded to the nearest 15 minutes, so
                // remainders carry over to later programs. Every program spans at least 1 column.
                endMinute += program.getOffsetDuration();
                // After a 20-minute gap (cursor 1, endMinute 20), a 50-minute program ends at
                // minute 70, round(4.67) is 5, so it spans 4 columns; a following 10-minute
                // program ends at 80, round(5.33) is 5, and 5 minus cursor 5 is 0, raised to 1.
                int timeUnits = Math.max(1, Math.round(endMinute / 15f) - currentTimeUnit);
                // Subtracting both horizontal margins keeps the view and its margins inside its
                // columns.
                layoutParams.width = getResources().getDimensionPixelSize(R.dimen.pacm_epg_row_height) * timeUnits - marginSize * 2;
                layoutParams.height = getResources().getDimensionPixelSize(R.dimen.pacm_epg_row_height);
                GridLayout.Spec linearSpec = GridLayout.spec(i, 1);
                GridLayout.Spec noLinearSpec = GridLayout.spec(currentTimeUnit, timeUnits);

                currentTimeUnit += timeUnits;

                // A program that extends into the past gets no left margin, so it sits against the
                // left edge of its first column.
                layoutParams.setMargins(
                        program.extendsToPast() ? 0 : marginSize,
                        marginSize,
                        marginSize,
                        marginSize);
                layoutParams.rowSpec = linearSpec;
                layoutParams.columnSpec = noLinearSpec;

                view.setLayoutParams(layoutParams);
                view.setProgram(program, channels.get(i));

                addView(view);
            }
            if (channels.get(i).getPrograms().size() == 0) {
                // show a no linear channel
                View noLinearLayout = new View(getContext());
                GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
                // The placeholder is one minute-dimension wide but still takes a single column at
                // the cursor, which is 0 here because the row had no programs.
                layoutParams.width = getResources().getDimensionPixelSize(R.dimen.pacm_epg_minute);
                layoutParams.height = getResources().getDimensionPixelSize(R.dimen.pacm_epg_row_height);
                GridLayout.Spec linearSpec = GridLayout.spec(i, 1);
                GridLayout.Spec noLinearSpec = GridLayout.spec(currentTimeUnit, 1);

                layoutParams.rowSpec = linearSpec;
                layoutParams.columnSpec = noLinearSpec;
                layoutParams.setMargins(marginSize, marginSize, marginSize, marginSize);
                noLinearLayout.setLayoutParams(layoutParams);

                addView(noLinearLayout);
            }
        }
    }

    /**
     * Returns the smallest offset start over every program of every channel, keeping the first
     * found on ties. It returns null only when no channel has programs, and setData then never
     * reads it because its program loop does not run.
     */
    private Date getEarliestStartTime(List<LiveTVChannel> channels) {
        Date earliest = null;
        for (LiveTVChannel channel : channels) {
            List<LiveTVProgram> programs = channel.getPrograms();
            for (LiveTVProgram program : programs) {
                if (earliest == null) {
                    earliest = program.getOffsetStartTime();
                } else if (program.getOffsetStartTime().getTime() < earliest.getTime()) {
                    earliest = program.getOffsetStartTime();
                }
            }
        }
        return earliest;
    }
}
