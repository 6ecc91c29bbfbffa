/*
 * Holds one content item's metadata, which the constructor receives as plain values; the bookmark
 * arrives as a JSON string and is parsed into a MediaPlayerV1.Bookmark there. Afterwards only the
 * dimensions, MIME type, active flag and viewport position name can be changed through setters.
 * The viewport position is stored as a name and turned into an Avod.ViewportPosition each time it
 * is read.
 */
package aero.panasonic.inflight.services.shellapp;

import aero.panasonic.inflight.services.mediaplayer.MediaPlayerV1;
import aero.panasonic.inflight.services.utils.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every field except active is set by the constructor, and active starts false until setActive is
 * called.
 */
class ContentEntry {
    private boolean active;
    private MediaPlayerV1.Bookmark bookmark;
    private int[] dimensions;
    private boolean enabled;
    private String language;
    private List<String> keywords;
    private String artwork;
    private String id;
    private String mimeType;
    private String source;
    private List<String> tags;
    private String title;
    private String viewportPositionName;

    public ContentEntry(String title2, List<String> tags2, int[] dimensions2, String source2, boolean enabled2, String language2, String mimeType2, String artwork2, String id2, String bookmark2, List<String> keywords2, String viewportPositionName2) {
        this.title = title2;
        this.tags = tags2;
        this.dimensions = dimensions2;
        this.source = source2;
        this.enabled = enabled2;
        this.language = language2;
        this.mimeType = mimeType2;
        this.artwork = artwork2;
        this.id = id2;
        this.keywords = keywords2;
        this.viewportPositionName = viewportPositionName2;
        // All other fields are assigned before this block, so the early return and a parse failure
        // leave only the bookmark unset.
        try {
            // A null or empty bookmark string means no bookmark, and getBookmark then returns
            // null.
            if (bookmark2 == null || bookmark2.isEmpty()) {
                this.bookmark = null;
                return;
            }
            this.bookmark = new MediaPlayerV1.Bookmark(new JSONObject(bookmark2));
        } catch (JSONException e) {
            Log.exception(e);
        }
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * The stored list is cast rather than copied, so the list given to the constructor has to be
     * an ArrayList or null for this getter to work.
     */
    public final ArrayList<String> getTags() {
        return (ArrayList) this.tags;
    }

    public final int[] getDimensions() {
        return this.dimensions;
    }

    public final void setDimensions(int[] dimensions2) {
        this.dimensions = dimensions2;
    }

    public final String getSource() {
        return this.source;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final String getLanguage() {
        return this.language;
    }

    public final String getMimeType() {
        return this.mimeType;
    }

    public final void setMimeType(String mimeType2) {
        this.mimeType = mimeType2;
    }

    public final String getArtwork() {
        return this.artwork;
    }

    public final String getId() {
        return this.id;
    }

    public final MediaPlayerV1.Bookmark getBookmark() {
        return this.bookmark;
    }

    public final boolean isActive() {
        return this.active;
    }

    public final void setActive(boolean active2) {
        this.active = active2;
    }

    public final List<String> getKeywords() {
        return this.keywords;
    }

    /**
     * The lookup runs on every call, so a name changed through setViewportPositionName takes
     * effect on the next read.
     */
    public final Avod.ViewportPosition getViewportPosition() {
        return Avod.ViewportPosition.getViewportPosition(this.viewportPositionName);
    }

    public final void setViewportPositionName(String name) {
        this.viewportPositionName = name;
    }
}
