package aero.panasonic.companion.model.media;

import java.io.Serializable;

/**
 * One image of a media item: its URL and its size as [width, height].
 */
public class Image implements Serializable {

    private String url;
    private int[] dimen;

    public Image() {
    }

    public Image(String url, int[] dimen) {
        this.url = url;
        this.dimen = dimen;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int[] getDimen() {
        return dimen;
    }

    public void setDimen(int[] dimen) {
        this.dimen = dimen;
    }
}
