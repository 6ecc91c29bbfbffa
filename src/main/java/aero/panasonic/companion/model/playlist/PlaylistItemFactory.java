/*
 * Builds one PlaylistItem per Media: each call constructs a fresh item from the three held
 * dependencies, then passes it to the media's accept method before returning it.
 */
package aero.panasonic.companion.model.playlist;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.model.media.Media;
import aero.panasonic.companion.model.media.dao.MediaDao;

import android.content.Context;

public class PlaylistItemFactory {
    private final MediaDao mediaDao;
    private final AppConfiguration appConfiguration;
    private final Context context;

    public PlaylistItemFactory(final MediaDao mediaDao,
                               final AppConfiguration appConfiguration,
                               final Context context) {
        this.mediaDao = mediaDao;
        this.appConfiguration = appConfiguration;
        this.context = context;
    }

    public PlaylistItem create(final Media media) {
        final PlaylistItem playlistItem = new PlaylistItem(mediaDao, appConfiguration, context);
        // Runs before the item is returned, so callers only ever receive an item that the media
        // has already processed in accept.
        media.accept(playlistItem);
        return playlistItem;
    }
}
