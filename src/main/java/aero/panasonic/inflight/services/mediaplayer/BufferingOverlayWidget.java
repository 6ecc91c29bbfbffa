/*
 * Plain widget of the BUFFERING_OVERLAY type on the WIDGET base type that keeps one string,
 * written by setFadeSteps and read back by getOverlayTimeout.
 */
package aero.panasonic.inflight.services.mediaplayer;

import com.android.volley.toolbox.ImageLoader;

import android.content.Context;

final class BufferingOverlayWidget extends Widget{
	
	/**
	 * Both accessors share this one field, so the value passed to setFadeSteps is exactly what
	 * getOverlayTimeout returns; it stays null until set.
	 */
	private String label;
    
    public BufferingOverlayWidget(Context context, ImageLoader imageLoader) {
        super(context, imageLoader);
    }

	public final String getOverlayTimeout() {
        return label;
    }

    public final void setFadeSteps(String label) {
        this.label = label;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public final String toString() {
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
