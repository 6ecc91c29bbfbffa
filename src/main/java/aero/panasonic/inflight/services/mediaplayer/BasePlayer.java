package aero.panasonic.inflight.services.mediaplayer;

/**
 * Holds playback settings for one asset. Equality and hashing use all five fields: url, volume,
 * speed, clipIndex and cursor.
 */
class BasePlayer extends BaseAsset {
    private String url;
    private int volume;
    private int speed;
    private int clipIndex;
    private int cursor;

    public BasePlayer() {}

    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final int getVolume() {
        return this.volume;
    }

    public final void setVolume(int volume) {
        this.volume = volume;
    }

    public final int getSpeed() {
        return this.speed;
    }

    public final void setSpeed(int speed) {
        this.speed = speed;
    }

    public final int getClipIndex() {
        return this.clipIndex;
    }

    public final void setClipIndex(int clipIndex) {
        this.clipIndex = clipIndex;
    }

    public final int getCursor() {
        return this.cursor;
    }

    public final void setCursor(int cursor) {
        this.cursor = cursor;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("AssetBitmapFile: Url: ");
        builder.append(this.url);
        builder.append(", clip: ");
        builder.append(this.clipIndex);
        builder.append(", ");
        builder.append(this.cursor);
        builder.append(", ");
        builder.append(this.volume);
        builder.append(", ");
        builder.append(this.speed);
        return builder.toString();
    }

    @Override
    public boolean equals(Object other) {
        // instanceof is also false for null, so equals(null) returns false before url is read.
        if(!(other instanceof BasePlayer)) {
            return false;
        }

        if(other == this) {
            return true;
        }

        BasePlayer player = (BasePlayer) other;

        // url is dereferenced here and in hashCode, so compared or hashed players need a non-null
        // url.
        if(!this.url.equals(player.url)) {
            return false;
        }

        if(this.volume != player.volume) {
            return false;
        }

        if(this.speed != player.speed) {
            return false;
        }

        if(this.clipIndex != player.clipIndex) {
            return false;
        }

        if(this.cursor != player.cursor) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the ints with factor 37, then adds the url hash, and overflow wraps. With volume
        // 1, the other ints 0 and url hash h, the result is 37^4 + h = 1874161 + h.
        return ((((this.volume + 0) * 37 + this.speed) * 37 + this.clipIndex) * 37 + this.cursor) * 37 + this.url.hashCode();
    }
}
