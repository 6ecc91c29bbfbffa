package aero.panasonic.inflight.services.shellapp;

// Model to hold information about remaining time label
final class RemainingTimeLabel  extends WidgetFont {

	public RemainingTimeLabel() {
	}

	@Override
	public final WIDGET_TYPE getType() {
		return WIDGET_TYPE.REMAINING_TIME_LABEL;
	}

	@Override
	public final WIDGET_BASE_TYPE getBaseType() {
		return WIDGET_BASE_TYPE.WIDGET_FONT;
	}
}
