/*
 * Fills a track row's view from either a MusicSong or a RadioCategory, and keeps the row's
 * playlist button in step with AudioPlaylistManager. Both present overloads set the text, the
 * duration and a playback state. getPlaybackState works that state out by comparing the item's
 * media URI with the one AudioPlaybackStateManager reports as current. Only songs can get the
 * playlist button, and only when AppConfiguration allows it. The button's click listener toggles
 * playlist membership and redraws the button.
 */
package aero.panasonic.companion.view.entertainment.detail;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.model.audio.AudioPlaybackStateManager;
import aero.panasonic.companion.model.media.Media;
import aero.panasonic.companion.model.media.MusicSong;
import aero.panasonic.companion.model.media.RadioCategory;
import aero.panasonic.companion.model.playlist.AudioPlaylistManager;
import aero.panasonic.companion.view.entertainment.playlist.RemoveItemFromPlayer;
import aero.panasonic.inflight.services.mediaplayer.MediaPlayerV1;

/**
 * Binds a track row of an album or radio detail: its number, title and duration, whether it is
 * the track now playing, and the button that adds it to or removes it from the audio playlist.
 */
public class MusicItemPresenter {

    /**
     * Worked out per item by getPlaybackState. Any item other than the current media is STOPPED,
     * whatever the player is doing.
     */
    public enum PlaybackState {
        PLAYING,
        PAUSED,
        STOPPED
    }

    public interface AddPlaylistClickListener {
        void onClicked();
    }

    public interface MusicItemView {
        void setText(int index, String title);

        void setDuration(String duration);

        void setPlaybackState(PlaybackState playbackState);

        void showPlaylistButton(boolean show, AddPlaylistClickListener clickListener);

        void hidePlaylistButton();

        void showPlaylistUpdateMessage(boolean added, String title);

        void removeItemFromPlayer(Media media, RemoveItemFromPlayer removeItemFromPlayer);
    }

    private final AppConfiguration appConfiguration;
    private final AudioPlaylistManager audioPlaylistManager;
    private final AudioPlaybackStateManager audioPlaybackStateManager;

    public MusicItemPresenter(AppConfiguration appConfiguration, AudioPlaylistManager audioPlaylistManager,
                              AudioPlaybackStateManager audioPlaybackStateManager) {
        this.appConfiguration = appConfiguration;
        this.audioPlaylistManager = audioPlaylistManager;
        this.audioPlaybackStateManager = audioPlaybackStateManager;
    }

    public void present(final MusicItemView view, int index, final MusicSong song, MediaPlayerV1 mediaPlayer) {
        view.setText(index, song.getTitle());
        view.setDuration(song.getDuration());
        view.setPlaybackState(getPlaybackState(song.getMediaUri()));
        // When the configuration turns the button off, it is hidden explicitly rather than left as
        // it is, so a view that showed the button for an earlier item does not keep it.
        if (appConfiguration.showAudioPlaylistButtonOnMediaDetail()) {
            showPlaylistButton(view, song);
        } else {
            view.hidePlaylistButton();
        }
    }

    /**
     * Radio rows always pass 0 as the index and never get the playlist button, whatever the
     * configuration says.
     */
    public void present(MusicItemView view, RadioCategory category) {
        view.setText(0, category.getTitle());
        view.setDuration(category.getDuration());
        view.setPlaybackState(getPlaybackState(category.getMediaUri()));
        view.hidePlaylistButton();
    }

    private void showPlaylistButton(final MusicItemView view, final MusicSong song) {
        // The first argument is membership at bind time: true draws the button in its "already
        // added" state.
        view.showPlaylistButton(audioPlaylistManager.contains(song), new AddPlaylistClickListener() {
            @Override
            public void onClicked() {
                // Membership is read again at click time, so a change made elsewhere counts.
                final AddPlaylistClickListener listener = this;
                if (audioPlaylistManager.contains(song)) {
                    // Removal updates the button and shows the message at once. Adding instead
                    // waits for the manager's callback.
                    audioPlaylistManager.removeFromPlaylist(song);
                    view.showPlaylistButton(false, listener);
                    view.showPlaylistUpdateMessage(false, song.getTitle());
                } else {
                    // The view changes only when onAdded is called. If the manager never calls it,
                    // the button and message stay as they were.
                    audioPlaylistManager.addToPlaylist(song, new AudioPlaylistManager.PlaylistAddCallback() {
                        @Override
                        public void onAdded() {
                            view.showPlaylistButton(true, listener);
                            view.showPlaylistUpdateMessage(true, song.getTitle());
                        }
                    }, true);
                }
            }
        });
    }

    /**
     * For example, with current URI "x" and item URI "x": PLAYING if the player is playing, PAUSED
     * if it is paused, otherwise STOPPED. With item URI "y", the result is STOPPED.
     */
    private PlaybackState getPlaybackState(String mediaUri) {
        // The null check runs before equals, so an item without a URI reads as STOPPED instead of
        // throwing.
        if (mediaUri == null || !mediaUri.equals(audioPlaybackStateManager.currentMediaUri())) {
            return PlaybackState.STOPPED;
        }
        if (audioPlaybackStateManager.isPlaying()) {
            return PlaybackState.PLAYING;
        }
        return audioPlaybackStateManager.isPaused() ? PlaybackState.PAUSED : PlaybackState.STOPPED;
    }
}
