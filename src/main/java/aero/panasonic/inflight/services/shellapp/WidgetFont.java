package aero.panasonic.inflight.services.shellapp;

import android.view.Gravity;

/**
 * This is an abstract class that holds information about all font based widgets.
 *
 */
abstract class WidgetFont extends Widget
{

    private FontAsset fontAsset;

    private int gravity = Gravity.LEFT;

    /**
     * Alignment of label.
     */
    private String align;

    /**
     * Default constructor of WidgetFont.
     */
    public WidgetFont()
    {

    }

    /**
     * Returns fontAsset defined for the widget.
     *
     * @return font asset
     */
    public FontAsset getFontAsset()
    {
        return fontAsset;
    }

    /**
     * Set the font asset for this widget.
     *
     * @param fontAsset
     *            font asset to be set.
     */
    public void setFontAsset(final FontAsset fontAsset)
    {
        this.fontAsset = fontAsset;
    }

    /**
     * Returns the gravity of the text.
     *
     * @return gravity of label.
     */
    public int getGravity()
    {
        return gravity;
    }

    /**
     * @param align
     *            the align to set
     */
    public void setAlign(final String align)
    {
        this.align = align;
    }

    @Override
    public void generate()
    {
        // align must be set before generate(), since a null value throws NullPointerException.
        // Matching ignores case, unlike the base class. Any other word keeps the current gravity,
        // which is LEFT until changed.
        if (align.equalsIgnoreCase("left"))
        {
            gravity = Gravity.LEFT;
        }
        else if (align.equalsIgnoreCase("right"))
        {
            gravity = Gravity.RIGHT;
        }
        else if (align.equalsIgnoreCase("center"))
        {
            gravity = Gravity.CENTER;
        }
        // Base alignment still comes from horizontalAlign and verticalAlign, which are separate
        // from align.
        super.generate();
    }

}
