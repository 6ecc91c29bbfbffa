/*
 * Widget whose type is AUTOHIDE and whose base type is plain WIDGET, carrying an optional text
 * string.
 */
package aero.panasonic.inflight.services.shellapp;

/**
 * Auto Hide widget object definition
 */
final class AutoHideWidget extends Widget
{
    private String text;

    public AutoHideWidget() { }

    public final String getText()
    {
        return text;
    }

    public final void setText(String text)
    {
        this.text = text;
    }

    @Override
    public final String toString()
    {
        // Only the id is printed; the text value is left out.
        return "WidgetAutoHide: " + getId();
    }

    @Override
    public final WIDGET_TYPE getType()
    {
        return WIDGET_TYPE.AUTOHIDE;
    }

    @Override
    public final WIDGET_BASE_TYPE getBaseType()
    {
        return WIDGET_BASE_TYPE.WIDGET;
    }
}
