/*
 * Builds a tabbed favorites screen: a ViewPager with one page per configured favorites category,
 * where each page is a FavoritesLayout driven by its own FavoritesPresenter. The selected page
 * index and the first visible grid position are persisted in the "favorites_index" preferences and
 * read back when pages are presented, so a returning user lands on the same tab and scroll spot. A
 * FavoritesManager change listener is registered on resume and unregistered on pause, and while
 * registered it re-presents every created page on the UI thread. The options menu may add a sync
 * action, which needs seatback pairing and warns first when the favorites count exceeds the
 * configured maximum.
 */
package aero.panasonic.companion.view.favorites;

import aero.panasonic.companion.R;
import aero.panasonic.companion.analytics.AnalyticsManager;
import aero.panasonic.companion.analytics.AnalyticsVisitor;
import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.configuration.FavoritesScreenIntentDefinition;
import aero.panasonic.companion.connectivity.PairingManager;
import aero.panasonic.companion.di.ContainerManager;
import aero.panasonic.companion.domain.favorites.AddFavorite;
import aero.panasonic.companion.domain.favorites.IsFavorite;
import aero.panasonic.companion.domain.favorites.RemoveFavorite;
import aero.panasonic.companion.model.advertising.ZoneNameProvider;
import aero.panasonic.companion.model.favorites.FavoritesManager;
import aero.panasonic.companion.model.media.dao.MediaDao;
import aero.panasonic.companion.model.network.NetworkDao;
import aero.panasonic.companion.model.playback.PlaybackManager;
import aero.panasonic.companion.util.VectorDrawableUtils;
import aero.panasonic.companion.view.BaseActivity;
import aero.panasonic.companion.view.announcement.AnnouncementDelegate;
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory;
import aero.panasonic.companion.view.appinfo.ParentalIndicatorDelegateFactory;
import aero.panasonic.companion.view.chrome.ChromeDelegate;
import aero.panasonic.companion.view.chrome.ChromeDelegateFactory;
import aero.panasonic.companion.view.config.FavoritesConfiguration;
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory;
import aero.panasonic.companion.view.entertainment.MediaItemViewModel;
import aero.panasonic.companion.view.entertainment.MediaLauncherFactory;
import aero.panasonic.companion.view.pairing.SeatbackPairActivity;
import aero.panasonic.companion.view.player.miniplayer.MiniPlayerDelegateFactory;
import aero.panasonic.companion.view.stringresolver.StringResolver;
import aero.panasonic.companion.view.stringresolver.StringSource;
import aero.panasonic.companion.view.widget.TabContainer;
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegateFactory;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dynatrace.android.callback.Callback;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Inject;

/**
 * Favorites screen
 */
@Deprecated
public class FavoritesActivity extends BaseActivity {

    /**
     * Intent extra; when it is true the back navigation arrow is disabled, and it defaults to
     * false.
     */
    private static final String EXTRA_TOP_LEVEL = "extra:top_level";
    /**
     * Intent extra holding the advertising zone name; when it is absent, zoneNameProvider supplies
     * the name instead.
     */
    private static final String EXTRA_ZONE_PATH = "extra:zone_path";
    /**
     * Preference key for the first visible grid position. All pages share this single slot, but
     * only the active page's presenter writes to it.
     */
    private static final String KEY_SCROLL = "scrollPosition";
    /**
     * Preference key for the selected page. It is written on every page selection and is the sole
     * source of the "current index" used by the helpers below.
     */
    private static final String KEY_INDEX = "index";


    @Inject
    public UiExecutor foregroundExecutor;

    /**
     * Handed to every FavoritesPresenter together with foregroundExecutor, presumably to split
     * loading work from view updates.
     */
    @Inject
    public Executor backgroundExecutor;

    @Inject
    public MediaDao mediaDao;

    @Inject
    public FavoritesManager favoritesManager;

    @Inject
    public PairingManager pairingManager;

    @Inject
    public AppConfiguration appConfiguration;

    @Inject
    public FavoritesConfiguration favoritesConfiguration;

    @Inject
    public AnnouncementDelegateFactory announcementDelegateFactory;

    @Inject
    public ZoneNameProvider zoneNameProvider;

    @Inject
    public StringResolver stringResolver;

    @Inject
    public ChromeDelegateFactory chromeDelegateFactory;

    @Inject
    public ParentalIndicatorDelegateFactory parentalIndicatorDelegateFactory;

    @Inject
    public NavToolbarDelegateFactory navToolbarDelegateFactory;

    @Inject
    public ConnectivityDelegateFactory connectivityDelegateFactory;

    @Inject
    public MiniPlayerDelegateFactory miniPlayerDelegateFactory;

    @Inject
    public AnalyticsManager analyticsManager;

    @Inject
    public NetworkDao networkDao;

    /**
     * Indexed by page position and padded with nulls for pages not yet created. Every loop over it
     * must therefore skip null entries.
     */
    private final List<FavoritesPresenter> presenters = new ArrayList<>();
    private final CompositeDisposable disposable = new CompositeDisposable();

    private TabContainer tabContainer;
    private ViewPager viewPager;
    private SharedPreferences preferences;
    /**
     * Created once in onCreateInternal so that the same instance can be registered in
     * onResumeInternal and unregistered in onPauseInternal.
     */
    private FavoritesManager.ChangeListener listener;


    /**
     * Packs the screen definition into extras. The title and analytics name use literal keys, so
     * any reader must use the same strings.
     */
    public static Intent createIntent(Context context, FavoritesScreenIntentDefinition definition) {
        final Intent intent = new Intent(context, FavoritesActivity.class);
        intent.putExtra(EXTRA_TOP_LEVEL, definition.isTopLevel);
        intent.putExtra(EXTRA_ZONE_PATH, definition.zonePath);
        intent.putExtra("extra:title", definition.title);
        intent.putExtra("extra:analytics_name", definition.analyticsName);
        return intent;
    }

    @Override
    public void onCreateInternal(final Bundle savedInstanceState) {

        super.onCreateInternal(savedInstanceState);

        // inject dependencies
        ContainerManager.getInstance().getComponent().inject(this);

        // The injection call above must come first, because this factory and every other injected
        // field used from here on are only set by it.
        final AnnouncementDelegate announcementDelegate = announcementDelegateFactory.create(this);

        // process intent extras
        final Intent intent = getIntent();
        boolean isTopLevel = intent.getBooleanExtra(EXTRA_TOP_LEVEL, false);

        // Create ChromeDelegates
        // Chrome (toolbar etc.)
        final ChromeDelegate chromeDelegate = chromeDelegateFactory.create(this);
        chromeDelegate.setContentLayoutId(R.layout.pacm_activity_favorites);
        chromeDelegate.setToolbarDelegate(navToolbarDelegateFactory.create(chromeDelegate));
        // A top-level screen gets no back arrow; any other entry point shows one.
        chromeDelegate.setEnableBackNavigationArrow(!isTopLevel);

        String zoneName = getIntent().getStringExtra(EXTRA_ZONE_PATH);
        // A zone path from the intent wins; otherwise the provider derives a zone name for this
        // activity.
        if (zoneName == null) {
            zoneName = this.zoneNameProvider.getZoneName(this);
        }
        chromeDelegate.setAdvertisingZoneName(zoneName);


        setDelegates(
                chromeDelegate,
                announcementDelegate,
                parentalIndicatorDelegateFactory.create(this),
                connectivityDelegateFactory.create(this));

        this.tabContainer = findViewById(R.id.pagerIndicator);
        this.viewPager = findViewById(R.id.viewPager);

        // hide content shadow
        chromeDelegate.setShadowVisibility(View.GONE);

        final List<FavoritesConfiguration.FavoritesCategory> favoritesCategories = favoritesConfiguration.getFavoriteCategories();
        // The manager may report changes from any thread, so the refresh is posted to the UI
        // thread before touching the pages.
        this.listener = new FavoritesManager.ChangeListener() {
            @Override
            public void onChange() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refreshContent();
                    }
                });
            }
        };

        // The limit equals the category count, so once pages are created none of them falls
        // outside the offscreen window. With 4 categories, for example, all 4 pages stay
        // instantiated while swiping, and their presenters stay in the list.
        viewPager.setOffscreenPageLimit(favoritesCategories.size());
        viewPager.setAdapter(new PagerAdapter() {

            @Override
            public int getCount() {
                return favoritesCategories.size();
            }

            @Override
            public Object instantiateItem(final ViewGroup container, final int position) {
                // Each page gets a fresh layout and a presenter bound to that page's category. The
                // presenter is attached to the view before presenting so its results have
                // somewhere to go.
                final FavoritesLayout layout = (FavoritesLayout)getLayoutInflater().inflate(R.layout.pacm_activity_favorites_cell, container, false);
                final FavoritesPresenter presenter = new FavoritesPresenter(FavoritesActivity.this.favoritesManager, FavoritesActivity.this.backgroundExecutor, FavoritesActivity.this.foregroundExecutor, mediaDao, favoritesCategories.get(position));
                presenter.setView(layout);
                // Only the page matching the stored index restores the saved scroll position. All
                // other pages present from the top.
                if (position == getCurrentIndex()) {
                    presenter.present(getScrollIndex());
                }
                else {
                    presenter.present();
                }
                // The presenters list is indexed by page position. Slots for pages not created
                // yet hold null.
                while (presenters.size() <= position) {
                    presenters.add(null);
                }
                // Replaces any presenter already stored at this position, so the list keeps at
                // most one presenter per page.
                presenters.set(position, presenter);
                container.addView(layout);
                return layout;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return stringResolver.resolve(favoritesCategories.get(position).getTitle());
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View)object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the layout itself as the page key, so a plain identity
                // check is enough here.
                return view == object;
            }
        });

        // Opened before the tabs are wired, because instantiateItem and the page listener both
        // read or write this file.
        preferences = getSharedPreferences("favorites_index", MODE_PRIVATE);

        // Tabs stretch to fill the width only when there are at most three categories. Three
        // categories give true, four give false.
        tabContainer.setExpand(favoritesCategories.size() > 3 ? false : true);

        tabContainer.setViewPager(viewPager, new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Callback.onPageSelected_enter(position);
                try {
                    // apply() writes asynchronously, so a fast tab switch followed by a read still
                    // sees the in-memory value immediately.
                    FavoritesActivity.this.preferences.edit().putInt(KEY_INDEX, position).apply();
                } finally {
                    Callback.onPageSelected_exit();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Restores the last selected tab without animation, falling back to the first tab when
        // nothing has been stored yet.
        viewPager.setCurrentItem(preferences.getInt(KEY_INDEX, 0), false);
    }

    @Override
    public void onDestroyInternal() {
        // The scroll position is saved before the presenters are detached, while the active page
        // can still report its first visible item.
        final FavoritesPresenter active = getActivePresenter();
        if (active != null) {
            active.saveScrollIndex(this.preferences);
        }
        super.onDestroyInternal();
        // Null slots belong to pages never created and are skipped.
        for (FavoritesPresenter presenter : presenters) {
            if (presenter != null) {
                presenter.detach();
            }
        }
        disposable.clear();
        presenters.clear();
    }

    @Override
    public void onPauseInternal() {
        super.onPauseInternal();
        // Unregistering while paused stops background changes from refreshing hidden pages. The
        // scroll position is then saved so that resume can restore it.
        this.favoritesManager.unregisterListener(this.listener);
        final FavoritesPresenter active = getActivePresenter();
        if (active != null) {
            active.saveScrollIndex(this.preferences);
        }
    }

    @Override
    public void onResumeInternal() {
        super.onResumeInternal();
        // Registering first and then refreshing covers any favorites changes made while the screen
        // was paused.
        this.favoritesManager.registerListener(this.listener);
        refreshContent();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The sync action is only inflated when configuration allows syncing. Its visibility then
        // follows the ping result, so a failed ping hides it.
        if (appConfiguration.canInitiateFavoritesSyncing()) {
            getMenuInflater().inflate(R.menu.pacm_actionbar_favorites_sync, menu);
            final MenuItem sync = menu.findItem(R.id.sync);
            sync.setIcon(VectorDrawableUtils.createVectorDrawable(this, R.drawable.pacm_ic_playlist_sync, R.color.pacm_top_bar_icons));
            networkDao.ping(
                    new NetworkDao.PingListener() {
                        @Override
                        public void onConnectionReceived(boolean success) {
                            sync.setVisible(success);
                        }
                    });
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Callback.onOptionsItemSelected_enter(item);
        try {
            if (item.getItemId() == R.id.sync) {
                final boolean paired = pairingManager.isPaired();
                // Syncing needs a seatback pairing. Without one, a dialog offers to open the
                // pairing screen instead.
                if (paired) {
                    syncFavorites();
                }
                else {
                    final String favorties = getResources().getString(R.string.pacm_sync_unpaired_favorites);
                    final String youtube = getResources().getString(R.string.pacm_favorites);
                    // The unpaired message is built by formatting two resource strings into a
                    // third template.
                    final String message = getResources().getString(R.string.pacm_sync_unpaired, favorties, youtube);
                    new AlertDialog.Builder(this)
                            .setTitle(R.string.pacm_pair_with_seatback_title)
                            .setMessage(message)
                            .setPositiveButton(R.string.pacm_pair, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    FavoritesActivity.this.startActivity(new Intent(FavoritesActivity.this, SeatbackPairActivity.class));
                                }
                            })
                            .setNegativeButton(R.string.pacm_cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                }

                // The sync item is always reported as handled, whichever branch ran. Other items
                // go to the base class.
                return true;
            }
            return super.onOptionsItemSelected(item);
        } finally {
            Callback.onOptionsItemSelected_exit();
        }
    }

    /**
     * Logs the sync analytics event, then shows the progress dialog under the "SyncDialog" tag.
     * The fragment is returned so the sync callback can switch it to success or failure.
     */
    private FavoriteSyncDialogFragment showSyncDialog() {
        analyticsManager.onScreenEvent(AnalyticsManager.EventType.FAVORITES_SYNC);
        final String name = getString(R.string.pacm_favorites);
        final FavoriteSyncDialogFragment favoriteSyncDialogFragment = FavoriteSyncDialogFragment.newInstance(getString(R.string.pacm_syncing, name));
        favoriteSyncDialogFragment.show(getSupportFragmentManager(), "SyncDialog");
        return favoriteSyncDialogFragment;
    }

    private void syncFavorites() {
        // The whole favorites list is counted against the configured maximum. With a maximum of 50
        // and 60 favorites, a notice showing 50 appears, and syncing starts only after the user
        // presses okay. Because the dialog is cancelable, dismissing it any other way skips the
        // sync.
        if (favoritesManager.getFavorites().size() > appConfiguration.getMaxFavoriteSyncItems()) {
            String message = getResources().getString(R.string.pacm_too_many_tracks, appConfiguration.getMaxFavoriteSyncItems());
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(message);
            builder.setCancelable(true);
            builder.setPositiveButton(R.string.pacm_okay, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    final FavoriteSyncDialogFragment dialogFragment = showSyncDialog();
                    favoritesManager.syncNonAudioFavorites(new FavoritesManager.SyncCallback() {
                        @Override
                        public void onSuccess() {
                            dialogFragment.showSuccess();
                        }

                        @Override
                        public void onError() {
                            dialogFragment.showFail();
                        }
                    });
                }
            });
            builder.show();
        }
        else {
            // Under the limit, syncing starts immediately with the same progress dialog and
            // callbacks as the confirmed branch.
            final FavoriteSyncDialogFragment dialogFragment = showSyncDialog();
            favoritesManager.syncNonAudioFavorites(new FavoritesManager.SyncCallback() {
                @Override
                public void onSuccess() {
                    dialogFragment.showSuccess();
                }

                @Override
                public void onError() {
                    dialogFragment.showFail();
                }
            });
        }
    }

    private void refreshContent() {
        // Walks the pages by position so that the index can be compared with the stored current
        // index. Only that page gets the saved scroll position.
        for (int index=0; index<presenters.size(); index++) {
            final FavoritesPresenter presenter = presenters.get(index);
            if (presenter == null) {
                continue;
            }
            if (index == getCurrentIndex()) {
                presenter.present(getScrollIndex());
            }
            else {
                presenter.present();
            }
        }
    }

    /**
     * Returns null if the page at the stored index has not been created.
     */
    private FavoritesPresenter getActivePresenter() {
        // Uses the stored index rather than asking the ViewPager. The bounds check returns null
        // when the stored index points past the pages created so far.
        final int index = preferences.getInt(KEY_INDEX, 0);
        return index < presenters.size() ? presenters.get(index) : null;
    }

    private int getCurrentIndex() {
        return preferences.getInt(KEY_INDEX, 0);
    }

    private int getScrollIndex() {
        return preferences.getInt(KEY_SCROLL, 0);
    }

    /**
     * Page view for one category. It shows a grid of favorites, an empty-state view and a loading
     * indicator, and it tracks the first visible grid position so the activity can persist it.
     */
    public static class FavoritesLayout extends RelativeLayout implements FavoritesPresenter.FavoritesView {
        private AppConfiguration appConfiguration;
        private RecyclerView recyclerView;
        private View empty;
        private TextView emptyTitle;
        private View loading;
        private final FavoritesAdapter adapter;
        private ImageView favoriteIcon;
        /**
         * Stays 0 until the first scroll event, so saving an unscrolled page stores position 0.
         */
        private int firstVisibleItem = 0;

        public FavoritesLayout(final Context context, final AttributeSet attrs,
                               final AppConfiguration appConfiguration,
                               final FavoritesConfiguration favoritesConfiguration,
                               final PlaybackManager dataMediaManager,
                               final Executor backgroundExecutor,
                               final UiExecutor foregroundExecutor,
                               final MediaLauncherFactory mediaLauncherFactory,
                               AddFavorite addFavorite,
                               RemoveFavorite removeFavorite,
                               IsFavorite isFavorite) {
            super(context, attrs);

            this.adapter = new FavoritesAdapter(
                    context,
                    appConfiguration,
                    favoritesConfiguration,
                    dataMediaManager,
                    backgroundExecutor,
                    foregroundExecutor,
                    mediaLauncherFactory,
                    addFavorite,
                    removeFavorite,
                    isFavorite,
                    new CompositeDisposable());
            // Stable ids let the RecyclerView keep item views matched across repeated setMedia
            // calls from refreshes.
            this.adapter.setHasStableIds(true);
            this.appConfiguration = appConfiguration;
        }

        @Override
        public void onFinishInflate() {
            super.onFinishInflate();
            this.recyclerView = findViewById(R.id.recyclerView);
            this.empty = findViewById(R.id.empty);
            this.emptyTitle = findViewById(R.id.emptyTitle);
            this.loading = findViewById(R.id.loading);
            this.favoriteIcon = findViewById(R.id.favorite_icon);
            // The large favorites icon comes from configuration and is tinted with the empty-state
            // icon color.
            this.favoriteIcon.setImageDrawable(
                    VectorDrawableUtils.createVectorDrawable(
                            favoriteIcon.getContext(),
                            appConfiguration.getFavoritesIconLargeResId(),
                            R.color.pacm_empty_icon
                            ));

            // The column count comes from an integer resource. GridLayoutManager extends
            // LinearLayoutManager, which is why the cast in the scroll listener holds.
            final GridLayoutManager manager = new GridLayoutManager(getContext(), getResources().getInteger(R.integer.pacm_entertainment_item_cell_count));
            this.recyclerView.setLayoutManager(manager);
            this.recyclerView.setAdapter(adapter);

            this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Recorded on every scroll, so the value written by saveScrollIndex reflects
                    // the latest visible top item.
                    firstVisibleItem = ((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                }
            });
        }

        @Override
        public void showEmpty() {
            empty.setVisibility(VISIBLE);
        }

        @Override
        public void hideEmpty() {
            empty.setVisibility(GONE);
        }

        @Override
        public void showLoading() {
            // Loading and list visibility are toggled as a pair, so only one of them is on screen
            // at a time.
            recyclerView.setVisibility(GONE);
            loading.setVisibility(VISIBLE);
        }

        @Override
        public void hideLoading() {
            recyclerView.setVisibility(VISIBLE);
            loading.setVisibility(GONE);
        }

        @Override
        public void displayFavorites(final List<MediaItemViewModel> favorites) {
            adapter.setMedia(favorites);
        }

        @Override
        public void saveScrollIndex(SharedPreferences preferences) {
            // Writes to the shared KEY_SCROLL slot, which the activity reads back as the scroll
            // index for whichever page is current.
            preferences.edit().putInt(KEY_SCROLL, firstVisibleItem).apply();
        }

        @Override
        public void scrollToPosition(int index) {
            this.recyclerView.getLayoutManager().scrollToPosition(index);
        }

        @Override
        public void setTitle(StringSource stringSource) {
        }
    }


    /**
     * Double dispatch: the visitor's overload for this activity decides the analytics string that
     * is returned.
     */
    @Override
    public String accept(AnalyticsVisitor visitor) {
        return visitor.visit(this);
    }
}
