/*
 * Shows a destination's attractions by reading a Destination from the launching Intent and placing
 * a new AttractionsFragment for it in content_frame. The fragment is wrapped in the app's chrome
 * with a back arrow, nav toolbar, announcement and connectivity delegates. newIntent builds the
 * matching Intent, and onCreateInternal needs injection to finish before any delegate is created.
 */
package aero.panasonic.companion.view.destinations;

import aero.panasonic.companion.R;
import aero.panasonic.companion.di.ContainerManager;
import aero.panasonic.companion.model.destination.Destination;
import aero.panasonic.companion.view.BaseActivity;
import aero.panasonic.companion.view.announcement.AnnouncementDelegate;
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory;
import aero.panasonic.companion.view.chrome.ChromeDelegate;
import aero.panasonic.companion.view.chrome.ChromeDelegateFactory;
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory;
import aero.panasonic.companion.view.player.miniplayer.MiniPlayerDelegateFactory;
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegateFactory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import javax.inject.Inject;

/**
 * Activity hosting a {@link AttractionsFragment}.
 */
public class AttractionsActivity extends BaseActivity {
    /**
     * Key shared by newIntent when writing the Destination and by onCreateInternal when reading it
     * back; changing one without the other leaves the destination null.
     */
    private static final String EXTRA_DESTINATION = "extra_destination";

    @Inject
    public ChromeDelegateFactory chromeDelegateFactory;

    @Inject
    public NavToolbarDelegateFactory navToolbarDelegateFactory;

    @Inject
    public ConnectivityDelegateFactory connectivityDelegateFactory;

    @Inject
    public AnnouncementDelegateFactory announcementDelegateFactory;

    @Inject
    public MiniPlayerDelegateFactory miniPlayerDelegateFactory;

    @Override
    public void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);

        // Fills the @Inject fields; every factory used below is null until this line runs, so
        // delegate creation must stay after it.
        ContainerManager.getInstance().getComponent().inject(this);

        AnnouncementDelegate announcementDelegate = announcementDelegateFactory.create(this);
        ChromeDelegate chromeMenuDelegate = chromeDelegateFactory.create(this);

        // The layout, back arrow and toolbar are all configured on the chrome delegate before it
        // is handed to setDelegates.
        chromeMenuDelegate.setContentLayoutId(R.layout.pacm_activity_attractions);
        chromeMenuDelegate.setEnableBackNavigationArrow(true);
        chromeMenuDelegate.setToolbarDelegate(navToolbarDelegateFactory.create(chromeMenuDelegate));
        setDelegates(chromeMenuDelegate, announcementDelegate,
            connectivityDelegateFactory.create(this));

        // Extract destination
        Destination destination = (Destination) getIntent().getSerializableExtra(EXTRA_DESTINATION);

        // Create the fragment
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // getSerializableExtra returns null when the extra is absent, and the cast keeps that
        // null, so the fragment is then built with a null destination. replace removes any
        // fragment already in content_frame, which also happens on recreation with saved state.
        transaction.replace(R.id.content_frame, AttractionsFragment.newInstance(destination, false));
        // commit schedules the transaction rather than running it at once, and it must happen
        // before the activity saves its state, which holds here during creation.
        transaction.commit();
    }

    /**
     * Creates a new Intent for this Activity.
     * @param source source
     * @param destination destination
     * @return new Intent
     */
    public static Intent newIntent(Context source, Destination destination) {
        Intent intent = new Intent(source, AttractionsActivity.class);

        // Stored under EXTRA_DESTINATION; onCreateInternal reads it back with getSerializableExtra
        // and casts it to Destination.
        intent.putExtra(AttractionsActivity.EXTRA_DESTINATION, destination);

        return intent;
    }
}
