/*
 * Clickable widget of the PLAY_BUTTON_OVERLAY type that keeps one string, written by setFadeSteps
 * and read back by getOverlayTimeout.
 */
package aero.panasonic.inflight.services.mediaplayer;

import com.android.volley.toolbox.ImageLoader;

import android.content.Context;

final class PlayButtonOverlayWidget extends WidgetClickable{
	
	/**
	 * Both accessors share this field, so whatever setFadeSteps stores is what getOverlayTimeout
	 * returns; it stays null until set.
	 */
	private String label;
    
    public PlayButtonOverlayWidget(Context context, ImageLoader imageLoader) {
        super(context, imageLoader);
    }

	public final String getOverlayTimeout() {
        return label;
    }

    public final void setFadeSteps(String label) {
        this.label = label;
    }
    
    @Override
    public final WIDGET_TYPE getType() {
        return WIDGET_TYPE.PLAY_BUTTON_OVERLAY;
    }

    @Override
    public final WIDGET_BASE_TYPE getBaseType() {
        return WIDGET_BASE_TYPE.WIDGET_CLICKABLE;
    }
	
}
