/*
 * Shows the one destination passed in the start intent, with chrome, announcement and connectivity
 * delegates attached. onCreateInternal injects the factory fields, gives the chrome delegate a
 * back arrow and a navigation toolbar, and hands the delegates to the base activity. It then
 * builds a scrolling column in code: a header entry for the destination above a container that
 * receives an embedded AttractionsFragment. A missing destination finishes the activity right
 * after the delegates are set.
 */
package aero.panasonic.companion.view.destinations;

import aero.panasonic.companion.R;
import aero.panasonic.companion.di.ContainerManager;
import aero.panasonic.companion.model.destination.Destination;
import aero.panasonic.companion.view.BaseActivity;
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory;
import aero.panasonic.companion.view.chrome.ChromeDelegate;
import aero.panasonic.companion.view.chrome.ChromeDelegateFactory;
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory;
import aero.panasonic.companion.view.player.miniplayer.MiniPlayerDelegateFactory;
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegateFactory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import javax.inject.Inject;

/**
 * One destination: its image, name and description, followed by its attractions (an embedded
 * {@link AttractionsFragment}).
 */
public class DestinationDetailActivity extends BaseActivity {
    private static final String EXTRA_DESTINATION = "extra_destination";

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

    /**
     * The destination travels as a Serializable extra, and onCreateInternal reads it back with the
     * same key.
     */
    public static Intent newIntent(Context source, Destination destination) {
        Intent intent = new Intent(source, DestinationDetailActivity.class);
        intent.putExtra(EXTRA_DESTINATION, destination);
        return intent;
    }

    @Override
    public void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        // Fills the @Inject fields. It must come before the factory calls below, which would
        // otherwise hit null fields.
        ContainerManager.getInstance().getComponent().inject(this);

        ChromeDelegate chromeDelegate = chromeDelegateFactory.create(this);
        chromeDelegate.setEnableBackNavigationArrow(true);
        // The toolbar delegate is built from the chrome delegate and then attached to it, so the
        // chrome delegate has to exist first.
        chromeDelegate.setToolbarDelegate(navToolbarDelegateFactory.create(chromeDelegate));
        setDelegates(chromeDelegate, announcementDelegateFactory.create(this),
                connectivityDelegateFactory.create(this));

        Destination destination = (Destination) getIntent().getSerializableExtra(EXTRA_DESTINATION);
        // Without a destination there is nothing to show, so the activity closes; the delegates
        // are already set by then.
        if (destination == null) {
            finish();
            return;
        }
        setTitle(destination.getName());

        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        LinearLayout header = DestinationViews.column(this);
        header.addView(DestinationViews.entry(this, destination.getName(), destination.getDescription(),
                destination.getImageUrl(), 24));
        column.addView(header);

        FrameLayout attractionsHolder = new FrameLayout(this);
        // The id lets the fragment transaction find this frame. The frame is attached to
        // content_frame before commit, so the container exists when the transaction runs.
        attractionsHolder.setId(R.id.content_container);
        column.addView(attractionsHolder);

        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(column);
        ViewGroup contentFrame = findViewById(R.id.content_frame);
        contentFrame.addView(scrollView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Uses replace rather than add so that, after recreation, a restored fragment in the same
        // container is removed instead of being stacked under the new one.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_container, AttractionsFragment.newInstance(destination, true))
                .commit();
    }
}
