/*
 * Clickable closed-caption button whose updateDrawable adds one drawable to the state list per
 * call, keyed on the checked or enabled attribute, and then refreshes the drawable.
 */
package aero.panasonic.inflight.services.mediaplayer;

import com.android.volley.toolbox.ImageLoader;

import android.content.Context;

final class ClosedCaptionButtonWidget extends WidgetClickable {

	public ClosedCaptionButtonWidget(Context appContext, ImageLoader imageLoader) {
		super(appContext, imageLoader);
        // Keeps the application context rather than the one passed in, and updateDrawable checks
        // this field before touching stateDrawable.
        this.appContext = appContext.getApplicationContext();
        this.imageLoader = imageLoader;
    }

	@Override
	public final WIDGET_TYPE getType() {
		return WIDGET_TYPE.CLOSED_CAPTION_BUTTON;
	}

	@Override
	public final WIDGET_BASE_TYPE getBaseType() {
		return WIDGET_BASE_TYPE.WIDGET_CLICKABLE;
	}

    @Override
    public final void updateDrawable(final int state) {
        // State 0 maps unchecked to pressedDrawable, 1 maps checked to enabledDrawable and 2 maps
        // not-enabled to disabledDrawable. Any other value, or a null drawable for the chosen
        // state, adds nothing, but refreshDrawable still runs.
        if (appContext != null) {
            if (state == 0 && pressedDrawable != null) {
                stateDrawable.addState(new int[] { -android.R.attr.state_checked }
                    , pressedDrawable);
            } else if (state == 1 && enabledDrawable != null) {
                stateDrawable.addState(
                    new int[]{android.R.attr.state_checked}, enabledDrawable);
            } else if (state == 2 && disabledDrawable != null) {
                stateDrawable.addState(
                    new int[]{-android.R.attr.state_enabled}, disabledDrawable);
            }
        }
        this.refreshDrawable();
    }
}
