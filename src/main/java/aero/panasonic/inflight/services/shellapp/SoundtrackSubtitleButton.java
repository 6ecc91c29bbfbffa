/*
 * Data model for the clickable soundtrack and subtitle selector widget, holding a title, an item
 * string, an id, an extra string and a BasePlayer through plain setters and getters. The two type
 * getters let generic widget code dispatch on it. The ImageLoader goes straight to
 * WidgetClickable.
 */
package aero.panasonic.inflight.services.shellapp;

import aero.panasonic.inflight.services.utils.Log;
import com.android.volley.toolbox.ImageLoader;

class SoundtrackSubtitleButton extends WidgetClickable {
    private static final String TAG = "C";
    private String items;
    private String extra;
    private String id;
    private BasePlayer player;
    private String text;

    public SoundtrackSubtitleButton(ImageLoader mImageLoader) {
        super(mImageLoader);
    }

    @Override
    public Widget.WIDGET_TYPE getType() {
        return Widget.WIDGET_TYPE.SOUNDTRACK_SUBTITLE_BUTTON;
    }

    @Override
    public Widget.WIDGET_BASE_TYPE getBaseType() {
        return Widget.WIDGET_BASE_TYPE.WIDGET_CLICKABLE;
    }

    public final BasePlayer getPlayer() {
        return this.player;
    }

    /**
     * The player is stored as given, so it shares state with whoever built it; null is accepted.
     */
    public final void setPlayer(BasePlayer mPlayer) {
        this.player = mPlayer;
    }

    public final String getTitle() {
        return this.text;
    }

    public final void setTitle(String title) {
        // A null or empty title becomes the default label, so getTitle returns non-null once
        // setTitle has run; before that call it returns null.
        if (title == null || title.isEmpty()) {
            title = "Audio & Subtitles";
        }
        this.text = title;
        Log.v(TAG, "Language asset Title : " + this.text);
    }

    public final void setItems(String mItems) {
        this.items = mItems;
    }

    public final String getItems() {
        return this.items;
    }

    public final void setId(String mId) {
        this.id = mId;
    }

    public final String getId() {
        return this.id;
    }

    public final void setExtra(String mExtra) {
        this.extra = mExtra;
    }

    public final String getExtra() {
        return this.extra;
    }
}
