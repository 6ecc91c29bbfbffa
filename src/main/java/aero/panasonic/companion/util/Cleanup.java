package aero.panasonic.companion.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

/**
 * Releases what a finished screen's views still hold (listeners, images, adapters), so a leaked
 * reference to one view does not keep the whole screen alive.
 */
public final class Cleanup {

    private Cleanup() {
    }

    public static void unbind(View view) {
        if (view == null) {
            return;
        }
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(null);
        }
        if (view.hasOnClickListeners()) {
            view.setOnClickListener(null);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                unbind(group.getChildAt(i));
            }
            if (!(view instanceof AdapterView)) {
                group.removeAllViews();
            }
        }
    }
}
