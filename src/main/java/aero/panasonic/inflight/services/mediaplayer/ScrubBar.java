/*
 * Declares a scrub bar widget that reports type SCRUB_BAR and base type WIDGET_SCRUBBABLE and adds
 * nothing else to its scrubbable parent.
 */
package aero.panasonic.inflight.services.mediaplayer;

import com.android.volley.toolbox.ImageLoader;

import android.content.Context;

final class ScrubBar extends WidgetScrubbable {

    public ScrubBar(Context context, ImageLoader imageLoader) {
        super(context, imageLoader);
    }


    /*
     * Return Widget type Enum
     */
    @Override
    public final WIDGET_TYPE getType() {
        return WIDGET_TYPE.SCRUB_BAR;
    }


    /*
     * Return Widget base type
     */
    @Override
    public final WIDGET_BASE_TYPE getBaseType() {
        return WIDGET_BASE_TYPE.WIDGET_SCRUBBABLE;
    }
}
