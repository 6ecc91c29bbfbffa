/*
 * Clickable widget that only identifies itself as PA_OVERLAY on the WIDGET_CLICKABLE base type,
 * with everything else inherited.
 */
package aero.panasonic.inflight.services.mediaplayer;

import com.android.volley.toolbox.ImageLoader;

import android.content.Context;

final class PaOverlayWidget extends WidgetClickable{
	
	public PaOverlayWidget(Context context, ImageLoader imageLoader) {
        super(context, imageLoader);
    }

	@Override
	public final WIDGET_TYPE getType() {
		return WIDGET_TYPE.PA_OVERLAY;
	}

	@Override
	public final WIDGET_BASE_TYPE getBaseType() {
		return WIDGET_BASE_TYPE.WIDGET_CLICKABLE;
	}

}
