/*
 * Holds a requested image width and height as a value object; equality and the hash code both use
 * the two ints, so equal sizes act as the same key in a hash map.
 */
package aero.panasonic.inflight.services.extvmetadata;

public final class ImageDimension {

    /**
     * Both sides stay at -1 until their setter is called.
     */
    private int width = -1;
    private int height = -1;

    public final int getWidth() {
        return this.width;
    }

    public final void setWidth(final int width) {
        this.width = width;
    }

    public final int getHeight() {
        return this.height;
    }

    public final void setHeight(final int height) {
        this.height = height;
    }

    @Override
    public final String toString() {
        return new StringBuilder().append("[ Width: ").append(this.width).append(", Height: ")
                .append(this.height).append(" ]").toString();
    }

    @Override
    public final boolean equals(final Object aThat) {
        Boolean result = false;
        if (aThat instanceof ImageDimension) {
            if (aThat == this) {
                result = true;
            } else {
                final ImageDimension that = (ImageDimension) aThat;
                result = (this.width == that.width) && (this.height == that.height);
            }
        }

        return result;
    }

    @Override
    public final int hashCode() {
        int result = 0;
        // Mixes both sides with a factor of 37: width 100 and height 50 give 37*0+100=100, then
        // 37*100+50=3750.
        result = 37 * result + this.width;
        result = 37 * result + this.height;
        return result;
    }

}
