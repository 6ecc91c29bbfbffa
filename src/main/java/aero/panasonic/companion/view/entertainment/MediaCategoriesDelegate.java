/*
 * Fills an entertainment screen's RecyclerView with one row per media category, loading the rows
 * in stages off the UI thread. createView sets up the list and adapter, then pings the network.
 * Once the ping answers, it reads the category list on the shared executor and drops hidden
 * categories. It shows loading rows, then hands each category to a four-thread pool that fetches
 * its media or subcategories and puts the finished row into the adapter on the UI thread. A latch
 * makes the background thread wait for every row before it decides whether to show the
 * empty-category view, and onDestroy stops the pool and puts the placeholder wrapper back.
 */
package aero.panasonic.companion.view.entertainment;

import aero.panasonic.companion.R;
import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.model.advertising.AdvertisingManager;
import aero.panasonic.companion.model.media.CategoryIdentifier;
import aero.panasonic.companion.model.media.GenericCategory;
import aero.panasonic.companion.model.media.Media;
import aero.panasonic.companion.model.media.MediaCategory;
import aero.panasonic.companion.model.media.MediaConstants;
import aero.panasonic.companion.model.media.dao.MediaDao;
import aero.panasonic.companion.model.network.NetworkDao;
import aero.panasonic.companion.model.system.ParentalControlsManager;
import aero.panasonic.companion.util.NullObject;
import aero.panasonic.companion.view.widget.RestorePositionRecyclerView;
import aero.panasonic.inflight.services.common.v2.PagingOption;
import aero.panasonic.inflight.services.metadata.CategoryMediaRequestAttrs;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MediaCategoriesDelegate implements MediaActivity.MediaDelegate {

  private static final Logger LOG = LoggerFactory.getLogger(MediaCategoriesDelegate.class);
  /**
   * Placeholder used whenever no real wrapper is installed: before the background load installs
   * ViewWrapperImpl and again after onDestroy, so viewWrapper is never null for its callers.
   */
  private static final ViewWrapper NULL_VIEW_WRAPPER = NullObject.create(ViewWrapper.class);
  /**
   * Base page size: the pagination probe and the unrestricted paged load request 10 items, while
   * the parental-controls loop requests five times this, 50 per page.
   */
  private static final int PAGE_SIZE = 10;
  private final Activity activity;
  private final Executor executor;
  private final UiExecutor uiExecutor;
  private final MediaDao mediaDao;
  private final Picasso picasso;
  private final AppConfiguration appConfiguration;
  private final NetworkDao networkDao;
  private final String categoryTitle;
  private final AdvertisingManager advertisingManager;
  // Loads the content of each category in parallel
  private final Executor innerExecutor = Executors.newFixedThreadPool(4);
  private RestorePositionRecyclerView recyclerView;
  private MediaCategoryAdapter adapter;
  private ViewWrapper viewWrapper = NULL_VIEW_WRAPPER;
  /**
   * Set only by onDestroy and guarded by the instance lock together with viewWrapper, so a load
   * that finishes late cannot install the real wrapper again.
   */
  private boolean destroyed;
  private final CompositeDisposable disposable = new CompositeDisposable();
  private final ParentalControlsManager parentalControlsManager;
  /**
   * Read from a resource in createView; the fixed-count loaders collect up to maxItems + 1
   * entries, and the parental-controls loop keeps paging until it holds more than this.
   */
  private int maxItems;

  @Override
  public void refreshView() {
    // Goes through the wrapper, so a refresh before the load has installed it or after onDestroy
    // reaches the placeholder rather than the adapter.
    viewWrapper.notifyDataSetChanged();
  }

  public MediaCategoriesDelegate(final Activity activity,
      final Executor executor,
      final UiExecutor uiExecutor,
      final MediaDao mediaDao,
      final Picasso picasso,
      final AppConfiguration appConfiguration,
      final NetworkDao networkDao,
      final String categoryTitle,
      final AdvertisingManager advertisingManager,
      final ParentalControlsManager parentalControlsManager) {
    this.activity = activity;
    this.executor = executor;
    this.uiExecutor = uiExecutor;
    this.mediaDao = mediaDao;
    this.picasso = picasso;
    this.appConfiguration = appConfiguration;
    this.networkDao = networkDao;
    this.categoryTitle = categoryTitle;
    this.advertisingManager = advertisingManager;
    this.parentalControlsManager = parentalControlsManager;

  }

  @Override
  public void createView() {
    // Must run before any load starts, because the adapter and recyclerView fields set here are
    // used by every later UI-thread callback.
    recyclerView = (RestorePositionRecyclerView) activity.findViewById(R.id.recyclerView);

    final RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity);
    recyclerView.setLayoutManager(layoutManager);
    layoutManager.setAutoMeasureEnabled(true);

    // Pauses Picasso requests tagged image_load_tag while the list is dragging or settling and
    // resumes them once it is idle, so those image loads wait until scrolling stops.
    recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {

        if (RecyclerView.SCROLL_STATE_IDLE != newState) {
          picasso.pauseTag("image_load_tag");
        } else {
          picasso.resumeTag("image_load_tag");
        }

      }
    });

    final boolean showAudioPlaylist =
        activity.getIntent().getBooleanExtra("extra:show_audio_playlist", false);

    final boolean showVideoPlaylist =
        activity.getIntent().getBooleanExtra("extra:show_video_playlist", false);

    maxItems = activity.getResources().getInteger(R.integer.pacm_entertainment_item_cell_count);
    adapter = new MediaCategoryAdapter(activity, showAudioPlaylist, showVideoPlaylist,
        categoryTitle, maxItems, advertisingManager, appConfiguration.supportsSectionsIcons(),
        disposable);

    recyclerView.setAdapter(adapter);

    // Built from intent extras alone; it is handed to the adapter with the first set of rows and
    // passed to the presenter for every row it binds.
    final GenericCategory parentCategory = new GenericCategory();
    parentCategory.setId(activity.getIntent().getStringExtra("extra:category_id"));
    parentCategory.setTitle(activity.getIntent().getStringExtra("extra:category_title"));

    // All loading waits for the ping, because hasAirtime decides whether the air or the ground
    // hide flag applies to each category.
    networkDao.ping(new NetworkDao.PingListener() {
      @Override
      public void onConnectionReceived(final boolean hasAirtime) {

        executor.execute(new Runnable() {

          @Override
          public void run() {

            // The extra picks the data source: a RootCategoryIdentifier reads the categories of a
            // root category, and any other value is cast to UriCategoryIdentifier and read by
            // parent URI.
            final CategoryIdentifier categoryIdentifier =
                (CategoryIdentifier) activity.getIntent()
                    .getSerializableExtra("extra:root_category");

            List<GenericCategory> data;
            final boolean isRootCategory =
                categoryIdentifier instanceof CategoryIdentifier.RootCategoryIdentifier;

            if (isRootCategory) {
              final CategoryIdentifier.RootCategoryIdentifier rootCategoryIdentifier =
                  (CategoryIdentifier.RootCategoryIdentifier) categoryIdentifier;
              data =
                  mediaDao.getCategoriesFromRootCategory(rootCategoryIdentifier.getRootCategory());
            } else {
              final CategoryIdentifier.UriCategoryIdentifier uriCategoryIdentifier =
                  (CategoryIdentifier.UriCategoryIdentifier) categoryIdentifier;
              data = mediaDao.getCategoriesForParent(uriCategoryIdentifier.getUri());
            }

            final List<EntertainmentCategoryPresenter.EntertainmentCategoryViewModel> viewModels =
                new ArrayList<>();

            // Removing through the iterator keeps data in step with viewModels, so the latch count
            // and the per-category tasks below cover only visible categories; the list returned by
            // the DAO must therefore support removal.
            for (final java.util.Iterator<GenericCategory> iterator = data.iterator();
                iterator.hasNext(); ) {
              final GenericCategory category = iterator.next();
              if (shouldHideCategory(category, hasAirtime)) {
                iterator.remove();
              } else {
                viewModels.add(
                    new EntertainmentCategoryPresenter.CategoryLoadingViewModel(category));
              }
            }

            // Assigned on this background thread before the display runnable is posted, so the
            // runnable sees the real wrapper unless the screen is already destroyed.
            synchronized (MediaCategoriesDelegate.this) {
              if (!destroyed) {
                viewWrapper = new ViewWrapperImpl();
              }
            }

            uiExecutor.execute(new Runnable() {
              @Override
              public void run() {
                // Skips the display if the loading view is absent; it is the same view that
                // displayMediaCategories hides.
                if (null != activity.findViewById(R.id.loading)) {
                  viewWrapper.displayMediaCategories(viewModels, parentCategory);
                }
              }
            });

            final AtomicBoolean foundMedia = new AtomicBoolean();
            // One count per visible category; with no categories the latch starts at zero, await
            // returns at once and the empty view follows.
            final CountDownLatch countDownLatch = new CountDownLatch(data.size());

            // The probe runs inside a second ping callback; whether it finishes before the loads
            // below read the pagination setting depends on when that callback runs.
            checkForPaginationSupport(data);
            for (final GenericCategory category : data) {
              try {
              innerExecutor.execute(new Runnable() {
                @Override
                public void run() {

                  if (null == category) return;
                  if (category.getChildMediaUris().isEmpty()) {
                    if (!category.getSubcategoryIds().isEmpty()) {
                      loadSubcategories(category, maxItems);
                      // Subcategories count as content, so the empty view is not shown
                      foundMedia.set(true);
                    }
                  } else {
                    foundMedia.set(true);
                    // With pagination disabled, the deprecated fixed-count request is used;
                    // otherwise the paged loader runs, which also applies the parental-controls
                    // loop.
                    if (MediaConstants.Companion.isPaginationDisabled(appConfiguration)) {
                      loadCategoryMedia(category, maxItems);
                    } else {
                      loadCategoryMedia(category);
                    }
                  }
                  uiExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                      // Counting down from the UI thread means the background await below also
                      // waits for these posts to run, so it returns only after every row's notify
                      // has been executed.
                      countDownLatch.countDown();
                      viewWrapper.notifyDataSetChanged();
                    }
                  });
                }
              });
              } catch (RejectedExecutionException e) {
                // After onDestroy shuts the pool down, submissions are rejected; counting down
                // here keeps await from waiting on a task that will never run.
                countDownLatch.countDown();
              }
            }
            try {
              countDownLatch.await();
            } catch (InterruptedException e) {
              e.printStackTrace();
            }

            // Reached when no task reported content: every category was filtered out, or every
            // submission was rejected after onDestroy.
            if (!foundMedia.get()) {
              // The title for the empty message comes from the screen's own category, fetched
              // through the same identifier branch used above.
              final GenericCategory category = isRootCategory ? mediaDao.getRootCategory(
                  ((CategoryIdentifier.RootCategoryIdentifier) categoryIdentifier)
                      .getRootCategory()) : mediaDao.getCategoryFromCategoryId(
                  ((CategoryIdentifier.UriCategoryIdentifier) categoryIdentifier).getUri());
              uiExecutor.execute(new Runnable() {
                @Override
                public void run() {
                  activity.findViewById(R.id.loading).setVisibility(View.GONE);
                  activity.findViewById(R.id.emptyCategoryContainer).setVisibility(View.VISIBLE);
                  final TextView title =
                      (TextView) activity.findViewById(R.id.entertainmentEmptyTitle);
                  final TextView copy = (TextView) activity.findViewById(R.id.entertainmentEmptyCopy);
                  final ImageView icon = (ImageView) activity.findViewById(R.id.emptyCategoryIcon);

                  // Integer.MIN_VALUE marks an absent extra; in that case the configured provider
                  // picks an icon by title, and a result of -1 or MIN_VALUE hides the icon.
                  int imageResId =
                      activity.getIntent().getIntExtra("extra:empty_image_res",
                          Integer.MIN_VALUE);

                  if (Integer.MIN_VALUE == imageResId) {
                    imageResId = appConfiguration.getEmptyIconProvider()
                        .getIconForTitle(category.getTitle());
                  }

                  if ((-1 == imageResId) || (Integer.MIN_VALUE == imageResId)) {
                    icon.setVisibility(View.GONE);
                  } else {
                    icon.setBackground(
                        ContextCompat.getDrawable(activity, imageResId));
                    icon.setVisibility(View.VISIBLE);
                  }

                  title.setText(String.format(
                      activity.getString(R.string.pacm_media_not_available_category),
                          category.getTitle()));

                  copy.setText(String.format(activity.getString(R.string.pacm_media_not_available)));
                }
              });
            }
          }
        });
      }
    });
  }

  /**
   * Probes once whether paged category requests work. The probe runs only when airtime is
   * available, the checker flag is on, pagination is currently disabled and no earlier check has
   * run. It requests the first 10 items of the first category that has child media. A non-null
   * reply enables pagination, null keeps it disabled, and the first-time flag stops later probes.
   * Without airtime, pagination is enabled directly.
   */
  private void checkForPaginationSupport(final List<GenericCategory> data) {
    networkDao.ping(new NetworkDao.PingListener() {
      @Override
      public void onConnectionReceived(final boolean hasAirtime) {
        if(hasAirtime) {
          if(MediaConstants.Companion.getPaginationConfigChecker() && appConfiguration.isPaginationDisabled()) {
            if(!MediaConstants.Companion.isFirstTimeChecked()) {
              for (final GenericCategory category : data) {
                if (!category.getChildMediaUris().isEmpty()) {
                  final PagingOption pagingOption = new PagingOption(0, PAGE_SIZE);
                  final CategoryMediaRequestAttrs attributes = new CategoryMediaRequestAttrs();
                  attributes.setPagingOption(pagingOption);
                  final List<Media> firstTimeMedia =
                      mediaDao.getCategoryMediaByCategoryIdsPaginationCheck(category.getId(), attributes);
                  MediaConstants.Companion.setFirstTimeChecked(true);
                  if (null != firstTimeMedia) {
                    appConfiguration.setDisablePagination(false);
                  } else {
                    appConfiguration.setDisablePagination(true);
                  }
                  break;
                }
              }
            }
          }
        } else {
          appConfiguration.setDisablePagination(false);
        }
      }
    });

  }

  /**
   * Example: with airtime, a category whose hideAirMode is true is hidden even if it has media;
   * offline the ground flag is checked instead, and a category with neither child media nor
   * subcategories is hidden in both modes.
   */
  private boolean shouldHideCategory(final MediaCategory category, final boolean hasAirtime) {
    if (null == category) return true;

    if (hasAirtime) {
      if (category.hideAirMode()) return true;
    } else {
      if (category.hideGroundMode()) return true;
    }

    return category.getChildMediaUris().isEmpty() && category.getSubcategoryIds().isEmpty();
  }

  /**
   * Collects subcategories in listed order, skipping ids the DAO cannot resolve, and stops once
   * maxItems + 1 have been found; with maxItems 4, at most 5 are kept. The row is put into the
   * adapter under its id, replacing any row already stored under that id in place.
   */
  private void loadSubcategories(final GenericCategory category, final int maxItems) {
    final List<GenericCategory> subcategories = new ArrayList<GenericCategory>();
    int currentItem = 0;
    for (final String id : category.getSubcategoryIds()) {
      final GenericCategory sub = mediaDao.getCategoryFromCategoryId(id);

      if (null != sub) {
        subcategories.add(sub);
        currentItem++;
      }
      if (maxItems + 1 == currentItem) break;
    }
    uiExecutor.execute(new Runnable() {
      @Override
      public void run() {
        adapter.updateCategoryViewModel(
            new EntertainmentCategoryPresenter.CategoryWithSubcategoriesViewModel(category.getId(),
                category.getTitle(), subcategories, category.getDividerAdZoneName(),
                category.getImages()));
      }
    });
  }

  @Deprecated
  private void loadCategoryMedia(final GenericCategory category, final int maxItems) {
    final List<Media> mediaToDisplay =
        mediaDao.getMediaForCategoryId(category.getId(), maxItems + 1);
    category.setMedia(mediaToDisplay);

    uiExecutor.execute(new Runnable() {
      @Override
      public void run() {
        adapter.updateCategoryViewModel(
            new EntertainmentCategoryPresenter.CategoryWithMediaViewModel(category.getId(),
                category.getTitle(), mediaToDisplay, category.getDividerAdZoneName(),
                category.getImages()));
      }
    });
  }
  /* With parental controls enabled, pages through the category's media until
  * enough items are collected */

  private void loadCategoryMedia(final GenericCategory category) {
    List<Media> media = new ArrayList<>();
    if(parentalControlsManager.isEnabled()) {
      // Each pass requests 50 items at the current offset and appends them; the loop ends once
      // more than maxItems are held, or after a pass whose offset had reached the child URI count.
      // Example: maxItems 6, 200 child URIs and passes returning 3, 2 and 4 items end with 9 items
      // after offsets 0, 50 and 100.
      int offset = 0;
      while (media.size() < maxItems) {
        final PagingOption pagingOption = new PagingOption(offset, PAGE_SIZE * 5);
        final CategoryMediaRequestAttrs attributes = new CategoryMediaRequestAttrs();
        attributes.setPagingOption(pagingOption);
        media.addAll(mediaDao.getCategoryMediaByCategoryIds(category.getId(), attributes));
        if(media.size() > maxItems || offset >= category.getChildMediaUris().size()) {
          break;
        }
        offset += PAGE_SIZE * 5;
      }
    } else {
      // Without parental controls, only the first page of 10 is fetched, whatever maxItems is.
      final PagingOption pagingOption = new PagingOption(0, PAGE_SIZE);
      final CategoryMediaRequestAttrs attributes = new CategoryMediaRequestAttrs();
      attributes.setPagingOption(pagingOption);
      media = mediaDao.getCategoryMediaByCategoryIds(category.getId(), attributes);
    }
    category.setMedia(media);

    // Copied into a final local because media is reassigned above and the lambda needs an
    // effectively final variable.
    final List<Media> mediaToDisplay = media;
    uiExecutor.execute(() -> adapter.updateCategoryViewModel(
        new EntertainmentCategoryPresenter.CategoryWithMediaViewModel(category.getId(),
            category.getTitle(), mediaToDisplay, category.getDividerAdZoneName(),
            category.getImages())));
  }

  @Override
  public void onDestroy() {
    // Uses the same lock as the install step in createView, so a load that finishes after this
    // point cannot replace the placeholder with a real wrapper.
    synchronized (this) {
      destroyed = true;
      viewWrapper = NULL_VIEW_WRAPPER;
    }
    ((ExecutorService) innerExecutor).shutdown();
    // Clears the subscriptions that were shared with the presenter through the adapter.
    disposable.clear();
  }

  /**
   * createView and refreshView reach the list only through this interface, held in viewWrapper as
   * either ViewWrapperImpl or the placeholder.
   */
  public interface ViewWrapper {

    void displayMediaCategories(
        List<EntertainmentCategoryPresenter.EntertainmentCategoryViewModel> viewModels,
        GenericCategory parentCategory);

    void notifyDataSetChanged();
  }

  /**
   * Inner class so it can use the delegate's adapter, recyclerView and activity; the private
   * constructor means only the delegate creates it.
   */
  public class ViewWrapperImpl implements ViewWrapper {

    private ViewWrapperImpl() {}

    @Override
    public void notifyDataSetChanged() {
      adapter.notifyDataSetChanged();
    }

    @Override
    public void displayMediaCategories(
        final List<EntertainmentCategoryPresenter.EntertainmentCategoryViewModel> viewModels,
        final GenericCategory parentCategory) {
      // Hides the loading indicator, installs the rows, then restores the saved scroll position
      // once there are rows to scroll to.
      activity.findViewById(R.id.loading).setVisibility(View.GONE);
      adapter.setViewModels(viewModels, parentCategory);
      recyclerView.restorePosition();
    }
  }

  /**
   * Rows are kept in a LinkedHashMap keyed by view model id: the first put fixes a row's position,
   * and a later put with the same id replaces its content without moving it.
   */
  public static class MediaCategoryAdapter extends RecyclerView.Adapter {

    private final LayoutInflater inflater;
    private final EntertainmentCategoryPresenter presenter;
    private LinkedHashMap<String, EntertainmentCategoryPresenter.EntertainmentCategoryViewModel>
        viewModelMap =
        new LinkedHashMap<>();
    private GenericCategory parentCategory;

    public MediaCategoryAdapter(final Context context,
        final boolean showAudioPlaylist,
        final boolean showVideoPlaylist,
        final String categoryTitle,
        final int maxItems,
        final AdvertisingManager advertisingManager,
        final boolean supportsSectionsIcons,
        final CompositeDisposable disposable) {
      inflater = LayoutInflater.from(context);

      presenter =
          new EntertainmentCategoryPresenter(showAudioPlaylist, showVideoPlaylist, categoryTitle,
              maxItems, advertisingManager, supportsSectionsIcons, disposable);
    }

    public void setViewModels(
        final List<EntertainmentCategoryPresenter.EntertainmentCategoryViewModel> viewModels,
        final GenericCategory parentCategory) {
      // Adds to the map without clearing it, so rows already present keep their place and content
      // that arrived earlier under the same id is overwritten.
      for (final EntertainmentCategoryPresenter.EntertainmentCategoryViewModel viewModel : viewModels) {
        viewModelMap.put(viewModel.getId(), viewModel);
      }
      this.parentCategory = parentCategory;
      notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
      final EntertainmentCategoryLayout layout =
          (EntertainmentCategoryLayout) LayoutInflater.from(inflater.getContext()).inflate(
              R.layout.pacm_entertainment_media_category, parent, false);

      return new EntertainmentViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
      final EntertainmentCategoryPresenter.EntertainmentCategoryView layout =
          (EntertainmentCategoryPresenter.EntertainmentCategoryView) holder.itemView;

      // Positions map to keys by insertion order; the key set is copied into a new list on each
      // bind, so binding cost grows with the row count.
      EntertainmentCategoryPresenter.EntertainmentCategoryViewModel viewModel = viewModelMap.get(
          new ArrayList<>(viewModelMap.keySet()).get(position));
      presenter.present(viewModel, parentCategory, layout);
    }

    @Override
    public long getItemId(int position) {
      // Ids are positions, not view model ids, so they change if rows are ever reordered.
      return position;
    }

    @Override
    public int getItemViewType(int position) {
      // Each position is its own view type, so a recycled holder is only reused at the same
      // position.
      return position;
    }

    @Override
    public int getItemCount() {
      return viewModelMap.keySet().size();
    }

    public void updateCategoryViewModel(
        final EntertainmentCategoryPresenter.EntertainmentCategoryViewModel viewModel) {
      // Must run on the UI thread; every caller in this class posts through uiExecutor.
      viewModelMap.put(viewModel.getId(), viewModel);
      notifyDataSetChanged();
    }

    public static final class EntertainmentViewHolder extends RecyclerView.ViewHolder {

      public EntertainmentViewHolder(final View itemView) {
        super(itemView);
      }
    }
  }
}
