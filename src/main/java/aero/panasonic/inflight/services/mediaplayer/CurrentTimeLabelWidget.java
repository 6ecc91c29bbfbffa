/*
 * Font-styled label of the CURRENT_TIME_LABEL type on the WIDGET_FONT base type, with all view
 * setup inherited from WidgetFont.
 */
package aero.panasonic.inflight.services.mediaplayer;

import com.android.volley.toolbox.ImageLoader;

import android.content.Context;
import android.view.View;

final class CurrentTimeLabelWidget extends WidgetFont{

	public CurrentTimeLabelWidget(Context context, ImageLoader imageLoader) {
		super(context, imageLoader);
	}
    
    /**
     * {@inheritDoc}
     */
    @Override
    public final View setViewProperties(View convertView) {
       // Adds nothing of its own, so the returned view is exactly what WidgetFont configures and
       // returns.
       return super.setViewProperties(convertView);
    }
    
    @Override
    public final WIDGET_TYPE getType() {
        return WIDGET_TYPE.CURRENT_TIME_LABEL;
    }

    @Override
    public final WIDGET_BASE_TYPE getBaseType() {
        return WIDGET_BASE_TYPE.WIDGET_FONT;
    }
	
}
