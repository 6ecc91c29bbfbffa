/*
 * Shows one browse screen of media, choosing its content from the Intent extras that createIntent
 * packs from a MediaScreenIntentDefinition. onCreateInternal injects dependencies, wires the
 * chrome, toolbar, announcement and connectivity delegates, then calls refreshUI. refreshUI looks
 * up the category on the injected executor and, back on the UI executor, picks a live-TV,
 * categories or single-category MediaDelegate. Lifecycle callbacks then forward to that delegate:
 * refreshView on resume and onDestroy on destroy. The toolbar either shows a sibling-category
 * dropdown that rewrites the Intent on selection, or a plain title with optional search and
 * playlist actions.
 */
package aero.panasonic.companion.view.entertainment;

import aero.panasonic.companion.R;
import aero.panasonic.companion.analytics.AnalyticsManager;
import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.configuration.AudioPlaylistScreenIntentDefinition;
import aero.panasonic.companion.configuration.MediaScreenIntentDefinition;
import aero.panasonic.companion.configuration.VideoPlaylistScreenIntentDefinition;
import aero.panasonic.companion.di.ContainerManager;
import aero.panasonic.companion.model.flight.UpcomingFlightInfoProvider;
import aero.panasonic.companion.model.flight.UpcomingFlightManager;
import aero.panasonic.companion.model.media.CategoryIdentifier;
import aero.panasonic.companion.model.media.GenericCategory;
import aero.panasonic.companion.model.media.MediaCategory;
import aero.panasonic.companion.model.media.MediaConstants;
import aero.panasonic.companion.model.media.dao.MediaDao;
import aero.panasonic.companion.model.network.NetworkDao;
import aero.panasonic.companion.util.NullObject;
import aero.panasonic.companion.util.VectorDrawableUtils;
import aero.panasonic.companion.view.BaseActivity;
import aero.panasonic.companion.view.announcement.AnnouncementDelegate;
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory;
import aero.panasonic.companion.view.appinfo.ParentalIndicatorDelegateFactory;
import aero.panasonic.companion.view.chrome.ChromeDelegate;
import aero.panasonic.companion.view.chrome.ChromeDelegateFactory;
import aero.panasonic.companion.view.connectivity.ConnectivityDelegate;
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory;
import aero.panasonic.companion.view.entertainment.livetv.LiveTVDelegateFactory;
import aero.panasonic.companion.view.entertainment.playlist.PlaylistActivity;
import aero.panasonic.companion.view.player.miniplayer.MiniPlayerDelegateFactory;
import aero.panasonic.companion.view.search.SearchActivity;
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegate;
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegateFactory;
import aero.panasonic.companion.view.widget.toolbar.ToolBarSpinnerAdapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Inject;

/**
 * Displays media content and categories found in our local database.
 */
public final class MediaActivity extends BaseActivity {

    /**
     * Contract for the screen body chosen in refreshUI: createView builds the content, refreshView
     * runs on every resume, and onDestroy runs when the activity is destroyed.
     */
    public interface MediaDelegate {
        void createView();

        void refreshView();

        void onDestroy();
    }

    /**
     * Extra keys read by this activity. createIntent fills most of them, but EXTRA_TITLE_RES and
     * EXTRA_ID are only read here, so Intents built by createIntent fall back to the string title
     * and to the first dropdown entry.
     */
    public static final String EXTRA_TITLE = "extra:category_title";
    public static final String EXTRA_TITLE_RES = "extra:category_title_res";
    public static final String EXTRA_SHOW_SEARCH = "extra:show_search";
    public static final String EXTRA_SHOW_FEATURED = "extra:show_featured";
    public static final String EXTRA_TOP_LEVEL = "extra:top_level";
    public static final String EXTRA_SIMPLE_KIDS = "extra:simple_kids";
    public static final String EXTRA_SHOW_AUDIO_PLAYLIST = "extra:show_audio_playlist";
    public static final String EXTRA_SHOW_VIDEO_PLAYLIST = "extra:show_video_playlist";

    public static final String EXTRA_SHOW_CATEGORIES_DROPDOWN = "extra:show_categories_dropdown";
    public static final String EXTRA_PARENT_ID = "extra:parent_id";
    public static final String EXTRA_ID = "extra:category_id";

    public static final String EXTRA_IS_LIVE_TV = "extra:is_live_tv";
    public static final String EXTRA_ROOT_CATEGORY = "extra:root_category";
    public static final String EXTRA_PARENT_TITLE = "extra:parent_title";
    public static final String EXTRA_ZONE_NAME = "extra:zone_name";
    public static final String EXTRA_EMPTY_IMAGE_RES = "extra:empty_image_res";

    @Inject
    public MediaDao mediaDao;

    @Inject
    public AnnouncementDelegateFactory announcementDelegateFactory;

    @Inject
    public ChromeDelegateFactory chromeDelegateFactory;

    @Inject
    public ConnectivityDelegateFactory connectivityDelegateFactory;

    @Inject
    public UpcomingFlightInfoProvider flightInfoProvider;

    @Inject
    public UpcomingFlightManager upcomingFlightManager;

    @Inject
    public AnalyticsManager analyticsManager;

    @Inject
    public MediaCategoryDelegateFactory mediaCategoryDelegateFactory;

    @Inject
    public MediaCategoriesDelegateFactory mediaCategoriesDelegateFactory;

    @Inject
    public LiveTVDelegateFactory liveTVDelegateFactory;

    @Inject
    public NavToolbarDelegateFactory navToolbarDelegateFactory;

    @Inject
    public MiniPlayerDelegateFactory miniPlayerDelegateFactory;

    @Inject
    public NetworkDao networkDao;

    @Inject
    public ParentalIndicatorDelegateFactory parentalIndicatorDelegateFactory;

    @Inject
    public Executor executor;

    @Inject
    public UiExecutor uiExecutor;

    @Inject
    public AppConfiguration appConfiguration;

    /**
     * Starts as the object from NullObject.create, so refreshView and onDestroy have a target even
     * before the background lookup in refreshUI swaps in a real delegate.
     */
    private MediaDelegate mediaDelegate = NullObject.create(MediaDelegate.class);
    private boolean shouldShowSearch;
    private boolean shouldShowAudioPlaylist;
    private boolean shouldShowVideoPlaylist;
    /**
     * Kept so setUpSpinner can attach the category dropdown adapter and listener after the toolbar
     * has been created.
     */
    private NavToolbarDelegate toolbarDelegate;
    private ChromeDelegate chromeDelegate;
    private Disposable flightInfoDisposable;
    /**
     * Set to true by each flight-info emission and cleared at the end of refreshUI.
     */
    private boolean flightInfoChanged = false;
    private boolean isTopLevel = false;

    @Override
    public boolean overrideBaseAnalytics() {
        return true;
    }

    /**
     * Creates an Intent for browsing generic media content by category from the given definition.
     */
    public static Intent createIntent(Context context, MediaScreenIntentDefinition mediaScreenIntentDefinition) {
        // Copies every definition field into a matching extra; the analytics name goes under a
        // literal key that refreshUI also reads back.
        Intent intent = new Intent(context, MediaActivity.class);
        intent.putExtra(EXTRA_TITLE, mediaScreenIntentDefinition.title);
        intent.putExtra(EXTRA_TOP_LEVEL, mediaScreenIntentDefinition.isTopLevel);
        intent.putExtra(EXTRA_SHOW_SEARCH, mediaScreenIntentDefinition.supportsSearch);
        intent.putExtra(EXTRA_SHOW_FEATURED, mediaScreenIntentDefinition.showFeaturedSlot);
        intent.putExtra(EXTRA_SIMPLE_KIDS, mediaScreenIntentDefinition.showSimplifiedKidsDisplay);
        intent.putExtra(EXTRA_SHOW_CATEGORIES_DROPDOWN, mediaScreenIntentDefinition.showCategoriesDropdown);
        intent.putExtra(EXTRA_SHOW_AUDIO_PLAYLIST, mediaScreenIntentDefinition.showAudioPlaylist);
        intent.putExtra(EXTRA_SHOW_VIDEO_PLAYLIST, mediaScreenIntentDefinition.showVideoPlaylist);
        intent.putExtra(EXTRA_PARENT_ID, mediaScreenIntentDefinition.parentId);
        intent.putExtra(EXTRA_IS_LIVE_TV, mediaScreenIntentDefinition.isLiveTv);
        intent.putExtra(EXTRA_ROOT_CATEGORY, mediaScreenIntentDefinition.categoryIdentifier);
        intent.putExtra(EXTRA_PARENT_TITLE, mediaScreenIntentDefinition.parentTitle);
        intent.putExtra("extra:analytics_name", mediaScreenIntentDefinition.analyticsName);
        intent.putExtra(EXTRA_ZONE_NAME, mediaScreenIntentDefinition.zoneName);
        intent.putExtra(EXTRA_EMPTY_IMAGE_RES, mediaScreenIntentDefinition.emptyImageRes);

        return intent;
    }

    @Override
    public void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        // Injection has to happen before any @Inject field below is used.
        ContainerManager.getInstance().getComponent().inject(this);

        shouldShowSearch = getIntent().getBooleanExtra(EXTRA_SHOW_SEARCH, false);
        shouldShowAudioPlaylist = getIntent().getBooleanExtra(EXTRA_SHOW_AUDIO_PLAYLIST, false);
        shouldShowVideoPlaylist = getIntent().getBooleanExtra(EXTRA_SHOW_VIDEO_PLAYLIST, false);
        isTopLevel = getIntent().getBooleanExtra(EXTRA_TOP_LEVEL, false);
        AnnouncementDelegate announcementDelegate = announcementDelegateFactory.create(this);
        chromeDelegate = chromeDelegateFactory.create(this);

        chromeDelegate.setContentLayoutId(R.layout.pacm_entertainment);
        // A top-level screen has no parent to return to, so the back arrow is only enabled for
        // nested screens.
        chromeDelegate.setEnableBackNavigationArrow(!isTopLevel);
        toolbarDelegate = navToolbarDelegateFactory.create(chromeDelegate);
        chromeDelegate.setToolbarDelegate(toolbarDelegate);

        ConnectivityDelegate connectivityDelegate = connectivityDelegateFactory.create(this);

        // The parental indicator delegate is only attached on top-level screens; nested screens
        // get just chrome, announcements and connectivity.
        if (isTopLevel) {
            setDelegates(chromeDelegate,
                    announcementDelegate,
                    parentalIndicatorDelegateFactory.create(this),
                    connectivityDelegate);
        } else {
            setDelegates(chromeDelegate,
                    announcementDelegate,
                    connectivityDelegate);
        }

        // refreshUI runs only after chromeDelegate and toolbarDelegate exist, because its UI step
        // sets the advertising zone, spinner and title through them.
        refreshUI();
        // Flight info is fetched on the io scheduler and delivered on the main thread; errors are
        // swallowed, and the subscription is disposed in onDestroyInternal.
        flightInfoDisposable = flightInfoProvider.flightInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(flightInfoOptional -> flightInfoChanged = true,
                        e -> {
                        });
    }

    private void refreshUI() {
        getIntent().getStringExtra(EXTRA_ID);
        int titleRes = getIntent().getIntExtra(EXTRA_TITLE_RES, 0);
        // A positive resource id wins over the string extra; when EXTRA_TITLE_RES is absent the
        // default 0 selects EXTRA_TITLE.
        String title = titleRes > 0 ? getString(titleRes) : getIntent().getStringExtra(EXTRA_TITLE);
        boolean isLiveTv = getIntent().getBooleanExtra(EXTRA_IS_LIVE_TV, false);

        CategoryIdentifier rootCategory = (CategoryIdentifier) getIntent().getSerializableExtra(EXTRA_ROOT_CATEGORY);
        String parentTitle = getIntent().getStringExtra(EXTRA_PARENT_TITLE);
        getIntent().getStringExtra("extra:analytics_name");
        String zoneName = getIntent().getStringExtra(EXTRA_ZONE_NAME);
        // The DAO queries run on the injected executor, and the results are handed to uiExecutor,
        // so views are only touched on the UI side.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                boolean hasCategories = false;
                MediaCategory category = null;
                // Live TV skips the category lookup entirely, leaving category null and
                // hasCategories false.
                if (isLiveTv) {
                    hasCategories = false;
                } else {
                    if (rootCategory instanceof CategoryIdentifier.RootCategoryIdentifier) {
                        String root = ((CategoryIdentifier.RootCategoryIdentifier) rootCategory).getRootCategory();
                        // Whether the root has child categories decides between the categories
                        // list delegate and the single-category delegate below.
                        hasCategories = !mediaDao.getCategoriesFromRootCategory(root).isEmpty();
                        category = mediaDao.getRootCategory(root);
                    } else {
                        // Any identifier that is not a root identifier is treated as a URI
                        // identifier, whose URI is used both as parent id and category id.
                        String rootId = ((CategoryIdentifier.UriCategoryIdentifier) rootCategory).getUri();
                        hasCategories = !mediaDao.getCategoriesForParent(rootId).isEmpty();
                        category = mediaDao.getCategoryFromCategoryId(rootId);
                    }
                }
                final MediaCategory resolvedCategory = category;
                final boolean resolvedHasCategories = hasCategories;
                uiExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // The background lookup can finish after the activity started finishing or
                        // is being recreated for a configuration change; in either case nothing is
                        // built.
                        if (!isFinishing() && !isChangingConfigurations()) {
                            String zoneNameToUse = resolvedCategory != null ?
                                    ((GenericCategory) resolvedCategory).getZoneName() :
                                    null;

                            // A zone name from the Intent overrides the category's own; for
                            // example Intent "A" with category "B" gives "A", Intent null with
                            // category "B" gives "B".
                            zoneNameToUse = zoneName != null ? zoneName : zoneNameToUse;

                            // The advertising zone is only set when a non-empty name was found, so
                            // an empty category zone leaves the chrome default.
                            if (!TextUtils.isEmpty(zoneNameToUse)) {
                                chromeDelegate.setAdvertisingZoneName(zoneNameToUse);
                            }

                            if (isLiveTv) {
                                mediaDelegate = liveTVDelegateFactory.create(MediaActivity.this);
                                analyticsManager.mediaScreenChange(title, null);
                            } else if (resolvedHasCategories) {
                                mediaDelegate = mediaCategoriesDelegateFactory.create(MediaActivity.this, title);
                                analyticsManager.mediaScreenChange(title, null);
                            } else {
                                mediaDelegate = mediaCategoryDelegateFactory.create(MediaActivity.this);
                                // With a parent title the event is (parent, title), for example
                                // ("Movies", "Drama"); without one it is ("Drama", null).
                                analyticsManager.mediaScreenChange((!TextUtils.isEmpty(parentTitle)) ? parentTitle : title,
                                        (!TextUtils.isEmpty(parentTitle)) ? title : null);
                            }

                            boolean showCategoriesDropdown = getIntent().getBooleanExtra(EXTRA_SHOW_CATEGORIES_DROPDOWN, false);
                            // In dropdown mode view creation is left to the spinner's selection
                            // listener, which builds the view after the Intent has been rewritten.
                            if (!showCategoriesDropdown) {
                                mediaDelegate.createView();
                            }

                            // The toolbar dropdown lets the user switch between sibling categories
                            if (showCategoriesDropdown) {
                                String parentId = getIntent().getStringExtra(EXTRA_PARENT_ID);
                                setUpSpinner(parentId);
                            } else {
                                setTitle(title);
                            }
                        }
                    }
                });
            }
        });
        // This reset runs right after the lookup is scheduled, not after it finishes.
        flightInfoChanged = false;
    }

    @Override
    public void onResumeInternal() {
        super.onResumeInternal();

        // Runs on every resume so the current delegate can refresh its content; before refreshUI
        // finishes this still reaches the placeholder delegate.
        if (mediaDelegate != null) {
            mediaDelegate.refreshView();
        }

        boolean isLiveTv = getIntent().getBooleanExtra(EXTRA_IS_LIVE_TV, false);
        if (isLiveTv) {
            // Leave the screen when the network is not reachable
            networkDao.ping(reachable -> {
                if (!reachable) {
                    onBackPressed();
                }
            });
        }
    }

    @Override
    public void onStopInternal() {
        super.onStopInternal();
    }

    @Override
    public void onBackPressed() {
        // Clears the restored flag that onRestoreInstanceState sets, unless pagination is disabled
        // in the app configuration.
        if (!MediaConstants.Companion.isPaginationDisabled(appConfiguration)) {
            MediaPaginationInstance.setMediaViewInstanceRestored(false);
        }
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean isOptionsMenuAvailable = false;

        // Search plus audio playlist uses the combined menu, audio alone uses the playlist menu,
        // search alone uses the search menu; the video playlist flag on its own inflates no menu.
        if (shouldShowAudioPlaylist && shouldShowSearch) {
            MenuInflater inflater = getMenuInflater();
            inflater.inflate(R.menu.pacm_actionbar_search_playlist, menu);
            // setting up search icon
            MenuItem searchMenu = menu.findItem(R.id.search_icon);
            updateSearchIcon(searchMenu);

            // setting up audio playlist
            if (shouldShowAudioPlaylist) {
                MenuItem playlist = menu.findItem(R.id.playlist_icon);
                updateAudioPlaylistIcon(playlist);
            }

            isOptionsMenuAvailable = true;
        } else if (shouldShowAudioPlaylist) {
            MenuInflater inflater = getMenuInflater();
            inflater.inflate(R.menu.pacm_actionbar_playlist, menu);
            MenuItem playlist = menu.findItem(R.id.playlist_icon);
            updateAudioPlaylistIcon(playlist);

            isOptionsMenuAvailable = true;
        } else if (shouldShowSearch) {
            MenuInflater inflater = getMenuInflater();
            inflater.inflate(R.menu.pacm_actionbar_search, menu);
            MenuItem searchMenu = menu.findItem(R.id.search_icon);
            updateSearchIcon(searchMenu);

            isOptionsMenuAvailable = true;
        }

        // When one of the menus was inflated the superclass still runs, but true is returned
        // regardless of its result so the menu is shown.
        if (isOptionsMenuAvailable) {
            super.onCreateOptionsMenu(menu);
            return true;
        } else {
            return super.onCreateOptionsMenu(menu);
        }
    }

    /**
     * Both icons are vector drawables tinted with the top bar icon colour.
     */
    private void updateSearchIcon(MenuItem item) {
        item.setIcon(VectorDrawableUtils.createVectorDrawable(this,
                R.drawable.pacm_ic_menu_search, R.color.pacm_top_bar_icons));
    }

    private void updateAudioPlaylistIcon(MenuItem item) {
        item.setIcon(VectorDrawableUtils.createVectorDrawable(this,
                R.drawable.pacm_ic_playlist, R.color.pacm_top_bar_icons));
    }

    /**
     * With a null parent id no dropdown is configured, and since refreshUI skips setTitle in
     * dropdown mode the toolbar gets no title either.
     */
    private void setUpSpinner(String categoryId) {
        if (categoryId != null) {
            // Copied into a new ArrayList so entries can be removed without touching the list the
            // DAO returned.
            final List<MediaCategory> categories = new ArrayList<MediaCategory>(mediaDao.getCategoriesForParent(categoryId));

            // Drop categories that have no media
            Iterator it = categories.iterator();
            // Removal goes through the iterator so the list can shrink while it is being walked.
            while (it.hasNext()) {
                MediaCategory item = (MediaCategory) it.next();
                if (mediaDao.getMediaForCategoryId(item.getId()).isEmpty()) {
                    it.remove();
                }
            }

            final List<String> categoryStrings = new ArrayList<>();
            // Defaults to the first entry when no category matches EXTRA_ID; for categories [A, B,
            // C] with EXTRA_ID equal to B's id the selection is 1.
            int selectPosition = 0;
            for (int i = 0; i < categories.size(); i++) {
                MediaCategory category = categories.get(i);
                categoryStrings.add(category.getTitle());

                // If EXTRA_ID is absent, equals(null) is false for every id, so the default
                // position stays.
                if (category.getId().equals(getIntent().getStringExtra(EXTRA_ID))) {
                    selectPosition = i;
                }
            }

            final ToolBarSpinnerAdapter spinnerAdapter = new ToolBarSpinnerAdapter(this, categoryStrings);

            toolbarDelegate.setSectionSpinnerAdapter(spinnerAdapter);
            spinnerAdapter.setSelectedPosition(selectPosition);
            toolbarDelegate.setSectionSpinnerOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    spinnerAdapter.setSelectedPosition(position);

                    // The position indexes the filtered list, which lines up with categoryStrings
                    // because both were built from the same list in the same order.
                    MediaCategory selectedCategory = categories.get(position);
                    try {
                        // The new definition keeps dropdown mode and the parent id, so the
                        // rewritten Intent still describes the same set of siblings.
                        MediaScreenIntentDefinition mediaScreenIntentDefinition = new MediaScreenIntentDefinition.Builder()
                                .categoryIdentifier(new CategoryIdentifier.UriCategoryIdentifier(selectedCategory.getId()))
                                .title(selectedCategory.getTitle())
                                .showCategoriesDropdown(true)
                                .parentId(getIntent().getStringExtra(EXTRA_PARENT_ID))
                                .build();

                        // setIntent comes before createView so getIntent returns the selected
                        // category's extras while the view is rebuilt.
                        setIntent(createIntent(view.getContext(), mediaScreenIntentDefinition));
                        mediaDelegate.createView();
                    } catch (IllegalArgumentException e) {
                        // If the builder rejects the definition, the Intent is left unchanged and
                        // only an error toast is shown.
                        Toast.makeText(MediaActivity.this, R.string.pacm_error, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }
    }

    @Override
    public void onDestroyInternal() {
        super.onDestroyInternal();

        // The flight-info subscription is disposed here unless it has already ended.
        if (!flightInfoDisposable.isDisposed()) {
            flightInfoDisposable.dispose();
        }
        // The delegate is told last, after the superclass teardown and the subscription disposal.
        mediaDelegate.onDestroy();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (!MediaConstants.Companion.isPaginationDisabled(appConfiguration)) {
            // Marks that the media view is being restored from saved state, unless pagination is
            // disabled; onBackPressed clears it again.
            MediaPaginationInstance.setMediaViewInstanceRestored(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item.getItemId() == R.id.search_icon) {
            // Search opens its own screen with the entertainment search hint.
            startActivity(SearchActivity.Companion.newIntent(this, getString(R.string.pacm_search_hint_entertainment)));
            return true;
        }
        if (item.getItemId() == R.id.playlist_icon) {
            // The playlist action opens the audio playlist when that flag is set, and only
            // otherwise the video playlist; with neither flag the superclass handles the item.
            if (shouldShowAudioPlaylist) {
                AudioPlaylistScreenIntentDefinition audioPlaylistScreenIntentDefinition =
                        new AudioPlaylistScreenIntentDefinition.Builder().build();
                startActivity(PlaylistActivity.createAudioPlaylistIntent(this, audioPlaylistScreenIntentDefinition));
                return true;
            } else if (shouldShowVideoPlaylist) {
                VideoPlaylistScreenIntentDefinition videoPlaylistScreenIntentDefinition =
                        new VideoPlaylistScreenIntentDefinition.Builder().build();
                startActivity(PlaylistActivity.createVideoPlaylistIntent(this, videoPlaylistScreenIntentDefinition));
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

}
