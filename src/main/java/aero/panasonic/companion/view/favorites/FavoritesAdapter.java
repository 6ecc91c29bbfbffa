/*
 * Shows a grid of media view models, inflating one cell per item and binding it through a single
 * shared presenter, subtitle formatter and click delegate built in the constructor. setMedia
 * replaces the item list and clears the caller's CompositeDisposable first, so anything the
 * presenter added to it during earlier binds is disposed before the grid refreshes. Each bind
 * passes that same disposable to the presenter, so it collects entries until the next setMedia.
 */
package aero.panasonic.companion.view.favorites;

import aero.panasonic.companion.R;
import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.domain.favorites.AddFavorite;
import aero.panasonic.companion.domain.favorites.IsFavorite;
import aero.panasonic.companion.domain.favorites.RemoveFavorite;
import aero.panasonic.companion.model.playback.PlaybackManager;
import aero.panasonic.companion.view.config.FavoritesConfiguration;
import aero.panasonic.companion.view.entertainment.DefaultMediaClickDelegate;
import aero.panasonic.companion.view.entertainment.DefaultMediaSubtitleFormatter;
import aero.panasonic.companion.view.entertainment.MediaClickDelegate;
import aero.panasonic.companion.view.entertainment.MediaItemPresenter1;
import aero.panasonic.companion.view.entertainment.MediaItemView1;
import aero.panasonic.companion.view.entertainment.MediaItemViewModel;
import aero.panasonic.companion.view.entertainment.MediaLauncherFactory;
import aero.panasonic.companion.view.entertainment.MediaSubtitleFormatter;
import aero.panasonic.companion.view.entertainment.detail.MediaDetailPresenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of favorite media on one favorites page; each cell is a {@link MediaItemView1} bound by
 * {@link MediaItemPresenter1} (favorite toggle, progress, click to the detail screen).
 */
public class FavoritesAdapter extends RecyclerView.Adapter<FavoritesAdapter.ViewHolder> {

    private final Context context;
    private final MediaItemPresenter1 presenter;
    private final MediaClickDelegate clickDelegate;
    /**
     * One formatter instance is shared by every cell, since each bind passes the same object to
     * the presenter.
     */
    private final MediaSubtitleFormatter subtitleFormatter = new DefaultMediaSubtitleFormatter();
    /**
     * Owned by the caller. clear() in setMedia disposes everything it holds, including anything
     * the caller added to it.
     */
    private final CompositeDisposable disposable;
    /**
     * Backing list for positions and counts. setMedia copies the given entries into it, so later
     * changes to the caller's list do not reach the adapter.
     */
    private final List<MediaItemViewModel> items = new ArrayList<>();

    public FavoritesAdapter(Context context,
                            AppConfiguration appConfiguration,
                            FavoritesConfiguration favoritesConfiguration,
                            PlaybackManager playbackManager,
                            java.util.concurrent.Executor backgroundExecutor,
                            UiExecutor foregroundExecutor,
                            MediaLauncherFactory mediaLauncherFactory,
                            AddFavorite addFavorite,
                            RemoveFavorite removeFavorite,
                            IsFavorite isFavorite,
                            CompositeDisposable disposable) {
        this.context = context;
        this.disposable = disposable;
        // Built once and reused for every cell, so it must be able to bind many views in turn.
        this.presenter = new MediaItemPresenter1(appConfiguration, favoritesConfiguration, playbackManager,
                backgroundExecutor, foregroundExecutor, addFavorite, removeFavorite, isFavorite);
        // Each cell click opens detail as type NORMAL, using a launcher created once from this
        // adapter's context.
        this.clickDelegate = new DefaultMediaClickDelegate(MediaDetailPresenter.Type.NORMAL,
                mediaLauncherFactory.create(context));
    }

    /** Replaces the shown favorites. */
    public void setMedia(List<MediaItemViewModel> favorites) {
        // Clearing before the swap disposes work started for the old items; clear() leaves the
        // composite usable for the binds that follow.
        disposable.clear();
        items.clear();
        // A null list leaves the grid empty, the same as an empty list.
        if (favorites != null) {
            items.addAll(favorites);
        }
        // A full refresh, since the new list may share nothing with the old one.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout's root must be a MediaItemView1, or this cast throws ClassCastException.
        // attachToRoot is false because RecyclerView attaches the view itself.
        MediaItemView1 view = (MediaItemView1) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pacm_media_item_1, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each bind adds to the shared disposable, so a recycled cell's earlier work stays there
        // until setMedia clears it.
        presenter.present(holder.view, items.get(position), null, subtitleFormatter, clickDelegate, disposable);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Stable per media: the media URI's hash, or the position when the URI is missing. */
    @Override
    public long getItemId(int position) {
        String uri = items.get(position).getMedia().getMediaUri();
        // For example, an item at position 3 with no URI gets id 3.
        return uri != null ? uri.hashCode() : position;
    }

    /**
     * Keeps the typed cell so onBindViewHolder can hand it to the presenter without a cast.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final MediaItemView1 view;

        ViewHolder(MediaItemView1 view) {
            super(view);
            this.view = view;
        }
    }
}
