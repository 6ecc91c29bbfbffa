/*
 * Holds a color string with an alpha, four paddings and a size, and turns the string into an
 * Android packed color int. getColorWithAlpha puts a two-digit hex alpha, taken from the float
 * alpha, in front of the color's hex digits. getColor parses the string exactly as stored. Both
 * return 0 when parsing fails and print the stack trace. Equality and hashing use the color, the
 * paddings and the alpha, but not the width or height.
 */
package aero.panasonic.inflight.services.mediaplayer;

import android.graphics.Color;

final class AssetColor extends BaseAsset{

    private String color;
    /**
     * Defaults to 0.0, which getColorWithAlpha writes as alpha "00", fully transparent, until
     * setAlpha is called.
     */
    private float alpha = (float)0.0;

    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;
    private int width;
    private int height;

    public AssetColor() {
    }

    public final int getColorWithAlpha() {
        int parsedColor = 0;
        // The product is truncated before conversion, so an alpha of 0.5 gives 127, which is "7f",
        // and 1.0 gives 255, which is "ff".
        String alphaValue = Integer.toHexString((int) (alpha * 255));
        // A single hex digit is padded so the alpha is always two characters, for example 0.02
        // gives 5, which becomes "05".
        alphaValue = (alphaValue.length() == 1) ? ("0" + alphaValue) : alphaValue;

        try {
            // Any '#' is removed so that "#FF0000" and "FF0000" both give "#7fFF0000" at alpha
            // 0.5. A null color becomes the text "null", which fails to parse, so 0 is returned.
            parsedColor = Color.parseColor("#" + alphaValue + String.valueOf(this.color).replace("#", ""));
        }catch (Exception exception) {
            exception.printStackTrace();
        }

        return parsedColor;
    }

    public final void setColor(String color) {
        this.color = color;
    }

    public final int getColor() {
        int parsedColor = 0;
        try {
            // parseColor accepts "#RRGGBB", "#AARRGGBB" or a color name it knows. Anything else,
            // including null written as "null", throws and leaves 0.
            parsedColor = Color.parseColor(String.valueOf(this.color));
        }catch (Exception exception) {
            exception.printStackTrace();
        }
        return parsedColor;
    }

    public final int getPaddingLeft() {
        return paddingLeft;
    }

    public final void setPaddingLeft(int paddingLeft) {
        this.paddingLeft = paddingLeft;
    }

    public final void setPaddingRight(int paddingRight) {
        this.paddingRight = paddingRight;
    }

    public final void setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
    }

    public final void setPaddingBottom(int paddingBottom) {
        this.paddingBottom = paddingBottom;
    }

    public final void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public final int getWidth() {
        return width;
    }

    public final void setWidth(int width) {
        this.width = width;
    }

    public final int getHeight() {
        return height;
    }

    public final void setHeight(int height) {
        this.height = height;
    }

    @Override
    public final String toString() {
        return "AssetColor: Color: " + this.color + ", alpha: " + this.alpha;
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof AssetColor)) return false;

        if (object == this) return true;

        AssetColor assetFormat = (AssetColor)object;

        // Width and height are not compared, so two assets that differ only in size are equal.
        return this.color.equals(assetFormat.color) && this.paddingLeft == assetFormat.paddingLeft && this.paddingTop == assetFormat.paddingTop && this.paddingRight == assetFormat.paddingRight && this.paddingBottom == assetFormat.paddingBottom && this.alpha == assetFormat.alpha;
    }

    @Override
    public final int hashCode() {
        int result = 0;
        result = result * 37 + this.paddingLeft;
        result = result * 37 + this.paddingTop;
        result = result * 37 + this.paddingRight;
        result = result * 37 + this.paddingBottom;
        // The sum is done in float and then truncated back to int, so only the whole-number part
        // of alpha adds to the hash.
        result = (int)(result * 37 + alpha);
        result = result * 37 + this.color.hashCode();
        return result;
    }
}
