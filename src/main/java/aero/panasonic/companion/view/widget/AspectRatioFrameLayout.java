/*
 * Sizes a frame so its height follows its width. A media item is mapped to a ratio type,
 * setAspectRatioType stores that type and asks for a new layout, and onMeasure turns the offered
 * width into an exact height of width divided by the ratio. An undefined ratio or an unspecified
 * width falls back to the frame's normal measurement.
 */
package aero.panasonic.companion.view.widget;

import aero.panasonic.companion.model.media.Audiobook;
import aero.panasonic.companion.model.media.Media;
import aero.panasonic.companion.model.media.MusicAlbum;
import aero.panasonic.companion.model.media.MusicSong;
import aero.panasonic.companion.model.media.RadioCategory;
import aero.panasonic.companion.model.media.livetv.LiveTVChannel;
import aero.panasonic.companion.model.media.livetv.LiveTVShow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A frame whose height follows its width by the aspect ratio of the artwork it shows: posters for
 * video, squares for audio, landscape for live TV. An undefined ratio measures as a plain frame.
 */
public class AspectRatioFrameLayout extends FrameLayout {

    /**
     * Each ratio is width over height, so Poster 2/3 makes a 200 px wide frame 300 px tall, and
     * Landscape 16/9 makes a 320 px wide frame 180 px tall.
     */
    public enum AspectRatioType {
        Undefined(0f),
        Poster(2f / 3f),
        Square(1f),
        Landscape(16f / 9f);

        /** Width divided by height; 0 when undefined. */
        private final float ratio;

        AspectRatioType(float ratio) {
            this.ratio = ratio;
        }

        public float getRatio() {
            return ratio;
        }

        /**
         * The checks run in order: null gives Undefined, the four audio kinds give Square, and
         * channel or show gives Landscape. Any other media, including kinds not named here, falls
         * through to Poster.
         */
        public static AspectRatioType getTypeForMedia(Media media) {
            if (media == null) {
                return Undefined;
            }
            if (media instanceof MusicAlbum || media instanceof MusicSong || media instanceof Audiobook
                    || media instanceof RadioCategory) {
                return Square;
            }
            if (media instanceof LiveTVChannel || media instanceof LiveTVShow) {
                return Landscape;
            }
            return Poster;
        }
    }

    private AspectRatioType aspectRatioType = AspectRatioType.Undefined;

    public AspectRatioFrameLayout(Context context) {
        super(context);
    }

    public AspectRatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AspectRatioFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAspectRatioType(AspectRatioType aspectRatioType) {
        // A null argument is stored as Undefined, so the field is never null when onMeasure calls
        // getRatio on it.
        AspectRatioType type = aspectRatioType != null ? aspectRatioType : AspectRatioType.Undefined;
        // The layout is requested only on a real change, so setting the same type again costs no
        // layout pass.
        if (this.aspectRatioType != type) {
            this.aspectRatioType = type;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A ratio of 0 would divide by zero below. An UNSPECIFIED width carries no usable size to
        // derive a height from.
        if (aspectRatioType.getRatio() <= 0f || View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.UNSPECIFIED) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = Math.round(width / aspectRatioType.getRatio());
        // Both specs are forced to EXACTLY, so the parent's height spec is ignored and the
        // children are measured against the derived size.
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    }
}
