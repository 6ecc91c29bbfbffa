package com.weltatix.mobile.util;

import android.animation.Animator;

/**
 * An AnimatorListener whose callbacks do nothing, so that users override only the ones they need.
 */
public abstract class TAnimatiorListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
