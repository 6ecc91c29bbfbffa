/*
 * Clickable button widget that stores its own accessibility label. After the parent configures the
 * view, it replaces the view's click listener with a NoOpClickListener, so taps do nothing.
 */
package aero.panasonic.inflight.services.mediaplayer;

import com.android.volley.toolbox.ImageLoader;

import android.content.Context;
import android.view.View;

/**
 * Widget like Hyperlinks in web-page but buttons
 */
final class HyperlinkButtonWidget extends WidgetClickable{

	/**
	 * Backs the overridden accessibility accessors and stays null until setAccessibilityLabel
	 * runs.
	 */
	private String accessibilityLabel;

    public HyperlinkButtonWidget(Context context, ImageLoader iLoader) {
		super(context, iLoader);
	}
    
    @Override
    public final String getAccessibilityLabel() {
        return accessibilityLabel;
    }

    @Override
    public final void setAccessibilityLabel(String label) {
        this.accessibilityLabel = label;
    }
   
    @Override
    public final View setViewProperties(View convertView) {
    	super.setViewProperties(convertView);
        // Set after the parent call, so it replaces any click listener WidgetClickable attached,
        // because a View holds only one; convertView must not be null here.
        convertView.setOnClickListener(new NoOpClickListener());

        return convertView;
    }
	/**
	 * {@inheritDoc}
	 */
	@Override
	public final WIDGET_TYPE getType() {
		return WIDGET_TYPE.HYPERLINK_BUTTON;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final WIDGET_BASE_TYPE getBaseType() {
		return WIDGET_BASE_TYPE.WIDGET_CLICKABLE;
	}

}
