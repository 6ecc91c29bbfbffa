/*
 * Defines a clickable widget for a soundtrack choice. It reports type SOUNDTRACK_BUTTON with base
 * type WIDGET_CLICKABLE and stores a language and a title alongside the clickable behavior it
 * inherits.
 */
package aero.panasonic.inflight.services.mediaplayer;

import aero.panasonic.inflight.services.utils.Log;
import com.android.volley.toolbox.ImageLoader;

import android.content.Context;

/**
 * Extends WidgetClickable to provide control structure with Soundtrack button
 *
 *@see     WidgetClickable
 */

class SoundtrackButton extends WidgetClickable {

    /**
     * Log tag used only when the title changes.
     */
    private static final String TAG = "dispatchSeekTo";
    private LanguageNames language;
    private String title;

    public SoundtrackButton(Context context, ImageLoader imageLoader) {
        super(context, imageLoader);
    }


    /*
     * Return Widget type Enum
     */
    @Override
    public WIDGET_TYPE getType() {
        return WIDGET_TYPE.SOUNDTRACK_BUTTON;
    }


    /*
     * Return Widget base type
     */
    @Override
    public WIDGET_BASE_TYPE getBaseType() {
        return WIDGET_BASE_TYPE.WIDGET_CLICKABLE;
    }


    public final LanguageNames getLanguage() {
        return language;
    }

    public final void setLanguage(LanguageNames language) {
        this.language = language;
    }

    public final String getTitle() {
        return title;
    }

    /**
     * A null title is ignored and the previous one kept; the language setter, by contrast, accepts
     * null.
     */
    public final void setTitle(String title) {
        if (title != null) {
            Log.v(TAG, "Language asset Title : " + (title != null ? title : ""));
            this.title = title;
        }
    }
}
