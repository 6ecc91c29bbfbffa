package aero.panasonic.inflight.services.mediaplayer;

/**
 * Holds playback settings for one asset. Equality and hashing use all five fields: url, clipWidth,
 * clipHeight, clipLeft and clipTop.
 */
class AssetBitmapFile extends BaseAsset {
    private String url;
    private int clipWidth;
    private int clipHeight;
    private int clipLeft;
    private int clipTop;

    public AssetBitmapFile() {}

    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final int getClipWidth() {
        return this.clipWidth;
    }

    public final void setClipWidth(int clipWidth) {
        this.clipWidth = clipWidth;
    }

    public final int getClipHeight() {
        return this.clipHeight;
    }

    public final void setClipHeight(int clipHeight) {
        this.clipHeight = clipHeight;
    }

    public final int getClipLeft() {
        return this.clipLeft;
    }

    public final void setClipLeft(int clipLeft) {
        this.clipLeft = clipLeft;
    }

    public final int getClipTop() {
        return this.clipTop;
    }

    public final void setClipTop(int clipTop) {
        this.clipTop = clipTop;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("AssetBitmapFile: Url: ");
        builder.append(this.url);
        builder.append(", clip: ");
        builder.append(this.clipLeft);
        builder.append(", ");
        builder.append(this.clipTop);
        builder.append(", ");
        builder.append(this.clipWidth);
        builder.append(", ");
        builder.append(this.clipHeight);
        return builder.toString();
    }

    @Override
    public boolean equals(Object other) {
        // instanceof is also false for null, so equals(null) returns false before url is read.
        if(!(other instanceof AssetBitmapFile)) {
            return false;
        }

        if(other == this) {
            return true;
        }

        AssetBitmapFile player = (AssetBitmapFile) other;

        // url is dereferenced here and in hashCode, so compared or hashed players need a non-null
        // url.
        if(!this.url.equals(player.url)) {
            return false;
        }

        if(this.clipWidth != player.clipWidth) {
            return false;
        }

        if(this.clipHeight != player.clipHeight) {
            return false;
        }

        if(this.clipLeft != player.clipLeft) {
            return false;
        }

        if(this.clipTop != player.clipTop) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the ints with factor 37, then adds the url hash, and overflow wraps. With clipWidth
        // 1, the other ints 0 and url hash h, the result is 37^4 + h = 1874161 + h.
        return ((((this.clipWidth + 0) * 37 + this.clipHeight) * 37 + this.clipLeft) * 37 + this.clipTop) * 37 + this.url.hashCode();
    }
}
