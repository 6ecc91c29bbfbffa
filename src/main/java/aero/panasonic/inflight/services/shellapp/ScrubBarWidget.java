/*
 * Scrubbable widget that reports SCRUB_BAR as its type and WIDGET_SCRUBBABLE as its base type,
 * adding nothing else to WidgetScrubbable.
 */
package aero.panasonic.inflight.services.shellapp;

/**
 * Scrub-Bar widget class inherits WIDGET_SCRUBBABLE;
 */
final class ScrubBarWidget extends WidgetScrubbable
{
    public ScrubBarWidget() { }

    @Override
    public final WIDGET_TYPE getType()
    {
        return WIDGET_TYPE.SCRUB_BAR;
    }

    @Override
    public final WIDGET_BASE_TYPE getBaseType()
    {
        return WIDGET_BASE_TYPE.WIDGET_SCRUBBABLE;
    }
}
