/*
 * Builds one MediaCategoryDelegate per Activity from a fixed set of twelve collaborators that are
 * supplied once and reused. The constructor only stores them. Each call to create passes the given
 * Activity plus the same stored references to a new delegate, so every delegate from one factory
 * shares the same DAO, executors, configuration, playback manager, launcher factory and favorites
 * operations. Only the Activity differs between delegates.
 */
package aero.panasonic.companion.view.entertainment;

import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.domain.favorites.AddFavorite;
import aero.panasonic.companion.domain.favorites.IsFavorite;
import aero.panasonic.companion.domain.favorites.RemoveFavorite;
import aero.panasonic.companion.model.media.dao.MediaDao;
import aero.panasonic.companion.model.playback.PlaybackManager;
import aero.panasonic.companion.view.config.FavoritesConfiguration;

import android.app.Activity;

import java.util.concurrent.Executor;

public class MediaCategoryDelegateFactory {

    /**
     * The fields are final and set only in the constructor, so every delegate made by this factory
     * sees the same instances.
     */
    private final MediaDao mediaDao;
    private final DefaultMediaSubtitleFormatter defaultSubtitleFormatter;
    private final FeaturedMediaSubtitleFormatter featuredSubtitleFormatter;
    private final UiExecutor uiExecutor;
    private final Executor executor;
    private final AppConfiguration appConfiguration;
    private final FavoritesConfiguration favoritesConfiguration;
    private final PlaybackManager playbackManager;
    private final MediaLauncherFactory mediaLauncherFactory;
    private final AddFavorite addFavorite;
    private final RemoveFavorite removeFavorite;
    private final IsFavorite isFavorite;

    /**
     * Stores each argument as given, with no null checks. A null collaborator therefore fails only
     * later, when the delegate built from it uses it.
     */
    public MediaCategoryDelegateFactory(MediaDao mediaDao,
                                        DefaultMediaSubtitleFormatter defaultSubtitleFormatter,
                                        FeaturedMediaSubtitleFormatter featuredSubtitleFormatter,
                                        UiExecutor uiExecutor,
                                        Executor executor,
                                        AppConfiguration appConfiguration,
                                        FavoritesConfiguration favoritesConfiguration,
                                        PlaybackManager playbackManager,
                                        MediaLauncherFactory mediaLauncherFactory,
                                        AddFavorite addFavorite,
                                        RemoveFavorite removeFavorite,
                                        IsFavorite isFavorite) {
        this.mediaDao = mediaDao;
        this.defaultSubtitleFormatter = defaultSubtitleFormatter;
        this.featuredSubtitleFormatter = featuredSubtitleFormatter;
        this.uiExecutor = uiExecutor;
        this.executor = executor;
        this.appConfiguration = appConfiguration;
        this.favoritesConfiguration = favoritesConfiguration;
        this.playbackManager = playbackManager;
        this.mediaLauncherFactory = mediaLauncherFactory;
        this.addFavorite = addFavorite;
        this.removeFavorite = removeFavorite;
        this.isFavorite = isFavorite;
    }

    /**
     * Returns a new delegate on every call, nothing is cached. The Activity goes first, and the
     * stored collaborators follow in the same order as this factory's constructor. Keep that order
     * in step with MediaCategoryDelegate's constructor whenever a dependency is added.
     */
    public MediaCategoryDelegate create(Activity activity) {
        return new MediaCategoryDelegate(activity,
                                         mediaDao,
                                         defaultSubtitleFormatter,
                                         featuredSubtitleFormatter,
                                         uiExecutor,
                                         executor,
                                         appConfiguration,
                                         favoritesConfiguration,
                                         playbackManager,
                                         mediaLauncherFactory,
                                         addFavorite,
                                         removeFavorite,
                                         isFavorite);
    }
}
