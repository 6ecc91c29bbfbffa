/*
 * Font-styled label that only identifies itself as DURATION_LABEL on the WIDGET_FONT base type,
 * with all view setup coming from WidgetFont.
 */
package aero.panasonic.inflight.services.mediaplayer;

import com.android.volley.toolbox.ImageLoader;

import android.content.Context;

final class DurationLabelWidget extends WidgetFont {

	public DurationLabelWidget(Context context, ImageLoader imageLoader) {
		super(context, imageLoader);
	}
	
    @Override
    public final WIDGET_TYPE getType() {
        return WIDGET_TYPE.DURATION_LABEL;
    }

    @Override
    public final WIDGET_BASE_TYPE getBaseType() {
        return WIDGET_BASE_TYPE.WIDGET_FONT;
    }
	
}
