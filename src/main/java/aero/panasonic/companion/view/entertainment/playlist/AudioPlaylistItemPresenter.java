/*
 * Fills one audio playlist row: it sets the image, title, subtitle and a playback state badge on a
 * PlaylistItemView, and routes the row's clicks to the playlist's play and remove listeners. When
 * the item's parent media differs from the song's own parent, the image comes from a parent media
 * detail fetched with MediaDao on the background executor and then handed to the view through
 * UiExecutor. The badge state comes from the local AudioPlaybackStateManager in LOCAL_ONLY mode
 * and from the paired seat's PairedPlaybackManager in any other mode. refreshState() recomputes
 * only the badge for a row that present() has already filled.
 */
package aero.panasonic.companion.view.entertainment.playlist;

import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.connectivity.PairedPlaybackManager;
import aero.panasonic.companion.connectivity.PairingManager;
import aero.panasonic.companion.model.audio.AudioPlaybackStateManager;
import aero.panasonic.companion.model.media.Media;
import aero.panasonic.companion.model.media.MusicSong;
import aero.panasonic.companion.model.media.dao.MediaDao;
import aero.panasonic.companion.model.playlist.AudioPlaylistManager;
import aero.panasonic.companion.model.playlist.PlaylistItem;
import aero.panasonic.inflight.services.seatpairing.SeatMediaRemoteController;

import android.text.TextUtils;

import java.util.concurrent.Executor;

/**
 * Audio Playlist item presenter implementation.
 */
public class AudioPlaylistItemPresenter implements PlaylistItemPresenter {

    private final AudioPlaybackStateManager audioPlaybackStateManager;
    private final PairingManager pairingManager;
    private final AppConfiguration appConfiguration;
    private final PairedPlaybackManager pairedPlaybackManager;
    private final AudioPlaylistManager audioPlaylistManager;
    private final MediaDao mediaDao;
    /**
     * The background executor is used only for the MediaDao lookup, and the UI executor only to
     * apply that lookup's result to the view.
     */
    private final Executor backgroundExecutor;
    private final UiExecutor uiExecutor;

    public AudioPlaylistItemPresenter(
            AudioPlaybackStateManager audioPlaybackStateManager,
            PairingManager pairingManager,
            AppConfiguration appConfiguration,
            PairedPlaybackManager pairedPlaybackManager,
            AudioPlaylistManager audioPlaylistManager,
            MediaDao mediaDao,
            Executor backgroundExecutor,
            UiExecutor uiExecutor
    ) {
        this.audioPlaybackStateManager = audioPlaybackStateManager;
        this.pairingManager = pairingManager;
        this.appConfiguration = appConfiguration;
        this.pairedPlaybackManager = pairedPlaybackManager;
        this.audioPlaylistManager = audioPlaylistManager;
        this.mediaDao = mediaDao;
        this.backgroundExecutor = backgroundExecutor;
        this.uiExecutor = uiExecutor;
    }

    @Override
    public void present(PlaylistItemView view,
                        PlaylistItem item,
                        PlaylistPresenter.ItemPlayListener itemPlayListener,
                        PlaylistPresenter.ItemRemoveListener itemRemoveListener
    ) {
        // Starts as an empty string, so a non-MusicSong item, or a song whose parent URI is null,
        // is compared against "" below.
        String parentMediaUri = "";
        if (item.getMedia() instanceof MusicSong && ((MusicSong) item.getMedia()).getParentMediaUri() != null) {
            parentMediaUri = ((MusicSong) item.getMedia()).getParentMediaUri();
        }
        // Example: the item parent is "x" and the song parent is "x", so the item's own media
        // supplies the image. If the song parent is "y", or the media is not a MusicSong, "x" is
        // fetched instead. An empty item parent always takes the else branch.
        if (!TextUtils.isEmpty(item.getParentMediaUri()) && parentMediaUri != null && !parentMediaUri.equals(item.getParentMediaUri())) {
            // The detail lookup runs off the calling thread, and only the view update is posted
            // back to the UI executor. No image is set before the lookup finishes, and none is set
            // at all if it returns null.
            backgroundExecutor.execute(() -> {
                Media parentMedia = mediaDao.getMediaDetail(item.getParentMediaUri());
                uiExecutor.execute(() -> {
                    if (parentMedia != null) {
                        view.setImage(parentMedia);
                    }
                });
            });
        } else {
            view.setImage(item.getMedia());
        }
        view.setTitle(item.getTitle());
        view.setSubtitle(item.getSubtitle());
        // The state is computed synchronously, unlike the image, so the badge is correct as soon
        // as present() returns.
        view.setState(getState(item.getMedia()), Mode.AUDIO);
        // "Play now" in the overflow menu and a tap on the row both call the same onPlayItem with
        // this item.
        view.setOverflowClickListener(new OverflowClickListener() {
            @Override
            public void onPlayNowClicked() {
                itemPlayListener.onPlayItem(item);
            }

            @Override
            public void onRemoveClicked() {
                // Passes true as the second argument to onItemRemoved.
                itemRemoveListener.onItemRemoved(item, true);
            }
        });
        view.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClicked() {
                itemPlayListener.onPlayItem(item);
            }
        });
    }

    /**
     * Leaves the image, text and listeners alone and recomputes only the badge from the current
     * playback state.
     */
    @Override
    public void refreshState(PlaylistItemView view, PlaylistItem item) {
        view.setState(getState(item.getMedia()), Mode.AUDIO);
    }

    private State getState(Media media) {
        // Only LOCAL_ONLY uses the local player; every other playback mode reads the paired seat's
        // state.
        if (appConfiguration.getPlaybackMode() == AppConfiguration.PlaybackMode.LOCAL_ONLY) {
            return getLocalState(media);
        }
        return getRemoteState(media);
    }

    private State getLocalState(Media media) {
        // Compares the whole playlist's URI list with the player's current list, so the same song
        // playing from a different list shows as INACTIVE here.
        if (!audioPlaybackStateManager.isCurrentMediaList(audioPlaylistManager.getMediaUris())) {
            return State.INACTIVE;
        }
        // The row is active only when its media URI equals the player's current URI. A null
        // current URI means nothing is loaded, so the result is INACTIVE.
        if (audioPlaybackStateManager.currentMediaUri() == null ||
                !TextUtils.equals(media.getMediaUri(), audioPlaybackStateManager.currentMediaUri())) {
            return State.INACTIVE;
        }

        if (audioPlaybackStateManager.getState() == AudioPlaybackStateManager.State.Playing) {
            return State.PLAYING;
        }
        // Stopped and PlaylistEnd both mean nothing is active, even though the current URI still
        // matches.
        if (audioPlaybackStateManager.getState() == AudioPlaybackStateManager.State.Stopped
                || audioPlaybackStateManager.getState() == AudioPlaybackStateManager.State.PlaylistEnd) {
            return State.INACTIVE;
        }
        // Any other player state on the matching song falls through to PAUSED.
        return State.PAUSED;
    }

    private State getRemoteState(Media media) {
        // With no paired seat, there is no remote playback to show, so every row is INACTIVE.
        if (!pairingManager.isPaired()) {
            return State.INACTIVE;
        }
        // Unlike the local path, there is no playlist membership check: any matching URI on the
        // seat marks this row.
        if (pairedPlaybackManager.getCurrentMediaUri() == null
                || !TextUtils.equals(media.getMediaUri(), pairedPlaybackManager.getCurrentMediaUri())) {
            return State.INACTIVE;
        }

        if (pairedPlaybackManager.getCurrentPlaybackState() == SeatMediaRemoteController.MediaPlaybackState.STATE_PLAYING) {
            return State.PLAYING;
        }
        if (pairedPlaybackManager.getCurrentPlaybackState() == SeatMediaRemoteController.MediaPlaybackState.STATE_STOPPED) {
            return State.INACTIVE;
        }
        // Any seat state other than playing or stopped, on the matching song, shows as PAUSED.
        return State.PAUSED;
    }

}
