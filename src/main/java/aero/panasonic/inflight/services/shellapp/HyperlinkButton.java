/*
 * A clickable widget of type HYPERLINK_BUTTON that carries a target URL and keeps its
 * accessibility label in its own field.
 */
package aero.panasonic.inflight.services.shellapp;

import com.android.volley.toolbox.ImageLoader;

final class HyperlinkButton extends WidgetClickable {
	
	private String label;
	private String url;

	public HyperlinkButton(ImageLoader imageLoader) {
		super(imageLoader);
		
	}

	/**
	 * Getting and setting the label go through this class's label field rather than the base
	 * implementation.
	 */
	@Override
	public final String getAccessibilityLabel() {
		return label;
	}

	@Override
	public final void setAccessibilityLabel(String label) {
		this.label = label;
	}

	public final String getUrl() {
		return url;
	}

	public final void setUrl(String url) {
		this.url = url;
	}

	@Override
	public final WIDGET_TYPE getType() {
		return WIDGET_TYPE.HYPERLINK_BUTTON;
	}

	@Override
	public final WIDGET_BASE_TYPE getBaseType() {
		return WIDGET_BASE_TYPE.WIDGET_CLICKABLE;
	}
}
