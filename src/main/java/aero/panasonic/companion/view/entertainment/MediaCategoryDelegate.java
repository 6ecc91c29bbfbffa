/*
 * Loads the media of one category named by the launching intent and shows it in the activity as a
 * grid, optionally with a wide featured tile first and with more pages fetched as the user
 * scrolls. createView reads the intent extras, fetches media on the background executor, then
 * passes the filled category to the view wrapper on the UI executor. The wrapper builds the grid
 * layout, adapter and scroll listener; reaching the end of the list calls loadMoreMediaItems,
 * which advances the shared offset, fetches the next page off the UI thread and appends it through
 * updateViews. The offset and the two paging flags are volatile because both threads read and
 * write them.
 */
package aero.panasonic.companion.view.entertainment;

import aero.panasonic.companion.R;
import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.configuration.ConfigDefaults;
import aero.panasonic.companion.domain.favorites.AddFavorite;
import aero.panasonic.companion.domain.favorites.IsFavorite;
import aero.panasonic.companion.domain.favorites.RemoveFavorite;
import aero.panasonic.companion.model.media.CategoryIdentifier;
import aero.panasonic.companion.model.media.CategoryIdentifier.RootCategoryIdentifier;
import aero.panasonic.companion.model.media.CategoryIdentifier.UriCategoryIdentifier;
import aero.panasonic.companion.model.media.GenericCategory;
import aero.panasonic.companion.model.media.Media;
import aero.panasonic.companion.model.media.MediaConstants;
import aero.panasonic.companion.model.media.dao.MediaDao;
import aero.panasonic.companion.model.playback.PlaybackManager;
import aero.panasonic.companion.util.NullObject;
import aero.panasonic.companion.view.config.FavoritesConfiguration;
import aero.panasonic.companion.view.entertainment.detail.MediaDetailPresenter;
import aero.panasonic.companion.view.widget.RestorePositionRecyclerView;
import aero.panasonic.inflight.services.common.v2.PagingOption;
import aero.panasonic.inflight.services.metadata.CategoryMediaRequestAttrs;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.LayoutParams;
import androidx.recyclerview.widget.RecyclerView.OnScrollListener;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;

/**
 * Media delegate that owns one category screen: it keeps the injected data sources, the current
 * view wrapper and the paging state for the lifetime of the activity.
 */
public class MediaCategoryDelegate implements MediaActivity.MediaDelegate {

    private final Activity activity;

    private final MediaDao mediaDao;

    private final DefaultMediaSubtitleFormatter defaultSubtitleFormatter;

    private final FeaturedMediaSubtitleFormatter featuredSubtitleFormatter;

    private final UiExecutor uiExecutor;

    private final Executor executor;

    private final AppConfiguration appConfiguration;

    private final FavoritesConfiguration favoritesConfiguration;

    private final PlaybackManager playbackManager;

    private final MediaLauncherFactory mediaLauncherFactory;

    private final AddFavorite addFavorite;

    private final RemoveFavorite removeFavorite;

    private final IsFavorite isFavorite;

    /**
     * Shared placeholder wrapper used before createView installs the real one and again after
     * onDestroy, so calls made outside that window are not sent to the real wrapper.
     */
    private static final ViewWrapper NULL_VIEW_WRAPPER = NullObject.create(ViewWrapper.class);

    /**
     * The background render task reads this field when it runs, not when it is queued, so it
     * reaches whichever wrapper is current at that moment.
     */
    private ViewWrapper viewWrapper = NULL_VIEW_WRAPPER;

    private MediaClickDelegate mediaClickDelegate;

    /**
     * Read once from the intent in createView; it decides both whether the first item is replaced
     * by its detail version and whether position 0 is laid out as a three-column featured tile.
     */
    private boolean shouldShowFeatured;

    /**
     * Passed to every presenter call from the holders and cleared in onDestroy, so subscriptions
     * made while binding end with the screen.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();

    private RestorePositionRecyclerView recyclerView;

    private TextView entertainmentEmptyTitle;

    private TextView entertainmentEmptyCopy;

    private ImageView emptyCategoryIcon;

    /**
     * Index of the first item of the most recently requested page; starts at 0 and grows by
     * PAGE_SIZE on each loadMoreMediaItems call.
     */
    private volatile int startOffset = 0;

    /**
     * Items per request; stays 0 until createView sets it from the tablet flag, so paging must not
     * start before createView.
     */
    private int PAGE_SIZE = 0;

    /**
     * True from the start of loadMoreMediaItems until updateViews has appended the page on the UI
     * thread; the scroll listener skips loading while it is set, so only one page request is in
     * flight.
     */
    private volatile boolean isPageRefreshing;

    /**
     * Set once a page comes back empty; after that the scroll listener no longer requests pages.
     */
    private volatile boolean isLastPageLoaded;

    /**
     * Adapter of the current grid, stored by setupViews so onRefresh can notify it and updateViews
     * can report inserted ranges; null until setupViews runs.
     */
    private RecyclerView.Adapter adapter;



    public MediaCategoryDelegate(
            final Activity activity,
            final MediaDao mediaDao,
            final DefaultMediaSubtitleFormatter defaultSubtitleFormatter,
            final FeaturedMediaSubtitleFormatter featuredSubtitleFormatter,
            final UiExecutor uiExecutor,
            final Executor executor,
            final AppConfiguration appConfiguration,
            final FavoritesConfiguration favoritesConfiguration,
            final PlaybackManager playbackManager,
            final MediaLauncherFactory mediaLauncherFactory,
            final AddFavorite addFavorite,
            final RemoveFavorite removeFavorite,
            final IsFavorite isFavorite) {

        this.activity = activity;
        this.mediaDao = mediaDao;
        this.defaultSubtitleFormatter = defaultSubtitleFormatter;
        this.featuredSubtitleFormatter = featuredSubtitleFormatter;
        this.uiExecutor = uiExecutor;
        this.executor = executor;
        this.appConfiguration = appConfiguration;
        this.favoritesConfiguration = favoritesConfiguration;
        this.playbackManager = playbackManager;
        this.mediaLauncherFactory = mediaLauncherFactory;
        this.addFavorite = addFavorite;
        this.removeFavorite = removeFavorite;
        this.isFavorite = isFavorite;

    }

    /**
     * Reads the intent, fills a category on the background executor, then renders it on the UI
     * executor; the real wrapper is installed at the end of this method.
     */
    @Override
    public void createView() {
        Intent intent = activity.getIntent();
        shouldShowFeatured = intent.getBooleanExtra("extra:show_featured", false);
        mediaClickDelegate = getMediaClickDelegate();
        final GenericCategory category = new GenericCategory();
        // The identifier is either a root category or a URI category; only the URI form supplies
        // an id for the category, so a root category keeps the default id.
        final CategoryIdentifier categoryId = (CategoryIdentifier) intent.getSerializableExtra("extra:root_category");
        if (categoryId instanceof UriCategoryIdentifier) {
            category.setId(((UriCategoryIdentifier) categoryId).getUri());
        }

        String categoryTitle = intent.getStringExtra("extra:category_title");
        if (categoryTitle != null) {
            category.setTitle(categoryTitle);
        }

        // Set even when the extra is missing, so the activity title may be null until setupViews
        // sets it again from the category.
        activity.setTitle(categoryTitle);

        if (showSimplifiedKidsDisplay()) {
            activity.findViewById(R.id.root).setBackgroundResource(R.drawable.pacm_kids_zone_bg_tiled);
        }

        Resources res = activity.getResources();
        // The page size depends only on the tablet resource flag and is fixed for the rest of the
        // screen's life.
        PAGE_SIZE = res.getBoolean(R.bool.isTablet) ? ConfigDefaults.DEFAULT_TABLE_PAGE_SIZE : ConfigDefaults.DEFAULT_MOBILE_PAGE_SIZE;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Get Media
                if (categoryId instanceof RootCategoryIdentifier) {
                    RootCategoryIdentifier rootCategoryId = (RootCategoryIdentifier) categoryId;
                    category.setMedia(mediaDao.getMediaFromRootCategory(rootCategoryId.getRootCategory()));
                } else if (categoryId instanceof UriCategoryIdentifier) {
                    UriCategoryIdentifier uriCategoryIdentifier = (UriCategoryIdentifier) categoryId;
                   // With pagination disabled the whole category is fetched in one call and no
                   // scroll listener is added later.
                   if(MediaConstants.Companion.isPaginationDisabled(appConfiguration)) {
                       category.setMedia(mediaDao.getMediaForCategoryId(uriCategoryIdentifier.getUri()));
                   } else {
                       PagingOption pagingOption =
                               new PagingOption(startOffset, PAGE_SIZE);
                       // When a saved paging instance is flagged as restored for this same URI,
                       // the first request asks for the saved total item count in one go, so the
                       // list comes back as long as it was, and the saved offset is taken so the
                       // next scroll continues from there.
                       if(MediaPaginationInstance.isMediaViewInstanceRestored()
                               && (MediaPaginationInstance.getCurrentUri().equals(uriCategoryIdentifier.getUri()))) {
                           pagingOption = new PagingOption(startOffset, MediaPaginationInstance.getTotalItemsCount());
                           startOffset = MediaPaginationInstance.getStartOffset();
                           // Clearing the restored flag makes the restore branch apply only to the
                           // first load after restoration.
                           MediaPaginationInstance.setMediaViewInstanceRestored(false);
                       }

                       CategoryMediaRequestAttrs categoryMediaRequestAttrs = new CategoryMediaRequestAttrs();
                       categoryMediaRequestAttrs.setPagingOption(pagingOption);

                       category.setMedia(mediaDao.getCategoryMediaByCategoryIds(
                               uriCategoryIdentifier.getUri(), categoryMediaRequestAttrs));
                               MediaPaginationInstance.setCurrentUri(uriCategoryIdentifier.getUri());
                       }
                }

                // The featured slot is used only with more than one item. Example: with 5 items,
                // item 0 is removed (4 left) and its detail version, or the original if none, is
                // put back at index 0, keeping 5 items.
                if (shouldShowFeatured && category.getMedia().size() > 1) {
                    Media featuredMedia = category.getMedia()
                            .remove(0);

                    // get more robust version of media (with more properties)
                    Media detailMedia = mediaDao.getMediaDetail(featuredMedia.getMediaUri());

                    if (detailMedia != null) {
                        category.getMedia()
                                .add(0, detailMedia);
                    } else {
                        // no detail available - just add the one we're showing as featured
                        category.getMedia()
                                .add(0, featuredMedia);
                    }
                }

                // Render View
                uiExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // Rendering is skipped when the loading or grid views are not found in the
                        // activity, because setupViews works on both.
                        if (activity.findViewById(R.id.loading) != null && activity.findViewById(R.id.recyclerView) != null)
                            viewWrapper.setupViews(category);
                    }
                });
            }
        });

        viewWrapper = new ViewWrapperImpl();
    }

    /**
     * Reads the intent every time it is called, so the kids layout, click type and presenter all
     * follow the same extra.
     */
    private boolean showSimplifiedKidsDisplay() {
        return activity.getIntent()
                .getBooleanExtra("extra:simple_kids", false);
    }

    /**
     * Forwards to the current wrapper, which only notifies the adapter if one exists.
     */
    @Override
    public void refreshView() {
        viewWrapper.onRefresh();
    }

    @Override
    public void onDestroy() {
        // Later calls through viewWrapper go to the placeholder; a page load already running still
        // appends through its own wrapper.
        this.viewWrapper = NULL_VIEW_WRAPPER;
        disposable.clear();
    }

    //region Helpers

    private int getScreenWidth() {
        // Width in pixels of the whole display, used as the basis for the cell width.
        return activity.getResources().getDisplayMetrics()
                .widthPixels;
    }
    //endregion

    //region ViewWrapper

    public interface ViewWrapper {

        void setupViews(GenericCategory category);

        void updateViews(GenericCategory category);

        void onRefresh();

    }

    /**
     * Keeps mediaList and viewModels aligned index by index: both are appended together, and the
     * adapter counts mediaList while binding from viewModels.
     */
    public class ViewWrapperImpl implements ViewWrapper {

        public final List<Media> mediaList = new ArrayList<>();

        public final List<MediaItemViewModel> viewModels = new ArrayList<>();

        @Override
        public void setupViews(final GenericCategory category) {
            activity.setTitle(category.getTitle());
            activity.findViewById(R.id.loading)
                    .setVisibility(View.GONE);
            activity.findViewById(R.id.bottom_loading)
                    .setVisibility(View.GONE);

            // Appends rather than replaces, so calling setupViews again on the same wrapper would
            // add items after the existing ones.
            mediaList.addAll(category.getMedia());
            if (mediaList.isEmpty()) {
                activity.findViewById(R.id.emptyCategoryContainer).setVisibility(View.VISIBLE);
                entertainmentEmptyTitle = (TextView) activity.findViewById(R.id.entertainmentEmptyTitle);
                entertainmentEmptyCopy = (TextView) activity.findViewById(R.id.entertainmentEmptyCopy);
                emptyCategoryIcon = (ImageView) activity.findViewById(R.id.emptyCategoryIcon);
                // The provider returns -1 when a title has no icon; any other value is used as a
                // drawable resource id, so the icon is looked up twice.
                if (appConfiguration.getEmptyIconProvider().getIconForTitle(category.getTitle()) != -1) {
                    final Drawable icon = ContextCompat.getDrawable(activity, appConfiguration.getEmptyIconProvider().getIconForTitle(category.getTitle()));
                    emptyCategoryIcon.setVisibility(View.VISIBLE);
                    emptyCategoryIcon.setBackground(icon);
                } else {
                    emptyCategoryIcon.setVisibility(View.GONE);
                }

                // The same formatted message is used as the icon's content description and as the
                // empty-state title.
                emptyCategoryIcon.setContentDescription(String.format(activity.getString(R.string.pacm_media_not_available_category), category.getTitle()));
                entertainmentEmptyTitle.setText(String.format(activity.getString(R.string.pacm_media_not_available_category), category.getTitle()));
                entertainmentEmptyCopy.setText(activity.getString(R.string.pacm_media_not_available));

            } else {
                for (final Media media : mediaList) {
                    viewModels.add(new MediaItemViewModel(media, false));
                }
            }

            // Kids mode uses the two-column resource; otherwise the entertainment cell count
            // resource sets the span count.
            final int gridColumns;
            if (showSimplifiedKidsDisplay()) {
                gridColumns = activity.getResources()
                        .getInteger(R.integer.pacm_home_columns_2);
            } else {
                gridColumns = activity.getResources()
                        .getInteger(R.integer.pacm_entertainment_item_cell_count);
            }
            final GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, gridColumns);
            // Position 0 occupies three spans only when featured is on, matching the
            // FeaturedHolder width of three cells; every other position takes one span.
            gridLayoutManager.setSpanSizeLookup(new SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // the featured item spans three columns
                    if (position == 0 && shouldShowFeatured) {
                        return 3;
                    }
                    return 1;
                }
            });
            recyclerView = activity.findViewById(R.id.recyclerView);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(gridLayoutManager);
            // Allows up to 10 unused holders of view type 0 (the default cell) in the recycled
            // pool.
            recyclerView.getRecycledViewPool()
                    .setMaxRecycledViews(0, 10);
            // The accessibility description reports the number of items in this first load only;
            // later pages do not update it.
            recyclerView.setContentDescription(activity.getString(R.string.pacm_showing_item_size, category.getMedia()
                    .size()));

            final MediaViewPresenter presenter= getMediaViewPresenter();
            final RecyclerView.Adapter adapter =
                    new Adapter() {

                        //region Adapter

                        final int cellWidth = (getScreenWidth() - (recyclerView.getPaddingStart() + recyclerView.getPaddingEnd())) / gridLayoutManager.getSpanCount();

                        @Override
                        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                            // View type 1 is the featured tile; its holder is built from
                            // viewModels.get(0), so the featured model must be in place before the
                            // first layout.
                            if (viewType == 1) {
                                View inner = activity.getLayoutInflater()
                                        .inflate(R.layout.pacm_media_item_featured_1, parent, false);
                                return new FeaturedHolder(inner, cellWidth, viewModels.get(0), category.getId());
                            }
                            return new DefaultHolder(activity.getLayoutInflater()
                                                                 .inflate(R.layout.pacm_media_item_1, parent, false),
                                    cellWidth);
                        }

                        @Override
                        public void onBindViewHolder(ViewHolder holder, int position) {
                            // Each bound holder is marked not recyclable, so it is not put back
                            // into the pool for reuse with another position.
                            holder.setIsRecyclable(false);
                            if (holder instanceof FeaturedHolder) {
                                ((FeaturedHolder) holder).bind(viewModels.get(position), category.getId(), presenter);
                            } else if (holder instanceof DefaultHolder) {
                                ((DefaultHolder) holder).bind(viewModels.get(position), category.getId(), presenter);
                            }
                        }

                        @Override
                        public int getItemCount() {
                            // Counts mediaList; because viewModels grows alongside it, every
                            // position passed to onBindViewHolder has a view model.
                            return mediaList.size();
                        }

                        @Override
                        public int getItemViewType(final int position) {
                            // Must agree with the span lookup: type 1 only at position 0 with
                            // featured on, type 0 everywhere else.
                            if (position == 0 && shouldShowFeatured) {
                                return 1;
                            }
                            return 0;
                        }

                        //endregion
                    };

            recyclerView.setAdapter(adapter);
            // Stored on the outer object because onRefresh and updateViews reach the adapter
            // through that field.
            MediaCategoryDelegate.this.adapter = adapter;

            // The end-of-list listener is added only when paging is on; with paging off the single
            // full load is the whole list.
            if (!MediaConstants.Companion.isPaginationDisabled(appConfiguration)) {
                recyclerView.addOnScrollListener(new OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        recyclerView.invalidate();
                    }

                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        // Loads the next page when the last visible item reaches the end. Example:
                        // 6 children shown from position 14 with 20 items gives 14 + 6 = 20 >= 20,
                        // so a load starts; a first position of -1 (nothing laid out) never
                        // triggers.
                        int visibleItemCount = gridLayoutManager.getChildCount();
                        int totalItemCount = gridLayoutManager.getItemCount();
                        int firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition();
                        // The current item count is saved on every scroll so a restored screen can
                        // request that many items at once in createView.
                        MediaPaginationInstance.setTotalItemsCount(totalItemCount);

                        if (!isPageRefreshing && !isLastPageLoaded) {
                            if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0) {
                                loadMoreMediaItems();
                            }
                        }
                    }
                });
            }
            // Applied after the adapter and listener are attached, so the saved scroll position is
            // restored against the newly set data.
            recyclerView.restorePosition();

        }

        /**
         * Requests the next page of the URI category; the refresh flag is set on the calling
         * thread before the task is queued, so further scroll events stop triggering loads right
         * away.
         */
        private void loadMoreMediaItems() {
            isPageRefreshing = true;
            activity.findViewById(R.id.bottom_loading).setVisibility(View.VISIBLE);
            final GenericCategory category = new GenericCategory();
            // The identifier is read again from the intent so the page request targets the same
            // category createView loaded.
            final CategoryIdentifier categoryId = (CategoryIdentifier) activity.getIntent()
                    .getSerializableExtra("extra:root_category");
            if (categoryId instanceof UriCategoryIdentifier) {
                category.setId(((UriCategoryIdentifier) categoryId).getUri());
            }

            executor.execute(new Runnable() {
                @Override
                public void run() {
                    if (categoryId instanceof UriCategoryIdentifier) {
                        // The offset is advanced before the request and saved for restoration.
                        // Example: offset 0 and page size 20 request items from 20; the next call
                        // requests from 40.
                        startOffset = startOffset + PAGE_SIZE;
                        MediaPaginationInstance.setStartOffset(startOffset);
                        UriCategoryIdentifier uriCategoryIdentifier = (UriCategoryIdentifier) categoryId;
                        PagingOption pagingOption =
                                new PagingOption(startOffset, PAGE_SIZE);
                        CategoryMediaRequestAttrs categoryMediaRequestAttrs = new CategoryMediaRequestAttrs();
                        categoryMediaRequestAttrs.setPagingOption(pagingOption);
                        category.setMedia(mediaDao.getCategoryMediaByCategoryIds(
                                uriCategoryIdentifier.getUri(), categoryMediaRequestAttrs));
                        // An empty page marks the end of the list; updateViews still runs so the
                        // bottom spinner is hidden and the refresh flag cleared, with zero items
                        // inserted.
                        if (category.getMedia().size() <= 0) {
                            isLastPageLoaded = true;
                        }
                        // This runs on the executor thread. The lists are appended and the
                        // refresh flag is cleared on the UI thread.
                        updateViews(category);
                    }
                }
            });
        }

        /**
         * Appends a page to both lists and to the adapter on the UI thread, then clears the
         * refresh flag there, so the next load cannot start before this page is visible to the
         * adapter.
         */
        @Override
        public void updateViews(GenericCategory category) {
            uiExecutor.execute(() -> {
                // The insert position is the list size before appending. Example: 20 items plus a
                // page of 20 notifies an insertion of 20 items starting at position 20.
                final int insertStart = mediaList.size();
                mediaList.addAll(category.getMedia());
                for (final Media media : category.getMedia()) {
                    viewModels.add(new MediaItemViewModel(media, false));
                }
                if (activity != null && activity.findViewById(R.id.bottom_loading) != null) {
                    activity.findViewById(R.id.bottom_loading)
                            .setVisibility(View.GONE);
                    adapter.notifyItemRangeInserted(insertStart, category.getMedia().size());
                }
                isPageRefreshing = false;
            });
        }

        @Override
        public void onRefresh() {
            // Rebinds every visible item; skipped before setupViews has created an adapter.
            if (adapter != null)
                adapter.notifyDataSetChanged();
        }

        /**
         * Maps a category title to a navigation icon by its lower-cased form in the default
         * locale; any title not listed gets the music icon.
         */
        private Drawable getIconForTitle(final String title) {
            switch (title.toLowerCase(Locale.getDefault())) {
                case "tv programs":
                    return ContextCompat.getDrawable(activity, R.drawable.pacm_ic_nav_tv);
                case "video news":
                    return ContextCompat.getDrawable(activity, R.drawable.pacm_ic_nav_news);
                case "music":
                    return ContextCompat.getDrawable(activity, R.drawable.pacm_ic_nav_music);
                case "movies":
                    return ContextCompat.getDrawable(activity, R.drawable.pacm_ic_nav_movies);
                case "radio":
                    return ContextCompat.getDrawable(activity, R.drawable.pacm_ic_nav_radio);
                case "kids zone":
                    return ContextCompat.getDrawable(activity, R.drawable.pacm_ic_nav_kids);
                default:
                    return ContextCompat.getDrawable(activity, R.drawable.pacm_ic_nav_music);
            }
        }
    }

    //endregion

    //region Holders

    public class FeaturedHolder extends ViewHolder {

        private final MediaItemFeaturedView1 mediaItemFeaturedView1;

        /**
         * Gives the featured tile the height of a normal cell: a default item is presented with
         * the featured model, measured at exactly one cell width with unbounded height, and its
         * measured height is used with a width of three cells.
         */
        public FeaturedHolder(View itemView, int cellWidth, MediaItemViewModel innerModel, String categoryId) {
            super(itemView);
            final MediaItemView1 mediaItemView1 = (MediaItemView1) activity.getLayoutInflater()
                    .inflate(R.layout.pacm_media_item_1, null);
            final MediaViewPresenter presenter= getMediaViewPresenter();
            presenter.present(mediaItemView1, innerModel, categoryId, defaultSubtitleFormatter, mediaClickDelegate, disposable);
            mediaItemView1.measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            mediaItemFeaturedView1 = (MediaItemFeaturedView1) itemView;
            mediaItemFeaturedView1.setLayoutParams(new LayoutParams(cellWidth * 3, mediaItemView1.getMeasuredHeight()));
        }

        /**
         * Presents with the featured subtitle formatter, unlike the default holder, so the tile's
         * subtitle comes from the featured formatter.
         */
        public void bind(final MediaItemViewModel innerModel, final String categoryId, final MediaViewPresenter presenter) {
            presenter.present(mediaItemFeaturedView1, innerModel, categoryId, featuredSubtitleFormatter, mediaClickDelegate, disposable);
        }
    }

    public class DefaultHolder extends ViewHolder {

        private final MediaItemView1 mediaItemView1;

        /**
         * Each default cell is exactly one cell wide and takes the height its content needs.
         */
        public DefaultHolder(View itemView, int cellWidth) {
            super(itemView);
            mediaItemView1 = (MediaItemView1) itemView;
            mediaItemView1.setLayoutParams(new LayoutParams(cellWidth, LayoutParams.WRAP_CONTENT));
        }

        public void bind(final MediaItemViewModel innerModel, final String categoryId, final MediaViewPresenter presenter) {
            presenter.present(mediaItemView1, innerModel, categoryId, defaultSubtitleFormatter, mediaClickDelegate, disposable);
        }
    }

    /**
     * Kids mode opens details in the kids zone style; otherwise the normal detail type is used,
     * both through a launcher made for this activity.
     */
    private MediaClickDelegate getMediaClickDelegate() {
        return new DefaultMediaClickDelegate(
                showSimplifiedKidsDisplay() ? MediaDetailPresenter.Type.KIDS_ZONE : MediaDetailPresenter.Type.NORMAL,
                mediaLauncherFactory.create(activity));
    }

    /**
     * Kids mode gets a presenter built without the favorites configuration and use cases; the
     * standard presenter also receives the add, remove and check favorite actions.
     */
    private MediaViewPresenter getMediaViewPresenter(){
        return showSimplifiedKidsDisplay() ?
                new MediaItemPresenter2(playbackManager,executor,uiExecutor,appConfiguration) :
                new MediaItemPresenter1(appConfiguration,favoritesConfiguration,playbackManager,executor,uiExecutor,addFavorite,
                        removeFavorite, isFavorite);
    }
    //endregion

}
