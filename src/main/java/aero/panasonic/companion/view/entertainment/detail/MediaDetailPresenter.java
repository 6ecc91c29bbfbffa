package aero.panasonic.companion.view.entertainment.detail;

import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.connectivity.PairStateManager;
import aero.panasonic.companion.connectivity.PairingManager;
import aero.panasonic.companion.domain.favorites.AddFavorite;
import aero.panasonic.companion.domain.favorites.CanFavorite;
import aero.panasonic.companion.domain.favorites.IsFavorite;
import aero.panasonic.companion.domain.favorites.RemoveFavorite;
import aero.panasonic.companion.model.audio.AudioManager;
import aero.panasonic.companion.model.audio.AudioPlaybackStateManager;
import aero.panasonic.companion.model.favorites.FavoritesManager;
import aero.panasonic.companion.model.flight.CurrentFlightInfo;
import aero.panasonic.companion.model.flight.FlightInfo;
import aero.panasonic.companion.model.flight.FlightInfoProvider;
import aero.panasonic.companion.model.media.Game;
import aero.panasonic.companion.model.media.Media;
import aero.panasonic.companion.model.media.MediaBundle;
import aero.panasonic.companion.model.media.Movie;
import aero.panasonic.companion.model.media.MusicAlbum;
import aero.panasonic.companion.model.media.MusicSong;
import aero.panasonic.companion.model.media.RadioCategory;
import aero.panasonic.companion.model.media.Soundtrack;
import aero.panasonic.companion.model.media.Subtitle;
import aero.panasonic.companion.model.media.TVEpisode;
import aero.panasonic.companion.model.media.TVSeason;
import aero.panasonic.companion.model.media.dao.MediaDao;
import aero.panasonic.companion.model.network.NetworkDao;
import aero.panasonic.companion.model.payperview.PayPerViewProvider;
import aero.panasonic.companion.model.playback.PlaybackManager;
import aero.panasonic.companion.model.playlist.AudioPlaylistManager;
import aero.panasonic.companion.model.playlist.PlaylistChangeListener;
import aero.panasonic.companion.model.playlist.VideoPlaylistManager;
import aero.panasonic.companion.util.MediaTypeUtils;
import aero.panasonic.companion.util.NullObject;
import aero.panasonic.companion.util.TextUtils;
import aero.panasonic.companion.view.config.FavoritesConfiguration;
import aero.panasonic.companion.view.player.miniplayer.MediaPlayerController;
import aero.panasonic.inflight.services.payperview.PayPerViewV1;
import aero.panasonic.inflight.services.seatpairing.SeatMediaRemoteController;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Presenter for the media detail screen.
 */
public class MediaDetailPresenter implements PairStateManager.OnStateUpdatedListener, PairingManager.SeatInfoCallback, AudioPlaybackStateManager.OnStateUpdatedListener,
        PlaylistChangeListener, FavoritesManager.ChangeListener, MediaPlayerController.PlaybackStateChangeListener {

    /**
     * Logger.
     */
    private final static Logger LOG = LoggerFactory.getLogger(MediaDetailPresenter.class);

    /**
     * To safe us from checking null values.
     */
    private final static MediaDetailView NULL_VIEW = NullObject.create(MediaDetailView.class);

    /**
     * A helper interface to handle clicks.
     */
    public interface ClickListener {
        void onClicked();
    }

    /**
     * An interface showing initialization of pay per view.
     */
    public interface InitCallback {
        void onInitialized(PayPerViewV1 payPerViewV1);

        void onError();
    }

    /**
     * A enum class defining the different types of detail views.
     */
    public enum Type {
        NORMAL, KIDS_ZONE
    }

    /**
     * A interface listing all different actions on view.
     */
    public interface MediaDetailView {

        /**
         * Show a loading indicator.
         */
        void showLoading();

        /**
         * Hide the loading indicator.
         */
        void hideLoading();

        /**
         * Show the criticscore.
         *
         * @param value the score value.
         */
        void showCriticScore(double value);

        /**
         * Show the audience score.
         *
         * @param value the score value.
         */
        void showPeopleScore(double value);

        /**
         * Hide the critic and people score.
         */
        void hideCriticPeopleScore();

        /**
         * Show the summary.
         *
         * @param summary the summary text.
         */
        void showSummary(String summary);

        /**
         * Show a overlay badge.
         *
         * @param badge the badge text.
         */
        void setupBadge(String badge);

        /**
         * Show the normal title in normal mode.
         *
         * @param title the title.
         */
        void setNormalTitle(String title);

        /**
         * Show the kidzone title.
         *
         * @param title the title.
         */
        void setKidZoneTitle(String title);

        /**
         * Show the bundles for an individual movie or series.
         *
         * @param bundles    a list of all bundles.
         * @param categoryId the category id belonging to the detail.
         */
        void showBundles(List<MediaBundle> bundles, String categoryId);

        /**
         * Show an error message.
         */
        void showError();

        /**
         * Refresh the song items in a album or bundle list.
         */
        void refreshSongItems();

        /**
         * Refresh the episode items in a serie or bundle.
         */
        void refreshTVEpisodes();

        /**
         * Hide the play button.
         */
        void hidePlayButton();

        /**
         * Show the play button.
         */
        void showPlayButton();

        /**
         * Show a purchase button allowed to play content.
         *
         * @param price       the given price to purchase.
         * @param isAudio     if the purchase is for audio content.
         * @param clickListener the click listener triggered by the view.
         */
        void showItemPurchaseButton(double price, boolean isAudio, ClickListener clickListener);

        /**
         * Show a purchase button used for bundles with 1 child.
         *
         * @param price       the given price.
         * @param clickListener the click listener triggered by the view.
         */
        void showParentBundlePurchaseButton(double price, ClickListener clickListener);

        /**
         * Show a message indicating that the item is only available as part of a bundle
         */
        void showOnlyAvailableInBundleMessage();

        /**
         * Hide the purchase button.
         */
        void hidePurchaseButton();

        /**
         * Hide the bundle container.
         */
        void hideBundles();

        /**
         * Instruct the view to navigate to the payment form
         *
         * @param mediaUri MediaUri form purchase
         */
        void showPaymentForm(String mediaUri);

        /**
         * Show a watched badge.
         */
        void showWatchedBadge();

        /**
         * Hide a badge.
         */
        void hideBadge();

        /**
         * Setup the movie detail.
         *
         * @param movie                the movie.
         * @param categoryId           the category id belonging to the detail.
         * @param currentFlightInfo the current flight info, or null when not available.
         */
        void setupMovieDetail(Movie movie, String categoryId, CurrentFlightInfo currentFlightInfo);

        /**
         * Display remaining time for a movie.
         */
        void setMovieTimeRemaining();

        /**
         * Set the movie cast on a movie whenever this is available.
         *
         * @param cast the movie cast.
         */
        void setMovieCast(String cast);

        /**
         * Set the movie director on a movie where this is available.
         *
         * @param director the movie director.
         */
        void setMovieDirector(String director);

        /**
         * Set the movie review on a movie where this is available.
         *
         * @param review the movie review.
         */
        void setMovieReview(String review);

        /**
         * Set the movie languages on a movie, only visible when available.
         *
         * @param soundtracks the list of soundtracks.
         * @param subtitles   the list of subtitles.
         */
        void setMovieLanguages(List<Soundtrack> soundtracks, List<Subtitle> subtitles);

        /**
         * Set the movie trailer on a movie where this is available.
         *
         * @param title         the title of the movie.
         * @param trailerId     the URI of the trailer.
         * @param categoryId    the category id belonging to the detail.
         */
        void setMovieTrailer(String title, String trailerId, String categoryId);

        /**
         * Set the poster image.
         *
         * @param media the media belonging to a detail view.
         */
        void setPosterImage(Media media);

        /**
         * Set the movie progress value on a movie in watching or completed state.
         *
         * @param progress the progress.
         */
        void setMovieProgress(int progress);

        /**
         * Whenever a movie has been watched (completed) set its state.
         */
        void setMovieHasWatched();

        /**
         * Set the game rating in a game detail.
         *
         * @param gameRating the game rating.
         */
        void showGameRating(int gameRating);

        /**
         * Set the game in a game detail.
         *
         * @param game the game.
         */
        void setupGame(Game game);

        /**
         * Show the bundle child count.
         *
         * @param childCount the number of children in the bundle.
         */
        void showBundleChildCount(int childCount);

        /**
         * Show bundle children.
         *
         * @param bundle     the bundle.
         * @param categoryId the category id belonging to the detail.
         */
        void showBundleChildren(MediaBundle bundle, String categoryId);

        /**
         * Show the bundle purchase button.
         *
         * @param price       the price of the purchase.
         * @param clickListener the click listener triggered by the view.
         */
        void showBundlePurchaseButton(double price, ClickListener clickListener);

        /**
         * Show purchased button
         */
        void showPurchasedButton();

        /**
         * Setup a given television series
         *
         * @param tvSeries the given tv series
         * @param episodes the episodes of the season
         * @param categoryId the category belonging to the tv series
         * @param isBought whether a purchase is required
         * @param seasons the seasons found among the children
         */
        void setupTVDetail(TVSeason tvSeries, List<TVEpisode> episodes, String categoryId, boolean isBought, List<TVSeason> seasons);

        /**
         * Setup a given television episode
         *
         * @param episode the given tv episode
         * @param categoryId the category belonging of the tv episode
         * @param isBought whether a purchase is required
         */
        void setupTVEpisodeDetail(TVEpisode episode, String categoryId, boolean isBought);

        /**
         * Setup a given television season with its episodes
         *
         * @param season the season
         * @param episode the episodes of the season
         * @param categoryId the category id belonging to the detail
         * @param isBought whether a purchase is required
         * @param seasons the known seasons
         */
        void setupTVEpisodes(TVSeason season, List<TVEpisode> episode, String categoryId, boolean isBought, List<TVSeason> seasons);

        /**
         * Setup Radio Detail.
         *
         * @param radioCategory given radio category.
         * @param isPlaying     whether the device is paired with the seat.
         * @param isBought      whether a purchase is required.
         */
        void setupRadioDetail(RadioCategory radioCategory, boolean isPlaying, boolean isBought);

        /**
         * Setup album detail, given songs and album
         *
         * @param album     given album containing all available songs in the songs list
         * @param songs     list of songs of the album
         * @param isPlaying whether the device is paired with the seat
         * @param isBought  whether a purchase is required
         */
        void setupMusicDetail(MusicAlbum album, List<MusicSong> songs, boolean isPlaying, boolean isBought);

        /**
         * Load the overflow context menu in the view.
         */
        void loadMenu();

        /**
         * Show the playlist icon in the toolbar.
         *
         * @param show true when icon should be anabled.
         */
        void showPlaylistIcon(boolean show);

        /**
         * Set the initialize PPV callback.
         *
         * @param callback the initialize PPV callback.
         */
        void initPPV(InitCallback callback);

        /**
         * Show a update playlist message.
         *
         * @param add   indicate adding or removing.
         * @param title the title.
         */
        void showPlaylistUpdateMessage(boolean add, String title);

        /**
         * Show the favorites icon.
         *
         * @param show true when should be shown.
         */
        void showFavoritesIcon(boolean show);

        /**
         * Update favorite toolbar item.
         *
         * @param isFavorite if is favorite
         */
        void updateFavoriteIcon(boolean isFavorite);

        /**
         * Show remove from favorites message.
         *
         * @param title the favorite title.
         */
        void showRemovedFromFavoritesMessage(String title);

        /**
         * Show favorite error meesage.
         */
        void showFavoriteError();

        /**
         * Show added to favorites message.
         *
         * @param title the favorite title.
         */
        void showAddedToFavoritesMessage(String title);
    }

    private final MediaDao mediaDao;
    private final UiExecutor uiExecutor;
    private final Executor backgroundExecutor;
    private final PairingManager pairingManager;
    private final AudioManager audioManager;
    private final PlaybackManager playbackManager;
    private final AudioPlaylistManager audioPlaylistManager;
    private final VideoPlaylistManager videoPlaylistManager;
    private final FavoritesConfiguration favoritesConfiguration;
    private final AppConfiguration appConfiguration;
    private final PayPerViewProvider payPerViewProvider;
    private final FlightInfoProvider flightInfoProvider;
    private final NetworkDao networkDao;
    private final IsFavorite isFavorite;
    private final CanFavorite canFavorite;
    private final AddFavorite addFavorite;
    private final RemoveFavorite removeFavorite;

    /**
     * Holds every Rx subscription this presenter starts; all are disposed together on detach.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();

    private Disposable favoritesDisposable;

    /**
     * Starts as the null object, so view calls made before attach or after detach do nothing
     * instead of failing on null.
     */
    private MediaDetailView view = NULL_VIEW;

    private Movie movie;
    private RadioCategory radioCategory;
    private MusicAlbum album;
    private List<MusicSong> songs;
    private TVSeason season;
    private TVEpisode episode;
    private List<TVEpisode> episodes;
    private List<TVSeason> seasons;
    private Media media;
    private Game game;
    private String pairedMediaUri;

    private final String categoryId;
    private final Type type;
    private final MediaPlayerController mediaPlayerController;

    /**
     * Create the presenter.
     *
     * @param media                   the given media.
     * @param categoryId               the category id.
     * @param type                    the type of detail.
     * @param mediaDao                a Media Dao.
     * @param uiExecutor              a UI Executor.
     * @param backgroundExecutor      a background executor.
     * @param pairingManager          a pairing manager.
     * @param audioManager            a audio manager.
     * @param playbackManager         a playback manager.
     * @param audioPlaylistManager    a audio playlist manager.
     * @param videoPlaylistManager    a video playlist manager.
     * @param favoritesConfiguration  the favorites configuration.
     * @param appConfiguration        a config.
     * @param payPerViewProvider      a ppv provider.
     * @param flightInfoProvider a flight info provider.
     * @param networkDao              a network dao.
     * @param isFavorite                 a favorites use case.
     * @param canFavorite             a favorites use case.
     * @param addFavorite             a favorites use case.
     * @param removeFavorite          a favorites use case.
     * @param mediaPlayerController   media player controller.
     */
    public MediaDetailPresenter(Media media, String categoryId, Type type, MediaDao mediaDao, UiExecutor uiExecutor, Executor backgroundExecutor, PairingManager pairingManager,
                                AudioManager audioManager, PlaybackManager playbackManager, AudioPlaylistManager audioPlaylistManager,
                                VideoPlaylistManager videoPlaylistManager, FavoritesConfiguration favoritesConfiguration, AppConfiguration appConfiguration,
                                PayPerViewProvider payPerViewProvider, FlightInfoProvider flightInfoProvider, NetworkDao networkDao,
                                IsFavorite isFavorite, CanFavorite canFavorite, AddFavorite addFavorite, RemoveFavorite removeFavorite, MediaPlayerController mediaPlayerController) {
        this.media = media;
        this.categoryId = categoryId;
        this.type = type;
        this.mediaDao = mediaDao;
        this.uiExecutor = uiExecutor;
        this.backgroundExecutor = backgroundExecutor;
        this.pairingManager = pairingManager;
        this.audioManager = audioManager;
        this.playbackManager = playbackManager;
        this.audioPlaylistManager = audioPlaylistManager;
        this.videoPlaylistManager = videoPlaylistManager;
        this.favoritesConfiguration = favoritesConfiguration;
        this.appConfiguration = appConfiguration;
        this.payPerViewProvider = payPerViewProvider;
        this.flightInfoProvider = flightInfoProvider;
        this.networkDao = networkDao;
        this.isFavorite = isFavorite;
        this.canFavorite = canFavorite;
        this.addFavorite = addFavorite;
        this.removeFavorite = removeFavorite;
        this.mediaPlayerController = mediaPlayerController;
    }

    @Override
    public void onPlaybackStateChange(MediaPlayerController.PlaybackState state) {
        // Local player state changes re-evaluate only the play button, without a PPV query.
        setPlayButtonVisibility();
    }

    /**
     * Attach the view.
     *
     * @param view the view.
     */
    public void attach(MediaDetailView view) {
        // The view is set before the listeners register, so any callback fired during registration
        // already reaches it.
        this.view = view;
        pairingManager.registerListener(this);
        audioManager.registerListener(this);
        videoPlaylistManager.registerListener(this);
        audioPlaylistManager.registerListener(this);
        mediaPlayerController.registerListener(this);
    }

    /**
     * Detach the view.
     */
    public void detach() {
        // The null view goes back in first, so callbacks still arriving from executors, pings or
        // PPV requests land on a no-op object.
        view = NULL_VIEW;
        pairingManager.unregisterListener(this);
        audioManager.unregisterListener(this);
        videoPlaylistManager.unregisterListener(this);
        audioPlaylistManager.unregisterListener(this);
        // clear() disposes pending subscriptions but keeps the container usable. A later attach
        // can add new subscriptions.
        disposable.clear();
        mediaPlayerController.unregisterListener(this);
    }

    /**
     * Present.
     */
    public void present() {
        // Show loading indicator.
        view.showLoading();

        // Run all other operations in background.
        backgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The category id is read before the reload because the fetched detail
                    // replaces media and is then given this same id. Without it the detail would
                    // lose the category the screen was opened from.
                    final String categoryId = media.getCategoryId();

                    // Replaces the shared media field from the background thread. Every later
                    // step, including the UI runnable below, reads the fetched detail and not the
                    // media given to the constructor.
                    media = mediaDao.getMediaDetail(media.getMediaUri());
                    media.setCategoryId(categoryId);

                    // Run on UI thread because we want to touch the view.
                    uiExecutor.execute(new Runnable() {
                        @Override
                        public void run() {

                            // Which type are we dealing with?
                            if (media instanceof Movie) {
                                loadMovieDetail();
                            } else if (media instanceof TVSeason) {
                                loadTVSeasonDetail();
                            } else if (media instanceof RadioCategory) {
                                loadRadioDetail();
                            } else if (media instanceof MusicAlbum || media instanceof MusicSong) {
                                loadMusicDetail();
                            } else if (media instanceof TVEpisode) {
                                loadTVEpisodeDetail();
                            } else if (media instanceof Game) {
                                loadGameDetail();
                            } else if (media instanceof MediaBundle) {
                                showBundleDetail((MediaBundle) media);
                            } else {
                                // Something unknown, show error.
                                view.showError();
                                LOG.error("MediaDetailPresenter: Unknown media type");
                                // Returns before title, scores, loading state and poster are
                                // handled.
                                return;
                            }

                            // Set title and scores depending on the viewing mode.
                            switch (type) {
                                case NORMAL:
                                    // Normal mode sets a title only when it is non-empty. Kids
                                    // mode passes the title through as is.
                                    if (!TextUtils.isEmpty(media.getTitle())) { view.setNormalTitle(media.getTitle()); }

                                    // Scores can only be shown in non kids mode.
                                    if (media.getCriticScore() > 0 || media.getPeopleScore() > 0) {
                                        if (media.getCriticScore() > 0) { view.showCriticScore(media.getCriticScore()); }
                                        if (media.getPeopleScore() > 0) { view.showPeopleScore(media.getPeopleScore()); }
                                    } else {
                                        view.hideCriticPeopleScore();
                                    }
                                    break;
                                case KIDS_ZONE:
                                    view.setKidZoneTitle(media.getTitle());
                                    view.hideCriticPeopleScore();
                                    break;
                                default:
                            }

                            // Hide loading indicator.
                            view.hideLoading();

                            // Seasons get no poster from this step.
                            if (!(media instanceof TVSeason)) {
                                view.setPosterImage(media);
                            }
                        }
                    });
                } catch (Exception e) {
                    uiExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            view.hideLoading();
                            view.showError();
                        }
                    });
                }
            }
        });
    }

    /**
     * Fetch the detail of the given season's media and show it when it is an episode.
     *
     * @param season the given TVSeason.
     */
    public void fetchEpisode(TVSeason season) {
        // Run all other operations in background.
        backgroundExecutor.execute(() -> {
            // media is replaced even when the fetched child is not an episode. Only an episode is
            // then shown.
            try {
                final String categoryId = season.getCategoryId();

                media = mediaDao.getMediaDetail(season.getMediaUri());
                media.setCategoryId(categoryId);

                // Run on UI thread because we want to touch the view.
                uiExecutor.execute(() -> {
                    // Which type are we dealing with?
                    if (media instanceof TVEpisode) {
                        loadTVEpisodeDetail();
                    }
                });
            } catch (Exception e) {
                uiExecutor.execute(() -> view.showError());
            }
        });
    }

    /**
     * Request pay per view.
     *
     * @param mediaUri the media uri.
     * @param listener the listener.
     */
    private void requestPPV(final String mediaUri, final Function2<Boolean, Boolean, Unit> listener) {
        // The purchase query needs an initialized provider. Otherwise the view is asked for a
        // service instance and the query runs once it arrives. On an init error the listener gets
        // false, false: no purchase required and not individually purchasable.
        if (payPerViewProvider.isInitialized()) { // already initialized, request immediately
            payPerViewProvider.requestPurchaseRequired(mediaUri, listener);
        } else { // must wait for an async initialize call
            view.initPPV(new InitCallback() {
                @Override
                public void onInitialized(PayPerViewV1 v) {
                    payPerViewProvider.initializeService(v);
                    payPerViewProvider.requestPurchaseRequired(mediaUri, listener);
                }

                @Override
                public void onError() {
                    listener.invoke(false, false);
                }
            });
        }
    }

    /**
     * Show the item purchase button when the content can be bought on its own, then load and present the bundles
     * the content belongs to.
     *
     * @param purchaseRequired if a purchase is required.
     * @param single if we are allowed to buy the content here.
     */
    private void displayBundles(final boolean purchaseRequired, final boolean single) {
        // The item's own button appears only when it is both required and sold alone. When it is
        // required but not sold alone, presentPPVInfo decides from the bundles.
        if (single && purchaseRequired) { // present the purchase button here since we know it needs to be present.
            view.showItemPurchaseButton(media.getPrice(), MediaTypeUtils.isAudio(media), new ClickListener() {
                @Override
                public void onClicked() {
                    view.showPaymentForm(media.getMediaUri());
                }
            });
        }
        // observe the other data.
        disposable.add(getBundles(media.getBundleIds()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<MediaBundle>>() {
            @Override
            public void accept(List<MediaBundle> bundles) {
                presentPPVInfo(bundles, purchaseRequired, single);
            }
        }, e -> LOG.error("Unknown error while fetching data")));
    }

    private Observable<List<MediaBundle>> getBundles(List<String> bundleIds) {
        return getDetailList(bundleIds).map(new Function<List<Media>, List<MediaBundle>>() {
            @Override
            public List<MediaBundle> apply(List<Media> bundles) {
                List<MediaBundle> mediaBundles = new ArrayList<>();
                for (Media bundle : bundles) {
                    // Null entries and non-bundle entries are dropped, so the list can be shorter
                    // than bundleIds.
                    if (bundle != null && bundle instanceof MediaBundle) {
                        mediaBundles.add((MediaBundle) bundle);
                    }
                }
                return mediaBundles;
            }
        });
    }

    private Observable<List<Media>> getDetailList(final List<String> uris) {

        // fromCallable defers the DAO call until subscription, so it runs on the scheduler chosen
        // by subscribeOn.
        return Observable.fromCallable(new Callable<List<Media>>() {
            @Override
            public List<Media> call() throws Exception {
                return mediaDao.getMediaDetailList(uris);
            }
        });
    }

    private void presentPPVInfo(List<MediaBundle> bundles, boolean purchaseRequired, boolean single) {
        // No bundles hides the section. One bundle, with content not sold alone and a purchase
        // required, offers that bundle's button. More than one bundle in that case only shows a
        // message. Example: 3 bundles, single false, required true gives the message and no
        // button.
        if (!bundles.isEmpty()) { // if this is part of one or more bundles
            view.showBundles(bundles, categoryId);
            if (bundles.size() == 1 && !single && purchaseRequired) {
                final MediaBundle bundle = bundles.get(0);
                view.showParentBundlePurchaseButton(bundle.getPrice(), new ClickListener() {
                    @Override
                    public void onClicked() {
                        view.showPaymentForm(bundle.getMediaUri());
                    }
                });
            } else if (bundles.size() > 1 && !single && purchaseRequired) {
                view.showOnlyAvailableInBundleMessage();
            }
        } else { // if this is not part of a bundle
            view.hideBundles();
        }

        // Hide purchase button if we know we dont need to show it.
        if (!purchaseRequired) {
            view.hidePurchaseButton();
        }

        showPlayButtonIfNecessary();
    }

    /**
     * Refresh content callback when state is changed.
     */
    public void refresh() {
        if (media != null) {
            resetPlayingContent();
            // Bundles are excluded because their purchase button is set in showBundleDetail, not
            // through displayBundles.
            if (appConfiguration.payPerViewEnabled() && !(media instanceof MediaBundle)) {
                requestPPV(media.getMediaUri(), (purchaseRequired, isIndividuallyPurchasable) -> {
                    LOG.debug("purchaseRequired={}, singlePurchase={}", purchaseRequired, isIndividuallyPurchasable);
                    displayBundles(purchaseRequired, isIndividuallyPurchasable);
                    return null;
                });
            }
            // Runs whether or not PPV is enabled. With PPV on, play button visibility is evaluated
            // here and again from displayBundles.
            showPlayButtonIfNecessary();
        }
    }

    /**
     * Inflate the menu.
     */
    public void menuCreated(boolean isPlaylistEnabled) {
        if (media != null) {
            // Only normal mode gets the overflow menu; kids zone gets none.
            switch (type) {
                case NORMAL:
                    view.loadMenu();
                    setupMenu(isPlaylistEnabled);
                    break;
                default:
            }
        }
    }

    /**
     * Base on a given media, setup the context menu.
     */
    private void setupMenu(boolean isPlaylistEnabled) {
        setUpFavoritesIcon();
        view.showPlaylistIcon(MediaTypeUtils.isAudio(media) && isPlaylistEnabled);
    }

    private void setUpFavoritesIcon() {
        Boolean canFavorite = this.canFavorite.invoke(media);
        if (media instanceof TVSeason && (appConfiguration.favoriteTVSeason() || !appConfiguration.favoriteTVSeason() && appConfiguration.favoriteTVEpisodeInline())) {
            canFavorite = true;
        }
        if (media instanceof TVSeason && !(appConfiguration.favoriteTVSeason() || !(!appConfiguration.favoriteTVSeason() && appConfiguration.favoriteTVEpisodeInline()))) {
            canFavorite = true;
        }

        // Each value from the favorite-state stream shows the icon and updates its state for as
        // long as the subscription lives.
        if (favoritesDisposable != null) {
            disposable.remove(favoritesDisposable);
            favoritesDisposable = null;
        }
        if (canFavorite) {
            // Show the icon with the current favorite state.
            final Observable<Boolean> isFavorite = this.isFavorite.invoke(media).share();
            favoritesDisposable = isFavorite.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean isFav) throws Exception {
                    view.showFavoritesIcon(true);
                    view.updateFavoriteIcon(isFav);
                }
            });
            disposable.add(favoritesDisposable);
        } else {
            // Hide the icon.
            view.showFavoritesIcon(false);
        }
    }

    private void showPlayButtonIfNecessary() {
        // hide play buttons if this is a bundle
        if (media instanceof MediaBundle) {
            view.hidePlayButton();
        } else { // otherwise
            if (appConfiguration.payPerViewEnabled()) {
                requestPPV(media.getMediaUri(), (purcaseRequired, isIndividuallyPurchasable) -> {
                    // A required purchase hides the play button outright. Otherwise visibility
                    // depends on playback and the network.
                    if (purcaseRequired || media == null) {
                        view.hidePlayButton();
                    } else {
                        setPlayButtonVisibility();
                    }
                    return null;
                });
            } else {
                setPlayButtonVisibility();
            }
        }
    }

    /**
     * Show or hide the play button depending on the media type, the current playback and the network connection.
     */
    private void setPlayButtonVisibility() {
        // getMediaType must not be null here. Games never get a play button from this presenter.
        if (media.getMediaType().equals("game")) {
            view.hidePlayButton();
        } else { // default behaviour
            List<Media> list = new ArrayList<>();
            if (songs != null) {
                list.addAll(songs);
            }
            if (radioCategory != null) {
                list.add(radioCategory);
            }

            // When paired, playing means the seatback is playing this media or has any of the list
            // queued. When unpaired, the local audio manager must hold this list and not be
            // Stopped. For a movie or episode the list is empty, so only isCurrentlyPlaying can
            // make it true.
            final boolean isPlaying = pairingManager.isPaired() ? pairingManager.isCurrentlyPlaying(media) || pairingManager.isInQueue(list) : // playing on seatback
                    audioManager.isCurrentMediaList(list) && audioManager.getPlaybackState() != AudioPlaybackStateManager.State.Stopped; // playing on this device

            // isPlaying is captured before the ping, so a playback change during the ping is not
            // reflected. The button is hidden when content is already playing or there is no
            // connection, and shown only when both checks pass.
            networkDao.ping(new NetworkDao.PingListener() {
                @Override
                public void onConnectionReceived(boolean isConnected) {
                    if (isPlaying || !isConnected) {
                        view.hidePlayButton();
                    } else {
                        view.showPlayButton();
                    }
                }
            });
        }
    }

    private void showBundleDetail(final MediaBundle bundle) {
        // we never show the play button in bundle mode.
        view.hidePlayButton();
        view.showBundleChildCount(bundle.getChildCount());
        view.showBundleChildren(bundle, categoryId);

        // The bundle purchase button waits for PPV initialization. On an init error no purchase or
        // purchased button is shown.
        if (!payPerViewProvider.isInitialized()) {
            view.initPPV(new InitCallback() {
                @Override
                public void onInitialized(PayPerViewV1 v) {
                    payPerViewProvider.initializeService(v);
                    setupBundlePurchaseButton(bundle);
                }

                @Override
                public void onError() { /* Nothing to do. */}
            });
        } else {
            setupBundlePurchaseButton(bundle);
        }

        if (bundle.getSummary() != null) {
            view.showSummary(bundle.getSummary());
        }
        view.setPosterImage(bundle);
    }

    private void setupBundlePurchaseButton(final MediaBundle bundle) {
        // When no purchase is required the bundle counts as bought and the purchased button is
        // shown instead.
        requestPPV(bundle.getMediaUri(), (purchaseRequired, isIndividuallyPurchasable) -> {
            if (purchaseRequired) {
                view.showBundlePurchaseButton(bundle.getPrice(), new ClickListener() {
                    @Override
                    public void onClicked() {
                        view.showPaymentForm(bundle.getMediaUri());
                    }
                });
            } else {
                view.showPurchasedButton();
            }
            return null;
        });
    }

    private void loadGameDetail() {
        // Run all other operations in background.
        backgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                game = (Game) media;

                // Run on UI thread because we want to touch the view.
                uiExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        if (game != null) {
                            loadGameDetailOnView(game, media);
                        } else {
                            view.showError();
                            LOG.error("MediaDetailPresenter: Object 'game' is null");
                        }
                    }
                });
            }
        });
    }

    private void loadGameDetailOnView(Game game, Media media) {

        // Setup the game.
        view.setupGame(game);

        // Do we have a rating?
        if (game.getGameRating() > 0) { view.showGameRating(game.getGameRating()); }

        // Do we have a summary?
        if (!TextUtils.isEmpty(game.getSummary())) { view.showSummary(game.getSummary()); }

        // Do we have a badge?
        if (!TextUtils.isEmpty(media.getBadge())) { view.setupBadge(media.getBadge()); }
    }

    private void loadMovieDetail() {

        // Run all other operations in background
        backgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                movie = (Movie) media;

                // Run on UI thread because we want to touch the view
                uiExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        if (movie != null) {
                            loadMovieDetailOnView();
                        } else {
                            view.showError();
                            LOG.error("MediaDetailPresenter: Object 'movie' is null");
                        }
                    }
                });
            }
        });
    }

    private void loadMovieDetailOnView() {

        // Take the first flight info, or none.
        disposable.add(flightInfoProvider.flightInfo().first(new FlightInfo.None()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<FlightInfo>() {
            @Override
            public void accept(FlightInfo flightInfo) {

                final CurrentFlightInfo currentFlightInfo;
                if (flightInfo instanceof FlightInfo.Current) {
                    currentFlightInfo = ((FlightInfo.Current) flightInfo).getCurrentFlightInfo();
                } else {
                    currentFlightInfo = null;
                }

                // Setup the movie detail view.
                view.setupMovieDetail(movie, categoryId, currentFlightInfo);

                // Order of precedence, watched badge must overrule any other badge.
                if (playbackManager.isWatched(media)) {
                    view.showWatchedBadge();
                } else if (!TextUtils.isEmpty(media.getBadge()) && !playbackManager.isInProgress(media)) {
                    view.setupBadge(media.getBadge());
                } else {
                    view.hideBadge();
                }

                // We update the progress here for movies so that the text is shown in detail view.
                if (playbackManager.isInProgress(media)) {
                    view.setMovieProgress(playbackManager.getProgress(media));
                } else if (playbackManager.isWatched(media)) {
                    view.setMovieHasWatched();
                }

                // Set the summary.
                if (!TextUtils.isEmpty(movie.getSummary())) { view.showSummary(movie.getSummary()); }

                // Extra info, only in normal mode.
                if (type.equals(Type.NORMAL)) {

                    // First check if we have a flight status available.
                    if (currentFlightInfo != null) {
                        final int liveTimeMinutes = currentFlightInfo.getTimeToDestinationInMinutes();
                        final int movieDurationMinutes = movie.getDurationInMinutes();
                        // Both values must be positive, and the notice shows only when the movie
                        // is longer than the time left. Example: 40 minutes to destination and a
                        // 110-minute movie show it; 120 minutes to destination do not.
                        if (liveTimeMinutes > 0 && movieDurationMinutes > 0 && movieDurationMinutes > liveTimeMinutes) {
                            view.setMovieTimeRemaining();
                        }
                    }

                    if (!TextUtils.isEmpty(movie.getCast())) { view.setMovieCast(movie.getCast()); }
                    if (!TextUtils.isEmpty(movie.getDirector())) { view.setMovieDirector(movie.getDirector()); }
                    if (!TextUtils.isEmpty(movie.getReview())) { view.setMovieReview(movie.getReview()); }

                    // when there is data present on the movie.
                    if (!movie.getSoundtracks().isEmpty() || !movie.getSubtitles().isEmpty()) { view.setMovieLanguages(movie.getSoundtracks(), movie.getSubtitles()); }
                    // A trailer URI of "0" counts as no trailer, the same as null.
                    if (movie.getTrailerMediaUri() != null && !movie.getTrailerMediaUri().equals("0")) {
                        view.setMovieTrailer(movie.getTitle(), movie.getTrailerMediaUri(), categoryId);
                    }
                }

                // should happen after all (sub)views are initialized
                showPlayButtonIfNecessary();
            }
        }));
    }

    private void loadTVEpisodeDetail() {
        // Run all other operations in background
        backgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                episode = (TVEpisode) media;
                // Run on UI thread because we want to touch the view
                uiExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        if (episode != null) {
                            loadTVEpisodeDetailOnView();
                        } else {
                            LOG.error("MediaDetailPresenter: Object 'episode' is null");
                            view.showError();
                        }
                    }
                });
            }
        });
    }

    private void loadTVEpisodeDetailOnView() {
        if (appConfiguration.payPerViewEnabled()) { // only do this call when PPV is enabled.
            requestPPV(media.getMediaUri(), (purchaseRequired, isIndividuallyPurchasable) -> {
                presentTVEpisodeDetail(purchaseRequired);
                return null;
            });
        } else {
            presentTVEpisodeDetail(false);
        }
    }

    private void presentTVEpisodeDetail(final boolean purchaseRequired) {
        view.setupTVEpisodeDetail(episode, categoryId, purchaseRequired);
        // Seat info is requested only when this episode is the seatback's current media. This
        // presenter's own onComplete ignores the response.
        if (isMediaPlayingOnSeatback(media)) {
            pairingManager.requestSeatInfo(this);
        }
        showPlayButtonIfNecessary();
        // Episodes use the same badge precedence as movies: watched, then badge, then hidden.
        if (playbackManager.isWatched(media)) {
            view.showWatchedBadge();
        } else if (!TextUtils.isEmpty(media.getBadge()) && !playbackManager.isInProgress(media)) {
            view.setupBadge(media.getBadge());
        } else {
            view.hideBadge();
        }
    }

    private void loadRadioDetail() {
        // Run all other operations in background
        backgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                radioCategory = (RadioCategory) media;
                // Run on UI thread because we want to touch the view
                uiExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        if (radioCategory != null) {
                            loadRadioDetailOnView();
                        } else {
                            LOG.error("MediaDetailPresenter: Object 'radioCategory' is null");
                            view.showError();
                        }
                    }
                });
            }
        });
    }

    /**
     * Load the radio detail view on the view.
     * We check here for a PPV, later we simply present the radio detail.
     */
    private void loadRadioDetailOnView() {
        if (appConfiguration.payPerViewEnabled()) {
            requestPPV(media.getMediaUri(), (purchaseRequired, isIndividuallyPurchasable) -> {
                presentRadioDetail(purchaseRequired);
                return null;
            });
        } else { // when PPV is disabled.
            presentRadioDetail(false);
        }
    }

    private void presentRadioDetail(boolean purchaseRequired) {
        // The paired flag is passed as the view's isPlaying argument.
        view.setupRadioDetail(radioCategory, pairingManager.isPaired(), purchaseRequired);
        if (!TextUtils.isEmpty(radioCategory.getSummary())) {
            view.showSummary(radioCategory.getSummary());
        }
        showPlayButtonIfNecessary();

        // Radio shows its badge without the watched or in-progress checks used for video.
        if (!TextUtils.isEmpty(media.getBadge())) {
            view.setupBadge(media.getBadge());
        }
    }

    private void loadTVSeasonDetail() {
        // episodes is replaced synchronously before the fetch, so setupTVDetail never gets a null
        // list. seasons stays unset until the children arrive.
        season = (TVSeason) media;
        episodes = new ArrayList<>();
        if (season != null) {
            disposable.add(getChildMedia(season.getMediaUri()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<Media>>() {
                @Override
                public void accept(List<Media> children) throws Exception {
                    episodes.clear();
                    seasons = new ArrayList<>();
                    // Episodes take the season's category id. Child seasons are collected
                    // separately and passed on as the known seasons.
                    for (final Media media : children) {
                        if (media instanceof TVEpisode) {
                            media.setCategoryId(season.getCategoryId());
                            episodes.add((TVEpisode) media);
                        } else if (media instanceof TVSeason) {
                            seasons.add((TVSeason) media);
                        }
                    }
                    loadTVSeasonDetailOnView();
                }
            }, e -> {
                LOG.error("MediaDetailPresenter: Unable to load season children", e);
                view.showError();
            }));
        } else {
            LOG.error("MediaDetailPresenter: Object 'season' is null");
            view.showError();
        }
    }

    /**
     * Switches to another season's episodes. seasons is not rebuilt here, so the list from the
     * last loadTVSeasonDetail is passed through unchanged.
     */
    public void loadTVEpisode(TVSeason season) {
        this.season = season;
        episodes = new ArrayList<>();
        if (this.season != null) {
            disposable.add(getChildMedia(this.season.getMediaUri()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<Media>>() {
                @Override
                public void accept(List<Media> children) {
                    episodes.clear();
                    for (final Media media : children) {
                        if (media instanceof TVEpisode) {
                            media.setCategoryId(MediaDetailPresenter.this.season.getCategoryId());
                            episodes.add((TVEpisode) media);
                        }
                    }
                    // isBought is always false here; no PPV query is made for the switched season.
                    view.setupTVEpisodes(MediaDetailPresenter.this.season, episodes, categoryId, false, seasons);
                }
            }));
        } else {
            LOG.error("MediaDetailPresenter: Object 'episode' is null");
            view.showError();
        }
    }

    private Observable<List<Media>> getChildMedia(final String mediaId) {
        return Observable.fromCallable(new Callable<List<Media>>() {
            @Override
            public List<Media> call() throws Exception {
                return mediaDao.getChildMedia(mediaId);
            }
        });
    }

    private void loadTVSeasonDetailOnView() {
        if (appConfiguration.payPerViewEnabled()) {
            requestPPV(media.getMediaUri(), (purchaseRequired, isIndividuallyPurchasable) -> {
                presentTVSeasonDetail(purchaseRequired);
                return null;
            });
        } else {
            presentTVSeasonDetail(false);
        }
    }

    private void presentTVSeasonDetail(boolean purchaseRequired) {
        if (isMediaPlayingOnSeatback(media)) {
            pairingManager.requestSeatInfo(this);
        }
        view.setupTVDetail(season, episodes, categoryId, purchaseRequired, seasons);
        // The season summary is passed without an empty check.
        view.showSummary(season.getSummary());
        showPlayButtonIfNecessary();

        if (playbackManager.isWatched(media)) {
            view.showWatchedBadge();
        } else if (!TextUtils.isEmpty(media.getBadge()) && !playbackManager.isInProgress(media)) {
            view.setupBadge(media.getBadge());
        } else {
            view.hideBadge();
        }
    }

    private void loadMusicDetail() {
        // A song resolves to its parent album and an album to itself. The album's songs are then
        // fetched before anything is presented.
        disposable.add(getAlbum().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<MusicAlbum>() {
            @Override
            public void accept(MusicAlbum musicAlbum) throws Exception {
                album = musicAlbum;
                album.setCategoryId(media.getCategoryId());
                songs = new ArrayList<>();

                if (album != null) {
                    if (media instanceof MusicSong) {
                        // From here on media is the album, not the song. Later PPV requests,
                        // badge, summary, title, favorites and refresh all act on the album.
                        media = album;
                    }
                    disposable.add(getSongsForAlbum(album).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<Media>>() {
                        @Override
                        public void accept(List<Media> list) throws Exception {
                            songs.clear();
                            for (final Media media : list) {
                                if (media instanceof MusicSong) {
                                    songs.add((MusicSong) media);
                                }
                            }

                            // The view is set up only after the playlist items have been fetched,
                            // so song rows are drawn after that call returns.
                            audioPlaylistManager.getAsyncPlaylistItems(playlist -> loadMusicDetailOnView());
                        }
                    }, e -> {
                        LOG.error("MediaDetailPresenter: Unable to load album songs", e);
                        view.showError();
                    }));
                } else {
                    view.showError();
                    LOG.error("MediaDetailPresenter: Object 'album' or 'songs' is null");
                }
            }
        }, e -> {
            LOG.error("MediaDetailPresenter: Unable to load album", e);
            view.showError();
        }));
    }

    private Observable<List<Media>> getSongsForAlbum(final MusicAlbum album) {
        return Observable.fromCallable(new Callable<List<Media>>() {
            @Override
            public List<Media> call() throws Exception {
                return mediaDao.getSongsForAlbum(album);
            }
        });
    }

    private Observable<MusicAlbum> getAlbum() {
        final Observable<MusicAlbum> album;
        // Errors out when a song has no parent URI, when the parent is not an album, or when the
        // media is neither a song nor an album.
        if (media instanceof MusicSong) {
            final String parentMediaUri = ((MusicSong) media).getParentMediaUri();
            if (parentMediaUri != null) {
                album = getMediaDetail(parentMediaUri).flatMap(new Function<Media, ObservableSource<MusicAlbum>>() {
                    @Override
                    public ObservableSource<MusicAlbum> apply(Media parentMedia) {
                        if (parentMedia instanceof MusicAlbum) {
                            return Observable.just((MusicAlbum) parentMedia);
                        }
                        return Observable.error(new IllegalStateException("Parent media not album"));
                    }
                });
            } else {
                album = Observable.error(new IllegalStateException("Media has no parent URI"));
            }
        } else if (media instanceof MusicAlbum) {
            album = Observable.just((MusicAlbum) media);
        } else {
            album = Observable.error(new IllegalStateException("Media not valid"));
        }
        return album;
    }

    private Observable<Media> getMediaDetail(final String mediaUri) {
        return (Observable.fromCallable(new Callable<Media>() {
            @Override
            public Media call() throws Exception {
                return mediaDao.getMediaDetail(mediaUri);
            }
        }));
    }

    private void loadMusicDetailOnView() {
        if (appConfiguration.payPerViewEnabled()) {
            requestPPV(media.getMediaUri(), (purchaseRequired, isIndividuallyPurchasable) -> {
                presentMusicDetail(purchaseRequired);
                return null;
            });
        } else {
            presentMusicDetail(false); // when PPV is disabled no purchase is required
        }
    }

    private void presentMusicDetail(boolean purchaseRequired) {
        // Setup the music detail.
        view.setupMusicDetail(album, songs, pairingManager.isPaired(), purchaseRequired);

        if (!TextUtils.isEmpty(media.getBadge())) {
            view.setupBadge(media.getBadge());
        }

        // After a song was swapped for its album, summary and title come from the album.
        if (!TextUtils.isEmpty(media.getSummary())) { view.showSummary(media.getSummary()); }

        if (!TextUtils.isEmpty(media.getTitle())) { view.setNormalTitle(media.getTitle()); }
    }

    private boolean isMediaPlayingOnSeatback(Media media) {
        return pairingManager.getCurrentMedia() != null && TextUtils.equals(media.getMediaUri(), pairingManager.getCurrentMedia().getMediaUri());
    }

    /**
     * Picks what to reload from the typed fields the load methods fill, in a fixed order: radio,
     * then album with songs, season with episodes, episode, movie, game, bundle. fetchEpisode can
     * set episode while season is also set, and then a season with episodes wins because it is
     * checked first.
     */
    private void resetPlayingContent() {
        if (radioCategory != null) {
            loadRadioDetailOnView();
        } else {
            if (album != null && songs != null && !songs.isEmpty()) {
                loadMusicDetailOnView();
            } else if (season != null && episodes != null && !episodes.isEmpty()) {
                loadTVSeasonDetailOnView();
            } else if (episode != null) {
                loadTVEpisodeDetailOnView();
            } else if (movie != null) {
                loadMovieDetailOnView();
            } else if (game != null) {
                loadGameDetailOnView(game, media);
            } else if (media instanceof MediaBundle) {
                showBundleDetail((MediaBundle) media);
            }
        }
    }

    /**
     * Toggle the favorite state of the media detail.
     */
    public void toggleFavorite() {
        // first(false) reads a single current state and treats an empty stream as not a favorite.
        // The toggle then removes or adds based on that one value.
        disposable.add(isFavorite.invoke(media).first(false).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean isFav) throws Exception {
                if (isFav) {
                    disposable.add(removeFavorite.invoke(media).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                            () -> view.showRemovedFromFavoritesMessage(media.getTitle()), e -> view.showFavoriteError()));
                } else {
                    // The boolean handed to addFavorite follows isSequenceReorderingEnabled. The
                    // success and error messages are the same in both branches.
                    if (appConfiguration.isSequenceReorderingEnabled()) {
                        disposable.add(addFavorite.invoke(media, true).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                                () -> view.showAddedToFavoritesMessage(media.getTitle()), e -> view.showFavoriteError()));
                    } else {
                        disposable.add(addFavorite.invoke(media, false).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                                () -> view.showAddedToFavoritesMessage(media.getTitle()), e -> view.showFavoriteError()));
                    }
                }
            }
        }));
    }

    /**
     * Seatback state updated method.
     */
    @Override
    public void onStateUpdated() {
        if (media instanceof TVSeason || media instanceof TVEpisode || media instanceof Movie) {
            pairingManager.requestSeatInfo(new PairingManager.SeatInfoCallback() {
                @Override
                public void onComplete(PairingManager.SeatInfoResponse response) {
                    // pairedMediaUri holds the last seatback media URI seen. The first response,
                    // or any change of URI, reloads the content so the playing state is redrawn
                    // for the new seatback media.
                    if (pairedMediaUri == null || !response.getMediaUri().equals(pairedMediaUri)) {
                        pairedMediaUri = response.getMediaUri();
                        resetPlayingContent();
                    }

                    // Playing and paused only refresh the episode rows. Any other playback state
                    // reloads the whole content again, even when the URI did not change.
                    if (response.getMediaPlaybackState().equals(SeatMediaRemoteController.MediaPlaybackState.STATE_PLAYING)) {
                        view.refreshTVEpisodes();
                    } else if (response.getMediaPlaybackState().equals(SeatMediaRemoteController.MediaPlaybackState.STATE_PAUSED)) {
                        view.refreshTVEpisodes();
                    } else {
                        resetPlayingContent();
                    }
                }
            });
        } else if (media instanceof MusicAlbum || media instanceof MusicSong) {
            view.refreshSongItems();
        }
    }

    @Override
    public void onDurationChange(int duration) {
        // ignore
    }

    @Override
    public void onMediaChange(String mediaUri) {
        // ignore
    }

    @Override
    public void onImageChange(String imageUrl) {
        // ignore
    }

    /**
     * Seat info requested with this presenter as callback is only used to trigger the request; the
     * response is not read.
     */
    @Override
    public void onComplete(PairingManager.SeatInfoResponse response) {
        // ignore
    }

    @Override
    public void onStateChanged(AudioPlaybackStateManager.State playbackState, String mediaUri) {
        // Audio state changes refresh the song rows and re-evaluate the play button, which also
        // re-queries PPV when it is enabled.
        view.refreshSongItems();
        showPlayButtonIfNecessary();
    }

    @Override
    public void onElapsedTimeChanged(int radioPositionMillis) {
        // ignore
    }

    @Override
    public void onVolumeChanged(int volume) {
        // ignore
    }

    @Override
    public void onMediaChanged(String currentMediaUri) {
        // ignore
    }

    @Override
    public void onPlaylistChanged() {
        // Playlist changes refresh song rows for music and episode rows for TV. Other media types
        // ignore them.
        if (media instanceof MusicAlbum || media instanceof MusicSong) {
            view.refreshSongItems();
        } else if (media instanceof TVEpisode || media instanceof TVSeason) {
            view.refreshTVEpisodes();
        }
    }

    @Override
    public void onChange() {
        // A favorites change re-evaluates the favorites icon for every media type.
        if (media instanceof TVEpisode || media instanceof TVSeason) {
            view.refreshTVEpisodes();
        }
        setUpFavoritesIcon();
    }
}
