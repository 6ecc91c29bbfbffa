/*
 * Activity that, on creation, injects its delegate factories through the shared DI component. It
 * wires the chrome delegate, with its content layout and nav toolbar, plus announcement, parental
 * indicator and connectivity delegates, then has the categories delegate build the content. On
 * each resume it resets the title from the launching intent's EXTRA_TITLE and asks the delegate to
 * refresh. One CompositeDisposable is handed to the delegate at creation and cleared on destroy,
 * so subscriptions added to it end with the activity.
 */
package aero.panasonic.companion.view.entertainment.categoryroot;

import aero.panasonic.companion.R;
import aero.panasonic.companion.di.ContainerManager;
import aero.panasonic.companion.view.BaseActivity;
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory;
import aero.panasonic.companion.view.appinfo.ParentalIndicatorDelegateFactory;
import aero.panasonic.companion.view.chrome.ChromeDelegate;
import aero.panasonic.companion.view.chrome.ChromeDelegateFactory;
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory;
import aero.panasonic.companion.view.player.miniplayer.MiniPlayerDelegateFactory;
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegateFactory;

import android.os.Bundle;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * The entertainment root screen: one row per root category (given in the launching intent), each
 * with its media and a link to the whole category.
 */
public class EntertainmentActivity extends BaseActivity {

    /**
     * Builds and refreshes the screen's content.
     */
    public interface EntertainmentDelegate {
        /**
         * Called once, from onCreateInternal, right after the delegate is created.
         */
        void createView();

        /**
         * Called on every resume, including the first one that follows onCreateInternal.
         */
        void refreshView();
    }

    @Inject
    public ChromeDelegateFactory chromeDelegateFactory;

    @Inject
    public EntertainmentCategoriesDelegateFactory categoriesDelegateFactory;

    @Inject
    public ParentalIndicatorDelegateFactory parentalIndicatorDelegateFactory;

    @Inject
    public AnnouncementDelegateFactory announcementDelegateFactory;

    @Inject
    public ConnectivityDelegateFactory connectivityDelegateFactory;

    @Inject
    public MiniPlayerDelegateFactory miniPlayerDelegateFactory;

    @Inject
    public NavToolbarDelegateFactory navToolbarDelegateFactory;

    /**
     * Shared with the categories delegate, which receives it at creation. It is cleared rather
     * than disposed in onDestroyInternal.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();
    private EntertainmentDelegate entertainmentDelegate;

    @Override
    public void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        // Injection must run before any factory below is used; until it runs, every @Inject field
        // is null.
        ContainerManager.getInstance().getComponent().inject(this);

        ChromeDelegate chromeDelegate = chromeDelegateFactory.create(this);
        chromeDelegate.setContentLayoutId(R.layout.pacm_entertainment);
        // The toolbar delegate is built from the chrome delegate, so the chrome delegate must be
        // created and given its layout first.
        chromeDelegate.setToolbarDelegate(navToolbarDelegateFactory.create(chromeDelegate));
        setDelegates(chromeDelegate, announcementDelegateFactory.create(this),
                parentalIndicatorDelegateFactory.create(this), connectivityDelegateFactory.create(this));

        // Receives this activity and its disposable, so any work the delegate adds to the
        // disposable is cleared when the activity is destroyed.
        entertainmentDelegate = categoriesDelegateFactory.create(this, disposable);
        entertainmentDelegate.createView();
    }

    @Override
    public void onResumeInternal() {
        super.onResumeInternal();
        // Reread on each resume rather than set once at creation; if the intent lacks the extra,
        // setTitle receives null.
        setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        entertainmentDelegate.refreshView();
    }

    @Override
    public void onDestroyInternal() {
        super.onDestroyInternal();
        // clear disposes the subscriptions currently held but leaves the container usable, unlike
        // dispose.
        disposable.clear();
    }
}
