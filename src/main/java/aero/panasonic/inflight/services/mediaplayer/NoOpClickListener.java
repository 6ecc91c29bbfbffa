package aero.panasonic.inflight.services.mediaplayer;

import android.view.View;

/**
 * No Operation listener assigned to buttons similar to Hyperlinks
 */
final class NoOpClickListener implements View.OnClickListener{

    /**
     * No Operation method called when user clicks on Buttons similar to Hyperlink
     * @param  view View clicked
     */
	@Override
	public final void onClick(View view) {
		//NoOp
	}

	/**
	 * Holds no state, so every instance behaves the same.
	 */
	public NoOpClickListener() {}

}
