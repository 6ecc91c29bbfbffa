/*
 * Defines a clickable subtitle widget that reports type SUBTITLE_BUTTON with base type
 * WIDGET_CLICKABLE. Beyond the inherited behavior it stores a language, a title, an off label and
 * an Android id, each through its own getter and setter.
 */
package aero.panasonic.inflight.services.mediaplayer;

import aero.panasonic.inflight.services.utils.Log;
import com.android.volley.toolbox.ImageLoader;

import android.content.Context;

/**
 * Extends WidgetClickable to provide control structure with Subtitle button
 *
 *@see     WidgetClickable
 */

class SubtitleButton extends WidgetClickable {

    /**
     * Log tag for the language, title and off label setters.
     */
    private static final String TAG = "dispatchSetRepeatMode";
    private LanguageNames language;
    private String title;
    private String offLabel;
    private String androidId;

    public SubtitleButton(Context context, ImageLoader imageLoader) {
        super(context, imageLoader);
    }

    /*
     * Return Widget type Enum
     */
    @Override
    public WIDGET_TYPE getType() {
        return WIDGET_TYPE.SUBTITLE_BUTTON;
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

    /**
     * Null is ignored here and in the title and off label setters, so once set these values can be
     * replaced but never cleared.
     */
    public final void setLanguage(LanguageNames language) {
        if (language != null) {
            Log.v(TAG, "Language asset: " + (language != null ? language.toString() : "language name is null"));
            this.language = language;
        }
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        if (title != null) {
            Log.v(TAG, "Language asset Title : " + (title != null ? title : ""));
            this.title = title;
        }
    }

    public final String getOffLabel() {
        return offLabel;
    }

    public final void setOffLabel(String offLabel) {
        if (offLabel != null) {
            Log.v(TAG, "Language asset offLabel : " + offLabel);
            this.offLabel = offLabel;
        }
    }

    /**
     * Unlike the other setters, this one stores any value, including null.
     */
    public final void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public final String getAndroidId() {
        return androidId;
    }
}
