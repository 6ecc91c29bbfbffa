/*
 * Clickable widget that reports the fullscreen-exit button type and the clickable base type,
 * handing the Volley ImageLoader to WidgetClickable.
 */
package aero.panasonic.inflight.services.shellapp;

import com.android.volley.toolbox.ImageLoader;

final class FullscreenExitButtonWidget extends WidgetClickable {

    public FullscreenExitButtonWidget(ImageLoader imageLoader) {
        super(imageLoader);
    }

    @Override
    public final WIDGET_TYPE getType() {
        return WIDGET_TYPE.FULLSCREEN_EXIT_BUTTON;
    }

    @Override
    public final WIDGET_BASE_TYPE getBaseType() {
        return WIDGET_BASE_TYPE.WIDGET_CLICKABLE;
    }
}
