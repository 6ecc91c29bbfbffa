/*
 * A widget that passes its image loader to WidgetClickable and always reports the PLAYBUTTON type
 * with the WIDGET_CLICKABLE base type.
 */
package aero.panasonic.inflight.services.shellapp;

import com.android.volley.toolbox.ImageLoader;

/**
 * PlayButtonWidget {@link Widget}
 */
final class PlayButtonWidget extends WidgetClickable {
	
	/**
	 * constructor
	 * @param imageLoader The image loader
	 */
	public PlayButtonWidget(ImageLoader imageLoader) {
		// This class adds no fields, so the superclass holds all of its state.
		super(imageLoader);
	}

	
	@Override
	public final Widget.WIDGET_TYPE getType() {
		return Widget.WIDGET_TYPE.PLAYBUTTON;
	}

	@Override
	public final Widget.WIDGET_BASE_TYPE getBaseType() {
		return Widget.WIDGET_BASE_TYPE.WIDGET_CLICKABLE;
	}
}
