/*
 * Holds the font settings for an asset: a comma-separated family string, a size and a color
 * string. The family string is split into a list only when it is read. The color is parsed into an
 * Android color int, giving 0 if parsing fails. Equality and hashing cover all three fields.
 */
package aero.panasonic.inflight.services.mediaplayer;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class AssetFont extends BaseAsset {

    private String fontFamily;
    private int size;
    private String color;

    public final void setFontFamily(String font) {
        this.fontFamily = font;
    }

    public final List<String> getFontFamilies() {
        List<String> fonts = new ArrayList<>();

        if (this.fontFamily != null && !this.fontFamily.isEmpty()) {
            // The split does not trim, so "Arial, Roboto" gives "Arial" and " Roboto". The list
            // from Arrays.asList has a fixed size, while the null or empty case returns an empty
            // ArrayList that can grow.
            fonts = Arrays.asList(this.fontFamily.split(","));
        }
        return fonts;
    }

    public AssetFont() {
    }

    public final int getSize() {
        return this.size;
    }

    public final void setSize(int size) {
        this.size = size;
    }

    public final int getColorValue() {
        int parsedColor = 0;
        try {
            // A null color becomes "null", which parseColor rejects, so the method returns 0.
            parsedColor = Color.parseColor(String.valueOf(this.color));
        }catch (Exception exception) {
            exception.printStackTrace();
        }

        return parsedColor;
    }

    public final void setColor(String color) {
        this.color = color;
    }

    @Override
    public String toString() {
        return "AssetFontFormat: Font: " + this.fontFamily + ", size: " + this.size + ", color=" + this.color;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof AssetFont)) return false;

        if (object == this) return true;

        AssetFont font = (AssetFont)object;

        return this.color.equals(font.color) && this.fontFamily.equals(font.fontFamily) && this.size == font.size;

    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 37 + this.size;
        result = result * 37 + this.fontFamily.hashCode();
        result = result * 37 + this.color.hashCode();
        return result;
    }
}
