/*
 * Shows the live TV channel list as a grid inside a MediaActivity. createView asks
 * ExtvMetadataProvider for the channels and passes two callbacks. Each callback forwards to
 * whatever ViewWrapper is current when it runs. A non-empty list builds a GridLayoutManager, a
 * RecyclerView adapter and one shared MediaItemPresenter1. An empty list or the error callback
 * shows the empty-state views instead. The viewWrapper field switches between a null object and
 * ViewWrapperImpl, so a callback that fires before the swap or after onDestroy goes to the null
 * object. Subscriptions that the presenter makes while binding items are collected in one
 * CompositeDisposable, which onDestroy clears.
 */
package aero.panasonic.companion.view.entertainment.livetv;

import aero.panasonic.companion.R;
import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.domain.favorites.AddFavorite;
import aero.panasonic.companion.domain.favorites.IsFavorite;
import aero.panasonic.companion.domain.favorites.RemoveFavorite;
import aero.panasonic.companion.model.media.Media;
import aero.panasonic.companion.model.media.livetv.ExtvMetadataProvider;
import aero.panasonic.companion.model.media.livetv.LiveTVChannel;
import aero.panasonic.companion.model.playback.PlaybackManager;
import aero.panasonic.companion.util.NullObject;
import aero.panasonic.companion.view.config.FavoritesConfiguration;
import aero.panasonic.companion.view.entertainment.DefaultMediaClickDelegate;
import aero.panasonic.companion.view.entertainment.DefaultMediaSubtitleFormatter;
import aero.panasonic.companion.view.entertainment.MediaActivity;
import aero.panasonic.companion.view.entertainment.MediaClickDelegate;
import aero.panasonic.companion.view.entertainment.MediaItemPresenter1;
import aero.panasonic.companion.view.entertainment.MediaItemView1;
import aero.panasonic.companion.view.entertainment.MediaItemViewModel;
import aero.panasonic.companion.view.entertainment.MediaLauncherFactory;
import aero.panasonic.companion.view.entertainment.MediaViewPresenter;
import aero.panasonic.companion.view.entertainment.detail.MediaDetailPresenter;
import aero.panasonic.companion.view.widget.RestorePositionRecyclerView;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class LiveTVDelegate implements MediaActivity.MediaDelegate {

    /**
     * Created once for the class and installed by onDestroy, unlike the per-instance null object
     * that viewWrapper starts with.
     */
    private static final ViewWrapper NULL_VIEW_WRAPPER = NullObject.create(ViewWrapper.class);
    /**
     * Live TV has no category, so setUpViews always receives null and every item is presented with
     * a null category id.
     */
    private static final String NULL_CATEGORY_ID = null;

    private final Activity activity;
    private final ExtvMetadataProvider extvMetadataProvider;
    private final UiExecutor uiExecutor;
    private final Executor backgroundExecutor;
    private final DefaultMediaSubtitleFormatter defaultSubtitleFormatter;
    private final AppConfiguration appConfiguration;
    private final FavoritesConfiguration favoritesConfiguration;
    private final PlaybackManager playbackManager;
    private final MediaLauncherFactory mediaLauncherFactory;
    private final AddFavorite addFavorite;
    private final RemoveFavorite removeFavorite;
    private final IsFavorite isFavorite;

    private MediaClickDelegate mediaClickDelegate;
    /**
     * Starts as a null object and is replaced by ViewWrapperImpl at the end of createView. The
     * callbacks read this field when they run, not when they are registered.
     */
    private ViewWrapper viewWrapper = NullObject.create(ViewWrapper.class);
    /**
     * Passed to every bound item. onDestroy calls clear, which disposes the current subscriptions
     * but leaves the container able to accept new ones.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Set only by a non-empty setUpViews. Until then adapter is null, which onRefresh checks for.
     */
    private RestorePositionRecyclerView recyclerView;
    private RecyclerView.Adapter adapter;

    public LiveTVDelegate(final Activity activity, final ExtvMetadataProvider extvMetadataProvider, final UiExecutor uiExecutor,
                          Executor backgroundExecutor, final DefaultMediaSubtitleFormatter defaultSubtitleFormatter,
                          AppConfiguration appConfiguration, FavoritesConfiguration favoritesConfiguration, PlaybackManager playbackManager,
                          MediaLauncherFactory mediaLauncherFactory, AddFavorite addFavorite, RemoveFavorite removeFavorite,
                          IsFavorite isFavorite) {
        this.activity = activity;
        this.extvMetadataProvider = extvMetadataProvider;
        this.uiExecutor = uiExecutor;
        this.backgroundExecutor = backgroundExecutor;
        this.defaultSubtitleFormatter = defaultSubtitleFormatter;
        this.appConfiguration = appConfiguration;
        this.favoritesConfiguration = favoritesConfiguration;
        this.playbackManager = playbackManager;
        this.mediaLauncherFactory = mediaLauncherFactory;
        this.addFavorite = addFavorite;
        this.removeFavorite = removeFavorite;
        this.isFavorite = isFavorite;
    }

    @Override
    public void createView() {
        // A new click delegate is built on each createView, with a launcher tied to this activity.
        // DefaultHolder.bind hands it to every item.
        mediaClickDelegate = new DefaultMediaClickDelegate(MediaDetailPresenter.Type.NORMAL, mediaLauncherFactory.create(activity));

        // The callbacks reach ViewWrapperImpl only if they run after the assignment below. A
        // result delivered during requestChannelList itself goes to the null object.
        extvMetadataProvider.requestChannelList(
                new Function1<List<LiveTVChannel>, Unit>() {
                    @Override
                    public Unit invoke(final List<LiveTVChannel> liveTVChannels) {
                        viewWrapper.setUpViews(liveTVChannels, NULL_CATEGORY_ID);
                        // From Java, Kotlin's Unit return is satisfied with null; the callback's
                        // result carries no value.
                        return null;
                    }
                },
                new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        viewWrapper.showError();
                        return null;
                    }
                }
        );
        //swap to real views now
        viewWrapper = new ViewWrapperImpl();
    }

    @Override
    public void refreshView() {
        // Forwards to the current wrapper, so before createView or after onDestroy a refresh goes
        // to the null object.
        viewWrapper.onRefresh();
    }

    @Override
    public void onDestroy() {
        // Detaches from the views first, so callbacks still pending from requestChannelList go to
        // NULL_VIEW_WRAPPER. Clearing the disposable then ends the subscriptions that bound items
        // made.
        this.viewWrapper = NULL_VIEW_WRAPPER;
        disposable.clear();
    }

    private int getScreenWidth() {
        // Full display width in pixels; padding or margins of layouts outside the RecyclerView are
        // not subtracted.
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The three view operations the channel callbacks and refreshView need; both the null object
     * and ViewWrapperImpl implement it.
     */
    public interface ViewWrapper {
        void onRefresh();
        void setUpViews(List<LiveTVChannel> channels, String categoryId);
        void showError();
    }

    public class ViewWrapperImpl implements ViewWrapper {
        /**
         * Rebinds every item from the same list that setUpViews received. No new channel request
         * is made.
         */
        public void onRefresh() {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void setUpViews(final List<LiveTVChannel> mediaList, final String categoryId) {
            // An empty channel list is handled like a failed request and shows the empty-state
            // views.
            if (mediaList.isEmpty()) {
                showError();
            }
            else {
                activity.findViewById(R.id.loading).setVisibility(View.GONE);

                // The column count comes from a resource, so it can vary with screen
                // configuration. It also divides the width for cellWidth below.
                int spanCount = activity.getResources().getInteger(R.integer.pacm_entertainment_item_cell_count);
                final GridLayoutManager layoutManager = new GridLayoutManager(activity, spanCount);
                // Every position takes exactly one column. With 3 columns, channels 0–2 fill the
                // first row and 3–5 the next.
                layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int i) {
                        return 1;
                    }
                });

                // The cast requires the view with this id to be a RestorePositionRecyclerView; any
                // other type throws ClassCastException.
                recyclerView = (RestorePositionRecyclerView) activity.findViewById(R.id.recyclerView);
                recyclerView.setVisibility(View.VISIBLE);
                recyclerView.setLayoutManager(layoutManager);

                // The adapter does not override getItemViewType, so view type 0 is its only type.
                // Up to 10 unused item views of that type are kept for reuse.
                recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 10);
                // Accessibility description formatted with the channel count; for 12 channels, 12
                // is passed to the format string.
                recyclerView.setContentDescription(recyclerView.getContext()
                        .getString(R.string.pacm_showing_item_size, mediaList.size()));

                // One presenter instance serves every holder in this grid.
                final MediaViewPresenter presenter = new MediaItemPresenter1(
                        appConfiguration, favoritesConfiguration, playbackManager, backgroundExecutor,
                        uiExecutor, addFavorite, removeFavorite, isFavorite);

                // Divide the available space into equal cells.
                final int availableScreenWidth = getScreenWidth() - (recyclerView.getPaddingStart() + recyclerView.getPaddingEnd());
                // Integer division drops the remainder. A 1080-pixel display with 24 pixels of
                // padding on each side and 3 columns gives 1032 / 3 = 344 pixels per cell; 1033
                // available pixels would also give 344.
                final int cellWidth = availableScreenWidth / layoutManager.getSpanCount();

                // A raw-typed adapter whose holders are always DefaultHolder, which the cast in
                // onBindViewHolder relies on. It reads mediaList directly, so each position maps
                // to the channel at the same index.
                adapter = new RecyclerView.Adapter() {
                    @Override
                    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
                        // attachToRoot is false because RecyclerView adds the item view itself.
                        // The cell width is fixed here, once for each holder created.
                        return new DefaultHolder(activity.getLayoutInflater().inflate(R.layout.pacm_media_item_1, viewGroup, false), cellWidth);
                    }

                    @Override
                    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
                        ((DefaultHolder)viewHolder).bind(mediaList.get(i), categoryId, presenter);
                    }

                    @Override
                    public int getItemCount() {
                        return mediaList.size();
                    }
                };
                recyclerView.setAdapter(adapter);
            }
        }

        @Override
        public void showError() {
            // Hides the loading view and shows the empty container, its icon and two text views.
            // Each of these ids must exist in the activity layout; otherwise findViewById returns
            // null and this call throws.
            activity.findViewById(R.id.loading).setVisibility(View.GONE);
            activity.findViewById(R.id.emptyCategoryContainer).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.emptyCategoryIcon).setVisibility(View.VISIBLE);

            Drawable background = ContextCompat.getDrawable(activity, R.drawable.pacm_ic_nav_radio);
            activity.findViewById(R.id.emptyCategoryIcon).setBackground(background);
            ((TextView)activity.findViewById(R.id.entertainmentEmptyTitle)).setText(activity.getString(R.string.pacm_no_tv_stations));
            ((TextView)activity.findViewById(R.id.entertainmentEmptyCopy)).setText(activity.getString(R.string.pacm_tv_stations_empty_message));
        }
    }

    public class DefaultHolder extends RecyclerView.ViewHolder {
        private final MediaItemView1 mediaItemView1;

        /**
         * The inflated root must itself be a MediaItemView1. Its width is forced to cellWidth and
         * its height wraps its content, replacing the layout params it was inflated with.
         */
        public DefaultHolder(View view, int cellWidth) {
            super(view);
            this.mediaItemView1 = (MediaItemView1) view;
            view.setLayoutParams(new RecyclerView.LayoutParams(cellWidth, RecyclerView.LayoutParams.WRAP_CONTENT));
        }

        /**
         * Each call wraps the media in a new MediaItemViewModel, so a rebind after onRefresh
         * builds fresh models. Clicks go through the delegate's shared mediaClickDelegate, and
         * subscriptions join the shared disposable.
         */
        public void bind(final Media media, final String categoryId, final MediaViewPresenter presenter) {
            presenter.present(mediaItemView1,
                    new MediaItemViewModel(media, false),
                    categoryId,
                    defaultSubtitleFormatter,
                    mediaClickDelegate,
                    disposable
            );
        }
    }
}
