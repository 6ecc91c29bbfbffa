/*
 * A clickable widget that reports its type as a stop button, built from a context and image loader
 * passed straight to the base widget.
 */
package aero.panasonic.inflight.services.mediaplayer;

import com.android.volley.toolbox.ImageLoader;

import android.content.Context;

final class DefaultControlDispatcher extends WidgetClickable {
    public DefaultControlDispatcher(Context context,
                                    ImageLoader imageLoader) {
        super(context, imageLoader);
    }

    @Override
    public WIDGET_TYPE getType(){
        return WIDGET_TYPE.STOP_BUTTON;
    }

    @Override
    public WIDGET_BASE_TYPE getBaseType(){
        return WIDGET_BASE_TYPE.WIDGET_CLICKABLE;
    }
}
