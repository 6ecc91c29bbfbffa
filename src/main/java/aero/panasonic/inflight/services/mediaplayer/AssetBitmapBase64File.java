/*
 * Holds a bitmap data string and a clip rectangle given as top, left, width and height. Equality
 * and hashing both use all five fields, so two instances with the same string and rectangle count
 * as one asset in hash-based collections.
 */
package aero.panasonic.inflight.services.mediaplayer;

class AssetBitmapBase64File extends BaseAsset {

    private String url;
    private int clipTop;
    private int clipLeft;
    private int clipWidth;
    private int clipHeight;

    public AssetBitmapBase64File() {

    }

    /**
     * Returns the string stored by setData. It is kept in the url field, which toString prints
     * under the label Url.
     */
    final public String getData() {
        return url;
    }

    final public void setData(String url) {
        this.url = url;
    }


    final public int getClipLeft() {
        return clipLeft;
    }

    final public int getClipTop() {
        return clipTop;
    }

    final public int getClipWidth() {
        return clipWidth;
    }

    final public int getClipHeight() {
        return clipHeight;
    }

    final public void setClipWidth(int clipWidth) {
        this.clipWidth = clipWidth;
    }

    final public void setClipHeight(int clipHeight) {
        this.clipHeight = clipHeight;
    }

    final public void setClipTop(int clipTop) {
        this.clipTop = clipTop;
    }

    final public void setClipLeft(int clipLeft) {
        this.clipLeft = clipLeft;
    }

    @Override
    public String toString() {
        return "AssetBitmapBase64File: Url: " + url + ", clip: " + clipTop
                + ", " + clipLeft + ", " + clipWidth + ", " + clipHeight;
    }


    @Override
    public boolean equals(Object o) {
        // The instanceof test also rejects null before any field is read. The url comparison that
        // follows needs this object's url to be set.
        if (!(o instanceof AssetBitmapBase64File)) {
            return false;
        }
        if (o == this) {
            return true;
        }
        AssetBitmapBase64File other = (AssetBitmapBase64File)o;
        return this.url.equals(other.url)
                && this.clipWidth == other.clipWidth
                && this.clipHeight == other.clipHeight
                && this.clipTop == other.clipTop
                && this.clipLeft == other.clipLeft;
    }

    @Override
    public int hashCode() {
        // Folds the four clip values and then the url hash with multiplier 37 in a fixed order.
        // For example, width 10, height 20, top 0 and left 0 give 10, 390, 14430 and 533910, and
        // the result is 533910*37 plus the url hash, wrapping on int overflow.
        int hash = 0;
        hash = hash * 37 + this.clipWidth;
        hash = hash * 37 + this.clipHeight;
        hash = hash * 37 + this.clipTop;
        hash = hash * 37 + this.clipLeft;
        hash = hash * 37 + this.url.hashCode();
        return hash;
    }


}
