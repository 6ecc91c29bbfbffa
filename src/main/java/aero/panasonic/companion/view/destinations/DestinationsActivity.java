/*
 * Lists destinations in a vertical scrolling column and opens a detail screen for the tapped one.
 * onCreateInternal first injects the fields from the shared component, then wires the chrome,
 * announcement and connectivity delegates. It then builds one row per destination with
 * DestinationViews and places the scroll view in the content_frame container. The injected fields
 * stay null until injection runs, so the delegate and row code must stay after the inject call.
 */
package aero.panasonic.companion.view.destinations;

import aero.panasonic.companion.R;
import aero.panasonic.companion.di.ContainerManager;
import aero.panasonic.companion.model.destination.Destination;
import aero.panasonic.companion.model.destination.DestinationDao;
import aero.panasonic.companion.view.BaseActivity;
import aero.panasonic.companion.view.chrome.ChromeDelegate;
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory;
import aero.panasonic.companion.view.chrome.ChromeDelegateFactory;
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory;
import aero.panasonic.companion.view.player.miniplayer.MiniPlayerDelegateFactory;
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegateFactory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import javax.inject.Inject;

/**
 * The destinations guide: every destination of the {@link DestinationDao}; a tap opens its
 * {@link DestinationDetailActivity}.
 */
public class DestinationsActivity extends BaseActivity {

    @Inject
    public DestinationDao destinationDao;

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

    public static Intent newIntent(Context context) {
        return new Intent(context, DestinationsActivity.class);
    }

    @Override
    public void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        ContainerManager.getInstance().getComponent().inject(this);

        ChromeDelegate chromeDelegate = chromeDelegateFactory.create(this);
        // The toolbar delegate is built from the chrome delegate and then set on it, so the chrome
        // delegate must exist first.
        chromeDelegate.setToolbarDelegate(navToolbarDelegateFactory.create(chromeDelegate));
        setDelegates(chromeDelegate, announcementDelegateFactory.create(this),
                connectivityDelegateFactory.create(this));

        LinearLayout list = DestinationViews.column(this);
        // Rows follow the order the DAO returns; an empty list leaves an empty padded column
        // inside the scroll view.
        for (final Destination destination : destinationDao.getDestinations()) {
            // Every row on this screen uses a 20 sp title.
            View row = DestinationViews.entry(this, destination.getName(), destination.getDescription(),
                    destination.getImageUrl(), 20);
            // Each lambda captures its own loop variable, so every row opens the destination it
            // shows, not the last one in the list.
            row.setOnClickListener(v -> startActivity(DestinationDetailActivity.newIntent(this, destination)));
            list.addView(row);
        }
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(list);
        // content_frame must exist in the current content view; if it is missing, findViewById
        // returns null and the addView call below throws.
        ViewGroup contentFrame = findViewById(R.id.content_frame);
        contentFrame.addView(scrollView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
