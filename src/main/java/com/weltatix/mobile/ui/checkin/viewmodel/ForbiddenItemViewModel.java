package com.weltatix.mobile.ui.checkin.viewmodel;

/**
 * An immutable pairing of an int drawable value with an optional icon name for one forbidden item.
 */
public class ForbiddenItemViewModel {
    private int drawableRes;

    private String iconName;

    public ForbiddenItemViewModel(int drawableRes, String iconName) {
        this.drawableRes = drawableRes;
        this.iconName = iconName;
    }

    /**
     * Leaves iconName null, so getIconName returns null for items built this way.
     */
    public ForbiddenItemViewModel(int drawableRes) {
        this.drawableRes = drawableRes;
    }

    public int getDrawableRes() {
        return drawableRes;
    }

    public String getIconName() {
        return iconName;
    }
}
