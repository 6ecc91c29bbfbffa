/*
 * Holds a gradient's color strings, angle, direction name, ratios and stops, and turns the colors
 * into packed ARGB ints and the direction name into an int type code. Setters fill it field by
 * field. equals and hashCode compare colors, direction, degrees and ratios only, so stops never
 * affect equality.
 */
package aero.panasonic.inflight.services.mediaplayer;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

final class GradientAsset extends BaseAsset {
    private List<String> colors;
    private int degrees;

    private List<Integer> ratios;
    private String direction;
    /**
     * Returned by getStops but left out of toString, equals and hashCode.
     */
    private List<Integer> stops;

    public GradientAsset() {
    }

    /**
     * "linear" and "rectangle" (any case) give 0, "oval" gives 1, and any other name also gives 0.
     * A null direction throws NullPointerException because equalsIgnoreCase is called on it.
     */
    public final int getDirectionType() {
        if (direction.equalsIgnoreCase("linear")) {
            return 0;
        } else {
            return direction.equalsIgnoreCase("oval") ? 1 : direction.equalsIgnoreCase("rectangle") ? 0 : 0;
        }
    }

    /**
     * Each string goes through Color.parseColor in list order, so "#FF0000" becomes 0xFFFF0000
     * (opaque red). An unparseable string throws IllegalArgumentException, and a null colors list
     * throws NullPointerException. A new list is built on every call.
     */
    public final List<Integer> getColorValues() {
        List<Integer> values = new ArrayList<>();

        for (String color : colors) {
            values.add(Color.parseColor(color));
        }

        return values;
    }

    public final void setColors(List<String> colors) {
        this.colors = colors;
    }

    public final void setDegrees(int degrees) {
        this.degrees = degrees;
    }

    public final void setDirection(String direction) {
        this.direction = direction;
    }

    public final List<Integer> getStops() {
        return stops;
    }

    public final void setStops(List<Integer> stops) {
        this.stops = stops;
    }

    public final void setRatios(List<Integer> ratios) {
        this.ratios = ratios;
    }

    @Override
    public final String toString() {
        return "AssetGradient: Colors: " + this.colors + ", direction: " + this.direction + ", degrees=" + this.degrees + ", ratios= " + this.ratios;
    }

    @Override
    public final boolean equals(Object obj) {
        // A null or non-GradientAsset argument fails the instanceof test and returns false. A null
        // colors or direction on this object throws NullPointerException once another instance is
        // compared.
        boolean result = false;

        if (obj instanceof GradientAsset) {
            if (obj == this) {
                result = true;
            } else {
                GradientAsset other = (GradientAsset) obj;
                if (this.ratios != null) {
                    // ratios are compared when this object has them. When this.ratios is
                    // null, other.ratios must be null too, and colors, direction and degrees decide equality.
                    if (this.colors.equals(other.colors) && this.direction.equals(other.direction) && this.degrees == other.degrees && this.ratios.equals(other.ratios)) {
                        result = true;
                    } else {
                        result = false;
                    }
                } else if (other.ratios == null && this.colors.equals(other.colors) && this.direction.equals(other.direction) && this.degrees == other.degrees) {
                    result = true;
                } else {
                    result = false;
                }
            }
        }

        return result;
    }

    @Override
    public final int hashCode() {
        // Trace with degrees 90 and no ratios: (90*37 + direction.hashCode())*37 +
        // colors.hashCode(). Ratios add one extra multiply-and-add step only when non-null, in
        // line with equals, which looks at ratios only when present.
        int hash = 0;
        int degreesHash = hash + this.degrees;
        hash = degreesHash * 37 + this.direction.hashCode();
        if (this.ratios != null) {
            hash = hash * 37 + this.ratios.hashCode();
        }

        return hash * 37 + this.colors.hashCode();
    }

}
