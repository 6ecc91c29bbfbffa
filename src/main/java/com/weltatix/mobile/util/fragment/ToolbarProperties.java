/*
 * Mutable bag of toolbar settings: title, icon type, action type and text, color scheme, layout
 * id, and flags for animation, elevation, hiding and extended size. Nothing is checked here; each
 * field holds whatever was last set. The nested ToolbarColor enum maps a scheme to background and
 * icon colors, title and cancel text styles and fonts. ActionType maps an action to a string
 * resource id, and IconType lists the navigation icon choices.
 */
package com.weltatix.mobile.util.fragment;

import android.graphics.Color;

import com.weltatix.mobile.R;
import com.weltatix.mobile.util.Utils;
import com.weltatix.mobile.util.enums.FontType;
import com.weltatix.mobile.widget.TToolbar;

public class ToolbarProperties
{
    /**
     * Hex strings read later by Color.parseColor. "#00000000" is in the 8-digit #AARRGGBB form
     * with alpha 0, so it is fully transparent.
     */
    private static final String RED_COLOR_CODE = "#EF2636";
    private static final String TOOLBAR_RED_COLOR_CODE = "#CC202E";
    private static final String WHITE_COLOR_CODE = "#FFFFFF";
    private static final String GRAY_DARK_COLOR_CODE = "#79889A";
    private static final String BLACK_DARK_COLOR_CODE = "#101A2A";
    private static final String PURE_BLACK_COLOR_CODE = "#000000";
    private static final String BLACK_SOFT_COLOR_CODE = "#232B38";
    private static final String GRAY_LIGHT_SOFT_COLOR_CODE = "#DBE0E7";
    private static final String TRANSPARENT_COLOR_CODE = "#00000000";


    private String title;
    /**
     * Null until set; there is no default icon type.
     */
    private IconType iconType;
    private TToolbar toolbar;
    /**
     * Defaults to NONE, so a toolbar has no action unless one is set.
     */
    private ActionType actionType = ActionType.NONE;
    private String actionText;
    /**
     * Null until setColor is called, so callers of getColor must handle null.
     */
    private ToolbarColor color;
    private boolean showWithAnimation = false;
    /**
     * Stays -1 until a layout id is set; generated resource ids are never -1.
     */
    private int toolbarLayoutId = -1;
    /**
     * Elevation is on by default; the other flags start false.
     */
    private boolean useToolbarElevation = true;
    private boolean hideToolbar = false;
    private boolean toolbarSizeExtended = false;

    private boolean hideAllIcon = false;

    public boolean isHideAllIcon()
    {
        return hideAllIcon;
    }

    public void setHideAllIcon(boolean hideAllIcon)
    {
        this.hideAllIcon = hideAllIcon;
    }

    public String getActionText()
    {
        return actionText;
    }

    public void setActionText(String actionText)
    {
        this.actionText = actionText;
    }

    public ActionType getActionType() {
        return actionType;
    }

    public void setActionType(ActionType actionType) {
        this.actionType = actionType;
    }

    public ToolbarColor getColor()
    {
        return color;
    }

    public void setColor(ToolbarColor color)
    {
        this.color = color;
    }

    public IconType getIconType()
    {
        return iconType;
    }

    public void setIconType(IconType iconType)
    {
        this.iconType = iconType;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public TToolbar getToolbar()
    {
        return toolbar;
    }

    public void setToolbar(TToolbar toolbar)
    {
        this.toolbar = toolbar;
    }

    public int getToolbarLayoutId()
    {
        return toolbarLayoutId;
    }

    public void setToolbarLayoutId(int toolbarLayoutId)
    {
        this.toolbarLayoutId = toolbarLayoutId;
    }

    public boolean isHideToolbar()
    {
        return hideToolbar;
    }

    /**
     * Returns the same field as isHideToolbar.
     */
    public boolean getHideToolbar()
    {
        return hideToolbar;
    }

    public void setHideToolbar(boolean hideToolbar)
    {
        this.hideToolbar = hideToolbar;
    }

    public boolean isShowWithAnimation()
    {
        return showWithAnimation;
    }

    public void setShowWithAnimation(boolean showWithAnimation)
    {
        this.showWithAnimation = showWithAnimation;
    }

    public boolean isUseToolbarElevation()
    {
        return useToolbarElevation;
    }

    /**
     * Returns the same field as isUseToolbarElevation.
     */
    public boolean getUseToolbarElevation()
    {
        return useToolbarElevation;
    }

    public void setUseToolbarElevation(boolean useToolbarElevation)
    {
        this.useToolbarElevation = useToolbarElevation;
    }

    public boolean isToolbarSizeExtended()
    {
        return toolbarSizeExtended;
    }

    /**
     * Returns the same field as isToolbarSizeExtended.
     */
    public boolean getToolbarSizeExtended()
    {
        return toolbarSizeExtended;
    }

    public void setToolbarSizeExtended(boolean toolbarSizeExtended)
    {
        this.toolbarSizeExtended = toolbarSizeExtended;
    }

    /**
     * Each constant keeps a background and an icon color code, text styles for the title and the
     * cancel action, and their font types. Colors are stored as strings and parsed on each getter
     * call.
     */
    public enum ToolbarColor
    {
        RED(RED_COLOR_CODE, WHITE_COLOR_CODE, R.style.NewTextSmall, R.style.TextSmall, FontType.EXTRA_BOLD, FontType.BOLD),
        TOOLBAR_RED(TOOLBAR_RED_COLOR_CODE, WHITE_COLOR_CODE, R.style.NewTextSmall, R.style.TextSmall, FontType.EXTRA_BOLD, FontType.BOLD),
        WHITE(WHITE_COLOR_CODE, GRAY_DARK_COLOR_CODE, R.style.NewTextSmall_Black_Dark, R.style.NewTextXSmall_Gray, FontType.EXTRA_BOLD, FontType.BOLD),
        /**
         * This constant and the next two carry identical values to WHITE, so only comparing the
         * constants themselves tells them apart.
         */
        WHITE_BOLD_CANCEL(WHITE_COLOR_CODE, GRAY_DARK_COLOR_CODE, R.style.NewTextSmall_Black_Dark, R.style.NewTextXSmall_Gray, FontType.EXTRA_BOLD, FontType.BOLD),
        WHITE_NORMAL_CANCEL(WHITE_COLOR_CODE, GRAY_DARK_COLOR_CODE, R.style.NewTextSmall_Black_Dark, R.style.NewTextXSmall_Gray, FontType.EXTRA_BOLD, FontType.BOLD),
        WHITE_NORMAL_CANCEL_BLACK(WHITE_COLOR_CODE, GRAY_DARK_COLOR_CODE, R.style.NewTextSmall_Black_Dark, R.style.NewTextXSmall_Gray, FontType.EXTRA_BOLD, FontType.BOLD),
        WHITE_NORMAL_GRAY(WHITE_COLOR_CODE, BLACK_DARK_COLOR_CODE, R.style.NewTextSmall_Black_Dark, R.style.NewTextXSmall_Gray, FontType.EXTRA_BOLD, FontType.BOLD),
        BLACK(BLACK_DARK_COLOR_CODE, WHITE_COLOR_CODE, R.style.NewTextSmall, R.style.NewTextXSmall_Gray, FontType.EXTRA_BOLD, FontType.BOLD),
        BLACK_NORMAL_CANCEL(BLACK_DARK_COLOR_CODE, WHITE_COLOR_CODE, R.style.NewTextSmall, R.style.NewTextXSmall_Gray, FontType.EXTRA_BOLD, FontType.BOLD),
        /**
         * Alpha-zero background with white icons, so whatever lies behind the toolbar shows
         * through.
         */
        TRANSPARENT(TRANSPARENT_COLOR_CODE, WHITE_COLOR_CODE, R.style.NewTextSmall_Black_Dark, R.style.NewTextXSmall_Gray, FontType.EXTRA_BOLD, FontType.BOLD),
        BLACK_SOFT(BLACK_SOFT_COLOR_CODE, WHITE_COLOR_CODE, R.style.NewTextSmall, R.style.NewTextXSmall_Gray, FontType.EXTRA_BOLD, FontType.BOLD),
        BLACK_BLUE(BLACK_DARK_COLOR_CODE, WHITE_COLOR_CODE, R.style.NewTextSmall, R.style.NewTextXSmall_Gray, FontType.EXTRA_BOLD, FontType.BOLD),
        GRAY(GRAY_LIGHT_SOFT_COLOR_CODE, PURE_BLACK_COLOR_CODE, R.style.NewTextSmall_Black_Dark, R.style.NewTextXSmall_Gray, FontType.EXTRA_BOLD, FontType.BOLD),
        PURE_BLACK(PURE_BLACK_COLOR_CODE, WHITE_COLOR_CODE, R.style.NewTextSmall, R.style.NewTextXSmall_Gray, FontType.EXTRA_BOLD, FontType.BOLD);

        private String backgroundColor;
        private String iconColor;
        private int titleStyle;
        private int cancelStyle;
        private FontType titleFontType;
        private FontType cancelFontType;

        ToolbarColor(String backgroundColorCode, String iconColorCode, int titleStyle, int cancelStyle, FontType titleFontType, FontType cancelFontType)
        {
            this.backgroundColor = backgroundColorCode;
            this.iconColor = iconColorCode;
            this.titleStyle = titleStyle;
            this.cancelStyle = cancelStyle;
            this.titleFontType = titleFontType;
            this.cancelFontType = cancelFontType;
        }

        /**
         * Parses the stored code on every call; every constant uses a valid #RRGGBB or #AARRGGBB
         * string, so parseColor does not throw for these values.
         */
        public int getBackgroundColor()
        {
            return Color.parseColor(backgroundColor);
        }

        public FontType getCancelFontType()
        {
            return cancelFontType;
        }

        public int getCancelStyle()
        {
            return cancelStyle;
        }

        public int getIconColor()
        {
            return Color.parseColor(iconColor);
        }

        /**
         * Derived from the parsed background color through Utils.darkenColor rather than stored,
         * so it always follows the background.
         */
        public int getStatusBarColor()
        {
            return Utils.darkenColor(getBackgroundColor());
        }

        public FontType getTitleFontType()
        {
            return titleFontType;
        }

        public int getTitleStyle()
        {
            return titleStyle;
        }
    }

    /**
     * Maps each action to the string resource for its label; CUSTOM uses 0 and NONE -1 in place of
     * a resource, so resolving their getResId() as a string would throw
     * Resources.NotFoundException.
     */
    public enum ActionType
    {
        CANCEL(R.string.Cancel),
        DONE(R.string.Done),
        CUSTOM(0),
        NONE(-1);

        private int resId;

        ActionType(int resId)
        {
            this.resId = resId;
        }

        public int getResId()
        {
            return resId;
        }
    }

    public enum IconType {
        MENU, BACK, NONE
    }
}
