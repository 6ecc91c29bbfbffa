/*
 * Declares the contract between a playlist presenter and its screen. The presenter is attached to
 * a PlaylistView, asked to present, clear or sync, and then detached. The view reports user
 * actions back through the listener interfaces it receives. PlaylistMode picks audio or video
 * rendering, so one view type can show either list.
 */
package aero.panasonic.companion.view.entertainment.playlist;

import aero.panasonic.companion.model.media.Media;
import aero.panasonic.companion.model.playlist.PlaylistItem;

import java.util.List;

/**
 * Presents a playlist (audio or video) in a {@link PlaylistView}: its items, playing, removing,
 * reordering and syncing them with the seat-back.
 */
public interface PlaylistPresenter {

    enum PlaylistMode {
        AUDIO,
        VIDEO
    }

    interface ItemPlayListener {
        void onPlayItem(PlaylistItem playlistItem);
    }

    interface ItemRemoveListener {
        void onItemRemoved(PlaylistItem playlistItem, boolean apiAvailable);
    }

    interface ItemMoveListener {
        void onItemMoved(int fromPosition, int toPosition);
    }

    interface PlayButtonClickListener {
        void onPlayButtonClicked();
    }

    interface UndoClickListener {
        void onUndoClicked();
    }

    interface PlaylistView {
        void showEmpty(PlaylistMode mode);

        /**
         * The play, remove and move listeners arrive together with the items, so a view can report
         * item actions only after showMedia has handed them over.
         */
        void showMedia(List<PlaylistItem> items, PlaylistItemPresenter itemPresenter, PlaylistMode playlistMode,
                       ItemPlayListener itemPlayListener, ItemRemoveListener itemRemoveListener,
                       ItemMoveListener itemMoveListener);

        void showRemovedSnackbar(Media media, UndoClickListener undoClickListener);

        void undoRemove(int index, Media media);

        void notifyRemove(int index);

        void showFab(PlayButtonClickListener clickListener);

        void hideFab();

        void notifyItemStateChange(int index);

        void refreshMenu();

        void onMediaLaunch(List<Media> mediaList, int index, String categoryId);

        void showSyncing();

        void showSyncSuccess();

        void showSyncError();

        void showPairDialog();

        void stopLocalPlayback();

        void onLocalItemRemoved(Media media);

        void onReorder(int startIndex, int newIndex);

        /**
         * Receives a count and a total length in seconds; for example, three nine-minute items
         * give 3 and 540.
         */
        void updateSubtitle(int itemCount, int durationInSeconds);
    }

    void attach(PlaylistView playlistView);

    void detach();

    void present();

    void clear();

    void sync();
}
