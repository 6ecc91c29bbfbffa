/*
 * A font-based label widget that stores one text string and reports its base type as WIDGET_FONT
 * and its type as LABEL.
 */
package aero.panasonic.inflight.services.shellapp;

final class LabelWidget extends WidgetFont {
    private String text;

    public LabelWidget() {
    }

    @Override
    public final Widget.WIDGET_BASE_TYPE getBaseType() {
        return Widget.WIDGET_BASE_TYPE.WIDGET_FONT;
    }

    @Override
    public final Widget.WIDGET_TYPE getType() {
        return Widget.WIDGET_TYPE.LABEL;
    }

    public final String getText() {
        return this.text;
    }

    public final void setText(String text2) {
        this.text = text2;
    }
}
