/*
 * A clickable stop-button widget that passes null to its WidgetClickable parent and reports its
 * base type as WIDGET_CLICKABLE and its type as STOP_BUTTON.
 */
package aero.panasonic.inflight.services.shellapp;

final class StopButtonWidget extends WidgetClickable {
    protected StopButtonWidget() {
        super(null);
    }

    @Override
    public final Widget.WIDGET_BASE_TYPE getBaseType() {
        return Widget.WIDGET_BASE_TYPE.WIDGET_CLICKABLE;
    }

    @Override
    public final Widget.WIDGET_TYPE getType() {
        return Widget.WIDGET_TYPE.STOP_BUTTON;
    }
}
