/*
 * Binds one TV episode to a list-row view: it sets the text fields, sets up a playlist button or
 * an inline favorite button depending on configuration, shows watch progress and sets the playback
 * indicator. present is stateless apart from the injected collaborators, and it can run again for
 * the same row; a completed favorite change re-invokes it so the row reflects the new state.
 * Asynchronous favorite work goes through RxJava on an io scheduler with results delivered on the
 * Android main thread. Every such subscription joins the caller's CompositeDisposable, so
 * disposing it also cancels pending redraws.
 */
package aero.panasonic.companion.view.entertainment.detail;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.connectivity.PairingManager;
import aero.panasonic.companion.domain.favorites.AddFavorite;
import aero.panasonic.companion.domain.favorites.IsFavorite;
import aero.panasonic.companion.domain.favorites.RemoveFavorite;
import aero.panasonic.companion.model.media.TVEpisode;
import aero.panasonic.companion.model.playback.PlaybackManager;
import aero.panasonic.companion.model.playlist.VideoPlaylistManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class TVEpisodeItemPresenter {
    private final AppConfiguration appConfiguration;
    private final VideoPlaylistManager videoPlaylistManager;
    private final PairingManager pairingManager;
    private final PlaybackManager playbackManager;
    private final IsFavorite isFavorite;
    private final AddFavorite addFavorite;
    private final RemoveFavorite removeFavorite;

    public TVEpisodeItemPresenter(AppConfiguration appConfiguration, VideoPlaylistManager videoPlaylistManager,
                                  PairingManager pairingManager, PlaybackManager playbackManager,
                                  IsFavorite isFavorite,
                                  AddFavorite addFavorite, RemoveFavorite removeFavorite) {
        this.appConfiguration = appConfiguration;
        this.videoPlaylistManager = videoPlaylistManager;
        this.pairingManager = pairingManager;
        this.playbackManager = playbackManager;
        this.isFavorite = isFavorite;
        this.addFavorite = addFavorite;
        this.removeFavorite = removeFavorite;
    }

    /**
     * Sets up the row in this order: text, then playlist or favorite controls, then progress, then
     * playback state.
     */
    public void present(final TVEpisodeItemView view, final int index, final TVEpisode episode,
                        CompositeDisposable disposable) {
        view.setIndex(index);
        String title = episode.getTitle();
        // Uses the short title only when it is non-null and non-empty; for example, a short title
        // of "" falls back to the full title.
        view.setTitle(episode.getShortTitle() != null && !episode.getShortTitle().isEmpty() ? episode.getShortTitle() : title);
        view.setDuration(episode.getDuration());
        view.setSummary(episode.getSummary());
        // Playlist support takes precedence: when it is on, the inline favorite setting is never
        // consulted.
        if (appConfiguration.supportsVideoPlaylist()) {
            view.showPlaylistButton(videoPlaylistManager.contains(episode), new ClickListener() {
                @Override
                public void onClicked() {
                    // Membership is checked again at click time rather than trusting the value
                    // from setup, so repeated clicks toggle correctly.
                    if (videoPlaylistManager.contains(episode)) {
                        videoPlaylistManager.removeFromPlaylist(episode);
                        // After removal the button state is re-queried from the manager, and the
                        // same listener is passed back so the next click goes through this logic
                        // again.
                        view.showPlaylistButton(videoPlaylistManager.contains(episode), this);
                        view.showPlaylistUpdateMessage(false, episode.getTitle());
                    } else {
                        // Captures the outer listener because, inside the anonymous callback
                        // below, this would refer to the callback.
                        final ClickListener clickListener = this;
                        // Adding completes through a callback, and the view changes only in
                        // onAdded; nothing here updates the view if the add never reports back.
                        videoPlaylistManager.addToPlaylist(episode, new VideoPlaylistManager.PlaylistAddCallback() {
                            @Override
                            public void onAdded() {
                                view.showPlaylistButton(true, clickListener);
                                view.showPlaylistUpdateMessage(true, episode.getTitle());
                            }
                        });
                    }
                }
            });
        } else if (appConfiguration.favoriteTVEpisodeInline()) {
            // Queries the favorite state off the main thread and builds the button on the main
            // thread; the subscription joins the disposable so its owner can cancel it.
            disposable.add(isFavorite.invoke(episode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(final Boolean favorited) throws Exception {
                            // favorited is fixed for this listener. Each click calls present
                            // again once the change completes, which reads the state anew and
                            // installs a fresh listener.
                            view.showFavoriteButton(favorited, new ClickListener() {
                                @Override
                                public void onClicked() {
                                    if (favorited) {
                                        // doAfterTerminate re-runs present after success or error,
                                        // which re-queries the favorite state and redraws the
                                        // whole row. A failure reports null to
                                        // showFavoriteUpdateMessage rather than true or false.
                                        disposable.add(removeFavorite.invoke(episode)
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .doAfterTerminate(() -> present(view, index, episode, disposable))
                                                .subscribe(() -> view.showFavoriteUpdateMessage(false, episode.getTitle()),
                                                        e -> view.showFavoriteUpdateMessage(null, episode.getTitle())));
                                    } else {
                                        // The two add branches are identical except for the
                                        // boolean passed to addFavorite, which is taken from the
                                        // sequence reordering setting.
                                        if (appConfiguration.isSequenceReorderingEnabled()) {
                                            disposable.add(addFavorite.invoke(episode, true)
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .doAfterTerminate(() -> present(view, index, episode, disposable))
                                                    .subscribe(() -> view.showFavoriteUpdateMessage(true, episode.getTitle()),
                                                            e -> view.showFavoriteUpdateMessage(null, episode.getTitle())));
                                        } else {
                                            disposable.add(addFavorite.invoke(episode, false)
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .doAfterTerminate(() -> present(view, index, episode, disposable))
                                                    .subscribe(() -> view.showFavoriteUpdateMessage(true, episode.getTitle()),
                                                            e -> view.showFavoriteUpdateMessage(null, episode.getTitle())));
                                        }
                                    }
                                }
                            });
                        }
                    }));
        } else {
            // With neither playlists nor inline favorites enabled, the row shows no such button.
            view.hideFavoritePlaylistButton();
        }
        // Progress is shown for episodes that are started or already watched; all others hide the
        // bar.
        if (playbackManager.isInProgress(episode) || playbackManager.isWatched(episode)) {
            view.showProgress(playbackManager.getProgress(episode));
        } else {
            view.hideProgress();
        }
        // Both branches start from STOPPED, so when paired the row shows stopped until the seat
        // info callback reports otherwise.
        if (!pairingManager.isPaired()) {
            view.setPlaybackState(PlaybackState.STOPPED);
        } else {
            view.setPlaybackState(PlaybackState.STOPPED);
            pairingManager.requestSeatInfo(new PairingManager.SeatInfoCallback() {
                @Override
                public void onComplete(PairingManager.SeatInfoResponse response) {
                    // The seat's state applies only when its media URI equals this episode's; a
                    // null URI or another item leaves the row STOPPED.
                    if (response.getMediaUri() != null && response.getMediaUri().equals(episode.getMediaUri())) {
                        // Maps the seat's state onto the row's PlaybackState; a value outside
                        // these three cases leaves the earlier STOPPED in place.
                        switch (response.getMediaPlaybackState()) {
                            case STATE_PLAYING:
                                view.setPlaybackState(PlaybackState.PLAYING);
                                break;
                            case STATE_PAUSED:
                                view.setPlaybackState(PlaybackState.PAUSED);
                                break;
                            case STATE_STOPPED:
                                view.setPlaybackState(PlaybackState.STOPPED);
                                break;
                        }
                    } else {
                        view.setPlaybackState(PlaybackState.STOPPED);
                    }
                }
            });
        }

    }

    /**
     * Row operations the presenter drives. showFavoriteUpdateMessage takes a Boolean so that null
     * can signal a failed change, apart from true for added and false for removed.
     */
    public interface TVEpisodeItemView {

        void setIndex(int index);

        void setTitle(String title);

        void setDuration(String duration);

        void setSummary(String summary);

        void showProgress(int progress);

        void hideProgress();

        void setPlaybackState(PlaybackState playbackState);

        void showPlaylistButton(boolean show, ClickListener clickListener);

        void hideFavoritePlaylistButton();

        void showFavoriteButton(boolean favorite, ClickListener clickListener);

        void showPlaylistUpdateMessage(boolean added, String title);

        void showFavoriteUpdateMessage(Boolean added, String title);
    }

    /**
     * Row indicator states; present sets STOPPED first and switches to PLAYING or PAUSED only from
     * a matching seat report.
     */
    public enum PlaybackState {PLAYING, PAUSED, STOPPED}

    /**
     * Single-method click callback that the view invokes; present passes in listeners that carry
     * the toggle logic.
     */
    public interface ClickListener {
        void onClicked();
    }

}
