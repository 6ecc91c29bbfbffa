/*
 * Visitor over the twelve concrete media types, with one overload each; a media's accept, as in
 * Game or Movie, calls the overload for its own type.
 */
package aero.panasonic.companion.model.media

import aero.panasonic.companion.model.media.livetv.LiveTVChannel
import aero.panasonic.companion.model.media.livetv.LiveTVShow

/**
 * Double dispatch over the concrete media types.
 */
interface MediaVisitor {
    /**
     * A new media type needs its own overload here, which every implementation must then provide.
     */
    fun visit(mediaBundle: MediaBundle)
    fun visit(media: Movie)
    fun visit(media: Game)
    fun visit(media: TVSeason)
    fun visit(media: TVEpisode)
    fun visit(media: RadioCategory)
    fun visit(media: LiveTVChannel)
    fun visit(media: MusicAlbum)
    fun visit(media: LiveTVShow)
    fun visit(media: MusicSong)
    fun visit(media: Magazine)
    fun visit(media: Audiobook)
}
