/*
 * Clickable widget that only identifies itself as FULLSCREEN_EXIT_BUTTON on the WIDGET_CLICKABLE
 * base type, with construction and view behaviour inherited from WidgetClickable.
 */
package aero.panasonic.inflight.services.mediaplayer;

import com.android.volley.toolbox.ImageLoader;

import android.content.Context;

final class FullscreenExitButtonWidget extends WidgetClickable{

	public FullscreenExitButtonWidget(Context context, ImageLoader imageLoader) {
		super(context, imageLoader);
	}
	
	@Override
	public final WIDGET_TYPE getType() {
		return WIDGET_TYPE.FULLSCREEN_EXIT_BUTTON;
	}

	@Override
	public final WIDGET_BASE_TYPE getBaseType() {
		return WIDGET_BASE_TYPE.WIDGET_CLICKABLE;
	}

}
