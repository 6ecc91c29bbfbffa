/*
 * Static helpers that build the destination screens' views in code rather than from layouts. dp
 * turns density-independent pixels into whole pixels, column makes a padded vertical container,
 * and entry builds one row for callers to add to such a column. Nothing is cached or shared
 * between calls, so each call returns new views.
 */
package aero.panasonic.companion.view.destinations;

import aero.panasonic.companion.view.widget.RemoteImageView;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds the simple rows (image, title, text) the destination screens are made of.
 */
final class DestinationViews {
    private DestinationViews() {
    }

    /**
     * Scales value by the screen density and truncates toward zero: 16 dp at density 1.5 gives 24
     * px, and 8 dp at density 1.75 gives 14 px.
     */
    static int dp(Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    static LinearLayout column(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // One 16 dp value, converted once and used for all four sides.
        int padding = dp(context, 16);
        layout.setPadding(padding, padding, padding, padding);
        return layout;
    }

    /** A row with an optional image, a bold title and an optional description. */
    static View entry(Context context, String title, String description, String imageUrl, float titleSp) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(0, dp(context, 8), 0, dp(context, 8));
        // The image view is added only when a URL is present, so rows without one start with the
        // title.
        if (!TextUtils.isEmpty(imageUrl)) {
            RemoteImageView image = new RemoteImageView(context, null);
            image.setAdjustViewBounds(true);
            // Full width and a fixed height of 180 dp; the view is attached to the row before its
            // URL is set.
            row.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 180)));
            image.setImageURL(imageUrl);
        }
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTypeface(titleView.getTypeface(), Typeface.BOLD);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSp);
        row.addView(titleView);
        // A null or empty description adds no second text view, leaving only the image and title.
        if (!TextUtils.isEmpty(description)) {
            TextView text = new TextView(context);
            text.setText(description);
            row.addView(text);
        }
        return row;
    }
}
