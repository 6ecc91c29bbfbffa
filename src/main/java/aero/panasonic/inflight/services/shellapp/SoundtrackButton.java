/*
 * Clickable widget that reports itself as a soundtrack button of the clickable base type and
 * carries a Player and a title, both set and read through final accessors.
 */
package aero.panasonic.inflight.services.shellapp;

import aero.panasonic.inflight.services.utils.Log;
import com.android.volley.toolbox.ImageLoader;

class SoundtrackButton extends WidgetClickable {

	
	private static final String TAG = "getIndex";
	private String title;
	private Player player;

	public SoundtrackButton(ImageLoader imageLoader) {
		super(imageLoader);
	}

	@Override
	public WIDGET_TYPE getType() {
		return WIDGET_TYPE.SOUNDTRACK_BUTTON;
	}

	@Override
	public WIDGET_BASE_TYPE getBaseType() {
		return WIDGET_BASE_TYPE.WIDGET_CLICKABLE;
	}
	
	public final Player getPlayer() {
		return player;
	}

	public final void setPlayer(Player player) {
		this.player = player;
	}

	public final String getTitle() {
		return title;
	}

	public final void setTitle(String title) {
		// A null title is ignored rather than stored, so the previously set title stays in place.
		if (title != null) {
			Log.v(TAG, "Language asset Title : " + (title != null ? title : ""));
			this.title = title;
		}
	}
}
