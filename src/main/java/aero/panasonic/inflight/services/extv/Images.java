package aero.panasonic.inflight.services.extv;

import aero.panasonic.inflight.services.utils.Utils;

/**
 * An image with a type, a size and a url.
 */
public class Images {
    /**
     * An enum to represent the type of image.
     */
    public enum Type {
        /**
         * The lower-case string is kept in mImageType and not read in this file.
         */
        POSTER("poster"), SYNOPSIS("synopsis"), DEFAULT("default");

        private final String mImageType;

        private Type(String aLocalizedString) {
            mImageType = aLocalizedString;
        }
    }

    private Type type;

    private int width;

    private int height;

    private String url;

    public Images(Type type, int aImageWidth, int aImageHeight, String aImageUrl) {
        this.type = type;
        width = aImageWidth;
        height = aImageHeight;
        url = aImageUrl;
    }

    /**
     * @return the image type
     */
    public Type getType() {
        return type;
    }

    /**
     * @param aValue
     *            the image type to set
     */
    public void setType(Type aValue) {
        this.type = aValue;
    }

    /**
     * @return the imageWidth
     */
    public int getWidth() {
        return width;
    }

    /**
     * @param aValue
     *            the imageWidth to set
     */
    public void setWidth(int aValue) {
        this.width = aValue;
    }

    /**
     * @return the imageHeight
     */
    public int getHeight() {
        return height;
    }

    /**
     * @param aValue
     *            the imageHeight to set
     */
    public void setHeight(int aValue) {
        this.height = aValue;
    }

    /**
     * @return the imageUrl
     */
    public String getUrl() {
        return url;
    }

    /**
     * @param aValue
     *            the imageUrl to set
     */
    public void setUrl(String aValue) {
        this.url = aValue;
    }

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // The type is not included in this text.
        return "ImageWidth: " + width + "ImageHeight: " + height + "ImageUrl: " + url;
    }

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object another) {

        if (!(another instanceof Images)) {
            return false;
        }

        if (another == this) {
            return true;
        }

        Images that = (Images)another;
        // type and url must be non-null here. Sizes must match exactly; urls compare ignoring
        // case.
        return this.type.equals(that.type) && this.width == that.width && this.height == that.height
                && this.url.equalsIgnoreCase(that.url);
    }

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // type and url must be non-null here too. Starting from 0, the first step gives
        // type.hashCode(); each later field is added after multiplying by 37.
        int result = 0;
        result = 37 * result + type.hashCode();
        result = 37 * result + width;
        result = 37 * result + height;
        result = 37 * result + Utils.ignoreCaseHashCode(url);
        return result;
    }

}
