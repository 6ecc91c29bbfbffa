/*
 * A clickable widget identified as NEXT_BUTTON with no state beyond its base; the image loader is
 * passed straight to WidgetClickable.
 */
package aero.panasonic.inflight.services.shellapp;

import com.android.volley.toolbox.ImageLoader;

final class NextButton extends WidgetClickable {

	public NextButton(ImageLoader imageLoader) {
		super(imageLoader);
	}

	@Override
	public final WIDGET_TYPE getType() {
		return WIDGET_TYPE.NEXT_BUTTON;
	}

	@Override
	public final WIDGET_BASE_TYPE getBaseType() {
		return WIDGET_BASE_TYPE.WIDGET_CLICKABLE;
	}
}
