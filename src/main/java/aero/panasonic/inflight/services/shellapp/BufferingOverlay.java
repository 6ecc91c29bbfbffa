/*
 * A buffering-overlay widget that carries a media key and reports BUFFERING_OVERLAY as its type on
 * the plain WIDGET base.
 */
package aero.panasonic.inflight.services.shellapp;

final class BufferingOverlay extends Widget {

	private String mediaKey;

	public BufferingOverlay() {
		
	}

	public final String getMediaKey() {
		return mediaKey;
	}

	public final void setMediaKey(String mediaKey) {
		this.mediaKey = mediaKey;
	}
	
	@Override
	public final String toString() {
		// Only the widget id appears here; the media key is left out.
		return "WidgetBufferingOverlay: " + getId();
	}	

	@Override
	public final WIDGET_TYPE getType() {
		return WIDGET_TYPE.BUFFERING_OVERLAY;
	}

	@Override
	public final WIDGET_BASE_TYPE getBaseType() {
		return WIDGET_BASE_TYPE.WIDGET;
	}
}
