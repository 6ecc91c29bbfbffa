package aero.panasonic.companion.view.favorites;

import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.model.favorites.FavoritesManager;
import aero.panasonic.companion.model.media.Media;
import aero.panasonic.companion.model.media.dao.MediaDao;
import aero.panasonic.companion.view.config.FavoritesConfiguration;
import aero.panasonic.companion.view.entertainment.MediaItemViewModel;
import aero.panasonic.companion.view.stringresolver.StringSource;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * One page of the favorites screen: loads the favorites of the page's category (its favorite
 * types, in order), refreshes each from the current metadata when the media is still on board,
 * and shows them, the empty state or the loading indicator.
 */
public class FavoritesPresenter {

    private final FavoritesManager favoritesManager;
    private final Executor backgroundExecutor;
    private final UiExecutor foregroundExecutor;
    private final MediaDao mediaDao;
    private final FavoritesConfiguration.FavoritesCategory category;

    private FavoritesView view;
    /** Counts present calls, so an answer overtaken by a newer request is dropped. */
    private int generation;

    public FavoritesPresenter(FavoritesManager favoritesManager, Executor backgroundExecutor,
                              UiExecutor foregroundExecutor, MediaDao mediaDao,
                              FavoritesConfiguration.FavoritesCategory category) {
        this.favoritesManager = favoritesManager;
        this.backgroundExecutor = backgroundExecutor;
        this.foregroundExecutor = foregroundExecutor;
        this.mediaDao = mediaDao;
        this.category = category;
    }

    public void setView(FavoritesView view) {
        this.view = view;
        view.setTitle(category.getTitle());
    }

    public void detach() {
        view = null;
        generation++;
    }

    /** Shows the favorites from the top. */
    public void present() {
        present(-1);
    }

    /**
     * Shows the favorites and then scrolls to this adapter position (a negative index leaves the
     * list at the top).
     */
    public void present(final int scrollIndex) {
        if (view == null) {
            return;
        }
        final int request = ++generation;
        view.showLoading();
        favoritesManager.getFavorites(category.getFavoriteTypes(), new FavoritesManager.FavoritesRequestCallback() {
            @Override
            public void onFavoritesReceived(final List<Media> favorites) {
                backgroundExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        final List<MediaItemViewModel> models = new ArrayList<>();
                        for (Media favorite : favorites) {
                            Media current = null;
                            if (favorite.getMediaUri() != null) {
                                try {
                                    current = mediaDao.getMediaDetail(favorite.getMediaUri());
                                } catch (RuntimeException e) {
                                    current = null;
                                }
                            }
                            // A favorite no longer in the metadata is still listed, marked invalid.
                            models.add(new MediaItemViewModel(current != null ? current : favorite, true, current != null));
                        }
                        foregroundExecutor.execute(new Runnable() {
                            @Override
                            public void run() {
                                show(request, models, scrollIndex);
                            }
                        });
                    }
                });
            }
        });
    }

    private void show(int request, List<MediaItemViewModel> models, int scrollIndex) {
        if (view == null || request != generation) {
            return;
        }
        view.hideLoading();
        view.displayFavorites(models);
        if (models.isEmpty()) {
            view.showEmpty();
        } else {
            view.hideEmpty();
            if (scrollIndex >= 0) {
                view.scrollToPosition(Math.min(scrollIndex, models.size() - 1));
            }
        }
    }

    /** Stores the page's scroll position, read back by the next present(int). */
    public void saveScrollIndex(SharedPreferences preferences) {
        if (view != null) {
            view.saveScrollIndex(preferences);
        }
    }

    public interface FavoritesView {
        void showEmpty();

        void hideEmpty();

        void showLoading();

        void hideLoading();

        void displayFavorites(List<MediaItemViewModel> favorites);

        void saveScrollIndex(SharedPreferences preferences);

        void scrollToPosition(int index);

        void setTitle(StringSource stringSource);
    }
}
