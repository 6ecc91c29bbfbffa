/*
 * Converts a list of media into favorite items and emits them together as one list, in input
 * order. Each item takes the media URI and content type. Its tag is the content subtype, or
 * "video" when that is null. TV episodes with a non-empty parent URI also get that parent URI.
 */
package aero.panasonic.companion.domain.favorites

import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.media.TVEpisode
import aero.panasonic.inflight.services.user.favorites.FavoriteItem

import io.reactivex.Observable

class GetFavoriteItems {
    operator fun invoke(media: List<Media>): Observable<List<FavoriteItem>> {
        // toList waits for every item, so exactly one list is emitted; empty input yields an empty
        // list.
        return Observable.fromIterable(media)
            .map(::getFavoriteItem)
            .toList()
            .toObservable()
    }

    private fun getFavoriteItem(media: Media): FavoriteItem {
        // A null mediaUri throws here, which ends the observable with an error.
        val item = FavoriteItem(media.mediaUri!!)
        item.contentType = media.contentType
        if (media.contentSubtype != null) item.tag = media.contentSubtype else item.tag = TAG_VIDEO
        if (hasParentURI(media)) item.parentMediaUri = (media as TVEpisode).parentMediaUri
        return item
    }

    /**
     * True for a TV episode that has a non-empty parent media URI.
     */
    private fun hasParentURI(media: Media): Boolean {
        return (media is TVEpisode && media.parentMediaUri != null && media.parentMediaUri.isNotEmpty())
    }

    companion object {
        /**
         * If null content subtype, use tag "video"
         */
        const val TAG_VIDEO = "video"
    }
}
