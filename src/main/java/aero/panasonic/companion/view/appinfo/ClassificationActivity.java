/*
 * Builds the classification screen entirely in code and places it in content_frame.
 * onCreateInternal runs the base setup first, then member injection, then creates the chrome,
 * toolbar, announcement and connectivity delegates, and only after that builds one row per usable
 * filter option. The dp helper turns every size from dp into pixels for the current screen.
 */
package aero.panasonic.companion.view.appinfo;

import aero.panasonic.companion.R;
import aero.panasonic.companion.di.ContainerManager;
import aero.panasonic.companion.model.media.filter.FilterOption;
import aero.panasonic.companion.view.BaseActivity;
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory;
import aero.panasonic.companion.view.chrome.ChromeDelegate;
import aero.panasonic.companion.view.chrome.ChromeDelegateFactory;
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory;
import aero.panasonic.companion.view.player.miniplayer.MiniPlayerDelegateFactory;
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegateFactory;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import javax.inject.Inject;

/**
 * Explains the content classifications (ratings) used by the parental filter: one row per
 * configured {@link FilterOption}, with its badge and name, from the least to the most restricted.
 */
public class ClassificationActivity extends BaseActivity {

    @Inject
    public ChromeDelegateFactory chromeDelegateFactory;

    @Inject
    public AnnouncementDelegateFactory announcementDelegateFactory;

    @Inject
    public ConnectivityDelegateFactory connectivityDelegateFactory;

    @Inject
    public MiniPlayerDelegateFactory miniPlayerDelegateFactory;

    @Inject
    public NavToolbarDelegateFactory navToolbarDelegateFactory;

    @Override
    public void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        // Injection must happen before the factory fields are read below; until it runs, they are
        // null.
        ContainerManager.getInstance().getComponent().inject(this);

        ChromeDelegate chromeDelegate = chromeDelegateFactory.create(this);
        chromeDelegate.setEnableBackNavigationArrow(true);
        // The toolbar delegate is created from the chrome delegate, so the chrome delegate has to
        // exist first.
        chromeDelegate.setToolbarDelegate(navToolbarDelegateFactory.create(chromeDelegate));
        setDelegates(chromeDelegate, announcementDelegateFactory.create(this),
                connectivityDelegateFactory.create(this));

        int padding = dp(16);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setPadding(padding, padding, padding, padding);
        // With a null option list no rows are added, and the screen shows only the padded, empty
        // list.
        if (appConfiguration.getFilterOptions() != null) {
            for (FilterOption option : appConfiguration.getFilterOptions()) {
                // Null entries, and options whose isEmpty() returns true, are skipped and get no
                // row.
                if (option == null || option.isEmpty()) {
                    continue;
                }
                LinearLayout row = new LinearLayout(this);
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setPadding(0, dp(8), 0, dp(8));
                // Android never assigns resource id 0, so 0 means there is no badge.
                // AppCompatResources.getDrawable can also return null; in either case the row
                // shows only the name.
                Drawable badge = option.getVectorDrawableId() != 0
                        ? AppCompatResources.getDrawable(this, option.getVectorDrawableId()) : null;
                if (badge != null) {
                    ImageView icon = new ImageView(this);
                    icon.setImageDrawable(badge);
                    // The badge is 40 by 40 dp, with a right margin equal to the 16 dp list
                    // padding before the name.
                    LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(dp(40), dp(40));
                    iconParams.rightMargin = padding;
                    row.addView(icon, iconParams);
                }
                TextView name = new TextView(this);
                name.setText(option.getName());
                name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                row.addView(name);
                list.addView(row);
            }
        }
        // ScrollView accepts a single child, which is why all rows sit inside one vertical
        // LinearLayout.
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(list);
        ViewGroup contentFrame = findViewById(R.id.content_frame);
        contentFrame.addView(scrollView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Multiplies by the display density and truncates toward zero. At density 1.5, dp(8) is 12 px,
     * dp(16) is 24 px and dp(40) is 60 px.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
