/*
 * Font-based widget that reports DURATION_LABEL as its type and WIDGET_FONT as its base type,
 * adding nothing else to WidgetFont.
 */
package aero.panasonic.inflight.services.shellapp;

/**
 * Duration label widget class inherits WIDGET_FONT;
 */
final class DurationLabelWidget extends WidgetFont
{
    public DurationLabelWidget() { }

    @Override
    public final WIDGET_TYPE getType()
    {
        return WIDGET_TYPE.DURATION_LABEL;
    }

    @Override
    public final WIDGET_BASE_TYPE getBaseType()
    {
        return WIDGET_BASE_TYPE.WIDGET_FONT;
    }
}
