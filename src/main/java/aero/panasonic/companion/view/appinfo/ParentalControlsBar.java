package aero.panasonic.companion.view.appinfo;

import aero.panasonic.companion.view.widget.MediaSeekBar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

/**
 * The parental control level scrubber: one step per rating level.
 */
public class ParentalControlsBar extends MediaSeekBar {

    public ParentalControlsBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Width of the thumb in pixels, 0 without a thumb.
     */
    public int getThumbSize() {
        Drawable thumb = getThumb();
        return thumb != null ? thumb.getIntrinsicWidth() : 0;
    }
}
