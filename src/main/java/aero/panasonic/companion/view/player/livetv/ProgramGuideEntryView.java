/*
 * Renders one row of the program guide: title, description and total length, plus either a live
 * badge with a progress bar on a shaded background, or an "in" or "up next in" label on a light
 * background followed by a divider. All times come from the start time plus the duration in
 * minutes, measured against the clock when setProgram runs, and are not refreshed afterwards.
 */
package aero.panasonic.companion.view.player.livetv;

import aero.panasonic.companion.R;
import aero.panasonic.companion.model.media.livetv.LiveTVProgram;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.joda.time.DateTime;
import org.joda.time.Duration;
import org.joda.time.Period;
import org.joda.time.format.PeriodFormatter;
import org.joda.time.format.PeriodFormatterBuilder;

public class ProgramGuideEntryView extends LinearLayout {

    private TextView liveIndicator;
    private TextView upcomingTime;
    private TextView duration;
    private TextView title;
    private ProgressBar progress;
    private TextView description;

    public ProgramGuideEntryView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.pacm_program_guide_entry_view, this, true);
        liveIndicator = (TextView) findViewById(R.id.liveIndicator);
        upcomingTime = (TextView) findViewById(R.id.upcomingTime);
        duration = (TextView) findViewById(R.id.duration);
        title = (TextView) findViewById(R.id.title);
        progress = (ProgressBar) findViewById(R.id.progress);
        description = (TextView) findViewById(R.id.description);
    }

    /**
     * Call once per view: each call in the non-live branch appends another divider.
     */
    public void setProgram(LiveTVProgram program, boolean isCurrentlyPlaying, boolean isUpNext) {
        title.setText(program.getTitle());
        description.setText(program.getDescription());
        setDuration(program);

        if (isCurrentlyPlaying) {
            liveIndicator.setVisibility(View.VISIBLE);
            upcomingTime.setVisibility(View.GONE);
            progress.setVisibility(View.VISIBLE);
            setProgress(program);
            setBackgroundResource(R.color.pacm_black_8);
        } else {
            liveIndicator.setVisibility(View.GONE);
            progress.setVisibility(View.GONE);
            upcomingTime.setVisibility(View.VISIBLE);
            setBackgroundResource(R.color.pacm_light_bg);
            setUpcomingTime(program, isUpNext);

            View divider = new View(getContext());
            // A full-width line one pixel tall, drawn below the row's contents.
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
            divider.setLayoutParams(params);
            divider.setBackgroundResource(R.color.pacm_black_8);
            addView(divider);
        }
    }

    private void setDuration(LiveTVProgram program) {
        DateTime startTime = new DateTime(program.getStartTime().getTime());
        DateTime endTime = startTime.plusMinutes(program.getDuration());

        // Example: a 90-minute program gives 1 hour 30 minutes, printed as "1", the singular hour
        // string, a space and "30 min".
        Period period = new Period(startTime, endTime);

        PeriodFormatterBuilder formatterBuilder = new PeriodFormatterBuilder();
        String hourString = getResources().getString(R.string.pacm_hour);
        String hoursString = getResources().getString(R.string.pacm_hours);
        // appendSuffix with two strings uses the first when the value is 1 and the second
        // otherwise. Zero hours are left out by default, so 45 minutes prints as just "45 min".
        formatterBuilder.appendHours().appendSuffix(" " + hourString, " " + hoursString).appendSeparator(" ").appendMinutes().appendSuffix(" min");
        PeriodFormatter formatter = formatterBuilder.toFormatter();

        duration.setText(period.toString(formatter));
    }

    @SuppressLint("SetTextI18n")
    private void setUpcomingTime(LiveTVProgram program, boolean isUpNext) {
        DateTime now = DateTime.now();
        DateTime startTime = new DateTime(program.getStartTime().getTime());

        // Runs from now to the start, so seconds are dropped from the text. Example: a start 1 h 5
        // min 40 s away prints as "1hr 5 min".
        Period period = new Period(now, startTime);

        PeriodFormatterBuilder formatterBuilder = new PeriodFormatterBuilder();
        PeriodFormatter formatter = formatterBuilder.appendHours().appendSuffix("hr").appendSeparator(" ").appendMinutes().appendSuffix(" min").toFormatter();

        String timeString = period.toString(formatter);
        String upToInString;
        // The up next entry gets its own prefix; other upcoming entries get the plain "in" prefix.
        if (isUpNext)
            upToInString = getResources().getString(R.string.pacm_up_next_in);
        else
            upToInString = getResources().getString(R.string.pacm_in);

        upcomingTime.setText(upToInString + " " + timeString);
    }

    /**
     * Uses whole minutes. Example: 20 minutes into a 45-minute program sets progress 20 of max 45.
     */
    private void setProgress(LiveTVProgram program) {
        DateTime now = DateTime.now();
        DateTime startTime = new DateTime(program.getStartTime().getTime());

        Duration elapsed = new Duration(startTime, now);

        long minElapsed = elapsed.getStandardMinutes();

        progress.setMax(program.getDuration());
        progress.setProgress((int) minElapsed);
    }
}
