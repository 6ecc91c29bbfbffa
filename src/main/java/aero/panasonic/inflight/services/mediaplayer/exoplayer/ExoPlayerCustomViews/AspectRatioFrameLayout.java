package aero.panasonic.inflight.services.mediaplayer.exoplayer.ExoPlayerCustomViews;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The frame of the video in ExoPlayerView: it takes the aspect ratio of the video and shrinks
 * one side to keep it (resize mode 0, fit). Other resize modes keep the size the parent gives.
 */
public final class AspectRatioFrameLayout extends FrameLayout {
    public static final int RESIZE_MODE_FIT = 0;

    private float videoAspectRatio;
    private int resizeMode = RESIZE_MODE_FIT;

    public AspectRatioFrameLayout(Context context) {
        super(context);
    }

    /** width / height of the video; 0 or less: none known. */
    public void setAspectRatio(float widthHeightRatio) {
        if (this.videoAspectRatio != widthHeightRatio) {
            this.videoAspectRatio = widthHeightRatio;
            requestLayout();
        }
    }

    public void setResizeMode(int resizeMode) {
        if (this.resizeMode != resizeMode) {
            this.resizeMode = resizeMode;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (resizeMode != RESIZE_MODE_FIT || videoAspectRatio <= 0) {
            return;
        }
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        if (width == 0 || height == 0) {
            return;
        }
        float viewAspectRatio = (float) width / height;
        if (videoAspectRatio > viewAspectRatio) {
            height = (int) (width / videoAspectRatio);
        } else if (videoAspectRatio < viewAspectRatio) {
            width = (int) (height * videoAspectRatio);
        } else {
            return;
        }
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
