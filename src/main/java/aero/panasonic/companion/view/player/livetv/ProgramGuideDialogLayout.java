/*
 * Builds the program guide dialog body by inflating a container and adding one
 * ProgramGuideEntryView per program, in list order. For each entry it works out whether the
 * program is airing now and whether it is up next, and passes both flags to the entry. Only the
 * first two positions can be marked up next.
 */
package aero.panasonic.companion.view.player.livetv;

import aero.panasonic.companion.R;
import aero.panasonic.companion.model.media.livetv.LiveTVProgram;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import java.util.List;

import org.joda.time.DateTime;

public class ProgramGuideDialogLayout extends LinearLayout {

    private LinearLayout programsHolder;

    public ProgramGuideDialogLayout(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.pacm_dialog_program_guide, this, true);
        programsHolder = (LinearLayout) findViewById(R.id.programsHolder);
    }

    /**
     * Entries are appended without clearing the container, so a second call adds a second set of
     * rows.
     */
    public void setPrograms(List<LiveTVProgram> programs) {

        for (int i = 0; i < programs.size(); i++) {
            LiveTVProgram program = programs.get(i);
            ProgramGuideEntryView entryView = new ProgramGuideEntryView(getContext());
            entryView.setProgram(program, isCurrentlyPlaying(program), isUpNext(programs, i));
            programsHolder.addView(entryView);
        }
    }

    private boolean isCurrentlyPlaying(LiveTVProgram program) {
        DateTime now = DateTime.now();
        DateTime startTime = new DateTime(program.getStartTime().getTime());
        DateTime endTime = startTime.plusMinutes(program.getDuration());

        // Start is inclusive and end is exclusive. With a start of 10:00 and 60 minutes, a program
        // is live at 10:00 but not at 11:00.
        return (now.isEqual(startTime) || now.isAfter(startTime)) && now.isBefore(endTime);
    }

    /**
     * Index 0 is up next when it is not airing. Index 1 is up next only when index 0 is airing.
     * Every later index returns false, whatever its start time.
     */
    private boolean isUpNext(List<LiveTVProgram> programs, int programIndex) {
        if (programIndex == 0) {
            return !isCurrentlyPlaying(programs.get(programIndex));
        } else if (programIndex == 1) {
            return isCurrentlyPlaying(programs.get(0));
        }

        return false;
    }
}
