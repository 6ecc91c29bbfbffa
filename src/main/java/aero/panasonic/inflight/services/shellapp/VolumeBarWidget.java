package aero.panasonic.inflight.services.shellapp;

/**
 * Scrubbable widget whose type and base type are fixed as the volume bar and the scrubbable base.
 */
final class VolumeBarWidget extends WidgetScrubbable {

    public VolumeBarWidget() {
        super();
    }

    @Override
    public final WIDGET_TYPE getType() {
        return WIDGET_TYPE.VOLUME_BAR;
    }

    @Override
    public final WIDGET_BASE_TYPE getBaseType() {
        return WIDGET_BASE_TYPE.WIDGET_SCRUBBABLE;
    }
}
