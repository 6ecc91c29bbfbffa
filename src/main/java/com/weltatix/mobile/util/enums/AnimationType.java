package com.weltatix.mobile.util.enums;

import com.weltatix.mobile.R;

/**
 * Screen transition animations.
 */
public enum AnimationType {
    NO_ANIM,
    ENTER_FROM_RIGHT,
    ENTER_FROM_BOTTOM,
    ENTER_WITH_ALPHA;

    /**
     * Animations of a fragment transaction, in the order of setCustomAnimations: enter, exit,
     * popEnter, popExit. Null for NO_ANIM.
     */
    public static int[] getAnimation(AnimationType type) {
        if (type == null) {
            return null;
        }
        switch (type) {
            case ENTER_FROM_RIGHT:
                return new int[]{R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right};
            case ENTER_FROM_BOTTOM:
                return new int[]{R.anim.slide_in_bottom, R.anim.stay, R.anim.stay, R.anim.slide_out_bottom};
            case ENTER_WITH_ALPHA:
                return new int[]{android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out};
            default:
                return null;
        }
    }

    /**
     * Animations of an activity transition: [1] and [2] are the enter and exit animations when the
     * activity opens, [0] and [3] those when it is left.
     */
    public static int[] getActivityAnimation(AnimationType type) {
        if (type == null) {
            return new int[]{0, 0, 0, 0};
        }
        switch (type) {
            case ENTER_FROM_RIGHT:
                return new int[]{R.anim.slide_in_left, R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_out_right};
            case ENTER_FROM_BOTTOM:
                return new int[]{R.anim.stay, R.anim.slide_in_bottom, R.anim.stay, R.anim.slide_out_bottom};
            case ENTER_WITH_ALPHA:
                return new int[]{android.R.anim.fade_in, android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_out};
            default:
                return new int[]{0, 0, 0, 0};
        }
    }
}
