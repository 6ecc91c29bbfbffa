package aero.panasonic.companion.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The thin progress line of the collapsed mini player.
 */
public class MusicPlayerProgressBar extends ProgressBar {

    public MusicPlayerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setIndeterminate(false);
    }
}
