package aero.panasonic.inflight.services.mediaplayer;

import com.android.volley.toolbox.ImageLoader;

import android.content.Context;

/**
 * An instance of VolumeBar which extends WidgetScrubbable.
 */

final class VolumeBar extends WidgetScrubbable {

    /**
     * Constructor of the VolumeBar
     *
     * @param context     instance of Context
     * @param imageLoader instance of ImageLoader
     */

    public VolumeBar(Context context, ImageLoader imageLoader) {
        super(context, imageLoader);
    }

    /**
     * Reports VOLUME_BAR on a scrubbable base, so it is grouped by base type with the other
     * scrubbable widgets.
     */
    @Override
    public final WIDGET_TYPE getType() {
        return WIDGET_TYPE.VOLUME_BAR;
    }

    @Override
    public final WIDGET_BASE_TYPE getBaseType() {
        return WIDGET_BASE_TYPE.WIDGET_SCRUBBABLE;
    }

}
