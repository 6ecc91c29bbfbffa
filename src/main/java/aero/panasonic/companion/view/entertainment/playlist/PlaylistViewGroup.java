package aero.panasonic.companion.view.entertainment.playlist;

import aero.panasonic.companion.R;
import aero.panasonic.companion.model.media.Media;
import aero.panasonic.companion.model.playlist.PlaylistItem;
import aero.panasonic.companion.util.VectorDrawableUtils;
import aero.panasonic.companion.view.widget.RearrangeAdapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dynatrace.android.callback.Callback;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

/**
 * This class represents the playlist view, showing the playlist items, the empty state and the play button.
 */

public class PlaylistViewGroup extends CoordinatorLayout {

    /**
     * Payload for notifyItemChanged. When it arrives, a row only refreshes its play state instead
     * of being fully re-presented.
     */
    private static final String REFRESH_STATE_PAYLOAD = "refresh_state";

    private RecyclerView recycler;
    private FrameLayout empty;
    private ImageView emptyIcon;
    private TextView emptyText;
    private TextView emptyTitle;
    private FloatingActionButton fab;
    private View loading;

    private Adapter adapter;

    public PlaylistViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        recycler = (RecyclerView) findViewById(R.id.recycler);
        empty = (FrameLayout) findViewById(R.id.empty);
        emptyIcon = (ImageView) findViewById(R.id.emptyIcon);
        emptyText = (TextView) findViewById(R.id.emptyText);
        emptyTitle = (TextView) findViewById(R.id.emptyTitle);
        fab = (FloatingActionButton) findViewById(R.id.fab);
        loading = findViewById(R.id.loading);

        // Uses the wrapper so that predictive item animations stay off for this list.
        LinearLayoutManager layoutManager = new LinearLayoutManagerWrapper(getContext());
        recycler.setLayoutManager(layoutManager);
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.pacm_divider);
        // The divider is added only when the drawable resolves. Otherwise the list has no item
        // decoration.
        if (drawable != null) {
            DividerItemDecoration dividerItemDecoration =
                    new DividerItemDecoration(getContext(), layoutManager.getOrientation());
            dividerItemDecoration.setDrawable(drawable);
            recycler.addItemDecoration(dividerItemDecoration);
        }
    }

    /**
     * Show the playlist is empty state.
     * @param mode the Audio or Video mode for the {@link aero.panasonic.companion.model.playlist.Playlist}
     */
    public void showEmpty(PlaylistPresenter.PlaylistMode mode) {
        recycler.setVisibility(GONE);
        loading.setVisibility(GONE);
        empty.setVisibility(VISIBLE);
        emptyTitle.setVisibility(VISIBLE);
        // Icon and body text are set only for AUDIO and VIDEO. Any other mode leaves whatever the
        // empty view showed before.
        if (mode == PlaylistPresenter.PlaylistMode.AUDIO) {
            emptyIcon.setImageDrawable(VectorDrawableUtils.createVectorDrawable(getContext(), R.drawable.pacm_ic_playlist_music_lg, R.color.pacm_black_12));
            emptyText.setText(R.string.pacm_audio_playlist_empty_body);
        } else if (mode == PlaylistPresenter.PlaylistMode.VIDEO) {
            emptyIcon.setImageDrawable(VectorDrawableUtils.createVectorDrawable(getContext(), R.drawable.pacm_ic_playlist_video_lg, R.color.pacm_black_12));
            emptyText.setText(R.string.pacm_video_playlist_empty_body);
        }
    }

    /**
     * Show the media results for the playlist.
     * @param playlistItems the {@link PlaylistItem} list to display
     * @param itemPresenter the {@link PlaylistItemPresenter} presenter to use to show the playlist item
     * @param mode the Audio or Video mode for the {@link aero.panasonic.companion.model.playlist.Playlist}
     * @param itemPlayListener the {@link PlaylistPresenter.ItemPlayListener} listener called back when the item is played
     * @param itemRemoveListener the {@link PlaylistPresenter.ItemRemoveListener} listener called back when the item is removed
     * @param itemMoveListener the {@link PlaylistPresenter.ItemMoveListener} listener called back when the item is moved
     */
    public void showMedia(List<PlaylistItem> playlistItems, PlaylistItemPresenter itemPresenter, final PlaylistPresenter.PlaylistMode mode, final PlaylistPresenter.ItemPlayListener itemPlayListener, PlaylistPresenter.ItemRemoveListener itemRemoveListener, PlaylistPresenter.ItemMoveListener itemMoveListener) {
        recycler.setVisibility(VISIBLE);
        empty.setVisibility(GONE);
        loading.setVisibility(GONE);
        // The adapter is created on the first call and keeps that call's presenter, mode and
        // listeners. Later calls only diff the new items against the adapter's list.
        if (adapter == null) {
            adapter = new Adapter(playlistItems, itemPresenter, mode, itemRemoveListener, itemMoveListener, itemPlayListener);
            recycler.setAdapter(adapter);
        } else {
            // RecyclerView throws if it is notified while it computes layout. In that case this
            // update is skipped.
            if (!recycler.isComputingLayout()) {
                adapter.notifyChange(playlistItems);
            }
        }
    }

    /**
     * Show the snackbar when an item has been removed.
     * @param media the {@link Media} item that was removed
     * @param undoClickListener the {@link PlaylistPresenter.UndoClickListener} listener called back on when undo is clicked
     */
    public void showRemovedSnackbar(Media media, final PlaylistPresenter.UndoClickListener undoClickListener) {
        // The removed item's title is formatted into the snackbar message.
        Snackbar snackbar = Snackbar
                .make(this, getResources().getString(R.string.pacm_removed_from_playlist, media.getTitle()), Snackbar.LENGTH_SHORT);
        snackbar.setAction(R.string.pacm_undo, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Callback.onClick_enter(v);
                try {
                    undoClickListener.onUndoClicked();
                } finally {
                    Callback.onClick_exit();
                }
            }
        });
        snackbar.setActionTextColor(getResources().getColor(R.color.pacm_player_highlight));
        snackbar.show();
    }

    /**
     * Call when the undo was clicked to revert a removal.
     * @param position the index of the item that was removed
     */
    public void undoRemove(int position) {
        // The item must already be back in the adapter's list at this position before this call.
        adapter.notifyItemInserted(position);
    }

    /**
     * Call when an item is removed to notify the adapter.
     * @param position the index of the item that was removed
     */
    public void notifyRemove(int position) {
        adapter.notifyDataSetChanged();
    }

    /**
     * Show the FAB (Floating Action Button)
     * @param listener the {@link PlaylistPresenter.PlayButtonClickListener} listener called back when the play button is click
     */
    public void showFab(final PlaylistPresenter.PlayButtonClickListener listener) {
        fab.show();
        fab.setImageDrawable(VectorDrawableUtils.createVectorDrawable(getContext(), R.drawable.pacm_av_play, R.color.pacm_white));
        fab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Callback.onClick_enter(v);
                try {
                    listener.onPlayButtonClicked();
                } finally {
                    Callback.onClick_exit();
                }
            }
        });
    }

    /**
     * Hides the button. The play listener set in showFab stays attached.
     */
    public void hideFab() {
        fab.hide();
    }

    /**
     * Call this to notify an item's state has changed.
     *
     * @param position the index of the item whose state has changed
     */
    public void notifyItemStateChange(int position) {
        // Sends the state payload, so the row is refreshed through refreshState, not rebound.
        // Calls made before showMedia has created the adapter are ignored.
        if (adapter != null) {
            adapter.notifyItemChanged(position, REFRESH_STATE_PAYLOAD);
        }
    }

    /**
     * This method will notify the playlist adapter to refresh the contents.
     */
    public void notifyItemsChanged() {
        if (adapter != null && !recycler.isComputingLayout()) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The adapter keeps the caller's list without copying it. Count, binding and getItems all read
     * that same list.
     */
    public static class Adapter extends RecyclerView.Adapter<ViewHolder> implements RearrangeAdapter<PlaylistItem> {
        private List<PlaylistItem> items;
        private final PlaylistItemPresenter itemPresenter;
        private final PlaylistPresenter.PlaylistMode playlistMode;
        private final PlaylistPresenter.ItemRemoveListener itemRemoveListener;
        private final PlaylistPresenter.ItemMoveListener itemMoveListener;
        private final PlaylistPresenter.ItemPlayListener itemPlayListener;

        public Adapter(List<PlaylistItem> items, PlaylistItemPresenter itemPresenter, PlaylistPresenter.PlaylistMode playlistMode, PlaylistPresenter.ItemRemoveListener itemRemoveListener, PlaylistPresenter.ItemMoveListener itemMoveListener, PlaylistPresenter.ItemPlayListener itemPlayListener) {
            this.items = items;
            this.itemPresenter = itemPresenter;
            this.playlistMode = playlistMode;
            this.itemRemoveListener = itemRemoveListener;
            this.itemMoveListener = itemMoveListener;
            this.itemPlayListener = itemPlayListener;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every row is a PlaylistItemView1. The layout's root must be that class, or the cast
            // fails.
            PlaylistItemView1 itemView = (PlaylistItemView1) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.pacm_playlist_item_1, parent, false);

            // Set the height here since all cells will be the same height
            ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            // Height comes from the mode: VIDEO uses the video height, and every other mode uses
            // the audio height.
            params.height = itemView.getResources().getDimensionPixelSize(playlistMode == PlaylistPresenter.PlaylistMode.VIDEO ? R.dimen.pacm_video_playlist_item_height : R.dimen.pacm_audio_playlist_item_height);
            itemView.setLayoutParams(params);

            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.bind(items.get(position), itemPresenter, itemPlayListener, itemRemoveListener);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            // A state payload only refreshes the row. Another string payload leaves the row
            // untouched. Any other payload, or none, does a full bind through super and first
            // marks the holder as not recyclable.
            if (payloads.size() > 0 && payloads.get(0) instanceof String) {
                if (((String) payloads.get(0)).equals(REFRESH_STATE_PAYLOAD)) {
                    holder.refresh(items.get(position), itemPresenter);
                }
            } else {
                holder.setIsRecyclable(false);
                super.onBindViewHolder(holder, position, payloads);
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public List<PlaylistItem> getItems() {
            return items;
        }

        @Override
        public void onItemRemoved(int position, View view) {
            // The removed item is reported with false as its second argument. The whole list is
            // then redrawn rather than animating a single removal.
            itemRemoveListener.onItemRemoved(items.get(position), false);
            notifyDataSetChanged();
        }

        @Override
        public void onItemMoved(int fromPosition, int toPosition) {
            itemMoveListener.onItemMoved(fromPosition, toPosition);
        }

        public void notifyChange(List<PlaylistItem> newItems) {
            // The diff compares the adapter's own list with newItems, takes newItems as the
            // adapter's list and dispatches the resulting insert, remove, move and change events to
            // this adapter. When the same list is passed again, the whole list is redrawn.
            if (newItems == items) {
                notifyDataSetChanged();
                return;
            }
            DiffCallback diffCallback = new DiffCallback(items, newItems);
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);
            items = newItems;
            diffResult.dispatchUpdatesTo(this);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private PlaylistItemView1 itemView;

        public ViewHolder(PlaylistItemView1 itemView) {
            super(itemView);
            this.itemView = itemView;
        }

        /**
         * A full bind presents the item and wires up its play and remove listeners.
         */
        public void bind(PlaylistItem playlistItem, PlaylistItemPresenter itemPresenter, PlaylistPresenter.ItemPlayListener itemPlayListener, PlaylistPresenter.ItemRemoveListener itemRemoveListener) {
            itemPresenter.present(itemView, playlistItem, itemPlayListener, itemRemoveListener);
        }

        public void refresh(PlaylistItem playlistItem, PlaylistItemPresenter itemPresenter) {
            itemPresenter.refreshState(itemView, playlistItem);
        }
    }

    public static class DiffCallback extends DiffUtil.Callback {

        private final List<PlaylistItem> oldDataList;
        private final List<PlaylistItem> newDataList;

        public DiffCallback(List<PlaylistItem> oldList, List<PlaylistItem> newList) {
            oldDataList = oldList;
            newDataList = newList;
        }

        @Override
        public int getOldListSize() {
            return oldDataList.size();
        }

        @Override
        public int getNewListSize() {
            return newDataList.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // Two entries count as the same item when they are equal. Their contents are
            // then compared with equals.
            return oldDataList.get(oldItemPosition).equals(newDataList.get(newItemPosition));
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return oldDataList.get(oldItemPosition).equals(newDataList.get(newItemPosition));
        }
    }

    /*
    Linear layout manager with predictive item animations turned off.
     */
    public class LinearLayoutManagerWrapper extends LinearLayoutManager {
        public LinearLayoutManagerWrapper(Context context) {
            super(context);
        }
        public LinearLayoutManagerWrapper(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }
        public LinearLayoutManagerWrapper(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        @Override
        public boolean supportsPredictiveItemAnimations() {
            return false;
        }
    }
}
