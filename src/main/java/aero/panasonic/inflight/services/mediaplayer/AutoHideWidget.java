/*
 * Plain widget of the AUTOHIDE type on the WIDGET base type that carries one string, stored by
 * setAutohideDelay and returned unchanged by getAutohideDelay.
 */
package aero.panasonic.inflight.services.mediaplayer;

import com.android.volley.toolbox.ImageLoader;

import android.content.Context;

final class AutoHideWidget extends Widget {

	/**
	 * Null until setAutohideDelay runs, since the constructor does not set it.
	 */
	private String label;
    
    public AutoHideWidget(Context context, ImageLoader imageLoader) {
        super(context, imageLoader);
    }

	public final String getAutohideDelay() {
        return label;
    }

    public final void setAutohideDelay(String label) {
        this.label = label;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public final String toString() {
        return "WidgetAutoHide: " + getId();
    }
    
    @Override
    public final WIDGET_TYPE getType() {
        return WIDGET_TYPE.AUTOHIDE;
    }

    @Override
    public final WIDGET_BASE_TYPE getBaseType() {
        return WIDGET_BASE_TYPE.WIDGET;
    }
}
