/*
 * Holds a font name, integer size and color string for one asset, and turns the color string into
 * an Android color int. equals and hashCode compare and hash all three fields, so they can be used
 * as map keys. Both assume that fontName and color have been set.
 */
package aero.panasonic.inflight.services.shellapp;

import android.graphics.Color;

class AssetFontFormat extends BaseAsset
{
    private String fontName;
    private int size;
    private String color;

    public AssetFontFormat()
    {
    }

    public final void setFontName(String font)
    {
        this.fontName = font;
    }

    public final int getSize()
    {
        return this.size;
    }

    public final void setSize(int size)
    {
        this.size = size;
    }

    /**
     * Color.parseColor throws on text it does not recognise, and a null color becomes the text
     * "null". In either case the exception is caught and 0 is returned, so callers always get an
     * int.
     */
    public final int getColorValue()
    {
        int toRet = 0;
        try
        {
            // Parse the color string to a Color value
            toRet = Color.parseColor(String.valueOf(color));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return toRet;
    }

    public final void setColor(String color)
    {
        this.color = color;
    }

    @Override
    public String toString()
    {
        return "AssetFontFormat: Font: " + fontName + ", size: " + size
                + ", color=" + color;
    }

    /**
     * Type is checked before identity, so any non-AssetFontFormat object, including null, returns
     * false at once.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (!(obj instanceof AssetFontFormat))
            return false;
        if (obj == this)
            return true;

        AssetFontFormat rhs = (AssetFontFormat) obj;
        return color.equals(rhs.color)
                && fontName.equals(rhs.fontName)
                && size == rhs.size;
    }

    @Override
    public int hashCode()
    {
        // Starts at 0 and folds in size, fontName and color with multiplier 37, matching the
        // fields that equals compares.
        int result = 0;
        result = 37 * result + size;
        result = 37 * result + fontName.hashCode();
        result = 37 * result + color.hashCode();
        return result;
    }
}
