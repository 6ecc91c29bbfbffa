/*
 * Runs the seat pairing screen and the optional favorites and playlist sync after it.
 * onCreateInternal injects dependencies, picks a title-less or toolbar layout, shows seat
 * selection or the keypad, and registers a pair status listener. initPairWithSeatNumber and
 * pairWithCode are the PairingCallback entry points. pairWithCode hands the result to
 * PairCompletionListener, whose chained runnables, listeners and observers use the package-private
 * fields here and end with finish. NOT_PAIRED tears down open sync UI. On resume, the screen
 * leaves for home when ping fails but pingExternal succeeds.
 */
package aero.panasonic.companion.view.pairing;

import aero.panasonic.companion.R;
import aero.panasonic.companion.analytics.AnalyticsManager;
import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.configuration.FeaturedScreenIntentDefinition;
import aero.panasonic.companion.connectivity.PairingManager;
import aero.panasonic.companion.connectivity.PairingModeManager;
import aero.panasonic.companion.di.ContainerManager;
import aero.panasonic.companion.domain.favorites.ShouldSyncFavorites;
import aero.panasonic.companion.domain.favorites.SyncFavorites;
import aero.panasonic.companion.model.network.NetworkDao;
import aero.panasonic.companion.model.playlist.ShouldSyncAudioPlaylist;
import aero.panasonic.companion.model.playlist.SyncAudioPlaylist;
import aero.panasonic.companion.view.BaseActivity;
import aero.panasonic.companion.view.FeaturedActivity;
import aero.panasonic.companion.view.announcement.AnnouncementDelegate;
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory;
import aero.panasonic.companion.view.chrome.ChromeDelegate;
import aero.panasonic.companion.view.chrome.ChromeDelegateFactory;
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory;
import aero.panasonic.companion.view.favorites.FavoriteSyncDialogFragment;
import aero.panasonic.companion.view.widget.MessageDialogFragment;
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegateFactory;
import aero.panasonic.inflight.services.seatpairing.SeatPairingV1;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Activity that pairs the companion device with a seatback.
 */
public class SeatbackPairActivity extends BaseActivity implements PairingCallback {
    private static final Logger LOG = LoggerFactory.getLogger(SeatbackPairActivity.class);

    private static final String TAG_SELECT_SEAT = "select_seat";
    /**
     * Same string PairCompletionListener uses to find the keypad fragment; changing one without
     * the other makes that lookup return null.
     */
    private static final String TAG_PAIR_KEYPAD = "pair_keypad";
    private static final String TAG_PAIR_QR = "pair_qr";

    /**
     * The injected fields stay null until injection at the start of onCreateInternal, so nothing
     * may read them earlier.
     */
    @Inject
    public NavToolbarDelegateFactory navToolbarDelegateFactory;

    @Inject
    public ConnectivityDelegateFactory connectivityDelegateFactory;

    @Inject
    public AnnouncementDelegateFactory announcementDelegateFactory;

    @Inject
    public ChromeDelegateFactory chromeDelegateFactory;

    @Inject
    public NetworkDao networkDao;

    @Inject
    public PairingManager pairingManager;

    @Inject
    public AppConfiguration appConfiguration;

    @Inject
    public UiExecutor uiExecutor;

    @Inject
    public PairingModeManager pairingModeManager;

    /**
     * The two ShouldSync checks feed ShouldShowSync. The two sync use cases run after the user
     * accepts the prompt: favorites first, then the audio playlist.
     */
    @Inject
    public ShouldSyncFavorites shouldSyncFavorites;

    @Inject
    public ShouldSyncAudioPlaylist shouldSyncAudioPlaylist;

    @Inject
    public SyncFavorites syncFavorites;

    @Inject
    public SyncAudioPlaylist syncAudioPlaylist;

    @Inject
    public AnalyticsManager analyticsManager;

    private ProgressBar loading;
    /**
     * Sync question dialog, set by SyncPromptDialogRunnable; null until the prompt has been shown.
     */
    AlertDialog askSyncDialog;
    /**
     * Sync progress dialog from showSyncDialog, set by PositiveSyncClickListener and used by the
     * result handlers to show success or failure.
     */
    FavoriteSyncDialogFragment syncDialog;
    /**
     * Last keypad created by showKeypadFragment; the status listener clears it on unpair.
     */
    private PairingKeypadFragment keypadFragment;
    /**
     * Current pairing status dialog. pairWithCode replaces it for every code, and the delayed
     * runnables act on whatever instance the field holds when they run.
     */
    PairingDialogFragment dialog;

    /**
     * Holds the network check and sync subscriptions. clear() cancels them but leaves the
     * container usable for later additions.
     */
    CompositeDisposable disposable = new CompositeDisposable();
    public String previousCode;

    private PairingManager.PairStatusChangeListener statusChangeListener = new PairingManager.PairStatusChangeListener() {
        @Override
        public void onPairStatusChanged(SeatPairingV1.PairStatus pairStatus) {
            if (pairStatus == SeatPairingV1.PairStatus.NOT_PAIRED) {
                if (askSyncDialog != null) {
                    askSyncDialog.dismiss();
                }
                if (syncDialog != null) {
                    // Clearing here also cancels a favorites or playlist sync still in flight,
                    // along with the pending network check.
                    syncDialog.dismiss();
                    disposable.clear();
                }
                if (keypadFragment != null) {
                    keypadFragment.clearKeypad();
                }
            }
        }
    };

    @Override
    public boolean overrideBaseAnalytics() {
        return true;
    }

    @Override
    public void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);

        // Injection comes first because every branch below uses injected factories and managers.
        ContainerManager.getInstance().getComponent().inject(this);

        if (getResources().getBoolean(R.bool.pacm_config_force_portrait)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // The resource flag chooses a bare title-less layout or one wrapped by the chrome delegate
        // with toolbar, back arrow and connectivity delegate. In both branches, a rejected pairing
        // request finishes the activity.
        if (getResources().getBoolean(R.bool.pacm_pairing_show_dialog)) {

            supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
            AnnouncementDelegate announcementDelegate = announcementDelegateFactory.create(this);
            setContentView(R.layout.pacm_activity_pair_seatback);
            setDelegates(announcementDelegate);
            pairingManager.setInitPairingRejectedListener(new SeatPairingV1.SeatPairingInitiatePairRejectedListener() {
                @Override
                public void onSeatPairingInitiatePairRejected(String reason) {
                    finish();
                }
            });

        } else {

            AnnouncementDelegate announcementDelegate = announcementDelegateFactory.create(this);
            ChromeDelegate chromeDelegate = chromeDelegateFactory.create(this);

            chromeDelegate.setContentLayoutId(R.layout.pacm_activity_pair_seatback);
            chromeDelegate.setEnableBackNavigationArrow(true);
            chromeDelegate.setToolbarDelegate(navToolbarDelegateFactory.create(chromeDelegate));

            setDelegates(chromeDelegate, announcementDelegate,
                    connectivityDelegateFactory.create(this));

            chromeDelegate.setShadowVisibility(View.GONE);

            pairingManager.setInitPairingRejectedListener(new SeatPairingV1.SeatPairingInitiatePairRejectedListener() {
                @Override
                public void onSeatPairingInitiatePairRejected(String reason) {
                    finish();
                }
            });

            setTitle(R.string.pacm_pair_with_seatback_title);

        }

        loading = findViewById(R.id.loading);
        dialog = new PairingDialogFragment();

        // On recreation the fragment manager restores the shown fragment, so the first fragment is
        // added only on a fresh start.
        if (savedInstanceState == null) {

            // REMOTE_INITIATED goes straight to code entry; any other mode starts with seat
            // selection, whose success opens the keypad.
            if (pairingModeManager.getPairingMode().equals(AppConfiguration.PairingMode.REMOTE_INITIATED)) {
                showKeypadFragment();
            } else {
                showSelectSeatFragment();
            }

        }

        // Removed again in onDestroyInternal.
        pairingManager.registerStatusChangeListener(statusChangeListener);
    }

    @Override
    public void onResumeInternal() {
        super.onResumeInternal();

        refreshDialogOptionsBtn();
        // Two seconds after each resume, on the main thread, the network is checked. Only when
        // ping reports unreachable and pingExternal reports reachable does the user go to the home
        // FeaturedActivity and this screen finish. Each resume adds a new timer to disposable.
        disposable.add(Completable.timer(2, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe(() -> {
            networkDao.ping(isReachable -> {
                if (!isReachable) {
                    networkDao.pingExternal(isExtReach -> {
                        if (isExtReach) {
                            startActivity(FeaturedActivity.createIntent(this, new FeaturedScreenIntentDefinition.Builder().title(getString(R.string.pacm_home)).showMenu(true).build()));
                            finish();
                        }
                    });
                }
            });
        }));
    }

    @Override
    public void onDestroyInternal() {
        super.onDestroyInternal();
        // Cancels the pending network timer and any running sync, so their callbacks no longer run
        // against this destroyed activity.
        disposable.clear();
        pairingManager.unregisterStatusChangeListener(statusChangeListener);
    }

    @Override
    public void initPairWithSeatNumber(final String seatNumber) {

        setLoadingVisible();
        pairingManager.initPair(seatNumber, new SeatPairingV1.SeatInitiatePairingCompleteListener() {
            @Override
            public void onSeatPairingError(SeatPairingV1.Error error) {
                LOG.error("Error initiating pairing: " + error.name());
                // On failure the spinner becomes INVISIBLE, keeping its layout space, whereas
                // success uses GONE.
                setLoadingInvisible();
                String errorTitle = getString(R.string.pacm_pairing_init_failed_title);
                String errorMessage = null;
                // Maps the error to a message shown in a dialog with the try-again text. For
                // example, SEAT_INITIATE_PAIRING_ERROR_SEAT_IN_USE for seat 12C gives the
                // already-paired text filled with 12C. Any unlisted error gets the generic
                // init-failed message.
                switch (error) {
                    case SEAT_PAIRING_ERROR_DEVICE_ALREADY_PAIRED:
                    case SEAT_INITIATE_PAIRING_ERROR_DEVICE_ALREADY_PAIRED:
                    case SEAT_INITIATE_PAIRING_ERROR_PAIR_SESSION_EXISTS:
                        errorMessage = getString(R.string.pacm_paired_another_seatback);
                        break;
                    case SEAT_INITIATE_PAIRING_ERROR_SEAT_IN_USE:
                        errorMessage = getResources().getString(R.string.pacm_already_paired, seatNumber);
                        break;
                    case SEAT_INITIATE_PAIRING_ERROR_SEAT_NOT_FOUND:

                        errorMessage = getString(R.string.pacm_seat_number_not_found);
                        break;
                    case SEAT_INITIATE_PAIRING_ERROR_SEAT_NOT_RESPONDING:
                        errorMessage = getString(R.string.pacm_monitor_not_responding);
                        break;
                    case SEAT_UNPAIRING_ERROR_CONNECTION_ERROR:
                        errorMessage = getString(R.string.pacm_connectio_error);
                        break;
                    case SEAT_UNPAIRING_ERROR_SERVICE_NOT_FOUND:
                        errorMessage = getString(R.string.pacm_service_not_found);
                        break;
                    case SEAT_INITIATE_PAIRING_ERROR_SEAT_TIMEOUT:
                        errorMessage = getString(R.string.pacm_seatback_monitor_timeout);
                        break;
                    case SEAT_INITIATE_PAIRING_ERROR_TEMPORARILY_BLOCKED:
                        errorMessage = getString(R.string.pacm_device_temporary_blocked);
                        break;
                    case SEAT_INITIATE_PAIRING_ERROR_PA_IN_PROGRESS:
                        errorMessage = getString(R.string.pacm_announcement_inprogress);
                        break;
                    default:
                        errorMessage = getString(R.string.pacm_pairing_init_failed_message);
                }

                MessageDialogFragment.newInstance(
                        errorTitle,
                        errorMessage,
                        getString(R.string.pacm_pairing_try_again))
                        .show(getSupportFragmentManager(), "initFailDialog");
            }

            @Override
            public void onSeatInitiatePairingComplete() {
                setLoadingGone();
                hideKeyboard();
                showKeypadFragment();
            }

            @Override
            public void onSeatInitiatePairingComplete(List<SeatPairingV1.PairingMode> seatPairingModes) {
                setLoadingGone();
                hideKeyboard();
                showKeypadFragment();
            }
        });
    }

    private void hideKeyboard() {
        // The keyboard is tied to the focused view's window, so nothing happens when no view has
        // focus.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void pairWithCode(String code) {

        // new Handler() binds to the calling thread's looper, so every delayed step of this
        // attempt posted through it runs on that thread.
        final Handler handler = new Handler();
        // A fresh dialog per attempt; overwriting the field makes the delayed runnables reach this
        // newest one.
        dialog = new PairingDialogFragment();
        dialog.show(getFragmentManager(), "pairing");

        // The listener keeps the code so a failure can record it in previousCode.
        pairingManager.pairWithSeatback(code, new PairCompletionListener(this, code, handler));
    }

    /**
     * Plays the success ending: 2000 ms after the call the given dialog shows STATE_SUCCESS, and
     * 1000 ms later it is dismissed and the activity finishes, about 3 seconds in all. It acts on
     * the dialog passed in, not on the field at run time.
     */
    final void finishPairing(PairingDialogFragment dialog, Handler handler) {

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.setDialogState(PairingDialogFragment.PairingState.STATE_SUCCESS);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        finish();
                    }
                }, 1000);
            }
        }, 2000);

    }

    @Override
    public void showQrFragment() {
        hideDialogOptionsBtn();
    }

    /**
     * A new keypad instance each time; it replaces the current content and is kept for unpair
     * clearing.
     */
    @Override
    public void showKeypadFragment() {
        hideDialogOptionsBtn();
        keypadFragment = PairingKeypadFragment.newInstance();
        showFragment(keypadFragment, TAG_PAIR_KEYPAD);
    }

    @Override
    public void showSelectSeatFragment() {
        hideDialogOptionsBtn();
        showFragment(SeatSelectionFragment.newInstance(), TAG_SELECT_SEAT);
    }

    /**
     * replace removes whatever sits in content_view, so only one pairing step is shown at a time.
     */
    private void showFragment(Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction().replace(R.id.content_view, fragment, tag)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .commit();
    }

    private void refreshDialogOptionsBtn() {
        hideDialogOptionsBtn();

    }

    private void setLoadingInvisible() {
        loading.setVisibility(View.INVISIBLE);
    }

    private void setLoadingGone() {
        loading.setVisibility(View.GONE);
    }

    private void setLoadingVisible() {
        loading.setVisibility(View.VISIBLE);
    }

    private void showDialogOptionsBtn(Drawable drawable, View.OnClickListener listener) {

    }

    private void hideDialogOptionsBtn() {


    }

    /**
     * Decides whether to offer the sync prompt from the configured sync option. With both
     * favourites and playlist, the two checks run concurrently on io and the answer is true if
     * either is true; favorites false and playlist true gives true. PLAYLIST_ONLY asks only the
     * playlist check, and any other option asks only the favorites check.
     */
    final Single<Boolean> ShouldShowSync() {
        if (appConfiguration.getSyncOption() == AppConfiguration.SyncOption.BOTH_FAVOURITES_AND_PLAYLIST) {
            return Single.zip(shouldSyncFavorites.invoke().subscribeOn(Schedulers.io()), shouldSyncAudioPlaylist.invoke().subscribeOn(Schedulers.io()), (syncFav, syncAudio) ->
                    syncFav || syncAudio)
                    .flatMap(Single::just);
        } else if(appConfiguration.getSyncOption() == AppConfiguration.SyncOption.PLAYLIST_ONLY){
            return shouldSyncAudioPlaylist.invoke().subscribeOn(Schedulers.io());
        } else {
            return shouldSyncFavorites.invoke().subscribeOn(Schedulers.io());
        }
    }
}
