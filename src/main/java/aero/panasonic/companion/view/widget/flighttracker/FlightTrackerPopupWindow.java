/*
 * Wraps a given content view in the shell layout's mask so the popup is drawn as a bubble pointing
 * at anchorX. It is shown as a focusable window that a touch outside can dismiss.
 */
package aero.panasonic.companion.view.widget.flighttracker;

import aero.panasonic.companion.R;

import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class FlightTrackerPopupWindow extends PopupWindow {

    public FlightTrackerPopupWindow(View contentView, int width, int height, int anchorX) {
        super(null, width, height, true);
        final ViewGroup shell = (ViewGroup) LayoutInflater
                .from(contentView.getContext())
                .inflate(R.layout.pacm_flight_tracker_popup_shell, null);
        final FlightTrackerPopupMaskView mask =
                shell.findViewById(R.id.mask);
        // contentView must not already have a parent, since addView rejects a view attached
        // elsewhere.
        mask.addView(contentView);
        mask.setAnchorX(anchorX);
        setContentView(shell);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
    }
}
