/*
 * Renders one program card of the electronic program guide. setProgram fills in the title and
 * description. When the current clock falls inside the program's start-plus-duration window, it
 * also applies the live styles and a click handler that opens the live TV player on the channel's
 * media URI. The child views are looked up in onFinishInflate, so setProgram must only be called
 * after inflation.
 */
package aero.panasonic.companion.view.epg;

import aero.panasonic.companion.R;
import aero.panasonic.companion.model.media.livetv.LiveTVChannel;
import aero.panasonic.companion.model.media.livetv.LiveTVProgram;
import aero.panasonic.companion.view.player.livetv.LiveTVMediaPlayerActivity;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dynatrace.android.callback.Callback;

import org.joda.time.DateTime;

public class EPGItemView extends FrameLayout {

    private TextView title, description;
    private FrameLayout frame;

    public EPGItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        title = findViewById(R.id.title);
        description = findViewById(R.id.description);
        frame = findViewById(R.id.frame);
    }

    /**
     * Styling and the click handler are applied before the text is set. The description is limited
     * to one line when the title already reports two or more lines; otherwise its max lines are
     * left as they were.
     */
    public void setProgram(final LiveTVProgram program, final LiveTVChannel channel) {
        //check if the program is currently airing - do things to the View if it is
        if(isCurrentlyPlaying(program)) {
            title.setTextAppearance(getContext(), R.style.pacm_live_current_title);
            description.setTextAppearance(getContext(), R.style.pacm_live_current_text);
            frame.setBackground(getResources().getDrawable(R.drawable.pacm_epg_card_current));
            frame.setForeground(ContextCompat.getDrawable(getContext(), R.drawable.pacm_selected_item_dark));

            //have the user be able to launch the program
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The Callback enter/exit pair brackets the handler, and the finally block
                    // makes the exit call run even if building the intent or starting the activity
                    // throws.
                    Callback.onClick_enter(v);
                    try {
                        Intent intent = LiveTVMediaPlayerActivity.newIntent(v.getContext(),channel.getMediaUri());
                        getContext().startActivity(intent);
                    } finally {
                        Callback.onClick_exit();
                    }
                }
            });
        }

        title.setText(program.getTitle());

        //set the max lines of the description based on the number of lines the title is taking up
        if(title.getLineCount() >= 2)
            description.setMaxLines(1);

        description.setText(program.getDescription());
    }

    /**
     * Both bounds are exclusive. A program starting at 10:00 with an offset duration of 30 minutes
     * ends at 10:30, so 10:15 counts as playing, while exactly 10:00 or exactly 10:30 does not.
     */
    private boolean isCurrentlyPlaying(LiveTVProgram program) {
        final long now = System.currentTimeMillis();
        DateTime currentTime = new DateTime(now);
        DateTime startTime = new DateTime(program.getOffsetStartTime().getTime());
        DateTime endTime = startTime.plusMinutes(program.getOffsetDuration());

        return currentTime.isAfter(startTime) && currentTime.isBefore(endTime);
    }

}
