package aero.panasonic.inflight.services.mediaplayer;

import com.android.volley.toolbox.ImageLoader;

import android.content.Context;

final class ClosedCaptionButtonWidget extends WidgetClickable {

	public ClosedCaptionButtonWidget(Context context, ImageLoader imageLoader) {
		super(context, imageLoader);
        // Keeps the application context instead of the one passed in, so no Activity is
        // referenced.
        this.context = context.getApplicationContext();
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

    /**
     * State 0 maps to unchecked, 1 to checked and 2 to disabled. Other values, or a missing
     * drawable, add nothing, but the drawable is still applied.
     */
    @Override
    public final void updateDrawable(final int state) {
        if (context != null) {
            if (state == 0 && uncheckedDrawable != null) {
                // The minus sign means this entry matches when the view is not checked.
                stateListDrawable.addState(new int[] { -android.R.attr.state_checked }
                    , uncheckedDrawable);
            } else if (state == 1 && checkedDrawable != null) {
                stateListDrawable.addState(
                    new int[]{android.R.attr.state_checked}, checkedDrawable);
            } else if (state == 2 && disabledDrawable != null) {
                stateListDrawable.addState(
                    new int[]{-android.R.attr.state_enabled}, disabledDrawable);
            }
        }
        this.applyStateDrawable();
    }
}
