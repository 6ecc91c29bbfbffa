package aero.panasonic.inflight.services.shellapp;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * This class will be used as a base class for all widgets in application frame.
 *
 */
class Widget
{
    /**
     * Enum defining the type of vertical alignment of Widget
     */
    public static enum VERTICAL_ALIGNMENT
    {
        TOP,
        CENTRE,
        BOTTOM,
        MIDDLE
    }

    /**
     * Enum defining the type of horizontal alignment of Widget
     */
    public static enum HORIZONTAL_ALIGNMENT
    {
        LEFT,
        CENTRE,
        RIGHT
    }
    /**
     * Enum defining the common type of each Widget
     */
    public static enum WIDGET_BASE_TYPE
    {
        WIDGET_CLICKABLE,
        WIDGET_SCRUBBABLE,
        WIDGET,
        WIDGET_FONT
    }

    /**
     * Enum defining all possible type of Widget
     */
    public static enum WIDGET_TYPE
    {
        WIDGET,
        AUTOHIDE,
        BUFFERING_OVERLAY,
        CURRENT_TIME_LABEL,
        REMAINING_TIME_LABEL,
        DURATION_LABEL,
        HYPERLINK_BUTTON,
        LABEL,
        NEXT_BUTTON,
        PAUSE_BUTTON,
        PLAYBUTTON,
        PLAY_BUTTON_OVERLAY,
        PREVIOUS_BUTTON,
        SCRUB_BAR,
        SOUND_INDICATOR,
        STOP_BUTTON,
        VOLUME_BAR,
        FULLSCREEN_ENTER_BUTTON,
        FULLSCREEN_EXIT_BUTTON,
        BORDER,
        SUBTITLE_BUTTON,
        SOUNDTRACK_BUTTON,
        SOUNDTRACK_SUBTITLE_BUTTON,
        PA_OVERLAY
    }

    /**
     * ID of widget
     */
    private String id;
    /** Default value for height/ width if not specified */
    private int height = -1;
    private int width = -1;

    /**
     * Unlike height and width, these default to 0 rather than -1.
     */
    private int percentHeight;
    private int percentWidth;

    /** Values of alignment of widget */
    private int top;
    /**
     * Offsets default to 0, which generate() counts as set (>= 0). Only a negative value lets the
     * opposite side decide the alignment.
     */
    private int left;
    private int right;
    private int bottom;

    /**
     * The empty-string default lets generate() call equals() without a null check. Passing null to
     * the setters makes generate() throw NullPointerException.
     */
    private String verticalAlign = "";
    private String horizontalAlign = "";

    /**
     * These hold the results of generate() and keep these defaults until it runs. They are not
     * refreshed when the raw strings or offsets change afterwards, so generate() must be called
     * again.
     */
    private HORIZONTAL_ALIGNMENT horAlignment = HORIZONTAL_ALIGNMENT.LEFT;
    private VERTICAL_ALIGNMENT verticalAlignment = VERTICAL_ALIGNMENT.TOP;


    /** List of widgets to be added as the childs of this widget. */
    private ArrayList<Widget> widgets = new ArrayList<Widget>();

    /** padding values of widget */
    private int paddingBottom;
    private int paddingLeft;
    private int paddingRight;
    private int paddingTop;

    /** Background asset of widget. */
    private BaseAsset backgroundAsset;

    /** This is used to uniquely bind a widget to underlying player. */
    private String playerId;

    /**
     * Field accessiblityLabel.
     */
    private String accessibilityLabel;

    /**
     * Autohide delay for widget if used in autohide.
     */
    private String autohideDelay;

    /**
     * Default constructor of Widget.
     */
    public Widget()
    {

    }

    /**
     * Retrieve playerId of widget
     *
     * @return playerId
     */
    public String getPlayerId()
    {
        return playerId;
    }

    /**
     * Set the playerId of widget
     *
     * @param playerName
     *            playerId
     */
    public void setPlayerId(final String playerName)
    {
        this.playerId = playerName;
    }

    /**
     * Retrieve Id of widget
     *
     * @return widget id
     */
    public String getId()
    {
        return id;
    }

    /**
     * Set the Id of widget
     *
     * @param id
     *            id of widget to be set
     */
    public void setId(final String id)
    {
        this.id = id;
    }

    /**
     * Retrieve the height of widget
     *
     * @return Height of widget
     */
    public int getHeight()
    {
        return height;
    }

    /**
     * Set the height of widget in String
     *
     * @param height
     *            height of widget
     */
    public void setHeight(final String height)
    {
        // Integer.parseInt throws NumberFormatException on null, empty, non-numeric or
        // out-of-int-range text, and the field then keeps its old value. A sign is accepted, so
        // "-1" sets the not-specified value again. The other setters here parse the same way.
        this.height = Integer.parseInt(height);
    }

    /**
     * Retrieve the percent height of widget
     *
     * @return Percent height of widget
     */
    public int getPercentHeight()
    {
        return percentHeight;
    }

    /**
     * Set the percent height of widget in String
     *
     * @param height
     *            percent height of widget
     */
    public void setPercentHeight(final String height)
    {
        this.percentHeight = Integer.parseInt(height);
    }

    /**
     * Retrieve the width of widget
     *
     * @return Width of widget
     */
    public int getWidth()
    {
        return width;
    }

    /**
     * Set the width of widget in String
     *
     * @param width
     *            width of widget
     */
    public void setWidth(final String width)
    {
        this.width = Integer.parseInt(width);
    }

    /**
     * Retrieve the percent width of widget
     *
     * @return Percent width of widget
     */
    public int getPercentWidth()
    {
        return percentWidth;
    }

    /**
     * Set the percent width of widget in String
     *
     * @param width
     *            percent width of widget
     */
    public void setPercentWidth(final String width)
    {
        this.percentWidth = Integer.parseInt(width);
    }

    /**
     * Retrieve the top parameter of widget
     *
     * @return Top value of widget
     */
    public int getTop()
    {
        return top;
    }

    /**
     * Set the top parameter of widget in String
     *
     * @param top
     *            top of widget
     */
    public void setTop(final String top)
    {
        this.top = Integer.parseInt(top);
    }

    /**
     * Retrieve the left parameter of widget
     *
     * @return Left value of widget
     */
    public int getLeft()
    {
        return left;
    }

    /**
     * Set the left parameter of widget in String
     *
     * @param left
     *            left of widget
     */
    public void setLeft(final String left)
    {
        this.left = Integer.parseInt(left);
    }

    /**
     * Retrieve the right parameter of widget
     *
     * @return Right value of widget
     */
    public int getRight()
    {
        return right;
    }

    /**
     * Set the right parameter of widget in String
     *
     * @param right
     *            right of widget
     */
    public void setRight(final String right)
    {
        this.right = Integer.parseInt(right);
    }

    /**
     * Retrieve the bottom parameter of widget
     *
     * @return Bottom value of widget
     */
    public int getBottom()
    {
        return bottom;
    }

    /**
     * Set the bottom parameter of widget in String
     *
     * @param bottom
     *            bottom of widget
     */
    public void setBottom(final String bottom)
    {
        this.bottom = Integer.parseInt(bottom);
    }

    /**
     * Retrieve the background asset of this widget.
     *
     * @return Background Asset defined for this widget
     */
    public BaseAsset getBackgroundAsset()
    {
        return backgroundAsset;
    }

    /**
     * Set the background asset of widget
     *
     * @param backgroundWidget
     *            backgroundWidget to be set
     */
    public void setBackgroundAsset(final BaseAsset backgroundWidget)
    {
        this.backgroundAsset = backgroundWidget;
    }

    /**
     * Retrieve the paddingBottom of widget
     *
     * @return Padding Bottom value of widget
     */
    public int getPaddingBottom()
    {
        return paddingBottom;
    }

    /**
     * Set the paddingBottom parameter of widget in String
     *
     * @param paddingBottom
     *            paddingBottom of widget
     */
    public void setPaddingBottom(final String paddingBottom)
    {
        this.paddingBottom = Integer.parseInt(paddingBottom);
    }

    /**
     * Retrieve the paddingLeft of widget
     *
     * @return Padding Left value of widget
     */
    public int getPaddingLeft()
    {
        return paddingLeft;
    }

    /**
     * Set the paddingLeft of widget
     *
     * @param paddingLeft
     *            paddingLeft of widget
     */
    public void setPaddingLeft(final String paddingLeft)
    {
        this.paddingLeft = Integer.parseInt(paddingLeft);
    }

    /**
     * Retrieve the paddingRight of widget
     *
     * @return Padding Right value of widget
     */
    public int getPaddingRight()
    {
        return paddingRight;
    }

    /**
     * Set the paddingRight of widget
     *
     * @param paddingRight
     *            paddingRight of widget
     */
    public void setPaddingRight(final String paddingRight)
    {
        this.paddingRight = Integer.parseInt(paddingRight);
    }

    /**
     * Retrieve the paddingTop of widget
     *
     * @return PaddingTop value of widget
     */
    public int getPaddingTop()
    {
        return paddingTop;
    }

    /**
     * Set the paddingTop of widget
     *
     * @param paddingTop
     *            paddingTop of widget
     */
    public void setPaddingTop(final String paddingTop)
    {
        this.paddingTop = Integer.parseInt(paddingTop);
    }

    /**
     * Retrieve the alignment of widget in String
     *
     * @return vertical alignment value of widget in String
     */
    public String getVerticalAlign()
    {
        return verticalAlign;
    }

    /**
     * Set the alignment of widget
     *
     * @param verticalalign
     *            align of widget
     */
    public void setVerticalAlign(final String verticalalign)
    {
        this.verticalAlign = verticalalign;
    }



    /**
     * Retrieve the alignment of widget in String
     *
     * @return horizontal alignment value of widget in String
     */
    public String getHorizontalAlign()
    {
        return horizontalAlign;
    }

    /**
     * Set the alignment of widget
     *
     * @param horizontalAlign
     *            horizontalAlign of widget
     */
    public void setHorizontalAlign(final String horizontalAlign)
    {
        this.horizontalAlign = horizontalAlign;
    }

    /**
     * Retrieve the widgets nested inside this Widget
     *
     * @return List of widgets
     */
    public ArrayList<Widget> getWidgets()
    {
        // This returns the live list, so callers can add children directly.
        return widgets;
    }

    /**
     * Set the Widgets nested inside this widget
     *
     * @param widgets
     *            Widgets nested inside this widget
     */
    public void setWidgets(final ArrayList<Widget> widgets)
    {
        // This stores the caller's list itself, not a copy, so later changes by the caller show up
        // here. A null list makes toString() throw NullPointerException.
        this.widgets = widgets;
    }

    @Override
    public String toString()
    {
        // This recurses through every child via its own toString(), so deep trees give long
        // strings.
        return "Widget: " + id + ", " + Arrays.toString(widgets.toArray());
    }

    /**
     * Type of widget, this method will be overridden in other child classes like Button, Label etc
     *
     * @return type of widget
     */
    public WIDGET_TYPE getType()
    {
        // Subclasses override this to report their own type; the base always reports WIDGET.
        return WIDGET_TYPE.WIDGET;
    }

    /**
     * Return base type of widget
     *
     * @return base type of widget
     */
    public WIDGET_BASE_TYPE getBaseType()
    {
        return WIDGET_BASE_TYPE.WIDGET;
    }

    /**
     * Method called once all parameters are set for this widget. So that internal variables are populated after
     * processing.
     */
    public void generate()
    {
        // Matching is case-sensitive, so only the lowercase words "left", "center" and "right" are
        // recognised. Without one of them, the offsets decide. Because left defaults to 0, the
        // right branch is reached only when left was set negative. If no branch matches, the
        // previous value stays, which is LEFT until changed.
        if (horizontalAlign.equals("left"))
        {
            horAlignment = HORIZONTAL_ALIGNMENT.LEFT;
        }
        else if (horizontalAlign.equals("center"))
        {
            horAlignment = HORIZONTAL_ALIGNMENT.CENTRE;
        }
        else if (horizontalAlign.equals("right"))
        {
            horAlignment = HORIZONTAL_ALIGNMENT.RIGHT;
        }
        else if (left >= 0)
        {
            horAlignment = HORIZONTAL_ALIGNMENT.LEFT;
        }
        else if (right >= 0)
        {
            horAlignment = HORIZONTAL_ALIGNMENT.RIGHT;
        }


        // This follows the same scheme vertically, but "middle" is accepted as a synonym of
        // "center" and both give CENTRE, so this method never yields the MIDDLE constant. Top
        // defaults to 0, so bottom decides only when top is negative; for example, top "-1" with
        // bottom "20" gives BOTTOM.
        if (verticalAlign.equals("top"))
        {
            verticalAlignment = VERTICAL_ALIGNMENT.TOP;
        }
        else if (verticalAlign.equals("center"))
        {
            verticalAlignment = VERTICAL_ALIGNMENT.CENTRE;
        }
        else if (verticalAlign.equals("bottom"))
        {
            verticalAlignment = VERTICAL_ALIGNMENT.BOTTOM;
        }
        else if (verticalAlign.equals("middle"))
        {
            verticalAlignment = VERTICAL_ALIGNMENT.CENTRE;
        }
        else if (top >= 0)
        {
            verticalAlignment = VERTICAL_ALIGNMENT.TOP;
        }
        else if (bottom >= 0)
        {
            verticalAlignment = VERTICAL_ALIGNMENT.BOTTOM;
        }

    }

    /**
     * Retrieve the alignment of widget in Enum
     *
     * @return vertical alignment value of widget in Enum
     */
    public VERTICAL_ALIGNMENT getVerticalAlignment()
    {
        return verticalAlignment;
    }

    /**
     * Retrieve the alignment of widget in Enum
     *
     * @return horizontal alignment value of widget in Enum
     */
    public HORIZONTAL_ALIGNMENT getHorAlignment()
    {
        return horAlignment;
    }

    /**
     * Getter for field accessibilityLabel.
     *
     * @return the accessibilityLabel
     */
    public String getAccessibilityLabel()
    {
        return accessibilityLabel;
    }

    /**
     * Setter for field accessibilityLabel.
     *
     * @param accessibilityLabel
     *            the accessibilityLabel to set
     */
    public void setAccessibilityLabel(final String accessibilityLabel)
    {
        this.accessibilityLabel = accessibilityLabel;
    }

    /**
     * Getter for field autohide delay.
     *
     * @return the delay value
     */
    public String getWidgetAutohideDelay()
    {
        // Both null and an empty string are reported as null, so callers need only a null check.
        return autohideDelay!=null && !autohideDelay.isEmpty() ? autohideDelay : null;
    }

    /**
     * Setter for field autohide delay.
     *
     * @param autohideDelay
     *            the autohideDelay to set
     */
    public void setWidgetAutohideDelay(final String autohideDelay)
    {
        this.autohideDelay = autohideDelay;
    }
}
