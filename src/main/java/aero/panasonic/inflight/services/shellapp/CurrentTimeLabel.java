package aero.panasonic.inflight.services.shellapp;

// Model to hold information about time label
final class CurrentTimeLabel extends WidgetFont {

	public CurrentTimeLabel() {
	}

	@Override
	public final WIDGET_TYPE getType() {
		return WIDGET_TYPE.CURRENT_TIME_LABEL;
	}

	@Override
	public final WIDGET_BASE_TYPE getBaseType() {
		return WIDGET_BASE_TYPE.WIDGET_FONT;
	}
}
