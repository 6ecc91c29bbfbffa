/*
 * An Animation that moves a SeekCircle's progress from one value to another. Each frame it maps
 * the interpolated time onto that range and passes the result to setProgress.
 */
package com.aldarex.arkface.ui.seekcircle;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public class SeekCircleAnimation extends Animation {
    private final SeekCircle seekCircle;
    private final float from;
    private final float to;

    public SeekCircleAnimation(SeekCircle seekCircle, float from, float to) {
        super();
        this.seekCircle = seekCircle;
        this.from = from;
        this.to = to;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        // The value is interpolated linearly and cast to int, which truncates; from 0 to 50 at
        // time 0.5 gives 25, and 24.9 would become 24, with no redraw when the value repeats.
        float value = from + (to - from) * interpolatedTime;
        seekCircle.setProgress((int) value);
    }
}
