/*
 * Image view showing a twelve-frame animation built once at construction, each frame a vector
 * drawable tinted with the same colour resource; start and pause run and stop it.
 */
package aero.panasonic.companion.view.widget;

import aero.panasonic.companion.R;
import aero.panasonic.companion.util.VectorDrawableUtils;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class VideoAnimationView extends AppCompatImageView {

    /**
     * Created in init and set as the image, so it is non-null once the constructor returns.
     */
    private AnimationDrawable animationDrawable;

    public VideoAnimationView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    /**
     * Each frame shows for 50 ms, so one pass through the twelve frames takes 600 ms.
     */
    private void init() {
        animationDrawable = new AnimationDrawable();
        animationDrawable.addFrame(VectorDrawableUtils.createVectorDrawable(getContext(), R.drawable.pacm_ic_playing_video_01, R.color.pacm_secondary), 50);
        animationDrawable.addFrame(VectorDrawableUtils.createVectorDrawable(getContext(), R.drawable.pacm_ic_playing_video_02, R.color.pacm_secondary), 50);
        animationDrawable.addFrame(VectorDrawableUtils.createVectorDrawable(getContext(), R.drawable.pacm_ic_playing_video_03, R.color.pacm_secondary), 50);
        animationDrawable.addFrame(VectorDrawableUtils.createVectorDrawable(getContext(), R.drawable.pacm_ic_playing_video_04, R.color.pacm_secondary), 50);
        animationDrawable.addFrame(VectorDrawableUtils.createVectorDrawable(getContext(), R.drawable.pacm_ic_playing_video_05, R.color.pacm_secondary), 50);
        animationDrawable.addFrame(VectorDrawableUtils.createVectorDrawable(getContext(), R.drawable.pacm_ic_playing_video_06, R.color.pacm_secondary), 50);
        animationDrawable.addFrame(VectorDrawableUtils.createVectorDrawable(getContext(), R.drawable.pacm_ic_playing_video_07, R.color.pacm_secondary), 50);
        animationDrawable.addFrame(VectorDrawableUtils.createVectorDrawable(getContext(), R.drawable.pacm_ic_playing_video_08, R.color.pacm_secondary), 50);
        animationDrawable.addFrame(VectorDrawableUtils.createVectorDrawable(getContext(), R.drawable.pacm_ic_playing_video_09, R.color.pacm_secondary), 50);
        animationDrawable.addFrame(VectorDrawableUtils.createVectorDrawable(getContext(), R.drawable.pacm_ic_playing_video_10, R.color.pacm_secondary), 50);
        animationDrawable.addFrame(VectorDrawableUtils.createVectorDrawable(getContext(), R.drawable.pacm_ic_playing_video_11, R.color.pacm_secondary), 50);
        animationDrawable.addFrame(VectorDrawableUtils.createVectorDrawable(getContext(), R.drawable.pacm_ic_playing_video_12, R.color.pacm_secondary), 50);

        setImageDrawable(animationDrawable);
    }

    /**
     * Start and pause only forward to the drawable, so they can be called repeatedly.
     */
    public void start() {
        if (animationDrawable != null) {
            animationDrawable.start();
        }
    }

    public void pause() {
        if (animationDrawable != null) {
            animationDrawable.stop();
        }
    }

}
