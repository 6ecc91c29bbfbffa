/*
 * Builds a channel row in code, without a layout file: a fixed-size remote logo and a title side
 * by side. setChannel fills both and switches the bold face, selected state and background
 * together.
 */
package aero.panasonic.companion.view.player.livetv;

import aero.panasonic.companion.R;
import aero.panasonic.companion.model.media.livetv.LiveTVChannel;
import aero.panasonic.companion.view.widget.RemoteImageView;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One row of the channel selection dialog: the channel logo and its name; the channel playing now
 * is highlighted.
 */
public class ChannelEntryView extends LinearLayout {
    private final RemoteImageView logo;
    private final TextView title;

    public ChannelEntryView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 12 dp in pixels. At density 2.0 that is 24 px, so the row gets 24 px left and right and
        // 12 px top and bottom.
        int padding = dp(12);
        setPadding(padding, padding / 2, padding, padding / 2);
        setClickable(true);
        setFocusable(true);

        logo = new RemoteImageView(context, null);
        LayoutParams logoParams = new LayoutParams(dp(64), dp(40));
        logoParams.rightMargin = padding;
        addView(logo, logoParams);

        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // Width 0 with weight 1 gives the title all the width left after the 64 dp logo and its
        // margin.
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public void setChannel(LiveTVChannel channel, boolean selected) {
        logo.setImageRequest(channel);
        title.setText(channel.getTitle());
        title.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        setSelected(selected);
        if (selected) {
            // Without the else branch, a row switched from selected back to unselected would keep
            // this background.
            setBackgroundResource(R.color.pacm_black_8);
        } else {
            setBackground(null);
        }
        setContentDescription(channel.getTitle());
    }

    private int dp(int value) {
        // applyDimension returns a float and the cast drops the fraction. At density 1.33, 64 dp
        // gives 85.12, which becomes 85 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
