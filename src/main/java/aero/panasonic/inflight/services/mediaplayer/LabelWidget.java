/*
 * Font-styled widget of the LABEL type on the WIDGET_FONT base type that also stores a text string
 * through a plain getter and setter.
 */
package aero.panasonic.inflight.services.mediaplayer;

import com.android.volley.toolbox.ImageLoader;

import android.content.Context;

final class LabelWidget extends WidgetFont {
	
    /**
     * Null until setText is called; only the getter reads it here.
     */
    private String text;
	
    public LabelWidget(Context context, ImageLoader imageLoader) {
        super(context, imageLoader);
    }

	public final String getText() {
        return text;
    }

    public final void setText(String text) {
        this.text = text;
    }
    
    @Override
    public final WIDGET_TYPE getType() {
        return WIDGET_TYPE.LABEL;
    }

    @Override
    public final WIDGET_BASE_TYPE getBaseType() {
        return WIDGET_BASE_TYPE.WIDGET_FONT;
    }
}
