package aero.panasonic.inflight.services.mediaplayer;

/**
 * Options of MediaPlayerV1.playlistAddItem: the playlist index the items are inserted at (0 or less
 * appends them).
 */
public class PlaylistAddItemCustomAttrib {
    private int index;

    public PlaylistAddItemCustomAttrib() {
    }

    public PlaylistAddItemCustomAttrib(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
