package aero.panasonic.inflight.services.mediaplayer.exoplayer.ExoPlayerCustomViews;

import aero.panasonic.inflight.services.exoplayer2.text.Cue;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Shows the current subtitle cues of ExoPlayerView at the bottom of the video, one line each.
 */
public final class SubtitleView extends FrameLayout {
    /** Text size as a fraction of the view height, as the library's default. */
    private static final float DEFAULT_TEXT_SIZE_FRACTION = 0.0533f;

    private final TextView textView;

    public SubtitleView(Context context) {
        super(context);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        addView(textView, params);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** White text on a black box, the default caption style. */
    public void setUserDefaultStyle() {
        textView.setTextColor(Color.WHITE);
        textView.setBackgroundColor(Color.BLACK);
    }

    /** The default caption size: a fixed fraction of the view height. */
    public void setUserDefaultTextSize() {
        int height = getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels;
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, height * DEFAULT_TEXT_SIZE_FRACTION);
    }

    public void onCues(List<Cue> cues) {
        StringBuilder text = new StringBuilder();
        if (cues != null) {
            for (Cue cue : cues) {
                if (cue.text == null) {
                    continue;
                }
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(cue.text);
            }
        }
        textView.setText(text);
        textView.setVisibility(text.length() > 0 ? VISIBLE : INVISIBLE);
    }
}
