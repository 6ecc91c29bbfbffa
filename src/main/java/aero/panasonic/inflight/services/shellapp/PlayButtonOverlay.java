/*
 * A clickable widget of type PLAY_BUTTON_OVERLAY that adds a single text string and hands its
 * image loader to WidgetClickable.
 */
package aero.panasonic.inflight.services.shellapp;

import com.android.volley.toolbox.ImageLoader;

final class PlayButtonOverlay extends WidgetClickable {

	private String text;

	public PlayButtonOverlay(ImageLoader imageLoader) {
		super(imageLoader);
		
	}
	public String getText() {
		return text;
	}
	
	public void setText(String text) {
		this.text = text;
	}

	@Override
	public WIDGET_TYPE getType() {
		return WIDGET_TYPE.PLAY_BUTTON_OVERLAY;
	}

	@Override
	public WIDGET_BASE_TYPE getBaseType() {
		return WIDGET_BASE_TYPE.WIDGET_CLICKABLE;
	}
}
