/*
 * A clickable SUBTITLE_BUTTON widget holding a player, a language and an off label. Each setter
 * ignores null, so a value once set can be replaced but never cleared, and each accepted value is
 * logged.
 */
package aero.panasonic.inflight.services.shellapp;

import aero.panasonic.inflight.services.utils.Log;
import com.android.volley.toolbox.ImageLoader;

class SubtitleButton extends WidgetClickable {

	/**
	 * The tag only labels the log lines written by these setters.
	 */
	private static final String TAG = "msToUs";
	private String language;
	private String offLabel;
	private BasePlayer player;

	public SubtitleButton(ImageLoader imageLoader) {
		super(imageLoader);
		
	}

	@Override
	public WIDGET_TYPE getType() {
		return WIDGET_TYPE.SUBTITLE_BUTTON;
	}

	@Override
	public WIDGET_BASE_TYPE getBaseType() {
		return WIDGET_BASE_TYPE.WIDGET_CLICKABLE;
	}

	public final BasePlayer getPlayer() {
		return player;
	}

	public final void setPlayer(BasePlayer player) {
		// A null player leaves the current one in place; an accepted player is logged through its
		// toString.
		if(player != null) {
			Log.v(TAG, "Language asset: " + (player != null ? player.toString()
					: "language name is null"));
			this.player = player;
		}
	}

	public final String getLanguage() {
		return language;
	}

	public final void setLanguage(String language) {
		if(language != null) {
			Log.v(TAG, "Language asset Title : " + (language != null ? language : ""));
			this.language = language;
		}
	}

	public final String getOffLabel() {
		return offLabel;
	}

	public final void setOffLabel(String offLabel) {
		if(offLabel != null) {
			Log.v(TAG, "Language asset offLabel : " + offLabel);
			this.offLabel = offLabel;
		}
	}
}
