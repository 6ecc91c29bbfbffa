/*
 * Holds the collaborators of LiveTVDelegate that do not depend on an activity, so a delegate can
 * be built once the Activity is known. create pairs these stored objects with the given Activity
 * and returns a new LiveTVDelegate on every call. As a result, every delegate made by one factory
 * shares the same metadata provider, executors, configuration, playback manager, launcher factory
 * and favorites use cases. Nothing is cached between calls, and the factory keeps no reference to
 * the activities it is given.
 */
package aero.panasonic.companion.view.entertainment.livetv;

import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.domain.favorites.AddFavorite;
import aero.panasonic.companion.domain.favorites.IsFavorite;
import aero.panasonic.companion.domain.favorites.RemoveFavorite;
import aero.panasonic.companion.model.media.livetv.ExtvMetadataProvider;
import aero.panasonic.companion.model.playback.PlaybackManager;
import aero.panasonic.companion.view.config.FavoritesConfiguration;
import aero.panasonic.companion.view.entertainment.DefaultMediaSubtitleFormatter;
import aero.panasonic.companion.view.entertainment.MediaLauncherFactory;

import android.app.Activity;

import java.util.concurrent.Executor;

public class LiveTVDelegateFactory {

    private final ExtvMetadataProvider extvMetadataProvider;
    private final UiExecutor uiExecutor;
    private final Executor backgroundExecutor;
    private final DefaultMediaSubtitleFormatter defaultMediaSubtitleFormatter;
    private final AppConfiguration appConfiguration;
    private final FavoritesConfiguration favoritesConfiguration;
    private final PlaybackManager playbackManager;
    private final MediaLauncherFactory mediaLauncherFactory;
    private final AddFavorite addFavorite;
    private final RemoveFavorite removeFavorite;
    private final IsFavorite isFavorite;

    /**
     * Only stores its arguments without checking them, so a null argument is passed on to every
     * delegate this factory creates.
     */
    public LiveTVDelegateFactory(final ExtvMetadataProvider extvMetadataProvider, final UiExecutor uiExecutor,
                                 Executor backgroundExecutor, final DefaultMediaSubtitleFormatter defaultMediaSubtitleFormatter,
                                 final AppConfiguration appConfiguration, FavoritesConfiguration favoritesConfiguration,
                                 PlaybackManager playbackManager, final MediaLauncherFactory mediaLauncherFactory,
                                 AddFavorite addFavorite, RemoveFavorite removeFavorite, IsFavorite isFavorite) {
        this.extvMetadataProvider = extvMetadataProvider;
        this.uiExecutor = uiExecutor;
        this.backgroundExecutor = backgroundExecutor;
        this.defaultMediaSubtitleFormatter = defaultMediaSubtitleFormatter;
        this.appConfiguration = appConfiguration;
        this.favoritesConfiguration = favoritesConfiguration;
        this.playbackManager = playbackManager;
        this.mediaLauncherFactory = mediaLauncherFactory;
        this.addFavorite = addFavorite;
        this.removeFavorite = removeFavorite;
        this.isFavorite = isFavorite;
    }

    /**
     * The argument order must follow LiveTVDelegate's constructor exactly; the stored
     * defaultMediaSubtitleFormatter fills its defaultSubtitleFormatter parameter. Calling this
     * twice for one Activity gives two independent delegates, each with its own view wrapper,
     * adapter and CompositeDisposable.
     */
    public LiveTVDelegate create(final Activity activity) {
        return new LiveTVDelegate(activity, extvMetadataProvider, uiExecutor, backgroundExecutor,
                defaultMediaSubtitleFormatter, appConfiguration, favoritesConfiguration, playbackManager,
                mediaLauncherFactory, addFavorite, removeFavorite, isFavorite);
    }
}
