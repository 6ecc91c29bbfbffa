/*
 * A clickable widget identified as PA_OVERLAY with no state beyond its base; the image loader is
 * passed straight to WidgetClickable.
 */
package aero.panasonic.inflight.services.shellapp;

import com.android.volley.toolbox.ImageLoader;

final class PaOverlay extends WidgetClickable {

	public PaOverlay(ImageLoader imageLoader) {
		super(imageLoader);
		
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
