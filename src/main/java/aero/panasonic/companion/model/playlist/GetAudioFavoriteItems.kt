/*
 * Turns media into seat favorite items and emits them as one list in input order. Each item gets
 * the media's content type and its subtype, or the audio tag when the subtype is null. Music songs
 * with a non-empty parent URI also carry that parent URI.
 */
package aero.panasonic.companion.model.playlist

import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.media.MusicSong
import aero.panasonic.inflight.services.user.favorites.FavoriteItem
import io.reactivex.Observable

class GetAudioFavoriteItems() {

    operator fun invoke(media: List<Media>): Observable<List<FavoriteItem>> =
        Observable.fromIterable(media)
            .map(::getAudioFavoriteItem)
            .toList()
            .toObservable()

    /**
     * A null media URI throws here, which fails the emitted stream.
     */
    private fun getAudioFavoriteItem(media: Media): FavoriteItem = FavoriteItem(media.mediaUri!!)
        .apply {
            contentType = media.contentType
            tag = media.contentSubtype ?: TAG_AUDIO

            if (media.hasParentURI()) {
                val musicSong: MusicSong = media as MusicSong
                parentMediaUri = musicSong.parentMediaUri
            }
        }


    private fun Media.hasParentURI() = this is MusicSong && parentMediaUri?.isNotEmpty() == true


    companion object {
        const val TAG_AUDIO = "audio"
    }
}
